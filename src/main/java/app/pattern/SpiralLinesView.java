/*
 * Draws a burst of randomly sized rays around a central black disk, with glowing dots at some ray
 * ends and scattered random background dots, on black. The constructor chooses a three-colour
 * palette and derives step, the centre and the inner radius from the size. onDraw recomputes
 * everything from a shared Random on each call, so every redraw looks different even though update
 * changes nothing. The fields r, x and y are scratch values that onDraw overwrites.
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

import static java.lang.Math.cos;
import static java.lang.Math.sin;

public final class SpiralLinesView extends BaseDoodleView {
    /**
     * Index 0 fills the end dots and background dots. Index 1 colours the rays, and index 2
     * colours the blurred glow behind each end dot.
     */
    public final String[] colorPalette;
    public final float width;
    public final float height;

    public final Paint strokePaint;
    public final Paint circlePaint;
    public final Paint dotPaint;
    public final Path path;

    /**
     * width / 50. For example, width 1080 gives a step of 21.6, a ray stroke of 7.2, an end-dot
     * radius of 7.2 and a dotRadius of 151.2.
     */
    public final float step;
    public final float centerX;
    public final float centerY;

    public float r;
    public float swingAngle;

    public float x;
    public float y;

    public final Random random;
    public final BlurMaskFilter blurFilter;
    public final float dotRadius;

    public SpiralLinesView(Context context, float width, float height, int colorPaletteNo, String primaryColor,
                           boolean isLightBg) {
        super(context);
        // With index -1 and a non-null primaryColor, alpha prefixes are added in front of
        // primaryColor, so it must be bare hex digits. isLightBg only changes the alpha of entry
        // 0. Any other out-of-range index uses list entry 0.
        if (colorPaletteNo == -1 && primaryColor != null) {
            if (isLightBg) {
                colorPalette = new String[] {
                        "#33" + primaryColor,
                        "#12" + primaryColor,
                        "#80" + primaryColor};
            } else {
                colorPalette = new String[] {
                        "#1A" + primaryColor,
                        "#12" + primaryColor,
                        "#80" + primaryColor};
            }

        } else {
            List<String[]> colorPrefList = getPossibleColorList();
            if (colorPrefList != null && colorPaletteNo >= 0 && colorPaletteNo < colorPrefList.size()) {
                colorPalette = colorPrefList.get(colorPaletteNo);
            } else {
                colorPalette = colorPrefList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw overwrites these settings before the first ray is drawn.
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        path = new Path();

        step = width / 50.0f;
        centerX = width / 2.0f;
        centerY = height / 2.0f;
        r = width + height;
        swingAngle = 0;

        x = 0.0f;
        y = 0.0f;

        random = new Random();

        blurFilter = new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL);
        dotRadius = step * 7.0f;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        list.add(new String[] {"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        list.add(new String[] {"#330BD318", "#1A0BD318", "#0BD318"});
        list.add(new String[] {"#33FF0000", "#1AFF0000", "#FF0000"});
        list.add(new String[] {"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        list.add(new String[] {"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        list.add(new String[] {"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        list.add(new String[] {"#33808000", "#1A808000", "#808000"});
        list.add(new String[] {"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        list.add(new String[] {"#33A04000", "#1AA04000", "#A04000"});
        list.add(new String[] {"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        list.add(new String[] {"#3376608A", "#1A76608A", "#76608A"});
        list.add(new String[] {"#3387794E", "#1A87794E", "#87794E"});
        list.add(new String[] {"#33D80073", "#1AD80073", "#D80073"});
        list.add(new String[] {"#336D8764", "#1A6D8764", "#6D8764"});
        list.add(new String[] {"#33825A2C", "#1A825A2C", "#825A2C"});
        list.add(new String[] {"#334d79ff", "#1A4d79ff", "#4d79ff"});
        list.add(new String[] {"#33ff6600", "#1Aff6600", "#ff6600"});
        list.add(new String[] {"#336A00FF", "#1A6A00FF", "#6A00FF"});
        list.add(new String[] {"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return list;
    }

    @Override
    public final void update() {
        // Do nothing
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);


        // Paint state is set again at the start of each frame, because the loop and the steps
        // below leave strokePaint and circlePaint changed.
        strokePaint.setColor(Color.parseColor(colorPalette[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(step / 3.0f);
        strokePaint.setPathEffect(null);
        strokePaint.setMaskFilter(null);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(step / 4.0f);

        // Draws 721 rays, one for each integer angle from 0 to 720. cos and sin read the int as
        // radians, so consecutive rays are about 57 degrees apart and wrap around the centre many
        // times.
        for (int angle = 0; angle <= 720; angle++) {
            path.reset();
            r = dotRadius;
            swingAngle = angle;
            x = (float) (centerX + r * cos(angle));
            y = (float) (centerY + r * sin(angle));
            path.moveTo(x, y);
            // The outer end lies at step * nextInt(23), which is 0 to 22 steps, while the inner
            // end sits at dotRadius = 7 steps. Rays shorter than 7 steps point inward, and the
            // black centre disk drawn later covers them.
            r = step * random.nextInt(23);
            x = (float) (centerX + r * cos(angle));
            y = (float) (centerY + r * sin(angle));
            path.lineTo(x, y);

            canvas.drawPath(path, strokePaint);
            // Every tenth angle (0, 10, ..., 720, which is 73 rays) gets a blurred glow in colour
            // 2, then a sharp dot in colour 0, at the ray's outer end. The style is switched to
            // FILL here and never switched back inside the loop, so only the glow at angle 0 is
            // stroked.
            if (angle % 10 == 0) {
                circlePaint.setColor(Color.parseColor(colorPalette[2]));
                circlePaint.setMaskFilter(blurFilter);
                canvas.drawCircle(x, y, step / 3.0f, circlePaint);
                circlePaint.setMaskFilter(null);
                circlePaint.setColor(Color.parseColor(colorPalette[0]));
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, step / 3.0f, circlePaint);
            }

        }
        circlePaint.setMaskFilter(null);

        // Drawn after the rays so it hides their inner ends. The blurred ring that follows reuses
        // this black colour.
        circlePaint.setColor(0xFF000000);
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, dotRadius, circlePaint);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, centerY, dotRadius, circlePaint);

        //BEGINNING draw and create background dots
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3);
        dotPaint.setColor(Color.parseColor(colorPalette[0]));
        // Draws width / 3 dots per frame, each of radius width / 200; a width of 1080 gives 360
        // dots. nextInt needs a positive bound, so width and height must each be at least 1.
        for (int dot = 0; dot < width / 3; dot++) {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), width / 200.0f, dotPaint);
        }
        // END draw and create background dots
    }
}
