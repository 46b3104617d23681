/*
 * Draws a fixed neon-style wallpaper: a black background, a blurred horizon line near the bottom
 * edge, five blurred filled circles and six groups of random vertical rays, each group stroked
 * with its own paint. The constructor picks a three-colour palette, sets up the eight paints from
 * it with stroke widths scaled to the view width, and builds every path once with random
 * coordinates, so onDraw only replays the stored paths. setPhase builds dash effects whose offset
 * follows a phase value and attaches them to the ray paints. Stroke widths, circle sizes and ray
 * lengths all depend on the w and h given to the constructor.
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
import android.graphics.PathEffect;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class NeonWallpaperView extends BaseDoodleView {

    /**
     * Three ARGB strings in Color.parseColor form. Index 0 colours the horizon, hairline and
     * medium paints, index 1 the thick, glow, fine and circle paints, and index 2 the thin paint,
     * so the array needs at least three entries.
     */
    public String[] colorPalette;

    /**
     * Copy of the constructor's h; setPhase uses it for the dash gap and to scale the phase into a
     * dash offset.
     */
    public float height;

    public final Paint horizonPaint;

    public final Paint hairlinePaint;

    public final Paint mediumPaint;

    public final Paint thickPaint;

    public final Paint thinPaint;

    public final Paint glowPaint;

    public final Paint finePaint;

    public final Paint circlePaint;

    /**
     * Each ray path holds independent vertical segments: hairline 11, thin 20, glow 8, medium 10,
     * fine 10 and thick 20.
     */
    public final Path fineRays;

    public final Path hairlineRays;

    public final Path mediumRays;

    public final Path thickRays;

    public final Path thinRays;

    public final Path glowRays;

    public final Path horizonPath;

    /**
     * Holds all five circles in one path, so they are filled with a single draw call.
     */
    public final Path circlePath;

    /**
     * w must be positive and h at least 4, because Random.nextInt throws IllegalArgumentException
     * for a bound of zero or less and the rays use h / 4 as a bound.
     */
    public NeonWallpaperView(Context context, int w, int h, int pos, String colorString, boolean isDarkMode) {
        super(context);

        // A custom colour gets the same three alpha prefixes the built-in palettes use;
        // Color.parseColor accepts the result only if colorString is six hex digits.
        if (pos == -1 && colorString != null) {
            colorPalette = new String[] {
                    "#1A" + colorString, "#26" + colorString, "#4d" + colorString
            };
            // Dark mode replaces the palette with higher leading alpha bytes, so the same colour
            // draws more opaque on the black background.
            if(isDarkMode){
                colorPalette = new String[] {
                        "#59" + colorString, "#66" + colorString, "#80" + colorString
                };
            }
        } else {
            // Reached for any pos other than -1, and also for -1 with a null colorString; an index
            // outside the list falls back to the first palette.
            List<String[]> colors = getPossibleColorList();
            if(colors != null && pos >= 0 && pos < colors.size()){
                colorPalette = colors.get(pos);
            }
            else {
                colorPalette = colors.get(0);
            }
        }
        this.height = h;
        this.horizonPaint = new Paint();
        this.hairlinePaint = new Paint();
        this.mediumPaint = new Paint();
        this.thickPaint = new Paint();
        this.thinPaint = new Paint();
        this.glowPaint = new Paint();
        this.finePaint = new Paint();
        this.circlePaint = new Paint();
        this.fineRays = new Path();
        this.hairlineRays = new Path();
        this.mediumRays = new Path();
        this.thickRays = new Path();
        this.thinRays = new Path();
        this.glowRays = new Path();
        this.horizonPath = new Path();
        this.circlePath = new Path();
        // Integer division sets the layout; for w = 1080 and h = 1920 the main circle sits at
        // (540, 960) with radius 108.
        int centerX = w / 2;
        int centerY = h / 2;
        int bigRadius = w / 10;

        Path path2 = this.circlePath;

        int quarterWidth = w / 4;
        int thirdWidth = w / 3;
        int eleventhHeight = h / 11;
        int eighthHeight = h / 8;
        int quarterHeight = h / 4;
        int thirdHeight = h / 3;

        // The horizon uses a fixed 20 px stroke instead of a width-scaled one; SOLID blur keeps
        // the stroke solid and adds a 100 px glow outside it.
        this.horizonPaint.setStrokeWidth(20.0f);
        this.horizonPaint.setStyle(Paint.Style.STROKE);
        this.horizonPaint.setColor(Color.parseColor(colorPalette[0]));
        this.horizonPaint.setMaskFilter(new BlurMaskFilter(100.0f, BlurMaskFilter.Blur.SOLID));
        float width = (float) w;
        // Stroke widths scale with the view width; at w = 1080 this gives about 3.9 px here, 18 px
        // medium, 36 px thick, 4.2 px thin, 13.5 px glow and 7.7 px fine.
        this.hairlinePaint.setStrokeWidth(width / 280.0f);
        this.hairlinePaint.setColor(Color.parseColor(colorPalette[0]));
        this.hairlinePaint.setStyle(Paint.Style.STROKE);
        this.hairlinePaint.setDither(true);
        this.hairlinePaint.setStrokeJoin(Paint.Join.ROUND);
        this.hairlinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.hairlinePaint.setMaskFilter(new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.SOLID));

        this.mediumPaint.setStrokeWidth(width / 60.0f);
        this.mediumPaint.setColor(Color.parseColor(colorPalette[0]));
        this.mediumPaint.setStyle(Paint.Style.STROKE);
        this.mediumPaint.setDither(true);
        this.mediumPaint.setStrokeJoin(Paint.Join.ROUND);
        this.mediumPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mediumPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.SOLID));

        this.thickPaint.setStrokeWidth(width / 30.0f);
        this.thickPaint.setColor(Color.parseColor(colorPalette[1]));
        this.thickPaint.setStyle(Paint.Style.STROKE);
        this.thickPaint.setDither(true);
        this.thickPaint.setStrokeJoin(Paint.Join.ROUND);
        this.thickPaint.setStrokeCap(Paint.Cap.ROUND);
        // Unlike the other strokes, NORMAL blur softens the whole thick stroke, not just its
        // outside edge.
        this.thickPaint.setMaskFilter(new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.NORMAL));

        this.thinPaint.setStrokeWidth(width / 260.0f);
        this.thinPaint.setColor(Color.parseColor(colorPalette[2]));
        this.thinPaint.setStyle(Paint.Style.STROKE);
        this.thinPaint.setDither(true);
        this.thinPaint.setStrokeJoin(Paint.Join.ROUND);
        this.thinPaint.setStrokeCap(Paint.Cap.ROUND);
        this.thinPaint.setMaskFilter(new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.SOLID));

        this.glowPaint.setStrokeWidth(width / 80.0f);
        this.glowPaint.setColor(Color.parseColor(colorPalette[1]));
        this.glowPaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setDither(true);
        this.glowPaint.setStrokeJoin(Paint.Join.ROUND);
        this.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        this.glowPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.SOLID));

        // The fine paint gets no mask filter, so its dots stay sharp.
        this.finePaint.setStrokeWidth(width / 140.0f);
        this.finePaint.setColor(Color.parseColor(colorPalette[1]));
        this.finePaint.setStyle(Paint.Style.STROKE);
        this.finePaint.setDither(true);
        this.finePaint.setStrokeJoin(Paint.Join.ROUND);
        this.finePaint.setStrokeCap(Paint.Cap.ROUND);

        this.circlePaint.setColor(Color.parseColor(colorPalette[1]));
        this.circlePaint.setStyle(Paint.Style.FILL);
        // INNER blur fills each circle and blurs only inward from the edge.
        this.circlePaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.INNER));

        // horizontal line just above the bottom edge
        float horizonY = (float) (h - h / 30);
        // For h = 1920, h / 30 is 64, so the line runs across the full width at y = 1856.
        this.horizonPath.moveTo(0.0f, horizonY);
        this.horizonPath.lineTo(width, horizonY);

        // Two circles of radius w / 20 and two of radius w / 15 are placed around the central w /
        // 10 circle, each offset by fractions of the width and height.
        path2.addCircle((float) centerX, (float) centerY, (float) bigRadius, Path.Direction.CW);

        path2.addCircle((float) quarterWidth, (float) thirdHeight, (float) (w / 20), Path.Direction.CW);
        path2.addCircle((float) (w - quarterWidth), (float) eleventhHeight, (float) (w / 20), Path.Direction.CW);
        path2.addCircle((float) (w - thirdWidth), (float) (h - eighthHeight), (float) (w / 15), Path.Direction.CW);
        path2.addCircle((float) thirdWidth, (float) (h - quarterHeight), (float) (w / 15), Path.Direction.CW);

        // random vertical rays from a random point up to the upper quarter
        for (int line = 0; line < 11; line++) {
            // Both ends of a segment share x, so each ray is vertical; it starts at a random y in
            // [0, h) and ends at a random y in [0, h / 4). With h = 1920 the end lies above 480,
            // and a start above the end makes the ray run downward instead.
            int startX = new Random().nextInt(w);
            int startY = new Random().nextInt(h);
            float x = startX;
            this.hairlineRays.moveTo(x, (float) startY);
            Path path = this.hairlineRays;

            path.lineTo(x, (float) new Random().nextInt(quarterHeight));
        }
        // Same construction as the hairline rays, 20 segments for the thin paint.
        for (int line = 0; line < 20; line++) {
            int startX = new Random().nextInt(w);
            int startY = new Random().nextInt(h);
            float x = startX;
            this.thinRays.moveTo(x, (float) startY);
            Path path3 = this.thinRays;

            path3.lineTo(x, (float) new Random().nextInt(quarterHeight));
        }
        // Same construction, 8 segments for the glow paint.
        for (int line = 0; line < 8; line++) {
            int startX = new Random().nextInt(w);
            int startY = new Random().nextInt(h);
            float x = startX;
            this.glowRays.moveTo(x, (float) startY);
            Path path4 = this.glowRays;

            path4.lineTo(x, (float) new Random().nextInt(quarterHeight));
        }
        // Same construction, 10 segments for the medium paint.
        for (int line = 0; line < 10; line++) {
            int startX = new Random().nextInt(w);
            int startY = new Random().nextInt(h);
            float x = startX;
            this.mediumRays.moveTo(x, (float) startY);
            Path path5 = this.mediumRays;

            path5.lineTo(x, (float) new Random().nextInt(quarterHeight));
        }
        // Same construction, 10 segments for the fine paint.
        for (int line = 0; line < 10; line++) {
            int startX = new Random().nextInt(w);
            int startY = new Random().nextInt(h);
            float x = startX;
            this.fineRays.moveTo(x, (float) startY);
            Path path6 = this.fineRays;

            path6.lineTo(x, (float) new Random().nextInt(quarterHeight));
        }
        // Same construction, 20 segments for the thick paint.
        for (int line = 0; line < 20; line++) {
            int startX = new Random().nextInt(w);
            int startY = new Random().nextInt(h);
            float x = startX;
            this.thickRays.moveTo(x, (float) startY);
            Path path7 = this.thickRays;

            path7.lineTo(x, (float) new Random().nextInt(quarterHeight));
        }
    }

    // dash pattern shifted by phase * length, never negative
    public static PathEffect dashEffect(float dashLength, float gapLength, float length, float phase) {
        float[] intervals = {dashLength, gapLength};
        // For phase 0.25 and length 1920 the offset is 480; any negative phase gives offset 0.
        float max = Math.max(0.0f, phase * length);

        return new DashPathEffect(intervals, max);
    }

    /**
     * bound must be positive or nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int bound) {
        Random random = new Random();
        return random.nextInt(bound);
    }

    /**
     * ComposePathEffect applies the corner effect first and then the dash. With height 1920, the
     * long dash draws 400 px and skips 960 px, so a phase of 0.25 shifts the pattern by 480 px
     * along each ray.
     */
    private void setPhase(float phase){
        PathEffect longDash = dashEffect(400.0f, height / 2.0f, height, phase);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(30.0f);
        ComposePathEffect composePathEffect = new ComposePathEffect(longDash, cornerPathEffect);
        this.hairlinePaint.setPathEffect(composePathEffect);
        this.thinPaint.setPathEffect(composePathEffect);
        this.glowPaint.setPathEffect(composePathEffect);

        // A 1 px dash with round caps draws as a dot about as wide as the stroke, followed by a
        // gap of half the height.
        PathEffect shortDash = dashEffect(1.0f, height / 2.0f, height, phase);
        ComposePathEffect composePathEffect2 = new ComposePathEffect(shortDash, cornerPathEffect);
        this.mediumPaint.setPathEffect(composePathEffect2);
        this.thickPaint.setPathEffect(composePathEffect2);

        PathEffect fineDash = dashEffect(1.0f, height / 2.0f, height, phase);
        ComposePathEffect composePathEffect3 = new ComposePathEffect(fineDash, cornerPathEffect);
        this.finePaint.setPathEffect(composePathEffect3);
    }

    /**
     * Draw order sets stacking: circles cover the horizon, and the fine rays, drawn last, lie on
     * top of every other ray group.
     */
    private void drawPattern(Canvas canvas) {
        canvas.drawPath(this.horizonPath, this.horizonPaint);
        canvas.drawPath(this.circlePath, this.circlePaint);
        canvas.drawPath(this.hairlineRays, this.hairlinePaint);
        canvas.drawPath(this.thinRays, this.thinPaint);
        canvas.drawPath(this.glowRays, this.glowPaint);
        canvas.drawPath(this.mediumRays, this.mediumPaint);
        canvas.drawPath(this.thickRays, this.thickPaint);
        canvas.drawPath(this.fineRays, this.finePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> palettes = new LinkedList<>();
        palettes.add(new String[]{
                "#1AFFCD02", "#26FFCD02", "#4dFFCD02"
        });
        palettes.add(new String[]{"#1AFF0000", "#26FF0000", "#4dFF0000"});
        palettes.add(new String[]{
                "#1A0BD318", "#260BD318", "#4d0BD318"
        });
        palettes.add(new String[]{
                "#1A87CEFA", "#2687CEFA", "#4d87CEFA"
        });

        palettes.add(new String[]{
                "#1A01FDD7", "#2601FDD7", "#4d01FDD7"
        });

        palettes.add(new String[]{
                "#1AFF2D55", "#26FF2D55", "#4dFF2D55"
        });
        palettes.add(new String[]{
                "#1AC86EDF", "#26C86EDF", "#4dC86EDF"
        });
        palettes.add(new String[]{
                "#1A808000", "#26808000", "#4d808000"
        });
        palettes.add(new String[]{
                "#1AF0A30A", "#26F0A30A", "#4dF0A30A"
        });
        palettes.add(new String[]{
                "#1AA04000", "#26A04000", "#4dA04000"
        });
        palettes.add(new String[]{
                "#1ACCCCCC", "#26CCCCCC", "#4dCCCCCC"
        });
        palettes.add(new String[]{
                "#1A76608A", "#2676608A", "#4d76608A"
        });
        palettes.add(new String[]{
                "#1A87794E", "#2687794E", "#4d87794E"
        });
        palettes.add(new String[]{
                "#1AD80073", "#26D80073", "#4dD80073"
        });
        palettes.add(new String[]{
                "#1A6D8764", "#266D8764", "#4d6D8764"
        });
        palettes.add(new String[]{
                "#1A825A2C", "#26825A2C", "#4d825A2C"
        });
        palettes.add(new String[]{
                "#1A4d79ff", "#264d79ff", "#4d4d79ff"
        });

        palettes.add(new String[]{
                "#1Aff6600", "#26ff6600", "#4dff6600"
        });
        palettes.add(new String[]{
                "#1A6A00FF", "#266A00FF", "#4d6A00FF"
        });
        palettes.add(new String[]{
                "#1A1BA1E2", "#261BA1E2", "#4d1BA1E2"
        });
        return palettes;


    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        drawPattern(canvas);
    }

    @Override
    public final void update() {

    }
}
