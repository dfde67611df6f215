/*
 * Drives the recovery screen opened from the main menu: how each menu button sets up its mode, how
 * the first and second scans run to their closing dialogs, and what each option row does, from the
 * premium offer to emptying the bin. Scan progress runs on its own thread, so those tests poll
 * with waitFor instead of only idling.
 */
package photo.recovery;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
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

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecoveryScreenTest {

	private Activity_Main main;
	private AppController controller;
	private final StringResources strings = StringResources.getInstance();

	@Before
	public void startApp() {
		main = AppDriver.start();
		controller = AppController.getInstance();
	}

	/**
	 * The controller is one object for the whole process, so the flags a test sets are reset here
	 * to keep them from reaching later tests.
	 */
	@After
	public void lockSecondScan() {
		controller.algorithm2Mode = false;
		controller.sdCardMode = false;
	}

	private RecoveryActivity open(int button) {
		click(main, button);
		return screen(main);
	}

	private String description(RecoveryActivity screen, int position) {
		ListView list = screen.getListView();
		// Builds the row view to read the text that the adapter puts in the description field.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.listitem_recovery_description)).getText().toString();
	}

	@Test
	public void menuButtonsOpenTheirMode() {
		// Columns: menu button, expected folder, title, photo ad unit, option array and icon. TRA
		// shares the photo folder, title and options but has its own ad unit.
		Object[][] modes = {
				{ R.id.ButtonPhotoRecovery, controller.photoRecoveryPath, strings.photoRecoveryTitle, R.string.pr_pr_algorithm1_interstitialadid, R.array.pr_options_photorecovery, R.drawable.drawer_pr },
				{ R.id.ButtonTRA, controller.photoRecoveryPath, strings.photoRecoveryTitle, R.string.tra_pr_interstitialadid, R.array.pr_options_photorecovery, R.drawable.drawer_pr },
				{ R.id.ButtonDocumentRecovery, controller.documentRecoveryPath, strings.documentRecoveryTitle, R.string.dr_dr_interstitialadid, R.array.dr_options, R.drawable.drawer_dr },
				{ R.id.ButtonAudioRecovery, controller.audioRecoveryPath, strings.audioRecoveryTitle, R.string.ar_ar_interstitialadid, R.array.ar_options, R.drawable.drawer_ar } };
		for (Object[] mode : modes) {
			RecoveryActivity screen = open((Integer) mode[0]);
			assertEquals(mode[1], screen.currentPath);
			assertEquals(mode[1], controller.currentPath);
			assertEquals(mode[2], main.getTitle().toString());
			assertEquals(main.getString((Integer) mode[3]), screen.photoAdUnitId);
			// While the second scan is locked, the bin ad unit is the TRA one in every mode.
			assertEquals(main.getString(R.string.tra_pr_interstitialadid), screen.binAdUnitId);
			assertArrayEquals(main.getResources().getStringArray((Integer) mode[4]), screen.options);
			assertEquals(8, screen.options.length);
			assertEquals(mode[5], screen.iconResource);
			// Row 1 is the locked premium offer while algorithm2Mode and sdCardMode are both
			// false.
			assertEquals(strings.premiumTitle, description(screen, 1));
			assertTrue(main.getFragmentManager().popBackStackImmediate());
			assertTrue(screen(main) instanceof RecoveryMenuFragment);
		}
	}

	@Test
	public void sdCardModePicksTheSdListAndAdAndUnlocksTheSecondScan() {
		// Set before the screen opens, so the screen is built in SD card mode.
		controller.sdCardMode = true;
		RecoveryActivity screen = open(R.id.ButtonPhotoRecovery);
		assertArrayEquals(main.getResources().getStringArray(R.array.pr_sd_options), screen.options);
		assertEquals(main.getString(R.string.pr_sd_pr_interstitialadid), screen.photoAdUnitId);
		assertEquals(strings.secondScanTitle, description(screen, 1));
		// Tapping row 1 now gives the Scan 2 dialog rather than the premium offer.
		row(screen, 1);
		assertNotNull(dialog(strings.secondScanTitle));
	}

	@Test
	public void firstScanRunsToTheRecoveredSection() throws Exception {
		RecoveryActivity screen = open(R.id.ButtonPhotoRecovery);
		row(screen, 0);
		// The positive button only closes the dialog, and no progress dialog is made.
		press(strings.firstScanTitle, BUTTON_POSITIVE);
		assertNull(screen.progressDialog);

		row(screen, 0);
		assertEquals(strings.startScanLabel, dialog(strings.firstScanTitle).getButton(BUTTON_NEUTRAL).getText().toString());
		press(strings.firstScanTitle, BUTTON_NEUTRAL);
		ProgressDialog progress = screen.progressDialog;
		assertTrue(progress.isShowing());
		assertEquals(100, progress.getMax());
		assertTrue(screen.photoInterstitialAd.isLoaded());

		// Progress is raised by hand to 100, the dialog's maximum; the scan then ends on its own
		// thread, so the test polls, and the scan resets progress to 0.
		screen.progress = 100;
		waitFor(() -> !progress.isShowing());
		assertEquals(0, screen.progress);

		// Closing Scan started shows the loaded photo ad, which then counts as no longer loaded;
		// closing Scan finished then opens the photo folder's file list.
		press(strings.scanStartedTitle, BUTTON_POSITIVE);
		assertFalse(screen.photoInterstitialAd.isLoaded());
		press(strings.scanFinishedTitle, BUTTON_POSITIVE);
		StorageFragment list = screen(main);
		assertEquals("storage_fb", list.getTag());
		assertEquals(controller.photoRecoveryPath, controller.selectedPath);
	}

	@Test
	public void closingTheAppStopsTheScan() throws Exception {
		RecoveryActivity screen = open(R.id.ButtonPhotoRecovery);
		row(screen, 0);
		press(strings.firstScanTitle, BUTTON_NEUTRAL);
		// The scan thread has to end within 5 s of the main activity being destroyed.
		AppDriver.closeAndAssertEnded(screen.progressThread);
	}

	@Test
	public void existingResultsCloseViewOrRescan() throws Exception {
		// Existing results in the folder replace the plain Scan 1 dialog with a three-way choice.
		File results = folder(controller.documentRecoveryPath, "a.pdf", "b.txt");
		RecoveryActivity screen = open(R.id.ButtonDocumentRecovery);
		String title = strings.documentExistingTitle;

		row(screen, 0);
		AlertDialog choice = dialog(title);
		assertEquals(strings.viewRecoveredLabel, choice.getButton(BUTTON_NEUTRAL).getText().toString());
		assertEquals(strings.rescanLabel, choice.getButton(BUTTON_NEGATIVE).getText().toString());
		// Close keeps the same recovery screen on top.
		press(title, BUTTON_POSITIVE);
		assertSame(screen, screen(main));

		row(screen, 0);
		press(title, BUTTON_NEUTRAL);
		StorageFragment list = screen(main);
		String[] names = listed(list.getListAdapter()).toArray(new String[0]);
		Arrays.sort(names);
		assertArrayEquals(new String[] { "a.pdf", "b.txt" }, names);

		assertTrue(main.getFragmentManager().popBackStackImmediate());
		row(screen, 0);
		// Rescan deletes the whole folder, not just its files, then offers Scan 1.
		press(title, BUTTON_NEGATIVE);
		assertFalse(results.exists());
		assertNotNull(dialog(strings.firstScanTitle));
	}

	@Test
	public void secondScanCountsPhotosWhenUnlocked() throws Exception {
		controller.algorithm2Mode = true;
		// No file list has been opened yet, so selectedPath is still the storage root set by
		// register, which is where countPhotos looks.
		File root = new File(controller.selectedPath);
		for (int i = 0; i < 100; i++) {
			folder(root.getPath(), "photo" + i + ".jpg");
		}
		RecoveryActivity screen = open(R.id.ButtonPhotoRecovery);
		assertEquals(main.getString(R.string.pr_pr_algorithm2_interstitialadid), screen.binAdUnitId);
		assertEquals(strings.secondScanTitle, description(screen, 1));

		row(screen, 1);
		press(strings.secondScanTitle, BUTTON_NEUTRAL);
		ProgressDialog progress = screen.progressDialog;
		assertEquals(strings.secondScanProgressMessage, shadowOf(progress).getMessage().toString());
		// Unlike the first scan, no progress is set by hand here: with 100 photos present, the
		// scan closes its dialog by itself.
		waitFor(() -> !progress.isShowing());

		// With the second scan unlocked, the bin ad is the one loaded and then shown.
		assertTrue(screen.binInterstitialAd.isLoaded());
		press(strings.scanStartedTitle, BUTTON_POSITIVE);
		assertFalse(screen.binInterstitialAd.isLoaded());
		assertNotNull(dialog(strings.scanFinishedTitle));
	}

	@Test
	public void premiumOfferOkOpensTheStorePage() {
		RecoveryActivity screen = open(R.id.ButtonPhotoRecovery);
		// Rows 1 and 7 both make the premium offer; neutral starts nothing, and OK opens the store
		// page of premiumId.
		for (int position : new int[] { 1, 7 }) {
			row(screen, position);
			assertEquals(strings.okLabel, dialog(strings.premiumTitle).getButton(BUTTON_POSITIVE).getText().toString());
			press(strings.premiumTitle, BUTTON_NEUTRAL);
			assertNull(shadowOf(main).getNextStartedActivity());

			row(screen, position);
			press(strings.premiumTitle, BUTTON_POSITIVE);
			Intent store = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=" + strings.premiumId, store.getDataString());
		}
	}

	@Test
	public void quickInstructionsShowTheInfoDialog() {
		RecoveryActivity screen = open(R.id.ButtonAudioRecovery);
		// Row 3 opens the info dialog with the Constants texts.
		row(screen, 3);
		AlertDialog info = dialog(Constants.getInstance().infoTitle);
		assertEquals(Constants.getInstance().infoMessage, shadowOf(info).getMessage().toString());
	}

	@Test
	public void recoveredRowShowsTheFileListAndOffersAScanWhenEmpty() throws Exception {
		RecoveryActivity screen = open(R.id.ButtonPhotoRecovery);
		// Row 4 shows the mode folder's file list; when that list is empty, a prompt follows whose
		// OK leads to Scan 1.
		row(screen, 4);
		StorageFragment list = screen(main);
		assertEquals(0, list.getListAdapter().getCount());
		assertEquals(controller.photoRecoveryPath, controller.selectedPath);
		press(strings.photoViewTitle, BUTTON_POSITIVE);
		assertNotNull(dialog(strings.firstScanTitle));
	}

	@Test
	public void binRowEmptiesTheModeFolder() throws Exception {
		File bin = folder(controller.audioRecoveryPath, "a.mp3", "b.wav");
		RecoveryActivity screen = open(R.id.ButtonAudioRecovery);
		row(screen, 5);
		assertEquals(strings.audioBinMessage, shadowOf(dialog(strings.binTitle)).getMessage().toString());
		// Neutral leaves the bin alone; only positive deletes the folder.
		press(strings.binTitle, BUTTON_NEUTRAL);
		assertTrue(bin.exists());

		row(screen, 5);
		press(strings.binTitle, BUTTON_POSITIVE);
		assertFalse(bin.exists());
	}

	@Test
	public void sdCardCheckboxSetsTheControllerFlag() {
		RecoveryActivity screen = open(R.id.ButtonPhotoRecovery);
		// Each click flips the checkbox and copies its state to the controller's sdCardChecked.
		screen.sdCardCheckBox.performClick();
		assertTrue(controller.sdCardChecked);
		screen.sdCardCheckBox.performClick();
		assertFalse(controller.sdCardChecked);
	}
}
