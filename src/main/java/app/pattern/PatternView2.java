/*
 * Draws a fixed decorative picture on a black background. It consists of vertical strands hanging
 * from the top edge, each ending in a short column of small dots and a small filled arrow-like
 * shape, all in one translucent colour. The constructor does all of the work: it picks the colour
 * from caller text or from the palette that getPossibleColorList returns, derives a length unit
 * from the width, and appends every strand, dot and shape into two Path objects. onDraw only
 * paints those two paths with two paints that share the colour. update does nothing, so the image
 * never changes after construction, and the geometry follows the width and height passed in rather
 * than any later layout size.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Every placed group follows one recipe around an anchor (x, y): a strand from (x, 0) down to a
 * point a few units above the anchor, a column of radius-1 circles between the strand end and the
 * shape, and an eleven-point outline centred on the anchor. The anchors are spread over the view
 * as fractions or unit multiples of its size.
 */
public final class PatternView2 extends BaseDoodleView {

    /**
     * Only element 0 is ever read, by the two configurePaint calls. It is either the caller's text
     * with an alpha prefix or the one-colour array taken from the palette.
     */
    public String[] colors;

    /**
     * Set up in the constructor as a white fill whose stroke width is unit / 4 in integer
     * division, so for any unit below 4 that width is 0. onDraw paints the black background with
     * drawColor rather than with this paint.
     */
    public Paint backgroundPaint;
    /**
     * Strokes linePath, which holds the strands and the dot circles. It shares colors[0] with
     * fillPaint, but a Paint carries a single style, so outline and fill need separate objects.
     */
    public Paint strokePaint;
    /**
     * Fills chevronPath. Android fills each contour of a path as if it were closed, and every
     * outline here also ends on its starting vertex.
     */
    public Paint fillPaint;

    /**
     * Integer halves of the constructor's size, so odd sizes round down, for example 1081 gives
     * 540. Every anchor is positioned from these values, from unit, or from the raw width.
     */
    public int halfWidth;
    public int halfHeight;

    /**
     * width / 35 in integer division, for example 1080 gives 30. Every spacing field is a multiple
     * of it. A width below 35 makes it 0, which collapses every strand end and dot onto its
     * anchor.
     */
    public int unit;
    /**
     * A quarter of halfWidth, about an eighth of the width: 1080 gives 135. The leftmost strands
     * are placed from it, and width - baseX mirrors it near the right edge.
     */
    public int baseX;

    /**
     * Multiples of unit whose suffix gives the factor. The half steps are computed as unit * 3 / 2
     * and similar, multiplying first so that odd units keep precision: with unit 31, spacing1_5 is
     * 93 / 2 = 46, whereas 31 * (3 / 2) would give 31.
     */
    public int spacing1_5;
    public int spacing2;
    public int spacing3;
    public int spacing4;
    public int spacing5;

    /**
     * Distances above an anchor, used for where a strand stops and where its dots sit. With unit
     * 30 they are 75, 105, 135 and 210 pixels.
     */
    public int spacing2_5;
    public int spacing3_5;
    public int spacing4_5;
    public int spacing7;

    /**
     * Fixed pixel offsets that shape each outline. They are not scaled by unit, so every outline
     * spans exactly 40 by 40 pixels around its anchor at any view size.
     */
    public int wingLarge;
    public int wingMedium;
    public int tipDepth;
    public int sideInset;
    public int innerInsetX;
    public int innerInsetY;
    public int innerDepth;
    public int innerTip;

    /**
     * Every strand begins with moveTo, and every dot is its own circle contour, so the strands and
     * dots never join one another. Drawing this path with one stroke call renders overlapping
     * contours once, without extra blending.
     */
    public Path linePath;
    /**
     * Holds one eleven-point contour per group, each started by its own moveTo. Filling it with a
     * single call paints the whole set in one pass.
     */
    public Path chevronPath;

    /**
     * Applies the shared look to a paint: a stroke width of 3, which only affects STROKE paints,
     * the given style, and a colour parsed from an #RRGGBB or #AARRGGBB string. Color.parseColor
     * throws IllegalArgumentException on text it cannot parse, so a bad colour fails during
     * construction rather than while drawing.
     */
    public final void configurePaint(Paint paint, Paint.Style style, String color) {
        // With stroke width 3 around a radius of 1, each dot circle is drawn as a ring about 5
        // pixels across.
        paint.setStrokeWidth(3F);
        paint.setStyle(style);
        paint.setColor(Color.parseColor(color));
        // A corner radius of 0 keeps every vertex of the outlines sharp.
        paint.setPathEffect(new CornerPathEffect(0F));
    }

