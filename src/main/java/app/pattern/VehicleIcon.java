/*
 * Draws a symmetric vehicle icon onto a black canvas with Android Path and Paint, placing every
 * point as a fraction of the view's width and height. The constructor picks a color triple and
 * precomputes those fractions into final fields, so onDraw only adds and subtracts them. onDraw
 * reuses one Paint and one Path: it resets the path between shapes, and each shape inherits
 * whatever color, style and stroke width the previous step left on the paint. Colors are built by
 * putting an alpha byte in front of texts[0]. The update override is empty, so the drawing depends
 * only on the constructor arguments.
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
 * Left-hand shapes sit at x offsets from margin and are mirrored on the right at the same offsets
 * from width - margin, so both halves stay symmetric about centerX.
 */
public final class VehicleIcon extends BaseDoodleView {

    /**
     * Color strings with no leading '#'; onDraw reads only index 0. A custom color gives a
     * one-element array. The entry must be six hex digits, because "#59" + texts[0] has to form a
     * valid #AARRGGBB string; otherwise Color.parseColor throws IllegalArgumentException.
     */
    public final String[] texts;
    /**
     * Selects the stronger alpha prefix (59) over the fainter one (1A) each time a color is set.
     */
    public final boolean dark;
    public final float width;
    public final float height;
    /**
     * One thirtieth of the width, the base horizontal step. For example, width 300 gives unit 10,
     * inset 20, gap 3.33 and margin 75.
     */
    public final float unit;
    public final float inset;
    public final float gap;
    /**
     * X of the left body edge. The right edge is width - margin, so a 300-wide view puts the body
     * sides at 75 and 225.
     */
    public final float margin;
    public final float halfSpan;
    public final float fullSpan;
    public final float centerX;
    public final float centerY;
    /**
     * Half the body's height around centerY. With height 600 the body runs from y 200 to y 400.
     */
    public final float halfBodyH;
    public final float quarterH;
    public final float smallStep;
    public final float thinStep;
    public final float tinyHalf;
    public final float sideStep;
    public final float edgeStep;
    public final float wideStep;
    public final float thickStep;
    public final float fortiethH;
    public final float tenthH;
    public final float eighthH;
    public final float twelfthH;
    public final float ninthH;
    public final float lineGap;
    public final float fifthH;
    public final float tinyStep;
    public final float fourThirdUnit;
    public final float threeQuarterUnit;
    public final float thirdH;
    public final float tripleUnit;
    public final float fiftiethH;
    public final float fifthUnit;
    public final float tenthUnit;
    public final float sevenHalfUnit;
    public final float halfUnit;
    public final float threeHalfUnit;
    public final float bandH;
    /**
     * How far below the body's bottom edge the lower point of the outline reaches; height 600
     * gives 30.
     */
    public final float wheelDrop;
    /**
     * Shared by every shape in onDraw. Its color, style and stroke width carry over from one shape
     * to the next, so the order of setter calls decides how each later path looks.
     */
    public final Paint paint;
    public final Path path;

