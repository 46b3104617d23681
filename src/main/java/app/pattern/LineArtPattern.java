/*
 * Draws a fixed circuit-like figure in one translucent color: four concentric rings, open polyline
 * traces with round dots on their ends, and two fans of thin chevrons reaching from the top and
 * bottom edges toward the middle. Every coordinate is the view center plus a multiple of unit, one
 * hundredth of the width, so the figure scales with width alone. The constructor precomputes those
 * multiples. onDraw reuses one Paint and one Path, resetting the path before each trace and
 * switching the paint from stroke to fill and back, so the order of its steps matters.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class LineArtPattern extends BaseDoodleView {
    /**
     * Kept as float so unit and the center come from float division.
     */
    public final float width;
    public final float height;
    /**
     * One hundredth of the width in pixels; it is both the trace stroke width and the dot radius.
     * Width 1080 gives 10.8.
     */
    public final float unit;
    public final float centerX;
    public final float centerY;
    /**
     * One Paint and one Path are shared by every shape in onDraw, so their state at any point
     * depends on the calls before it.
     */
    public final Paint paint;
    public final Path path;

    /**
     * Holds one color string; onDraw reads only index 0.
     */
    public final String[] colors;

    /**
     * Each scaleN holds unit × N, so scale46 is 496.8 for width 1080. A few multipliers (50, 48,
     * 44, 42, 10) are instead multiplied inline in onDraw.
     */
    public final float scale46;
    public final float scale2;
    public final float scale24;
    public final float scale27;
    public final float scale36;
    public final float scale7;
    public final float scale15;
    public final float scale11;
    public final float scale9;
    public final float scale20;
    public final float scale30;
    public final float scale14;
    public final float scale32;
    public final float scale28;
    public final float scale5;
    public final float scale25;
    public final float scale17;
    public final float scale3;
    public final float scale8;
    public final float scale16;
    public final float scale23;
    public final float scale29;
    public final float scale6;
    public final float scale19;
    public final float scale39;
    public final float scale18;
    public final float scale12;
    public final float scale31;
    public final float scale26;
    public final float scale22;
    public final float scale33;
    public final float scale13;
    public final float scale21;
    public final float scale34;
    public final float scale37;
    public final float scale4;
    public final float scale45;

    public LineArtPattern(Context context, int width, int height, int colorNumber, String baseColor) {
        super(context);
        if (colorNumber == -1 && baseColor != null) {
            // A custom color gets alpha 0x33, so baseColor must be six hex digits; the palette
            // entries use 0x26, slightly more transparent. Any colorNumber outside the list falls
            // back to entry 0.
            this.colors = new String[] {"#33" + baseColor};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorNumber < 0 || colorNumber >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(colorNumber);
            }
        }
        this.width = width;
        this.height = height;
        this.unit = (this.width / 100);
        // The center uses both dimensions, but all offsets come from width only. On a view shorter
        // than it is wide, the rings (50 units = half the width) and the highest and lowest traces
        // run past the top and bottom edges.
        this.centerX = this.width / 2.0f;
        this.centerY = this.height / 2.0f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.scale46 = this.unit * 46.0f;
        this.scale2 = this.unit * 2.0f;
        this.scale24 = this.unit * 24.0f;
        this.scale27 = this.unit * 27.0f;
        this.scale36 = this.unit * 36.0f;
        this.scale7 = this.unit * 7.0f;
        this.scale15 = this.unit * 15.0f;
        this.scale11 = this.unit * 11.0f;
        this.scale9 = this.unit * 9.0f;
        this.scale20 = this.unit * 20.0f;
        this.scale30 = this.unit * 30.0f;
        this.scale14 = this.unit * 14.0f;
        this.scale32 = this.unit * 32.0f;
        this.scale28 = this.unit * 28.0f;
        this.scale5 = this.unit * 5.0f;
        this.scale25 = this.unit * 25.0f;
        this.scale17 = this.unit * 17.0f;
        this.scale3 = this.unit * 3.0f;
        this.scale8 = this.unit * 8.0f;
        this.scale16 = this.unit * 16.0f;
        this.scale23 = this.unit * 23.0f;
        this.scale29 = this.unit * 29.0f;
        this.scale6 = this.unit * 6.0f;
        this.scale19 = this.unit * 19.0f;
        this.scale39 = this.unit * 39.0f;
        this.scale18 = this.unit * 18.0f;
        this.scale12 = this.unit * 12.0f;
        this.scale31 = this.unit * 31.0f;
        this.scale26 = this.unit * 26.0f;
        this.scale22 = this.unit * 22.0f;
        this.scale33 = this.unit * 33.0f;
        this.scale13 = this.unit * 13.0f;
        this.scale21 = this.unit * 21.0f;
        this.scale34 = this.unit * 34.0f;
        this.scale37 = this.unit * 37.0f;
        this.scale4 = this.unit * 4.0f;
        this.scale45 = this.unit * 45.0f;
    }

    /**
     * Twenty single-color entries, all with the same 0x26 alpha prefix.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#2600FFFF"});
        colorList.add(new String[] {"#26FF0000"});
        colorList.add(new String[] {"#26FFCD02"});
        colorList.add(new String[] {"#260BD318"});
        colorList.add(new String[] {"#2687CEFA"});
        colorList.add(new String[] {"#26b3ffb3"});
        colorList.add(new String[] {"#26C86EDF"});
        colorList.add(new String[] {"#26808000"});
        colorList.add(new String[] {"#26F0A30A"});
        colorList.add(new String[] {"#26A04000"});
        colorList.add(new String[] {"#26CCCCCC"});
        colorList.add(new String[] {"#2676608A"});
        colorList.add(new String[] {"#2687794E"});
        colorList.add(new String[] {"#26D80073"});
        colorList.add(new String[] {"#266D8764"});
        colorList.add(new String[] {"#26825A2C"});
        colorList.add(new String[] {"#264d79ff"});
        colorList.add(new String[] {"#26ff6600"});
        colorList.add(new String[] {"#266A00FF"});
        colorList.add(new String[] {"#261BA1E2"});
        return colorList;
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        // Color and style are set on every draw because the end of onDraw leaves the paint in
        // half-width stroke mode for the fans.
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        // Rings of radius 50, 48, 46 and 44 units with a one-unit stroke. Each ring covers r ± 0.5
        // units, so the outer one spans 49.5 to 50.5 and a one-unit gap separates it from the next
        // (47.5 to 48.5). Radius 50 units is half the width, so the outer ring touches both side
        // edges.
        this.paint.setStrokeWidth(this.unit);

        // concentric circles
        canvas.drawCircle(this.centerX, this.centerY, this.unit * 50.0f, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.unit * 48.0f, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.scale46, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.unit * 44.0f, paint);

        // line segments
        this.path.reset();
        // The longest trace has fourteen points, in units from the center: from (−2, −24) up to
        // (−7, −42) and down past the center to (14, 36). y grows downward, so negative offsets
        // lie above the center.
        this.path.moveTo(this.centerX - this.scale2, this.centerY - this.scale24);
        this.path.lineTo(this.centerX + this.unit, this.centerY - this.scale27);
        this.path.lineTo(this.centerX + this.unit, this.centerY - this.scale36);
        this.path.lineTo(this.centerX - this.scale7, this.centerY - this.unit * 42.0f);
        this.path.lineTo(this.centerX - this.scale15, this.centerY - this.scale36);
        this.path.lineTo(this.centerX - this.scale15, this.centerY - this.scale27);
        this.path.lineTo(this.centerX - this.scale11, this.centerY - this.scale24);
        this.path.lineTo(this.centerX - this.scale11, this.centerY - this.scale15);
        this.path.lineTo(this.centerX +this.scale9, this.centerY + this.unit);
        this.path.lineTo(this.centerX + this.scale9, this.centerY + this.scale11);
        this.path.lineTo(this.centerX + this.scale2, this.centerY + this.scale20);
        this.path.lineTo(this.centerX + this.scale2, this.centerY + this.scale30);
        this.path.lineTo(this.centerX + this.scale9, this.centerY + this.scale36);
        this.path.lineTo(this.centerX + this.scale14, this.centerY + this.scale36);
        // Nothing calls close(), so each trace stays an open polyline and its last point is not
        // joined back to the first.
        canvas.drawPath(this.path, paint);

        // Reset before each trace; otherwise every drawPath would stroke the earlier traces again
        // and darken them through the translucent color.
        this.path.reset();
        this.path.moveTo(this.centerX - this.scale2, this.centerY - this.scale32);
        this.path.lineTo(this.centerX - this.scale2, this.centerY - this.scale28);
        this.path.lineTo(this.centerX - this.scale5, this.centerY - this.scale25);
        this.path.lineTo(this.centerX - this.scale5, this.centerY - this.scale17);
        this.path.lineTo(this.centerX + this.scale14, this.centerY - this.scale3);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.centerX - this.scale11, this.centerY - this.scale32);
        this.path.lineTo(this.centerX - this.scale11, this.centerY - this.scale28);
        this.path.lineTo(this.centerX - this.scale8, this.centerY - this.scale25);
        this.path.lineTo(this.centerX - this.scale8, this.centerY - this.scale16);
        this.path.lineTo(this.centerX + this.scale23, this.centerY + this.scale8);
        this.path.lineTo(this.centerX + this.scale23, this.centerY + this.scale23);
        this.path.lineTo(this.centerX + this.scale28, this.centerY + this.scale29);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        // Among the traces and stubs, only this one, from (−11, −11) to (−1, 28), gets no dots at
        // its ends below.
        this.path.moveTo(this.centerX - this.scale11, this.centerY - this.scale11);
        this.path.lineTo(this.centerX + this.scale6, this.centerY + this.scale3);
        this.path.lineTo(this.centerX + this.scale6, this.centerY + this.unit * 10.0f);
        this.path.lineTo(this.centerX - this.unit, this.centerY + this.scale19);
        this.path.lineTo(this.centerX - this.unit, this.centerY + this.scale28);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        // A U-shaped trace below the center: from (0, 32) down to y = 39, nine units across, then
        // up to (20, 36).
        this.path.moveTo(this.centerX, this.centerY + this.scale32);
        this.path.lineTo(this.centerX + this.scale9, this.centerY + this.scale39);
        this.path.lineTo(this.centerX + this.scale18, this.centerY + this.scale39);
        this.path.lineTo(this.centerX + this.scale20, this.centerY + this.scale36);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.centerX + this.scale20, this.centerY + this.scale17);
        this.path.lineTo(this.centerX + this.scale20, this.centerY + this.scale9);
        this.path.lineTo(this.centerX + this.scale12, this.centerY + this.scale3);
        this.path.lineTo(this.centerX + this.scale12, this.centerY + this.scale12);
        this.path.lineTo(this.centerX + this.scale7, this.centerY + this.scale18);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.centerX + this.scale31, this.centerY + this.scale19);
        this.path.lineTo(this.centerX + this.scale26, this.centerY + this.scale22);
        this.path.lineTo(this.centerX + this.scale33, this.centerY + this.scale24);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.centerX - this.scale2, this.centerY - this.scale20);
        this.path.lineTo(this.centerX - this.scale2, this.centerY - this.scale18);
        this.path.lineTo(this.centerX + this.scale6, this.centerY - this.scale12);
        this.path.lineTo(this.centerX + this.scale12, this.centerY - this.scale12);
        this.path.lineTo(this.centerX + this.scale25, this.centerY - this.scale22);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.centerX + this.scale16, this.centerY - this.scale11);
        this.path.lineTo(this.centerX + this.scale23, this.centerY - this.scale17);
        this.path.lineTo(this.centerX + this.scale29, this.centerY - this.scale13);
        canvas.drawPath(this.path, paint);

        // A vertical stub 4 units long, drawn as a single line; the dots below cap both ends.
        canvas.drawLine(this.centerX + this.scale17, this.centerY - this.scale24,
                this.centerX + this.scale17, this.centerY - this.scale20, paint);

        this.path.reset();
        this.path.moveTo(this.centerX - this.scale13, this.centerY - this.scale14);
        this.path.lineTo(this.centerX - this.scale21, this.centerY - this.scale14);
        this.path.lineTo(this.centerX - this.scale34, this.centerY - this.scale22);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.centerX - this.scale24, this.centerY - this.scale12);
        this.path.lineTo(this.centerX - this.scale31, this.centerY - this.scale17);
        this.path.lineTo(this.centerX - this.scale37, this.centerY - this.scale13);
        canvas.drawPath(this.path, paint);

        canvas.drawLine(this.centerX - this.scale27, this.centerY - this.scale25,
                this.centerX - this.scale27, this.centerY - this.scale21, paint);

        this.path.reset();
        this.path.moveTo(this.centerX - this.scale5, this.centerY - this.scale3);
        this.path.lineTo(this.centerX - this.scale17, this.centerY - this.scale3);
        this.path.lineTo(this.centerX - this.scale27, this.centerY + this.scale7);
        this.path.lineTo(this.centerX - this.scale33, this.centerY + this.scale7);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.centerX - this.scale2, this.centerY);
        this.path.lineTo(this.centerX - this.scale15, this.centerY);
        this.path.lineTo(this.centerX - this.scale23, this.centerY + this.scale7);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        // A small V from (−30, −1) down to (−28, 4) and back up to (−26, −2); both tips get dots.
        this.path.moveTo(this.centerX - this.scale30, this.centerY - this.unit);
        this.path.lineTo(this.centerX - this.scale28, this.centerY + this.scale4);
        this.path.lineTo(this.centerX - this.scale26, this.centerY - this.scale2);
        canvas.drawPath(this.path, paint);

        this.path.reset();
        this.path.moveTo(this.centerX + this.unit, this.centerY + this.scale2);
        this.path.lineTo(this.centerX + this.scale4, this.centerY + this.scale4);
        this.path.lineTo(this.centerX + this.scale4, this.centerY + this.scale9);
        this.path.lineTo(this.centerX - this.scale3, this.centerY + this.scale18);
        this.path.lineTo(this.centerX - this.scale3, this.centerY + this.scale23);
        canvas.drawPath(this.path, paint);

        // dots at the segment ends
        this.paint.setStyle(Paint.Style.FILL);
        // FILL makes these solid discs of radius unit, twice the trace stroke width across. Each
        // disc is its own draw call, so where it overlaps a trace end the translucent color is
        // blended in a second time and the end looks brighter.
        canvas.drawCircle(this.centerX - this.scale3, this.centerY + this.scale23, this.unit, this.paint);

        canvas.drawCircle(this.centerX + this.unit, this.centerY + this.scale2, this.unit, this.paint);

        canvas.drawCircle(this.centerX - this.scale26, this.centerY - this.scale2, this.unit, this.paint);

        canvas.drawCircle(this.centerX - this.scale30, this.centerY - this.unit, this.unit, this.paint);

        canvas.drawCircle(this.centerX - this.scale23, this.centerY + this.scale7, this.unit, this.paint);

        canvas.drawCircle(this.centerX - this.scale2, this.centerY, this.unit, this.paint);

        canvas.drawCircle(this.centerX - this.scale5, this.centerY - this.scale3, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale33, this.centerY + this.scale7, this.unit, this.paint);

        canvas.drawCircle(this.centerX - this.scale37, this.centerY - this.scale13, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale24, this.centerY - this.scale12, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale34, this.centerY - this.scale22, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale13, this.centerY - this.scale14, this.unit, this.paint);

        canvas.drawCircle(this.centerX + this.scale17, this.centerY - this.scale24, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.scale17, this.centerY - this.scale20, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale27, this.centerY - this.scale25, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale27, this.centerY - this.scale21, this.unit, this.paint);

        canvas.drawCircle(this.centerX + this.scale16, this.centerY - this.scale11, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.scale29, this.centerY - this.scale13, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale2, this.centerY - this.scale20, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.scale25, this.centerY - this.scale22, this.unit, this.paint);

        canvas.drawCircle(this.centerX + this.scale33, this.centerY + this.scale24, this.unit, this.paint);

        canvas.drawCircle(this.centerX + this.scale31, this.centerY + this.scale19, this.unit, this.paint);

        canvas.drawCircle(this.centerX + this.scale20, this.centerY + this.scale17, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.scale7, this.centerY + this.scale18, this.unit, this.paint);

        canvas.drawCircle(this.centerX, this.centerY + this.scale32, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.scale20, this.centerY + this.scale36, this.unit, this.paint);

        canvas.drawCircle(this.centerX - this.scale11, this.centerY - this.scale32, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.scale28, this.centerY + this.scale29, this.unit, this.paint);

        canvas.drawCircle(this.centerX + this.scale14, this.centerY - this.scale3, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale2, this.centerY - this.scale32, this.unit, this.paint);
        canvas.drawCircle(this.centerX - this.scale2, this.centerY - this.scale24, this.unit, this.paint);
        canvas.drawCircle(this.centerX + this.scale14, this.centerY + this.scale36, this.unit, this.paint);

        // lines fanning out from the top edge; first gap is scale45, then one unit each
        this.paint.setStyle(Paint.Style.STROKE);
        // The style returns to STROKE above because under FILL each open chevron would be filled
        // as a triangle between its two ends and its apex.
        this.paint.setStrokeWidth(this.unit / 2.0f);
        // Counts up the screen from 45 units above the center to the top edge. For 1080 × 1920:
        // unit 10.8, the first y = 960 − 486 = 474, then 463.2 and so on, which gives 44 chevrons
        // before y goes negative. Each runs from the left edge at y to (centerX, 0) and on to the
        // right edge at y, so all of them meet at that apex and their strokes pile up there.
        for (float y = this.centerY - scale45; y >= 0; y -= this.unit) {
            this.path.reset();
            this.path.moveTo(0, y);
            this.path.lineTo(this.centerX, 0);
            this.path.lineTo(this.width, y);
            canvas.drawPath(this.path, this.paint);
        }

        // lines fanning out from the bottom edge
        for (float y = this.centerY + scale45; y <= this.height; y += this.unit) {
            // The bottom fan mirrors the top one: it starts 45 units below the center and steps
            // down by unit until y passes height, with the apex at (centerX, height). In the 1080
            // × 1920 example the first y is 1446, and this fan also has 44 chevrons.
            this.path.reset();
            this.path.moveTo(0, y);
            this.path.lineTo(this.centerX, this.height);
            this.path.lineTo(this.width, y);
            canvas.drawPath(this.path, this.paint);
        }
    }
}
