/*
 * Draws a glowing disc at the view centre, surrounded by 14 concentric rings of short dotted arcs
 * on a black background. The constructor derives every radius from the width and picks one
 * six-digit hex colour. onDraw paints a black disc, then a blurred coloured disc on top of it,
 * then strokes each arc through a PathDashPathEffect that stamps small circles along it. ctrlX,
 * ctrlY, pointX, pointY, dashPath and angleStep are scratch values rewritten during each draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class RingIconView extends BaseDoodleView {

    public final float unit;
    public final float ringSpacing;
    public final float circleRadius;
    public final float dotRadius;
    public final float centerX;
    public final float centerY;
    public final float ringOffset;
    public final PathDashPathEffect dashEffect;
    public final Paint paint;
    public float ctrlX;
    public float ctrlY;
    public float pointX;
    public float pointY;
    public final Path dashPath;
    public final RectF bounds;
    public final float dashRadius;
    public final String[] colors;
    public final float size;
    public final BlurMaskFilter glowFilter;
    public final boolean dark;
    public float angleStep;

    public RingIconView(final Context context, final float width,
                        final float height,
                        final int prefColor,
                        final String color,
                        final boolean dark) {
        super(context);
        this.size = width;
        this.dark = dark;
        // Example: width 400 gives unit 10, circleRadius 50, dashRadius ≈53.3, ringSpacing 35,
        // ringOffset 7.5 and dotRadius ≈3.33.
        unit = width / 40f;
        centerX = width / 2;
        centerY = height / 2;
        final float radiusUnit = width / 15f;
        circleRadius = width / 8f;
        ringSpacing = 7 * unit / 2f;
        ringOffset = 3f * unit / 4f;//圆环起点与圆顶点距离（可变)
        dashRadius = 2f * radiusUnit;
        dotRadius = radiusUnit / 8;//圆环顶点半径(可变)
        // An explicit colour is used as given, with no prefix removed, so it must already be six
        // hex digits without '#'.
        if ((prefColor == -1) && color != null) {
            colors = new String[1];
            colors[0] = color;
        } else {
            final List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors == null || prefColor < 0 || prefColor >= possibleColors.size()) {
                // List entries are "#26RRGGBB", and substring(3) drops the '#' and the 0x26 alpha.
                // Example: prefColor 3 turns "#2687CEFA" into "87CEFA". Indexes outside the list
                // fall back to entry 0.
                colors = new String[]{possibleColors.get(0)[0].substring(3)};
            } else {
                colors = new String[]{possibleColors.get(prefColor)[0].substring(3)};
            }
        }
        bounds = new RectF();
        dashPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor("#4D" + colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Glow blur radius of five units, which is 50 px at width 400.
        glowFilter = new BlurMaskFilter(unit * 5, BlurMaskFilter.Blur.NORMAL);
        dashPath.reset();
        // Stamp shape: a circle of radius unit/4 at the origin. With an advance of one unit and
        // ROTATE style, each stroked path comes out as a row of dots one unit apart.
        dashPath.addCircle(0, 0, unit/4, Path.Direction.CW);
        dashEffect = new PathDashPathEffect(dashPath, unit, 0, PathDashPathEffect.Style.ROTATE);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setPathEffect(null);
        // Blur and path effect are cleared first, so the black disc is drawn with hard edges
        // before the glow is laid over it.
        paint.setMaskFilter(null);//去除模糊点
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);//去除连线部分
        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        paint.setMaskFilter(glowFilter);//设置模糊点
        paint.setStyle(Paint.Style.FILL);
        // Dark mode uses alpha 0x59 and light mode 0x1A for the glowing disc.
        if (dark) {
            paint.setColor(Color.parseColor("#59" + colors[0]));
        } else {
            paint.setColor(Color.parseColor("#1A" + colors[0]));
        }
        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        // The rings use the dot stamp without blur, with the stroke width set to a quarter unit.
        paint.setPathEffect(dashEffect);
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.STROKE);
        if (dark) {
            paint.setColor(Color.parseColor("#73" + colors[0]));
        } else {
            paint.setColor(Color.parseColor("#33" + colors[0]));
        }
        paint.setStrokeWidth(unit /4f);
        // A 40° step gives 360/40 = 9 arcs per ring; the loop compares i with 9.0.
        angleStep = 40;// 角度间隔
        // The endpoints of ring j lie at radius dashRadius + ringOffset + ringSpacing·j. At width
        // 400 that is ≈60.8 for j = 0 and ≈515.8 for j = 13, well past the view's 200 px
        // half-width.
        for (int j = 0; j < 14; j++) {
            bounds.set(centerX - dashRadius - ringSpacing * j,
                    centerY - dashRadius - ringSpacing * j,
                    centerX + dashRadius + ringSpacing * j,
                    centerY + dashRadius + ringSpacing * j
            );
            for (int i = 0; i < 360f / angleStep; i++) {
                dashPath.reset();
                // Even rings: each arc runs from i·40−20° to i·40−60°, with its control point at
                // i·40−45°. The control radius dotRadius + ringSpacing·j is smaller than the
                // endpoint radius, so every arc bows toward the centre. Example for i = 0: from
                // −20° to −60°, with the control point at −45°.
                if (j % 2 == 0) {
                    pointX = (float) (centerX + (dashRadius + ringOffset + ringSpacing * j) * Math.cos(Math.toRadians((i * angleStep) - 20)));
                    pointY = (float) (centerY + (dashRadius + ringOffset + ringSpacing * j) * Math.sin(Math.toRadians((i * angleStep) - 20)));
                    dashPath.moveTo(pointX, pointY);

                    ctrlX = (float) (centerX + (dotRadius + ringSpacing * j) * Math.cos(Math.toRadians((i * angleStep) - 45)));
                    ctrlY = (float) (centerY + (dotRadius + ringSpacing * j) * Math.sin(Math.toRadians((i * angleStep) - 45)));
                    pointX = (float) (centerX + (dashRadius + ringOffset + ringSpacing * j) * Math.cos(Math.toRadians((i * angleStep) - 60)));
                    pointY = (float) (centerY + (dashRadius + ringOffset + ringSpacing * j) * Math.sin(Math.toRadians((i * angleStep) - 60)));
                } else {
                    // Odd rings use the same degree angles but subtract 20 after the conversion to
                    // radians, which turns their arcs by 20 radians relative to the even rings.
                    pointX = (float) (centerX + (dashRadius + ringOffset + ringSpacing * j) * Math.cos(Math.toRadians((i * angleStep) - 20) - 20));
                    pointY = (float) (centerY + (dashRadius + ringOffset + ringSpacing * j) * Math.sin(Math.toRadians((i * angleStep) - 20) - 20));
                    dashPath.moveTo(pointX, pointY);

                    ctrlX = (float) (centerX + (dotRadius + ringSpacing * j) * Math.cos(Math.toRadians((i * angleStep) - 45) - 20));
                    ctrlY = (float) (centerY + (dotRadius + ringSpacing * j) * Math.sin(Math.toRadians((i * angleStep) - 45) - 20));
                    pointX = (float) (centerX + (dashRadius + ringOffset + ringSpacing * j) * Math.cos(Math.toRadians((i * angleStep) - 60) - 20));
                    pointY = (float) (centerY + (dashRadius + ringOffset + ringSpacing * j) * Math.sin(Math.toRadians((i * angleStep) - 60) - 20));
                }
                // One quadratic arc per path, stroked immediately; dashPath is reset at the top of
                // each iteration.
                dashPath.quadTo(ctrlX, ctrlY, pointX, pointY);
                canvas.drawPath(dashPath, paint);
            }
        }
    }

    @Override
    public final void update() {

    }
}
