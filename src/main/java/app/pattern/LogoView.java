/*
 * Draws a symmetrical glowing emblem in one tint on a black background scattered with random dots,
 * as a custom Android view. The constructor settles the tint as six hex digits in colorSet, either
 * from the caller's string or from an entry of getPossibleColorList with its first three
 * characters cut off. It also precomputes the common coordinates as percentages of the given width
 * and height. onDraw reuses one Paint and one Path for every shape and prefixes the tint with an
 * alpha byte for each pass, so each step must reset the style, color, mask filter and path effect
 * it relies on. Shapes on the right are the left ones mirrored as width minus the same x.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class LogoView extends BaseDoodleView {
    /**
     * Sizes given to the constructor. All geometry uses these rather than the view's laid-out
     * size, so the emblem is drawn at the constructor's scale.
     */
    public final float width;
    public final float height;
    /**
     * One fortieth of the width. It scales stroke widths (unit/6, unit/10), the corner rounding
     * radius (unit/2) and the blur radius; at width 800 it is 20, giving strokes of about 3.3 and
     * 2 pixels.
     */
    public final float unit;

    /**
     * Fixed fractions of width or height, named by percentage: xAt28 is 28% of width, so 224 at
     * width 800, and width minus xAt28 is its mirror at 72%.
     */
    public final float xAt20;
    public final float xAt22;
    public final float xAt26;
    public final float xAt28;
    public final float xAt30;
    public final float xAt35;
    public final float xAt38;
    public final float xAt40;
    public final float xAt42;
    public final float xAt45;
    public final float xAt46;
    public final float xAt48;
    public final float xAt60;
    public final float yAt20;
    public final float yAt22;
    public final float yAt28;
    public final float yAt35;
    public final float yAt40;
    public final float yAt60;
    public final float yAt63;
    public final float yAt70;
    public final float yAt75;
    public final float yAt92;

    /**
     * Recomputed on every onDraw. dotRadius is width/200, which is 4 at width 800, and centerX is
     * half the width, the axis every mirrored pair is reflected about.
     */
    public float dotRadius;
    public float centerX;

    /**
     * Shared by every drawing step in onDraw. Its style, color, stroke width, mask filter and path
     * effect carry over from one step to the next unless reset.
     */
    public final Paint paint;
    /**
     * Reset before each shape is built, then reused for that shape's fill, glow and stroke passes.
     */
    public final Path path;
    /**
     * Rounds path joints with radius unit/2; applied only to the middle section of onDraw.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Blurs drawn edges with radius unit. Each glow pass sets it on paint and must clear it
     * afterwards, or later shapes would blur too.
     */
    public final BlurMaskFilter blurFilter;
    public final Random random;
    /**
     * Holds one tint as six hex digits with no '#' and no alpha. onDraw prepends '#' plus an alpha
     * byte (80, 4D or 1A), or just '#' for full opacity, so a color passed in must have that form
     * for Color.parseColor to accept it.
     */
    public final String[] colorSet;


    public LogoView(Context context, int width, int height, int colorNumberInList, String color) {
        super(context);
        // An index of -1 with a non-null color uses that string as is. A -1 index with a null
        // color, or any index outside the list, falls back to the first list entry.
        if (colorNumberInList == -1 && color != null) {
            colorSet = new String[]{color};
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorNumberInList >= 0 && colorNumberInList < possibleColors.size()) {
                // substring(3) drops '#' and the two alpha digits, so "#26FFCD02" becomes
                // "FFCD02".
                colorSet = new String[]{possibleColors.get(colorNumberInList)[0].substring(3)};
            } else {
                colorSet = new String[]{possibleColors.get(0)[0].substring(3)};
            }
        }
        this.width = width;
        this.height = height;

        unit = this.width / 40f;

        // Integer width times the percentage, then float division: width 1080 gives 21600/100f =
        // 216 for xAt20.
        xAt20 = 20 * width / 100f;
        xAt22 = 22 * width / 100f;
        xAt26 = 26 * width / 100f;
        xAt28 = 28 * width / 100f;
        xAt30 = 30 * width / 100f;
        xAt35 = 35 * width / 100f;
        xAt38 = 38 * width / 100f;
        xAt40 = 40 * width / 100f;
        xAt42 = 42 * width / 100f;
        xAt45 = 45 * width / 100f;
        xAt46 = 46 * width / 100f;
        xAt48 = 48 * width / 100f;
        xAt60 = 60 * width / 100f;
        yAt20 = 20 * height / 100f;
        yAt22 = 22 * height / 100f;
        yAt28 = 28 * height / 100f;
        yAt35 = 35 * height / 100f;
        yAt40 = 40 * height / 100f;
        yAt60 = 60 * height / 100f;
        yAt63 = 63 * height / 100f;
        yAt70 = 70 * height / 100f;
        yAt75 = 75 * height / 100f;
        yAt92 = 92 * height / 100f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerEffect = new CornerPathEffect(unit / 2);
        random = new Random();
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void update() {

    }

    /**
     * Twenty tints, each a one-element array holding an eight-digit '#AARRGGBB' string whose alpha
     * the constructor discards. colorNumberInList indexes into this list.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    /**
     * Draws layers back to front: background and dots, the bottom triangle and its two slanted
     * strokes, the chevron, the central hexagon and its trim, mirrored pairs of panels, then a
     * glowing circle. Later shapes paint over earlier ones, so this order decides what stays
     * visible.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black clears the previous frame. The dots are placed anew on each call, so they
        // shift on every redraw.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor("#80" + colorSet[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 6f);

        // scattered random dots in the background
        dotRadius = width / 200f;
        // Draws width/3 dots, rounded up, so width 800 gives 267. nextInt needs a positive bound,
        // so width and height must be at least 1 pixel.
        for (int i = 0; i < width / 3f; i++) {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), dotRadius, paint);
        }

        paint.setColor(Color.parseColor("#80" + colorSet[0]));
        paint.setPathEffect(null);

        centerX = width / 2f;

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Triangle from the axis at 92% height down to the bottom edge, spanning 28% to 72% of
        // width.
        path.moveTo(centerX, yAt92);
        path.lineTo(xAt28, height);
        path.lineTo(72 * width / 100f, height);
        path.lineTo(centerX, yAt92);
        path.close();
        canvas.drawPath(path, paint);
        // Glow pattern used throughout: draw the body at half alpha, redraw fully opaque with the
        // blur filter for a soft halo, then clear the filter.
        paint.setColor(Color.parseColor("#" + colorSet[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#80" + colorSet[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6);
        path.reset();
        // Two strokes slanting inward from 92% to 75% height, mirror images about the axis (38% to
        // 42% and 62% to 58%).
        path.moveTo(xAt38, yAt92);
        path.lineTo(xAt42, yAt75);
        path.moveTo(62 * width / 100f, yAt92);
        path.lineTo(58 * width / 100f, yAt75);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + colorSet[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#80" + colorSet[0]));
        paint.setStyle(Paint.Style.FILL);
        // The stroke glow above left the blur set; it is cleared before the chevron body.
        paint.setMaskFilter(null);
        path.reset();
        // Chevron: a thin band pointing up, with its tip at 88% and 90% height on the axis and its
        // ends at 35% and 65% of width.
        path.moveTo(centerX, 88 * height / 100f);
        path.lineTo(xAt35, 93 * height / 100f);
        path.lineTo(xAt35, 95 * height / 100f);
        path.lineTo(centerX, 90 * height / 100f);
        path.lineTo(65 * width / 100f, 95 * height / 100f);
        path.lineTo(65 * width / 100f, 93 * height / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + colorSet[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 6);
        // An opaque black fill first hides any dots or strokes beneath the hexagon, then its
        // outline is drawn on top.
        paint.setColor(Color.BLACK);

        // Rounds the corners of the hexagon and the two side panels; cleared again before the
        // upper panels.
        paint.setPathEffect(cornerEffect);

        path.reset();
        // Hexagon from 40% to 60% of width and 70% to 84% of height, narrowing to 48%..52% at the
        // bottom.
        path.moveTo(xAt60, yAt70);
        path.lineTo(xAt40, yAt70);
        path.lineTo(xAt40, 76 * height / 100f);
        path.lineTo(xAt48, 84 * height / 100f);
        path.lineTo(52 * width / 100f, 84 * height / 100f);
        path.lineTo(xAt60, 76 * height / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#80" + colorSet[0]));
        canvas.drawPath(path, paint);

        // Thinner stroke for the V running from both top corners down to the axis at 75% height.
        paint.setStrokeWidth(unit / 10f);
        path.reset();
        path.moveTo(xAt40, yAt70);
        path.lineTo(50 * width / 100f, yAt75);
        path.lineTo(xAt60, yAt70);
        canvas.drawPath(path, paint);

        // Small triangles in the hexagon's top corners are filled at 4D alpha (about 30%), each
        // followed by a blurred opaque pass. The right one uses width minus the same x values.
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(xAt40, 71 * height / 100f);
        path.lineTo(xAt48, 76 * height / 100f);
        path.lineTo(xAt40, 76 * height / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        path.reset();
        path.moveTo(width - xAt40, 71 * height / 100f);
        path.lineTo(width - xAt48, 76 * height / 100f);
        path.lineTo(width - xAt40, 76 * height / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);

        paint.setColor(Color.parseColor("#80" + colorSet[0]));
        // Back to the standard stroke width after the thin V.
        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.STROKE);
        // Open outline that follows the inner triangles down to a notch at 80% height between 48%
        // and 52% of width.
        path.reset();
        path.moveTo(xAt40, 71 * height / 100f);
        path.lineTo(xAt48, 76 * height / 100f);
        path.lineTo(xAt48, 80 * height / 100f);
        path.lineTo(52 * width / 100f, 80 * height / 100f);
        path.lineTo(52 * width / 100f, 76 * height / 100f);
        path.lineTo(xAt60, 71 * height / 100f);
        canvas.drawPath(path, paint);

        // Side panel on the left, from 22% to 40% of width. The next block mirrors it using 100
        // minus each percentage (60, 64, 78, 68).
        path.reset();
        path.moveTo(xAt40, 72 * height / 100f);
        path.lineTo(36 * width / 100f, yAt70);
        path.lineTo(xAt22, yAt70);
        path.lineTo(32 * width / 100f, yAt75);
        path.lineTo(xAt40, yAt75);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xAt60, 72 * height / 100f);
        path.lineTo(64 * width / 100f, yAt70);
        path.lineTo(78 * width / 100f, yAt70);
        path.lineTo(68 * width / 100f, yAt75);
        path.lineTo(xAt60, yAt75);
        path.close();
        canvas.drawPath(path, paint);

        // Sharp corners again for all remaining shapes.
        paint.setPathEffect(null);
        // Each panel below is drawn three times: opaque black to hide what lies under it, a 1A
        // (about 10%) alpha tint fill, then a 4D (about 30%) outline at the unit/6 stroke width
        // set earlier.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Narrow vertical bar from 40% to 42% of width, between about 9% and 20% of height.
        path.moveTo(xAt42, yAt20);
        path.lineTo(xAt42, 10 * height / 100f);
        path.lineTo(xAt40, 9 * height / 100f);
        path.lineTo(xAt40, yAt20);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Slanted panel climbing from 26%..28% of width at 40% height to 46% of width at 17..18%
        // height.
        path.moveTo(xAt28, yAt40);
        path.lineTo(xAt28, yAt28);
        path.lineTo(xAt46, 18 * height / 100f);
        path.lineTo(xAt46, 17 * height / 100f);
        path.lineTo(xAt26, yAt28);
        path.lineTo(xAt26, yAt40);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Bent strip running from 30% of width at 43..45% height, up through 38..40%, to 45% of
        // width at 31..32% height.
        path.moveTo(xAt30, 45 * height / 100f);
        path.lineTo(xAt40, 42 * height / 100f);
        path.lineTo(xAt40, yAt35);
        path.lineTo(xAt45, 32 * height / 100f);
        path.lineTo(xAt45, 31 * height / 100f);
        path.lineTo(xAt38, yAt35);
        path.lineTo(xAt38, 41 * height / 100f);
        path.lineTo(xAt30, 43 * height / 100f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the first bar: width minus xAt42 lands at 58%.
        path.moveTo(width - xAt42, yAt20);
        path.lineTo(width - xAt42, 10 * height / 100f);
        path.lineTo(width - xAt40, 9 * height / 100f);
        path.lineTo(width - xAt40, yAt20);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - xAt28, yAt40);
        path.lineTo(width - xAt28, yAt28);
        path.lineTo(width - xAt46, 18 * height / 100f);
        path.lineTo(width - xAt46, 17 * height / 100f);
        path.lineTo(width - xAt26, yAt28);
        path.lineTo(width - xAt26, yAt40);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - xAt30, 45 * height / 100f);
        path.lineTo(width - xAt40, 42 * height / 100f);
        path.lineTo(width - xAt40, yAt35);
        path.lineTo(width - xAt45, 32 * height / 100f);
        path.lineTo(width - xAt45, 31 * height / 100f);
        path.lineTo(width - xAt38, yAt35);
        path.lineTo(width - xAt38, 41 * height / 100f);
        path.lineTo(width - xAt30, 43 * height / 100f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Vertical panel between 38% and 48% of width, from 50% to 70% height, meeting the
        // hexagon's top edge at 70%.
        path.moveTo(xAt48, yAt70);
        path.lineTo(xAt42, 67 * height / 100f);
        path.lineTo(xAt42, 50 * height / 100f);
        path.lineTo(xAt38, 52 * height / 100f);
        path.lineTo(xAt38, 69 * height / 100f);
        path.lineTo(xAt40, yAt70);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - xAt48, yAt70);
        path.lineTo(width - xAt42, 67 * height / 100f);
        path.lineTo(width - xAt42, 50 * height / 100f);
        path.lineTo(width - xAt38, 52 * height / 100f);
        path.lineTo(width - xAt38, 69 * height / 100f);
        path.lineTo(width - xAt40, yAt70);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Largest outer panel, a 12-point outline spanning 20% to 38% of width and 14% to 63% of
        // height.
        path.moveTo(xAt38, yAt60);
        path.lineTo(xAt30, 55 * height / 100f);
        path.lineTo(xAt30, yAt40);
        path.lineTo(xAt22, yAt35);
        path.lineTo(xAt22, yAt22);
        path.lineTo(xAt35, 15 * height / 100f);
        path.lineTo(xAt35, 14 * height / 100f);
        path.lineTo(xAt20, yAt22);
        path.lineTo(xAt20, 36 * height / 100f);
        path.lineTo(xAt26, yAt40);
        path.lineTo(xAt26, 56 * height / 100f);
        path.lineTo(xAt38, yAt63);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - xAt38, yAt60);
        path.lineTo(width - xAt30, 55 * height / 100f);
        path.lineTo(width - xAt30, yAt40);
        path.lineTo(width - xAt22, yAt35);
        path.lineTo(width - xAt22, yAt22);
        path.lineTo(width - xAt35, 15 * height / 100f);
        path.lineTo(width - xAt35, 14 * height / 100f);
        path.lineTo(width - xAt20, yAt22);
        path.lineTo(width - xAt20, 36 * height / 100f);
        path.lineTo(width - xAt26, yAt40);
        path.lineTo(width - xAt26, 56 * height / 100f);
        path.lineTo(width - xAt38, yAt63);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + colorSet[0]));
        canvas.drawPath(path, paint);

        // Paint still carries the 4D alpha from the last outline, so the circle body fills at
        // about 30% before its opaque blurred pass. The radius is 5% of width (40 pixels at width
        // 800), centred on the axis at 60% height.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, yAt60, 5 * width / 100f, paint);
        paint.setColor(Color.parseColor("#" + colorSet[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, yAt60, 5 * width / 100f, paint);
        // Cleared so the next frame's dots and shapes start without blur.
        paint.setMaskFilter(null);
    }


}
