/*
 * Paints a static backdrop of dark hexagons over a radial glow. The constructor picks a
 * three-color set and builds a RadialGradient centered in the view. onDraw clears to black, paints
 * the gradient disk, then adds every hexagon to the shared hexPath through drawHexagon and fills
 * that path with one drawPath call at the end. drawHexagon only appends, so hexPath has to be
 * reset at the start of every draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientHexView extends BaseDoodleView {

    public int width;
    public int height;
    public double angleStep;
    public float step;
    public Path hexPath;
    public Paint paint;
    /**
     * Color.parseColor strings: index 0 is the gradient's center color, index 1 its edge color,
     * index 2 the hexagon fill.
     */
    public String[] colors;
    public RadialGradient gradient;
    public Paint gradientPaint;

    public GradientHexView(final Context context, final int width, final int height, final int colorNumber, final String baseColor) {
        super(context);
        // baseColor must be six hex digits so the "#80" prefix yields an #AARRGGBB string;
        // "00FFFF" gives "#8000FFFF", the same as palette entry 0. An out-of-range colorNumber
        // falls back to entry 0.
        if (colorNumber == -1 && baseColor != null) {
            this.colors = new String[] { "#80" + baseColor, "#FF000000", "#101010" };
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorNumber < 0 || colorNumber >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(colorNumber);
            }
        }
        this.hexPath = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;

        // Center and radius use integer division before widening. Past radius height/2, CLAMP
        // keeps colors[1], so the corners stay at the edge color.
        this.gradient = new RadialGradient(
                this.width / 2, this.height / 2, this.height / 2,
                Color.parseColor(this.colors[0]), Color.parseColor(this.colors[1]),
                Shader.TileMode.CLAMP);
        this.gradientPaint = new Paint();
        this.gradientPaint.setDither(true);
        this.gradientPaint.setShader(this.gradient);
        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setStyle(Paint.Style.FILL);
        this.angleStep = 60.0d;
    }

    /**
     * Appends to hexPath without drawing. It adds a new subpath with vertices at 60, 120, 180,
     * 240, 300 and 360 degrees, and close() joins it back to the first vertex.
     */
    public final void drawHexagon(final float centerX, final float centerY, final float radius) {
        for (int i = 1; i <= 6; i++) {
            final double angle = ((this.angleStep * ((double) i)) * 3.141592653589793d) / 180.0d;
            final float xPos = (float) (Math.cos(angle) * radius + centerX);
            final float yPos = (float) (Math.sin(angle) * radius + centerY);
            if (i == 1) {
                this.hexPath.moveTo(xPos, yPos);
            } else {
                this.hexPath.lineTo(xPos, yPos);
            }
        }
        this.hexPath.close();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] { "#8000FFFF", "#FF000000", "#101010" });
        colorList.add(new String[] { "#80f0f00a", "#FF000000", "#101010" });
        colorList.add(new String[] { "#808acf40", "#FF000000", "#101010" });
        colorList.add(new String[] { "#802bbf28", "#FF000000", "#101010" });
        colorList.add(new String[] { "#8020ace3", "#FF000000", "#101010" });
        colorList.add(new String[] { "#800d58d1", "#FF000000", "#101010" });
        colorList.add(new String[] { "#808359f0", "#FF000000", "#101010" });
        colorList.add(new String[] { "#80ab04ba", "#FF000000", "#101010" });
        colorList.add(new String[] { "#80d90f60", "#FF000000", "#101010" });
        colorList.add(new String[] { "#80cc0e18", "#FF000000", "#101010" });
        return colorList;
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Without this reset, each redraw would add another full tiling to the path.
        this.hexPath.reset();

        System.currentTimeMillis();

        // Integer division: width 1000 gives d = 40.
        float d = (float) (this.width / 25);
        this.step = 4.0f;
        canvas.drawColor(Color.BLACK);
        // The fill is opaque, so the glow shows only in the step-wide gaps between cells.
        canvas.drawCircle((float) (this.width / 2), (float) (this.height / 2), (float) (this.height / 2), this.gradientPaint);

        // tile the view with hexagons, row by row
        float yPos = 0.0f;
        while (true) {
            float xPos = 0.0f;
            do {
                drawHexagon(xPos, yPos, d);
                // From the cell center to its 0° vertex, then 60° along an edge: (xPos + 1.5d,
                // yPos + √3/2·d). The staggered neighbour sits there plus step on each axis; for d
                // = 40 that is (xPos + 64, yPos + 38.6).
                float x = (float) (xPos + (d * Math.cos(0.0d)));
                final float y0 = (float) (yPos + (d * Math.sin(0.0d)));
                final float x1 = (float) (x + (d * Math.cos(1.0471975511965976d)));
                final float y1 = (float) (y0 + (d * Math.sin(1.0471975511965976d)));

                drawHexagon((x1 + this.step), (y1 + this.step), d);
                drawHexagon(xPos, yPos, d);
                // The next cell is 3d + 2·step to the right (128 for d = 40). A row ends once xPos
                // passes width + d, so cells may overhang the edge.
                xPos = this.step * 2.0f + (d * 3.0f + xPos);
                if (xPos > ((float) this.width) + d) {
                    break;
                }
            } while (true);
            // The next row is √3·d + 1.5·step lower, since the sin(0) term adds nothing: 69.3 + 6
            // = 75.3 for d = 40.
            yPos = ((float) (Math.sin(2.0943951023931953d) * d
                    + ((float) (Math.sin(1.0471975511965976d) * d + (float) (Math.sin(0.0d) * d + yPos)) + this.step)))
                    + (this.step / 2.0f);
            if (yPos > ((float) this.height) + d) {
                canvas.drawPath(this.hexPath, this.paint);
                return;
            }
        }
    }
}
