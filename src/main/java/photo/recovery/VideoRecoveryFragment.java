/*
 * Shows the video recovery options as a list whose clicks lead through chains of alert dialogs.
 * Each dialog button carries a listener holding the dialog title, and a click calls handleOption
 * with that title, with Constants' suffix appended for some buttons, so the action string alone
 * picks the next step. Starting recovery opens a 0 to 100 progress dialog driven by
 * VideoProgressThread and VideoCountTask, which share the progress field and update the dialog
 * through the handler. An interstitial ad is loaded once the activity exists and reloaded after
 * each close; onDetach stops the progress thread and clears the child fragment manager by
 * reflection.
 */
package photo.recovery;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

public final class VideoRecoveryFragment extends ListFragment {

	/**
	 * Filled in by VideoOptionsAdapter as rows 0 to 4 are drawn; each stays null until its row
	 * first appears.
	 */
	public ImageView quickIcon;
	public ImageView videoIcon;
	public ImageView placeholderIcon;
	public ImageView fileBrowserIcon;
	public ImageView binIcon;
	/**
	 * Bound in onCreateView; SdCheckListener mirrors its state into AppController.sdCardSelected.
	 */
	public CheckBox sdCheckBox;
	/**
	 * Percent done, written by VideoProgressThread and VideoCountTask, shown by
	 * VideoProgressPoster, and reset to 0 by the thread after reaching 100.
	 */
	int progress = 0;
	/**
	 * Bound to the looper of the thread that creates the fragment; the progress thread posts
	 * dialog updates through it.
	 */
	Handler handler = new Handler();
	/**
	 * The running recovery's progress thread, interrupted when the fragment detaches.
	 */
	VideoProgressThread progressThread;
	/**
	 * Created anew for each recovery run in handleOption and dismissed by VideoProgressThread when
	 * progress completes.
	 */
	ProgressDialog progressDialog;
	ArrayAdapter adapter;
	private View rootView;
	private String[] options;
	/**
	 * Created in onActivityCreated; InterstitialAdListener reloads it after each close.
	 */
	InterstitialAd interstitialAd;
	private String adId;
	/**
	 * Handle to Fragment's mChildFragmentManager, or null when the lookup failed; onDetach skips
	 * the reset when null.
	 */
	private static final Field childFragmentManagerField;

	static {
		// Looked up once per class load; a missing field is only logged and leaves the handle
		// null.
		Field field = null;
		try {
			field = Fragment.class.getDeclaredField("mChildFragmentManager");
			// Needed so set() can write a field of Fragment that is not reachable from this class
			// otherwise.
			field.setAccessible(true);
		} catch (NoSuchFieldException e) {
			AppController.getInstance().log("VideoRecovery", "Error getting mChildFragmentManager field");

		}
		childFragmentManagerField = field;
	}

