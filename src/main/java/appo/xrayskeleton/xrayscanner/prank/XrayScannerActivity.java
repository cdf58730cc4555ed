/*
 * Reads the "type" extra, decodes the matching x-ray drawable, places that bitmap against the
 * display size, and attaches a slow vertical translate animation to the appoview1 view. onCreate
 * has to decode the bitmap before the offset step, because that step reads the bitmap's width and
 * height. onResume and onPause report state to AdEngManager, with ads switched off while this
 * screen is showing.
 */
package appo.xrayskeleton.xrayscanner.prank;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class XrayScannerActivity extends Activity
{
  private static final String XRTAG = "T";
  /**
   * Static, so every instance shares it and it holds the type of the most recently created
   * scanner; each onCreate overwrites it.
   */
  public static int xraytype = 0;
  private Bitmap xray_mbitmap;
  private LinearLayout.LayoutParams layout_param; private AnimationDrawable xrayanim_drawable; CustomMyView scannerView; private Animation animation_1;

  /**
   * The -100 starting values are replaced in onCreate by offsets derived from the bitmap and
   * display sizes.
   */
  int bmpX1 = -100; int bmpY1 = -100;
  int dispWidth;
  int dispHeight;
  int xraybmp_height;
  int xraybmp_width;
  int device_height;
  int device_width;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Expects 1 to 11 as sent by XRaySelection; any other value, including the 0 getInt returns
    // for a missing key, decodes no bitmap before its size is read below.
    xraytype = getIntent().getExtras().getInt("type");
    setContentView(R.layout.appoxrayscanner);

    // Display size in pixels, used only for placing the bitmap below.
    this.device_width = getWindowManager().getDefaultDisplay().getWidth();
    this.device_height = getWindowManager().getDefaultDisplay().getHeight();

    if (xraytype == 1) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xrayrightknee);
    } else if (xraytype == 2) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xrayleftknee);
    } else if (xraytype == 3) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xraylegs);
    } else if (xraytype == 4) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xrayhip);
    } else if (xraytype == 5) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xrayback);
    } else if (xraytype == 6) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xrayshoulder);
    } else if (xraytype == 7) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xrayteeth);
    } else if (xraytype == 8) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xrayhead);
    } else if (xraytype == 9) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xraybody);
    } else if (xraytype == 10) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.body2);
    } else if (xraytype == 11) {
      this.xray_mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xraygirl);
    }

    // Offset of the bitmap: centered horizontally when wider than the screen, bottom-aligned when shorter
    this.bmpX1 = this.xray_mbitmap.getWidth();
    this.bmpY1 = this.xray_mbitmap.getHeight();
    // Example on a 720x1280 display: an 800x1000 bitmap gives bmpX1 = -((800-720)/2) = -40 and
    // bmpY1 = 1280-1000 = 280; integer division truncates, so a width gap of 81 also gives -40.
    if (this.bmpX1 > this.device_width) {
      this.bmpX1 = (-((this.bmpX1 - this.device_width) / 2));
      if (this.bmpY1 > this.device_height) {
        this.bmpY1 = 0;
      }
      else {
        this.bmpY1 = (this.device_height - this.bmpY1);
      }
    }
    else {
      // A bitmap no wider than the display starts at the left edge; in both branches one taller
      // than the display is top-aligned with bmpY1 = 0.
      this.bmpX1 = 0;
      if (this.bmpY1 > this.device_height) {
        this.bmpY1 = 0;
      }
      else {
        this.bmpY1 = (this.device_height - this.bmpY1);
      }
    }

    this.scannerView = findViewById(R.id.appoview1);

    // Attached during onCreate, before the first layout, so the pass is already in place when the
    // view is first drawn.
    this.scannerView.setAnimation(scanAnimation());
  }

  public Animation scanAnimation() {
    // Moves the view upward, relative to its parent, from half its height down to a full height up
    Animation scanUp = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.5F, Animation.RELATIVE_TO_PARENT, -1.0F);

    // One 20-second pass; no repeat count is set, so it plays once.
    scanUp.setDuration(20000L);
    scanUp.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation animation) {
      }

      public void onAnimationRepeat(Animation animation) {
      }

      // Clearing fill-after means the view is not held at its final translated position and is
      // drawn at its layout position again.
      public void onAnimationEnd(Animation animation) {
        animation.setFillAfter(false);
      }
    });
    return scanUp;
  }
  protected void onResume() {
    AdEngManager.getAdInstance(this).isBackground(false);
    // Unlike XRaySelection, which passes showAds(true), this screen resumes with showAds(false)
    // and makes no resumeAdEng call.
    AdEngManager.getAdInstance(this).showAds(false);
    super.onResume();
  }

  protected void onPause() {
    // Only the background flag changes here; showAds keeps the value onResume gave it.
    AdEngManager.getAdInstance(this).isBackground(true);

    super.onPause();
  }
}
