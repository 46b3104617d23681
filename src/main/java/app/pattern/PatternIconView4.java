/*
 * Draws a static pattern on a black background: four filled polygon bands along the top, right,
 * bottom and left edges, plus four open accent lines that each end in a dot. The constructor picks
 * a three-color palette, derives every coordinate from the given width and height, and builds both
 * paths once. It keeps in fields only the few measurements onDraw still needs. onDraw only replays
 * the prepared paths with the prepared paints, so no geometry is computed while drawing, and
 * update does nothing.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * All coordinates come from the width and height passed to the constructor, not from the view's
 * measured size, so the bands reach the canvas edges only when those match.
 */
public final class PatternIconView4 extends BaseDoodleView {

    /**
     * Both dot paints use palette entry 2: dotFillPaint strokes the accent path a second time with
     * the default stroke width, while dotPaint draws the four end circles.
     */
    public Paint dotFillPaint;
    public Paint dotPaint;

    /**
     * fillPaint fills the outline subpaths and innerStrokePaint traces them and the accent lines;
     * onDraw never draws with outlinePaint, which serves as the template innerStrokePaint copies
     * its settings from.
     */
    public Paint fillPaint;
    public Paint outlinePaint;
    public Paint innerStrokePaint;

    /**
     * Built once in the constructor and never reset; outlinePath holds four subpaths, each ending
     * with a line back to its own starting point.
     */
    public Path outlinePath;
    public Path accentPath;

    /**
     * Kept as fields because onDraw needs them for the dot centers; every other measurement stays
     * local to the constructor.
     */
    public int halfHeight;
    public int quarterHeight;
    public int thirdWidth;
    public int quarterWidth;
    public int twoThirdsWidth;
    public int threeQuartersWidth;

    /**
     * Also read by onDraw for the dot centers, so they are fields while the other unit multiples
     * are locals.
     */
    public int unitTwo;
    public int unitFive;
    public int unitSix;

    /**
     * Three color strings for Color.parseColor: entry 0 goes to outlinePaint, 1 to
     * innerStrokePaint and 2 to the fill and both dot paints.
     */
    public String[] colorPalette;

    /**
     * index -1 with a non-null hexColor builds a palette from six hex digits without '#', e.g.
     * "1BA1E2" gives #1BA1E2, #331BA1E2 and #261BA1E2; any other digit count makes parseColor
     * throw IllegalArgumentException below. -1 with a null hexColor, or any index outside the
     * list, falls back to palette 0.
     */
    public PatternIconView4(Context activityContext, int width, int height, int index, String hexColor) {
        super(activityContext);
        System.currentTimeMillis();
        if (index == -1 && hexColor != null) {
            colorPalette = new String[3];
            colorPalette[0] = "#" + hexColor;
            colorPalette[1] = "#33" + hexColor;
            colorPalette[2] = "#26" + hexColor;
        } else {
            List<String[]> palettes = getPossibleColorList();
            if (palettes != null && index >= 0 && index < palettes.size()) {
                colorPalette = palettes.get(index);
            } else {
                colorPalette = palettes.get(0);
            }
        }

        // The width is split into 35 grid units
        int unit = width / 35;
        // Integer division: width 700 gives unit 20, so unitTwo is 40 and unitNine 180; any width
        // under 35 makes unit 0 and collapses every unit-based offset onto its base point.
        unitTwo = 2 * unit;
        int unitThree = 3 * unit;
        int unitFour = 4 * unit;
        unitFive = 5 * unit;
        unitSix = 6 * unit;
        int unitSeven = 7 * unit;
        int unitNine = 9 * unit;
        // These truncate as well: with unit 20, unitThird is 6 and unitThreeHalf is 30.
        int unitThird = unit / 3;
        int unitThreeHalf = unitThree / 2;

        int halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        int oneFifthWidth = width / 5;
        int oneTenthWidth = width / 10;
        twoThirdsWidth = width * 2 / 3;
        threeQuartersWidth = width * 3 / 4;

        // With height 1000 these are 125, 500, 250, 200, 100, 666 and 800.
        int eighthHeight = height / 8;
        halfHeight = height / 2;
        quarterHeight = height / 4;
        int oneFifthHeight = height / 5;
        int oneTenthHeight = height / 10;
        int twoThirdsHeight = height * 2 / 3;
        int fourFifthsHeight = height * 4 / 5;

        // Configured fully because innerStrokePaint copies its anti-aliasing, dither, stroke style
        // and width before overriding color and width.
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor(colorPalette[0]));
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setStyle(Paint.Style.STROKE);

        innerStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies every attribute of outlinePaint, so the color and width overrides must come
        // after it or they would be overwritten.
        innerStrokePaint.set(outlinePaint);
        innerStrokePaint.setColor(Color.parseColor(colorPalette[1]));
        innerStrokePaint.setStrokeWidth(3);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colorPalette[2]));
        fillPaint.setStyle(Paint.Style.FILL);

        dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotFillPaint.setColor(Color.parseColor(colorPalette[2]));
        // No stroke width is set, so this uses the Paint default of 0, which draws a one-pixel
        // hairline.
        dotFillPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor(colorPalette[2]));
        // FILL_AND_STROKE fills the circle interior; with the default stroke width the outline
        // adds nothing visible, so the dots are solid discs.
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Top band: with width 700 and height 1000 (unit 20) it runs (0,0), (0,125), (70,125),
        // (70,105), (140,63), (140,167), (160,40) and continues right before returning to (0,0);
        // filling closes each subpath implicitly.
        outlinePath = new Path();
        outlinePath.moveTo(0, 0);
        outlinePath.lineTo(0, eighthHeight);
        outlinePath.lineTo(oneTenthWidth, eighthHeight);
        outlinePath.lineTo(oneTenthWidth, eighthHeight - unit);
        outlinePath.lineTo(oneFifthWidth, eighthHeight - eighthHeight / 2);
        outlinePath.lineTo(oneFifthWidth, eighthHeight * 3 / 2 - unit);
        outlinePath.lineTo(oneFifthWidth + unit, unitTwo);
        outlinePath.lineTo(width - halfWidth, unitTwo);
        outlinePath.lineTo(width - halfWidth + unit, unit);
        outlinePath.lineTo(width - quarterWidth, unit);
        outlinePath.lineTo(width - quarterWidth + unitTwo, unitThree);
        outlinePath.lineTo(width - quarterWidth + unitTwo, eighthHeight - unit);
        outlinePath.lineTo(width - unit, eighthHeight - unit);
        outlinePath.lineTo(width - unit, quarterHeight);
        outlinePath.lineTo(width, quarterHeight);
        outlinePath.lineTo(width, unitTwo);
        outlinePath.lineTo(width - unit, 0);
        outlinePath.lineTo(0, 0);

        // Second path
        outlinePath.moveTo(width, quarterHeight - unit);
        // Right band: starts on the right border at quarterHeight - unit and returns there,
        // staying between x = width - quarterWidth and x = width.
        outlinePath.lineTo(width - quarterWidth, halfHeight - eighthHeight);
        outlinePath.lineTo(width - quarterWidth, halfHeight);
        outlinePath.lineTo(width - unitThree, halfHeight + eighthHeight);
        outlinePath.lineTo(width - unitThree, height - oneTenthHeight);
        outlinePath.lineTo(width, height - unit);
        outlinePath.lineTo(width, halfHeight + eighthHeight - unitThree);
        outlinePath.lineTo(width - quarterWidth + unitThree, halfHeight - unitThree);
        outlinePath.lineTo(width - unit, halfHeight - eighthHeight);
        outlinePath.lineTo(width, halfHeight - eighthHeight);
        outlinePath.lineTo(width, quarterHeight - unit);

        // Third path
        outlinePath.moveTo(0, height);
        // Bottom band: a staircase climbing from height - unitThree at the left to height -
        // unitNine near the right, closed along the bottom edge.
        outlinePath.lineTo(0, height - unitThree);
        outlinePath.lineTo(quarterWidth, height - unitThree);
        outlinePath.lineTo(quarterWidth + unit, height - unitFive);
        outlinePath.lineTo(halfWidth + unit, height - unitFive);
        outlinePath.lineTo(halfWidth + unitFour, height - unitNine);
        outlinePath.lineTo(width - unitThree, height - unitNine);
        outlinePath.lineTo(width, height - unitSeven);
        outlinePath.lineTo(width, height);
        outlinePath.lineTo(0, height);

        // Fourth path
        outlinePath.moveTo(0, oneFifthHeight);
        // Left band: zigzags between x = 0 and unitFour down to the bottom-left corner, then runs
        // back up the left border to its start at oneFifthHeight.
        outlinePath.lineTo(unitTwo, oneFifthHeight + unitTwo);
        outlinePath.lineTo(unitTwo, quarterHeight + unitThree);
        outlinePath.lineTo(unitFour, quarterHeight + unitFive);
        outlinePath.lineTo(unitFour, halfHeight - unit);
        outlinePath.lineTo(unitTwo, halfHeight + unit);
        outlinePath.lineTo(unitTwo, twoThirdsHeight);
        outlinePath.lineTo(unitThird, twoThirdsHeight + unit);
        outlinePath.lineTo(unitThird, fourFifthsHeight);
        outlinePath.lineTo(unitThreeHalf, unit + fourFifthsHeight);
        outlinePath.lineTo(unitThreeHalf, height - unitFive);
        outlinePath.lineTo(unitThird, height - unitFour);
        outlinePath.lineTo(unitThird, height);
        outlinePath.lineTo(0, height);
        outlinePath.lineTo(0, halfHeight);
        outlinePath.lineTo(unitTwo, halfHeight - unitTwo);
        outlinePath.lineTo(unitTwo, quarterHeight + unitSix);
        outlinePath.lineTo(0, quarterHeight + unitFour);
        outlinePath.lineTo(0, oneFifthHeight);

        // Accent lines; each ends where onDraw puts a dot
        accentPath = new Path();
        // First accent line runs from the left edge at quarterHeight, steps up two units and ends
        // at threeQuartersWidth.
        accentPath.moveTo(0, quarterHeight);
        accentPath.lineTo(quarterWidth, quarterHeight);
        accentPath.lineTo(quarterWidth + unitTwo, quarterHeight - unitTwo);
        accentPath.lineTo(threeQuartersWidth, quarterHeight - unitTwo);

        accentPath.moveTo(width, halfHeight + unitThree);
        accentPath.lineTo(threeQuartersWidth, halfHeight + unitThree);
        accentPath.lineTo(threeQuartersWidth - unitTwo, halfHeight + unitFive);
        accentPath.lineTo(quarterWidth, halfHeight + unitFive);

        accentPath.moveTo(0, halfHeight - unitSix);
        accentPath.lineTo(thirdWidth - unitTwo, halfHeight - unitSix);

        accentPath.moveTo(width, halfHeight - unitSix);
        accentPath.lineTo(twoThirdsWidth + unitTwo, halfHeight - unitSix);
    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#0BD318", "#260BD318", "#1A0BD318"}); //green
        colorList.add(new String[]{"#FFCD02", "#26FFCD02", "#1AFFCD02"}); //yellow
        colorList.add(new String[]{"#FF0000", "#26FF0000", "#1AFF0000"}); //red
        colorList.add(new String[]{"#87CEFA", "#2687CEFA", "#1A87CEFA"}); // sky blue
        colorList.add(new String[]{"#01FDD7", "#2601FDD7", "#1A01FDD7"}); // turquoise
        colorList.add(new String[]{"#b3ffb3", "#26b3ffb3", "#1Ab3ffb3"}); //light green
        colorList.add(new String[]{"#C86EDF", "#26C86EDF", "#1AC86EDF"}); // purple
        colorList.add(new String[]{"#808000", "#26808000", "#1A808000"}); // olive
        colorList.add(new String[]{"#F0A30A", "#26F0A30A", "#1AF0A30A"}); // orange
        colorList.add(new String[]{"#A04000", "#26A04000", "#1AA04000"}); // brown
        colorList.add(new String[]{"#CCCCCC", "#26CCCCCC", "#1ACCCCCC"}); // gray
        colorList.add(new String[]{"#76608A", "#2676608A", "#1A76608A"}); // violet
        colorList.add(new String[]{"#87794E", "#2687794E", "#1A87794E"}); // tabacco
        colorList.add(new String[]{"#D80073", "#26D80073", "#1AD80073"}); // magenta
        colorList.add(new String[]{"#6D8764", "#266D8764", "#1A6D8764"}); // army green
        colorList.add(new String[]{"#825A2C", "#26825A2C", "#1A825A2C"}); // walnut
        colorList.add(new String[]{"#4d79ff", "#264d79ff", "#1A4d79ff"}); // blue
        colorList.add(new String[]{"#ff6600", "#26ff6600", "#1Aff6600"}); // pumkin
        colorList.add(new String[]{"#6A00FF", "#266A00FF", "#1A6A00FF"}); // indigo
        colorList.add(new String[]{"#1BA1E2", "#261BA1E2", "#1A1BA1E2"}); // cyan

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        canvas.drawPath(outlinePath, innerStrokePaint);
        canvas.drawPath(outlinePath, fillPaint);
        canvas.drawPath(accentPath, innerStrokePaint);
        canvas.drawPath(accentPath, dotFillPaint);

        // Radius is a fixed 20 pixels, not scaled by unit, so the dots are relatively larger on
        // narrow views.
        canvas.drawCircle(threeQuartersWidth, quarterHeight-unitTwo, 20, dotPaint);
        canvas.drawCircle(quarterWidth, halfHeight+unitFive, 20, dotPaint);
        canvas.drawCircle(thirdWidth-unitTwo, halfHeight-unitSix, 20, dotPaint);
        canvas.drawCircle(twoThirdsWidth+unitTwo, halfHeight-unitSix, 20, dotPaint);
    }

    @Override
    public final void update() {
    }
}
