/*
 * Ad listener that reloads the fragment's interstitial each time it closes, so a new ad is ready
 * for the next show.
 */
package photo.recovery;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
	final VideoRecoveryFragment owner;

	InterstitialAdListener(VideoRecoveryFragment instance) {
		owner = instance;
	}

	@Override
	public final void onAdClosed() {
		AppController.getInstance().loadAd(owner.interstitialAd);
	}
}
