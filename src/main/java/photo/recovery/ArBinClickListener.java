/*
 * Click handler for a recovery-menu button that asks the shared AppController to open the audio
 * bin.
 */
package photo.recovery;

import android.view.View;

final class ArBinClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	ArBinClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openAudioBin();
	}
	
}
