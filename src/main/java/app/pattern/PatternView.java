/*
 * Draws a fixed abstract pattern of translucent triangles, stroked polylines and small dots on a
 * black background, scaled to a width and height given at construction. The constructor picks one
 * colour string, either from a caller-supplied hex value or from an indexed palette. It then
 * precomputes every grid coordinate the drawing needs. onDraw reuses one Path and one Paint,
 * changing style, colour and stroke width in sequence, so the order of its blocks decides how each
 * shape is painted. Nothing is recomputed per frame except the dot radius.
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

/**
 * Final view whose geometry depends only on the constructor's width and height; a later layout
 * size change does not rescale the drawing.
 */
public final class PatternView extends BaseDoodleView {

    /**
     * colorIndex selects a palette entry, and -1 together with a non-null colorStr selects a
     * custom colour instead; width and height are the drawing size in pixels, not taken from the
     * view's measured size.
     */
    public PatternView(Context context, int width, int height, int colorIndex, String colorStr) {
        super(context);

        // A custom colour is built by prefixing colorStr with an alpha byte in the #AARRGGBB form
        // Color.parseColor accepts, so colorStr must be exactly six hex digits (RRGGBB); anything
        // else is not caught here and makes parseColor throw IllegalArgumentException in onDraw. A
        // null colorStr with index -1 falls through to the palette branch.
        if (colorIndex == -1 && colorStr != null) {
            this.colorSpec = new String[]{"#33" + colorStr};
        }
        else {
            // The palette is rebuilt on every call, so the chosen String[] is not shared with
            // other instances.
            List<String[]> colorSpecList = getPossibleColorList();
            // Any index outside 0..size-1, including -1 when colorStr is null, falls back to the
            // first palette entry; for example, index 20 with the 20-entry list picks entry 0.
            if (colorSpecList == null || colorIndex < 0 || colorIndex >= colorSpecList.size()) {
                this.colorSpec = colorSpecList.get(0);
            }
            else {
                this.colorSpec = colorSpecList.get(colorIndex);
            }
        }

        // Width and height are stored as floats so all grid arithmetic below stays in floating
        // point and does not truncate.
        this.width = width;
        this.height = height;

        // The pattern is laid out on an 80 x 80 grid scaled to the view size
        this.unitX = this.width / 80f;
        // The half sizes are the centre lines that many shapes are offset from, such as halfWidth
        // - gridX3. For width 800 and height 1600, unitX is 10, unitY is 20, halfWidth is 400 and
        // halfHeight is 800.
        this.halfWidth = this.width / 2f;
        this.halfHeight = this.height / 2f;
        this.unitY = this.height / 80f;

        // Path, Paint and bounds are allocated once here and reused in every onDraw call, so no
        // drawing objects are created per frame.
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();

        // Multiples of unitX for 2 to 20 units are cached because onDraw uses them as offsets from
        // 0, halfWidth or width; with unitX 10, gridX17 is 170, and width - gridX17 on an 800-wide
        // view is 630.
        this.gridX2 = this.unitX * 2;
        this.gridX3 = this.unitX * 3;
        this.gridX4 = this.unitX * 4;
        this.gridX5 = this.unitX * 5;
        this.gridX6 = this.unitX * 6;
        this.gridX7 = this.unitX * 7;
        this.gridX8 = this.unitX * 8;
        this.gridX9 = this.unitX * 9;
        this.gridX10 = this.unitX * 10;
        this.gridX11 = this.unitX * 11;
        this.gridX12 = this.unitX * 12;
        this.gridX13 = this.unitX * 13;
        this.gridX14 = this.unitX * 14;
        this.gridX15 = this.unitX * 15;
        this.gridX16 = this.unitX * 16;
        this.gridX17 = this.unitX * 17;
        this.gridX18 = this.unitX * 18;
        this.gridX19 = this.unitX * 19;
        this.gridX20 = this.unitX * 20;

        // Vertical counterparts of the gridX values, based on unitY, so a non-square size
        // stretches the pattern differently on each axis.
        this.gridY2 = this.unitY * 2;
        this.gridY3 = this.unitY * 3;
        this.gridY4 = this.unitY * 4;
        this.gridY5 = this.unitY * 5;
        this.gridY6 = this.unitY * 6;
        this.gridY7 = this.unitY * 7;
        this.gridY8 = this.unitY * 8;
        this.gridY9 = this.unitY * 9;
        this.gridY10 = this.unitY * 10;
        this.gridY11 = this.unitY * 11;
        this.gridY12 = this.unitY * 12;
        this.gridY13 = this.unitY * 13;
        this.gridY14 = this.unitY * 14;
        this.gridY15 = this.unitY * 15;
        this.gridY16 = this.unitY * 16;
        this.gridY17 = this.unitY * 17;
        this.gridY18 = this.unitY * 18;
        this.gridY19 = this.unitY * 19;
        this.gridY20 = this.unitY * 20;
    }

