/*
 * Draws a static decorative icon on a black background: eight nested rectangular frames, a black
 * filled center, a ring of wide dashes, and scattered pairs of small outlined squares around the
 * center. The constructor settles three color strings, used in order for the frames, the ring and
 * the squares. They come either from the caller's color with alpha prefixes or from a palette row,
 * and the integer grid units and the center are derived from the size. onDraw reuses the two
 * paints and the one RectF for every shape, resetting color, style and width before each group, so
 * call order decides what is painted over what.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class GridFrameIcon extends BaseDoodleView {
    public int width;
    public int height;
    public int unitX;
    public int unitY;
    public int centerX;
    public int centerY;
    public String[] colors;
    public Paint strokePaint;
    public Paint outlinePaint;
    public RectF bounds;
    public DashPathEffect dashEffect;

    public GridFrameIcon(Context context, int width, int height, int colorIndex, String color, boolean highlighted) {
        super(context);
        System.currentTimeMillis();
        // A custom color is expanded into three alpha variants
        if (colorIndex == -1 && color != null) {
            colors = new String[3];
            colors[0] = "#33" + color;
            colors[1] = "#4D" + color;
            colors[2] = "#26" + color;
            if (highlighted) {
                colors[0] = "#73" + color;
                colors[1] = "#80" + color;
                colors[2] = "#66" + color;
            }
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                // Palette rows are used as they are, so highlighted has no effect here; the three
                // entries of a row share one RGB value and differ only in alpha.
                colors = colorList.get(colorIndex);
            } else {
                // Any index outside the list, including -1 with a null color, falls back to the
                // first row.
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Integer division truncates: width 100 gives unitX 2, and later expressions such as unitX
        // / 4 truncate again, here to 0, which Android draws as a one-pixel hairline.
        this.unitX = width/40;
        this.unitY = height/40;
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();
        new RectF();
        // Dashes are 3 pixels on and 65 off with phase 1; with the very wide stroke set in onDraw,
        // each dash becomes a thin radial spoke instead of a short arc.
        this.dashEffect = new DashPathEffect(new float[] {3, 65}, 1);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#26FFCD02", "#33FFCD02", "#1AFFCD02"});
        colorList.add(new String[] {"#26FF0000", "#33FF0000", "#1AFF0000"});
        colorList.add(new String[] {"#260BD318", "#330BD318", "#1A0BD318"});
        colorList.add(new String[] {"#2687CEFA", "#3387CEFA", "#1A87CEFA"});
        colorList.add(new String[] {"#2601FDD7", "#3301FDD7", "#1A01FDD7"});
        colorList.add(new String[] {"#26FF2D55", "#33FF2D55", "#1AFF2D55"});
        colorList.add(new String[] {"#26C86EDF", "#33C86EDF", "#1AC86EDF"});
        colorList.add(new String[] {"#26808000", "#33808000", "#1A808000"});
        colorList.add(new String[] {"#26F0A30A", "#33F0A30A", "#1AF0A30A"});
        colorList.add(new String[] {"#26A04000", "#33A04000", "#1AA04000"});
        colorList.add(new String[] {"#26CCCCCC", "#33CCCCCC", "#1ACCCCCC"});
        colorList.add(new String[] {"#2676608A", "#3376608A", "#1A76608A"});
        colorList.add(new String[] {"#2687794E", "#3387794E", "#1A87794E"});
        colorList.add(new String[] {"#26D80073", "#33D80073", "#1AD80073"});
        colorList.add(new String[] {"#266D8764", "#336D8764", "#1A6D8764"});
        colorList.add(new String[] {"#26825A2C", "#33825A2C", "#1A825A2C"});
        colorList.add(new String[] {"#264d79ff", "#334d79ff", "#1A4d79ff"});
        colorList.add(new String[] {"#26ff6600", "#33ff6600", "#1Aff6600"});
        colorList.add(new String[] {"#266A00FF", "#336A00FF", "#1A6A00FF"});
        colorList.add(new String[] {"#261BA1E2", "#331BA1E2", "#1A1BA1E2"});
        return colorList;
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Nested frames
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitX / 4);
        // Frames are inset from every side by 2, 6, 9, 11, 12.75, 14.25, 15.5 and 16.5 units, with
        // each fraction truncated; for example, unitX 10 gives 51 * 10 / 4 = 127 rather than
        // 127.5.
        bounds.set(2 * unitX, 2 * unitY, width - 2 * unitX, height - 2 * unitY);
        canvas.drawRect(bounds, strokePaint);

        bounds.set(6 * unitX, 6 * unitY, width - 6 * unitX, height - 6 * unitY);
        canvas.drawRect(bounds, strokePaint);

        bounds.set(9 * unitX, 9 * unitY, width - 9 * unitX, height - 9 * unitY);
        canvas.drawRect(bounds, strokePaint);

        bounds.set(11 * unitX, 11 * unitY, width - 11 * unitX, height - 11 * unitY);
        canvas.drawRect(bounds, strokePaint);

        bounds.set(51 * unitX / 4, 51 * unitY / 4, width - 51 * unitX / 4, height - 51 * unitY / 4);
        canvas.drawRect(bounds, strokePaint);

        bounds.set(57 * unitX / 4, 57 * unitY / 4, width - 57 * unitX / 4, height - 57 * unitY / 4);
        canvas.drawRect(bounds, strokePaint);

        bounds.set(31 * unitX / 2, 31 * unitY / 2, width - 31 * unitX / 2, height - 31 * unitY / 2);
        canvas.drawRect(bounds, strokePaint);

        bounds.set((33 * unitX / 2), 33 * unitY / 2, width - 33 * unitX / 2, height - 33 * unitY / 2);
        canvas.drawRect(bounds, strokePaint);

        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeWidth(unitX / 5);
        // Drawn after the frames, this black rectangle, inset 16 units, paints over any frame
        // lines that fall inside it.
        bounds.set(16 * unitX, 16 * unitY, width - 16 * unitX, height - 16 * unitY);
        canvas.drawRect(bounds, strokePaint);

        // Dashed circle
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setPathEffect(dashEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is wider than the ring's radius, so it reaches from near the center outward:
        // height 400 gives width 200 + 57 = 257 around radius 133, covering about 4.5 to 261.5
        // pixels from the center.
        strokePaint.setStrokeWidth(height / 2 + height / 7);
        bounds.set(centerX - height/3, centerY - height/3, centerX + height/3, centerY + height/3);
        // A 360-degree sweep without the center traces the full circle for the dashes to follow.
        canvas.drawArc(bounds, 0, 360, false, strokePaint);

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(unitX / 5);

        // Small squares around the center
        outlinePaint.setColor(Color.parseColor(colors[2]));
        // The square offsets use unitX on both axes, so the layout around the center scales with
        // the width even vertically.
        bounds.set(centerX, centerY, centerX + unitX / 2, centerY + unitX / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX, centerY, centerX + unitX / 2, centerY + unitX / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - 2 * unitX, centerY - 2 * unitX, centerX - unitX, centerY - unitX);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX + unitX, centerY - 2 * unitX, centerX + 3 * unitX / 2, centerY - 3 * unitX / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX + unitX, centerY + 2 * unitX, centerX + 2 * unitX, centerY + 3 * unitX);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - 8 * unitX, centerY + 8 * unitX, centerX - 2 * unitX, centerY + 2 * unitX);
        canvas.drawRect(bounds, outlinePaint);

        // From here, squares come in pairs where the second is shifted right by unitX / 3 and up
        // by unitX / 2, which gives a doubled-outline look; with unitX 2, the horizontal shift
        // truncates to 0.
        bounds.set(centerX - 8 * unitX + unitX / 3, centerY + 7 * unitX, centerX - 2 * unitX + unitX / 3, centerY + unitX);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - unitX, centerY + 11 * unitX, centerX + 3 * unitX, centerY + 15 * unitX);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - unitX + unitX / 3, centerY + 11 * unitX - unitX / 2, centerX + 3 * unitX + unitX / 3, centerY + 15 * unitX - unitX / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX + 3 * unitX, centerY - unitX, centerX + 8 * unitX, centerY + 4 * unitX);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX + 3 * unitX + unitX / 3, centerY - unitX - unitX / 2, centerX + 8 * unitX + unitX / 3, centerY + 4 * unitX - unitX / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - 2 * unitX, centerY - 15 * unitX, centerX + 8 * unitX, centerY - 5 * unitX);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - 2 * unitX + unitX / 3, centerY - 15 * unitX - unitX / 2, centerX + 8 * unitX + unitX / 3, centerY - 5 * unitX - unitX / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - 15 * unitX, centerY - 11 * unitX, centerX - 9 * unitX, centerY - 5 * unitX);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - 15 * unitX + unitX / 3, centerY - 11 * unitX - unitX / 2, centerX - 9 * unitX + unitX / 3, centerY - 5 * unitX - unitX / 2);
        canvas.drawRect(bounds, outlinePaint);
    }

}
