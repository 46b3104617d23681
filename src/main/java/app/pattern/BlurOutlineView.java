/*
 * Paints a black background covered by a staggered lattice of glowing diamonds in one colour
 * chosen at construction. The constructor resolves a colour triple and derives two size units from
 * the given width and height. onDraw sets up the two shared paints and calls drawSquare once per
 * lattice cell, 72 times in all. drawSquare traces three concentric diamonds into the shared path
 * and strokes each with the sharp paint, then the blurred one. It leaves strokePaint in a
 * different style and width, so every call resets them before its first stroke. blurPaint is
 * configured only in onDraw, so drawSquare depends on onDraw having run first.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class BlurOutlineView extends BaseDoodleView {

    /**
     * Horizontal unit, width / 60. Lattice columns, diamond radii, insets and line widths are all
     * multiples of it, so a 600-wide view gives 10.
     */
    public final float strokeWidth;
    /**
     * Vertical unit, height / 100. Rows sit at multiples of 8 of it, so a 1000-high view puts rows
     * 80 px apart.
     */
    public final float scale;
    public final Paint strokePaint;
    /**
     * Second stroke drawn over each outline with blurFilter to give the glow. Its colour, style,
     * width and mask are set in onDraw, not in the constructor.
     */
    public final Paint blurPaint;
    public final Path path;
    /**
     * Both paints take their colour from colors[0].
     */
    public final String[] colors;
    public final BlurMaskFilter blurFilter;
    /**
     * Scratch values that drawSquare overwrites at every corner. They hold the last corner
     * computed and carry nothing from one call to the next.
     */
    public float pointX;
    public float angle;


    public BlurOutlineView(final Context context, final float width, final float height,
                           final int selectedColorSet, final String colorCode, final boolean isStroke) {

        super(context);

        // A custom colour applies only when no preset is chosen (-1). A -1 with a null colorCode
        // falls through to the preset branch and ends on entry 0.
        if (selectedColorSet == -1 && colorCode != null) {
            // Each custom entry prepends a two-digit alpha byte to form #AARRGGBB, so colorCode
            // must be six hex digits without '#', or Color.parseColor below throws
            // IllegalArgumentException. isStroke raises the alpha of the first and last entries
            // from 1A to 4D.
            if (isStroke) {
                colors = new String[]{"#4D" + colorCode, "#12" + colorCode, "#4D" + colorCode};
            } else {
                colors = new String[]{"#1A" + colorCode, "#12" + colorCode, "#1A" + colorCode};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Any index outside 0..size-1 falls back to the first preset instead of failing.
            if (possibleColorList != null && selectedColorSet >= 0 &&
                    selectedColorSet < possibleColorList.size()) {
                colors = possibleColorList.get(selectedColorSet);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // These settings are provisional: onDraw resets the width to strokeWidth and clears the
        // path effect before it draws anything.
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));
        path = new Path();
        strokeWidth = width / 60f;
        scale = height / 100f;
        angle = 0;
        pointX = 0;
        // The blur radius of 5 is in pixels and does not scale with the view. The filter is
        // attached to blurPaint in onDraw.
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    }

    // Draws a diamond (corners at 0, 90, 180 and 270 degrees) as two outlines and a filled core.
    public final void drawSquare(final Canvas canvas, final float centerX, final float centerY,
                            final float size) {
        // Corners go at angles 0, 90, 180 and 270 from the centre. Canvas y grows downward, so 90
        // gives the bottom corner (centerX, centerY + size) and 270 the top one. The path is
        // reused, so it is reset before each of the three diamonds.
        path.reset();
        angle = 0f;
        pointX = (float) (centerX + size * Math.cos(Math.toRadians(angle)));

        float pointY = (float) (centerY + size * Math.sin(Math.toRadians(angle)));
        path.moveTo(pointX, pointY);

        angle = 90f;
        pointX = (float) (centerX + size * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + size * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 180f;
        pointX = (float) (centerX + size * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + size * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 270f;
        pointX = (float) (centerX + size * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + size * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 0f;
        pointX = (float) (centerX + size * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + size * Math.sin(Math.toRadians(angle)));
        // Returning to the angle-0 corner before close() completes the outline. With size 70
        // around (140, 80), the corners are (210, 80), (140, 150), (70, 80) and (140, 10).
        path.lineTo(pointX, pointY);
        path.close();
        // The previous call left strokePaint filled at half width. Without this reset, every outer
        // outline after the first would be drawn as a filled diamond.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, strokePaint);
        // blurPaint draws the same path again at half width with the blur mask, so the glow sits
        // on the sharp line.
        canvas.drawPath(path, blurPaint);
        path.reset();

        angle = 0f;
        // Middle diamond, with the radius shrunk by two stroke widths: 5 * strokeWidth for size 7
        // * strokeWidth, and 3 * strokeWidth for size 5 * strokeWidth.
        pointX = (float) (centerX + (size - strokeWidth * 2) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 2) * Math.sin(Math.toRadians(angle)));
        path.moveTo(pointX, pointY);

        angle = 90f;
        pointX = (float) (centerX + (size - strokeWidth * 2) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 2) * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 180f;
        pointX = (float) (centerX + (size - strokeWidth * 2) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 2) * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 270f;
        pointX = (float) (centerX + (size - strokeWidth * 2) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 2) * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 0f;
        pointX = (float) (centerX + (size - strokeWidth * 2) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 2) * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);
        path.close();

        // The style is still STROKE from the outer pass; only the width halves for the middle
        // line.
        strokePaint.setStrokeWidth(strokeWidth / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, blurPaint);

        path.reset();

        angle = 0f;
        // Innermost diamond, inset by four stroke widths: radius 3 * strokeWidth in large cells
        // and 1 * strokeWidth in small ones. A size of 4 * strokeWidth or less gives a zero or
        // negative radius, which flips the corners through the centre.
        pointX = (float) (centerX + (size - strokeWidth * 4) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 4) * Math.sin(Math.toRadians(angle)));
        path.moveTo(pointX, pointY);

        angle = 90f;
        pointX = (float) (centerX + (size - strokeWidth * 4) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 4) * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 180f;
        pointX = (float) (centerX + (size - strokeWidth * 4) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 4) * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 270f;
        pointX = (float) (centerX + (size - strokeWidth * 4) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 4) * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);

        angle = 0f;
        pointX = (float) (centerX + (size - strokeWidth * 4) * Math.cos(Math.toRadians(angle)));
        pointY = (float) (centerY + (size - strokeWidth * 4) * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);
        path.close();

        // The core is filled with strokePaint alone, with no blur pass. This FILL style outlives
        // the call.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Left empty because no field changes between draws, so every onDraw paints the same lattice.
     */
    @Override
    public final void update() {

    }

    /**
     * Builds a fresh list of 20 triples on each call. Each triple holds the base colour at two
     * alpha bytes and then as plain #RRGGBB. Index 0 is the fallback.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        colorList.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        colorList.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
        colorList.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
        colorList.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        colorList.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        colorList.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        colorList.add(new String[]{"#33808000", "#1A808000", "#808000"});
        colorList.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        colorList.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
        colorList.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
        colorList.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
        colorList.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
        colorList.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
        colorList.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
        colorList.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
        colorList.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        // Fills the whole canvas black first, so nothing from an earlier frame shows through.
        canvas.drawColor(Color.BLACK);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Clearing the path effect and mask here makes strokePaint draw sharp corners without
        // blur, whatever the constructor set.
        strokePaint.setPathEffect(null);
        strokePaint.setMaskFilter(null);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setColor(Color.parseColor(colors[0]));
        blurPaint.setStrokeWidth(strokeWidth / 2);
        // blurPaint keeps this half-width, blurred STROKE setup for the whole draw, because
        // drawSquare never changes it.
        blurPaint.setMaskFilter(blurFilter);

        // Thirteen rows at scale * 8, 16, ..., 104 alternate in two kinds. Large rows put six
        // diamonds of radius 7 * strokeWidth at columns 0, 14, ..., 70 units. Small rows put five
        // of radius 5 * strokeWidth at 7, 21, ..., 63, between them. With width 600 the large
        // centres are at x = 0, 140, ..., 700, so neighbouring side corners touch and the end
        // diamonds run past the left and right edges.
        for (int i = 0; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 8, strokeWidth * 7);
        }
        for (int i = 7; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 16, strokeWidth * 5);
        }
        for (int i = 0; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 24, strokeWidth * 7);
        }
        for (int i = 7; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 32, strokeWidth * 5);
        }
        for (int i = 0; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 40, strokeWidth * 7);
        }
        for (int i = 7; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 48, strokeWidth * 5);
        }
        for (int i = 0; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 56, strokeWidth * 7);
        }
        for (int i = 7; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 64, strokeWidth * 5);
        }
        for (int i = 0; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 72, strokeWidth * 7);
        }
        for (int i = 7; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 80, strokeWidth * 5);
        }
        for (int i = 0; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 88, strokeWidth * 7);
        }
        for (int i = 7; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 96, strokeWidth * 5);
        }
        // Row scale * 104 lies below the height of 100 * scale, so only the tops of this row's
        // diamonds show.
        for (int i = 0; i <= 70; i += 14) {
            drawSquare(canvas, i * strokeWidth, scale * 104, strokeWidth * 7);
        }
    }
}
