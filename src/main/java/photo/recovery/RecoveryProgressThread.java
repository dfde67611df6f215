package photo.recovery;

/**
 * Updates reach the dialog only through the owner's handler, so the sleeps never block the UI
 * thread.
 */
final class RecoveryProgressThread extends Thread {
	final RecoveryActivity owner;

	RecoveryProgressThread(RecoveryActivity instance) {
		owner = instance;
	}

	// Advances the progress value step by step; the delay per step depends on how far it has got
	public final void run() {
		while (owner.progress < 100) {

			// Later checks override earlier ones, so the highest threshold passed wins: progress
			// 12 waits 3000 ms, 30 waits 15000 ms, 60 waits 10000 ms, 97 waits 300000 ms.
			int millis = owner.progress > 10 ? 3000 : 2000;
			if (owner.progress > 15)
				millis = 10000;
			if (owner.progress > 25)
				millis = 15000;
			if (owner.progress > 50)
				millis = 10000;
			if (owner.progress > 75)
				millis = 2000;
			if (owner.progress > 90)
				millis = 150000;
			if (owner.progress > 95)
				millis = 300000;
			if (owner.progress >= 100)
				millis = 10;
			try {

				sleep(millis);

				owner.progress++;

			} catch (InterruptedException e) {
				// An interrupt, sent when the fragment detaches, ends the thread.
				AppController.getInstance().log("Recovery", Constants.getInstance().photoProgressError);
				e.printStackTrace();
				return;
			}
			owner.handler.post(new RecoveryProgressPoster(this));
		}
		if (owner.progress >= 100) {
			try {
				sleep(2000);
			} catch (InterruptedException e) {
				AppController.getInstance().log("Recovery", Constants.getInstance().photoProgressDismissError);
				e.printStackTrace();
				return;
			}
			owner.progress = 0;
			owner.progressDialog.dismiss();
		}
	}
}
