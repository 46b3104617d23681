/*
 * Fills the view with a repeating lattice of diamond tiles on black. Each tile holds a glowing
 * inset outline, a center dot and four filled ornaments, and further dots and ornaments are added
 * in the gaps between tiles. Sizes derive from one unit, a hundredth of the width, and the single
 * color comes from a caller hex string or a built-in palette. onDraw runs two nested grid passes
 * that share one Paint, Path and RectF, switching the paint's style and path effect on and off
 * within each cell. The order of those switches decides which shapes are outlined, filled or
 * rounded.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class TilePatternView extends BaseDoodleView {

    public final Paint paint;
    public final Path path;
    /**
     * One color string; only index 0 is read.
     */
    public final String[] colors;
    public final float width;
    public final float height;
    /**
     * Base unit, width / 100 in float, so width 1000 gives 10 and every unitN field below is N of
     * these (unit12 = 120).
     */
    public final float parseColor;
    public final Paint paint3;
    public final RectF rect;
    public final CornerPathEffect cornerPathEffect;
    /**
     * Half a unit: the stroke width of the inset outline and its glow, and the small offset that
     * pulls ornament edges inward.
     */
    public final float halfUnit;
    /**
     * Tile pitch and the height of each diamond. Width 1000 gives 260 px, so neighbors in a row
     * touch at their side corners.
     */
    public final float tileSize;
    /**
     * Half the pitch: each tile's center sits this far above its anchor.
     */
    public final float halfTile;
    public final float unit12;
    public final float unit2;
    public final float unit11;
    public final float unit3;
    public final float unit9;
    public final float unit7;
    public final float unit6;
    public final float unit15;
    public final float unit17;
    public final float unit19;
    public final float unit20;
    public final float unit4;
    public final float unit10;
    /**
     * Blur radius of 15 px in NORMAL mode, fixed and not scaled by the unit. It is applied only to
     * paint3, to soften the inset outline into a glow.
     */
    public final BlurMaskFilter blurMaskFilter;

    /**
     * Resolves the color and precomputes sizes. Height is kept only as the grid's vertical limit.
     */
    public TilePatternView(Context context, int width, int height, int colorIndex, String color, boolean brighter) {
        super(context);
        if (colorIndex == -1 && color != null) {
            // brighter chooses alpha 66 over 26 for the caller color. The string must be six hex
            // digits for Color.parseColor to read the result as #AARRGGBB.
            if (brighter) {
                this.colors = new String[]{"#66" + color};
            } else {
                this.colors = new String[]{"#26" + color};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Out-of-range indices fall back to the first entry, so -1 with a null color, any
            // other negative value, and 20 or more all use index 0.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(colorIndex);
            }
        }
        this.width = width;
        this.height = height;
        this.parseColor = this.width / 100.0f;
        this.blurMaskFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.paint3 = new Paint(1);
        this.rect = new RectF();
        // A corner radius of four units. It rounds only the ornaments, because onDraw attaches it
        // just for those paths.
        this.cornerPathEffect = new CornerPathEffect(this.parseColor * 4.0f);
        this.path = new Path();
        this.halfUnit = this.parseColor / 2.0f;
        this.tileSize = this.parseColor * 26.0f;
        this.halfTile = this.parseColor * 13.0f;
        this.unit12 = this.parseColor * 12.0f;
        this.unit2 = this.parseColor * 2.0f;
        this.unit11 = this.parseColor * 11.0f;
        this.unit3 = this.parseColor * 3.0f;
        this.unit9 = this.parseColor * 9.0f;
        this.unit7 = this.parseColor * 7.0f;
        this.unit6 = this.parseColor * 6.0f;
        this.unit15 = this.parseColor * 15.0f;
        this.unit17 = this.parseColor * 17.0f;
        this.unit19 = this.parseColor * 19.0f;
        this.unit20 = this.parseColor * 20.0f;
        this.unit4 = this.parseColor * 4.0f;
        this.unit10 = this.parseColor * 10.0f;
    }

    /**
     * Builds a new list of twenty single-color arrays on each call. Two entries carry alpha 1A,
     * lower than the 26 used by the rest.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[] {"#266e52ec"});
        linkedList.add(new String[] {"#26FF0000"});
        linkedList.add(new String[] {"#26FFCD02"});
        linkedList.add(new String[] {"#260BD318"});
        linkedList.add(new String[] {"#2687CEFA"});
        linkedList.add(new String[] {"#1Ab3ffb3"});
        linkedList.add(new String[] {"#1AC86EDF"});
        linkedList.add(new String[] {"#26808000"});
        linkedList.add(new String[] {"#26F0A30A"});
        linkedList.add(new String[] {"#26A04000"});
        linkedList.add(new String[] {"#26CCCCCC"});
        linkedList.add(new String[] {"#2676608A"});
        linkedList.add(new String[] {"#2687794E"});
        linkedList.add(new String[] {"#26D80073"});
        linkedList.add(new String[] {"#266D8764"});
        linkedList.add(new String[] {"#26825A2C"});
        linkedList.add(new String[] {"#264d79ff"});
        linkedList.add(new String[] {"#26ff6600"});
        linkedList.add(new String[] {"#266A00FF"});
        linkedList.add(new String[] {"#261BA1E2"});
        return linkedList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black (0xFF000000) wipes the previous frame before the lattice is drawn.
        canvas.drawColor(-16777216);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(this.parseColor / 3.0f);
        // paint3 produces the glow: the same color, blurred, and drawn only over the inset
        // outline.
        this.paint3.setMaskFilter(this.blurMaskFilter);
        this.paint3.setStyle(Paint.Style.STROKE);
        this.paint3.setColor(Color.parseColor(this.colors[0]));
        this.paint3.setStrokeWidth(this.halfUnit);
        // Rows and columns run from 0 to twice the view size in steps of tileSize. Shapes extend
        // upward from each anchor (x, y), so the y = 0 row lies wholly above the top edge and the
        // x = 0 column is half off the left edge. For width 1000 and height 1600, that gives
        // columns at x = 0..1820 (8) and rows at y = 0..3120 (13).
        float y = 0;
        while (y <= this.height * 2.0f) {
            float x = 0.0f;
            while (x <= this.width * 2.0f) {
                // Both resets are needed because the previous cell left the paint filled, with a
                // half-unit stroke.
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.parseColor / 3.0f);
                this.path.reset();
                // Outer diamond: the anchor is its bottom corner, its top corner is one tile
                // above, and its side corners are halfTile out, so adjacent tiles meet at their
                // side corners.
                this.path.moveTo(x, y);
                this.path.lineTo(x - this.halfTile, y - this.halfTile);
                this.path.lineTo(x, y - this.tileSize);
                this.path.lineTo(x + this.halfTile, y - this.halfTile);
                this.path.lineTo(x, y);
                canvas.drawPath(this.path, this.paint);
                this.paint.setStrokeWidth(this.halfUnit);
                // Inset diamond one unit inside the outer one (bottom at y - 1u, top at y - 25u),
                // stroked with a half-unit line.
                this.path.reset();
                this.path.moveTo(x, y - this.parseColor);
                this.path.lineTo(x - this.unit12, y - this.halfTile);
                this.path.lineTo(x, y - (25.0f * this.parseColor));
                this.path.lineTo(this.unit12 + x, y - this.halfTile);
                this.path.lineTo(x, y - this.parseColor);
                canvas.drawPath(this.path, this.paint);
                // Drawn again through the blurred paint3 so a soft halo surrounds the sharp line.
                canvas.drawPath(this.path, this.paint3);
                // From here the paint stays FILL for the dot and all four ornaments, so every
                // ornament path is filled and any open contour closes implicitly.
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - this.halfTile, this.parseColor, this.paint);
                // Rounded corners apply only to the ornaments; the effect is removed at the end of
                // the cell.
                this.paint.setPathEffect(this.cornerPathEffect);
                this.path.reset();
                // Lower ornament, below the center dot between y - 11u and y - 6u, spanning 2.5
                // units on each side of x.
                this.path.moveTo((x - this.unit2) + this.halfUnit, y - this.unit11);
                this.path.lineTo((x - this.unit3) + this.halfUnit, y - this.unit9);
                this.path.lineTo((x - this.unit3) + this.halfUnit, y - this.unit7);
                // The left half-circle's box runs from x - 2.5u to x and from y - 9u to y - 6u, so
                // the arc's side points sit at y - 7.5u.
                this.rect.set((x - this.unit3) + this.halfUnit, y - this.unit9, x, y - this.unit6);
                // forceMoveTo true starts a new contour at the arc's left point, so the three
                // points above form a separate small shape. Negative sweeps from 180 degrees run
                // through 90, so both half-circles bulge downward to y - 6u.
                this.path.arcTo(this.rect, 180.0f, -180.0f, true);
                this.rect.set(x, y - this.unit9, (this.unit3 + x) - this.halfUnit, y - this.unit6);
                this.path.arcTo(this.rect, 180.0f, -180.0f, false);
                this.path.lineTo((x + this.unit3) - this.halfUnit, y - this.unit7);
                this.path.lineTo((x + this.unit3) - this.halfUnit, y - this.unit9);
                this.path.lineTo((x + this.unit2) - this.halfUnit, y - this.unit11);
                // The zig-zag through x ± halfUnit around y - 9u traces a small notch on the
                // center line before the path runs back along its start.
                this.path.lineTo(x, y - this.unit11);
                this.path.lineTo(x + this.halfUnit, y - this.unit9);
                this.path.lineTo(x, y - this.unit9 + this.halfUnit);
                this.path.lineTo(x - this.halfUnit, y - this.unit9);
                this.path.lineTo(x, y - this.unit11);
                this.path.lineTo((x - this.unit2) + this.halfUnit, y - this.unit11);
                this.path.lineTo((x - this.unit3) + this.halfUnit, y - this.unit9);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // Upper ornament, mirroring the lower one above the dot, between y - 20u and y -
                // 15u. Its positive sweeps pass through 270 degrees, so the half-circles bulge
                // upward, and forceMoveTo false joins them to the preceding line.
                this.path.moveTo((x - this.unit2) + this.halfUnit, y - this.unit15);
                this.path.lineTo((x - this.unit3) + this.halfUnit, y - this.unit17);
                this.path.lineTo((x - this.unit3) + this.halfUnit, y - this.unit19);
                this.rect.set((x - this.unit3) + this.halfUnit, y - this.unit20, x, y - this.unit17);
                this.path.arcTo(this.rect, 180.0f, 180.0f, false);
                this.rect.set(x, y - this.unit20, (this.unit3 + x) - this.halfUnit, y - this.unit17);
                this.path.arcTo(this.rect, 180.0f, 180.0f, false);
                this.path.lineTo((x + this.unit3) - this.halfUnit, y - this.unit19);
                this.path.lineTo((x + this.unit3) - this.halfUnit, y - this.unit17);
                this.path.lineTo((x + this.unit2) - this.halfUnit, y - this.unit15);
                this.path.lineTo(x, y - this.unit15);
                this.path.lineTo(x + this.halfUnit, y - this.unit17);
                this.path.lineTo(x, y - this.unit17 - this.halfUnit);
                this.path.lineTo(x - this.halfUnit, y - this.unit17);
                this.path.lineTo(x, y - this.unit15);
                this.path.lineTo((x - this.unit2) + this.halfUnit, y - this.unit15);
                this.path.lineTo((x - this.unit3) + this.halfUnit, y - this.unit17);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // Left ornament beside the dot, between x - 6.5u and x - 2u. Sweeps from 270
                // degrees by -180 pass through 180, so both half-circles bulge to the left.
                this.path.moveTo(x - this.unit2, (y - this.unit15) + this.halfUnit);
                this.path.lineTo((x - this.unit3) - this.halfUnit, y - this.unit15);
                this.path.lineTo((x - this.unit4) - this.halfUnit, y - this.unit15);
                // The upper-left box runs from x - 6.5u to x - 3u and from y - 15u to y - 12.5u.
                this.rect.set((x - this.unit6) - this.halfUnit, y - this.unit15, x - this.unit3, (y - this.halfTile) + this.halfUnit);
                this.path.arcTo(this.rect, 270.0f, -180.0f, false);
                this.rect.set((x - this.unit6) - this.halfUnit, y - this.halfTile, (x - this.unit3) - this.halfUnit, (y - this.unit10) - this.halfUnit);
                this.path.arcTo(this.rect, 270.0f, -180.0f, false);
                this.path.lineTo((x - this.unit3) - this.halfUnit, (y - this.unit10) - this.halfUnit);
                this.path.lineTo((x - this.unit4) - this.halfUnit, (y - this.unit10) - this.halfUnit);
                this.path.lineTo(x - this.unit2, y - this.unit11);
                this.path.lineTo(x - this.unit2, y - this.halfTile);
                this.path.lineTo(x - this.unit4, (y - this.unit12) - this.halfUnit);
                this.path.lineTo((x - this.unit4) - this.halfUnit, y - this.halfTile);
                this.path.lineTo(x - this.unit4, (y - this.halfTile) - this.halfUnit);
                this.path.lineTo(x - this.unit2, y - this.halfTile);
                this.path.lineTo(x - this.unit2, (y - this.unit15) + this.halfUnit);
                this.path.lineTo((x - this.unit3) - this.halfUnit, y - this.unit15);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                // Right ornament, mirroring the left one with +180 sweeps.
                this.path.moveTo(this.unit2 + x, (y - this.unit15) + this.halfUnit);
                this.path.lineTo(this.unit3 + x + this.halfUnit, y - this.unit15);
                this.path.lineTo(this.unit4 + x + this.halfUnit, y - this.unit15);
                this.rect.set(this.unit3 + x, y - this.unit15, this.unit6 + x + this.halfUnit, (y - this.halfTile) + this.halfUnit);
                this.path.arcTo(this.rect, 270.0f, 180.0f, false);
                this.rect.set(this.unit3 + x + this.halfUnit, y - this.halfTile, this.unit6 + x + this.halfUnit, (y - this.unit10) - this.halfUnit);
                this.path.arcTo(this.rect, 270.0f, 180.0f, false);
                this.path.lineTo(this.unit3 + x + this.halfUnit, (y - this.unit10) - this.halfUnit);
                this.path.lineTo(this.unit4 + x + this.halfUnit, (y - this.unit10) - this.halfUnit);
                this.path.lineTo(this.unit2 + x, y - this.unit11);
                this.path.lineTo(this.unit2 + x, y - this.halfTile);
                this.path.lineTo(this.unit4 + x, (y - this.unit12) - this.halfUnit);
                this.path.lineTo(this.unit4 + x + this.halfUnit, y - this.halfTile);
                // y - 14u + halfUnit equals y - 13.5u, the same height as the left ornament's y -
                // halfTile - halfUnit.
                this.path.lineTo(this.unit4 + x, y - (this.parseColor * 14.0f) + this.halfUnit);
                this.path.lineTo(this.unit2 + x, y - this.halfTile);
                this.path.lineTo(this.unit2 + x, (y - this.unit15) + this.halfUnit);
                this.path.lineTo(this.unit3 + x + this.halfUnit, y - this.unit15);
                canvas.drawPath(this.path, this.paint);
                // Removing the effect here keeps the next cell's diamond outlines sharp-cornered.
                this.paint.setPathEffect(null);
                x += this.tileSize;
            }
            // Rows step by the full tile height, so each row's bottom corners meet the top corners
            // of the row below.
            y += this.tileSize;
        }
        // Second pass, shifted by halfTile horizontally. Its dot lands at (halfTile + k*tileSize,
        // m*tileSize), the center of the diamond-shaped gap between four touching tiles. Only the
        // dot and the upper and lower ornaments are repeated there. Rows run to twice the height,
        // and columns run to twice the width.
        for (float rowY = this.halfTile; rowY <= this.height * 2.0f; rowY += this.tileSize) {
            for (float colX = this.halfTile; colX <= this.width * 2.0f; colX += this.tileSize) {
                // Style is set explicitly here. The first pass last left the paint as FILL, and
                // the dot and both ornaments in this pass are drawn filled.
                this.paint.setStyle(Paint.Style.FILL);
                // Dot in the gap, one unit in radius like the tile dots.
                canvas.drawCircle(colX, rowY - this.halfTile, this.parseColor, this.paint);
                // The corner effect is reapplied because the first pass's cell cleared it.
                this.paint.setPathEffect(this.cornerPathEffect);
                this.path.reset();
                this.path.moveTo((colX - this.unit2) + this.halfUnit, rowY - this.unit11);
                this.path.lineTo((colX - this.unit3) + this.halfUnit, rowY - this.unit9);
                this.path.lineTo((colX - this.unit3) + this.halfUnit, rowY - this.unit7);
                this.rect.set((colX - this.unit3) + this.halfUnit, rowY - this.unit9, colX, rowY - this.unit6);
                // Same contour split as in the first pass: the arc opens a new contour, leaving
                // the first three points as their own filled shape.
                this.path.arcTo(this.rect, 180.0f, -180.0f, true);
                this.rect.set(colX, rowY - this.unit9, (this.unit3 + colX) - this.halfUnit, rowY - this.unit6);
                this.path.arcTo(this.rect, 180.0f, -180.0f, false);
                this.path.lineTo((colX + this.unit3) - this.halfUnit, rowY - this.unit7);
                this.path.lineTo((colX + this.unit3) - this.halfUnit, rowY - this.unit9);
                this.path.lineTo((colX + this.unit2) - this.halfUnit, rowY - this.unit11);
                this.path.lineTo(colX, rowY - this.unit11);
                this.path.lineTo(colX + this.halfUnit, rowY - this.unit9);
                this.path.lineTo(colX, rowY - this.unit9 + this.halfUnit);
                this.path.lineTo(colX - this.halfUnit, rowY - this.unit9);
                this.path.lineTo(colX, rowY - this.unit11);
                this.path.lineTo((colX - this.unit2) + this.halfUnit, rowY - this.unit11);
                this.path.lineTo((colX - this.unit3) + this.halfUnit, rowY - this.unit9);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                this.path.moveTo((colX - this.unit2) + this.halfUnit, rowY - this.unit15);
                this.path.lineTo((colX - this.unit3) + this.halfUnit, rowY - this.unit17);
                this.path.lineTo((colX - this.unit3) + this.halfUnit, rowY - this.unit19);
                this.rect.set((colX - this.unit3) + this.halfUnit, rowY - this.unit20, colX, rowY - this.unit17);
                // Upward-bulging arcs, matching the upper ornament of the first pass.
                this.path.arcTo(this.rect, 180.0f, 180.0f, false);
                this.rect.set(colX, rowY - this.unit20, (this.unit3 + colX) - this.halfUnit, rowY - this.unit17);
                this.path.arcTo(this.rect, 180.0f, 180.0f, false);
                this.path.lineTo((colX + this.unit3) - this.halfUnit, rowY - this.unit19);
                this.path.lineTo((colX + this.unit3) - this.halfUnit, rowY - this.unit17);
                this.path.lineTo((colX + this.unit2) - this.halfUnit, rowY - this.unit15);
                this.path.lineTo(colX, rowY - this.unit15);
                this.path.lineTo(colX + this.halfUnit, rowY - this.unit17);
                this.path.lineTo(colX, rowY - this.unit17 - this.halfUnit);
                this.path.lineTo(colX - this.halfUnit, rowY - this.unit17);
                this.path.lineTo(colX, rowY - this.unit15);
                this.path.lineTo((colX - this.unit2) + this.halfUnit, rowY - this.unit15);
                this.path.lineTo((colX - this.unit3) + this.halfUnit, rowY - this.unit17);
                canvas.drawPath(this.path, this.paint);
                // Clears the corner effect so paint leaves onDraw without it and the next draw's
                // first outline starts sharp.
                this.paint.setPathEffect(null);
            }
        }
    }

    /**
     * No per-frame state: the lattice involves no randomness, so repeated draws at one size look
     * identical.
     */
    @Override
    public void update() {
    }
}
