/*
 * Paints a random starfield and scattered translucent hexagons on a black background. New
 * positions are drawn from rnd on every onDraw, since no layout is stored. The constructor
 * resolves a three-color palette from a custom hex value or the single built-in entry, and derives
 * unit and the hexagon radius from the width. onDraw draws 150 small white dots and then 45
 * hexagons through drawHexagon, which rebuilds the shared path and angle fields for each shape.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class HexagonPatternView extends BaseDoodleView {
    public final int width;
    public final int height;
    public final int radius;
    public final int unit;
    public final Paint paint;
    public final Path path;
    public final Random rnd;
    public double angle;
    public String[] colors;

    public HexagonPatternView(Context c, int w, int h, int orderId, String customColor, boolean isBrightColor) {
        super(c);
        // A custom color gets three alpha prefixes in decreasing opacity, with the brighter set
        // chosen when isBrightColor is true. customColor must be six hex digits for
        // Color.parseColor to accept the result.
        if (orderId == -1 && customColor != null) {
            if (isBrightColor) {
                this.colors = new String[]{"#66" + customColor, "#59" + customColor, "#4D" + customColor};
            } else {
                this.colors = new String[]{"#26" + customColor, "#1A" + customColor, "#0D" + customColor};
            }
        } else {
            List<String[]> arr = getPossibleColorList();
            if (arr != null && orderId >= 0 && orderId < arr.size()) {
                this.colors = arr.get(orderId);
            } else {
                this.colors = arr.get(0);
            }
        }
        this.width = w;
        this.height = h;
        this.unit = w / 35;
        // With w = 700, unit is 20 and the hexagon radius is 35.
        this.radius = (w * 5) / 100;
        this.path = new Path();
        this.rnd = new Random();
        Paint paint2 = new Paint(1);
        this.paint = paint2;
        paint2.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(3.0f);
    }

    // random value in [0, maxValue); the lower bound is not used
    public final int randomX(int minValue, int maxValue) {
        // Random.nextInt throws IllegalArgumentException unless maxValue is positive. The view
        // therefore needs a non-zero height and a width of at least 2, so that the 3/4 bound stays
        // above zero.
        return this.rnd.nextInt(maxValue - 0) + 0;
    }

    public final int randomY(int minValue, int maxValue) {
        return this.rnd.nextInt(maxValue - 0) + 0;
    }

    // filled hexagon: six corners 60 degrees apart around the center
    public final void drawHexagon(Canvas canvas, float centerX, float centerY, float radius, boolean fill) {
        this.paint.setStyle(Paint.Style.FILL);
        // The shared path is cleared so each hexagon is a fresh shape. The first vertex uses angle
        // 0, the loop adds five more at 60-degree steps, and close() joins the sixth edge back to
        // the start.
        this.path.reset();
        this.angle = 0.0d;
        this.path.moveTo((float) androidx.activity.p_2.circleX(0.0d, radius, centerX), (float) androidx.fragment.app.m0_2.circleY(this.angle, radius, centerY));
        for (int i = 1; i < 6; i++) {
            // Degrees are converted to radians before the helper calls; for example, i = 2 gives
            // 120 * pi / 180, about 2.094.
            this.angle = ((i * 60) * 3.141592653589793d) / 180.0d;
            this.path.lineTo((float) androidx.activity.p_2.circleX(this.angle, radius, centerX), (float) androidx.fragment.app.m0_2.circleY(this.angle, radius, centerY));
        }
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList list = new LinkedList();

        list.add(new String[]{"#2600ff00", "#1A00ff00", "#0D00ff00"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
        // -1 is opaque white for the stars. With unit 20, the three radii are 1, 1 and 0, and a
        // zero-radius circle draws nothing.
        this.paint.setColor(-1);
        for (int i = 0; i < 50; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 15, paint);
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 20, paint);
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 25, paint);
        }
        // Hexagon centers stay in the left three quarters horizontally. Later loops paint on top,
        // so the 20 shapes in colors[2] overlap the earlier ones.
        for (int i = 0; i < 10; i++) {
            this.paint.setColor(Color.parseColor(this.colors[0]));
            drawHexagon(canvas, (float) randomX(0, (this.width * 3) / 4), (float) randomY(0, this.height), this.radius, true);
        }
        for (int i = 0; i < 15; i++) {
            this.paint.setColor(Color.parseColor(this.colors[1]));
            drawHexagon(canvas, (float) randomX(0, (this.width * 3) / 4), (float) randomY(0, this.height), this.radius, true);
        }
        for (int i = 0; i < 20; i++) {
            this.paint.setColor(Color.parseColor(this.colors[2]));
            drawHexagon(canvas, (float) randomX(0, (this.width * 3) / 4), (float) randomY(0, this.height), this.radius, true);
        }
    }

    /**
     * No animation state is kept; each redraw picks a new random layout because onDraw draws
     * straight from rnd.
     */
    @Override
    public final void update() {
    }
}
