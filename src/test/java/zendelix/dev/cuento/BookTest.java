/*
 * Robolectric tests that open a book through the menu and a list with StartTest's helpers, then
 * compare pixels drawn by the CurlView with the top-left pixel of each page drawable. Taps on the
 * view's halves turn the pages, and the page sound's shadow state shows whether it played and
 * whether it was released. Native graphics mode makes drawing into bitmaps give real pixels.
 */
package zendelix.dev.cuento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Reading a book opened from its list button: its pages, their turning, the page sound and a
 * rotation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookTest {

	/**
	 * Menu, then list, then book; the book's controller is returned so that tests can recreate or
	 * destroy it.
	 */
	private static ActivityController<? extends Activity> openBook(int menuButton, int listButton) throws Exception {
		Activity list = StartTest.open(StartTest.tap(StartTest.start().get(), menuButton)).get();
		return StartTest.open(StartTest.tap(list, listButton));
	}

	private static View curl(Activity book) {
		return book.findViewById(R.id.curl);
	}

	// The colour of the view where it shows at x, y (fractions of its size).
	private static int shown(View view, float x, float y) {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		// Fractions map onto 0 to size - 1, so x = 1 reads the last column inside the bitmap; e.g.
		// a width of 480 and x = .75 read column (int) (.75 * 479) = 359.
		return b.getPixel((int) (x * (view.getWidth() - 1)), (int) (y * (view.getHeight() - 1)));
	}

	private static int page(int id) {
		// The corner pixel of the decoded drawable, the colour the tests expect at the points they
		// read inside the shown page.
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getPixel(0, 0);
	}

	private static void tap(View view, float x) {
		// Only ACTION_UP, the action the view turns pages on, at mid height and at a fraction x of
		// the width.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * view.getWidth(), view.getHeight() / 2, 0));
	}

	private static void assertReleased(MediaPlayer pagina) {
		// END is the shadow's state after release.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(pagina).getState());
	}

	@Test
	public void bookShowsItsFirstPageOnWhiteAndTurnsToTheEndsOnly() throws Exception {
		// Menu button1 and list button5 open CurlActivity4.
		CurlActivity4 book = (CurlActivity4) openBook(R.id.button1, R.id.button5).get();
		View view = curl(book);
		// A portrait screen, so view mode 1 and a single page.
		assertTrue(view.getHeight() > view.getWidth());
		assertEquals(page(R.drawable.pagina4_1), shown(view, .5f, .5f));
		assertEquals(page(R.drawable.pagina4_1), shown(view, .75f, .5f));
		// The corners stay white, the colour the page bitmap is erased to before the image is
		// drawn.
		assertEquals(0xFFFFFFFF, shown(view, 0, 0));
		assertEquals(0xFFFFFFFF, shown(view, 1, 1));
		// Started by updatePage while the first layout built the page.
		assertTrue(book.pagina.isPlaying());

		// Paused so that isPlaying below proves the page turn started it again.
		book.pagina.pause();
		// On the first page a left tap has no previous page to go to, so the page stays.
		tap(view, .25f);
		assertEquals(page(R.drawable.pagina4_1), shown(view, .5f, .5f));
		tap(view, .75f);
		assertEquals(page(R.drawable.pagina4_2), shown(view, .5f, .5f));
		assertTrue(book.pagina.isPlaying());
		tap(view, .25f);
		assertEquals(page(R.drawable.pagina4_1), shown(view, .5f, .5f));

		// Right taps past the last page leave the index as it is, so the view has to rest on the
		// last page.
		for (int i = 0; i < 30; i++) {
			tap(view, .75f);
		}
		assertEquals(page(R.drawable.pagina4_27), shown(view, .5f, .5f));
	}

	@Test
	public void rotationKeepsThePageAndAWideScreenShowsTwo() throws Exception {
		ActivityController<? extends Activity> controller = openBook(R.id.button1, R.id.button5);
		tap(curl(controller.get()), .75f);
		tap(curl(controller.get()), .75f);
		// Kept to check that recreating releases the old activity's player.
		MediaPlayer before = ((CurlActivity4) controller.get()).pagina;
		// The recreated activity gets a landscape configuration, so its view is wider than tall
		// and shows two pages.
		RuntimeEnvironment.setQualifiers("+land");
		// Recreating goes through onRetainNonConfigurationInstance, so index 2 from the two taps
		// carries over.
		View view = curl(controller.recreate().get());
		assertReleased(before);
		assertTrue(view.getWidth() > view.getHeight());
		// Index 2 is the third page, on the left half, and the fourth page shares the view on the
		// right.
		assertEquals(page(R.drawable.pagina4_3), shown(view, .25f, .5f));
		assertEquals(page(R.drawable.pagina4_4), shown(view, .75f, .5f));
	}

	@Test
	public void leavingABookReleasesItsPageSound() throws Exception {
		ActivityController<? extends Activity> book = openBook(R.id.button1, R.id.button4);
		// Runs the book through to onDestroy, where the player is released.
		book.pause().stop().destroy();
		assertReleased(((CurlActivity3) book.get()).pagina);
		book = openBook(R.id.Button01, R.id.button6);
		book.pause().stop().destroy();
		assertReleased(((CurlActivity11) book.get()).pagina);
		book = openBook(R.id.button1, R.id.button1);
		book.pause().stop().destroy();
		assertReleased(((CurlActivity) book.get()).pagina);
	}

	@Test
	public void aMissingBookShowsItsOwnPages() throws Exception {
		// Fables list button1 opens CurlActivity6, whose constructor sets the pagina6 pages.
		View view = curl(openBook(R.id.Button01, R.id.button1).get());
		assertEquals(page(R.drawable.pagina6_1), shown(view, .5f, .5f));
		tap(view, .75f);
		assertEquals(page(R.drawable.pagina6_2), shown(view, .5f, .5f));
	}

}
