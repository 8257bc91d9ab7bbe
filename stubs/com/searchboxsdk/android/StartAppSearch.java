package com.searchboxsdk.android;

import android.app.Activity;

/**
 * Stand-in for the StartApp search box SDK (no search service here): its members do nothing.
 */
public class StartAppSearch {
	public static void init(Activity activity) {
	}

	public static void showSearchBox(Activity activity) {
	}
}
