/*
 * Draws a fixed wallpaper of glowing ovals and curved rays around the screen center on black. The
 * constructor reduces the chosen color to six hex digits and derives the stroke, gap and step
 * sizes from the width. onDraw then puts its own alpha digits in front of that color for each
 * pass. Both paints are shared across passes, and the last steps of a draw leave strokePaint in
 * FILL style, so onDraw must restore style and color at its start. update is empty.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class RingWallpaper extends BaseDoodleView {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final BlurMaskFilter blurFilter;

    public float controlX;
    public float controlY;

    public float startX;
    public float startY;

    public float endX;
    public float endY;

    public float angle;

    public final Path arcPath;

    public final String[] colors;

    public final RectF rect;

    /**
     * View width. stroke is 1/40 of it, gap is 1/10 and step is four strokes, so width 1080 gives
     * 27, 108 and 108.
     */
    public final float size;

    public final float stroke;

    public final float step;

    public final float gap;

    public final float centerX;
    public final float centerY;

    public RingWallpaper(Context context, float size, float height, int colorPos, String color) {
        super(context);
        this.size = size;
        this.stroke = size / 40;
        this.centerX = size / 2;
        this.centerY = height / 2;
        this.gap = size / 10;
        this.step = stroke * 4;


        // A custom color is kept as given and must already be six hex digits, because onDraw adds
        // alpha digits in front. List entries get the same form by dropping their "#" and two
        // alpha digits with substring(3).
        if (Integer.valueOf(colorPos) == -1 && color != null) {
            this.colors = new String[1];
            this.colors[0] = color;
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorPos >= 0 && colorPos < colorList.size()) {
                this.colors = new String[]{colorList.get(colorPos)[0].substring(3)};
            } else {
                this.colors = new String[]{colorList.get(0)[0].substring(3)};
            }
        }

        arcPath = new Path();
        rect = new RectF();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(2.2f);

        strokePaint.setColor(Color.parseColor("#4D" + colors[0])); /** pen stroke color */
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // An OUTER blur draws only a soft halo outside a shape, so fillPaint adds a glow around
        // each oval without filling it.
        blurFilter = new BlurMaskFilter(stroke * 2, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000",
        });
        colorList.add(new String[]{"#26FFCD02",
        });
        colorList.add(new String[]{"#260BD318",
        });
        colorList.add(new String[]{"#2687CEFA",
        });
        colorList.add(new String[]{"#2601FDD7",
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        /**
         * Draw rings.
         */
        fillPaint.setMaskFilter(blurFilter);
        // These resets are needed on every draw because the center-oval steps at the end leave
        // strokePaint in FILL style and both paints recolored.
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#4D" + colors[0]));  /** assign plate color */
        strokePaint.setColor(Color.parseColor("#33" + colors[0]));  /** assign stroke color */
        strokePaint.setStrokeWidth(stroke / 4);
        // Six ovals that grow with i. The left edge moves out by 0.85 step per ring while the
        // other edges move out by 2 steps, so the rings reach further right than left. For i = 1,
        // with width 1080 and height 1920, the bounds are left 340.2, top 636, right 864 and
        // bottom 1284.
        for (int i = 1; i < 7; i++) {
            rect.set(centerX - gap - step * i * 85 / 100, centerY - gap - step * i * 2, (centerX + gap) + step * i * 2, (centerY + gap) + step * i * 2);

            canvas.drawOval(rect, strokePaint);
            canvas.drawOval(rect, fillPaint);
        }
        // Two smaller inner ovals, drawn as outlines only.
        for (int i = 1; i < 3; i++) {
            rect.set(centerX - gap / 2 - stroke, centerY - gap / 2 - step * i * 80 / 100, (centerX + gap / 2 - stroke) + step * i, centerY + (gap / 2) + step * i * 80 / 100);
            canvas.drawOval(rect, strokePaint);
        }
        angle = 0;
        // Thirty-six quadratic curves. Each starts just left of the center, bends through a
        // control point at distance centerX and ends at distance size. The start angle grows by 10
        // per curve, and the control and end angles are offset from it by 20 and 40.
        for (int j = 1; j <= 36; j++) {
            startX = (float) (centerX + (0f * Math.cos(angle)) - stroke / 2);
            startY = (float) (centerY + (0f * Math.sin(angle)));
            controlX = (float) (centerX + (centerX * Math.cos(angle - 20f)) - stroke / 2);
            controlY = (float) (centerY + (centerX * Math.sin(angle - 20f)));
            endX = (float) (centerX + (size * Math.cos(angle - 40f)) - stroke / 2);
            endY = (float) (centerY + (size * Math.sin(angle - 40f)));

            arcPath.reset();
            arcPath.moveTo(startX, startY);
            arcPath.quadTo(controlX, controlY, endX, endY);

            canvas.drawPath(arcPath, strokePaint);
            angle += 10f;
        }
        // The central oval is drawn in four layers: a thin outline, a black fill that hides the
        // rays beneath it, a blurred halo with alpha "80", and a faint tint with alpha "1A".
        rect.set(centerX - gap / 10 - stroke * 3 / 2, centerY - gap / 10 - step * 80 / 100, (centerX + gap / 10 - stroke * 3 / 2) + step, centerY + gap / 10 + step * 80 / 100);
        canvas.drawOval(rect, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawOval(rect, strokePaint);
        fillPaint.setColor(Color.parseColor("#80" + colors[0]));
        canvas.drawOval(rect, fillPaint);

        strokePaint.setColor(Color.parseColor("#1A" + colors[0]));
        canvas.drawOval(rect, strokePaint);
    }


    @Override
    public final void update() {

    }
}
