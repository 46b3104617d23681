/*
 * Draws a static burst of concentric hexagonal rings on black, tinted by one color chosen at
 * construction. The constructor derives every size from the view width and height and settles the
 * color, and onDraw paints the layers from outside in. Each layer calls buildHexagon on the shared
 * HexagonPath and then draws its path. Before each draw, onDraw resets the one Paint's style,
 * width, color and mask filter, so the order of those setter calls decides how each layer looks.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public final class BurstView extends BaseDoodleView {

    //Variables
    public final Paint paint;
    /**
     * unit is a 35th of the width and step a tenth of the half width, so a 700-pixel-wide view
     * gets unit 20 and step 35, with the center at halfWidth, halfHeight.
     */
    public final float unit, halfWidth, halfHeight, step;
    /**
     * Endpoints of the latest cut line; they are written and read only inside onDraw.
     */
    public float startX, startY, endX;
    public final String[] colors;
    public final HexagonPath circle;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;

    public BurstView(Context context,
      float viewWidth, float viewHeight, int colorIndex, String hexValue) {

        super(context);

        //Set properties
        unit = viewWidth / 35;
        halfWidth = viewWidth / 2;
        halfHeight = viewHeight / 2;
        step = halfWidth / 10;

        //Set colors
        if (colorIndex == -1 && hexValue != null) {
            colors = new String[]{hexValue};
        } else {
            List<String[]> colorsList = getPossibleColorList();
            // Any index outside the palette falls back to the first entry.
            if (colorsList == null || colorIndex < 0 || colorIndex >= colorsList.size()) {
                colors = colorsList != null
                  ? colorsList.get(0)
                  : new String[]{};
            } else {
                colors = colorsList.get(colorIndex);
            }
            // Palette entries carry their own hash and alpha; keep only the RGB digits.
            if (colors.length > 0) colors[0] = colors[0].substring(colors[0].length() - 6);
        }

        //Set paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor("#4D" + colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        circle = new HexagonPath();
        // Both the corner rounding and the blur spread are half a unit, 10 pixels when unit is 20.
        cornerEffect = new CornerPathEffect(unit / 2);
        blurFilter = new BlurMaskFilter(unit / 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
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

    /* -- Draw -- */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        paint.setStrokeWidth(unit / 6);
        paint.setPathEffect(cornerEffect);

        //Bursting circle
        circle.buildHexagon(halfWidth, halfHeight, unit + step * 6);
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        canvas.drawPath(circle.path, paint);

        circle.buildHexagon(halfWidth, halfHeight, step * 6);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#0D" + colors[0]));
        canvas.drawPath(circle.path, paint);
        // Cleared so the ring strokes below start sharp.
        paint.setMaskFilter(null);

        //Burst
        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        // Thirty rings spaced 1.8 units apart, starting one step out; at unit 20, ring i has size
        // 35 + 36i (71 up to 1115) and a colored stroke 2.5 + i pixels wide.
        for (int i = 1; i <= 30; i++) {
            circle.buildHexagon(halfWidth, halfHeight, step + unit * 90 / 100 * 2 * i);
            // Rings 1 to 7 first get a blurred half-transparent white stroke, slightly narrower
            // than the colored one. The filter is then cleared and the tint restored, so the
            // colored stroke drawn over it stays sharp.
            if (i < 8) {
                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth(unit / 12 + unit / 20 * i);
                paint.setColor(Color.parseColor("#80ffffff"));
                canvas.drawPath(circle.path, paint);
                paint.setMaskFilter(null);
                paint.setColor(Color.parseColor("#33" + colors[0]));
            }
            paint.setStrokeWidth(unit / 8 + unit / 20 * i);
            canvas.drawPath(circle.path, paint);
        }

        //Burster center
        paint.setStrokeWidth(unit / 2);

        //Cut
        paint.setColor(Color.BLACK);
        // Six black spokes, 60 degrees apart, cut slits in the rings. The zero terms keep every
        // start point at the center. At angle 0 the end point lies straight below the center, at a
        // distance of halfHeight plus two units.
        float angle = 0;
        for (int i = 1; i <= 6; i++) {
            startX = (float) (halfWidth + (0) * Math.cos(angle) - (0) * Math.sin(angle));
            startY = (float) (halfHeight + (0) * Math.cos(angle) + (0) * Math.sin(angle));
            endX = (float) (halfWidth + (0) * Math.cos(angle)
              - (unit * 2 + halfHeight) * Math.sin(angle));
            float endY = (float) (halfHeight + (0) * Math.sin(angle)
              + (unit * 2 + halfHeight) * Math.cos(angle));
            canvas.drawLine(startX, startY, endX, endY, paint);
            angle += (float) Math.toRadians(60);
        }

        // Core: a filled tint at size step plus three quarters of a unit (50 at unit 20), drawn
        // over the point where the spokes meet.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        circle.buildHexagon(halfWidth, halfHeight, step + unit * 3 / 4);
        canvas.drawPath(circle.path, paint);

        paint.setStyle(Paint.Style.FILL);
        // A half-step shape is drawn twice, first as a blurred white glow and then as a sharp tint
        // on top.
        circle.buildHexagon(halfWidth, halfHeight, step / 2);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(circle.path, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        canvas.drawPath(circle.path, paint);
    }

    /**
     * Nothing animates; the picture depends only on the constructor arguments.
     */
    @Override public final void update() { }
}
