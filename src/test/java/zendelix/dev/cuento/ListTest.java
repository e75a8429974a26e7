/*
 * Robolectric tests that each menu button shows a "Cargando" dialog while starting its list, and
 * that each list's six buttons, in layout order, start the expected books, with an AdView as the
 * layout's last child. StartTest's helpers do the clicking and the waiting.
 */
package zendelix.dev.cuento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menu's two buttons and the story and fable lists that they open.
 */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

	@Test
	public void storiesShowCargandoThenTheStoryList() throws Exception {
		assertOpensWhileLoading(R.id.button1, intro2.class);
	}

	@Test
	public void fablesShowCargandoThenTheFableList() throws Exception {
		assertOpensWhileLoading(R.id.Button01, fabula.class);
	}

	@Test
	public void storyListOpensItsSixBooksAndShowsTheBannerLast() throws Exception {
		assertListOpens(R.id.button1, CurlActivity.class, CurlActivity1.class, CurlActivity2.class,
				CurlActivity3.class, CurlActivity4.class, CurlActivity5.class);
	}

	@Test
	public void fableListOpensItsSixBooksAndShowsTheBannerLast() throws Exception {
		assertListOpens(R.id.Button01, CurlActivity6.class, CurlActivity7.class, CurlActivity8.class,
				CurlActivity9.class, CurlActivity10.class, CurlActivity11.class);
	}

	private void assertOpensWhileLoading(int id, Class<?> list) throws Exception {
		Activity menu = StartTest.start().get();
		menu.findViewById(id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Checked straight after the click, before waiting for the Intent, since the dialog must
		// show while the list loads.
		assertTrue(dialog.isShowing());
		assertEquals("Cargando", shadowOf(dialog).getTitle());
		Intent next = StartTest.started(menu);
		assertEquals(list.getName(), next.getComponent().getClassName());
		// waitFor returns without failing on a timeout, so the next line makes a dialog that never
		// closes fail the test.
		StartTest.waitFor(() -> !dialog.isShowing());
		assertFalse(dialog.isShowing());
	}

	private void assertListOpens(int menuButton, Class<?>... books) throws Exception {
		Activity list = StartTest.open(StartTest.tap(StartTest.start().get(), menuButton)).get();
		LinearLayout layout = list.findViewById(R.id.mainLayout);
		// The buttons in their expected child order; books[i] is the activity that ids[i] must
		// start.
		int[] ids = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6 };
		for (int i = 0; i < ids.length; i++) {
			// Child i must be this Button, so a reordered layout or a non-Button child fails the
			// cast or the id check.
			Button button = (Button) layout.getChildAt(i);
			assertEquals(ids[i], button.getId());
			assertNotEquals("", button.getText().toString());
			// The Intent is only recorded and taken from the queue, never launched, so the list
			// stays in front for the next button.
			assertEquals(books[i].getName(), StartTest.tap(list, ids[i]).getComponent().getClassName());
		}
		// Exactly one child after the buttons: the banner.
		assertEquals(ids.length + 1, layout.getChildCount());
		assertTrue(layout.getChildAt(ids.length) instanceof AdView);
	}

}
