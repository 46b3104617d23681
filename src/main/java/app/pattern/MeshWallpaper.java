/*
 * Draws a fixed wallpaper of tiled four-sided mesh cells on a solid background, with a glow under
 * every line and joint. The constructor picks a line color and a background color, either from a
 * custom hex value or from the built-in list, and sizes every tile from the view width. onDraw
 * walks a grid of 15 rows by 10 columns. For each tile it rebuilds one shared Path and reuses one
 * Paint, switching the paint's style, mask filter and color between a blurred glow pass and a
 * sharp pass. update is empty.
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

public final class MeshWallpaper extends BaseDoodleView {
    public final Paint paint;
    public final Path path;
    /**
     * Index 0 is the color for outlines, lines and joints. Index 1 is the background painted at
     * the start of every draw.
     */
    public final String[] colors;

    public final float stepX;
    public final float stepY;

    /**
     * Eight percent of the width. stepX is four of these and stepY two, so each tile is twice as
     * wide as it is tall. With width 1080, cellSize is 86.4 and a tile is 345.6 by 172.8.
     */
    public final float cellSize;

    public float offsetX;
    public float offsetY;

    public final BlurMaskFilter blurFilter;

    /**
     * One third of the blur radius width/35. Width 1080 gives a blur of about 30.9 and a joint
     * radius of about 10.3.
     */
    public final float radius;

    public MeshWallpaper(Context context, float width, int pos, String customColor) {
        super(context);
        // A custom color is used only when pos is -1. The alpha digits "26" are put in front of
        // it, so it must be six hex digits or Color.parseColor throws at the setColor call below.
        if (pos == -1 && customColor != null) {
            colors = new String[2];
            colors[0] = "#26" + customColor;
            colors[1] = "#000000";
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any other case, including -1 with a null custom color, uses pos when it is in range
            // and otherwise the first entry.
            if (colorList != null && pos >= 0 && pos < colorList.size()) {
                colors = colorList.get(pos);
            } else {
                colors = colorList.get(0);
            }
        }
        float width2 = width / 35;

        radius = width2 / 3;

        int percent = 8;
        cellSize = width * percent / 100;

        stepX = cellSize * 4;
        stepY = cellSize * 2;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3.0f);

        // A NORMAL blur spreads both inside and outside each edge. onDraw attaches it only during
        // the white glow passes.
        blurFilter = new BlurMaskFilter(width2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2600ff00",
                "#000000"
        });

        colorList.add(new String[]{"#26FFCD02",
                "#000000"
        });

        colorList.add(new String[]{"#260BD318",
                "#000000"
        });

        colorList.add(new String[]{"#2687CEFA",
                "#000000"
        });

        colorList.add(new String[]{"#26FF0000",
                "#000000"
        });

        colorList.add(new String[]{"#26b3ffb3",
                "#000000"
        });

        colorList.add(new String[]{"#26C86EDF",
                "#000000"
        });

        colorList.add(new String[]{"#26808000",
                "#000000"
        });

        colorList.add(new String[]{"#26F0A30A",
                "#000000"
        });

        colorList.add(new String[]{"#26A04000",
                "#000000"
        });

        colorList.add(new String[]{"#26CCCCCC",
                "#000000"
        });

        colorList.add(new String[]{"#2676608A",
                "#000000"
        });

        colorList.add(new String[]{"#2687794E",
                "#000000"
        });

        colorList.add(new String[]{"#26D80073",
                "#000000"
        });
        colorList.add(new String[]{"#266D8764",
                "#000000"
        });
        colorList.add(new String[]{"#26825A2C",
                "#000000"
        });

        colorList.add(new String[]{"#264d79ff",
                "#000000"
        });
        colorList.add(new String[]{"#26ff6600",
                "#000000"
        });
        colorList.add(new String[]{"#266A00FF",
                "#000000"
        });
        colorList.add(new String[]{"#261BA1E2",
                "#000000"
        });

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor(colors[1]));

        // Starting half a cell to the left hides the left edge of the first column. Ten columns
        // span 3456 px at width 1080.
        offsetX = -cellSize / 2;
        offsetY = 0;


        for (int i = 1; i <= 15; i++) {

            for (int j = 1; j <= 10; j++) {

                // The Path is shared across tiles, so without this reset every tile would redraw
                // all earlier outlines.
                path.reset();
                // Left half of the tile: two closed shapes meeting at the tile's center point
                // (stepY, cellSize), one above the midline and one below it.
                path.moveTo(offsetX, offsetY);
                path.lineTo(offsetX + (cellSize * 130 / 100), offsetY);
                path.lineTo(offsetX + stepY, offsetY + cellSize);
                path.lineTo(offsetX + (cellSize * 75 / 100), offsetY + cellSize);
                path.close();

                path.moveTo(offsetX + (cellSize * 75 / 100), offsetY + cellSize);
                path.lineTo(offsetX, offsetY + stepY);
                path.lineTo(offsetX + (cellSize * 130 / 100), offsetY + stepY);
                path.lineTo(offsetX + stepY, offsetY + cellSize);
                path.close();


                // The right half mirrors the left, running from the center point out to the right
                // edge at stepX.
                path.moveTo(offsetX + stepY, offsetY + cellSize);
                path.lineTo(offsetX + (cellSize * 90 / 100) * 3, offsetY);
                path.lineTo(offsetX + stepX, offsetY);
                path.lineTo(offsetX + (cellSize * 110 / 100) * 3, offsetY + cellSize);
                path.close();

                path.moveTo(offsetX + stepY, offsetY + cellSize);
                path.lineTo(offsetX + (cellSize * 110 / 100) * 3, offsetY + cellSize);
                path.lineTo(offsetX + stepX, offsetY + stepY);
                path.lineTo(offsetX + (cellSize * 90 / 100) * 3, offsetY + stepY);
                path.close();

                // Style and width must be set again here because the end of the previous tile
                // leaves the paint in FILL style.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3.0f);
                paint.setColor(Color.parseColor(colors[0]));
                canvas.drawPath(path, paint);


                // Glow pass: the vertical midline and both diagonals are drawn blurred in
                // translucent white, then drawn again sharp in the line color on top.
                paint.setMaskFilter(blurFilter);

                paint.setStrokeWidth(3.0f);

                paint.setColor(Color.parseColor("#26ffffff"));

                canvas.drawLine(offsetX + stepY, offsetY, offsetX + stepY, offsetY + stepY, paint);
                canvas.drawLine(offsetX, offsetY, offsetX + stepX, offsetY + stepY, paint);
                canvas.drawLine(offsetX, offsetY + stepY, offsetX + stepX, offsetY, paint);

                // The filter must be cleared before the sharp pass, or those lines would also come
                // out blurred.
                paint.setMaskFilter(null);

                paint.setStrokeWidth(3.0f);
                paint.setColor(Color.parseColor(colors[0]));
                canvas.drawLine(offsetX + stepY, offsetY, offsetX + stepY, offsetY + stepY, paint);
                canvas.drawLine(offsetX, offsetY, offsetX + stepX, offsetY + stepY, paint);
                canvas.drawLine(offsetX, offsetY + stepY, offsetX + stepX, offsetY, paint);


                // Joints at the corners and the center get the same two passes as the lines:
                // blurred white discs, then solid discs.
                paint.setStyle(Paint.Style.FILL);

                paint.setMaskFilter(blurFilter);

                paint.setStrokeWidth(4.0f);
                paint.setColor(Color.parseColor("#26ffffff"));


                canvas.drawCircle(offsetX, offsetY, radius, paint);
                canvas.drawCircle(offsetX + stepY, offsetY + cellSize, radius, paint);
                canvas.drawCircle(offsetX + stepY, offsetY + cellSize, radius, paint);
                canvas.drawCircle(offsetX + stepY, offsetY + cellSize, radius, paint);
                canvas.drawCircle(offsetX, offsetY + stepY, radius, paint);
                canvas.drawCircle(offsetX + stepX, offsetY + stepY, radius, paint);
                canvas.drawCircle(offsetX + stepX, offsetY, radius, paint);

                paint.setMaskFilter(null);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStrokeWidth(3.0f);
                canvas.drawCircle(offsetX, offsetY, radius, paint);
                canvas.drawCircle(offsetX + stepY, offsetY + cellSize, radius, paint);
                canvas.drawCircle(offsetX + stepY, offsetY + cellSize, radius, paint);
                canvas.drawCircle(offsetX, offsetY + stepY, radius, paint);
                canvas.drawCircle(offsetX + stepX, offsetY + stepY, radius, paint);
                canvas.drawCircle(offsetX + stepX, offsetY, radius, paint);

                // After 10 tiles the row ends, offsetX goes back to its start, and offsetY moves
                // down one tile height.
                offsetX += stepX;
            }
            offsetX = -cellSize / 2;
            offsetY += stepY;
        }
    }

    @Override
    public final void update() {
    }
}
