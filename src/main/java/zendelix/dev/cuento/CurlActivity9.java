/*
 * The same book as CurlActivity; the constructor sets its five page drawables before onCreate
 * reads them.
 */
package zendelix.dev.cuento;

/**
 * Five-page curl book: CurlActivity with its own pages.
 */
public class CurlActivity9 extends CurlActivity {

	public CurlActivity9() {
		mBitmapIds = new int[] { R.drawable.pagina9_1, R.drawable.pagina9_2, R.drawable.pagina9_3,
		    R.drawable.pagina9_4, R.drawable.pagina9_5};
	}

}
