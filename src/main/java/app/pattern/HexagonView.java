/*
 * Draws a static honeycomb of hexagon outlines on black in one translucent color. The constructor
 * does all the geometry work and appends every hexagon to a single Path. It does this in two
 * interleaved passes of columns, so each hexagon shares edges with its neighbours. onDraw just
 * fills the background and strokes that prebuilt path.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class HexagonView extends BaseDoodleView {

    // Parameters
    public Path path;
    public String[] colors;
    public Paint paint;
    public int unit;

    public HexagonView(Context context,
      int viewWidth, int viewHeight, int colorIndex, String hexValue) {

        super(context);
        System.currentTimeMillis();

        //Set colors
        if (colorIndex == -1 && hexValue != null) {
            // The caller's six RGB digits get alpha 0x40 prepended, while palette entries already
            // carry their own hash and alpha.
            colors = new String[]{"#40" + hexValue};
        } else {
            List<String[]> colorsList = getPossibleColorList();
            // Any index outside the palette falls back to the first entry.
            if (colorsList == null || colorIndex < 0 || colorIndex >= colorsList.size()) {
                colors = colorsList.get(0);
            } else {
                colors = colorsList.get(colorIndex);
            }
        }

        // The grid runs to 120% of the view height and six units past the width, so partial
        // hexagons cover the edges. A 1080-wide view gets unit 18 by integer division.
        int height = viewHeight * 120 / 100;
        unit = viewWidth / 60;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        path = new Path();

        // The six vertices sit at multiples of 60 degrees from (radius, 0), which makes the left
        // and right ends pointed and the top and bottom edges flat.
        final int radius = unit * 2;
        final double deg = 2 * Math.PI / 6;
        float y0 = (float) (radius * Math.sin(deg * 0));
        float y1 = (float) (radius * Math.sin(deg * 1));
        float y2 = (float) (radius * Math.sin(deg * 2));
        float y3 = (float) (radius * Math.sin(deg * 3));
        float y4 = (float) (radius * Math.sin(deg * 4));
        float y5 = (float) (radius * Math.sin(deg * 5));

        float x0 = (float) (radius * Math.cos(deg * 0));
        float x1 = (float) (radius * Math.cos(deg * 1));
        float x2 = (float) (radius * Math.cos(deg * 2));
        float x3 = (float) (radius * Math.cos(deg * 3));
        float x4 = (float) (radius * Math.cos(deg * 4));
        float x5 = (float) (radius * Math.cos(deg * 5));

        // offsetY is radius times sin 60, half the hexagon's height. offsetX works out to exactly
        // radius. At radius 36 these are about 31.2 and 36.
        float offsetY = y1 - y0;
        float offsetX = (x1 - x2);

        // First pass: columns three radii apart (108 at radius 36) and rows one full height apart
        // (about 62.4), with the first hexagon centered on the top-left corner. Both steps scale
        // with radius, so the loops need radius above 0, which means viewWidth of at least 60.
        float startX = 0, startY = 0;
        while (startX < viewWidth + unit * 6) {
            startY = 0;
            while (startY < height) {
                path.moveTo(x0 + startX, y0 + startY);
                path.lineTo(x1 + startX, y1 + startY);
                path.lineTo(x2 + startX, y2 + startY);
                path.lineTo(x3 + startX, y3 + startY);
                path.lineTo(x4 + startX, y4 + startY);
                path.lineTo(x5 + startX, y5 + startY);
                // Returning to the first vertex closes each outline.
                path.lineTo(x0 + startX, y0 + startY);
                startY += offsetY * 2;
            }
            startX += radius * 2 + offsetX;
        }

        // Second pass: shifted 1.5 radii right and half a height down, it fills the gaps between
        // first-pass columns and completes the honeycomb.
        startX = offsetX / 2 + radius;
        while (startX < viewWidth + unit * 6) {
            startY = offsetY;
            while (startY < height) {
                path.moveTo(x0 + startX, y0 + startY);
                path.lineTo(x1 + startX, y1 + startY);
                path.lineTo(x2 + startX, y2 + startY);
                path.lineTo(x3 + startX, y3 + startY);
                path.lineTo(x4 + startX, y4 + startY);
                path.lineTo(x5 + startX, y5 + startY);
                path.lineTo(x0 + startX, y0 + startY);
                startY += offsetY * 2;
            }
            startX += radius * 2 + offsetX;
        }
    }

    @Override public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26b3ffb3"});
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

    /* Draw */
    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The whole tiling was built in the constructor, so each frame is one path draw.
        canvas.drawPath(path, paint);
    }

    @Override public final void update() { }
}
