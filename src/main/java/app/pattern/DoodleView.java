/*
 * Paints a fixed line drawing over a solid background strewn with blurred dots, with every
 * coordinate scaled from the width and height passed to the constructor. The constructor picks a
 * three-color palette, either built from a hex base color or taken by index from
 * getPossibleColorList, and precomputes percentage offsets, the Paint, a reusable Path and RectF,
 * and a blur filter. Each onDraw call repaints the whole picture: background, random dots via
 * drawDots, several stroke passes, filled shapes, then a black arc. Paint, path, bounds and random
 * are shared mutable fields reused by every pass, so each pass sets the style, mask, color and
 * width it needs before drawing, and drawDots depends on the paint state and dotRadius its caller
 * has just set.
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
import java.util.Random;

public final class DoodleView extends BaseDoodleView {
    // colors[0]: strokes, colors[1]: background, colors[2]: dots
    public final String[] colors;
    /**
     * Geometry comes from these constructor arguments, not from the size the view is laid out at,
     * so the drawing keeps this size whatever the layout.
     */
    public final float width;
    public final float height;
    /**
     * One thirty-fifth of the width; for example, a width of 700 gives 20 px. It is used as the
     * half-size of the arc's bounding square at the end of onDraw.
     */
    public final float strokeUnit;
    /**
     * Each widthPctN and heightPctN field holds N percent of width or height, computed once so
     * onDraw can reuse it. For example, a width of 1000 gives widthPct25 = 250. Percentages used
     * only once are computed inline in onDraw instead.
     */
    public final float widthPct10;
    public final float widthPct8;
    public final float widthPct9;
    public final float widthPct12;
    public final float widthPct15;
    public final float widthPct18;
    public final float widthPct20;
    public final float widthPct22;
    public final float widthPct25;
    public final float widthPct27;
    public final float widthPct30;
    public final float widthPct32;
    public final float widthPct35;
    public final float widthPct38;
    public final float widthPct40;
    public final float widthPct55;
    public final float widthPct60;
    public final float widthPct75;
    public final float widthPct45;
    public final float widthPct28;
    public final float widthPct11;
    public final float heightPct15;
    public final float heightPct20;
    public final float heightPct22;
    public final float heightPct27;
    public final float heightPct29;
    public final float heightPct30;
    public final float heightPct37;
    public final float heightPct40;
    public final float heightPct42;
    public final float heightPct50;
    public final float heightPct41;
    public final float heightPct43;
    public final float heightPct45;
    public final float heightPct46;
    public final float heightPct57;
    public final float heightPct60;
    public final float heightPct65;
    public final float heightPct69;
    public final float heightPct70;
    public final float heightPct74;
    public final float heightPct75;
    public final float heightPct80;

    /**
     * Shared by every drawing pass and reset before each group of shapes, so onDraw allocates no
     * Path per frame.
     */
    public final Path path;
    public final RectF bounds;
    /**
     * A single generator whose fresh values on every onDraw move the dots to new positions each
     * time the view is redrawn.
     */
    public final Random random;
    public final Paint paint;
    /**
     * The blur radius scales with width; for example, a width of 720 gives a 4 px soft edge. It is
     * applied only while dots are drawn.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Set in onDraw to width / 200 before any drawDots call, because drawDots reads this field
     * rather than taking a radius parameter.
     */
    public float dotRadius;

    public DoodleView(final Context context, final float widthPxl, final float heightPxl, final int colorSpace, final String baseColorStr, final boolean isSwitched) {
        super(context);
        // A colorSpace of -1 with a base color selects a custom palette. The base is appended
        // after an alpha prefix, so a six-digit base "00ff00", not switched, yields "#3300ff00",
        // "#000000" and "#CC00ff00". When switched, the strokes get the stronger 0x66 alpha and
        // the dots get the bare base color.
        if (colorSpace == -1 && baseColorStr != null) {
            if (isSwitched) {
                colors = new String[]{"#66" + baseColorStr, "#000000", "#" + baseColorStr};
            } else {
                colors = new String[]{"#33" + baseColorStr, "#000000", "#CC" + baseColorStr};
            }
        } else {
            // This overridable method is called from the constructor, before any field of this
            // class is assigned. The version here uses no fields, so it works at this point.
            final List<String[]> colorsList = getPossibleColorList();
            // An out-of-range index falls back to entry 0. With the single-entry list defined
            // below, any colorSpace other than 0 (or -1 with a base) gives that entry.
            if (colorsList != null && colorSpace >= 0 && colorSpace < colorsList.size()) {
                colors = colorsList.get(colorSpace);
            } else {
                colors = colorsList.get(0);
            }
        }
        width = widthPxl;
        height = heightPxl;
        strokeUnit = width / 35f;
        widthPct10 = width * 10 / 100;
        widthPct8 = width * 8 / 100;
        widthPct9 = width * 9 / 100;
        widthPct12 = width * 12 / 100;
        widthPct15 = width * 15 / 100;
        widthPct18 = width * 18 / 100;
        widthPct20 = width * 20 / 100;
        widthPct22 = width * 22 / 100;
        widthPct25 = width * 25 / 100;
        widthPct27 = width * 27 / 100;
        widthPct30 = width * 30 / 100;
        widthPct32 = width * 32 / 100;
        widthPct35 = width * 35 / 100;
        widthPct38 = width * 38 / 100;
        widthPct40 = width * 40 / 100;
        widthPct55 = width * 55 / 100;
        widthPct60 = width * 60 / 100;
        widthPct75 = width * 75 / 100;
        widthPct45 = width * 45 / 100;
        widthPct28 = width * 28 / 100;
        widthPct11 = width * 11 / 100;
        heightPct15 = height * 15 / 100;
        heightPct20 = height * 20 / 100;
        heightPct22 = height * 22 / 100;
        heightPct27 = height * 27 / 100;
        heightPct29 = height * 29 / 100;
        heightPct30 = height * 30 / 100;
        heightPct37 = height * 37 / 100;
        heightPct40 = height * 40 / 100;
        heightPct41 = height * 41 / 100;
        heightPct42 = height * 42 / 100;
        heightPct43 = height * 43 / 100;
        heightPct45 = height * 45 / 100;
        heightPct46 = height * 46 / 100;
        heightPct50 = height * 50 / 100;
        heightPct57 = height * 57 / 100;
        heightPct60 = height * 60 / 100;
        heightPct65 = height * 65 / 100;
        heightPct69 = height * 69 / 100;
        heightPct70 = height * 70 / 100;
        heightPct74 = height * 74 / 100;
        heightPct75 = height * 75 / 100;
        heightPct80 = height * 80 / 100;
        path = new Path();
        bounds = new RectF();
        random = new Random();
        // The paint starts in the stroke color with width 3 px. Stroke widths throughout are fixed
        // pixel values that are not scaled with width.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);
        blurFilter = new BlurMaskFilter(width / 180f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Only one palette is offered, so index 0 is the only valid colorSpace; it matches the
        // custom palette built from base "00ff00" without switching.
        final List<String[]> colorsList = new LinkedList<>();
        colorsList.add(new String[]{"#3300ff00", "#000000", "#CC00ff00"});
        return colorsList;
    }

    /**
     * This has an empty body. The picture depends only on constructor state plus new random dot
     * positions in each onDraw.
     */
    @Override
    public final void update() {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas with colors[1], which is "#000000" in every palette built here,
        // covering anything left from the previous frame.
        canvas.drawColor(Color.parseColor(colors[1]));

        paint.setStyle(Paint.Style.FILL);
        // The blur mask must be set before drawDots runs, because drawDots draws with this shared
        // paint.
        paint.setMaskFilter(blurFilter);

        paint.setColor(Color.parseColor(colors[2]));

        // A width of 1000 gives a 5 px dot radius.
        dotRadius = width / 200f;

        // Top strip: the full width and the top 10% of the height, with 15 dots. The dot counts
        // across all five regions total 75 per frame.
        drawDots(canvas,
                width,
                height * 10 / 100,
                0,
                0,
                15
        );
        // Bottom strip, starting at 90% of the height.
        drawDots(canvas,
                width,
                height * 10 / 100,
                0,
                height * 90 / 100,
                15
        );
        // Right column covering the last quarter of the width at full height. It overlaps the two
        // boxes below, which span 60% to 85% of the width.
        drawDots(canvas,
                widthPct25,
                height,
                widthPct75,
                0,
                25
        );
        // Box spanning 25% of the width and 20% of the height, anchored at 60% width and 80%
        // height.
        drawDots(canvas,
                widthPct25,
                heightPct20,
                widthPct60,
                heightPct80,
                10
        );
        drawDots(canvas,
                widthPct25,
                heightPct20,
                widthPct60,
                0,
                10
        );

        // The mask is cleared so the strokes stay sharp. Without this, every later line would be
        // blurred like the dots.
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        // First stroke group, 4 px wide. Each moveTo starts a separate subpath, so many
        // disconnected segments are drawn by the single drawPath call further down.
        paint.setStrokeWidth(4);
        path.reset();
        path.moveTo(widthPct22, height * 12 / 100);
        path.lineTo(widthPct10, heightPct15);
        path.lineTo(widthPct8, height * 17 / 100);
        path.lineTo(0, height * 18 / 100);
        // Moving back to a point already on the path starts a branch from it, without drawing the
        // segment back to it.
        path.moveTo(widthPct8, height * 17 / 100);
        path.lineTo(0, heightPct22);
        path.moveTo(0, height * 24 / 100);
        path.lineTo(width * 14 / 100, heightPct22);

        path.moveTo(0, heightPct30);
        path.lineTo(width * 6 / 100, height * 23 / 100);

        path.moveTo(widthPct25, heightPct15);
        path.lineTo(widthPct35, height * 14 / 100);
        path.lineTo(widthPct40, height * 16 / 100);
        path.lineTo(widthPct35, height * 21 / 100);

        path.moveTo(width * 26 / 100, heightPct30);
        path.lineTo(widthPct45, height * 24 / 100);
        path.lineTo(width * 46 / 100, height * 18 / 100);
        path.lineTo(width * 37 / 100, height * 19 / 100);

        path.moveTo(widthPct12, heightPct69);
        path.lineTo(width * 14 / 100, heightPct70);
        path.lineTo(width * 26 / 100, heightPct69);

        path.moveTo(widthPct40, heightPct50);
        path.lineTo(widthPct38, heightPct60);
        path.lineTo(width * 31 / 100, heightPct65);
        path.moveTo(0, heightPct70);
        path.lineTo(widthPct10, heightPct70);
        path.lineTo(widthPct12, heightPct69);
        path.lineTo(0, heightPct65);

        path.moveTo(widthPct10, heightPct57);
        path.lineTo(widthPct15, height * 54 / 100);
        path.moveTo(0, height * 52 / 100);
        path.lineTo(widthPct10, heightPct57);
        path.lineTo(widthPct12, heightPct50);
        path.moveTo(0, height * 44 / 100);
        path.lineTo(widthPct12, height * 49 / 100);

        path.moveTo(widthPct11, heightPct40);
        path.lineTo(widthPct8, height * 35 / 100);
        path.lineTo(0, heightPct37);
        path.moveTo(widthPct8, height * 35 / 100);
        path.lineTo(widthPct10, heightPct29);
        path.moveTo(widthPct20, heightPct29);
        path.lineTo(widthPct9, height * 32 / 100);
        path.moveTo(widthPct22, heightPct37);
        path.lineTo(widthPct35, height * 38 / 100);
        path.lineTo(width * 33 / 100, heightPct46);
        path.moveTo(widthPct30, heightPct41);
        path.lineTo(widthPct30, heightPct42);
        path.lineTo(width * 29 / 100, heightPct43);
        path.lineTo(widthPct27, height * 44 / 100);
        path.lineTo(width * 24 / 100, heightPct45);
        path.lineTo(widthPct20, heightPct46);
        path.lineTo(widthPct15, height * 47 / 100);
        path.lineTo(widthPct10, heightPct46);

        // The whole 4 px group is drawn at once. The path is then reset, so later groups do not
        // redraw these lines at another width.
        canvas.drawPath(path, paint);

        // Second group, 3 px wide, drawn the same way.
        paint.setStrokeWidth(3);
        path.reset();
        path.moveTo(widthPct32, height * 32 / 100);
        path.lineTo(widthPct55, heightPct30);
        path.lineTo(widthPct75, heightPct45);
        path.lineTo(widthPct55, heightPct40);
        path.lineTo(widthPct40, height * 39 / 100);
        path.moveTo(width * 67 / 100, heightPct43);
        path.lineTo(width * 69 / 100, heightPct50);
        path.moveTo(widthPct55, heightPct40);
        path.lineTo(width * 41 / 100, heightPct43);
        path.moveTo(widthPct55, heightPct45);
        path.lineTo(widthPct40, heightPct50);
        path.moveTo(width * 65 / 100, heightPct57);
        path.lineTo(width * 66 / 100, heightPct70);
        path.lineTo(widthPct38, heightPct60);
        path.moveTo(width * 39 / 100, height * 55 / 100);
        path.lineTo(width * 52 / 100, heightPct65);
        path.lineTo(width * 54 / 100, heightPct75);
        path.lineTo(widthPct45, heightPct80);
        path.lineTo(widthPct40, heightPct70);
        path.lineTo(widthPct27, heightPct69);

        path.moveTo(width * 43 / 100, heightPct75);
        path.lineTo(widthPct35, heightPct80);
        path.lineTo(widthPct25, heightPct80);
        path.lineTo(widthPct28, heightPct75);
        path.lineTo(widthPct18, height * 73 / 100);

        path.moveTo(widthPct32, heightPct65);
        path.lineTo(widthPct28, heightPct75);
        path.moveTo(widthPct18, height * 73 / 100);
        path.lineTo(widthPct20, height * 86 / 100);

        path.moveTo(widthPct15, heightPct74);
        path.lineTo(widthPct32, height * 84 / 100);
        path.lineTo(widthPct20, height * 86 / 100);
        path.lineTo(widthPct15, heightPct80);
        path.lineTo(0, heightPct75);

        path.moveTo(widthPct15, heightPct74);
        path.lineTo(widthPct10, height * 88 / 100);
        path.lineTo(0, height * 88 / 100);
        path.lineTo(width * 5 / 100, heightPct80);
        path.lineTo(0, heightPct75);

        path.moveTo(width * 17 / 100, height * 82 / 100);
        path.lineTo(widthPct11, height * 85 / 100);
        path.moveTo(width * 50 / 100, height * 53 / 100);
        path.lineTo(widthPct60, height * 68 / 100);
        path.lineTo(width * 53 / 100, height * 72 / 100);

        canvas.drawPath(path, paint);

        // The 8 px lines are drawn twice, first in black and then in colors[0]. When colors[0] is
        // translucent, as in the built-in palette and with both custom prefixes, the black
        // underlay hides the dots and thinner lines beneath, so the stroke shows as a tinted line
        // on black instead of blending with them.
        paint.setStrokeWidth(8);
        path.reset();
        path.moveTo(width * 41 / 100, heightPct43);
        path.lineTo(widthPct55, heightPct45);
        path.lineTo(width * 74 / 100, height * 52 / 100);
        path.lineTo(widthPct75, heightPct60);
        path.lineTo(widthPct40, heightPct50);
        path.moveTo(widthPct40, heightPct70);
        path.lineTo(widthPct32, heightPct65);

        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        // The main outline, again drawn black first and then in the palette color. The branches
        // below start at points on this outline, such as (widthPct10, heightPct27).
        paint.setStrokeWidth(8);
        path.reset();
        path.moveTo(0, heightPct30);
        path.lineTo(widthPct10, heightPct27);
        path.lineTo(widthPct10, heightPct29);
        path.lineTo(widthPct20, heightPct27);
        path.lineTo(widthPct20, heightPct29);
        path.lineTo(widthPct30, heightPct30);
        path.lineTo(width * 42 / 100, heightPct40);
        path.lineTo(widthPct40, heightPct50);
        path.lineTo(widthPct30, height * 58 / 100);
        path.lineTo(width * 31 / 100, heightPct65);
        path.lineTo(widthPct27, height * 66 / 100);
        path.lineTo(widthPct27, heightPct69);
        path.lineTo(widthPct15, heightPct74);
        path.lineTo(0, heightPct75);

        path.moveTo(widthPct10, heightPct27);
        path.lineTo(widthPct9, height * 25 / 100);
        path.lineTo(widthPct25, heightPct15);
        path.lineTo(widthPct22, height * 12 / 100);

        path.moveTo(widthPct20, heightPct27);
        path.lineTo(widthPct28, heightPct22);
        path.lineTo(widthPct45, heightPct20);
        path.lineTo(widthPct55, heightPct22);
        path.lineTo(width * 65 / 100, heightPct30);
        path.lineTo(width * 48 / 100, heightPct30);
        path.lineTo(widthPct38, height * 36 / 100);

        path.moveTo(widthPct22, heightPct37);
        path.lineTo(widthPct11, heightPct40);
        path.lineTo(widthPct9, heightPct45);
        path.lineTo(widthPct15, height * 54 / 100);
        path.lineTo(widthPct25, height * 55 / 100);
        path.lineTo(width * 31 / 100, height * 63 / 100);


        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        // Switches to fill for solid shapes. The color is already colors[0] after the previous
        // pass, so setting it again changes nothing.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0, heightPct69);
        path.lineTo(widthPct9, height * 68 / 100);
        path.lineTo(0, heightPct65);
        // This contour is closed explicitly. The next two end at their starting points, and in
        // fill mode each open contour is closed implicitly anyway.
        path.close();

        path.moveTo(0, heightPct65);
        path.lineTo(0, height * 59 / 100);
        path.lineTo(width * 2 / 100, height * 58 / 100);
        path.lineTo(widthPct10, heightPct57);
        path.lineTo(widthPct9, height * 59 / 100);
        path.lineTo(width * 5 / 100, heightPct60);
        path.lineTo(0, heightPct65);

        // A wedge whose vertex (widthPct18, heightPct41) lies just above the center of the arc
        // drawn next.
        path.moveTo(widthPct10, heightPct46);
        path.lineTo(widthPct15, heightPct42);
        path.lineTo(widthPct18, heightPct41);
        path.lineTo(widthPct25, heightPct40);
        path.lineTo(widthPct30, heightPct41);
        path.lineTo(widthPct10, heightPct46);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);

        // A 10 px black open arc. Its bounding square is 2 × strokeUnit wide, centered at
        // (widthPct18, heightPct42); for example, a width of 700 gives a 40 px square.
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        bounds.set(
                widthPct18 - strokeUnit,
                heightPct42 - strokeUnit,
                widthPct18 + strokeUnit,
                heightPct42 + strokeUnit
        );
        // Android measures angles clockwise from 3 o'clock, so the sweep runs from -50° to 170°.
        // Passing false for useCenter draws only the curve, with no lines to the center.
        canvas.drawArc(bounds, -50, 220, false, paint);

        // Leaves the paint in the stroke color the constructor set. Every other property is set
        // again by the next onDraw before use.
        paint.setColor(Color.parseColor(colors[0]));
    }

    // Scatters dotAmount dots at random positions inside the given area.
    public final void drawDots(final Canvas canvas,
                               final float drawWidth,
                               final float drawHeight,
                               final float drawStartH,
                               final float drawStartV,
                               final int dotAmount) {
        // Each coordinate is an integer offset in [0, (int) size - 1] added to the start. For
        // example, a drawWidth of 250.7 truncates to nextInt(250), so x runs from drawStartH to
        // drawStartH + 249. Both truncated sizes must be at least 1, because Random.nextInt
        // rejects bounds that are not positive. Only the centers stay in the area, so dots can
        // extend up to dotRadius beyond it.
        for (int i = 0; i < dotAmount; i++) {
            canvas.drawCircle(
                    ((float) random.nextInt((int) drawWidth)) + drawStartH,
                    ((float) random.nextInt((int) drawHeight)) + drawStartV,
                    dotRadius,
                    paint
            );
        }
    }
}