    /**
     * Builds the whole picture eagerly. The width and height are taken as pixel sizes.
     * seedpointColorIndex selects a palette entry, or -1 together with non-null text selects a
     * custom colour.
     */
    public PatternView2(Context context, int width, int height, int seedpointColorIndex, String seedpointColorText) {
        super(context);
        // The custom branch prefixes the text with an alpha byte, so the text must be six hex
        // digits forming #AARRGGBB. Passing -1 with null text falls through to the palette branch,
        // where the range check rejects -1 and entry 0 is used.
        if (seedpointColorIndex == -1 && seedpointColorText != null) {
            colors = new String[]{"#4D" + seedpointColorText};
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            // Any index outside 0 to size - 1, including 20 or more for the current palette, falls
            // back to entry 0 instead of failing.
            if (colorList != null && seedpointColorIndex >= 0 && seedpointColorIndex < colorList.size()) {
                colors = colorList.get(seedpointColorIndex);
            } else {
                colors = colorList.get(0);
            }
        }
        // Worked example for a 1080 by 1920 view: unit 30, halfWidth 540, halfHeight 960 and baseX
        // 135. The spacings that follow become 60, 90, 45, 120, 150, 75, 210, 105 and 135.
        unit = width / 35;
        halfWidth = width / 2;
        halfHeight = height / 2;
        baseX = halfWidth / 4;
        spacing2 = unit * 2;
        spacing3 = unit * 3;
        spacing1_5 = unit * 3 / 2;
        spacing4 = unit * 4;
        spacing5 = unit * 5;
        spacing2_5 = unit * 5 / 2;
        spacing7 = unit * 7;
        spacing3_5 = unit * 7 / 2;
        spacing4_5 = unit * 9 / 2;
        // Fixed pixel sizes for the outline. Read as offsets from an anchor (x, y), with y growing
        // downward, they give the top point at y - 20, the wing tips at x ± 20 and y - 4, and the
        // bottom feet at x ± 12 and y + 20, with a notch at y + 14.
        wingLarge = 20;
        wingMedium = 12;
        tipDepth = 14;
        sideInset = 10;
        innerInsetX = 6;
        innerInsetY = 6;
        innerDepth = 4;
        innerTip = 7;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePath = new Path();
        chevronPath = new Path();
        // Both paints take colors[0], so the strands, the dots and the outlines always share one
        // translucent colour.
        configurePaint(strokePaint, Paint.Style.STROKE, colors[0]);
        configurePaint(fillPaint, Paint.Style.FILL, colors[0]);
        backgroundPaint.setStrokeWidth(unit / 4);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setPathEffect(new CornerPathEffect(0F));
        // First group. Its strand stops at halfHeight - 3u, while the anchor of its outline is
        // halfHeight + unit. At 1080 by 1920 the strand runs from 0 to 870, the anchor is at 990
        // and the outline's top point is at 970.
        linePath.moveTo(baseX, 0);
        linePath.lineTo(baseX, halfHeight - spacing3);
        // The eleven vertices walk from the right foot through the bottom notch, the left foot,
        // the left inner corner, the left wing, the left shoulder, the top point and the right
        // side, then back to the right foot. Repeating the first point leaves no open edge.
        chevronPath.moveTo(baseX + wingMedium, halfHeight + unit + wingLarge);
        chevronPath.lineTo(baseX, halfHeight + unit + tipDepth);
        chevronPath.lineTo(baseX - wingMedium, halfHeight + unit + wingLarge);
        chevronPath.lineTo(baseX - sideInset, halfHeight + unit + innerInsetY);
        chevronPath.lineTo(baseX - wingLarge, halfHeight + unit - innerDepth);
        chevronPath.lineTo(baseX - innerInsetX, halfHeight + unit - innerTip);
        chevronPath.lineTo(baseX, halfHeight + unit - wingLarge);
        chevronPath.lineTo(baseX + innerInsetX, halfHeight + unit - innerTip);
        chevronPath.lineTo(baseX + wingLarge, halfHeight + unit - innerDepth);
        chevronPath.lineTo(baseX + sideInset, halfHeight + unit + innerInsetY);
        chevronPath.lineTo(baseX + wingMedium, halfHeight + unit + wingLarge);
        // Four dots, at halfHeight - u, -1.5u, -2u and -2.5u. With unit 30 they sit at 930, 915,
        // 900 and 885, evenly spaced 15 pixels apart in the gap between the strand end at 870 and
        // the outline top at 970.
        linePath.addCircle(baseX, halfHeight - unit, 1, Path.Direction.CW);
        linePath.addCircle(baseX, halfHeight - spacing1_5, 1, Path.Direction.CW);
        linePath.addCircle(baseX, halfHeight - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(baseX, halfHeight - spacing2_5, 1, Path.Direction.CW);
        // This group's y is unit * 12, measured from the top edge rather than from halfHeight, so
        // it does not move with the height. At unit 30 the anchor is at (75, 360).
        int leftOffsetX = baseX - spacing2;
        int leftOffsetY = unit * 12;
        // The moveTo is needed here. Without it, lineTo would draw a diagonal from wherever the
        // previous contour left off to this strand.
        linePath.moveTo(leftOffsetX, 0);
        linePath.lineTo(leftOffsetX, leftOffsetY - spacing5);
        chevronPath.moveTo(leftOffsetX + wingMedium, leftOffsetY + wingLarge);
        chevronPath.lineTo(leftOffsetX, leftOffsetY + tipDepth);
        chevronPath.lineTo(leftOffsetX - wingMedium, leftOffsetY + wingLarge);
        chevronPath.lineTo(leftOffsetX - sideInset, leftOffsetY + innerInsetY);
        chevronPath.lineTo(leftOffsetX - wingLarge, leftOffsetY - innerDepth);
        chevronPath.lineTo(leftOffsetX - innerInsetX, leftOffsetY - innerTip);
        chevronPath.lineTo(leftOffsetX, leftOffsetY - wingLarge);
        chevronPath.lineTo(leftOffsetX + innerInsetX, leftOffsetY - innerTip);
        chevronPath.lineTo(leftOffsetX + wingLarge, leftOffsetY - innerDepth);
        chevronPath.lineTo(leftOffsetX + sideInset, leftOffsetY + innerInsetY);
        chevronPath.lineTo(leftOffsetX + wingMedium, leftOffsetY + wingLarge);
        // Dots at 9u, 8.5u, 8u and 7.5u (270 to 225 at unit 30). They leave half a unit between
        // the lowest strand end at 7u and the topmost dot.
        linePath.addCircle(leftOffsetX, leftOffsetY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(leftOffsetX, leftOffsetY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(leftOffsetX, leftOffsetY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(leftOffsetX, leftOffsetY - spacing4_5, 1, Path.Direction.CW);
        // Anchor at halfHeight + 7u, two units right of baseX. At 1080 by 1920 that is (195,
        // 1170), with the strand ending 4u above the anchor at 1050.
        int rightOffsetY = halfHeight + spacing7;
        int rightOffsetX = baseX + spacing2;
        linePath.moveTo(rightOffsetX, 0);
        linePath.lineTo(rightOffsetX, rightOffsetY - spacing4);
        chevronPath.moveTo(rightOffsetX + wingMedium, rightOffsetY + wingLarge);
        chevronPath.lineTo(rightOffsetX, rightOffsetY + tipDepth);
        chevronPath.lineTo(rightOffsetX - wingMedium, rightOffsetY + wingLarge);
        chevronPath.lineTo(rightOffsetX - sideInset, rightOffsetY + innerInsetY);
        chevronPath.lineTo(rightOffsetX - wingLarge, rightOffsetY - innerDepth);
        chevronPath.lineTo(rightOffsetX - innerInsetX, rightOffsetY - innerTip);
        chevronPath.lineTo(rightOffsetX, rightOffsetY - wingLarge);
        chevronPath.lineTo(rightOffsetX + innerInsetX, rightOffsetY - innerTip);
        chevronPath.lineTo(rightOffsetX + wingLarge, rightOffsetY - innerDepth);
        chevronPath.lineTo(rightOffsetX + sideInset, rightOffsetY + innerInsetY);
        chevronPath.lineTo(rightOffsetX + wingMedium, rightOffsetY + wingLarge);
        // The addCircle order does not affect the image, because each circle is its own contour.
        // The dots fall at 3u, 1.5u, 2u and 2.5u above the anchor, leaving one unit between them
        // and the strand end.
        linePath.addCircle(rightOffsetX, rightOffsetY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(rightOffsetX, rightOffsetY - spacing1_5, 1, Path.Direction.CW);
        linePath.addCircle(rightOffsetX, rightOffsetY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(rightOffsetX, rightOffsetY - spacing2_5, 1, Path.Direction.CW);
        // Anchor at baseX + 4u and halfHeight + 15u, which is (255, 1410) at 1080 by 1920.
        int fifthRowY = halfHeight + unit * 15;
        int fifthRowX = baseX + spacing4;
        linePath.moveTo(fifthRowX, 0);
        linePath.lineTo(fifthRowX, fifthRowY - spacing4);
        chevronPath.moveTo(fifthRowX + wingMedium, fifthRowY + wingLarge);
        chevronPath.lineTo(fifthRowX, fifthRowY + tipDepth);
        chevronPath.lineTo(fifthRowX - wingMedium, fifthRowY + wingLarge);
        chevronPath.lineTo(fifthRowX - sideInset, fifthRowY + innerInsetY);
        chevronPath.lineTo(fifthRowX - wingLarge, fifthRowY - innerDepth);
        chevronPath.lineTo(fifthRowX - innerInsetX, fifthRowY - innerTip);
        chevronPath.lineTo(fifthRowX, fifthRowY - wingLarge);
        chevronPath.lineTo(fifthRowX + innerInsetX, fifthRowY - innerTip);
        chevronPath.lineTo(fifthRowX + wingLarge, fifthRowY - innerDepth);
        chevronPath.lineTo(fifthRowX + sideInset, fifthRowY + innerInsetY);
        chevronPath.lineTo(fifthRowX + wingMedium, fifthRowY + wingLarge);
        linePath.addCircle(fifthRowX, fifthRowY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(fifthRowX, fifthRowY - spacing1_5, 1, Path.Direction.CW);
        linePath.addCircle(fifthRowX, fifthRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(fifthRowX, fifthRowY - spacing2_5, 1, Path.Direction.CW);
        // halfWidth / 2 + 3u gives x 360 at unit 30. The anchor sits 2u above the middle, at y
        // 900, and the strand stops 5u above it.
        int sixthRowX = halfWidth / 2 + spacing3;
        int sixthRowY = halfHeight - spacing2;
        linePath.moveTo(sixthRowX, 0);
        linePath.lineTo(sixthRowX, sixthRowY - spacing5);
        chevronPath.moveTo(sixthRowX + wingMedium, sixthRowY + wingLarge);
        chevronPath.lineTo(sixthRowX, sixthRowY + tipDepth);
        chevronPath.lineTo(sixthRowX - wingMedium, sixthRowY + wingLarge);
        chevronPath.lineTo(sixthRowX - sideInset, sixthRowY + innerInsetY);
        chevronPath.lineTo(sixthRowX - wingLarge, sixthRowY - innerDepth);
        chevronPath.lineTo(sixthRowX - innerInsetX, sixthRowY - innerTip);
        chevronPath.lineTo(sixthRowX, sixthRowY - wingLarge);
        chevronPath.lineTo(sixthRowX + innerInsetX, sixthRowY - innerTip);
        chevronPath.lineTo(sixthRowX + wingLarge, sixthRowY - innerDepth);
        chevronPath.lineTo(sixthRowX + sideInset, sixthRowY + innerInsetY);
        chevronPath.lineTo(sixthRowX + wingMedium, sixthRowY + wingLarge);
        // Five dots from 4.5u to 2.5u above the anchor. The first sits half a unit below the
        // strand end, and each of the others is half a unit further down.
        linePath.addCircle(sixthRowX, sixthRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(sixthRowX, sixthRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(sixthRowX, sixthRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(sixthRowX, sixthRowY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(sixthRowX, sixthRowY - spacing2_5, 1, Path.Direction.CW);
        // Anchor two units left of centre and 7u above the middle: (480, 750) at 1080 by 1920. Its
        // strand therefore ends at 600.
        int seventhRowX = halfWidth - spacing2;
        int seventhRowY = halfHeight - spacing7;
        linePath.moveTo(seventhRowX, 0);
        linePath.lineTo(seventhRowX, seventhRowY - spacing5);
        chevronPath.moveTo(seventhRowX + wingMedium, seventhRowY + wingLarge);
        chevronPath.lineTo(seventhRowX, seventhRowY + tipDepth);
        chevronPath.lineTo(seventhRowX - wingMedium, seventhRowY + wingLarge);
        chevronPath.lineTo(seventhRowX - sideInset, seventhRowY + innerInsetY);
        chevronPath.lineTo(seventhRowX - wingLarge, seventhRowY - innerDepth);
        chevronPath.lineTo(seventhRowX - innerInsetX, seventhRowY - innerTip);
        chevronPath.lineTo(seventhRowX, seventhRowY - wingLarge);
        chevronPath.lineTo(seventhRowX + innerInsetX, seventhRowY - innerTip);
        chevronPath.lineTo(seventhRowX + wingLarge, seventhRowY - innerDepth);
        chevronPath.lineTo(seventhRowX + sideInset, seventhRowY + innerInsetY);
        chevronPath.lineTo(seventhRowX + wingMedium, seventhRowY + wingLarge);
        linePath.addCircle(seventhRowX, seventhRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(seventhRowX, seventhRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(seventhRowX, seventhRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(seventhRowX, seventhRowY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(seventhRowX, seventhRowY - spacing2_5, 1, Path.Direction.CW);
        // The only strand on the exact horizontal centre. Its anchor is at halfHeight + 10u, which
        // is y 1260 at 1080 by 1920.
        int eighthRowX = halfWidth;
        int eighthRowY = halfHeight + unit * 10;
        linePath.moveTo(eighthRowX, 0);
        linePath.lineTo(eighthRowX, eighthRowY - spacing5);
        chevronPath.moveTo(eighthRowX + wingMedium, eighthRowY + wingLarge);
        chevronPath.lineTo(eighthRowX, eighthRowY + tipDepth);
        chevronPath.lineTo(eighthRowX - wingMedium, eighthRowY + wingLarge);
        chevronPath.lineTo(eighthRowX - sideInset, eighthRowY + innerInsetY);
        chevronPath.lineTo(eighthRowX - wingLarge, eighthRowY - innerDepth);
        chevronPath.lineTo(eighthRowX - innerInsetX, eighthRowY - innerTip);
        chevronPath.lineTo(eighthRowX, eighthRowY - wingLarge);
        chevronPath.lineTo(eighthRowX + innerInsetX, eighthRowY - innerTip);
        chevronPath.lineTo(eighthRowX + wingLarge, eighthRowY - innerDepth);
        chevronPath.lineTo(eighthRowX + sideInset, eighthRowY + innerInsetY);
        chevronPath.lineTo(eighthRowX + wingMedium, eighthRowY + wingLarge);
        linePath.addCircle(eighthRowX, eighthRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(eighthRowX, eighthRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(eighthRowX, eighthRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(eighthRowX, eighthRowY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(eighthRowX, eighthRowY - spacing2_5, 1, Path.Direction.CW);
        // halfWidth + baseX mirrors the first group's offset into the right half. Sharing
        // halfHeight + 7u with the earlier group puts both anchors on the same row, at x 675 and x
        // 195 for a 1080 width.
        int alternateBaseX = halfWidth + baseX;
        int alternateBaseY = halfHeight + spacing7;
        linePath.moveTo(alternateBaseX, 0);
        linePath.lineTo(alternateBaseX, alternateBaseY - spacing5);
        chevronPath.moveTo(alternateBaseX + wingMedium, alternateBaseY + wingLarge);
        chevronPath.lineTo(alternateBaseX, alternateBaseY + tipDepth);
        chevronPath.lineTo(alternateBaseX - wingMedium, alternateBaseY + wingLarge);
        chevronPath.lineTo(alternateBaseX - sideInset, alternateBaseY + innerInsetY);
        chevronPath.lineTo(alternateBaseX - wingLarge, alternateBaseY - innerDepth);
        chevronPath.lineTo(alternateBaseX - innerInsetX, alternateBaseY - innerTip);
        chevronPath.lineTo(alternateBaseX, alternateBaseY - wingLarge);
        chevronPath.lineTo(alternateBaseX + innerInsetX, alternateBaseY - innerTip);
        chevronPath.lineTo(alternateBaseX + wingLarge, alternateBaseY - innerDepth);
        chevronPath.lineTo(alternateBaseX + sideInset, alternateBaseY + innerInsetY);
        chevronPath.lineTo(alternateBaseX + wingMedium, alternateBaseY + wingLarge);
        linePath.addCircle(alternateBaseX, alternateBaseY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(alternateBaseX, alternateBaseY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(alternateBaseX, alternateBaseY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(alternateBaseX, alternateBaseY - spacing2_5, 1, Path.Direction.CW);
        linePath.addCircle(alternateBaseX, alternateBaseY - spacing1_5, 1, Path.Direction.CW);
        // Anchor at halfWidth + baseX + 2u and halfHeight + 14u: (735, 1380) at 1080 by 1920.
        int secondStackedRowX = halfWidth + baseX + spacing2;
        int secondStackedRowY = halfHeight + unit * 14;
        linePath.moveTo(secondStackedRowX, 0);
        linePath.lineTo(secondStackedRowX, secondStackedRowY - spacing5);
        chevronPath.moveTo(secondStackedRowX + wingMedium, secondStackedRowY + wingLarge);
        chevronPath.lineTo(secondStackedRowX, secondStackedRowY + tipDepth);
        chevronPath.lineTo(secondStackedRowX - wingMedium, secondStackedRowY + wingLarge);
        chevronPath.lineTo(secondStackedRowX - sideInset, secondStackedRowY + innerInsetY);
        chevronPath.lineTo(secondStackedRowX - wingLarge, secondStackedRowY - innerDepth);
        chevronPath.lineTo(secondStackedRowX - innerInsetX, secondStackedRowY - innerTip);
        chevronPath.lineTo(secondStackedRowX, secondStackedRowY - wingLarge);
        chevronPath.lineTo(secondStackedRowX + innerInsetX, secondStackedRowY - innerTip);
        chevronPath.lineTo(secondStackedRowX + wingLarge, secondStackedRowY - innerDepth);
        chevronPath.lineTo(secondStackedRowX + sideInset, secondStackedRowY + innerInsetY);
        chevronPath.lineTo(secondStackedRowX + wingMedium, secondStackedRowY + wingLarge);
        // This column ends at 2u rather than 2.5u, so its lowest dot sits one unit clear of the
        // outline's anchor.
        linePath.addCircle(secondStackedRowX, secondStackedRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(secondStackedRowX, secondStackedRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(secondStackedRowX, secondStackedRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(secondStackedRowX, secondStackedRowY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(secondStackedRowX, secondStackedRowY - spacing2, 1, Path.Direction.CW);
        // The anchor lies exactly on the vertical middle. Its x is halfWidth + baseX + 5u, which
        // is 825 for a width of 1080.
        int thirdStackedRowX = halfWidth + baseX + spacing5;
        int thirdStackedRowY = halfHeight;
        linePath.moveTo(thirdStackedRowX, 0);
        linePath.lineTo(thirdStackedRowX, thirdStackedRowY - spacing5);
        chevronPath.moveTo(thirdStackedRowX + wingMedium, thirdStackedRowY + wingLarge);
        chevronPath.lineTo(thirdStackedRowX, thirdStackedRowY + tipDepth);
        chevronPath.lineTo(thirdStackedRowX - wingMedium, thirdStackedRowY + wingLarge);
        chevronPath.lineTo(thirdStackedRowX - sideInset, thirdStackedRowY + innerInsetY);
        chevronPath.lineTo(thirdStackedRowX - wingLarge, thirdStackedRowY - innerDepth);
        chevronPath.lineTo(thirdStackedRowX - innerInsetX, thirdStackedRowY - innerTip);
        chevronPath.lineTo(thirdStackedRowX, thirdStackedRowY - wingLarge);
        chevronPath.lineTo(thirdStackedRowX + innerInsetX, thirdStackedRowY - innerTip);
        chevronPath.lineTo(thirdStackedRowX + wingLarge, thirdStackedRowY - innerDepth);
        chevronPath.lineTo(thirdStackedRowX + sideInset, thirdStackedRowY + innerInsetY);
        chevronPath.lineTo(thirdStackedRowX + wingMedium, thirdStackedRowY + wingLarge);
        linePath.addCircle(thirdStackedRowX, thirdStackedRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(thirdStackedRowX, thirdStackedRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(thirdStackedRowX, thirdStackedRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(thirdStackedRowX, thirdStackedRowY - spacing3, 1, Path.Direction.CW);
        linePath.addCircle(thirdStackedRowX, thirdStackedRowY - spacing2_5, 1, Path.Direction.CW);
        // width - baseX mirrors baseX across the vertical centre, giving 945 for a width of 1080.
        // The anchor is at halfHeight + 20u, which is 1560 at that size.
        int rightEdgeRowX = width - baseX;
        int rightEdgeRowY = halfHeight + unit * 20;
        linePath.moveTo(rightEdgeRowX, 0);
        linePath.lineTo(rightEdgeRowX, rightEdgeRowY - spacing5);
        chevronPath.moveTo(rightEdgeRowX + wingMedium, rightEdgeRowY + wingLarge);
        chevronPath.lineTo(rightEdgeRowX, rightEdgeRowY + tipDepth);
        chevronPath.lineTo(rightEdgeRowX - wingMedium, rightEdgeRowY + wingLarge);
        chevronPath.lineTo(rightEdgeRowX - sideInset, rightEdgeRowY + innerInsetY);
        chevronPath.lineTo(rightEdgeRowX - wingLarge, rightEdgeRowY - innerDepth);
        chevronPath.lineTo(rightEdgeRowX - innerInsetX, rightEdgeRowY - innerTip);
        chevronPath.lineTo(rightEdgeRowX, rightEdgeRowY - wingLarge);
        chevronPath.lineTo(rightEdgeRowX + innerInsetX, rightEdgeRowY - innerTip);
        chevronPath.lineTo(rightEdgeRowX + wingLarge, rightEdgeRowY - innerDepth);
        chevronPath.lineTo(rightEdgeRowX + sideInset, rightEdgeRowY + innerInsetY);
        chevronPath.lineTo(rightEdgeRowX + wingMedium, rightEdgeRowY + wingLarge);
        // The dots cover 4.5u, 4u, 3.5u, 2u and 1.5u above the anchor. The missing 3u and 2.5u
        // steps leave a 1.5-unit gap in the middle of the column; the call order itself has no
        // visual effect.
        linePath.addCircle(rightEdgeRowX, rightEdgeRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(rightEdgeRowX, rightEdgeRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(rightEdgeRowX, rightEdgeRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(rightEdgeRowX, rightEdgeRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(rightEdgeRowX, rightEdgeRowY - spacing1_5, 1, Path.Direction.CW);
        // baseX / 2 is integer division, so a width of 1080 gives 1080 - 67 = 1013. The outline's
        // right wing then reaches 1033, still inside the view.
        int edgeInsetRowX = width - baseX / 2;
        int edgeInsetRowY = halfHeight + unit * 10;
        linePath.moveTo(edgeInsetRowX, 0);
        linePath.lineTo(edgeInsetRowX, edgeInsetRowY - spacing5);
        chevronPath.moveTo(edgeInsetRowX + wingMedium, edgeInsetRowY + wingLarge);
        chevronPath.lineTo(edgeInsetRowX, edgeInsetRowY + tipDepth);
        chevronPath.lineTo(edgeInsetRowX - wingMedium, edgeInsetRowY + wingLarge);
        chevronPath.lineTo(edgeInsetRowX - sideInset, edgeInsetRowY + innerInsetY);
        chevronPath.lineTo(edgeInsetRowX - wingLarge, edgeInsetRowY - innerDepth);
        chevronPath.lineTo(edgeInsetRowX - innerInsetX, edgeInsetRowY - innerTip);
        chevronPath.lineTo(edgeInsetRowX, edgeInsetRowY - wingLarge);
        chevronPath.lineTo(edgeInsetRowX + innerInsetX, edgeInsetRowY - innerTip);
        chevronPath.lineTo(edgeInsetRowX + wingLarge, edgeInsetRowY - innerDepth);
        chevronPath.lineTo(edgeInsetRowX + sideInset, edgeInsetRowY + innerInsetY);
        chevronPath.lineTo(edgeInsetRowX + wingMedium, edgeInsetRowY + wingLarge);
        linePath.addCircle(edgeInsetRowX, edgeInsetRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(edgeInsetRowX, edgeInsetRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(edgeInsetRowX, edgeInsetRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(edgeInsetRowX, edgeInsetRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(edgeInsetRowX, edgeInsetRowY - spacing1_5, 1, Path.Direction.CW);
        // The lowest anchor in the picture, at halfHeight + 22u. The outline's feet reach 20
        // pixels below it, so they stay inside the view only while height / 2 is at least 22u +
        // 20. At 1080 by 1920 that is 960 against 680.
        int lowerCenterRowX = halfWidth + spacing2;
        int lowerCenterRowY = halfHeight + unit * 22;
        linePath.moveTo(lowerCenterRowX, 0);
        linePath.lineTo(lowerCenterRowX, lowerCenterRowY - spacing5);
        chevronPath.moveTo(lowerCenterRowX + wingMedium, lowerCenterRowY + wingLarge);
        chevronPath.lineTo(lowerCenterRowX, lowerCenterRowY + tipDepth);
        chevronPath.lineTo(lowerCenterRowX - wingMedium, lowerCenterRowY + wingLarge);
        chevronPath.lineTo(lowerCenterRowX - sideInset, lowerCenterRowY + innerInsetY);
        chevronPath.lineTo(lowerCenterRowX - wingLarge, lowerCenterRowY - innerDepth);
        chevronPath.lineTo(lowerCenterRowX - innerInsetX, lowerCenterRowY - innerTip);
        chevronPath.lineTo(lowerCenterRowX, lowerCenterRowY - wingLarge);
        chevronPath.lineTo(lowerCenterRowX + innerInsetX, lowerCenterRowY - innerTip);
        chevronPath.lineTo(lowerCenterRowX + wingLarge, lowerCenterRowY - innerDepth);
        chevronPath.lineTo(lowerCenterRowX + sideInset, lowerCenterRowY + innerInsetY);
        chevronPath.lineTo(lowerCenterRowX + wingMedium, lowerCenterRowY + wingLarge);
        linePath.addCircle(lowerCenterRowX, lowerCenterRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(lowerCenterRowX, lowerCenterRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(lowerCenterRowX, lowerCenterRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(lowerCenterRowX, lowerCenterRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(lowerCenterRowX, lowerCenterRowY - spacing1_5, 1, Path.Direction.CW);
        // Anchor at halfHeight - 15u, which is 510 at 1080 by 1920. If halfHeight drops below 20u,
        // the strand end at y - 5u becomes negative and the strand is drawn from the top edge
        // upward, outside the view.
        int fourthStackedRowX = width - baseX - spacing2;
        int fourthStackedRowY = halfHeight - unit * 15;
        linePath.moveTo(fourthStackedRowX, 0);
        linePath.lineTo(fourthStackedRowX, fourthStackedRowY - spacing5);
        chevronPath.moveTo(fourthStackedRowX + wingMedium, fourthStackedRowY + wingLarge);
        chevronPath.lineTo(fourthStackedRowX, fourthStackedRowY + tipDepth);
        chevronPath.lineTo(fourthStackedRowX - wingMedium, fourthStackedRowY + wingLarge);
        chevronPath.lineTo(fourthStackedRowX - sideInset, fourthStackedRowY + innerInsetY);
        chevronPath.lineTo(fourthStackedRowX - wingLarge, fourthStackedRowY - innerDepth);
        chevronPath.lineTo(fourthStackedRowX - innerInsetX, fourthStackedRowY - innerTip);
        chevronPath.lineTo(fourthStackedRowX, fourthStackedRowY - wingLarge);
        chevronPath.lineTo(fourthStackedRowX + innerInsetX, fourthStackedRowY - innerTip);
        chevronPath.lineTo(fourthStackedRowX + wingLarge, fourthStackedRowY - innerDepth);
        chevronPath.lineTo(fourthStackedRowX + sideInset, fourthStackedRowY + innerInsetY);
        chevronPath.lineTo(fourthStackedRowX + wingMedium, fourthStackedRowY + wingLarge);
        linePath.addCircle(fourthStackedRowX, fourthStackedRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(fourthStackedRowX, fourthStackedRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(fourthStackedRowX, fourthStackedRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(fourthStackedRowX, fourthStackedRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(fourthStackedRowX, fourthStackedRowY - spacing1_5, 1, Path.Direction.CW);
        // A fixed 9u from the top, 270 at unit 30, so the strand is only 4u long, ending at 120.
        int fifthStackedRowX = halfWidth - spacing4;
        int fifthStackedRowY = unit * 9;
        linePath.moveTo(fifthStackedRowX, 0);
        linePath.lineTo(fifthStackedRowX, fifthStackedRowY - spacing5);
        chevronPath.moveTo(fifthStackedRowX + wingMedium, fifthStackedRowY + wingLarge);
        chevronPath.lineTo(fifthStackedRowX, fifthStackedRowY + tipDepth);
        chevronPath.lineTo(fifthStackedRowX - wingMedium, fifthStackedRowY + wingLarge);
        chevronPath.lineTo(fifthStackedRowX - sideInset, fifthStackedRowY + innerInsetY);
        chevronPath.lineTo(fifthStackedRowX - wingLarge, fifthStackedRowY - innerDepth);
        chevronPath.lineTo(fifthStackedRowX - innerInsetX, fifthStackedRowY - innerTip);
        chevronPath.lineTo(fifthStackedRowX, fifthStackedRowY - wingLarge);
        chevronPath.lineTo(fifthStackedRowX + innerInsetX, fifthStackedRowY - innerTip);
        chevronPath.lineTo(fifthStackedRowX + wingLarge, fifthStackedRowY - innerDepth);
        chevronPath.lineTo(fifthStackedRowX + sideInset, fifthStackedRowY + innerInsetY);
        chevronPath.lineTo(fifthStackedRowX + wingMedium, fifthStackedRowY + wingLarge);
        linePath.addCircle(fifthStackedRowX, fifthStackedRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(fifthStackedRowX, fifthStackedRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(fifthStackedRowX, fifthStackedRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(fifthStackedRowX, fifthStackedRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(fifthStackedRowX, fifthStackedRowY - spacing1_5, 1, Path.Direction.CW);
        // Anchor at halfWidth - 8u and halfHeight + 18u: (300, 1500) at 1080 by 1920.
        int sixthStackedRowX = halfWidth - unit * 8;
        int sixthStackedRowY = halfHeight + unit * 18;
        linePath.moveTo(sixthStackedRowX, 0);
        linePath.lineTo(sixthStackedRowX, sixthStackedRowY - spacing5);
        chevronPath.moveTo(sixthStackedRowX + wingMedium, sixthStackedRowY + wingLarge);
        chevronPath.lineTo(sixthStackedRowX, sixthStackedRowY + tipDepth);
        chevronPath.lineTo(sixthStackedRowX - wingMedium, sixthStackedRowY + wingLarge);
        chevronPath.lineTo(sixthStackedRowX - sideInset, sixthStackedRowY + innerInsetY);
        chevronPath.lineTo(sixthStackedRowX - wingLarge, sixthStackedRowY - innerDepth);
        chevronPath.lineTo(sixthStackedRowX - innerInsetX, sixthStackedRowY - innerTip);
        chevronPath.lineTo(sixthStackedRowX, sixthStackedRowY - wingLarge);
        chevronPath.lineTo(sixthStackedRowX + innerInsetX, sixthStackedRowY - innerTip);
        chevronPath.lineTo(sixthStackedRowX + wingLarge, sixthStackedRowY - innerDepth);
        chevronPath.lineTo(sixthStackedRowX + sideInset, sixthStackedRowY + innerInsetY);
        chevronPath.lineTo(sixthStackedRowX + wingMedium, sixthStackedRowY + wingLarge);
        linePath.addCircle(sixthStackedRowX, sixthStackedRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(sixthStackedRowX, sixthStackedRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(sixthStackedRowX, sixthStackedRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(sixthStackedRowX, sixthStackedRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(sixthStackedRowX, sixthStackedRowY - spacing1_5, 1, Path.Direction.CW);
        // The anchor is only 7u from the top, so the strand ends at 2u, which is 60 at unit 30.
        // The highest dot sits at 2.5u, just below it.
        int seventhStackedRowX = halfWidth + unit * 8;
        int seventhStackedRowY = spacing7;
        linePath.moveTo(seventhStackedRowX, 0);
        linePath.lineTo(seventhStackedRowX, seventhStackedRowY - spacing5);
        chevronPath.moveTo(seventhStackedRowX + wingMedium, seventhStackedRowY + wingLarge);
        chevronPath.lineTo(seventhStackedRowX, seventhStackedRowY + tipDepth);
        chevronPath.lineTo(seventhStackedRowX - wingMedium, seventhStackedRowY + wingLarge);
        chevronPath.lineTo(seventhStackedRowX - sideInset, seventhStackedRowY + innerInsetY);
        chevronPath.lineTo(seventhStackedRowX - wingLarge, seventhStackedRowY - innerDepth);
        chevronPath.lineTo(seventhStackedRowX - innerInsetX, seventhStackedRowY - innerTip);
        chevronPath.lineTo(seventhStackedRowX, seventhStackedRowY - wingLarge);
        chevronPath.lineTo(seventhStackedRowX + innerInsetX, seventhStackedRowY - innerTip);
        chevronPath.lineTo(seventhStackedRowX + wingLarge, seventhStackedRowY - innerDepth);
        chevronPath.lineTo(seventhStackedRowX + sideInset, seventhStackedRowY + innerInsetY);
        chevronPath.lineTo(seventhStackedRowX + wingMedium, seventhStackedRowY + wingLarge);
        linePath.addCircle(seventhStackedRowX, seventhStackedRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(seventhStackedRowX, seventhStackedRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(seventhStackedRowX, seventhStackedRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(seventhStackedRowX, seventhStackedRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(seventhStackedRowX, seventhStackedRowY - spacing1_5, 1, Path.Direction.CW);
        // x equals unit, so the left wing reaches unit - 20 and the left foot unit - 12. At unit
        // 30 the wing tip lands at x 10, and for a unit below 20 part of the outline falls left of
        // the view and is clipped.
        int eighthStackedRowX = unit;
        int eighthStackedRowY = halfHeight + unit * 19;
        linePath.moveTo(eighthStackedRowX, 0);
        linePath.lineTo(eighthStackedRowX, eighthStackedRowY - spacing5);
        chevronPath.moveTo(eighthStackedRowX + wingMedium, eighthStackedRowY + wingLarge);
        chevronPath.lineTo(eighthStackedRowX, eighthStackedRowY + tipDepth);
        chevronPath.lineTo(eighthStackedRowX - wingMedium, eighthStackedRowY + wingLarge);
        chevronPath.lineTo(eighthStackedRowX - sideInset, eighthStackedRowY + innerInsetY);
        chevronPath.lineTo(eighthStackedRowX - wingLarge, eighthStackedRowY - innerDepth);
        chevronPath.lineTo(eighthStackedRowX - innerInsetX, eighthStackedRowY - innerTip);
        chevronPath.lineTo(eighthStackedRowX, eighthStackedRowY - wingLarge);
        chevronPath.lineTo(eighthStackedRowX + innerInsetX, eighthStackedRowY - innerTip);
        chevronPath.lineTo(eighthStackedRowX + wingLarge, eighthStackedRowY - innerDepth);
        chevronPath.lineTo(eighthStackedRowX + sideInset, eighthStackedRowY + innerInsetY);
        chevronPath.lineTo(eighthStackedRowX + wingMedium, eighthStackedRowY + wingLarge);
        linePath.addCircle(eighthStackedRowX, eighthStackedRowY - spacing4_5, 1, Path.Direction.CW);
        linePath.addCircle(eighthStackedRowX, eighthStackedRowY - spacing2, 1, Path.Direction.CW);
        linePath.addCircle(eighthStackedRowX, eighthStackedRowY - spacing3_5, 1, Path.Direction.CW);
        linePath.addCircle(eighthStackedRowX, eighthStackedRowY - spacing4, 1, Path.Direction.CW);
        linePath.addCircle(eighthStackedRowX, eighthStackedRowY - spacing1_5, 1, Path.Direction.CW);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // drawColor covers the whole clip with opaque black, so nothing drawn by super.onDraw
        // before this line stays visible.
        canvas.drawColor(Color.BLACK);
        // Strokes first, then the fills. Both colours are translucent, so wherever a strand or dot
        // lies under an outline the two blend instead of one replacing the other.
        canvas.drawPath(linePath, strokePaint);
        canvas.drawPath(chevronPath, fillPaint);
    }

    @Override
    public final void update() {

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();
        result.add(new String[]{"#4001FDD7"});
        result.add(new String[]{"#40FFCD02"});
        result.add(new String[]{"#400BD318"});
        result.add(new String[]{"#4087CEFA"});
        result.add(new String[]{"#40FF0000"});
        result.add(new String[]{"#40FF2D55"});
        result.add(new String[]{"#40C86EDF"});
        result.add(new String[]{"#40808000"});
        result.add(new String[]{"#40F0A30A"});
        result.add(new String[]{"#40A04000"});
        result.add(new String[]{"#40CCCCCC"});
        result.add(new String[]{"#4076608A"});
        result.add(new String[]{"#4087794E"});
        result.add(new String[]{"#40D80073"});
        result.add(new String[]{"#406D8764"});
        result.add(new String[]{"#40825A2C"});
        result.add(new String[]{"#404d79ff"});
        result.add(new String[]{"#40ff6600"});
        result.add(new String[]{"#406A00FF"});
        result.add(new String[]{"#401BA1E2"});
        return result;
    }
}
