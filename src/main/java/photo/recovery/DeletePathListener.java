/*
 * Dialog button handler that passes its stored path to the AppController's deleteFile, whichever
 * button index it receives.
 */
package photo.recovery;

import android.content.DialogInterface;

final class DeletePathListener implements android.content.DialogInterface.OnClickListener {
	final AppController owner;
	final String path;

	DeletePathListener(AppController instance, String path) {
		owner = instance;
		this.path = path;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.deleteFile(path);
	}
}
