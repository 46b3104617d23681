/*
 * Draws a chamfered octagonal frame, sized to the view on each draw, with extra trim: a solid
 * outline with a faint fill, a dashed inner outline, trapezoid tabs on the top and bottom edges,
 * and solid segments laid over parts of the dashed outline. One Path and one Paint are reset and
 * reconfigured for each pass in turn, so the drawing order decides what overlaps what. hexColor
 * must be six hex digits, because several passes prefix it with an alpha byte before
 * Color.parseColor.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

// hatch frame
public final class HatchedFrameView extends RelativeLayout {
    public String hexColor;
    public DashPathEffect dashEffect;
    public Path path;
    public Paint paint;

    public HatchedFrameView(Context context, String hexColor) {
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
        // Coordinates are multiples of a twentieth of the height; for a 600 by 400 view, unit is
        // 20 and the stroke 4.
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
        StringBuilder sb1 = new StringBuilder();
        sb1.append("#");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.paint);
        paint1 = this.paint;
        sb1 = new StringBuilder();
        // Alpha 0x26 keeps the frame fill at about 15 percent opacity.
        sb1.append("#26");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // The inner octagon is one unit further in on every side and is stroked with the dash
        // effect.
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
        sb1 = new StringBuilder();
        sb1.append("#");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(this.dashEffect);
        canvas.drawPath(this.path, this.paint);
        // Clearing the effect here keeps the tab outlines solid and stops the next draw's outer
        // outline from being dashed.
        this.paint.setPathEffect(null);
        this.path.reset();
        // Top tab: a trapezoid whose base lies on the outer top edge at 3u and whose top reaches
        // u; for 600 by 400 the base runs from x 80 to 520 and the top from 200 to 400.
        this.path.moveTo(width / 3.0F - unit * 6, unit * 3);
        this.path.lineTo(width / 3.0F, unit);
        // width * 2 is multiplied as an int before the float division.
        this.path.lineTo((width * 2) / 3.0F, unit);
        this.path.lineTo((width * 2) / 3.0F + unit * 6, unit * 3);
        this.path.close();
        paint1 = this.paint;
        sb1 = new StringBuilder();
        sb1.append("#");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.paint);
        paint1 = this.paint;
        sb1 = new StringBuilder();
        // Alpha 0x66 gives the tabs about 40 percent opacity, denser than the frame fill.
        sb1.append("#66");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // The bottom tab mirrors the top one about the horizontal centre line.
        this.path.moveTo(width / 3.0F - unit * 6, height - unit * 3);
        this.path.lineTo(width / 3.0F, height - unit);
        this.path.lineTo((width * 2) / 3.0F, height - unit);
        this.path.lineTo((width * 2) / 3.0F + unit * 6, height - unit * 3);
        this.path.close();
        paint1 = this.paint;
        sb1 = new StringBuilder();
        sb1.append("#");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.paint);
        paint1 = this.paint;
        sb1 = new StringBuilder();
        sb1.append("#66");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Each moveTo starts a separate segment, so this path holds four unjoined lines: the inner
        // octagon's two side edges and a 20-unit centred stretch of its top and bottom edges.
        this.path.moveTo(unit * 2, unit * 6);
        this.path.lineTo(unit * 2, height - unit * 6);
        this.path.moveTo(width - unit * 2, unit * 6);
        this.path.lineTo(width - unit * 2, height - unit * 6);
        this.path.moveTo(width / 2.0F - unit * 10, unit * 4);
        this.path.lineTo(width / 2.0F + unit * 10, unit * 4);
        this.path.moveTo(width / 2.0F - unit * 10, height - unit * 4);
        this.path.lineTo(width / 2.0F + unit * 10, height - unit * 4);
        paint1 = this.paint;
        sb1 = new StringBuilder();
        sb1.append("#");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        // Stroked with no dash effect, these segments draw solid over the dashed inner outline;
        // for width 600 the horizontal ones run from x 100 to 500.
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        paint1 = this.paint;
        sb1 = new StringBuilder();
        sb1.append("#");
        sb1.append(this.hexColor);
        paint1.setColor(Color.parseColor(sb1.toString()));
    }
}
