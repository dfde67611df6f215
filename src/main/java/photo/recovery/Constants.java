/*
 * Lazy singleton of fixed English strings; its fields are read directly, with no lookup or
 * translation.
 */
package photo.recovery;

/**
 * Plain strings of the video recovery screen, the file tasks and the controller. The titles that
 * VideoRecoveryFragment.handleOption compares all differ, and suffix equals
 * StringResources.alternateSuffix.
 */
public final class Constants {

	private static Constants instance;

	/**
	 * Set by a field initializer, so the first Constants.getInstance() also creates
	 * StringResources.
	 */
	public final String suffix = StringResources.getInstance().alternateSuffix;

	/**
	 * Same text as StringResources.videoRecoveryTitle, which showScreen uses to choose the video
	 * screen.
	 */
	public final String videoTitle = "Video recovery";
	public final String confirmMessage = "Recover the videos found on this device?";
	public final String positiveLabel = "Close";
	public final String neutralLabel = "Recover videos";
	public final String recoverLabel = "Videos recovered";
	public final String recoverMessage = "The recovered videos are ready.";
	public final String progressMessage = "Recovering videos...";
	public final String galleryTitle = "Video gallery";
	public final String galleryPromptMessage = "Open the gallery to watch the recovered videos.";
	public final String galleryPromptLabel = "Open gallery";
	public final String galleryConfirmTitle = "Recoverable videos found";
	public final String galleryConfirmMessage = "Videos can still be recovered from this folder.";
	public final String galleryConfirmLabel = "Recover them";
	public final String deleteTitle = "No recoverable videos";
	/**
	 * deleteNeutralLabel and cancelLabel name the two ways on that this message offers.
	 */
	public final String deleteMessage = "No video was found here. Select the root folder, or browse the video folder.";
	public final String deleteNeutralLabel = "Select root folder";
	public final String cancelLabel = "Browse folder";
	public final String pathSetMessage = "The root folder is selected.";
	public final String backTitle = "Back to the files";
	public final String backMessage = "Show the files of the video folder?";
	public final String backLabel = "Show files";
	public final String rootLabel = "Scans the whole device";
	/**
	 * Title and text of the dialog that showQuickInstructions and showHelp open; the tests find
	 * that dialog by this title.
	 */
	public final String infoTitle = "Quick instructions";
	public final String infoMessage = "Pick a row to scan, view the recovered files or empty the bin. Tap a file to delete it.";
	public final String deleteProgressTitle = "Deleting";
	public final String deleteProgressMessage = "Deleting the files...";
	/**
	 * The error texts come in three kinds (count, interrupted, could not finish), once for photos
	 * and once for videos, matching the generic ones in StringResources.
	 */
	public final String sdCheckError = "The SD card checkbox is missing";
	public final String photoCountError = "Could not count the photos";
	public final String photoProgressError = "The photo scan was interrupted";
	public final String photoProgressDismissError = "The photo scan could not finish";
	public final String videoCountError = "Could not count the videos";
	public final String videoProgressError = "The video scan was interrupted";
	public final String videoProgressDismissError = "The video scan could not finish";

	private Constants() {
	}

	public static synchronized Constants getInstance() {
		if (instance == null) {
			instance = new Constants();
		}
		return instance;
	}
}
