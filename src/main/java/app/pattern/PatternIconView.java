/*
 * Draws a fixed picture on a black background in one translucent color: hollow rings joined by
 * thick stripes, plus many thin angled lines ending in small dots or rings. The constructor picks
 * the color string and precomputes all step and unit lengths from the width, with anchor positions
 * from both width and height. onDraw paints the stripes first. It then draws the lines around the
 * lower rings and calls drawFirstIcon, drawSecondIcon and drawThirdIcon for the upper rings. The
 * rings go on last, covering where stripes and lines meet them. All drawing shares one Path and
 * one stroke Paint, so most steps reset the path and set style and width again before drawing.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import helper.PathHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * The picture depends only on the constructor arguments, because update does nothing and onDraw
 * reads no other input; what changes between draws is the scratch cursor, the shared path and the
 * stroke paint's settings.
 */
public final class PatternIconView extends BaseDoodleView {
    /**
     * Size the picture is laid out in; onDraw positions everything from these fields and never
     * reads the view's laid-out size.
     */
    public final float width;
    public final float height;
    /**
     * Base small length, width / 35; with width 280 it is 8, so unit2 = 16, unitHalf = 4 and
     * unit3Quarters = 6.
     */
    public final float unit;
    /**
     * centerX and leftX are half and a quarter of the width, centerY half the height, offsetY a
     * twentieth of the height; for 280 by 400 they are 140, 70, 200 and 20.
     */
    public final float centerX, leftX, centerY, offsetY;
    /**
     * Multiples and fractions of step, which is width / 8; with width 280, step = 35, stepHalf =
     * 17.5, stepQuarter = 8.75, step1Point5 = 52.5 and step4 = 140. They size stripe widths, ring
     * radii and the longer line runs.
     */
    public final float step, stepHalf, stepThird, stepQuarter, stepFifth, stepSixth,
            stepSeventh, stepThreeQuarters, stepFiveQuarters, step1Point5, step2Point5,
            step3Point5, step2, step3, step4, step5, step6;
    /**
     * Multiples and fractions of unit, used for short bends, pad radii and thin stroke widths.
     */
    public final float unit2, unit3, unit4, unit5, unitHalf, unitThird, unitQuarter,
            unit2Thirds, unit3Quarters;
    /**
     * Color strings for Color.parseColor; only index 0 is read.
     */
    public final String[] colors;

    /**
     * Opaque black fill drawn under and inside each colored pad and ring, so the translucent color
     * sits over black instead of blending with the line end beneath it.
     */
    public final Paint blackPaint;
    /**
     * One path reused by every drawing step; each step calls reset first, otherwise earlier shapes
     * would be stroked again with the new width.
     */
    public final Path path;
    /**
     * Shared paint for all colored strokes and fills; its style, width and path effect are
     * switched throughout onDraw, and the three draw methods inherit whatever onDraw last set.
     */
    public final Paint strokePaint;

    /**
     * Scratch coordinates for onDraw: the end point set for one stripe is reused as the start of
     * the next, and the same values later place the rings.
     */
    public float cursorX;
    public float cursorY;
    /**
     * Rounds bends in the stripe paths with radius unit2 (16 for width 280); onDraw sets it only
     * for the stripes and clears it before the thin lines.
     */
    public final CornerPathEffect cornerEffect;

