/*
 * Click handler that copies the fragment's SD card checkbox into AppController.sdCardSelected
 * after each click, so the flag follows the box's new state.
 */
package photo.recovery;

import android.view.View;

final class SdCheckListener implements android.view.View.OnClickListener {
	final VideoRecoveryFragment owner;

	SdCheckListener(VideoRecoveryFragment instance) {
		owner = instance;
	}

	public final void onClick(View view) {
		if (owner.sdCheckBox.isChecked())
			AppController.getInstance().sdCardSelected = true;
		else
			AppController.getInstance().sdCardSelected = false;
	}
}
