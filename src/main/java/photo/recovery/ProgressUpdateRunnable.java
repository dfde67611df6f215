/*
 * Runs on the fragment's handler thread and copies the fragment's current progress value into its
 * progress dialog.
 */
package photo.recovery;

final class ProgressUpdateRunnable implements Runnable {

	final ProgressThread progressThread;
	
	public ProgressUpdateRunnable(ProgressThread progressThread) {
		this.progressThread = progressThread;
	}

	@Override
	public void run() {
		progressThread.listFragment.progressDialog.setProgress(progressThread.listFragment.progress);
	}

}
