package photo.recovery;

/**
 * Updates reach the dialog only through the owner's handler, so the sleeps never block the UI
 * thread.
 */
final class VideoProgressThread extends Thread {
	final VideoRecoveryFragment owner;

	VideoProgressThread(VideoRecoveryFragment instance) {
		owner = instance;
	}

	// Advances the progress value step by step; the delay per step depends on how far it has got
	public final void run() {
		while (owner.progress < 100) {

			// Later checks override earlier ones, so the highest threshold passed wins: progress
			// 12 waits 3000 ms, 20 waits 1000 ms, 60 waits 50000 ms, 97 waits 150000 ms.
			int millis = owner.progress > 10 ? 3000 : 2000;
			if (owner.progress > 15)
				millis = 1000;
			if (owner.progress > 25)
				millis = 15000;
			if (owner.progress > 50)
				millis = 50000;
			if (owner.progress > 75)
				millis = 2000;
			if (owner.progress > 90)
				millis = 50000;
			if (owner.progress > 95)
				millis = 150000;
			if (owner.progress >= 100)
				millis = 10;
			try {
				sleep(millis);
				owner.progress++;
			} catch (InterruptedException e) {
				// An interrupt, sent when the fragment detaches, ends the thread.
				AppController.getInstance().log("VideoRecovery", Constants.getInstance().videoProgressError);
				e.printStackTrace();
				return;
			}

			owner.handler.post(new VideoProgressPoster(this));
		}
		if (owner.progress >= 100) {
			try {
				sleep(2000);
			} catch (InterruptedException e) {
				AppController.getInstance().log("VideoRecovery", Constants.getInstance().videoProgressDismissError);
				e.printStackTrace();
				return;
			}
			owner.progress = 0;
			owner.progressDialog.dismiss();
		}
	}
}
