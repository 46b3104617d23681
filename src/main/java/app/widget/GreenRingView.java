/*
 * Redraws, on every onDraw, a black disc inset by 3*size40 and four 80-degree arcs in the given
 * colour along its edge, with 10-degree gaps on the axes. It then fills an inner disc inset by
 * 5*size40 in a fixed literal colour, so the color field does not affect it. Drawing is skipped
 * while width or height is zero.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class GreenRingView extends RelativeLayout {

    public String color;
    public RectF rect;
    public Paint paint;

    public GreenRingView(Context context, String color) {
        super(context);
        this.color = color;
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer width/40; width 400 gives insets of 30 and 50 px and a 10 px arc stroke.
        int size40 = width / 40;
        if (width != 0 && height != 0) {
            rect.set(size40 * 3, size40 * 3, width - size40 * 3, height - size40 * 3);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawArc(rect, 0, 360, false, paint);
            paint.setStrokeWidth(size40);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#" + color));
            canvas.drawArc(rect, 275, 80, false, paint);
            canvas.drawArc(rect, 5, 80, false, paint);
            canvas.drawArc(rect, 95, 80, false, paint);
            canvas.drawArc(rect, 185, 80, false, paint);
            rect.set(size40 * 5, size40 * 5, width - size40 * 5, height - size40 * 5);
            paint.setStyle(Paint.Style.FILL);
            // An eight-digit literal, which parseColor reads as alpha followed by RGB.
            paint.setColor(Color.parseColor("#FF66bb6a"));
            canvas.drawArc(rect, 0, 360, false, paint);
        }
    }

}
