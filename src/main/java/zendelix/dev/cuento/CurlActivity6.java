/*
 * The same book as CurlActivity; the constructor sets its five page drawables before onCreate
 * reads them.
 */
package zendelix.dev.cuento;

/**
 * Five-page curl book: CurlActivity with its own pages.
 */
public class CurlActivity6 extends CurlActivity {

	public CurlActivity6() {
		mBitmapIds = new int[] { R.drawable.pagina6_1, R.drawable.pagina6_2, R.drawable.pagina6_3,
		    R.drawable.pagina6_4, R.drawable.pagina6_5};
	}

}
