/*
 * Draws a fixed glowing circuit picture on a black background: rows of binary digits cycling
 * through twelve strings from the bottom up, two mirrored spotlight outlines meeting at the
 * horizontal centre, traces running from them to the side, top and bottom edges, and ringed pads
 * sitting on those traces. The constructor picks a three-entry colour set and turns the view size
 * into integer pixel anchors, which onDraw only reads. onDraw reuses one Path and one Paint for
 * every shape, so each block resets the path and clears any mask filter before the next shape is
 * drawn. Lines are layered from a plain stroke, a blurred opaque pass and a translucent pass to
 * give the glow.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;

/**
 * 二进制数据流
 */
public final class BinaryArtView extends BaseDoodleView {
    /**
     * View size in pixels as passed to the constructor; every coordinate below is a whole-percent
     * or unit fraction of these, computed with integer division.
     */
    public final int width;
    public final int height;

    public final Path path;
    public final Paint paint;
    /**
     * Colour strings used by index: 0 for translucent strokes and ring outlines, 1 for the digit
     * rows, and 2 for the blurred glow pass.
     */
    public final String[] colors;

    public final BlurMaskFilter blurFilter;
    /**
     * Text-row geometry, reassigned at the start of every onDraw before the digit loop reads it.
     */
    public int startX;
    public int textWidth;
    public int lineSpacing;
    public int baseY;
    /**
     * Digit rows drawn in turn; the draw loop wraps after index 11, so that check must change if
     * rows are added or removed.
     */
    public final String[] binaryRows;

