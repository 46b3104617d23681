/*
 * Draws faint dots and a hundred small faceted gem outlines at random positions on black, tinted
 * by one RGB colour whose transparency depends on the highlighted flag. The constructor reduces
 * the chosen preset, stored as #AARRGGBB, to its six RGB digits so that onDraw can add its own
 * alpha prefixes. Positions are drawn anew in every onDraw, so each redraw gives a different
 * layout.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.dialer.ui2.DialerUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 闪光宝石
 */
public final class BlurGemView extends BaseDoodleView {
    public final BlurMaskFilter blurFilter;
    public final Paint paint;
    public final Path path;
    public final float width, height;
    public final float unit;
    public final String[] colors;
    public final Random random;
    public boolean highlighted;
    public float dotRadius;
    public float shapeSize;
    public float randomX;

    /**
     * A custom colorHex is stored unchanged and must be six hex digits without '#', because onDraw
     * builds colours as '#' plus two alpha digits plus this value. Any other call picks a preset,
     * and out-of-range indices fall back to entry 0.
     */
    public BlurGemView(Context context, final int width, final int height, final int colorIndex, final String colorHex, boolean highlighted) {
        super(context);

        this.highlighted = highlighted;
        if (colorIndex == -1 && colorHex != null) {
            this.colors = new String[]{colorHex};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                this.colors = toRgbHex(colorList.get(0));
            } else {
                this.colors = toRgbHex(colorList.get(colorIndex));
            }
        }

        this.width = width;
        this.height = height;
        // Width 800 gives unit 20, a SOLID blur radius of 60 around each gem fill, and a stroke of
        // about 3.3 pixels.
        this.unit = this.width / 40;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.blurFilter = new BlurMaskFilter(this.unit * 3, BlurMaskFilter.Blur.SOLID);
        this.random = new Random();
    }

    /**
     * Drops the first three characters of each entry, '#' and two alpha digits; "#26FFCD02"
     * becomes "FFCD02". Each entry needs at least three characters.
     */
    private static String[] toRgbHex(String[] argbColors) {
        String[] rgb = new String[argbColors.length];
        for (int i = 0; i < argbColors.length; i++) {
            rgb[i] = argbColors[i].substring(3);
        }
        return rgb;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"}); //light sky blue
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26b3ffb3"}); //light green
        colorList.add(new String[]{"#26C86EDF"}); //purple
        colorList.add(new String[]{"#26808000"}); //Olive
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"}); //electric blue
        colorList.add(new String[]{"#26ff6600"}); //Flame orange
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});

        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Highlighted mode uses stronger alpha prefixes throughout: #66 rather than #4D for the
        // dots, and #4D rather than #26 for the gem fills.
        if (highlighted) {
            this.paint.setColor(Color.parseColor("#66" + colors[0]));
        } else {
            this.paint.setColor(Color.parseColor("#4D" + colors[0]));
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.unit / 6);

        //画斑点
        dotRadius = this.width / 200;
        for (int i = 0; i < this.width / 3; i++) {
            canvas.drawCircle(random.nextInt((int) this.width), random.nextInt((int) this.height), dotRadius, paint);
        }

        //画钻石
        for (int i = 0; i < 100; i++) {
            // The gem half-size is 2% of the height, 32 for height 1600; the corners sit at plus
            // or minus that size, or two thirds of it, around the random centre.
            this.shapeSize = this.height * 2 / 100;
            this.randomX = DialerUtils.randomInt((int) this.width);
            float randomY = DialerUtils.randomInt((int) this.height);

            float x = randomX;
            float y = randomY;

            float size = this.shapeSize;

            if (highlighted) {
                this.paint.setColor(Color.parseColor("#4D" + colors[0]));
            } else {
                this.paint.setColor(Color.parseColor("#26" + colors[0]));
            }
            this.paint.setStyle(Paint.Style.FILL);
            // The blur applies only to the fill and is cleared before the outline, so the black
            // edges stay sharp.
            this.paint.setMaskFilter(this.blurFilter);

            //定位到下顶点上
            this.path.reset();
            this.path.moveTo(x, y + size);
            //左下顶点
            this.path.lineTo(x - size, y - size * 2 / 3);
            //左上顶点
            this.path.lineTo(x - size * 2 / 3, y - size);
            //右上顶点
            this.path.lineTo(x + size * 2 / 3, y - size);
            //右下顶点
            this.path.lineTo(x + size, y - size * 2 / 3);
            //定位到下顶点上
            this.path.lineTo(x, y + size);
            canvas.drawPath(this.path, this.paint);
            this.paint.setMaskFilter(null);

            this.paint.setStrokeWidth(this.unit / 6);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(this.path, this.paint);

            if (highlighted) {
                this.paint.setColor(Color.parseColor("#4D" + colors[0]));
            } else {
                this.paint.setColor(Color.parseColor("#26" + colors[0]));
            }
            this.paint.setColor(Color.parseColor("#000000"));
            // Facet lines are a girdle across the two side corners and two lines from the upper
            // corners down to the bottom point, stroked in black over the gem.
            this.path.reset();
            this.path.moveTo(x - size, y - size * 2 / 3);
            this.path.lineTo(x + size, y - size * 2 / 3);
            this.path.moveTo(x - size * 2 / 3, y - size);
            this.path.lineTo(x, y + size);
            this.path.moveTo(x + size * 2 / 3, y - size);
            this.path.lineTo(x, y + size);

            canvas.drawPath(this.path, this.paint);
            if (highlighted) {
                this.paint.setColor(Color.parseColor("#66" + colors[0]));
            } else {
                this.paint.setColor(Color.parseColor("#4D" + colors[0]));
            }
        }
    }

    @Override
    public final void update() {
    }

}
