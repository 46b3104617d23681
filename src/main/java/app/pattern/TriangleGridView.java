/*
 * Paints a static backdrop of staggered three-faced tiles on black, as a subclass of
 * BaseDoodleView. The constructor picks a palette, either the supplied background colour or one
 * entry of getPossibleColorList. It derives tile width from intervalSize and tile height from
 * speed, and it prepares two paints, a blur and a corner effect. onDraw clears the canvas to
 * black, attaches the effects to glowPaint, then calls drawTriangle for nineteen rows, shifting
 * alternate rows by half a tile.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class TriangleGridView extends BaseDoodleView {

    /**
     * Holds intervalSize unchanged; onDraw uses it as the inclusive column limit and as the
     * odd-row shift, size / 6, which is half of cellWidth.
     */
    public final float size;

    /**
     * One third of intervalSize; for example, an intervalSize of 60 gives tiles 20 wide.
     */
    public final float cellWidth;

    /**
     * Derived from speed / 25, so a speed of 50 gives a height unit of 2; a whole tile spans twice
     * this value vertically.
     */
    public final float cellHeight;

    /**
     * Shared by every drawTriangle call and reset before each face is built.
     */
    public final Path path;

    public final Paint fillPaint;

    public final Paint glowPaint;

    /**
     * Only element 0 is read in this class, as a six-digit hex colour that the code prefixes with
     * an alpha byte.
     */
    public final String[] palette;

    public BlurMaskFilter blurFilter;

    public final CornerPathEffect cornerEffect;

    /**
     * Recomputed on each draw as 1.5 * cellHeight; row k is centred at k * rowOffset.
     */
    public float rowOffset;

    public TriangleGridView(
            Context context,
            float intervalSize,
            float speed,
            int variantIndex,
            String backgroundColor,
            boolean isGlowEffect
    ) {
        super(context);
        // The index -1 with a non-null background selects a palette made only of that background
        // colour and skips the preset list.
        if(variantIndex == -1 && backgroundColor != null){
            palette = new String[]{ backgroundColor, backgroundColor};
        }else {
            List<String[]> possibleColorMaps = getPossibleColorList();
            if (possibleColorMaps != null && variantIndex >= 0 && variantIndex < possibleColorMaps.size()) {
                palette = possibleColorMaps.get(variantIndex);
            } else {
                // Any index outside 0 to size - 1, including other negative values, falls back to
                // the first preset.
                palette = possibleColorMaps.get(0);
            }
        }

        this.size = intervalSize;

        // Scales pixel effects relative to an interval of 60, so intervalSize 60 gives factor 1.
        final float scaleFactor = intervalSize/ 60f;

        this.cellWidth = intervalSize / 3f;
        this.cellHeight = speed / 25f;

        path = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(scaleFactor/2f);

        // The "#66" and "#26" prefixes are alpha bytes, so the glow option makes the fill more
        // opaque (0x66 against 0x26).
        if(isGlowEffect){
            fillPaint.setColor(Color.parseColor("#66"+ palette[0]));
        }else {
            fillPaint.setColor(Color.parseColor("#26"+ palette[0]));
        }

        blurFilter = new BlurMaskFilter(
                3 * scaleFactor,
                BlurMaskFilter.Blur.OUTER
        );
        // Corner radius 10 * scaleFactor rounds the glow outline's corners once onDraw sets it on
        // glowPaint.
        cornerEffect = new CornerPathEffect(10 * scaleFactor);

        // This outer blur of 2 * scaleFactor replaces the one created above and is the filter
        // onDraw attaches to glowPaint.
        blurFilter = new BlurMaskFilter(2 * scaleFactor, BlurMaskFilter.Blur.OUTER);

        // Its blur and path effect are set in onDraw, not here.
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if(isGlowEffect){
            glowPaint.setColor(Color.parseColor("#66"+ palette[0]));
        }else {
            glowPaint.setColor(Color.parseColor("#26"+ palette[0]));
        }
        glowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws one tile centred horizontally on offsetX, spanning offsetY - 1.5 * height to offsetY +
     * height / 2 and one width across. It reuses the shared path and fillPaint, so calls must not
     * overlap, and it leaves fillPaint at the top-face colour. The top face then gets glowPaint's
     * blurred outer glow, stronger with the glow effect on.
     */
    public final void drawTriangle(
            float width,
            float height,
            float offsetX,
            float offsetY,
            Canvas canvas
    ){
        float centerY = offsetY;
        path.reset();
        // Right face: a parallelogram between x = offsetX and offsetX + width / 2, drawn with the
        // faint "#1A" alpha.
        path.moveTo(offsetX, centerY - height / 2f);
        path.lineTo(offsetX, centerY + height / 2f);
        path.lineTo(offsetX + width / 2f, centerY );
        path.lineTo(offsetX + width / 2f, centerY - height);
        path.lineTo(offsetX, centerY - height / 2f);
        fillPaint.setColor(Color.parseColor("#1A" + palette[0]));
        canvas.drawPath(path, fillPaint);
        // Opaque black for the left face, which shows as a shadowed side against the black
        // background.
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // Left face: the mirror of the right face across offsetX.
        path.moveTo(offsetX - width / 2f, centerY - height);
        path.lineTo(offsetX - width / 2f, centerY );
        path.lineTo(offsetX, centerY + height / 2f);
        path.lineTo(offsetX, centerY - height / 2f);
        canvas.drawPath(path, fillPaint);
        // Top face: a rhombus whose vertices lie at heights centerY - height, centerY - 1.5 *
        // height, centerY - height and centerY - height / 2; together the three faces fill a
        // hexagon.
        fillPaint.setColor(Color.parseColor("#26" + palette[0]));
        path.reset();
        path.moveTo(offsetX - width / 2f, centerY - height);
        path.lineTo(offsetX, centerY - height * 3f / 2f);
        path.lineTo(offsetX + width / 2f, centerY - height);
        path.lineTo(offsetX, centerY - height / 2f);
        path.lineTo(offsetX - width / 2f, centerY - height);
        canvas.drawPath(path, fillPaint);
        // The glow is painted over the same rhombus, so only its blurred outer halo and rounded
        // corners add to the fill.
        canvas.drawPath(path, glowPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Five presets, the first two identical, so variant indices 0 and 1 look the same.
        List<String[]> possibleColorMap = new LinkedList<>();
        possibleColorMap.add(new String[]{"3CA55C","4D3CA55C", "000000"});
        possibleColorMap.add(new String[]{"3CA55C","4D3CA55C", "000000"});
        possibleColorMap.add(new String[]{"81CDC2","4D3CA55C", "000000"});
        possibleColorMap.add(new String[]{"FFFFFF","4D3CA55C", "000000"});
        possibleColorMap.add(new String[]{"ad1a53","4D3CA55C", "000000"});
        return possibleColorMap;
    }

    /**
     * Left empty: the drawing depends only on values fixed in the constructor, so nothing changes
     * between frames.
     */
    @Override
    public final void update() {

    }


    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to opaque black before any tile, so tiles with low alpha blend over black.
        canvas.drawColor(Color.parseColor("#000000"));
        // Set on every draw; the same objects are reassigned, so repeated calls change nothing.
        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setPathEffect(cornerEffect);

        // With cellHeight 2, rowOffset is 3. The next row's tile sits half a width right and 1.5 *
        // height lower. Its top vertex lands at (offsetX + width / 2, centerY), the right-face
        // corner of this tile, so the rows interlock.
        rowOffset = cellHeight + (cellHeight/2);

        // The column count comes from size, not from the view width: size 60 gives columns 0 to
        // 60, the last at x = 1200 with cellWidth 20. The row at y 0 draws its top face above the
        // canvas edge.
        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    0,
                    canvas
            );
        }

        // The odd rows start size / 6 to the right, which is exactly half a cellWidth.
        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset + rowOffset),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset *3),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset * 4),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset * 5),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset * 6),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset * 7),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset * 8),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset * 9),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset * 10),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset * 11),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset * 12),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset * 13),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset * 14),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset * 15),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset * 16),
                    canvas
            );
        }

        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (size/6f + (cellWidth * column)),
                    (rowOffset * 17),
                    canvas
            );
        }

        // The last of nineteen rows (k = 18), centred at 18 * rowOffset; with cellHeight 2 that is
        // y = 54, so how much height is covered depends on speed.
        for (int column = 0; column <= size ; column++) {
            drawTriangle(
                    cellWidth,
                    cellHeight,
                    (cellWidth * column),
                    (rowOffset * 18),
                    canvas
            );
        }
    }

}
