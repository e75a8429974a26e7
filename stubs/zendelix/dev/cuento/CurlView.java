package zendelix.dev.cuento;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the page-curl renderer, an OpenGL view that no registry serves: a plain View that
 * draws the current page flat (view mode 1), or it and the next one side by side (view mode 2). A
 * tap on the right half turns to the next page, one on the left half to the previous one. No curl
 * animation, no OpenGL.
 */
public class CurlView extends View {

	public interface PageProvider {
		public int getPageCount();

		public void updatePage(CurlPage page, int width, int height, int index);
	}

	public interface SizeChangedObserver {
		public void onSizeChanged(int width, int height);
	}

	private PageProvider mPageProvider;
	private SizeChangedObserver mSizeChangedObserver;
	private int mCurrentIndex;
	private int mViewMode = 1;
	private CurlPage[] mPages = {};

	public CurlView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}

	public void setPageProvider(PageProvider pageProvider) {
		mPageProvider = pageProvider;
	}

	public void setSizeChangedObserver(SizeChangedObserver observer) {
		mSizeChangedObserver = observer;
	}

	public void setCurrentIndex(int index) {
		mCurrentIndex = index;
	}

	public int getCurrentIndex() {
		return mCurrentIndex;
	}

	public void setViewMode(int viewMode) {
		mViewMode = viewMode;
	}

	public void setMargins(float left, float top, float right, float bottom) {
		// Pages fill the view here; the callers ask for no margins.
	}

	/**
	 * Empty here; the real view, a GLSurfaceView, pauses and resumes its render thread.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh) {
		super.onSizeChanged(w, h, ow, oh);
		mSizeChangedObserver.onSizeChanged(w, h);
		updatePages();
	}

	// Asks the provider for the shown pages at the size that each one gets.
	private void updatePages() {
		int count = mViewMode == 2 && mCurrentIndex + 1 < mPageProvider.getPageCount() ? 2 : 1;
		mPages = new CurlPage[count];
		for (int i = 0; i < count; i++) {
			mPages[i] = new CurlPage();
			mPageProvider.updatePage(mPages[i], getWidth() / mViewMode, getHeight(), mCurrentIndex + i);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < mPages.length; i++) {
			canvas.drawBitmap(mPages[i].mTexture, i * getWidth() / mViewMode, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_UP) {
			if (me.getX() >= getWidth() / 2) {
				if (mCurrentIndex + 1 < mPageProvider.getPageCount()) {
					mCurrentIndex++;
					updatePages();
				}
			} else if (mCurrentIndex > 0) {
				mCurrentIndex--;
				updatePages();
			}
		}
		return true;
	}

}
