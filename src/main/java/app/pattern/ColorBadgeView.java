/*
 * Draws a static badge on a black background: layers of text rows bent along mirrored curves above
 * and below the vertical middle, a filled lens shape across the width, and a central disc ringed
 * by four circles of text. The constructor picks the colour and derives every dimension from
 * sizeIn and sizeOut. onDraw reuses one Path, one RectF and two paints, and rewrites radius,
 * centerX and centerY on each pass before reading them. update does nothing, so the output depends
 * only on the fields set at construction.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;

public final class ColorBadgeView extends BaseDoodleView {
    public final Path path;

    public final RectF bounds;
    public final Paint paint;
    public final TextPaint textPaint;
    public float radius;

    public final float size;
    /**
     * Base length for the drawing, sizeIn / 35. For example, sizeIn 350 gives unit 10, rowStep 20,
     * text size 12.5, blur radius 5 and corner radius 20.
     */
    public final float unit;
    public final float rowStep;
    /**
     * Vertical centre of the drawing, taken from sizeOut rather than sizeIn, so the view can be
     * taller or shorter than it is wide.
     */
    public final float halfHeight;
    public final float midX;
    /**
     * centerX and centerY are working values that onDraw overwrites. centerX is first size / 10
     * for the curve inflection points, then midX for the disc.
     */
    public float centerY;
    public float centerX;
    public final String[] ringTexts;
    public final String[] rowTexts;

    public final BlurMaskFilter glowFilter;
    public final CornerPathEffect cornerEffect;

    public final String[] colors;

    public ColorBadgeView(Context context, float sizeIn, float sizeOut, int trailsColor, String widgetColor, boolean widgetEmpty) {
        super(context);
        // A trailsColor of -1 together with a non-null widgetColor selects a single colour built
        // from widgetColor, with prefix "#66" when widgetEmpty is true and "#33" otherwise. Any
        // other trailsColor indexes the preset list.
        if (trailsColor == -1 && widgetColor != null)
            if (widgetEmpty)
                colors = new String[]{androidx.fragment.app.m0_2.withAlpha("#66", widgetColor)};
            else
                colors = new String[]{androidx.fragment.app.m0_2.withAlpha("#33", widgetColor)};
        else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside 0 to 19 falls back to the first preset, so trailsColor 25 draws
            // with "#26FF0000".
            if (possibleColorList != null && trailsColor >= 0 && trailsColor < possibleColorList.size())
                colors = possibleColorList.get(trailsColor);
            else
                /* fallback */ colors = possibleColorList.get(0);
        }

        size = sizeIn;
        unit = sizeIn / 35;
        rowStep = unit * 2;
        midX = sizeIn / 2;

        halfHeight = sizeOut / 2;

        radius = sizeIn / 8;

        path = new Path();
        bounds = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // Only colors[0] is ever read, and every preset array holds exactly one entry.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setStyle(Paint.Style.FILL);
        // The text size is 1.25 units, which is smaller than rowStep of 2 units, so stacked text
        // rows do not overlap.
        float stroke = (5 * unit) / 4;
        textPaint.setTextSize(stroke);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ringTexts = new String[]{
                "11110000010101011010000101010111000",
                "11000001010101101000010101011101",
                "11000001010101101000001",
                "11000001010101"
        };

        rowTexts = new String[]{
                "11110000 01010101 10100001 01010111 00010110 11000001 01010111",
                "11000001 01010110 10100000 01010111 00010110 11000000 00010110",
                "01011101 01010101 10100000 11000001 01010110 10000101 10100001",
                "01110000 01010101 10100001 01010110 00010110 01011101 11000001",
                "11000001 01010110 00000101 01011101 01010101 10100000 10000101",
                "01011101 00010110 11000001 11000001 01010110 10000101 01010110",
                "11110000 01010101 00100000 01010111 00010110 01011100 01010101",
                "11000001 11010110 10000101 01010111 00010110 11000001 11000001",
                "01011101 01010101 10100001 01010111 01010110 10000100 11000001",
                "01010110 00010110 11001001 01010110 10000101 01011101 10100000",
                "01011101 01010101 10100000 01010111 00010110 11000001 11000001",
                "01011101 01010101 11000001 11000001 01010110 10000100 11000001"
        };

        glowFilter = new BlurMaskFilter(unit / 2, BlurMaskFilter.Blur.NORMAL);
        cornerEffect = new CornerPathEffect(unit * 2);
    }

    @Override
    public final void update() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-colour presets. Each one shares the same "#26" alpha prefix, so all of
        // them draw faint and stack visibly where layers overlap.
        List<String[]> possibleList = new LinkedList<>();
        possibleList.add(new String[]{"#26FF0000"});
        possibleList.add(new String[]{"#26FFCD02"});
        possibleList.add(new String[]{"#260BD318"});
        possibleList.add(new String[]{"#2687CEFA"});
        possibleList.add(new String[]{"#2601FDD7"});
        possibleList.add(new String[]{"#26FF2D55"});
        possibleList.add(new String[]{"#26C86EDF"});
        possibleList.add(new String[]{"#26808000"});

        possibleList.add(new String[]{"#26F0A30A"});
        possibleList.add(new String[]{"#26A04000"});
        possibleList.add(new String[]{"#26CCCCCC"});
        possibleList.add(new String[]{"#2676608A"});
        possibleList.add(new String[]{"#2687794E"});
        possibleList.add(new String[]{"#26D80073"});
        possibleList.add(new String[]{"#266D8764"});
        possibleList.add(new String[]{"#26825A2C"});

        possibleList.add(new String[]{"#264d79ff"});
        possibleList.add(new String[]{"#26ff6600"});
        possibleList.add(new String[]{"#266A00FF"});
        possibleList.add(new String[]{"#261BA1E2"});
        return possibleList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Resets the paint state left over from the previous frame, because the end of onDraw
        // leaves the glow filter set and the colour black.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setPathEffect(cornerEffect);
        paint.setMaskFilter(null);

        paint.setStrokeWidth(unit / 2);
        paint.setStyle(Paint.Style.STROKE);

        int trailsCount = 20;

        centerX = size / 10;

        int x = 0;
        textPaint.setColor(Color.parseColor(colors[0]));
        // Rows of text bent along curves above and below the middle line
        for (int i = 0; i < trailsCount; i++) {
            path.reset();
            path.moveTo(-5 * unit, halfHeight + unit * 4);
            path.quadTo(centerX,
                    halfHeight,
                    centerX + 3 * unit,
                    halfHeight - unit * 2);
            path.quadTo(
                    midX,
                    halfHeight - size / 4,
                    size - centerX - 3 * unit,
                    halfHeight - unit * 2);
            path.quadTo(size - centerX, halfHeight,
                    size + unit * 5, halfHeight + unit * 4);
            // The negative vertical offset lifts row i by i * rowStep above the upper curve. With
            // unit 10, row 0 sits 10 px above the curve and row 19 sits 390 px above it.
            canvas.drawTextOnPath(rowTexts[x], path, 0, -unit - rowStep * i, textPaint);

            path.reset();
            path.moveTo(-5 * unit, halfHeight - unit * 4);
            path.quadTo(centerX,
                    halfHeight,
                    centerX + 3 * unit,
                    halfHeight + unit * 2);
            path.quadTo(
                    midX,
                    halfHeight + size / 4,
                    size - centerX - 3 * unit,
                    halfHeight + unit * 2);
            path.quadTo(size - centerX, halfHeight,
                    size + unit * 5, halfHeight - unit * 4);
            // The positive offset pushes the text below the lower curve, starting 2 units down and
            // stepping 2 units per row.
            canvas.drawTextOnPath(rowTexts[x], path, 0, unit * 2 + rowStep * i, textPaint);

            // x cycles through the 12 row strings. Over 20 passes, rows 0 to 11 are used and then
            // rows 0 to 7 again.
            if (x == 11)
                x = 0;
            else
                x++;
        }

        // A filled cap whose control points sit one unit above the lens outline drawn next. The
        // fill closes it with a straight line along halfHeight from 0 to size.
        path.reset();
        path.moveTo(0, halfHeight);
        path.quadTo(centerX,
                halfHeight - unit,
                centerX + 3 * unit,
                halfHeight - 2 * unit);
        path.quadTo(
                midX,
                halfHeight - size / 4 - unit,
                size - centerX - 3 * unit,
                halfHeight - 2 * unit);
        path.quadTo(size - centerX, halfHeight - unit, size, halfHeight);

        paint.setColor(Color.parseColor(colors[0]));

        paint.setStyle(Paint.Style.FILL);

        canvas.drawPath(path, paint);

        // The upper and lower arcs join at (0, halfHeight) and (size, halfHeight) to form a lens.
        // The second moveTo starts a new contour, so both halves fill separately.
        path.reset();
        path.moveTo(0, halfHeight);
        path.quadTo(centerX,
                halfHeight,
                centerX + 3 * unit,
                halfHeight - 2 * unit);
        path.quadTo(
                midX,
                halfHeight - size / 4,
                size - centerX - 3 * unit,
                halfHeight - 2 * unit);
        path.quadTo(size - centerX, halfHeight, size, halfHeight);

        path.moveTo(0, halfHeight);
        path.quadTo(centerX,
                halfHeight,
                centerX + 3 * unit,
                halfHeight + 2 * unit);
        path.quadTo(
                midX,
                halfHeight + size / 4,
                size - centerX - 3 * unit,
                halfHeight + 2 * unit);
        path.quadTo(size - centerX, halfHeight, size, halfHeight);

        paint.setColor(Color.parseColor(colors[0]));

        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The outline is stroked first in translucent black and then again in the badge colour
        // over the same path.
        paint.setColor(Color.parseColor("#80000000"));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(null);

        paint.setStyle(Paint.Style.FILL);

        textPaint.setColor(Color.parseColor(colors[0]));
        centerX = midX;
        centerY = halfHeight;
        // The outer disc is one unit wider than the outermost text ring. With size 350 its radius
        // is about 48.9 px.
        radius = size / 9 + unit;
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setMaskFilter(glowFilter);
        // A blurred, nearly transparent white copy of the disc gives it a soft glow edge. The mask
        // filter stays set for the ring text only through paint, which the text does not use.
        paint.setColor(Color.parseColor("#1Dffffff"));
        canvas.drawCircle(centerX, centerY, radius, paint);

        radius = size / 9;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        path.reset();
        // The arc starts at the 3 o'clock position and sweeps 358 degrees clockwise, so the text
        // wraps the circle from the right side.
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(ringTexts[0], path, 0, 0, textPaint);

        // Each ring is one unit smaller than the one before. After three steps radius is size / 9
        // - 3 * unit, for example 38.9 - 30 = 8.9 px.
        radius -= unit;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(ringTexts[1], path, 0, 0, textPaint);

        radius -= unit;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(ringTexts[2], path, 0, 0, textPaint);

        radius -= unit;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(ringTexts[3], path, 0, 0, textPaint);

        paint.setMaskFilter(glowFilter);
        paint.setColor(Color.parseColor("#000000"));
        // A blurred black dot of 1.5 times the innermost radius (about 13.3 px when size is 350)
        // covers the centre inside the rings.
        canvas.drawCircle(centerX, centerY, radius * 3 / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Restores the outer disc radius so the final blurred black stroke outlines the disc's
        // edge.
        radius = size / 9 + unit;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
