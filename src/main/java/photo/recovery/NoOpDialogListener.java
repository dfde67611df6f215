/*
 * Dialog-button handler whose click adds nothing to the dialog's own closing; the three-button
 * dialog uses it for its close button.
 */
package photo.recovery;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	
	final RecoveryActivity recoveryFragment;

	NoOpDialogListener(RecoveryActivity recoveryFragment) {
		this.recoveryFragment = recoveryFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		}
}
