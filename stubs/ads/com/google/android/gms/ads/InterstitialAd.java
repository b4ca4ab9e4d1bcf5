package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad, with no network and no ad server: loadAd makes
 * an ad ready at once, show counts it in shownCount and closes it at once through the listener.
 */
public class InterstitialAd {
	public int shownCount;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		shownCount++;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
