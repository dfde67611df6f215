/*
 * Checks the file list screen through the menu's bin buttons: each shows its recovery folder, and
 * tapping a row asks before deleting that file and relisting the rest.
 */
package photo.recovery;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.recovery.AppDriver.click;
import static photo.recovery.AppDriver.dialog;
import static photo.recovery.AppDriver.folder;
import static photo.recovery.AppDriver.listed;
import static photo.recovery.AppDriver.press;
import static photo.recovery.AppDriver.row;
import static photo.recovery.AppDriver.screen;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

	private Activity_Main main;
	private AppController controller;

	@Before
	public void startApp() {
		main = AppDriver.start();
		controller = AppController.getInstance();
	}

	/**
	 * Sorted because listFiles gives no set order; the tag check shows the list came from
	 * navigateTo.
	 */
	private List<String> shownFiles() {
		StorageFragment list = screen(main);
		assertEquals("storage_fb", list.getTag());
		List<String> names = listed(list.getListAdapter());
		Collections.sort(names);
		return names;
	}

	@Test
	public void binsListTheirRecoveryFolder() throws Exception {
		folder(controller.photoRecoveryPath, "a.jpg", "b.png", "c.gif");
		folder(controller.documentRecoveryPath, "d.pdf");
		// The audio folder is never created, so its bin must show an empty list rather than fail.
		folder(controller.videoRecoveryPath, "e.mp4", "f.avi");
		int[] bins = { R.id.ButtonPhotoBin, R.id.ButtonDRBin, R.id.ButtonVidBin, R.id.ButtonARBin };
		String[] paths = { controller.photoRecoveryPath, controller.documentRecoveryPath, controller.videoRecoveryPath, controller.audioRecoveryPath };
		List<?>[] expected = { Arrays.asList("a.jpg", "b.png", "c.gif"), Arrays.asList("d.pdf"), Arrays.asList("e.mp4", "f.avi"), Collections.emptyList() };
		for (int i = 0; i < bins.length; i++) {
			click(main, bins[i]);
			assertEquals(paths[i], controller.selectedPath);
			assertEquals(expected[i], shownFiles());
			// True only because every screen change is added to the back stack; afterwards the
			// menu is back for the next button.
			assertTrue(main.getFragmentManager().popBackStackImmediate());
			assertTrue(screen(main) instanceof RecoveryMenuFragment);
		}
	}

	@Test
	public void tappingAFileAsksThenDeletesItAndRefreshes() throws Exception {
		File bin = folder(controller.photoRecoveryPath, "a.jpg", "b.jpg");
		click(main, R.id.ButtonPhotoBin);
		StorageFragment list = screen(main);
		String tapped = (String) list.getListAdapter().getItem(0);
		String title = StringResources.getInstance().deleteFileTitle;

		row(list, 0);
		// Cancel only closes the dialog, so the file must still exist.
		press(title, BUTTON_NEGATIVE);
		assertTrue(new File(bin, tapped).exists());

		row(list, 0);
		assertTrue(shadowOf(dialog(title)).getMessage().toString().endsWith(tapped));
		// Async tasks run inline under the driver, so the file is gone by the next line.
		press(title, BUTTON_POSITIVE);
		assertFalse(new File(bin, tapped).exists());
		assertEquals(1, bin.list().length);
		// The list is rebuilt after the delete and matches what is left on disk.
		assertEquals(Arrays.asList(bin.list()), shownFiles());
	}
}
