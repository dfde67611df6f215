/*
 * Handles a view click by asking the AppController to show an info dialog with the title and
 * message from Constants, then dismissing the dialog it was given.
 */
package photo.recovery;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ContextDeleteListener implements android.view.View.OnClickListener {
	final AppController owner;
	final Context context;
	final Dialog dialog;

	ContextDeleteListener(AppController instance, Context context, Dialog dialog) {
		owner = instance;
		this.context = context;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		
		String title = Constants.getInstance().infoTitle;
		String message = Constants.getInstance().infoMessage;

		owner.showInfoDialog(context, title, message);

		// Dismissed only after the info dialog has been requested.
		dialog.dismiss();
	}
}
