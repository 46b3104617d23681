/*
 * Draws a grid of small squares and plus signs on black, with the plus signs given a blurred outer
 * glow. The constructor derives sizes from size and height, picks one colour, and prepares a line
 * paint and a glow paint with a BlurMaskFilter. onDraw walks 15 rows by 6 columns, rebuilding one
 * shared Path per cell and recolouring the line paint row by row. The highlighted flag changes
 * only the prefixes passed with the colour, not the geometry.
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

public final class GlowGridView extends BaseDoodleView {


    public final String[] colors;


    public final Paint glowPaint;

    public final Paint linePaint;

    public final BlurMaskFilter blurFilter;

    public final Path path;

    /**
     * height/15. Row i sits at (i+1)*rowSpacing, so the last row lands exactly on height.
     */
    public final float rowSpacing;

    /**
     * size/5. Columns sit at 0, size/5, ..., size, so the six columns include both edges.
     */
    public final float spacing;

    /**
     * Side length of each square and span of each plus sign; size 1000 gives 100.
     */
    public final float crossSize;

    /**
     * Serves as the blur radius and the base for stroke widths: glow strokes use thickness/4 and
     * lines thickness/3 (6.25 and 8.3 for size 1000).
     */
    public final float thickness;

    public final boolean highlighted;

    public GlowGridView(Context context, float size, float height, int colorIndex, String customColor, boolean highlighted) {
        super(context);
        this.highlighted = highlighted;
        thickness = size / 40f;
        spacing = size / 5f;
        rowSpacing = height / 15f;
        crossSize = size / 10f;

        // Index -1 with a custom colour uses that colour alone. Any other out-of-range index, or
        // -1 with a null customColor, falls back to entry 0.
        if (colorIndex == -1 && customColor != null) {
            colors = new String[]{customColor};
        } else {
            List<String[]> list = getPossibleColorList();
            if ((list != null) && (colorIndex >= 0) && (colorIndex < list.size())) {
                colors = list.get(colorIndex);
            } else
                colors = list.get(0);
        }
        path = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        glowPaint = new Paint(1);
        glowPaint.setColor(0xFF000000);
        float f = 2.2f;
        linePaint = androidx.activity.p_2.styleAndNewPaint(glowPaint, Paint.Style.FILL, 1);
        linePaint.setStrokeWidth(f);
        androidx.activity.p_2.appendAndApplyColor(new StringBuilder().append("#4D"), colors[0], linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // OUTER draws only the blur outside the stroke, with radius thickness.
        blurFilter = new BlurMaskFilter(thickness, BlurMaskFilter.Blur.OUTER);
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
        // Only glowPaint carries the blur, so anything drawn with linePaint alone, such as the
        // squares, has no halo.
        glowPaint.setMaskFilter(blurFilter);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setStyle(Paint.Style.STROKE);
        if(highlighted)
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#BF"), colors[0], glowPaint);
        else
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#80"), colors[0], glowPaint);

        this.glowPaint.setStrokeWidth(this.thickness / 4.0f);
        if(highlighted)
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#73"), colors[0], linePaint);
        else
            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#33"), colors[0], linePaint);
        this.linePaint.setStrokeWidth(this.thickness / 3.0f);
        for (int i = 0; i < 15; i++) {
            for (int i_from_start = 0; i_from_start <= 5; i_from_start++) {
                // Even rows draw squares: rows where i%4==0 are outlined, and rows 2, 6, 10 and 14
                // are filled with a fixed prefix. Odd rows keep whatever style and colour the
                // preceding even row left on linePaint.
                if (i % 2 == 0) {
                    if (i % 4 == 0) {
                        this.linePaint.setStyle(Paint.Style.STROKE);
                        if(highlighted)
                            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#73"), colors[0], linePaint);
                        else
                            androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#33"), colors[0], linePaint);
                    } else {
                        this.linePaint.setStyle(Paint.Style.FILL);
                        androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#1D"), colors[0], linePaint);
                    }
                    float i_from_start_j = ((float) i_from_start) * this.spacing;
                    float i_div_row_spacing = this.rowSpacing;
                    float i_y = ((float) i) * i_div_row_spacing + i_div_row_spacing;
                    float path_width = this.crossSize;
                    path.reset();
                    // Example with crossSize 100 at column 1 (x=200): a stub runs from 50 to 150
                    // along the row, then a square spans 150..250 around (200, y). The moveTo
                    // starts the square as a separate contour.
                    path.moveTo(i_from_start_j - ((path_width * 3.0f) / 2.0f), i_y);
                    path.lineTo(i_from_start_j - (path_width / 2.0f), i_y);
                    path.moveTo(i_from_start_j - (path_width / 2.0f), i_y - (path_width / 2.0f));
                    path.lineTo(i_from_start_j + (path_width / 2.0f), i_y - (path_width / 2.0f));
                    path.lineTo(i_from_start_j + (path_width / 2.0f), i_y + (path_width / 2.0f));
                    path.lineTo(i_from_start_j - (path_width / 2.0f), i_y + (path_width / 2.0f));
                    path.close();
                    canvas.drawPath(path, linePaint);
                } else {
                    float i_from_start_j = ((float) i_from_start) * this.spacing;
                    float i_div_row_spacing = this.rowSpacing;
                    float i_y = ((float) i) * i_div_row_spacing + i_div_row_spacing;
                    float path_width2 = this.crossSize;
                    path.reset();
                    // Draws a plus sign centred at x - crossSize with arms of crossSize/2, lying
                    // on the even rows' stub. For x=200 and crossSize 100, the centre is 100 and
                    // the arms span 50..150.
                    path.moveTo(i_from_start_j - path_width2, i_y - (path_width2 / 2.0f));
                    path.lineTo(i_from_start_j - path_width2, i_y + (path_width2 / 2.0f));
                    path.moveTo(i_from_start_j - ((path_width2 * 3.0f) / 2.0f), i_y);
                    path.lineTo(i_from_start_j - (path_width2 / 2.0f), i_y);
                    // Glow is drawn first, so the sharp line lies on top of its own halo.
                    canvas.drawPath(path, glowPaint);
                    canvas.drawPath(path, linePaint);
                }
            }
        }
    }

    @Override
    public final void update() {
        return;
    }
}
