/*
 * Paints a static night-sky doodle: a black background with 100 three-armed sparkles opening
 * upward, then 20 with their arms flipped downward, all in one translucent colour. Positions, arm
 * lengths and stroke widths are drawn fresh from random each time onDraw runs, so every redraw
 * gives a different sky. The shared paint and path are reset and reused for each sparkle, and
 * update does nothing, so nothing carries over between frames.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.dialer.ui2.DialerUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class SparkleView extends BaseDoodleView {
    public final String[] colors;
    public final float width;
    public final float height;
    public final float[] armLengths;
    public final float[] armWidths;
    public final Paint paint;
    public final Path path;
    public final Random random;

    public SparkleView(Context context, float width, float height, int colorIndex, String colorVariant, boolean isFirstLayer) {
        super(context);

        // With index -1 and a variant, the variant is expected to be six hex digits, so that "#66"
        // or "#33" plus the variant forms the #AARRGGBB string Color.parseColor accepts; the first
        // layer gets the more opaque prefix.
        if (colorIndex == -1 && colorVariant != null) {
            colors = new String[]{isFirstLayer ? "#66" + colorVariant : "#33" + colorVariant};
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

        // Example: width 350 gives unit 10, so armWidths below become 10, 5, 3.33, 2, 1.25 and
        // 1.67.
        float unit = width / 35f;

        // Lengths scale with view width only; for width 350 they are 43.75, 87.5, 70, 58.33, 29.17
        // and 175 pixels.
        this.armLengths = new float[]{
                width / 8f,
                width / 4f,
                width / 5f,
                width / 6f,
                width / 12f,
                width / 2f
        };

        this.armWidths = new float[]{
                unit,
                unit / 2f,
                unit / 3f,
                unit / 5f,
                unit / 8f,
                unit / 6f
        };

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        // This stroke width is only an initial value, because onDraw sets a new width before each
        // drawPath.
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        this.random = new Random();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        // Every entry is a single-colour array with the same alpha prefix, so only the RGB part
        // changes with the index.
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Set background color to black
        canvas.drawColor(Color.BLACK);
        // Style and colour are set again on each draw so the paint is in a known state before the
        // first sparkle.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        int count = 100;
        while (count > 0) {
            count--;
            // Random.nextInt throws IllegalArgumentException for a bound of 0 or less, so width
            // and height must be at least 1.
            float randomX = (int) (0f + random.nextInt((int) (width - 0f)));
            float randomY = (int) (0f + random.nextInt((int) (height - 0f)));

            // Add a random star.
            float armLengthLong = armLengths[DialerUtils.randomInt(armLengths.length)];
            float armWidth2 = armWidths[DialerUtils.randomInt(armWidths.length)];

            // The one path is reused: it is cleared before each sparkle, and each arm starts with
            // its own moveTo so the three arms share the centre without joining each other.
            this.path.reset();
            this.path.moveTo(randomX, randomY);
            // Arms run up-left and up-right at 45 degrees, and straight down.
            this.path.lineTo(randomX - armLengthLong, randomY - armLengthLong);

            this.path.moveTo(randomX, randomY);
            this.path.lineTo(randomX + armLengthLong, randomY - armLengthLong);

            this.path.moveTo(randomX, randomY);
            this.path.lineTo(randomX, randomY + armLengthLong);
            // The full-length arms get the thinner stroke, a sixth of the chosen width; the
            // shorter overlay below gets a fifth, so the sparkle looks heavier near its centre.
            paint.setStrokeWidth(armWidth2 / 6f);
            canvas.drawPath(this.path, this.paint);

            this.path.reset();
            this.path.moveTo(randomX, randomY);
            // Shortens the arms to 80 percent; for example 87.5 becomes 70.
            armLengthLong = (80 * armLengthLong) / 100;
            this.path.lineTo(randomX - armLengthLong, randomY - armLengthLong);

            this.path.moveTo(randomX, randomY);
            this.path.lineTo(randomX + armLengthLong, randomY - armLengthLong);

            this.path.moveTo(randomX, randomY);
            this.path.lineTo(randomX, randomY + armLengthLong);
            paint.setStrokeWidth(armWidth2 / 5f);
            canvas.drawPath(this.path, this.paint);
        }

        // The second pass draws sparkles flipped vertically, with arms down-left, down-right and
        // straight up, and uses thicker ratios of a quarter and a third.
        int count2 = 20;
        while (count2 > 0) {
            count2--;
            // The left limit is minus a quarter of the width, so centres can fall off the left
            // edge; for width 400 the bound is 500 and x runs from -100 to 399.
            float minX = (-this.width) / 4f;
            float starRight = (int) (minX + random.nextInt((int) (this.width - minX)));
            float randomY = (int) (0f + random.nextInt((int) (this.height - 0f)));

            float armLengthLong2 = armLengths[DialerUtils.randomInt(armLengths.length)];
            float armWidth3 = armWidths[DialerUtils.randomInt(armWidths.length)];

            this.path.reset();
            this.path.moveTo(starRight, randomY);
            this.path.lineTo(starRight - armLengthLong2, randomY + armLengthLong2);

            this.path.moveTo(starRight, randomY);
            this.path.lineTo(starRight + armLengthLong2, randomY + armLengthLong2);

            this.path.moveTo(starRight, randomY);
            this.path.lineTo(starRight, randomY - armLengthLong2);
            paint.setStrokeWidth(armWidth3 / 4f);
            canvas.drawPath(this.path, this.paint);

            this.path.reset();
            this.path.moveTo(starRight, randomY);
            armLengthLong2 = (80 * armLengthLong2) / 100;
            this.path.lineTo(starRight - armLengthLong2, randomY + armLengthLong2);

            this.path.moveTo(starRight, randomY);
            this.path.lineTo(starRight + armLengthLong2, randomY + armLengthLong2);

            this.path.moveTo(starRight, randomY);
            this.path.lineTo(starRight, randomY - armLengthLong2);
            paint.setStrokeWidth(armWidth3 / 3f);
            canvas.drawPath(this.path, this.paint);
        }
    }

    @Override
    public final void update() {

    }
}
