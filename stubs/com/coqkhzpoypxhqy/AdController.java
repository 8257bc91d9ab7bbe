package com.coqkhzpoypxhqy;

import android.app.Activity;

/**
 * Stand-in for the LeadBolt SDK's AdController (no ad network here): its members do nothing.
 */
public class AdController {
	public AdController(Activity activity, String sectionId) {
	}

	public void loadAd() {
	}

	public void destroyAd() {
	}
}
