/*
 * Drives the Homepanel screen under Robolectric: the launcher entry, the first-run privacy dialog
 * and its stored acceptance, the share, help and exit actions, and the ad engine calls each screen
 * makes in its lifecycle. Most tests first store the acceptance so the privacy dialog does not
 * cover the screen.
 */
package appo.xrayskeleton.xrayscanner.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomepanelTest {

	/**
	 * Store page that both the share text and the rate-us intent must point to.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=appo.xrayskeleton.xrayscanner.prank";

	/**
	 * Homepanel skips the privacy dialog once "accepted" is stored in the "privacypolicy"
	 * preferences. commit() writes at once, so the flag is set before the activity is built.
	 */
	private static void acceptPrivacy() {
		RuntimeEnvironment.getApplication().getSharedPreferences("privacypolicy", Context.MODE_PRIVATE).edit()
				.putBoolean("accepted", true).commit();
	}

	@Test
	public void theLauncherOpensTheHomeScreen() {
		Context context = RuntimeEnvironment.getApplication();
		// Reads the launcher intent from the manifest, so this fails if another activity becomes
		// the entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Homepanel.class.getName(), launch.getComponent().getClassName());
		Activity home = Robolectric.buildActivity(Homepanel.class, launch).setup().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.homescanbuttons).getVisibility());
	}

	@Test
	public void privacyDialogShowsOnFirstLaunchOnlyAndReopensFromTheFrame() {
		Activity home = Robolectric.buildActivity(Homepanel.class).setup().get();
		Dialog privacy = ShadowDialog.getLatestDialog();
		assertTrue(privacy.isShowing());
		WebView web = privacy.findViewById(R.id.privacyweb);
		// The policy page comes from the app's assets, not from the network.
		assertEquals("file:///android_asset/privacypolicy.html", shadowOf(web).getLastLoadedUrl());

		privacy.findViewById(R.id.privacyaccept).performClick();
		assertFalse(privacy.isShowing());
		assertTrue(home.getSharedPreferences("privacypolicy", 0).getBoolean("accepted", false));

		// A second launch after acceptance must open no dialog, so the latest dialog is still the
		// one closed above.
		Activity later = Robolectric.buildActivity(Homepanel.class).setup().get();
		assertSame(privacy, ShadowDialog.getLatestDialog());

		// The frame reopens the policy as a new dialog whose button reads "Back" in place of the
		// accept text.
		later.findViewById(R.id.privacyframe).performClick();
		Dialog reopened = ShadowDialog.getLatestDialog();
		assertNotSame(privacy, reopened);
		assertTrue(reopened.isShowing());
		assertEquals("Back", ((Button) reopened.findViewById(R.id.privacyaccept)).getText().toString());
	}

	@Test
	public void shareOffersTheAppNameAndStoreLink() {
		acceptPrivacy();
		Activity home = Robolectric.buildActivity(Homepanel.class).setup().get();
		home.findViewById(R.id.homesharebutton).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, whose text must name the app and end with the store
		// link.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(home.getString(R.string.app_name)));
		assertTrue(text.endsWith(STORE));
	}

	@Test
	public void helpShowsItsTextAndCloses() {
		acceptPrivacy();
		Activity home = Robolectric.buildActivity(Homepanel.class).setup().get();
		home.findViewById(R.id.homehelpbutton).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertEquals("Help", ((TextView) help.findViewById(R.id.appopranktv)).getText().toString());
		// The help dialog hides the second text line of its layout.
		assertEquals(View.GONE, help.findViewById(R.id.appopranktv2).getVisibility());
		assertTrue(((TextView) help.findViewById(R.id.appopranktv4)).getText().toString()
				.startsWith(home.getString(R.string.app_name) + " is a prank application."));
		help.findViewById(R.id.appoprankcancle).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void backAsksBeforeExiting() {
		acceptPrivacy();
		Activity home = Robolectric.buildActivity(Homepanel.class).setup().get();
		// Each back press opens a new exit dialog; the three presses try its three buttons in
		// turn.
		home.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit this application ?",
				((TextView) exit.findViewById(R.id.exitdialog_body)).getText().toString());
		// The button with the exit id only closes the dialog and leaves the activity running.
		exit.findViewById(R.id.exitdialog_btn_exit).performClick();
		assertFalse(exit.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_rate_us).performClick();
		Intent rate = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE, rate.getDataString());

		home.onBackPressed();
		// The cancel button is the one that finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_cancel).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void screensDriveTheAdEngineThroughTheirLifecycle() {
		acceptPrivacy();
		// AdEngManager is one shared instance. stopAdsNow() clears a started flag left by earlier
		// launches, and resumes is read as a baseline rather than assumed to be zero.
		AdEngManager ads = AdEngManager.getAdInstance(RuntimeEnvironment.getApplication());
		ads.stopAdsNow();
		ActivityController<Homepanel> home = Robolectric.buildActivity(Homepanel.class).create();
		// create() alone is enough to start the engine.
		assertTrue(ads.started);
		int resumes = ads.resumes;
		home.start().resume();
		assertFalse(ads.background);
		assertTrue(ads.adsShown);
		// A resume reports foreground, shows ads and counts exactly one resume.
		assertEquals(resumes + 1, ads.resumes);
		home.pause();
		assertTrue(ads.background);
		assertFalse(ads.adsShown);

		// The picker also shows ads on resume and hides them on pause.
		ActivityController<XRaySelection> picker = Robolectric.buildActivity(XRaySelection.class).setup();
		assertTrue(ads.adsShown);
		picker.pause();
		assertFalse(ads.adsShown);
		Intent scan = new Intent(RuntimeEnvironment.getApplication(), XrayScannerActivity.class).putExtra("type", 1);
		Robolectric.buildActivity(XrayScannerActivity.class, scan).create().start().resume();
		assertFalse(ads.background);
		// The scanner screen reports foreground but leaves ads hidden.
		assertFalse(ads.adsShown);

		home.stop().destroy();
		// Destroying Homepanel stops the engine.
		assertFalse(ads.started);
	}
}
