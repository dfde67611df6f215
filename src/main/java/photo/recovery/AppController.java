/*
 * Process-wide singleton that the main activity fills in through register and that every screen
 * then calls. It keeps the recovery folders, the open mode's flags and folder (currentPath), and
 * the folder the file list shows (selectedPath). Opening a mode sets the flags and currentPath
 * before showScreen picks the fragment. Every screen change replaces the content area and goes on
 * the back stack. Folder counts use File.list, so a missing folder counts as zero instead of
 * failing.
 */
package photo.recovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Shared state of the app: the main activity, the recovery folders, the mode flags, and the
 * navigation, dialogs, ads and file deletes that the screens ask for.
 */
public final class AppController {

	/**
	 * Created lazily under the class lock by getInstance and never cleared, so its state lives as
	 * long as the process.
	 */
	private static AppController instance;

	Activity activity;
	Context context;
	Context appContext;
	ToastHelper toastHelper;

	/**
	 * Null until register runs, and every path method below needs them set first.
	 */
	String rootPath, photoRecoveryPath, videoRecoveryPath, audioRecoveryPath, documentRecoveryPath;
	/** Recovery folder of the open mode. */
	String currentPath;
	/** Folder that the file list shows and that countPhotos and countVideos read. */
	String selectedPath;
	String currentScreen, lastScreen;

	boolean traMode, videoRecoveryMode, audioRecoveryMode, documentRecoveryMode, algorithm2Mode, sdCardMode;
	boolean sdCardChecked, sdCardSelected;

	private AppController() {
	}

	public static synchronized AppController getInstance() {
		if (instance == null) {
			instance = new AppController();
		}
		return instance;
	}

	/**
	 * Called by Activity_Main on creation: dialogs, toasts and screens go through it, and the
	 * recovery folders lie under the external storage directory.
	 */
	void register(Activity main) {
		// Replaced on every call, so after re-creation the dialogs and fragments go to the newest
		// main activity.
		activity = main;
		context = main;
		appContext = main.getApplicationContext();
		toastHelper = new ToastHelper(appContext);
		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		photoRecoveryPath = rootPath + "/PhotoRecovery";
		videoRecoveryPath = rootPath + "/VideoRecovery";
		audioRecoveryPath = rootPath + "/AudioRecovery";
		documentRecoveryPath = rootPath + "/DocumentRecovery";
		// Starts at the storage root, so countPhotos and countVideos read the whole root until a
		// file list is opened.
		selectedPath = rootPath;
	}

	void log(String tag, String message) {
		Log.d(tag, message);
	}

	private static int countFiles(String path, FilenameFilter filter) {
		// A null filter lists every entry, folders included; list returns null for a missing or
		// unreadable folder.
		String[] names = new File(path).list(filter);
		return names == null ? 0 : names.length;
	}

	/** A missing folder counts as empty. */
	static boolean isFolderEmpty(String path) {
		return countFiles(path, null) == 0;
	}

	boolean hasRecoverable(String path) {
		// Always looks for mp4 names, whatever folder is passed.
		return countFiles(path, new ExtensionFilter(this, "mp4")) > 0;
	}

	int countPhotos() {
		return countFiles(selectedPath, new ExtensionFilter(this, "jpg"));
	}

	int countVideos() {
		return countFiles(selectedPath, new ExtensionFilter(this, "mp4"));
	}

	int getRecoveryProgress() {
		// Counts every entry of the open mode's folder; currentPath is null until an open method
		// runs, and File throws on a null path.
		return countFiles(currentPath, null);
	}

	/**
	 * Sets all four flags at once, so opening one mode clears the others, and sets currentPath
	 * before showScreen, whose recovered section reads it.
	 */
	private void openMode(String path, String screen, boolean tra, boolean video, boolean audio, boolean document) {
		traMode = tra;
		videoRecoveryMode = video;
		audioRecoveryMode = audio;
		documentRecoveryMode = document;
		currentPath = path;
		showScreen(screen);
	}

	void openPhotoRecovery() {
		openMode(photoRecoveryPath, StringResources.getInstance().photoRecoveryTitle, false, false, false, false);
	}

	void openTra() {
		// Same folder and title as photo recovery; only traMode tells the two apart.
		openMode(photoRecoveryPath, StringResources.getInstance().photoRecoveryTitle, true, false, false, false);
	}