    /**
     * Custom color wins only when colorIndex is -1 and customColor is non-null. Any other index
     * outside 0..size-1, including -1 with a null customColor, falls back to the first palette
     * entry. For example, index 5 against the five-entry list takes entry 0.
     */
    public VehicleIcon(Context context, float pWidth, float pHeight, int colorIndex, String customColor, boolean darkStyle) {
        super(context);
        if (colorIndex == -1 && customColor != null) {
            texts = new String[]{customColor};
        } else if (getPossibleColorList() == null || colorIndex < 0 || colorIndex >= getPossibleColorList().size()) {
            texts = this.getPossibleColorList().get(0);
        } else {
            texts = this.getPossibleColorList().get(colorIndex);
        }
        this.width = pWidth;
        this.height = pHeight;
        this.dark = darkStyle;

        // Every later coordinate comes from these fractions, so the icon scales with the view's
        // size. Example at 300x600: unit 10, halfSpan 25, fullSpan 40, quarterH 150, bandH 40,
        // smallStep 10, edgeStep 7.5.
        unit = width / 30; // width分成30份
        inset = 2 * unit;
        margin = width / 4;
        gap = unit / 3;
        halfSpan = 5 * unit / 2;
        fullSpan = 4 * unit;
        centerX = width / 2; // 中心点坐标
        centerY = height / 2;
        halfBodyH = height / 6; // 像素数
        quarterH = height / 4;
        smallStep = height / 60;
        thinStep = height / 100;
        tinyHalf = height / 120;
        sideStep = height / 30;
        edgeStep = height / 80;
        wideStep = height / 14;
        thickStep = height / 17;
        fortiethH = height / 40;
        tenthH = height / 10;
        eighthH = height / 8;
        twelfthH = height / 12;
        ninthH = height / 9;
        lineGap = height / 25;
        fifthH = height / 5;
        tinyStep = height / 250;
        fourThirdUnit = 4 * unit / 3;
        threeQuarterUnit = 3 * unit / 4;
        thirdH = height / 3;
        tripleUnit = 3 * unit;
        fiftiethH = height / 50;
        fifthUnit = unit / 5;
        tenthUnit = unit / 10;
        sevenHalfUnit = 7 * unit / 2;
        halfUnit = unit / 2;
        threeHalfUnit = 3 * unit / 2;
        bandH = height / 15;
        wheelDrop = height / 20;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Builds a new five-entry list on each call, so the constructor's repeated calls each allocate
     * a fresh copy. Each triple holds six-digit hex strings, and only the first string of the
     * chosen triple is used for drawing.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> tempList = new LinkedList<>();
        tempList.add(new String[]{"FF8888", "ffffff", "000000"});
        tempList.add(new String[]{"3CA55C", "ffffff", "000000"});
        tempList.add(new String[]{"81CDC2", "ffffff", "000000"});
        tempList.add(new String[]{"FFFFFF", "22160A", "000000"});
        tempList.add(new String[]{"ad1a53", "a29499", "000000"});
        return tempList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        paint.setTextAlign(Paint.Align.CENTER);

        // Prefixing 59 or 1A as the alpha byte yields a translucent tint of the base color on the
        // black background.
        if (dark) {
            paint.setColor(Color.parseColor("#59" + texts[0]));
        } else {
            paint.setColor(Color.parseColor("#1A" + texts[0]));
        }
        paint.setStyle(Paint.Style.FILL);

        // Thin outline stroke; at width 300 it is about 0.83 px. It is raised to gap for the hood
        // details and restored afterwards.
        paint.setStrokeWidth(unit / 12);
        path.reset();
        // Body silhouette. At 300x600 it starts at (95,200) and curves up through control point
        // (150,160) to (205,200). It then goes down to (205,400), narrows to (170,430) and
        // (130,430), and closes back up the left side.
        path.moveTo(margin + inset, centerY - halfBodyH);
        path.quadTo(centerX, centerY - halfBodyH - bandH, width - margin - inset, centerY - halfBodyH);
        path.lineTo(width - margin - inset, centerY + halfBodyH);
        path.lineTo(centerX + inset, centerY + halfBodyH + wheelDrop);
        path.lineTo(centerX - inset, centerY + halfBodyH + wheelDrop);
        path.lineTo(margin + inset, centerY + halfBodyH);
        path.lineTo(margin + inset, centerY - halfBodyH);
        canvas.drawPath(path, paint);

        if (dark) {
            paint.setColor(Color.parseColor("#59" + texts[0]));
        } else {
            paint.setColor(Color.parseColor("#1A" + texts[0]));
        }
        paint.setStyle(Paint.Style.STROKE);

        // 车窗
        paint.setStyle(Paint.Style.FILL);

        if (dark) {
            paint.setColor(Color.parseColor("#59" + texts[0]));
        } else {
            paint.setColor(Color.parseColor("#1A" + texts[0]));
        }
        // Left pillar between margin + gap and margin + inset, from just below the body top to its
        // bottom. The quadratic curve rounds its top edge back to the start point.
        path.reset();
        path.moveTo(margin + inset, centerY - halfBodyH + edgeStep);
        path.lineTo(margin + inset, centerY + halfBodyH);
        path.lineTo(margin + gap, centerY + halfBodyH);
        path.lineTo(margin + gap, centerY - halfBodyH + sideStep);
        path.quadTo(margin + unit + gap, centerY - halfBodyH + smallStep, margin + inset, centerY - halfBodyH + edgeStep);
        canvas.drawPath(path, paint);
        // The same path is filled and then stroked, which adds an outline at the current stroke
        // width on top of the fill.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the left pillar: each x is width minus the left-side x.
        path.moveTo(width - margin - inset, centerY - halfBodyH + edgeStep);
        path.lineTo(width - margin - inset, centerY + halfBodyH);
        path.lineTo(width - margin - gap, centerY + halfBodyH);
        path.lineTo(width - margin - gap, centerY - halfBodyH + sideStep);
        path.quadTo(width - margin - unit - gap, centerY - halfBodyH + smallStep, width - margin - inset, centerY - halfBodyH + edgeStep);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // 车窗结束

        path.reset();
        // Right side panel from width - margin - gap out to width - margin + halfSpan, spanning
        // the full body height; at width 300 that is x 221.67 to 250.
        path.moveTo(width - margin - gap, centerY + halfBodyH);
        path.lineTo(width - margin + halfSpan, centerY + halfBodyH);
        path.lineTo(width - margin + halfSpan, centerY - halfBodyH);
        path.lineTo(width - margin - gap, centerY - halfBodyH);
        path.lineTo(width - margin - gap, centerY + halfBodyH);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // Left side panel, mirrored: x from margin - halfSpan (50) to margin + gap (78.33).
        path.moveTo(margin + gap, centerY + halfBodyH);
        path.lineTo(margin - halfSpan, centerY + halfBodyH);
        path.lineTo(margin - halfSpan, centerY - halfBodyH);
        path.lineTo(margin + gap, centerY - halfBodyH);
        path.lineTo(margin + gap, centerY + halfBodyH);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // Left outer fin between margin - fullSpan (35) and margin - halfSpan (50). Its outer edge
        // rises to centerY - quarterH (150) but its inner edge only to centerY + sideStep (320),
        // which slants the top.
        path.moveTo(margin - halfSpan, centerY + halfBodyH);
        path.lineTo(margin - fullSpan, centerY + halfBodyH);
        path.lineTo(margin - fullSpan, centerY - quarterH);
        path.lineTo(margin - halfSpan, centerY + sideStep);
        path.lineTo(margin - halfSpan, centerY + halfBodyH);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // Mirror of the left fin on the right side.
        path.moveTo(width - margin + halfSpan, centerY + halfBodyH);
        path.lineTo(width - margin + fullSpan, centerY + halfBodyH);
        path.lineTo(width - margin + fullSpan, centerY - quarterH);
        path.lineTo(width - margin + halfSpan, centerY + sideStep);
        path.lineTo(width - margin + halfSpan, centerY + halfBodyH);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // 下层车体结束

        // 中层车盖描边
        paint.setColor(Color.parseColor("#1A" + texts[0]));
        paint.setColor(Color.parseColor("#FFFFFF"));
        // From here on the paths are drawn as outlines only, until the window frame switches to
        // fill.
        paint.setStyle(Paint.Style.STROKE);
        if (dark) {
            paint.setColor(Color.parseColor("#59" + texts[0]));
        } else {
            paint.setColor(Color.parseColor("#1A" + texts[0]));
        }
        path.reset();
        // Zigzag outline across the lower body, from the center down to the bottom point, out to
        // both sides and back to the center. width - centerX + inset equals centerX + inset
        // because centerX is width / 2.
        path.moveTo(centerX, centerY + thinStep + halfBodyH + thinStep);
        path.lineTo(centerX - inset, centerY + halfBodyH + wheelDrop);
        path.lineTo(margin + tripleUnit, centerY + thinStep + halfBodyH - edgeStep + tinyHalf);
        path.lineTo(margin + inset, centerY + thinStep + smallStep + tinyHalf);
        path.lineTo(centerX, centerY + thinStep - thinStep + tinyHalf);
        path.lineTo(width - margin - inset, centerY + thinStep + smallStep + tinyHalf);
        path.lineTo(width - margin - tripleUnit, centerY + thinStep + halfBodyH - edgeStep + tinyHalf);
        path.lineTo(width - centerX + inset, centerY + halfBodyH + wheelDrop);
        path.lineTo(centerX, centerY + thinStep + halfBodyH + edgeStep);
        path.lineTo(centerX, centerY + thinStep - thinStep + tinyHalf);
        canvas.drawPath(path, paint);

        path.reset();
        // Open chevron that peaks at centerX just above centerY, with short vertical ends at both
        // body edges.
        path.moveTo(margin + inset, centerY + thinStep + smallStep);
        path.lineTo(margin + inset, centerY + smallStep);
        path.lineTo(centerX, centerY - thinStep);
        path.lineTo(width - margin - inset, centerY + smallStep);
        path.lineTo(width - margin - inset, centerY + thinStep + smallStep);
        canvas.drawPath(path, paint);

        // 车窗
        path.reset();
        // The same chevron lifted by edgeStep, with a flat top between centerX - unit and centerX
        // + unit (centerY - thinStep + thinStep is simply centerY).
        path.moveTo(margin + inset, centerY + thinStep + smallStep - edgeStep);
        path.lineTo(margin + inset, centerY + smallStep - edgeStep);
        path.lineTo(centerX - unit, centerY - thinStep + thinStep);
        path.lineTo(centerX + unit, centerY - thinStep + thinStep);
        path.lineTo(width - margin - inset, centerY + smallStep - edgeStep);
        path.lineTo(width - margin - inset, centerY + thinStep + smallStep - edgeStep);
        canvas.drawPath(path, paint);

        // 车窗边框左
        path.reset();
        // Two open polylines share one path through moveTo. With FILL style each is filled as if
        // closed, giving solid frame wedges on both sides.
        path.moveTo(margin + inset, centerY + smallStep - edgeStep);
        path.lineTo(margin + fourThirdUnit, centerY + smallStep - lineGap);
        path.lineTo(margin + fourThirdUnit, centerY + smallStep - thickStep);
        path.lineTo(centerX - unit, centerY - lineGap);
        path.lineTo(centerX - unit, centerY - thinStep + thinStep);
        // 车窗边框右
        path.moveTo(width - margin - inset, centerY + smallStep - edgeStep);
        path.lineTo(width - margin - fourThirdUnit, centerY + smallStep - lineGap);
        path.lineTo(width - margin - fourThirdUnit, centerY + smallStep - thickStep);
        path.lineTo(width - centerX + unit, centerY - lineGap);
        path.lineTo(width - centerX + unit, centerY - thinStep + thinStep);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);

