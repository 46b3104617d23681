/*
 * Draws a static themed background on a black canvas: a small circle near the lower-right
 * two-thirds point, plus concentric rings each overlaid with a partial arc that turns further from
 * ring to ring. The constructor picks a colour pair, either from the preset list or built from a
 * custom six-digit colour, and derives all sizes and paints from the view's width and height.
 * onDraw then only reads these precomputed fields. update does nothing, so the picture never
 * changes after construction.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class SetupViewFactory extends BaseDoodleView {
    public RectF ringBounds;
    public RectF outerBounds;
    public Paint strokePaint;
    public Paint fillPaint;
    public int centerX;
    public int centerY;
    public int strokeWidth;
    public String[] colorPair;

    public SetupViewFactory(Context context, int width, int height, int theme, String customThemeMid, boolean isGrey) {
        super(context);

        System.currentTimeMillis();

        // The preset list is used unless theme is -1 and a custom colour is supplied; any
        // out-of-range theme index falls back to preset 0.
        if (theme != -1 || customThemeMid == null) {
            List<String[]> colorLists = getPossibleColorList(); //테마 리스트 불러오기
            if (colorLists != null && theme >= 0 && theme < colorLists.size())
                colorPair = colorLists.get(theme); // 테마 리스트에서 적절한 테마 불러오기
            else
                colorPair = colorLists.get(0); // 오류. 0번 테마로 교체
        } else {
            //custom colors
            colorPair = new String[] {"#33" + customThemeMid, "#26" + customThemeMid};
            if (isGrey)
                colorPair = new String[] {"#73" + customThemeMid, "#66" + customThemeMid};
        }



        // Example with width 1080 and height 1920: strokeWidth 27, centerX 720, centerY 1280.
        // Integer division then gives paint widths of 5 and 9.
        strokeWidth = width / 40;
        centerX = width - width / 3;
        centerY = height - height / 3;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the first colour of the pair is used, for both paints.
        fillPaint.setColor(Color.parseColor(colorPair[0]));
        fillPaint.setStrokeWidth(strokeWidth / 5);
        fillPaint.setStyle(Paint.Style.STROKE);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor(colorPair[0]));
        strokePaint.setStrokeWidth(strokeWidth / 3);
        strokePaint.setStyle(Paint.Style.STROKE);

        outerBounds = new RectF();
        // A square of side about strokeWidth around the centre; for strokeWidth 27, half is 13, so
        // the side is 26.
        outerBounds.set(centerX - strokeWidth/2, centerY - strokeWidth/2, centerX + strokeWidth/2, centerY + strokeWidth/2);

        // Created once and refilled for every ring, so onDraw allocates nothing per frame.
        ringBounds = new RectF();
    }

    @Override
    public final void update() {}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting black first clears whatever the superclass drew beneath the translucent rings.
        canvas.drawColor(Color.BLACK);

        canvas.drawArc(outerBounds, 0, 360, false, this.fillPaint);

        // concentric rings, each with a partial arc rotated 20 degrees further than the previous one
        for (int i = 2, j = 0 ; i < 100 ; i = i + 2, j = j + 20) {
            ringBounds.set(centerX - strokeWidth * i,
                    centerY - strokeWidth * i,
                    centerX + strokeWidth * i,
                    centerY + strokeWidth * i);
            canvas.drawArc(ringBounds, 0, 360, false, this.fillPaint);
            // A negative sweep draws counter-clockwise: the first ring's arc starts at 100
            // degrees, the second at 80, and so on.
            canvas.drawArc(ringBounds, 100 - j, -210, false, this.strokePaint);
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call; index 0 is the constructor's fallback, and in each
        // pair the second entry repeats the colour digits with another alpha prefix.
        List<String[]> possibleColors = new LinkedList<>();
        possibleColors.add(new String[] {"#260BD318", "#1A0BD318"});
        possibleColors.add(new String[] {"#26FFCD02", "#1AFFCD02"});
        possibleColors.add(new String[] {"#26FF0000", "#1AFF0000"});
        possibleColors.add(new String[] {"#2687CEFA", "#1A87CEFA"});
        possibleColors.add(new String[] {"#2601FDD7", "#1A01FDD7"});
        possibleColors.add(new String[] {"#26FF2D55", "#1AFF2D55"});
        possibleColors.add(new String[] {"#26C86EDF", "#1AC86EDF"});
        possibleColors.add(new String[] {"#26808000", "#1A808000"});
        possibleColors.add(new String[] {"#26F0A30A", "#1AF0A30A"});
        possibleColors.add(new String[] {"#26A04000", "#1AA04000"});
        possibleColors.add(new String[] {"#26CCCCCC", "#1ACCCCCC"});
        possibleColors.add(new String[] {"#2676608A", "#1A76608A"});
        possibleColors.add(new String[] {"#2687794E", "#1A87794E"});
        possibleColors.add(new String[] {"#26D80073", "#1AD80073"});
        possibleColors.add(new String[] {"#266D8764", "#1A6D8764"});
        possibleColors.add(new String[] {"#26825A2C", "#1A825A2C"});
        possibleColors.add(new String[] {"#264d79ff", "#1A4d79ff"});
        possibleColors.add(new String[] {"#26ff6600", "#1Aff6600"});
        possibleColors.add(new String[] {"#266A00FF", "#1A6A00FF"});
        possibleColors.add(new String[] {"#261BA1E2", "#1A1BA1E2"});

        return possibleColors;
    }
}
