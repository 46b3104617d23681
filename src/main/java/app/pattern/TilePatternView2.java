/*
 * Draws a static, screen-filling tiling on black. Each tile is a pair of crossed translucent
 * rhombi inside a square outline, with four small arrow tips on the square's sides and one or two
 * four-armed outlines around it. Every size is a multiple of a unit equal to one hundredth of the
 * width passed to the constructor, so the pattern scales with that width. The constructor picks a
 * colour pair and precomputes the unit multiples. onDraw then walks two offset grids of tile
 * centres, reusing one Path and two Paints whose settings it changes before each shape.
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

public final class TilePatternView2 extends BaseDoodleView {

    /**
     * Blur with a fixed radius of 5, not scaled by unit. It is applied to shadowPaint so its
     * outlines draw as a soft glow over the black strokes.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Shared paint for both the translucent fills and the black outlines. onDraw changes its
     * style, colour, width and path effect between shapes, so every draw depends on the setter
     * calls just above it.
     */
    public final Paint strokePaint;
    /**
     * Retraces each black outline in colors[0] through the blur filter, which produces the
     * coloured glow.
     */
    public final Paint shadowPaint;
    /**
     * Rounds path corners with a radius of two units. It is attached and detached per shape, and
     * both paints are cleared of it at the end of every tile.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * The one Path reused for every shape. Each shape starts with reset(), so segments from the
     * previous shape don't carry over.
     */
    public final Path path;
    /**
     * Colour pair. Index 1 fills the rhombi and arrow tips, and index 0 tints the blurred
     * outlines. Entries are hex strings parsed with Color.parseColor each time they are used.
     */
    public final String[] colors;
    /**
     * View size in pixels as passed to the constructor. Width sets the unit, and both values bound
     * the grid loops in onDraw.
     */
    public final float width;
    public final float height;
    /**
     * One hundredth of width. Every coordinate, stroke width and grid pitch below is a multiple of
     * it. At a width of 1080 it is 10.8, so the square's half-side fiveUnits is 54 pixels.
     */
    public final float unit;
    /**
     * Precomputed multiples of unit, named by their factor. quarterUnit gives the half-unit-wide
     * tips of the four-armed outlines.
     */
    public final float halfUnit;
    public final float threeHalfUnit;
    public final float fourUnits;
    public final float fiveUnits;
    public final float sixUnits;
    public final float sevenUnits;
    public final float nineUnits;
    public final float tenUnits;
    public final float twelveUnits;
    public final float fifteenUnits;
    public final float eighteenUnits;
    public final float quarterUnit;
    /**
     * Scratch values for the polar point being computed in onDraw. They hold only the last point
     * drawn and carry nothing between frames.
     */
    public float radius;
    public float pointX;
    public double angle;

    /**
     * Chooses the colour pair first, then derives the unit and all its multiples from screenWidth.
     * screenHeight is stored but affects only how many rows are drawn.
     */
    public TilePatternView2(Context context, int screenWidth, int screenHeight, int colorIndex, String color) {
        super(context);
        // Custom colour: the two alpha values 4D and 33 (hex) are prefixed to color. For
        // Color.parseColor to accept the resulting #AARRGGBB string, color must be exactly six hex
        // digits.
        if (colorIndex == -1 && color != null) {
            colors = new String[]{"#4D" + color, "#33" + color};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside the preset list falls back to entry 0. For example, 25 against the
            // 20 presets, or -1 with a null color, both pick entry 0.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(colorIndex);
            }
        }
        width = screenWidth;
        height = screenHeight;
        // Derived from width only, so a taller view adds rows but never changes the size of any
        // shape.
        unit = width / 100;
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerEffect = new CornerPathEffect(2 * unit);
        path = new Path();
        halfUnit = unit / 2f;
        threeHalfUnit = 3 * unit / 2f;
        fiveUnits = 5 * unit;
        sixUnits = 6 * unit;
        sevenUnits = 7 * unit;
        fourUnits = 4 * unit;
        nineUnits = 9 * unit;
        quarterUnit = unit / 4f;
        twelveUnits = 12 * unit;
        tenUnits = 10 * unit;
        fifteenUnits = 15 * unit;
        eighteenUnits = 18 * unit;
    }

    /**
     * Nothing changes between frames. onDraw's output depends only on the size and colours fixed
     * in the constructor.
     */
    @Override
    public final void update() {
    }

    /**
     * Builds a fresh list of 20 colour pairs on each call, and the constructor indexes into it. In
     * 18 pairs the 4D-alpha string comes first, making the outline tint more opaque than the fill.
     * Entries 5 and 6 reverse that order.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorsList = new LinkedList<>();
        colorsList.add(new String[]{"#4D6e52ec", "#336e52ec"});
        colorsList.add(new String[]{"#4DFF0000", "#33FF0000"});
        colorsList.add(new String[]{"#4DFFCD02", "#33FFCD02"});
        colorsList.add(new String[]{"#4D0BD318", "#330BD318"});
        colorsList.add(new String[]{"#4D87CEFA", "#3387CEFA"});
        colorsList.add(new String[]{"#33b3ffb3", "#4Db3ffb3"});
        colorsList.add(new String[]{"#33C86EDF", "#4DC86EDF"});
        colorsList.add(new String[]{"#4D808000", "#33808000"});
        colorsList.add(new String[]{"#4DF0A30A", "#33F0A30A"});
        colorsList.add(new String[]{"#4DA04000", "#33A04000"});
        colorsList.add(new String[]{"#4DCCCCCC", "#33CCCCCC"});
        colorsList.add(new String[]{"#4D76608A", "#3376608A"});
        colorsList.add(new String[]{"#4D87794E", "#3387794E"});
        colorsList.add(new String[]{"#4DD80073", "#33D80073"});
        colorsList.add(new String[]{"#4D6D8764", "#336D8764"});
        colorsList.add(new String[]{"#4D825A2C", "#33825A2C"});
        colorsList.add(new String[]{"#4D4d79ff", "#334d79ff"});
        colorsList.add(new String[]{"#4Dff6600", "#33ff6600"});
        colorsList.add(new String[]{"#4D6A00FF", "#336A00FF"});
        colorsList.add(new String[]{"#4D1BA1E2", "#331BA1E2"});
        return colorsList;
    }

    /**
     * Paints black, then draws tiles in two passes of nested row and column loops. The first pass
     * starts at -14 units and steps 37 units both ways, drawing every layer including the wide
     * outer outline. The second starts at -30.5 units, steps 36 across and 36.5 down, and has no
     * outer outline. Both continue while the coordinate is at most twice the view size, and
     * starting before zero lets tiles cut by the top and left edges still show.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas so the translucent fills and glows blend with black.
        canvas.drawColor(Color.BLACK);

        float row = -14 * unit;
        float column;
        double theta2;
        double theta1;
        double r2;
        double r1;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);

        // Set once. shadowPaint keeps this blur for every outline in both passes because nothing
        // clears it.
        shadowPaint.setMaskFilter(blurFilter);
        // Rows outer, columns inner. Because all tiles share the Path and Paints, each shape below
        // sets everything it needs.
        while (row <= height * 2) {
            column = -14 * unit;
            while (column <= width * 2) {
                // Each tile starts by switching strokePaint to filled, rounded, fill-coloured
                // mode, because the previous tile left it as a plain black stroke.
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setPathEffect(cornerEffect);
                path.reset();
                strokePaint.setColor(Color.parseColor(colors[1]));

                // Corners of the centre diamonds as polar offsets from the tile centre
                angle = 225;
                // Each point is column + r·cos θ, row − r·sin θ. The minus flips y, so angles turn
                // counter-clockwise on screen. theta1 equals theta2 and r1 equals r2, so each
                // point lies on a circle of the given radius. This first rhombus has its 5-unit
                // corners at 315° and 135° and its 1.5-unit corners at 225° and 45°. With unit 10,
                // the 315° corner is about (column+35.4, row+35.4), giving a narrow rhombus along
                // the top-left to bottom-right diagonal.
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                float pointY = (float) (row - r1 * Math.sin(theta1));
                path.moveTo(pointX, pointY);

                angle = 315;
                radius = fiveUnits;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 45;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 135;
                radius = fiveUnits;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 225;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                // Returning to the 225° start and closing makes the contour explicit before it is
                // filled.
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, strokePaint);
                path.reset();
                // The second rhombus is the first turned 90°: long corners at 225° and 45°, short
                // at 135° and 315°. Together the two form an X centred on the tile.
                angle = 135;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.moveTo(pointX, pointY);

                angle = 225;
                radius = fiveUnits;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 315;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 45;
                radius = fiveUnits;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 135;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, strokePaint);

                // Plain black one-unit stroke. Clearing the corner effect keeps the square's
                // corners sharp.
                strokePaint.setColor(Color.BLACK);
                strokePaint.setPathEffect(null);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit);

                // The same square is then retraced with the blurred tint, so the glow lies over
                // the black line. shadowPaint has no path effect here because a new Paint starts
                // without one and each tile clears it at the end.
                shadowPaint.setStyle(Paint.Style.STROKE);
                shadowPaint.setColor(Color.parseColor(colors[0]));
                shadowPaint.setStrokeWidth(unit);

                // Square with a side of ten units. Its one-unit stroke spans 4.5 to 5.5 units from
                // the centre.
                canvas.drawRect(column - fiveUnits, row - fiveUnits, column + fiveUnits, row + fiveUnits, strokePaint);
                canvas.drawRect(column - fiveUnits, row - fiveUnits, column + fiveUnits, row + fiveUnits, shadowPaint);

                // Arrow tips use the fill colour and no path effect, so their points stay sharp.
                // Each is an open five-point outline that filling closes. The top tip is two units
                // wide, starts 5.5 units above the centre just outside the square's stroke, and
                // peaks at 7.5 units.
                strokePaint.setColor(Color.parseColor(colors[1]));
                strokePaint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(column - unit, row - fiveUnits - halfUnit);
                path.lineTo(column - unit, row - sixUnits - halfUnit);
                path.lineTo(column, row - sevenUnits - halfUnit);
                path.lineTo(column + unit, row - sixUnits - halfUnit);
                path.lineTo(column + unit, row - fiveUnits - halfUnit);
                canvas.drawPath(path, strokePaint);

                // The bottom, left and right tips mirror the top one by negating or swapping the x
                // and y offsets.
                path.reset();
                path.moveTo(column - unit, row + fiveUnits + halfUnit);
                path.lineTo(column - unit, row + sixUnits + halfUnit);
                path.lineTo(column, row + sevenUnits + halfUnit);
                path.lineTo(column + unit, row + sixUnits + halfUnit);
                path.lineTo(column + unit, row + fiveUnits + halfUnit);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(column - fiveUnits - halfUnit, row - unit);
                path.lineTo(column - sixUnits - halfUnit, row - unit);
                path.lineTo(column - sevenUnits - halfUnit, row);
                path.lineTo(column - sixUnits - halfUnit, row + unit);
                path.lineTo(column - fiveUnits - halfUnit, row + unit);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(column + fiveUnits + halfUnit, row - unit);
                path.lineTo(column + sixUnits + halfUnit, row - unit);
                path.lineTo(column + sevenUnits + halfUnit, row);
                path.lineTo(column + sixUnits + halfUnit, row + unit);
                path.lineTo(column + fiveUnits + halfUnit, row + unit);
                canvas.drawPath(path, strokePaint);

                // Rounded corners go back on for the four-armed outlines, with both paints
                // stroking one unit wide.
                strokePaint.setColor(Color.BLACK);
                strokePaint.setPathEffect(cornerEffect);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit);

                shadowPaint.setPathEffect(cornerEffect);
                shadowPaint.setStyle(Paint.Style.STROKE);
                shadowPaint.setStrokeWidth(unit);

                // Inner four-armed outline. Each arm rises from a base 6 units across on one axis
                // and 5 out on the other to a tip 12 units from the centre. At the tip the path
                // visits the +quarter-unit side before the −quarter-unit side, so the arm's two
                // edges cross just before it. Consecutive arms are joined by a √2-unit diagonal
                // step, such as (column+6u, row−5u) to (column+5u, row−6u), near the square's
                // corner.
                path.reset();
                path.moveTo(column - sixUnits, row - fiveUnits);
                path.lineTo(column - fourUnits, row - nineUnits);
                path.lineTo(column + quarterUnit, row - twelveUnits);
                path.lineTo(column - quarterUnit, row - twelveUnits);
                path.lineTo(column + fourUnits, row - nineUnits);
                path.lineTo(column + sixUnits, row - fiveUnits);
                path.lineTo(column + fiveUnits, row - sixUnits);
                path.lineTo(column + nineUnits, row - fourUnits);
                path.lineTo(column + twelveUnits, row + quarterUnit);
                path.lineTo(column + twelveUnits, row - quarterUnit);
                path.lineTo(column + nineUnits, row + fourUnits);
                path.lineTo(column + fiveUnits, row + sixUnits);
                path.lineTo(column + sixUnits, row + fiveUnits);
                path.lineTo(column + fourUnits, row + nineUnits);
                path.lineTo(column - quarterUnit, row + twelveUnits);
                path.lineTo(column + quarterUnit, row + twelveUnits);
                path.lineTo(column - fourUnits, row + nineUnits);
                path.lineTo(column - sixUnits, row + fiveUnits);
                path.lineTo(column - fiveUnits, row + sixUnits);
                path.lineTo(column - nineUnits, row + fourUnits);
                path.lineTo(column - twelveUnits, row - quarterUnit);
                path.lineTo(column - twelveUnits, row + quarterUnit);
                path.lineTo(column - nineUnits, row - fourUnits);
                path.lineTo(column - fiveUnits, row - sixUnits);
                // As with the square, the black stroke is drawn first and the blurred tint is
                // drawn over the same path.
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, shadowPaint);
                // Both paints widen to 1.5 units for the outer outline. The next tile resets the
                // width to one unit before stroking again.
                shadowPaint.setStrokeWidth(threeHalfUnit);
                strokePaint.setStrokeWidth(threeHalfUnit);
                // Outer four-armed outline, the same shape enlarged: tips 18 units out, shoulders
                // at 15 and 5, bases at (10, 9) and (9, 10). With this pass's 37-unit pitch,
                // facing tips of side-by-side tiles sit at 18 and 19 units from one centre. That
                // leaves one unit between their centre lines, so the 1.5-unit strokes overlap by
                // about half a unit.
                path.reset();
                path.moveTo(column - tenUnits, row - nineUnits);
                path.lineTo(column - fiveUnits, row - fifteenUnits);
                path.lineTo(column + quarterUnit, row - eighteenUnits);
                path.lineTo(column - quarterUnit, row - eighteenUnits);
                path.lineTo(column + fiveUnits, row - fifteenUnits);
                path.lineTo(column + tenUnits, row - nineUnits);
                path.lineTo(column + nineUnits, row - tenUnits);
                path.lineTo(column + fifteenUnits, row - fiveUnits);
                path.lineTo(column + eighteenUnits, row + quarterUnit);
                path.lineTo(column + eighteenUnits, row - quarterUnit);
                path.lineTo(column + fifteenUnits, row + fiveUnits);
                path.lineTo(column + nineUnits, row + tenUnits);
                path.lineTo(column + tenUnits, row + nineUnits);
                path.lineTo(column + fiveUnits, row + fifteenUnits);
                path.lineTo(column - quarterUnit, row + eighteenUnits);
                path.lineTo(column + quarterUnit, row + eighteenUnits);
                path.lineTo(column - fiveUnits, row + fifteenUnits);
                path.lineTo(column - tenUnits, row + nineUnits);
                path.lineTo(column - nineUnits, row + tenUnits);
                path.lineTo(column - fifteenUnits, row + fiveUnits);
                path.lineTo(column - eighteenUnits, row - quarterUnit);
                path.lineTo(column - eighteenUnits, row + quarterUnit);
                path.lineTo(column - fifteenUnits, row - fiveUnits);
                path.lineTo(column - nineUnits, row - tenUnits);
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, shadowPaint);

                // Clearing both path effects gives the next tile's square sharp corners.
                // shadowPaint depends on this because it is not cleared again before its
                // rectangle.
                strokePaint.setPathEffect(null);
                shadowPaint.setPathEffect(null);
                // At any width, first-pass columns fall at -14, 23, 60, 97, 134 and 171 units. The
                // next, 208, exceeds the 200-unit bound of twice the width, so six columns are
                // drawn.
                column += 37 * unit;
            }
            row += 37 * unit;
        }
        // Second pass: centres start at -30.5 units. Because the pitches differ from the first
        // pass, this grid drifts against the first. Columns fall at -30.5, 5.5 and 41.5 units,
        // compared with -14, 23 and 60 there.
        row = -30 * unit - halfUnit;
        while (row <= height * 2) {
            column = -30 * unit - halfUnit;
            while (column <= width * 2) {
                // Same per-tile setup and centre rhombi as the first pass; only the centre
                // coordinates differ.
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setPathEffect(cornerEffect);
                path.reset();
                strokePaint.setColor(Color.parseColor(colors[1]));

                // Same polar corner sequence as above: the first rhombus runs along the top-left
                // to bottom-right diagonal.
                angle = 225;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                float pointY = (float) (row - r1 * Math.sin(theta1));
                path.moveTo(pointX, pointY);

                angle = 315;
                radius = fiveUnits;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 45;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 135;
                radius = fiveUnits;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 225;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, strokePaint);

                // The second rhombus crosses the first at right angles.
                path.reset();
                angle = 135;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.moveTo(pointX, pointY);

                angle = 225;
                radius = fiveUnits;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 315;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 45;
                radius = fiveUnits;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);

                angle = 135;
                radius = threeHalfUnit;
                theta1 = Math.toRadians(angle);
                theta2 = Math.toRadians(angle);
                r2 = radius;
                r1 = radius;
                pointX = (float) (column + r2 * Math.cos(theta2));
                pointY = (float) (row - r1 * Math.sin(theta1));
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, strokePaint);

                // Black square outline followed by its blurred tint. shadowPaint relies on its
                // path effect having been cleared at the end of the previous tile, or never set.
                strokePaint.setColor(Color.BLACK);
                strokePaint.setPathEffect(null);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit);

                shadowPaint.setStyle(Paint.Style.STROKE);
                shadowPaint.setColor(Color.parseColor(colors[0]));
                shadowPaint.setStrokeWidth(unit);

                canvas.drawRect(column - fiveUnits, row - fiveUnits, column + fiveUnits, row + fiveUnits, strokePaint);
                canvas.drawRect(column - fiveUnits, row - fiveUnits, column + fiveUnits, row + fiveUnits, shadowPaint);

                // Four arrow tips on the square's sides, identical in shape to those of the first
                // pass.
                strokePaint.setColor(Color.parseColor(colors[1]));
                strokePaint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(column - unit, row - fiveUnits - halfUnit);
                path.lineTo(column - unit, row - sixUnits - halfUnit);
                path.lineTo(column, row - sevenUnits - halfUnit);
                path.lineTo(column + unit, row - sixUnits - halfUnit);
                path.lineTo(column + unit, row - fiveUnits - halfUnit);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(column - unit, row + fiveUnits + halfUnit);
                path.lineTo(column - unit, row + sixUnits + halfUnit);
                path.lineTo(column, row + sevenUnits + halfUnit);
                path.lineTo(column + unit, row + sixUnits + halfUnit);
                path.lineTo(column + unit, row + fiveUnits + halfUnit);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(column - fiveUnits - halfUnit, row - unit);
                path.lineTo(column - sixUnits - halfUnit, row - unit);
                path.lineTo(column - sevenUnits - halfUnit, row);
                path.lineTo(column - sixUnits - halfUnit, row + unit);
                path.lineTo(column - fiveUnits - halfUnit, row + unit);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(column + fiveUnits + halfUnit, row - unit);
                path.lineTo(column + sixUnits + halfUnit, row - unit);
                path.lineTo(column + sevenUnits + halfUnit, row);
                path.lineTo(column + sixUnits + halfUnit, row + unit);
                path.lineTo(column + fiveUnits + halfUnit, row + unit);
                canvas.drawPath(path, strokePaint);

                // Inner four-armed outline with rounded corners. This pass draws no outer outline,
                // so its tiles reach only about 12 units from their centre.
                strokePaint.setColor(Color.BLACK);
                strokePaint.setPathEffect(cornerEffect);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit);

                shadowPaint.setPathEffect(cornerEffect);
                shadowPaint.setStyle(Paint.Style.STROKE);
                shadowPaint.setStrokeWidth(unit);

                path.reset();
                path.moveTo(column - sixUnits, row - fiveUnits);
                path.lineTo(column - fourUnits, row - nineUnits);
                path.lineTo(column + quarterUnit, row - twelveUnits);
                path.lineTo(column - quarterUnit, row - twelveUnits);
                path.lineTo(column + fourUnits, row - nineUnits);
                path.lineTo(column + sixUnits, row - fiveUnits);
                path.lineTo(column + fiveUnits, row - sixUnits);
                path.lineTo(column + nineUnits, row - fourUnits);
                path.lineTo(column + twelveUnits, row + quarterUnit);
                path.lineTo(column + twelveUnits, row - quarterUnit);
                path.lineTo(column + nineUnits, row + fourUnits);
                path.lineTo(column + fiveUnits, row + sixUnits);
                path.lineTo(column + sixUnits, row + fiveUnits);
                path.lineTo(column + fourUnits, row + nineUnits);
                path.lineTo(column - quarterUnit, row + twelveUnits);
                path.lineTo(column + quarterUnit, row + twelveUnits);
                path.lineTo(column - fourUnits, row + nineUnits);
                path.lineTo(column - sixUnits, row + fiveUnits);
                path.lineTo(column - fiveUnits, row + sixUnits);
                path.lineTo(column - nineUnits, row + fourUnits);
                path.lineTo(column - twelveUnits, row - quarterUnit);
                path.lineTo(column - twelveUnits, row + quarterUnit);
                path.lineTo(column - nineUnits, row - fourUnits);
                path.lineTo(column - fiveUnits, row - sixUnits);
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, shadowPaint);

                // Clearing both effects keeps the state the next tile's square depends on.
                strokePaint.setPathEffect(null);
                shadowPaint.setPathEffect(null);
                // A 36-unit column step fits seven columns under the 200-unit bound, from -30.5 to
                // 185.5 units.
                column += 36 * unit;
            }
            // Rows advance by 36.5 units, half a unit more than columns, so they sit at -30.5, 6,
            // 42.5 units and so on.
            row += 36 * unit + halfUnit;
        }
    }
}