        if (dark) {
            paint.setColor(Color.parseColor("#59" + texts[0]));
        } else {
            paint.setColor(Color.parseColor("#1A" + texts[0]));
        }
        // From here the path collects many subpaths: frame edges, ticks, a cross bar, the nose,
        // the engine and the hood. The single drawPath at the end strokes them all with the thin
        // outline.
        path.reset();
        path.moveTo(margin + inset, centerY + smallStep - edgeStep);
        path.lineTo(margin + threeQuarterUnit, centerY + smallStep - lineGap);
        path.lineTo(margin + threeQuarterUnit, centerY + smallStep - bandH);
        path.lineTo(centerX - unit, centerY - lineGap);
        path.lineTo(centerX - unit, centerY - thinStep + thinStep);
        path.moveTo(width - margin - inset, centerY + smallStep - edgeStep);
        path.lineTo(width - margin - threeQuarterUnit, centerY + smallStep - lineGap);
        path.lineTo(width - margin - threeQuarterUnit, centerY + smallStep - bandH);
        path.lineTo(width - centerX + unit, centerY - lineGap);
        path.lineTo(width - centerX + unit, centerY - thinStep + thinStep);
        // Short horizontal ticks link the inner and outer frame lines at the lineGap and
        // bandH/thickStep levels on both sides.
        path.moveTo(margin + fourThirdUnit, centerY + smallStep - lineGap);
        path.lineTo(margin + threeQuarterUnit, centerY + smallStep - lineGap);

