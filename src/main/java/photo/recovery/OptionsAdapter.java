/*
 * List adapter for the recovery options: ArrayAdapter fills each row's title from the options
 * array, and getView then adds an icon and a description chosen by the row's position. While rows
 * at positions 0 to 7 are built, their icon views are stored in fields of the owning
 * RecoveryActivity.
 */
package photo.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class OptionsAdapter extends ArrayAdapter {

  final RecoveryActivity listFragment;
	
  public OptionsAdapter(RecoveryActivity listFragment, Context context, String[] options) {
	// Rows inflate listitem_recovery, and each option string goes into listitem_recovery_title.
	super(context, R.layout.listitem_recovery, R.id.listitem_recovery_title, options);
        this.listFragment = listFragment; 
  } 
	
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = super.getView(position, convertView, parent);
    TextView descriptionText = (TextView)row.findViewById(R.id.listitem_recovery_description);
    // Each branch from 0 to 7 sets both the icon and the description, which matters because a
    // recycled convertView still carries the content of its previous row.
    if(position == 0) {
      listFragment.firstItemIcon = (ImageView)row.findViewById(R.id.listitem_recovery_icon);
      listFragment.firstItemIcon.setImageResource(listFragment.iconResource);
      descriptionText.setText(StringResources.getInstance().firstScanTitle);
    } else if(position == 1) {
      listFragment.secondItemIcon = (ImageView)row.findViewById(R.id.listitem_recovery_icon);
      listFragment.secondItemIcon.setImageResource(listFragment.iconResource);
      // The second row names the second scan only in algorithm2 or SD-card mode, the same test
      // onListItemClick uses before starting that scan; otherwise the row shows the premium title.
      if(AppController.getInstance().algorithm2Mode || AppController.getInstance().sdCardMode) {
        descriptionText.setText(StringResources.getInstance().secondScanTitle);
      } else {
        descriptionText.setText(StringResources.getInstance().premiumTitle);
      }
    } else if(position == 2){
      listFragment.placeholderIcon = (ImageView)row.findViewById(R.id.listitem_recovery_icon);
      listFragment.placeholderIcon.setImageResource(R.drawable.misc_listplaceholder);
      descriptionText.setText("");
    } else if(position == 3){
      listFragment.quickInstructionsIcon = (ImageView)row.findViewById(R.id.listitem_recovery_icon);
      listFragment.quickInstructionsIcon.setImageResource(R.drawable.drawer_quickinstructions);
      descriptionText.setText("");
    } else if(position == 4) {
      listFragment.fileBrowserIcon = (ImageView)row.findViewById(R.id.listitem_recovery_icon);
      listFragment.fileBrowserIcon.setImageResource(R.drawable.drawer_fb);
      descriptionText.setText("");
    } else if(position == 5){
      listFragment.binPhotoIcon = (ImageView)row.findViewById(R.id.listitem_recovery_icon);
      listFragment.binPhotoIcon.setImageResource(R.drawable.drawer_bin_photo);
      descriptionText.setText("");
  	} else if(position == 6){
      // Positions 2 and 6 both write placeholderIcon, so the field holds whichever of those two
      // rows was built last.
      listFragment.placeholderIcon = (ImageView)row.findViewById(R.id.listitem_recovery_icon);
      listFragment.placeholderIcon.setImageResource(R.drawable.misc_listplaceholder);
      descriptionText.setText("");
  	} else if(position == 7){
  	  ((ImageView)row.findViewById(R.id.listitem_recovery_icon)).setImageDrawable(null);
  	  descriptionText.setText(StringResources.getInstance().premiumTitle);
  	} 
	return row;
  }
}
