/*
 * Draws a fixed circuit-board style doodle scaled to a given screen size: thin translucent traces
 * made of straight segments, with solid dots at many trace ends and a smaller bright dot on top of
 * each. The constructor picks a two-colour pair and precomputes grid steps, and onDraw uses them.
 * Horizontal steps are multiples of unit (a 25th of the width) and vertical steps are multiples of
 * unitSmall (a 36th of the height), offset by baseY on the left side. onDraw rebuilds one shared
 * Path on every call, strokes it once, then paints the dots.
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
 * Stateless between frames apart from the reused path; every coordinate comes from the
 * constructor's width and height, so a different screen size needs a new instance.
 */
public final class PatternIconView2 extends BaseDoodleView {
    public Paint linePaint;
    public Paint fillPaint;
    public Paint haloPaint;
    public Path path;
    /**
     * Index 0 colours the traces and the large dots, and index 1 colours the small dots; both must
     * be strings Color.parseColor accepts, or construction throws.
     */
    public String[] colorPair;
    public float width;
    public float height;
    public float scale;
    public float strokeWidth;
    /**
     * Horizontal grid step; because the constructor divides ints, it is truncated (a width of 1080
     * gives 43, not 43.2).
     */
    public float unit;
    /**
     * A small nudge, a fifteenth of scale, used to offset bend points and a few dots sideways;
     * with a width of 1080 it is 24 / 15 = 1.6.
     */
    public float tick;
    /**
     * Vertical offset of the left-side traces, a 16th of the height; the right-side traces start
     * from the top edge and do not use it.
     */
    public float baseY;
    /**
     * Vertical grid step, truncated like unit (a height of 1920 gives 53).
     */
    public float unitSmall;
    public float unit2;
    public float unit3;
    public float unit4;
    public float unit5;
    public float unit6;
    public float unit7;
    public float unit8;
    public float unit9;
    public float unit10;
    public float unit11;
    public float unit12;
    public float unit15;
    /**
     * The rowN fields below are unitSmall * N. They are precomputed so onDraw can use them
     * directly; rows 25 and 26 are not used.
     */
    public float row2;
    public float row3;
    public float row4;
    public float row5;
    public float row6;
    public float row7;
    public float row8;
    public float row9;
    public float row10;
    public float row11;
    public float row12;
    public float row13;
    public float row14;
    public float row15;
    public float row16;
    public float row17;
    public float row18;
    public float row19;
    public float row20;
    public float row21;
    public float row22;
    public float row23;
    public float row24;
    public float row27;
    public float row28;
    public float row29;
    public float row30;
    public float row31;
    /**
     * Y of the lowest left trace and of its end dot; for 1080x1920 it is 1920 - 106 - 12 = 1802.
     */
    public float bottomLineY;
    /**
     * Shared bend height of the first fan; for 1080x1920 it is 12 + 106 + 120 = 238.
     */
    public float junctionY1;
    public float junctionY2;
    /**
     * X where the long right-side traces meet before running left; with unit 43 and scale 24 it is
     * 1080 - 473 - 24 = 583.
     */
    public float rightBendX;
    public float rightDotX;

    /**
     * Takes the screen size in pixels. It also takes either a palette index, or -1 together with a
     * six-digit hex colour, which gets an alpha prefix; isDayWeek makes that custom colour and its
     * centre dot more opaque.
     */
    public PatternIconView2(Context context, int screenWith, int screenHeight, int colorIndex, String colorStr, boolean isDayWeek) {
        super(context);
        System.currentTimeMillis();
        // colorIndex 为 -1 时使用传入的单色
        if (colorIndex == -1 && colorStr != null) {
            colorPair = new String[2];
            colorPair[0] = "#33" + colorStr; // 33代表20%透明度
            colorPair[1] = "#4DFFFFFF"; // 中心提亮
            if (isDayWeek) {
                colorPair[0] = "#73" + colorStr; // 代表45%透明度
                colorPair[1] = "#80FFFFFF"; // 中心提亮
            }
        } else {
            // An index that is out of range, such as 20 or -5, falls back to the first palette
            // pair instead of throwing.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colorPair = colorList.get(colorIndex);
            } else {
                colorPair = colorList.get(0);
            }
        }

