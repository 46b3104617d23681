/*
 * Draws a static pattern from one color entry chosen at construction: the constructor derives
 * every size from width and height and picks colorValues, and onDraw paints layers in a fixed
 * order over a black background. Six black outlines from buildHexagon come first, then a fan of
 * lines through the centre, then a large dashed shape filled black to hide the lines under it,
 * random dots, a filled triangle and six circle-and-dot pairs. One Paint serves every layer, so
 * each step resets the style, width, color or path effect it needs, and startAngle carries over
 * between the two six-step loops.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class DecorativeView extends BaseDoodleView {
    /**
     * One thirty-fifth of the width; every stroke width, the line spacing and the dot radius scale
     * from it, e.g. width 700 gives unit 20.
     */
    public final float unit;
    public final float width;
    public final float height;
    public final float halfWidth;
    public final float halfHeight;
    /**
     * An eighth of the width (halfWidth / 4), 87.5 for width 700; it sizes the shapes, circles,
     * triangle and the dot square on both axes.
     */
    public final float smallSize;
    public final Path path;
    public final Paint paint;
    public final String[] colorValues;
    /**
     * Reused for the small and large shapes: each buildHexagon call is drawn from shape.path
     * before the next call.
     */
    public final HexagonPath shape;
    /**
     * 10 px on, 25 px off; set on the paint for the large shape and the dots, and removed before
     * the triangle.
     */
    public final DashPathEffect dashEffect;
    public boolean lightTheme;
    /**
     * Dot positions are drawn anew on every onDraw, so the dots move each time the view redraws.
     */
    public final Random random;
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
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
        // dark green
        colorList.add(new String[]{"#266D8764"});
        // dark brown
        colorList.add(new String[]{"#26825A2C"});
        // dodger blue
        colorList.add(new String[]{"#264d79ff"});
        // orange
        colorList.add(new String[]{"#26ff6600"});
        // purple
        colorList.add(new String[]{"#266A00FF"});
        // SkyBlue
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    public DecorativeView(final Context context, float width, float height, int colorIndex, String startColor, boolean lightTheme) {
        super(context);
        this.lightTheme = lightTheme;
        this.width = width;
        this.height = height;
        unit = width / 35.0f;
        halfWidth = width / 2.0f;
        halfHeight = height / 2.0f;
        smallSize = halfWidth / 4.0f;
        // colorIndex -1 with a non-null startColor uses that color alone; any index outside 0 to
        // 19, including -1 with a null startColor, falls back to entry 0, e.g. colorIndex 25 picks
        // entry 0.
        if (colorIndex == -1 && startColor != null) {
            colorValues = new String[]{startColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colorValues = colorList.get(colorIndex);
            } else {
                colorValues = colorList.get(0);
            }
        }

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // appendAndApplyColor gets colorValues[0], the paint and a prefix that depends on the
        // theme, '#80' when lightTheme is set and '#4D' otherwise; onDraw repeats this choice
        // before each tinted layer.
        if (lightTheme) {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#80"), colorValues[0], paint);
        } else {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        shape = new HexagonPath();
        float[] intervals = new float[]{10.0f, 25.0f};
        dashEffect = new DashPathEffect(intervals, 0.0f);
        random = new Random();
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is then set to black as well, so the first six outlines use the background
        // color.
        canvas.drawColor(Color.BLACK); /* Initial Draw */
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6.0f);
        paint.setColor(Color.BLACK);
        // Starts at 90 and gains 60 per step; it is never reset, so this loop ends at 450 and the
        // last loop runs from 450 to 750.
        float startAngle = 90f;
        float cx, cy;
        /* Draw shadow hexagons */
        for (int i = 1; i <= 6; i++) {
            // Each centre is halfWidth and halfHeight plus the helper offsets for this angle with
            // smallSize * 4 as distance; the shape size 2.2 * smallSize is 192.5 for width 700.
            cx = (float) (halfWidth + com.google.android.gms.internal.ads.a.circleXOffset(startAngle, smallSize * 4));
            cy = (float) (halfHeight + androidx.activity.result.a.circleYOffset(startAngle, smallSize * 4));
            shape.buildHexagon(cx, cy, smallSize * 220 / 100);
            canvas.drawPath(shape.path, paint);
            startAngle += 60;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 10.0f);
        if (lightTheme) {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#80"), colorValues[0], paint);
        } else {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], paint);
        }

        /* Draw diagonal lines crossing the centre */
        for (int i = 0; i < width; i += unit) {
            canvas.drawLine(i, 0.0f, width - i, height, paint);
        }
        paint.setPathEffect(dashEffect);
        // Filled black after the lines so the lines inside the large shape are covered, then
        // stroked in the tint on top.
        shape.buildHexagon(halfWidth, halfHeight, halfWidth);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(shape.path, paint);
        paint.setStrokeWidth(unit / 4.0f);
        paint.setStyle(Paint.Style.STROKE);
        if (lightTheme) {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#80"), colorValues[0], paint);
        } else {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], paint);
        }
        canvas.drawPath(shape.path, paint);
        if (lightTheme) {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#80"), colorValues[0], paint);
        } else {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // 250 dots of radius unit / 8 fall in a square from centre - 2 * smallSize up to but not
        // including centre + 2 * smallSize; Random.nextInt needs a positive bound, so (int) (4 *
        // smallSize) must be at least 1, and width 700 gives x from 175 to 524.
        for (int i = 0; i < 250; i++) {
            cx = halfWidth - 2 * smallSize + (random.nextInt((int) (halfWidth + 2 * smallSize - (halfWidth - 2 * smallSize))));
            cy = halfHeight - 2 * smallSize + (random.nextInt((int) (halfHeight + 2 * smallSize - (halfHeight - 2 * smallSize))));
            canvas.drawCircle(cx, cy, unit / 8.0f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        // Without this the dash would carry over to the triangle and the circles below.
        paint.setPathEffect(null);
        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        float anchor1X, anchor2X, controlPointY;
        // The triangle's apex is 3 * smallSize above the centre; both base corners sit at
        // controlPointY + unit, with x from the two helper results moved by +unit and -unit.
        controlPointY = halfHeight + 3 * smallSize / 2;
        path.moveTo(halfWidth, halfHeight - 3 * smallSize);
        anchor1X = androidx.activity.n_2.scaleAndAdd(smallSize, 5.0f, 2.0f, halfWidth);
        anchor2X = androidx.activity.result.a.mirrorFromEdge(smallSize, 5.0f, 2.0f, halfWidth);
        path.lineTo(anchor1X + unit, controlPointY + unit);
        path.lineTo(anchor2X - unit, controlPointY + unit);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        // The fill uses lighter prefixes than the other layers: '#4D' in light theme and '#1A'
        // otherwise.
        if (lightTheme) {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], paint);
        } else {
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#1A"), colorValues[0], paint);
        }

        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 3.0f);
        // Six rings of radius 1.5 * smallSize and filled dots of radius smallSize / 4, each placed
        // by the helper offsets at startAngle with its own radius as distance.
        for (int i = 1; i <= 6; i++) {
            paint.setStyle(Paint.Style.STROKE);
            cx = (float) (halfWidth + com.google.android.gms.internal.ads.a.circleXOffset(startAngle, 3.0f * smallSize / 2));
            cy = (float) (halfHeight + androidx.activity.result.a.circleYOffset(startAngle, 3.0f * smallSize / 2));
            canvas.drawCircle(cx, cy, 3.0f * smallSize / 2, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float) (halfWidth + com.google.android.gms.internal.ads.a.circleXOffset(startAngle, smallSize / 4)), (float) (halfHeight + androidx.activity.result.a.circleYOffset(startAngle, smallSize / 4)), smallSize / 4, paint);
            startAngle += 60;
        }
    }
}
