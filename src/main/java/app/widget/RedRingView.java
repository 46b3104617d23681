/*
 * Redraws, on every onDraw, a black disc inset by 3*size40 and four 80-degree arcs in the given
 * colour stroked along its edge, with gaps centred on the axes. It then fills an inner disc inset
 * by 5*size40 in a fixed literal colour that ignores color. Nothing is drawn while width or height
 * is zero.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class RedRingView extends RelativeLayout {

    public String color;
    public RectF rect;
    public Paint paint;

    public RedRingView(Context context, String color) {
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
        // Integer width/40, so width 400 places the outer rect 30 px and the inner rect 50 px in
        // from each edge.
        int size40 = width / 40;
        if (width != 0 && height != 0) {
            rect.set(size40 * 3, size40 * 3, width - size40 * 3, height - size40 * 3);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            c.drawArc(rect, 0, 360, false, paint);
            paint.setStrokeWidth(size40);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#" + color));
            c.drawArc(rect, 275, 80, false, paint);
            c.drawArc(rect, 5, 80, false, paint);
            c.drawArc(rect, 95, 80, false, paint);
            c.drawArc(rect, 185, 80, false, paint);
            rect.set(size40 * 5, size40 * 5, width - size40 * 5, height - size40 * 5);
            paint.setStyle(Paint.Style.FILL);
            // An eight-digit literal, read by parseColor as alpha then RGB.
            paint.setColor(Color.parseColor("#FFef5350"));
            c.drawArc(rect, 0, 360, false, paint);
        }
    }

}
