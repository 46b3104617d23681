/*
 * Draws a fixed glowing picture on black: a brick-style grid of faint lines, a large closed
 * outline with a wavy lower edge, small crossing curve marks, and a sagging curve below the
 * centre. The constructor fixes the palette entry and every size from the given width and height.
 * onDraw rebuilds every shape on each draw, reusing one Path and two Paints. Colour, stroke width,
 * mask filter and path effect carry over from one step to the next, so the order of the steps
 * matters. Each shape after the grid is drawn three times: a coloured blurred halo, a white
 * blurred halo, then the sharp line on top.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class GridGlowView extends BaseDoodleView {
    /**
     * Only element 0 is read. Each use drops its first three characters ("#" and the alpha digits)
     * and puts its own alpha in front of the RGB digits.
     */
    public final String[] colors;
    public final float width;
    public final float height;
    /**
     * unit is width/40 and step is width/10, so one step is four units. All shapes after the grid
     * are measured in these, so they scale with the width only, while halfHeight places them
     * vertically. With width 400, unit is 10 px and step is 40 px.
     */
    public final float unit;
    public final float halfWidth;
    public final float halfHeight;
    public final float step;
    public final Paint linePaint;
    public final Paint glowPaint;
    public final Path path;
    /**
     * OUTER blurs only outside the stroke, which leaves a halo. The radius is one unit for the big
     * outline and unit/4 (softBlur) for the smaller marks.
     */
    public final BlurMaskFilter outerBlur;
    public final BlurMaskFilter softBlur;
    /**
     * Rounds the big outline's joins with a radius of two units.
     */
    public final CornerPathEffect cornerEffect;

    public GridGlowView(Context context, float width, float height, int colorIndex, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.unit = width / 40.0F;
        this.halfWidth = width / 2.0F;
        this.halfHeight = height / 2.0F;
        this.step = width / 10.0F;
        // A custom colour is six RGB digits; it gets the palette entries' "#AA" prefix, because
        // every use calls substring(3), which drops "#" and the two alpha digits.
        if (colorIndex == -1 && color != null){
            this.colors = new String[1];
            this.colors[0] = "#26" + color;
        }else {
            List<String[]> colorList = getPossibleColorList();
            // An index outside 0 to 19 falls back to the first palette entry.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colors = colorList.get(colorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }
        this.path = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The black set here is replaced in onDraw before
        // anything is drawn with this paint.
        this.glowPaint = new Paint(1);
        this.glowPaint.setColor(-16777216);
        this.glowPaint.setStyle(Paint.Style.FILL);
        this.linePaint = new Paint(1);
        this.linePaint.setStrokeWidth(2.2F);
        // the palette entries carry their own alpha prefix, which is replaced here
        this.linePaint.setColor(Color.parseColor("#4D" + this.colors[0].substring(3)));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setDither(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.outerBlur = new BlurMaskFilter(this.unit, BlurMaskFilter.Blur.OUTER);
        this.softBlur = new BlurMaskFilter(this.unit / 4.0F, BlurMaskFilter.Blur.OUTER);
        this.cornerEffect = new CornerPathEffect(this.unit * 2.0F);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList list = new LinkedList();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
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

    @Override
    public final void update(){}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = -16777216;

        // step 1: background
        canvas.drawColor(color);

        // step 3: grid
        this.glowPaint.setMaskFilter(outerBlur);
        // The glow settings made here (outer blur, stroke style, #80 colour, width unit/4) are not
        // used by the grid. They carry into the big-outline step, which draws with glowPaint
        // without setting them again.
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setStyle(Paint.Style.STROKE);
        Paint paint = this.glowPaint;
        paint.setColor(Color.parseColor("#80" + this.colors[0].substring(3)));
        this.glowPaint.setStrokeWidth(this.unit / 4.0F);
        paint = this.linePaint;
        // The grid lines use #33 alpha and width unit/3. The big outline's line inherits this
        // width.
        paint.setColor(Color.parseColor("#33" + this.colors[0].substring(3)));
        this.linePaint.setStrokeWidth(this.unit / 3.0F);
        // Fifteen bands, each height/15 tall. Each band gets a line along its top edge, so no line
        // runs along the bottom edge. Inside each band, six vertical segments span the band. Odd
        // bands shift them by width/10, half their spacing, which gives a brick pattern. With
        // width 1000, even bands place them at x 0, 200, ..., 1000 and odd bands at 100, 300, ...,
        // 1100, the last lying past the right edge.
        for(int row = 0; row < 15; row++) {
            float y1 = this.height / 15.0F * row;
            canvas.drawLine(0.0F, y1, this.width, y1, this.linePaint);
            for (int col = 0; col <= 5; col++) {
                float y2 = y1 + this.height / 15.0F;
                if (row % 2 == 0) {
                    float x = this.width / 5.0F * col;
                    canvas.drawLine(x, y1, x, y2, this.linePaint);
                } else {
                    float x = this.width / 5.0F * col + this.width / 10.0F;
                    canvas.drawLine(x, y1, x, y2, this.linePaint);
                }
            }
        }

        // step 4: big glow
        this.linePaint.setPathEffect(this.cornerEffect);
        // From here both paints keep this corner effect, including on the later straight grid
        // lines, which it leaves unchanged.
        this.glowPaint.setPathEffect(this.cornerEffect);
        paint = this.linePaint;
        // #66 alpha for the outline's line. It stays set for the small marks and the bottom curve
        // too.
        paint.setColor(Color.parseColor("#66" + this.colors[0].substring(3)));
        this.path.reset();
        // The outline's sides lie two steps (eight units) either side of halfWidth. It starts low
        // on the left and rises. It then arches over a control point four steps above the centre
        // and comes down the right side to three steps below the centre. It returns leftwards
        // along a wavy lower edge of curves and one straight rise, and close() joins it to the
        // start. With width 400 the sides sit 80 px from the centre, and the arch's control point
        // sits 160 px above it.
        this.path.moveTo(this.halfWidth - this.step * 2.0F, this.halfHeight + this.step * 3.0F - this.unit * 2.0F);
        this.path.quadTo(this.halfWidth - this.step * 2.0F, this.halfHeight - this.step, this.halfWidth - this.step * 2.0F, this.halfHeight - this.step * 3.0F / 2.0F);
        this.path.quadTo(this.halfWidth, this.halfHeight - this.step * 4.0F, this.halfWidth + this.step * 2.0F, this.halfHeight - this.step * 3.0F / 2.0F);
        this.path.quadTo(this.halfWidth + this.step * 2.0F, this.halfHeight, this.halfWidth + this.step * 2.0F, this.halfHeight + this.step * 3.0F);
        this.path.quadTo(this.halfWidth + this.step * 2.0F - this.unit * 2.0F, this.unit * 3.0F + (this.halfHeight + this.step * 3.0F), this.halfWidth + this.step * 2.0F - this.unit * 4.0F, this.halfHeight + this.step * 3.0F - this.unit * 2.0F);
        this.path.quadTo(this.halfWidth + this.step * 2.0F - this.unit * 5.0F, this.halfHeight + this.step * 3.0F - this.unit * 4.0F, this.halfWidth + this.step * 2.0F - this.unit * 6.0F, this.halfHeight + this.step * 3.0F - this.unit * 2.0F);
        this.path.quadTo(this.halfWidth + this.step * 2.0F - this.unit * 6.0F, this.halfHeight, this.halfWidth + this.step * 2.0F - this.unit * 6.0F, this.halfHeight + this.step * 4.0F);
        Path curvePath = this.path;
        float controlX = this.halfWidth;
        float controlY = this.unit * 3.0F + (this.halfHeight + this.step * 4.0F);
        float endX = this.unit * 6.0F + (this.halfWidth - this.step * 2.0F);
        float endY = this.unit * 2.0F + (this.halfHeight + this.step * 3.0F);
        curvePath.quadTo(controlX, controlY, endX, endY);
        this.path.lineTo(this.halfWidth - this.step * 2.0F + this.unit * 6.0F, this.halfHeight + this.step * 3.0F - this.unit * 4.0F);
        controlX = this.unit * 5.0F + (this.halfWidth - this.step * 2.0F);
        controlY = this.halfHeight + this.step * 3.0F - this.unit * 4.0F;
        curvePath = this.path;
        endX = this.unit * 4.0F + (this.halfWidth - this.step * 2.0F);
        endY = this.halfHeight + this.step * 3.0F - this.unit * 2.0F;
        curvePath.quadTo(controlX, controlY, endX, endY);
        this.path.quadTo(this.unit * 2.0F + (this.halfWidth - this.step * 2.0F), this.unit * 2.0F + (this.halfHeight + this.step * 3.0F), this.halfWidth - this.step * 2.0F, this.halfHeight + this.step * 3.0F - this.unit * 2.0F);
        this.path.close();
        // Three passes over the same path. First the coloured halo, with glowPaint still #80 from
        // the grid step. Then a half-transparent white halo over it. The sharp line comes last so
        // it sits on top of both blurs.
        canvas.drawPath(this.path, this.glowPaint);
        // This white stays on glowPaint, so each later step sets the coloured glow again before
        // drawing.
        this.glowPaint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(this.path, this.glowPaint);
        canvas.drawPath(this.path, this.linePaint);

        // step 5: small glow
        this.path.reset();
        // Separate subpaths joined by moveTo. Near y = halfHeight - step there is one pair of
        // marks right of centre and a mirrored pair to the left. Each pair is two quarter curves,
        // two units wide, that cross: each runs from one top corner to the opposite bottom corner.
        // A short vertical line at halfWidth + step, below the centre, completes the set.
        this.path.moveTo(this.halfWidth + this.step / 2.0F, this.halfHeight - this.step);
        this.path.quadTo(this.unit * 2.0F + (this.halfWidth + this.step / 2.0F), this.halfHeight - this.step, this.unit * 2.0F + (this.halfWidth + this.step / 2.0F), this.unit * 2.0F + (this.halfHeight - this.step));
        this.path.moveTo(this.unit * 2.0F + (this.halfWidth + this.step / 2.0F), this.halfHeight - this.step);
        this.path.quadTo(this.halfWidth + this.step / 2.0F, this.halfHeight - this.step, this.halfWidth + this.step / 2.0F, this.unit * 2.0F + (this.halfHeight - this.step));
        this.path.moveTo(this.halfWidth - this.step / 2.0F, this.halfHeight - this.step);
        this.path.quadTo(this.halfWidth - this.step / 2.0F - this.unit * 2.0F, this.halfHeight - this.step, this.halfWidth - this.step / 2.0F - this.unit * 2.0F, this.unit * 2.0F + (this.halfHeight - this.step));
        this.path.moveTo(this.halfWidth - this.step / 2.0F - this.unit * 2.0F, this.halfHeight - this.step);
        this.path.quadTo(this.halfWidth - this.step / 2.0F, this.halfHeight - this.step, this.halfWidth - this.step / 2.0F, this.unit * 2.0F + (this.halfHeight - this.step));
        this.path.moveTo(this.halfWidth + this.step, this.unit * 3.0F / 2.0F + (this.step / 2.0F + this.halfHeight));
        this.path.lineTo(this.halfWidth + this.step, this.halfHeight + this.step + this.unit);
        // The smaller blur radius, unit/4, matches these thinner marks and stays set for the
        // bottom curve.
        this.glowPaint.setMaskFilter(this.softBlur);
        this.glowPaint.setStrokeWidth(this.unit / 4.0F);
        paint = this.glowPaint;
        paint.setColor(Color.parseColor("#80" + this.colors[0].substring(3)));
        canvas.drawPath(this.path, this.glowPaint);
        this.glowPaint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(this.path, this.glowPaint);
        // The line thins from the grid's unit/3 to unit/4.
        this.linePaint.setStrokeWidth(this.unit / 4.0F);
        canvas.drawPath(this.path, this.linePaint);

        // step 6: bottom curve
        this.path.reset();
        this.path.moveTo(this.halfWidth - this.step, this.step / 2.0F + this.halfHeight);
        // The control point lies one step below both endpoints, so the curve sags. A quadratic's
        // midpoint is a quarter of each endpoint plus half the control point, giving halfHeight +
        // step.
        this.path.quadTo(this.halfWidth, this.step * 3.0F / 2.0F + this.halfHeight, this.halfWidth + this.step, this.step / 2.0F + this.halfHeight);
        // Repeats the width set in the previous step. glowPaint still carries the soft blur from
        // there.
        this.glowPaint.setStrokeWidth(this.unit / 4.0F);
        paint = this.glowPaint;
        paint.setColor(Color.parseColor("#80" + this.colors[0].substring(3)));
        canvas.drawPath(this.path, this.glowPaint);
        this.glowPaint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(this.path, this.glowPaint);
        this.linePaint.setStrokeWidth(this.unit / 4.0F);
        canvas.drawPath(this.path, this.linePaint);
    }
}
