/*
 * Stand-in for the Google Mobile Ads AdRequest, which the package registries here do not serve.
 * It carries nothing: the stand-in never asks any ad server for an ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	/**
	 * This Builder accepts no settings, unlike the library's, which takes keywords and extras.
	 */
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
