/*
 * Draws a static square grid of translucent lines on a black background, sized from the width and
 * height passed to the constructor. The constructor picks one colour string and bakes it into
 * gridPaint along with the spacing. That string is either the caller's hex value with alpha 0x33
 * prepended, or an entry of getPossibleColorList chosen by colorIndex. onDraw then only reads
 * those fields, and update leaves them untouched.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public final class GridView2
        extends BaseDoodleView {

    public Paint linePaint, gridPaint;
    public int height, width, gridSpacing;
    public String[] colors;

    public GridView2(Context context, int width, int height, int colorIndex, String selectedColor) {
        super(context);

        System.currentTimeMillis();

        // A colorIndex of -1 with a non-null selectedColor means a custom colour: prefixing "#33"
        // turns a six-digit RGB hex into the #AARRGGBB form that Color.parseColor accepts, at
        // alpha 0x33 (51 of 255).
        if (colorIndex == -1 && selectedColor != null) {
            colors = new String[] {
                    "#33" + selectedColor
            };
        } else {
            List<String[]> possibleColorList = getPossibleColorList();

            // Any other index outside 0 to size-1 falls back to the first palette entry, for
            // example -1 with a null selectedColor, or 25.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Integer division: a width of 700 gives 20 pixels. The onDraw loops advance by this
        // value, so it must be at least 1, which needs a width of 35 or more.
        gridSpacing = width / 35;    // Grid spacing
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);    // Base paint copied into gridPaint
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies every setting of linePaint, including anti-alias, colour and STROKE style, so
        // only the stroke width is changed afterwards, to 3.
        gridPaint.set(linePaint);
        gridPaint.setColor(Color.parseColor(colors[0]));
        gridPaint.setStrokeWidth(3);
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public List<String[]> getPossibleColorList() {
        // Twenty single-colour entries, each with alpha 0x26 (38 of 255). A new list is built on
        // every call, and colorIndex is a position in it, so valid indices run from 0 to 19.
        List<String[]> colors = new LinkedList<>();

        colors.add(new String[] {
                "#2687CEFA"
        });
        colors.add(new String[] {
                "#26FFCD02"
        });

        colors.add(new String[] {
                "#260BD318"
        });

        colors.add(new String[] {
                "#26FF0000"
        });
        colors.add(new String[] {
                "#2601FDD7"
        });
        colors.add(new String[] {
                "#26b3ffb3"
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

        // Opaque black underneath gives the translucent grid lines a fixed backdrop to blend with.
        canvas.drawColor(Color.BLACK);

        // Draw grid lines
        for (int x = 0; x < width; x += gridSpacing) {
            // Vertical lines start at x = 0, stop before width and span the full height: with
            // width 700 and spacing 20 they sit at x = 0, 20, ..., 680. The horizontal pass reuses
            // the same spacing, so the cells are square.
            canvas.drawLine(x, 0, x, height, gridPaint);
        }
        for (int y = 0; y < height; y += gridSpacing) {
            canvas.drawLine(0, y, width, y, gridPaint);
        }
    }

    @Override
    public final void update() {
        /* Nothing to do here - grid image is static. */
    }
}
