/*
 * Deletes a file, or a directory after its direct entries, on AsyncTask's background thread while
 * an indeterminate progress dialog is shown. onPreExecute opens the dialog and onPostExecute
 * closes it, both on the UI thread; in between, a StorageFragment tagged storage_fb has its list
 * reloaded for the AppController's selected path.
 */
package photo.recovery;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;

final class FileDeleteTask extends AsyncTask {
	final AppController owner;
	final String path;
	final Fragment fragment;
	ProgressDialog progressDialog;

	protected final Object doInBackground(Object[] params) {
		owner.log("Util", "FBdeletefile: File at: " + path + " is being deleted");
		File file = new File(path);
		// Only one level is cleared: a child directory is removed only if already empty, and then
		// the parent delete fails as well.
		if (file.isDirectory()) {
			String[] children = file.list();
			// list() gives null when the directory cannot be read.
			for (int i = 0; children != null && i < children.length; i++) {
				new File(file, children[i]).delete();
			}
			file.delete();
		} else {
			file.delete();
		}
		return null;
	}

	protected final void onPostExecute(Object result) {
		
		// A missing or untagged fragment is only logged; other tags get no refresh.
		if ((this.fragment == null) || (this.fragment.getTag() == null)) {
			owner.log("Util", "no fragment was passed to the deletefile call");
		} else if (this.fragment.getTag().equals("storage_fb")) {
			((StorageFragment) this.fragment).setList(owner.activity, owner.selectedPath);
			owner.log("Util", "FB was passed to the deletefile call, setList called after delete");
		}
		
		this.progressDialog.dismiss();
	}

	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.owner.activity, Constants.getInstance().deleteProgressTitle, Constants.getInstance().deleteProgressMessage,
				true);
	}

	FileDeleteTask(AppController instance, String path, Fragment fragment) {
		owner = instance;
		this.path = path;
		this.fragment = fragment;
	}
}
