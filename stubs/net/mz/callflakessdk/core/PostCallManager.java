package net.mz.callflakessdk.core;

import android.content.Context;

/**
 * Stand-in for the post-call SDK's PostCallManager (no ad service here): its members do nothing.
 */
public class PostCallManager {
	public PostCallManager(Context context) {
	}

	public void init() {
	}
}