        path.moveTo(width - margin - fourThirdUnit, centerY + smallStep - lineGap);
        path.lineTo(width - margin - threeQuarterUnit, centerY + smallStep - lineGap);

        path.moveTo(width - margin - threeQuarterUnit, centerY + smallStep - bandH);
        path.lineTo(width - margin - fourThirdUnit, centerY + smallStep - thickStep);

        path.moveTo(margin + threeQuarterUnit, centerY + smallStep - bandH);
        path.lineTo(margin + fourThirdUnit, centerY + smallStep - thickStep);

        path.moveTo(margin + threeQuarterUnit, centerY + smallStep - bandH);
        path.lineTo(margin + gap, centerY + smallStep - wideStep);
        path.lineTo(margin + gap, centerY + smallStep - wideStep);
        path.lineTo(width - margin - gap, centerY + smallStep - wideStep);
        path.lineTo(width - margin - threeQuarterUnit, centerY + smallStep - bandH);

        // 车头
        path.moveTo(centerX - inset, centerY + smallStep - wideStep);
        // Nose trapezoid: the upper edge spans ±inset, the lower edge ±unit, and the upper edge
        // sits higher because wideStep (h/14) exceeds thickStep (h/17).
        path.lineTo(centerX + inset, centerY + smallStep - wideStep);
        path.lineTo(centerX + unit, centerY + smallStep - thickStep);
        path.lineTo(centerX - unit, centerY + smallStep - thickStep);
        path.lineTo(centerX - inset, centerY + smallStep - wideStep);

