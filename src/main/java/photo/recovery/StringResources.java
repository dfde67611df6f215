/*
 * Lazy singleton of fixed English strings, read straight from its fields by the activities,
 * fragments and controller, with no translation. Besides text on screen, several strings steer
 * control: titles are compared to pick screens, and the tests find dialogs by their title.
 */
package photo.recovery;

/**
 * Plain strings of the start, the menu and the recovery screens. The titles that
 * RecoveryActivity.handleOptionClick compares all differ.
 */
public final class StringResources {

	private static StringResources instance;

	public final String alternateSuffix = "#2";

	/**
	 * The test driver finds the launcher's dialog by this title and presses its positive button.
	 */
	public final String disclaimerTitle = "Disclaimer";
	public final String disclaimerMessage = "Recovery cannot be promised: files that were overwritten are lost for good.";
	public final String disclaimerButton = "Continue";
	public final String recoveryMenuTitle = "Recovery menu";
	public final String fileHiderTitle = "File Hider";
	public final String fileHiderMessage = "Hide private files from the gallery.";
	public final String memorySaverTitle = "Memory Saver";
	public final String memorySaverMessage = "Free memory by removing files you no longer need.";
	public final String okLabel = "OK";
	public final String cancelLabel = "Cancel";
	public final String closeLabel = "Close";
	public final String startScanLabel = "Start scan";
	public final String viewRecoveredLabel = "View recovered";
	public final String rescanLabel = "Rescan";
	public final String binButtonLabel = "Empty bin";
	/**
	 * showScreen compares sections to this exact text, and a match shows the file list of
	 * currentPath, so no mode title may share it.
	 */
	public final String recoveredSection = "Recovered files";
	public final String premiumId = "photo.recovery.premium";
	public final String premiumTitle = "Premium";
	public final String premiumMessage = "The second scan comes with the premium version. Open its store page?";
	/**
	 * Scan 1 and Scan 2 are dialog titles; their progress messages show in the progress dialog
	 * while each scan runs, as the second scan test checks.
	 */
	public final String firstScanTitle = "Scan 1";
	public final String firstScanMessage = "Start the first scan for deleted files?";
	public final String firstScanProgressMessage = "Scan 1 is running...";
	public final String secondScanTitle = "Scan 2";
	public final String secondScanMessage = "Start the deeper second scan?";
	public final String secondScanProgressMessage = "Scan 2 is running...";
	public final String scanStartedTitle = "Scan started";
	public final String scanStartedMessage = "The scan runs in the background.";
	public final String scanFinishedTitle = "Scan finished";
	public final String binTitle = "Empty the bin";
	public final String deleteFileTitle = "Delete file";
	/**
	 * Ends in a space because StorageFragment appends the file name right after it.
	 */
	public final String deleteFileMessage = "Delete this file for good? ";
	/**
	 * The three error texts here are the generic counterparts of the per-kind ones in Constants.
	 */
	public final String sdCheckErrorMessage = "The SD card checkbox is missing";
	public final String progressCountErrorMessage = "Could not count the recovered files";
	public final String progressSleepErrorMessage = "The scan was interrupted";
	public final String progressDismissErrorMessage = "The scan could not finish";

	/**
	 * Each mode has the same block of eight strings: the screen title, the dialog shown when
	 * results exist, the one shown when the recovered list is empty, the scan-finished text and
	 * button, and the bin prompt.
	 */
	public final String photoRecoveryTitle = "Photo recovery";
	public final String photoExistingTitle = "Recovered photos";
	public final String photoExistingMessage = "Photos were recovered already.";
	/**
	 * Shown after the recovered row opens an empty list; its positive button leads to the Scan 1
	 * dialog.
	 */
	public final String photoViewTitle = "No photos yet";
	public final String photoViewMessage = "No photo was recovered yet: run a scan first.";
	public final String photoFinishedMessage = "The photo scan is done.";
	public final String photoFinishedButton = "Show photos";
	/**
	 * Message of the Empty the bin dialog for this mode, as audioBinMessage is for audio.
	 */
	public final String photoBinMessage = "Delete all recovered photos?";

	public final String documentRecoveryTitle = "Document recovery";
	/**
	 * Example from the tests: with files in the document folder, the first row opens the dialog
	 * titled with this text instead of Scan 1.
	 */
	public final String documentExistingTitle = "Recovered documents";
	public final String documentExistingMessage = "Documents were recovered already.";
	public final String documentViewTitle = "No documents yet";
	public final String documentViewMessage = "No document was recovered yet: run a scan first.";
	public final String documentFinishedMessage = "The document scan is done.";
	public final String documentFinishedButton = "Show documents";
	public final String documentBinMessage = "Delete all recovered documents?";

	public final String audioRecoveryTitle = "Audio recovery";
	public final String audioExistingTitle = "Recovered audio";
	public final String audioExistingMessage = "Audio files were recovered already.";
	public final String audioViewTitle = "No audio yet";
	public final String audioViewMessage = "No audio file was recovered yet: run a scan first.";
	public final String audioFinishedMessage = "The audio scan is done.";
	public final String audioFinishedButton = "Show audio";
	public final String audioBinMessage = "Delete all recovered audio files?";

	/**
	 * Same text as Constants.videoTitle; openVideoRecovery passes it to showScreen, which maps it
	 * to the video screen.
	 */
	public final String videoRecoveryTitle = "Video recovery";
	public final String videoExistingTitle = "Recovered videos";
	public final String videoExistingMessage = "Videos were recovered already.";
	public final String videoViewTitle = "No videos yet";
	public final String videoViewMessage = "No video was recovered yet: run a scan first.";
	public final String videoFinishedMessage = "The video scan is done.";
	public final String videoFinishedButton = "Show videos";
	public final String videoBinMessage = "Delete all recovered videos?";

	private StringResources() {
	}

	public static synchronized StringResources getInstance() {
		if (instance == null) {
			instance = new StringResources();
		}
		return instance;
	}
}
