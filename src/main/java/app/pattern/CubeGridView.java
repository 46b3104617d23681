/*
 * Paints a black background with a rectangular frame of extruded outline cubes and scattered
 * random cubes, all in one translucent colour. The constructor resolves the colour and derives
 * integer layout units from the given width and height. onDraw walks 23 fixed positions around the
 * frame and draws a diagonal run of ten overlapping cubes at each, then adds 60 cubes at random
 * spots. drawCube shares the path field and changes the style and colour of the paint it is given.
 * Each face is filled black before it is outlined, so later cubes hide the lines beneath them, and
 * the random positions are drawn anew on every onDraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class CubeGridView extends BaseDoodleView {

    /**
     * A single paint is reused for every face. drawCube leaves it in STROKE style with the stroke
     * colour.
     */
    public final Paint paint;
    /**
     * The size given to the constructor; the layout uses these values, not the view's measured
     * size.
     */
    public final int width;
    public final int height;
    /**
     * Layout units come from integer division of width or height, so remainders are dropped. For
     * width 1080 and height 1920: cubeSize 72, baseX 360, spacing 90, unit 21 (from 21.6), baseY
     * 640, margin 216.
     */
    public final int cubeSize;
    public final int baseX;
    public final int spacing;
    public final int unit;
    public final int baseY;
    public final int margin;
    public final Path path;
    public final String[] colors;
    /**
     * Not final because onDraw replaces the constructor's width / 40 with width / 30 before using
     * it (36 for width 1080).
     */
    public int strokeSize;


    public CubeGridView(final Context context, final int width, final int height, final int selectedColorSet, final String colorCode) {
        super(context);

        // A custom colour is used only when no preset is selected. An alpha byte is prepended to
        // colors[0] when it has no '#', so colorCode must be the six hex digits without '#'.
        if (selectedColorSet == -1 && colorCode != null) {
            colors = new String[]{colorCode};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Negative or out-of-range indices, including -1 with a null colorCode, fall back to
            // preset 0.
            if (possibleColorList != null && selectedColorSet >= 0 &&
                    selectedColorSet < possibleColorList.size()) {
                colors = possibleColorList.get(selectedColorSet);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        strokeSize = width / 40;
        cubeSize = (int) ((float) width / 15);
        baseX = width / 3;
        spacing = width / 12;
        unit = width / 50;
        baseY = height / 3;
        margin = width / 5;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    // Draws a cube as three faces: the front square, the bottom face and the right face.
    public final void drawCube(final Canvas canvas, final Paint paint, final float width,
                          final float height, final float x, final float y) {
        // Front face: a width-by-height square centred on (x, y).
        path.reset();
        path.moveTo(x - width / 2, y - height / 2);
        path.lineTo(x + width / 2, y - height / 2);
        path.lineTo(x + width / 2, y + height / 2);
        path.lineTo(x - width / 2, y + height / 2);
        path.lineTo(x - width / 2, y - height / 2);
        // The fill is black, so each face covers lines of cubes drawn earlier. The stroke colour
        // is parsed again for every face because the fill replaced it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor());
        canvas.drawPath(path, paint);
        path.reset();
        // Bottom face: joins the front's bottom edge to that same edge moved by (width / 2, height
        // / 2), so depth runs toward the lower right. For a 72 cube at (100, 100), the far edge
        // runs from (172, 172) to (100, 172).
        path.moveTo(x + width, y + height);
        path.lineTo(x, y + height);
        path.lineTo(x - width / 2, y + height / 2);
        path.lineTo(x + width / 2, y + height / 2);
        path.lineTo(x + width, y + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor());
        canvas.drawPath(path, paint);
        path.reset();
        // Right face: joins the front's right edge to that edge moved by the same offset, meeting
        // the bottom face at (x + width, y + height).
        path.moveTo(x + width / 2, y - height / 2);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + height);
        path.lineTo(x + width / 2, y + height / 2);
        path.lineTo(x + width / 2, y - height / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor());
        canvas.drawPath(path, paint);
    }

    // Preset entries already hold '#' and alpha; a bare six-digit custom code gets the 4D alpha.
    private int strokeColor() {
        final String c = colors[0];
        return Color.parseColor(c.startsWith("#") ? c : "#4D" + c);
    }

    /**
     * Left empty; only the random cubes in onDraw change between draws.
     */
    @Override
    public final void update() {

    }

    @Override
    public List<String[]> getPossibleColorList() {

        // Builds a new list of 20 single-entry arrays on each call. Each entry is already a full
        // #AARRGGBB string, which strokeColor uses unchanged, and index 0 is the fallback.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#4DFFCD02"});
        colorList.add(new String[]{"#4DFF0000"});
        colorList.add(new String[]{"#4D0BD318"});
        colorList.add(new String[]{"#4D87CEFA"});
        colorList.add(new String[]{"#4D01FDD7"});
        colorList.add(new String[]{"#4Db3ffb3"});
        colorList.add(new String[]{"#4DC86EDF"});
        colorList.add(new String[]{"#4D808000"});
        colorList.add(new String[]{"#4DF0A30A"});
        colorList.add(new String[]{"#4DA04000"});
        colorList.add(new String[]{"#4DCCCCCC"});
        colorList.add(new String[]{"#4D76608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#4DD80073"});
        colorList.add(new String[]{"#4D6D8764"});
        colorList.add(new String[]{"#4D825A2C"});
        colorList.add(new String[]{"#4D4d79ff"});
        colorList.add(new String[]{"#4Dff6600"});
        colorList.add(new String[]{"#4D6A00FF"});
        colorList.add(new String[]{"#4D1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        // Recomputed on every draw; it sets the line width and shifts the left side of the frame.
        strokeSize = width / 30;
        canvas.drawColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(strokeColor());
        paint.setStyle(Paint.Style.STROKE);
        // strokeSize is cast to float before dividing by 8, so the width keeps its fraction: 4.5
        // for width 1080.
        paint.setStrokeWidth((float) strokeSize / 8);
        // Each loop draws ten cubes, starting at the base point plus (10 * unit, 10 * unit) and
        // stepping back by unit on both axes. Each later cube sits up and to the left and covers
        // the one before, so the run reads as one deep diagonal block. With unit 21 it spans 189
        // px from first to last centre. Top row: seven runs from baseX - 2 * spacing to baseX + 4
        // * spacing, all at baseY.
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX - 2 * spacing + 10 * unit - i * unit,
                    baseY + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX - spacing + 10 * unit - i * unit,
                    baseY + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 10 * unit - i * unit,
                    baseY + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + spacing + 10 * unit - i * unit,
                    baseY + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 2 * spacing + 10 * unit - i * unit,
                    baseY + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 3 * spacing + 10 * unit - i * unit,
                    baseY + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 4 * spacing + 10 * unit - i * unit,
                    baseY + 10 * unit - i * unit);
        }
        // Right side: runs below the top row's last one, at baseY plus one to five spacings.
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 4 * spacing + 10 * unit - i * unit,
                    baseY + spacing + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 4 * spacing + 10 * unit - i * unit,
                    baseY + spacing * 2 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 4 * spacing + 10 * unit - i * unit,
                    baseY + spacing * 3 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 4 * spacing + 10 * unit - i * unit,
                    baseY + spacing * 4 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 4 * spacing + 10 * unit - i * unit,
                    baseY + spacing * 5 + 10 * unit - i * unit);
        }
        // Left side: four runs at rows 1 to 4. margin - strokeSize is width / 5 - width / 30 =
        // width / 6, which equals baseX - 2 * spacing apart from rounding. For width 1080 both
        // give 180, so this side lines up with the first runs of the top and bottom rows.
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, margin - strokeSize + 10 * unit - i * unit,
                    baseY + spacing + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, margin - strokeSize + 10 * unit - i * unit,
                    baseY + spacing * 2 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, margin - strokeSize + 10 * unit - i * unit,
                    baseY + spacing * 3 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, margin - strokeSize + 10 * unit - i * unit,
                    baseY + spacing * 4 + 10 * unit - i * unit);
        }
        // Bottom row: seven runs at baseY + 5 * spacing, matching the top row's columns.
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize,
                    baseX - spacing * 2 + 10 * unit - i * unit, baseY + spacing * 5 + 10 * unit -
                            i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX - spacing + 10 * unit - i * unit,
                    baseY + spacing * 5 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + 10 * unit - i * unit,
                    baseY + spacing * 5 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + spacing + 10 * unit - i * unit,
                    baseY + spacing * 5 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + spacing * 2 + 10 * unit - i * unit,
                    baseY + spacing * 5 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + spacing * 3 + 10 * unit - i * unit,
                    baseY + spacing * 5 + 10 * unit - i * unit);
        }
        for (int i = 0; i < 10; i++) {
            // width / 12 * 5 equals spacing * 5, because spacing is width / 12 under the same
            // integer division.
            drawCube(canvas, paint, cubeSize, cubeSize, baseX + spacing * 4 + 10 * unit - i * unit,
                    baseY + width / 12 * 5 + 10 * unit - i * unit);
        }

        // Fifty small cubes of side width / 40 go at random points over the whole area, edges
        // included because nextInt's bound is range + 1. They are drawn after the frame, so they
        // sit on top of it.
        int maxDotNumber = 50;
        int x_min = 0;
        int y_min = 0;
        int x_max = width;
        int y_max = height;
        for (int i = 0; i < maxDotNumber; i++) {
            // A new Random is made for each coordinate, so the positions differ on every onDraw.
            int random_x = new Random().nextInt(x_max - x_min + 1) + x_min;
            int random_y = new Random().nextInt(y_max - y_min + 1) + y_min;
            drawCube(canvas, paint, width / 40, width / 40, random_x, random_y);
        }

        // Ten larger cubes of side width / 12 land with x from margin to width - margin and y from
        // height / 4 to height - baseY. For a 1080 by 1920 view that is side 90, x 216..864 and y
        // 480..1280.
        int maxBlockNumber = 10;
        x_min = margin;
        y_min = height / 4;
        x_max = width - margin;
        y_max = height - baseY;
        for (int i = 0; i < maxBlockNumber; i++) {
            int random_x = new Random().nextInt(x_max - x_min + 1) + x_min;
            int random_y = new Random().nextInt(y_max - y_min + 1) + y_min;
            drawCube(canvas, paint, width / 12, width / 12, random_x, random_y);
        }
    }
}
