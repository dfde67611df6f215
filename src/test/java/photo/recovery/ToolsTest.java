/*
 * Robolectric tests of the tool buttons and shared helpers. The file hider and memory saver
 * buttons must each open a dialog whose title, message and OK/Cancel labels come from
 * StringResources. AppController.showMessage called on a background thread must still produce a
 * toast. ShellPathLister.runCommandPaths must turn each output line into an absolute path. The
 * dialog titles in Constants and StringResources must all differ, including their suffixed forms.
 */
package photo.recovery;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.recovery.AppDriver.click;
import static photo.recovery.AppDriver.dialog;
import static photo.recovery.AppDriver.waitFor;

import android.app.AlertDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	/**
	 * Expected texts come from the same StringResources singleton, so the tests hold whatever the
	 * wording is.
	 */
	private final StringResources strings = StringResources.getInstance();

	@Test
	public void fileHiderAndMemorySaverShowTheirDialogs() {
		Activity_Main main = AppDriver.start();
		int[] buttons = { R.id.ButtonFileHider, R.id.ButtonMemorySaver };
		// texts[i] belongs to buttons[i] and holds the title first, then the message.
		String[][] texts = { { strings.fileHiderTitle, strings.fileHiderMessage }, { strings.memorySaverTitle, strings.memorySaverMessage } };
		for (int i = 0; i < buttons.length; i++) {
			// The first dialog is never dismissed before the second click; the two are told apart
			// only by the title passed to dialog().
			click(main, buttons[i]);
			AlertDialog shown = dialog(texts[i][0]);
			assertEquals(texts[i][1], shadowOf(shown).getMessage().toString());
			assertEquals(strings.okLabel, shown.getButton(BUTTON_POSITIVE).getText().toString());
			assertEquals(strings.cancelLabel, shown.getButton(BUTTON_NEGATIVE).getText().toString());
		}
	}

	@Test
	public void messageFromAnyThreadIsToasted() throws Exception {
		AppDriver.start();
		Thread worker = new Thread(() -> AppController.getInstance().showMessage("done"));
		worker.start();
		// join() only guarantees that showMessage has returned on the worker; the toast is then
		// polled for with waitFor instead of being asserted at once.
		worker.join();
		waitFor(() -> "done".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * The 60-second timeout makes a shell command that never returns fail the test instead of
	 * hanging it.
	 */
	@Test(timeout = 60000)
	public void shellOutputLinesBecomeAbsolutePaths() {
		// The Java literal passes a backslash-n to printf, which prints two lines, "sdcard/DCIM"
		// and "storage/x"; each must come back with a leading slash.
		assertEquals(Arrays.asList("/sdcard/DCIM", "/storage/x"), ShellPathLister.runCommandPaths("printf sdcard/DCIM\\nstorage/x"));
		// seq prints 20000 lines, and every one must become a path, so long output must be read in
		// full.
		assertEquals(20000, ShellPathLister.runCommandPaths("seq 20000").size());
		// A command that cannot run must give an empty list, not an exception.
		assertTrue(ShellPathLister.runCommandPaths("no-such-command-here").isEmpty());
	}

	@Test
	public void dispatchedTitlesAllDiffer() {
		Constants c = Constants.getInstance();
		// Constants.suffix must equal StringResources.alternateSuffix, so both lists below build
		// their suffixed titles the same way.
		assertEquals(strings.alternateSuffix, c.suffix);
		List<String> video = Arrays.asList(c.videoTitle + c.suffix, c.deleteTitle, c.deleteTitle + c.suffix, c.galleryConfirmTitle, c.backTitle,
				c.recoverLabel, c.galleryTitle);
		// A HashSet drops duplicates, so any two equal titles make the set smaller than the list.
		// Other tests, e.g. VideoTest, find dialogs by title, which only works when titles are
		// unique.
		assertEquals(video.size(), new HashSet<String>(video).size());
		String s = strings.alternateSuffix;
		// Each title and its suffixed form are listed side by side, e.g. photoViewTitle and
		// photoViewTitle + s, so a suffix that fails to tell them apart is caught as well.
		List<String> recovery = Arrays.asList(strings.firstScanTitle + s, strings.secondScanTitle + s, strings.binTitle, strings.scanStartedTitle,
				strings.scanFinishedTitle, strings.premiumTitle, strings.photoExistingTitle, strings.photoExistingTitle + s, strings.photoViewTitle,
				strings.photoViewTitle + s, strings.documentExistingTitle, strings.documentExistingTitle + s, strings.documentViewTitle,
				strings.documentViewTitle + s, strings.audioExistingTitle, strings.audioExistingTitle + s, strings.audioViewTitle,
				strings.audioViewTitle + s, strings.videoExistingTitle, strings.videoExistingTitle + s, strings.videoViewTitle, strings.videoViewTitle + s);
		assertEquals(recovery.size(), new HashSet<String>(recovery).size());
	}
}
