/*
 * Dialog button handler that leaves the disclaimer activity for Activity_Main.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.content.Intent;

final class DisclaimerContinueListener implements android.content.DialogInterface.OnClickListener {
	final Activity_LogoDisclaimer activity;

	DisclaimerContinueListener(Activity_LogoDisclaimer disclaimer) {
		activity = disclaimer;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.startActivity(new Intent(activity, Activity_Main.class));
		// Finishing the disclaimer drops it from the back stack, so Back from the main screen does
		// not return to it.
		activity.finish();
	}
}
