/*
 * Displays a twenty-seven-page picture story through a CurlView and plays a sound whenever a page
 * is prepared. onCreate installs a bitmap page provider and a size observer, sets the starting
 * page (zero, or the index retained across a configuration change), and loads the sound. For each
 * page the view requests, the provider starts the clip, renders the drawable with that index into
 * a white bitmap sized to the request, and textures the page with it. The observer switches the
 * view mode between wide and non-wide shapes. onRetainNonConfigurationInstance keeps the current
 * index for the recreated activity.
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

public class CurlActivity4 extends Activity {

	
	/**
	 * MediaPlayer shared by all page updates; created in onCreate and released in onDestroy.
	 */
	MediaPlayer pagina;
	
	/**
	 * Curl view from the layout; set in onCreate and used by the lifecycle methods, the observer
	 * and the retained-state method.
	 */
	private CurlView mCurlView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The default first page, replaced by the retained value when the activity is recreated
		// after a configuration change.
		int index = 0;
		if (getLastNonConfigurationInstance() != null) {
			// Cast to Integer, matching the value returned by onRetainNonConfigurationInstance.
			index = (Integer) getLastNonConfigurationInstance();
		}

		// Requires a CurlView with id curl in R.layout.main.
		mCurlView = findViewById(R.id.curl);
		// The provider and observer are inner classes, so they reach pagina and mCurlView of this
		// instance.
		mCurlView.setPageProvider(new PageProvider());
		mCurlView.setSizeChangedObserver(new SizeChangedObserver());
		mCurlView.setCurrentIndex(index);
		mCurlView.setBackgroundColor(0xFF202830);
		
		// One player reused for every page turn, instead of one per page.
		pagina = MediaPlayer.create(this, R.raw.pagina);


	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwards the pause to the view after the activity's own handling.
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
		// Releases the player from onCreate; it must not be started again afterwards.
		pagina.release();
	}

	/**
	 * Bitmap provider.
	 */
	private class PageProvider implements CurlView.PageProvider {

		// Bitmap resources.
		private int[] mBitmapIds = { 
				R.drawable.pagina4_1, R.drawable.pagina4_2, R.drawable.pagina4_3,
		    R.drawable.pagina4_4, R.drawable.pagina4_5, R.drawable.pagina4_6,
		    R.drawable.pagina4_7, R.drawable.pagina4_8, R.drawable.pagina4_9,
		    R.drawable.pagina4_10, R.drawable.pagina4_11, R.drawable.pagina4_12,
		    R.drawable.pagina4_13, R.drawable.pagina4_14, R.drawable.pagina4_15,
		    R.drawable.pagina4_16, R.drawable.pagina4_17, R.drawable.pagina4_18,
		    R.drawable.pagina4_19, R.drawable.pagina4_20, R.drawable.pagina4_21,
		    R.drawable.pagina4_22, R.drawable.pagina4_23, R.drawable.pagina4_24,
		    R.drawable.pagina4_25, R.drawable.pagina4_26, R.drawable.pagina4_27};

		@Override
		public int getPageCount() {
			// Twenty-seven pages, one per entry of mBitmapIds; loadBitmap indexes that array
			// directly with the page index.
			return 27;
		}

		/**
		 * Builds the page image: the bitmap is erased to white, and the drawable is scaled to fill
		 * the width while keeping its aspect ratio. If the result is too tall, it is fitted to the
		 * height instead, and then centred.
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
			// Example: a 1080x2160 page with a 1000x1500 drawable gives 1080*1500/1000 = 1620,
			// which fits.
			int imageHeight = imageWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
			if (imageHeight > r.height() - (border * 2)) {
				imageHeight = r.height() - (border * 2);
				// Height-bound fit: for a 2160x1080 page with the same drawable, 3240 is too tall,
				// so the height becomes 1080 and the width 1080*1000/1500 = 720.
				imageWidth = imageHeight * d.getIntrinsicWidth() / d.getIntrinsicHeight();
			}

			// Centring: in the first example, top becomes (2160-1620)/2 = 270 and bottom 1890;
			// integer division leaves an odd spare pixel on the right or bottom.
			r.left += ((r.width() - imageWidth) / 2) - border;
			r.right = r.left + imageWidth + border + border;
			r.top += ((r.height() - imageHeight) / 2) - border;
			r.bottom = r.top + imageHeight + border + border;

			Paint p = new Paint();
			p.setColor(0xFFC0C0C0);
			// Grey rectangle behind the image; since margin and border are 0, the drawable covers
			// it fully.
			c.drawRect(r, p);
			r.left += border;
			r.right -= border;
			r.top += border;
			r.bottom -= border;

			// The drawable is drawn into the centred rectangle, over the white background.
			d.setBounds(r);
			d.draw(c);

			return b;
		}

		@Override
		public void updatePage(CurlPage page, int width, int height, int index) {
			
			// Starts for every page the view requests. A clip still playing continues; a completed
			// clip starts over from its beginning.
			pagina.start();
			

			// Every page: image textured on both sides, translucent white tint on the back.
			switch (index) {

			// Each case passes its own index to loadBitmap, so page i shows the mBitmapIds entry
			// at position i.
			case 0: {
				Bitmap front = loadBitmap(width, height, 0);
				page.setTexture(front, 3);
				// Alpha 127 out of 255 gives roughly half-transparent white.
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
			case 14: {
				Bitmap front = loadBitmap(width, height, 14);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}

			case 15: {
				Bitmap front = loadBitmap(width, height, 15);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 16: {
				Bitmap front = loadBitmap(width, height, 16);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 17: {
				Bitmap front = loadBitmap(width, height, 17);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 18: {
				Bitmap front = loadBitmap(width, height, 18);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 19: {
				Bitmap front = loadBitmap(width, height, 19);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			case 20: {
				Bitmap front = loadBitmap(width, height, 20);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			case 21: {
				Bitmap front = loadBitmap(width, height, 21);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			case 22: {
				Bitmap front = loadBitmap(width, height, 22);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			case 23: {
				Bitmap front = loadBitmap(width, height, 23);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 24: {
				Bitmap front = loadBitmap(width, height, 24);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 25: {
				Bitmap front = loadBitmap(width, height, 25);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			case 26: {
				Bitmap front = loadBitmap(width, height, 26);
				page.setTexture(front, 3);
				page.setColor(Color.argb(127, 255, 255, 255), 2);
				break;
			}
			
			// An index with no case leaves the page unchanged.
			case 27: {
				Bitmap front = loadBitmap(width, height, 27);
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
			// A view wider than tall gets mode 2, and any other shape mode 1; both branches set
			// zero margins.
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
		// Boxed to an Integer for the next instance's onCreate.
		return mCurlView.getCurrentIndex();
	}

}
