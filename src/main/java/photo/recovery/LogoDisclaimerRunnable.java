/*
 * Runnable that, when run, makes the disclaimer activity show its dialog with the disclaimer
 * title, message and button text taken from StringResources.
 */
package photo.recovery;

final class LogoDisclaimerRunnable implements Runnable {

	final Activity_LogoDisclaimer disclaimerActivity;
	
	public LogoDisclaimerRunnable(Activity_LogoDisclaimer disclaimerActivity) {
		this.disclaimerActivity = disclaimerActivity;
	}

	@Override
	public void run() {
		disclaimerActivity.showDialog(StringResources.getInstance().disclaimerTitle, StringResources.getInstance().disclaimerMessage, StringResources.getInstance().disclaimerButton);
	}

}
