/*
 * Click handler that shows an AppController action dialog built from the memory-saver title and
 * message, with OK and Cancel labels. The title is passed twice: as the heading and as the fourth
 * argument.
 */
package photo.recovery;

import android.view.View;

final class MemorySaverClickListener implements View.OnClickListener {
	
	final RecoveryMenuFragment menuFragment;

	MemorySaverClickListener(RecoveryMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View v) {
		AppController.getInstance().showActionDialog(StringResources.getInstance().memorySaverTitle, StringResources.getInstance().memorySaverMessage, StringResources.getInstance().okLabel,StringResources.getInstance().memorySaverTitle, StringResources.getInstance().cancelLabel);
	}
	
}
