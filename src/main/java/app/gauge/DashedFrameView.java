/*
 * Draws a chamfered octagonal frame sized to the view on each draw: a solid outline with a
 * half-transparent fill, then a dashed inner outline inset by one more unit. One Path and one
 * Paint are reset and reused across the three passes, so each pass must set its own colour, style
 * and path effect before drawing.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

// dashed frame
public final class DashedFrameView extends RelativeLayout {
    /**
     * Six hex digits without '#'; onDraw prepends '#' or an alpha byte, so any other length makes
     * Color.parseColor throw IllegalArgumentException.
     */
    public String hexColor;
    public DashPathEffect dashEffect;
    public Path path;

    public Paint paint;

    public DashedFrameView(Context context, String hexColor) {
        super(context);
        this.hexColor = hexColor;
        this.path = new Path();
        this.paint = new Paint(1);
        // Dashes 4 pixels on and 10 off, starting at phase 0.
        this.dashEffect = new DashPathEffect(new float[]{4.0F, 10.0F}, 0.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division: a height of 400 gives unit 20 and a 4-pixel stroke, while a height
        // under 20 gives unit 0, putting every vertex on the view's edges with a hairline stroke.
        int unit = height / 20;
        this.paint.setStrokeWidth(unit / 5.0F);
        this.path.reset();
        this.path.moveTo(unit * 3, unit * 3);
        this.path.lineTo(width - unit * 3, unit * 3);
        // Each corner is cut by a diagonal two units across and two down, here from (width - 3u,
        // 3u) to (width - u, 5u).
        this.path.lineTo(width - unit, unit * 5);
        this.path.lineTo(width - unit, height - unit * 5);
        this.path.lineTo(width - unit * 3, height - unit * 3);
        this.path.lineTo(unit * 3, height - unit * 3);
        this.path.lineTo(unit, height - unit * 5);
        this.path.lineTo(unit, unit * 5);
        this.path.close();
        Paint paint1 = this.paint;
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.paint);
        paint1 = this.paint;
        sb = new StringBuilder();
        // Alpha 0x80 is about half opacity; drawn after the outline, the fill also tints the inner
        // half of that stroke.
        sb.append("#80");
        sb.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb.toString()));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // The inner octagon sits one unit further in on every side, with corners cut by the same
        // two units.
        this.path.moveTo(unit * 4, unit * 4);
        this.path.lineTo(width - unit * 4, unit * 4);
        this.path.lineTo(width - unit * 2, unit * 6);
        this.path.lineTo(width - unit * 2, height - unit * 6);
        this.path.lineTo(width - unit * 4, height - unit * 4);
        this.path.lineTo(unit * 4, height - unit * 4);
        this.path.lineTo(unit * 2, height - unit * 6);
        this.path.lineTo(unit * 2, unit * 6);
        this.path.close();
        paint1 = this.paint;
        sb = new StringBuilder();
        sb.append("#");
        sb.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(this.dashEffect);
        canvas.drawPath(this.path, this.paint);
        // The paint persists between draws, so without this the next draw's outer outline would
        // come out dashed.
        this.paint.setPathEffect(null);
    }
}