    /**
     * Rectangle recomputed at the start of every onDraw; it is not read by any drawing call below.
     */
    public final RectF bounds;
    /**
     * Holds the chosen colour; only element 0 is read when painting.
     */
    public final String[] colorSpec;
    public final float width;
    public final float height;
    /**
     * One eightieth of the width; all horizontal coordinates in onDraw are multiples of it, offset
     * from 0, halfWidth or width.
     */
    public final float unitX;
    public final float halfWidth;
    public final float halfHeight;
    public final float unitY;
    public final Path path;
    public final Paint paint;
    public final float gridX2;
    public final float gridX3;
    public final float gridX4;
    public final float gridX5;
    public final float gridX6;
    public final float gridX7;
    public final float gridX8;
    public final float gridX9;
    public final float gridX10;
    public final float gridX11;
    public final float gridX12;
    public final float gridX13;
    public final float gridX14;
    public final float gridX15;
    public final float gridX16;
    public final float gridX17;
    public final float gridX18;
    public final float gridX19;
    public final float gridX20;
    public final float gridY2;
    public final float gridY3;
    public final float gridY4;
    public final float gridY5;
    public final float gridY6;
    public final float gridY7;
    public final float gridY8;
    public final float gridY9;
    public final float gridY10;
    public final float gridY11;
    public final float gridY12;
    public final float gridY13;
    public final float gridY14;
    public final float gridY15;
    public final float gridY16;
    public final float gridY17;
    public final float gridY18;
    public final float gridY19;
    public final float gridY20;
    /**
     * Set in onDraw before each group of dots, alternating between half and a third of unitY; its
     * value after a draw is the last radius used.
     */
    public float dotRadius;

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"}); // Red
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"}); // Green
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"}); // Purple
        list.add(new String[]{"#26808000"}); // Olive
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"}); // Brown
        list.add(new String[]{"#26CCCCCC"}); // Silver Gray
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

    /**
     * Nothing changes between frames: all geometry is fixed at construction, and onDraw recomputes
     * the same shapes each time.
     */
    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling the whole canvas first clears anything drawn before, since no other background
        // is set here.
        canvas.drawColor(Color.BLACK);

        // The horizontal extent uses unitY, so the rectangle is as wide as the view is tall and
        // centred on halfWidth; for width 800 and height 1600 it spans x -400 to 1200 and y 0 to
        // 1600.
        bounds.set(this.halfWidth - (40f * unitY), 0, this.halfWidth + (40f * unitY), this.height);

