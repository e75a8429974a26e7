/*
 * Shows a book of drawable pages in a CurlView. onCreate hands the view a PageProvider and a
 * SizeChangedObserver, sets the starting page and creates the page sound. The view asks the
 * provider for each shown page at the size that page gets, and the provider draws the drawable,
 * fitted and centred, on a white bitmap. Subclasses only replace mBitmapIds in their constructors,
 * which run before onCreate, so the provider reads their pages.
 */
package zendelix.dev.cuento;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * Five-page curl book. The current page index survives a configuration change through the retained
 * non-configuration instance. CurlActivity1, 2, 5 and 6 through 10 are the same book with their own
 * pages, set in mBitmapIds by their constructors.
 */
public class CurlActivity extends Activity {

	
	/**
	 * Created in onCreate, started on every updatePage call and released in onDestroy; the tests
	 * read it directly.
	 */
	MediaPlayer pagina;
	
	private CurlView mCurlView;

	// Bitmap resources, one a page; the page count is their number.
	int[] mBitmapIds = { R.drawable.pagina_1, R.drawable.pagina_2, R.drawable.pagina_3,
	    R.drawable.pagina_4, R.drawable.pagina_5};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		int index = 0;
		if (getLastNonConfigurationInstance() != null) {
			// The Integer that onRetainNonConfigurationInstance returned.
			index = (Integer) getLastNonConfigurationInstance();
		}

		mCurlView = findViewById(R.id.curl);
		mCurlView.setPageProvider(new PageProvider());
		mCurlView.setSizeChangedObserver(new SizeChangedObserver());
		mCurlView.setCurrentIndex(index);
		mCurlView.setBackgroundColor(0xFF202830);
		
		pagina = MediaPlayer.create(this, R.raw.pagina);


	}

	@Override
	public void onPause() {
		super.onPause();
		mCurlView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mCurlView.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A released player can't be used again; a rotation recreates the activity, so each
		// instance releases only its own player.
		pagina.release();
	}

	/**
	 * Bitmap provider.
	 */
	private class PageProvider implements CurlView.PageProvider {

		@Override
		public int getPageCount() {
			return mBitmapIds.length;
		}

		private Bitmap loadBitmap(int width, int height, int index) {
			Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			b.eraseColor(Color.WHITE);
			Canvas c = new Canvas(b);
			Drawable d = getResources().getDrawable(mBitmapIds[index]);

			int margin = 0;
			int border = 0;
			Rect r = new Rect(margin, margin, width - margin, height - margin);

			// The drawable needs a positive intrinsic width and height; a zero one would divide by
			// zero below.
			int imageWidth = r.width() - (border * 2);
			// Fit to the width first, then to the height if the image is too tall.
			int imageHeight = imageWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
			// E.g. a 400 by 480 page and a 300 by 600 drawable: the height 400 * 600 / 300 = 800
			// exceeds 480, so it becomes 480 and the width 480 * 300 / 600 = 240.
			if (imageHeight > r.height() - (border * 2)) {
				imageHeight = r.height() - (border * 2);
				imageWidth = imageHeight * d.getIntrinsicWidth() / d.getIntrinsicHeight();
			}

			// Centred on the white bitmap.
			r.left += ((r.width() - imageWidth) / 2) - border;
			// With the numbers above, left moves by (400 - 240) / 2 = 80, so the image spans 80 to
			// 320.
			r.right = r.left + imageWidth + border + border;
			r.top += ((r.height() - imageHeight) / 2) - border;
			r.bottom = r.top + imageHeight + border + border;

			// With border 0 this grey rectangle lies exactly under the image and shows only
			// through the image's transparent pixels.
			Paint p = new Paint();
			p.setColor(0xFFC0C0C0);
			c.drawRect(r, p);
			r.left += border;
			r.right -= border;
			r.top += border;
			r.bottom -= border;

			d.setBounds(r);
			d.draw(c);

			return b;
		}

		@Override
		public void updatePage(CurlPage page, int width, int height, int index) {
			
			// The page sound plays every time the view asks for a page.
			pagina.start();
			
			// Image textured on both sides, translucent white tint on the back.
			Bitmap front = loadBitmap(width, height, index);
			// Side 3 puts the image on both sides; side 2 on the next line tints only the back, at
			// alpha 127 of 255.
			page.setTexture(front, 3);
			page.setColor(Color.argb(127, 255, 255, 255), 2);

		}

	}

	/**
	 * CurlView size changed observer.
	 */
	private class SizeChangedObserver implements CurlView.SizeChangedObserver {
		@Override
		public void onSizeChanged(int w, int h) {
			// Wider than tall gives view mode 2, two pages side by side; a square or tall view
			// gets mode 1, one page.
			if (w > h) {
				mCurlView.setViewMode(2);
				mCurlView.setMargins(.0f, .0f, .0f, .0f);
			} else {
				mCurlView.setViewMode(1);
				mCurlView.setMargins(.0f, .0f, .0f, .0f);
			}
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Boxed to an Integer, which onCreate casts back after the activity is recreated.
		return mCurlView.getCurrentIndex();
	}

}
