/*
 * Draws a translucent spiral of half-circle arcs on a black background. The constructor chooses
 * the colour, configures the paints and builds both arc paths once from the view size. onDraw
 * clears to black and strokes the stored paths, first with the blurred glow paint and then with
 * innerPaint. leftArcs holds the spiral's upper halves and rightArcs its lower halves.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class ArcWaveWallpaper extends BaseDoodleView {
    public String[] colors;

    public final Paint glowPaint;
    public final Paint innerPaint;
    public final Paint midPaint;
    public final Paint outerPaint;
    public final Path leftArcs;
    public final Path rightArcs;
    public RectF bounds;
    public float dashScale;

    @Override
    public List<String[]> getPossibleColorList() {
        // Every entry is one colour with alpha 33, so the strokes are drawn at about a fifth
        // opacity.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#33FF0000"}); // Red
        list.add(new String[]{"#33FFCD02"}); // Yellow
        list.add(new String[]{"#330BD318"}); // Green
        list.add(new String[]{"#3387CEFA"}); // Light sky blue
        list.add(new String[]{"#3301FDD7"}); // Cyan
        list.add(new String[]{"#33FF2D55"}); // Pinkish-Red
        list.add(new String[]{"#33C86EDF"}); // Orchid
        list.add(new String[]{"#33808000"}); // Olive
        list.add(new String[]{"#33F0A30A"}); // Amber
        list.add(new String[]{"#33A04000"}); // Dark orange
        list.add(new String[]{"#33CCCCCC"}); // Light Grey
        list.add(new String[]{"#3376608A"}); // Mauve
        list.add(new String[]{"#3387794E"}); // Taupe
        list.add(new String[]{"#33D80073"}); // Magenta/Crimson
        list.add(new String[]{"#336D8764"}); // Sage green
        list.add(new String[]{"#33825A2C"}); // Brown
        list.add(new String[]{"#334d79ff"}); // Blue
        list.add(new String[]{"#33ff6600"}); // Orange
        list.add(new String[]{"#336A00FF"}); // Violet
        list.add(new String[]{"#331BA1E2"}); // Azure
        return list;
    }

    public ArcWaveWallpaper(Context context, int width, int height, int themeIndex, String dominantColorHex) {
        super(context);

        // A themeIndex of -1 with a dominant colour uses that colour at alpha 40, and
        // Color.parseColor throws IllegalArgumentException unless the hex is six digits. Any other
        // out-of-range index falls back to palette entry 0.
        if (themeIndex == -1 && dominantColorHex != null) {
            colors = new String[]{
                        "#40" + dominantColorHex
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

        // r is the radius step. A width of 800 gives r = 10, and widths under 80 give 0, so every
        // arc shrinks to a point.
        final int startX = width/2;
        final int startY = height/2;
        int j = width/80;
        final int r = j;
        dashScale = startY;
        bounds = new RectF();
        glowPaint = new Paint();
        innerPaint = new Paint();
        midPaint = new Paint();
        outerPaint = new Paint();
        leftArcs = new Path();
        rightArcs = new Path();

        glowPaint.setStrokeWidth(4f);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setMaskFilter(new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL));

        // The stroke is r wide, a quarter of the 4*r spacing between successive turns of the
        // spiral.
        innerPaint.setStrokeWidth(width/80f);
        innerPaint.setColor(Color.parseColor(colors[0]));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setDither(true);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.INNER));

        midPaint.setStrokeWidth(width/80f);
        midPaint.setColor(Color.parseColor(colors[0]));
        midPaint.setStyle(Paint.Style.STROKE);
        midPaint.setDither(true);
        midPaint.setStrokeJoin(Paint.Join.ROUND);
        midPaint.setStrokeCap(Paint.Cap.ROUND);
        midPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));

        outerPaint.setStrokeWidth(width/160f);
        outerPaint.setColor(Color.parseColor(colors[0]));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setDither(true);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));

        /**
         * Add Arcs.
         */
        int startRadius = j;
        // Builds 22 turns, each adding an upper half-circle to leftArcs and a lower one to
        // rightArcs. With r = 10, pass 0 gives radius 10 centred at startX+10 and radius 20
        // centred at startX. Pass 1 gives radius 40 at startX+20 and radius 60 at startX. Ends
        // meet at startX+20, then startX-20, then startX+60, so the halves chain into one spiral
        // whose last upper arc has radius 84*r.
        for(int i = 0; i <= 21; i++) {
            j = i==0 ? startX + r : startX + 2*r;
            int top = startY - startRadius;
            int left = j - startRadius;
            int bottom = startY + startRadius;
            int right = j + startRadius;
            bounds.set(left, top, right, bottom);

            // Angles run clockwise with y pointing down, so sweeping from 180 traces the upper
            // half. The extra half degree carries each arc just past the join with its neighbour.
            leftArcs.addArc(bounds, 180, 180.5f);

            startRadius = i==0 ? startRadius += r: (startRadius += (2 * r));
            top = startY - startRadius;
            left = startX - startRadius;
            bottom = startY + startRadius;
            right = startX + startRadius;
            bounds.set(left, top, right, bottom);
            rightArcs.addArc(bounds,0, 180.5f);

            startRadius += (2 * r);
        }
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long timeNow = System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        drawPattern(canvas);
    }

    private void setPhase_21(float paramFloat) {
        /**
         * Sets a dash phase scaled by the dash scale on the inner, mid and outer paints.
         */
        float f1 = dashScale;
        // The pattern is a 1-pixel dash and a gap of half dashScale, and the phase is paramFloat
        // times dashScale, floored at 0. With a height of 1600, dashes repeat every 401 pixels and
        // paramFloat 0.5 gives phase 400.
        float[] arrayOfFloat = new float[2];
        arrayOfFloat[0] = 1.0F;
        arrayOfFloat[1] = f1 / 2.0F;
        DashPathEffect localDashPathEffect1 = new DashPathEffect(arrayOfFloat, Math.max(paramFloat * f1, 0.0F));
        // The corner effect runs first, rounding joins with a 30-pixel radius, and the dash is cut
        // from that result. The one effect object is shared by all three paints.
        ComposePathEffect localComposePathEffect1 = new ComposePathEffect(localDashPathEffect1, new CornerPathEffect(30f));

        innerPaint.setPathEffect(localComposePathEffect1);
        midPaint.setPathEffect(localComposePathEffect1);
        outerPaint.setPathEffect(localComposePathEffect1);
    }

    private void drawPattern(Canvas canvas) {
        // Glow strokes go first so the sharper innerPaint strokes land on top of their halo.
        canvas.drawPath(leftArcs, glowPaint);
        canvas.drawPath(rightArcs, glowPaint);

        canvas.drawPath(leftArcs, innerPaint);
        canvas.drawPath(rightArcs, innerPaint);
    }
}
