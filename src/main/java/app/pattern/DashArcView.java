/*
 * Draws a pattern of chained half-circles on black. The constructor picks a colour pair, sets up
 * the stroke paints and fills two paths with arcs whose radii are fractions of the view width.
 * onDraw strokes those paths twice: first with a thin border paint, then with the front and back
 * paints. setPhase_23 rebuilds the dash effect shared by the stroke paints, scaled by waveHeight.
 * The constructor configures two ObjectAnimators on the matching "phase_23" property. Paths and
 * paints are built once, so any change to the geometry belongs in the constructor.
 */
package app.pattern;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.LinkedList;
import java.util.List;

public final class DashArcView extends BaseDoodleView {


    /**
     * Two ARGB strings for Color.parseColor: entry 0 colours the border and front paints, entry 1
     * the back and accent paints.
     */
    public String[] colorPairs;

    /**
     * Shared vertical centre of every arc. It is two thirds of height using integer division
     * (height 900 gives 600), and it also scales the dash gap and phase in setPhase_23.
     */
    public float waveHeight;

    /**
     * Scratch rectangle reused for every addArc call, since each arc's bounds are read when it is
     * added.
     */
    public RectF arcBounds;

    public Paint borderPaint;

    public Paint frontPaint;

    public Paint backPaint;

    public Paint accentPaint;

    /**
     * Holds the upper half-arcs from every loop plus both arcs of the last loop, so it is stroked
     * in the front colour.
     */
    public Path frontPath;

    /**
     * Holds the lower half-arcs centred on width/2 from the first four loops.
     */
    public Path backPath;

    public DashArcView(Context context, int width, int height, int color, String customColor) {
        super(context);

        // Index -1 with a custom colour derives both entries from customColor using two different
        // prefixes. Any other index outside 0..size-1, including -1 with a null customColor, falls
        // back to entry 0; for example, index 25 with 20 entries gives entry 0.
        if (color == -1 && customColor != null) {
            colorPairs = new String[]{androidx.fragment.app.m0_2.withAlpha("#33", customColor), androidx.fragment.app.m0_2.withAlpha("#40", customColor)};
        } else {
            List<String[]> list = getPossibleColorList();
            if ((list != null) && (color >= 0) && (color < list.size())) {
                colorPairs = list.get(color);
            } else
                colorPairs = list.get(0);
        }

        // One tenth of the width by integer division (width 1000 gives 100); it is the step of the
        // first arc loop.
        int dpi = width / 10;
        waveHeight = height * 2 / 3;

        arcBounds = new RectF();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        frontPath = new Path();
        backPath = new Path();
        new Path();
        new Path();
        // A fixed 4 px outline, drawn under both paths before the coloured strokes.
        borderPaint.setStrokeWidth(4.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor(colorPairs[0]));

        // Integer division: widths under 80 give 0, which Paint draws as a hairline.
        frontPaint.setStrokeWidth(width / 80);
        frontPaint.setColor(Color.parseColor(colorPairs[0]));
        frontPaint.setStyle(Paint.Style.STROKE);
        frontPaint.setDither(true);
        frontPaint.setStrokeJoin(Paint.Join.ROUND);
        frontPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setStrokeWidth(width / 80);
        backPaint.setColor(Color.parseColor(colorPairs[1]));
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setDither(true);
        backPaint.setStrokeJoin(Paint.Join.ROUND);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeWidth(width / 160);
        accentPaint.setColor(Color.parseColor(colorPairs[1]));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setDither(true);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);

        // Each loop adds upper half-arcs beside the centre and, on its first pass, a lower half-arc around the centre.
        for (int i = dpi, i_from_start = 0; i_from_start <= 1; i += dpi * 2, i_from_start++) {
            // Trace with width 1000 (dpi 100). Pass 0 adds an upper arc centred at 600 with radius
            // 100 (500..700), then a lower arc centred at 500 with radius 200 (300..700). Pass 1
            // adds an upper arc centred at 700 with radius 400 (300..1100). Adjacent arcs
            // therefore share end points at 700 and then at 300.
            int x = i_from_start == 0 ? width / 2 + dpi : width / 2 + (dpi * 2);
            arcBounds.set(
                    x - i,
                    waveHeight - i,
                    x + i,
                    waveHeight + i
            );
            // Start 180 with sweep 180 runs clockwise through 270, which is the top of the circle
            // in screen coordinates.
            frontPath.addArc(arcBounds, 180, 180);
            if (i_from_start == 0) {
                // This step plus the loop step gives radii dpi, 2*dpi and 4*dpi on successive
                // arcs.
                i += dpi;
                arcBounds.set(
                        width / 2 - i,
                        waveHeight - i,
                        width / 2 + i,
                        waveHeight + i
                );
                // Start 0 with sweep 180 passes through 90, the bottom of the circle.
                backPath.addArc(arcBounds, 0, 180);
            } else {
                i += dpi * 2;
            }
        }

        // Same chain with width/6 as the step: radii sixth, 2*sixth and 4*sixth, centred at
        // width/2+sixth, width/2 and width/2+2*sixth.
        int sixth = width / 6;
        for (int i = sixth, i_from_start = 0; i_from_start <= 1; i += sixth * 2, i_from_start++) {
            int x = i_from_start == 0 ? width / 2 + sixth : width / 2 + (sixth * 2);
            arcBounds.set(
                    x - i,
                    waveHeight - i,
                    x + i,
                    waveHeight + i
            );
            frontPath.addArc(arcBounds, 180, 180);
            if (i_from_start == 0) {
                i += sixth;
                arcBounds.set(
                        width / 2 - i,
                        waveHeight - i,
                        width / 2 + i,
                        waveHeight + i
                );
                backPath.addArc(arcBounds, 0, 180);
            } else {
                i += sixth * 2;
            }
        }

