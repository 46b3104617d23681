/*
 * Paints a static backdrop of dots on a black canvas, laid out on a 17-row by 19-column grid, with
 * zigzag lines joining them, all in one tint chosen at construction. The constructor fixes the
 * tint and the grid spacing from the view size. onDraw then walks the grid and, on every even row
 * before row 15 and every even column, strokes a four-point zigzag through neighbouring dot
 * centres before drawing the dots over it. One shared stroke paint is recoloured and resized
 * inside the loop, so each step depends on the settings left by the step before it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.dialer.ui2.DialerUtils;

import java.util.LinkedList;
import java.util.List;

public final class GridPatternView extends BaseDoodleView
{

    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Holds exactly two styles, so the index picked for each dot in onDraw must be 0 or 1.
     */
    public final Paint.Style[] styles;

    public final Path path;

    /**
     * Scratch corner points for one zigzag segment, overwritten on each pass of the grid loop
     * instead of allocated per segment.
     */
    public final float[] tmpX = new float[4];
    public final float[] tmpY = new float[4];

    public final float gap;

    public final float height;

    public final float cellHeight;

    public final float unit;

    public boolean isDark;

    public final String[] mColorResources;

    public GridPatternView(Context context, float width, float height, int pattern, String hex, boolean isDark)
    {
        super(context);
        // Define static sizes
        this.isDark = isDark;
        this.height = height;
        // With width 700 and height 1600 this gives unit 20, gap 35 and cellHeight 100, so dots
        // have radius unit/3 ≈ 6.7 and columns sit at x = 35, 70, …, 665.
        unit = width / 35;
        gap = width / 20;
        cellHeight = height / 16;

        // A pattern of -1 with a non-null hex uses that hex directly. Any other pattern inside the
        // list picks that entry, and anything else falls back to entry 0. The hex must be six hex
        // digits with no '#', because it is later appended after '#' and a two-digit alpha, and
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        if ((pattern == -1 && hex != null))
        {
            mColorResources = new String[]{hex};
        }
        else
        {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && pattern >= 0 && pattern < colorList.size())
            {
                // List entries have the form "#" plus eight hex digits, so substring(3) keeps only
                // the last six, matching the format of a caller-supplied hex.
                mColorResources = new String[]{colorList.get(pattern)[0].substring(3)};
            }

            else
            {
                mColorResources = new String[]{colorList.get(0)[0].substring(3)};
            }
        }


        path = new Path();

        // Initialize paint...
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(Color.BLACK);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(2.2f);
        if (isDark)
            strokePaint.setColor(Color.parseColor("#80" + mColorResources[0]));
        else
            strokePaint.setColor(Color.parseColor("#4D" + mColorResources[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);

        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

        this.styles = new Paint.Style[]{Paint.Style.STROKE, Paint.Style.FILL};
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        float yVal;

        // Resets the base line width and tint at the start of every draw, because the loop below
        // leaves the paint in whatever state its last cell set.
        this.strokePaint.setStrokeWidth(unit / 8);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        if (isDark)
            strokePaint.setColor(Color.parseColor("#59" + mColorResources[0]));
        else
            strokePaint.setColor(Color.parseColor("#26" + mColorResources[0]));

        for (int i = 0; i <= 16; i++)
        {
            for (int j = 0; j <= 18; j++)
            {
                // The row position for even-column dots. At i=0 with height 1600 this is 1600/13 +
                // 8.64 ≈ 131.7, while odd-column dots in the same row sit at height/20 = 80, which
                // staggers the row up and down.
                yVal = (cellHeight * i) + (height / 13 + height * 0.54f / 100);

                // Only even rows below 15 start a zigzag, which covers rows 0 to 14. Row 16 still
                // gets its dots but no line.
                if (i % 2 == 0 && j % 2 == 0 && i < 15)
                {
                    if (isDark)
                        strokePaint.setColor(Color.parseColor("#4D" + mColorResources[0]));
                    else
                        strokePaint.setColor(Color.parseColor("#1A" + mColorResources[0]));
                    strokePaint.setStrokeWidth(unit / 7);
                    strokePaint.setStyle(Paint.Style.STROKE);

                    // The four x values step one gap apart from column j-1 to j+2. Paired with
                    // alternating low and high y values, this makes a three-segment zigzag whose
                    // middle corners land on the centres of the dots at columns j and j+1.
                    tmpX[0] = gap * j + gap;
                    tmpX[1] = gap * (j - 1) + gap;
                    tmpX[2] = gap * (j + 1) + gap;
                    tmpX[3] = gap * (j + 2) + gap;
                    tmpY[0] = (cellHeight * i) + (height / 20);
                    tmpY[1] = (int) (yVal);
                    tmpY[2] = (cellHeight * (i - 1)) + (height / 20);
                    tmpY[3] = (int) ((cellHeight * (i + 1)) + (height / 13 + (height * 0.54f / 100)));

                    path.reset();
                    path.moveTo(tmpX[1], tmpY[2]);
                    path.lineTo(tmpX[0], tmpY[1]);
                    path.lineTo(tmpX[2], tmpY[0]);
                    path.lineTo(tmpX[3], tmpY[3]);

                    canvas.drawPath(path, strokePaint);

                    // Puts back the base width and tint so the dots drawn next for this cell do
                    // not take the zigzag's thinner, fainter settings.
                    this.strokePaint.setStrokeWidth(unit / 8);
                    if (isDark)
                        strokePaint.setColor(Color.parseColor("#59" + mColorResources[0]));
                    else
                        strokePaint.setColor(Color.parseColor("#26" + mColorResources[0]));
                }

                // Each dot randomly becomes either a ring or a solid disc, so every redraw gives a
                // different mix.
                strokePaint.setStyle(styles[DialerUtils.randomInt(2)]);

                // The black fill is drawn first so any zigzag passing through a dot centre is
                // hidden inside the dot, then the tinted ring or disc is drawn on top.
                if (j % 2 != 0)
                {
                    canvas.drawCircle(j * gap + gap, (cellHeight * i) + (height / 20), unit / 3, fillPaint);
                    canvas.drawCircle(j * gap + gap, (cellHeight * i) + (height / 20), unit / 3, strokePaint);
                }
                else
                {
                    canvas.drawCircle(j * gap + gap, yVal, unit / 3, fillPaint);
                    canvas.drawCircle(j * gap + gap, yVal, unit / 3, strokePaint);
                }
                // The first row gets an extra dot above each even column, at 1.7% of the height,
                // and it uses whichever random style was just set.
                if (i == 0 && j % 2 == 0)
                {
                    canvas.drawCircle(j * gap + gap, (height * 1.7f / 100), unit / 3, strokePaint);
                }
            }
        }

    }

    /**
     * Nothing changes between frames here; the only variation comes from the random styles chosen
     * during onDraw.
     */
    @Override
    public final void update()
    {
    }
}
