/*
 * Paints a fixed, symmetric neon-style icon on a black background, with every coordinate scaled
 * from the width and height given at construction. The constructor picks a three-entry colour set,
 * derives all shape sizes from `unit = width / 35`, and builds one reusable `Path`, `RectF`,
 * `Paint`, two blur filters and a dash effect. `onDraw` then paints layers in a fixed order:
 * pedestal fill, the top rings, the stacked bottom rings and discs, dashed handle lines, and
 * finally grooves and blurred lines. Every layer reuses the same `Paint` and `Path`, so each layer
 * sets the style, width, colour, mask filter and path effect it needs and clears filters or
 * effects afterwards.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class PatternIconView3 extends BaseDoodleView {

    /**
     * Three colours used by role. Index 0 is for thin sharp strokes, index 1 for glowing strokes,
     * and index 2 for the pedestal fill. Each entry goes through `Color.parseColor`, so it must be
     * a valid `#AARRGGBB` string, or parsing throws `IllegalArgumentException`.
     */
    public final String[] colors;

    // view parameters
    public final float width;
    public final float height;

    // shape parameters
    public final float unit;
    /**
     * Sets the blur radius of `softFilter`, the dash and gap length of `dashEffect`, and the
     * stroke width of the dark rings and highlight grooves.
     */
    public final float halfUnit;
    public final float centerX;
    /**
     * The top ring set is centred at 13% of the height. The bottom ring stack is centred on
     * `bottomY` and moves up from there in `unit` steps.
     */
    public final float centerY;
    public final float outerRadius;
    public final float innerRadius;
    public final float midRadius;
    public final float smallRadius;
    /**
     * X position where the left handle, groove and blurred lines meet, at either `topY` or `lowY`.
     * `rightX` and the 57% points are the matching meeting points on the right.
     */
    public final float handleX;
    public final float bottomX;
    public final float rightX;
    public final float topY;
    public final float bottomY;
    public final float lowY;

    // reusable rectangle for ovals drawn by canvas
    public final RectF bounds;

    // paint to draw
    public final Paint paint;

    // reusable path for shapes and lines drawn by canvas
    public final Path path;

    // mask filters to draw blur strokes
    public final BlurMaskFilter glowFilter, softFilter;

    // dash path effect to draw dash lines
    public final DashPathEffect dashEffect;

    public PatternIconView3(Context context, float width, float height, int colorIndex, String customColor) {

        super(context);

        // A custom colour is used only when `colorIndex` is -1. Two alpha digits are prepended to
        // it, so `customColor` must be exactly six hex digits for `parseColor` to accept the
        // result.
        if (colorIndex == -1 && customColor != null) {
            colors = new String[] { "#33" + customColor,
                    "#CC" + customColor,
                    "#1A" + customColor };
        } else {

            List<String[]> colorListArray = getPossibleColorList();
            if (colorListArray != null && colorIndex >= 0
                    && colorIndex < colorListArray.size()) {
                colors = colorListArray.get(colorIndex);
            } else {
                // Any out-of-range index, including -1 without a custom colour, falls back to the
                // first palette entry. This palette has only one entry.
                colors = colorListArray.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // the view width is divided into units
        unit = width / 35f;
        halfUnit = unit / 2f;

        // derive the shape parameters from the view size
        centerX = width / 2f;
        outerRadius = width * 20f / 100f;
        innerRadius = width * 10f / 100f;
        midRadius = width * 18f / 100f;
        handleX = width * 44f / 100f;
        smallRadius = width * 8f / 100f;
        bottomX = width * 43f / 100f;
        rightX = width * 56f / 100f;
        centerY = height * 13f / 100f;
        topY = height * 15f / 100f;
        bottomY = height * 90f / 100f;
        lowY = height * 11f / 100f;

        path = new Path();
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur radius is one `unit` for glows and half a `unit` for the softer outer lines.
        // The filters are created once here and only switched on and off in `onDraw`.
        glowFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        softFilter = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
        // Dashes and gaps are each `halfUnit` long, and the pattern starts a quarter `unit` in.
        // With `unit` 10 that means 5-pixel dashes, 5-pixel gaps and a phase of 2.5.
        dashEffect = new DashPathEffect(new float[] { halfUnit, halfUnit },
                unit / 4f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] { "#3300ff00", "#CC00ff00", "#1A00ff00" });

        return colorList;
    }

    /**
     * Draws a full ellipse whose half-width is `xMax` and half-height is `yMax`, using the shared
     * `bounds`. With FILL style it becomes a solid elliptical disc. For example, x 175 with `xMax`
     * 70 gives bounds from 105 to 245 horizontally.
     */
    public final void drawRing(Canvas canvas, float x, float y, float xMax,
                          float yMax, Paint paint) {
        bounds.set(x - xMax, y - yMax, x + xMax, y + yMax);
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // draw background color
        canvas.drawColor(Color.BLACK);

        // ---------------- roof ----------------

        // draw pedestal
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);

        // First closed outline: a trapezoid from 33% to 67% of the width at 10% height. It flares
        // to the full width at `bottomY` and runs down to the bottom edge.
        path.reset();
        path.moveTo(width * 33f / 100f, height * 10f / 100f);
        path.lineTo(0, bottomY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, bottomY);
        path.lineTo(width * 67f / 100f, height * 10f / 100f);

        path.close();

        // Second closed outline in the same path: a band along the top edge that narrows to 40–60%
        // of the width at `topY`. Both outlines are filled together.
        path.moveTo(0, 0);
        path.lineTo(0, height * 5f / 100f);
        path.lineTo(width * 40f / 100f, topY);
        path.lineTo(width * 60f / 100f, topY);
        path.lineTo(width, height * 5f / 100f);
        path.lineTo(width, 0);

        path.close();

        // The outlines are filled with a glow in `colors[2]`, then filled again in translucent
        // black with the glow still on, which darkens the fill. The filter is cleared afterwards
        // so the rings start sharp.
        paint.setMaskFilter(glowFilter);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);

        // draw all rings
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4f);
        paint.setMaskFilter(glowFilter);

        // draw black and colored rings
        paint.setColor(Color.BLACK);
        // A black glow ring goes down first, so the coloured glow drawn on top stands out against
        // a dark halo.
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);

        // draw colored rings
        paint.setMaskFilter(null);
        paint.setStrokeWidth(unit / 6f);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(glowFilter);
        // Three nested ellipses share one centre, each with a 2:1 width-to-height ratio. They are
        // drawn once with a glow in `colors[1]`, then again below without blur in `colors[0]` to
        // give each one a sharp core.
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, centerY, midRadius, smallRadius, paint);
        drawRing(canvas, centerX, centerY, width * 14f / 100f, width * 6f / 100f, paint);

        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, centerY, midRadius, smallRadius, paint);
        drawRing(canvas, centerX, centerY, width * 14f / 100f, width * 6f / 100f, paint);

        // ---------------- ball body ----------------

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4f);
        paint.setMaskFilter(glowFilter);

        // draw black and colored rings
        paint.setColor(Color.BLACK);
        // Same black-then-coloured glow pairing as the top ring, placed on `bottomY`.
        drawRing(canvas, centerX, bottomY, outerRadius, innerRadius, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, bottomY, outerRadius, innerRadius, paint);
        paint.setMaskFilter(null);

        // draw pure black circles
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // With FILL style, these solid black ellipses, raised one and two units, cover the upper
        // part of the glowing bottom ring. Only its lower rim stays visible.
        drawRing(canvas, centerX, bottomY - unit, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - unit * 2f, outerRadius, innerRadius, paint);

        // draw dark seamless ring, create shadowing effect
        paint.setStrokeWidth(halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(glowFilter);
        paint.setColor(Color.BLACK);
        // A ring raised 3.5 units, drawn with a black glow, then a coloured glow, then a sharp
        // `colors[0]` stroke, all at `halfUnit` width.
        drawRing(canvas, centerX, bottomY - unit * 7f / 2f, outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, bottomY - unit * 7f / 2f, outerRadius, innerRadius, paint);

        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, bottomY - unit * 7f / 2f, outerRadius, innerRadius, paint);

        // draw pure black circles
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Three more solid black ellipses at 4, 5 and 6 units up hide most of the ring beneath
        // them. The last one sits exactly under the centre rings drawn next.
        drawRing(canvas, centerX, bottomY - unit * 4f, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - unit * 5f, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - unit * 6f, outerRadius, innerRadius, paint);
        paint.setStrokeWidth(unit / 6f);
        paint.setStyle(Paint.Style.STROKE);

        // ---------------- draw center --------------
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(glowFilter);
        // Centre rings raised six units: coloured glow first, then a sharp `colors[0]` pass.
        drawRing(canvas, centerX, bottomY - unit * 6f, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - unit * 6f, midRadius, smallRadius, paint);

        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, bottomY - unit * 6f, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - unit * 6f, midRadius, smallRadius, paint);

        // --------------- main handle ---------------
        path.reset();

        //long left
        path.moveTo(outerRadius, height);
        // Every line in this path runs from a view edge to a meeting point at `topY`. The width is
        // still `unit / 6` from the earlier step.
        path.lineTo(width * 45f / 100f, topY);

        //long right
        path.moveTo(innerRadius, height);
        path.lineTo(handleX, topY);

        //short left
        path.moveTo(0, height * 95f / 100f);
        path.lineTo(bottomX, topY);

        path.moveTo(0, height * 45f / 100f);
        path.lineTo(bottomX, topY);

        path.moveTo(0, height * 40f / 100f);
        path.lineTo(bottomX, topY);

        path.moveTo(0, height * 35f / 100f);
        path.lineTo(bottomX, topY);

        //short right
        path.moveTo(width * 80f / 100f, height);
        path.lineTo(width * 55f / 100f, topY);

        //long right slash
        path.moveTo(width * 90f / 100f, height);
        path.lineTo(rightX, topY);

        path.moveTo(width, height * 95f / 100f);
        path.lineTo(width * 57f / 100f, topY);

        path.moveTo(width, height * 50f / 100f);
        path.lineTo(width * 57f / 100f, topY);

        paint.setColor(Color.BLACK);
        // The same dashed path is stroked twice, black and then `colors[0]`. Both passes use
        // identical dash positions, so the colour lands directly on the black dashes.
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        // The dash effect must be cleared here, or every stroke after it would also be dashed.
        paint.setPathEffect(null);

        //colored bottom grooves
        path.reset();

        path.moveTo(0, height * 72f / 100f);
        path.lineTo(handleX, topY);

        // The start point lies one `unit` beyond the right edge, so the line enters the view
        // already angled, with no visible end cap. The `-unit` starts below do the same on the
        // left.
        path.moveTo(width + unit, height * 72f / 100f);
        path.lineTo(rightX, topY);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        //highlight grooves
        path.reset();
        // The lines ending at `lowY` start on the top edge and meet just above `topY`, mirroring
        // each other around the centre.
        path.moveTo(-unit, height * 68f / 100f);
        path.lineTo(handleX, topY);

        path.moveTo(smallRadius, 0);
        path.lineTo(handleX, lowY);

        path.moveTo(width + unit, height * 68f / 100f);
        path.lineTo(rightX, topY);

        path.moveTo(92f * width / 100f, 0);
        path.lineTo(rightX, lowY);

        // The highlight paths are stroked sharp at `halfUnit` width, then stroked again in
        // translucent white with the glow to brighten them.
        paint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(glowFilter);
        canvas.drawPath(path, paint);

        paint.setMaskFilter(null);

        // draw grooves
        path.reset();
        path.moveTo(-unit, height * 58f / 100f);
        path.lineTo(handleX, topY);

        path.moveTo(width + unit, height * 58f / 100f);
        path.lineTo(rightX, topY);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit / 4f);

        canvas.drawPath(path, paint);

        // Same two-pass treatment as the highlights: a sharp `colors[0]` stroke at `unit / 4`,
        // then a glowing white overlay.
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(glowFilter);
        canvas.drawPath(path, paint);

        paint.setMaskFilter(null);

        //softly blurred outer lines
        path.reset();

        // These lines pair at the same meeting points on each side, matching the left and right
        // sets above, and are drawn once with the smaller `softFilter` blur.
        path.moveTo(0, height * 80f / 100f);
        path.lineTo(handleX, topY);

        path.moveTo(-unit, height * 60f / 100f);
        path.lineTo(handleX, topY);

        path.moveTo(15f * width / 100f, 0);
        path.lineTo(handleX, lowY);

        //left top angled line
        path.moveTo(0, 0);
        path.lineTo(handleX, lowY);

        path.moveTo(width, height * 80f / 100f);
        path.lineTo(rightX, topY);

        path.moveTo(width + unit, height * 60f / 100f);
        path.lineTo(rightX, topY);

        path.moveTo(85f * width / 100f, 0);
        path.lineTo(rightX, lowY);

        path.moveTo(width, 0);
        path.lineTo(rightX, lowY);

        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor(colors[1]));
        // `softFilter` blurs by `halfUnit`, half the radius of `glowFilter`, so these outer lines
        // look hazy rather than glowing.
        paint.setMaskFilter(softFilter);
        canvas.drawPath(path, paint);

        paint.setMaskFilter(null);

    }
}
