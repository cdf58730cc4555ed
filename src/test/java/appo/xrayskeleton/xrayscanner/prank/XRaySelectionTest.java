/*
 * Checks that the home scan button opens XRaySelection, and that each picker tile opens
 * XrayScannerActivity with its own type, picture and placement and a 20-second scanning animation.
 */
package appo.xrayskeleton.xrayscanner.prank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XRaySelectionTest {

	@Test
	public void scanOpensThePicker() {
		Activity home = Robolectric.buildActivity(Homepanel.class).setup().get();
		home.findViewById(R.id.homescanbuttons).performClick();
		assertEquals(new ComponentName(home, XRaySelection.class), shadowOf(home).getNextStartedActivity().getComponent());
	}

	/** Each tile: its id, then the type, picture size and colour, and the offset on the 320x470 screen. */
	private static final int[][] TILES = {
			{ R.id.apporightknee, 1, 200, 300, 0xFFE6E6E6, 0, 170 },
			{ R.id.apposelectleftknee, 2, 210, 310, 0xFF78C8FF, 0, 160 },
			{ R.id.apposelectpairlegs, 3, 220, 520, 0xFF78FF8C, 0, 0 },
			{ R.id.apposelect_bodyhips, 4, 400, 300, 0xFFFFDC64, -40, 170 },
			{ R.id.apposelect_bodybck, 5, 420, 520, 0xFFFF8C5A, -50, 0 },
			{ R.id.apposelect_bodyshoulder, 6, 300, 200, 0xFFDC78FF, 0, 270 },
			{ R.id.apposelect_bodyteeth, 7, 160, 120, 0xFFF03C3C, 0, 350 },
			{ R.id.apposelect_bodyhead, 8, 240, 280, 0xFF64E6E6, 0, 190 },
			{ R.id.apposelect_bbody, 9, 360, 640, 0xFFC8FF78, -20, 0 },
			{ R.id.apposelect_bbody2, 10, 340, 600, 0xFFFF78B4, -10, 0 },
			{ R.id.apposelect_bodygirl, 11, 310, 560, 0xFFAAAAFF, 0, 0 } };

	@Test
	public void eachTileOpensTheScannerWithItsPictureAtItsOffset() {
		for (int[] tile : TILES) {
			// A new picker each round means getNextStartedActivity returns only this tile's
			// intent.
			Activity picker = Robolectric.buildActivity(XRaySelection.class).setup().get();
			picker.findViewById(tile[0]).performClick();
			Intent intent = shadowOf(picker).getNextStartedActivity();
			assertEquals(new ComponentName(picker, XrayScannerActivity.class), intent.getComponent());

			// Only create() runs, which must already set the type, picture, offsets and animation.
			XrayScannerActivity scanner = Robolectric.buildActivity(XrayScannerActivity.class, intent).create().get();
			// xraytype is static, so it is read from the class rather than from this instance.
			assertEquals(tile[1], XrayScannerActivity.xraytype);
			CustomMyView view = (CustomMyView) scanner.findViewById(R.id.appoview1);
			assertEquals(tile[2], view.img_bitmap.getWidth());
			assertEquals(tile[3], view.img_bitmap.getHeight());
			// The colour is sampled at the picture's centre, for example (100, 150) for the
			// 200x300 right knee.
			assertEquals(tile[4], view.img_bitmap.getPixel(tile[2] / 2, tile[3] / 2));
			// The expected offsets fit x = (320 - width) / 2 when the picture is wider than 320,
			// else 0, and y = 470 - height floored at 0. The 400x300 hips give -40 and 170; the
			// 220x520 legs give 0 and 0.
			assertEquals(tile[5], scanner.bmpX1);
			assertEquals(tile[6], scanner.bmpY1);
			Animation scan = view.getAnimation();
			assertEquals(TranslateAnimation.class, scan.getClass());
			// The scan sweep must last 20000 ms on every tile.
			assertEquals(20000L, scan.getDuration());
		}
	}
}
