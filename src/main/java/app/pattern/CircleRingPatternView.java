/*
 * Paints a static pattern of concentric dot rings on a black background in one color, taken from a
 * custom hex value or the single-entry palette. The constructor fixes the geometry from the view
 * size: unit is a thirty-fifth of w, and the two base dot radii are three quarters and one quarter
 * of it. Ring radii are percentages of the width field, which the constructor sets from h. onDraw
 * calls drawRing for six evenly stepped outer rings and then ten fixed inner rings, each with its
 * own radius, start angle and shrink step. update does nothing, so every frame is identical.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public final class CircleRingPatternView extends BaseDoodleView {
    public final int unit;
    public final int width;
    public final String[] colors;
    public final int centerX;
    public final int centerY;
    public final int largeRadius;
    public final int smallRadius;
    public final Paint paint;
    /**
     * Scratch state rewritten on every onDraw and drawRing pass; drawRing works from its
     * parameters, so these fields only mirror the latest call.
     */
    public float dotX;
    public float dotRadius;
    public int currentRadius;
    public double angle;
    public float ringStep;

    public CircleRingPatternView(Context c, int w, int h, int orderId, String customColor, boolean isBrightColor) {
        super(c);
        // An orderId of -1 with a custom color selects that color. customColor must be six hex
        // digits so that the two-digit alpha prefix forms a valid #AARRGGBB string, and
        // isBrightColor picks the more opaque prefix.
        if (orderId == -1 && customColor != null) {
            if (isBrightColor) {
                this.colors = new String[]{"#4D" + customColor};
            } else {
                this.colors = new String[]{"#33" + customColor};
            }
        } else {
            List<String[]> arr = getPossibleColorList();
            if (arr != null && orderId >= 0 && orderId < arr.size()) {
                this.colors = arr.get(orderId);
            } else {
                // Any out-of-range orderId, including -1 without a custom color, falls back to the
                // first palette entry.
                this.colors = arr.get(0);
            }
        }
        this.width = h;
        this.centerX = w / 2;
        this.centerY = h / 2;
        // These are integer divisions: with w = 700, unit is 20, largeRadius is 15 and smallRadius
        // is 5.
        this.unit = w / 35;
        this.largeRadius = (this.unit * 3) / 4;
        this.smallRadius = this.unit / 4;
        // Flag 1 is anti-aliasing. Only colors[0] is ever applied to this paint.
        Paint paint2 = new Paint(1);
        this.paint = paint2;
        paint2.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(3.0f);
    }

    // 36 dots, 10 degrees apart, each one smaller than the one before
    public final void drawRing(Canvas canvas, int radius, double startAngle, float dotRadius, float shrinkFactor) {
        // Canvas.drawCircle draws nothing when the radius is zero or below. With dotRadius 15 and
        // shrinkFactor 0.6, only about the first 25 of the 36 dots show.
        for (int i = 1; i <= 36; i++) {
            // Each dot is placed at a helper-computed offset from the view center, using the
            // running angle and the ring radius; drawRing also keeps the x value in dotX.
            this.dotX = (float) (com.google.android.gms.internal.ads.a.circleXOffset(startAngle, radius) + this.centerX);
            float dotY = (float) (androidx.activity.result.a.circleYOffset(startAngle, radius) + this.centerY);
            canvas.drawCircle(this.dotX, dotY, dotRadius, this.paint);
            dotRadius -= shrinkFactor;
            startAngle += 10.0d;
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList list = new LinkedList();

        list.add(new String[]{"#3300ff00"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
        // Outer rings: with the width field at 1000, the radii are 500, 450, 400, 350, 300 and
        // 250, and each ring starts 90 further round than the previous one.
        this.currentRadius = (this.width * 50) / 100;
        this.dotRadius = this.largeRadius;
        this.angle = 0.0d;
        this.ringStep = 0.6f;
        for (int i = 1; i <= 6; i++) {
            drawRing(canvas, this.currentRadius, this.angle, this.dotRadius, this.ringStep);
            this.angle += 90.0d;
            this.currentRadius = this.currentRadius - (this.width * 5) / 100;
        }
        // Ten fixed inner rings follow. Their radii shrink from 20 to 1 percent of the width
        // field, their start angles cycle in steps of 90, and their dot sizes and shrink steps
        // drop to keep the small rings in proportion.
        this.currentRadius = (this.width * 20) / 100;
        this.dotRadius = this.largeRadius;
        this.ringStep = 0.6f;
        this.angle = 0.0d;
        drawRing(canvas, this.currentRadius, 0.0d, this.dotRadius, 0.6f);
        this.currentRadius = (this.width * 17) / 100;
        this.dotRadius = this.largeRadius;
        this.ringStep = 0.6f;
        this.angle = 90.0d;
        drawRing(canvas, this.currentRadius, 90.0d, this.dotRadius, 0.6f);
        this.currentRadius = (this.width * 14) / 100;
        this.dotRadius = this.largeRadius;
        this.ringStep = 0.6f;
        this.angle = 180.0d;
        drawRing(canvas, this.currentRadius, 180.0d, this.dotRadius, 0.6f);
        this.currentRadius = (this.width * 11) / 100;
        // unit / 2 is integer division, giving 10 for unit 20; at step 0.4, about 25 dots stay
        // visible again.
        this.dotRadius = this.unit / 2;
        this.ringStep = 0.4f;
        this.angle = 270.0d;
        drawRing(canvas, this.currentRadius, 270.0d, this.dotRadius, 0.4f);
        this.currentRadius = (this.width * 8) / 100;
        this.dotRadius = this.smallRadius;
        this.ringStep = 0.2f;
        this.angle = 0.0d;
        drawRing(canvas, this.currentRadius, 0.0d, this.dotRadius, 0.2f);
        this.currentRadius = (this.width * 5) / 100;
        this.dotRadius = this.smallRadius;
        this.ringStep = 0.2f;
        this.angle = 90.0d;
        drawRing(canvas, this.currentRadius, 90.0d, this.dotRadius, 0.2f);
        this.currentRadius = (this.width * 4) / 100;
        this.dotRadius = this.smallRadius;
        this.ringStep = 0.2f;
        this.angle = 180.0d;
        drawRing(canvas, this.currentRadius, 180.0d, this.dotRadius, 0.2f);
        this.currentRadius = (this.width * 3) / 100;
        // smallRadius - 1 is 4 when unit is 20, so at step 0.2 about 20 dots remain visible.
        this.dotRadius = this.smallRadius - 1;
        this.ringStep = 0.2f;
        this.angle = 270.0d;
        drawRing(canvas, this.currentRadius, 270.0d, this.dotRadius, 0.2f);
        this.currentRadius = (this.width * 2) / 100;
        this.dotRadius = this.smallRadius - 1;
        this.ringStep = 0.2f;
        this.angle = 0.0d;
        drawRing(canvas, this.currentRadius, 0.0d, this.dotRadius, 0.2f);
        this.currentRadius = (this.width * 1) / 100;
        // unit / 8 is 2 for unit 20, and at step 0.1 the dots fade out after about 20.
        this.dotRadius = this.unit / 8;
        this.ringStep = 0.1f;
        this.angle = 90.0d;
        drawRing(canvas, this.currentRadius, 90.0d, this.dotRadius, 0.1f);
    }

    /**
     * Nothing animates here; the picture depends only on the sizes fixed at construction.
     */
    @Override
    public final void update() {
    }
}
