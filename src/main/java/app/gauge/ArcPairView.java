/*
 * Draws two stroked arcs of 50 degrees each, facing each other across one circle, in a colour
 * given as hex digits without the leading '#'. The constructor builds both paths once from the
 * width and height passed to it, not from the laid-out size, and onDraw only strokes them with the
 * shared paint.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

// arc pair
public final class ArcPairView extends RelativeLayout {
    public Path lowerArc;
    public Path upperArc;
    public Paint paint;

    public ArcPairView(Context context, int width, int height, String hexColor) {
        super(context);
        // A zero width or height returns before the paint and paths are created, so they stay
        // null.
        if (width == 0 || height == 0)
            return;

        int stroke = width / 30;
        int centerX = width / 2;
        int centerY = height / 2;
        int radius = centerX - stroke / 2;
        this.paint = new Paint(1);
        this.paint.setStrokeWidth(stroke);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(hexColor);
        this.paint.setColor(Color.parseColor(stringBuilder.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF();
        // For a 300 by 300 view: stroke 10, radius 150 - 5 = 145, then 145 - 30 = 115, so the
        // bounds run from 35 to 265.
        radius -= stroke * 3;
        rectF.set((centerX - radius), (centerY - radius), (centerX + radius), (centerY + radius));
        this.upperArc = new Path();
        // Angles run clockwise from the positive x axis, so this arc sweeps back from 10 to -40
        // degrees on the right side; on an empty path arcTo begins with a moveTo to the arc's
        // start.
        this.upperArc.arcTo(rectF, 10.0F, -50.0F);
        this.lowerArc = new Path();
        // Adding 180 degrees to the start mirrors the first arc through the centre onto the left
        // side.
        this.lowerArc.arcTo(rectF, 190.0F, -50.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.upperArc, this.paint);
        canvas.drawPath(this.lowerArc, this.paint);
    }
}
