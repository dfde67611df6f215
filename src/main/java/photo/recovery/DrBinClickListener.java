/*
 * Click handler for a recovery-menu button that asks the shared AppController to open the document
 * bin.
 */
package photo.recovery;

import android.view.View;

final class DrBinClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	DrBinClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().openDocumentBin();
	}
	
}
