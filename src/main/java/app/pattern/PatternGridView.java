/*
 * Draws a fixed, hand-placed pattern on a black canvas: rows of outlined rectangles on a grid
 * whose step comes from size, overlaid with lines of 0/1 digit strings, all in one colour. The
 * constructor picks that colour. It comes either from a caller-supplied hex suffix or by index
 * into the table that getPossibleColorList builds. The constructor then precomputes the grid
 * multiples unit through unit30 and prepares the shared paint and rectangle. onDraw reads only
 * these precomputed fields, so they must hold their values before the first draw; update does
 * nothing.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

/**
 * All fields are public and mutable, so code that changes size after construction must also
 * recompute unit through unit30, which onDraw uses instead of size for every rectangle.
 */
public final class PatternGridView extends BaseDoodleView {

    /**
     * Only colors[0] is ever read, once, to set the paint colour in the constructor.
     */
    public String[] colors;
    /**
     * Shared between the rectangle pass and the text pass of onDraw, which switch its style,
     * stroke width and text settings.
     */
    public Paint paint;
    /**
     * Reused for every rectangle in onDraw instead of allocating one per cell.
     */
    public RectF cellRect;

    /**
     * Side length given to the constructor; onDraw uses it only for the text size, while the
     * rectangles use unit.
     */
    public int size;
    /**
     * Grid step: size / 17 computed in int arithmetic before widening, so size 350 gives 20.0, not
     * about 20.59.
     */
    public float unit;
    /**
     * unit2 to unit30 are fixed multiples of unit, cached so onDraw only adds pen; with unit 20,
     * unit17 is 340 and unit30 is 600, so rows reach well below size.
     */
    public float unit2;
    public float unit3;
    public float unit4;
    public float unit5;
    public float unit6;
    public float unit7;
    public float unit8;
    public float unit9;
    public float unit10;
    public float unit11;
    public float unit12;
    public float unit13;
    public float unit14;
    public float unit15;
    public float unit16;
    public float unit17;
    public float unit18;
    public float unit19;
    public float unit20;
    public float unit21;
    public float unit22;
    public float unit23;
    public float unit24;
    public float unit25;
    public float unit26;
    public float unit27;
    public float unit28;
    public float unit29;
    public float unit30;

    /**
     * colorId -1 with a non-null strColor selects the custom colour. Every other combination
     * indexes the built-in table, and out-of-range ids fall back to entry 0, including -1 when
     * strColor is null.
     */
    public PatternGridView(final Context context, final int size, final int colorId, final String strColor, final boolean highQ) {
        super(context);

        System.currentTimeMillis();

        if (colorId == -1 && strColor != null) {
            // strColor follows a two-digit prefix, so Color.parseColor later reads the result as
            // #AARRGGBB when strColor is six hex digits; a malformed suffix makes that parse throw
            // IllegalArgumentException inside the constructor.
            colors = new String[]{
                    "#33" + strColor
            };

            // Replaces the array just built, changing only the prefix, 0x73 instead of 0x33.
            if (highQ) {
                colors = new String[]{
                        "#73" + strColor
                };
            }
        } else {
            // A fresh list is built on each call; with its twenty entries, valid ids run from 0 to
            // 19.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && (colorId >= 0 && colorId < colorList.size())) {
                colors = colorList.get(colorId);
            } else {
                colors = colorList.get(0);
            }
        }
        this.size = size;

        // Both operands are int, so the quotient truncates before becoming float; any size under
        // 17 gives unit 0 and every grid coordinate becomes 0.
        unit = size / 17;

        unit2 = unit * 2;
        unit3 = unit * 3;

        unit4 = unit * 4;
        unit5 = unit * 5;
        unit6 = unit * 6;
        unit7 = unit * 7;
        unit8 = unit * 8;
        unit9 = unit * 9;
        unit10 = unit * 10;
        unit11 = unit * 11;

        unit12 = unit * 12;
        unit13 = unit * 13;
        unit14 = unit * 14;
        unit15 = unit * 15;
        unit16 = unit * 16;
        unit17 = unit * 17;
        unit18 = unit * 18;
        unit19 = unit * 19;

        unit20 = unit * 20;
        unit21 = unit * 21;
        unit22 = unit * 22;
        unit23 = unit * 23;
        unit24 = unit * 24;
        unit25 = unit * 25;
        unit26 = unit * 26;
        unit27 = unit * 27;

        unit28 = unit * 28;
        unit29 = unit * 29;
        unit30 = unit * 30;

