/*
 * Fills a regular hexagon sized from the view's current width and centred in the view. The fill
 * uses the given colour with a fixed two-digit alpha prefix. The path is rebuilt on every onDraw,
 * with its first vertex at angle 0, so vertices point left and right and the top and bottom edges
 * are flat.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class HexagonView extends RelativeLayout {

    public String color;
    public Path path;
    public Paint paint;

    public HexagonView(Context context, String color) {
        super(context);
        this.color = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float fWidth = width;
        float strokeWidth = fWidth / 50;
        float xCenter = fWidth / 2;
        float yCenter = height / 2.0F;
        // The circumradius leaves half a stroke width of margin; width 500 gives a stroke of 10
        // and r of 245.
        float r = xCenter - strokeWidth / 2;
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
        // The two-digit prefix requires color to be exactly six hex digits, because eight would
        // make a ten-digit string that parseColor rejects.
        paint.setColor(Color.parseColor("#66" + color));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

}
