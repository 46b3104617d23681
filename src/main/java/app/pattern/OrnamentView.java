/*
 * Draws a static, left-right symmetric ornament of straight polylines that end in small hollow
 * rings, on a black background, with a blurred glow under short segments, a frame layer and two
 * translucent top-corner triangles. Every coordinate is a fixed fraction of the width and height
 * given to the constructor, precomputed once into the wN and hN fields, so each draw reuses the
 * same geometry. onDraw resets the shared paints and draws the glow, the center figures and the
 * left stem and branches. It then calls drawStem for their mirror image on the right, and calls
 * drawFrame last in palette[1], so the frame sits on top of everything. The one path and the two
 * paints are mutated in place by every helper, so each figure relies on the style and color that
 * the previous call left behind.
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
 * The class is final, so the getPossibleColorList override below is the one the constructor calls,
 * even though that call happens before any field is assigned.
 */
public final class OrnamentView extends BaseDoodleView {

    /**
     * Holds five "#AARRGGBB" strings. Index 0 colors the branches, the rings and the glow core,
     * index 1 colors the frame lines and frame rings, and indices 2 and 3 fill the top-corner
     * triangles.
     */
    public final String[] palette;
    /**
     * This is a scratch path that every figure resets before building. A helper must not run while
     * another figure is half-built on it.
     */
    public final Path path;
    /**
     * This paint is shared by all figures. drawRing leaves it in STROKE style with palette[0],
     * drawAltRing leaves it in STROKE style with palette[1], and drawFrame leaves it in FILL style
     * with palette[3]. onDraw undoes that last state at its start.
     */
    public final Paint strokePaint;
    /**
     * This paint is used only for the glow segments: a blurred white pass, then a sharp pass in
     * palette[0].
     */
    public final Paint maskPaint;
    public final BlurMaskFilter blurFilter;
    /**
     * Width and height are fixed at construction, and no drawing code reads the view's measured
     * size. If the view is laid out at another size, the pattern is not rescaled.
     */
    public final float width;
    public final float height;
    /**
     * onDraw recomputes this value from width on every frame. The branch stroke uses a third of it
     * and the glow stroke uses three quarters of it.
     */
    public float strokeWidth;

    public final float unit; // 2% of width
    public final float halfUnit;
    /**
     * Each wN is N percent of width. For width 1000, w35 is 350. The right half reuses these
     * values as width - wN.
     */
    public final float w2, w4, w10, w15, w18, w20, w22, w25, w30, w34, w35, w38, w40, w45, w50, w55, w7, w5, w8, w12, w17, w19, w23, w24, w27, w29, w31, w32, w36, w37, w39, w41, w42, w43, w44, w47, w48, w52, w53, w56, w59;
    /**
     * Each hN is N percent of height. Fractions with no field, such as 9, 43 or 83 percent, are
     * computed inline where they are drawn.
     */
    public final float h2, h3, h5, h6, h8, h10, h13, h20, h23, h25, h28, h30, h38, h40, h42, h50, h51, h53, h58, h59, h63, h65, h67, h68, h70, h75, h76, h78, h79, h85, h88, h90, h92, h93, h95, h80, h35, h16, h15, h12, h22, h31, h32, h33, h44, h57, h62, h71, h77, h82, h97;

    public OrnamentView(Context context, float width, float height, int colorIndex, String color) {
        super(context);
        // A custom color gets the same five-slot layout as the built-in palette, with alpha
        // prefixes added. For example, color "ff8800" gives "#33ff8800" in slot 0.
        // Color.parseColor accepts only "#RRGGBB" or "#AARRGGBB", so color must be exactly six hex
        // digits, or the first parse in the constructor throws IllegalArgumentException.
        if (colorIndex == -1 && color != null) {
            palette = new String[]{
                    "#33" + color,
                    "#26" + color,
                    "#33ffffff",
                    "#33000000",
                    "#80" + color
            };
        } else {
            // This reaches the override in this class, which builds a fresh list with one palette.
            // That makes 0 the only index that selects directly.
            List<String[]> colorList = getPossibleColorList();
            // An out-of-range index falls back to the first palette. For example, colorIndex 3
            // against the one-entry list gives entry 0. So does colorIndex -1 with a null color,
            // since that case skips the custom branch and lands here.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                palette = colorList.get(0);
            } else {
                palette = colorList.get(colorIndex);
            }
        }

        // These are stored before any wN or hN value is derived from them.
        this.width = width;
        this.height = height;

