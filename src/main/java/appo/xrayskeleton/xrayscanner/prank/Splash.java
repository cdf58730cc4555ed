package appo.xrayskeleton.xrayscanner.prank;

import android.app.Activity;
import android.content.Intent;

/**
 * Shows the interstitial ad: fetches its HTML from the ad server off the main thread and opens
 * IntertitalActivity with it as the "data" extra.
 */
public class Splash {

	/** User-Agent that the HTTP helpers in EngineNetHandler send. */
	public static final String AD_USERAGENT = "XRayScannerPrank/1.0 (Android)";

	/** Address of the interstitial on the ad server: the system property "adserver.url", or this machine. */
	public static String AD_SERVER_URL = System.getProperty("adserver.url", "http://localhost:8089/interstitial");

	/** Adcounter shows the interstitial on every Nth call. */
	static final int AD_EVERY = 3;
	static int adCalls = 0;

	public void ShowInterstitalBegining(final Activity activity) {
		if (!NetworkConnect.isConnected(activity)) {
			return;
		}
		final String url = AD_SERVER_URL;
		new Thread(new Runnable() {

			@Override
			public void run() {
				final String data = EngineNetHandler.getAppDataFrmUrl(url);
				if (data == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(activity, IntertitalActivity.class);
						intent.putExtra("data", data);
						activity.startActivity(intent);
					}
				});
			}
		}).start();
	}

	public void Adcounter(Activity activity) {
		adCalls++;
		if (adCalls % AD_EVERY == 0) {
			ShowInterstitalBegining(activity);
		}
	}
}
