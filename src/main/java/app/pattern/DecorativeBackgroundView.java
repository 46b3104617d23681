/*
 * Paints a fixed, size-scaled decorative scene: a black background, ragged columns of random
 * single digits, and a central emblem of rounded strokes with blurred lines fanning out to the
 * top, bottom and side edges, finished with dots at the line ends. The constructor picks a
 * three-color palette, either from a caller-supplied hex color or by seed index into
 * getPossibleColorList. It also precomputes every coordinate as a fraction of the width or height,
 * so onDraw only reads final fields. onDraw reuses one Path, one RectF and one stroke Paint,
 * switching path effect, mask filter, stroke width and style between groups. Each group therefore
 * depends on the settings left by the step before it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Every dimension comes from the width and height passed to the constructor rather than from the
 * measured view size, so the layout stays as computed at construction even if the view is later
 * sized differently.
 */
public final class DecorativeBackgroundView extends BaseDoodleView {
    /**
     * unit is one thirty-fifth of the width, and the other fields here are multiples or fractions
     * of it; for a 700 px width, unit is 20, step 40, tripleUnit 60, halfUnit 10 and quarterUnit
     * 5.
     */
    public final float width, height, unit, step, tripleUnit, halfUnit, quarterUnit;
    /**
     * Width and height fractions used as digit-column x positions and as the vertical limits where
     * each column stops.
     */
    public final float halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, fifteenthWidth;
    public final float halfHeight, thirdHeight, quarterHeight, fifthHeight, sixthHeight, seventhHeight;
    /**
     * paint fills the digits in palette entry 0; strokePaint is reconfigured many times inside
     * onDraw and draws everything else.
     */
    public final Paint paint, strokePaint;
    /**
     * Unseeded, so the digits change on every draw; the seed argument only selects the palette.
     */
    public final Random random;
    /**
     * Scratch oval and path are reset and reused for each shape instead of being allocated during
     * drawing.
     */
    public final RectF arcBounds;
    public final Path path;
    public final CornerPathEffect smallCorner, mediumCorner, largeCorner;
    /**
     * SOLID keeps the shape opaque and adds a soft halo outside it; the radius of 5 is in pixels
     * and does not scale with the width.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * strokeThin is 1% and hairline 0.5% of the width (10.8 and 5.4 at width 1080); strokeThin
     * also serves as the radius of the small trace dots.
     */
    public final float strokeThin, hairline;
    // xNN / yNN: NN percent of the view's width / height
    public final float x35, x15, x14, x6, x29, x21, x20, x34;
    public final float x80, x91, x81, x75, x69, x65, x61, x59;
    public final float x55, x51, x47, x44, x87, x89, x49, x24;
    /**
     * dotRadius is 2% of the width and is the radius of the larger dots at the glow-line ends.
     */
    public final float x7, x8, dotRadius, x86, x70, x77, x67;
    public final float x83, x72, x45, x40, x54, x66, x48, x33, x52;
    public final float y56, y64, y43, y35, y50, y52, y47;
    public final float y55, y53, y65, y62, y57, y54, y46, y37, y34, y42, y45, y49, y48, y51, y44;
    /**
     * Index 0 colors the digits and index 2 colors all strokes and dots.
     */
    public final String[] paletteColors;

