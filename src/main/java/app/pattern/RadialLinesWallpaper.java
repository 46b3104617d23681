/*
 * Draws a static wallpaper of translucent rays fanning from the top-left and bottom-left corners
 * toward the right edge, with a triangle-and-chevron target in outline at the left. The
 * constructor resolves a one-colour palette, works out all target geometry from the screen size,
 * and builds two paints and the target path. onDraw then redraws everything on black from those
 * fields, and reuses the two ray paths for each line.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * 直射光线动态壁纸.
 */
public final class RadialLinesWallpaper extends BaseDoodleView {
    /**
     * Always a one-entry array; every paint reads only palette[0].
     */
    public String[] palette;
    public int width;
    public int height;
    public Paint strokePaint;
    public Paint linePaint;
    public Path rayPath; //主体的坐标线
    public Path rayPathBottom; //底部的坐标线
    public int leftX;
    public int rightX;
    public int midY;
    public int topY;
    public int rowSpacing;
    public int dotRadius;
    public int dotOffset;
    public int dotGap;
    public Path arrowPath; //中间三角形的坐标线
    /**
     * 放射光线.
     * @param context 当前上下文
     * @param width 屏幕宽度
     * @param height 屏幕高度
     * @param colorIndex 随机图案索引, -1 用 colorStr 作为种子色
     * @param colorStr 随机图案种子颜色, Html 色彩码不要 # 号
     */
    public RadialLinesWallpaper(Context context, int width, int height, int colorIndex, String colorStr) {
        super(context);
        System.currentTimeMillis();
        // The seed follows an alpha byte to form an #AARRGGBB string for Color.parseColor, so it
        // must be six hex digits.
        if (colorIndex == -1 && colorStr != null) {
            palette = new String[] {
                "#33" + colorStr
            };
        } else {
            // Any index outside the list, including -1 without a seed, falls back to the first
            // entry.
            List<String[]> colorCombinList = getPossibleColorList();
            if (null != colorCombinList && 0 <= colorIndex && colorIndex < colorCombinList.size()) {
                palette = colorCombinList.get(colorIndex);
            } else {
                palette = colorCombinList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        
        //图形尺寸
        int unit = width / 35;
        
        // On a 1080x1920 screen, unit is 30, so leftX is 60 and dotRadius is 15; rightX is 360,
        // dotGap 135, midY 960, topY 480, rowSpacing 274 and dotOffset 240.
        leftX = unit * 2;
        dotRadius = unit / 2;
        rightX = width / 3;
        dotGap = width / 8;
        midY = height / 2;
        topY = height / 4;
        rowSpacing = height / 7;
        dotOffset = height / 8;
        
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG); //抗锯齿
        linePaint.setDither(true);//防抖动
        linePaint.setColor(Color.parseColor(palette[0])); //颜色值
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        
        //==============================================彩色放射线==========================================
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Copies linePaint's anti-alias and dither settings, then overrides colour, width and
        // style for the thick rays and dots.
        strokePaint.set(linePaint);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStrokeWidth(10);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        
        rayPath = new Path();
        rayPathBottom = new Path();
        
        arrowPath = new Path();
        // Closed outer triangle with vertices (leftX, topY), (leftX, height - topY) and the tip
        // (rightX, midY).
        arrowPath.moveTo(leftX, topY);
        arrowPath.lineTo(leftX, height - topY);
        arrowPath.lineTo(rightX, midY);
        arrowPath.lineTo(leftX, topY);
        
        // moveTo starts a second, open contour: a chevron whose tip sits dotGap left of the outer
        // tip. With the numbers above it runs from (60, 720) to (225, 960) to (60, 1200).
        arrowPath.moveTo(leftX, topY + dotOffset);
        arrowPath.lineTo(rightX - dotGap, midY);
        arrowPath.lineTo(leftX, height - topY - dotOffset);
    }
    
    @Override public List<String[]> getPossibleColorList() {
        // Twenty single colours, all with the same alpha byte, so rays drawn over one another
        // build up brighter near the corners.
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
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
    
    @Override public final void update() {
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Upper fan: eight rays from the top-left corner to the right edge at y = 0, 274, up to
        // 1918 on a 1920-high screen.
        for (int i = 0; i < 8; i++) {
            // The path is a shared field, so it is reset first; otherwise earlier segments would
            // pile up and be drawn again.
            rayPath.reset();
            rayPath.moveTo(0, 0);
            rayPath.lineTo(width, i * rowSpacing);
            canvas.drawPath(rayPath, strokePaint);
        }
        // Lower fan from the bottom-left corner to the same right-edge points, in reverse order,
        // plus i = 8 at 2192, which lies below a 1920-high screen.
        for (int i = 8; i > 0; i--) {
            rayPathBottom.reset();
            rayPathBottom.moveTo(0, height);
            rayPathBottom.lineTo(width, i * rowSpacing);
            canvas.drawPath(rayPathBottom, strokePaint);
        }
        //==============================================绘制靶子==========================================
        canvas.drawCircle(leftX, topY, dotRadius, strokePaint);
        canvas.drawCircle(leftX, height - topY, dotRadius, strokePaint);
        canvas.drawCircle(leftX, topY + dotOffset, dotRadius, strokePaint);
        canvas.drawCircle(leftX, height - topY - dotOffset, dotRadius, strokePaint);
        canvas.drawCircle(rightX, midY, dotRadius, strokePaint);
        canvas.drawCircle(rightX - dotGap, midY, dotRadius, strokePaint);
        //绘制中间三角形
        canvas.drawPath(arrowPath, linePaint);
    }
}
