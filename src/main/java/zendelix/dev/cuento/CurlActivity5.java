/*
 * The same book as CurlActivity; the constructor sets its five page drawables before onCreate
 * reads them.
 */
package zendelix.dev.cuento;

/**
 * Five-page curl book: CurlActivity with its own pages.
 */
public class CurlActivity5 extends CurlActivity {

	public CurlActivity5() {
		mBitmapIds = new int[] { R.drawable.pagina5_1, R.drawable.pagina5_2, R.drawable.pagina5_3,
		    R.drawable.pagina5_4, R.drawable.pagina5_5};
	}

}
