/*
 * Full-screen portrait activity that shows an HTML interstitial ad passed in the launching
 * intent's "data" extra. A touch anywhere on the ad opens the "url" extra, or defaultAd_ClickUrl
 * when no url was given, in another app and finishes. The close button finishes on any touch.
 * Without extras, the layout shows with nothing loaded and no listeners attached.
 */
package appo.xrayskeleton.xrayscanner.prank;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class IntertitalActivity extends Activity {

	private WebView web_View;
	private String url = null;
	private String data = null;
	public String defaultAd_ClickUrl = "http://www.adclick.example";

	public View.OnTouchListener touch_Listener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Acts on the first finger-down and returns true for every event, so the WebView never
			// gets touches and cannot scroll or follow links on its own.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				try {
					String _url = url;
					if (url == null) {
						_url = defaultAd_ClickUrl;
					}
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(_url));
					startActivity(intent);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		}
	};
	public View.OnTouchListener closeListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Finishes on the first event it receives, usually ACTION_DOWN, then still lets the
			// button handle that event as normal.
			finish();
			return v.onTouchEvent(event);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, which would otherwise make it
		// throw AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.interstitalappolayout);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			url = extras.getString("url");
			data = extras.getString("data");
			web_View = findViewById(R.id.fulladWebView_intertital);
			// With a null base URL the markup loads with about:blank as its origin.
			web_View.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
			configure_interstitalWebViews(web_View);
			web_View.setOnTouchListener(touch_Listener);
			Button close = findViewById(R.id.clearbutton);
			close.setOnTouchListener(closeListener);
		}
	}

	private void configure_interstitalWebViews(WebView webView) {
		WebSettings web_Settings = webView.getSettings();
		web_Settings.setSupportZoom(false);
		web_Settings.setJavaScriptEnabled(true);
		web_Settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Only above KitKat (API 20 and up) is navigation sent out of the WebView by iWViewClient;
		// older versions get no client.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
			webView.setWebViewClient(new iWViewClient());
		webView.setBackgroundColor(Color.TRANSPARENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

	}
    
	private class iWViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			// Returning true stops the WebView from loading the link itself, even when no app
			// could handle the intent.
			return true;
		}
	}
}
