/*
 * Paints a fixed, mirror-symmetric line drawing on a black background. It has a hollow rectangular
 * frame with a trapezoid on top, a coloured block with a black cut-out at the centre, and many
 * angled polylines that run from near the frame out to the four canvas edges, each ending near a
 * small circle. The constructor picks one translucent colour string, either from a built-in list
 * of twenty by index or from a caller-supplied hex value, and precomputes the centre and a scale
 * unit of one hundredth of the width. onDraw reads only those final fields and draws each shape
 * twice: first a thin black stroke, then a blurred stroke in the chosen colour. It reuses one Path
 * and two Paint objects throughout, and since nothing changes after construction, a new size or
 * colour needs a new instance.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Declared final, so the getPossibleColorList call in the constructor always reaches the override
 * in this class and gets its twenty-entry list.
 */
public final class ColorIconView extends BaseDoodleView {

    /**
     * Float copies of the constructor's int sizes, so every coordinate below is computed in float
     * without integer division.
     */
    public final float width;
    public final float height;
    /**
     * Horizontal and vertical offsets are both measured in this width-based unit. With a width of
     * 400 it is 4, so a shape drawn at centerX - unit10 sits 40 pixels left of centre whatever the
     * height is.
     */
    public final float unit;
    public final float centerX;
    /**
     * Half the height, not the width, so a taller view moves the drawing's vertical centre down
     * while its size in units stays the same.
     */
    public final float centerY;
    /**
     * Always a one-element array, and onDraw reads only index 0. Its string must be in the
     * #AARRGGBB form that Color.parseColor accepts, or drawing throws when that call runs rather
     * than at construction.
     */
    public final String[] colorPair;
    /**
     * The blur radius is a fixed 3 pixels and does not scale with unit, so the glow looks
     * relatively wider on small views than on large ones.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Shared across the whole draw and switched mid-way between black stroke, colour fill and
     * black fill. Any new drawing step must set the style and colour it needs instead of assuming
     * the state left by the step before.
     */
    public final Paint strokePaint;
    /**
     * Holds the blur filter and the chosen colour, and stays in STROKE style for the whole draw,
     * so even filled shapes get only a glowing outline from it.
     */
    public final Paint glowPaint;

    /**
     * One Path reused for every polyline; each shape begins with reset(), otherwise segments from
     * earlier shapes would be drawn again.
     */
    public final Path path;

    // Multiples of unit, which is one hundredth of the view width
    public final float
            unit8, unit6, unit10, unit4, unit14,
            unit9, unit3, unit5, unit2, unit32,
            unit35, unit53, unit56, unit39, unit38,
            unit12, unit7, unit31, unit13, unit16,
            unit15, unit43, unit18, unit40, unit19,
            unit45, unit21, unit41, unit27, unit26,
            unit25, unit29, unit47, unit33, unit20,
            unit23, unit37, unit34, unit11, unit30,
            unit17, halfUnit;

    /**
     * The color argument is an index into getPossibleColorList, or -1 when customColor should be
     * used instead. customColor must be six hex digits (RRGGBB), because a two-digit alpha is put
     * in front of it.
     */
    public ColorIconView(Context context, int width, int height, int color, String customColor, boolean needHighAlpha) {
        super(context);

        // Index -1 with a custom color uses that color behind a fixed alpha prefix
        if (color == -1 && customColor != null) {
            // 0x73 is 115 of 255 (about 45% opacity) and 0x4D is 77 of 255 (about 30%, the same
            // alpha every built-in entry uses). For example, customColor "00FF00" with
            // needHighAlpha gives "#7300FF00".
            if (needHighAlpha) {
                colorPair = new String[]{"#73" + customColor};
            } else {
                colorPair = new String[]{"#4D" + customColor};
            }
        } else {
            // Any index outside 0 to 19 falls back to entry 0. That includes -1 with a null
            // customColor, 20, and 25, so an unknown index still yields a valid colour instead of
            // an exception.
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null ||
                    color < 0 || color >= possibleColorList.size()) {
                colorPair = possibleColorList.get(0);
            } else {
                // A valid index selects its entry directly; for example, color 1 gives
                // "#4DFF0000".
                colorPair = possibleColorList.get(color);
            }
        }

        this.width = (float) width;
        this.height = (float) height;

