/*
 * Runnable that copies the fragment's progress value into its progress dialog when the handler
 * runs it.
 */
package photo.recovery;

final class VideoProgressPoster implements Runnable {
	final VideoProgressThread thread;

	VideoProgressPoster(VideoProgressThread videoProgressThread) {
		thread = videoProgressThread;
	}

	public final void run() {
		thread.owner.progressDialog.setProgress(thread.owner.progress);
	}
}
