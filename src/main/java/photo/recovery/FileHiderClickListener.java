/*
 * Click handler that shows an AppController action dialog built from the file-hider title and
 * message, with OK and Cancel labels. The title is passed twice: as the heading and as the fourth
 * argument.
 */
package photo.recovery;

import android.view.View;

final class FileHiderClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	FileHiderClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().showActionDialog(StringResources.getInstance().fileHiderTitle, StringResources.getInstance().fileHiderMessage, StringResources.getInstance().okLabel,StringResources.getInstance().fileHiderTitle, StringResources.getInstance().cancelLabel);
	}
	
}
