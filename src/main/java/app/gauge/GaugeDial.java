/*
 * Draws a one-color dial face: plain, dashed and half-transparent concentric rings, four short
 * marks on the axes, paired marks with thin arcs on the two diagonals, a faint 48-degree arc at
 * the caller's radius r, and a cross of four spokes. The constructor computes every radius and the
 * spoke path once from w and h. onDraw only configures the shared Paint and RectF layer by layer,
 * clearing the path effect after each dashed ring so later shapes draw solid.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class GaugeDial extends RelativeLayout {

    public String color;
    public Paint paint;
    public RectF arcBounds;
    public float unit;
    public float width;
    public float height;

    public float centerX;
    public float centerY;
    public DashPathEffect dashEffectA;

    public DashPathEffect dashEffectB;

    public Path tickPath;
    public float outerRadius;
    public float arcRadiusA;
    public float arcRadiusB;
    public float arcRadiusC;
    public float arcRadius;
    public float midRadius;
    public float dashedRadius;
    public float dashRingRadius;
    public float innerRadius;
    public float faintRadius;

    public GaugeDial(Context context, float w, float h, String color, float r) {
        super(context);
        tickPath = new Path();
        if (w == 0 || h == 0) {
            return;
        }
        width = w;
        height = h;
        arcRadius = r;
        this.color = color;

        // With w = 300: unit = 10, outerRadius = 90, midRadius = 70, dashedRadius = 65,
        // faintRadius ≈ 54.17, dashRingRadius ≈ 51.67 and innerRadius ≈ 48.33.
        unit = width / 30;
        outerRadius = unit * 3 / 2 + width / 4;
        dashedRadius = width / 4 - unit;
        midRadius = width / 4 - unit / 2;
        faintRadius = width / 4 - unit * 2 - unit / 12;
        dashRingRadius = width / 4 - unit * 2 - unit / 3;
        innerRadius = dashRingRadius - unit / 3;

        centerX = width / 2;
        centerY = height / 2;

        // Measured back from centerX, so it depends only on the width: 150 − 50 = 100 at w = 300;
        // B equals A and C sits half a unit further out.
        arcRadiusA = centerX - unit * 5;

        arcRadiusB = arcRadiusA;
        arcRadiusC = arcRadiusA + unit / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();

        tickPath = new Path();
        // Each spoke runs from one to four units from the centre, and moveTo starts every one as a
        // separate segment, leaving the centre open.
        tickPath.moveTo(centerX + unit, centerY);
        tickPath.lineTo(centerX + unit * 4, centerY);
        tickPath.moveTo(centerX - unit, centerY);
        tickPath.lineTo(centerX - unit * 4, centerY);
        tickPath.moveTo(centerX, centerY + unit);
        tickPath.lineTo(centerX, centerY + unit * 4);
        tickPath.moveTo(centerX, centerY - unit);
        tickPath.lineTo(centerX, centerY - unit * 4);

        dashEffectA = new DashPathEffect(new float[] { 3, 10 }, 5);
        dashEffectB = new DashPathEffect(new float[] { 2, 10 }, 5);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit / 15);
        paint.setStyle(Paint.Style.STROKE);
        // Outer thin stroke boundary
        paint.setColor(Color.parseColor("#"+color));
        canvas.drawCircle(width / 2, height / 2, outerRadius, paint);

        canvas.drawCircle(width / 2, height / 2, midRadius, paint);

        paint.setStrokeWidth(unit / 10);
        paint.setColor(Color.parseColor("#"+color));
        paint.setPathEffect(dashEffectA);

        // dashed line layer
        canvas.drawCircle(width / 2, height / 2, dashedRadius, paint);
        paint.setPathEffect(null);

        paint.setStrokeWidth(unit / 3);
        // Faint shadow ring
        paint.setColor(Color.parseColor("#80"+color));
        canvas.drawCircle(width / 2, height / 2, faintRadius, paint);

        // A 3/4-unit stroke with 2-pixel dashes makes each dash a short mark across the ring
        // rather than along it.
        paint.setStrokeWidth(unit * 3 / 4);
        // dashB
        paint.setColor(Color.parseColor("#"+color));
        paint.setPathEffect(dashEffectB);

        // dashed line layer
        canvas.drawCircle(width / 2, height / 2, dashRingRadius, paint);
        paint.setPathEffect(null);

        paint.setStrokeWidth(unit / 3);
        paint.setColor(Color.parseColor("#"+color));
        canvas.drawCircle(width / 2, height / 2, innerRadius, paint);

        paint.setStrokeWidth(unit / 2);

        paint.setColor(Color.parseColor("#"+color));

        arcBounds.set(
                centerX - arcRadiusA,
                centerY - arcRadiusA,
                centerX + arcRadiusA,
                centerY + arcRadiusA
        );

        // Each 2-degree sweep starts one degree early, centring a mark on 0, 90, 180 and 270
        // degrees.
        canvas.drawArc(arcBounds, -1, 2, false, paint);
        canvas.drawArc(arcBounds, 89, 2, false, paint);
        canvas.drawArc(arcBounds, 179, 2, false, paint);
        canvas.drawArc(arcBounds, 269, 2, false, paint);

        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#"+color));

        arcBounds.set(
                centerX - arcRadiusB,
                centerY - arcRadiusB,
                centerX + arcRadiusB,
                centerY + arcRadiusB
        );

        // Sweeps centred at 133.1 and 136.9 place two thick marks either side of 135 degrees,
        // mirrored around 315. The thin arcs at radius C cover 133 to 137 and 313 to 317, just
        // outside each pair.
        canvas.drawArc(arcBounds, 132.7f, 0.8f, false, paint);
        canvas.drawArc(arcBounds, 136.5f, 0.8f, false, paint);
        canvas.drawArc(arcBounds, 312.7f, 0.8f, false, paint);
        canvas.drawArc(arcBounds, 316.5f, 0.8f, false, paint);

        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor("#"+color));

        arcBounds.set(
                centerX - arcRadiusC,
                centerY - arcRadiusC,
                centerX + arcRadiusC,
                centerY + arcRadiusC
        );

        canvas.drawArc(arcBounds, 313, 4, false, paint);
        canvas.drawArc(arcBounds, 133, 4, false, paint);


        paint.setStrokeWidth(unit / 8);
        // '#66' sets alpha 0x66, about 40 percent, and this paint stays in force for the spokes
        // drawn after the arc.
        paint.setColor(Color.parseColor("#66"+color));

        arcBounds.set(
                centerX - arcRadius,
                centerY - arcRadius,
                centerX + arcRadius,
                centerY + arcRadius
        );

        // The arc spans 110 to 158 degrees, below and left of centre since y grows downward.
        canvas.drawArc(arcBounds, 110, 48, false, paint);

        canvas.drawPath(tickPath, paint);
    }
}
