/*
 * Click handler for the SD-card checkbox that copies its checked state into
 * AppController.sdCardChecked after each click, keeping the two in agreement.
 */
package photo.recovery;

import android.view.View;

final class SdCardCheckListener implements View.OnClickListener {
	
	final RecoveryActivity listFragment;

	SdCardCheckListener(RecoveryActivity listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public void onClick(View v) {
		if(listFragment.sdCardCheckBox.isChecked()) {
  	      AppController.getInstance().sdCardChecked = true;
  	    } else {
  	      AppController.getInstance().sdCardChecked = false;
  	  }
	}
	
}