        // Same chain again, with width/4 as the step.
        int quarter = width / 4;
        for (int i = quarter, i_from_start = 0; i_from_start <= 1; i += quarter * 2, i_from_start++) {
            int x = i_from_start == 0 ? width / 2 + quarter : width / 2 + (quarter * 2);
            arcBounds.set(
                    x - i,
                    waveHeight - i,
                    x + i,
                    waveHeight + i
            );
            frontPath.addArc(arcBounds, 180, 180);
            if (i_from_start == 0) {
                i += quarter;
                arcBounds.set(
                        width / 2 - i,
                        waveHeight - i,
                        width / 2 + i,
                        waveHeight + i
                );
                backPath.addArc(arcBounds, 0, 180);
            } else {
                i += quarter * 2;
            }
        }

        // Pass 0 adds only the lower arc, with radius 2*third centred at width/2. Pass 1 adds an
        // upper arc with radius 4*third centred at width/2+2*third, whose left end meets that
        // lower arc at width/2-2*third.
        int third = width / 3;
        for (int i = third, i_from_start = 0; i_from_start <= 1; i += third * 2, i_from_start++) {
            if (i_from_start == 0) {
                i += third;
                arcBounds.set(
                        width / 2 - i,
                        waveHeight - i,
                        width / 2 + i,
                        waveHeight + i
                );
                backPath.addArc(arcBounds, 0, 180);
            } else {
                int x = width / 2 + (third * 2);
                arcBounds.set(
                        x - i,
                        waveHeight - i,
                        x + i,
                        waveHeight + i
                );
                frontPath.addArc(arcBounds, 180, 180);
                i += third * 2;
            }
        }

        // Largest chain: with width 1000 the step is 333+100 = 433, so its arcs reach well past
        // the view edges. Unlike the other loops, its lower arc goes into frontPath and is drawn
        // in the front colour.
        int thirdPlusTenth = third + dpi;
        for (int i = thirdPlusTenth, i_from_start = 0; i_from_start <= 1; i += thirdPlusTenth * 2, i_from_start++) {
            if (i_from_start == 0) {
                i += thirdPlusTenth;
                arcBounds.set(
                        width / 2 - i,
                        waveHeight - i,
                        width / 2 + i,
                        waveHeight + i
                );
                frontPath.addArc(arcBounds, 0, 180);
            } else {
                int x = width / 2 + (thirdPlusTenth * 2);
                arcBounds.set(
                        x - i,
                        waveHeight - i,
                        x + i,
                        waveHeight + i
                );
                frontPath.addArc(arcBounds, 180, 180);
                i += thirdPlusTenth * 2;
            }
        }
        // Runs phase_23 from 10 to 0 over 50 s at a constant rate, reversing direction on each
        // repeat, without end.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
        anim.setDuration(50000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        // Fraction 2.5 is the middle of the third iteration, which REVERSE plays forward, so the
        // value at that point is 5.
        anim.setCurrentFraction(2.5f);
        // Same range and timing as the first animator, plus a 500 ms start delay.
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
        anim2.setDuration(50000);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.setRepeatMode(ObjectAnimator.REVERSE);
        anim2.setRepeatCount(ObjectAnimator.INFINITE);
        anim2.setStartDelay(500);
        anim2.setCurrentFraction(2.5f);
    }


    /**
     * Makes 1 px dashes separated by gaps of waveHeight/2, offset by f*waveHeight, with negative
     * offsets clamped to 0. For example, waveHeight 600 and f 5 give gaps of 300 and a phase of
     * 3000. ComposePathEffect applies the 30 px corner rounding first and then dashes the result.
     * The three paints share one effect, so their dashes stay aligned.
     */
    private void setPhase_23(float f) {
        float[] intervals = {1.0f, this.waveHeight / 2.0f};
        float max = Math.max(f * this.waveHeight, 0.0f);
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, max);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(30.0f);
        ComposePathEffect composePathEffect = new ComposePathEffect(dashPathEffect, cornerPathEffect);
        this.frontPaint.setPathEffect(composePathEffect);
        this.backPaint.setPathEffect(composePathEffect);
        this.accentPaint.setPathEffect(composePathEffect);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Order matters: background first, then the outlines, then the coloured strokes on top of
        // them.
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(frontPath, borderPaint);
        canvas.drawPath(backPath, borderPaint);
        canvas.drawPath(frontPath, frontPaint);
        canvas.drawPath(backPath, backPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318", "#330BD318"});
        list.add(new String[]{"#26FFCD02", "#33FFCD02"});
        list.add(new String[]{"#26FF0000", "#33FF0000"});
        list.add(new String[]{"#2687CEFA", "#3387CEFA"});
        list.add(new String[]{"#2601FDD7", "#3301FDD7"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF"});
        list.add(new String[]{"#26808000", "#33808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A"});
        list.add(new String[]{"#2687794E", "#3387794E"});
        list.add(new String[]{"#26D80073", "#33D80073"});
        list.add(new String[]{"#266D8764", "#336D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2"});
        return list;
    }

    @Override
    public final void update() {
        return;
    }
}
