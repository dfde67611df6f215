/*
 * Background task that sets the RecoveryActivity's progress field to the photo count from the
 * AppController.
 */
package photo.recovery;

import android.os.AsyncTask;

final class RecoveryCountTask extends AsyncTask {
	final RecoveryActivity owner;

	RecoveryCountTask(RecoveryActivity instance) {
		owner = instance;
	}

	private Void setCount() {
		// Any failure while counting is logged and swallowed, leaving progress at whatever value
		// it already had.
		try {
			owner.progress = AppController.getInstance().countPhotos();
		} catch (Exception e) {
			AppController.getInstance().log("Recovery", Constants.getInstance().photoCountError);
			e.printStackTrace();
		}
		return null;
	}

	protected final Object doInBackground(Object[] params) {
		return setCount();
	}
}
