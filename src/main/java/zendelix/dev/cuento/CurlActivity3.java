/*
 * Presents a fourteen-page picture story in a CurlView, sounding a clip whenever a page is built.
 * onCreate wires in the provider and size observer, reapplies any page index retained across a
 * configuration change, and creates the MediaPlayer. The provider answers the view's page requests
 * by starting the clip, drawing the drawable for that index onto a white bitmap of the requested
 * size, and texturing the page with it. The observer chooses a view mode from the view's width and
 * height. onRetainNonConfigurationInstance passes the current index to the next instance.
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

public class CurlActivity3 extends Activity {

	
	/**
	 * Sound clip created in onCreate, started for every page update and released in onDestroy.
	 */
	MediaPlayer pagina;
	
	private CurlView mCurlView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		int index = 0;
		// Only present after a configuration change; the value comes from
		// onRetainNonConfigurationInstance below and must be an Integer for this cast.
		if (getLastNonConfigurationInstance() != null) {
			index = (Integer) getLastNonConfigurationInstance();
		}

		mCurlView = findViewById(R.id.curl);
		mCurlView.setPageProvider(new PageProvider());
		mCurlView.setSizeChangedObserver(new SizeChangedObserver());
		mCurlView.setCurrentIndex(index);
		// Opaque ARGB colour shown behind the pages.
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
		// Releases the player from onCreate; the activity does not use it after this.
		pagina.release();
	}

	/**
	 * Bitmap provider.
	 */
	private class PageProvider implements CurlView.PageProvider {

		// Bitmap resources.
		private int[] mBitmapIds = { 
				 R.drawable.pagina3_1, R.drawable.pagina3_2, R.drawable.pagina3_3,
		    R.drawable.pagina3_4, R.drawable.pagina3_5, R.drawable.pagina3_6,
		    R.drawable.pagina3_7, R.drawable.pagina3_8, R.drawable.pagina3_9,
		    R.drawable.pagina3_10, R.drawable.pagina3_11, R.drawable.pagina3_12,
		    R.drawable.pagina3_13, R.drawable.pagina3_14 };

		@Override
		public int getPageCount() {
			// Kept equal to the fourteen entries of mBitmapIds, which loadBitmap indexes directly.
			return 14;
		}

		/**
		 * Returns a white width-by-height bitmap with the drawable centred and scaled to keep its
		 * aspect ratio. It fills the full width unless that would overflow the height.
		 */
		private Bitmap loadBitmap(int width, int height, int index) {
			Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			b.eraseColor(Color.WHITE);
			Canvas c = new Canvas(b);
			Drawable d = getResources().getDrawable(mBitmapIds[index]);

			int margin = 0;
			int border = 0;
			Rect r = new Rect(margin, margin, width - margin, height - margin);

			int imageWidth = r.width() - (border * 2);
			// Example: 720x1280 with a 900x600 drawable gives imageHeight 720*600/900 = 480, which
			// fits.
			int imageHeight = imageWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
			// Height-bound case: the image is fitted to the full height, and the width is derived
			// from the drawable's ratio.
			if (imageHeight > r.height() - (border * 2)) {
				imageHeight = r.height() - (border * 2);
				imageWidth = imageHeight * d.getIntrinsicWidth() / d.getIntrinsicHeight();
			}

			// Centres vertically and horizontally; in the example above top becomes (1280-480)/2 =
			// 400 and bottom 880. Integer division puts an odd leftover pixel on the right or
			// bottom.
			r.left += ((r.width() - imageWidth) / 2) - border;
			r.right = r.left + imageWidth + border + border;
			r.top += ((r.height() - imageHeight) / 2) - border;
			r.bottom = r.top + imageHeight + border + border;

			Paint p = new Paint();
			p.setColor(0xFFC0C0C0);
			// Grey fill under the image; with margin and border both 0 the drawable covers it
			// entirely, leaving only white bands.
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
			
			// Called once per page request, including repeat requests for a page. The clip
			// restarts from the beginning if it has finished; if it is still playing, it
			// continues.
			pagina.start();
			

			// Every page: image textured on both sides, translucent white tint on the back.
			switch (index) {

			// The page index selects the mBitmapIds entry at the same position; an index outside
			// the cases changes nothing.
			case 0: {
				Bitmap front = loadBitmap(width, height, 0);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}

			case 1: {
				Bitmap front = loadBitmap(width, height, 1);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 2: {
				Bitmap front = loadBitmap(width, height, 2);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 3: {
				Bitmap front = loadBitmap(width, height, 3);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 4: {
				Bitmap front = loadBitmap(width, height, 4);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}

			case 5: {
				Bitmap front = loadBitmap(width, height, 5);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 6: {
				Bitmap front = loadBitmap(width, height, 6);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 7: {
				Bitmap front = loadBitmap(width, height, 7);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 8: {
				Bitmap front = loadBitmap(width, height, 8);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 9: {
				Bitmap front = loadBitmap(width, height, 9);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			case 10: {
				Bitmap front = loadBitmap(width, height, 10);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			case 11: {
				Bitmap front = loadBitmap(width, height, 11);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			case 12: {
				Bitmap front = loadBitmap(width, height, 12);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			case 13: {
				Bitmap front = loadBitmap(width, height, 13);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}

			}

		}

	}

	/**
	 * CurlView size changed observer.
	 */
	private class SizeChangedObserver implements CurlView.SizeChangedObserver {
		@Override
		public void onSizeChanged(int w, int h) {
			// Landscape-shaped views use view mode 2, and square or portrait views use mode 1,
			// each with zero margins.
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
		// Lets the next instance's onCreate resume on the page currently shown.
		return mCurlView.getCurrentIndex();
	}

}