	void openVideoRecovery() {
		openMode(videoRecoveryPath, StringResources.getInstance().videoRecoveryTitle, false, true, false, false);
	}

	void openAudioRecovery() {
		openMode(audioRecoveryPath, StringResources.getInstance().audioRecoveryTitle, false, false, true, false);
	}

	void openDocumentRecovery() {
		openMode(documentRecoveryPath, StringResources.getInstance().documentRecoveryTitle, false, false, false, true);
	}

	void openPhotoBin() {
		// Bins only show the folder and leave the mode flags and currentPath as they were.
		navigateTo(photoRecoveryPath, null);
	}

	void openVideoBin() {
		navigateTo(videoRecoveryPath, null);
	}

	void openAudioBin() {
		navigateTo(audioRecoveryPath, null);
	}

	void openDocumentBin() {
		navigateTo(documentRecoveryPath, null);
	}

	/** Opens the store page of the given package. */
	void openPremium(String id) {
		// Throws ActivityNotFoundException if no installed app handles market links.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
	}

	/**
	 * Shows the section in the main activity: the recovered section is the file list of the
	 * current path, the video recovery title the video screen, any other the recovery screen.
	 */
	void showScreen(String section) {
		currentScreen = section;
		// Example: openVideoRecovery passes videoRecoveryTitle and gets the video screen, while
		// openDocumentRecovery's title matches neither check and gets the recovery screen.
		if (section.equals(StringResources.getInstance().recoveredSection)) {
			navigateTo(currentPath, null);
		} else if (section.equals(StringResources.getInstance().videoRecoveryTitle)) {
			replaceFragment(new VideoRecoveryFragment(), null);
		} else {
			replaceFragment(new RecoveryActivity(), null);
		}
	}

	/** Shows the file list of path. */
	void navigateTo(String path, Fragment fragment) {
		// Set before the replace, so the new StorageFragment, which reads it once its activity is
		// created, lists this folder.
		selectedPath = path;
		// This tag is what deleteFile looks up to find the list to refresh.
		replaceFragment(new StorageFragment(), "storage_fb");
	}

	/** On the back stack, so Back returns to the screen before. */
	private void replaceFragment(Fragment fragment, String tag) {
		// commit is asynchronous, so the new screen appears on a later main-looper pass; this is
		// why the tests run pending transactions before they look.
		activity.getFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(null).commit();
	}

	void emptyFolder(String path, Fragment fragment) {
		new FileDeleteTask(this, path, fragment).execute();
	}

	/** Deletes the path, then refreshes the file list. */
	void deleteFile(String path) {
		new FileDeleteTask(this, path, activity.getFragmentManager().findFragmentByTag("storage_fb")).execute();
	}

	static void loadInterstitial(InterstitialAd ad) {
		ad.loadAd(new AdRequest.Builder().build());
	}

	void loadAd(InterstitialAd ad) {
		loadInterstitial(ad);
	}

	void showInterstitial(InterstitialAd ad) {
		// An ad that has not finished loading is skipped silently, not queued.
		if (ad.isLoaded()) {
			ad.show();
		}
	}

	void showAd(InterstitialAd ad) {
		showInterstitial(ad);
	}

	/** Toasts the text on the main thread, whichever thread calls. */
	void showMessage(String text) {
		new PostRunnableThread(toastHelper, new ToastRunnable(toastHelper, text)).start();
	}

	void showQuickInstructions() {
		showInfoDialog(activity, Constants.getInstance().infoTitle, Constants.getInstance().infoMessage);
	}

	void showHelp() {
		showQuickInstructions();
	}

	void showInfoDialog(Context dialogContext, String title, String message) {
		AlertDialog dialog = new AlertDialog.Builder(dialogContext).create();
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, StringResources.getInstance().okLabel, new NoOpListener(this));
		dialog.show();
	}

	/** The positive button deletes path; the negative one only closes the dialog. */
	void showActionDialog(String title, String message, String positiveLabel, String path, String negativeLabel) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setTitle(title);
		dialog.setMessage(message);
		// Example: StorageFragment passes okLabel as positive and cancelLabel as negative, so OK
		// deletes the tapped file.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, new DeletePathListener(this, path));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel, new NoOpListener(this));
		dialog.show();
	}
}
