/*
 * Dialog button handler that passes its stored path to the AppController's deleteFile on any
 * click; the anchor view field is set to null and never read.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class DeleteAnchoredPathListener implements android.content.DialogInterface.OnClickListener {
	final AppController owner;
	final String path;
	final View anchor;

	DeleteAnchoredPathListener(AppController instance, String path) {
		owner = instance;
		this.path = path;
		anchor = null;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.deleteFile(path);
	}
}
