/*
 * Builds two parallel lists from one listFiles call: full paths kept for taps and bare names shown
 * as rows, so a row's position indexes its path.
 */
package photo.recovery;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * File list of the controller's selected path. Tapping a file asks whether to delete it.
 */
public final class StorageFragment extends ListFragment {

	private final ArrayList<String> paths = new ArrayList<String>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Read once the activity is created, after navigateTo has already set the path.
		setList(getActivity(), AppController.getInstance().selectedPath);
	}

	/** Lists the files in path; an empty or missing folder gives an empty list. */
	public void setList(Activity activity, String path) {
		// Cleared first so that a second setList, as after a delete, leaves no old paths ahead of
		// the new rows.
		paths.clear();
		ArrayList<String> names = new ArrayList<String>();
		File[] files = new File(path).listFiles();
		if (files != null) {
			for (File file : files) {
				paths.add(file.getAbsolutePath());
				names.add(file.getName());
			}
		}
		setListAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		String path = paths.get(position);
		// Example: tapping a.jpg shows "Delete this file for good? a.jpg", with the message's
		// trailing space separating the name.
		AppController.getInstance().showActionDialog(StringResources.getInstance().deleteFileTitle,
				StringResources.getInstance().deleteFileMessage + new File(path).getName(), StringResources.getInstance().okLabel, path,
				StringResources.getInstance().cancelLabel);
	}
}
