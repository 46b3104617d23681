/*
 * Draws a black-background line-art face: the constructor turns the view width and height into a
 * set of scaled distances and settles on one six-digit hex colour, and onDraw builds every shape
 * from those distances in one reused Path. All geometry is placed relative to centerX and top,
 * with top 40% of the way down the view. The two scales are span (a third of the width) and unit
 * (a thirty-fifth of it). Colours are built by putting an alpha byte in front of colors[0], so
 * that entry must be six hex digits once any leading '#' is removed. onDraw changes both paints
 * section by section, so the order of its steps decides how each shape looks.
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

public final class FaceIconView extends BaseDoodleView {

    /**
     * Single Path reused for every shape; each section resets it before adding segments.
     */
    public final Path path;
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Base length for small offsets, stroke widths, corner rounding and blur, all scaled to the
     * view width.
     */
    public final float unit;
    public final float height;
    public final float centerX;
    public final float top;
    /**
     * Large scale for the outline; most coordinates are centerX or top plus or minus a fraction of
     * it.
     */
    public final float span;
    public final float doubleSpan;
    public final float halfSpan;
    public final float thirdSpan;
    public final float eighthSpan;
    public final float quarterSpan;
    public final float fifthSpan;
    public final float sixthSpan;
    public final float threeQuarterSpan;
    public final float wideSpan;
    public final float twoUnit;
    public final float threeUnit;
    public final float fourUnit;
    public final float sixUnit;
    public final float fiveUnit;
    public final float sevenUnit;
    public final float halfUnit;
    public final float quarterUnit;
    public final float threeHalfUnit;
    public final float twoHalfUnit;
    public final float threeQuarterUnit;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    /**
     * Holds exactly one RGB string without '#', the form every Color.parseColor call in onDraw
     * expects.
     */
    public final String[] colors;
    /**
     * Chooses between two alpha levels for each colour in onDraw; it is not final, so it can
     * change between draws.
     */
    public boolean dark;

    public FaceIconView(final Context context, final float width,
                        final float height,
                        final int prefColor,
                        final String color,
                        final boolean dark) {
        super(context);
        this.dark = dark;
        this.height = height;
        // Example: width 350 gives unit 10, centerX 175, span ≈116.7, halfSpan ≈58.3 and
        // quarterSpan ≈29.2.
        unit = width / 35f;
        centerX = width / 2f;
        // Example: height 500 puts top at y = 200; the heat lines rise above it and the mouth and
        // belly lie below it.
        top = height * 40 / 100f;
        span = width / 3f;
        doubleSpan = 2f * span;
        halfSpan = span / 2f;
        thirdSpan = span / 3f;
        quarterSpan = span / 4f;
        fifthSpan = span / 5f;
        sixthSpan = span / 6f;
        eighthSpan = span / 8f;
        threeQuarterSpan = span * 3 / 4f;
        wideSpan = span * 5 / 4f;
        twoUnit = 2f * unit;
        threeUnit = 3f * unit;
        fourUnit = 4f * unit;
        fiveUnit = 5f * unit;
        sixUnit = 6f * unit;
        sevenUnit = 7f * unit;
        halfUnit = unit / 2f;
        quarterUnit = unit / 4f;
        threeHalfUnit = 3f * unit / 2f;
        threeQuarterUnit = 3f * unit / 4f;
        twoHalfUnit = 5f * unit / 2f;
        // An explicit colour is used only when prefColor is -1 and color is non-null. Otherwise
        // the index goes through getPossibleColorList, which here has a single entry.
        if ((prefColor == -1) && color != null) {
            colors = new String[1];
            colors[0] = color;
        } else {
            final List<String[]> possibleColors = getPossibleColorList();
            // Any index outside the list, including -1 with a null color, falls back to the first
            // entry. With one entry, only 0 selects normally, and every other value ends at
            // "#FF0000" too.
            if (possibleColors == null || prefColor < 0 || prefColor >= possibleColors.size()) {
                colors = possibleColors.get(0);
            } else {
                colors = possibleColors.get(prefColor);
            }
        }
        // Removes '#' so that "#" + alpha + colors[0] forms #AARRGGBB. Example: "#FF0000" becomes
        // "FF0000", and "#4D" + it gives "#4DFF0000". For list colours this edits the array held
        // in a list that getPossibleColorList builds fresh on each call.
        if (colors[0].startsWith("#")) {
            colors[0] = colors[0].substring(1);
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);
        // Starting colour only; onDraw sets strokePaint's colour again before it draws anything.
        strokePaint.setColor(Color.parseColor("#4D" + colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Corner rounding radius of one unit and blur radius of half a unit (10 and 5 px at width
        // 350), used for the face, eye and forehead outlines and the white halo.
        cornerEffect = new CornerPathEffect(unit);
        blurFilter = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Stroke style, width and effect are set again at the start because later sections change
        // them; the width is unit/6, about 1.67 px at width 350.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        strokePaint.setPathEffect(null);
        strokePaint.setStrokeWidth(unit / 6f);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Dark mode uses alpha 0x59 and light mode 0x33; each later section repeats this choice
        // with its own pair of alphas.
        if (dark) {
            strokePaint.setColor(Color.parseColor("#59" + colors[0]));
        } else {
            strokePaint.setColor(Color.parseColor("#33" + colors[0]));
        }
        /* 盔甲 */
        path.reset();
        // Armour outline: an open polyline mirrored about centerX, whose middle is a quadratic
        // curve with its control point at top + halfSpan, so it sags between the shoulder points.
        path.moveTo(centerX - span - unit, top + quarterSpan - twoUnit);
        path.lineTo(centerX - span, top + quarterSpan);
        path.lineTo(centerX - span + unit, top + quarterSpan - threeUnit);
        path.quadTo(centerX, top + halfSpan, centerX + span - unit, top + quarterSpan - threeUnit);
        path.lineTo(centerX + span, top + quarterSpan);
        path.lineTo(centerX + span + unit, top + quarterSpan - twoUnit);
        canvas.drawPath(path, strokePaint);
        /* 耳罩 */
        path.reset();
        // Ear-guard curve, starting where the armour's inner shoulder point lies, curving down to
        // just below the centre and back up to the right shoulder.
        path.moveTo(centerX - span, top + quarterSpan);
        //左耳钩
        path.quadTo(centerX - span, top + halfSpan, centerX - fifthSpan - halfUnit, top + thirdSpan + twoUnit);
        path.lineTo(centerX - fifthSpan, top + thirdSpan + unit);
        //左耳槽
        path.quadTo(centerX, top + halfSpan, centerX + fifthSpan, top + thirdSpan + unit);
        //右耳钩
        path.lineTo(centerX + fifthSpan + halfUnit, top + thirdSpan + twoUnit);
        path.quadTo(centerX + span, top + halfSpan, centerX + span, top + quarterSpan);
        canvas.drawPath(path, strokePaint);
        /* 眉毛 */
        strokePaint.setPathEffect(cornerEffect);
        // Draws nothing itself: it switches strokePaint to rounded corners and the stronger alpha
        // pair (0x8C or 0x66), which the face outlines below then use.
        if (dark) {
            strokePaint.setColor(Color.parseColor("#8C" + colors[0]));
        } else {
            strokePaint.setColor(Color.parseColor("#66" + colors[0]));
        }
        /* 脸 */
        fillPaint.setMaskFilter(blurFilter);
        // fillPaint becomes a blurred, half-transparent white stroke (0x80 alpha) with rounded
        // corners. These settings stay in place for the belly circles at the end of onDraw.
        fillPaint.setPathEffect(cornerEffect);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor("#80ffffff"));
        fillPaint.setStrokeWidth(unit / 5f);
        path.reset();
        // Closed left-cheek shape, drawn twice: first as a blurred white halo, then as a coloured
        // outline.
        path.moveTo(centerX - span + threeHalfUnit, top + quarterSpan + halfUnit);
        //左侧
        path.quadTo(centerX - span + fourUnit, top + halfSpan - unit, centerX - fifthSpan - (fiveUnit / 4f), top + thirdSpan + unit);
        path.lineTo(centerX - fifthSpan - halfUnit, top + thirdSpan - unit);
        path.quadTo(centerX - span + threeUnit, top + halfSpan - threeUnit, centerX - span + threeHalfUnit, top + quarterSpan - (fiveUnit / 4f));
        path.close();
        canvas.drawPath(path, fillPaint);
        // Stroking after the halo keeps the sharp coloured line on top of the glow.
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Right-cheek shape: the left one with every x offset from centerX negated.
        path.moveTo(centerX + span - threeHalfUnit, top + quarterSpan + halfUnit);
        //右侧
        path.quadTo(centerX + span - fourUnit, top + halfSpan - unit, centerX + fifthSpan + (fiveUnit / 4f), top + thirdSpan + unit);
        path.lineTo(centerX + fifthSpan + halfUnit, top + thirdSpan - unit);
        path.quadTo(centerX + span - threeUnit, top + halfSpan - threeUnit, centerX + span - threeHalfUnit, top + quarterSpan - (fiveUnit / 4f));
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        /* 额头 */
        if (dark) {
            // The forehead heat lines go back to the fainter alpha pair.
            strokePaint.setColor(Color.parseColor("#59" + colors[0]));
        } else {
            strokePaint.setColor(Color.parseColor("#33" + colors[0]));
        }
        path.reset();
        // Several separate subpaths started with moveTo are gathered into one path, so a single
        // drawPath strokes every heat line.
        path.moveTo(centerX - span + threeQuarterUnit, top + quarterSpan - fourUnit);
        //第一根热量线
        path.quadTo(centerX - span - unit, top - halfSpan, centerX - span, top - span);
        path.quadTo(centerX - span - twoUnit, top - halfSpan, centerX - span - halfUnit, top + quarterSpan - fiveUnit);
        path.lineTo(centerX - span - unit, top + quarterSpan - twoHalfUnit);
        //第二根热量线
        path.moveTo(centerX + span - threeQuarterUnit, top + quarterSpan - fourUnit);
        path.quadTo(centerX + span + unit, top - halfSpan, centerX + span, top - span);
        path.quadTo(centerX + span + twoUnit, top - halfSpan, centerX + span + halfUnit, top + quarterSpan - fiveUnit);
        path.lineTo(centerX + span + unit, top + quarterSpan - twoHalfUnit);
        //第三根第四根热量线
        path.moveTo(centerX - span + halfUnit, top - span - halfUnit);
        path.quadTo(centerX - doubleSpan / 3f, top - span - threeUnit, centerX - quarterSpan, top - span - threeUnit);
        path.moveTo(centerX - quarterSpan, top - span - twoUnit);
        path.lineTo(centerX - sixthSpan, top - halfSpan);
        path.lineTo(centerX + sixthSpan, top - halfSpan);
        path.lineTo(centerX + quarterSpan, top - span - twoUnit);
        path.moveTo(centerX + span - halfUnit, top - span - halfUnit);
        path.quadTo(centerX + doubleSpan / 3f, top - span - threeUnit, centerX + quarterSpan, top - span - threeUnit);
        canvas.drawPath(path, strokePaint);
        /* 眼睛 */
        path.reset();
        // Eye strokes: on each side two curves, with the right side a mirror image of the left
        // about centerX; all four are drawn in one call.
        path.moveTo(centerX - span - unit, top + quarterSpan - unit);
        path.quadTo(centerX - wideSpan - unit, top + halfSpan, centerX - span + twoUnit, top + span * 3 / 2f - threeUnit);
        path.quadTo(centerX - span + fourUnit, top + doubleSpan - fiveUnit, centerX - span + threeUnit, top + doubleSpan - unit);
        path.moveTo(centerX - span + unit - quarterUnit, top + span * 3 / 2f - fiveUnit);
        path.quadTo(centerX - span + sixUnit, top + doubleSpan - fiveUnit, centerX - span + fiveUnit, top + doubleSpan);
        path.moveTo(centerX + span + unit, top + quarterSpan - unit);
        path.quadTo(centerX + wideSpan + unit, top + halfSpan, centerX + span - twoUnit, top + span * 3 / 2f - threeUnit);
        path.quadTo(centerX + span - fourUnit, top + doubleSpan - fiveUnit, centerX + span - threeUnit, top + doubleSpan - unit);
        path.moveTo(centerX + span - unit + quarterUnit, top + span * 3 / 2f - fiveUnit);
        path.quadTo(centerX + span - sixUnit, top + doubleSpan - fiveUnit, centerX + span - fiveUnit, top + doubleSpan);
        canvas.drawPath(path, strokePaint);
        /* 嘴巴 */
        strokePaint.setPathEffect(null);
        // The mouth keeps sharp corners because the corner effect was cleared just before. The
        // first run is a zig-zag upper lip across the width at top + doubleSpan.
        path.reset();
        path.moveTo(centerX - span + twoUnit, top + doubleSpan + twoUnit);
        path.lineTo(centerX - span + threeUnit, top + doubleSpan - quarterUnit);
        path.lineTo(centerX - span + fiveUnit, top + doubleSpan + twoUnit);
        path.lineTo(centerX - span + sixUnit, top + doubleSpan);
        path.lineTo(centerX + span - sixUnit, top + doubleSpan);
        path.lineTo(centerX + span - fiveUnit, top + doubleSpan + twoUnit);
        path.lineTo(centerX + span - threeUnit, top + doubleSpan - quarterUnit);
        path.lineTo(centerX + span - twoUnit, top + doubleSpan + twoUnit);
        // moveTo starts a separate lower contour half a unit below the lip's last point, running
        // back from right to left.
        path.moveTo(centerX + span - twoUnit, top + doubleSpan + twoHalfUnit);
        path.lineTo(centerX + span - fiveUnit, top + doubleSpan + sixUnit);
        path.lineTo(centerX + span - sevenUnit, top + doubleSpan + fourUnit);
        path.lineTo(centerX + twoHalfUnit, top + doubleSpan + fourUnit);
        path.lineTo(centerX + twoUnit, top + doubleSpan + threeUnit);
        path.lineTo(centerX - twoUnit, top + doubleSpan + threeUnit);
        path.lineTo(centerX - twoHalfUnit, top + doubleSpan + fourUnit);
        path.lineTo(centerX - span + sevenUnit, top + doubleSpan + fourUnit);
        path.lineTo(centerX - span + fiveUnit, top + doubleSpan + sixUnit);
        path.lineTo(centerX - span + twoUnit, top + doubleSpan + twoHalfUnit);
        canvas.drawPath(path, strokePaint);
        // 鼻孔线
        canvas.drawLine(centerX - span + sevenUnit, top + doubleSpan + threeUnit, centerX - span + sixUnit + halfUnit, top + doubleSpan + unit, strokePaint);
        canvas.drawLine(centerX + span - sevenUnit, top + doubleSpan + threeUnit, centerX + span - sixUnit - halfUnit, top + doubleSpan + unit, strokePaint);
        // 两小圆点
        canvas.drawCircle(centerX - halfSpan, top - span - unit, halfUnit, strokePaint);
        canvas.drawCircle(centerX + halfSpan, top - span - unit, halfUnit, strokePaint);
        /* 肚子 */
        if (dark) {
            // The belly rings switch back to the stronger alpha pair.
            strokePaint.setColor(Color.parseColor("#8C" + colors[0]));
        } else {
            strokePaint.setColor(Color.parseColor("#66" + colors[0]));
        }
        // Three concentric circles placed threeQuarterSpan above the bottom edge, with radii
        // quarterSpan, sixthSpan and eighthSpan (≈29.2, 19.4 and 14.6 at width 350). Each is drawn
        // as the blurred white stroke and then the coloured outline.
        canvas.drawCircle(centerX, height - threeQuarterSpan, quarterSpan, fillPaint);
        canvas.drawCircle(centerX, height - threeQuarterSpan, quarterSpan, strokePaint);
        canvas.drawCircle(centerX, height - threeQuarterSpan, sixthSpan, fillPaint);
        canvas.drawCircle(centerX, height - threeQuarterSpan, sixthSpan, strokePaint);
        canvas.drawCircle(centerX, height - threeQuarterSpan, eighthSpan, fillPaint);
        canvas.drawCircle(centerX, height - threeQuarterSpan, eighthSpan, strokePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#FF0000"});
        return colors;
    }

    @Override
    public final void update() {
    }
}
