/*
 * Click handler for a recovery-menu button that, on each click, asks the shared AppController
 * instance to open document recovery.
 */
package photo.recovery;

import android.view.View;

final class DocumentRecoveryClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	DocumentRecoveryClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openDocumentRecovery();
	}
	
}
