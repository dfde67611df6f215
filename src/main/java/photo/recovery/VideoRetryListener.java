/*
 * Dialog button handler for showDialog's only button, passing the dialog title to handleOption; a
 * title of recoverLabel shows the ad and gallery prompt.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class VideoRetryListener implements android.content.DialogInterface.OnClickListener {
	final VideoRecoveryFragment owner;
	final String action;
	final View anchor;

	VideoRetryListener(VideoRecoveryFragment instance, String action, View anchor) {
		owner = instance;
		this.action = action;
		this.anchor = anchor;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.handleOption(action, anchor);
	}
}
