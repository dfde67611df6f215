/*
 * Dialog-button handler that appends StringResources.alternateSuffix to its stored title before
 * calling handleOptionClick, so the suffixed branch runs. For the fragment's own title, that
 * branch empties the current folder and offers a scan again.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class DialogRetryListener implements DialogInterface.OnClickListener {
	
	final RecoveryActivity recoveryFragment;
	final String actionTitle;
	final View actionView;

	DialogRetryListener(RecoveryActivity recoveryFragment, String actionTitle, View actionView) {
		this.recoveryFragment = recoveryFragment;
		this.actionTitle = actionTitle;
		this.actionView = actionView;
	}

	@Override  
	public void onClick(DialogInterface dialog, int which) {
	  recoveryFragment.handleOptionClick(actionTitle + StringResources.getInstance().alternateSuffix, actionView);
	}
}
