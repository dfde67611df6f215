/*
 * Registers itself with the controller, then puts the menu in the content area on first creation
 * only.
 */
package photo.recovery;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts the menu and every screen that the controller swaps in.
 */
public final class Activity_Main extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppController.getInstance().register(this);
		// On re-creation the fragment manager restores the shown screens itself, and adding here
		// again would stack a second menu.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, new RecoveryMenuFragment()).commit();
		}
	}
}