        // The same Paint object is reused throughout, so every later block must set any style,
        // colour or width it depends on; this first block sets all three for the fill pass.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor(colorSpec[0]));
        this.paint.setStrokeWidth(this.unitX / 8f);
        // Each shape starts with reset because the Path is shared; without it, segments of earlier
        // shapes would accumulate and be painted again with every later shape.
        this.path.reset();
        // Each filled triangle is three points, with the last lineTo returning to the first. Under
        // FILL style the path is closed for filling anyway, so the shape is a solid triangle.
        this.path.moveTo(this.gridX17, this.unitY);
        this.path.lineTo(this.gridX18, this.gridY8);
        // Negative or beyond-edge coordinates are intentional in this pattern: the canvas clips
        // them, so triangles appear to run off the view's edges. With unitX 10 this vertex is at x
        // = -30.
        this.path.lineTo(-this.gridX3, this.gridY9);
        this.path.lineTo(this.gridX17, this.unitY);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth, -this.gridY5);
        this.path.lineTo(this.halfWidth - this.gridX3, this.gridY7);
        this.path.lineTo(-this.unitX, this.gridY2);
        this.path.lineTo(this.halfWidth, -this.gridY5);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.gridX15, this.gridY9);
        this.path.lineTo(this.gridX14, this.gridY13);
        this.path.lineTo(0, this.gridY12);
        this.path.lineTo(this.gridX15, this.gridY9);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.gridX2, this.gridY4);
        this.path.lineTo(this.gridX4, this.gridY16);
        this.path.lineTo(-this.gridX8, this.gridY6);
        this.path.lineTo(this.gridX2, this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.gridX12, this.gridY15);
        this.path.lineTo(this.gridX10, this.gridY20);
        this.path.lineTo(-this.gridX4, this.gridY19);
        this.path.lineTo(this.gridX12, this.gridY15);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth - this.gridX8, this.gridY4);
        this.path.lineTo(this.halfWidth - this.unitX, this.gridY11);
        this.path.lineTo(this.gridX13, this.gridY15);
        this.path.lineTo(this.halfWidth - this.gridX8, this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth, this.gridY4);
        this.path.lineTo(this.halfWidth + this.gridX20, -this.unitY);
        this.path.lineTo(this.halfWidth + this.gridX19, this.gridY5);
        this.path.lineTo(this.halfWidth, this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth + this.gridX10, 0.0f);
        this.path.lineTo(this.width - this.gridX17, 0.0f);
        this.path.lineTo(this.halfWidth + this.gridX12, this.gridY7);
        this.path.lineTo(this.halfWidth + this.gridX10, 0.0f);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth + this.gridX16, this.gridY2);
        this.path.lineTo(this.width - this.unitX, this.gridY3);
        this.path.lineTo(this.width - this.gridX18, -this.gridY2);
        this.path.lineTo(this.halfWidth + this.gridX16, this.gridY2);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        // The tenth top fill mixes gridY and halfHeight offsets. For height 800, halfHeight -
        // gridY14 is 400 - 140 = 260, lower than the other vertices at 170 and 90.
        this.path.moveTo(this.gridX20, this.gridY17);
        this.path.lineTo(this.gridX13, this.halfHeight - this.gridY14);
        this.path.lineTo(-this.gridX2, this.gridY9);
        this.path.lineTo(this.gridX20, this.gridY17);
        canvas.drawPath(this.path, paint);

        // Switching to STROKE turns the following open paths into lines of a quarter unit. With
        // unitX 10 the lines are 2.5 px wide and take their width from the horizontal unit only.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unitX / 4f);

        // The stroke paths are open polylines, because no final point returns to the start, so
        // they draw only the listed segments.
        this.path.reset();
        this.path.moveTo(this.gridX3, 0.0f);
        this.path.lineTo(this.gridX4, this.gridY13);
        this.path.lineTo(0.0f, this.gridY10);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        // Several polylines share endpoints, such as (gridX3, 0) here and at the previous path, so
        // they join into one connected network. Moving one shared point means changing it in every
        // path that uses it.
        this.path.moveTo(this.gridX3, 0.0f);
        this.path.lineTo(this.gridX8, this.gridY5);
        this.path.lineTo(this.halfWidth - this.gridX7, this.gridY15);
        this.path.lineTo(this.gridX12, this.gridY13);
        this.path.lineTo(this.halfWidth - this.gridX15, 0.0f);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.gridX8, 0.0f);
        this.path.lineTo(this.halfWidth - this.gridX3, this.gridY9);
        this.path.lineTo(this.halfWidth + this.gridX14, 0.0f);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.gridX8, this.gridY5);
        this.path.lineTo(0.0f, this.gridY8);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.gridX10, this.gridY7);
        // For height 800, halfHeight - gridY18 is 400 - 180 = 220. This vertex is also one of the
        // dot centres drawn later.
        this.path.lineTo(this.gridX15, this.halfHeight - this.gridY18);
        this.path.lineTo(this.gridX7, this.gridY18);
        this.path.lineTo(this.gridX20, this.gridY18);
        this.path.lineTo(this.halfWidth - this.gridX19, this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth - this.gridX19, this.gridY4);
        this.path.lineTo(this.halfWidth, this.gridY16);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth - this.gridX3, this.gridY9);
        this.path.lineTo(this.halfWidth - this.gridX10, this.gridY4);
        this.path.lineTo(this.halfWidth + this.gridX12, this.gridY10);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth + this.gridX5, 0.0f);
        this.path.lineTo(this.halfWidth, this.gridY12);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth - this.gridX5, 0.0f);
        this.path.lineTo(this.halfWidth - this.gridX2, this.gridY9);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth + this.gridX11, this.gridY6);
        this.path.lineTo(this.halfWidth + this.gridX7, -this.unitY);
        this.path.lineTo(this.width - this.gridX7, this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.width - this.gridX6, 0.0f);
        this.path.lineTo(this.width - this.gridX18, this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(0.0f, this.gridY18);
        this.path.lineTo(this.gridX8, this.halfHeight - this.gridY18);
        this.path.lineTo(this.gridX10, this.halfHeight - this.gridY10);
        this.path.lineTo(0.0f, this.halfHeight - this.gridY10);
        canvas.drawPath(this.path, paint);

        // The bottom-right pass sets colour and FILL again because the preceding stroke block left
        // the Paint in STROKE style.
        this.paint.setColor(Color.parseColor(colorSpec[0]));
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // The first nine bottom-right triangles are the top-left ones reflected through the view's
        // centre: each (x, y) becomes (width - x, height - y). For example, (gridX17, unitY)
        // becomes (width - gridX17, height - unitY), so an edit to one half needs the matching
        // edit in the other to keep the symmetry.
        this.path.moveTo(this.width - this.gridX17, this.height - this.unitY);
        this.path.lineTo(this.width - this.gridX18, this.height - this.gridY8);
        this.path.lineTo(this.width + this.gridX3, this.height - this.gridY9);
        this.path.lineTo(this.width - this.gridX17, this.height - this.unitY);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth, this.height + this.gridY5);
        this.path.lineTo(this.halfWidth + this.gridX3, this.height - this.gridY7);
        this.path.lineTo(this.width + this.unitX, this.height - this.gridY2);
        this.path.lineTo(this.halfWidth, this.height + this.gridY5);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.width - this.gridX15, this.height - this.gridY9);
        this.path.lineTo(this.width - this.gridX14, this.height - this.gridY13);
        this.path.lineTo(this.width, this.height - this.gridY12);
        this.path.lineTo(this.width - this.gridX15, this.height - this.gridY9);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.width - this.gridX2, this.height - this.gridY4);
        this.path.lineTo(this.width - this.gridX4, this.height - this.gridY16);
        this.path.lineTo(this.width + this.gridX8, this.height - this.gridY6);
        this.path.lineTo(this.width - this.gridX2, this.height - this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.width - this.gridX12, this.height - this.gridY15);
        this.path.lineTo(this.width - this.gridX10, this.height - this.gridY20);
        this.path.lineTo(this.width + this.gridX4, this.height - this.gridY19);
        this.path.lineTo(this.width - this.gridX12, this.height - this.gridY15);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth + this.gridX8, this.height - this.gridY4);
        this.path.lineTo(this.halfWidth + this.unitX, this.height - this.gridY11);
        this.path.lineTo(this.width - this.gridX13, this.height - this.gridY15);
        this.path.lineTo(this.halfWidth + this.gridX8, this.height - this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth, this.height - this.gridY4);
        this.path.lineTo(this.halfWidth - this.gridX20, this.height + this.unitY);
        this.path.lineTo(this.halfWidth - this.gridX19, this.height - this.gridY5);
        this.path.lineTo(this.halfWidth, this.height - this.gridY4);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth - this.gridX10, this.height);
        this.path.lineTo(this.gridX17, this.height);
        this.path.lineTo(this.halfWidth - this.gridX12, this.height - this.gridY7);
        this.path.lineTo(this.halfWidth - this.gridX10, this.height);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth - this.gridX16, this.height - this.gridY2);
        this.path.lineTo(this.unitX, this.height - this.gridY3);
        this.path.lineTo(this.gridX18, this.height + this.gridY2);
        this.path.lineTo(this.halfWidth - this.gridX16, this.height - this.gridY2);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        // This last fill does not mirror its top-left counterpart; it is placed relative to
        // halfHeight on the right edge. Its vertex at width + gridX2 lies off the canvas.
        this.path.moveTo(this.width - this.gridX5, this.halfHeight + this.gridY13);
        this.path.lineTo(this.width - this.gridX7, this.halfHeight + this.gridY19);
        this.path.lineTo(this.width + this.gridX2, this.halfHeight + this.gridY18);
        this.path.lineTo(this.width - this.gridX5, this.halfHeight + this.gridY13);
        canvas.drawPath(this.path, paint);

        // Back to quarter-unit strokes for the bottom-right lines, which are laid out
        // independently and are not mirrors of the top-left strokes.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unitX / 4f);

        this.path.reset();
        // This polyline and the next few fan out from the shared vertex (width - gridX9,
        // halfHeight + gridY14). For width 800 and height 800 that vertex is (710, 540).
        this.path.moveTo(this.width, this.halfHeight + this.gridY10);
        this.path.lineTo(this.width - this.gridX9, this.halfHeight + this.gridY14);
        this.path.lineTo(this.width - this.gridX7, this.height - this.gridY10);
        this.path.lineTo(this.halfWidth + this.gridX10, this.halfHeight + this.gridY20);
        this.path.lineTo(this.halfWidth + this.gridX12, this.height);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth + this.gridX10, this.halfHeight + this.gridY20);
        this.path.lineTo(this.halfWidth + this.gridX20, this.height - this.gridY5);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.width, this.halfHeight + this.gridY13);
        this.path.lineTo(this.width - this.gridX9, this.halfHeight + this.gridY14);
        this.path.lineTo(this.width - this.unitX, this.height - this.gridY18);
        this.path.lineTo(this.width - this.gridX15, this.height - this.gridY18);
        this.path.lineTo(this.width - this.gridX18, this.height);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.width - this.gridX9, this.halfHeight + this.gridY14);
        this.path.lineTo(this.width, this.halfHeight + this.gridY17);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.width - this.gridX15, this.height - this.gridY18);
        this.path.lineTo(this.width - this.gridX7, this.height - this.gridY10);
        this.path.lineTo(this.width - this.gridX5, this.height);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.width, this.height - this.gridY13);
        this.path.lineTo(this.width - this.gridX7, this.height - this.gridY10);
        this.path.lineTo(this.width, this.height - this.gridY8);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        // This path ends at the bottom-right corner (width, height), so the final segment runs
        // along the diagonal to the canvas corner.
        this.path.moveTo(this.halfWidth - this.gridX5, this.height);
        this.path.lineTo(this.halfWidth - this.gridX2, this.height - this.gridY13);
        this.path.lineTo(this.halfWidth + this.gridX11, this.height - this.gridY9);
        this.path.lineTo(this.width, this.height);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth + this.gridX11, this.height - this.gridY9);
        this.path.lineTo(this.halfWidth - this.gridX15, this.height);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.halfWidth - this.gridX20, this.height - this.gridY8);
        this.path.lineTo(this.halfWidth, this.height);
        canvas.drawPath(this.path, paint);

        // Dots use a fixed colour string that does not depend on colorSpec, so they look the same
        // for every palette choice.
        this.paint.setColor(Color.parseColor("#4Dffffff"));
        this.paint.setStyle(Paint.Style.FILL);

        // Dot radius scales with unitY, so on a non-square view the dots track the height rather
        // than the width. Most dot centres repeat polyline vertices, such as (halfWidth - gridX7,
        // gridY15), and so cover the line joints.
        dotRadius = this.unitY / 2f;
        canvas.drawCircle(this.halfWidth - this.gridX7, this.gridY15, dotRadius, this.paint);

        canvas.drawCircle(this.halfWidth - this.gridX19, this.gridY4, dotRadius, this.paint);

        canvas.drawCircle(this.gridX12, this.gridY13, dotRadius, this.paint);

        canvas.drawCircle(this.gridX15, this.halfHeight - this.gridY18, dotRadius, this.paint);

        // This centre is at gridY6, while the nearby polyline vertex at the same x uses gridY9,
        // which gets its own smaller dot below.
        canvas.drawCircle(this.halfWidth - this.gridX3, this.gridY6, dotRadius, this.paint);

        canvas.drawCircle(this.width - this.gridX18, this.gridY4, dotRadius, this.paint);

        // Smaller dots, a third of a unit, mark the remaining top-left vertices. With unitY 10
        // their radius is about 3.33 px, against 5 px for the larger ones.
        dotRadius = this.unitY / 3f;
        canvas.drawCircle(this.gridX4, this.gridY13, dotRadius, this.paint);

        canvas.drawCircle(this.gridX8, this.gridY5, dotRadius, this.paint);

        canvas.drawCircle(this.halfWidth - this.gridX3, this.gridY9, dotRadius, this.paint);

        canvas.drawCircle(this.halfWidth + this.gridX12, this.gridY10, dotRadius, this.paint);

        canvas.drawCircle(this.halfWidth, this.gridY12, dotRadius, this.paint);

        canvas.drawCircle(this.width - this.gridX7, this.gridY4, dotRadius, this.paint);

        canvas.drawCircle(this.gridX10, this.halfHeight - this.gridY10, dotRadius, this.paint);

        // The bottom-right dots repeat the same two-size scheme, with the larger radius on the
        // main junctions of the bottom-right strokes.
        dotRadius = this.unitY / 2f;
        canvas.drawCircle(this.width - this.gridX9, this.halfHeight + this.gridY14, dotRadius, this.paint);

        canvas.drawCircle(this.width - this.unitX, this.height - this.gridY18, dotRadius, this.paint);

        canvas.drawCircle(this.width - this.gridX15, this.height - this.gridY18, dotRadius, this.paint);

        canvas.drawCircle(this.width - this.gridX7, this.height - this.gridY10, dotRadius, this.paint);

        canvas.drawCircle(this.halfWidth - this.gridX2, this.height - this.gridY13, dotRadius, this.paint);

        dotRadius = this.unitY / 3f;
        canvas.drawCircle(this.halfWidth + this.gridX10, this.halfHeight + this.gridY20, dotRadius, this.paint);

        canvas.drawCircle(this.halfWidth + this.gridX11, this.height - this.gridY9, dotRadius, this.paint);

        // The y here adds unitX to a unitY-based coordinate, so on a non-square view this dot
        // shifts by the horizontal unit. With width 800 and height 1600, y is 1600 - 120 + 10 =
        // 1490.
        canvas.drawCircle(this.width - this.gridX17, this.height - this.gridY6 + this.unitX, dotRadius, this.paint);

        // Last call in onDraw; the Paint is left in FILL style with the dot colour, so a later
        // draw pass depends on each block setting its own state.
        canvas.drawCircle(this.halfWidth - this.gridX20, this.height - this.gridY8, dotRadius, this.paint);
    }
}
