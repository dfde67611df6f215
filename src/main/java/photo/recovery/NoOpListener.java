/*
 * Dialog button handler whose click does nothing, leaving only the dialog's own default handling.
 */
package photo.recovery;

import android.content.DialogInterface;

final class NoOpListener implements android.content.DialogInterface.OnClickListener {
	final AppController owner;

	NoOpListener(AppController instance) {
		owner = instance;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
