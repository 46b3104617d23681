/*
 * Draws a V-shaped marker: flat segments at one third of the height lead in from both sides to a
 * point at the bottom centre, with a filled dot at each outer end. Sizes come from the w and h
 * given to the constructor.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class TriangleMarkerView extends RelativeLayout {
    public Paint paint;

    public float unit;
    public float width;
    public float height;

    public Path path;

    public TriangleMarkerView(Context context, int w, int h, String color) {
        super(context);
        // With a zero dimension, paint and path stay null, which the check in onDraw turns into
        // drawing nothing.
        if (w == 0 || h == 0) {
            return;
        }
        width = w;
        height = h;
        unit = width / 30;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(unit / 12);
        paint.setColor(Color.parseColor("#"+color));
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null || path == null) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // At w = 300, unit = 10: flat from x 50 to 90, down to x 150, up to 210, flat to 250; dots
        // of radius 2.5.
        path.moveTo(width / 2 - unit * 10, height / 3);
        path.lineTo(width / 2 - unit * 6, height / 3);
        path.lineTo(width / 2, height );
        path.lineTo(width / 2 + unit * 6, height / 3);
        path.lineTo(width / 2 + unit * 10, height / 3);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2 - unit * 10, height / 3, unit / 4, paint);
        canvas.drawCircle(width / 2 + unit * 10, height / 3, unit / 4, paint);
    }
}
