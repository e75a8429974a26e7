/*
 * Shows a five-page picture story in a page-curl view and plays a sound each time a page is
 * prepared. onCreate attaches a page provider and a size observer to the CurlView, then restores
 * the page index kept from the previous instance. When the view asks for a page, the provider
 * starts the sound and textures the page with the matching drawable, scaled to fit. The observer
 * picks the view mode from the view's shape. onRetainNonConfigurationInstance hands the current
 * index to the next instance after a configuration change.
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

public class CurlActivity11 extends Activity {

	
	/**
	 * Sound clip created once in onCreate, shared by every page update, and released in onDestroy.
	 */
	MediaPlayer pagina;
	
	private CurlView mCurlView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Starts on the first page unless a configuration change left an index behind; the cast
		// relies on onRetainNonConfigurationInstance returning an Integer.
		int index = 0;
		if (getLastNonConfigurationInstance() != null) {
			index = (Integer) getLastNonConfigurationInstance();
		}

		// The layout R.layout.main must contain a CurlView with id curl, or the calls below fail.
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
		// Frees the player created in onCreate; it cannot be started again after this.
		pagina.release();
	}

	/**
	 * Bitmap provider.
	 */
	private class PageProvider implements CurlView.PageProvider {

		// Bitmap resources.
		private int[] mBitmapIds = { R.drawable.pagina11_1, R.drawable.pagina11_2, R.drawable.pagina11_3,
		    R.drawable.pagina11_4, R.drawable.pagina11_5};

		@Override
		public int getPageCount() {
			// Must match the length of mBitmapIds, because loadBitmap indexes that array directly
			// with the page index.
			return 5;
		}

		/**
		 * Draws drawable number index onto a white bitmap of the requested size, scaled to keep
		 * its aspect ratio and centred. Example: a 1080x1920 page with an 800x600 drawable gives
		 * width 1080 and height 1080*600/800 = 810, placed from top 555 to bottom 1365.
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
			int imageHeight = imageWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
			// The width-filling height does not fit, so fit the height instead. For a 1920x1080
			// page and a 600x800 drawable, 2560 becomes 1080 and the width becomes 810.
			if (imageHeight > r.height() - (border * 2)) {
				imageHeight = r.height() - (border * 2);
				imageWidth = imageHeight * d.getIntrinsicWidth() / d.getIntrinsicHeight();
			}

			r.left += ((r.width() - imageWidth) / 2) - border;
			r.right = r.left + imageWidth + border + border;
			r.top += ((r.height() - imageHeight) / 2) - border;
			r.bottom = r.top + imageHeight + border + border;

			Paint p = new Paint();
			p.setColor(0xFFC0C0C0);
			c.drawRect(r, p);
			// With border 0 the rectangle is unchanged, so the image covers the grey fill exactly.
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
			
			// Runs for each requested page. A clip that is still playing keeps playing; a finished
			// clip plays again from its start.
			pagina.start();
			

			// Every page: image textured on both sides, translucent white tint on the back.
			switch (index) {

			// Each case loads the mBitmapIds entry at the same position as the page index; an
			// index with no case leaves the page untouched.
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

			}

		}

	}

	/**
	 * CurlView size changed observer.
	 */
	private class SizeChangedObserver implements CurlView.SizeChangedObserver {
		@Override
		public void onSizeChanged(int w, int h) {
			// Wider than tall selects view mode 2; square or taller selects mode 1. The margins
			// are zero either way.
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
		// Boxed to an Integer and read back by the next instance's onCreate.
		return mCurlView.getCurrentIndex();
	}

}
