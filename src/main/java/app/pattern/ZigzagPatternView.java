/*
 * Paints a black scene with randomly placed dots and small ten-point outlines, a blurred
 * crescent-like shape and three stepped outlines. All shapes are laid out on a grid of width/40 by
 * height/100 units. onDraw calls drawPattern first, so the random layer sits beneath the fixed
 * shapes, and positions change on every redraw. One Path and three Paints are shared. Their style,
 * path effect and mask filter are switched between stages, and the centre, top and radius fields
 * are changed for the second arc and then restored before onDraw returns.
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
import java.util.Random;

public final class ZigzagPatternView extends BaseDoodleView {


    /**
     * strokePaint gives the coloured glow and outlines, and fillPaint the black underfill drawn
     * first so the shapes hide dots beneath them.
     */
    public final Paint strokePaint, fillPaint;
    public final Path path;
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect largeCorner, smallCorner;

    /**
     * Integer division: a width of 1080 and height of 1920 give unitX 27 and unitY 19, and grid
     * rounding can leave a strip at the right and bottom edges.
     */
    public final int unitX, unitY, width, height;
    public final Paint dotPaint;
    public final String[] colors;
    /**
     * Precomputed row (unitY multiples) and column (unitX multiples) coordinates reused by the
     * fixed outlines in onDraw.
     */
    public final float row25, row27, row31, row32, row33, row34, row35,
            col15, col16, col25, col26, col18, col19, col28;
    public final float dotRadius;
    public final Random random;
    /**
     * Mutable: onDraw moves centerX, topY and offsetX to trace the second arc and resets them, so
     * each redraw starts from constructor values.
     */
    public float angle, offsetX, centerX, topY, pointX;

    public ZigzagPatternView(Context context, int width, int height, int colorIndex, String colorHex) {
        super(context);
        // A custom hex gets the same two alpha levels as the palette, index 0 lighter and index 1
        // stronger, and must be six hex digits for Color.parseColor.
        if (colorIndex == -1 && colorHex != null) {
            colors = new String[]{"#33" + colorHex, "#73" + colorHex};
        } else {
            List<String[]> palette = getPossibleColorList();
            if (palette == null || colorIndex < 0 || colorIndex >= palette.size()) {
                colors = palette.get(0);
            } else {
                colors = palette.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            /* Set blur and corner for line */
        blurFilter = new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL);
        largeCorner = new CornerPathEffect(50);
        smallCorner = new CornerPathEffect(10);
        random = new Random();
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));
        path = new Path();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        unitX = width / 40;
        unitY = height / 100;
        centerX = width / 2f;
        topY = height * 30 / 100f;
        offsetX = unitX * 5;
        dotRadius = width / 200f;
        angle = 0f;
        pointX = 0f;
        row25 = unitY * 25f;
        row27 = unitY * 27f;
        row31 = unitY * 31f;
        row32 = unitY * 32f;
        row33 = unitY * 33f;
        row34 = unitY * 34f;
        row35 = unitY * 35f;
        col15 = unitX * 15f;
        col16 = unitX * 16f;
        col25 = unitX * 25f;
        col26 = unitX * 26f;
        col18 = unitX * 18f;
        col19 = unitX * 19f;
        col28 = unitX * 28f;
    }

    /**
     * Uses fresh random values on each call, so every redraw scatters dots and polygons
     * differently.
     */
    private void drawPattern(Canvas canvas) {
            /* draw dot */
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);

        dotPaint.setColor(Color.parseColor(colors[1]));
        // Draws width / 3 dots, e.g. 360 dots of radius 5.4 at width 1080.
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(
                    (random.nextInt(width)),
                    (random.nextInt(height)),
                    dotRadius, dotPaint);
        }

        // Twenty polygons in the upper half of the view, ten of radius 1.5 units and ten of 2
        // units.
        for (int ap = 0; ap < 10; ap++) {
            drawPolygon(randomInt(width), randomInt(height / 2), (int) (unitX * 1.5f), canvas);
        }
        for (int i = 0; i < 10; i++) {
            // Create a custom polygon shape
            drawPolygon(randomInt(width), randomInt(height / 2), unitX * 2, canvas);
        }

    }

    /**
     * Random.nextInt throws IllegalArgumentException unless max is positive, so width and height
     * must each be at least 2 for the height / 2 calls.
     */
    public final int randomInt(int max) {
        return random.nextInt(max);
    }


    /**
     * Fills a ten-vertex outline inside a radius-sized box at (px, py), mirrored about x = px +
     * radius / 2 and softened by the small corner effect.
     */
    public final void drawPolygon(float px, float py, int radius, Canvas canvas) {

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setPathEffect(smallCorner);

        // Integer ratios of the radius: radius 54 gives 13, 6 and 3; radius 40 gives 10, 4 and 2.
        int triangleHeight = (radius / 4);
        int innerBase = (radius / 9);
        int innerHeight = (radius / 15);

        // Path is shared with onDraw, so it must be reset before each new outline.
        path.reset();
        path.moveTo((int) (px + radius / 2), (int) py);
        path.lineTo((int) (px + radius / 2 + innerBase + innerHeight / 2), (int) (py + triangleHeight + innerHeight));
        path.lineTo((int) (px + radius), (int) (py + triangleHeight + innerHeight));
        path.lineTo((int) (px + radius / 2 + innerBase * 2), (int) (radius / 2 + py + triangleHeight / 2));
        path.lineTo((int) (px + radius / 2 + innerBase * 3), (int) (py + radius));
        path.lineTo((int) (px + radius / 2), (int) (py + radius - triangleHeight));
        path.lineTo((int) (px + radius / 2 - innerBase * 3), (int) (py + radius));
        path.lineTo((int) (px + radius / 2 - innerBase * 2), (int) (radius / 2 + py + triangleHeight / 2));
        path.lineTo((int) px, (int) (py + triangleHeight + innerHeight));
        path.lineTo((int) (px + radius / 2 - innerBase - innerHeight / 2), (int) (py + triangleHeight + innerHeight));
        path.close();
        canvas.drawPath(path, dotPaint);

    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3387CEFA", "#7387CEFA"});
        colorList.add(new String[]{"#33FFCD02", "#73FFCD02"});
        colorList.add(new String[]{"#330BD318", "#730BD318"});
        colorList.add(new String[]{"#33FF0000", "#73FF0000"});
        colorList.add(new String[]{"#3301FDD7", "#7301FDD7"});
        colorList.add(new String[]{"#33FF2D55", "#73FF2D55"});
        colorList.add(new String[]{"#33C86EDF", "#73C86EDF"});
        colorList.add(new String[]{"#33808000", "#73808000"});
        colorList.add(new String[]{"#33F0A30A", "#73F0A30A"});
        colorList.add(new String[]{"#33A04000", "#73A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#73CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#7376608A"});
        colorList.add(new String[]{"#3387794E", "#7387794E"});
        colorList.add(new String[]{"#33D80073", "#73D80073"});
        colorList.add(new String[]{"#336D8764", "#736D8764"});
        colorList.add(new String[]{"#33825A2C", "#73825A2C"});
        colorList.add(new String[]{"#334d79ff", "#734d79ff"});
        colorList.add(new String[]{"#33ff6600", "#73ff6600"});
        colorList.add(new String[]{"#336A00FF", "#736A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#731BA1E2"});

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears to black before the random layer.
        canvas.drawColor(Color.BLACK);
        drawPattern(canvas);
        // Switches strokePaint to a blurred fill with large rounded corners for the glow shape.
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(width / 150f);
        strokePaint.setPathEffect(largeCorner);
        strokePaint.setMaskFilter(blurFilter);

        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(width / 200f);
        fillPaint.setPathEffect(largeCorner);
        fillPaint.setMaskFilter(null);

        /* draw hat */
        angle = 70f;
        offsetX = 5 * unitX;
        // Start point on a circle of radius 5 units at 70°, below and right of (centerX, topY).
        pointX = (float) (centerX + offsetX * Math.cos(Math.toRadians(angle)));
        float pointY = (float) (topY + offsetX * Math.sin(Math.toRadians(angle)));
        path.reset();
        path.moveTo(pointX, pointY);

        // Walks clockwise from 75° to 265° in 5° steps along the first circle.
        for (int i = 75; i < 270; i += 5) {
            angle = i;
            pointX = (float) (centerX + offsetX * Math.cos(Math.toRadians(angle)));
            pointY = (float) (topY + offsetX * Math.sin(Math.toRadians(angle)));
            path.lineTo(pointX, pointY);
        }
        // Second circle: radius 6 units, centre shifted 2 units left and 1% of the height lower.
        offsetX = 6 * unitX;
        centerX = width / 2f - 2 * unitX;
        topY = height * 31 / 100f;

        // Returns from 270° down to 70° along the larger circle, closing the crescent-like band
        // between the two arcs.
        for (int i = 270; i > 65; i -= 5) {
            angle = i;
            pointX = (float) (centerX + offsetX * Math.cos(Math.toRadians(angle)));
            pointY = (float) (topY + offsetX * Math.sin(Math.toRadians(angle)));
            path.lineTo(pointX, pointY);
        }
        // Restores the fields changed above and returns to the start point.
        centerX = width / 2f;
        topY = height * 30 / 100f;
        angle = 70f;
        offsetX = 5 * unitX;
        pointX = (float) (centerX + offsetX * Math.cos(Math.toRadians(angle)));
        pointY = (float) (topY + offsetX * Math.sin(Math.toRadians(angle)));
        path.lineTo(pointX, pointY);
        // Black fill first, then the blurred colour fill over it.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        // Clears the blur and restores stroke style with small corners for the sharp outlines that
        // follow.
        strokePaint.setMaskFilter(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(smallCorner);
        fillPaint.setPathEffect(smallCorner);


        // First stepped outline between rows 29 and 33 and columns 5 to 19, filled black then
        // outlined.
        path.reset();
        path.moveTo(5 * unitX, row33);
        path.lineTo(6 * unitX, row32);
        path.lineTo(7 * unitX, row32);
        path.lineTo(8 * unitX, row31);
        path.lineTo(9 * unitX, unitY * 30f);
        path.lineTo(10 * unitX, unitY * 29f);
        path.lineTo(11 * unitX, unitY * 29f);
        path.lineTo(13 * unitX, unitY * 30f);
        path.lineTo(14 * unitX, row31);
        path.lineTo(col16, row31);
        path.lineTo(col18, row32);
        path.lineTo(col19, row33);
        path.lineTo(col18, row33);
        path.lineTo(col16, row32);
        path.lineTo(col15, row33);
        path.lineTo(13 * unitX, row33);
        path.lineTo(12 * unitX, row32);
        path.lineTo(10 * unitX, row32);
        path.lineTo(9 * unitX, row33);
        path.lineTo(5 * unitX, row33);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // Second outline, two rows lower and ten columns right, built the same way.
        path.reset();
        path.moveTo(col15, row35);
        path.lineTo(col16, row34);
        path.lineTo(17 * unitX, row34);
        path.lineTo(col18, row33);
        path.lineTo(col19, row32);
        path.lineTo(20 * unitX, row31);
        path.lineTo(21 * unitX, row31);
        path.lineTo(23 * unitX, row32);
        path.lineTo(24 * unitX, row33);
        path.lineTo(col26, row33);
        path.lineTo(col28, row34);
        path.lineTo(29 * unitX, row35);
        path.lineTo(col28, row35);
        path.lineTo(col26, row34);
        path.lineTo(col25, row35);
        path.lineTo(23 * unitX, row35);
        path.lineTo(22 * unitX, row34);
        path.lineTo(20 * unitX, row34);
        path.lineTo(col19, row35);
        path.lineTo(col15, row35);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // Smaller outline higher up, between rows 24 and 27 and columns 25 to 32.
        path.reset();
        path.moveTo(col25, row27);
        path.lineTo(col26, unitY * 26f);
        path.lineTo(27 * unitX, unitY * 26f);
        path.lineTo(col28, row25);
        path.lineTo(29 * unitX, unitY * 24f);
        path.lineTo(30 * unitX, row25);
        path.lineTo(31 * unitX, row25);
        path.lineTo(32 * unitX, row27);
        path.lineTo(col25, row27);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Nothing animates; only redraws change the random layer.
     */
    @Override
    public final void update() {

    }
}
