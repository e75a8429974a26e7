/*
 * The same book as CurlActivity; the constructor sets its five page drawables before onCreate
 * reads them.
 */
package zendelix.dev.cuento;

/**
 * Five-page curl book: CurlActivity with its own pages.
 */
public class CurlActivity2 extends CurlActivity {

	public CurlActivity2() {
		mBitmapIds = new int[] { R.drawable.pagina2_1, R.drawable.pagina2_2, R.drawable.pagina2_3,
		    R.drawable.pagina2_4, R.drawable.pagina2_5};
	}

}
