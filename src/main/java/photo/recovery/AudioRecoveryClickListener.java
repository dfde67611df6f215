/*
 * Click handler for a recovery-menu button that, on each click, asks the shared AppController
 * instance to open audio recovery.
 */
package photo.recovery;

import android.view.View;

final class AudioRecoveryClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	AudioRecoveryClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openAudioRecovery();
	}
	
}
