/*
 * Draws a glowing disc in the centre of a black background, surrounded by 14 concentric scalloped
 * rings built from short quadratic curves. The constructor reduces the chosen colour to six hex
 * digits. `onDraw` then adds whatever alpha prefix each layer needs, so the same hue can be used
 * at different strengths. All sizes derive from `unit = width / 40`, and the
 * `pointX`/`pointY`/`tempX`/`tempY` fields are overwritten for every segment drawn.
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

public final class RippleCircleView extends BaseDoodleView {

    /**
     * After construction this holds one six-digit hex colour with no `#` and no alpha. Each use
     * prepends `#` and two alpha digits before parsing.
     */
    public String[] colors;

    public final float size;

    /**
     * Chooses the stronger of the two alpha prefixes for the central glow.
     */
    public final boolean highlighted;

    public final float unit;
    public final float centerX;
    public final float centerY;
    public final float spacing;
    public final float step;
    public final float radius;
    public final float offset;
    public final float tailOffset;

    public final RectF bounds;
    public final Paint paint;
    public final Path path;

    public final BlurMaskFilter glowFilter;

    /**
     * Scratch values for the endpoints and control point of the current curve segment. They are
     * rewritten for every segment in `onDraw`.
     */
    public float pointX, pointY, tempX, tempY, sweepAngle;

    public RippleCircleView(Context context, float width, float height,
                            int colorIndex, String customColor, boolean highlighted) {

        super(context);

        size = width;

        this.highlighted = highlighted;

        // For example, a width of 400 gives `unit` 10, `step` 40, `radius` 50 and `offset` 7.5.
        // `baseSpacing` is about 26.67, so `spacing` is about 53.33 and `tailOffset` about 3.33.
        unit = width / 40f;

        centerX = width / 2f;
        centerY = height / 2f;
        float baseSpacing = width / 15f;
        step = unit * 4f;
        radius = width / 8f;
        offset = unit * 3f / 4f;

        spacing = baseSpacing * 2f;
        tailOffset = baseSpacing / 8f;

        if (colorIndex == -1 && customColor != null) {
            // A custom colour is stored as given, so it must be six hex digits to parse once an
            // alpha prefix is added.
            colors = new String[] { customColor };
        } else {

            List<String[]> colorListArray = getPossibleColorList();
            if (colorListArray != null && colorIndex >= 0
                    && colorIndex < colorListArray.size()) {
                colors = colorListArray.get(colorIndex);
            } else {
                // An index of -1 without a custom colour, or any out-of-range index, uses the
                // first palette entry.
                colors = colorListArray.get(0);
            }

            // Palette entries carry '#' and a two-digit alpha; keep only the six hex digits.
            colors = new String[] { colors[0].substring(3) };
        }

        bounds = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth((float) 2.2);
        paint.setColor(Color.parseColor("#4D" + colors[0]));

        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The blur radius is five units, which is 50 pixels for a width of 400. This spreads the
        // central glow well beyond the 50-pixel disc.
        glowFilter = new BlurMaskFilter(5f * unit, BlurMaskFilter.Blur.NORMAL);

    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});

        colorList.add(new String[] { "#26FF2D55" });
        colorList.add(new String[] { "#26C86EDF" });
        colorList.add(new String[] { "#26808000" });
        colorList.add(new String[] { "#26F0A30A" });
        colorList.add(new String[] { "#26A04000" });
        colorList.add(new String[] { "#26CCCCCC" });
        colorList.add(new String[] { "#2676608A" });

        colorList.add(new String[] { "#2687794E" });
        colorList.add(new String[] { "#26D80073" });
        colorList.add(new String[] { "#266D8764" });
        colorList.add(new String[] { "#26825A2C" });

        colorList.add(new String[] { "#264d79ff" });
        colorList.add(new String[] { "#26ff6600" });
        colorList.add(new String[] { "#266A00FF" });
        colorList.add(new String[] { "#261BA1E2" });

        return colorList;
    }

    @Override
    public final void update() {
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // draw light source
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // A sharp black disc is drawn first. The same disc is then drawn again, coloured and
        // blurred, so the glow spreads out from a solid dark core.
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setMaskFilter(glowFilter);
        paint.setStyle(Paint.Style.FILL);

        if (highlighted) {
            paint.setColor(Color.parseColor("#4F" + colors[0]));
        } else {
            paint.setColor(Color.parseColor("#0F" + colors[0]));
        }

        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4f);

        // A 40-degree sweep gives 9 segments per ring, from `(int) (360 / 40)`.
        sweepAngle = 40f;

        // Ring `i` has its endpoints on radius `spacing + offset + step * i` and its control
        // points on radius `tailOffset + step * i`. The control radius is smaller, so each curve
        // bows toward the centre. For width 400 and `i` 0 those radii are about 60.83 and 3.33.
        for (int i = 0; i < 14; i++) {

            bounds.set(centerX - spacing - step * i, centerY - spacing - step * i, centerX + spacing + step * i, centerY + spacing + step * i);

            for (int j = 0; j < (int) (360 / sweepAngle); j++) {

                path.reset();

                // odd rings are drawn with an extra angular shift
                if (i % 2 == 0) {
                    // Segment `j` runs from angle `40j - 20` to `40j - 60` degrees, with its
                    // control point at `40j - 45`. Because `40(j+1) - 60` equals `40j - 20`,
                    // neighbouring segments share endpoints and the 9 scallops join into a closed
                    // ring.
                    pointX = (float) (centerX + (spacing + offset + step * i) * Math.cos(Math.toRadians(sweepAngle * j - 20)));
                    pointY = (float) (centerY + (spacing + offset + step * i) * Math.sin(Math.toRadians(sweepAngle * j - 20)));

                    path.moveTo(pointX, pointY);

                    tempX = (float) (centerX + (tailOffset + step * i) * Math.cos(Math.toRadians(sweepAngle * j - 45)));
                    tempY = (float) (centerY + (tailOffset + step * i) * Math.sin(Math.toRadians(sweepAngle * j - 45)));

                    pointX = (float) (centerX + (spacing + offset + step * i) * Math.cos(Math.toRadians(sweepAngle * j - 60)));
                    pointY = (float) (centerY + (spacing + offset + step * i) * Math.sin(Math.toRadians(sweepAngle * j - 60)));

                } else {
                    // On odd rings, 20 is subtracted from the angle after it has been converted to
                    // radians. All three points of the segment get the same shift, so the ring
                    // rotates while its segments still meet.
                    pointX = (float) (centerX + (spacing + offset + step * i) * Math.cos(Math.toRadians(sweepAngle * j - 20) - 20));
                    pointY = (float) (centerY + (spacing + offset + step * i) * Math.sin(Math.toRadians(sweepAngle * j - 20) - 20));

                    path.moveTo(pointX, pointY);

                    tempX = (float) (centerX + (tailOffset + step * i) * Math.cos(Math.toRadians(sweepAngle * j - 45) - 20));
                    tempY = (float) (centerY + (tailOffset + step * i) * Math.sin(Math.toRadians(sweepAngle * j - 45) - 20));

                    pointX = (float) (centerX + (spacing + offset + step * i) * Math.cos(Math.toRadians(sweepAngle * j - 60) - 20));
                    pointY = (float) (centerY + (spacing + offset + step * i) * Math.sin(Math.toRadians(sweepAngle * j - 60) - 20));
                }

                // The curve runs from the first endpoint, through the control point, to the second
                // endpoint. Each segment is stroked separately, because `path` is reset before
                // every segment.
                path.quadTo(tempX, tempY, pointX, pointY);

                canvas.drawPath(path, paint);

            }
        }
    }
}
