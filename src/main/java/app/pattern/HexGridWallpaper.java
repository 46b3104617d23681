/*
 * Draws a grid of hexagon outlines in one translucent colour over black, giving every second
 * hexagon a blurred white glow as well. The constructor fixes the colour, the size unit and the
 * glow filter. Each onDraw recomputes the grid positions and calls hexagonPath, which rebuilds the
 * single shared path, before every draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class HexGridWallpaper extends BaseDoodleView {
    public final String[] colors;

    public final int unit;
    public int radius;
    public final Paint paint;
    public Path path;
    public final BlurMaskFilter blurFilter;

    public int offsetX;
    public int offsetY;
    public int startX;
    public int startY;

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        String[] arr = new String[2];
        arr[0] = "#3300ff00";
        arr[1] = "#000000";
        list.add(arr);
        return list;
    }

    public HexGridWallpaper(Context context, int width, int themeIndex, String dominantColorHex) {
        super(context);

        if (themeIndex == -1 && dominantColorHex != null) {
            colors = new String[]{
                    "#33" + dominantColorHex, // Shape
                    "#000000"
            };
        } else {
            List<String[]> palette = getPossibleColorList();
            // Safety check: ensure index is valid
            if (palette != null && themeIndex >= 0 && themeIndex < palette.size()) {
                colors = palette.get(themeIndex);
            } else {
                colors = palette.get(0);
            }
        }

        // For a width of 700, unit is 20, so hexagons get radius 80 and the glow blur radius is
        // 40.
        unit = width/35;
        this.path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(3f);
        blurFilter = new BlurMaskFilter(unit*2, BlurMaskFilter.Blur.NORMAL);
    }

    // Always builds a six-sided path; the last argument is not used.
    public final Path hexagonPath(float centerX, float centerY, float radius, int length) {
        // Vertices sit at 60-degree steps from the positive x axis, giving flat top and bottom
        // edges. Centre (0,0) with radius 80 starts at (80,0), then (40,69.3). The same path is
        // reset and returned, so callers draw it before the next call.
        double rads = Math.PI * 2 / 6;

        path.reset();
        path.moveTo((float) (centerX + radius * Math.cos(0)), (float) (centerY + radius * Math.sin(0)));
        for (int i = 1; i < 6; i++) {
            path.lineTo((float) (centerX + radius * Math.cos(rads * i)),
                    (float) (centerY + radius * Math.sin(rads * i)));
        }
        path.close();

        return path;
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        /**
         * Hexagons are drawn as outlines.
         */
        paint.setStyle(Paint.Style.STROKE);

        startX = 0;
        startY = 0;
        radius = unit*4;
        // Each cell pairs a hexagon at (startX, startY) with one shifted 1.75 radii right and one
        // radius down. With radius 80 that shift is (140, 80), columns are 280 apart and rows 160
        // apart.
        offsetX = radius*2 - radius/4;
        offsetY = radius;

        for (int i = 1; i <= 18; i++) {
            for (int j = 1; j <= 5; j++) {
                path = hexagonPath(startX, startY, radius, 6);
                paint.setColor(Color.parseColor(colors[0]));
                canvas.drawPath(path, paint);

                path = hexagonPath(offsetX, offsetY, radius, 6);
                paint.setColor(Color.parseColor(colors[0]));
                canvas.drawPath(path, paint);

                // The offset hexagon is drawn again in white through the blur filter. The filter
                // is cleared afterwards so the next outline stays sharp.
                paint.setColor(Color.WHITE);
                paint.setMaskFilter(blurFilter);
                canvas.drawPath(path, paint);
                paint.setMaskFilter(null);

                startX += radius*7/2;
                offsetX += radius*7/2;
            }

            startX = 0;
            startY += radius*2;
            offsetX = radius*2 - radius/4;
            offsetY += radius*2;
        }
    }
}
