/*
 * Draws one fixed web of straight lines on a black background. The constructor picks a single
 * color and works out integer fractions of the size. It builds the whole web into one Path as many
 * short contours meeting at a few shared hub points. onDraw only strokes that stored path, so the
 * shape reflects the width and height given at construction. Each frame strokes it three times in
 * the same color: thin and anti-aliased, thick without anti-aliasing, then thin again.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class PathPatternView extends BaseDoodleView {

    /**
     * Only index 0 is read; a custom color gives a one-element array.
     */
    public String[] colors;

    // paints of the line pattern
    public Paint paintA;
    /**
     * paintA is the thin anti-aliased stroke and paintB the thick one; both use colors[0].
     */
    public Paint paintB;
    // the line path of the pattern
    public Path path;

    public PathPatternView(Context context, int width, int height, int shape, String color) {
        super(context);
        System.currentTimeMillis();
        // init color
        if (shape == -1 && color != null) {
            // generate with custom color
            colors  = new String[]{
                    "#33" + color
            };
        } else {
            // pick a preset color
            List<String[]> array = getPossibleColorList();
            // An index outside the preset list, including -1 without a color, selects the first
            // entry.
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

        // sizes
        int unit = width / 35;
        // Integer division throughout: width 700 and height 1400 give unit 20, doubleUnit 40,
        // quadUnit 80, halfUnit 10, halfHeight 700, thirdHeight 466, quarterHeight 350 and
        // fifthHeight 280.
        int doubleUnit = unit * 2;
        int quadUnit = unit * 4;
        int halfUnit = unit / 2;

        int halfWidth = width / 2;
        int thirdWidth = width / 3;
        int quarterWidth = width / 4;
        int fifthWidth = width / 5;
        int seventhWidth = width / 7;
        int fifteenthWidth = width / 15;

        int halfHeight = height / 2;
        int thirdHeight = height / 3;
        int quarterHeight = height / 4;
        int fifthHeight = height / 5;

        // init paint & path
        path = new Path();

        paintA = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintA.setColor(Color.parseColor(colors[0]));
        paintA.setStyle(Paint.Style.STROKE);
        paintA.setStrokeWidth(halfUnit);
        // Unlike paintA, the thick paint has no anti-alias flag.
        paintB = new Paint();
        paintB.setStyle(Paint.Style.STROKE);
        paintB.setColor(Color.parseColor(colors[0]));
        // The thick stroke is four times the thin one, for example 40 against 10 pixels at width
        // 700.
        paintB.setStrokeWidth(doubleUnit);
        // init path
        path.reset();
        // build the line pattern
        path.moveTo(0, halfHeight);
        // (seventhWidth, quarterHeight) is a hub that later contours start from or return to; at
        // 700 x 1400 it is (100, 350).
        path.lineTo(seventhWidth, quarterHeight);
        path.lineTo(fifteenthWidth, 0);

        path.moveTo(seventhWidth, quarterHeight);
        path.lineTo(0, fifthHeight);

        path.moveTo(seventhWidth, quarterHeight);
        // (halfWidth, halfHeight) is the second hub; it fans out to three points on the top edge
        // and one near the right side.
        path.lineTo(halfWidth, halfHeight);
        path.lineTo(thirdWidth, 0);
        path.moveTo(halfWidth, halfHeight);
        path.lineTo(thirdWidth + doubleUnit, 0);

        path.moveTo(halfWidth, halfHeight);
        path.lineTo(width - doubleUnit, 0);

        path.moveTo(halfWidth, halfHeight);
        // (width - doubleUnit, thirdHeight) and the point quadUnit below it are hubs near the
        // right edge, (660, 466) and (660, 546) at 700 x 1400.
        path.lineTo(width - doubleUnit, thirdHeight);
        path.lineTo(width, thirdHeight - doubleUnit);

        path.moveTo(width - doubleUnit, thirdHeight);
        path.lineTo(width - doubleUnit, quadUnit + thirdHeight);

        path.moveTo(width - doubleUnit, thirdHeight);
        path.lineTo(seventhWidth, quarterHeight);

        path.moveTo(width - doubleUnit, quadUnit + thirdHeight);
        path.lineTo(thirdWidth, unit + quarterHeight);
        path.lineTo(halfWidth, halfHeight);

        path.moveTo(width - doubleUnit, quadUnit + thirdHeight);
        // (halfWidth - doubleUnit, halfHeight), which is (310, 700) at 700 x 1400, links the lower
        // right-edge hub to the left edge and the bottom.
        path.lineTo(halfWidth - doubleUnit, halfHeight);
        path.lineTo(0, height - thirdHeight);

        path.moveTo(halfWidth - doubleUnit, halfHeight);
        path.lineTo(0, height - quarterHeight);

        // This single contour runs to the bottom edge and through the lower-right point (width -
        // quarterWidth, height - quarterHeight). It returns through the hubs to the left edge and
        // then crosses to the right edge.
        path.moveTo(halfWidth - doubleUnit, halfHeight);
        path.lineTo(fifthWidth, height);
        path.lineTo(width - quarterWidth, height - quarterHeight);
        path.lineTo(halfWidth - doubleUnit, halfHeight);
        path.lineTo(seventhWidth, quarterHeight);
        path.lineTo(0, halfHeight);
        path.lineTo(width - quarterWidth, height - quarterHeight);
        path.lineTo(width, halfHeight);

        path.moveTo(width - quarterWidth, height - quarterHeight);
        path.lineTo(width, height);

        path.moveTo(width, halfHeight);
        path.lineTo(width - doubleUnit, halfHeight - doubleUnit);

        path.moveTo(0, halfHeight);
        path.lineTo(seventhWidth, quarterHeight);

        // close() acts only on the last contour, one segment from (0, halfHeight), so it adds a
        // return along that same line.
        path.close();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2600FFFF"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#26b3ffb3"});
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
    public final void update() {
        // static
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // fill main canvas with back color
        canvas.drawColor(Color.BLACK);
        // The thick non-anti-aliased pass sits between two thin passes, so the last thin
        // anti-aliased stroke ends up on top.
        canvas.drawPath(path, paintA);
        canvas.drawPath(path, paintB);
        canvas.drawPath(path, paintA);
    }
}