        // 发动机
        path.moveTo(centerX - tripleUnit, centerY + smallStep - tenthH);
        // Engine outline closes back on its start point. threeHalfUnit + halfUnit is two units, so
        // at unit 10 its top edge spans x ±20 at y = centerY - quarterH.
        path.lineTo(centerX, centerY + smallStep - twelfthH);
        path.lineTo(centerX + tripleUnit, centerY + smallStep - tenthH);
        path.lineTo(centerX + tripleUnit, centerY + smallStep - ninthH);
        path.lineTo(centerX + threeHalfUnit + halfUnit, centerY - quarterH);
        path.lineTo(centerX - threeHalfUnit - halfUnit, centerY - quarterH);
        path.lineTo(centerX - tripleUnit, centerY + smallStep - ninthH);
        path.lineTo(centerX - tripleUnit, centerY + smallStep - tenthH);
        // A V inside the engine, from its right shoulder down to just below center and up to its
        // left shoulder.
        path.moveTo(centerX + tripleUnit, centerY + smallStep - ninthH);
        path.lineTo(centerX, centerY + smallStep - twelfthH + smallStep);
        path.lineTo(centerX - tripleUnit, centerY + smallStep - ninthH);

        // 引擎盖
        path.moveTo(centerX + inset, centerY + smallStep - eighthH);
        // Hood shape whose lower point sits below the eighthH line, narrowing upward to ±1.2 units
        // at quarterH above centerY + smallStep.
        path.lineTo(centerX, centerY + smallStep - twelfthH - sideStep);
        path.lineTo(centerX - inset, centerY + smallStep - eighthH);
        path.lineTo(centerX - unit - fifthUnit, centerY + smallStep - quarterH);
        path.lineTo(centerX + unit + fifthUnit, centerY + smallStep - quarterH);
        path.lineTo(centerX + inset, centerY + smallStep - eighthH);
        canvas.drawPath(path, paint);

        // Clears everything drawn above so the detail lines are not stroked a second time at the
        // thicker width.
        path.reset();

        // 引擎盖细节
        paint.setStrokeWidth(gap);

        // Seven horizontal rungs climbing the hood and tapering. At unit 10 their half-widths are
        // 19, 19, 18, 16.67, 15, 13.33 and 12, each drawn with stroke width gap.
        path.moveTo(centerX + inset - tenthUnit, centerY + smallStep - eighthH - thinStep);
        path.lineTo(centerX - inset + tenthUnit, centerY + smallStep - eighthH - thinStep);

        path.moveTo(centerX + inset - tenthUnit, centerY + smallStep - eighthH - fortiethH);
        path.lineTo(centerX - inset + tenthUnit, centerY + smallStep - eighthH - fortiethH);

        path.moveTo(centerX + inset - fifthUnit, centerY + smallStep - eighthH - lineGap);
        path.lineTo(centerX - inset + fifthUnit, centerY + smallStep - eighthH - lineGap);

        path.moveTo(centerX + inset - gap, centerY + smallStep - eighthH - height / 18);
        path.lineTo(centerX - inset + gap, centerY + smallStep - eighthH - height / 18);

        path.moveTo(centerX + threeHalfUnit, centerY + smallStep - eighthH - wideStep);
        path.lineTo(centerX - threeHalfUnit, centerY + smallStep - eighthH - wideStep);

        path.moveTo(centerX + fourThirdUnit, centerY + smallStep - eighthH - height / 11 + tinyStep);
        path.lineTo(centerX - fourThirdUnit, centerY + smallStep - eighthH - height / 11 + tinyStep);

        path.moveTo(centerX + unit + fifthUnit, centerY + smallStep - eighthH - tenthH - tinyStep);
        path.lineTo(centerX - unit - fifthUnit, centerY + smallStep - eighthH - tenthH - tinyStep);

