/*
 * Click handler for a recovery-menu button that asks the shared AppController to open the photo
 * bin.
 */
package photo.recovery;

import android.view.View;

final class PhotoBinClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	PhotoBinClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openPhotoBin();
	}
	
}
