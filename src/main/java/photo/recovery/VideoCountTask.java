/*
 * Background task that sets the fragment's progress field to the AppController's video count.
 */
package photo.recovery;

import android.os.AsyncTask;

final class VideoCountTask extends AsyncTask {
	final VideoRecoveryFragment owner;

	VideoCountTask(VideoRecoveryFragment instance) {
		owner = instance;
	}

	private Void setCount() {
		// VideoProgressThread also writes progress, so the count replaces whatever step the thread
		// had reached; failures are logged and progress is left as it was.
		try {
			owner.progress = AppController.getInstance().countVideos();
		} catch (Exception e) {
			AppController.getInstance().log("VideoRecovery", Constants.getInstance().videoCountError);
			e.printStackTrace();
		}
		return null;
	}

	protected final Object doInBackground(Object[] params) {
		return setCount();
	}
}
