package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (no analytics server here). Online parameters are read
 * from the app's SharedPreferences file "mobclick_online_config"; session calls do nothing.
 */
public class MobclickAgent {
	private static final String ONLINE_CONFIG = "mobclick_online_config";

	/** No server to fetch from: the parameters already stored are kept. */
	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		// Unlike Umeng, no server fills this file.
		return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
