/*
 * Draws a static gauge face of concentric arc segments in the given colour, and draws it only once
 * into an offscreen bitmap. The first onDraw with a nonzero size builds that bitmap, paints three
 * rings of four segments into it, centred on the top, right, bottom and left, and copies it to the
 * screen. Each later onDraw only copies the bitmap. All insets and stroke widths scale with
 * width/40.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public final class ArcGaugeView extends RelativeLayout {

    /**
     * Hex digits without the leading '#'; Color.parseColor throws IllegalArgumentException unless
     * "#" plus this is a valid colour string.
     */
    public String color;
    public RectF rect;
    public Paint paint;
    public Paint ptb;
    /**
     * Stays null until the first draw with a nonzero size; once set, it is never rebuilt.
     */
    public Bitmap bitmap;
    public Canvas canvas;

    public ArcGaugeView(Context context, String color) {
        super(context);
        this.color = color;
        ptb = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmap = null;
        canvas = null;
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        int width = getWidth();
        int height = getHeight();
        // Integer division, so widths under 40 give 0 and collapse every inset and stroke; width
        // 400 gives 10.
        int size40 = width / 40;
        if (width != 0 && height != 0) {
            // the gauge is rendered once into an offscreen bitmap and reused afterwards
            if (bitmap == null) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Sized to the width and height seen on this first draw.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                // Integer half of size40, so a size40 of 10 gives a 5 px stroke.
                paint.setStrokeWidth(size40 / 2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#" + color));
                rect.set(size40, size40, width - size40, height - size40);
                // Angles run clockwise from 3 o'clock, so 240 with sweep 60 spans 240 to 300,
                // centred on the top; the next three calls rotate that span by 90 degrees each.
                canvas.drawArc(rect, 240, 60, false, paint);
                canvas.drawArc(rect, -30, 60, false, paint);
                canvas.drawArc(rect, 60, 60, false, paint);
                canvas.drawArc(rect, 150, 60, false, paint);
                paint.setStrokeWidth(size40 / 5);
                rect.set(size40 * 2, size40 * 2, width - size40 * 2, height - size40 * 2);
                paint.setStrokeWidth(size40 * 4);
                rect.set(size40 * 3, size40 * 3, width - size40 * 3, height - size40 * 3);
                // Only 2 degrees wide but 4*size40 thick, so these draw as short heavy marks on
                // the same four axes, for example from 269 to 271.
                canvas.drawArc(rect, 269, 2, false, paint);
                canvas.drawArc(rect, -1, 2, false, paint);
                canvas.drawArc(rect, 89, 2, false, paint);
                canvas.drawArc(rect, 179, 2, false, paint);
                paint.setStrokeWidth(size40 / 4);
                rect.set(size40 * 5, size40 * 5, width - size40 * 5, height - size40 * 5);
                // These 20-degree arcs use a size40/4 stroke on a rect inset by 5*size40, for
                // example 260 to 280 around the top.
                canvas.drawArc(rect, 260, 20, false, paint);
                canvas.drawArc(rect, -10, 20, false, paint);
                canvas.drawArc(rect, 80, 20, false, paint);
                canvas.drawArc(rect, 170, 20, false, paint);
                c.drawBitmap(bitmap, 0, 0, ptb);
            } else {
                c.drawBitmap(bitmap, 0, 0, ptb);
            }
        }
    }

}
