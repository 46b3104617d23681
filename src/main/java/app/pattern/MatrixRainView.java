/*
 * Paints a backdrop of random 0/1 digits in sixteen fixed columns, with five nested shield
 * outlines centred over them, on a black canvas, all in one tint. The constructor picks the tint
 * and derives integer spacings from the view width, and onDraw places every column and shield with
 * them. A new digit is drawn for every cell each time onDraw runs, so each redraw shows a
 * different set of digits while the shields stay the same. drawIcon builds each shield on the
 * shared path and restyles the shared shield paint on every call, so the shields must be drawn one
 * after another on this thread.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class MatrixRainView extends BaseDoodleView
{
    public Paint backgroundPaint;
    public Paint primaryPaint;
    public Paint secondaryPaint;
    // The shields' outline paint; drawIcon restyles it on every call.
    public Paint shieldPaint;

    /**
     * The view size in pixels. Every offset below is derived from it with integer division, so
     * each fraction is rounded down.
     */
    public int width;
    public int height;

    public int unit;
    public int spacing;
    public int halfUnit;
    public int quarterUnit;

    public int thirdWidth;
    public int quarterWidth;
    public int fithWidth;
    public int halfWidth;
    public int seventhWidth;
    public int fifteenthWidth;

    public Path path;

    public boolean isDark;

    /**
     * Holds one six-digit hex string with no '#', because each paint builds its colour as '#' plus
     * a two-digit alpha plus this value.
     */
    public String[] mColorResources;

    public Random random;

    public MatrixRainView(Context context, int width, int height, int pattern, String hex, boolean isDark)
    {
        super(context);

        System.currentTimeMillis();

        this.isDark = isDark;
        if ((pattern == -1 && hex != null))
        {
            mColorResources = new String[]{hex};
        }
        else
        {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && pattern >= 0 && pattern < colorList.size())
            {
                // The whole list entry is kept, and only its first element is ever read. An
                // out-of-range pattern, or -1 without a hex, falls back to entry 0.
                mColorResources = colorList.get(pattern);
            }

            else
            {
                mColorResources = colorList.get(0);
            }
        }


        path = new Path();

        this.width = width;
        this.height = height;

        // With width 700 this gives unit 20, spacing 40, halfUnit 10 and quarterUnit 5. The width
        // fractions are 350, 233, 175, 140, 100 and 46.
        unit = width / 35;
        spacing = unit * 2;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;

        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fithWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;

        int halfHeight = height / 2;
        int thirdHeight = height / 3;
        int quarterHeight = height / 4;
        int watchWidth = height / 5;
        int sixthHeight = height / 6;
        int seventhHeight = height / 7;

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //background
        backgroundPaint.setStyle(Paint.Style.FILL);

        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.FILL);
        // Dark mode uses a stronger alpha prefix than light mode. The digit paints share one
        // colour and differ only in text size.
        if (isDark)
            primaryPaint.setColor(Color.parseColor("#99" + mColorResources[0]));
        else
            primaryPaint.setColor(Color.parseColor("#40" + mColorResources[0]));
        // Primary digits are two units tall and secondary digits one unit tall, so the two kinds
        // of column read as large and small. The row step equals the primary text size, so large
        // digits stack without overlapping.
        primaryPaint.setTextSize(spacing);

        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setStyle(Paint.Style.FILL);
        if (isDark)
            secondaryPaint.setColor(Color.parseColor("#99" + mColorResources[0]));
        else
            secondaryPaint.setColor(Color.parseColor("#40" + mColorResources[0]));
        secondaryPaint.setTextSize(unit);

        shieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        random = new Random();
    }

    // Shield-shaped outline
    public final void drawIcon(Canvas canvas, float x, float y, float size, Path path, Paint paint)
    {
        // For size 175, spacing is 8.75 and the shield is 262.5 tall (1.5 × size). Its stroke
        // width is therefore 4.375, so larger shields get thicker outlines.
        float spacing = size / 20;

        float width = size;
        float height = width * 3 / 2;

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + height);
        path.lineTo(x, y + height);
        path.lineTo(x, y);

        path.reset();

        float centerX = x + width / 2;
        float centerY = y + spacing / 3;
        float left = x + spacing;
        float a1 = y + height / 7;
        float a2 = y + height / 2;
        float a3 = a2 + height / 4;
        float a4 = y + height - spacing;
        float right = x + width - spacing;

        // The outline starts at the top centre and runs down the left side to mid-height. A
        // quadratic curve takes it to the bottom point just above the lower edge, and a second
        // curve takes it back up to the right side slightly above mid-height. It then climbs the
        // right side to the shoulder at 1/7 of the height and closes at the top centre.
        path.moveTo(centerX, centerY);
        path.lineTo(left, a1);
        path.lineTo(left, a2);
        path.quadTo(left, a3, centerX, a4);
        path.quadTo(right, a3, right, a2 - spacing);
        path.lineTo(right, a2);
        path.lineTo(right, a1);
        path.lineTo(centerX, centerY);
        path.close();

        // The paint passed in is reset and restyled in place, so it must not be one used for text.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        if (isDark)
            paint.setColor(Color.parseColor("#66" + mColorResources[0]));
        else
            paint.setColor(Color.parseColor("#33" + mColorResources[0]));
        paint.setStrokeWidth(spacing / 2);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"01FDD7"});
        colorList.add(new String[]{"FFCD02"});
        colorList.add(new String[]{"0BD318"});
        colorList.add(new String[]{"87CEFA"});
        colorList.add(new String[]{"FF0000"});
        colorList.add(new String[]{"FF2D55"});
        colorList.add(new String[]{"C86EDF"});
        colorList.add(new String[]{"808000"});
        colorList.add(new String[]{"F0A30A"});
        colorList.add(new String[]{"A04000"});
        colorList.add(new String[]{"CCCCCC"});
        colorList.add(new String[]{"76608A"});
        colorList.add(new String[]{"87794E"});
        colorList.add(new String[]{"D80073"});
        colorList.add(new String[]{"6D8764"});
        colorList.add(new String[]{"825A2C"});
        colorList.add(new String[]{"4d79ff"});
        colorList.add(new String[]{"ff6600"});
        colorList.add(new String[]{"6A00FF"});
        colorList.add(new String[]{"1BA1E2"});

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The black fill comes first, then backgroundPaint is painted over the whole canvas before
        // the digits and shields.
        canvas.drawColor(Color.BLACK);
        canvas.drawPaint(backgroundPaint);

        {
            {
                // Each loop draws one column, one digit per row. Rows start at y = 0 and step by
                // spacing until they reach the height, and y is the text baseline, so the first
                // digit of each column sits almost entirely above the top edge.
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    // nextInt(2) returns 0 or 1, and concatenating it with the empty string turns
                    // it into the text drawn.
                    canvas.drawText(text + random.nextInt(2), 0, i, primaryPaint);
                }
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), fifteenthWidth, i, primaryPaint);
                }
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), seventhWidth, i, secondaryPaint);
                }
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), fithWidth - quarterUnit, i, primaryPaint);
                }
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), quarterWidth + halfUnit, i, primaryPaint);
                }
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), thirdWidth, i, primaryPaint);
                }
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), thirdWidth + spacing, i, secondaryPaint);
                }
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), thirdWidth + spacing * 2, i, secondaryPaint);
                }
                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), halfWidth, i, secondaryPaint);
                }

                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), halfWidth + spacing - halfUnit, i, primaryPaint);
                }

                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    // The right-hand columns are offset from the right edge, with the same
                    // fractions as the left-hand ones. With width 700 this one sits at x = 700 -
                    // 233 - 40 = 427.
                    canvas.drawText(text + random.nextInt(2), width - thirdWidth - spacing, i, primaryPaint);
                }

                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), width - thirdWidth + halfUnit, i, primaryPaint);
                }

                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), width - quarterWidth, i, secondaryPaint);
                }

                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), width - seventhWidth - unit - halfUnit, i, secondaryPaint);
                }

                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), width - seventhWidth + halfUnit, i, primaryPaint);
                }

                for (int i = 0; i < height; i += spacing)
                {
                    String text = "";
                    canvas.drawText(text + random.nextInt(2), width - fifteenthWidth, i, primaryPaint);
                }
            }
        }

        // The innermost shield is width/4 wide. With width 700, height 1600 and unit 20 it sits at
        // (262, 723) with size 175.
        drawIcon(
                canvas,
                width / 2 - width / 8,
                height / 2 - width / 8 + unit / 2,
                width / 4,
                path,
                shieldPaint
        );

        {
            // Each larger shield grows by four units and moves two units left, so all five share a
            // vertical centre line. With the same numbers the sizes run 255, 335, 415 and 495, x
            // runs 222, 182, 142 and 102, and y runs 663, 613, 563 and 513.
            drawIcon(
                    canvas,
                    width / 2 - width / 8 - unit * 2,
                    height / 2 - width / 8 - unit * 2 - unit / 2,
                    unit * 4 + width / 4,
                    path,
                    shieldPaint
            );
        }

        {
            drawIcon(
                    canvas,
                    width / 2 - width / 8 - unit * 4,
                    height / 2 - width / 8 - unit * 4 - unit,
                    unit * 8 + width / 4,
                    path,
                    shieldPaint
            );
        }

        {
            drawIcon(
                    canvas,
                    width / 2 - width / 8 - unit * 6,
                    height / 2 - width / 8 - unit * 6 - unit * 3 / 2,
                    unit * 12 + width / 4,
                    path,
                    shieldPaint
            );
        }

        {
            drawIcon(
                    canvas,
                    width / 2 - width / 8 - unit * 8,
                    height / 2 - width / 8 - unit * 8 - unit * 2,
                    unit * 16 + width / 4,
                    path,
                    shieldPaint
            );
        }
    }

    /**
     * Left empty, so nothing advances between frames. The only change from one draw to the next is
     * the random digits chosen inside onDraw.
     */
    @Override
    public final void update()
    {
    }
}
