/*
 * Draws a fixed pattern of fanned lines and small rings on a black background, all in the first
 * colour of a palette chosen at construction. The constructor picks the palette, derives the
 * spacing gap from the width and sets up the paints. onDraw repeats the same geometry on every
 * call, because update changes no state. Points spaced by gap along the top edge are joined to the
 * right edge at quarter, half, three-quarter and full height. Points along the bottom edge are
 * joined to the left edge at top, quarter, half and three-quarter height.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class GridLinesView extends BaseDoodleView {
    /**
     * Six colour strings in Color.parseColor's #AARRGGBB form. Only index 0 is read in this class.
     */
    public String[] colorPalette;
    public float width;
    public float height;
    /**
     * Horizontal spacing between fan starting points, in pixels. The constructor sets it to width
     * / 30.
     */
    public float gap;

    public Paint circlePaint;
    public Paint linePaint;
    public Paint glowPaint;


    public GridLinesView(Context context, int width, int height, int colorPaletteNo, String primaryColor) {
        super(context);
        // An index of -1 with a non-null primaryColor builds the palette by putting six alpha
        // prefixes in front of primaryColor, so it must be bare hex digits with no leading '#'.
        // Any other index outside the list's range falls back to entry 0.
        if (colorPaletteNo == -1 && primaryColor != null) {
            colorPalette = new String[] {
                    "#26" + primaryColor,
                    "#33" + primaryColor,
                    "#4D" + primaryColor,
                    "#66" + primaryColor,
                    "#40" + primaryColor,
                    "#80" + primaryColor};
        } else {
            List<String[]> colorPrefList = getPossibleColorList();
            if (colorPrefList != null && colorPaletteNo >= 0 && colorPaletteNo < colorPrefList.size()) {
                colorPalette = colorPrefList.get(colorPaletteNo);
            } else {
                colorPalette = colorPrefList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Example: a width of 1080 gives a gap of 36. Each forward loop in onDraw then visits x =
        // 0, 36, ..., 1044, which is thirty points, and each ring gets radius 36 / 5 = 7.2.
        gap = width / 30.0f;

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setDither(true);
        // All three paints take the same palette entry, so lines and rings share one colour and
        // opacity.
        circlePaint.setColor(Color.parseColor(colorPalette[0]));
        circlePaint.setStrokeWidth(2);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(100));

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setDither(true);
        glowPaint.setColor(Color.parseColor(colorPalette[0]));
        glowPaint.setStrokeWidth(2);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setPathEffect(new CornerPathEffect(100));

        Path path = new Path();
        RectF rec = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty palettes of six entries each. Within a palette the RGB digits stay the same and
        // only the leading alpha pair differs. The constructor indexes this list by
        // colorPaletteNo.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
        list.add(new String[] {"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
        list.add(new String[] {"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
        list.add(new String[] {"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
        list.add(new String[] {"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
        list.add(new String[] {"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
        list.add(new String[] {"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
        list.add(new String[] {"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
        list.add(new String[] {"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
        list.add(new String[] {"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
        list.add(new String[] {"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
        list.add(new String[] {"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
        list.add(new String[] {"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
        list.add(new String[] {"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
        list.add(new String[] {"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
        list.add(new String[] {"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
        list.add(new String[] {"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        list.add(new String[] {"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        list.add(new String[] {"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        list.add(new String[] {"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});
        return list;
    }


    @Override
    public final void update() {
        // Do nothing
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long tick = System.currentTimeMillis();
        // The opaque black fill clears the previous frame, because the whole pattern is redrawn
        // from scratch each time.
        canvas.drawColor(0xFF000000);
        // The step is gap truncated to an int, so a gap of 36.6 advances by 36 and the last point
        // stays below width. Each of the first three loops joins a top-edge point (i, 0) to one
        // fixed right-edge point. It then marks (i, y) with a ring of radius gap / 5 at that same
        // height y.
        for (int i = 0; i < width; i += (int) gap) {
            canvas.drawLine(i, 0, width, height / 4.0f, linePaint);
            canvas.drawCircle(i, height / 4.0f, gap / 5.0f, circlePaint);
        }

        for (int i = 0; i < width; i += (int) gap) {
            canvas.drawLine(i, 0, width, height / 2.0f, linePaint);
            canvas.drawCircle(i, height / 2.0f, gap / 5.0f, circlePaint);
        }

        for (int i = 0; i < width; i += (int) gap) {
            canvas.drawLine(i, 0, width, (height) * 3.0f / 4.0f, linePaint);
            canvas.drawCircle(i, (height) * 3.0f / 4.0f, gap / 5.0f, circlePaint);
        }

        // Same fan, ending at the bottom-right corner, with no rings.
        for (int i = 0; i < width; i += (int) gap) {
            canvas.drawLine(i, 0, width, (height), linePaint);
        }

        // These loops count down from width, so width - i runs 0, gap, 2*gap, ... along the bottom
        // edge. With width 1080 and gap 36 the last i is 36, giving x = 1044. The loop stops
        // before i reaches 0, so x = width is never drawn.
        for (int i = (int) width; i > 0; i -= (int) gap) {
            canvas.drawLine((width - i), (height), 0, 0, linePaint);
        }
        for (int i = (int) width; i > 0; i -= (int) gap) {
            canvas.drawLine((width - i), (height), 0, (height / 4.0f), linePaint);
        }
        for (int i = (int) width; i > 0; i -= (int) gap) {
            canvas.drawLine((width - i), (height), 0, (height / 2.0f), linePaint);
        }
        // Together with the three loops above, this fans the bottom-edge points to the left edge
        // at heights 0, 1/4, 1/2 and 3/4.
        for (int i = (int) width; i > 0; i -= (int) gap) {
            canvas.drawLine((width - i), (height), 0, (height * 3.0f / 4.0f), linePaint);
        }
    }
}
