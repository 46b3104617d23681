/*
 * Draws a fixed pattern on black in five families of nested line shapes. Each family is a loop
 * that redraws one polyline many times, shifting its points slightly per pass, so the copies fan
 * into bands. Coordinates are hundredths of the screen width and height. One Path and one Paint
 * are reused, with colour, blur and counters changed between loops. The first two families are
 * blurred and the last three are sharp.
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

public final class WaveStrokeView extends BaseDoodleView {
    /**
     * offsetY and phase are per-pass counters for onDraw's loops. Each is reset before the loop
     * that uses it, so no value matters between draws.
     */
    public float offsetY;
    public float phase;
    /**
     * Alpha levels of one colour, faintest first. Entry 0 is used by the first and fourth
     * families, entry 1 by the other three.
     */
    public final String[] colors;
    public final Paint strokePaint;
    public final BlurMaskFilter blurFilter;
    public final Path path;
    public final int unitX;
    public final int unitY;
    private final float exactUnitX;
    private final float exactUnitY;

    public WaveStrokeView(Context context, int screenWidth, int screenHeight, int colorIndex, String color) {
        super(context);
        // A custom colour is six RGB digits, prefixed here with three alpha levels.
        if (colorIndex == -1 && color!=null) {
            this.colors = new String[3];
            this.colors[0] = "#26"+color;
            this.colors[1] = "#40"+color;
            this.colors[2] = "#80"+color;
        }
        else {
            List<String[]> list = getPossibleColorList();
            // An index outside 0 to 19 falls back to the first palette entry.
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                this.colors = list.get(0);
            }else {
                this.colors = list.get(colorIndex);
            }
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. onDraw sets colour, style, width, path effect and mask
        // filter again before drawing.
        this.strokePaint = new Paint(1);
        // NORMAL blur with a 3 px radius softens the strokes of the first two families.
        this.blurFilter = new BlurMaskFilter(3.0F, BlurMaskFilter.Blur.NORMAL);
        this.strokePaint.setStrokeWidth(3.0F);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setPathEffect(new CornerPathEffect(30.0F));
        this.path = new Path();
        // Integer division truncates unitX and unitY, so the paths use the exact float units,
        // which let x = 100 units reach the full screen width.
        this.unitX = (screenWidth / 100);
        this.unitY = (screenHeight / 100);
        this.exactUnitX = screenWidth / 100.0F;
        this.exactUnitY = screenHeight / 100.0F;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList list = new LinkedList();
        list.add(new String[]{"#2687CEFA", "#4087CEFA", "#7387CEFA"});
        list.add(new String[]{"#26FFCD02", "#40FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#400BD318", "#730BD318"});
        list.add(new String[]{"#26FF0000", "#40FF0000", "#73FF0000"});
        list.add(new String[]{"#2601FDD7", "#4001FDD7", "#7301FDD7"});
        list.add(new String[]{"#26FF2D55", "#40FF2D55", "#73FF2D55"});
        list.add(new String[]{"#26C86EDF", "#40C86EDF", "#73C86EDF"});
        list.add(new String[]{"#26808000", "#40808000", "#73808000"});
        list.add(new String[]{"#26F0A30A", "#40F0A30A", "#73F0A30A"});
        list.add(new String[]{"#26A04000", "#40A04000", "#73A04000"});
        list.add(new String[]{"#26CCCCCC", "#40CCCCCC", "#73CCCCCC"});
        list.add(new String[]{"#2676608A", "#4076608A", "#7376608A"});
        list.add(new String[]{"#2687794E", "#4087794E", "#7387794E"});
        list.add(new String[]{"#26D80073", "#40D80073", "#73D80073"});
        list.add(new String[]{"#266D8764", "#406D8764", "#736D8764"});
        list.add(new String[]{"#26825A2C", "#40825A2C", "#73825A2C"});
        list.add(new String[]{"#264d79ff", "#404d79ff", "#734d79ff"});
        list.add(new String[]{"#26ff6600", "#40ff6600", "#73ff6600"});
        list.add(new String[]{"#266A00FF", "#406A00FF", "#736A00FF"});
        list.add(new String[]{"#261BA1E2", "#401BA1E2", "#731BA1E2"});
        return list;
    }

    @Override
    public final void update() { /*nothing to do*/ }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is half the truncated unitX. A 1080-wide screen gives unitX 10 and a 5
        // px stroke, while the coordinates use 10.8.
        this.strokePaint.setStrokeWidth(this.unitX / 2.0F);
        this.strokePaint.setPathEffect(null);
        this.strokePaint.setMaskFilter(this.blurFilter);
        this.offsetY = 0.0F;
        float offsetX = 0.0F;
        // Twenty passes: offsetX runs 0 to 19 and offsetY 0 to 9.5. Each path starts at x =
        // offsetX, steps right 10 units, goes down, runs across to 90 - offsetX, goes up 10 units,
        // and runs out toward the right edge. The horizontal runs move 0.5 inward per pass, so the
        // copies nest. First pass: (0,20) (10,20) (10,70) (90,70) (90,60) (100,60). Last pass:
        // (19,29.5) (29,29.5) (29,60.5) (71,60.5) (71,50.5) (90.5,50.5).
        while ( offsetX< 20.0F)
        {
            this.path.reset();
            this.path.moveTo(this.exactUnitX * offsetX, this.exactUnitY * (20.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (10.0F + offsetX), this.exactUnitY * (20.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (10.0F + offsetX), this.exactUnitY * (70.0F - this.offsetY));
            this.path.lineTo(this.exactUnitX * (90.0F - offsetX), this.exactUnitY * (70.0F - this.offsetY));
            this.path.lineTo(this.exactUnitX * (90.0F - offsetX), this.exactUnitY * (60.0F - this.offsetY));
            this.path.lineTo(this.exactUnitX * (100.0F - offsetX / 2.0F), this.exactUnitY * (60.0F - this.offsetY));
            canvas.drawPath(this.path, this.strokePaint);
            this.offsetY += 0.5F;
            offsetX++;
        }

        this.offsetY = 0.0F;
        this.phase = 1.0F;
        offsetX = 0.0F;
        this.strokePaint.setColor(Color.parseColor(this.colors[1]));
        // Twenty passes as offsetX steps by 0.5 to 9.5, with phase running 1 to 20. Each path
        // drops from near the top at x = 40 + offsetX. It starts at y = 3 × offsetY, so later
        // copies begin lower. It turns left to 19 + phase, goes down, runs right to 81 - phase,
        // and goes down again. The vertical sides close in by one unit per pass, from 20 and 80 to
        // 39 and 61.
        while (offsetX < 10.0F)
        {
            this.path.reset();
            this.path.moveTo(this.exactUnitX * (40.0F + offsetX), this.exactUnitY * this.offsetY * 3.0F);
            this.path.lineTo(this.exactUnitX * (40.0F + offsetX), this.exactUnitY * (35.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (19.0F + this.phase), this.exactUnitY * (35.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (19.0F + this.phase), this.exactUnitY * (65.0F - this.offsetY));
            this.path.lineTo(this.exactUnitX * (81.0F - this.phase), this.exactUnitY * (65.0F - this.offsetY));
            this.path.lineTo(this.exactUnitX * (81.0F - this.phase), this.exactUnitY * (90.0F - this.offsetY));
            canvas.drawPath(this.path, this.strokePaint);
            this.offsetY += 0.5F;
            this.phase += 1.0F;
            offsetX += 0.5F;
        }

        // The blur is off from here, so the three remaining families are sharp.
        this.strokePaint.setMaskFilter(null);
        this.offsetY = 0.0F;
        offsetX = 0.0F;
        // offsetX steps by 0.7, giving 22 passes with the last at 14.7. Each draws a right-angle
        // mark, 15 units across then 5 down, moving 0.7 left and 0.5 down per pass, still in
        // colors[1].
        while (offsetX < 15.0F)
        {
            this.path.reset();
            this.path.moveTo(this.exactUnitX * (65.0F - offsetX), this.exactUnitY * (25.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (80.0F - offsetX), this.exactUnitY * (25.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (80.0F - offsetX), this.exactUnitY * (30.0F + this.offsetY));
            canvas.drawPath(this.path, this.strokePaint);
            this.offsetY += 0.5F;
            offsetX += 0.7F;
        }

        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.offsetY = 0.0F;
        offsetX = 0.0F;
        // The same idea with marks 9 units wide and 7 deep, in the faintest colour. offsetX steps
        // by 0.8, giving 22 passes up to 16.8, so the marks' right ends travel from the right edge
        // to about x = 83.
        while (offsetX < 17.0F)
        {
            this.path.reset();
            this.path.moveTo(this.exactUnitX * (91.0F - offsetX), this.exactUnitY * (30.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (100.0F - offsetX), this.exactUnitY * (30.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (100.0F - offsetX), this.exactUnitY * (37.0F + this.offsetY));
            canvas.drawPath(this.path, this.strokePaint);
            this.offsetY += 0.5F;
            offsetX += 0.8F;
        }

        this.strokePaint.setColor(Color.parseColor(this.colors[1]));
        this.offsetY = 0.0F;
        offsetX = 0.0F;
        // Twenty passes, with offsetX running 0 to 28.5 in steps of 1.5. Each draws a bracket two
        // units wide whose vertical side, at 100 - offsetX, spans 40 + offsetY to 60 - offsetY.
        // offsetY grows by 0.4 per pass, so the brackets shrink from 20 units tall to 4.8 as they
        // move left.
        while (offsetX < 30.0F)
        {
            this.path.reset();
            this.path.moveTo(this.exactUnitX * (98.0F - offsetX), this.exactUnitY * (40.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (100.0F - offsetX), this.exactUnitY * (40.0F + this.offsetY));
            this.path.lineTo(this.exactUnitX * (100.0F - offsetX), this.exactUnitY * (60.0F - this.offsetY));
            this.path.lineTo(this.exactUnitX * (98.0F - offsetX), this.exactUnitY * (60.0F - this.offsetY));
            canvas.drawPath(this.path, this.strokePaint);
            this.offsetY += 0.4F;
            offsetX += 1.5F;
        }

    }

}
