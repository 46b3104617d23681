/*
 * Draws a static picture on a black background: nine vertical lines hanging from the top edge,
 * each drawn dashed and then solid, plus thirteen HexagonPath outlines at fractional positions.
 * The constructor chooses a color pair, stores integer fractions of the size in fields and
 * configures three paints. onDraw only reads those fields, so the geometry is fixed at
 * construction. colorPair[0] colors both line paints, and colorPair[1] colors the outline paint
 * used by drawArrow.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public final class DashLinesView extends BaseDoodleView {
    /**
     * Index 0 colors the dashed and solid line paints, index 1 the outline paint.
     */
    public String[] colorPair;
    public int height;
    public int width;
    /**
     * All size fields are ints from integer division and truncate; width 700 gives unit 20,
     * halfUnit 10, doubleUnit 40, tripleUnit 60, thirdWidth 233 and seventhWidth 100.
     */
    public int unit;
    public int halfUnit;
    public int tripleUnit;
    public int doubleUnit;
    public int halfWidth;
    public int thirdWidth;
    public int quarterWidth;
    public int fifthWidth;
    public int seventhWidth;
    public int tenthWidth;
    public int halfHeight;
    public int thirdHeight;
    public int quarterHeight;
    public int fifthHeight;
    public int seventhHeight;
    public int tenthHeight;
    /**
     * Outline sizes are fractions of half the width minus one and a half units; see the worked
     * values where they are computed.
     */
    public int smallUnitA;
    public int smallUnitB;
    public int smallUnitC;
    public int smallUnitD;
    public int smallUnitE;
    public Paint paint;
    public Paint pathPaint;
    public Paint corePaint;

    public DashLinesView(Context context, int width, int height, int shape, String color) {
        super(context);
        System.currentTimeMillis();

        // With shape -1 and a color, two different alpha bytes are prefixed, so color must be six
        // hex digits for Color.parseColor to accept the results.
        if (shape == -1 && color != null) {
            // generate with custom color
            colorPair = new String[2];
            colorPair[0] = "#33" + color;
            colorPair[1] = "#4D" + color;
        } else {
            // pick a preset color
            List<String[]> array = getPossibleColorList();
            // An index outside the preset list, including -1 with no color, selects the first
            // pair.
            if (array != null &&
                    shape >= 0 &&
                    shape < array.size()) {
                // color array is set and shape index is fall in the range
                colorPair  = array.get(shape);
            } else {
                // shape index out of range, force the first shape
                colorPair  = array.get(0);
            }
        }
        // init sizes
        this.width = width;
        this.height = height;
        // devide sizes
        unit = width / 35;
        halfUnit = unit / 2;
        tripleUnit = unit * 3;
        doubleUnit = unit * 2;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        tenthWidth = width / 10;
        halfHeight = height / 2;
        thirdHeight = height / 3;
        quarterHeight = height / 4;
        fifthHeight = height / 5;
        seventhHeight = height / 7;
        tenthHeight = height / 10;
        // With width 700 this span is 350 - 20 - 10 = 320, giving smallUnitA 80, B 64, C 45 (320 /
        // 7 truncated), D 40 and E 32.
        int middle = halfWidth - unit - halfUnit;
        smallUnitA = middle / 4;
        smallUnitB = middle / 5;
        smallUnitC = middle / 7;
        smallUnitD = middle / 8;
        smallUnitE = middle / 10;
        // init faded paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.STROKE);
        // The dash pattern is in fixed pixels (3 on, 5 off, phase 10) regardless of view size,
        // while the stroke width scales with halfUnit.
        paint.setPathEffect(new DashPathEffect(new float[]{3, 5}, 10));
        paint.setStrokeWidth(halfUnit);
        // The solid paint keeps its default style, but drawLine ignores style, so its lines are
        // the fixed 30 pixels wide set below for any view size.
        corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        corePaint.setPathEffect(null);
        corePaint.setColor(Color.parseColor(colorPair[0]));
        corePaint.setStrokeWidth(30.0f);
        // outline paint for drawArrow
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.STROKE);
        // unit / 10 is integer division before widening to float, so width 700 gives a 2-pixel
        // outline. Widths under 350 give 0, which Android draws as a hairline.
        pathPaint.setStrokeWidth(unit / 10);
        pathPaint.setColor(Color.parseColor(colorPair[1]));
        pathPaint.setPathEffect(new CornerPathEffect(0));
    }

    /**
     * A new HexagonPath is built from left, top and size on every call and stroked with pathPaint;
     * nothing is cached between calls.
     */
    public final void drawArrow(float left, float top, int size, Canvas canvas) {
        HexagonPath path = new HexagonPath();
        path.buildHexagon(left, top, size);
        canvas.drawPath(path.path, pathPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // The list position is the shape index; each pair repeats one RGB value and differs only
        // in its alpha prefix.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2687CEFA", "#4087CEFA"});
        colorList.add(new String[]{"#26FFCD02", "#40FFCD02"});
        colorList.add(new String[]{"#260BD318", "#400BD318"});
        colorList.add(new String[]{"#26FF0000", "#40FF0000"});
        colorList.add(new String[]{"#2601FDD7", "#4001FDD7"});
        colorList.add(new String[]{"#26FF2D55", "#40FF2D55"});
        colorList.add(new String[]{"#26C86EDF", "#40C86EDF"});
        colorList.add(new String[]{"#26808000", "#40808000"});
        colorList.add(new String[]{"#26F0A30A", "#40F0A30A"});
        colorList.add(new String[]{"#26A04000", "#40A04000"});
        colorList.add(new String[]{"#26CCCCCC", "#40CCCCCC"});
        colorList.add(new String[]{"#2676608A", "#4076608A"});
        colorList.add(new String[]{"#2687794E", "#4087794E"});
        colorList.add(new String[]{"#26D80073", "#40D80073"});
        colorList.add(new String[]{"#266D8764", "#406D8764"});
        colorList.add(new String[]{"#26825A2C", "#40825A2C"});
        colorList.add(new String[]{"#264d79ff", "#404d79ff"});
        colorList.add(new String[]{"#26ff6600", "#40ff6600"});
        colorList.add(new String[]{"#266A00FF", "#406A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#401BA1E2"});
        return colorList;
    }

    @Override
    public final void update() {
        // here is a static view
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // repaint window
        canvas.drawColor(Color.BLACK);
        // draw faded lines
        canvas.drawLine(tenthWidth, 0, tenthWidth, halfHeight, paint);
        canvas.drawLine(fifthWidth, 0, fifthWidth, height - seventhHeight, paint);
        canvas.drawLine(thirdWidth - unit, 0, thirdWidth - unit, seventhHeight, paint);
        canvas.drawLine(thirdWidth + tripleUnit, 0, thirdWidth + tripleUnit, quarterHeight, paint);
        canvas.drawLine(halfWidth + unit, 0, halfWidth + unit, thirdHeight, paint);
        canvas.drawLine(width - thirdWidth - unit, 0, width - thirdWidth - unit, halfHeight + tripleUnit, paint);
        canvas.drawLine(width - quarterWidth, 0, width - quarterWidth, height - quarterHeight, paint);
        canvas.drawLine(width - seventhWidth, 0, width - seventhWidth, halfHeight - tripleUnit, paint);
        canvas.drawLine(width - unit - halfUnit, 0, width - unit - halfUnit, fifthHeight, paint);
        // draw solid lines
        canvas.drawLine(tenthWidth, 0, tenthWidth, halfHeight, corePaint);
        canvas.drawLine(fifthWidth, 0, fifthWidth, height - seventhHeight, corePaint);
        canvas.drawLine(thirdWidth - unit, 0, thirdWidth - unit, seventhHeight, corePaint);
        canvas.drawLine(thirdWidth + tripleUnit, 0, thirdWidth + tripleUnit, quarterHeight, corePaint);
        canvas.drawLine(halfWidth + unit, 0, halfWidth + unit, thirdHeight, corePaint);
        canvas.drawLine(width - thirdWidth - unit, 0, width - thirdWidth - unit, halfHeight + tripleUnit, corePaint);
        canvas.drawLine(width - quarterWidth, 0, width - quarterWidth, height - quarterHeight, corePaint);
        canvas.drawLine(width - seventhWidth, 0, width - seventhWidth, halfHeight - tripleUnit, corePaint);
        canvas.drawLine(width - unit - halfUnit, 0, width - unit - halfUnit, fifthHeight, corePaint);
        // left right arrows
        drawArrow(width - tripleUnit, halfHeight, smallUnitD, canvas);
        drawArrow(width - seventhWidth - unit, height - thirdHeight, smallUnitD, canvas);
        drawArrow(width - quarterWidth - unit, quarterHeight, smallUnitD, canvas);
        drawArrow(tripleUnit, halfHeight + doubleUnit, smallUnitD, canvas);
        drawArrow(fifthWidth, halfHeight - unit, smallUnitD, canvas);
        drawArrow(fifthWidth, halfHeight + tenthHeight - halfUnit, smallUnitD, canvas);
        // draw some others
        drawArrow(thirdWidth, halfHeight + fifthHeight, smallUnitA, canvas);
        drawArrow(halfWidth + doubleUnit, halfHeight + seventhHeight, smallUnitC, canvas);

        drawArrow(halfWidth, halfHeight, smallUnitA, canvas);
        drawArrow(halfWidth, tenthHeight, smallUnitE, canvas);
        drawArrow(quarterWidth, fifthHeight, smallUnitB, canvas);
        drawArrow(width - fifthWidth, tenthHeight, smallUnitB, canvas);
        drawArrow(halfWidth - doubleUnit, thirdHeight, smallUnitD, canvas);
    }
}
