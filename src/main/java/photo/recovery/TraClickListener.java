/*
 * Click handler for a recovery-menu button that, on each click, asks the shared AppController
 * instance to open the TRA screen.
 */
package photo.recovery;

import android.view.View;

final class TraClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	TraClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openTra();
	}
	
}