        canvas.drawPath(path, paint);

        // Restores the thin outline width for the wheel shapes.
        paint.setStrokeWidth(unit / 12);

        // 车轮
        path.reset();
        // Left wheel and fender outline, still in stroke style. It reaches down to centerY +
        // thirdH, which is below the body bottom at centerY + halfBodyH. At 300x600 that is y 500
        // against 400, so the wheel hangs beneath the body.
        path.moveTo(margin + inset, centerY + smallStep);
        path.lineTo(margin + gap, centerY - edgeStep);
        path.moveTo(margin + inset, centerY + smallStep + smallStep);
        path.lineTo(margin + gap, centerY - edgeStep);
        path.lineTo(margin - halfSpan, centerY - edgeStep);
        path.lineTo(margin - halfUnit, centerY + smallStep + smallStep);
        path.lineTo(margin + inset, centerY + smallStep + smallStep);
        path.lineTo(margin + inset, centerY + thirdH);
        path.lineTo(margin + gap, centerY + thirdH);

        path.lineTo(margin - halfSpan, centerY + quarterH);
        path.lineTo(margin - halfUnit, centerY + quarterH);
        path.lineTo(margin + inset, centerY + thirdH);

        // 车轮填充部分上半部分
        path.lineTo(margin - halfUnit, centerY + quarterH);
        path.lineTo(margin - halfUnit, centerY + smallStep + smallStep);

        // Vertical strut, then an outer wheel block reaching margin - sevenHalfUnit (x 40 at width
        // 300), between centerY + fiftiethH and centerY + fifthH + fortiethH.
        path.moveTo(margin - halfSpan, centerY + quarterH);
        path.lineTo(margin - halfSpan, centerY + height / 7);

        path.moveTo(margin - halfSpan, centerY + fiftiethH);
        path.lineTo(margin - halfUnit, centerY + bandH);
        path.lineTo(margin - threeHalfUnit, centerY + bandH);

        path.lineTo(margin - sevenHalfUnit, centerY + fiftiethH);
        path.lineTo(margin - sevenHalfUnit, centerY + fifthH);
        path.lineTo(margin - threeHalfUnit, centerY + fifthH + fortiethH);
        path.lineTo(margin - threeHalfUnit, centerY + bandH);
        canvas.drawPath(path, paint);

        path.reset();
        // Right wheel, mirrored: each margin - a on the left becomes width - margin + a, and each
        // margin + a becomes width - margin - a.
        path.moveTo(width - margin - inset, centerY + smallStep);
        path.lineTo(width - margin - gap, centerY - edgeStep);
        path.moveTo(width - margin - inset, centerY + smallStep + smallStep);
        path.lineTo(width - margin - gap, centerY - edgeStep);

        path.lineTo(width - margin + halfSpan, centerY - edgeStep);
        path.lineTo(width - margin + halfUnit, centerY + smallStep + smallStep);
        path.lineTo(width - margin - inset, centerY + smallStep + smallStep);
        path.lineTo(width - margin - inset, centerY + thirdH);
        path.lineTo(width - margin - gap, centerY + thirdH);

        path.lineTo(width - margin + halfSpan, centerY + quarterH);
        path.lineTo(width - margin + halfUnit, centerY + quarterH);
        path.lineTo(width - margin - inset, centerY + thirdH);

        path.lineTo(width - margin + halfUnit, centerY + quarterH);
        path.lineTo(width - margin + halfUnit, centerY + smallStep + smallStep);

        path.moveTo(width - margin + halfSpan, centerY + quarterH);
        path.lineTo(width - margin + halfSpan, centerY + height / 7);

        path.moveTo(width - margin + halfSpan, centerY + fiftiethH);
        path.lineTo(width - margin + halfUnit, centerY + bandH);
        path.lineTo(width - margin + threeHalfUnit, centerY + bandH);

        path.lineTo(width - margin + sevenHalfUnit, centerY + fiftiethH);
        path.lineTo(width - margin + sevenHalfUnit, centerY + fifthH);
        path.lineTo(width - margin + threeHalfUnit, centerY + fifthH + fortiethH);
        path.lineTo(width - margin + threeHalfUnit, centerY + bandH);
        canvas.drawPath(path, paint);
    }

    /**
     * Nothing changes between frames, so repeated draws produce the same image.
     */
    @Override
    public final void update() {

    }
}
