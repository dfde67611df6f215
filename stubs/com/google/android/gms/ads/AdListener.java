/*
 * Stand-in for the Google Mobile Ads AdListener, which the package registries here do not serve.
 * InterstitialAd calls onAdClosed() once its ad has been closed.
 */
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the library's AdListener also declares callbacks such as
 * onAdLoaded.
 */
public abstract class AdListener {

	/** Called when the interstitial has been closed. */
	public void onAdClosed() {
	}
}
