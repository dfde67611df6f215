/*
 * Builds the rows of the video recovery option list, letting ArrayAdapter inflate or reuse each
 * row and fill its title, then setting icon and description by position. Rows 0 to 4 also store
 * their icon view in a matching field of the fragment. Rows from 5 on keep whatever icon and
 * description the layout or reused row already had.
 */
package photo.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class VideoOptionsAdapter extends ArrayAdapter
{
	final VideoRecoveryFragment owner;

	VideoOptionsAdapter(VideoRecoveryFragment owner, Context context, String[] options) {
		super(context, R.layout.listitem_recovery, R.id.listitem_recovery_title, options);
		this.owner = owner;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or reuses listitem_recovery and writes options[position] into the
		// title view.
		View row = super.getView(position, convertView, parent);
		TextView descriptionText = row.findViewById(R.id.listitem_recovery_description);
		if (position == 0) {
			// Overwritten on every rebuild, so the field points at the latest view drawn for this
			// row.
			owner.videoIcon = row.findViewById(R.id.listitem_recovery_icon);
			owner.videoIcon.setImageResource(R.drawable.drawer_vr);
			descriptionText.setText(Constants.getInstance().rootLabel);
		} else if (position == 1) {
			owner.placeholderIcon = row.findViewById(R.id.listitem_recovery_icon);
			owner.placeholderIcon.setImageResource(R.drawable.misc_listplaceholder);
			// Cleared explicitly so a reused row that showed row 0 does not keep the root label.
			descriptionText.setText("");
		} else if (position == 2) {
			owner.quickIcon = row.findViewById(R.id.listitem_recovery_icon);
			owner.quickIcon.setImageResource(R.drawable.drawer_quickinstructions);
			descriptionText.setText("");
		} else if (position == 3) {
			owner.fileBrowserIcon = row.findViewById(R.id.listitem_recovery_icon);
			owner.fileBrowserIcon.setImageResource(R.drawable.drawer_fb);
			descriptionText.setText("");
		} else if (position == 4) {
			owner.binIcon = row.findViewById(R.id.listitem_recovery_icon);
			owner.binIcon.setImageResource(R.drawable.drawer_bin_photo);
			descriptionText.setText("");
		}
		return row;
	}
}
