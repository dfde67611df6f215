/*
 * Holds a context and a Handler bound to the looper of the constructing thread.
 */
package photo.recovery;

import android.content.Context;
import android.os.Handler;

public final class ToastHelper {

	Context context;
	Handler handler;

	public ToastHelper(Context c) {
		context = c;
		handler = new Handler();
	}
}
