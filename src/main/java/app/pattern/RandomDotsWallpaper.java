/*
 * Draws a random scene on black: 100 white dots, 45 sparkle crosses and one large crescent with a
 * dashed inner curve and two sparkles, turned 45 degrees anticlockwise. Positions come from Random
 * on every onDraw, so each redraw scatters the dots and sparkles differently. drawEye and onDraw
 * share one Paint, bounds and path, changing the paint's style, colour, width, mask and path
 * effect between draws.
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
import java.util.Random;

public final class RandomDotsWallpaper extends BaseDoodleView {
    public final String[] colors;

    public final int width;
    public final int height;
    public final int unit;
    public final Paint paint;
    public final int strokeWidth;
    public final Random random;
    public final DashPathEffect dashEffect;
    public final Path path;
    public final BlurMaskFilter blurFilter;

    public final RectF bounds;

    public int size;
    public int baseX;
    public int baseY;
    public int midOffset;
    public int innerOffset;
    public int tipOffset;
    public int leftOffset;
    public int rightOffset;
    public int lowerOffset;

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        String[] arr = new String[2];
        arr[0] = "#3300ff00";
        arr[1] = "#1A00ff00";
        list.add(arr);
        return list;
    }

    public RandomDotsWallpaper(Context context, int width, int height, int themeIndex, String dominantColorHex) {
        super(context);

        if (themeIndex == -1 && dominantColorHex != null) {
            colors = new String[]{
                    "#33" + dominantColorHex, // Shape
                    "#1A" + dominantColorHex
            };
        } else {
            List<String[]> palette = getPossibleColorList();
            // Safety check: ensure index is valid
            if (palette != null && themeIndex >= 0 && themeIndex < palette.size()) {
                colors = palette.get(themeIndex);
            } else {
                colors = palette.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // With a width of 700, unit is 20 and strokeWidth 3. The dash runs 3 on and 3 off from a
        // phase of 5.
        unit = width / 35;
        strokeWidth = unit/6;
        this.path = new Path();
        this.bounds = new RectF();
        random = new Random();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashEffect = new DashPathEffect(new float[]{strokeWidth, strokeWidth}, unit/4.0f);
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Returns 0 up to max - 1 from Random.nextInt, which throws IllegalArgumentException when max
     * is not positive.
     */
    public final int randomX(int min, int max) {
        return random.nextInt(max);
    }

    public final int randomY(int min, int max) {
        return random.nextInt(max);
    }

    /**
     * Draws two ellipses crossing at (x, y): one 2*size wide and 4 tall, one 4 wide and 2*size
     * tall. Each is filled black so the translucent colour covers what lies beneath, then
     * outlined. The paint is left in STROKE style with colors[0].
     */
    public final void drawEye(Canvas canvas, int x, int y, int size, Paint paint) {
        paint.setStrokeWidth(strokeWidth);

        bounds.set(x - size, y - 2, x + size, y + 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, 0, 360f, false, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(bounds, 0, 360f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(bounds, 0, 360f, false, paint);

        bounds.set(x - 2, y - size, x + 2, y + size);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, 0, 360f, false, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(bounds, 0, 360f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(bounds, 0, 360f, false, paint);
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        /**
         * Fill style for the random dots in the background.
         */
        paint.setStyle(Paint.Style.FILL);

        /**
         * Sets the paint's color to white.
         */
        paint.setColor(Color.WHITE);

        /**
         * Draw 100 points within canvas boundaries, using paint.
         */
        for (int i = 0; i < 100; i++) {
            // Integer division makes the dot radius 1 for a width of 700.
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit/15, paint);
        }

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(strokeWidth);

        for (int i = 0; i < 15; i++) {
            drawEye(canvas, randomX(0, width), randomY(0, height), width*3/100, paint);
            drawEye(canvas, randomX(0, width), randomY(0, height), width*2/100, paint);
            drawEye(canvas, randomX(0, width), randomY(0, height), width*1/100, paint);
        }

        paint.setStyle(Paint.Style.STROKE);

        // The crescent's square box is 70% of the width, centred on (baseX, baseY). Width 1000 and
        // height 2000 give size 700 and top-left corner (300, 250).
        size = width*70/100;
        baseX = width*65/100;
        baseY = height*30/100;

        final int x = baseX - size / 2;
        final int y = baseY - size / 2;

        final Paint p = paint;
        midOffset = (size * 50) / 100;
        innerOffset = (size * 35) / 100;
        tipOffset = (size * 10) / 100;
        leftOffset = (size * 30) / 100;
        rightOffset = (size * 70) / 100;
        lowerOffset = (size * 60) / 100;

        canvas.save();

        // The pivot is the box's bottom-right corner, (1000, 950) in the example. restore undoes
        // the rotation.
        canvas.rotate(-45, baseX + size / 2, size / 2 + baseY);

        p.setStrokeWidth(strokeWidth);

        path.reset();
        // With size 700, the outer edge runs from (x+490, y+70) bowing left to x+210 and on to
        // (x+490, y+630). The inner edge returns through x+350, leaving the crescent about 140
        // pixels thick.
        path.moveTo(x + rightOffset, y + tipOffset);
        path.quadTo(x + leftOffset, y + size * 20 / 100, x + leftOffset, y + size * 49 / 100);
        path.quadTo(x + leftOffset, y + size * 80 / 100, x + rightOffset, y + size * 90 / 100);
        path.quadTo(x + lowerOffset - tipOffset, y + rightOffset, x + lowerOffset - tipOffset, y + size * 51 / 100);
        path.quadTo(x + lowerOffset - tipOffset, y + leftOffset, x + rightOffset, y + tipOffset);

        // A black fill hides the dots behind before the translucent colors[1] fill, followed by a
        // blurred white outline and a sharp colors[0] one.
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.BLACK);
        canvas.drawPath(path, p);

        p.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, p);

        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.WHITE);
        p.setMaskFilter(blurFilter);
        canvas.drawPath(path, p);
        p.setMaskFilter(null);

        p.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, p);

        p.setStrokeWidth(unit/2);

        path.reset();
        path.moveTo(x + lowerOffset, y + size * 20 / 100);
        path.quadTo(x + innerOffset, y + leftOffset, x + innerOffset, y + midOffset);
        path.quadTo(x + innerOffset, y + rightOffset, x + lowerOffset, y + size * 80 / 100);

        // The dash effect is removed right after so later strokes are solid.
        p.setPathEffect(dashEffect);
        canvas.drawPath(path, p);
        p.setPathEffect(null);

        drawEye(canvas, x + midOffset, y + lowerOffset, size * 4 / 100, p);
        drawEye(canvas, x + midOffset, y + size * 20 / 100, size * 4 / 100, p);
        p.setStrokeWidth(unit/8);

        canvas.restore();
    }
}
