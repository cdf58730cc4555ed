/*
 * Follows the interstitial from Splash to IntertitalActivity against an AdServerStub. It covers
 * the background fetch, the intent that carries the page as "data", and how the shown ad reacts to
 * taps and links. Setup points the static Splash.AD_SERVER_URL at this server and zeroes the
 * static Splash.adCalls, and teardown restores the address, so neither carries over between tests.
 */
package appo.xrayskeleton.xrayscanner.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	private AdServerStub server;
	/**
	 * Read when the test object is built, before startAdServer replaces it, so it holds the
	 * address to put back.
	 */
	private String defaultUrl = Splash.AD_SERVER_URL;

	@Before
	public void startAdServer() throws Exception {
		server = AdServerStub.start(0);
		Splash.AD_SERVER_URL = server.url("/interstitial");
		Splash.adCalls = 0;
	}

	@After
	public void stopAdServer() {
		server.stop();
		Splash.AD_SERVER_URL = defaultUrl;
	}

	/** Waits for the interstitial that the background fetch starts from the given screen. */
	private static Intent awaitInterstitial(Activity screen) throws InterruptedException {
		// The fetch runs on its own thread and posts the intent to the main looper. The loop idles
		// the looper and polls up to 100 times with 50 ms pauses, about five seconds, before
		// returning null.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				assertEquals(new ComponentName(screen, IntertitalActivity.class), next.getComponent());
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void acceptingThePolicyAndLaterLaunchesShowTheAdServersPage() throws Exception {
		Activity home = Robolectric.buildActivity(Homepanel.class).setup().get();
		// Before acceptance, the first launch must not contact the ad server.
		assertNull(server.lastPath);
		ShadowDialog.getLatestDialog().findViewById(R.id.privacyaccept).performClick();
		// Accepting the policy is what starts the fetch here.
		Intent ad = awaitInterstitial(home);
		assertEquals("/interstitial", server.lastPath);
		String page = ad.getStringExtra("data");
		assertTrue(page.startsWith("<html><body"));
		assertTrue(page.contains(server.url("/image.png")));

		IntertitalActivity shown = Robolectric.buildActivity(IntertitalActivity.class, ad).setup().get();
		WebView web = shown.findViewById(R.id.fulladWebView_intertital);
		// The activity hands the page to its WebView with loadDataWithBaseURL.
		assertEquals(page, shadowOf(web).getLastLoadDataWithBaseURL().data);

		// Acceptance is now stored, so a plain launch fetches and shows the ad on its own.
		Activity later = Robolectric.buildActivity(Homepanel.class).setup().get();
		assertEquals(page, awaitInterstitial(later).getStringExtra("data"));
	}

	@Test
	public void offlineNoInterstitialIsFetched() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetworkConnect.isConnected is false and Splash returns before
		// starting its thread. One idle is therefore enough, and the server sees no request.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity home = Robolectric.buildActivity(Homepanel.class).setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.privacyaccept).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertNull(server.lastPath);
	}

	@Test
	public void everyThirdAdcounterCallShowsTheInterstitial() throws Exception {
		ActivityController<Homepanel> home = Robolectric.buildActivity(Homepanel.class).setup();
		Robolectric.buildActivity(XRaySelection.class).create();
		assertNull(server.lastPath);
		// No request so far shows the calls up to here never landed on a multiple of AD_EVERY (3).
		// This pause and resume bring the count to one, which starts the fetch.
		home.pause().resume();
		assertNotNull(awaitInterstitial(home.get()));
		assertEquals("/interstitial", server.lastPath);
	}

	/**
	 * Sends a single ACTION_DOWN at (1,1); the tests expect that alone to trigger the ad's tap
	 * handling.
	 */
	private static void tap(android.view.View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	@Test
	public void aTapOpensTheAdsLinkAndTheCloseButtonFinishes() {
		Intent withUrl = new Intent(RuntimeEnvironment.getApplication(), IntertitalActivity.class)
				.putExtra("data", "<p>ad</p>").putExtra("url", "http://ad.example/offer");
		IntertitalActivity ad = Robolectric.buildActivity(IntertitalActivity.class, withUrl).setup().get();
		tap(ad.findViewById(R.id.fulladWebView_intertital));
		// With a "url" extra, the tap opens that address and closes the ad.
		assertEquals("http://ad.example/offer", shadowOf(ad).getNextStartedActivity().getDataString());
		assertTrue(ad.isFinishing());

		Intent withoutUrl = new Intent(withUrl);
		withoutUrl.removeExtra("url");
		ad = Robolectric.buildActivity(IntertitalActivity.class, withoutUrl).setup().get();
		tap(ad.findViewById(R.id.fulladWebView_intertital));
		// Without the extra, the tap falls back to the activity's defaultAd_ClickUrl.
		assertEquals(ad.defaultAd_ClickUrl, shadowOf(ad).getNextStartedActivity().getDataString());

		ad = Robolectric.buildActivity(IntertitalActivity.class, withoutUrl).setup().get();
		assertFalse(ad.isFinishing());
		// The close button finishes the ad without opening anything.
		tap(ad.findViewById(R.id.clearbutton));
		assertNull(shadowOf(ad).getNextStartedActivity());
		assertTrue(ad.isFinishing());
	}

	@Test
	public void aLinkInThePageOpensOutsideAndAnUnhandledSchemeDoesNotCrash() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntertitalActivity.class)
				.putExtra("data", "<a href='http://ad.example/link'>ad</a>");
		IntertitalActivity ad = Robolectric.buildActivity(IntertitalActivity.class, intent).setup().get();
		WebView web = ad.findViewById(R.id.fulladWebView_intertital);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Returning true keeps the link out of the WebView and opens it through an intent instead.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://ad.example/link"));
		assertEquals("http://ad.example/link", shadowOf(ad).getNextStartedActivity().getDataString());

		// From here, Robolectric throws ActivityNotFoundException for intents no activity can
		// take. The next check shows an unhandled scheme is still reported as handled, with no
		// exception escaping and nothing started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(web, "nohandler:offer"));
		assertNull(shadowOf(ad).getNextStartedActivity());
	}
}
