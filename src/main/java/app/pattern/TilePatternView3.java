/*
 * Draws a static tiled line pattern in one translucent color over black: groups of four nested,
 * mirror-symmetric arrow-like outlines, repeated in two shifted layers. The constructor chooses
 * the color and precomputes multiples of a unit equal to width / 60 into fields. onDraw sets up
 * the single paint, then rebuilds one reusable Path for each outline inside two pairs of nested
 * loops and strokes it. Only the width drives the geometry, so vertical spacing also scales with
 * width.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class TilePatternView3 extends BaseDoodleView {
    /**
     * Single-entry array; only colorPalette[0] is read, and only in onDraw.
     */
    public final String[] colorPalette;
    /**
     * Reused for every outline; onDraw resets it before each shape so subpaths do not pile up
     * across shapes or frames.
     */
    public final Path tilePath;
    public final Paint strokePaint;
    /**
     * Float division, so nothing truncates: width 600 gives exactly 10 and width 100 about 1.667.
     */
    public final float unit;
    public final float startY;
    /**
     * Fields named offsetN hold N units and halfOffsetN hold N/2 units; for width 600, offset27 is
     * 270 and halfOffset73 is 365.
     */
    public final float offset27;
    public final float offset47;
    public final float offset23;
    public final float offset28;
    public final float offset6;
    public final float offset5;
    /**
     * Vertical axis of every outline: each shape is mirrored about y + 26.5 units, as its paired y
     * values such as 25 and 28 or 9 and 44 sum to 53.
     */
    public final float halfOffset53;
    public final float offset25;
    public final float halfOffset67;
    public final float halfOffset73;
    public final float offset44;
    public final float offset34;
    public final float offset21;
    public final float offset31;
    public final float offset22;
    public final float offset37;
    public final float offset30;
    public final float offset19;
    public final float offset4;
    public final float offset3;
    public final float offset50;
    public final float offset17;
    public final float offset16;
    public final float offset38;
    /**
     * Same value as the local offset53 (53 units); it is the bottom edge of the outermost outline
     * in both layers.
     */
    public final float offset53Copy;
    public final float halfOffset47;
    public final float halfOffset39;
    public final float halfOffset35;

    /**
     * colorIndex -1 with a non-null hexColor builds one color with alpha 0x33. hexColor must then
     * be six hex digits without '#', because parsing happens only in onDraw, and a bad value fails
     * there at draw time rather than here. Other out-of-range indices fall back to palette 0.
     */
    public TilePatternView3(Context context, final int width, final int colorIndex, final String hexColor) {
        super(context);

        if(colorIndex == -1 && hexColor != null){
            colorPalette = new String[1];
            colorPalette[0] = "#33"+hexColor;
        } else {
            List<String[]> palettes =  getPossibleColorList();
            if(palettes != null && colorIndex >= 0 && colorIndex < palettes.size()){
                colorPalette = palettes.get(colorIndex);
            }else{
                colorPalette = palettes.get(0);
            }
        }

        // The width is split into 60 grid units
        unit = width / 60f;
        // Top of the first row of tiles, 2 units below the canvas top.
        startY = unit * 2;
        offset27 = 27 * unit;
        offset47 = 47 * unit;
        offset23 = 23 * unit;
        offset28 = 28 * unit;
        offset6 = 6 * unit;
        offset5 = 5 * unit;
        float offset53 = 53 * unit;
        halfOffset53 = offset53 / 2;
        offset25 = 25 * unit;
        // Multiplying before halving keeps these exact: 67 units / 2 is 335 for width 600.
        halfOffset67 = 67 * unit / 2;
        halfOffset73 = 73 * unit / 2;
        offset44 = 44 * unit;
        offset34 = 34 * unit;
        offset21 = 21 * unit;
        offset31 = 31 * unit;
        offset22 = 22 * unit;
        offset37 = 37 * unit;
        offset30 = 30 * unit;
        offset19 = 19 * unit;
        offset4 = 4 * unit;
        offset3 = 3 * unit;
        offset50 = 50 * unit;
        offset17 = 17 * unit;
        offset16 = 16 * unit;
        offset38 = 38 * unit;
        offset53Copy = offset53;
        halfOffset47 = offset47 / 2;
        float offset39 = 39 * unit;
        halfOffset39 = offset39 / 2;
        float offset35 = 35 * unit;
        halfOffset35 = offset35 / 2;

        // Only anti-aliasing is set here; color, style and width are applied at the start of each
        // onDraw.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tilePath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#2600FFFF"}); // aqua
        colorList.add(new String[]{"#26FF0000"}); // fire red
        colorList.add(new String[]{"#26FFCD02"}); // amber yellow
        colorList.add(new String[]{"#260BD318"}); // green juice
        colorList.add(new String[]{"#2687CEFA"}); // sky blue
        colorList.add(new String[]{"#26b3ffb3"}); // slime green
        colorList.add(new String[]{"#26C86EDF"}); // nebula purple
        colorList.add(new String[]{"#26808000"}); // olive shadow
        colorList.add(new String[]{"#26F0A30A"}); // solar orange
        colorList.add(new String[]{"#26A04000"}); // mahogany
        colorList.add(new String[]{"#26CCCCCC"}); // moon dust gray
        colorList.add(new String[]{"#2676608A"}); // violet dreams
        colorList.add(new String[]{"#2687794E"}); // rich tobacco
        colorList.add(new String[]{"#26D80073"}); // magenta blaze
        colorList.add(new String[]{"#266D8764"}); // forest mist
        colorList.add(new String[]{"#26825A2C"}); // earthy walnut
        colorList.add(new String[]{"#264d79ff"}); // blue
        colorList.add(new String[]{"#26ff6600"}); // pumkin
        colorList.add(new String[]{"#266A00FF"}); // indigo
        colorList.add(new String[]{"#261BA1E2"}); // cyan

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        float x;
        float y;

        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 2);

        // First layer: rows every 80 units from y = 2 units, columns every 50 units from x = -20
        // units. For width 600 that gives y = 20 and 820 and x = -200 and 300: four groups, with
        // the left column partly off the canvas.
        for (y = startY; y <= 83 * unit; y += 80 * unit) {
            for (x = -20 * unit; x <= unit * 30; x += unit * 50) {

                // Innermost outline: a stem between y+25 and y+28 units ending in a left tip at
                // x+3.5 units, joined to a ring spanning y+9 to y+44. After returning to (x+23,
                // y+28) it retraces the stem's lower edge to x+6 units.
                tilePath.reset();
                tilePath.moveTo(x + offset23, y + offset28);
                tilePath.lineTo(x+(unit*9)/2, y + offset28);
                tilePath.lineTo(x+(unit*7)/2, y + halfOffset53);
                tilePath.lineTo(x+(unit*9)/2, y + offset25);
                tilePath.lineTo(x + offset23, y + offset25);
                tilePath.lineTo(x + halfOffset67, y + 9*unit);
                tilePath.lineTo(x+(unit*71)/2, y + 9*unit);
                tilePath.lineTo(x + halfOffset73, y + 11*unit);
                tilePath.lineTo(x + 26*unit, y + halfOffset53);
                tilePath.lineTo(x + halfOffset73, y + 42*unit);
                tilePath.lineTo(x+(unit*71)/2, y + offset44);
                tilePath.lineTo(x + halfOffset67, y + offset44);
                tilePath.lineTo(x + offset23, y + offset28);
                tilePath.lineTo(x + offset6, y + offset28);
                canvas.drawPath(tilePath,strokePaint);

                // Second outline, one step larger: it spans y+6 to y+47 units with its tip at
                // x-0.5 units, and ends by retracing to x+5 units.
                tilePath.reset();
                tilePath.moveTo(x + offset21, y + offset31);
                tilePath.lineTo(x + unit*3, y + offset31);
                tilePath.lineTo(x - unit/2, y + halfOffset53);
                tilePath.lineTo(x + offset3, y + offset22);
                tilePath.lineTo(x + offset21, y + offset22);
                tilePath.lineTo(x + 32*unit, y + offset6);
                tilePath.lineTo(x + 38*unit, y + offset6);
                tilePath.lineTo(x + (unit*40), y + (11 * unit));
                tilePath.lineTo(x + offset30, y + halfOffset53);
                tilePath.lineTo(x + (40*unit), y + 41*unit);
                tilePath.lineTo(x + 38*unit, y + offset47);
                tilePath.lineTo(x + 32*unit, y + offset47);
                tilePath.lineTo(x + offset21, y + offset31);
                tilePath.lineTo(x + offset5, y + offset31);
                canvas.drawPath(tilePath,strokePaint);

                // Third outline spans y+3 to y+50 units with its tip at x-4 units.
                tilePath.reset();
                tilePath.moveTo(x + offset19, y + offset34);
                tilePath.lineTo(x+(unit*3)/2, y + offset34);
                tilePath.lineTo(x - unit*4, y + halfOffset53);
                tilePath.lineTo(x+(unit*3)/2, y + offset19);
                tilePath.lineTo(x + offset19, y + offset19);
                tilePath.lineTo(x + offset30, y + offset3);
                tilePath.lineTo(x + (unit*40), y + offset3);
                tilePath.lineTo(x+(87*unit)/2, y + (12 * unit));
                tilePath.lineTo(x + offset34, y + halfOffset53);
                tilePath.lineTo(x+(87*unit)/2, y + 40*unit);
                tilePath.lineTo(x + (40*unit), y + offset50);
                tilePath.lineTo(x + offset30, y + offset50);
                tilePath.lineTo(x + offset19, y + offset34);
                tilePath.lineTo(x + offset4, y + offset34);
                canvas.drawPath(tilePath,strokePaint);

                // Outermost outline spans y to y+53 units with its tip at x-8 units, so in the
                // left column (x = -20 units) the tip lies 28 units left of the canvas.
                tilePath.reset();
                tilePath.moveTo(x + offset17, y + offset37);
                tilePath.lineTo(x, y + offset37);
                tilePath.lineTo(x - unit*8, y + halfOffset53);
                tilePath.lineTo(x, y + offset16);
                tilePath.lineTo(x + offset17, y + offset16);
                tilePath.lineTo(x + offset28, y);
                tilePath.lineTo(x+(unit*42), y);
                tilePath.lineTo(x+(95*unit)/2, y + (unit*25)/2);
                tilePath.lineTo(x + offset38, y + halfOffset53);
                tilePath.lineTo(x+(95*unit)/2, y + (unit*79)/2);
                tilePath.lineTo(x+(42*unit), y + offset53Copy);
                tilePath.lineTo(x+offset28, y + offset53Copy);
                tilePath.lineTo(x + offset17, y + offset37);
                tilePath.lineTo(x + offset3, y + offset37);
                canvas.drawPath(tilePath,strokePaint);
            }
        }

        // Second, shifted layer of tiles
        for (y = -offset38; y <= 84 * unit; y += unit * 80) {
            // Second layer starts 38 units above the top and steps 80 units down and 48.5 units
            // across. For width 600, rows fall at y = -380 and 420 and columns at x = -420, 65 and
            // 550, giving six groups; the first row reaches past the top edge and the first column
            // past the left edge.
            for (x = -42 * unit; x <= unit * 100; x += (97 * unit) / 2) {

                // Same four nested outlines as the first layer with slightly different x offsets;
                // this innermost one, for example, joins its ring at x+23.5 units (halfOffset47)
                // instead of 23.
                tilePath.reset();
                tilePath.moveTo(x+halfOffset47, y + offset28);
                tilePath.lineTo(x+offset5, y + offset28);
                tilePath.lineTo(x + (unit*7)/2, y + halfOffset53);
                tilePath.lineTo(x+offset5, y + offset25);
                tilePath.lineTo(x+halfOffset47, y + offset25);
                // 159/5 is 31.8 units, off the half-unit steps used by the other points.
                tilePath.lineTo(x + (unit*159)/5, y + offset17 / 2);
                tilePath.lineTo(x+(34*unit), y + offset17 / 2);
                tilePath.lineTo(x + 35*unit, y + (21*unit)/2);
                tilePath.lineTo(x + (26*unit), y + halfOffset53);
                tilePath.lineTo(x + 35*unit, y + (42*unit));
                tilePath.lineTo(x+(34*unit), y + offset44);
                tilePath.lineTo(x + (unit*159)/5, y + offset44);
                tilePath.lineTo(x+halfOffset47, y + offset28);
                tilePath.lineTo(x + offset6, y + offset28);
                canvas.drawPath(tilePath,strokePaint);

                tilePath.reset();
                tilePath.moveTo(x + offset22, y + offset31);
                tilePath.lineTo(x+offset4, y + offset31);
                tilePath.lineTo(x, y + halfOffset53);
                tilePath.lineTo(x+offset4, y + offset22);
                tilePath.lineTo(x + offset22, y + offset22);
                tilePath.lineTo(x + 29*unit, y + offset6);
                tilePath.lineTo(x + (unit*71)/2, y + offset6);
                tilePath.lineTo(x + (unit*39), y + (11 * unit));
                tilePath.lineTo(x + offset30, y + halfOffset53);
                tilePath.lineTo(x + (39*unit), y + 41*unit);
                tilePath.lineTo(x + (unit*71)/2, y + offset47);
                tilePath.lineTo(x + 29*unit, y + offset47);
                tilePath.lineTo(x + offset22, y + offset31);
                tilePath.lineTo(x + offset5, y + offset31);
                canvas.drawPath(tilePath,strokePaint);

                tilePath.reset();
                tilePath.moveTo(x + halfOffset39, y + offset34);
                tilePath.lineTo(x+(unit*5)/2, y + offset34);
                tilePath.lineTo(x - (unit*7)/2, y + halfOffset53);
                tilePath.lineTo(x+(unit*5)/2, y + offset19);
                tilePath.lineTo(x + halfOffset39, y + offset19);
                tilePath.lineTo(x + offset27, y + offset3);
                tilePath.lineTo(x+(unit*75)/2, y + offset3);
                tilePath.lineTo(x + (unit*43), y + (12 * unit));
                tilePath.lineTo(x + offset34, y + halfOffset53);
                tilePath.lineTo(x + (43*unit), y + 40*unit);
                tilePath.lineTo(x+(unit*75)/2, y + offset50);
                tilePath.lineTo(x + offset27, y + offset50);
                tilePath.lineTo(x + halfOffset39, y + offset34);
                tilePath.lineTo(x + offset4, y + offset34);
                canvas.drawPath(tilePath,strokePaint);

                tilePath.reset();
                tilePath.moveTo(x + halfOffset35, y + offset37);
                tilePath.lineTo(x+unit, y + offset37);
                tilePath.lineTo(x - unit*7, y + halfOffset53);
                tilePath.lineTo(x+unit, y + offset16);
                tilePath.lineTo(x + halfOffset35, y + offset16);
                tilePath.lineTo(x + (49*unit)/2, y);
                tilePath.lineTo(x+(unit*39), y);
                tilePath.lineTo(x+(95*unit)/2, y + (13 * unit));
                tilePath.lineTo(x + offset38, y + halfOffset53);
                tilePath.lineTo(x+(95*unit)/2, y + (unit*79)/2);
                tilePath.lineTo(x+(unit*39), y + offset53Copy);
                // 24.5 units equals the (49*unit)/2 used for the upper ring corner of this
                // outline, so the shape stays mirror-symmetric.
                tilePath.lineTo(x+(unit*24.5f), y + offset53Copy);
                tilePath.lineTo(x + halfOffset35, y + offset37);
                tilePath.lineTo(x + unit*3, y + offset37);
                canvas.drawPath(tilePath,strokePaint);
            }
        }
    }

    @Override
    public final void update() {
    }
}
