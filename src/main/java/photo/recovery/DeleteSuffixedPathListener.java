/*
 * Dialog button handler that asks the AppController to delete a path derived from the stored one.
 */
package photo.recovery;

import android.content.DialogInterface;
import android.view.View;

final class DeleteSuffixedPathListener implements android.content.DialogInterface.OnClickListener {
	final AppController owner;
	final String path;
	final View anchor;

	DeleteSuffixedPathListener(AppController instance, String path) {
		owner = instance;
		this.path = path;
		anchor = null;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// The path deleted is the stored path with Constants' suffix appended, not the stored path
		// itself.
		owner.deleteFile(path + Constants.getInstance().suffix);
	}
}