        // Every unitN field below is a precomputed multiple of this value, so onDraw does no
        // multiplication for them. The few literal factors such as unit * 58 or unit * 62 are
        // computed inline at draw time.
        unit = this.width / 100;
        centerX = this.width / 2;
        // Upper polylines reach up to centerY - 62u and lower ones down to centerY + 56u, so the
        // upper end points stay on the canvas only when centerY is at least 62u, which means a
        // height of at least 1.24 times the width. With a 400 by 400 view, centerY - 58u is -32,
        // above the top edge, and that part is clipped.
        centerY = this.height / 2;
        // BlurMaskFilter.Blur.NORMAL blurs both inside and outside the stroke edge, which spreads
        // the coloured line into a soft band.
        blurFilter = new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL);
        // Both paints use anti-aliasing because most lines are diagonal and only half a unit wide.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        unit8 = unit * 8;
        unit6 = unit * 6;
        unit10 = unit * 10;
        unit4 = unit * 4;
        unit14 = unit * 14;
        unit9 = unit * 9;
        unit3 = unit * 3;
        unit5 = unit * 5;
        unit2 = unit * 2;
        unit32 = unit * 32;
        unit35 = unit * 35;
        unit53 = unit * 53;
        unit56 = unit * 56;
        unit39 = unit * 39;
        unit38 = unit * 38;
        unit12 = unit * 12;
        unit7 = unit * 7;
        unit31 = unit * 31;
        unit13 = unit * 13;
        unit16 = unit * 16;
        unit15 = unit * 15;
        unit43 = unit * 43;
        unit18 = unit * 18;
        unit40 = unit * 40;
        unit19 = unit * 19;
        unit45 = unit * 45;
        unit21 = unit * 21;
        unit41 = unit * 41;
        unit27 = unit * 27;
        unit26 = unit * 26;
        unit25 = unit * 25;
        unit29 = unit * 29;
        unit47 = unit * 47;
        unit33 = unit * 33;
        unit20 = unit * 20;
        unit23 = unit * 23;
        unit37 = unit * 37;
        unit34 = unit * 34;
        unit11 = unit * 11;
        unit30 = unit * 30;
        unit17 = unit * 17;

        // Used for three things: the stroke width of both paints, small offsets in the central
        // cut-out, and the float slack in the frame loops of onDraw.
        halfUnit = unit / 2;
    }

    /**
     * Left empty: all geometry and colour are fixed final fields set in the constructor, so there
     * is nothing to advance between frames.
     */
    @Override
    public final void update() {

    }

    /**
     * Builds a new list on every call. Every entry is a single-element array whose string is a
     * 0x4D alpha prefix plus an RRGGBB colour, and its position is the index the constructor's
     * color argument selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // A LinkedList makes get(index) walk from one end, but the list is read only once, in the
        // constructor.
        List<String[]> colorPairList = new LinkedList<>();
        // Entry 0 is also the fallback for any out-of-range or negative index.
        colorPairList.add(new String[]{"#4D6e52ec"});
        colorPairList.add(new String[]{"#4DFF0000"});
        colorPairList.add(new String[]{"#4DFFCD02"});
        colorPairList.add(new String[]{"#4D0BD318"});
        colorPairList.add(new String[]{"#4D87CEFA"});
        colorPairList.add(new String[]{"#4Db3ffb3"});
        colorPairList.add(new String[]{"#4DC86EDF"});
        colorPairList.add(new String[]{"#4D808000"});
        colorPairList.add(new String[]{"#4DF0A30A"});
        colorPairList.add(new String[]{"#4DA04000"});
        colorPairList.add(new String[]{"#4DCCCCCC"});
        colorPairList.add(new String[]{"#4D76608A"});
        colorPairList.add(new String[]{"#4D87794E"});
        colorPairList.add(new String[]{"#4DD80073"});
        colorPairList.add(new String[]{"#4D6D8764"});
        colorPairList.add(new String[]{"#4D825A2C"});
        colorPairList.add(new String[]{"#4D4d79ff"});
        colorPairList.add(new String[]{"#4Dff6600"});
        colorPairList.add(new String[]{"#4D6A00FF"});
        // The last entry is index 19; the list holds twenty colours.
        colorPairList.add(new String[]{"#4D1BA1E2"});
        return colorPairList;
    }

    /**
     * Drawing order matters: each shape gets its black stroke first and then its blurred colour
     * stroke on top. The central block is filled before the black cut-out is painted over it, so
     * reordering these steps changes which layer shows.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole canvas is filled black first, so the translucent colour strokes blend against
        // black, not against whatever the view showed before.
        canvas.drawColor(Color.BLACK);

        // These paint settings are reapplied on every draw because the body below leaves
        // strokePaint's colour and style changed. The first draw also needs them, since the
        // constructor sets nothing but the anti-alias flag.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(halfUnit);
        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setStyle(Paint.Style.STROKE);
        // Parsed on every draw. An ill-formed custom colour string throws IllegalArgumentException
        // here, the first time the view is drawn.
        glowPaint.setColor(Color.parseColor(colorPair[0]));
        glowPaint.setStrokeWidth(halfUnit);

            // Draws three horizontal lines, each 20 units wide, along the top of the frame. With
            // unit 4 and centerY 300, i takes 268, 272 and 276; the bound is 278, so the extra
            // halfUnit keeps the third line even if float addition lands slightly above 276.
            for(float i = centerY - unit8; i <= centerY - unit6 + halfUnit; i += unit) {
                canvas.drawLine(centerX - unit10, i, centerX + unit10, i, strokePaint);
                canvas.drawLine(centerX - unit10, i, centerX + unit10, i, glowPaint);
            }

            // Mirror of the loop above, stepping upward from the bottom edge. With the same
            // numbers i takes 332, 328 and 324 and stops below the bound 322.
            for(float i = centerY + unit8; i >= centerY + unit6 - halfUnit; i -= unit) {
                canvas.drawLine(centerX - unit10, i, centerX + unit10, i, strokePaint);
                canvas.drawLine(centerX - unit10, i, centerX + unit10, i , glowPaint);
            }

            // Three vertical lines at -10u, -9u and -8u from centre, each spanning from -8u to
            // +8u. Together with the horizontal loops they form a hollow frame three lines thick
            // on every side.
            for(float i = centerX - unit10; i <= centerX - unit8 + halfUnit; i += unit) {
                canvas.drawLine(i, centerY - unit8, i, centerY + unit8, strokePaint);
                canvas.drawLine(i, centerY - unit8, i, centerY + unit8 , glowPaint);
            }

            // Right-hand counterpart, stepping left from +10u to +8u; with centerX 200 and unit 4
            // that is 240, 236 and 232.
            for(float i = centerX + unit10; i >= centerX + unit8 - halfUnit; i -= unit) {
                canvas.drawLine(i, centerY - unit8, i, centerY + unit8, strokePaint);
                canvas.drawLine(i, centerY - unit8, i, centerY + unit8 , glowPaint);
            }

            // An open trapezoid rising 6 units above the frame's top corners, from y = -8u to y =
            // -14u. Its top corners at x = ±4u are where the first pair of upper polylines begins.
            path.reset();
            path.moveTo(centerX - unit10, centerY - unit8);
            path.lineTo(centerX - unit4, centerY - unit14);
            path.lineTo(centerX + unit4, centerY - unit14);
            path.lineTo(centerX + unit10, centerY - unit8);
            canvas.drawPath(path, strokePaint);
            canvas.drawPath(path, glowPaint);

            // Circles of radius one unit at (±9u, -8u), on the frame's top edge just inside its
            // corners. Both black strokes are drawn before both glow strokes.
            canvas.drawCircle(centerX - unit9, centerY - unit8, unit, strokePaint);
            canvas.drawCircle(centerX + unit9, centerY - unit8, unit, strokePaint);
            canvas.drawCircle(centerX - unit9, centerY - unit8, unit, glowPaint);
            canvas.drawCircle(centerX + unit9, centerY - unit8, unit, glowPaint);

            // strokePaint is switched to the chosen colour and FILL only for the central block.
            // The next step sets it back to black, and STROKE is restored later, before the
            // polylines.
            strokePaint.setColor(Color.parseColor(colorPair[0]));
            strokePaint.setStyle(Paint.Style.FILL);
            path.reset();
            // A 6 by 10 unit rectangle centred on (centerX, centerY), traced back to its start so
            // the glow outline closes. glowPaint is still STROKE, so the block gets a glowing
            // border, not a glowing fill.
            path.moveTo(centerX - unit3, centerY - unit5);
            path.lineTo(centerX + unit3, centerY - unit5);
            path.lineTo(centerX + unit3, centerY + unit5);
            path.lineTo(centerX - unit3, centerY + unit5);
            path.lineTo(centerX - unit3, centerY - unit5);
            canvas.drawPath(path, strokePaint);
            canvas.drawPath(path, glowPaint);

            // A black filled shape painted over the coloured block. FILL closes the path
            // implicitly from (+u, -3u) back to (-u, -3u), and the widening to ±2u at +4u stays
            // inside the block's ±3u by ±5u bounds.
            strokePaint.setColor(Color.BLACK);
            path.reset();
            path.moveTo(centerX - unit, centerY - unit3);
            path.lineTo(centerX - halfUnit, centerY - unit);
            path.lineTo(centerX - unit2, centerY + unit4);
            path.lineTo(centerX + unit2, centerY + unit4);
            path.lineTo(centerX + halfUnit, centerY - unit);
            path.lineTo(centerX + unit, centerY - unit3);
            canvas.drawPath(path, strokePaint);
            // A filled black circle of radius one unit at (0, -3u). It joins the top of the black
            // shape above, so the black region reaches from -4u to +4u vertically within the
            // coloured block.
            canvas.drawCircle(centerX, centerY - unit3, unit, strokePaint);

            // From here to the end, strokePaint stays a black half-unit stroke. Every later shape
            // is drawn as a black pass followed by a glow pass with the same geometry.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(halfUnit);
            // The first upper polyline starts at the trapezoid's top-left corner (-4u, -14u) and
            // climbs in steps to the top edge at y = 0. Its end point at -58u lies above the
            // canvas whenever centerY is less than 58u.
            path.reset();
            path.moveTo(centerX - unit4, centerY - unit14);
            path.lineTo(centerX - unit4, centerY - unit32);
            path.lineTo(centerX - unit6, centerY -  unit35);
            path.lineTo(centerX - unit6, centerY - unit53);
            path.lineTo(centerX - unit10, centerY - unit * 58);
            path.lineTo(centerX - unit10, 0);
            canvas.drawPath(path, strokePaint);
            // The circle's centre is one unit inside the bend at (-6u, -53u), so with radius one
            // unit its edge just meets the line.
            canvas.drawCircle(centerX - unit5, centerY - unit53, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit5, centerY - unit53, unit, glowPaint);

            // Same polyline with every x offset negated, mirroring the previous one about centerX.
            path.reset();
            path.moveTo(centerX + unit4, centerY - unit14);
            path.lineTo(centerX + unit4, centerY - unit32);
            path.lineTo(centerX + unit6, centerY -  unit35);
            path.lineTo(centerX + unit6, centerY - unit53);
            path.lineTo(centerX + unit10, centerY - unit * 58);
            path.lineTo(centerX + unit10, 0);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit5, centerY - unit53, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit5, centerY - unit53, unit, glowPaint);

            // Starts at the top edge and ends at (-3u, -39u) above the trapezoid. Its offsets (62,
            // 56, 39) are each 6 units larger than those of its lower counterpart (56, 50, 33),
            // the same 6 units the trapezoid adds above the frame.
            path.reset();
            path.moveTo(centerX - unit9, 0);
            path.lineTo(centerX - unit9, centerY - unit * 62);
            path.lineTo(centerX - unit3, centerY - unit56);
            path.lineTo(centerX - unit3, centerY - unit39);
            canvas.drawPath(path, strokePaint);
            // The circle sits diagonally next to the line's end point rather than on it: one unit
            // further out and one unit lower.
            canvas.drawCircle(centerX - unit4,  centerY - unit38, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit4,  centerY - unit38, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit9, 0);
            path.lineTo(centerX + unit9, centerY - unit * 62);
            path.lineTo(centerX + unit3, centerY - unit56);
            path.lineTo(centerX + unit3, centerY - unit39);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit4,  centerY - unit38, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit4,  centerY - unit38, unit, glowPaint);

            // A two-segment line from the top edge to (-8u, -32u). It also sits 6 units higher
            // than its lower mirror, which turns at +32u and ends at +26u.
            path.reset();
            path.moveTo(centerX - unit12, 0);
            path.lineTo(centerX - unit12, centerY - unit38);
            path.lineTo(centerX - unit8, centerY - unit32);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit7, centerY - unit31, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit7, centerY - unit31, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit12, 0);
            path.lineTo(centerX + unit12, centerY - unit38);
            path.lineTo(centerX + unit8, centerY - unit32);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit7, centerY - unit31, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit7, centerY - unit31, unit, glowPaint);

            // The shortest upper pair, ending at (-7u, -16u) just above the trapezoid corners. Its
            // lower mirror ends at +10u, again a 6 unit offset.
            path.reset();
            path.moveTo(centerX - unit13, 0);
            path.lineTo(centerX - unit13, centerY - unit * 22);
            path.lineTo(centerX - unit7, centerY - unit16);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit6, centerY - unit15, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit6, centerY - unit15, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit13, 0);
            path.lineTo(centerX + unit13, centerY - unit * 22);
            path.lineTo(centerX + unit7, centerY - unit16);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit6, centerY - unit15, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit6, centerY - unit15, unit, glowPaint);

            // This pair and the next use the same vertical offsets as their lower mirrors (43, 40,
            // 39 and 45, 41, 27, 26, 25), without the 6 unit shift of the pairs above. Here the
            // line bends outward, away from the centre, instead of inward.
            path.reset();
            path.moveTo(centerX - unit15, 0);
            path.lineTo(centerX - unit15, centerY - unit43);
            path.lineTo(centerX - unit18, centerY - unit40);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit19, centerY - unit39, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit19, centerY - unit39, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit15, 0);
            path.lineTo(centerX + unit15, centerY - unit43);
            path.lineTo(centerX + unit18, centerY - unit40);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit19, centerY - unit39, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit19, centerY - unit39, unit, glowPaint);

            // The longest outer upper line: down from the top edge, out to -21u, then down the
            // side to (-19u, -26u), with its end circle at (-18u, -25u).
            path.reset();
            path.moveTo(centerX - unit16, 0);
            path.lineTo(centerX - unit16, centerY - unit45);
            path.lineTo(centerX - unit21, centerY - unit41);
            path.lineTo(centerX - unit21, centerY - unit27);
            path.lineTo(centerX - unit19, centerY - unit26);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit18, centerY - unit25, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit18, centerY - unit25, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit16, 0);
            path.lineTo(centerX + unit16, centerY - unit45);
            path.lineTo(centerX + unit21, centerY - unit41);
            path.lineTo(centerX + unit21, centerY - unit27);
            path.lineTo(centerX + unit19, centerY - unit26);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit18, centerY - unit25, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit18, centerY - unit25, unit, glowPaint);

            // Lower polylines start at the frame's bottom edge (+8u), because there is no
            // trapezoid below. Each offset is the upper counterpart's minus 6 units, and the last
            // segment runs to the bottom edge at height.
            path.reset();
            path.moveTo(centerX - unit4, centerY + unit8);
            path.lineTo(centerX - unit4, centerY + unit26);
            path.lineTo(centerX - unit6, centerY + unit29);
            path.lineTo(centerX - unit6, centerY + unit47);
            // The end point at centerY + 52u lies below the canvas unless centerY is at least 52u.
            // Any part past that edge is clipped, as with the upper lines.
            path.lineTo(centerX - unit10, centerY + unit * 52);
            path.lineTo(centerX - unit10, height);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit5, centerY + unit47, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit5, centerY + unit47, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit4, centerY + unit8);
            path.lineTo(centerX + unit4, centerY + unit26);
            path.lineTo(centerX + unit6, centerY + unit29);
            path.lineTo(centerX + unit6, centerY + unit47);
            path.lineTo(centerX + unit10, centerY + unit * 52);
            path.lineTo(centerX + unit10, height);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit5, centerY + unit47, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit5, centerY + unit47, unit, glowPaint);

            // Drawn from the bottom edge inward, ending at (-3u, +33u), below the frame's lower
            // edge at +8u.
            path.reset();
            path.moveTo(centerX - unit9, height);
            path.lineTo(centerX - unit9, centerY + unit56);
            path.lineTo(centerX - unit3, centerY + unit * 50);
            path.lineTo(centerX - unit3, centerY + unit33);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit4, centerY + unit32, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit4, centerY + unit32, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit9, height);
            path.lineTo(centerX + unit9, centerY + unit56);
            path.lineTo(centerX + unit3, centerY + unit * 50);
            path.lineTo(centerX + unit3, centerY + unit33);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit4, centerY + unit32, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit4, centerY + unit32, unit, glowPaint);

            path.reset();
            path.moveTo(centerX - unit12, height);
            path.lineTo(centerX - unit12, centerY + unit32);
            path.lineTo(centerX - unit8, centerY + unit26);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit7, centerY + unit25, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit7, centerY + unit25, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit12, height);
            path.lineTo(centerX + unit12, centerY + unit32);
            path.lineTo(centerX + unit8, centerY + unit26);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit7, centerY + unit25, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit7, centerY + unit25, unit, glowPaint);

            // The lower counterpart of the shortest upper pair; it ends at (-7u, +10u), two units
            // below the frame.
            path.reset();
            path.moveTo(centerX - unit13, height);
            path.lineTo(centerX - unit13, centerY + unit16);
            path.lineTo(centerX - unit7, centerY + unit10);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit6, centerY + unit9, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit6, centerY + unit9, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit13, height);
            path.lineTo(centerX + unit13, centerY + unit16);
            path.lineTo(centerX + unit7, centerY + unit10);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit6, centerY + unit9, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit6, centerY + unit9, unit, glowPaint);

            // From this pair on, the lower lines repeat the upper offsets exactly with the sign
            // flipped.
            path.reset();
            path.moveTo(centerX - unit15, height);
            path.lineTo(centerX - unit15, centerY + unit43);
            path.lineTo(centerX - unit18, centerY + unit40);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit19, centerY + unit39, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit19, centerY + unit39, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit15, height);
            path.lineTo(centerX + unit15, centerY + unit43);
            path.lineTo(centerX + unit18, centerY + unit40);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit19, centerY + unit39, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit19, centerY + unit39, unit, glowPaint);

            path.reset();
            path.moveTo(centerX - unit16, height);
            path.lineTo(centerX - unit16, centerY + unit45);
            path.lineTo(centerX - unit21, centerY + unit41);
            path.lineTo(centerX - unit21, centerY + unit27);
            path.lineTo(centerX - unit19, centerY + unit26);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit18, centerY + unit25, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit18, centerY + unit25, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit16, height);
            path.lineTo(centerX + unit16, centerY + unit45);
            path.lineTo(centerX + unit21, centerY + unit41);
            path.lineTo(centerX + unit21, centerY + unit27);
            path.lineTo(centerX + unit19, centerY + unit26);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit18, centerY + unit25, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit18, centerY + unit25, unit, glowPaint);

            // Left side: a stepped line from the frame's left edge (-10u, -3u) outward to x = 0.
            // Since centerX is always 50 units, x = 0 is exactly 50 units left of centre, so these
            // horizontal lines fit at any size, unlike the vertical ones.
            path.reset();
            path.moveTo(centerX - unit10, centerY - unit3);
            path.lineTo(centerX - unit20, centerY - unit3);
            path.lineTo(centerX - unit23, centerY - unit5);
            path.lineTo(centerX - unit33, centerY - unit5);
            path.lineTo(centerX - unit37, centerY - unit7);
            path.lineTo( 0, centerY - unit7);
            canvas.drawPath(path, strokePaint);
            // The circle at (-33u, -4u) lies between the -3u and -5u runs of this line and its
            // mirror's +4u circle, so the two sit symmetrically about the centre row.
            canvas.drawCircle(centerX - unit33, centerY - unit4, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit33, centerY - unit4, unit, glowPaint);

            path.reset();
            path.moveTo(centerX - unit10, centerY + unit3);
            path.lineTo(centerX - unit20, centerY + unit3);
            path.lineTo(centerX - unit23, centerY + unit5);
            path.lineTo(centerX - unit33, centerY + unit5);
            path.lineTo(centerX - unit37, centerY + unit7);
            path.lineTo(0, centerY + unit7);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit33, centerY + unit4, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit33, centerY + unit4, unit, glowPaint);


            // This group of lines starts at the canvas edge and runs inward, stopping short of the
            // frame: this one ends at -25u, 15 units left of the frame edge at -10u.
            path.reset();
            path.moveTo(0, centerY - unit6);
            path.lineTo(centerX - unit40, centerY - unit6);
            path.lineTo(centerX - unit34, centerY -  unit2);
            path.lineTo(centerX - unit25, centerY - unit2);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit25, centerY - unit3, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit25, centerY - unit3, unit, glowPaint);

            path.reset();
            // Mirror about centerY: every y offset is negated and the x values are unchanged.
            path.moveTo(0, centerY + unit6);
            path.lineTo(centerX - unit40, centerY + unit6);
            path.lineTo(centerX - unit34, centerY +  unit2);
            path.lineTo(centerX - unit25, centerY + unit2);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit25, centerY + unit3, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit25, centerY + unit3, unit, glowPaint);

            // Ends at (-18u, -6u), and its circle is placed one unit nearer the centre row, at
            // -5u.
            path.reset();
            path.moveTo(0, centerY - unit9);
            path.lineTo(centerX - unit25, centerY - unit9);
            path.lineTo(centerX - unit18, centerY -  unit6);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit18, centerY - unit5, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit18, centerY - unit5, unit, glowPaint);

            path.reset();
            path.moveTo(0, centerY + unit9);
            path.lineTo(centerX - unit25, centerY + unit9);
            path.lineTo(centerX - unit18, centerY +  unit6);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit18, centerY + unit5, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit18, centerY + unit5, unit, glowPaint);

            // The innermost left pair, ending at -11u, one unit outside the frame's left edge at
            // -10u.
            path.reset();
            path.moveTo(0, centerY - unit10);
            path.lineTo(centerX - unit18, centerY - unit10);
            path.lineTo(centerX - unit11, centerY -  unit7);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit11, centerY - unit6, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit11, centerY - unit6, unit, glowPaint);

            path.reset();
            path.moveTo(0, centerY + unit10);
            path.lineTo(centerX - unit18, centerY + unit10);
            path.lineTo(centerX - unit11, centerY +  unit7);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit11, centerY + unit6, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit11, centerY + unit6, unit, glowPaint);

            // Here the line turns away from the centre row, from -12u out to -14u, and its circle
            // at -15u continues that direction.
            path.reset();
            path.moveTo(0, centerY - unit12);
            path.lineTo(centerX - unit33, centerY - unit12);
            path.lineTo(centerX - unit30, centerY -  unit14);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit29, centerY - unit15, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit29, centerY - unit15, unit, glowPaint);

            path.reset();
            path.moveTo(0, centerY + unit12);
            path.lineTo(centerX - unit33, centerY + unit12);
            path.lineTo(centerX - unit30, centerY +  unit14);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit29, centerY + unit15, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit29, centerY + unit15, unit, glowPaint);

            // A four-segment line: in from the edge at -13u, out to -17u, along to -21u, then back
            // to -15u. Its circle sits one unit nearer the centre row, at -14u.
            path.reset();
            path.moveTo(0, centerY - unit13);
            path.lineTo(centerX - unit35, centerY - unit13);
            path.lineTo(centerX - unit29, centerY -  unit17);
            path.lineTo(centerX - unit21, centerY -  unit17);
            path.lineTo(centerX - unit19, centerY -  unit15);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit19, centerY - unit14, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit19, centerY - unit14, unit, glowPaint);


            path.reset();
            path.moveTo(0, centerY + unit13);
            path.lineTo(centerX - unit35, centerY + unit13);
            path.lineTo(centerX - unit29, centerY +  unit17);
            path.lineTo(centerX - unit21, centerY +  unit17);
            path.lineTo(centerX - unit19, centerY +  unit15);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX - unit19, centerY + unit14, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX - unit19, centerY + unit14, unit, glowPaint);

            // Right side: mirrors each left-side polyline about centerX by negating x offsets and
            // ending at width instead of 0. The same order of black pass then glow pass is kept.
            path.reset();
            path.moveTo(centerX + unit10, centerY - unit3);
            path.lineTo(centerX + unit20, centerY - unit3);
            path.lineTo(centerX + unit23, centerY - unit5);
            path.lineTo(centerX + unit33, centerY - unit5);
            path.lineTo(centerX + unit37, centerY - unit7);
            path.lineTo(width, centerY - unit7);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit33, centerY - unit4, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit33, centerY - unit4, unit, glowPaint);

            path.reset();
            path.moveTo(centerX + unit10, centerY + unit3);
            path.lineTo(centerX + unit20, centerY + unit3);
            path.lineTo(centerX + unit23, centerY + unit5);
            path.lineTo(centerX + unit33, centerY + unit5);
            path.lineTo(centerX + unit37, centerY + unit7);
            path.lineTo(width, centerY + unit7);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit33, centerY + unit4, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit33, centerY + unit4, unit, glowPaint);

            path.reset();
            // Mirror of the left line that starts at x = 0, now starting at the right edge and
            // running inward to +25u.
            path.moveTo(width, centerY - unit6);
            path.lineTo(centerX + unit40, centerY - unit6);
            path.lineTo(centerX + unit34, centerY - unit2);
            path.lineTo(centerX + unit25, centerY - unit2);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit25, centerY - unit3, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit25, centerY - unit3, unit, glowPaint);

            path.reset();
            path.moveTo(width, centerY + unit6);
            path.lineTo(centerX + unit40, centerY + unit6);
            path.lineTo(centerX + unit34, centerY +  unit2);
            path.lineTo(centerX + unit25, centerY + unit2);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit25, centerY + unit3, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit25, centerY + unit3, unit, glowPaint);

            path.reset();
            path.moveTo(width, centerY - unit9);
            path.lineTo(centerX + unit25, centerY - unit9);
            path.lineTo(centerX + unit18, centerY -  unit6);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit18, centerY - unit5, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit18, centerY - unit5, unit, glowPaint);

            path.reset();
            path.moveTo(width, centerY + unit9);
            path.lineTo(centerX + unit25, centerY + unit9);
            path.lineTo(centerX + unit18, centerY +  unit6);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit18, centerY + unit5, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit18, centerY + unit5, unit, glowPaint);

            // The innermost right pair ends at +11u, one unit outside the frame's right edge at
            // +10u, matching the left side.
            path.reset();
            path.moveTo(width, centerY - unit10);
            path.lineTo(centerX + unit18, centerY - unit10);
            path.lineTo(centerX + unit11, centerY -  unit7);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit11, centerY - unit6, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit11, centerY - unit6, unit, glowPaint);

            path.reset();
            path.moveTo(width, centerY + unit10);
            path.lineTo(centerX + unit18, centerY + unit10);
            path.lineTo(centerX + unit11, centerY +  unit7);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit11, centerY + unit6, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit11, centerY + unit6, unit, glowPaint);

            path.reset();
            path.moveTo(width, centerY - unit12);
            path.lineTo(centerX + unit33, centerY - unit12);
            path.lineTo(centerX + unit30, centerY -  unit14);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit29, centerY - unit15, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit29, centerY - unit15, unit, glowPaint);

            path.reset();
            path.moveTo(width, centerY + unit12);
            path.lineTo(centerX + unit33, centerY + unit12);
            path.lineTo(centerX + unit30, centerY +  unit14);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit29, centerY + unit15, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit29, centerY + unit15, unit, glowPaint);

            // Right-hand four-segment line, matching the left one with negated x.
            path.reset();
            path.moveTo(width, centerY - unit13);
            path.lineTo(centerX + unit35, centerY - unit13);
            path.lineTo(centerX + unit29, centerY -  unit17);
            path.lineTo(centerX + unit21, centerY -  unit17);
            path.lineTo(centerX + unit19, centerY -  unit15);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit19, centerY - unit14, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit19, centerY - unit14, unit, glowPaint);


            // The last shape, the bottom-right mirror of the four-segment line. After it,
            // strokePaint is left as a black half-unit stroke, and the next draw sets it again at
            // the top.
            path.reset();
            path.moveTo(width, centerY + unit13);
            path.lineTo(centerX + unit35, centerY + unit13);
            path.lineTo(centerX + unit29, centerY +  unit17);
            path.lineTo(centerX + unit21, centerY +  unit17);
            path.lineTo(centerX + unit19, centerY +  unit15);
            canvas.drawPath(path, strokePaint);
            canvas.drawCircle(centerX + unit19, centerY + unit14, unit, strokePaint);
            canvas.drawPath(path, glowPaint);
            canvas.drawCircle(centerX + unit19, centerY + unit14, unit, glowPaint);
    }

}
