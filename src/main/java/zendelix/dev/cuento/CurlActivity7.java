/*
 * The same book as CurlActivity; the constructor sets its five page drawables before onCreate
 * reads them.
 */
package zendelix.dev.cuento;

/**
 * Five-page curl book: CurlActivity with its own pages.
 */
public class CurlActivity7 extends CurlActivity {

	public CurlActivity7() {
		mBitmapIds = new int[] { R.drawable.pagina7_1, R.drawable.pagina7_2, R.drawable.pagina7_3,
		    R.drawable.pagina7_4, R.drawable.pagina7_5};
	}

}
