package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK's StartAppAd (no ad network here): its members do nothing.
 */
public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
