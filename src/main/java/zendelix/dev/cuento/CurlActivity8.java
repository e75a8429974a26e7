/*
 * The same book as CurlActivity; the constructor sets its five page drawables before onCreate
 * reads them.
 */
package zendelix.dev.cuento;

/**
 * Five-page curl book: CurlActivity with its own pages.
 */
public class CurlActivity8 extends CurlActivity {

	public CurlActivity8() {
		mBitmapIds = new int[] { R.drawable.pagina8_1, R.drawable.pagina8_2, R.drawable.pagina8_3,
		    R.drawable.pagina8_4, R.drawable.pagina8_5};
	}

}