        // Scaled constant values
        unit = width / 50;
        // halfUnit is 1 percent of width and serves as the small ring radius, while unit is the
        // large one. For width 1000, unit is 20 and halfUnit is 10.
        halfUnit = unit / 2;
        // The arithmetic is float, so nothing is truncated. w2 equals unit numerically, and for
        // width 1000, w4 is 40.
        w2 = width * 2 / 100;
        w4 = width * 4 / 100;
        w10 = width * 10 / 100;
        w15 = width * 15 / 100;
        w18 = width * 18 / 100;
        w20 = width * 20 / 100;
        w22 = width * 22 / 100;
        w25 = width * 25 / 100;
        w30 = width * 30 / 100;
        w34 = width * 34 / 100;
        w35 = width * 35 / 100;
        w38 = width * 38 / 100;
        w40 = width * 40 / 100;
        w45 = width * 45 / 100;
        w50 = width * 50 / 100;
        w55 = width * 55 / 100;
        w7 = width * 7 / 100;
        w5 = width * 5 / 100;
        w8 = width * 8 / 100;
        w12 = width * 12 / 100;
        w17 = width * 17 / 100;
        w19 = width * 19 / 100;
        w23 = width * 23 / 100;
        w24 = width * 24 / 100;
        w27 = width * 27 / 100;
        w29 = width * 29 / 100;
        w31 = width * 31 / 100;
        w32 = width * 32 / 100;
        w36 = width * 36 / 100;
        w37 = width * 37 / 100;
        w39 = width * 39 / 100;
        w41 = width * 41 / 100;
        w42 = width * 42 / 100;
        w43 = width * 43 / 100;
        w44 = width * 44 / 100;
        w47 = width * 47 / 100;
        w48 = width * 48 / 100;
        w52 = width * 52 / 100;
        w53 = width * 53 / 100;
        w56 = width * 56 / 100;
        w59 = width * 59 / 100;
        // The height fractions are taken independently of width, so a non-square size stretches
        // the pattern on each axis separately.
        h2 = height * 2 / 100;
        h3 = height * 3 / 100;
        h5 = height * 5 / 100;
        h6 = height * 6 / 100;
        h8 = height * 8 / 100;
        h10 = height * 10 / 100;
        h13 = height * 13 / 100;
        h20 = height * 20 / 100;
        h23 = height * 23 / 100;
        h25 = height * 25 / 100;
        h28 = height * 28 / 100;
        h30 = height * 30 / 100;
        h38 = height * 38 / 100;
        h40 = height * 40 / 100;
        h42 = height * 42 / 100;
        h50 = height * 50 / 100;
        h51 = height * 51 / 100;
        h53 = height * 53 / 100;
        h58 = height * 58 / 100;
        h59 = height * 59 / 100;
        h63 = height * 63 / 100;
        h65 = height * 65 / 100;
        h67 = height * 67 / 100;
        h68 = height * 68 / 100;
        h70 = height * 70 / 100;
        h75 = height * 75 / 100;
        h76 = height * 76 / 100;
        h78 = height * 78 / 100;
        h79 = height * 79 / 100;
        h85 = height * 85 / 100;
        h88 = height * 88 / 100;
        h90 = height * 90 / 100;
        h92 = height * 92 / 100;
        h93 = height * 93 / 100;
        h95 = height * 95 / 100;
        h80 = height * 80 / 100;
        h35 = height * 35 / 100;
        h16 = height * 16 / 100;
        h15 = height * 15 / 100;
        h12 = height * 12 / 100;
        h22 = height * 22 / 100;
        h31 = height * 31 / 100;
        h32 = height * 32 / 100;
        h33 = height * 33 / 100;
        h44 = height * 44 / 100;
        h57 = height * 57 / 100;
        h62 = height * 62 / 100;
        h71 = height * 71 / 100;
        h77 = height * 77 / 100;
        h82 = height * 82 / 100;
        h97 = height * 97 / 100;