    /**
     * With colorIndex -1 and a non-null colorHex, the colour set is built from colorHex, which
     * must be six hex digits without '#' so the two alpha-prefixed forms parse as #AARRGGBB and
     * the last as #RRGGBB. Otherwise the entry at colorIndex from getPossibleColorList is used,
     * and any out-of-range index, including -1 with a null colorHex, falls back to entry 0.
     */
    public BinaryArtView(Context context, final int width, final int height, final int colorIndex, final String colorHex) {
        super(context);

        if (colorIndex == -1 && colorHex != null) {
            this.colors = new String[]{"#33" + colorHex, "#26" + colorHex, "#" + colorHex};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;
        // All sizes use integer math. Width 700 gives unit 20, halfUnit 10, twoUnits 40, sideSpan
        // 60 and smallOffset 30. A width below 35 makes unit 0, which means zero text size and
        // zero-radius circles.
        unit = width / 35;
        halfUnit = unit / 2;
        twoUnits = unit * 2;
        sideSpan = unit * 3;
        smallOffset = sideSpan / 2;

        // Horizontal anchors as whole-percent fractions of the width; for width 700, centerX is
        // 350, edgeInset 35, innerX13 91, innerX15 105, innerX85 595, innerX87 609, edgeX95 665
        // and edgeX18 126.
        centerX = width * 50 / 100;
        edgeInset = width * 5 / 100;
        innerX13 = width * 13 / 100;
        innerX15 = width * 15 / 100;
        innerX85 = width * 85 / 100;
        innerX87 = width * 87 / 100;
        edgeX95 = width * 95 / 100;
        edgeX18 = width * 18 / 100;

        // Vertical anchors named after their percentage of the height; for height 1200, yPct40 is
        // 480 and yPct57 is 684. They are fixed here from the constructor height, and onDraw never
        // recomputes them.
        yPct20 = height * 20 / 100;
        yPct25 = height * 25 / 100;
        yPct27 = height * 27 / 100;
        yPct30 = height * 30 / 100;
        yPct35 = height * 35 / 100;
        yPct38 = height * 38 / 100;
        yPct40 = height * 40 / 100;
        yPct42 = height * 42 / 100;
        yPct45 = height * 45 / 100;
        yPct47 = height * 47 / 100;
        yPct50 = height * 50 / 100;
        yPct53 = height * 53 / 100;
        yPct55 = height * 55 / 100;
        yPct56 = height * 56 / 100;
        yPct57 = height * 57 / 100;
        yPct58 = height * 58 / 100;
        yPct59 = height * 59 / 100;
        yPct60 = height * 60 / 100;
        yPct63 = height * 63 / 100;
        yPct65 = height * 65 / 100;
        yPct70 = height * 70 / 100;
        yPct73 = height * 73 / 100;
        yPct75 = height * 75 / 100;
        yPct80 = height * 80 / 100;

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // With centre alignment, each digit row is centred on the midpoint of the baseline path
        // built in onDraw; the text size is 5/4 of unit in integer math, so 25 for unit 20.
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.parseColor(colors[0]));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(unit * 5 / 4);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.binaryRows = new String[]{"11110000 01010101 10100001 01010111 00010110 11000001 01010111", "11000001 01010110 10100000 01010111 00010110 11000000 00010110", "01011101 01010101 10100000 11000001 01010110 10000101 10100001", "01110000 01010101 10100001 01010110 00010110 01011101 11000001", "11000001 01010110 00000101 01011101 01010101 10100000 10000101", "01011101 00010110 11000001 11000001 01010110 10000101 01010110", "11110000 01010101 00100000 01010111 00010110 01011100 01010101", "11000001 11010110 10000101 01010111 00010110 11000001 11000001", "01011101 01010101 10100001 01010111 01010110 10000100 11000001", "01010110 00010110 11001001 01010110 10000101 01011101 10100000", "01011101 01010101 10100000 01010111 00010110 11000001 11000001", "01011101 01010101 11000001 11000001 01010110 10000100 11000001"};

        // The blur radius equals unit, 20 pixels at width 700; a NORMAL blur spreads the glow both
        // inside and outside each stroke.
        this.blurFilter = new BlurMaskFilter(unit * 1, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3300ff00", "#2600ff00", "#00ff00"});

        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Painted first, so the digit rows and all later strokes sit on an opaque black field on
        // each draw.
        canvas.drawColor(Color.BLACK);

        //画数字
        this.textPaint.setColor(Color.parseColor(this.colors[1]));
        // The baseline runs from -twoUnits to width + 3 units, so its midpoint lies half a unit
        // right of the view centre; width 700 gives a line from -40 to 760, centred at 360.
        this.startX = -twoUnits;
        this.textWidth = this.width + unit * 5;
        this.lineSpacing = edgeInset;
        this.baseY = this.height;

        // Each pass draws one row on the same bottom baseline, lifted by lineSpacing times the
        // loop index through the vertical offset, while rowIndex cycles 0 to 11. With width 700
        // and height 1200 the loop runs 600 times and row i lands at y = 1200 - 35 i, so row 0
        // sits on the bottom edge and row 34 at y 10.
        this.rowIndex = 0;
        for (int i = 0; i < this.height / 2; i++) {
            this.path.reset();
            this.path.moveTo(this.startX, this.baseY);
            this.path.lineTo(this.startX + this.textWidth, this.baseY);
            canvas.drawTextOnPath(this.binaryRows[this.rowIndex], this.path, 0, -this.lineSpacing * i, this.textPaint);
            if (this.rowIndex == 11) {
                this.rowIndex = 0;
            } else {
                this.rowIndex++;
            }
        }

        //画射灯
        int shapeSize = unit / 6;
        // The stroke width of unit/6 (3 pixels for unit 20) stays in force for every later stroke
        // in this method, including the ring outlines, since nothing resets it.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(shapeSize);



        // Arm offsets are recomputed on each draw from the width alone. With width 700 and
        // sideSpan 60, sideOffset is 126, halfSide 63, midArm 93, quarterArm 46 and
        // threeQuarterArm 139; these offsets from centre place the vertical traces above and below
        // the spotlights.
        this.sideOffset = this.width * 18 / 100;
        this.halfSide = this.sideOffset / 2;
        this.midArm = (this.sideOffset + this.sideSpan) / 2;
        this.quarterArm = (this.sideOffset + this.sideSpan) / 4;
        this.threeQuarterArm = (this.sideOffset + this.sideSpan) * 3 / 4;

        //右侧射灯
        this.path.reset();
        // Right spotlight: a closed lens from the centre out to centerX + sideOffset, then rims
        // one and two units wider whose lower curves all return to (centerX, yPct57). After those
        // comes a bracket out to centerX + sideOffset + sideSpan (536 at width 700) that steps
        // back to a small notch just below the centre.
        this.path.moveTo(centerX, yPct40);
        this.path.quadTo(centerX + this.halfSide,
                this.height * 37 / 100, centerX + this.sideOffset, yPct38);
        this.path.lineTo(centerX + this.sideOffset, yPct55);
        this.path.quadTo(centerX + this.halfSide, yPct53, centerX, yPct57);
        this.path.close();

        this.path.moveTo(centerX + this.sideOffset, this.height * 39 / 100);
        this.path.lineTo(centerX + this.sideOffset + unit, yPct40);
        this.path.lineTo(centerX + this.sideOffset + unit, yPct58);
        this.path.quadTo(centerX + (this.sideOffset + unit) / 2, yPct53, centerX, yPct57);

        // The +10 and +15 on yPct40 are fixed pixel offsets that do not scale with the view size.
        this.path.moveTo(centerX + this.sideOffset + smallOffset, yPct40 + 10);
        this.path.lineTo(centerX + this.sideOffset + twoUnits, yPct40 + 15);
        this.path.lineTo(centerX + this.sideOffset + twoUnits, yPct60);
        this.path.quadTo(centerX + (this.sideOffset + twoUnits) / 2, yPct55, centerX, yPct57);

        this.path.moveTo(centerX + this.sideOffset + twoUnits, yPct60);
        this.path.lineTo(centerX, yPct57);

        this.path.moveTo(centerX + this.sideOffset + twoUnits, yPct40 + 15);
        this.path.lineTo(centerX + this.sideOffset + this.sideSpan, yPct40 + 15);
        this.path.lineTo(centerX + this.sideOffset + this.sideSpan, this.height * 62 / 100);

        this.path.lineTo(centerX + halfUnit, yPct58);
        this.path.lineTo(centerX + halfUnit, yPct58 + halfUnit);
        this.path.lineTo(centerX, yPct58 + halfUnit);

        // The same path is stroked twice, first in translucent colors[0] and then in opaque
        // colors[2] through the blur filter. The filter is cleared straight away because the paint
        // is shared and every later shape would otherwise be blurred.
        canvas.drawPath(this.path, this.paint);

        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setMaskFilter(this.blurFilter);
        canvas.drawPath(this.path, this.paint);
        this.paint.setMaskFilter(null);

        //左侧射灯
        this.paint.setColor(Color.parseColor(this.colors[0]));
        // Mirror of the right spotlight with each x offset subtracted from centerX; a change to
        // one side needs the matching change on the other to keep the picture symmetric.
        this.path.reset();
        this.path.moveTo(centerX, yPct40);
        this.path.quadTo(centerX - this.halfSide,
                this.height * 37 / 100, centerX - this.sideOffset, yPct38);
        this.path.lineTo(centerX - this.sideOffset, yPct55);
        this.path.quadTo(centerX - this.halfSide, yPct53, centerX, yPct57);

        this.path.moveTo(centerX - this.sideOffset, this.height * 39 / 100);
        this.path.lineTo(centerX - this.sideOffset - unit, yPct40);
        this.path.lineTo(centerX - this.sideOffset - unit, yPct58);
        this.path.quadTo(centerX - (this.sideOffset + unit) / 2, yPct53, centerX, yPct57);

        this.path.moveTo(centerX - this.sideOffset - smallOffset, yPct40 + 10);
        this.path.lineTo(centerX - this.sideOffset - twoUnits, yPct40 + 15);
        this.path.lineTo(centerX - this.sideOffset - twoUnits, yPct60);
        this.path.quadTo(centerX - (this.sideOffset + twoUnits) / 2, yPct55, centerX, yPct57);

        this.path.moveTo(centerX - this.sideOffset - twoUnits, yPct60);
        this.path.lineTo(centerX, yPct57);

        this.path.moveTo(centerX - this.sideOffset - twoUnits, yPct40 + 15);
        this.path.lineTo(centerX - this.sideOffset - this.sideSpan, yPct40 + 15);
        this.path.lineTo(centerX - this.sideOffset - this.sideSpan, this.height * 62 / 100);

        this.path.lineTo(centerX - halfUnit, yPct58);
        this.path.lineTo(centerX - halfUnit, yPct58 + halfUnit);
        this.path.lineTo(centerX, yPct58 + halfUnit);

        canvas.drawPath(this.path, this.paint);

        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setMaskFilter(this.blurFilter);
        canvas.drawPath(this.path, this.paint);
        this.paint.setMaskFilter(null);

        //两侧线路
        this.path.reset();
        // Five traces per side start at the spotlight's outer edge (centerX - sideOffset -
        // sideSpan, 164 at width 700) and run to the view edge, two of them with a jog between
        // innerX15 and innerX13. All ten traces go into one path and are drawn together below.
        this.path.moveTo(centerX - this.sideOffset - this.sideSpan, yPct42);
        this.path.lineTo(edgeInset, yPct42);
        this.path.lineTo(0, yPct38);

        this.path.moveTo(centerX - this.sideOffset - this.sideSpan, yPct45);
        this.path.lineTo(innerX15, yPct45);
        this.path.lineTo(innerX13, yPct47);
        this.path.lineTo(edgeInset, yPct47);
        this.path.lineTo(0, this.height * 44 / 100);

        this.path.moveTo(centerX - this.sideOffset - this.sideSpan, yPct50);
        this.path.lineTo(edgeInset, yPct50);
        this.path.lineTo(0, this.height * 51 / 100);

        this.path.moveTo(centerX - this.sideOffset - this.sideSpan, yPct56);
        this.path.lineTo(innerX15, yPct56);
        this.path.lineTo(innerX13, yPct53);
        this.path.lineTo(edgeInset, yPct53);
        this.path.lineTo(0, yPct57);

        this.path.moveTo(centerX - this.sideOffset - this.sideSpan, yPct60);
        this.path.lineTo(edgeInset, yPct60);
        this.path.lineTo(0, yPct63);

        // Right-side traces mirror the left ones, using innerX85, innerX87 and edgeX95 in place of
        // innerX15, innerX13 and edgeInset.
        this.path.moveTo(centerX + this.sideOffset + this.sideSpan, yPct42);
        this.path.lineTo(edgeX95, yPct42);
        this.path.lineTo(this.width, yPct38);

        this.path.moveTo(centerX + this.sideOffset + this.sideSpan, yPct45);
        this.path.lineTo(innerX85, yPct45);
        this.path.lineTo(innerX87, yPct47);
        this.path.lineTo(edgeX95, yPct47);
        this.path.lineTo(this.width, this.height * 44 / 100);

        this.path.moveTo(centerX + this.sideOffset + this.sideSpan, yPct50);
        this.path.lineTo(edgeX95, yPct50);
        this.path.lineTo(this.width, this.height * 51 / 100);

        this.path.moveTo(centerX + this.sideOffset + this.sideSpan, yPct56);
        this.path.lineTo(innerX85, yPct56);
        this.path.lineTo(innerX87, yPct53);
        this.path.lineTo(edgeX95, yPct53);
        this.path.lineTo(this.width, yPct57);

        this.path.moveTo(centerX + this.sideOffset + this.sideSpan, yPct60);
        this.path.lineTo(edgeX95, yPct60);
        this.path.lineTo(this.width, yPct63);

        // Three passes over the traces: a black stroke laid over the digit rows, the blurred
        // opaque glow, then the translucent colors[0] stroke on top.
        this.paint.setColor((Color.BLACK));
        canvas.drawPath(this.path, this.paint);

        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setMaskFilter(this.blurFilter);
        canvas.drawPath(this.path, this.paint);
        this.paint.setMaskFilter(null);

        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawPath(this.path, this.paint);



        // The pads sit on the side traces, for example at (innerX13, yPct53), where a lower-left
        // trace bends. Filling them black first hides the trace segments inside, and the same
        // circles are then stroked in colors[0] as rings of radius unit.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        //填充圆圈
        canvas.drawCircle(edgeX18, yPct60, unit, this.paint);
        canvas.drawCircle(innerX13, yPct53, unit, this.paint);
        canvas.drawCircle(this.width * 8 / 100, yPct47, unit, this.paint);
        canvas.drawCircle(innerX15, yPct42, unit, this.paint);

        canvas.drawCircle(this.width * 82 / 100, yPct60, unit, this.paint);
        canvas.drawCircle(innerX87, yPct53, unit, this.paint);
        canvas.drawCircle(this.width * 92 / 100, yPct47, unit, this.paint);
        canvas.drawCircle(innerX85, yPct42, unit, this.paint);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawCircle(edgeX18, yPct60, unit, this.paint);
        canvas.drawCircle(innerX13, yPct53, unit, this.paint);
        canvas.drawCircle(this.width * 8 / 100, yPct47, unit, this.paint);
        canvas.drawCircle(innerX15, yPct42, unit, this.paint);

        canvas.drawCircle(this.width * 82 / 100, yPct60, unit, this.paint);
        canvas.drawCircle(innerX87, yPct53, unit, this.paint);
        canvas.drawCircle(this.width * 92 / 100, yPct47, unit, this.paint);
        canvas.drawCircle(innerX85, yPct42, unit, this.paint);

        //画中间部分
        this.path.reset();
        // Lower traces: three per side at quarterArm, midArm and threeQuarterArm from the centre,
        // each dropping to yPct80 and then fanning outward to the bottom edge by 6, 8 or 10 units.
        // A centre trunk from the notch below the spotlights forks to 42% and 58% of the width.
        this.path.moveTo(centerX + this.midArm, yPct60);
        this.path.lineTo(centerX + this.midArm, yPct80);
        this.path.lineTo(centerX + this.midArm + unit * 8, this.height);

        this.path.moveTo(centerX + this.quarterArm, yPct59);
        this.path.lineTo(centerX + this.quarterArm, yPct70);
        this.path.lineTo(centerX + this.quarterArm - unit, yPct73);
        this.path.lineTo(centerX + this.quarterArm - unit, yPct80);
        this.path.lineTo(centerX + this.quarterArm + unit * 6, this.height);

        this.path.moveTo(centerX + this.threeQuarterArm, this.height * 61 / 100);
        this.path.lineTo(centerX + this.threeQuarterArm, yPct70);
        this.path.lineTo(centerX + this.threeQuarterArm + unit, yPct73);
        this.path.lineTo(centerX + this.threeQuarterArm + unit, yPct80);
        this.path.lineTo(centerX + this.threeQuarterArm + unit * 10, this.height);

        this.path.moveTo(centerX, yPct58 + halfUnit);
        this.path.lineTo(centerX, yPct80);
        this.path.lineTo(this.width * 42 / 100, this.height);
        this.path.moveTo(centerX, yPct80);
        this.path.lineTo(this.width * 58 / 100, this.height);

        this.path.moveTo(centerX - this.midArm, yPct60);
        this.path.lineTo(centerX - this.midArm, yPct80);
        this.path.lineTo(centerX - this.midArm - unit * 8, this.height);

        this.path.moveTo(centerX - this.quarterArm, yPct59);
        this.path.lineTo(centerX - this.quarterArm, yPct70);
        this.path.lineTo(centerX - this.quarterArm + unit, yPct73);
        this.path.lineTo(centerX - this.quarterArm + unit, yPct80);
        this.path.lineTo(centerX - this.quarterArm - unit * 6, this.height);

        this.path.moveTo(centerX - this.threeQuarterArm, this.height * 61 / 100);
        this.path.lineTo(centerX - this.threeQuarterArm, yPct70);
        this.path.lineTo(centerX - this.threeQuarterArm - unit, yPct73);
        this.path.lineTo(centerX - this.threeQuarterArm - unit, yPct80);
        this.path.lineTo(centerX - this.threeQuarterArm - unit * 10, this.height);

        //画上半部分
        this.path.moveTo(centerX + this.midArm, yPct38);
        this.path.lineTo(centerX + this.midArm, yPct20);
        this.path.lineTo(centerX + this.midArm + unit * 8, 0);

        this.path.moveTo(centerX + this.quarterArm, yPct38);
        this.path.lineTo(centerX + this.quarterArm, yPct30);
        this.path.lineTo(centerX + this.quarterArm - unit, yPct27);
        this.path.lineTo(centerX + this.quarterArm - unit, yPct20);
        this.path.lineTo(centerX + this.quarterArm + unit * 6, 0);

        this.path.moveTo(centerX + this.threeQuarterArm, yPct40);
        this.path.lineTo(centerX + this.threeQuarterArm, yPct30);
        this.path.lineTo(centerX + this.threeQuarterArm + unit, yPct27);
        this.path.lineTo(centerX + this.threeQuarterArm + unit, yPct20);
        this.path.lineTo(centerX + this.threeQuarterArm + unit * 10, 0);

        this.path.moveTo(centerX, yPct42);
        this.path.lineTo(centerX, yPct20);
        this.path.lineTo(this.width * 42 / 100, 0);
        this.path.moveTo(centerX, yPct20);
        this.path.lineTo(this.width * 58 / 100, 0);

        this.path.moveTo(centerX - this.midArm, yPct38);
        this.path.lineTo(centerX - this.midArm, yPct20);
        this.path.lineTo(centerX - this.midArm - unit * 8, 0);

        this.path.moveTo(centerX - this.quarterArm, yPct38);
        this.path.lineTo(centerX - this.quarterArm, yPct30);
        this.path.lineTo(centerX - this.quarterArm + unit, yPct27);
        this.path.lineTo(centerX - this.quarterArm + unit, yPct20);
        this.path.lineTo(centerX - this.quarterArm - unit * 6, 0);

        this.path.moveTo(centerX - this.threeQuarterArm, yPct40);
        this.path.lineTo(centerX - this.threeQuarterArm, yPct30);
        this.path.lineTo(centerX - this.threeQuarterArm - unit, yPct27);
        this.path.lineTo(centerX - this.threeQuarterArm - unit, yPct20);
        this.path.lineTo(centerX - this.threeQuarterArm - unit * 10, 0);

        this.paint.setColor(Color.BLACK);
        canvas.drawPath(this.path, this.paint);

        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setMaskFilter(this.blurFilter);
        canvas.drawPath(this.path, this.paint);
        this.paint.setMaskFilter(null);

        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawPath(this.path, this.paint);

        // Fourteen pads, each on one of the vertical traces, are filled black and then outlined in
        // the same way as the side pads.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        //填充圆圈
        canvas.drawCircle(centerX - this.threeQuarterArm, yPct65, unit, this.paint);
        canvas.drawCircle(centerX - this.midArm, yPct75, unit, this.paint);
        canvas.drawCircle(centerX - this.quarterArm, yPct70, unit, this.paint);
        canvas.drawCircle(centerX + this.threeQuarterArm, yPct65, unit, this.paint);
        canvas.drawCircle(centerX + this.midArm, yPct75, unit, this.paint);
        canvas.drawCircle(centerX + this.quarterArm, yPct70, unit, this.paint);
        canvas.drawCircle(centerX, yPct63, unit, this.paint);
        canvas.drawCircle(centerX - this.threeQuarterArm, yPct35, unit, this.paint);
        canvas.drawCircle(centerX - this.midArm, yPct25, unit, this.paint);
        canvas.drawCircle(centerX - this.quarterArm, yPct30, unit, this.paint);
        canvas.drawCircle(centerX + this.threeQuarterArm, yPct35, unit, this.paint);
        canvas.drawCircle(centerX + this.midArm, yPct25, unit, this.paint);
        canvas.drawCircle(centerX + this.quarterArm, yPct30, unit, this.paint);
        canvas.drawCircle(centerX, this.height * 33 / 100, unit, this.paint);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawCircle(centerX - this.threeQuarterArm, yPct65, unit, this.paint);
        canvas.drawCircle(centerX - this.midArm, yPct75, unit, this.paint);
        canvas.drawCircle(centerX - this.quarterArm, yPct70, unit, this.paint);
        canvas.drawCircle(centerX + this.threeQuarterArm, yPct65, unit, this.paint);
        canvas.drawCircle(centerX + this.midArm, yPct75, unit, this.paint);
        canvas.drawCircle(centerX + this.quarterArm, yPct70, unit, this.paint);
        canvas.drawCircle(centerX, yPct63, unit, this.paint);
        canvas.drawCircle(centerX - this.threeQuarterArm, yPct35, unit, this.paint);
        canvas.drawCircle(centerX - this.midArm, yPct25, unit, this.paint);
        canvas.drawCircle(centerX - this.quarterArm, yPct30, unit, this.paint);
        canvas.drawCircle(centerX + this.threeQuarterArm, yPct35, unit, this.paint);
        canvas.drawCircle(centerX + this.midArm, yPct25, unit, this.paint);
        canvas.drawCircle(centerX + this.quarterArm, yPct30, unit, this.paint);
        canvas.drawCircle(centerX, this.height * 33 / 100, unit, this.paint);
    }

    /**
     * Empty; nothing in this view changes between draws.
     */
    @Override
    public final void update() {
    }

    /**
     * These arm offsets are mutable because onDraw recomputes them, while sideSpan is assigned
     * only in the constructor.
     */
    public int sideOffset;
    public int halfSide;
    public int sideSpan;
    public final int smallOffset;
    public int midArm;
    public int quarterArm;
    public int threeQuarterArm;
    public final int unit;
    public final int centerX;
    public final int edgeInset;
    public final int innerX13;
    public final int innerX15;
    public final int innerX85;
    public final int innerX87;
    public final int edgeX95;
    public final int edgeX18;
    public final int twoUnits;
    public final int halfUnit;
    public final int yPct20;
    public final int yPct25;
    public final int yPct27;
    public final int yPct30;
    public final int yPct35;
    public final int yPct38;
    public final int yPct40;
    public final int yPct42;
    public final int yPct45;
    public final int yPct47;
    public final int yPct50;
    public final int yPct53;
    public final int yPct55;
    public final int yPct56;
    public final int yPct57;
    public final int yPct58;
    public final int yPct59;
    public final int yPct60;
    public final int yPct63;
    public final int yPct65;
    public final int yPct70;
    public final int yPct73;
    public final int yPct75;
    public final int yPct80;
    /**
     * Paint for the digit rows only; onDraw sets its colour again on every draw.
     */
    public final TextPaint textPaint;
    /**
     * Index into binaryRows for the next digit row; it is reset to 0 at the start of each draw.
     */
    public int rowIndex;
}
