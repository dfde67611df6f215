/*
 * Click handler for a recovery-menu button that asks the shared AppController to open the video
 * bin.
 */
package photo.recovery;

import android.view.View;

final class VidBinClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	VidBinClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openVideoBin();
	}
	
}
