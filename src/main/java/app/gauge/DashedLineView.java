/*
 * Draws one horizontal line at the vertical middle of the view, solid from one twentieth of the
 * width to three quarters of it and dashed from there to the right edge. Color is fixed at
 * construction; positions follow the current size on every draw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class DashedLineView extends RelativeLayout {
    public Paint paint;
    public DashPathEffect dashEffect;
    public Path path;

    public DashedLineView(Context context, String color) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#"+color));
        // 2-pixel dashes with 10-pixel gaps, starting at phase 0.
        dashEffect = new DashPathEffect(new float[] { 2, 10 }, 0);
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int DP=1;

        final float LINE_Y = getHeight() / 2.0f;
        final float LINE_START_X = getWidth() / 20.0f;
        final float midpointX = (getWidth() * 3) / 4.0f;
        final float LINE_END_X = getWidth();

        paint.setStrokeWidth(1 * DP);
        // The shared paint still holds the dash effect from the previous draw, so it is cleared
        // before the solid part.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        path.moveTo(LINE_START_X, LINE_Y);
        path.lineTo( midpointX, LINE_Y);
        canvas.drawPath(path, paint);

        paint.setPathEffect(dashEffect);

        path.reset();
        path.moveTo(midpointX, LINE_Y);
        path.lineTo( LINE_END_X, LINE_Y);
        canvas.drawPath(path, paint);
    }
}