        // Object initializations
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This is the first parse of a palette string, so a malformed custom color fails here,
        // during construction.
        strokePaint.setColor(Color.parseColor(palette[0]));
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur radius is one and a half units, 30 pixels for width 1000. It is built once and
        // attached to maskPaint only during the glow pass.
        blurFilter = new BlurMaskFilter(unit * 1.5F, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Fills a black disc first so that path segments ending at the center are hidden inside the
     * ring, then strokes the outline in palette[0]. It must run after the path it decorates. The
     * outline uses whatever stroke width the paint already has, which onDraw sets to a third of
     * strokeWidth.
     */
    public final void drawRing(Canvas canvas, float x, float y, float radius) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, radius, strokePaint);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, strokePaint);
    }
    /**
     * Works the same way as drawRing but outlines in palette[1]. drawFrame uses it so that the
     * frame rings match the frame lines drawn in that color.
     */
    public final void drawAltRing(Canvas canvas, float x, float y, float radius) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, radius, strokePaint);
        strokePaint.setColor(Color.parseColor(palette[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    /**
     * Expects strokePaint in STROKE style with palette[1], as onDraw sets it just before the call.
     * It builds a left module, its mirror on the right and a center column on w50, then fills two
     * top-corner triangles, and leaves the paint in FILL style.
     */
    public final void drawFrame(Canvas canvas) {
        // Left module
        path.reset();
        // One polyline climbs from the node at (w35, h50) to h16, with a spur from (w40, h30) to
        // h23. A second polyline descends from the same node to h75, with a spur to h70.
        path.moveTo(w35, h50);
        path.lineTo(w35, h44);
        path.lineTo(w32, h42);
        path.lineTo(w40, h38);
        path.lineTo(w40, h30);
        path.lineTo(w42, h28);
        path.lineTo(w42, h20);
        path.lineTo(w36, h16);
        path.moveTo(w40, h30);
        path.lineTo(w38, h28);
        path.lineTo(w38, h23);
        path.moveTo(w35, h50);
        path.lineTo(w35, h53);
        path.lineTo(w43, h57);
        path.lineTo(w43, h65);
        path.lineTo(w37, h68);
        path.lineTo(w37, h75);
        path.moveTo(w43, h65);
        path.lineTo(w43, h70);

        // This group of lines rises from the bottom edge. The line from w35 forks at h82 into a
        // small hook at w27, and the line from w35 continues up to h78.
        path.moveTo(w43, height);
        path.lineTo(w43, h93);
        path.moveTo(w39, height);
        path.lineTo(w39, h88);
        path.moveTo(w35, height);
        path.lineTo(w35, h85);
        path.lineTo(w30, h82);
        path.lineTo(w30, h78);
        path.moveTo(w30, h82);
        path.lineTo(w27, h82);
        path.lineTo(w27, h85);
        path.lineTo(w30, h88);
        path.moveTo(w35, h85);
        path.lineTo(w35, h78);
        path.moveTo(w31, height);
        path.lineTo(w31, h90);
        // The lines are drawn before the rings so that each ring's black disc covers the line ends
        // meeting it.
        canvas.drawPath(path, strokePaint);
        drawAltRing(canvas, w35, h50, unit);
        drawAltRing(canvas, w32, h42, halfUnit);
        drawAltRing(canvas, w40, h38, unit);
        drawAltRing(canvas, w40, h30, halfUnit);
        drawAltRing(canvas, w36, h16, halfUnit);
        drawAltRing(canvas, w38, h23, halfUnit);
        drawAltRing(canvas, w43, h65, unit);
        drawAltRing(canvas, w43, h70, halfUnit);
        drawAltRing(canvas, w43, h93, halfUnit);
        drawAltRing(canvas, w39, h88, halfUnit);
        drawAltRing(canvas, w35, h85, unit);
        drawAltRing(canvas, w30, h78, halfUnit);
        drawAltRing(canvas, w31, h90, halfUnit);

        // Right module
        path.reset();
        // This mirrors the left module by replacing each x with width - x. For width 1000, the
        // left node at w35 = 350 becomes 650 here. The y values are unchanged.
        path.moveTo(width - w35, h50);
        path.lineTo(width - w35, h44);
        path.lineTo(width - w32, h42);
        path.lineTo(width - w40, h38);
        path.lineTo(width - w40, h30);
        path.lineTo(width - w42, h28);
        path.lineTo(width - w42, h20);
        path.lineTo(width - w36, h16);
        path.moveTo(width - w40, h30);
        path.lineTo(width - w38, h28);
        path.lineTo(width - w38, h23);
        path.moveTo(width - w35, h50);
        path.lineTo(width - w35, h53);
        path.lineTo(width - w43, h57);
        path.lineTo(width - w43, h65);
        path.lineTo(width - w37, h68);
        path.lineTo(width - w37, h75);
        path.moveTo(width - w43, h65);
        path.lineTo(width - w43, h70);

        path.moveTo(width - w43, height);
        path.lineTo(width - w43, h93);
        path.moveTo(width - w39, height);
        path.lineTo(width - w39, h88);
        path.moveTo(width - w35, height);
        path.lineTo(width - w35, h85);
        path.lineTo(width - w30, h82);
        path.lineTo(width - w30, h78);
        path.moveTo(width - w30, h82);
        path.lineTo(width - w27, h82);
        path.lineTo(width - w27, h85);
        path.lineTo(width - w30, h88);
        path.moveTo(width - w35, h85);
        path.lineTo(width - w35, h78);
        path.moveTo(width - w31, height);
        path.lineTo(width - w31, h90);
        canvas.drawPath(path, strokePaint);
        drawAltRing(canvas, width - w35, h50, unit);
        drawAltRing(canvas, width - w32, h42, halfUnit);
        drawAltRing(canvas, width - w40, h38, unit);
        drawAltRing(canvas, width - w40, h30, halfUnit);
        drawAltRing(canvas, width - w36, h16, halfUnit);
        drawAltRing(canvas, width - w38, h23, halfUnit);
        drawAltRing(canvas, width - w43, h65, unit);
        drawAltRing(canvas, width - w43, h70, halfUnit);
        drawAltRing(canvas, width - w43, h93, halfUnit);
        drawAltRing(canvas, width - w39, h88, halfUnit);
        drawAltRing(canvas, width - w35, h85, unit);
        drawAltRing(canvas, width - w30, h78, halfUnit);
        drawAltRing(canvas, width - w31, h90, halfUnit);

        // Center module
        path.reset();
        // A stem runs from h20 to h30 and splits into two short arms at h32 that reach w45 and
        // w55.
        path.moveTo(w50, h20);
        path.lineTo(w50, h30);
        path.lineTo(w48, h32);
        path.lineTo(w45, h32);
        path.moveTo(w50, h30);
        path.lineTo(w52, h32);
        path.lineTo(w55, h32);
        // The vertical segments are separated by gaps, for example 43 to 51 and 59 to 68 percent,
        // and each end gets a ring below.
        path.moveTo(w50, height * 43 / 100);
        path.lineTo(w50, h51);
        path.moveTo(w50, h59);
        path.lineTo(w50, h68);
        path.moveTo(w50, h85);
        path.lineTo(w45, height * 83 / 100);
        path.lineTo(w45, h78);
        path.moveTo(w50, h85);
        path.lineTo(w55, height * 83 / 100);
        path.lineTo(w55, h78);
        path.moveTo(w50, h76);
        path.lineTo(w50, h90);
        // This stub reaches down from the top edge to 9 percent of height, matching the inline
        // ring drawn there.
        path.moveTo(w50, 0);
        path.lineTo(w50, height * 9 / 100);
        canvas.drawPath(path, strokePaint);
        drawAltRing(canvas, w50, h30, halfUnit);
        drawAltRing(canvas, w50, h25, halfUnit);
        drawAltRing(canvas, w50, height * 43 / 100, halfUnit);
        drawAltRing(canvas, w50, h51, halfUnit);
        drawAltRing(canvas, w50, h59, halfUnit);
        drawAltRing(canvas, w50, h68, halfUnit);
        drawAltRing(canvas, w50, h85, unit);
        drawAltRing(canvas, w50, h90, halfUnit);
        drawAltRing(canvas, w50, h76, halfUnit);
        drawAltRing(canvas, w50, height * 9 / 100, halfUnit);

        // Top corners
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // The first triangle covers the top-left corner from (w40, 0) to (0, h25). The second, at
        // 60 percent, is its mirror in the top-right corner. close() seals each one as a separate
        // subpath.
        path.moveTo(w40, 0);
        path.lineTo(0, h25);
        path.lineTo(0, 0);
        path.close();
        path.moveTo(width * 60 / 100, 0);
        path.lineTo(width, h25);
        path.lineTo(width, 0);
        path.close();
        // The same triangles are filled twice, palette[2] first and palette[3] over it. The
        // visible tint is the two translucent layers composited in that order.
        strokePaint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Draws the right-hand mirror of the left stem and branches that onDraw builds, with each x
     * replaced by width - x. It sets no style or color, so it relies on onDraw's last drawRing
     * having left strokePaint in STROKE style with palette[0].
     */
    public final void drawStem(Canvas canvas) {
        // Stem & side branches
        path.reset();
        // Three nested brackets open onto the right edge. They span 8 to 20, 5 to 23 and 3 to 25
        // percent of height, and are inset by unit, w4 and w7.
        path.moveTo(width, h8);
        path.lineTo(width - unit, h8);
        path.lineTo(width - unit, h20);
        path.lineTo(width, h20);
        path.moveTo(width, h5);
        path.lineTo(width - w4, height * 7 / 100);
        path.lineTo(width - w4, height * 21 / 100);
        path.lineTo(width, h23);
        path.moveTo(width, h3);
        path.lineTo(width - w7, h6);
        path.lineTo(width - w7, h22);
        path.lineTo(width, h25);
        canvas.drawPath(path, strokePaint);

        // Side branches
        path.reset();
        path.moveTo(width - w5, 0);
        path.lineTo(width - w5, h3);
        path.lineTo(width - w12, h6);
        path.lineTo(width - w12, h23);
        path.lineTo(width - w2, h28);
        path.lineTo(width - w2, h33);
        path.moveTo(width - w10, h2);
        path.lineTo(width - w17, h5);
        path.lineTo(width - w17, h23);
        path.lineTo(width - w8, h28);
        path.lineTo(width - w8, h35);
        path.moveTo(width - width * 16 / 100, 0);
        path.lineTo(width - w20, h2);
        path.lineTo(width - w20, h15);
        path.moveTo(width - w20, 0);
        path.lineTo(width - w24, h2);
        path.lineTo(width - w24, h12);
        path.moveTo(width - w30, 0);
        path.lineTo(width - w30, h13);
        path.lineTo(width - w22, h20);
        path.lineTo(width - w22, h28);
        path.moveTo(width - w19, h31);
        path.lineTo(width - w12, h35);
        path.moveTo(width - w30, h20);
        path.lineTo(width - w34, h22);
        path.lineTo(width - w34, h35);
        path.lineTo(width - w25, h42);
        path.lineTo(width - w25, h53);
        path.lineTo(width - w34, h58);
        path.lineTo(width - w34, h68);
        path.lineTo(width - w30, h71);
        path.lineTo(width - w23, h75);
        path.moveTo(width - w25, h42);
        path.lineTo(width - w29, h44);
        path.lineTo(width - w29, h53);
        path.lineTo(width - w38, h58);
        path.lineTo(width - w38, h65);
        canvas.drawPath(path, strokePaint);
        // Each ring marks the end of a branch above, and is drawn after the path so its disc hides
        // the line tip.
        drawRing(canvas, width - w2, h33, halfUnit);
        drawRing(canvas, width - w5, h3, halfUnit);
        drawRing(canvas, width - w10, h2, halfUnit);
        drawRing(canvas, width - w8, h35, halfUnit);
        drawRing(canvas, width - w20, h15, halfUnit);
        drawRing(canvas, width - w24, h12, halfUnit);
        // This ring sits at 1 percent of height, while its branch starts at the top edge itself.
        drawRing(canvas, width - w30, height * 1 / 100, halfUnit);
        drawRing(canvas, width - w22, h20, halfUnit);
        drawRing(canvas, width - w22, h28, halfUnit);
        drawRing(canvas, width - w19, h31, halfUnit);
        drawRing(canvas, width - w12, h35, halfUnit);
        drawRing(canvas, width - w30, h20, halfUnit);
        drawRing(canvas, width - w25, h53, halfUnit);
        drawRing(canvas, width - w30, h71, halfUnit);
        drawRing(canvas, width - w23, h75, halfUnit);
        drawRing(canvas, width - w38, h65, halfUnit);

        // Right branch
        path.reset();
        // The main right branch zigzags from (width - w18, h38) down to the bottom edge. Further
        // polylines add parallel zigzags and short ticks from the right edge at 62, 65 and 92
        // percent.
        path.moveTo(width - w18, h38);
        path.lineTo(width - w18, h51);
        path.lineTo(width - w30, h58);
        path.lineTo(width - w30, h68);
        path.lineTo(width - w15, h77);
        path.lineTo(width - w15, h90);
        path.lineTo(width - w25, h95);
        path.lineTo(width - w25, height);
        path.moveTo(width - w20, h80);
        path.lineTo(width - w20, h90);
        path.lineTo(width - width * 26 / 100, h93);
        path.moveTo(width - w24, h90);
        path.lineTo(width - w24, h79);
        path.lineTo(width - width * 28 / 100, h76);
        path.moveTo(width - w12, h42);
        path.lineTo(width - w12, h51);
        path.lineTo(width - w25, h59);
        path.lineTo(width - w25, h67);
        path.lineTo(width - w10, h76);
        path.lineTo(width - w10, h85);
        path.moveTo(width - w2, h42);
        path.lineTo(width - w2, h51);
        path.lineTo(width - w15, h59);
        path.lineTo(width - w15, h67);
        path.lineTo(width - w2, h76);
        path.lineTo(width - w2, h90);
        path.moveTo(width, h65);
        path.lineTo(width - w8, h65);
        path.lineTo(width - w10, h63);
        path.moveTo(width, h62);
        path.lineTo(width - w4, h62);
        path.lineTo(width - width * 6 / 100, height * 60 / 100);
        path.lineTo(width - w2, h58);
        path.lineTo(width - w2, h53);
        path.moveTo(width - w18, height);
        path.lineTo(width - w10, h95);
        path.moveTo(width - w12, height);
        path.lineTo(width - w4, h95);
        path.moveTo(width, h92);
        path.lineTo(width - w10, h92);
        canvas.drawPath(path, strokePaint);
        drawRing(canvas, width - w18, h38, halfUnit);
        drawRing(canvas, width - w15, h77, halfUnit);
        drawRing(canvas, width - w25, h95, halfUnit);
        drawRing(canvas, width - w20, h90, halfUnit);
        drawRing(canvas, width - w24, h79, halfUnit);
        drawRing(canvas, width - w12, h42, halfUnit);
        drawRing(canvas, width - w10, h85, halfUnit);
        drawRing(canvas, width - w2, h42, halfUnit);
        drawRing(canvas, width - w15, h59, halfUnit);
        drawRing(canvas, width - w2, h90, halfUnit);
        drawRing(canvas, width - w10, h63, halfUnit);
        drawRing(canvas, width - w18, height, halfUnit);
        drawRing(canvas, width - w10, h95, halfUnit);
        drawRing(canvas, width - w4, h95, halfUnit);
        drawRing(canvas, width - w10, h92, halfUnit);
        // The last two rings are placed at the points given in their arguments, 7 and 3 percent
        // from the right edge, with the latter computed inline.
        drawRing(canvas, width - w7, h58, halfUnit);
        drawRing(canvas, width - width * 3 / 100, h68, halfUnit);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{
                "#3300ff00",
                "#2600ff00",
                "#33ffffff",
                "#33000000",
                "#8000ff00"
        });
        return colorList;
    }

    @Override
    public final void update() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill clears the previous frame, and it matches the ring discs so the rings
        // read as hollow.
        canvas.drawColor(Color.BLACK);
        // For width 1000, strokeWidth is 25, which gives a branch stroke of about 8.33 and a glow
        // stroke of 18.75.
        strokeWidth = width / 40;
        // This replacement applies only to a negative width. A zero width keeps a zero stroke,
        // which Paint draws as a hairline.
        if (strokeWidth < 0) strokeWidth = 2;
        // The paint is reset here because the previous frame's drawFrame left it in FILL style
        // with palette[3].
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth / 3);

        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setColor(Color.parseColor("#FFFFFFFF"));

        // Glowing segments on both sides
        path.reset();
        // Short segments are listed for the left side, then mirrored as width - x. All of them
        // share one path so that both glow passes cover them together.
        path.moveTo(w18, h38);
        path.lineTo(w18, h51);
        path.moveTo(w24, h85);
        path.lineTo(w24, h79);
        path.moveTo(w2, height * 45 / 100);
        path.lineTo(w2, h51);
        path.moveTo(w15, h59);
        path.lineTo(w15, h63);
        path.moveTo(w20, h88);
        path.lineTo(w20, h90);
        path.moveTo(w25, h59);
        path.lineTo(w25, h67);
        path.moveTo(w2, h76);
        path.lineTo(w2, h80);
        path.moveTo(w8, h30);
        path.lineTo(w8, h35);
        path.moveTo(0, h65);
        path.lineTo(w8, h65);
        path.moveTo(w22, h20);
        path.lineTo(w22, h28);
        path.moveTo(width - w18, h38);
        path.lineTo(width - w18, h51);
        path.moveTo(width - w24, h85);
        path.lineTo(width - w24, h79);
        path.moveTo(width - w2, height * 45 / 100);
        path.lineTo(width - w2, h51);
        path.moveTo(width - w15, h59);
        path.lineTo(width - w15, h63);
        path.moveTo(width - w20, h88);
        path.lineTo(width - w20, h90);
        path.moveTo(width - w25, h59);
        path.lineTo(width - w25, h67);
        path.moveTo(width - w2, h76);
        path.lineTo(width - w2, h80);
        path.moveTo(width - w8, h30);
        path.lineTo(width - w8, h35);
        path.moveTo(width, h65);
        path.lineTo(width - w8, h65);
        path.moveTo(width - w22, h20);
        path.lineTo(width - w22, h28);
        maskPaint.setStrokeWidth(strokeWidth * 0.75F);

        // The blurred white pass comes first and produces a soft halo about unit * 1.5 wide. The
        // filter is cleared before the second pass, otherwise the palette[0] core drawn on top
        // would blur too.
        maskPaint.setMaskFilter(blurFilter);
        canvas.drawPath(path, maskPaint);
        maskPaint.setMaskFilter(null);

        maskPaint.setColor(Color.parseColor(palette[0]));
        canvas.drawPath(path, maskPaint);

        // Center
        path.reset();
        // Two pairs of lines drop from the top edge and converge: the inner pair at (w50, h13) and
        // the outer pair, from 35 and 65 percent, at (w50, 18 percent).
        path.moveTo(w45, 0);
        path.lineTo(w45, h10);
        path.lineTo(w50, h13);
        path.moveTo(w55, 0);
        path.lineTo(w55, h10);
        path.lineTo(w50, h13);
        path.moveTo(w35, 0);
        path.lineTo(w35, h10);
        path.lineTo(w50, height * 18 / 100);
        path.moveTo(width * 65 / 100, 0);
        path.lineTo(width * 65 / 100, h10);
        path.lineTo(w50, height * 18 / 100);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // Two short bars sit at h35 and h40. Beneath them, a shield-like pair of polylines from
        // the h40 bar closes at (w50, 54 percent), and an outer pair from w41 and w59 closes at
        // (w50, h57).
        path.moveTo(w47, h35);
        path.lineTo(w53, h35);
        path.moveTo(w48, h40);
        path.lineTo(w52, h40);
        path.moveTo(w48, h40);
        path.lineTo(w45, h42);
        path.lineTo(w45, height * 52 / 100);
        path.lineTo(w50, height * 54 / 100);
        path.moveTo(w52, h40);
        path.lineTo(w55, h42);
        path.lineTo(w55, height * 52 / 100);
        path.lineTo(w50, height * 54 / 100);
        path.moveTo(w41, h42);
        path.lineTo(w41, h53);
        path.lineTo(w50, h57);
        path.moveTo(w59, h42);
        path.lineTo(w59, h53);
        path.lineTo(w50, h57);
        canvas.drawPath(path, strokePaint);
        drawRing(canvas, w47, h35, halfUnit);
        drawRing(canvas, w53, h35, halfUnit);
        drawRing(canvas, w48, h40, halfUnit);
        drawRing(canvas, w52, h40, halfUnit);
        drawRing(canvas, w41, h42, halfUnit);
        drawRing(canvas, w59, h42, halfUnit);

        path.reset();
        // Two arms leave (w50, h70) and bend down to hooks at h88. An inner pair from 72 percent
        // reaches w44 and w56 at h75, and a bar at h97 spans w47 to w53.
        path.moveTo(w50, h70);
        path.lineTo(w41, h75);
        path.lineTo(w41, h85);
        path.lineTo(w44, h88);
        path.moveTo(w50, h70);
        path.lineTo(w59, h75);
        path.lineTo(w59, h85);
        path.lineTo(w56, h88);
        path.moveTo(w50, height * 72 / 100);
        path.lineTo(w44, h75);
        path.moveTo(w50, height * 72 / 100);
        path.lineTo(w56, h75);
        path.moveTo(w47, h97);
        path.lineTo(w53, h97);
        canvas.drawPath(path, strokePaint);
        drawRing(canvas, w47, h97, halfUnit);
        drawRing(canvas, w53, h97, halfUnit);
        drawRing(canvas, w44, h88, halfUnit);
        drawRing(canvas, w56, h88, halfUnit);
        drawRing(canvas, w44, h75, halfUnit);
        drawRing(canvas, w56, h75, halfUnit);

        // Left stem & side branches
        path.reset();
        // The left stem is the unmirrored counterpart of the brackets at the start of drawStem,
        // opening onto the left edge.
        path.moveTo(0, h8);
        path.lineTo(unit, h8);
        path.lineTo(unit, h20);
        path.lineTo(0, h20);
        path.moveTo(0, h5);
        path.lineTo(w4, height * 7 / 100);
        path.lineTo(w4, height * 21 / 100);
        path.lineTo(0, h23);
        path.moveTo(0, h3);
        path.lineTo(w7, h6);
        path.lineTo(w7, h22);
        path.lineTo(0, h25);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(w5, 0);
        path.lineTo(w5, h3);
        path.lineTo(w12, h6);
        path.lineTo(w12, h23);
        path.lineTo(w2, h28);
        path.lineTo(w2, h33);
        path.moveTo(w10, h2);
        path.lineTo(w17, h5);
        path.lineTo(w17, h23);
        path.lineTo(w8, h28);
        path.lineTo(w8, h35);
        path.moveTo(width * 16 / 100, 0);
        path.lineTo(w20, h2);
        path.lineTo(w20, h15);
        path.moveTo(w20, 0);
        path.lineTo(w24, h2);
        path.lineTo(w24, h12);
        path.moveTo(w30, 0);
        path.lineTo(w30, h13);
        path.lineTo(w22, h20);
        path.lineTo(w22, h28);
        path.moveTo(w19, h31);
        path.lineTo(w12, h35);
        path.moveTo(w30, h20);
        path.lineTo(w34, h22);
        path.lineTo(w34, h35);
        path.lineTo(w25, h42);
        path.lineTo(w25, h53);
        path.lineTo(w34, h58);
        path.lineTo(w34, h68);
        path.lineTo(w30, h71);
        path.lineTo(w23, h75);
        path.moveTo(w25, h42);
        path.lineTo(w29, h44);
        path.lineTo(w29, h53);
        path.lineTo(w38, h58);
        path.lineTo(w38, h65);
        canvas.drawPath(path, strokePaint);
        drawRing(canvas, w2, h33, halfUnit);
        drawRing(canvas, w5, h3, halfUnit);
        drawRing(canvas, w10, h2, halfUnit);
        drawRing(canvas, w8, h35, halfUnit);
        drawRing(canvas, w20, h15, halfUnit);
        drawRing(canvas, w24, h12, halfUnit);
        drawRing(canvas, w30, height * 1 / 100, halfUnit);
        drawRing(canvas, w22, h20, halfUnit);
        drawRing(canvas, w22, h28, halfUnit);
        drawRing(canvas, w19, h31, halfUnit);
        drawRing(canvas, w12, h35, halfUnit);
        drawRing(canvas, w30, h20, halfUnit);
        drawRing(canvas, w25, h53, halfUnit);
        drawRing(canvas, w30, h71, halfUnit);
        drawRing(canvas, w23, h75, halfUnit);
        drawRing(canvas, w38, h65, halfUnit);

        // Left branch
        path.reset();
        path.moveTo(w18, h38);
        path.lineTo(w18, h51);
        path.lineTo(w30, h58);
        path.lineTo(w30, h68);
        path.lineTo(w15, h77);
        path.lineTo(w15, h90);
        path.lineTo(w25, h95);
        path.lineTo(w25, height);
        path.moveTo(w20, h80);
        path.lineTo(w20, h90);
        path.lineTo(width * 26 / 100, h93);
        path.moveTo(w24, h90);
        path.lineTo(w24, h79);
        path.lineTo(width * 28 / 100, h76);
        path.moveTo(w12, h42);
        path.lineTo(w12, h51);
        path.lineTo(w25, h59);
        path.lineTo(w25, h67);
        path.lineTo(w10, h76);
        path.lineTo(w10, h85);
        path.moveTo(w2, h42);
        path.lineTo(w2, h51);
        path.lineTo(w15, h59);
        path.lineTo(w15, h67);
        path.lineTo(w2, h76);
        path.lineTo(w2, h90);
        path.moveTo(0, h65);
        path.lineTo(w8, h65);
        path.lineTo(w10, h63);
        path.moveTo(0, h62);
        path.lineTo(w4, h62);
        path.lineTo(width * 6 / 100, height * 60 / 100);
        path.lineTo(w2, h58);
        path.lineTo(w2, h53);
        path.moveTo(w18, height);
        path.lineTo(w10, h95);
        path.moveTo(w12, height);
        path.lineTo(w4, h95);
        path.moveTo(0, h92);
        path.lineTo(w10, h92);
        canvas.drawPath(path, strokePaint);
        drawRing(canvas, w18, h38, halfUnit);
        drawRing(canvas, w15, h77, halfUnit);
        drawRing(canvas, w25, h95, halfUnit);
        drawRing(canvas, w20, h90, halfUnit);
        drawRing(canvas, w24, h79, halfUnit);
        drawRing(canvas, w12, h42, halfUnit);
        drawRing(canvas, w10, h85, halfUnit);
        drawRing(canvas, w2, h42, halfUnit);
        drawRing(canvas, w15, h59, halfUnit);
        drawRing(canvas, w2, h90, halfUnit);
        drawRing(canvas, w10, h63, halfUnit);
        drawRing(canvas, w18, height, halfUnit);
        drawRing(canvas, w10, h95, halfUnit);
        drawRing(canvas, w4, h95, halfUnit);
        drawRing(canvas, w10, h92, halfUnit);
        drawRing(canvas, w7, h58, halfUnit);
        drawRing(canvas, width * 3 / 100, h68, halfUnit);

        // After the left branches, drawStem draws the right side with the palette[0] paint left by
        // drawRing. Only then is palette[1] set, so drawFrame lines are drawn last and over
        // everything.
        drawStem(canvas);
        strokePaint.setColor(Color.parseColor(palette[1]));
        drawFrame(canvas);
    }
}
