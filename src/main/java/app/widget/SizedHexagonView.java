/*
 * Fills a regular hexagon whose size and centre are fixed in the constructor from dialSize and
 * larger, not from the view's layout. Each onDraw rebuilds the path, with vertices 60 degrees
 * apart starting at angle 0. It fills the path in the given colour with a two-digit alpha prefix.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class SizedHexagonView extends RelativeLayout {

    public float size;
    public String color;
    public float strokeWidth;
    public float xCenter;
    public float yCenter;
    public Path path;
    public Paint paint;

    public SizedHexagonView(Context context, float dialSize, float larger, String color) {
        super(context);
        size = dialSize;
        this.color = color;
        strokeWidth = size / 50;
        xCenter = dialSize / 2;
        // The vertical centre comes from larger and the horizontal centre from dialSize.
        yCenter = larger / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With dialSize 500, strokeWidth is 10 and r is 245, which keeps the hexagon inside a 500
        // px box.
        float r = size / 2 - strokeWidth / 2;
        path.reset();
        path.moveTo((float) (xCenter + r * Math.cos(0.0)), (float) (yCenter + r * Math.sin(0.0)));
        // remaining five vertices, 60 degrees apart
        for (int v = 1; v < 6; ++v) {
            double angle = v * 60 * Math.PI / 180.0;
            path.lineTo((float) (xCenter + r * Math.cos(angle)), (float) (yCenter + r * Math.sin(angle)));
        }
        path.close();
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // color must be exactly six hex digits here, because parseColor accepts only six or eight
        // after the '#'.
        paint.setColor(Color.parseColor("#66" + color));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

}
