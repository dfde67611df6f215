/*
 * Test helper that clicks, presses and idles its way through the real activities, so tests see
 * dialogs and fragments as a user would. Every action ends with idle, because main-looper posts,
 * asynchronously committed fragment changes and async-task results only land when the looper runs.
 */
package photo.recovery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app as a person would, from its launcher activity on. */
final class AppDriver {

	/** The main activity of the latest start. */
	private static ActivityController<Activity_Main> running;

	private AppDriver() {
	}

	/** Launcher, disclaimer button, main activity. Async tasks run at once, in order. */
	static Activity_Main start() {
		// Tasks then run inline on the calling thread, so a delete is done before the next
		// assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity_LogoDisclaimer launcher = Robolectric.buildActivity(Activity_LogoDisclaimer.class).setup().get();
		idle();
		press(StringResources.getInstance().disclaimerTitle, DialogInterface.BUTTON_POSITIVE);
		// Built from the intent the launcher started, as Android would deliver it.
		running = Robolectric.buildActivity(Activity_Main.class, shadowOf(launcher).getNextStartedActivity()).setup();
		idle();
		return running.get();
	}

	/** Closes the app, destroying the main activity, and checks that the thread then ends. */
	static void closeAndAssertEnded(Thread thread) throws InterruptedException {
		running.pause().stop().destroy();
		// Waits at most 5 s, and a thread still alive then fails the check.
		thread.join(5000);
		assertFalse(thread.isAlive());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		Activity activity = AppController.getInstance().activity;
		// Skipped while no main activity is registered or once it is destroyed; the second idle
		// runs work that the new fragments posted.
		if (activity != null && !activity.isDestroyed()) {
			activity.getFragmentManager().executePendingTransactions();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The newest dialog on screen with that title, or null. */
	static AlertDialog dialog(String title) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Newest first, so when the same title was shown before, the one on top is found.
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog dialog = shown.get(i);
			if (dialog instanceof AlertDialog && dialog.isShowing() && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	static void press(String title, int which) {
		AlertDialog dialog = dialog(title);
		assertNotNull("no dialog " + title, dialog);
		dialog.getButton(which).performClick();
		idle();
	}

	static void click(Activity main, int id) {
		main.findViewById(id).performClick();
		idle();
	}

	@SuppressWarnings("unchecked")
	static <T extends Fragment> T screen(Activity main) {
		return (T) main.getFragmentManager().findFragmentById(android.R.id.content);
	}

	static void row(ListFragment fragment, int position) {
		ListView list = fragment.getListView();
		// Builds a fresh row view and passes the position as the id as well.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	static List<String> listed(ListAdapter adapter) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// String.valueOf turns a null item into the text null instead of throwing.
			items.add(String.valueOf(adapter.getItem(i)));
		}
		return items;
	}

	static File folder(String path, String... names) throws IOException {
		File folder = new File(path);
		// mkdirs and createNewFile leave existing folders and files as they are, so the files are
		// empty and a second call is harmless.
		folder.mkdirs();
		for (String name : names) {
			new File(folder, name).createNewFile();
		}
		return folder;
	}

	/** Idles the main looper until the condition holds, for at most 15 s. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		// Idling each round lets results that background threads post to the main looper arrive;
		// on timeout the final assertion fails.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			idle();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
