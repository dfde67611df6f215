/*
 * Robolectric tests of how the app starts. The launcher intent must resolve to
 * Activity_LogoDisclaimer. Its non-cancelable disclaimer dialog's positive button starts
 * Activity_Main and finishes the launcher. Activity_Main, started through AppDriver, must then
 * register itself in the AppController singleton and show RecoveryMenuFragment under its title.
 * Every menu button must carry a click listener and a non-empty label, found through the naming
 * rule in labelOf.
 */
package photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.recovery.AppDriver.dialog;
import static photo.recovery.AppDriver.idle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherDisclaimerOpensMainActivity() {
		// getLaunchIntentForPackage returns null when no launcher activity is declared, so that
		// case fails with a NullPointerException on the next line rather than with an assertion
		// message.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("photo.recovery");
		assertEquals(Activity_LogoDisclaimer.class.getName(), launch.getComponent().getClassName());
		Activity_LogoDisclaimer launcher = Robolectric.buildActivity(Activity_LogoDisclaimer.class, launch).setup().get();
		idle();
		StringResources strings = StringResources.getInstance();
		AlertDialog disclaimer = dialog(strings.disclaimerTitle);
		assertEquals(strings.disclaimerMessage, shadowOf(disclaimer).getMessage().toString());
		// Because the dialog is not cancelable, back or an outside touch cannot dismiss it, so the
		// positive button is the only way on.
		assertFalse(shadowOf(disclaimer).isCancelable());
		assertEquals(strings.disclaimerButton, disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// getNextStartedActivity returns the oldest started intent not yet read, or null if
		// nothing was started.
		assertEquals(Activity_Main.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		// The launcher must finish, so that leaving Activity_Main does not lead back to the
		// disclaimer.
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void mainActivityRegistersAndShowsTheMenu() {
		Activity_Main main = AppDriver.start();
		AppController controller = AppController.getInstance();
		// The controller must hold the running activity both as activity and as context, while
		// appContext holds the application context.
		assertSame(main, controller.activity);
		assertSame(main, controller.context);
		assertSame(main.getApplicationContext(), controller.appContext);
		assertTrue(AppDriver.screen(main) instanceof RecoveryMenuFragment);
		assertEquals(StringResources.getInstance().recoveryMenuTitle, main.getTitle().toString());

		int[] buttons = { R.id.ButtonPhotoRecovery, R.id.ButtonDocumentRecovery, R.id.ButtonAudioRecovery, R.id.ButtonVideoRecovery,
				R.id.ButtonTRA, R.id.ButtonPhotoBin, R.id.ButtonDRBin, R.id.ButtonARBin, R.id.ButtonVidBin, R.id.ButtonFileHider,
				R.id.ButtonMemorySaver };
		for (int id : buttons) {
			Button button = main.findViewById(id);
			assertTrue(button.hasOnClickListeners());
			// The label is searched under the button's parent view, so each label must sit in that
			// subtree; if it does not, label is null and the test fails with a
			// NullPointerException.
			TextView label = (TextView) ((View) button.getParent()).findViewById(labelOf(id));
			assertFalse(label.getText().toString().isEmpty());
		}
	}

	/**
	 * Maps a button id to its label id by name, replacing every "Button" in the entry name with
	 * "TextView", e.g. ButtonTRA becomes TextViewTRA; getIdentifier returns 0 when no such id
	 * exists.
	 */
	private static int labelOf(int buttonId) {
		String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(buttonId);
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name.replace("Button", "TextView"), "id", "photo.recovery");
	}
}
