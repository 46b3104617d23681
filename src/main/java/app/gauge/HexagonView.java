/*
 * Strokes a closed outline with cut corners, sized to the view at each draw: long slants on the
 * left reaching to a straight left side, and 45-degree cuts at the top and bottom right.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

public final class HexagonView extends LinearLayout {

    public String color;
    public Paint paint;
    public Path path;

    public HexagonView(Context context, String color) {
        super(context);
        this.color = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float width = getWidth();
        final float height = getHeight();

        // s = height/50 is both the stroke width and the inset from the left and right edges,
        // keeping the centred stroke inside the view; at 600 x 100, s = 2, hexDepth = 12 and
        // hexWidth = 50.
        final float hexDepth = 6 * (height / 50);
        final float hexWidth = width / 12;

        paint.setColor(Color.parseColor("#"+color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height/ 50);

        path.reset();
        path.moveTo(height / 50, height / 2);
        path.lineTo(height / 50, height * 33 / 100);
        path.lineTo(hexWidth, hexDepth);
        path.lineTo(width - height / 50 - hexDepth, hexDepth);
        path.lineTo(width - height / 50, hexDepth * 2);
        path.lineTo(width - height / 50, height - hexDepth * 2);
        path.lineTo(width - height / 50 - hexDepth, height - hexDepth);
        path.lineTo(hexWidth, height - hexDepth);
        path.lineTo(height / 50, height * 67 / 100);
        path.lineTo(height / 50, height / 2);
        path.close();
        canvas.drawPath(path, paint);
    }
}
