/*
 * Draws three blurred, translucent triangles fanned around the view's centre. Each has two near
 * corners one unit from the centre, at adjacent multiples of 120 degrees, and a tip at innerRadius
 * − unit midway between them, at 60, 180 and 300 degrees; with y pointing down, the first tip lies
 * below-right. Geometry is fixed from w and h at construction, and onDraw computes the corners
 * with cos and sin, reusing one Path.
 */
package app.gauge;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class TriangleRingView extends RelativeLayout {
    public BlurMaskFilter blurFilter;
    public Paint paint;
    public String color;
    public Path path;
    public float unit;
    public float halfWidth;
    public float halfHeight;
    public float innerRadius;

    public TriangleRingView(Context context, float w, float h, String color) {
        super(context);
        this.color = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // With w = 300: unit = 10, halfWidth = 150, innerRadius = 130, so tips lie 120 pixels from
        // the centre.
        unit = w / 30;

        halfWidth = w / 2;
        halfHeight = h / 2;
        innerRadius = halfWidth - unit * 2;

        // NORMAL blurs the shape's edge both inward and outward, here with an 8-pixel radius.
        blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#"+color));
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(unit);

        // Each triangle has two corners close to the center and one tip out on the inner ring
        float point1XA = (float) (halfWidth + (unit) * Math.cos(2 * Math.PI / 3));
        float point1YA = (float) (halfHeight + (unit) * Math.sin(2 * Math.PI / 3));
        float point1XB = (float) (halfWidth + (unit) * Math.cos(0));
        float point1YB = (float) (halfHeight + (unit) * Math.sin(0));
        float point2XB = (float) (halfWidth + (innerRadius - unit) * Math.cos(Math.PI / 3));
        float point2YB = (float) (halfHeight + (innerRadius - unit) * Math.sin(Math.PI / 3));

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(unit / 4);
        // '#26' sets alpha 0x26, about 15 percent, for all three triangles, so color must be six
        // hex digits.
        paint.setColor(Color.parseColor("#26"+color));
        path.reset();
        // The path returns to its first point by lineTo rather than close(); the fill closes the
        // outline regardless.
        path.moveTo(point1XB, point1YB);
        path.lineTo(point2XB, point2YB);
        path.lineTo(point1XA, point1YA);
        path.lineTo(point1XB, point1YB);
        canvas.drawPath(path, paint);

        // Second triangle: near corners at 120 and 240 degrees, tip at 180, straight left of
        // centre.
        float point1XD = (float) (halfWidth + (unit) * Math.cos(4 * Math.PI / 3));
        float point1YD = (float) (halfHeight + (unit) * Math.sin(4 * Math.PI / 3));
        float point1XE = (float) (halfWidth + (unit) * Math.cos(2 * Math.PI / 3));
        float point1YE = (float) (halfHeight + (unit) * Math.sin(2 * Math.PI / 3));
        float point2XE = (float) (halfWidth + (innerRadius - unit) * Math.cos(Math.PI));
        float point2YE = (float) (halfHeight + (innerRadius - unit) * Math.sin(Math.PI));

        path.reset();
        path.moveTo(point1XE, point1YE);
        path.lineTo(point2XE, point2YE);
        path.lineTo(point1XD, point1YD);
        path.lineTo(point1XE, point1YE);
        canvas.drawPath(path, paint);

        // cos and sin of 2π equal those of 0 up to rounding, so the third triangle shares a corner
        // with the first and completes the fan around the centre.
        float point1XG = (float) (halfWidth + (unit) * Math.cos(Math.PI * 2));
        float point1YG = (float) (halfHeight + (unit) * Math.sin(Math.PI * 2));
        float point1XH = (float) (halfWidth + (unit) * Math.cos(4 * Math.PI / 3));
        float point1YH = (float) (halfHeight + (unit) * Math.sin(4 * Math.PI / 3));
        float point2XH = (float) (halfWidth + (innerRadius - unit) * Math.cos(5 * Math.PI / 3));
        float point2YH = (float) (halfHeight + (innerRadius - unit) * Math.sin(5 * Math.PI / 3));

        path.reset();
        path.moveTo(point1XH, point1YH);
        path.lineTo(point2XH, point2YH);
        path.lineTo(point1XG, point1YG);
        path.lineTo(point1XH, point1YH);
        canvas.drawPath(path, paint);

    }
}
