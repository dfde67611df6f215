/*
 * Background task that, off the UI thread, reads the recovery progress from AppController into the
 * fragment's shared progress field. A failure is logged, and the field keeps its previous value.
 */
package photo.recovery;

import android.os.AsyncTask;

final class ProgressCountTask extends AsyncTask<Void, Void, Void>  {

	final RecoveryActivity listFragment;

	ProgressCountTask(RecoveryActivity listFragment) {
		this.listFragment = listFragment;
	}

	private Void loadCount() {
      try {
    	listFragment.progress = AppController.getInstance().getRecoveryProgress();
      } catch (Exception e) {
        AppController.getInstance().log("Recovery",StringResources.getInstance().progressCountErrorMessage);
     	e.printStackTrace();
      }
      return null;
    }

    @Override
	protected Void doInBackground(Void... params) {
		return loadCount();
	}
}
