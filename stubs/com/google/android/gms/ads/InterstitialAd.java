/*
 * Stand-in for the Google Mobile Ads InterstitialAd, which the package registries here do not
 * serve. It never fetches or shows a real ad: a load marks it loaded, and showing a loaded ad
 * closes it at once and tells the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Marks the ad loaded at once and ignores the request, whereas the library loads over the
	 * network asynchronously.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows nothing: a loaded ad counts as shown and closed, and a listener hears it closed. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
