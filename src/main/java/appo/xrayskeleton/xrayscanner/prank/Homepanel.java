/*
 * Home screen that sends the user to the scanner, a share sheet or a help dialog, and holds back
 * the ad engine until a one-time privacy consent. Consent is a boolean stored under "accepted" in
 * the "privacypolicy" shared preferences. Until it is true, onCreate shows the privacy dialog
 * instead of starting ads, and the dialog's accept button starts them on the first acceptance.
 * Lifecycle callbacks keep the AdEngManager instance in step with visibility: resume marks it
 * foreground and resumes it, pause marks it background and hides ads, and destroy stops it.
 */
package appo.xrayskeleton.xrayscanner.prank;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public class Homepanel extends Activity implements OnClickListener {

	Button btn_home_help, btn_home_play, btn_home_share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appoact_main);

		btn_home_help = findViewById(R.id.homehelpbutton);
		btn_home_play = findViewById(R.id.homescanbuttons);
		btn_home_share = findViewById(R.id.homesharebutton);

		btn_home_help.setOnClickListener(this);
		btn_home_play.setOnClickListener(this);
		btn_home_share.setOnClickListener(this);
		
		FrameLayout privacy = findViewById(R.id.privacyframe);
		privacy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPrivacyDialog();
				
			}
		});

		// On a first run, startAdEngine and the opening interstitial are left to the privacy
		// dialog's accept button rather than called here.
		if (!isPrivacyChecked()) {
			showPrivacyDialog();	
			
		} else {
			AdEngManager.getAdInstance(this).startAdEngine();
			new Splash().ShowInterstitalBegining(this);
		}

	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; all three home buttons use this activity as their listener.
		switch (v.getId()) {
		case R.id.homescanbuttons:
			/**
			 * Intent for go to x-ray selection
			 */
			Intent i = new Intent(Homepanel.this, XRaySelection.class);
			startActivity(i);

			break;
		case R.id.homesharebutton:
			/**
			 * sending social message
			 */
			String shareMessage = "Hey Check it out "
					+ getString(R.string.app_name)
					+ ": https://play.google.com/store/apps/details?id=appo.xrayskeleton.xrayscanner.prank";
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(share, "Select"));
			break;

		case R.id.homehelpbutton:
			getHelpDialog();
			break;

		}

	}

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour, so the activity finishes only through this dialog.
		// The button with id exitdialog_btn_exit just dismisses the dialog, while
		// exit_dialog_cancel finishes the activity.
		final Dialog dialog_back = new Dialog(Homepanel.this,
				R.style.custom_dlg);
		dialog_back
				.setContentView(R.layout.appoexitdialog);
		TextView textViewbody = dialog_back
				.findViewById(R.id.exitdialog_body);
		textViewbody
				.setText("Are you sure you want to exit this application ?");
		Button dialogbtnstay = dialog_back
				.findViewById(R.id.exitdialog_btn_exit);
		dialogbtnstay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog_back.dismiss();

			}
		});

		Button dialogbtnrate = dialog_back
				.findViewById(R.id.exit_dialog_rate_us);
		dialogbtnrate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=appo.xrayskeleton.xrayscanner.prank"));
				startActivity(intent);

			}
		});
		Button dialogbtnquit = dialog_back
				.findViewById(R.id.exit_dialog_cancel);
		dialogbtnquit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Homepanel.this.finish();
				dialog_back.dismiss();
			}
		});
		dialog_back.show();
	}

	// for help screen dialog

	public void getHelpDialog() {
		final Dialog dialogforhelp = new Dialog(Homepanel.this,
				R.style.custom_dlg);
		dialogforhelp
				.setContentView(R.layout.appoprankpro);
		TextView textViewtitle = dialogforhelp
				.findViewById(R.id.appopranktv);
		TextView tviewbody2 = dialogforhelp
				.findViewById(R.id.appopranktv2);
		TextView tviewbody3 = dialogforhelp
				.findViewById(R.id.appopranktv3);
		TextView tviewbody4 = dialogforhelp
				.findViewById(R.id.appopranktv4);
		// The second text view is hidden; only the title and the fourth text view carry content in
		// the help dialog.
		tviewbody2.setVisibility(View.GONE);

		textViewtitle.setText("Help");
		tviewbody4.setText(getResources().getString(R.string.app_name)
				+ " "
				+ "is a prank application. You can easily prank with your friends that you can show xray of body parts while wearing cloths. It is simple just click on scan button and select body part and now scan his or her body part. You can see xray of different body parts on your device. Try with your friends "
				+ " and Have a fun !!!");

		ImageView imgvexit = dialogforhelp
				.findViewById(R.id.appoprankcancle);
		imgvexit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogforhelp.dismiss();

			}
		});
		dialogforhelp.show();
	}

	@Override
	protected void onResume() {
		// Runs on every return to this screen, including the first start, so the engine is marked
		// foreground, allowed to show ads and resumed each time.
		AdEngManager.getAdInstance(this).isBackground(false);
		AdEngManager.getAdInstance(this).showAds(true);
		AdEngManager.getAdInstance(this).resumeAdEng();
		new Splash().Adcounter(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		AdEngManager.getAdInstance(this).isBackground(true);
		AdEngManager.getAdInstance(this).showAds(false);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		AdEngManager.getAdInstance(this).stopAdsNow();
		super.onDestroy();
	}

	private void showPrivacyDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.privacy_dialog);
		// Touching outside and the system cancel cannot close the dialog. It closes only through
		// the accept button, while back is sent to the exit dialog by the key listener below.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		
		WebView webView=dialog.findViewById(R.id.privacyweb);
		webView.loadUrl("file:///android_asset/privacypolicy.html");
		Button acceptButton=dialog.findViewById(R.id.privacyaccept);
		if(isPrivacyChecked()){
			acceptButton.setText("Back");
		}
		final ScrollView sv=dialog.findViewById(R.id.privacy_scroll);
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// getTop is the scroll view's offset inside its parent, so with a top of 0 this
				// scrolls the policy to y = 20 one second after the dialog opens.
				sv.smoothScrollTo(0, sv.getTop()+20);
				
			}
		}, 1000);
		acceptButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The check runs before setPrivacyChecked, so the interstitial and startAdEngine
				// fire only on the first acceptance. When the dialog is reopened from the privacy
				// frame, the button reads "Back" and only closes it.
				if(!isPrivacyChecked()){
					new Splash().ShowInterstitalBegining(Homepanel.this);
					AdEngManager.getAdInstance(Homepanel.this).startAdEngine();
				}
				setPrivacyChecked();
				dialog.dismiss();
				
			}
		});
		
		dialog.setOnDismissListener(new OnDismissListener() {
			
			// Every dismissal, whether first acceptance or a later Back, resumes the ad engine.
			@Override
			public void onDismiss(DialogInterface dialog) {
				/**
				 * Code for bring back/resume of Ads engine 
				 */
				AdEngManager.getAdInstance(Homepanel.this).resumeAdEng();
				
				
			}
		});
		dialog.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				
				// Back is consumed on both key down and key up, so the dialog is never cancelled
				// by it. Only the up event opens the exit dialog, so one press opens it once.
				boolean handled = false;
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	                if (event.getAction() == KeyEvent.ACTION_UP) {
	                	onBackPressed();
	                    
	                }
	                handled = true;
	            }
	            return handled;
			}
		});

		LayoutParams lp=new LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width=LayoutParams.FILL_PARENT;
		@SuppressWarnings("deprecation")
		Display display = getWindowManager().getDefaultDisplay(); 
		// The dialog fills the width and takes 35% of the display height. For example, 1920 pixels
		// gives (int)(1920 * 0.35) = 672. These params are applied after the first show().
		lp.height=(int) (display.getHeight()*.35f);
		dialog.show();
		dialog.getWindow().setAttributes(lp);
		
		dialog.show();
	}

	private boolean isPrivacyChecked() {
		String ACCEPTED = "accepted";
		// The file name and key must match setPrivacyChecked.
		SharedPreferences sp = getSharedPreferences("privacypolicy", MODE_PRIVATE);
		boolean checked = false;
		// A missing key is written as false on first read, so after that the key exists, and
		// within this class only setPrivacyChecked turns it true.
		if (sp.contains(ACCEPTED)) {
			checked = sp.getBoolean(ACCEPTED, false);
		} else {
			Editor edit = sp.edit();
			edit.putBoolean(ACCEPTED, false);
			edit.commit();
		}
		return checked;
	}
	private void setPrivacyChecked(){
		String ACCEPTED = "accepted";
		SharedPreferences sp = getSharedPreferences("privacypolicy", MODE_PRIVATE);
		Editor edit = sp.edit();
		// commit() writes synchronously, so any later isPrivacyChecked call already sees true.
		edit.putBoolean(ACCEPTED, true);
		edit.commit();
		
	}
}