    /**
     * With a width of zero every step and unit length is zero, so all shapes collapse onto their
     * anchor points.
     */
    public PatternIconView(Context context, float width, float height, int colorId, String colorsTag) {
        super(context);
        // A colorId of -1 with a non-null colorsTag builds one custom color, "#33" plus the tag,
        // which Color.parseColor reads as #AARRGGBB when the tag is six hex digits, giving alpha
        // 0x33 (about 20 percent opacity). A tag that does not form a valid color string makes
        // parseColor throw IllegalArgumentException when the paint is set up below.
        if (colorId == -1 && colorsTag != null) {
            colors = new String[]{"#33" + colorsTag};
        } else {
            // Every other case uses the built-in list: an index from 0 to 19 picks that entry, and
            // any other index, including -1 with a null tag, falls back to entry 0.
            List<String[]> possibleList = getPossibleColorList();
            colors = (possibleList == null || colorId < 0 || colorId >= possibleList.size())
                    ? possibleList.get(0)
                    : possibleList.get(colorId);
        }

        this.width = width;
        this.height = height;
        // With width 280: unit 8, step 35, centerX 140, leftX 70.
        this.unit = width / 35f;
        this.centerX = width / 2f;
        this.leftX = width / 4f;
        this.centerY = height / 2f;
        this.offsetY = height / 20f;
        this.step = width / 8f;
        this.stepHalf = step / 2f;
        this.stepThird = step / 3f;
        this.stepQuarter = step / 4f;
        this.stepFifth = step / 5f;
        this.stepSixth = step / 6f;
        this.stepSeventh = step / 7f;
        this.stepThreeQuarters = 3f * step / 4f;
        this.stepFiveQuarters = 5f * step / 4f;
        this.step1Point5 = 3 * step / 2f;
        this.step2Point5 = 5 * step / 2f;
        this.step3Point5 = 7 * step / 2f;
        this.step2 = 2 * step;
        this.step3 = 3 * step;
        this.step4 = 4 * step;
        this.step5 = 5 * step;
        this.step6 = 6 * step;
        this.unit2 = 2 * unit;
        this.unit3 = 3 * unit;
        this.unit4 = 4 * unit;
        this.unit5 = 5 * unit;
        this.unitHalf = unit / 2f;
        this.unitThird = unit / 3f;
        this.unitQuarter = unit / 4f;
        this.unit2Thirds = 2f * unit / 3f;
        this.unit3Quarters = 3f * unit / 4f;

        // Anti-aliasing smooths circle edges; the paint's default fill style is what makes
        // drawCircle paint solid black discs.
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.BLACK);

        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw sets a new width before its first stroke, so this value does not reach the
        // canvas.
        strokePaint.setStrokeWidth(2.2f);
        // Parsing here means an invalid color string fails at construction rather than at the
        // first draw.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        // Round joins and caps soften the corners and ends of the thin lines, where no corner
        // effect is active.
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        cornerEffect = new CornerPathEffect(unit2);
    }

    /**
     * Nothing changes between frames, so repeated draws give the same picture.
     */
    @Override
    public final void update() {
        // do nothing
    }

    /**
     * Paints back to front: background, stripes, lines around the lower rings, the three icon
     * groups, then the rings, whose black centers hide the stripe and line ends that start inside
     * them.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas black, wiping the previous frame before anything else is drawn.
        canvas.drawColor(Color.BLACK);
        // Sets the color at the start of each draw, so strokes use colors[0] even if the public
        // paint was changed elsewhere.
        strokePaint.setColor(Color.parseColor(colors[0]));

        // 1. draw the main stripes between the big circles
        strokePaint.setPathEffect(cornerEffect);
        // The first stripe is the thickest, three quarters of step (26.25 for width 280); later
        // stripes narrow to half, a quarter and a third of step.
        strokePaint.setStrokeWidth(stepThreeQuarters);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stripe from the bottom-left ring at (leftX, 3h/4) to the large ring left of center; for
        // 280 by 400 it runs from (70, 300) to about (121.3, 220).
        cursorX = leftX;
        cursorY = 3f * height / 4f;
        path.reset();
        path.moveTo(cursorX, cursorY);
        cursorX = centerX - width / 15f;
        cursorY = centerY + offsetY;
        path.lineTo(cursorX, cursorY);
        canvas.drawPath(path, strokePaint);

        // The cursor still holds the large ring's center, so the next stripes fan out from it: one
        // to the ring right of center and one to the ring at two thirds of the width.
        strokePaint.setStrokeWidth(stepHalf);
        // draw broken stripe 1
        path.reset();
        path.moveTo(cursorX, cursorY);
        cursorX = centerX + width / 5f;
        cursorY = centerY + height / 8f;
        path.lineTo(cursorX, cursorY);

        cursorX = centerX - width / 15f;
        cursorY = centerY + offsetY;
        // A moveTo inside the same path starts a separate segment from the large ring again, so
        // both stripes come out of one drawPath at the same width.
        path.moveTo(cursorX, cursorY);
        cursorX = 2f * width / 3f;
        cursorY = height / 15f + height / 3f;
        path.lineTo(cursorX, cursorY);
        canvas.drawPath(path, strokePaint);

        // draw second broken stripe
        path.reset();
        strokePaint.setStrokeWidth(stepQuarter);
        // Starts where the previous stripe ended, so the chain runs from the two-thirds ring to
        // the 75 percent ring and then the 82 percent ring, each link a separate path with its own
        // width.
        path.moveTo(cursorX, cursorY);
        cursorX = 75f * width / 100f;
        cursorY = height / 3f - offsetY;
        path.lineTo(cursorX, cursorY);
        canvas.drawPath(path, strokePaint);

        // draw third broken stripe
        strokePaint.setStrokeWidth(stepThird);
        path.reset();
        path.moveTo(cursorX, cursorY);
        cursorX = 82f * width / 100f;
        cursorY = height / 6f;
        path.lineTo(cursorX, cursorY);
        canvas.drawPath(path, strokePaint);

        // The last chain goes from the large ring through the small ring above-left of center to
        // the top-left ring; because both segments share one path, the corner effect rounds the
        // bend at the small ring.
        strokePaint.setStrokeWidth(stepQuarter);
        path.reset();
        cursorX = centerX - width / 15f;
        cursorY = centerY + offsetY;
        path.moveTo(cursorX, cursorY);
        cursorX = centerX - width / 7f;
        cursorY = centerY - height / 10f;
        path.lineTo(cursorX, cursorY);

        // centerX - leftX equals width / 4, so the top-left ring sits at width / 4 - unit, 62 for
        // width 280.
        cursorX = centerX - leftX - unit;
        cursorY = height / 3f - unit;
        path.lineTo(cursorX, cursorY);
        canvas.drawPath(path, strokePaint);

        // 2. draw the small lines around the bottom left circle
        strokePaint.setPathEffect(null);
        // With the corner effect cleared, the thin lines keep sharp bends. The lines below follow
        // one pattern: stroke the line, then at its end draw a black disc, the colored disc, and
        // sometimes a smaller black disc that turns the pad into a ring.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitHalf);

        // Anchor at the bottom-left ring's center, (70, 300) for 280 by 400.
        float xLeft = leftX;
        float yLeft = height * 3f / 4f;

        // left under left
        float gauge = yLeft;
        // gauge tracks the y of this line's end; it ends at yLeft + step2Point5, 387.5 for 280 by
        // 400, where the pad is drawn.
        path.reset();
        path.moveTo(xLeft - stepQuarter, gauge + step);
        path.lineTo(xLeft - step, gauge + step1Point5);
        gauge += step2Point5;
        path.lineTo(xLeft - step, gauge);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitHalf);
        canvas.drawPath(path, strokePaint);
        // FILL lets the same paint draw the colored disc; the smaller black disc on top leaves a
        // colored ring unit / 4 wide, 2 for width 280.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xLeft - step, gauge, unit, blackPaint);
        canvas.drawCircle(xLeft - step, gauge, unit, strokePaint);
        canvas.drawCircle(xLeft - step, gauge, unit3Quarters, blackPaint);

        // left under right
        gauge = yLeft;
        path.reset();
        path.moveTo(xLeft + stepQuarter, gauge + step);
        path.lineTo(xLeft + step, gauge + step1Point5);
        // This line ends shorter, at yLeft + step2 (370 for 280 by 400), so the two pads below the
        // ring sit at different heights.
        gauge += step2;
        path.lineTo(xLeft + step, gauge);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitHalf);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xLeft + step, gauge, unit, blackPaint);
        canvas.drawCircle(xLeft + step, gauge, unit, strokePaint);
        canvas.drawCircle(xLeft + step, gauge, unit3Quarters, blackPaint);

        // left under center
        path.reset();
        // Two lines leave the ring just below its center and shift right by half a step; their
        // pads at yLeft + step2 and yLeft + step3 (370 and 405) keep them apart. Only the second
        // pad gets an inner black disc.
        path.moveTo(xLeft + stepQuarter, yLeft + step);
        path.lineTo(xLeft + stepQuarter, yLeft + stepFiveQuarters);
        path.lineTo(xLeft + stepHalf, yLeft + step1Point5);
        path.lineTo(xLeft + stepHalf, yLeft + step2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xLeft + stepHalf, yLeft + step2, unitHalf, blackPaint);
        canvas.drawCircle(xLeft + stepHalf, yLeft + step2, unitHalf, strokePaint);

        path.reset();
        path.moveTo(xLeft, yLeft + step);
        path.lineTo(xLeft, yLeft + step2);
        path.lineTo(xLeft + stepHalf, yLeft + step2Point5);
        path.lineTo(xLeft + stepHalf, yLeft + step3);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xLeft + stepHalf, yLeft + step3, unitHalf, blackPaint);
        canvas.drawCircle(xLeft + stepHalf, yLeft + step3, unitHalf, strokePaint);
        canvas.drawCircle(xLeft + stepHalf, yLeft + step3, unitThird, blackPaint);

        // left under left, bent outwards
        path.reset();
        // Short line that ends after a one-unit diagonal down and left, finishing in a solid dot.
        path.moveTo(xLeft - stepThird, yLeft + step);
        path.lineTo(xLeft - stepThird, yLeft + step1Point5);
        path.lineTo(xLeft - stepThird - unit, yLeft + step1Point5 + unit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xLeft - stepThird - unit, yLeft + step1Point5 + unit, unitHalf, blackPaint);
        canvas.drawCircle(xLeft - stepThird - unit, yLeft + step1Point5 + unit, unitHalf, strokePaint);

        // lines above the bottom left circle
        path.reset();
        // Three lines rise from above the bottom-left ring and bend left; their y values subtract
        // from yLeft because canvas y grows downward.
        path.moveTo(xLeft - stepThreeQuarters, yLeft - step);
        path.lineTo(xLeft - stepThreeQuarters, yLeft - step1Point5);
        path.lineTo(xLeft - stepThreeQuarters - unit2, yLeft - step1Point5 - unit2);
        path.lineTo(xLeft - step1Point5, yLeft - step1Point5 - unit2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xLeft - step1Point5, yLeft - step1Point5 - unit2, unit3Quarters, blackPaint);
        canvas.drawCircle(xLeft - step1Point5, yLeft - step1Point5 - unit2, unit3Quarters, strokePaint);
        canvas.drawCircle(xLeft - step1Point5, yLeft - step1Point5 - unit2, unitHalf, blackPaint);

        path.reset();
        path.moveTo(xLeft - stepHalf, yLeft - step);
        path.lineTo(xLeft - stepHalf, yLeft - step2);
        path.lineTo(xLeft - stepHalf - unit2, yLeft - step2 - unit2);
        path.lineTo(xLeft - stepHalf - unit2, yLeft - step3Point5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xLeft - stepHalf - unit2, yLeft - step3Point5, unitHalf, blackPaint);
        canvas.drawCircle(xLeft - stepHalf - unit2, yLeft - step3Point5, unitHalf, strokePaint);

        path.reset();
        // The longest of the three climbs to yLeft - step4 - unit3 (136 for 280 by 400), with a
        // one-unit jog right and a final diagonal left.
        path.moveTo(xLeft - stepSeventh, yLeft - step);
        path.lineTo(xLeft - stepSeventh, yLeft - step2 - unit);
        path.lineTo(xLeft - stepSeventh + unit, yLeft - step2 - unit2);
        path.lineTo(xLeft - stepSeventh + unit, yLeft - step4);
        path.lineTo(xLeft - stepSeventh - unit2, yLeft - step4 - unit3);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitHalf);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(xLeft - stepSeventh - unit2, yLeft - step4 - unit3, unit, blackPaint);
        canvas.drawCircle(xLeft - stepSeventh - unit2, yLeft - step4 - unit3, unit, strokePaint);
        canvas.drawCircle(xLeft - stepSeventh - unit2, yLeft - step4 - unit3, unit3Quarters, blackPaint);

        // lines below the center circle
        float x = centerX;
        // x is centerX, which is width / 15 right of the large ring's center, and y is that ring's
        // height, 220 for 280 by 400.
        float y = centerY + offsetY;
        path.reset();
        path.moveTo(x - stepFifth, y + step - unit);
        path.lineTo(x - stepHalf, y + step1Point5 - unit);
        path.lineTo(x - stepHalf, y + step2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - stepHalf, y + step2, unitHalf, blackPaint);
        canvas.drawCircle(x - stepHalf, y + step2, unitHalf, strokePaint);

        path.reset();
        path.moveTo(x - stepFifth, y + step - unit);
        path.lineTo(x + stepSeventh, y + stepFiveQuarters);
        // Going down to y + step4 and back up to y + step2 retraces the segment, leaving a spur
        // whose tip gets the solid dot at y + step4 while the path continues from y + step2.
        path.lineTo(x + stepSeventh, y + step4);
        path.lineTo(x + stepSeventh, y + step2);
        path.lineTo(x + stepSeventh + unit2, y + step2 + unit2);
        path.lineTo(x + stepSeventh + unit2, y + step3Point5);
        path.lineTo(x + stepSeventh + unit4, y + step4);
        path.lineTo(x + stepSeventh + unit4, y + step6);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + stepSeventh, y + step4, unitHalf, blackPaint);
        canvas.drawCircle(x + stepSeventh, y + step4, unitHalf, strokePaint);
        canvas.drawCircle(x + stepSeventh + unit4, y + step6, unit, blackPaint);
        canvas.drawCircle(x + stepSeventh + unit4, y + step6, unit, strokePaint);
        canvas.drawCircle(x + stepSeventh + unit4, y + step6, unit3Quarters, blackPaint);

        // lines below the right center circle
        x = centerX + width / 5f;
        // Anchor at the ring right of center, (centerX + width / 5, centerY + height / 8), which
        // is (196, 250) for 280 by 400.
        y = centerY + height / 8f;
        path.reset();
        path.moveTo(x - stepFifth, y + step - unit3);
        path.lineTo(x - stepFifth, y + step);
        path.lineTo(x, y + step1Point5 - unit);
        path.lineTo(x, y + step2 - unit);
        path.lineTo(x - stepFifth, y + step2);
        path.lineTo(x - stepFifth, y + step3);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x - stepFifth, y + step3, unitThird, blackPaint);
        canvas.drawCircle(x - stepFifth, y + step3, unitThird, strokePaint);

        path.reset();
        path.moveTo(x - stepFifth, y + step - unit4);
        // bendY is shared with the third line below, so both bend at the same height, y +
        // stepFiveQuarters - unit (285.75 for 280 by 400).
        float bendY = y + stepFiveQuarters - unit;
        path.lineTo(x + stepQuarter, bendY);
        // Same spur and return as below the large ring: down to y + step4, back to y + step2, then
        // on to the ring pad at y + step5.
        path.lineTo(x + stepQuarter, y + step4);
        path.lineTo(x + stepQuarter, y + step2);
        path.lineTo(x + stepQuarter + unit2, y + step2 + unit2);
        path.lineTo(x + stepQuarter + unit2, y + step3Point5);
        path.lineTo(x + stepQuarter + unit4, y + step4);
        path.lineTo(x + stepQuarter + unit4, y + step5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + stepQuarter, y + step4, unitHalf, blackPaint);
        canvas.drawCircle(x + stepQuarter, y + step4, unitHalf, strokePaint);
        canvas.drawCircle(x + stepQuarter + unit4, y + step5, unit, blackPaint);
        canvas.drawCircle(x + stepQuarter + unit4, y + step5, unit, strokePaint);
        canvas.drawCircle(x + stepQuarter + unit4, y + step5, unit3Quarters, blackPaint);

        path.reset();
        // Starts at the same height as the previous line, reaches bendY one step to the right,
        // then drops to a ring pad at y + step1Point5 (302.5 for 280 by 400).
        path.moveTo(x + stepSeventh, y + step - unit4);
        path.lineTo(x + step, bendY);
        path.lineTo(x + step, y + step1Point5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitHalf);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + step, y + step1Point5, unit3Quarters, blackPaint);
        canvas.drawCircle(x + step, y + step1Point5, unit3Quarters, strokePaint);
        canvas.drawCircle(x + step, y + step1Point5, unitHalf, blackPaint);

        // Draw component 1
        drawFirstIcon(canvas);
        // Draw component 2
        drawSecondIcon(canvas);
        // Draw component 3
        drawThirdIcon(canvas);

        // draw the coloured rings on top of the stripes
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setPathEffect(null);
        strokePaint.setStyle(Paint.Style.FILL);
        blackPaint.setStyle(Paint.Style.FILL);
        // Each ring is centered on a point the stripes use, so its opaque black center covers the
        // stripe ends. This large ring has radius step, 35 for width 280.
        cursorX = centerX - width / 15f;
        cursorY = centerY + offsetY;
        canvas.drawCircle(cursorX, cursorY, step, blackPaint);
        canvas.drawCircle(cursorX, cursorY, step, strokePaint);
        // The inner black disc at 80 percent of the radius leaves a colored band one fifth of the
        // radius wide, 7 for radius 35.
        canvas.drawCircle(cursorX, cursorY, step * 80f / 100f, blackPaint);

        cursorX = centerX + width / 5f;
        cursorY = centerY + height / 8f;
        canvas.drawCircle(cursorX, cursorY, step2 / 3f, blackPaint);
        canvas.drawCircle(cursorX, cursorY, step2 / 3f, strokePaint);
        canvas.drawCircle(cursorX, cursorY, step2 / 3f * 80f / 100f, blackPaint);

        cursorX = centerX - width / 7f;
        cursorY = centerY - height / 10f;
        canvas.drawCircle(cursorX, cursorY, stepHalf, blackPaint);
        canvas.drawCircle(cursorX, cursorY, stepHalf, strokePaint);
        canvas.drawCircle(cursorX, cursorY, stepHalf * 80f / 100f, blackPaint);

        cursorX = centerX - leftX - unit;
        cursorY = height / 3f - unit;
        // Radius 47 percent of step, 16.45 for width 280, with its band from the same 80 percent
        // rule.
        canvas.drawCircle(cursorX, cursorY, step * 47f / 100f, blackPaint);
        canvas.drawCircle(cursorX, cursorY, step * 47f / 100f, strokePaint);
        canvas.drawCircle(cursorX, cursorY, step * 47f / 100f * 80f / 100f, blackPaint);

        cursorX = leftX;
        cursorY = height * 3f / 4f;
        // The bottom-left ring is the largest, radius stepFiveQuarters (43.75 for width 280, inner
        // disc 35).
        canvas.drawCircle(cursorX, cursorY, stepFiveQuarters, blackPaint);
        canvas.drawCircle(cursorX, cursorY, stepFiveQuarters, strokePaint);
        canvas.drawCircle(cursorX, cursorY, stepFiveQuarters * 80f / 100f, blackPaint);

        cursorX = 2f * width / 3f;
        cursorY = height / 15f + height / 3f;
        canvas.drawCircle(cursorX, cursorY, stepThreeQuarters, blackPaint);
        canvas.drawCircle(cursorX, cursorY, stepThreeQuarters, strokePaint);
        canvas.drawCircle(cursorX, cursorY, stepThreeQuarters * 80f / 100f, blackPaint);

        cursorX = 75f * width / 100f;
        cursorY = height / 3f - offsetY;
        canvas.drawCircle(cursorX, cursorY, step * 45f / 100f, blackPaint);
        canvas.drawCircle(cursorX, cursorY, step * 45f / 100f, strokePaint);
        canvas.drawCircle(cursorX, cursorY, step * 45f / 100f * 80f / 100f, blackPaint);

        cursorX = 82f * width / 100f;
        cursorY = height / 6f;
        canvas.drawCircle(cursorX, cursorY, step2 / 3f, blackPaint);
        canvas.drawCircle(cursorX, cursorY, step2 / 3f, strokePaint);
        canvas.drawCircle(cursorX, cursorY, step2 / 3f * 80f / 100f, blackPaint);
    }

    /**
     * Draws the lines around the small ring above-left of center and the top-left ring. It sets no
     * color or path effect, so it relies on onDraw having set colors[0] and cleared the corner
     * effect; called elsewhere, it inherits whatever the paint last held.
     */
    public final void drawFirstIcon(Canvas canvas) {
        // lines around the small center circle and the top left circle
        float startX = centerX - width / 7f;
        // Anchor at the small ring's center, (centerX - width / 7, centerY - height / 10), which
        // is (100, 160) for 280 by 400.
        float startY = centerY - height / 10f;

        path.reset();
        path.moveTo(startX - stepFifth, startY + stepSeventh);
        path.lineTo(startX - step1Point5, startY + stepSeventh);
        path.lineTo(startX - step1Point5 - unit2, startY + stepSeventh - unit2);
        path.lineTo(startX - step1Point5 - unit2, startY - step4);
        path.lineTo(startX - step1Point5 - unit4, startY - step4 - unit2);
        // ends at a fixed height near the top edge
        path.lineTo(startX - step1Point5 - unit4, stepHalf);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX - step1Point5 - unit4, stepHalf, unitHalf, blackPaint);
        canvas.drawCircle(startX - step1Point5 - unit4, stepHalf, unitHalf, strokePaint);
        canvas.drawCircle(startX - step1Point5 - unit4, stepHalf, unitThird, blackPaint);

        path.reset();
        path.moveTo(step / 10f + startX, startY - stepHalf);
        path.lineTo(startX - stepQuarter, startY - step);
        path.lineTo(startX - stepQuarter, startY - step4);
        // The pad below sits at startY - step4 - unit4 on the x given to the helper, built from
        // the same three values passed in.
        PathHelper.lineToOffset(startY, step4, unit4, path, startX - stepQuarter + unit4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX - stepQuarter + unit4, startY - step4 - unit4, unitHalf, blackPaint);
        canvas.drawCircle(startX - stepQuarter + unit4, startY - step4 - unit4, unitHalf, strokePaint);
        canvas.drawCircle(startX - stepQuarter + unit4, startY - step4 - unit4, unitThird, blackPaint);

        path.reset();
        path.moveTo(startX + stepQuarter, startY - stepThird);
        path.lineTo(startX + stepQuarter, startY - step3);
        PathHelper.lineToOffset(startY, step3, unit3, path, startX + stepQuarter + unit3);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + stepQuarter + unit3, startY - step3 - unit3, unitHalf, blackPaint);
        canvas.drawCircle(startX + stepQuarter + unit3, startY - step3 - unit3, unitHalf, strokePaint);
        canvas.drawCircle(startX + stepQuarter + unit3, startY - step3 - unit3, unitThird, blackPaint);

        path.reset();
        path.moveTo(startX + stepHalf, startY);
        path.lineTo(startX + step, startY - stepThird);
        path.lineTo(startX + step, startY - step);
        // Here the helper gets step and unit2, and the line then continues at x = startX + step -
        // unit2 to the ring pad at startY - step2.
        PathHelper.lineToOffset(startY, step, unit2, path, startX + step - unit2);
        path.lineTo(startX + step - unit2, startY - step2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + step - unit2, startY - step2, unit3Quarters, blackPaint);
        canvas.drawCircle(startX + step - unit2, startY - step2, unit3Quarters, strokePaint);
        canvas.drawCircle(startX + step - unit2, startY - step2, unitHalf, blackPaint);

        // lines around the circle left of the top
        float secondX = centerX - leftX - unit;
        // Second anchor at the top-left ring's center, (centerX - leftX - unit, height / 3 -
        // unit), about (62, 125.3) for 280 by 400.
        float secondY = height / 3f - unit;
        path.reset();
        path.moveTo(secondX + stepQuarter, secondY - stepThird);
        path.lineTo(secondX + stepQuarter, secondY - step3);
        PathHelper.lineToOffset(secondY, step3, unit3, path, secondX + stepQuarter - unit3);
        // ends at a fixed height near the top edge
        path.lineTo(secondX + stepQuarter - unit3, unit3);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(secondX + stepQuarter - unit3, unit3, unit3Quarters, blackPaint);
        canvas.drawCircle(secondX + stepQuarter - unit3, unit3, unit3Quarters, strokePaint);
        canvas.drawCircle(secondX + stepQuarter - unit3, unit3, unitHalf, blackPaint);

        path.reset();
        path.moveTo(secondX - stepSixth, secondY - stepThird);
        path.lineTo(secondX - stepSixth, secondY - step3);
        PathHelper.lineToOffset(secondY, step3, unit3, path, secondX - stepSixth - unit3);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The thinnest stroke in this method, a fifth of unit (1.6 for width 280).
        strokePaint.setStrokeWidth(unit / 5f);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(secondX - stepSixth - unit3, secondY - step3 - unit3, unit3Quarters, blackPaint);
        canvas.drawCircle(secondX - stepSixth - unit3, secondY - step3 - unit3, unit3Quarters, strokePaint);
        canvas.drawCircle(secondX - stepSixth - unit3, secondY - step3 - unit3, unitHalf, blackPaint);
    }

    /**
     * Draws the lines around the ring at two thirds of the width; like drawFirstIcon it relies on
     * the color and cleared path effect left by onDraw.
     */
    public final void drawSecondIcon(Canvas canvas) {
        float startX, startY;
        startX = 2f * width / 3f;
        // For 280 by 400 the anchor is about (186.7, 160).
        startY = height / 15f + height / 3f;

        path.reset();
        path.moveTo(startX + stepSeventh, startY + stepThreeQuarters);
        path.lineTo(startX - stepQuarter, startY + step1Point5 - unit);
        path.lineTo(startX - stepQuarter, startY + step2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitHalf);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX - stepQuarter, startY + step2, unit3Quarters, blackPaint);
        canvas.drawCircle(startX - stepQuarter, startY + step2, unit3Quarters, strokePaint);
        canvas.drawCircle(startX - stepQuarter, startY + step2, unitHalf, blackPaint);

        path.reset();
        path.moveTo(startX + stepQuarter, startY);
        path.lineTo(startX + step, startY + stepHalf);
        path.lineTo(startX + step, startY + step);
        path.lineTo(startX + step + unit4, startY + step + unit4);
        path.lineTo(startX + step + unit4, startY + step4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + step + unit4, startY + step4, unit, blackPaint);
        canvas.drawCircle(startX + step + unit4, startY + step4, unit, strokePaint);
        canvas.drawCircle(startX + step + unit4, startY + step4, unit3Quarters, blackPaint);

        path.reset();
        path.moveTo(startX + stepQuarter, startY + stepThreeQuarters);
        path.lineTo(startX + stepHalf, startY + stepFiveQuarters - unit);
        path.lineTo(startX + stepHalf, startY + step1Point5 + unit3);
        path.lineTo(startX + stepHalf - unit2, startY + step1Point5 + unit5);
        // second branch starting from the same line
        path.moveTo(startX + stepHalf, startY + step1Point5);
        path.lineTo(startX + stepHalf + unit2, startY + step1Point5 + unit2);
        path.lineTo(startX + stepHalf + unit2, startY + step3 - unit2);
        path.lineTo(startX + stepHalf + unit4, startY + step3);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A sixth of unit, about 1.33 for width 280; both pads of this two-branch path are drawn
        // after the single stroke.
        strokePaint.setStrokeWidth(unit / 6f);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + stepHalf - unit2, startY + step1Point5 + unit5, unit2Thirds, blackPaint);
        canvas.drawCircle(startX + stepHalf - unit2, startY + step1Point5 + unit5, unit2Thirds, strokePaint);
        canvas.drawCircle(startX + stepHalf - unit2, startY + step1Point5 + unit5, unitHalf, blackPaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + stepHalf + unit4, startY + step3, unit2Thirds, blackPaint);
        canvas.drawCircle(startX + stepHalf + unit4, startY + step3, unit2Thirds, strokePaint);

        path.reset();
        path.moveTo(startX - stepQuarter, startY);
        path.lineTo(startX - step, startY - stepHalf);
        path.lineTo(startX - step, startY - step2Point5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitHalf);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX - step, startY - step2Point5, unit2Thirds, blackPaint);
        canvas.drawCircle(startX - step, startY - step2Point5, unit2Thirds, strokePaint);
        canvas.drawCircle(startX - step, startY - step2Point5, unitThird, blackPaint);

        // Lines rising from the left side of this ring; their y values lie above startY.
        path.reset();
        path.moveTo(startX - stepHalf, startY - stepHalf);
        path.lineTo(startX - stepHalf, startY - step3);
        PathHelper.lineToOffset(startY, step3, unit3, path, startX - stepHalf - unit3);
        path.lineTo(startX - stepHalf - unit3, startY - step5 - unit2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX - stepHalf - unit3, startY - step5 - unit2, unit2Thirds, blackPaint);
        canvas.drawCircle(startX - stepHalf - unit3, startY - step5 - unit2, unit2Thirds, strokePaint);

        path.reset();
        path.moveTo(startX - unit, startY - stepHalf);
        path.lineTo(startX - unit, startY - step2);
        path.lineTo(unit + startX, startY - step2 - unit2);
        path.lineTo(unit + startX, startY - step3);
        // The x given here, startX - unit2, is three units left of the previous point at startX +
        // unit, and the pad below uses that x at startY - step4 - unit.
        PathHelper.lineToOffset(startY, step3, unit2, path, startX - unit2);
        path.lineTo(startX - unit2, startY - step4 - unit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX - unit2, startY - step4 - unit, unit2Thirds, blackPaint);
        canvas.drawCircle(startX - unit2, startY - step4 - unit, unit2Thirds, strokePaint);
        canvas.drawCircle(startX - unit2, startY - step4 - unit, unitThird, blackPaint);

        path.reset();
        path.moveTo(startX + step, startY - step2 + unit);
        path.lineTo(startX + step1Point5, startY - step2 + unit3);
        path.lineTo(startX + step1Point5, startY);
        path.lineTo(startX + step1Point5 + unit3, startY + unit3);
        // short branch towards the small circle
        path.moveTo(startX + step1Point5, startY - step);
        path.lineTo(startX + step1Point5 + unit2, startY - step + unit2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + step1Point5 + unit3, startY + unit3, unit2Thirds, blackPaint);
        canvas.drawCircle(startX + step1Point5 + unit3, startY + unit3, unit2Thirds, strokePaint);
        canvas.drawCircle(startX + step1Point5 + unit3, startY + unit3, unitThird, blackPaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + step1Point5 + unit2, startY - step + unit2, unitHalf, blackPaint);
        canvas.drawCircle(startX + step1Point5 + unit2, startY - step + unit2, unitHalf, strokePaint);
    }

    /**
     * Draws the lines around the ring at 82 percent of the width, two of them reaching toward the
     * right edge; it also relies on the paint state left by onDraw.
     */
    public final void drawThirdIcon(Canvas canvas) {
        float startX, startY;
        // For 280 by 400 the anchor is about (229.6, 66.7).
        startX = width * 82f / 100f;
        startY = height / 6f;

        path.reset();
        path.moveTo(startX - stepHalf, startY - stepHalf);
        path.lineTo(startX - step, startY - step);
        // ends at a fixed height near the top edge
        path.lineTo(startX - step, step);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX - step, step, unit3Quarters, blackPaint);
        canvas.drawCircle(startX - step, step, unit3Quarters, strokePaint);
        canvas.drawCircle(startX - step, step, unitHalf, blackPaint);

        path.reset();
        path.moveTo(startX - stepQuarter, startY - stepHalf);
        path.lineTo(startX - stepQuarter, startY - stepThreeQuarters);
        path.lineTo(startX + stepSeventh, startY - stepFiveQuarters);
        path.lineTo(startX + stepSeventh, startY - step2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + stepSeventh, startY - step2, unitHalf, blackPaint);
        canvas.drawCircle(startX + stepSeventh, startY - step2, unitHalf, strokePaint);

        path.reset();
        path.moveTo(startX + stepSeventh, startY - stepHalf);
        path.lineTo(startX + stepSeventh, startY - stepThreeQuarters);
        path.lineTo(startX + stepHalf, startY - stepFiveQuarters);
        path.lineTo(startX + step, startY - stepFiveQuarters);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitHalf);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + step, startY - stepFiveQuarters, unit3Quarters, blackPaint);
        canvas.drawCircle(startX + step, startY - stepFiveQuarters, unit3Quarters, strokePaint);
        canvas.drawCircle(startX + step, startY - stepFiveQuarters, unitHalf, blackPaint);

        path.reset();
        path.moveTo(startX + stepHalf, startY - stepHalf);
        path.lineTo(startX + step, startY - stepHalf);
        // Measured from the right edge: width - stepQuarter is 271.25 for width 280, so the pad of
        // radius unitHalf (4) reaches 275.25, inside the width.
        path.lineTo(width - stepQuarter, startY - stepThreeQuarters);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width - stepQuarter, startY - stepThreeQuarters, unitHalf, blackPaint);
        canvas.drawCircle(width - stepQuarter, startY - stepThreeQuarters, unitHalf, strokePaint);

        path.reset();
        path.moveTo(startX + stepHalf, startY - unitHalf);
        path.lineTo(startX + step, startY - unitHalf);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The thinnest line here, a sixth of unit, runs straight right from the ring to a solid
        // dot.
        strokePaint.setStrokeWidth(unit / 6f);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + step, startY - unitHalf, unitThird, blackPaint);
        canvas.drawCircle(startX + step, startY - unitHalf, unitThird, strokePaint);

        path.reset();
        path.moveTo(startX + stepHalf, startY + stepQuarter);
        path.lineTo(startX + step, startY + stepQuarter);
        // Mirrors the earlier right-edge line, bending down to startY + stepThreeQuarters instead
        // of up.
        path.lineTo(width - stepQuarter, startY + stepThreeQuarters);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitQuarter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width - stepQuarter, startY + stepThreeQuarters, unitHalf, blackPaint);
        canvas.drawCircle(width - stepQuarter, startY + stepThreeQuarters, unitHalf, strokePaint);

        path.reset();
        path.moveTo(startX + stepSeventh, startY + stepHalf);
        path.lineTo(startX + stepSeventh, startY + stepThreeQuarters);
        path.lineTo(startX + stepHalf, startY + stepFiveQuarters);
        path.lineTo(startX + step, startY + stepFiveQuarters);
        path.lineTo(startX + step + unit, startY + step2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitThird);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + step + unit, startY + step2, unitHalf, blackPaint);
        canvas.drawCircle(startX + step + unit, startY + step2, unitHalf, strokePaint);
        canvas.drawCircle(startX + step + unit, startY + step2, unitThird, blackPaint);
    }

    /**
     * Twenty one-element arrays, each an #AARRGGBB string with alpha 0x26, about 15 percent
     * opacity, so the shapes stay faint over black. A new list is built on each call, and the
     * constructor takes one entry by index.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();

        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});

        return colors;
    }
}
