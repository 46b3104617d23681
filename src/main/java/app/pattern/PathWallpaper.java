/*
 * Draws a fixed wallpaper of radial spokes around the screen center on black. The constructor
 * settles on one color and styles six stroke paints with it. It then builds six paths from twelve
 * spokes set 30 degrees apart, shifting some outer ends up or down, and measures spoke lengths.
 * Each setPhase method gives one paint a one-unit dash whose place along a spoke is set by a phase
 * fraction. onDraw paints black and then draws all six paths through drawPattern. update is empty.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

public final class PathWallpaper extends BaseDoodleView {
    public final Paint paintOne;
    public final Paint paintTwo;
    public final Paint paintThree;
    public final Paint paintFour;
    public final Paint paintFive;
    public final Paint paintSix;

    public final Path pathOne;
    public final Path pathTwo;
    public final Path pathThree;
    public final Path pathFour;
    public final Path pathFive;
    public final Path pathSix;

    /**
     * Set once in the constructor. PathMeasure.getLength covers only the first contour, so each
     * value is the length of the first spoke in its path, not the sum of all its spokes.
     */
    public float lengthOne;
    public float lengthThree;
    public float lengthFour;

    /**
     * Always a single color. Both the list entries and the custom branch hold one element, and
     * every paint uses colors[0].
     */
    public String[] colors;

    public PathWallpaper(Context context, int width, int height, int colorPos, String color) {
        super(context);

        // A custom color needs colorPos -1 and gets the alpha digits "33" in front, so it must be
        // six hex digits. Any other case uses colorPos when it is in range and otherwise the first
        // entry.
        if (Integer.valueOf(colorPos) == -1 && color != null) {
            this.colors = new String[1];
            this.colors[0] = "#33" + color;
        } else {

            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorPos >= 0 && colorPos < colorList.size()) {
                this.colors = colorList.get(colorPos);
            } else {
                this.colors = colorList.get(0);
            }
        }

        // All of this is integer division. Width 1080 gives strokeWidth 30, DOUBLE_STROKE 60 and
        // HALF 540.
        int strokeWidth = width / 35;
        final int HALF = width / 2;
        final int DOUBLE_STROKE = 2 * strokeWidth;

        final int CENTER_X = HALF;
        final int CENTER_Y = height / 2;

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOne = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTwo = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintThree = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFour = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFive = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSix = new Paint(Paint.ANTI_ALIAS_FLAG);

        pathOne = new Path();
        pathTwo = new Path();
        pathThree = new Path();
        pathFour = new Path();
        pathFive = new Path();
        pathSix = new Path();

        stylePaint(fillPaint, strokeWidth * 5 / 2, this.colors[0]);
        stylePaint(paintOne, DOUBLE_STROKE, this.colors[0]);
        stylePaint(paintTwo, DOUBLE_STROKE, this.colors[0]);
        stylePaint(paintThree, DOUBLE_STROKE, this.colors[0]);
        stylePaint(paintFour, DOUBLE_STROKE, this.colors[0]);
        stylePaint(paintFive, DOUBLE_STROKE, this.colors[0]);
        stylePaint(paintSix, DOUBLE_STROKE, this.colors[0]);


        // Keeps the thick stroke inside the view. Width 1080 gives 540 - 45 = 495, and the inner
        // end of each spoke sits at 495 / 3 = 165.
        int radius = HALF - strokeWidth * 3 / 2;
        // The angle a is 30 * (i - 1) degrees. i = 1 lies along the positive x axis, and because
        // canvas y grows downward, i = 4 (90 degrees) points straight down.
        for (int i = 1, a = 0; i <= 12; i++, a += 30) {
            float x3 = (float) (radius * Math.cos(Math.toRadians(a)) + CENTER_X);
            float y3 = (float) (radius * Math.sin(Math.toRadians(a)) + CENTER_Y);


            float x2 = (float) ((radius / 3) * Math.cos(Math.toRadians(a)) + CENTER_X);
            float y2 = (float) ((radius / 3) * Math.sin(Math.toRadians(a)) + CENTER_Y);

            // Opposite spokes share a path: 0 and 180 degrees in pathOne, 30 and 210 in pathTwo,
            // and 150 and 330 in pathSix.
            if (i == 1 || i == 7) {
                pathOne.moveTo(x3, y3);
                pathOne.lineTo(x2, y2);
            }

            if (i == 2 || i == 8) {
                pathTwo.moveTo(x3, y3);
                pathTwo.lineTo(x2, y2);
            }

            // The outer ends of the 240 and 300 degree spokes move up by radius/4. Those at 60 and
            // 120 degrees (pathFive) move down by the same amount, so all four lean closer to
            // vertical.
            if (i == 9 || i == 11) {
                pathThree.moveTo(x3, y3 - radius / 4);
                pathThree.lineTo(x2, y2);
            }

            // The vertical spokes are stretched outward: the lower one's outer end moves down by
            // radius/2 and the upper one's moves up by radius/2.
            if (i == 4) {
                pathFour.moveTo(x3, y3 + radius / 2);
                pathFour.lineTo(x2, y2);
            }

            if (i == 10) {
                pathFour.moveTo(x3, y3 - radius / 2);
                pathFour.lineTo(x2, y2);
            }

            if (i == 5 || i == 3) {
                pathFive.moveTo(x3, y3 + radius / 4);
                pathFive.lineTo(x2, y2);
            }

            if (i == 6 || i == 12) {
                pathSix.moveTo(x3, y3);
                pathSix.lineTo(x2, y2);
            }
        }

        PathMeasure pm1 = new PathMeasure(pathOne, false);
        lengthOne = pm1.getLength();

        PathMeasure pm3 = new PathMeasure(pathThree, false);
        lengthThree = pm3.getLength();

        PathMeasure pm4 = new PathMeasure(pathFour, false);
        lengthFour = pm4.getLength();
    }


    /**
     * Builds a dash of one unit on and pathLength off, offset by phase * maxPhaseValue, with
     * negative offsets treated as 0. For a 330 px spoke at phase 0.5, the offset of 165 lands 164
     * units into the gap, so the dot shows 166 px along the spoke. Phase 0 puts it at the start.
     */
    public static PathEffect makeDashEffect(float pathLength, float maxPhaseValue, float phase) {
        float strokeLength = 1;
        float strokeGap = pathLength;

        float trans = phase * maxPhaseValue;
        PathEffect strokePathEffect = new DashPathEffect(new float[]{strokeLength, strokeGap}, Math.max(trans, 0));
        return strokePathEffect;
    }

    /**
     * ComposePathEffect applies the corner effect first and then the dash. This variant uses
     * corner radius 0 and the others use 30. paintFive reuses lengthThree, while paintTwo and
     * paintSix reuse lengthOne.
     */
    private void setPhase_20_1(float phase) {
        float length = lengthOne;
        PathEffect effect = makeDashEffect(length, length, phase);
        CornerPathEffect effect2 = new CornerPathEffect(0);
        ComposePathEffect effect2Combine = new ComposePathEffect(effect, effect2);

        paintOne.setPathEffect(effect2Combine);
    }

    private void setPhase_20_2(float phase) {
        float length = lengthOne;
        PathEffect effect = makeDashEffect(length, length, phase);
        CornerPathEffect effect2 = new CornerPathEffect(30);
        ComposePathEffect effect2Combine = new ComposePathEffect(effect, effect2);
        paintTwo.setPathEffect(effect2Combine);
    }

    private void setPhase_20_3(float phase) {
        float length = lengthThree;
        PathEffect effect = makeDashEffect(length, length, phase);
        CornerPathEffect effect2 = new CornerPathEffect(30);
        ComposePathEffect effect2Combine = new ComposePathEffect(effect, effect2);
        paintThree.setPathEffect(effect2Combine);
    }

    private void setPhase_20_4(float phase) {
        float length = lengthFour;
        PathEffect effect = makeDashEffect(length, length, phase);
        CornerPathEffect effect2 = new CornerPathEffect(30);
        ComposePathEffect effect2Combine = new ComposePathEffect(effect, effect2);
        paintFour.setPathEffect(effect2Combine);
    }

    private void setPhase_20_5(float phase) {
        float length = lengthThree;
        PathEffect effect = makeDashEffect(length, length, phase);
        CornerPathEffect effect2 = new CornerPathEffect(30);
        ComposePathEffect effect2Combine = new ComposePathEffect(effect, effect2);
        paintFive.setPathEffect(effect2Combine);
    }

    private void setPhase_20_6(float phase) {
        float length = lengthOne;
        PathEffect effect = makeDashEffect(length, length, phase);
        CornerPathEffect effect2 = new CornerPathEffect(30);
        ComposePathEffect effect2Combine = new ComposePathEffect(effect, effect2);
        paintSix.setPathEffect(effect2Combine);
    }

    private void drawPattern(Canvas canvas) {
        canvas.drawPath(pathOne, paintOne);
        canvas.drawPath(pathTwo, paintTwo);
        canvas.drawPath(pathThree, paintThree);
        canvas.drawPath(pathFour, paintFour);
        canvas.drawPath(pathFive, paintFive);
        canvas.drawPath(pathSix, paintSix);
    }

    /**
     * Round caps turn a one-unit dash into a dot about as wide as the stroke.
     */
    public final void stylePaint(Paint paint, int strokeWidth, String color) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2601FDD7",
        });

        colorList.add(new String[]{"#26FFCD02",
        });

        colorList.add(new String[]{"#260BD318",
        });

        colorList.add(new String[]{"#2687CEFA",
        });

        colorList.add(new String[]{"#26FF0000",
        });

        colorList.add(new String[]{"#26FF2D55",
        });

        colorList.add(new String[]{"#26C86EDF",
        });

        colorList.add(new String[]{"#26808000",
        });

        colorList.add(new String[]{"#26F0A30A",
        });

        colorList.add(new String[]{"#26A04000",
        });

        colorList.add(new String[]{"#26CCCCCC",
        });

        colorList.add(new String[]{"#2676608A",
        });

        colorList.add(new String[]{"#2687794E",
        });

        colorList.add(new String[]{"#26D80073",
        });
        colorList.add(new String[]{"#266D8764",
        });
        colorList.add(new String[]{"#26825A2C",
        });

        colorList.add(new String[]{"#264d79ff",
        });
        colorList.add(new String[]{"#26ff6600",
        });
        colorList.add(new String[]{"#266A00FF",
        });
        colorList.add(new String[]{"#261BA1E2",
        });

        return colorList;
    }

    @Override
    public final void update() {

    }

    /**
     * Painting black first gives the paths a fresh background on every draw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);


        System.currentTimeMillis();


        drawPattern(canvas);
    }

}
