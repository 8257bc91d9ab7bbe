package com.itpsihuyn.fqhjxfzvd84000;

import android.app.Activity;

/**
 * Stand-in for the Airpush SDK's client. There is no ad network behind it, so every call that
 * would load or show an ad tells its listener that no ad is available.
 */
public class AirPlay {
	private final AdCallbackListener listener;

	public AirPlay(Activity activity, AdCallbackListener listener, boolean caching) {
		this.listener = listener;
	}

	public void startSmartWallAd() {
		noAd();
	}

	public void showRichMediaInterstitialAd() {
		noAd();
	}

	public void showCachedAd(Activity activity, AdCallbackListener.AdType adType) {
		noAd();
	}

	private void noAd() {
		listener.onAdError("no ad available");
	}
}
