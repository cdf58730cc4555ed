package appo.xrayskeleton.xrayscanner.prank;

import android.content.Context;

/**
 * STAND-IN for the ad SDK's engine, which is not part of this project. It shows no ads: it only
 * holds the state that the screens set, as one instance for the whole app.
 */
public class AdEngManager {

	private static AdEngManager instance;

	boolean started;
	boolean background;
	boolean adsShown;
	int resumes;

	public static synchronized AdEngManager getAdInstance(Context context) {
		if (instance == null) {
			instance = new AdEngManager();
		}
		return instance;
	}

	public void startAdEngine() {
		started = true;
	}

	public void stopAdsNow() {
		started = false;
	}

	public void resumeAdEng() {
		resumes++;
	}

	public void isBackground(boolean background) {
		this.background = background;
	}

	public void showAds(boolean show) {
		adsShown = show;
	}
}
