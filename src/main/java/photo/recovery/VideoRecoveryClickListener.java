/*
 * Click handler for a recovery-menu button that, on each click, asks the shared AppController
 * instance to open video recovery.
 */
package photo.recovery;

import android.view.View;

final class VideoRecoveryClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	VideoRecoveryClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openVideoRecovery();
	}
	
}
