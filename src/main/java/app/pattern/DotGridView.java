/*
 * Draws two triangular bands of nested six-sided outlines with dots at their corners, on a black
 * background. The constructor sizes the cells from the width and picks one colour. onDraw walks an
 * 8x8 grid and calls drawNode twice for each selected cell, once with radius cellSize/2 and once
 * with cellSize/3. Every call reuses one Path and one Paint, and drawNode resets their contents,
 * style and colour each time. update does nothing, so the picture depends only on constructor
 * values.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class DotGridView extends BaseDoodleView {


    public final String[] colors;


    public final Paint paint;


    public final Path path;

    /**
     * The lower band starts half a cell above this line.
     */
    public final float halfHeight;

    /**
     * One eighth of the width, so eight cells span it; width 800 gives 100.
     */
    public final float cellSize;

    /**
     * A quarter of this is both the outline stroke width and the corner dot radius (width 800
     * gives 20, so 5).
     */
    public final float dotRadius;

    public DotGridView(Context context, float width, float height, int colorIndex, String customColor) {
        super(context);

        dotRadius = width / 40.0f;
        halfHeight = height / 2.0f;
        cellSize = width / 8.0f;

        // Index -1 with a custom colour uses that colour alone. Any other out-of-range index, or
        // -1 with a null customColor, falls back to entry 0.
        if (colorIndex == -1 && customColor != null) {
            colors = new String[]{customColor};
        } else {
            List<String[]> list = getPossibleColorList();
            if ((list != null) && (colorIndex >= 0) && (colorIndex < list.size())) {
                colors = list.get(colorIndex);
            } else {
                colors = list.get(0);
            }
        }

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        androidx.activity.p_2.appendAndApplyColor(new StringBuilder().append("#4D"), colors[0], paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Replaces the 2.2 set above; this is the stroke width actually used for outlines.
        paint.setStrokeWidth(dotRadius / 4.0f);
    }

    /**
     * Shrinks the radius to 90% and traces a six-corner outline with vertical sides: top and
     * bottom corners at ±radius, side corners at ±radius/2. It strokes that outline, then fills a
     * dot at each corner. With cellSize 100, the outer call's radius 50 becomes 45 and the inner
     * call's 33.3 becomes 30. The path passed in is reset, so its earlier contents are lost.
     */
    public final void drawNode(Path path, Canvas canvas, float x, float y, float radius) {
        radius = (90.0f * radius) / 100.0f;
        path.reset();
        path.moveTo(x, y - radius);
        path.lineTo(x + radius, y - (radius / 2.0f));
        path.lineTo(x + radius, y + (radius / 2.0f));
        path.lineTo(x, y + radius);
        path.lineTo(x - radius, y + (radius / 2.0f));
        path.lineTo(x - radius, y - (radius / 2.0f));
        path.close();
        // Style and colour must be set on every call, because the same paint is switched to FILL
        // for the dots below.
        paint.setStyle(Paint.Style.STROKE);
        androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#26"), colors[0], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#33"), colors[0], paint);
        canvas.drawCircle(x, y - radius, dotRadius / 4.0f, paint);
        canvas.drawCircle(x + radius, y - (radius / 2.0f), dotRadius / 4.0f, paint);
        canvas.drawCircle(x + radius, y + (radius / 2.0f), dotRadius / 4.0f, paint);
        canvas.drawCircle(x, y + radius, dotRadius / 4.0f, paint);
        canvas.drawCircle(x - radius, y + (radius / 2.0f), dotRadius / 4.0f, paint);
        canvas.drawCircle(x - radius, y - (radius / 2.0f), dotRadius / 4.0f, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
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

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // i is the column and i_from_start the row. The upper band takes cells where i >= row and
        // the lower band cells where i <= row, so diagonal cells appear in both bands.
        for (int i = 0; i < 8; i++) {
            for (int i_from_start = 0; i_from_start < 8; i_from_start++) {
                if (i >= i_from_start) {
                    // Even rows sit a full cell right and odd rows half a cell right, staggering
                    // rows by half a cell. With cellSize 100, column 3 row 1 centres at (350, 150)
                    // and column 3 row 2 at (400, 250).
                    if (i_from_start % 2 == 0) {
                        float i_j = ((float) i) * cellSize;
                        drawNode(this.path, canvas, i_j + cellSize, (((float) i_from_start) * cellSize) + (cellSize / 2.0f), cellSize / 2.0f);
                        drawNode(this.path, canvas, i_j + cellSize, (((float) i_from_start) * this.cellSize) + (this.cellSize / 2.0f), this.cellSize / 3.0f);
                    } else {
                        float i_j = ((float) i) * cellSize;
                        drawNode(this.path, canvas, i_j + (cellSize / 2.0f), (((float) i_from_start) * cellSize) + (cellSize / 2.0f), cellSize / 2.0f);
                        drawNode(this.path, canvas, ((float) i) * this.cellSize + (this.cellSize / 2.0f), (((float) i_from_start) * this.cellSize) + (this.cellSize / 2.0f), this.cellSize / 3.0f);
                    }
                }
                if (i <= i_from_start) {
                    // Starts half a cell above mid-height and moves down one cell per row; height
                    // 1600 with cellSize 100 puts row 0 at 750.
                    float base = (halfHeight - (cellSize / 2.0f)) + (((float) i_from_start) * cellSize);
                    // The stagger here is reversed: even rows get the half-cell shift and odd rows
                    // none, so odd rows' column 0 is centred on the left edge.
                    if (i_from_start % 2 == 0) {
                        float i_j = ((float) i) * cellSize;
                        drawNode(this.path, canvas, i_j + (cellSize / 2.0f), base, cellSize / 2.0f);
                        drawNode(this.path, canvas, ((float) i) * this.cellSize + (this.cellSize / 2.0f), base, this.cellSize / 3.0f);
                    } else {
                        drawNode(this.path, canvas, ((float) i) * this.cellSize, base, this.cellSize / 2.0f);
                        drawNode(this.path, canvas, ((float) i) * this.cellSize, base, this.cellSize / 3.0f);
                    }
                }
            }
        }
    }

    @Override
    public final void update() {
        return;
    }
}
