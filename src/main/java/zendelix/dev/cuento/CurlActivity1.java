/*
 * The same book as CurlActivity; the constructor sets its five page drawables before onCreate
 * reads them.
 */
package zendelix.dev.cuento;

/**
 * Five-page curl book: CurlActivity with its own pages.
 */
public class CurlActivity1 extends CurlActivity {

	public CurlActivity1() {
		mBitmapIds = new int[] { R.drawable.pagina1_1, R.drawable.pagina1_2, R.drawable.pagina1_3,
		    R.drawable.pagina1_4, R.drawable.pagina1_5};
	}

}
