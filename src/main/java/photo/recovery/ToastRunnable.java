/*
 * Runnable that shows a long toast of its message with the ToastHelper's context; it is meant to
 * run through that helper's handler.
 */
package photo.recovery;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final ToastHelper host;
	final String message;
	final int duration;

	ToastRunnable(ToastHelper toast, String toastMessage) {
		host = toast;
		message = toastMessage;
		duration = Toast.LENGTH_LONG;
	}

	public final void run() {
		Toast toast = Toast.makeText(host.context, message, duration);
		toast.show();
	}
}
