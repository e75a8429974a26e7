/*
 * The same book as CurlActivity; the constructor sets its five page drawables before onCreate
 * reads them.
 */
package zendelix.dev.cuento;

/**
 * Five-page curl book: CurlActivity with its own pages.
 */
public class CurlActivity10 extends CurlActivity {

	public CurlActivity10() {
		mBitmapIds = new int[] { R.drawable.pagina10_1, R.drawable.pagina10_2, R.drawable.pagina10_3,
		    R.drawable.pagina10_4, R.drawable.pagina10_5};
	}

}
