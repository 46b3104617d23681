/*
 * Draws a fixed one-color ring figure: two pairs of short arcs on opposite sides of the horizontal
 * axis and two concentric circles. All radii come from the width passed to the constructor rather
 * than the laid-out size. onDraw reuses one Paint and RectF, resetting stroke, style and color
 * before each group.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class ArcRingView extends RelativeLayout {

    public String color;
    public Paint paint;
    public RectF arcBounds;
    public float unit;
    public float width;
    public float height;

    public float centerX;
    public float centerY;

    public float arcRadiusA;
    public float arcRadiusB;

    public ArcRingView(Context context, int w, int h, String color) {
        super(context);
        if (w == 0 || h == 0) {
            return;
        }
        width = w;
        height = h;
        this.color = color;

        // With w = 150: unit = 10, centre x = 75, arcRadiusA = 140 and arcRadiusB = 12.5 + 150 =
        // 162.5.
        unit = width / 15;
        centerX = width / 2;
        centerY = height / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();

        arcRadiusB = unit * 5 / 4 + width;
        arcRadiusA = width - unit;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit / 10);;
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#"+color));

        arcBounds.set(
                centerX - arcRadiusA,
                centerY - arcRadiusA,
                centerX + arcRadiusA,
                centerY + arcRadiusA
        );

        // Angles are degrees clockwise from the positive x axis, so start 358 with sweep 4 spans
        // 358 to 2 on the right, and start 178 is its mirror on the left; false draws an open
        // stroke with no wedge to the centre.
        canvas.drawArc(arcBounds, 358, 4, false, paint);
        canvas.drawArc(arcBounds, 178, 4, false, paint);

        paint.setStrokeWidth(unit / 2);;
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#"+color));

        arcBounds.set(
                centerX - arcRadiusB,
                centerY - arcRadiusB,
                centerX + arcRadiusB,
                centerY + arcRadiusB
        );

        canvas.drawArc(arcBounds, 359.7f, 0.6f, false, paint);
        canvas.drawArc(arcBounds, 179.7f, 0.6f, false, paint);

        paint.setStrokeWidth(unit / 10);;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#"+color));
        canvas.drawCircle(width / 2, height / 2, unit * 3, paint);
        canvas.drawCircle(width / 2, height / 2, unit * 9 / 4, paint);
    }
}
