/*
 * Runnable that copies the RecoveryActivity's progress value into its progress dialog, on
 * whichever thread's handler it is posted to.
 */
package photo.recovery;

final class RecoveryProgressPoster implements Runnable {
	final RecoveryProgressThread thread;

	RecoveryProgressPoster(RecoveryProgressThread recoveryProgressThread) {
		thread = recoveryProgressThread;
	}

	public final void run() {
		thread.owner.progressDialog.setProgress(thread.owner.progress);
	}
}
