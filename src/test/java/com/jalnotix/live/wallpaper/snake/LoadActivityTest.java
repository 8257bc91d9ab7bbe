/*
 * Robolectric tests drive LoadActivity through its buttons, the back key and its dialogs, then
 * read back what it started: the wallpaper preview or chooser, store intents, a share chooser,
 * toasts or finishing. Each test gets a freshly set-up activity. Helpers click a view or dialog
 * button and take the next started intent from the activity's shadow. Several tests first see an
 * intent sent, then call onlyKnownActivities so it no longer resolves, and check that nothing is
 * recorded as started. The "pub" parameter, stored where MobclickAgent reads it, decides whether
 * the publisher search is started.
 */
package com.jalnotix.live.wallpaper.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {
	/**
	 * Package that every store intent must target.
	 */
	private static final String STORE = "com.android.vending";

	private ActivityController<LoadActivity> controller;
	private LoadActivity activity;

	@Before
	public void setUp() {
		// setup() runs the activity through create, start and resume, so views and dialogs are
		// live.
		controller = Robolectric.buildActivity(LoadActivity.class).setup();
		activity = controller.get();
	}

	private void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Dialog button listeners are delivered as a message on the main looper. It is idled so
		// the listener has run before the test reads what was started.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent tap(int id) {
		activity.findViewById(id).performClick();
		// Consumes the next started intent, giving null if nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void setPub(String pub) {
		// Writes to the same preferences file that MobclickAgent.getConfigParams reads. commit is
		// synchronous, so the next read already sees the value.
		activity.getSharedPreferences("mobclick_online_config", Context.MODE_PRIVATE).edit().putString("pub", pub).commit();
	}

	private AlertDialog pressBack() {
		// The activity must report the key as handled.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** From here on only activities that the package manager knows take an intent; the store is not one of them. */
	private void onlyKnownActivities() {
		shadowOf(activity.getApplication()).checkActivities(true);
	}

	private static void assertStoreOpens(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
		assertEquals(STORE, intent.getComponent().getPackageName());
	}

	@Test
	public void startScreenShowsButtonsAndBannerAndRunsLifecycle() {
		for (int id : new int[] { R.id.settingwallpaper, R.id.vote, R.id.market, R.id.moreapps, R.id.share }) {
			assertTrue(activity.findViewById(id) instanceof Button);
		}
		RelativeLayout adlay = activity.findViewById(R.id.adlay);
		assertEquals(1, adlay.getChildCount());
		assertTrue(adlay.getChildAt(0) instanceof AdView);
		// Only checks that pausing and resuming again does not throw.
		controller.pause().resume();
		int shown = ShadowToast.shownToastCount();
		activity.onBackPressed();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		// Back press shows exactly one toast and finishes the activity.
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void setWallpaperOpensPreviewThenChooserThenNothing() {
		Intent preview = tap(R.id.settingwallpaper);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(Constant.PACKAGE_NAME, NyanNyanService.class.getName()),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		// After this the preview action has no known handler, so the second tap starts nothing.
		onlyKnownActivities();
		assertNull(tap(R.id.settingwallpaper));

		ComponentName chooser = new ComponentName("com.android.wallpaper.livepicker", "LiveWallpaperChooser");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		// Implicit starts resolve only against filters with CATEGORY_DEFAULT, so the chooser
		// filter needs it to be found.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooser, filter);
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, tap(R.id.settingwallpaper).getAction());
	}

	@Test
	public void voteOkOpensStorePage() {
		activity.findViewById(R.id.vote).performClick();
		// In the vote dialog, the negative button is the one expected to open the app's store
		// page.
		click((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertStoreOpens("market://details?id=com.jalnotix.live.wallpaper.snake",
				shadowOf(activity).getNextStartedActivity());

		onlyKnownActivities();
		activity.findViewById(R.id.vote).performClick();
		click((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void marketSearchesPublisherOnlyWhenPubIsSet() {
		// No "pub" stored gives getConfigParams "", and then nothing starts.
		assertNull(tap(R.id.market));
		setPub("Jalnotix");
		// For example, pub "Jalnotix" becomes the query pub:Jalnotix.
		assertStoreOpens("market://search?q=pub:Jalnotix", tap(R.id.market));
		onlyKnownActivities();
		assertNull(tap(R.id.market));
	}

	@Test
	public void moreAppsAsksAirpush() {
		int shown = ShadowToast.shownToastCount();
		activity.findViewById(R.id.moreapps).performClick();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		// The text of the ad error arrives prefixed with "AD issue: ".
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("AD issue: "));
	}

	@Test
	public void shareOpensChooser() {
		Intent chooser = tap(R.id.share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.sharetxt), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getString(R.string.share), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backShowsVoteOnceThenExitDialog() {
		assertEquals("Tip", shadowOf(pressBack()).getTitle());
		// The first back press shows the "Tip" vote dialog and stores first1 = "yes" in the
		// default preferences. Later presses then get the Exit dialog.
		assertEquals("yes", PreferenceManager.getDefaultSharedPreferences(activity).getString("first1", ""));

		setPub("Jalnotix");
		AlertDialog exit = pressBack();
		assertEquals("Exit", shadowOf(exit).getTitle());
		click(exit, DialogInterface.BUTTON_POSITIVE);
		assertStoreOpens("market://search?q=pub:Jalnotix", shadowOf(activity).getNextStartedActivity());
		// The positive button opens the publisher search without finishing the activity.
		assertFalse(activity.isFinishing());
		onlyKnownActivities();
		click(pressBack(), DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());

		click(pressBack(), DialogInterface.BUTTON_NEUTRAL);
		// Only the neutral button finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adEventsShowToasts() {
		// The ad callbacks are called directly, and each must toast its exact text.
		activity.onSmartWallAdClosed();
		assertEquals("SmartWall closed.", ShadowToast.getTextOfLatestToast());
		activity.onVideoAdShowing();
		assertEquals("Video ad is showing.", ShadowToast.getTextOfLatestToast());
	}
}
