/*
 * Dialog button handler for the neutral button of showTwoButtonDialog; appending Constants' suffix
 * turns title videoTitle into the key that starts a recovery run.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class VideoSuffixConfirmListener implements android.content.DialogInterface.OnClickListener {
	final VideoRecoveryFragment owner;
	final String action;
	final View anchor;

	VideoSuffixConfirmListener(VideoRecoveryFragment instance, String action, View anchor) {
		owner = instance;
		this.action = action;
		this.anchor = anchor;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.handleOption(action + Constants.getInstance().suffix, anchor);
	}
}
