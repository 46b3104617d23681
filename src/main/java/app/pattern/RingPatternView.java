/*
 * Draws a static radial ornament on a black background around a point a quarter of the width
 * across and two thirds of the height down. Everything is sized from the view width. A blurred and
 * a solid disc sit at the centre. Fourteen concentric rings of short 18° arcs and spokes follow,
 * with odd rings rotated by 9°. A second set of fourteen rings uses 30° cells and a thick middle
 * band. The shared Paint, RectF and the mutable radius, angle and line-end fields are reused as
 * scratch state and reset as each pass starts, and update() does nothing.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class RingPatternView extends BaseDoodleView {
    /**
     * Set from the width argument only; every radius, gap and stroke width below scales from it,
     * so height affects only the centre's vertical position.
     */
    public final float size;
    public final float centerX;
    public final float centerY;
    public final String[] colors;

    public final Paint paint;
    public final BlurMaskFilter blurFilter;
    public final RectF bounds;

    /**
     * Scratch values rewritten throughout onDraw; they hold no state between draws that the
     * drawing relies on.
     */
    public float angleStep;
    public float ringRadius;
    public float outerRadius;
    public float midRadius;
    public float lineStartX;
    public float lineStartY;
    public float lineEndX;
    public float lineEndY;

    public final float ringGap;
    public final float arcOffset;
    /**
     * One fortieth of the width, e.g. a width of 1080 gives unit 27, ringGap 108, halfUnit 13.5,
     * quarterUnit 6.75, eighthUnit 3.375 and arcOffset 40.5.
     */
    public final float unit;
    public final float halfUnit;
    public final float quarterUnit;
    public final float eighthUnit;

    public RingPatternView(Context context, float width, float height, int colorIndex, String colorHex) {
        super(context);
        this.size = width;
        this.unit = size / 40f;

        // Off-centre placement means the larger rings (up to 13 ring gaps out) run past the view
        // edges and are clipped.
        this.centerX = width / 4f;
        this.centerY = 2f * height / 3f;

        this.ringGap = unit * 4f;
        this.halfUnit = unit / 2f;
        this.quarterUnit = unit / 4f;
        this.eighthUnit = unit / 8f;
        this.arcOffset = 3f * unit / 2f;

        // A colorIndex of -1 with a non-null hex uses that hex directly; it must be six hex
        // digits, because onDraw prepends "#" and two alpha digits before Color.parseColor.
        if (colorIndex == -1 && colorHex != null) {
            colors = new String[]{colorHex};
        } else {
            List<String[]> palette = getPossibleColorList();
            if (palette == null || colorIndex < 0 || colorIndex >= palette.size()) {
                // substring(3) strips "#" and the two alpha digits from entries such as
                // "#26FF0000", leaving the six RGB digits so each draw step can prefix its own
                // alpha.
                colors = new String[]{palette.get(0)[0].substring(3)};
            } else {
                colors = new String[]{palette.get(colorIndex)[0].substring(3)};
            }
        }

        bounds = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // "#4D" + RGB forms the #AARRGGBB form that Color.parseColor accepts; onDraw replaces this
        // colour before its first shape.
        paint.setColor(Color.parseColor("#4D" + colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);

        // The blur radius is two units, e.g. 54 px at width 1080; it is attached to the paint only
        // while drawing the outer glow disc.
        blurFilter = new BlurMaskFilter(unit * 2f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas first, so earlier content never shows through the translucent
        // shapes.
        canvas.drawColor(Color.BLACK);

        // The mask filter is attached for this disc only and removed on the next lines, so the
        // rings that follow stay sharp.
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        canvas.drawCircle(centerX, centerY, size / 10f, paint);
        paint.setMaskFilter(null);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        paint.setStrokeWidth(quarterUnit);
        // Drawn at half the glow radius with the same colour, giving a solid core inside the
        // blurred halo.
        canvas.drawCircle(centerX, centerY, size / 20f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#1A" + colors[0]));
        paint.setStrokeWidth(halfUnit);
        // At width 1080 this gives ringRadius 135, outerRadius 270 and spokes running from radius
        // 131.625 to 229.5 on ring 0, each later ring adding 108.
        ringRadius = size / 8f;
        outerRadius = 2f * ringRadius;
        midRadius = 3f * ringRadius / 2f;
        angleStep = 18f;
        // Fourteen rings, each ringGap farther out; the bounds square is rebuilt per ring because
        // drawArc takes an oval rectangle, not a radius.
        for (int i = 0; i < 14; i++) {
            bounds.set(centerX - ringRadius - ringGap * i,
                    centerY - ringRadius - ringGap * i,
                    centerX + ringRadius + ringGap * i,
                    centerY + ringRadius + ringGap * i);

            // 360 / 18 gives 20 arcs per ring, each 10° long, leaving 8° gaps.
            for (int j = 0; j < 360f / angleStep; j++) {

                // Even rings start arcs at multiples of 18°; odd rings shift by 9° so neighbouring
                // rings interlock.
                if (i % 2 == 0) {
                    canvas.drawArc(bounds, j * angleStep, 10f, false, paint);

                    // Math.cos/sin with Android's downward y axis turn clockwise from 3 o'clock
                    // just as drawArc angles do, so spokes line up with the arcs.
                    lineStartX = (float) (centerX + (ringRadius - eighthUnit + ringGap * i) * Math.cos(Math.toRadians(j * angleStep)));
                    lineStartY = (float) (centerY + (ringRadius - eighthUnit + ringGap * i) * Math.sin(Math.toRadians(j * angleStep)));

                    lineEndX = (float) (centerX + (outerRadius - arcOffset + ringGap * i) * Math.cos(Math.toRadians(j * angleStep)));
                    lineEndY = (float) (centerY + (outerRadius - arcOffset + ringGap * i) * Math.sin(Math.toRadians(j * angleStep)));
                    canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);

                    // Only computes the second spoke, at 8° before the arc start; it is drawn by
                    // the shared drawLine after the branch.
                    lineStartX = (float) (centerX + (ringRadius - eighthUnit + ringGap * i) * Math.cos(Math.toRadians(j * angleStep - 8f)));
                    lineStartY = (float) (centerY + (ringRadius - eighthUnit + ringGap * i) * Math.sin(Math.toRadians(j * angleStep - 8f)));
                    lineEndX = (float) (centerX + (outerRadius - arcOffset + ringGap * i) * Math.cos(Math.toRadians(j * angleStep - 8f)));
                    lineEndY = (float) (centerY + (outerRadius - arcOffset + ringGap * i) * Math.sin(Math.toRadians(j * angleStep - 8f)));

                } else {
                    // On odd rings both the arc and the two spokes (at j·18+9° and j·18+1°) are
                    // rotated by 9°.
                    canvas.drawArc(bounds, j * angleStep + 9, 10f, false, paint);

                    lineStartX = (float) (centerX + (ringRadius - eighthUnit + ringGap * i) * Math.cos(Math.toRadians(j * angleStep + 9f)));
                    lineStartY = (float) (centerY + (ringRadius - eighthUnit + ringGap * i) * Math.sin(Math.toRadians(j * angleStep + 9f)));
                    lineEndX = (float) (centerX + (outerRadius - arcOffset + ringGap * i) * Math.cos(Math.toRadians(j * angleStep + 9f)));
                    lineEndY = (float) (centerY + (outerRadius - arcOffset + ringGap * i) * Math.sin(Math.toRadians(j * angleStep + 9f)));

                    canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);

                    lineStartX = (float) (centerX + (ringRadius - eighthUnit + ringGap * i) * Math.cos(Math.toRadians(j * angleStep - 8f + 9f)));
                    lineStartY = (float) (centerY + (ringRadius - eighthUnit + ringGap * i) * Math.sin(Math.toRadians(j * angleStep - 8f + 9f)));
                    lineEndX = (float) (centerX + (outerRadius - arcOffset + ringGap * i) * Math.cos(Math.toRadians(j * angleStep - 8f + 9f)));
                    lineEndY = (float) (centerY + (outerRadius - arcOffset + ringGap * i) * Math.sin(Math.toRadians(j * angleStep - 8f + 9f)));
                }
                // Draws the second spoke for whichever branch ran; each iteration therefore yields
                // one arc and two spokes.
                canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
            }

            // This radius equals the spoke end radius, so these arcs cap the outer ends of the
            // spokes, but only on even rings.
            bounds.set(centerX - (outerRadius - arcOffset) - ringGap * i,
                    centerY - (outerRadius - arcOffset) - ringGap * i,
                    centerX + (outerRadius - arcOffset) + ringGap * i,
                    centerY + (outerRadius - arcOffset) + ringGap * i);
            angleStep = 18f;

            for (int j = 0; j < 360f / angleStep; j++) {
                if (i % 2 == 0) {
                    canvas.drawArc(bounds, j * angleStep, 10f, false, paint);
                }
            }
        }

        // Second pass with smaller cells: at width 1080 ringRadius is 72, outerRadius 144 and
        // midRadius 108.
        ringRadius = size / 15f;
        outerRadius = 2f * ringRadius;
        midRadius = 3f * ringRadius / 2f;
        paint.setColor(Color.parseColor("#26" + colors[0]));
        paint.setStrokeWidth(quarterUnit);
        for (int i = 0; i < 14; i++) {

            bounds.set(centerX - ringRadius - ringGap * i,
                    centerY - ringRadius - ringGap * i,
                    centerX + ringRadius + ringGap * i,
                    centerY + ringRadius + ringGap * i);
            angleStep = 30f;

            // Twelve inner arcs of 20° every 30°.
            for (int j = 0; j < 360f / angleStep; j++)
                canvas.drawArc(bounds, j * angleStep, 20f, false, paint);

            angleStep = 30f;
            bounds.set(centerX - outerRadius - ringGap * i,
                    centerY - outerRadius - ringGap * i,
                    centerX + outerRadius + ringGap * i,
                    centerY + outerRadius + ringGap * i);

            // Twelve outer arcs with the same spacing, each paired with radial spokes that close
            // the cells between inner and outer arcs.
            for (int j = 0; j < 360f / angleStep; j++) {

                canvas.drawArc(bounds, j * angleStep, 20f, false, paint);

                // j·30−10 is where the previous arc ends and j·30−30 where it starts, so each cell
                // is bounded at both ends; the spokes overshoot the outer arc by eighthUnit.
                lineStartX = (float) (centerX + (ringRadius - eighthUnit + ringGap * i) * Math.cos(Math.toRadians(j * angleStep - 10f)));
                lineStartY = (float) (centerY + (ringRadius - eighthUnit + ringGap * i) * Math.sin(Math.toRadians(j * angleStep - 10f)));
                lineEndX = (float) (centerX + (outerRadius + eighthUnit + ringGap * i) * Math.cos(Math.toRadians(j * angleStep - 10f)));
                lineEndY = (float) (centerY + (outerRadius + eighthUnit + ringGap * i) * Math.sin(Math.toRadians(j * angleStep - 10f)));

                canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);

                lineStartX = (float) (centerX + (ringRadius - eighthUnit + ringGap * i) * Math.cos(Math.toRadians(j * angleStep - 30f)));
                lineStartY = (float) (centerY + (ringRadius - eighthUnit + ringGap * i) * Math.sin(Math.toRadians(j * angleStep - 30f)));
                lineEndX = (float) (centerX + (outerRadius + eighthUnit + ringGap * i) * Math.cos(Math.toRadians(j * angleStep - 30f)));
                lineEndY = (float) (centerY + (outerRadius + eighthUnit + ringGap * i) * Math.sin(Math.toRadians(j * angleStep - 30f)));
                canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
            }
            // A thick, more transparent stroke (3 units) fills the band midway between the inner
            // and outer arcs.
            paint.setColor(Color.parseColor("#1D" + colors[0]));
            paint.setStrokeWidth(3 * unit);
            angleStep = 30f;
            bounds.set(centerX - midRadius - ringGap * i,
                    centerY - midRadius - ringGap * i,
                    centerX + midRadius + ringGap * i,
                    centerY + midRadius + ringGap * i);

            for (int j = 0; j < 360f / angleStep; j++)
                canvas.drawArc(bounds, j * angleStep, 20f, false, paint);

            // Restores the thin stroke and colour because the next ring's arcs reuse this paint.
            paint.setColor(Color.parseColor("#26" + colors[0]));
            paint.setStrokeWidth(quarterUnit);

        }
    }

    /**
     * Nothing animates; the picture depends only on constructor values.
     */
    @Override
    public final void update() {

    }
}
