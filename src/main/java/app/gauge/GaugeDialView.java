/*
 * Draws a circular dial decoration: two thin arcs fixed at construction, then at draw time a wide
 * translucent inner arc, two short tick marks and a thin outer sliver. All radii share one centre
 * and derive from a unit of one thirtieth of the width passed to the constructor. The bounds
 * rectangle and the paint are reused for every pass, so each pass sets its own rectangle, stroke
 * width, style and colour before drawing.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

// gauge dial
public final class GaugeDialView extends RelativeLayout {
    public String colorKey;
    /**
     * One thirtieth of the constructor width; every radius and stroke width is a multiple of it.
     */
    public float unit;
    public Path leftArc;
    public Path rightArc;
    public float outerRadius;
    public RectF bounds;
    public Paint paint;
    public float middleRadius;
    public float centerX;
    public float innerRadius;
    public float centerY;

    public GaugeDialView(Context context, float width, float height, String colorKey) {
        super(context);
        // With a zero width or height every field keeps its default, so colorKey, paint, bounds
        // and both paths are null.
        if (width == 0.0F || height == 0.0F)
            return;

        this.colorKey = colorKey;
        this.unit = width / 30.0F;
        this.centerX = width / 2.0F;
        this.centerY = height / 2.0F;
        // For width 300: unit 10, centerX 150, outerRadius 150 - 70 + 5 = 85, middleRadius 90,
        // innerRadius 75 - 10 = 65.
        this.outerRadius = this.centerX - this.unit * 7.0F + this.unit / 2.0F;
        this.middleRadius = this.centerX - this.unit * 6.0F;
        this.innerRadius = width / 4.0F - this.unit;
        this.paint = new Paint(1);
        this.bounds = new RectF();
        // For width 300 this is 150 - 5 - 50 - 2.5 = 92.5, the radius of both fixed arcs.
        float radius = this.centerX - this.unit / 2.0F - this.unit * 5.0F - this.unit / 4.0F;
        this.bounds.set(this.centerX - radius, this.centerY - radius, this.centerX + radius, this.centerY + radius);
        this.leftArc = new Path();
        // Angles run clockwise from the positive x axis, so this arc sweeps back from 100 to 50
        // degrees, below the centre, and the next from 280 to 230, above it.
        this.leftArc.arcTo(this.bounds, 100.0F, -50.0F);
        this.rightArc = new Path();
        this.rightArc.arcTo(this.bounds, 280.0F, -50.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint1 = this.paint;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(this.colorKey);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 4.0F);
        canvas.drawPath(this.leftArc, this.paint);
        canvas.drawPath(this.rightArc, this.paint);
        paint1 = this.paint;
        stringBuilder = new StringBuilder();
        // The 0xCC alpha prefix gives about 80 percent opacity; colorKey must be six hex digits
        // for the eight-digit form to parse.
        stringBuilder.append("#CC");
        stringBuilder.append(this.colorKey);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 3.0F / 2.0F);
        // Overwriting bounds leaves the two fixed arcs unchanged because their paths were already
        // built in the constructor.
        this.bounds.set(this.centerX - this.innerRadius, this.centerY - this.innerRadius, this.centerX + this.innerRadius, this.centerY + this.innerRadius);
        // useCenter false draws only the curve from 40 to 130 degrees, with no lines to the
        // centre.
        canvas.drawArc(this.bounds, 40.0F, 90.0F, false, this.paint);
        this.paint.setStrokeWidth(this.unit);
        this.paint.setStyle(Paint.Style.STROKE);
        paint1 = this.paint;
        stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(this.colorKey);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        this.bounds.set(this.centerX - this.middleRadius, this.centerY - this.middleRadius, this.centerX + this.middleRadius, this.centerY + this.middleRadius);
        // Two 0.8-degree arcs with a stroke a full unit thick read as short ticks, at 132.7 and
        // 136.5 degrees.
        canvas.drawArc(this.bounds, 132.7F, 0.8F, false, this.paint);
        canvas.drawArc(this.bounds, 136.5F, 0.8F, false, this.paint);
        this.paint.setStrokeWidth(this.unit / 8.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        paint1 = this.paint;
        stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(this.colorKey);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        this.bounds.set(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius);
        // A thin 4-degree arc on the outer radius, from 133 to 137 degrees, lies alongside the two
        // ticks.
        canvas.drawArc(this.bounds, 133.0F, 4.0F, false, this.paint);
    }
}
