/*
 * Draws a chamfered octagonal frame sized to the view on each draw: a solid outer outline, a fill
 * pass, and a dashed inner outline one unit further in. A single Path and Paint are reset and
 * reconfigured between passes, so each pass sets its own colour, style and effect.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

// outlined frame
public final class OutlinedFrameView extends RelativeLayout {
    /**
     * Six hex digits without '#'; the alpha prefixes in onDraw make it eight, and any other length
     * makes Color.parseColor throw IllegalArgumentException.
     */
    public String hexColor;
    public DashPathEffect dashEffect;
    public Path path;
    public Paint paint;

    public OutlinedFrameView(Context context, String hexColor) {
        super(context);
        this.hexColor = hexColor;
        this.path = new Path();
        this.paint = new Paint(1);
        this.dashEffect = new DashPathEffect(new float[]{4.0F, 10.0F}, 0.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division: a height of 400 gives unit 20 and a 4-pixel stroke, and any height
        // under 20 gives unit 0, putting every vertex on the view's edges.
        int unit = height / 20;
        this.paint.setStrokeWidth(unit / 5.0F);
        this.path.reset();
        this.path.moveTo(unit * 3, unit * 3);
        this.path.lineTo(width - unit * 3, unit * 3);
        this.path.lineTo(width - unit, unit * 5);
        this.path.lineTo(width - unit, height - unit * 5);
        this.path.lineTo(width - unit * 3, height - unit * 3);
        this.path.lineTo(unit * 3, height - unit * 3);
        this.path.lineTo(unit, height - unit * 5);
        this.path.lineTo(unit, unit * 5);
        this.path.close();
        Paint paint1 = this.paint;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(this.hexColor);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.paint);
        paint1 = this.paint;
        stringBuilder = new StringBuilder();
        // Alpha 0x00 makes this fill fully transparent, so only the two outlines show.
        stringBuilder.append("#00");
        stringBuilder.append(this.hexColor);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Inner octagon: top and bottom edges at 4u, sides at 2u, corners cut two units each way.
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
        stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(this.hexColor);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(this.dashEffect);
        canvas.drawPath(this.path, this.paint);
        // The paint is reused, so resetting the effect keeps the next draw's outer outline solid.
        this.paint.setPathEffect(null);
    }
}
