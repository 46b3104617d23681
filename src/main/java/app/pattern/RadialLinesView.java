/*
 * Draws a fan of thin lines spreading from a black disc at the center to the top and bottom edges,
 * then outlines the disc and crosses it with a short horizontal bar. The constructor fixes the
 * single line color and all lengths from the width. onDraw reuses one Path, resetting it between
 * the fan and the bar.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class RadialLinesView extends BaseDoodleView {
    public float            growthFactor;
    public String[]         colors;
    public int              height;
    public final Path       path;
    public int              unit;
    public int              lineHalfLength;
    public int              spacing;
    public int              centerX;
    public int              circleRadius;
    public int              centerY;
    public final Paint      linePaint;
    public final Paint      dotPaint;

    public RadialLinesView(Context context, int width, int height, int index, String color) {
        super(context);
        System.currentTimeMillis();

        // A custom color must be six hex digits without '#', since it gets an alpha prefix to form
        // #AARRGGBB. Otherwise index picks from the list, and out-of-range values fall back to
        // entry 0.
        if (index == -1 && color != null) {
            colors = new String[]{
                    "#33" + color
            };
        } else {
            List<String[]> colors = getPossibleColorList();
            if (colors == null || index < 0 || index >= colors.size()) {
                this.colors = colors.get(0);
            } else {
                this.colors = colors.get(index);
            }
        }

        this.height = height;
        // -I- 画笔
        this.path = new Path();
        // Lengths scale with width: for width 700, unit is 20, lineHalfLength 100, spacing 4 and
        // circleRadius 87; spacing is 0 for widths under 175.
        this.unit = width / 35;
        this.lineHalfLength = unit * 5;
        this.spacing = unit / 5;
        this.growthFactor = 4;
        this.centerX = width / 2;
        this.circleRadius = width / 8;
        this.centerY = height / 2;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(3);
        this.linePaint.setColor(Color.parseColor(colors[0]));
        this.linePaint.setStyle(Paint.Style.STROKE);

        // -II- 坐标点
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint.setStrokeWidth(3);
        this.dotPaint.setColor(Color.BLACK);
        this.dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 0.背景色黑
        canvas.drawColor(Color.BLACK);


        // 1.绘制四散线条
        this.path.reset();
        // Each of the 16 steps adds four segments. They start on the center row at centerX ±
        // spacing*i and end on the top or bottom edge at centerX ± (growthFactor + i)*i*unit. At
        // width 700 that offset is 100 at i = 1 and 6400 at i = 16, so the outer lines leave
        // through the side edges.
        for (int i = 1; i < 17; ++i) {
            float x = (float) (this.spacing * i);
            this.path.moveTo(this.centerX + x, (float) this.centerY);
            this.path.lineTo((float) this.centerX + (this.growthFactor + (float) i) * (float) i * (float) this.unit, 0);
            this.path.moveTo((float) this.centerX - x, (float) this.centerY);
            this.path.lineTo((float) this.centerX - (this.growthFactor + (float) i) * (float) i * (float) this.unit, 0);
            this.path.moveTo((float) this.centerX + x, (float) this.centerY);
            this.path.lineTo((float) this.centerX + (this.growthFactor + (float) i) * (float) i * (float) this.unit, this.height);
            this.path.moveTo((float) this.centerX - x, (float) this.centerY);
            this.path.lineTo((float) this.centerX - (this.growthFactor + (float) i) * (float) i * (float) this.unit, this.height);
        }

        // One drawPath strokes all 64 segments at once.
        canvas.drawPath(this.path, this.linePaint);


        // 2.绘制中间节点
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) this.circleRadius, this.dotPaint);
        // The filled disc drawn just before this hides the fan's start points, since its radius
        // (87 at width 700) exceeds the farthest start offset, 16 * spacing = 64. This line then
        // outlines the disc in the line color.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) this.circleRadius, this.linePaint);

        // 3.绘制水平线
        this.path.reset();
        // Without the reset just above, drawing this path would stroke the whole fan a second
        // time. The bar spans 2 * lineHalfLength, 200 at width 700, reaching past the disc on both
        // sides.
        this.path.moveTo((float) (this.centerX - this.lineHalfLength), (float) this.centerY);
        this.path.lineTo((float) (this.centerX + this.lineHalfLength), (float) this.centerY);
        canvas.drawPath(this.path, this.linePaint);
    }
}
