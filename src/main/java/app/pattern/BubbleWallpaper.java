/*
 * Animates a black wallpaper with flickering dots and five pulsing bubbles. The constructor picks
 * a three-colour palette, either from a seed colour or from the list that getPossibleColorList
 * returns, and stores the screen size. Each onDraw calls drawPattern, which scatters fresh random
 * dots, moves each bubble's radius one step through its grow-and-shrink cycle, and calls drawSpot
 * to paint each bubble. The grow, reverse and spot fields carry that cycle from one frame to the
 * next, so every redraw advances the animation by exactly one step.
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
import java.util.Random;

/**
 * 气泡动态壁纸.
 */
public final class BubbleWallpaper extends BaseDoodleView {
    /**
     * Current radii of the five bubbles; the differing starting values, some negative, put the
     * bubbles out of step so they do not swell and shrink together.
     */
    public int grow1 = 0;
    public int grow2 = -4;
    public int grow3 = -2;
    public int grow4 = -6;
    public int grow5 = -8;
    public String[] colorPalette;
    /**
     * True while the matching bubble is shrinking and false while it grows; drawPattern flips each
     * one at the ends of its cycle.
     */
    public Boolean reverse1 = false;
    public Boolean reverse2 = false;
    public Boolean reverse3 = false;
    public Boolean reverse4 = false;
    public Boolean reverse5 = false;

    /**
     * Bubble centres; as ints they start at 0,0, the top-left corner, until each bubble first
     * shrinks to its floor and drawPattern gives it a random point.
     */
    public int spot1X;
    public int spot1Y;
    public int spot2X;
    public int spot2Y;
    public int spot3X;
    public int spot3Y;
    public int spot4X;
    public int spot4Y;
    public int spot5X;
    public int spot5Y;
    public int width;
    public int height;
    public Random random;

