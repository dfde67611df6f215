/*
 * Dialog button handler that forwards the stored action string and anchor view to the
 * RecoveryActivity's handleOptionClick, so the action text selects what the activity does next.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class RecoveryConfirmListener implements android.content.DialogInterface.OnClickListener {
	final RecoveryActivity owner;
	final String action;
	final View anchor;

	RecoveryConfirmListener(RecoveryActivity activity, String action, View view) {
		owner = activity;
		this.action = action;
		anchor = view;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.handleOptionClick(action, anchor);
	}
}
