/*
 * Draws a blurred glowing disk, a darker tinted centre disk and a dense web of translucent lines
 * and two-segment paths starting on a circle, all in one colour on black. The constructor reduces
 * the chosen palette entry to a bare six-digit RGB string. onDraw then puts a different alpha
 * prefix on that string for each layer. The angle field persists between draws, so each call
 * starts the web at a new rotation, while update does nothing.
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

import static java.lang.Math.cos;
import static java.lang.Math.sin;

public final class RotatingStarView extends BaseDoodleView {
    /**
     * Unit derived from the width (width / 35) that scales the blur radius, corner rounding and
     * stroke widths.
     */
    public final float strokeUnit;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public float angle;
    public final Path path;
    public final Paint paint;
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;
    public final String[] colorPalette;

    public RotatingStarView(Context context, float width, float height,
                            int colorPaletteNo, String primaryColor) {
        super(context);
        strokeUnit = width / 35.0f;
        centerX = width / 2.0f;
        centerY = height / 2.0f;
        // One third of half the width. For example, width 1080 gives centerX 540 and radius 180.
        radius = centerX / 3.0f;

        // colorPalette always ends up with a single entry of hex digits, without '#' or alpha.
        // primaryColor is used as given. A list entry has its first three characters, the '#' and
        // two alpha digits, cut off by substring(3). An index out of range falls back to entry 0.
        if (colorPaletteNo == -1 && primaryColor != null) {
            colorPalette = new String[] {primaryColor};
        } else {
            List<String[]> colorPrefList = getPossibleColorList();
            if (colorPrefList != null && colorPaletteNo >= 0 && colorPaletteNo < colorPrefList.size()) {
                colorPalette = new String[] {colorPrefList.get(colorPaletteNo)[0].substring(3)};
            } else {
                colorPalette = new String[] {colorPrefList.get(0)[0].substring(3)};
            }
        }

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // onDraw replaces this colour before anything is drawn.
        paint.setColor(Color.parseColor("#4D" + colorPalette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        blurFilter = new BlurMaskFilter(strokeUnit * 2, BlurMaskFilter.Blur.NORMAL);
        cornerEffect = new CornerPathEffect(strokeUnit * 4);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#26FF0000"});
        list.add(new String[] {"#26FFCD02"});
        list.add(new String[] {"#260BD318"});
        list.add(new String[] {"#2687CEFA"});
        list.add(new String[] {"#2601FDD7"});
        list.add(new String[] {"#26FF2D55"});
        list.add(new String[] {"#26C86EDF"});
        list.add(new String[] {"#26808000"});
        list.add(new String[] {"#26F0A30A"});
        list.add(new String[] {"#26A04000"});
        list.add(new String[] {"#26CCCCCC"});
        list.add(new String[] {"#2676608A"});
        list.add(new String[] {"#2687794E"});
        list.add(new String[] {"#26D80073"});
        list.add(new String[] {"#266D8764"});
        list.add(new String[] {"#26825A2C"});
        list.add(new String[] {"#264d79ff"});
        list.add(new String[] {"#26ff6600"});
        list.add(new String[] {"#266A00FF"});
        list.add(new String[] {"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);

        // The single paint is changed layer by layer, so order matters. The mask filter is cleared
        // right after the glow so the centre disks stay sharp. The corner effect is cleared at the
        // end so the next frame's disks start without it.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6.0f);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#66" + colorPalette[0]));
        canvas.drawCircle(centerX, centerY, radius * 5.0f / 4.0f, paint);
        paint.setMaskFilter(null);

        // The centre is first painted opaque black to hide the blurred glow under it, then tinted
        // with a translucent fill of the colour on top.
        paint.setColor(0xFF000000);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor("#33" + colorPalette[0]));
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 8.0f);
        paint.setPathEffect(cornerEffect);
        paint.setColor(Color.parseColor("#1A" + colorPalette[0]));
        // angle is passed straight to cos and sin, which take radians. It grows by 1 here and by 5
        // in each loop iteration, so each draw advances it by 1 + 360 * 5 = 1801 and the next
        // frame starts from a different rotation.
        angle += 1;

        for (int k = 1; k <= 360; k++) {
            float p1x = (float) (radius * cos(angle) + centerX);
            float p1y = (float) (radius * sin(angle) + centerY);
            // Each line starts on the circle of radius radius at angle and ends 2.5 radii out at
            // angle - 31 radians. It therefore leans sideways rather than pointing straight out.
            float p12x = (float)(radius * 5.0f / 2.0f * cos(angle - 31) + centerX);
            float p12y = (float)(radius * 5.0f / 2.0f * sin(angle - 31) + centerY);
            canvas.drawLine(p1x, p1y, p12x, p12y, paint);
            float pin1x = (float) (radius * cos(angle) + centerX);
            float pin1y = (float) (radius * sin(angle) + centerY);
            float pin2x = (float)(radius * 4.0f * cos(angle + 23) + centerX);
            float pin2y = (float)(radius * 4.0f * sin(angle + 23) + centerY);
            // The path runs from the same circle point to 4 radii at angle + 23, then to 6 radii
            // at angle - 37. cornerEffect rounds the bend between its two segments.
            float pin3x = (float)(radius * 6.0f * cos(angle - 37) + centerX);
            float pin3y = (float)(radius * 6.0f * sin(angle - 37) + centerY);
            // The one Path object is reused for every iteration. Without the reset, each drawPath
            // would also redraw all earlier segments.
            path.reset();
            path.moveTo(pin1x, pin1y);
            path.lineTo(pin2x, pin2y);
            path.lineTo(pin3x, pin3y);
            canvas.drawPath(path, paint);
            angle += 5;
        }

        paint.setPathEffect(null);
    }

    @Override
    public final void update() {
        // Do nothing
    }
}
