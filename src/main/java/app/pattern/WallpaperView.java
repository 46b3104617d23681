/*
 * Strokes a fixed set of stepped lines with a blurred outer edge over a black background. The
 * constructor picks one color, computes grid steps from the width and height, and builds the whole
 * pattern once into the path field. onDraw and drawPattern then only fill black and stroke that
 * path with the shared paint. The geometry is fixed at construction, so a view built for one size
 * keeps that layout if drawn at another.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

public final class WallpaperView extends BaseDoodleView {

    public Paint paint;
    public Path path;
    public String[] colors;

    public WallpaperView(Context context, int width, int height, int position, String hex, boolean isFront) {
        super(context);
        System.currentTimeMillis();
        // isFront matters only for a caller hex, where it swaps alpha prefix 80 for the more
        // opaque BF. List colors ignore it.
        if (position == -1 && hex != null) {
            colors = new String[]{"#80" + hex};
            if (isFront) colors = new String[]{"#BF" + hex};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // A position outside the list falls back to index 0.
            if (colorList == null || position < 0 || position >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(position);
            }
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // The division truncates once and each value multiplies that result, so every x value is
        // an exact multiple of x0. Width 1080 gives x0 30 (not 30.86), x1 60 and x9 300.
        int x0 = width / 35;
        int x1 = width / 35 * 2;
        int x2 = width / 35 * 3;
        int x3 = width / 35 * 4;
        int x4 = width / 35 * 5;
        int x5 = width / 35 * 6;
        int x6 = width / 35 * 7;
        int x9 = width / 35 * 10;

        int w2 = width / 2;
        int w3 = width / 3;
        int w5 = width / 5;
        int w6 = width / 6;
        int w8 = width / 8;
        // Multiplying before dividing truncates only once: width 1080 gives 864.
        int w4_5 = width * 4 / 5;
        int w5_6 = width * 5 / 6;
        int w7_8 = width * 7 / 8;

        // At height 1920, h13 is 147, h2_3 is 1280 and h10_11 is 1745.
        int h2 = height / 2;
        int h2_3 = height * 2 / 3;
        int h3 = height / 3;
        int h4 = height / 4;
        int h5 = height / 5;
        int h6 = height / 6;
        int h8 = height / 8;
        int h11 = height / 11;
        int h13 = height / 13;
        int h3_4 = height * 3 / 4;
        int h4_5 = height * 4 / 5;
        int h7_8 = height * 7 / 8;
        int h10_11 = height * 10 / 11;

        // Stroke width and blur radius are raw pixels and do not scale with the width. With OUTER,
        // the blur is drawn only outside the stroke's outline.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));

        path = new Path();

        // Each moveTo starts a separate subpath, so the lines are not joined. Every lineTo changes
        // only x or only y, which gives right-angle steps. This line starts at the top edge, one
        // sixth of the way across, and steps down toward two thirds of the height.
        path.moveTo(w6, 0);
        path.lineTo(w6, h13);
        path.lineTo(w6 + x2, h13);
        path.lineTo(w6 + x2, h6);
        path.lineTo(w6 + x4, h6);
        path.lineTo(w6 + x4, h4 + x1);
        path.lineTo(w6 + x1, h4 + x1);
        path.lineTo(w6 + x1, h4 + x6);
        path.lineTo(w6 - x0, h4 + x6);
        path.lineTo(w6 - x0, h2 - x3);
        path.lineTo(w6 + x0, h2 - x3);
        path.lineTo(w6 + x0, h2_3 - x3);

        path.moveTo(w2, 0);
        path.lineTo(w2, h11);
        path.lineTo(w2 + x4, h11);
        path.lineTo(w2 + x4, h4);
        path.lineTo(w2 + x1, h4);
        path.lineTo(w2 + x1, h4 + x6);
        path.lineTo(w2, h4 + x6);
        path.lineTo(w2, h2 - x3);
        path.lineTo(w2, h2 + x0);

        // This line subtracts x steps from width, so it is measured from the right edge.
        path.moveTo(width - x2, 0);
        path.lineTo(width - x2, h11);
        path.lineTo(width - x0, h11);
        path.lineTo(width - x0, h4 - x3);
        path.lineTo(width - x3, h4 - x3);
        path.lineTo(width - x3, h4);
        path.lineTo(width - x6, h4);
        path.lineTo(width - x6, h4 + x5);
        path.lineTo(width - x4, h4 + x5);
        path.lineTo(width - x4, h4 + x9);
        path.lineTo(width - x2, h4 + x9);
        path.lineTo(width - x2, h2_3);

        // These two lines start at the bottom edge and climb upward.
        path.moveTo(w5_6, height);
        path.lineTo(w5_6, height - x2);
        path.lineTo(w5_6 - x3, height - x2);
        path.lineTo(w5_6 - x3, h4_5);
        path.lineTo(w5_6 - x1, h4_5);
        path.lineTo(w5_6 - x1, h2_3);
        path.lineTo(w5_6, h2_3);
        path.lineTo(w5_6, h2);

        path.moveTo(w2 - x2, height);
        path.lineTo(w2 - x2, h10_11);
        path.lineTo(w2 - x0, h10_11);
        path.lineTo(w2 - x0, h3_4 + x3);
        path.lineTo(w2 - x3, h3_4 + x3);
        path.lineTo(w2 - x3, h3_4);
        path.lineTo(w2 - x6, h3_4);
        path.lineTo(w2 - x6, h3_4 - x5);
        path.lineTo(w2 - x4, h3_4 - x5);
        path.lineTo(w2 - x4, h3_4 - x9);
        path.lineTo(w2 - x2, h3_4 - x9);
        path.lineTo(w2 - x2, h3);


        new PathMeasure(path, false).getLength();

        // The remaining subpaths are single straight segments that run in from an edge. At
        // 1080×1920, the first goes from (0, 384) to (216, 384).
        path.moveTo(0, h5);
        path.lineTo(w5, h5);

        path.moveTo(width, h7_8);
        path.lineTo(w4_5, h7_8);

        path.moveTo(w8, height);
        path.lineTo(w8, h2 + x0);

        path.moveTo(width, (h3 - x1));
        path.lineTo(w7_8, (h3 - x1));


        path.moveTo(0, h7_8);
        path.lineTo(w3, h7_8);

        path.moveTo(w4_5, 0);
        path.lineTo(w4_5, h8);
    }

    /**
     * Twenty one-color arrays, each with alpha prefix 40. The constructor reads only colors[0].
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorOptionsList = new LinkedList<>();
        colorOptionsList.add(new String[]{"#400BD318"});
        colorOptionsList.add(new String[]{"#40FFCD02"});
        colorOptionsList.add(new String[]{"#40FF0000"});
        colorOptionsList.add(new String[]{"#4087CEFA"});
        colorOptionsList.add(new String[]{"#4001FDD7"});
        colorOptionsList.add(new String[]{"#40FF2D55"});
        colorOptionsList.add(new String[]{"#40C86EDF"});
        colorOptionsList.add(new String[]{"#40808000"});
        colorOptionsList.add(new String[]{"#40F0A30A"});
        colorOptionsList.add(new String[]{"#40A04000"});
        colorOptionsList.add(new String[]{"#40CCCCCC"});
        colorOptionsList.add(new String[]{"#4076608A"});
        colorOptionsList.add(new String[]{"#4087794E"});
        colorOptionsList.add(new String[]{"#40D80073"});
        colorOptionsList.add(new String[]{"#406D8764"});
        colorOptionsList.add(new String[]{"#40825A2C"});
        colorOptionsList.add(new String[]{"#404d79ff"});
        colorOptionsList.add(new String[]{"#40ff6600"});
        colorOptionsList.add(new String[]{"#406A00FF"});
        colorOptionsList.add(new String[]{"#401BA1E2"});
        return colorOptionsList;
    }

    @Override
    public void update() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Black is filled first on each draw, so the translucent stroke shows against black.
        canvas.drawColor(Color.BLACK);
        drawPattern(canvas);

    }

    private void drawPattern(Canvas canvas) {

        canvas.drawPath(path, paint);
    }
}