    /**
     * A seed of -1 together with a non-null pattern selects a custom color; any other seed indexes
     * the preset list.
     */
    public DecorativeBackgroundView(Context context, int width, int height, int seed, String pattern) {
        super(context);
        
        // pattern is appended after an alpha byte, so "FF0000" gives "#1AFF0000" (about 10%
        // opaque) for digits and "#4DFF0000" (about 30%) for strokes; it must be exactly six hex
        // digits, or Color.parseColor below throws IllegalArgumentException.
        if (seed == -1 && pattern != null) {
            paletteColors = new String[]{
                "#1A" + pattern,
                "#000000",
                "#4D" + pattern
            };
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // Seed -1 with a null pattern, any negative seed and any seed of 22 or more all fall
            // back to entry 0; for example, seed 25 becomes 0.
            if (possibleColors == null || seed < 0 || seed >= possibleColors.size()) {
                seed = 0;
            }
            paletteColors = possibleColors.get(seed);
        }
        this.width = width;
        this.height = height;
        // Float division of the int parameter; width 1080 gives unit about 30.86 and step about
        // 61.71.
        unit = width / 35.0f;
        step = unit * 2;
        tripleUnit = unit * 3;
        halfUnit = unit / 2.0f;
        quarterUnit = unit / 4.0f;

        halfWidth = width / 2.0f;
        thirdWidth = width / 3.0f;
        quarterWidth = width / 4.0f;
        fifthWidth = width / 5.0f;
        seventhWidth = width / 7.0f;
        fifteenthWidth = width / 15.0f;

        halfHeight = this.height / 2.0f;
        thirdHeight = this.height / 3.0f;
        quarterHeight = this.height / 4.0f;
        fifthHeight = this.height / 5.0f;
        sixthHeight = this.height / 6.0f;
        seventhHeight = this.height / 7.0f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(paletteColors[0]));
        // Text size equals step, the same distance the digit loops advance, so each column stacks
        // one glyph height per row.
        paint.setTextSize(step);

        random = new Random();
        arcBounds = new RectF();

