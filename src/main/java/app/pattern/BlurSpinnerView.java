/*
 * Paints a dark scene of randomly scattered dots, five outlined circles near the edges and seven
 * clusters of glowing ellipses, all placed at fixed fractions of the view size. The constructor
 * fixes the palette and every radius from the width. onDraw then draws shape by shape with one
 * shared paint, handing it to drawGlowArcs and drawTriRing, which both end with the paint's mask
 * filter cleared for the next shape.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class  BlurSpinnerView extends BaseDoodleView {
    /**
     * Scratch centers rewritten before each shape in onDraw; the helpers take same-named
     * parameters instead.
     */
    public int            offsetX;
    public int            offsetY;
    /**
     * Three #-prefixed colors: index 0 outlines every ring and circle, 1 tints the tiny and large
     * blurred dots, and 2 the 25 brighter dots.
     */
    public String[]       colors;
    public final int      width;
    public final int      height;
    public final int      blurRadius;
    public final int      smallRadius;
    public final int      mediumRadius;
    public final int      largeRadius;
    public final int      ringRadius;
    public final Paint    paint;
    public final RectF    arcBounds;
    public final BlurMaskFilter blurFilter;

    public BlurSpinnerView(Context context, int width, int height, int index, String color, boolean flag) {
        super(context);
        // A custom color must be six hex digits without '#'. The prefix becomes the alpha byte of
        // #AARRGGBB and the bare form parses as #RRGGBB, so any other length makes
        // Color.parseColor throw in onDraw. flag swaps in the alternate alpha prefixes.
        if (index == -1 && color != null) {
            colors = new String[]{
                    "#33" + color,
                    "#4Dffffff",
                    "#" + color
            };
            if (flag) {
                 colors = new String[]{
                        "#73" + color,
                        "#8Cffffff",
                         "#" + color
                };
            }
        } else {
            // Any index outside the list falls back to entry 0, the only palette this class lists.
            List<String[]> colors = getPossibleColorList();
            if (colors == null || index < 0 || index >= colors.size()) {
                this.colors = colors.get(0);
            } else {
                this.colors = colors.get(index);
            }
        }

        this.width = width;
        this.height = height;
        // 初始化模糊半径
        blurRadius = width / 35;
        // For width 700: blurRadius 20, smallRadius 35, mediumRadius 105, largeRadius 140,
        // ringRadius 175; a width under 35 makes blurRadius 0.
        smallRadius = width *  5 / 100;
        mediumRadius = width * 15 / 100;
        largeRadius = width * 20 / 100;
        ringRadius = width * 25 / 100;
        // 创建划笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
        // 初始化模糊效果
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws one ellipse with horizontal half-axis width and vertical half-axis strokeWidth in
     * three passes: black, blurred white for the halo, then sharp colors[0] on top. The stroke
     * thickness is whatever the caller set. Clearing the filter before the last pass keeps that
     * outline and later shapes sharp.
     */
    public final void drawRing(Canvas cs, int offsetX, int offsetY, int width, int strokeWidth, Paint paint) {
        this.arcBounds.set(offsetX - width, offsetY - strokeWidth, offsetX + width, offsetY + strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        // Glow effect at the outside border
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(this.blurFilter);
        paint.setColor(Color.WHITE);
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
    }

    /**
     * Three drawRing copies rotated 45, -45 and 0 degrees about one center. Each save/restore
     * undoes its own rotation so the angles don't accumulate, while a rotation set by the caller
     * stays underneath.
     */
    public final void drawTriRing(Canvas cs, int offsetX, int offsetY, int width, int strokeWidth, Paint paint) {
        // 画布旋转45°
        cs.save();
        cs.rotate(45, offsetX, offsetY);
        drawRing(cs,offsetX, offsetY, width, strokeWidth, paint);
        cs.restore();
        // 画布旋转-45°
        cs.save();
        cs.rotate(-45, offsetX, offsetY);
        drawRing(cs,offsetX, offsetY, width, strokeWidth, paint);
        cs.restore();
        // 画布旋转0°
        cs.save();
        cs.rotate(0, offsetX, offsetY);
        drawRing(cs,offsetX, offsetY, width, strokeWidth, paint);
        cs.restore();
    }

    /**
     * Three ellipses share horizontal half-axis r1 with vertical half-axes r1, r2 and r3, so the
     * first is a circle and the others flatten inside it.
     */
    public final void drawGlowArcs(Canvas cs, int offsetX, int offsetY, int r1, int r2, int r3, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        this.arcBounds.set(offsetX - r1, offsetY - r1, offsetX + r1, offsetY + r1);
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        // Here the blurred white pass comes last, so its halo covers this circle's outline; the
        // two flatter ellipses end with a sharp colors[0] pass instead.
        paint.setMaskFilter(this.blurFilter);
        paint.setColor(Color.WHITE);
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // Medium arc
        this.arcBounds.set(offsetX - r1, offsetY - r2, offsetX + r1, offsetY + r2);
        paint.setColor(Color.BLACK);
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(this.blurFilter);
        paint.setColor(Color.WHITE);
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        // Small arc
        this.arcBounds.set((float)(offsetX - r1), (float)(offsetY - r3), (float)(offsetX + r1), (float)(offsetY + r3));
        paint.setColor(Color.BLACK);
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(this.blurFilter);
        paint.setColor(Color.WHITE);
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        cs.drawArc(this.arcBounds, 0, 360, false, paint);
    }

    /**
     * Uniform in [0, width) from a new Random on each call; width must be positive or nextInt
     * throws IllegalArgumentException.
     */
    public final int randomX(int startX, int width) {
        Random random = new Random();
        int fixedX  = random.nextInt(width);
        return fixedX;
    }

    public final int randomY(int startY, int height) {
        Random random = new Random();
        int fixedY = random.nextInt(height);
        return fixedY;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#3300ff00", "#4Dffffff", "#00ff00"});
        return colors;
    }
    @Override
    public final void update() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Positions come from new random numbers on each call, so every redraw scatters the dots
        // differently while the shapes after them stay put.
        super.onDraw(canvas);

        // 背景黑色
        canvas.drawColor(Color.BLACK);

        // 画布图标风格定义
        this.paint.setStyle(Paint.Style.FILL);

        // 创建密集点点景
        this.paint.setColor(Color.parseColor(colors[1]));
        // Radius blurRadius / 15 truncates to 0 while width is under 525.
        for (int i = 0; i < 100; ++i) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), blurRadius / 15, this.paint);
        }
        this.paint.setColor(Color.parseColor(colors[1]));
        // The blur stays on through the five large glows and the 25 colors[2] dots and is cleared
        // before the outlines.
        this.paint.setMaskFilter(this.blurFilter);
        for (int i = 0; i < 5; ++i) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), blurRadius, this.paint);
        }
        this.paint.setColor(Color.parseColor(colors[2]));
        for (int i = 0; i < 25; ++i) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), blurRadius / 2, this.paint);
        }

        // 模糊光晕效果处理
        this.paint.setMaskFilter(null);
        // blurRadius / 8, e.g. 2 at width 700, is also the stroke every later ring helper
        // inherits.
        this.paint.setStrokeWidth(blurRadius / 8);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(colors[0]));

        // Five circles centered near or on the edges, so parts fall off the canvas; the one at
        // (width, height) shows only a quarter.
        offsetX = width  * 95 / 100;
        offsetY = height * 45 / 100;
        canvas.drawCircle(offsetX, offsetY, largeRadius, this.paint);

        offsetX = width  * 50 / 100;
        offsetY = height * 3 / 100;
        canvas.drawCircle(offsetX, offsetY, mediumRadius, this.paint);

        offsetX = smallRadius;
        offsetY = height * 75 / 100;
        canvas.drawCircle(offsetX, offsetY, largeRadius, this.paint);

        offsetX = smallRadius;
        offsetY = height * 45 / 100;
        canvas.drawCircle(offsetX, offsetY, largeRadius, this.paint);

        offsetX = width;
        offsetY = height;
        canvas.drawCircle(offsetX, offsetY, largeRadius, this.paint);

        //画布右上空间发光环
        offsetX = width * 90 / 100;
        offsetY = height * 5 / 100;
        // Each rotated cluster sits in save/restore so its turn about its own center doesn't carry
        // into the next one.
        canvas.save();
        canvas.rotate(-35, offsetX, offsetY);
        drawGlowArcs(canvas, offsetX, offsetY, ringRadius, mediumRadius, smallRadius, this.paint);
        canvas.restore();

        offsetX = width * 30 / 100;
        offsetY = height * 90 / 100;
        canvas.save();
        canvas.rotate(35, offsetX, offsetY);
        drawGlowArcs(canvas, offsetX, offsetY, ringRadius, mediumRadius, smallRadius, this.paint);
        canvas.restore();

        //画布左侧空间发光环
        offsetX = 0;
        offsetY = height * 30 / 100;
        canvas.save();
        canvas.rotate(35, offsetX, offsetY);
        drawGlowArcs(canvas, offsetX, offsetY, ringRadius, mediumRadius, smallRadius, this.paint);
        canvas.restore();

        //画布中间空间发光环
        offsetX = width  * 50 / 100;
        offsetY = height * 50 / 100;
        // Unrotated central cluster with half-axes of 30% and 10% of the width, 210 by 70 at width
        // 700.
        drawTriRing(canvas, offsetX, offsetY, width  * 30 / 100, width  * 10 / 100, this.paint);

        //画布上方空间发光环
        offsetX = mediumRadius;
        offsetY = height * 5 / 100;
        canvas.save();
        canvas.rotate(30, offsetX, offsetY);
        // This 30-degree turn stacks with drawTriRing's own, putting its ellipses at 75, -15 and
        // 30 degrees.
        drawTriRing(canvas, offsetX, offsetY, largeRadius, smallRadius, this.paint);
        canvas.restore();

        //画布右上空间发光环
        offsetX = width * 55 / 100;
        offsetY = height * 25 / 100;
        canvas.save();
        canvas.rotate(-45, offsetX, offsetY);
        drawTriRing(canvas, offsetX, offsetY, largeRadius, smallRadius, this.paint);
        canvas.restore();

        //画布右下空间发光环
        offsetX = width * 85 / 100;
        offsetY = height * 75 / 100;
        canvas.save();
        canvas.rotate(-45, offsetX, offsetY);
        drawTriRing(canvas, offsetX, offsetY, largeRadius, smallRadius, this.paint);
        canvas.restore();
    }
}
