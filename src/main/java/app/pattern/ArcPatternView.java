/*
 * Draws a static tiled pattern on a black background, where each tile is a short arc cap, an arch
 * outline made of a vertical leg plus a half ellipse, and a small filled tail. The constructor
 * picks a pair of color strings and derives every length from one hundredth of the width. onDraw
 * reuses the same three paints, one RectF and one Path for every tile, resetting them as it goes.
 * Each outline is painted three times (black, then blurred in colors[0], then sharp in colors[1]),
 * so the shapes show as soft glowing strokes.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class ArcPatternView extends BaseDoodleView {

    /**
     * Two color strings for Color.parseColor: index 0 feeds the blurred stroke, index 1 the sharp
     * stroke and the filled tail.
     */
    public final String[] colors;

    public final float sizeH;
    public final float sizeW;

    /**
     * Every offset, stroke width and grid step is a multiple of this; width 1000 gives 10, so
     * arcRadius is 100, radius 70, tailOffset 60, halfRadius 20 and halfStep 5.
     */
    public final float stepUnit;

    /**
     * The blur radius is a fixed 5 pixels, not scaled by stepUnit, so the glow is relatively wider
     * on small views.
     */
    public final BlurMaskFilter blurFilter;
    public final Paint strokePaint;
    public final Paint maskPaint;

    public final RectF arcRect;
    public final Path arcPath;

    public final float radius;
    public final float halfStep;
    public final float tailOffset;
    public final float halfRadius;
    public final float arcRadius;
    public final Paint fillPaint;

    public ArcPatternView(Context context, int width, int height, int shape, String color) {
        super(context);
        // With shape -1 and a non-null color, the pair is built by prefixing two different alpha
        // bytes, so color must be six hex digits for parseColor to read it as #AARRGGBB.
        if (shape == -1 && color != null) {
            // generate with custom color
            colors  = new String[]{
                    "#33" + color,
                    "#26" + color
            };
        } else {
            List<String[]> array = getPossibleColorList();
            // Any other case with an index outside the list, including -1 with a null color, falls
            // back to the first preset.
            if (array != null &&
                    shape >= 0 &&
                    shape < array.size()) {
                // color array is set and shape index is fall in the range
                colors  = array.get(shape);
            } else {
                // shape index out of range, force the first shape
                colors  = array.get(0);
            }
        }

        sizeW = width;
        sizeH = height;

        stepUnit = sizeW / 100f;

        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
        arcPath = new Path();
        radius = stepUnit * 7;
        halfStep = stepUnit / 2f;
        tailOffset = stepUnit * 6;
        halfRadius = stepUnit * 2;
        arcRadius = stepUnit * 10;
        // after stroked
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // The list position is the shape index accepted by the constructor, and each pair shares
        // one RGB value and differs only in its alpha prefix.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#336e52ec", "#266e52ec"});
        colorList.add(new String[]{"#33FF0000", "#26FF0000"});
        colorList.add(new String[]{"#33FFCD02", "#26FFCD02"});
        colorList.add(new String[]{"#330BD318", "#260BD318"});
        colorList.add(new String[]{"#3387CEFA", "#2687CEFA"});
        colorList.add(new String[]{"#33b3ffb3", "#26b3ffb3"});
        colorList.add(new String[]{"#33C86EDF", "#26C86EDF"});
        colorList.add(new String[]{"#33808000", "#26808000"});
        colorList.add(new String[]{"#33F0A30A", "#26F0A30A"});
        colorList.add(new String[]{"#33A04000", "#26A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#2676608A"});
        colorList.add(new String[]{"#3387794E", "#2687794E"});
        colorList.add(new String[]{"#33D80073", "#26D80073"});
        colorList.add(new String[]{"#336D8764", "#266D8764"});
        colorList.add(new String[]{"#33825A2C", "#26825A2C"});
        colorList.add(new String[]{"#334d79ff", "#264d79ff"});
        colorList.add(new String[]{"#33ff6600", "#26ff6600"});
        colorList.add(new String[]{"#336A00FF", "#266A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return colorList;
    }

    @Override
    public final void update() {
        // this is a static draw
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // fill main canvas with back color
        canvas.drawColor(Color.BLACK);
        // Both loop steps come from stepUnit, so a positive width is needed for them to advance.
        // Rows run while y <= sizeH, so with stepUnit 10 and height 1600 there are 11 rows at y =
        // 0, 160, ..., 1600.
        float y = 0;
        while (y <= sizeH) {
            float x = 0;
            // Columns run to twice the width; with width 1000, x takes 0, 130, ..., 1950, which is
            // 16 columns.
            while (x <= sizeW * 2) {
                // init paints
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.BLACK);
                strokePaint.setStrokeWidth(stepUnit);
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setColor(Color.parseColor(colors[1]));
                fillPaint.setStrokeWidth(stepUnit);
                maskPaint.setMaskFilter(blurFilter);
                maskPaint.setStyle(Paint.Style.STROKE);
                maskPaint.setColor(Color.parseColor(colors[0]));
                maskPaint.setStrokeWidth(stepUnit);
                // draw arc
                arcRect.set(x - arcRadius,
                        y -  arcRadius,
                        x + arcRadius,
                        y + arcRadius);
                // The sweep runs from 230 to 310 degrees, centred on 270 (straight up in canvas
                // angles), so this is a cap above the tile centre with radius arcRadius.
                canvas.drawArc(arcRect, 230, 80, false,
                        strokePaint);
                canvas.drawArc(arcRect, 230, 80,
                        false, maskPaint);
                canvas.drawArc(arcRect, 230, 80,
                        false, fillPaint);
                // draw polygon
                arcPath.reset();
                // The left leg is a vertical line at x minus 6.5 steps, from 8.5 steps below the
                // centre up to the centre line.
                arcPath.moveTo(x - radius + halfStep,
                        y + stepUnit * 9 - halfStep);
                arcPath.lineTo(x - radius + halfStep, y);
                arcRect.set(x - radius + halfStep,
                        y - tailOffset,
                        x + radius - halfStep,
                        y + tailOffset);
                // This adds the top half of an ellipse 13 steps wide and 12 tall, from its left
                // point over the top to its right point. forceMoveTo starts it as a new contour at
                // the same point where the leg ends.
                arcPath.arcTo(arcRect, 180, 180, true);
                canvas.drawPath(arcPath,
                        strokePaint);
                canvas.drawPath(arcPath,
                        maskPaint);
                canvas.drawPath(arcPath,
                        fillPaint);
                // draw tail
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor(colors[1]));
                arcPath.reset();
                // The tail is a leg from 6 steps below the centre to 1 step below it. forceMoveTo
                // then starts a separate contour: the top half of an ellipse 4 steps wide spanning
                // 1 step above to 2 below, closed by lines down the right side and back along y +
                // 6 steps.
                arcPath.moveTo(x - halfRadius, y + tailOffset);
                arcPath.lineTo(x - halfRadius, y + stepUnit);
                arcRect.set(x - halfRadius, y - stepUnit, x + halfRadius, y + halfRadius);
                arcPath.arcTo(arcRect, 180, 180, true);
                arcPath.lineTo(x + halfRadius, y + tailOffset);
                arcPath.lineTo(x - halfRadius, y + tailOffset);
                canvas.drawPath(arcPath, strokePaint);
                // move x
                x += stepUnit * 13;
            }
            // move y
            y += stepUnit * 16;
        }
    }
}
