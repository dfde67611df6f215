/*
 * Robolectric tests that drive the video recovery screen. Before each test, a fresh Activity_Main
 * is started; open() then clicks the video menu button and returns the VideoRecoveryFragment.
 * AppDriver helpers put files under the controller's paths, tap list rows and press dialog buttons
 * found by their titles from Constants. The tests then check controller fields, toasts, the
 * progress dialog, the storage listing and the intent for Activity_VideoGallery. Row 0 leads to
 * the recovery and delete dialogs, row 2 to help, row 3 to the gallery and row 4 back to the
 * folder.
 */
package photo.recovery;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.recovery.AppDriver.click;
import static photo.recovery.AppDriver.dialog;
import static photo.recovery.AppDriver.folder;
import static photo.recovery.AppDriver.listed;
import static photo.recovery.AppDriver.press;
import static photo.recovery.AppDriver.row;
import static photo.recovery.AppDriver.screen;
import static photo.recovery.AppDriver.waitFor;

import android.app.ProgressDialog;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	private Activity_Main main;
	private AppController controller;
	private final Constants constants = Constants.getInstance();

	/**
	 * Runs before every test, so each test gets a newly started activity and the controller
	 * singleton as it stands after that start.
	 */
	@Before
	public void startApp() {
		main = AppDriver.start();
		controller = AppController.getInstance();
	}

	/**
	 * screen() is generic, so if the click shows some other fragment, the assignment to
	 * VideoRecoveryFragment fails with a ClassCastException.
	 */
	private VideoRecoveryFragment open() {
		click(main, R.id.ButtonVideoRecovery);
		return screen(main);
	}

	/**
	 * Builds and sets up Activity_VideoGallery from the same intent, then returns the entries of
	 * its list adapter as an array.
	 */
	private String[] galleryOf(Intent started) {
		assertEquals(Activity_VideoGallery.class.getName(), started.getComponent().getClassName());
		return listed(Robolectric.buildActivity(Activity_VideoGallery.class, started).setup().get().getListAdapter()).toArray(new String[0]);
	}

	@Test
	public void menuButtonShowsTheVideoScreen() {
		VideoRecoveryFragment screen = open();
		assertTrue(controller.videoRecoveryMode);
		assertEquals(controller.videoRecoveryPath, controller.currentPath);
		assertEquals(constants.videoTitle, main.getTitle().toString());
		// Five rows: the tests below tap rows 0, 2, 3 and 4.
		assertEquals(5, screen.getListAdapter().getCount());
		// The stub InterstitialAd sets loaded to true as soon as loadAd is called, so this holds
		// once the screen has requested an ad.
		assertTrue(screen.interstitialAd.isLoaded());
	}

	@Test
	public void recoverFlowEndsInTheGallery() throws Exception {
		folder(controller.videoRecoveryPath, "found.mp4");
		for (int i = 0; i < 100; i++) {
			// One video goes in the recovery folder and 100 in selectedPath; only found.mp4
			// reaches the gallery, so the gallery lists the recovery folder alone.
			folder(controller.selectedPath, "video" + i + ".mp4");
		}
		VideoRecoveryFragment screen = open();
		row(screen, 0);
		press(constants.videoTitle, BUTTON_POSITIVE);
		// The positive button of the video dialog starts no recovery, so progressDialog stays
		// null.
		assertNull(screen.progressDialog);

		row(screen, 0);
		// The neutral button starts the recovery; waitFor polls until its progress dialog is no
		// longer showing.
		press(constants.videoTitle, BUTTON_NEUTRAL);
		ProgressDialog progress = screen.progressDialog;
		assertEquals(constants.progressMessage, shadowOf(progress).getMessage().toString());
		waitFor(() -> !progress.isShowing());

		press(constants.recoverLabel, BUTTON_POSITIVE);
		press(constants.galleryTitle, BUTTON_POSITIVE);
		// The recover and gallery dialogs must each be confirmed with their positive button before
		// the gallery intent is started.
		assertEquals(Arrays.asList("found.mp4"), Arrays.asList(galleryOf(shadowOf(main).getNextStartedActivity())));
	}

	@Test
	public void closingTheAppStopsTheRecovery() throws Exception {
		folder(controller.videoRecoveryPath, "found.mp4");
		VideoRecoveryFragment screen = open();
		row(screen, 0);
		press(constants.videoTitle, BUTTON_NEUTRAL);
		// Unlike the flow above, nothing waits for the progress dialog here, so the progress
		// thread is handed over right after the neutral press.
		AppDriver.closeAndAssertEnded(screen.progressThread);
	}

	@Test
	public void closedAdIsLoadedAgain() {
		VideoRecoveryFragment screen = open();
		// If showAd shows the ad, the stub clears loaded and calls onAdClosed, so loaded can only
		// be true again if that listener called loadAd.
		controller.showAd(screen.interstitialAd);
		assertTrue(screen.interstitialAd.isLoaded());
	}

	@Test
	public void withoutVideosTheDeleteDialogSelectsRootOrBrowses() throws Exception {
		// An .avi file is not an mp4, so the folder holds no videos for this screen.
		folder(controller.videoRecoveryPath, "clip.avi");
		VideoRecoveryFragment screen = open();
		// selectedPath is set beforehand so that the positive press can be shown to leave it
		// unchanged.
		controller.selectedPath = controller.videoRecoveryPath;
		row(screen, 0);
		press(constants.deleteTitle, BUTTON_POSITIVE);
		assertEquals(controller.videoRecoveryPath, controller.selectedPath);

		row(screen, 0);
		// The neutral press sets selectedPath to rootPath and toasts pathSetMessage.
		press(constants.deleteTitle, BUTTON_NEUTRAL);
		assertEquals(controller.rootPath, controller.selectedPath);
		waitFor(() -> constants.pathSetMessage.equals(ShadowToast.getTextOfLatestToast()));

		row(screen, 0);
		// The negative press replaces the screen with a StorageFragment listing the video folder,
		// and the video dialog can still be found by its title.
		press(constants.deleteTitle, BUTTON_NEGATIVE);
		StorageFragment list = screen(main);
		assertEquals(Arrays.asList("clip.avi"), listed(list.getListAdapter()));
		assertNotNull(dialog(constants.videoTitle));
	}

	@Test
	public void helpRowShowsTheInfoDialog() {
		row(open(), 2);
		assertEquals(constants.infoMessage, shadowOf(dialog(constants.infoTitle)).getMessage().toString());
	}

	@Test
	public void galleryRowListsOnlyMp4Files() throws Exception {
		// Only a.mp4 and e.mp4 may appear: "b.MP4" shows that the match is case-sensitive, and
		// "d.mp4.txt" shows that only the ending counts.
		folder(controller.videoRecoveryPath, "a.mp4", "b.MP4", "c.jpg", "d.mp4.txt", "e.mp4");
		VideoRecoveryFragment screen = open();
		row(screen, 3);
		// With videos present, a confirm dialog appears and the gallery intent has already been
		// started.
		assertNotNull(dialog(constants.galleryConfirmTitle));
		String[] videos = galleryOf(shadowOf(main).getNextStartedActivity());
		// The names are sorted first, since the test does not rely on the gallery's order.
		Arrays.sort(videos);
		assertEquals(Arrays.asList("a.mp4", "e.mp4"), Arrays.asList(videos));
	}

	@Test
	public void emptyVideoFolderGivesAnEmptyGallery() {
		row(open(), 3);
		// With an empty folder there is no confirm dialog, and the gallery opens with no entries.
		assertNull(dialog(constants.galleryConfirmTitle));
		assertEquals(0, galleryOf(shadowOf(main).getNextStartedActivity()).length);
	}

	@Test
	public void backRowShowsTheVideoFolder() throws Exception {
		folder(controller.videoRecoveryPath, "x.mp4");
		VideoRecoveryFragment screen = open();
		row(screen, 4);
		press(constants.backTitle, BUTTON_NEUTRAL);
		// The neutral press keeps the same fragment on screen, while the positive press below
		// replaces it with a StorageFragment listing the folder.
		assertSame(screen, screen(main));

		row(screen, 4);
		press(constants.backTitle, BUTTON_POSITIVE);
		assertEquals(Arrays.asList("x.mp4"), listed(((StorageFragment) screen(main)).getListAdapter()));
	}

	@Test
	public void sdCheckboxSetsTheControllerFlag() {
		VideoRecoveryFragment screen = open();
		// Each click toggles the checkbox, and controller.sdCardSelected must follow it both ways.
		screen.sdCheckBox.performClick();
		assertTrue(controller.sdCardSelected);
		screen.sdCheckBox.performClick();
		assertFalse(controller.sdCardSelected);
	}
}