        width = screenWith;
        height = screenHeight;
        // Integer division happens before the float assignment, so the fractional part of each
        // step is dropped; a 1080-wide screen gets 43, and 25 * 43 = 1075 leaves 5 px at the
        // right.
        unit = screenWith / 25;
        baseY = screenHeight / 16;
        unitSmall = screenHeight / 36;

        // Multiples are computed from the truncated unit, so the error grows with the multiplier:
        // unit12 is 516 rather than 518.4.
        unit2 = unit * 2.0f;
        unit3 = unit * 3.0f;
        unit4 = unit * 4.0f;
        unit5 = unit * 5.0f;
        unit6 = unit * 6.0f;
        unit7 = unit * 7.0f;
        unit8 = unit * 8.0f;
        unit9 = unit * 9.0f;
        unit10 = unit * 10.0f;
        unit11 = unit * 11.0f;
        unit12 = unit * 12.0f;
        unit15 = unit * 15.0f;

        row2 = unitSmall * 2.0f;
        row3 = unitSmall * 3.0f;
        row4 = unitSmall * 4.0f;
        row5 = unitSmall * 5.0f;
        row6 = unitSmall * 6.0f;
        row7 = unitSmall * 7.0f;
        row8 = unitSmall * 8.0f;
        row9 = unitSmall * 9.0f;
        row10 = unitSmall * 10.0f;
        row11 = unitSmall * 11.0f;
        row12 = unitSmall * 12.0f;
        row13 = unitSmall * 13.0f;
        row14 = unitSmall * 14.0f;
        row15 = unitSmall * 15.0f;
        row16 = unitSmall * 16.0f;
        row17 = unitSmall * 17.0f;
        row18 = unitSmall * 18.0f;
        row19 = unitSmall * 19.0f;
        row20 = unitSmall * 20.0f;
        row21 = unitSmall * 21.0f;
        row22 = unitSmall * 22.0f;
        row23 = unitSmall * 23.0f;
        row24 = unitSmall * 24.0f;
        row27 = unitSmall * 27.0f;
        row28 = unitSmall * 28.0f;
        row29 = unitSmall * 29.0f;
        row30 = unitSmall * 30.0f;
        row31 = unitSmall * 31.0f;

        // The same scale as onDraw sets; the positions below use it.
        scale = width / 45;
        bottomLineY = height - row2 - scale / 2.0f;
        // Like bottomLineY, these are set once here; onDraw never recomputes them.
        junctionY1 = scale / 2.0f + (row2 + baseY);
        junctionY2 = scale / 2.0f + (baseY + row6);
        // Shared x where traces end at the bend before running left, assigned once here.
        rightBendX = width - unit11 - scale;
        rightDotX = width - unit3;

