package com.itpsihuyn.fqhjxfzvd84000;

/**
 * Stand-in for the Airpush SDK's callback interface: the events that LoadActivity answers.
 */
public interface AdCallbackListener {
	enum AdType {
		smartwall
	}

	void onSDKIntegrationError(String errMsg);

	void onAdError(String errMsg);

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onAdCached(AdType adType);

	void onVideoAdFinished();

	void onVideoAdShowing();
}
