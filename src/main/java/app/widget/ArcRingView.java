/*
 * Redraws a ring on every onDraw, with no caching. It paints a black disc inset by 3*size40, then
 * four 80-degree arcs in the given colour stroked along that disc's edge, then a smaller disc
 * inset by 5*size40. Nothing is drawn while width or height is zero.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class ArcRingView extends RelativeLayout {

    public String color;
    public RectF rect;
    public Paint paint;

    public ArcRingView(Context context, String color) {
        super(context);
        this.color = color;
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        int width = getWidth();
        int height = getHeight();
        // Insets come from width alone, so a view that is not square gives ovals; width 400 gives
        // an outer rect from 30 to 370.
        int size40 = width / 40;
        if (width != 0 && height != 0) {
            rect.set(size40 * 3, size40 * 3, width - size40 * 3, height - size40 * 3);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            c.drawArc(rect, 0, 360, false, paint);
            paint.setStrokeWidth(size40);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#" + color));
            // Each arc starts 5 degrees past an axis and sweeps 80, which leaves 10-degree gaps
            // centred on 0, 90, 180 and 270; the size40 stroke straddles the rect edge.
            c.drawArc(rect, 275, 80, false, paint);
            c.drawArc(rect, 5, 80, false, paint);
            c.drawArc(rect, 95, 80, false, paint);
            c.drawArc(rect, 185, 80, false, paint);
            rect.set(size40 * 5, size40 * 5, width - size40 * 5, height - size40 * 5);
            // inner disc is filled with the arc colour
            paint.setStyle(Paint.Style.FILL);
            c.drawArc(rect, 0, 360, false, paint);
        }
    }

}
