/*
 * Launches whatever activity the manifest names as launcher and prints its visible texts, buttons
 * and pages, then the latest dialog if it is still showing. show() resolves and builds the screen,
 * and print() walks each view tree.
 */
package appo.xrayskeleton.xrayscanner.prank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: Robolectric plays the host, launches the manifest's launcher activity and
 * prints what the screen shows, with the ad server stand-in running and Splash's setting
 * "adserver.url" pointed at it. Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		AdServerStub server = AdServerStub.start(0);
		// Splash copies "adserver.url" into AD_SERVER_URL when the class is initialized, so the
		// property must be set before the launch first uses Splash.
		System.setProperty("adserver.url", server.url("/interstitial"));
		try {
			show();
		} finally {
			// The finally block stops the server even when the launch throws.
			server.stop();
		}
	}

	private static void show() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// On a first launch, with no acceptance stored, this is where the privacy dialog gets
		// printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			print(dialog.getWindow().getDecorView(), "  ");
		}
	}

	private static void print(View view, String indent) {
		// Returning before the recursion drops a hidden view's whole subtree, not just its own
		// text.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof WebView) {
			System.out.println(indent + "[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Clickable text such as a button is bracketed, so a button reading "Back" prints as "
			// [Back]".
			System.out.println(indent + (view.isClickable() ? "[" + ((TextView) view).getText() + "]"
					: ((TextView) view).getText()));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children keep the parent's indent, so the output is a flat list rather than a
				// nested one.
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