        // Outline style with width 4 serves the rectangle pass; onDraw sets the same two values
        // again because its text pass changes them.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        cellRect = new RectF();
    }

    /**
     * No per-frame state exists here, so there is nothing to advance; each draw depends only on
     * fields fixed in the constructor.
     */
    @Override
    public final void update() {

    }

    /**
     * Each entry is a one-colour array, and all share the same two-digit prefix. List position is
     * the colorId, so inserting or reordering entries changes which colour an existing id selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{
                 "#26FF0000"
        });

        colorList.add(new String[]{
                "#26FFCD02"
        });

        colorList.add(new String[]{
                "#260BD318"
        });

        colorList.add(new String[]{
                "#2687CEFA"
        });

        colorList.add(new String[]{
                "#2601FDD7",
        });

        colorList.add(new String[]{
                "#26b3ffb3",

        });

        colorList.add(new String[]{
                "#26C86EDF",
        });

        colorList.add(new String[]{
                "#26808000"
        });

        colorList.add(new String[]{
                "#26F0A30A"
        });

        colorList.add(new String[]{
                "#26A04000"
        });

        colorList.add(new String[]{
                "#26CCCCCC",
        });

        colorList.add(new String[]{
                "#2676608A"
        });

        colorList.add(new String[]{
                "#2687794E"
        });

        colorList.add(new String[]{
                "#26D80073"
        });

        colorList.add(new String[]{
                "#266D8764"
        });

        colorList.add(new String[]{
                "#26825A2C"
        });

        colorList.add(new String[]{
                "#264d79ff"
        });

        colorList.add(new String[]{
                "#26ff6600"
        });

        colorList.add(new String[]{
                "#266A00FF"
        });

        colorList.add(new String[]{
                "#261BA1E2"
        });

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers whatever super.onDraw painted, so only this pattern shows.
        canvas.drawColor(Color.BLACK);
        // The text pass at the end of the previous draw left the paint in FILL with width 10;
        // without this reset, every rectangle after the first frame would be a solid block.
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        // offset added to the left and top edge of each cell
        float pen = 10;

        // Each rectangle spans one grid row k: top pen + k*unit, bottom (k+1)*unit, left pen +
        // a*unit, right b*unit, so every cell is pen pixels shorter and narrower than its span.
        // With unit 20 this cell is (10, 10, 20, 20), a 10-by-10 square. When unit is 10 or less,
        // the offset meets or passes the far edge of one-unit cells.
        cellRect.set(10, 10, unit, unit);
        canvas.drawRect(cellRect, paint);
        // With unit 20: left 70, top 10, right 120, bottom 20, a 50-by-10 box over columns 3 to 6
        // of row 0.
        cellRect.set(pen + unit3, pen, unit6, unit);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit9, pen, unit11, unit);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit13, pen, unit16, unit);
        canvas.drawRect(cellRect, paint);

        // Row 1 begins here, and rows then follow in order down to row 29; right edges never pass
        // unit17.
        cellRect.set(pen + unit7, pen + unit, unit8, unit2);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit11, pen + unit, unit12, unit2);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit16, pen + unit, unit17, unit2);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit2, pen + unit2, unit5, unit3);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit6, pen + unit2, unit7, unit3);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit12, pen + unit2, unit14, unit3);
        canvas.drawRect(cellRect, paint);

        // A literal 10 as left equals pen plus zero units, the same column-0 start used by the
        // other leftmost cells.
        cellRect.set(10, pen + unit3, unit, unit4);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit7, pen + unit3, unit10, unit4);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit14, pen + unit3, unit16, unit4);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit2, pen + unit4, unit4, unit5);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit11, pen + unit4, unit13, unit5);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit14, pen + unit4, unit16, unit5);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit6, pen + unit5, unit8, unit6);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit10, pen + unit5, unit11, unit6);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit13, pen + unit5, unit14, unit6);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit, pen + unit6, unit3, unit7);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit7, pen + unit6, unit9, unit7);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit15, pen + unit6, unit17, unit7);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit4, pen + unit7, unit6, unit8);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit10, pen + unit7, unit13, unit8);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit13, pen + unit8, unit15, unit9);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit2, pen + unit9, unit4, unit10);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit9, pen + unit9, unit11, unit10);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit14, pen + unit9, unit16, unit10);
        canvas.drawRect(cellRect, paint);


        // Rows 10 and 11 both start at column 0, giving two stacked leftmost cells.
        cellRect.set(10, pen + unit10, unit, unit11);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit6, pen + unit10, unit8, unit11);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit11, pen + unit10, unit12, unit11);
        canvas.drawRect(cellRect, paint);


        cellRect.set(10, pen + unit11, unit, unit12);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit5, pen + unit11, unit7, unit12);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit13, pen + unit11, unit15, unit12);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit, pen + unit12, unit2, unit13);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit4, pen + unit12, unit8, unit13);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit10, pen + unit12, unit12, unit13);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit, pen + unit13, unit2, unit14);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit3, pen + unit13, unit5, unit14);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit14, pen + unit13, unit16, unit14);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit3, pen + unit14, unit4, unit15);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit9, pen + unit14, unit12, unit15);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit15, pen + unit14, unit16, unit15);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit3, pen + unit15, unit6, unit16);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit9, pen + unit15, unit11, unit16);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit13, pen + unit15, unit16, unit16);
        canvas.drawRect(cellRect, paint);


        // With unit 20, this row 16 ends at y 340; row 17 starts at 350 and row 29 ends at 600,
        // well below a size of 340.
        cellRect.set(pen + unit7, pen + unit16, unit8, unit17);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit11, pen + unit16, unit12, unit17);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit16, pen + unit16, unit17, unit17);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit2, pen + unit17, unit5, unit18);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit6, pen + unit17, unit7, unit18);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit12, pen + unit17, unit14, unit18);
        canvas.drawRect(cellRect, paint);


        // Rows 17 to 22 repeat the column layout of rows 2 to 7, shifted down by fifteen rows.
        cellRect.set(10, pen + unit18, unit, unit19);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit7, pen + unit18, unit10, unit19);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit14, pen + unit18, unit16, unit19);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit2, pen + unit19, unit4, unit20);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit11, pen + unit19, unit13, unit20);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit14, pen + unit19, unit16, unit20);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit6, pen + unit20, unit8, unit21);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit10, pen + unit20, unit11, unit21);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit13, pen + unit20, unit14, unit21);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit, pen + unit21, unit3, unit22);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit7, pen + unit21, unit9, unit22);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit15, pen + unit21, unit17, unit22);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit4, pen + unit22, unit6, unit23);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit10, pen + unit22, unit13, unit23);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit15, pen + unit22, unit16, unit23);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit, pen + unit23, unit2, unit24);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit7, pen + unit23, unit9, unit24);
        canvas.drawRect(cellRect, paint);

        cellRect.set(pen + unit13, pen + unit23, unit15, unit24);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit2, pen + unit24, unit4, unit25);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit9, pen + unit24, unit11, unit25);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit14, pen + unit24, unit16, unit25);
        canvas.drawRect(cellRect, paint);


        // Rows 25 to 29 repeat the column layout of rows 10 to 15 one row for one row, apart from
        // the last cell of row 29.
        cellRect.set(10, pen + unit25, unit, unit26);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit6, pen + unit25, unit8, unit26);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit11, pen + unit25, unit12, unit26);
        canvas.drawRect(cellRect, paint);


        cellRect.set(10, pen + unit26, unit, unit27);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit5, pen + unit26, unit7, unit27);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit13, pen + unit26, unit15, unit27);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit, pen + unit27, unit2, unit28);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit4, pen + unit27, unit8, unit28);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit10, pen + unit27, unit12, unit28);
        canvas.drawRect(cellRect, paint);


        cellRect.set(pen + unit, pen + unit28, unit2, unit29);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit3, pen + unit28, unit7, unit29);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit14, pen + unit28, unit16, unit29);
        canvas.drawRect(cellRect, paint);


        // Row 29 ends at unit30, the largest multiple computed, so this row holds the lowest
        // rectangles.
        cellRect.set(pen + unit3, pen + unit29, unit4, unit30);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit9, pen + unit29, unit12, unit30);
        canvas.drawRect(cellRect, paint);
        cellRect.set(pen + unit15, pen + unit29, unit16, unit30);
        canvas.drawRect(cellRect, paint);


        // Switches the shared paint to solid text drawing; these settings remain on the paint
        // until the next onDraw resets the outline values.
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);
        // Also int division: size 340 gives text size 21.
        paint.setTextSize(size / 16);
        paint.setLinearText(true);
        // Letter spacing is in ems, so each glyph advances at least one full text size. A 30-digit
        // line then runs more than 630 pixels at size 340, far past x = 340.
        paint.setLetterSpacing(1);

        // The y argument is the text baseline, so these digits rise above y = unit. The text is
        // drawn after every rectangle and in the same colour, so it lies over them.
        canvas.drawText("101010101010101010101010101010", 0, unit, paint);
        canvas.drawText("010101010101010101010101010101", unit2, unit3, paint);

        // Start x varies among 0, unit, unit2 and unit3 from line to line, staggering the strings
        // against each other.
        canvas.drawText("1100110011001100110011001100", 0, unit5, paint);
        canvas.drawText("0110011001100011000110001100", unit3, unit7, paint);

        canvas.drawText("11001100110011001100110011001100", unit2, unit14, paint);
        canvas.drawText("01010101010101010101010101010101", unit, unit16, paint);

        canvas.drawText("101011001110101100111010110011", 0, unit18, paint);

        canvas.drawText("010101010101010101010101010101", 0, unit23, paint);

        canvas.drawText("1100011000110001100110001100", unit2, unit25, paint);

        canvas.drawText("0001110001110001110001110001", unit, unit27, paint);

        // Baselines are not in order: the lines after this one return to unit9 through unit21,
        // filling the gaps left between the earlier lines.
        canvas.drawText("101011001110101100111010110011", 0, unit29, paint);

        canvas.drawText("101010101010101010101010101010", unit, unit9, paint);
        canvas.drawText("010101010101010101010101010101", 0, unit11, paint);

        canvas.drawText("1100110011001100110011001100", unit, unit13, paint);

        canvas.drawText("010101010101010101010101010101", unit, unit19, paint);

        // Last text line, with its baseline at unit21; the paint keeps these text settings until
        // the next onDraw.
        canvas.drawText("1100011000110001100110001100", 0, unit21, paint);
    }
}
