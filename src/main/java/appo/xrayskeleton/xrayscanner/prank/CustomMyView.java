/*
 * Shows one fixed x-ray picture on a custom view, chosen once from the static
 * XrayScannerActivity.xraytype when the view is built. The view shares state with its host
 * activity both ways. It writes its own laid-out size into the activity's dispWidth and
 * dispHeight. On every draw it reads the activity's bmpX1 and bmpY1 to place the picture, so the
 * activity moves the image by changing those fields and invalidating the view.
 */
package appo.xrayskeleton.xrayscanner.prank;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

class CustomMyView extends View {

    /**
     * Host activity, taken by casting the construction context; the view must be inflated inside
     * an XrayScannerActivity, or the cast throws ClassCastException.
     */
    XrayScannerActivity activity;
    Bitmap img_bitmap;
    Context act_context;

    public CustomMyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (XrayScannerActivity) context;
        // The drawable is picked here, once, for xraytype values 1 to 11, so changing xraytype
        // later does not affect a view that already exists. Any other value leaves img_bitmap
        // null.
        if (XrayScannerActivity.xraytype == 1)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xrayrightknee);
        else if (XrayScannerActivity.xraytype == 2)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xrayleftknee);
        else if (XrayScannerActivity.xraytype == 3)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xraylegs);        
        else if (XrayScannerActivity.xraytype == 4)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xrayhip);
        else if (XrayScannerActivity.xraytype == 5)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xrayback);
        else if (XrayScannerActivity.xraytype == 6)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xrayshoulder);
        else if (XrayScannerActivity.xraytype == 7)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xrayteeth);        
        else if (XrayScannerActivity.xraytype == 8)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xrayhead);
        else if (XrayScannerActivity.xraytype == 9)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xraybody);
        else if (XrayScannerActivity.xraytype == 10)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.body2);
        else if (XrayScannerActivity.xraytype == 11)
            img_bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.xraygirl);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the laid-out size to the activity, so these activity fields hold real dimensions
        // only after the first layout pass, not while the view is being constructed.
        activity.dispHeight = h;
        activity.dispWidth = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // A null Paint draws the bitmap unscaled with its top-left corner at (bmpX1, bmpY1) in
        // view coordinates.
        canvas.drawBitmap(img_bitmap, activity.bmpX1, activity.bmpY1, null);
        super.onDraw(canvas);

    }
}
