/*
 * Thread whose only work is posting its runnable to the ToastHelper's handler, which then runs it.
 */
package photo.recovery;

final class PostRunnableThread extends Thread {
	final ToastHelper host;
	final Runnable task;

	PostRunnableThread(ToastHelper toast, Runnable run) {
		super();
		host = toast;
		task = run;
	}

	public final void run() {
		host.handler.post(task);
	}
}
