/*
 * Paints a black background with a blurred geometric emblem at the centre (a gapped outer ring
 * with six dots, spokes, two open triangles, four bent diagonals and two full circles), then
 * scatters 73 filled five-pointed stars in four sizes. All radii and star sizes are fixed in the
 * constructor from one unit of width / 100, while the paint, path, bounds rectangle and several
 * coordinate fields are scratch state that onDraw and drawStar overwrite as they go. colors[0]
 * paints the outer ring, dots and spokes, and colors[1] everything after them. The emblem is the
 * same on every draw, but the star positions come from random and change on each redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class StarRingView extends BaseDoodleView {
    public final float height;
    public final float width;
    public final String[] colors;
    public final float sizeLarge;
    public final float sizeMedium;
    public final float sizeSmall;
    public final float sizeTiny;
    public final float unit;
    public final float centerX;
    public final float centerY;
    public final BlurMaskFilter blurFilter;
    public final RectF bounds;
    public final Path path;
    public final float innerRadius;
    public final float tipLength;
    public final float tipOffset;
    public final float outerRadius;
    public final float midRadius;
    public final float dotRadius;
    public final float strokeWidth;
    public final Paint paint;
    public final Random random;

    /**
     * These are working values rewritten for each point onDraw computes; no value is kept between
     * draws.
     */
    public float pointX, pointY;
    public float angle;
    public float orbitRadius;
    /**
     * Set at the start of each drawStar call from its size and read only inside that call.
     */
    public int stepX;
    public int stepY;
    public int stepInset;

    public StarRingView(Context context, int width, int height, int colorIndex, String colorVariant) {
        super(context);

        // The variant must be six hex digits, so the two prefixes each form a full #AARRGGBB
        // string; the first, more opaque string is the ring layer and the second the detail layer.
        if (colorIndex == -1 && colorVariant != null) {
            colors = new String[]{"#4D" + colorVariant, "#1A" + colorVariant};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Example: width 1000 gives unit 10, which the radii below scale from.
        float unit = width / 100f;
        this.unit = unit;

        this.centerX = width / 2f;
        this.centerY = height / 2f;

        // For width 1000 the base is 12.5, so star sizes are 50, 37.5, 25 and 6.25; onDraw casts
        // them to int, giving 50, 37, 25 and 6.
        float baseStarSize = width / 80f;
        this.sizeLarge = baseStarSize * 4;
        this.sizeMedium = baseStarSize * 3;
        this.sizeSmall = baseStarSize * 2;
        this.sizeTiny = baseStarSize / 2f;

        // With unit 10: stroke 5, outer ring 300, inner circle 250, middle circle 200, dot radius
        // 50, triangle base offset 20 and triangle tip 90 from centre.
        this.strokeWidth = unit / 2f;
        this.outerRadius = 30f * unit;
        this.dotRadius = 5f * unit;
        this.innerRadius = 25f * unit;
        this.tipOffset = 2f * unit;
        this.tipLength = 9f * unit;
        this.midRadius = 20f * unit;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.bounds = new RectF();
        // SOLID blur keeps the shape opaque and adds an 8-pixel glow outside it.
        this.blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.SOLID);
        this.random = new Random();
    }

    /**
     * Builds a closed ten-vertex star inside a size-by-size box whose top-left is (startX,
     * startY), alternating tips and inner corners, and fills or strokes it with the current paint.
     * Example size 50: stepX 5, stepY 12, stepInset 3, and vertices run from the top tip (x+25, y)
     * through (31,15), (50,15), (35,31), (40,50), (25,38), (10,50), (15,31), (0,15), (19,15), all
     * offsets from (x, y).
     */
    public final void drawStar(float startX, float startY, int size, Canvas canvas) {
        // These are integer divisions, so for small sizes they round down to 0; at size 6 stepX
        // and stepInset are 0 and most vertices collapse onto the vertical centre line.
        this.stepX = size / 9;
        this.stepY = size / 4;
        this.stepInset = size / 15;

        this.path.reset();
        this.path.moveTo((int) (startX + size / 2), (int) startY);
        this.path.lineTo((int) (startX + this.stepX + size / 2 + this.stepInset / 2),
                (int) (this.stepY + startY + this.stepInset));
        this.path.lineTo((int) (size + startX), (int) (this.stepY + startY + this.stepInset));
        this.path.lineTo((int) (startX + this.stepX * 2 + size / 2),
                (int) (size / 2 + startY + this.stepY / 2));
        this.path.lineTo((int) (startX + this.stepX * 3 + size / 2), (int) (size + startY));
        this.path.lineTo((int) (startX + size / 2), (int) ((size + startY) - this.stepY));
        this.path.lineTo((int) ((startX + size / 2) - this.stepX * 3), (int) (size + startY));
        this.path.lineTo((int) ((startX + size / 2) - this.stepX * 2),
                (int) ((size / 2 + startY) + this.stepY / 2));
        this.path.lineTo((int) startX, (int) (this.stepY + startY + this.stepInset));
        this.path.lineTo((int) ((startX + size / 2) - this.stepX - this.stepInset / 2),
                (int) (startY + this.stepY + this.stepInset));
        // Closing joins the last inner corner back to the top tip so the fill covers the whole
        // outline.
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#4D00FFFF", "#1A00FFFF"});
        colorList.add(new String[]{"#4DFF0000", "#1AFF0000"});
        colorList.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        colorList.add(new String[]{"#4D0BD318", "#1A0BD318"});
        colorList.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
        // These two entries list the lower-alpha string first, so for indexes 5 and 6 the ring
        // layer is the fainter one and the detail layer the stronger.
        colorList.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
        colorList.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
        colorList.add(new String[]{"#4D808000", "#1A808000"});
        colorList.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
        colorList.add(new String[]{"#4DA04000", "#1AA04000"});
        colorList.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
        colorList.add(new String[]{"#4D76608A", "#1A76608A"});
        colorList.add(new String[]{"#4D87794E", "#1A87794E"});
        colorList.add(new String[]{"#4DD80073", "#1AD80073"});
        colorList.add(new String[]{"#4D6D8764", "#1A6D8764"});
        colorList.add(new String[]{"#4D825A2C", "#1A825A2C"});
        colorList.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        colorList.add(new String[]{"#4Dff6600", "#1Aff6600"});
        colorList.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        colorList.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);

        // Draw outer ring layer.
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        // The mask filter is never cleared, so the glow applies to everything drawn after this
        // point, stars included.
        this.paint.setMaskFilter(blurFilter);
        bounds.set(centerX - outerRadius, centerY - outerRadius,
                centerX + outerRadius, centerY + outerRadius);
        // Six 40-degree arcs starting 60 degrees apart leave 20-degree gaps centred on 0, 60, 120,
        // 180, 240 and 300 degrees, measured clockwise from the positive x axis because canvas y
        // grows downward.
        canvas.drawArc(bounds, 10, 40, false, paint);
        canvas.drawArc(bounds, 70, 40, false, paint);
        canvas.drawArc(bounds, 130, 40, false, paint);
        canvas.drawArc(bounds, 190, 40, false, paint);
        canvas.drawArc(bounds, 250, 40, false, paint);
        canvas.drawArc(bounds, 310, 40, false, paint);

        // Dots sit in the centres of the ring gaps; at width 1000 a gap spans about 2π·300·20/360
        // ≈ 105 pixels and holds a dot 100 pixels across.
        for (float theta = 0; theta < 360; theta += 60) {
            orbitRadius = outerRadius;
            pointX = (float) (centerX + Math.cos(Math.toRadians(theta)) * orbitRadius);
            pointY = (float) (centerY + Math.sin(Math.toRadians(theta)) * orbitRadius);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(pointX, pointY, dotRadius, this.paint);
            // A filled circle the size of the stroke width marks each dot's centre.
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointX, pointY, strokeWidth, this.paint);
        }

        // Draw spokes from the inner radius to the centre.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);

        // The spokes start on the inner circle, at the same six angles as the dots, and end at the
        // centre.
        for (float theta = 0; theta < 360; theta += 60) {
            orbitRadius = innerRadius;
            pointX = (float) (centerX + Math.cos(Math.toRadians(theta)) * orbitRadius);
            pointY = (float) (centerY + Math.sin(Math.toRadians(theta)) * orbitRadius);
            canvas.drawLine(pointX, pointY, centerX, centerY, paint);
        }

        // Everything from here on, stars included, uses the second colour.
        this.paint.setColor(Color.parseColor(colors[1]));

        // Lower triangle
        this.path.reset();
        // The path is not closed and the style is still STROKE, so each triangle is only its two
        // slanted sides; at width 1000 they run from 250 pixels left of centre, 20 below it, to 90
        // below centre, then out to 250 right.
        this.path.moveTo(centerX - innerRadius, centerY + tipOffset);
        this.path.lineTo(centerX, centerY + tipLength);
        this.path.lineTo(centerX + innerRadius, centerY + tipOffset);
        canvas.drawPath(this.path, this.paint);

        // Upper triangle
        this.path.reset();
        this.path.moveTo(centerX - innerRadius, centerY - tipOffset);
        this.path.lineTo(centerX, centerY - tipLength);
        this.path.lineTo(centerX + innerRadius, centerY - tipOffset);
        canvas.drawPath(this.path, this.paint);

        // Diagonal lines draw start.
        this.path.reset();
        // Each diagonal joins two opposite points on the inner circle, 180 degrees apart, through
        // a bend point near the centre instead of the exact centre; this one bends at 9 units
        // right and 1 unit up.
        angle = 55f;
        orbitRadius = innerRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * orbitRadius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * orbitRadius);
        this.path.moveTo(pointX, pointY);
        this.path.lineTo(centerX + tipLength, centerY - unit);

        angle = 245f;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * orbitRadius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * orbitRadius);
        this.path.lineTo(pointX, pointY);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        angle = 65f;
        orbitRadius = innerRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * orbitRadius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * orbitRadius);
        this.path.moveTo(pointX, pointY);
        // The 65–235 diagonal bends on the other side, 9 units left and 1 unit down, so the first
        // two cross near the middle.
        this.path.lineTo(centerX - tipLength, centerY + unit);

        angle = 235f;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * orbitRadius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * orbitRadius);
        this.path.lineTo(pointX, pointY);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        angle = 115f;
        orbitRadius = innerRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * orbitRadius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * orbitRadius);
        this.path.moveTo(pointX, pointY);
        // The 115–305 and 125–295 pair bend at 5 units down-right and up-left.
        this.path.lineTo(centerX + dotRadius, centerY + dotRadius);

        angle = 305f;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * orbitRadius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * orbitRadius);
        this.path.lineTo(pointX, pointY);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        angle = 125f;
        orbitRadius = innerRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * orbitRadius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * orbitRadius);
        this.path.moveTo(pointX, pointY);
        this.path.lineTo(centerX - dotRadius, centerY - dotRadius);

        angle = 295f;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * orbitRadius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * orbitRadius);
        this.path.lineTo(pointX, pointY);
        canvas.drawPath(this.path, this.paint);

        // Draw two full circles.
        bounds.set(centerX - innerRadius, centerY - innerRadius,
                centerX + innerRadius, centerY + innerRadius);
        // A 360-degree arc draws the whole inner circle over the spoke ends and diagonal ends, and
        // the next call adds the middle circle.
        canvas.drawArc(bounds, 0, 360, false, paint);

        bounds.set(centerX - midRadius, centerY - midRadius,
                centerX + midRadius, centerY + midRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Draw stars.
        this.paint.setStyle(Paint.Style.FILL);

        int count = 15;
        while (count > 0) {
            count--;
            // Add a random star.
            drawStar(randomInt((int) width), randomInt((int) height), (int) sizeLarge, canvas);
        }
        int count2 = 10;
        while (count2 > 0) {
            count2--;
            // Add a random star.
            drawStar(randomInt((int) width), randomInt((int) height), (int) sizeMedium, canvas);
        }
        int count3 = 8;
        while (count3 > 0) {
            count3--;
            // Add a random star.
            drawStar(randomInt((int) width), randomInt((int) height), (int) sizeSmall, canvas);
        }
        int count4 = 40;
        while (count4 > 0) {
            count4--;
            // Add a random star.
            drawStar(randomInt((int) width), randomInt((int) height), (int) sizeTiny, canvas);
        }
    }

    @Override
    public final void update() {

    }

    /**
     * Random.nextInt throws IllegalArgumentException for a bound of 0 or less, so the view needs
     * width and height of at least 1 before onDraw runs.
     */
    public final int randomInt(int bound) {
        return random.nextInt(bound);
    }
}
