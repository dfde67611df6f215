package photo.recovery;

import android.view.View;

/**
 * Opens the video bin through the controller.
 */
final class VidBinClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	VidBinClickListener(RecoveryMenuFragment momentsFragment) {
		this.menuFragment = momentsFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openVideoBin();
	}
	
}
