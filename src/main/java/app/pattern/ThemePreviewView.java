/*
 * Draws a fixed decorative preview pattern on a black background. The pattern is tinted by one
 * palette entry, chosen either by index from getPossibleColorList or built from a caller-supplied
 * hex theme colour. The constructor fixes every size as a fraction of the view's width or height,
 * so the layout scales with the view. onDraw then paints, in order, two filled bars, dot grids,
 * rings of dots, diagonal strokes and a petal ring. It reuses the mutable geometry fields radius,
 * centerX, centerY, angle and the point fields as scratch state, so each ring section must set
 * radius and centre before its loop.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class ThemePreviewView extends BaseDoodleView {

    /**
     * Blurred mask, radius 10 px, given to shadowPaint so each black dot gets a soft coloured glow
     * drawn over it.
     */
    public final BlurMaskFilter blurFilter;
    public final float width;
    public final String[] colors;
    public final float height;
    public final float unit;
    public final Paint shadowPaint;
    public final Paint paint;
    public final Path path;
    /**
     * Sideways offset of the two quad control points in the centre petals; at unit 4 it is 1 px,
     * which keeps each petal a thin lens.
     */
    public final float curveOffset;
    public final float dotRadius;
    public final float edgeX;
    public final float step;
    public final float startX;
    public final float endX;
    public final float smallRadius;
    public final float tick;
    public final float bigRadius;
    public final float topY;
    /**
     * Scratch values rewritten on every pass of each ring loop in onDraw; they carry no state
     * between frames.
     */
    public double angle;
    public float pointX;
    public float pointY;
    public float ctrlX1;
    public float ctrlY2;
    /**
     * Ring radius and centre, reassigned by each ring section before its loops run.
     */
    public float radius;
    public float centerX;
    public float centerY;

    /**
     * width and height are taken once here; all derived sizes are fixed for the life of the view
     * and do not follow later layout changes.
     */
    public ThemePreviewView(Context context, int width, int height, int colorIndex, String themeColor, boolean gray) {
        super(context);
        // A palette entry is taken from the list unless colorIndex is -1 and a themeColor is
        // given. An out-of-range index, such as -1 with a null themeColor or 25 with 20 entries,
        // falls back to entry 0. With a theme colour, themeColor must be six hex digits, because
        // an alpha byte is prefixed and the result goes to Color.parseColor. Gray mode uses
        // stronger alpha bytes (73 and 66 instead of 4D and 1A).
        if (colorIndex != -1 || themeColor == null) {
            List<String[]> colors = getPossibleColorList();
            this.colors = (colors != null && colorIndex >= 0 && colorIndex < colors.size()) ? colors.get(colorIndex) : colors.get(0);
        } else if (gray) // 主题色灰度展示
            colors = new String[]{"#73" + themeColor, "#66" + themeColor};
        else
            colors = new String[]{"#4D" + themeColor, "#1A" + themeColor};
        this.width = width;
        this.height = height;
        // One percent of the width. For width 400, unit is 4, so dotRadius 2, step 12, edgeX 80,
        // startX 92, endX 152, smallRadius 12 and bigRadius 52.
        unit = this.width / 100;
        blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        curveOffset = unit / 4;
        dotRadius = unit / 2;
        edgeX = unit * 20;
        step = unit * 3;
        startX = unit * 23;
        endX = unit * 38;
        smallRadius = unit * 3;
        // One percent of the height, used as the vertical pitch of the diagonal strokes; for
        // height 600, tick is 6 and topY is 90.
        tick = this.height / 100;
        bigRadius = unit * 13;
        topY = this.height * 15 / 100;
    }

    /**
     * Nothing animates, so the per-update hook is empty.
     */
    @Override
    public final void update() {
    }

    /**
     * Builds a new list of 20 palettes on each call, and a list index is the colorIndex the
     * constructor accepts. Only the first entry holds two colours; for the others, colors[0] and
     * colors[colors.length - 1] are the same string, so the fill and glow share one colour.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#4D6e52ec", "#1A6e52ec"});
        colors.add(new String[]{"#4DFF0000"});//基本红
        colors.add(new String[]{"#4DFFCD02"});//基本黄
        colors.add(new String[]{"#4D0BD318"});//基本绿
        colors.add(new String[]{"#4D87CEFA"});//天蓝
        colors.add(new String[]{"#4Db3ffb3"});//浅绿
        colors.add(new String[]{"#4DC86EDF"});//洋紫
        colors.add(new String[]{"#4D808000"});//橄榄
        colors.add(new String[]{"#4DF0A30A"});//琥珀
        colors.add(new String[]{"#4DA04000"});//赭色
        colors.add(new String[]{"#4DCCCCCC"});
        colors.add(new String[]{"#4D76608A"});
        colors.add(new String[]{"#4D87794E"});//橄榄绿
        colors.add(new String[]{"#4DD80073"});//洋红
        colors.add(new String[]{"#4D6D8764"});
        colors.add(new String[]{"#4D825A2C"});
        colors.add(new String[]{"#4D4d79ff"});//淡蓝
        colors.add(new String[]{"#4Dff6600"});//橙色
        colors.add(new String[]{"#4D6A00FF"});//紫罗兰
        colors.add(new String[]{"#4D1BA1E2"});//蓝色
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole canvas to black first, so the black dots drawn later read as holes in
        // the coloured shapes.
        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.FILL);
        // The fill colour is the last palette string and the glow colour is the first; with a
        // two-colour entry, the fill is the fainter one.
        paint.setColor(Color.parseColor(colors[colors.length - 1]));
        paint.setStrokeWidth(dotRadius);

        // The mask filter is set on every draw, so shadowPaint always blurs even though it is
        // created plain.
        shadowPaint.setMaskFilter(blurFilter);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.parseColor(colors[0]));
        shadowPaint.setStrokeWidth(dotRadius);

        //左上横线
        canvas.drawRect(0, height * 15 / 100, edgeX, height * 55 / 100, paint);
        //右下横线
        canvas.drawRect(unit * 85, height * 65 / 100, width, height, paint);

        //左上角点阵
        paint.setColor(Color.BLACK);
        // Grid of dots from y 0 to 25% of the height and x startX to endX, spaced step apart. With
        // unit 4 that is columns 92, 104 … 152. Each dot is drawn black first and then blurred
        // over, so the glow sits on top.
        for (float i = 0; i <= height * 25 / 100; i += step) {
            for (float j = startX; j <= endX; j += step) {
                canvas.drawCircle(j, i, dotRadius, paint);
                canvas.drawCircle(j, i, dotRadius, shadowPaint);
            }
        }

        // Paints the same grid again with the same paints and positions.
        for (float i = 0; i <= height * 25 / 100; i += step) {
            for (float j = startX; j <= endX; j += step) {
                canvas.drawCircle(j, i, dotRadius, paint);
                canvas.drawCircle(j, i, dotRadius, shadowPaint);
            }
        }

        //右上角小圆
        paint.setColor(Color.parseColor(colors[colors.length - 1]));
        // Centred smallRadius below topY, so the circle's top edge touches topY.
        canvas.drawCircle(unit * 90, topY + smallRadius, smallRadius, paint);

        //右上角大圆
        paint.setColor(Color.BLACK);
        // The centre lies on the right edge, so the left half of this 25-unit ring is on screen
        // and the right half falls outside the canvas.
        radius = unit * 25;
        centerX = width;
        centerY = topY + unit * 50;
        // i runs 0 to 29 and the angle grows 12 degrees per step, so the 30 dots cover a full
        // 360-degree ring. Only the first two branches are reached, and both draw the same dot.
        for (int i = 0; i < 30; i++) {
            angle = (i * 12 * Math.PI / 180.0);
            pointX = (float) (Math.cos(angle) * radius + centerX);
            pointY = (float) (Math.sin(angle) * radius + centerY);
            ctrlX1 = (float) (Math.cos(angle) * (radius / 2) + centerX);
            ctrlY2 = (float) (Math.sin(angle) * (radius / 2) + centerY);
            if (i >= 0 & i <= 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i <= 30 & i > 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 30 & i <= 45) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 45 & i < 60) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            }
        }
        // Paints the same ring a second time.
        for (int i = 0; i < 30; i++) {
            angle = (i * 12 * Math.PI / 180.0);
            pointX = (float) (Math.cos(angle) * radius + centerX);
            pointY = (float) (Math.sin(angle) * radius + centerY);
            ctrlX1 = (float) (Math.cos(angle) * (radius / 2) + centerX);
            ctrlY2 = (float) (Math.sin(angle) * (radius / 2) + centerY);
            if (i >= 0 & i <= 15)//点阵
            {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i <= 30 & i > 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 30 & i <= 45) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 45 & i < 60) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            }
        }

        //左下角大圆
        paint.setColor(Color.parseColor(colors[colors.length - 1]));
        // Centred bigRadius above the bottom edge, so the disk's lowest point touches the bottom
        // of the view.
        canvas.drawCircle(unit * 10, height - bigRadius, bigRadius, paint);

        //左下角大圆
        radius = unit * 18;
        // Same centre as the disk just drawn. The ring radius of 18 units is 5 units larger than
        // the 13-unit disk, so the dots circle just outside it.
        centerX = unit * 10;
        centerY = height - bigRadius;
        paint.setColor(Color.BLACK);
        // Same 30-dot, 12-degree ring walk as the top-right ring.
        for (int i = 0; i < 30; i++) {
            angle = (i * 12 * Math.PI / 180.0);
            pointX = (float) (Math.cos(angle) * radius + centerX);
            pointY = (float) (Math.sin(angle) * radius + centerY);
            ctrlX1 = (float) (Math.cos(angle) * (radius / 2) + centerX);
            ctrlY2 = (float) (Math.sin(angle) * (radius / 2) + centerY);
            if (i >= 0 & i <= 15)//点阵
            {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i <= 30 & i > 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 30 & i <= 45) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 45 & i < 60) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            }
        }
        for (int i = 0; i < 30; i++) {
            angle = (i * 12 * Math.PI / 180.0);
            pointX = (float) (Math.cos(angle) * radius + centerX);
            pointY = (float) (Math.sin(angle) * radius + centerY);
            ctrlX1 = (float) (Math.cos(angle) * (radius / 2) + centerX);
            ctrlY2 = (float) (Math.sin(angle) * (radius / 2) + centerY);
            if (i >= 0 & i <= 15)//点阵
            {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i <= 30 & i > 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 30 & i <= 45) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 45 & i < 60) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            }
        }

        //下方点阵
        paint.setColor(Color.BLACK);
        // Grid from 68% of the height down to the bottom edge, and from 77 to 92 units across,
        // spaced step apart.
        for (float i = height * 68 / 100; i <= height; i += step) {
            for (float j = unit * 77; j <= unit * 92; j += step) {
                canvas.drawCircle(j, i, dotRadius, paint);
                canvas.drawCircle(j, i, dotRadius, shadowPaint);
            }
        }

        //右下角点阵
        for (float i = height * 68 / 100; i <= height; i += step) {
            for (float j = unit * 77; j <= unit * 92; j += step) {
                canvas.drawCircle(j, i, dotRadius, paint);
                canvas.drawCircle(j, i, dotRadius, shadowPaint);
            }
        }

        //斜线
        paint.setColor(Color.parseColor(colors[0]));

        // Short strokes from edgeX to startX (3 units across), each dropping one tick, stacked
        // every tick between 28% and 38% of the height. For height 600 that is y 168 to 228, about
        // 11 strokes. Their width is dotRadius, set at the start of onDraw.
        for (float i = height * 28 / 100; i <= height * 38 / 100; i += tick) {
            canvas.drawLine(edgeX, i, startX, i + tick, paint);
        }
        // Eleven strokes at x 52, 54 … 72 units. Each starts at 90% of the height and runs down by
        // step and left by tick.
        for (float i = unit * 52; i <= unit * 72; i += unit * 2) {
            canvas.drawLine(i, height * 90 / 100, i - tick, height * 90 / 100 + step, paint);
        }

        //中心大小圆
        paint.setColor(Color.BLACK);
        // Ring of radius edgeX (20 units) centred at mid-width and 60% of the height.
        radius = edgeX;
        centerX = unit * 50;
        centerY = height * 60 / 100;
        for (int i = 0; i < 30; i++) {
            angle = (i * 12 * Math.PI / 180.0);
            pointX = (float) (Math.cos(angle) * radius + centerX);
            pointY = (float) (Math.sin(angle) * radius + centerY);
            ctrlX1 = (float) (Math.cos(angle) * (radius / 2) + centerX);
            ctrlY2 = (float) (Math.sin(angle) * (radius / 2) + centerY);
            // Indices 0 to 15 span 0 to 180 degrees. Because canvas y grows downward, these are
            // the lower half of the ring, and only they get a petal as well as a dot.
            if (i >= 0 & i <= 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
                // The shared path is cleared each time so that only the current petal is filled.
                path.reset();
                path.moveTo(centerX, centerY);
                // Goes out to the ring point through the half-radius point shifted one way, then
                // back to the centre through the same point shifted the other way. The two curves
                // close a narrow lens that FILL style paints solid.
                path.quadTo(ctrlX1 - curveOffset, ctrlY2 + curveOffset, pointX, pointY);
                path.quadTo(ctrlX1 + curveOffset, ctrlY2 - curveOffset, centerX, centerY);
                canvas.drawPath(path, paint);
            } else if (i <= 30 & i > 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 30 & i <= 45) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 45 & i < 60) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            }
        }
        // Paints the same dots and petals a second time.
        for (int i = 0; i < 30; i++) {
            angle = (i * 12 * Math.PI / 180.0);
            pointX = (float) (Math.cos(angle) * radius + centerX);
            pointY = (float) (Math.sin(angle) * radius + centerY);
            ctrlX1 = (float) (Math.cos(angle) * (radius / 2) + centerX);
            ctrlY2 = (float) (Math.sin(angle) * (radius / 2) + centerY);
            if (i >= 0 & i <= 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
                path.reset();
                path.moveTo(centerX, centerY);
                path.quadTo(ctrlX1 - curveOffset, ctrlY2 + curveOffset, pointX, pointY);
                path.quadTo(ctrlX1 + curveOffset, ctrlY2 - curveOffset, centerX, centerY);
                canvas.drawPath(path, paint);
            } else if (i <= 30 & i > 15) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 30 & i <= 45) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            } else if (i > 45 & i < 60) {
                canvas.drawCircle(pointX, pointY, dotRadius, paint);
                canvas.drawCircle(pointX, pointY, dotRadius, shadowPaint);
            }
        }
    }
}
