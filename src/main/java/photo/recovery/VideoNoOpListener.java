/*
 * Dialog button handler whose click does nothing, so the button only closes its dialog.
 */
package photo.recovery;

import android.content.DialogInterface;

final class VideoNoOpListener implements android.content.DialogInterface.OnClickListener {
	final VideoRecoveryFragment owner;

	VideoNoOpListener(VideoRecoveryFragment instance) {
		owner = instance;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
