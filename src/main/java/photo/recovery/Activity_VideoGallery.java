/*
 * Lists the names in the video recovery folder that an mp4 ExtensionFilter accepts, one plain text
 * row each.
 */
package photo.recovery;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.io.File;

/**
 * Lists the .mp4 files of the video recovery folder.
 */
public final class Activity_VideoGallery extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppController controller = AppController.getInstance();
		// File.list is null for a missing or unreadable folder, which then shows as an empty list;
		// the path exists only after register has run.
		String[] videos = new File(controller.videoRecoveryPath).list(new ExtensionFilter(controller, "mp4"));
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, videos == null ? new String[0] : videos));
	}
}
