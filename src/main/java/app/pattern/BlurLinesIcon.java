/*
 * Draws a static decorative icon on a black background: two sets of thin translucent lines in one
 * tint, partly covered by blurred black shapes, then a darkening circle off the right edge and a
 * single glowing stroke on top. The constructor reduces the tint to six RGB hex digits, taken
 * either from the caller's color or from a palette entry picked by index. It also precomputes the
 * unit sizes, paints and blur filters. onDraw reuses those paints and the one Path, changing their
 * color, style and mask filter step by step, so the drawing order decides what covers what.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class BlurLinesIcon extends BaseDoodleView {
    public final float width;
    public final float height;
    public final boolean highlighted;
    public final float unit;
    public final float halfUnit;
    public final String[] colors;
    public final BlurMaskFilter blurNormal;
    public final BlurMaskFilter blurOuter;
    public final Path path;
    public final Paint strokePaint;
    public final Paint fillPaint;

    public BlurLinesIcon(Context context, float width, float height, int colorIndex, String color,boolean highlighted) {
        super(context);
        this.width = width;
        this.height = height;
        this.highlighted = highlighted;
        // All geometry is scaled in fortieths of the width; width 120 gives unit 3 and halfUnit
        // 1.5.
        this.unit = width / 40.0f;
        this.halfUnit = unit / 2.0f;
        // A custom color is only used when no palette index is given
        if (colorIndex == -1 && color != null) {
            // The custom color must be six hex digits without '#', because an alpha pair is
            // prepended before Color.parseColor, which throws IllegalArgumentException on other
            // formats.
            colors = new String[]{color};
        } else {
            // Palette entries carry '#' and an alpha byte; only their six RGB digits are kept.
            List<String[]> colorList = this.getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = new String[]{colorList.get(colorIndex)[0].substring(3)};
            } else {
                // Any out-of-range index, including -1 with a null color, falls back to the first
                // palette entry.
                colors = new String[]{colorList.get(0)[0].substring(3)};
            }
        }
        this.path = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw sets its own color and stroke width on this paint before drawing, so these values
        // only hold until the first draw.
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor("#4D" + colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        // Both blur radii are two units; NORMAL blurs across the shape's edge, while OUTER keeps
        // only the halo outside it, which the final glowing stroke relies on.
        this.blurNormal = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.NORMAL);
        this.blurOuter = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#26FF0000"});
        colorList.add(new String[] {"#26FFCD02"});
        colorList.add(new String[] {"#260BD318"});
        colorList.add(new String[] {"#2687CEFA"});
        colorList.add(new String[] {"#2601FDD7"});
        
        colorList.add(new String[] {"#26FF2D55"});
        colorList.add(new String[] {"#26C86EDF"});
        colorList.add(new String[] {"#26808000"});
        colorList.add(new String[] {"#26F0A30A"});
        colorList.add(new String[] {"#26A04000"});
        
        colorList.add(new String[] {"#26CCCCCC"});
        colorList.add(new String[] {"#2676608A"});
        colorList.add(new String[] {"#2687794E"});
        colorList.add(new String[] {"#26D80073"});
        colorList.add(new String[] {"#266D8764"});
        
        colorList.add(new String[] {"#26825A2C"});
        colorList.add(new String[] {"#264d79ff"});
        colorList.add(new String[] {"#26ff6600"});
        colorList.add(new String[] {"#266A00FF"});
        colorList.add(new String[] {"#261BA1E2"});
        return colorList;
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        fillPaint.setMaskFilter(blurNormal);
        // Highlighted icons use the larger alpha prefix, so the same tint draws stronger.
        fillPaint.setColor(Color.parseColor((highlighted ? "#73" : "#33") + colors[0]));
        strokePaint.setColor(Color.parseColor((highlighted ? "#73" : "#33") + colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor((highlighted ? "#73" : "#33") + colors[0]));
        strokePaint.setStrokeWidth(unit / 6);
        // Each line starts halfUnit further left and one unit higher than the previous one, and
        // its end rises by one unit too, giving a stack of nearly parallel lines; with width 40,
        // the last line runs from (-12, h/2 - 24) to (40, 3h/4 - 24).
        for (int i = 0; i < 25; i++) {
            canvas.drawLine(-halfUnit * i, height / 2 - halfUnit * i * 2, width, height * 3 / 4 - halfUnit * i * 2, strokePaint);
        }
        
        // The fill still carries blurNormal, so this black cover shape gets soft edges; it must
        // come after the first line set and before the second so that it hides only the first.
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);

        // Black shape covering the upper part of the first line set
        path.reset();
        path.moveTo(-unit * 2, height / 2);
        path.lineTo(90 * width / 100, 40 * height / 100);
        path.lineTo(70 * width / 100, height / 6);
        path.lineTo(-unit * 2, height / 6);
        path.close();
        canvas.drawPath(path, fillPaint);
        // Per step, the start moves right by halfUnit and down by a full unit while the end moves
        // right and down by halfUnit, so the starts fan out below the bottom edge.
        for (int i = 0; i < 31; i++) {
            canvas.drawLine(-width/8 + halfUnit * i, height + halfUnit * i * 2, 95 * width / 100 + halfUnit * i, -height / 10  + halfUnit * i, strokePaint);
        }

        fillPaint.setMaskFilter(blurNormal);

        path.reset();
        path.moveTo(width / 16, height);
        path.lineTo(80 * width / 100, 70 * height / 100);
        path.lineTo(85 * width / 100, 75 * height / 100);
        path.lineTo(90 * width / 100, height);
        path.close();
        // A second blurred black quad along the bottom edge darkens the lines beneath it.
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor("#66000000"));
        // The circle is centered half a width past the right edge with a radius of two thirds of
        // the width, so only part of it shows: width 120 puts the center at x 180 and its left
        // edge at x 100.
        canvas.drawCircle(width * 3 / 2, height / 4, width * 2 / 3, fillPaint);
        fillPaint.setColor(Color.parseColor("#" + colors[0]));
        // With the OUTER blur and the tint at full alpha, the following stroke shows only its
        // blurred halo, which reads as a glow.
        fillPaint.setMaskFilter(blurOuter);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit / 2);

        // Glowing diagonal stroke
        path.reset();
        // The stroke runs from just right of the first quarter of the width, near 57% of the
        // height, up to the right edge near 45% of the height.
        path.moveTo(3 * unit / 2 + width / 4, unit / 2 + 57 * height / 100);
        path.lineTo(width, unit / 4 + 45 * height / 100);
        canvas.drawPath(path, fillPaint);
    }

}
