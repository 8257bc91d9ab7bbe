/*
 * Runs the launcher screen of the live wallpaper. onCreate starts the analytics, search box,
 * post-call and ad components, places an optional banner, and wires five buttons to one shared
 * click listener. The buttons open the system live-wallpaper screen for the service named in
 * Constant, a rate-us dialog, a store search for a publisher name read from online config, an
 * interstitial ad, or a share chooser. Pause and resume are forwarded to MobclickAgent and
 * StartAppAd. The back key is intercepted: the very first press shows the vote dialog, and later
 * presses show an exit dialog.
 */
package com.jalnotix.live.wallpaper.snake;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.coqkhzpoypxhqy.AdController;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.itpsihuyn.fqhjxfzvd84000.AdCallbackListener;
import com.itpsihuyn.fqhjxfzvd84000.AirPlay;
import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

import net.mz.callflakessdk.core.PostCallManager;

public class LoadActivity extends Activity implements AdCallbackListener {
	private Button settingBtn;
	private Button marketBtn;
	private Button moreAppBtn;
	private Button voteBtn;
	private Button shareBtn;
	/**
	 * Request code passed with both live-wallpaper intents in openWallPaper.
	 */
	private int REQUEST_SET_LIVE_WALLPAPER = 0;
	
	/**
	 * Shared by all five buttons; it dispatches on the view id, so a button whose id has no case
	 * here does nothing.
	 */
	private View.OnClickListener click = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.settingwallpaper:
				openWallPaper(Constant.PACKAGE_NAME,Constant.SERVICE_NAME);
				break;
			case R.id.vote:
				showVoteDialog();
				break;
			case R.id.market:
				String pub = MobclickAgent.getConfigParams(LoadActivity.this, "pub");
				if(!TextUtils.isEmpty(pub)){
					Uri uri = Uri.parse("market://search?q=pub:" + pub);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					// Pinning the Play Store class opens the search there rather than in a
					// chooser. If the store lacks that class, the tap does nothing.
					it.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
					try {
						startActivity(it);
					} catch (ActivityNotFoundException e) {
					}
				}
				break;
			case R.id.moreapps:
				// airplay is set in airpushAds during onCreate; the check only skips the ad when
				// it is still null.
				if(airplay!=null)
				airplay.showRichMediaInterstitialAd();
				break;
			case R.id.share:
				share();
				break;
			}
		}
		
	};
	
	/**
	 * Built with the activity when the activity object is constructed, before onCreate; its
	 * lifecycle hooks are called from onPause, onResume and onBackPressed.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private AdView admobview;

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		startAppAd.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		startAppAd.onResume();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// myController is assigned in LBAds, which onCreate calls.
		myController.destroyAd();
		if (admobview != null) {
			admobview.destroy();
		}
	}
	AirPlay airplay;
	private void airpushAds() {
		// Created only once, so a repeated call reuses the same instance and just asks it for the
		// smart-wall ad again.
		if(airplay==null)
		airplay = new AirPlay(this, this, true);
		airplay.startSmartWallAd();
	}
	private AdController myController;
	private void LBAds() {
		myController = new AdController(this, "YOUR_AD_SECTION_ID");
		myController.loadAd();
	}
	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		airplay.showCachedAd(this, AdCallbackListener.AdType.smartwall);//airpush
		super.onBackPressed();
	}
	private Button startBtn;
	private Button gralleryBtn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Refreshes the online parameters that are later read as "pub" and "admob_id".
		MobclickAgent.updateOnlineConfig(this);
		StartAppSearch.init(this);
		StartAppSearch.showSearchBox(this);
		new PostCallManager(this).init();
		setContentView(R.layout.load);
		airpushAds();
		LBAds();
		// The banner is only built when the parsed API level is at least ECLAIR_MR1 (7); below
		// that admobview stays null, which onDestroy checks.
		if (Integer.parseInt(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			createAdmob();
		}
		shareBtn = findViewById(R.id.share);
		settingBtn = findViewById(R.id.settingwallpaper);
		moreAppBtn = findViewById(R.id.moreapps);
		voteBtn = findViewById(R.id.vote);
		marketBtn = findViewById(R.id.market);
        settingBtn.setOnClickListener(click);
        moreAppBtn.setOnClickListener(click);
        voteBtn.setOnClickListener(click);
        marketBtn.setOnClickListener(click);
        shareBtn.setOnClickListener(click);
	}

	private void createAdmob() {
		
		RelativeLayout adlay = findViewById(R.id.adlay);
		// The ad unit id comes from online config, so the banner can be retargeted without a new
		// build.
		String admobid = MobclickAgent.getConfigParams(LoadActivity.this, "admob_id");
		admobview = new AdView(this, AdSize.BANNER, admobid);
		RelativeLayout.LayoutParams rl=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Clearing the container first leaves the new banner as its only, centred child.
		adlay.removeAllViews();
		adlay.addView(admobview, rl);
		AdRequest re = new AdRequest();
		admobview.loadAd(re);
	}

	private void showVoteDialog() {
		new AlertDialog.Builder(this)
		.setTitle("Tip")
		.setMessage("If you like this app,please vote 5 stars!")
		.setPositiveButton("Cancle", null)
		.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Uri uri = Uri.parse("market://details?id="
								+ getPackageName());
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						it.setClassName("com.android.vending",
								"com.android.vending.AssetBrowserActivity");
						try {
							startActivity(it);
						} catch (ActivityNotFoundException e) {
						}

					}
				}).show();
	}

	// share app
	private void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share));
		startActivity(Intent.createChooser(intent, getString(R.string.sharetxt)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	private void openWallPaper(String pkgNameString, String serviceName) {

		// First asks for the preview screen of this exact wallpaper component; if no activity
		// handles that intent, it falls back to the generic live-wallpaper chooser, and if that is
		// also missing the call does nothing.
		try {
			ComponentName component = new ComponentName(pkgNameString,
					serviceName);
			Intent intent = new Intent(
					WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(
					WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					component);
			startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
		} catch (ActivityNotFoundException e) {
			try {
				Intent intent = new Intent(
						WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
			} catch (ActivityNotFoundException e1) {
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stays true for the back key, so that press is consumed here and not passed to the
		// superclass; every other key goes to super.
		boolean handled = true;
		DialogInterface.OnClickListener onclick = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					String pub = MobclickAgent.getConfigParams(LoadActivity.this, "pub");
					if(!TextUtils.isEmpty(pub)){
						Uri uri = Uri.parse("market://search?q=pub:" + pub);
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						it.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
						try {
							startActivity(it);
						} catch (ActivityNotFoundException e) {
						}
					}
					break;
				// Confirm finishes the activity; the Cancel button has no case in this switch, so
				// it only dismisses the dialog.
				case DialogInterface.BUTTON_NEUTRAL:
					finish();
					break;
				}
			}
		};
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			String first = PreferenceManager.getDefaultSharedPreferences(this)
					.getString("first1", "");
			// The empty default means the key was never written, which is true only on the very
			// first back press after install or data clear.
			if ("".equals(first)) {
				// Written with commit before the dialog shows, so every later back press goes to
				// the exit dialog instead of the vote dialog.
				PreferenceManager.getDefaultSharedPreferences(this).edit().putString("first1","yes").commit();
				showVoteDialog();
			} else {
				new AlertDialog.Builder(this)
				.setTitle("Exit")
				.setPositiveButton("More Apps", onclick)
				.setNeutralButton("Confirm",onclick)
				.setNegativeButton("Cancle", onclick).show();
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

/**
 * AirPlay reports to these AdCallbackListener methods, and each one only shows a short toast with
 * the event or error text.
 */
@Override
public void onSDKIntegrationError(String errMsg) {
Toast.makeText(this,"Airpush SDK integartion issue: " + errMsg,
Toast.LENGTH_SHORT).show();
}

@Override
public void onAdError(String errMsg) {
Toast.makeText(this, "AD issue: " + errMsg, Toast.LENGTH_SHORT).show();
}

@Override
public void onSmartWallAdShowing() {
Toast.makeText(this, "SmartWall Ad is showing.", Toast.LENGTH_SHORT)
.show();
}

@Override
public void onSmartWallAdClosed() {
Toast.makeText(this, "SmartWall closed.", Toast.LENGTH_SHORT).show();
}

@Override
public void onAdCached(AdType adType) {
Toast.makeText(this, "Ad cached: " + adType, Toast.LENGTH_SHORT)
.show();
}

@Override
public void onVideoAdFinished() {
Toast.makeText(this, "Video Ad closed.", Toast.LENGTH_SHORT).show();
}

@Override
public void onVideoAdShowing() {
Toast.makeText(this, "Video ad is showing.", Toast.LENGTH_SHORT).show();
}

}
