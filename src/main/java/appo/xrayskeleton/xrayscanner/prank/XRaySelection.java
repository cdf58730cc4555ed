/*
 * Lets the user pick one of eleven body-part tiles and, on a tap, starts XrayScannerActivity with
 * an integer "type" extra from 1 to 11 in the order of the switch. A single Intent is built in
 * onCreate and reused by every tap, so onClick depends on onCreate having run first. onResume and
 * onPause pass foreground and background state to the shared AdEngManager instance.
 */
package appo.xrayskeleton.xrayscanner.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class XRaySelection extends Activity
  implements View.OnClickListener
{
  /**
   * Built once in onCreate and shared by all taps; putExtra replaces the earlier "type" value, so
   * each launch carries only the latest choice.
   */
  private Intent scannerIntent;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.apposelectxray);
    // Each id must exist in the apposelectxray layout, since findViewById returns null otherwise
    // and the matching setOnClickListener call below would throw.
    LinearLayout layoutrknee = findViewById(R.id.apporightknee);
    LinearLayout layoutlknee = findViewById(R.id.apposelectleftknee);
    LinearLayout layoutllegs = findViewById(R.id.apposelectpairlegs);
    LinearLayout layouthhip = findViewById(R.id.apposelect_bodyhips);
    LinearLayout layoutback = findViewById(R.id.apposelect_bodybck);
    LinearLayout layoutshoulder = findViewById(R.id.apposelect_bodyshoulder);
    LinearLayout layoutteeth = findViewById(R.id.apposelect_bodyteeth);
    LinearLayout layouthead = findViewById(R.id.apposelect_bodyhead);
    LinearLayout layoutbody = findViewById(R.id.apposelect_bbody);
    LinearLayout layoutbody2 = findViewById(R.id.apposelect_bbody2);
    LinearLayout layoutgirl = findViewById(R.id.apposelect_bodygirl);
    layoutrknee.setOnClickListener(this);
    layoutlknee.setOnClickListener(this);
    layoutllegs.setOnClickListener(this);
    layouthhip.setOnClickListener(this);
    layoutback.setOnClickListener(this);
    layoutshoulder.setOnClickListener(this);
    layoutteeth.setOnClickListener(this);
    layouthead.setOnClickListener(this);
    layoutbody.setOnClickListener(this);
    layoutbody2.setOnClickListener(this);
    layoutgirl.setOnClickListener(this);
    this.scannerIntent = new Intent(this, XrayScannerActivity.class);
    new Splash().Adcounter(this);
  }

  protected void onResume()
  {
    // Passes isBackground(false) and showAds(true), the reverse of onPause, then resumeAdEng, all
    // before super.onResume.
    AdEngManager.getAdInstance(this).isBackground(false);
    AdEngManager.getAdInstance(this).showAds(true);
    AdEngManager.getAdInstance(this).resumeAdEng();
    super.onResume();
  }
  protected void onPause() {
    AdEngManager.getAdInstance(this).isBackground(true);
    AdEngManager.getAdInstance(this).showAds(false);
    super.onPause();
  }

  /**
   * Tiles map to types in switch order, for example tapping apposelect_bodyhead sends 8, which
   * XrayScannerActivity decodes as xrayhead. A view id matching no case still starts the scanner,
   * carrying whatever type the reused intent last held.
   */
  public void onClick(View v) {
    // The "type" extra selects which x-ray image the scanner shows
    switch (v.getId()) {
    case R.id.apporightknee:
      this.scannerIntent.putExtra("type", 1);
      break;
    case R.id.apposelectleftknee:
      this.scannerIntent.putExtra("type", 2);
      break;
    case R.id.apposelectpairlegs:
      this.scannerIntent.putExtra("type", 3);
      break;
    case R.id.apposelect_bodyhips:
      this.scannerIntent.putExtra("type", 4);
      break;
    case R.id.apposelect_bodybck:
      this.scannerIntent.putExtra("type", 5);
      break;
    case R.id.apposelect_bodyshoulder:
      this.scannerIntent.putExtra("type", 6);
      break;
    case R.id.apposelect_bodyteeth:
      this.scannerIntent.putExtra("type", 7);
      break;
    case R.id.apposelect_bodyhead:
      this.scannerIntent.putExtra("type", 8);
      break;
    case R.id.apposelect_bbody:
      this.scannerIntent.putExtra("type", 9);
      break;
    case R.id.apposelect_bbody2:
      this.scannerIntent.putExtra("type", 10);
      break;
    case R.id.apposelect_bodygirl:
      this.scannerIntent.putExtra("type", 11);
      break;
    }

    startActivity(this.scannerIntent);
  }
}
