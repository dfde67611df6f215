package photo.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adds an icon and a description to each option row, and stores each row's icon view in the owner.
 */
final class VideoOptionsAdapter extends ArrayAdapter
{
	final VideoRecoveryFragment owner;

	VideoOptionsAdapter(VideoRecoveryFragment instance, Context context, String[] as) {
		super(context, R.layout.listitem_recovery, R.id.listitem_recovery_title, as);
		owner = instance;
	}

	/**
	 * Rows may be recycled views, so each call sets the icon again and replaces the owner's icon
	 * field for that position with the latest view. Positions beyond 4 keep only the base title.
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = super.getView(i, view, viewgroup);
		TextView textview = (TextView) view1.findViewById(R.id.listitem_recovery_description);
		if (i == 0) {
			owner.videoIcon = (ImageView) view1.findViewById(R.id.listitem_recovery_icon);
			owner.videoIcon.setImageResource(R.drawable.drawer_vr);
			textview.setText(Constants.getInstance().rootLabel);
		} else if (i == 1) {
			owner.placeholderIcon = (ImageView) view1.findViewById(R.id.listitem_recovery_icon);
			owner.placeholderIcon.setImageResource(R.drawable.misc_listplaceholder);
			textview.setText("");
		} else if (i == 2) {
			owner.quickIcon = (ImageView) view1.findViewById(R.id.listitem_recovery_icon);
			owner.quickIcon.setImageResource(R.drawable.drawer_quickinstructions);
			textview.setText("");
		} else if (i == 3) {
			owner.facebookIcon = (ImageView) view1.findViewById(R.id.listitem_recovery_icon);
			owner.facebookIcon.setImageResource(R.drawable.drawer_fb);
			textview.setText("");
		} else if (i == 4) {
			owner.binIcon = (ImageView) view1.findViewById(R.id.listitem_recovery_icon);
			owner.binIcon.setImageResource(R.drawable.drawer_bin_photo);
			textview.setText("");
		}
		return view1;
	}
}
