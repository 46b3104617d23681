/*
 * Paints a black background, a grid of thin lines in the first palette color, and a thick
 * full-oval stroke in the second color drawn on the view's edge area. The constructor takes the
 * two colors from the accent or the palette. It also computes grid bounds that reach past the view
 * on every side, with 34 steps across each axis. onDraw only uses these precomputed fields and
 * paints.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class GridView extends BaseDoodleView {

    public float      strokeBase, gridLeft, gridTop, gridRight, gridBottom, stepX, stepY;
    public int        width, gridHeight;
    public String[]   colors;
    public Paint      gridPaint, arcPaint;
    public RectF      gridRect;

    public GridView(Context context, int width, int height, int options, String accentColor, boolean accentUsed) {
        super(context);
        if (options == -1 && accentColor != null) {

            // Entry 0 colors the grid and entry 1 colors the arc; accentUsed replaces both with
            // larger alpha prefixes.
            colors    = new String[]
                    { "#4D" + accentColor, "#80000000" };
            if (accentUsed) {
                colors    = new String[]
                        { "#8C" + accentColor, "#BF000000" };
            }

        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && options >= 0 && options < colorList.size()) {
                // An out-of-range option falls back to palette entry 0.
                colors = colorList.get(options);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.gridHeight = height;
        // The division is done in int, so width 1080 gives 30, and the grid stroke is then 6.
        this.strokeBase = width / 35;
        // height / 2 / 2 is int division by four; with width 1080 and height 1920 the half-span is
        // 1080 + 480 = 1560, giving x from -1020 to 2100 and y from -600 to 2520.
        gridLeft = (width / 2) - (width + height / 2 / 2);
        gridRight = (width / 2) + (width + height / 2 / 2);
        gridTop = (height / 2) - (width + height / 2 / 2);
        gridBottom = (height / 2) + (width + height / 2 / 2);
        // Both spans equal twice (width + height / 4), so stepX and stepY are equal and the cells
        // are square, for example 3120 / 34 ≈ 91.76.
        stepX = (gridRight - gridLeft) / 34f;
        stepY = (gridBottom - gridTop) / 34f;
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridRect = new RectF();
        gridPaint.setStrokeWidth(strokeBase / 5f);
        gridPaint.setColor(Color.parseColor(colors[0]));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setDither(true);
        gridPaint.setStrokeJoin(Paint.Join.ROUND);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setPathEffect(new CornerPathEffect(0));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke is ten grid steps wide (about 917.6 in the example); it is centered on the
        // oval, so half of it falls inside the view.
        arcPaint.setStrokeWidth(stepY * 10f);
        arcPaint.setColor(Color.parseColor(colors[1]));
        arcPaint.setStyle(Paint.Style.STROKE);

    }

    /**
     * add color to list, each entry is an array of color strings
     * first string is the grid color, second is the arc color
     * 8 digit hex is used: first two is alpha, the rest is rgb
     * @return all color in list
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#3387CEFA", "#80000000"});
        colorList.add(new String[]{"#33FFCD02", "#80000000"});
        colorList.add(new String[]{"#330BD318", "#80000000"});
        colorList.add(new String[]{"#33FF0000", "#80000000"});
        colorList.add(new String[]{"#3301FDD7", "#80000000"});
        colorList.add(new String[]{"#33FF2D55", "#80000000"});
        colorList.add(new String[]{"#33C86EDF", "#80000000"});
        colorList.add(new String[]{"#33808000", "#80000000"});
        colorList.add(new String[]{"#33F0A30A", "#80000000"});
        colorList.add(new String[]{"#33A04000", "#80000000"});
        colorList.add(new String[]{"#33CCCCCC", "#80000000"});
        colorList.add(new String[]{"#3376608A", "#80000000"});
        colorList.add(new String[]{"#3387794E", "#80000000"});
        colorList.add(new String[]{"#33D80073", "#80000000"});
        colorList.add(new String[]{"#336D8764", "#80000000"});
        colorList.add(new String[]{"#33825A2C", "#80000000"});
        colorList.add(new String[]{"#334d79ff", "#80000000"});
        colorList.add(new String[]{"#33ff6600", "#80000000"});
        colorList.add(new String[]{"#336A00FF", "#80000000"});
        colorList.add(new String[]{"#331BA1E2", "#80000000"});

        return colorList;
    }

    @Override
    public final void update() { }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();
        canvas.drawColor(0xff000000);
        // The oval extends five steps past the left, top and right edges and 4.5 steps past the
        // bottom.
        gridRect.set(
                -stepX*5,
                -stepX*5,
                width+stepX*5,
                gridHeight+((stepX*9)/2));
        // Strict < keeps the lines inside the span, about 34 lines per axis.
        for (float i = gridLeft; i < gridRight; i += stepX)
            canvas.drawLine(i, gridTop, i, gridBottom, gridPaint);
        for (float i = gridTop; i < gridBottom; i += stepY)
            canvas.drawLine(gridLeft, i, gridRight, i, gridPaint);
        // A sweep of -360 degrees with useCenter false strokes the whole oval outline without
        // lines to its center.
        canvas.drawArc( gridRect, 0, -360, false, arcPaint );

    }


}
