/*
 * Builds, once in the constructor, a single Path of translucent line segments laid out around a
 * central ring area, then paints it over black on each draw. The geometry comes from the
 * constructor's width and height, with a radius slightly under half the width. One 26-pass loop
 * places columns that run from the top and bottom edges toward the horizontal centre line. A
 * second 26-pass loop places short horizontal segments on both sides. Because the path and paint
 * are fixed at construction, the drawing reflects only the size passed to the constructor, and
 * onDraw and update do no further computation.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class SpokeRingView
        extends BaseDoodleView {

    public int centerX, centerY;
    public float radius, stepSize;
    public Paint paint;
    public Path path;
    public String[] colors;

    @SuppressWarnings("SuspiciousNameCombination")
    public SpokeRingView(Context context, int width, int height, int colorIndex, String selectedColor, boolean accentColor) {
        super(context);

        // A custom colour gets alpha 0x33 prepended to the six-digit RGB hex, forming the
        // #AARRGGBB string that Color.parseColor reads.
        if (colorIndex == -1 && selectedColor != null) {
            colors = new String[] {
                "#33" + selectedColor
            };

            // accentColor swaps in alpha 0x73 (115 of 255), a stronger line for the same RGB
            // value. It has no effect when a palette index is used.
            if (accentColor) {
                colors = new String[] {
                    "#73" + selectedColor
                };
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();

            // Indices outside 0 to size-1, including -1 with a null selectedColor, fall back to
            // the first palette entry.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        int w = width;
        int h = height;
        int rows = 35;
        // w / rows is integer division before widening to float: width 700 gives stepSize 20,
        // centerX 350 and radius = 350 - 20 = 330.
        stepSize = w / rows;
        centerX = w / 2;
        centerY = h / 2;
        radius = ((float) w / 2) - stepSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Vertical lines above and below the ring
        float lineX = radius/13.5f;
        // lineOffset starts at radius/13.5, called u below (about 24.44 for radius 330). It
        // decides how far each column's inner end reaches past the ring edge toward centerY.
        float lineOffset = (float) (radius / 13.5);
        // There are 26 passes, i = 0 to 25. The five index groups below together list every value
        // from 0 to 25 exactly once, so every pass adds exactly one column.
        for (int i=0; i <= 25; i++) {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                // Each column is drawn as two collinear pieces per half. One runs from centerY -
                // 5r/4 inward to centerY - radius + lineOffset, and one runs from the same start
                // outward to the top edge (y = 0). The lower half mirrors this down to height, so
                // together they form one line from the edge to a point radius - lineOffset from
                // the centre line.
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, centerY - radius + lineOffset);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, centerY + radius - lineOffset);
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, 0);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, height);
            }
            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, centerY - radius + lineOffset);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, centerY + radius - lineOffset);
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, 0);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, height);
            }
            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, centerY - radius + lineOffset);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, centerY + radius - lineOffset);
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, 0);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, height);
            }
            if (i == 2 || i == 23 || i == 8 || i == 17) {
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, centerY - radius + lineOffset);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, centerY + radius - lineOffset);
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, 0);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, height);
            }
            if (i == 12 || i == 21 || i == 10 || i == 15) {
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, centerY - radius + lineOffset);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, centerY + radius - lineOffset);
                path.moveTo(lineX, centerY - (radius*5f/4f));
                path.lineTo(lineX, 0);
                path.moveTo(lineX, centerY + (radius*5f/4f));
                path.lineTo(lineX, height);
            }
            // The offset grows by u through i = 11, holds at i = 12 and shrinks from i = 13, so
            // the value used on pass i is min(i + 1, 26 - i) times u. That is u at both outer
            // columns and 13u (about 0.96 radius) at i = 12 and 13, where the inner ends nearly
            // meet the centre line.
            if (i <= 11) {
                lineOffset = (float) (radius / 13.5 + lineOffset);
            } else if (i > 12) {
                lineOffset = (float) (lineOffset - radius / 13.5);
            }
            // Columns start at x = u and advance by (width - 2u)/25, so pass 25 lands at width - u
            // and the set is symmetric. With width 700 the step is about 26.04 and the last column
            // sits near 675.56.
            lineX = (float) ((width - (radius/13.5 * 2)) / 25.0 + lineX);
        }

        // Horizontal lines left and right of the ring
        float rowY = stepSize / 17f + radius / 13.5f;
        // rowOffset starts at u but is stepped by halfWidth/13.5 below, a different amount from
        // its start whenever halfWidth differs from radius.
        float rowOffset = radius / 13.5f;
        float halfWidth = centerX;
        // Since radius = width/2 - stepSize, outerX equals 5/4 of the radius, up to the half pixel
        // from integer centerX on odd widths. This matches the 5r/4 start of the vertical columns.
        float outerX = (halfWidth - stepSize) * 5f / 4f;
        float top = centerY - radius;
        for (int i=0; i <= 25; i++) {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                // centerX - halfWidth is exactly zero, so the left segment runs from centerX -
                // outerX to x = rowOffset. The right one mirrors it, from centerX + outerX to
                // 2*centerX - rowOffset, and both lie at y = top + rowY.
                path.moveTo(centerX - outerX, top + rowY);
                path.lineTo(centerX - halfWidth + rowOffset, top + rowY);
                path.moveTo(centerX + outerX, top + rowY);
                path.lineTo(centerX + halfWidth - rowOffset, top + rowY);
            }
            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                path.moveTo(centerX - outerX, top + rowY);
                path.lineTo(centerX - halfWidth + rowOffset, top + rowY);
                path.moveTo(centerX + outerX, top + rowY);
                path.lineTo(centerX + halfWidth - rowOffset, top + rowY);
            }
            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                path.moveTo(centerX - outerX, top + rowY);
                path.lineTo(centerX - halfWidth + rowOffset, top + rowY);
                path.moveTo(centerX + outerX, top + rowY);
                path.lineTo(centerX + halfWidth - rowOffset, top + rowY);
            }
            if (i == 2 || i == 23 || i == 8 || i == 17) {
                path.moveTo(centerX - outerX, top + rowY);
                path.lineTo(centerX - halfWidth + rowOffset, top + rowY);
                path.moveTo(centerX + outerX, top + rowY);
                path.lineTo(centerX + halfWidth - rowOffset, top + rowY);
            }
            if (i == 12 || i == 21 || i == 10 || i == 15) {
                path.moveTo(centerX - outerX, top + rowY);
                path.lineTo(centerX - halfWidth + rowOffset, top + rowY);
                path.moveTo(centerX + outerX, top + rowY);
                path.lineTo(centerX + halfWidth - rowOffset, top + rowY);
            }
            // This uses the same rise-hold-fall schedule as lineOffset, in steps of
            // halfWidth/13.5, so the offset peaks on passes 12 and 13.
            if (i <= 11) {
                rowOffset = (float) (halfWidth / 13.5 + rowOffset);
            } else if (i > 12) {
                rowOffset = (float) (rowOffset - halfWidth / 13.5);
            }
            // Row spacing changes in three bands: (width - 4u)/25 for i below 8, (width - 2u)/26
            // for 8 to 16, and (width - 2u)/27.2 above 16. With width 700 these are about 24.09,
            // 25.04 and 23.94 pixels.
            if (i < 8) {
                rowY = (float) ((width - (radius/13.5 * 4)) / 25.0 + rowY);
            }
            if (i >= 8 && i <= 16) {
                rowY = (float) ((width - (radius/13.5 * 2)) / 26.0 + rowY);
            }
            if (i > 16) {
                rowY = (float) ((width - (radius/13.5 * 2)) / 27.2 + rowY);
            }
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty entries at alpha 0x26 in a different order from GridView2's list, so the same
        // colorIndex can select a different colour in each view. Valid indices are 0 to 19.
        List<String[]> colors = new LinkedList<>();

        colors.add(new String[] {
                "#26FF0000"
        });
        colors.add(new String[] {
                "#26FFCD02"
        });

        colors.add(new String[] {
                "#260BD318"
        });

        colors.add(new String[] {
                "#2687CEFA"
        });
        colors.add(new String[] {
                "#2601FDD7"
        });
        colors.add(new String[] {
                "#26FF2D55"
        });
        colors.add(new String[] {
                "#26C86EDF"
        });
        colors.add(new String[] {
                "#26808000"
        });
        colors.add(new String[] {
                "#26F0A30A"
        });
        colors.add(new String[] {
                "#26A04000"
        });
        colors.add(new String[] {
                "#26CCCCCC"
        });
        colors.add(new String[] {
                "#2676608A"
        });
        colors.add(new String[] {
                "#2687794E"
        });
        colors.add(new String[] {
                "#26D80073"
        });
        colors.add(new String[] {
                "#266D8764"
        });
        colors.add(new String[] {
                "#26825A2C"
        });
        colors.add(new String[] {
                "#264d79ff"
        });
        colors.add(new String[] {
                "#26ff6600"
        });
        colors.add(new String[] {
                "#266A00FF"
        });
        colors.add(new String[] {
                "#261BA1E2"
        });

        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        // Only the prebuilt path is drawn. The paint's STROKE style, 2.2-pixel width and round
        // caps and joins from the constructor apply to every segment.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void update() {
        /* Nothing to do here - spoke ring image is static. */
    }
}