        path = new Path();
        // width/10 is the largest of the three corner radii; mediumCorner is 2/35 and largeCorner
        // 3/35 of the width.
        smallCorner = new CornerPathEffect(this.width / 10.0f);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID);
        mediumCorner = new CornerPathEffect(this.unit * 2);
        largeCorner = new CornerPathEffect(this.unit * 3);
        strokeThin = this.width / 100.0f;

        // The int parameter is multiplied before the float division, so width 1080 gives 1080*35 =
        // 37800, then 378.0.
        x35 = width * 35 / 100.0f;
        x15 = width * 15 / 100.0f;
        x14 = width * 14 / 100.0f;
        x6 = width * 6 / 100.0f;
        x29 = width * 29 / 100.0f;
        x21 = width * 21 / 100.0f;
        x20 = width * 20 / 100.0f;
        x34 = width * 34 / 100.0f;
        hairline = this.width / 200.0f;
        x80 = width * 80 / 100.0f;
        x91 = width * 91 / 100.0f;
        x81 = width * 81 / 100.0f;
        x75 = width * 75 / 100.0f;
        x69 = width * 69 / 100.0f;
        x65 = width * 65 / 100.0f;
        x61 = width * 61 / 100.0f;
        x59 = width * 59 / 100.0f;
        x55 = width * 55 / 100.0f;
        x51 = width * 51 / 100.0f;
        x47 = width * 47 / 100.0f;
        x44 = width * 44 / 100.0f;
        x87 = width * 87 / 100.0f;
        x89 = width * 89 / 100.0f;
        x49 = width * 49 / 100.0f;
        x24 = width * 24 / 100.0f;
        x7 = width * 7 / 100.0f;
        x8 = width * 8 / 100.0f;
        dotRadius = width * 2 / 100.0f;
        x86 = width * 86 / 100.0f;
        x70 = width * 70 / 100.0f;
        x77 = width * 77 / 100.0f;
        x67 = width * 67 / 100.0f;
        x83 = width * 83 / 100.0f;
        x72 = width * 72 / 100.0f;
        x45 = width * 45 / 100.0f;
        x40 = width * 40 / 100.0f;
        x54 = width * 54 / 100.0f;
        x66 = width * 66 / 100.0f;
        x48 = width * 48 / 100.0f;
        x33 = width * 33 / 100.0f;
        x52 = width * 52 / 100.0f;
        // Vertical positions use the height parameter in the same way; height 1920 gives y56 =
        // 1075.2.
        y56 = height * 56 / 100.0f;
        y64 = height * 64 / 100.0f;
        y43 = height * 43 / 100.0f;
        y35 = height * 35 / 100.0f;
        y50 = height * 50 / 100.0f;
        y52 = height * 52 / 100.0f;
        y47 = height * 47 / 100.0f;
        y55 = height * 55 / 100.0f;
        y53 = height * 53 / 100.0f;
        y65 = height * 65 / 100.0f;
        y62 = height * 62 / 100.0f;
        y57 = height * 57 / 100.0f;
        y54 = height * 54 / 100.0f;
        y46 = height * 46 / 100.0f;
        y37 = height * 37 / 100.0f;
        y34 = height * 34 / 100.0f;
        y42 = height * 42 / 100.0f;
        y45 = height * 45 / 100.0f;
        y49 = height * 49 / 100.0f;
        y48 = height * 48 / 100.0f;
        y51 = height * 51 / 100.0f;
        y44 = height * 44 / 100.0f;
    }

    @Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<>();
		colorList.add(new String[]{"#1A000000", "#4D000000", "#4D000000"});
		colorList.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
		colorList.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"});
		colorList.add(new String[]{"#33FF0000", "#000000", "#33FF0000"});
		colorList.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"});
		colorList.add(new String[]{"#330BD318", "#000000", "#330BD318"});
		colorList.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"});
		colorList.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"});
		colorList.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"});
		colorList.add(new String[]{"#33808000", "#000000", "#33808000"});
		colorList.add(new String[]{"#33F0A30A", "#000000", "#33F0A30A"});
		colorList.add(new String[]{"#33A04000", "#000000", "#33A04000"});
		colorList.add(new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"});
		colorList.add(new String[]{"#3376608A", "#000000", "#3376608A"});
		colorList.add(new String[]{"#3387794E", "#000000", "#3387794E"});
		colorList.add(new String[]{"#33D80073", "#000000", "#33D80073"});
		colorList.add(new String[]{"#336D8764", "#000000", "#336D8764"});
		colorList.add(new String[]{"#33825A2C", "#000000", "#33825A2C"});
		colorList.add(new String[]{"#334d79ff", "#000000", "#334d79ff"});
		colorList.add(new String[]{"#33ff6600", "#000000", "#33ff6600"});
		colorList.add(new String[]{"#336A00FF", "#000000", "#336A00FF"});
		colorList.add(new String[]{"#331BA1E2", "#000000", "#331BA1E2"});
		return colorList;
	}

    @Override
    public final void onDraw(Canvas canvas) {
        // drawColor paints the whole canvas black over anything the superclass drew, and the
        // translucent palette colors blend onto that black.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Columns of random digits
        for (float y = 0; y < halfHeight; y += step) {
            // nextInt(9) yields 0 to 8, and y is the text baseline. A loop emits ceil(limit /
            // step) digits: height 1400 with step 40 stops before 700 after 18 digits.
            String text = "" + random.nextInt(9);
            canvas.drawText(text, 0, y, paint);
        }

        // Each column differs only in its x position and its stopping limit, which gives the
        // ragged bottom edge; with width 700 this column sits at x 46.7.
        for (float y = 0; y < height - thirdHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, fifteenthWidth, y, paint);
        }

        for (float y = 0; y < height; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, seventhWidth - halfUnit, y, paint);
        }

        // Adding step to the limit allows one more row than halfHeight alone: 740 / 40 gives 19
        // digits instead of 18.
        for (float y = 0; y < halfHeight + step; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, fifthWidth - quarterUnit, y, paint);
        }

        for (float y = 0; y < halfHeight + tripleUnit; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, quarterWidth + halfUnit, y, paint);
        }

        for (float y = 0; y < height - quarterHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, thirdWidth, y, paint);
        }

        for (float y = 0; y < thirdHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, thirdWidth + step + halfUnit, y, paint);
        }

        for (float y = 0; y < height - thirdHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, halfWidth - unit, y, paint);
        }

        for (float y = 0; y < height - seventhHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, halfWidth + step - halfUnit, y, paint);
        }

        for (float y = 0; y < height - quarterHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, width - thirdWidth - step, y, paint);
        }

        // Subtracting step gives one row fewer than halfHeight alone, 17 digits for height 1400.
        for (float y = 0; y < halfHeight - step; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, width - thirdWidth + halfUnit, y, paint);
        }

        for (float y = 0; y < height - quarterHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, width - quarterWidth, y, paint);
        }

        for (float y = 0; y < height - sixthHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, width - seventhWidth - unit - halfUnit, y, paint);
        }

        for (float y = 0; y < height - thirdHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, width - seventhWidth + halfUnit, y, paint);
        }

        for (float y = 0; y < height - fifthHeight; y += step) {
            String text = "" + random.nextInt(9);
            canvas.drawText(text, width - fifteenthWidth, y, paint);
        }

        // Sets up the first emblem shape, a bracket outline spanning 6% to 35% of the width and
        // 35% to 64% of the height.
        strokePaint.setStrokeWidth(strokeThin);
        strokePaint.setColor(Color.parseColor(paletteColors[2]));
        strokePaint.setPathEffect(smallCorner);
        path.reset();
        path.moveTo(x35, y56);
        path.lineTo(x35, y64);
        path.lineTo(x15, y64);
        path.lineTo(x14, y56);
        arcBounds.set(x6, y43, width * 23.0f / 100.0f, y56);
        // forceMoveTo true starts a new contour at the arc's start instead of drawing a line from
        // (x14, y56). Sweeping 180 degrees from 90 traces the left half of the oval from its
        // bottom, through its leftmost point, to its top.
        path.arcTo(arcBounds, 90, 180, true);
        // Continues from the arc's end at the top of the oval.
        path.lineTo(x14, y43);
        path.lineTo(x15, y35);
        path.lineTo(x35, y35);
        path.lineTo(x35, y43);
        canvas.drawPath(path, strokePaint);

        // A path effect set on strokePaint stays in force for every later draw until it is changed
        // again.
        strokePaint.setPathEffect(mediumCorner);
        path.reset();
        path.moveTo(x29, y50);
        // Subtracting a width fraction from a height coordinate makes this inset 6% of the width
        // in pixels: width 1080 and height 1920 give 1228.8 - 64.8 = 1164.
        path.lineTo(x29, y64 - x6);
        path.lineTo(x21, y64 - x6);
        path.lineTo(x20, y52);
        canvas.drawPath(path, strokePaint);

        // A small bracket made of two horizontal lines joined by the left half of the oval from x
        // 12% to 20%; useCenter false draws only the curve.
        canvas.drawLine(x20, y52, x15, y52, strokePaint);
        arcBounds.set(width * 12.0f / 100.0f, y47, x20, y52);
        canvas.drawArc(arcBounds, 90, 180, false, strokePaint);
        canvas.drawLine(x20, y47, x15, y47, strokePaint);

        path.reset();
        path.moveTo(x20, y47);
        path.lineTo(x21, y35 + x6);
        path.lineTo(x29, y35 + x6);
        path.lineTo(x29, y50);
        canvas.drawPath(path, strokePaint);

        // With no corner effect, the top edge from (x34, y43) to the point at (x91, y50) keeps
        // sharp joins.
        strokePaint.setPathEffect(null);
        path.reset();
        path.moveTo(x34 + hairline, y43);
        path.lineTo(x80, y43);
        path.lineTo(x91, y50);
        path.lineTo(x81, y55);
        canvas.drawPath(path, strokePaint);

        // The zig-zag runs from (x81, y55), where the previous path ended, along y 52% to 56%,
        // rounded by the 3-unit radius.
        strokePaint.setPathEffect(largeCorner);
        path.reset();
        path.moveTo(x81, y55);
        path.lineTo(width * 79.0f / 100.0f, y53);
        path.lineTo(x75, y56);
        path.lineTo(x69, y52);
        path.lineTo(x65, y56);
        path.lineTo(x61, y52);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(x61, y52, x59, y52, strokePaint);
        path.reset();
        path.moveTo(x59, y52);
        path.lineTo(x55, y56);
        path.lineTo(x51, y52);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(x51, y52, x47, y52, strokePaint);
        path.reset();
        path.moveTo(x47, y52);
        path.lineTo(x44, y56);
        canvas.drawPath(path, strokePaint);
        // Closes the ring back to x34 + hairline at y56, mirroring the start of the top edge at
        // y43.
        canvas.drawLine(x44, y56, x34 + hairline, y56, strokePaint);

        strokePaint.setPathEffect(null);
        // Glow lines use width/175, about 6.2 px at width 1080.
        strokePaint.setStrokeWidth(width / 175.0f);
        // The blur applies to every strokePaint draw until it is cleared below.
        strokePaint.setMaskFilter(blurFilter);
        // Lines leave the emblem's right tip toward the right edge.
        canvas.drawLine(x91, y50, width, y50, strokePaint);
        canvas.drawLine(x87, y52, width, height * 60.0f / 100.0f, strokePaint);
        path.reset();
        path.moveTo(x81, y55);
        path.lineTo(x89, y65);
        // These lines converge on the bottom-center point (halfWidth, height).
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(x75, y55, halfWidth, height, strokePaint);
        canvas.drawLine(x65, y55, halfWidth, height, strokePaint);
        canvas.drawLine(x49, y52, halfWidth, height, strokePaint);
        canvas.drawLine(x34, y62, halfWidth, height, strokePaint);
        canvas.drawLine(x24, y64, halfWidth, height, strokePaint);
        path.reset();
        path.moveTo(x15, y62);
        path.lineTo(x7, y65);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, strokePaint);
        // Short lines from the bracket's left side reach the left edge at 64%, 59%, 41% and 50% of
        // the height.
        canvas.drawLine(x14, y57, 0, y64, strokePaint);
        canvas.drawLine(x8, y54, 0, height * 59.0f / 100.0f, strokePaint);
        canvas.drawLine(x8, y46, 0, height * 41.0f / 100.0f, strokePaint);
        canvas.drawLine(x6, y50, 0, y50, strokePaint);

        // Mirrors the lower fan: these lines converge on the top-center point (halfWidth, 0).
        path.reset();
        path.moveTo(x15, y37);
        path.lineTo(x7, y34);
        path.lineTo(halfWidth, 0);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(x14, y42, 0, y37, strokePaint);
        canvas.drawLine(x75, y43, halfWidth, 0, strokePaint);
        canvas.drawLine(x65, y43, halfWidth, 0, strokePaint);
        canvas.drawLine(x49, y43, halfWidth, 0, strokePaint);
        canvas.drawLine(x34, y37, halfWidth, 0, strokePaint);
        canvas.drawLine(x24, y35, halfWidth, 0, strokePaint);
        canvas.drawLine(x87, y47, width, height * 39.0f / 100.0f, strokePaint);
        path.reset();
        path.moveTo(x80, y43);
        path.lineTo(x89, y34);
        path.lineTo(halfWidth, 0);
        canvas.drawPath(path, strokePaint);

        // The mask is cleared so the dots get no halo, and FILL makes the circles solid.
        strokePaint.setMaskFilter(null);
        strokePaint.setStyle(Paint.Style.FILL);
        // Places one dot at the inner end of each of the 22 glow lines; the radius is 21.6 px at
        // width 1080.
        canvas.drawCircle(x80, y43, dotRadius, strokePaint);
        canvas.drawCircle(x75, y43, dotRadius, strokePaint);
        canvas.drawCircle(x65, y43, dotRadius, strokePaint);
        canvas.drawCircle(x49, y43, dotRadius, strokePaint);
        canvas.drawCircle(x34, y37, dotRadius, strokePaint);
        canvas.drawCircle(x24, y35, dotRadius, strokePaint);
        canvas.drawCircle(x87, y47, dotRadius, strokePaint);
        canvas.drawCircle(x14, y42, dotRadius, strokePaint);
        canvas.drawCircle(x6, y50, dotRadius, strokePaint);
        canvas.drawCircle(x8, y46, dotRadius, strokePaint);
        canvas.drawCircle(x8, y54, dotRadius, strokePaint);
        canvas.drawCircle(x14, y57, dotRadius, strokePaint);
        canvas.drawCircle(x15, y62, dotRadius, strokePaint);
        canvas.drawCircle(x24, y64, dotRadius, strokePaint);
        canvas.drawCircle(x65, y55, dotRadius, strokePaint);
        canvas.drawCircle(x75, y55, dotRadius, strokePaint);
        canvas.drawCircle(x34, y62, dotRadius, strokePaint);
        canvas.drawCircle(x81, y55, dotRadius, strokePaint);
        canvas.drawCircle(x87, y52, dotRadius, strokePaint);
        canvas.drawCircle(x91, y50, dotRadius, strokePaint);
        canvas.drawCircle(x49, y52, dotRadius, strokePaint);
        canvas.drawCircle(x15, y37, dotRadius, strokePaint);

        // Returns to outlines at hairline width for the fine traces inside the emblem, between 44%
        // and 53% of the height.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(hairline);
        path.reset();
        path.moveTo(x86, y50);
        path.lineTo(x80, y47);
        path.lineTo(x70, y47);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(x77, y45, x67, y45, strokePaint);
        canvas.drawLine(x83, y50, x75, y53, strokePaint);
        canvas.drawLine(x80, y49, x72, y52, strokePaint);
        canvas.drawLine(x77, y48, x69, y51, strokePaint);
        path.reset();
        path.moveTo(x70, y46);
        path.lineTo(width * 60.0f / 100.0f, y46);
        path.lineTo(x55, y44);
        path.lineTo(x45, y44);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x65, y48);
        path.lineTo(x55, y48);
        path.lineTo(width * 50.0f / 100.0f, y50);
        path.lineTo(x40, y50);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x54, y50);
        path.lineTo(width * 62.0f / 100.0f, y50);
        path.lineTo(x66, y52);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x48, y46);
        path.lineTo(x35, y46);
        path.lineTo(x33, y44);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x48, y47);
        path.lineTo(x35, y47);
        path.lineTo(x33, y49);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x45, y52);
        path.lineTo(x35, y52);
        path.lineTo(x33, y50);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x45, y53);
        path.lineTo(x35, y53);
        path.lineTo(x33, y55);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x52, y46);
        path.lineTo(x48, y48);
        path.lineTo(x40, y48);
        canvas.drawPath(path, strokePaint);
        // Puts a solid dot of radius strokeThin at both ends of each of the 13 traces. strokePaint
        // is left in FILL style at hairline width, with no path effect or mask filter.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x86, y50, strokeThin, strokePaint);
        canvas.drawCircle(x70, y47, strokeThin, strokePaint);
        canvas.drawCircle(x77, y45, strokeThin, strokePaint);
        canvas.drawCircle(x67, y45, strokeThin, strokePaint);
        canvas.drawCircle(x83, y50, strokeThin, strokePaint);
        canvas.drawCircle(x75, y53, strokeThin, strokePaint);
        canvas.drawCircle(x80, y49, strokeThin, strokePaint);
        canvas.drawCircle(x72, y52, strokeThin, strokePaint);
        canvas.drawCircle(x77, y48, strokeThin, strokePaint);
        canvas.drawCircle(x69, y51, strokeThin, strokePaint);
        canvas.drawCircle(x70, y46, strokeThin, strokePaint);
        canvas.drawCircle(x45, y44, strokeThin, strokePaint);
        canvas.drawCircle(x65, y48, strokeThin, strokePaint);
        canvas.drawCircle(x40, y50, strokeThin, strokePaint);
        canvas.drawCircle(x54, y50, strokeThin, strokePaint);
        canvas.drawCircle(x66, y52, strokeThin, strokePaint);
        canvas.drawCircle(x48, y46, strokeThin, strokePaint);
        canvas.drawCircle(x33, y44, strokeThin, strokePaint);
        canvas.drawCircle(x48, y47, strokeThin, strokePaint);
        canvas.drawCircle(x33, y49, strokeThin, strokePaint);
        canvas.drawCircle(x45, y52, strokeThin, strokePaint);
        canvas.drawCircle(x33, y50, strokeThin, strokePaint);
        canvas.drawCircle(x45, y53, strokeThin, strokePaint);
        canvas.drawCircle(x33, y55, strokeThin, strokePaint);
        canvas.drawCircle(x52, y46, strokeThin, strokePaint);
        canvas.drawCircle(x40, y48, strokeThin, strokePaint);
    }

    @Override
    public final void update() {
		// 无需更新
	}
}
