/*
 * Dialog-button handler that passes its stored title and view, unchanged, to
 * RecoveryActivity.handleOptionClick. In the three-button dialog that title equals the fragment's
 * own title, which opens the recovered-files screen.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class DialogActionListener implements DialogInterface.OnClickListener {
	
	final RecoveryActivity recoveryFragment;
	final String actionTitle;
	final View actionView;

	DialogActionListener(RecoveryActivity recoveryFragment, String actionTitle, View actionView) {
		this.recoveryFragment = recoveryFragment;
		this.actionTitle = actionTitle;
		this.actionView = actionView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	  recoveryFragment.handleOptionClick(actionTitle, actionView);
	}
}
