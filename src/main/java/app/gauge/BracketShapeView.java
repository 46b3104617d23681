/*
 * Draws a bracket sized to the view at each draw: a rectangle across the bottom quarter, outlined
 * in full color and filled at half opacity, with an L-shaped leg on each side running out to the
 * edge and up to the top. All lengths derive from thick, one sixtieth of the width.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

public final class BracketShapeView extends LinearLayout {

    public String color;
    public Paint paint;
    public Path path;

    public BracketShapeView(Context context, String color) {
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

        // For a 600-pixel width, thick = 10, stroke = 3.33 and thin = 1.67, so the rectangle spans
        // x 20 to 580.
        final float thick = width / 60;

        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thick / 3);
        final float thin = thick / 6;

        path.reset();
        path.moveTo(thick * 2, height * 3 / 4 - thick);
        path.lineTo(width - thick * 2, height * 3 / 4 - thick);
        path.lineTo(width - thick * 2, height - thin);
        path.lineTo(thick * 2, height - thin);
        path.lineTo(thick * 2, height * 3 / 4 - thick);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // The '#80' prefix adds alpha 0x80, about half opacity, so color must be six hex digits
        // for the string to parse.
        paint.setColor(Color.parseColor("#80" + color));

        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(thick * 2, height * 3 / 4 - thick / 2);
        path.lineTo(thin, height * 3 / 4 - thick / 2);
        path.lineTo(thin, 0);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - thick * 2, height * 3 / 4 - thick / 2);
        path.lineTo(width - thin, height * 3 / 4 - thick / 2);
        path.lineTo(width - thin, 0);
        canvas.drawPath(path, paint);
    }
}
