/*
 * Dialog button handler that forwards its action to the RecoveryActivity's handleOptionClick with
 * Constants' suffix appended, so the same dialog title leads to a different option than the plain
 * action.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class RecoverySuffixListener implements android.content.DialogInterface.OnClickListener {
	final RecoveryActivity owner;
	final String action;
	final View anchor;

	RecoverySuffixListener(RecoveryActivity activity, String action, View view) {
		owner = activity;
		this.action = action;
		anchor = view;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		owner.handleOptionClick(action + Constants.getInstance().suffix, anchor);
	}
}
