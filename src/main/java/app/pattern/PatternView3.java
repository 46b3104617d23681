/*
 * Draws a fixed figure over a solid background: curved "eyelid" shapes, then nested bars placed
 * symmetrically about the vertical center, then sixteen full-height columns of random digit
 * strings drawn on top. The constructor picks a three-color palette, either from a custom hex
 * color or from the preset list, and builds every paint once. Sizes are derived from the view
 * width split into 35 units. onDraw reuses those fields and the shared path on each pass. Because
 * later draws cover earlier ones, the order of the steps in onDraw decides what stays visible.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.activity.p_2;
import androidx.fragment.app.m0_2;

import b1.PathHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class PatternView3 extends BaseDoodleView {
    /**
     * Shared by every shape in onDraw; the first three shapes get a fresh Path and the rest reuse
     * it through reset(), so each shape must reset before it adds its own moves.
     */
    public Path path;
    /**
     * Three Color.parseColor strings: index 0 is used for the outline and text paints, index 1 for
     * the background, fillPaint and innerFillPaint, and index 2 for the border, accent and
     * inner-stroke paints.
     */
    public String[] colors;

    public int width;
    public int height;
    /**
     * Width divided by 35 with integer division, so for example 1080 gives 30, not 30.86; the
     * other unit and width fields are derived from it or from width in the constructor.
     */
    public int unit;
    public int unitDouble;
    public int unitTriple;
    public int unitQuad;
    public int halfUnit;
    public int quarterUnit;
    public int halfWidth;
    public int thirdWidth;
    public int quarterWidth;
    public int fifthWidth;
    public int seventhWidth;
    public int fifteenthWidth;

    public Paint borderPaint;
    public Paint fillPaint;
    public Paint accentPaint;
    public Paint outlinePaint;
    public Paint innerStrokePaint;
    public Paint innerFillPaint;
    public Paint textPaint;
    public Paint smallTextPaint;

    /**
     * Created once and consumed on every onDraw, so the digit columns come out different on each
     * redraw.
     */
    public Random random;

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#33000000", "#FFFFFF", "#000000"});
        colors.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        colors.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"});
        colors.add(new String[]{"#33FF0000", "#000000", "#33FF0000"});
        colors.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"});
        colors.add(new String[]{"#330BD318", "#000000", "#330BD318"});
        colors.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"});
        colors.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"});
        colors.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"});
        colors.add(new String[]{"#33808000", "#000000", "#33808000"});
        colors.add(new String[]{"#33F0A30A", "#000000", "#33F0A30A"});
        colors.add(new String[]{"#33A04000", "#000000", "#33A04000"});
        colors.add(new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"});
        colors.add(new String[]{"#3376608A", "#000000", "#3376608A"});
        colors.add(new String[]{"#3387794E", "#000000", "#3387794E"});
        colors.add(new String[]{"#33D80073", "#000000", "#33D80073"});
        colors.add(new String[]{"#336D8764", "#000000", "#336D8764"});
        colors.add(new String[]{"#33825A2C", "#000000", "#33825A2C"});
        colors.add(new String[]{"#334d79ff", "#000000", "#334d79ff"});
        colors.add(new String[]{"#33ff6600", "#000000", "#33ff6600"});
        colors.add(new String[]{"#336A00FF", "#000000", "#336A00FF"});
        colors.add(new String[]{"#331BA1E2", "#000000", "#331BA1E2"});
        return colors;
    }


    public PatternView3(Context context, int viewWidth, int viewHeight, int configColorRangeIndex, String configHexColor, boolean configLightTheme) {
        super(context);
        System.currentTimeMillis();
        // A custom color is used only when the index is exactly -1 and a hex string is given; the
        // hex string must be six hex digits, because after the two-digit alpha prefix
        // Color.parseColor must see eight, or it throws IllegalArgumentException.
        if (configColorRangeIndex == -1 && configHexColor != null) {
            // The light theme prefixes alpha 0x66 and the dark theme 0x33, so the same hex comes
            // out more opaque on the light theme; the middle entry is always opaque black.
            if (configLightTheme) {
                colors = new String[]{"#66" + configHexColor, "#000000", "#66" + configHexColor};
            } else {
                colors = new String[]{"#33" + configHexColor, "#000000", "#33" + configHexColor};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // An index of -1 with a null hex string, or any index beyond 21, fails this range
            // check and takes the first palette.
            if (colorList != null && configColorRangeIndex >= 0 && configColorRangeIndex < colorList.size()) {
                colors = colorList.get(configColorRangeIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        width = viewWidth;
        height = viewHeight;
        // Every loop in onDraw advances by unitDouble, so those loops end only when width is at
        // least 35 and unit is therefore positive.
        unit = width / 35;
        unitDouble = 2 * unit;
        unitTriple = 3 * unit;
        unitQuad = 4 * unit;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;

        int sixthWidth = width / 6;
        int eightWidth = width / 8;
        int fourFifthsWidth = 4 * width / 5;
        int fiveSixthsWidth = 5 * width / 6;
        int sevenEightsWidth = 7 * width / 8;
        int halfHeight = height / 2;
        int twoThirdsHeight = 2 * height / 3;
        int thirdHeight = height / 3;
        int fifthHeight = height / 5;
        int eightHeight = height / 8;
        int sevenEightsHeight = 7 * height / 8;

        // With no style set, a Paint fills, so this paint and innerStrokePaint fill their shapes
        // in colors[2] and their stroke width has no effect on those fills.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setDither(true);
        borderPaint.setColor(Color.parseColor(colors[2]));
        borderPaint.setStrokeWidth(4);

        fillPaint = p_2.styleAndNewPaint(borderPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStrokeWidth(4);
        fillPaint.setStyle(Paint.Style.FILL);
        // Rounds every corner of the rectangles drawn with this paint with a 15 px radius;
        // accentPaint does the same, so the nested bars keep matching rounded corners.
        fillPaint.setPathEffect(new CornerPathEffect(15));

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(colors[2]));
        accentPaint.setStrokeWidth(4);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setPathEffect(new CornerPathEffect(15));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Copies every attribute of fillPaint, including its fill style and corner effect, before
        // only the color and stroke width are overridden.
        outlinePaint.set(fillPaint);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(10);

        innerStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerStrokePaint.setDither(true);
        innerStrokePaint.setColor(Color.parseColor(colors[2]));
        innerStrokePaint.setStrokeWidth(4);

        innerFillPaint = p_2.styleAndNewPaint(innerStrokePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        innerFillPaint.setDither(true);
        innerFillPaint.setColor(Color.parseColor(colors[1]));
        innerFillPaint.setStrokeWidth(4);

        textPaint = p_2.styleAndNewPaint(innerFillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        // Large digits are unitDouble tall and each row is unitDouble apart, so stacked large
        // digits sit with no extra gap; small digits use half that size.
        textPaint.setTextSize(unitDouble);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(Color.parseColor(colors[0]));
        smallTextPaint.setTextSize(unit);

        random = new Random();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the canvas to colors[1], which is the same color as fillPaint, so shapes drawn in
        // fillPaint stand out only where they cover something drawn earlier.
        canvas.drawColor(Color.parseColor(colors[1]));

        ///////////
        // DRAWING
        ///////////

        // "left eyelid" top middle
        path = new Path();
        // For width 1080 and height 1920, this curve starts at the center (540, 960), bends
        // through (367, 806) to (300, 640), and arches up through (513, 213) to (720, 640).
        path.moveTo(width / 2, height / 2);
        path.quadTo(width * 34 / 100, height * 42 / 100, width / 4 + unit, height / 3);
        path.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - unitTriple, height / 3);
        path.quadTo(PathHelper.mirrorFromEdge(width, 34, 100, width), height * 40 / 100, width / 2, height / 2);
        canvas.drawPath(path, innerStrokePaint);
        path = new Path();
        // This second, slightly smaller curve starts height/40 higher and is filled in colors[1]
        // over the first, which leaves only a band of the colors[2] shape visible.
        path.moveTo(width / 2, height / 2 - height / 40);
        path.quadTo(width * 37 / 100, height * 42 / 100, width / 4 + 2 * unit, height / 3);
        path.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - unitQuad, height / 3);
        path.quadTo(PathHelper.mirrorFromEdge(width, 34, 100, width) - unit, height * 40 / 100, width / 2, height / 2 - height / 40);
        canvas.drawPath(path, innerFillPaint);
        path = new Path();
        path.moveTo(PathHelper.mirrorFromEdge(unit, 3, 2, width * 2 / 5), height / 2 - height / 6);
        path.lineTo(width * 3 / 5, height / 2 - height / 6);
        path.quadTo(width / 2, height / 2 - height / 20, PathHelper.mirrorFromEdge(unit, 3, 2, width * 2 / 5), height / 2 - height / 6);
        canvas.drawPath(path, innerStrokePaint);

        // "left eyelid" bottom middle
        // left
        path.reset();
        path.moveTo(width / 2 - unit, height / 2);
        path.quadTo(width * 36 / 100 - unit, height * 45 / 100, width * 28 / 100, height * 38 / 100);
        path.quadTo(width * 5 / 100 - unit, height * 50 / 100, unit, height * 67 / 100);
        path.lineTo(width / 2, height * 67 / 100);
        canvas.drawPath(path, borderPaint);
        // right
        path.reset();
        // Starts at the center plus half a unit; the left half starts a whole unit left of center,
        // so the two halves are not exact mirror images about the center.
        path.moveTo(width - width / 2 + unit / 2, height / 2);
        path.quadTo(PathHelper.mirrorFromEdge(width, 36, 100, width) + unit / 2, height * 45 / 100, PathHelper.mirrorFromEdge(width, 32, 100, width), height * 38 / 100);
        path.quadTo(PathHelper.mirrorFromEdge(width, 5, 100, width) + unit / 2, height * 50 / 100, width - unit, height * 67 / 100);
        path.lineTo(width - width / 2, height * 67 / 100);
        canvas.drawPath(path, borderPaint);

        // big bar
        path.reset();
        // For 1080 by 1920, the bar spans x 216 to 864 and y 864 to 1248.
        path.moveTo(width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, height * 65 / 100);
        path.lineTo(width / 5, height * 65 / 100);
        path.lineTo(width / 5, height / 2 - height / 20);
        path.close();
        canvas.drawPath(path, fillPaint);
        // smaller bar
        path.reset();
        // Inset by one unit on each side (for 1080 by 1920, x 246 to 834 and y 894 to 1218) and
        // filled in colors[2], so a unit-wide frame in the background color remains around it.
        path.moveTo(width / 5 + unit, height / 2 - height / 20 + unit);
        path.lineTo(width - width / 5 - unit, height / 2 - height / 20 + unit);
        path.lineTo(width - width / 5 - unit, height * 65 / 100 - unit);
        path.lineTo(width / 5 + unit, height * 65 / 100 - unit);
        path.lineTo(width / 5 + unit, height / 2 - height / 20 + unit);
        path.close();
        canvas.drawPath(path, accentPaint);

        // floor top long bar
        path.reset();
        // Shifted up by height/50 so it overlaps the bottom of the big bar; for 1080 by 1920 it
        // spans x 180 to 900 and y 1210 to 1306.
        path.moveTo(width / 6, height * 65 / 100 - height / 50);
        path.lineTo(width - width / 6, height * 65 / 100 - height / 50);
        path.lineTo(width - width / 6, height * 70 / 100 - height / 50);
        path.lineTo(width / 6, height * 70 / 100 - height / 50);
        path.lineTo(width / 6, height * 65 / 100 - height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        // floor top short bar
        path.reset();
        path.moveTo(width / 6 + unit, height * 65 / 100 + unit - height / 50);
        path.lineTo(width - width / 6 - unit, height * 65 / 100 + unit - height / 50);
        path.lineTo(width - width / 6 - unit, height * 70 / 100 - unit - height / 50);
        path.lineTo(width / 6 + unit, height * 70 / 100 - unit - height / 50);
        path.lineTo(width / 6 + unit, height * 65 / 100 + unit - height / 50);
        path.close();
        canvas.drawPath(path, accentPaint);

        // floor bottom left long bar
        path.reset();
        // Starts height/50 below three fifths of the height and ends at the big bar's bottom edge;
        // for 1080 by 1920 it covers x 270 to 450 and y 1190 to 1248.
        path.moveTo(width / 4, height * 3 / 5 + height / 50);
        path.lineTo(width / 4 + 6 * unit, height * 3 / 5 + height / 50);
        path.lineTo(width / 4 + 6 * unit, height * 65 / 100);
        path.lineTo(width / 4, height * 65 / 100);
        path.lineTo(width / 4, height * 3 / 5 + height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        // floor bottom left short bar
        path.reset();
        // Inset by half a unit rather than a full unit, because this bar is only six units wide
        // and about two units tall.
        path.moveTo(width / 4 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width / 4 + 5 * unit + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width / 4 + 5 * unit + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width / 4 + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width / 4 + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, accentPaint);

        // floor bottom right long bar
        path.reset();
        // Mirrors the left pair about the vertical center by measuring from width - width/4 and
        // stepping left; for 1080 it covers x 630 to 810.
        path.moveTo(width - width / 4, height * 3 / 5 + height / 50);
        path.lineTo(width - width / 4 - 6 * unit, height * 3 / 5 + height / 50);
        path.lineTo(width - width / 4 - 6 * unit, height * 65 / 100);
        path.lineTo(width - width / 4, height * 65 / 100);
        path.lineTo(width - width / 4, height * 3 / 5 + height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        // floor bottom right short bar
        path.reset();
        path.moveTo(width - width / 4 - unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width - width / 4 - 6 * unit + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.lineTo(width - width / 4 - 6 * unit + unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width - width / 4 - unit / 2, height * 65 / 100 - unit / 2);
        path.lineTo(width - width / 4 - unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, accentPaint);


        // columns of random digits, one row every unitDouble pixels
        int line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            // A fresh builder is made for each row so that no text carries over from the previous
            // one.
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // left text line 1
            canvas.drawText(txt, 0, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // left text line 2
            canvas.drawText(txt, fifteenthWidth, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // left text line 3
            canvas.drawText(txt, seventhWidth, line, smallTextPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // semi left text line 1
            canvas.drawText(txt, fifthWidth - quarterUnit, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // middle left text line 1
            canvas.drawText(txt, quarterWidth + halfUnit, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // middle text line 1
            canvas.drawText(txt, thirdWidth, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // middle text line 2
            canvas.drawText(txt, thirdWidth + unitDouble, line, smallTextPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // middle text line 3
            canvas.drawText(txt, thirdWidth + unit * 4, line, smallTextPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {
            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // middle right text line 1
            canvas.drawText(txt, halfWidth, line, smallTextPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {

            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // middle right text line 2
            canvas.drawText(txt, halfWidth + unitDouble - halfUnit, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {

            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // right text line 1
            canvas.drawText(txt, width - thirdWidth - unitDouble, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {

            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // right text line 2
            canvas.drawText(txt, width - thirdWidth + halfUnit, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {

            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // right text line 3
            canvas.drawText(txt, width - quarterWidth, line, smallTextPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {

            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // right text line 4
            canvas.drawText(txt, width - seventhWidth - unit - halfUnit, line, smallTextPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {

            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // right text line 5
            canvas.drawText(txt, width - seventhWidth + halfUnit, line, textPaint);
            line += unitDouble;
        }

        line = 0;
        while (line < height) {

            StringBuilder sb = new StringBuilder("");
            String txt = m0_2.appendRandomDigit(random, 2, sb);
            // right text line 6
            canvas.drawText(txt, width - fifteenthWidth, line, textPaint);
            line += unitDouble;
        }
    }

    @Override
    public final void update() {

    }
}
