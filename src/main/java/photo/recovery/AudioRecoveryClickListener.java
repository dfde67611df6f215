package photo.recovery;

import android.view.View;

/**
 * Opens audio recovery through the controller.
 */
final class AudioRecoveryClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	AudioRecoveryClickListener(RecoveryMenuFragment momentsFragment) {
		this.menuFragment = momentsFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openAudioRecovery();
	}
	
}