    /**
     * 气泡.
     * @param context 当前上下文
     * @param size 屏幕宽度
     * @param y 屏幕高度
     * @param PaletteIndex 随机图案索引
     * @param PaletteColor 随机图案种子颜色
     * @param dayOrNight 黑夜白天
     */
    public BubbleWallpaper(Context context, int size, int y, int PaletteIndex, String PaletteColor, boolean dayOrNight) {
        super(context);
        // The seed is only used with index -1; it follows an alpha byte to form #AARRGGBB strings
        // for Color.parseColor, so it must be six hex digits with no #.
        if (PaletteIndex == -1 && PaletteColor != null) {
            colorPalette = new String[] {
                "#33" + PaletteColor,
                "#" + PaletteColor,
                "#80" + PaletteColor
            };
            // When dayOrNight is true the whole palette is replaced, so all three entries take the
            // new alpha bytes.
            if (dayOrNight) {
                colorPalette = new String[] {
                    "#73" + PaletteColor,
                    "#40" + PaletteColor,
                    "#BF" + PaletteColor
                };
            }
        } else {
            List<String[]> colorCombinList = getPossibleColorList();
            // Any index outside the list, including -1 without a seed, falls back to the first
            // palette.
            if (null != colorCombinList && 0 <= PaletteIndex && PaletteIndex < colorCombinList.size()) {
                colorPalette = colorCombinList.get(PaletteIndex);
            } else {
                colorPalette = colorCombinList.get(0);
            }
        }
        //桌面大小
        this.width = size;
        this.height = y;
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint basePaint0 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint basePaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint basePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint basePaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint basePaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path0 = new Path();
        Path path1 = new Path();
        Path path2 = new Path();
        Path path3 = new Path();
        Path path4 = new Path();
        Path path5 = new Path();
        this.random = new Random();
        // With a 1080x1920 screen, gap is 270 and strokeWidth is 27, hx ends at 1620 (half a width
        // past the right edge) and hy at 2400 (a quarter height below the bottom).
        int gap = width / 4;
        int strokeWidth = width / 40;
        int hx = width / 2;
        int hy = height / 4;
        int xx = height;
        hx += width;
        hy += xx;
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new CornerPathEffect(30f));
        //===============================================图案上层基线==========================================
        stylePaint(basePaint0, strokeWidth / 2, colorPalette[1]);
        stylePaint(basePaint1, strokeWidth / 4, colorPalette[1]);
        stylePaint(basePaint2, strokeWidth / 3, colorPalette[1]);
        stylePaint(basePaint3, strokeWidth / 3, colorPalette[1]);
        stylePaint(basePaint4, strokeWidth / 4, colorPalette[1]);
        //===============================================斜线路径==========================================
        int weidu = 32;
        // With the 1080x1920 numbers, weidu*strokeWidth is 864 and path0 runs from (2484, -624)
        // down to (324, 1536); each later path starts one gap higher and ends one gap further
        // left, so path1 goes from (2484, -894) to (54, 1536).
        path0.moveTo(hx + strokeWidth * weidu, hy - (gap * 8 + strokeWidth * weidu));
        path0.lineTo(hx - gap * 8 + strokeWidth * weidu, hy - strokeWidth * weidu);
        path1.moveTo(hx + strokeWidth * weidu, hy - (gap * 9 + strokeWidth * weidu));
        path1.lineTo(hx - gap * 9 + strokeWidth * weidu, hy - strokeWidth * weidu);
        path2.moveTo(hx + strokeWidth * weidu, hy - (gap * 10 + strokeWidth * weidu));
        path2.lineTo(hx - gap * 10 + strokeWidth * weidu, hy - strokeWidth * weidu);
        path3.moveTo(hx + strokeWidth * weidu, hy - (gap * 11 + strokeWidth * weidu));
        path3.lineTo(hx - gap * 11 + strokeWidth * weidu, hy - strokeWidth * weidu);
        path4.moveTo(hx + strokeWidth * weidu, hy - (gap * 12 + strokeWidth * weidu));
        path4.lineTo(hx - gap * 12 + strokeWidth * weidu, hy - strokeWidth * weidu);
        path5.moveTo(hx + strokeWidth * weidu, hy - (gap * 13 + strokeWidth * weidu));
        path5.lineTo(hx - gap * 13 + strokeWidth * weidu, hy - strokeWidth * weidu);
    }

    //===============================================开始绘图==========================================
    private void drawPattern(Canvas canvas) {
        // Bubble size scales with width: at 1080 wide, unit is 27 and maxsize is 13, so the first
        // bubble grows from 0 to 13 over 13 frames and then takes 13 more to shrink back.
        int unit = width / 40;
        final int maxsize = unit / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colorPalette[2]));

        //===============================================随机星星==========================================
        int randomSize = width / 200;
        // Width/3 dots of radius width/200 are placed at new random points on every frame, so they
        // flicker instead of staying put.
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), randomSize, paint);
        }
        //===============================================随机气泡==========================================
        paint.setColor(Color.parseColor(colorPalette[1]));
        paint.setStrokeWidth(unit / 2.0f);
        // Each bubble moves one step per frame. It grows until it reaches maxsize, then shrinks
        // until it hits its own floor (0, -2, -5, -6 and -8 for bubbles one to five). There it
        // turns back to growing and jumps to a new random centre.
        if (!reverse1) {
            grow1++;
            reverse1 = grow1 >= maxsize ? true : false;
        } else {
            grow1--;
            if (grow1 <= 0) {
                reverse1 = false;
                spot1X = random.nextInt(width);
                spot1Y = random.nextInt(height);
            }
        }
        if (!reverse2) {
            grow2++;
            reverse2 = grow2 >= maxsize ? true : false;
        } else {
            grow2--;
            if (grow2 <= -2) {
                reverse2 = false;
                spot2X = random.nextInt(width);
                spot2Y = random.nextInt(height);
            }
        }
        if (!reverse3) {
            grow3++;
            reverse3 = grow3 >= maxsize ? true : false;
        } else {
            grow3--;
            if (grow3 <= -5) {
                reverse3 = false;
                spot3X = random.nextInt(width);
                spot3Y = random.nextInt(height);
            }
        }
        if (!reverse4) {
            grow4++;
            reverse4 = grow4 >= maxsize ? true : false;
        } else {
            grow4--;
            if (grow4 <= -6) {
                reverse4 = false;
                spot4X = random.nextInt(width);
                spot4Y = random.nextInt(height);
            }
        }
        if (!reverse5) {
            grow5++;
            reverse5 = grow5 >= maxsize ? true : false;
        } else {
            grow5--;
            if (grow5 <= -8) {
                reverse5 = false;
                spot5X = random.nextInt(width);
                spot5Y = random.nextInt(height);
            }
        }
        // All five bubbles share one paint that drawSpot changes on each call, so drawSpot sets
        // the blur and colour it needs before drawing.
        drawSpot(canvas, paint, spot1X, spot1Y, grow1, unit);
        drawSpot(canvas, paint, spot2X, spot2Y, grow2, unit);
        drawSpot(canvas, paint, spot3X, spot3Y, grow3, unit);
        drawSpot(canvas, paint, spot4X, spot4Y, grow4, unit);
        drawSpot(canvas, paint, spot5X, spot5Y, grow5, unit);
    }

    /**
     * Draws a sharp disc of the given radius in the middle colour, then lays a blurred plus sign
     * in the first colour over it. The arms reach radius+2 each way with a stroke cross*8 wide, so
     * with drawPattern's round cap the plus spreads into a soft glow. With radius 5, cross is 7,
     * and the arms span x-7 to x+7 with a 56 px stroke blurred by 30.
     */
    public final void drawSpot(Canvas canvas, Paint paint, int x, int y, int radius, int strokeWidth) {
        int cross = radius + 2;
        // Clears the blur left by the previous call so the disc is drawn sharp.
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colorPalette[1]));
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(Color.parseColor(colorPalette[0]));
        paint.setStrokeWidth(cross * 8);
        paint.setMaskFilter(new BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawLine(x - cross, y, x + cross, y, paint);
        canvas.drawLine(x, y - cross, x, y + cross, paint);
        // The paint keeps the blur set; only the stroke width is put back, to strokeWidth/3.
        paint.setStrokeWidth(strokeWidth / 3.0f);
    }

    /**
     * 样式画笔
     */
    public final void stylePaint(Paint basePaint, int strokeWidth, String colorPaint) {
        // Widens the given stroke by half in integer maths, so 13 becomes 13 + 6 = 19 and 1 stays
        // 1.
        basePaint.setStrokeWidth(strokeWidth + strokeWidth / 2);
        basePaint.setColor(Color.parseColor(colorPaint));
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setDither(true);
        basePaint.setStrokeJoin(Paint.Join.ROUND);
        basePaint.setStrokeCap(Paint.Cap.ROUND);
        // SOLID draws the shape solid and blurs only outside its edge, giving the stroke an 8 px
        // halo.
        basePaint.setMaskFilter(new BlurMaskFilter(8f, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty palettes, each holding one base colour three times: with one alpha byte, with
        // none (opaque), and with a second alpha byte. Index 0 is the constructor's fallback.
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        list.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        list.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        list.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        list.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        list.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        list.add(new String[]{"#26808000", "#808000", "#73808000"});
        list.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        list.add(new String[]{"#26A04000", "#A04000", "#73A04000"});

        list.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        list.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        list.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        list.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        list.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        list.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        list.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        list.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        list.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        list.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});
        return list;
    }

    @Override
    public final void update() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // Black is painted before drawPattern so each frame starts from the same background under
        // the translucent palette colours.
        canvas.drawColor(Color.BLACK);
        drawPattern(canvas);
    }
}
