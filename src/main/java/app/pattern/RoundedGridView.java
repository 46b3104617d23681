/*
 * Draws two overlapping lattices of rounded-square outlines on black in one translucent color. The
 * constructor derives the cell, corner and spacing sizes from the view dimensions and picks the
 * color. onDraw then walks the shared cursor fields through both lattices, passing each center to
 * drawSquare.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class RoundedGridView extends BaseDoodleView {

    //Variables
    public Paint paint;
    public String[] colors;
    public int cursorX, cursorY;
    /**
     * For a 1080x1920 view: cell 18, corner radius 36, rowStep 408, colStep 360, and gap 180,
     * which is half the side of each square.
     */
    public int width, height, cell, rowStep, colStep, gap, radius;
    public RectF rect;

    public RoundedGridView(Context context,
      int viewWidth, int viewHeight, int colorIndex, String hexValue) {

        super(context);

        //Set properties
        if (viewWidth != 0 && viewHeight != 0) {
            width = viewWidth;
            height = viewHeight;
            cell = width / 60;
            radius = cell * 2;
            rowStep = height / 4 - cell * 4;
            colStep = width / 3;
            gap = width / 6;
            rect = new RectF();
            new Path();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(cell * 3 / 4f);
        }

        //Set colors
        if (colorIndex == -1 && hexValue != null) {
            // Only colors[0] is read when drawing, and it must be bare RGB digits because "#4D" is
            // prepended there.
            colors = new String[]{hexValue, hexValue};
        } else {
            List<String[]> colorsList = getPossibleColorList();
            if (colorsList == null || colorIndex < 0 || colorIndex >= colorsList.size()) {
                colors = colorsList.get(0);
            } else {
                colors = colorsList.get(colorIndex);
            }
        }
    }

    @Override public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        // Entries are bare six-digit RGB values, with alpha added at draw time.
        list.add(new String[]{"008000"});
        list.add(new String[]{"008000"});
        list.add(new String[]{"000000"});
        return list;
    }

    /* -- Draw -- */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor("#4D" + colors[0]));

        // First lattice: 3 columns by 5 rows, starting at a tenth of the width and a fourteenth of
        // the height. Columns advance colStep plus a fifteenth of the width (432 at width 1080),
        // leaving a 72-pixel gap between 360-pixel squares.
        cursorX = width / 10;
        for (int i = 0; i < 3; i ++) {
            cursorY = height / 14;
            for (int j = 0; j < 5; j ++) {
                drawSquare(canvas, cursorX, cursorY, gap);
                cursorY += rowStep;
            }
            cursorX += colStep + width / 15;
        }

        // Second lattice: 4 columns by 6 rows, with the same steps but starting just off the
        // top-left, so its squares cross those of the first.
        cursorX = -width / 10;
        for (int i = 0; i < 4; i ++) {
            cursorY = -height / 27;
            for (int j = 0; j < 6; j ++) {
                drawSquare(canvas, cursorX, cursorY, gap);
                cursorY += rowStep;
            }
            cursorX += colStep + width / 15;
        }
    }

    /**
     * The radius parameter is half the side length, while this.radius is the corner rounding.
     */
    public final void drawSquare(Canvas canvas, int x, int y, int radius) {
        rect.set(x - radius, y - radius, x + radius, y + radius);
        canvas.drawRoundRect(rect, this.radius, this.radius, paint);
    }

    @Override public final void update() { }
}
