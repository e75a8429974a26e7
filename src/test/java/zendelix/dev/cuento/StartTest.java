/*
 * Helpers that the other tests use to start the launcher activity, open activities from Intents,
 * click views and wait for work that ends off the main thread, plus a test of the menu's buttons.
 * start and open build activities through ActivityController.setup; tap and started poll the
 * shadow's queue of started Intents through waitFor, which runs main-looper tasks until a
 * condition holds or 5 seconds pass.
 */
package zendelix.dev.cuento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as a phone would, at the activity that the manifest marks LAUNCHER, and prints
 * the words on its buttons. The other tests start from here too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static ActivityController<? extends Activity> start() throws Exception {
		// The host's part: Robolectric's media player is told that the page sound exists.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		Context context = RuntimeEnvironment.getApplication();
		// The package manager resolves the activity that the manifest marks LAUNCHER.
		return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	static ActivityController<? extends Activity> open(Intent intent) throws Exception {
		// The Intent needs an explicit component; the class named there is loaded and must be an
		// Activity.
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so views are laid out and
		// measured.
		return Robolectric.buildActivity(c, intent).setup();
	}

	// Taps the view and returns the Intent that it starts.
	static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return started(activity);
	}

	// The next Intent that the activity starts; menu starts it from a worker thread.
	static Intent started(Activity activity) {
		Intent[] next = new Intent[1];
		// getNextStartedActivity takes the Intent off the queue, so each one is returned once; the
		// array carries it out of the lambda.
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	static void waitFor(BooleanSupplier done) {
		// On timeout the loop just ends; started then returns null and the caller's own checks
		// fail.
		long deadline = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			// Runs tasks posted to the main thread, such as those a worker thread posts.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
	}

	@Test
	public void startShowsTheMenuWithItsTwoButtons() throws Exception {
		Activity activity = start().get();
		assertEquals(menu.class, activity.getClass());
		for (int id : new int[] { R.id.button1, R.id.Button01 }) {
			Button button = activity.findViewById(id);
			// Printed so that the buttons' words show in the test output.
			System.out.println("[" + button.getText() + "]");
			assertNotEquals("", button.getText().toString());
		}
	}

}
