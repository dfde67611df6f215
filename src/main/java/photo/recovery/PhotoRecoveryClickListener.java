/*
 * Click handler for a recovery-menu button that, on each click, asks the shared AppController
 * instance to open photo recovery.
 */
package photo.recovery;

import android.view.View;

final class PhotoRecoveryClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	PhotoRecoveryClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openPhotoRecovery();
	}
	
}