        // Paint for the large dots, translucent in colorPair[0]; it and haloPaint are set up once
        // and never changed in onDraw.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colorPair[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        // Paint for the smaller dots drawn over the large ones, in colorPair[1].
        haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaint.setMaskFilter(null); // 可改为BlurMaskFilter
        haloPaint.setColor(Color.parseColor(colorPair[1]));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }


    /**
     * Returns a fresh list of 20 pairs on each call, so valid colorIndex values are 0 to 19. Every
     * pair shares the same translucent white second entry and has a first entry with 0x26 alpha.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // 0x26 代表 15% 的不透明度。
        list.add(new String[]{"#26FF0000", "#4DFFFFFF"}); // 中心提亮
        list.add(new String[]{"#26FFCD02", "#4DFFFFFF"});
        list.add(new String[]{"#260BD318", "#4DFFFFFF"});
        list.add(new String[]{"#2687CEFA", "#4DFFFFFF"});
        list.add(new String[]{"#2601FDD7", "#4DFFFFFF"});
        list.add(new String[]{"#26FF2D55", "#4DFFFFFF"});
        list.add(new String[]{"#26C86EDF", "#4DFFFFFF"});
        list.add(new String[]{"#26808000", "#4DFFFFFF"});
        list.add(new String[]{"#26F0A30A", "#4DFFFFFF"});
        list.add(new String[]{"#26A04000", "#4DFFFFFF"});
        list.add(new String[]{"#26CCCCCC", "#4DFFFFFF"});
        list.add(new String[]{"#2676608A", "#4DFFFFFF"});
        list.add(new String[]{"#2687794E", "#4DFFFFFF"});
        list.add(new String[]{"#26D80073", "#4DFFFFFF"});
        list.add(new String[]{"#266D8764", "#4DFFFFFF"});
        list.add(new String[]{"#26825A2C", "#4DFFFFFF"});
        list.add(new String[]{"#264d79ff", "#4DFFFFFF"});
        list.add(new String[]{"#26ff6600", "#4DFFFFFF"});
        list.add(new String[]{"#266A00FF", "#4DFFFFFF"});
        list.add(new String[]{"#261BA1E2", "#4DFFFFFF"});
        return list;
    }

    /**
     * Left empty: nothing in this view animates, so the picture depends only on the constructor's
     * values.
     */
    @Override
    public void update() {

    }

    /**
     * Draws in a fixed order: black background, then all traces as one stroked path, then 22 large
     * dots, then 22 smaller dots over them. Each call redoes all the work and allocates nothing
     * new.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景颜色
        canvas.drawColor(Color.BLACK);
        scale = width / 45;
        // Depends on scale from the line above, so the two must stay in this order.
        tick = scale / 15;
        // For a width of 1080 this is 27, and the paint below uses a third of it, 9 px. The
        // fallback of 2 applies only if width is negative.
        strokeWidth = width / 40.0f;
        if (strokeWidth < 0) strokeWidth = 2;

        // The trace colour is set here on every draw, and the style and width are fixed, so the
        // same traces come out each frame.
        linePaint.setColor(Color.parseColor(colorPair[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth / 3.0f);

        // 最左第一个
        path.reset();
        // Uses float width / 25 rather than the truncated unit, so this first line sits at 43.2 px
        // on a 1080-wide screen while later columns use 43-based multiples.
        path.moveTo(width / 25.0f, 0);
        path.lineTo(width / 25.0f, baseY);
        path.lineTo(0, baseY);

        // 第2、3个
        path.moveTo(unit2, 0);
        // Each column that starts farther right turns at a lower row before running to the left
        // edge, so these L-shapes nest without crossing.
        path.lineTo(unit2, baseY + unitSmall);
        path.lineTo(0, baseY + unitSmall);
        path.moveTo(unit3, 0);
        path.lineTo(unit3, baseY + row2);
        path.lineTo(0, baseY + row2);

        // 第4、5、6个
        path.moveTo(unit4, 0);
        // The verticals at unit4, unit5 and unit6 all stop at junctionY1, half a scale below the
        // corner height of the unit3 line. They then bend to the shared x unit3 + tick before
        // fanning out to rows 3–5.
        path.lineTo(unit4, junctionY1);
        path.lineTo(unit3 + tick, baseY + row3);
        path.lineTo(0, baseY + row3);

        path.moveTo(unit5, 0);
        path.lineTo(unit5, junctionY1);
        path.lineTo(unit3 + tick, baseY + row4);
        path.lineTo(0, baseY + row4);

        path.moveTo(unit6, 0);
        path.lineTo(unit6, junctionY1);
        path.lineTo(unit3 + tick, baseY + row5);
        path.lineTo(0, baseY + row5);

        // 第7个
        path.moveTo(unit7, 0);
        path.lineTo(unit7, baseY + row6);
        path.lineTo(0, baseY + row6);

        // 第8、9、10、11个
        path.moveTo(unit8, 0);
        // The same fan as above, anchored at junctionY2, half a scale below the corner height of
        // the unit7 line.
        path.lineTo(unit8, junctionY2);
        path.lineTo(unit7 + tick, baseY + row7);
        path.lineTo(0, baseY + row7);

        path.moveTo(unit9, 0);
        path.lineTo(unit9, junctionY2);
        path.lineTo(unit7 + tick, baseY + row8);
        path.lineTo(0, baseY + row8);

        path.moveTo(unit10, 0);
        path.lineTo(unit10, junctionY2);
        path.lineTo(unit7 + tick, baseY + row9);
        path.lineTo(0, baseY + row9);

        path.moveTo(unit11, 0);
        path.lineTo(unit11, junctionY2);
        path.lineTo(unit7 + tick, baseY + row10);
        path.lineTo(0, baseY + row10);

        // 第12个
        path.moveTo(unit * 12, 0);
        path.lineTo(unit * 12, baseY + row4);
        // Three nested brackets open to the left edge: the outer one reaches to unit3 across rows
        // 11 to 23, the inner one to unit across rows 13 to 21.
        path.moveTo(0, baseY + row11);
        path.lineTo(unit3, baseY + row11);
        path.lineTo(unit3, baseY + row23);
        path.lineTo(0, baseY + row23);
        path.moveTo(0, baseY + row12);
        path.lineTo(unit2, baseY + row12);
        path.lineTo(unit2, baseY + row22);
        path.lineTo(0, baseY + row22);
        path.moveTo(0, baseY + row13);
        path.lineTo(unit, baseY + row13);
        path.lineTo(unit, baseY + row21);
        path.lineTo(0, baseY + row21);

        // Traces from the left edge that run right, slant down toward the bottom, then drop
        // straight to the bottom edge; row 24's slant ends at bottomLineY and the others end near
        // height - row2.
        path.moveTo(0, baseY + row24);
        path.lineTo(unit5 + scale, baseY + row24);
        path.lineTo(width - unit5, bottomLineY);
        path.lineTo(width - unit5, height);
        path.moveTo(0, baseY + row27);
        path.lineTo(unit9, baseY + row27);
        path.lineTo(width - unit8 + scale * 2, height - row2);
        path.lineTo(width - unit8 + scale * 2, height);
        path.moveTo(0, baseY + row28);
        path.lineTo(unit9, baseY + row28);
        path.lineTo(width - unit9 + scale, height - row2);
        path.lineTo(width - unit9 + scale, height);
        path.moveTo(0, baseY + row29);
        path.lineTo(unit9, baseY + row29);
        path.lineTo(width - unit10, height - row2);
        path.lineTo(width - unit10, height);
        path.moveTo(0, baseY + row30);
        path.lineTo(unit9, baseY + row30);
        path.lineTo(width - unit11 - scale, height - row2);
        path.lineTo(width - unit11 - scale, height);
        path.moveTo(0, baseY + row31);
        path.lineTo(unit9, baseY + row31);
        path.lineTo(width - unit * 12 - scale * 2, height - row2 + scale / 2);
        path.lineTo(width - unit * 12 - scale * 2, height);

        // A short corner trace in the bottom-left, and a horizontal at bottomLineY that ends at
        // unit9 under a dot.
        path.moveTo(0, height - unitSmall);
        path.lineTo(unit5, height - unitSmall);
        path.lineTo(unit5, height);
        path.moveTo(0, bottomLineY);
        path.lineTo(unit9, bottomLineY);

        // Right-edge L-shapes going left and then up to the top edge; a lower starting row reaches
        // farther left, so they nest like the ones at the top-left.
        path.moveTo(width, unitSmall);
        path.lineTo(width - unit4, unitSmall);
        path.lineTo(width - unit4, 0);
        path.moveTo(width, row2);
        path.lineTo(width - unit5, row2);
        path.lineTo(width - unit5, 0);
        path.moveTo(width, row3);
        path.lineTo(width - unit6, row3);
        path.lineTo(width - unit6, 0);
        path.moveTo(width, row4);
        path.lineTo(width - unit7, row4);
        path.lineTo(width - unit7, 0);

        path.moveTo(width, row5);
        path.lineTo(width - unit * 8, row5);
        path.lineTo(width - unit * 8, 0);
        path.moveTo(width, row6);
        // These two slant inward to row5 + scale / 2 before rising, so their tops at unit9 and
        // unit10 clear the unit8 trace above.
        path.lineTo(width - unit * 8 - scale / 2, row6);
        path.lineTo(width - unit9 - scale / 20, row5 + scale / 2);
        path.lineTo(width - unit9, 0);
        path.moveTo(width, row7);
        path.lineTo(width - unit8 - scale / 2, row7);
        path.lineTo(width - unit10 - scale / 20, row5 + scale / 2);
        path.lineTo(width - unit10, 0);

        path.moveTo(width, row8);
        path.lineTo(width - unit11, row8);
        path.lineTo(width - unit11, 0);
        // A vertical stub from the top edge that ends half a scale below row6, where a dot is
        // drawn.
        path.moveTo(width - unit12, 0);
        path.lineTo(width - unit12, row6 + scale / 2);
        // Rows 9 to 14 each start at the right edge, go down to baseY + row12, and converge at
        // rightBendX. Each then runs left to its own column from unit4 to unit9, goes down, and
        // slants back to the right edge at a separate height, so the six traces stay apart.
        path.moveTo(width, row9);
        path.lineTo(width - unit11 + scale, row9);
        path.lineTo(width - unit11 + scale, baseY + row12);
        path.lineTo(rightBendX, baseY + row13);
        path.lineTo(rightBendX, baseY + row13);
        path.lineTo(unit4, baseY + row13);
        path.lineTo(unit4, baseY + row22);
        path.lineTo(width - unit4, height - row3);
        path.lineTo(width, height - row3);
        path.moveTo(width, row10);
        path.lineTo(width - unit10 + scale, row10);
        path.lineTo(width - unit10 + scale, baseY + row12);
        path.lineTo(rightBendX, baseY + row14);
        path.lineTo(unit5, baseY + row14);
        path.lineTo(unit5, baseY + row22 - scale);
        path.lineTo(width - unit4, height - row4);
        path.lineTo(width, height - row4);
        path.moveTo(width, row11);
        path.lineTo(width - unit9 + scale, row11);
        path.lineTo(width - unit9 + scale, baseY + row12);
        path.lineTo(rightBendX, baseY + row15);
        path.lineTo(unit6, baseY + row15);
        path.lineTo(unit6, baseY + row21);
        path.lineTo(width - unit4, height - row5);
        path.lineTo(width, height - row5);
        path.moveTo(width, row12);
        path.lineTo(width - unit8 + scale, row12);
        path.lineTo(width - unit8 + scale, baseY + row12);
        path.lineTo(rightBendX, baseY + row16);
        path.lineTo(unit7, baseY + row16);
        path.lineTo(unit7, baseY + row21 - scale);
        path.lineTo(width - unit * 15, height - row12);
        path.lineTo(width - unit3 - scale * 2, height - row12);
        path.lineTo(width - unit3, height - row11);
        path.lineTo(width - unit3, height - row6);
        path.lineTo(width, height - row6);
        path.moveTo(width, row13);
        path.lineTo(width - unit * 7 + scale, row13);
        path.lineTo(width - unit * 7 + scale, baseY + row12);
        path.lineTo(rightBendX, baseY + row17);
        path.lineTo(unit8, baseY + row17);
        path.lineTo(unit8, baseY + row20);
        path.lineTo(width - unit * 15, height - row13);
        path.lineTo(width - unit2 - scale * 2, height - row13);
        path.lineTo(width - unit2, height - row12);
        path.lineTo(width - unit2, height - row7);
        path.lineTo(width, height - row7);
        path.moveTo(width, row14);
        path.lineTo(width - unit6 + scale, row14);
        path.lineTo(width - unit6 + scale, baseY + row12);
        path.lineTo(rightBendX, baseY + row18);
        path.lineTo(unit9, baseY + row18);
        path.lineTo(unit9, baseY + row19 + scale);
        path.lineTo(width - unit * 15, height - row14);
        path.lineTo(width - unit2 - scale * 2, height - row14);
        path.lineTo(width - unit, height - row12);
        path.lineTo(width - unit, height - row8);
        path.lineTo(width, height - row8);
        // Shorter right-side traces for rows 15 to 17 that loop through the lower right area and
        // return to the right edge.
        path.moveTo(width, row15);
        path.lineTo(width - unit5, row15);
        path.lineTo(rightBendX, baseY + row19 + scale);
        path.lineTo(width - unit * 3, baseY + row19 + scale);
        path.lineTo(width - unit, baseY + row21 + scale);
        path.lineTo(width, baseY + row21 + scale);
        path.moveTo(width, row16);
        path.lineTo(width - unit4 - scale, row16);
        path.lineTo(width - unit10 + scale, baseY + row19 - scale * 0.5f);
        path.lineTo(width - unit3, baseY + row19 - scale / 2);
        path.lineTo(width - unit, baseY + row20 + scale);
        path.lineTo(width, baseY + row20 + scale);
        path.moveTo(width, row17);
        path.lineTo(width - unit3 - scale * 2, row17);
        path.lineTo(width - unit5, baseY + row16 - scale / 2);
        path.lineTo(width - unit5, baseY + row17);
        path.lineTo(width - unit4, baseY + row18);
        path.lineTo(width, baseY + row18);
        // Two stubs whose inner ends at width - unit3 carry dots.
        path.moveTo(width, row18);
        path.lineTo(width - unit * 3, row18);
        path.moveTo(width, row19);
        path.lineTo(width - unit * 3, row19);

        // One drawPath call strokes every subpath; each moveTo above starts a separate unconnected
        // line.
        canvas.drawPath(path, linePaint);
        // Large dots, radius scale, mostly at trace ends and corners; for a width of 1080 each is
        // 48 px across.
        canvas.drawCircle(unit4, baseY + unitSmall + scale / 2, scale, fillPaint);
        canvas.drawCircle(unit5, baseY, scale, fillPaint);
        canvas.drawCircle(unit + tick, baseY + row5, scale, fillPaint);
        canvas.drawCircle(unit3, baseY + row5, scale, fillPaint);
        canvas.drawCircle(unit5 + scale, baseY + row24, scale, fillPaint);
        canvas.drawCircle(unit3, baseY + row31, scale, fillPaint);
        canvas.drawCircle(unit5, baseY + row31, scale, fillPaint);
        canvas.drawCircle(unit * 12, baseY + row4, scale, fillPaint);
        canvas.drawCircle(unit9, bottomLineY, scale, fillPaint);
        canvas.drawCircle(unit4, baseY + row13, scale, fillPaint);
        canvas.drawCircle(unit4, baseY + row16, scale, fillPaint);
        canvas.drawCircle(unit4, baseY + row19, scale, fillPaint);
        canvas.drawCircle(unit4, baseY + row22, scale, fillPaint);
        canvas.drawCircle(width - unit12, row6 + scale / 2, scale, fillPaint);
        canvas.drawCircle(width - unit3, row19, scale, fillPaint);
        canvas.drawCircle(width - unit3, row18, scale, fillPaint);
        canvas.drawCircle(width - unit3, row3, scale, fillPaint);
        canvas.drawCircle(width - unit11, row8, scale, fillPaint);
        canvas.drawCircle(width - unit8, row8, scale, fillPaint);
        canvas.drawCircle(width - unit5, row8, scale, fillPaint);
        canvas.drawCircle(width - unit7, row5, scale, fillPaint);
        canvas.drawCircle(width - unit4, height - row3, scale, fillPaint);

        // Drawn after the large dots so each half-radius dot sits on top of one and brightens its
        // centre; most share their large dot's centre.
        canvas.drawCircle(unit4, baseY + unitSmall + scale / 2, (scale / 2), haloPaint);
        canvas.drawCircle(unit5, baseY, (scale / 2), haloPaint);
        canvas.drawCircle(unit + tick, baseY + row5, (scale / 2), haloPaint);
        canvas.drawCircle(unit3 + tick, baseY + row5, (scale / 2), haloPaint);
        canvas.drawCircle(unit5 + scale, baseY + row24, (scale / 2), haloPaint);
        canvas.drawCircle(unit3, baseY + row31, (scale / 2), haloPaint);
        canvas.drawCircle(unit5, baseY + row31, (scale / 2), haloPaint);
        canvas.drawCircle(unit12, baseY + row4, (scale / 2), haloPaint);
        canvas.drawCircle(unit9, bottomLineY, (scale / 2), haloPaint);
        canvas.drawCircle(unit4, baseY + row13, (scale / 2), haloPaint);
        canvas.drawCircle(unit4, baseY + row16, (scale / 2), haloPaint);
        canvas.drawCircle(unit4, baseY + row19, (scale / 2), haloPaint);
        canvas.drawCircle(unit4, baseY + row22, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit12, row6 + scale / 2, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit3, row19, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit3, row18, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit3, row3, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit11, row8, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit8, row8, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit5, row8, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit7, row5, (scale / 2), haloPaint);
        canvas.drawCircle(width - unit4, height - row3, (scale / 2), haloPaint);
    }
}
