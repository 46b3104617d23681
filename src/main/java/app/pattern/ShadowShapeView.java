/*
 * Draws a figure symmetric about the vertical centre line, in one color entry on a black
 * background: a lower curve with a bar under it, two mirrored side shapes at one third of the
 * height, and a centre loop. Every size is a fixed fraction of width or height computed once in
 * the constructor; onDraw builds each shape in the single Path, draws it with paint as outline or
 * black fill, then again with shadowPaint, whose blur mask filter and corner path effect change
 * during the draw. Both paints keep their settings between draws, so the first onDraw draws its
 * early shapes with different blur and corner effects than later draws.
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

public final class ShadowShapeView extends BaseDoodleView {
    public final Paint paint;
    public final Path path;
    public final float unit;
    public final String[] colorValues;
    public final float width;
    public final float height;
    /**
     * Starts with radius strokeOffset; onDraw applies the current filter and then replaces this
     * field with a 10 * unit one, so only the first draw's early shapes get the smaller blur.
     */
    public BlurMaskFilter blurFilter;
    /**
     * Second, filled pass over each shape with the '#4D' prefix, taking the blur and corner
     * effects that onDraw sets on it.
     */
    public Paint shadowPaint;
    /**
     * Corner radius cornerRadius (width / 20), used for the bar under the lower curve.
     */
    public CornerPathEffect smoothEffect;
    /**
     * Corner radius cornerInset (width / 4), used for the side shapes and still set on both paints
     * when the next draw starts.
     */
    public CornerPathEffect roundEffect;
    public final float inset;
    public final float cornerInset;
    public final float centerX;
    public final float bottomY;
    public final float topY;
    public final float offsetY;
    public final float strokeOffset;
    public final float halfInset;
    public final float smallOffset;
    public final float centerY;
    public final float cornerRadius;
    public final float lowerOffset;
    public final float spreadOffset;
    public final float wingOffset;
    public final float midY;

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26b3ffb3"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        // dark green
        colorList.add(new String[]{"#266D8764"});
        // dark brown
        colorList.add(new String[]{"#26825A2C"});
        // dodger blue
        colorList.add(new String[]{"#264d79ff"});
        // orange
        colorList.add(new String[]{"#26ff6600"});
        // purple
        colorList.add(new String[]{"#266A00FF"});
        // SkyBlue
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    @Override
    public final void update() {

    }

    public ShadowShapeView(final Context context, float width, float height, int colorIndex, String startColor) {
        super(context);
        // Same selection rule as DecorativeView: -1 with a non-null startColor uses startColor,
        // and any other out-of-range index uses entry 0.
        if (colorIndex == -1 && startColor != null) {
            colorValues = new String[]{startColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colorValues = colorList.get(colorIndex);
            } else {
                colorValues = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Worked values for width 600 and height 900: unit 20, inset 100, cornerInset 150, centerX
        // 300, bottomY 540, topY 585, offsetY 15, strokeOffset 40, halfInset 10, smallOffset 30,
        // centerY 300, cornerRadius 30, lowerOffset 45, spreadOffset 60, wingOffset 50, midY 450.
        this.unit = width / 30.0f;
        this.inset = width / 6.0f;
        this.cornerInset = width / 4.0f;
        this.centerX = width / 2.0f;
        this.bottomY = 3.0f * height / 5.0f;
        this.topY = (65.0f * height) / 100.0f;
        this.offsetY = height / 60.0f;
        this.strokeOffset = 2.0f * unit;
        this.halfInset = unit / 2.0f;
        this.smallOffset = height / 30.0f;
        this.centerY = height / 3.0f;
        this.cornerRadius = width / 20.0f;
        this.lowerOffset = height / 20.0f;
        this.spreadOffset = height / 15.0f;
        this.wingOffset = 5.0f * unit / 2.0f;
        this.midY = height / 2.0f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.blurFilter = new BlurMaskFilter(strokeOffset, BlurMaskFilter.Blur.OUTER);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // shadowPaint always uses the '#4D' prefix, since this view has no theme flag.
        androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], this.shadowPaint);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.smoothEffect = new CornerPathEffect(cornerRadius);
        this.roundEffect = new CornerPathEffect(cornerInset);
    }

    /**
     * The lint suppression covers the BlurMaskFilter created on every draw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        /* lower curve */
        paint.setTextAlign(Paint.Align.CENTER);
        // paint still carries roundEffect left from the previous draw, so only the first draw
        // strokes the lower curve without corner rounding.
        androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8.0f);
        // The current filter is applied before the field is replaced: the first draw blurs here
        // with radius 2 * unit and every later draw with 10 * unit, 40 and 200 for width 600.
        shadowPaint.setMaskFilter(blurFilter);
        this.blurFilter = new BlurMaskFilter(10.0f * unit, BlurMaskFilter.Blur.OUTER);
        path.reset();
        float x, y;
        // Three quadratic segments from (inset, 0.6h + offsetY - smallOffset) to the mirrored
        // point at width - inset, dipping through a control point at 0.9h on the centre line; for
        // 600 by 900 the path runs from (100, 525) through (270, 630) and (330, 630) to (500,
        // 525).
        x = inset;
        y = height * 3.0f / 5.0f + offsetY - smallOffset;
        path.moveTo(x, y);
        x = cornerInset;
        y = (height * 65.0f) / 100.0f + offsetY;
        float px, py;
        px = (width / 2.0f) - cornerRadius;
        py = (height * 70.0f) / 100.0f;
        path.quadTo(x, y, px, py);
        px = (width / 2.0f);
        py = (height * 90.0f) / 100.0f;
        path.quadTo(px, py, px + cornerRadius, (height * 70.0f) / 100.0f);

        px = width - cornerInset;
        py = (height * 65.0f) / 100.0f + offsetY;
        path.quadTo(px, py, width - inset, height * 3.0f / 5.0f + offsetY - smallOffset);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, shadowPaint);
        paint.setPathEffect(smoothEffect);
        // Bar under the curve: an open polyline mirrored about the centre line, filled black to
        // cover what the curve left under it and then outlined in the tint; the fill closes the
        // outline on its own, and smoothEffect rounds its corners.
        path.reset();
        x = inset + halfInset;
        y = height * 3.0f / 5.0f + offsetY - smallOffset;
        path.moveTo(x, y);
        path.lineTo(cornerInset + unit, (height * 65.0f) / 100.0f);
        path.lineTo(((width / 2.0f) - strokeOffset), (height * 65.0f) / 100.0f);
        path.lineTo((width / 2.0f), ((height * 65.0f) / 100.0f) - lowerOffset);
        path.lineTo((width / 2.0f) + strokeOffset, (height * 65.0f) / 100.0f);
        path.lineTo(width - cornerInset - unit, (height * 65.0f) / 100.0f);
        path.lineTo(width - inset - halfInset, height * 3.0f / 5.0f + offsetY - smallOffset);
        path.lineTo(width - inset - strokeOffset, height * 3.0f / 5.0f + offsetY - smallOffset);
        path.lineTo(androidx.activity.result.a.mirrorFromEdge(unit, 3.0f, 2.0f, width - cornerInset), (height * 65.0f) / 100.0f - offsetY);
        path.lineTo((width / 2.0f) + wingOffset, (height * 65.0f) / 100.0f - offsetY);
        path.lineTo((width / 2.0f) + strokeOffset, ((height * 65.0f) / 100.0f) - lowerOffset);
        path.lineTo(width / 2.0f - strokeOffset, ((height * 65.0f) / 100.0f) - lowerOffset);
        path.lineTo((width / 2.0f) - wingOffset, (height * 65.0f) / 100.0f - offsetY);
        path.lineTo(androidx.activity.n_2.scaleAndAdd(unit, 3.0f, 2.0f, cornerInset), (height * 65.0f) / 100.0f - offsetY);
        path.lineTo(inset + strokeOffset, height * 3.0f / 5.0f + offsetY - smallOffset);
        path.lineTo(inset + halfInset, height * 3.0f / 5.0f + offsetY - smallOffset);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], paint);
        canvas.drawPath(path, paint);
        // shadowPaint uses smoothEffect only for this pass; it switches to roundEffect next and
        // keeps it through the rest of this draw and into the next.
        shadowPaint.setPathEffect(smoothEffect);
        canvas.drawPath(path, shadowPaint);
        /* left curve */
        path.reset();
        paint.setPathEffect(roundEffect);
        shadowPaint.setPathEffect(roundEffect);
        x = (width / 2.0f) - strokeOffset;
        y = (height / 3.0f);
        path.moveTo(x, y);
        x = inset - strokeOffset;
        y = height / 3.0f - spreadOffset;
        path.lineTo(x, y);
        x = inset - strokeOffset;
        y = height / 3.0f - (height / 50.0f);
        path.lineTo(x, y);
        x = inset + unit;
        y = height / 3.0f - smallOffset;
        path.lineTo(x, y);
        x = (width / 2.0f) - strokeOffset;
        androidx.activity.n_2.lineToBelowCenter(height, 40.0f, centerY, path, x);
        x = (width / 2.0f) - strokeOffset;
        y = height / 3.0f + spreadOffset;
        path.lineTo(x, y);
        x = cornerInset + unit;
        y = height / 3.0f + lowerOffset - smallOffset;
        path.lineTo(x, y);
        x = inset;
        y = height / 3.0f + lowerOffset;
        path.lineTo(x, y);
        x = inset - strokeOffset;
        y = height / 3.0f;
        path.lineTo(x, y);
        x = inset - unit;
        y = height / 3.0f + smallOffset;
        path.lineTo(x, y);
        x = inset - strokeOffset;
        y = height / 3.0f + spreadOffset;
        path.lineTo(x, y);
        x = inset - unit;
        y = height / 3.0f + smallOffset;
        path.lineTo(x, y);
        x = cornerInset + unit;
        androidx.activity.n_2.lineToBelowCenter(height, 10.0f, centerY, path, x);
        x = width / 2.0f - 3.0f * unit;
        androidx.activity.n_2.lineToBelowCenter(height, 12.0f, centerY, path, x);

        canvas.drawPath(path, paint);
        canvas.drawPath(path, shadowPaint);
        path.reset();
        paint.setPathEffect(roundEffect);
        //rightcurve
        x = (width - (width / 2.0f)) + strokeOffset;
        y = height / 3.0f;
        path.moveTo(x, y);
        x = (width - inset) + strokeOffset;
        y = height / 3.0f - spreadOffset;
        path.lineTo(x, y);
        x = width - inset + strokeOffset;
        y = height / 3.0f - (height / 50.0f);
        path.lineTo(x, y);
        x = width - inset - unit;
        y = height / 3.0f - smallOffset;
        path.lineTo(x, y);
        x = (width - (width / 2.0f)) + strokeOffset;
        androidx.activity.n_2.lineToBelowCenter(height, 40.0f, centerY, path, x);
        x = (width - (width / 2.0f)) + strokeOffset;
        y = height / 3.0f + spreadOffset;
        path.lineTo(x, y);
        x = width - cornerInset - unit;
        y = height / 3.0f + lowerOffset - smallOffset;
        path.lineTo(x, y);
        x = width - inset;
        y = height / 3.0f + lowerOffset;
        path.lineTo(x, y);
        x = width - inset + strokeOffset;
        y = height / 3.0f;
        path.lineTo(x, y);
        x = width - inset + unit;
        y = height / 3.0f + smallOffset;
        path.lineTo(x, y);
        x = width - inset + strokeOffset;
        y = height / 3.0f + spreadOffset;
        path.lineTo(x, y);
        x = width - inset + unit;
        y = height / 3.0f + smallOffset;
        path.lineTo(x, y);
        x = width - cornerInset - unit;
        androidx.activity.n_2.lineToBelowCenter(height, 10.0f, centerY, path, x);
        x = (width - (width / 2.0f)) + 3.0f * unit;
        androidx.activity.n_2.lineToBelowCenter(height, 12.0f, centerY, path, x);

        canvas.drawPath(path, paint);
        canvas.drawPath(path, shadowPaint);
        // From here shadowPaint uses the 10 * unit blur created earlier in this draw.
        shadowPaint.setMaskFilter(blurFilter);
        path.reset();
        // Centre loop: three quadratic segments from (centerX - strokeOffset, h / 3 + lowerOffset)
        // down through a control point at h / 2 + h / 10 + offsetY and back up at the mirrored x;
        // for 600 by 900 it starts at (260, 345), bends toward (300, 555) and ends at (340, 345).
        x = (width / 2.0f) - strokeOffset;
        y = height / 3.0f + lowerOffset;
        path.moveTo(x, y);
        x = (width / 2.0f) - halfInset;
        y = height / 3.0f + (height / 12.0f);
        px = (width / 2.0f) - strokeOffset;
        py = (height / 2.0f) + spreadOffset + offsetY;
        path.quadTo(x, y, px, py);
        x = width / 2.0f;
        y = (height / 2.0f) + (height / 10.0f) + offsetY;
        px = (width / 2.0f) + strokeOffset;
        py = (height / 2.0f) + spreadOffset + offsetY;
        path.quadTo(x, y, px, py);
        x = (width / 2.0f) + halfInset;
        y = height / 3.0f + (height / 12.0f);
        px = (width / 2.0f) + strokeOffset;
        py = height / 3.0f + lowerOffset;
        path.quadTo(x, y, px, py);

        // The loop is outlined in the tint first, then filled black over its inside, then given
        // the blurred shadow pass.
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        canvas.drawPath(path, shadowPaint);
        // Tint and stroke style are restored; the next draw sets both again before its first
        // stroke.
        androidx.activity.p_2.appendAndApplyColor(androidx.activity.result.a.builderOf("#4D"), colorValues[0], paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();

    }
}
