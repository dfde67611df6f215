/*
 * Defers the disclaimer to the main looper, so it appears only after onCreate returns; tests must
 * idle the looper before they can find it.
 */
package photo.recovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher activity: shows the disclaimer, whose button opens the main activity.
 */
public final class Activity_LogoDisclaimer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler().post(new LogoDisclaimerRunnable(this));
	}

	void showDialog(String title, String message, String button) {
		// Not cancelable, so Back or an outside tap cannot close it, and the positive button is
		// the only way on.
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(button, new DisclaimerContinueListener(this)).show();
	}
}