	/**
	 * Shows a one-button alert on the AppController activity whose button calls handleOption with
	 * the dialog title, so showDialog(recoverLabel, ...) leads to handleOption(recoverLabel).
	 * Nothing appears when there is no activity, and exceptions are printed and dropped.
	 */
	private void showDialog(String confirmationTitle, String confirmationMessage, String positiveButtonLabel, View anchor) {
		try {
			if (AppController.getInstance().activity != null) {
				final AlertDialog confirmationDialog = new AlertDialog.Builder(AppController.getInstance().activity).create();
				confirmationDialog.setTitle(confirmationTitle);
				confirmationDialog.setMessage(confirmationMessage);
				confirmationDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonLabel, new VideoRetryListener(this, confirmationTitle, anchor));
				// Not cancelable, so the dialog closes only through its button, which always runs
				// the next step.
				confirmationDialog.setCancelable(false);
				confirmationDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Like showDialog with a second, neutral button: positive calls handleOption(title) and
	 * neutral calls handleOption(title + suffix), so with title videoTitle the neutral button
	 * starts a recovery run.
	 */
	private void showTwoButtonDialog(String confTitle, String confMessage, String positiveBtnLabel, String tertiaryLabel, View anchor) {
		try {
			if (AppController.getInstance().activity != null) {
				final AlertDialog dialogue = new AlertDialog.Builder(AppController.getInstance().activity).create();
				dialogue.setTitle(confTitle);
				dialogue.setMessage(confMessage);
				dialogue.setButton(DialogInterface.BUTTON_POSITIVE, positiveBtnLabel, new VideoConfirmListener(this, confTitle, anchor));
				dialogue.setButton(DialogInterface.BUTTON_NEUTRAL, tertiaryLabel, new VideoSuffixConfirmListener(this, confTitle, anchor));
				dialogue.setCancelable(false);
				dialogue.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Compares the action with Constants values in order; the first equal one wins and an
	 * unmatched action does nothing. Suffixed keys come from neutral or negative buttons, so one
	 * dialog title yields a different step per button.
	 */
	public final void handleOption(String action, View anchor) {

		// Neutral button of the recovery confirmation: show the recover prompt and start a
		// progress run.
		if (action.equals(Constants.getInstance().videoTitle + Constants.getInstance().suffix)) {
			// The prompt's button later calls handleOption(recoverLabel), which shows the ad and
			// then the gallery prompt.
			showDialog(Constants.getInstance().recoverLabel, Constants.getInstance().recoverMessage, Constants.getInstance().recoverLabel, anchor);

			// A max of 100 matches the value at which the progress thread stops.
			progressDialog = new ProgressDialog(anchor.getContext());
			// Not cancelable, so it stays until VideoProgressThread dismisses it 2 seconds after
			// progress reaches 100.
			progressDialog.setCancelable(false);
			progressDialog.setMessage(Constants.getInstance().progressMessage);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setProgress(0);
			progressDialog.setMax(100);
			progressDialog.show();
			// Replaces any earlier thread reference, so onDetach interrupts only the latest run.
			progressThread = new VideoProgressThread(this);
			progressThread.start();
			new VideoCountTask(this).execute();
		} else if (action.equals(Constants.getInstance().deleteTitle)) {
			// deleteTitle, from the row-0 dialog's neutral button: point selectedPath back at
			// rootPath and report it.
			AppController.getInstance().selectedPath = AppController.getInstance().rootPath;
			AppController.getInstance().showMessage(Constants.getInstance().pathSetMessage);
		} else if (action.equals(Constants.getInstance().deleteTitle + Constants.getInstance().suffix)) {
			// deleteTitle plus suffix, from that dialog's negative button: navigate to
			// currentPath, then ask for recovery confirmation.
			AppController.getInstance().navigateTo(AppController.getInstance().currentPath, null);
			showTwoButtonDialog(Constants.getInstance().videoTitle, Constants.getInstance().confirmMessage, Constants.getInstance().positiveLabel, Constants.getInstance().neutralLabel, anchor);
		} else if (action.equals(Constants.getInstance().galleryConfirmTitle)) {
			// galleryConfirmTitle, from the row-3 confirmation: repeat the recovery confirmation.
			showTwoButtonDialog(Constants.getInstance().videoTitle, Constants.getInstance().confirmMessage, Constants.getInstance().positiveLabel, Constants.getInstance().neutralLabel, anchor);
		} else if (action.equals(Constants.getInstance().backTitle)) {
			// backTitle, from the row-4 dialog's positive button.
			AppController.getInstance().navigateTo(AppController.getInstance().currentPath, null);
		} else if (action.equals(Constants.getInstance().recoverLabel)) {
			// recoverLabel, from the recover prompt: the ad is requested before the gallery prompt
			// appears.
			AppController.getInstance().showAd(interstitialAd);
			showDialog(Constants.getInstance().galleryTitle, Constants.getInstance().galleryPromptMessage, Constants.getInstance().galleryPromptLabel, anchor);
		} else if (action.equals(Constants.getInstance().galleryTitle)) {
			// galleryTitle, from the gallery prompt: open Activity_VideoGallery.
			Intent intent = new Intent(AppController.getInstance().activity, Activity_VideoGallery.class);
			startActivity(intent);
		}
	}

	/**
	 * Creates and loads the interstitial once the activity exists, since the ad needs its context;
	 * the unit id comes from string resources.
	 */
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		interstitialAd = new InterstitialAd(getActivity());
		adId = (String) AppController.getInstance().appContext.getText(R.string.vr_vr_interstitialadid);
		interstitialAd.setAdUnitId(adId);
		AppController.getInstance().loadAd(interstitialAd);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

	/**
	 * Inflates fragment_vr, fills the list from the vr_options array through VideoOptionsAdapter,
	 * and resets the SD card choice to unchecked each time the view is created.
	 */
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_vr, container, false);
		options = getResources().getStringArray(R.array.vr_options);
		adapter = new VideoOptionsAdapter(this, rootView.getContext(), options);
		setListAdapter(adapter);
		adapter.notifyDataSetChanged();
		getActivity().setTitle(Constants.getInstance().videoTitle);
		// If the checkbox lookup or cast fails, the error is logged, the list still shows, and
		// sdCardSelected keeps its earlier value.
		try {
			sdCheckBox = (CheckBox) rootView.findViewById(R.id.vr_sdcheck);
			sdCheckBox.setChecked(false);
			// Keeps the flag in step with the unchecked box so a true from earlier does not carry
			// over.
			AppController.getInstance().sdCardSelected = false;
			sdCheckBox.setOnClickListener(new SdCheckListener(this));
		} catch (Exception e) {
			AppController.getInstance().log("VideoRecovery", Constants.getInstance().sdCheckError);
			e.printStackTrace();
		}
		return rootView;
	}

	/**
	 * Interrupting the progress thread makes it log and return from its sleep without dismissing
	 * the dialog.
	 */
	public final void onDetach() {
		super.onDetach();
		if (progressThread != null)
			progressThread.interrupt();
		if (childFragmentManagerField != null) {
			try {
				// A failure here is only logged; detaching goes on.
				childFragmentManagerField.set(this, null);
			} catch (Exception e) {
				AppController.getInstance().log("VideoRecovery", "Error setting mChildFragmentManager field");
			}
		}
	}

	public final void onListItemClick(ListView l, View v, int pos, long id)

	{
		// Row 0: with something recoverable at currentPath, ask for recovery confirmation
		// directly; otherwise show a three-button dialog.
		if (pos == 0) {
			if (AppController.getInstance().hasRecoverable(AppController.getInstance().currentPath)) {
				showTwoButtonDialog(Constants.getInstance().videoTitle, Constants.getInstance().confirmMessage, Constants.getInstance().positiveLabel,
						Constants.getInstance().neutralLabel, v);
			} else {
				String dialogTitle = Constants.getInstance().deleteTitle;
				String dialogMessage = Constants.getInstance().deleteMessage;
				String posLabel = Constants.getInstance().positiveLabel;
				String negLabel = Constants.getInstance().deleteNeutralLabel;
				String cancelLabel = Constants.getInstance().cancelLabel;

				try {
					if (AppController.getInstance().activity != null) {
						AlertDialog alert = new AlertDialog.Builder(AppController.getInstance().activity).create();
						alert.setTitle(dialogTitle);
						alert.setMessage(dialogMessage);
						// Positive only closes the dialog, neutral sends deleteTitle, negative
						// sends deleteTitle plus suffix.
						alert.setButton(DialogInterface.BUTTON_POSITIVE, posLabel, new VideoNoOpListener(this));
						alert.setButton(DialogInterface.BUTTON_NEUTRAL, negLabel, new VideoActionListener(this, dialogTitle, v));
						alert.setButton(DialogInterface.BUTTON_NEGATIVE, cancelLabel, new VideoSuffixListener(this, dialogTitle, v));
						alert.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (pos == 1) {
			// placeholder row, no action
		} else if (pos == 2) {
			AppController.getInstance().showHelp();
		} else if (pos == 3) {
			// Row 3: the gallery opens in every case; when something is recoverable a confirmation
			// is shown too, whose button repeats the recovery confirmation.
			if (AppController.getInstance().hasRecoverable(AppController.getInstance().currentPath)) {
				showDialog(Constants.getInstance().galleryConfirmTitle, Constants.getInstance().galleryConfirmMessage, Constants.getInstance().galleryConfirmLabel, v);
			}
			Intent intentGallery = new Intent(AppController.getInstance().activity, Activity_VideoGallery.class);
			startActivity(intentGallery);
		} else if (pos == 4) {
			// Row 4: the positive button, labelled backLabel, navigates to currentPath through
			// handleOption(backTitle); the neutral one sends backTitle plus suffix.
			showTwoButtonDialog(Constants.getInstance().backTitle, Constants.getInstance().backMessage, Constants.getInstance().backLabel, Constants.getInstance().positiveLabel,
					v);
		}

	}

}
