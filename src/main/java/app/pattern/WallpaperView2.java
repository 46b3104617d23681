/*
 * Renders an animated wallpaper frame on a black background: a sprinkle of faint random dots, five
 * pulsing blurred bubbles and seven fixed open polylines. The constructor picks a three-shade
 * palette, either from a custom hex colour or from the list built in getPossibleColorList, and
 * precomputes sizes and coordinates as fractions of the view size. Each onDraw call draws the
 * background, runs drawPattern, which advances the bubble state by one step and draws the dots and
 * bubbles, and then strokes the polylines. All the animation happens inside onDraw; update() does
 * nothing, so the bubbles move only as often as the view is redrawn.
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

final public class WallpaperView2 extends BaseDoodleView {
    final public float width;
    final public float height;
    final public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius 30 in pixels; drawBubble uses it for the soft glow around each bubble, and the same
     * Paint keeps it after the call.
     */
    final public BlurMaskFilter blurWide = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
    final public BlurMaskFilter blurSmall = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
    final public Random random = new Random();
    /**
     * Three shades of one hue. Index 0 is the faintest and is used for strokes and glows, index 1
     * is opaque for the bubble cores, and index 2 is mid-alpha for the random dots.
     */
    public final String[] colors;
    public final float unit;
    public final float halfUnit;
    public final float x48;
    public final float x51;
    public final float x45;
    public final float x47;
    public final float x55;
    public final float x60;
    public final float x35;
    public final float x90;
    public final float y48;
    public final float y46;
    public final float y54;
    public final float y49;
    public final float y51;
    public final Path path;
    public final float centerY;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float dotRadius;
    /**
     * Each phase is a bubble's current radius in pixels. The different negative starting values
     * stagger the five bubbles so they don't all peak on the same frame.
     */
    public float phase1 = 0;
    public float phase2 = -4;
    public float phase3 = -2;
    public float phase4 = -6;
    public float phase5 = -8;
    public float dotSize;
    /**
     * Despite the name, true means the bubble is currently shrinking. The phase counts up while
     * this is false and counts down while it is true.
     */
    public Boolean expanding1 = false;
    public Boolean expanding2 = false;
    public Boolean expanding3 = false;
    public Boolean expanding4 = false;
    public Boolean expanding5 = false;
    /**
     * All bubble coordinates start at 0. Each bubble therefore grows at the top-left corner until
     * its first shrink ends and it is moved to a random point.
     */
    public float bubble1X;
    public float bubble2X;
    public float bubble3X;
    public float bubble4X;
    public float bubble5X;
    public float bubble1Y;
    public float bubble2Y;
    public float bubble3Y;
    public float bubble4Y;
    public float bubble5Y;

    public WallpaperView2(Context context, int width, int height, int colorIndex, String customPrimaryColor) {
        super(context);


        if (colorIndex == -1 && customPrimaryColor != null) {
            colors = new String[]{"#33" + customPrimaryColor, "#" + customPrimaryColor, "#80" + customPrimaryColor};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Any index outside the list, including -1 when there is no custom colour, falls back
            // to the first palette.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            }else {
                colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(30);
        strokePaint.setPathEffect(cornerPathEffect);
        path = new Path();
        centerY = this.height / 2;
        // Worked example for width 1080: dotRadius is 5.4, unit is 27 and halfUnit is 13.5, so
        // each bubble peaks at a radius of 14.
        dotRadius = this.width / 200;
        unit = this.width / 40;
        halfUnit = unit / 2;
        // Here width is the int parameter, not the field. The division by 100.0F still keeps the
        // fraction, so 1080 * 48 / 100.0F gives 518.4.
        x48 = width * 48 / 100.0F;
        x51 = width * 51 / 100.0F;
        x45 = width * 45 / 100.0F;
        x47 = width * 47 / 100.0F;
        x55 = width * 55 / 100.0F;
        x60 = width * 60 / 100.0F;
        x35 = width * 35 / 100.0F;
        x90 = width * 90 / 100.0F;
        y48 = height * 48 / 100.0F;
        y46 = height * 46 / 100.0F;
        y54 = height * 54 / 100.0F;
        y49 = height * 49 / 100.0F;
        y51 = height * 51 / 100.0F;
    }

    private void drawPattern(Canvas canvas) {
        // The fill paint is reset on every frame because drawBubble leaves it changed. Even so,
        // its mask filter is still blurWide from the previous frame's last bubble, so from the
        // second frame on the random dots are drawn blurred.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(3);
        fillPaint.setColor(Color.parseColor(colors[2]));

        RandomCircle: {
            // Draws width / 3 dots at fresh positions on every frame, for example 360 dots when
            // width is 1080, so the dots flicker rather than stay put. nextInt needs a positive
            // bound, so width and height must each be at least 1.
            for (int i = 0; i < width / 3; i++) {
                int x = random.nextInt((int) width);
                int y = random.nextInt((int) height);
                canvas.drawCircle(x, y, dotRadius, fillPaint);
            }
        }

        AmoebaDots: {
            fillPaint.setColor(Color.parseColor(colors[1]));
            fillPaint.setStrokeWidth(unit/2);

            // each bubble grows up to halfUnit, then shrinks and moves to a new random spot
            if (!expanding1) {
                // One step per frame. With halfUnit 13.5, phase1 rises 1, 2, … 14, flips at 14,
                // falls back to 0, and then the bubble jumps to a new random spot. That is about
                // 28 frames per cycle.
                phase1++;
                if (phase1 >= halfUnit) {
                    expanding1 = true;
                }
            } else {
                phase1--;
                if (phase1 <= 0) {
                    expanding1 = false;
                    bubble1X = random.nextInt((int) width);
                    bubble1Y = random.nextInt((int) height);
                }
            }
            if (!expanding2) {
                phase2++;
                if (phase2 >= halfUnit) {
                    expanding2 = true;
                }
            } else {
                phase2--;
                // Each bubble has a different lower bound (0, -2, -5, -6, -8), which keeps the
                // cycles out of step after the first pass. It also means the phase, and so the
                // radius passed to drawBubble, can be negative.
                if (phase2 <= -2) {
                    expanding2 = false;
                    bubble2X = random.nextInt((int) width);
                    bubble2Y = random.nextInt((int) height);
                }
            }

            if (!expanding3) {
                phase3++;
                if (phase3 >= halfUnit) {
                    expanding3 = true;
                }
            } else {
                phase3--;
                if (phase3 <= -5) {
                    expanding3 = false;
                    bubble3X = random.nextInt((int) width);
                    bubble3Y = random.nextInt((int) height);
                }
            }

            if (!expanding4) {
                phase4++;
                if (phase4 >= halfUnit) {
                    expanding4 = true;
                }
            } else {
                phase4--;
                if (phase4 <= -6) {
                    expanding4 = false;
                    bubble4X = random.nextInt((int) width);
                    bubble4Y = random.nextInt((int) height);
                }
            }

            if (!expanding5) {
                phase5++;
                if (phase5 >= halfUnit) {
                    expanding5 = true;
                }
            } else {
                phase5--;
                if (phase5 <= -8) {
                    expanding5 = false;
                    bubble5X = random.nextInt((int) width);
                    bubble5Y = random.nextInt((int) height);
                }
            }
            // Every bubble is drawn on every frame, whether it is growing or shrinking.
            drawBubble(canvas, fillPaint, bubble1X, bubble1Y, phase1, unit);
            drawBubble(canvas, fillPaint, bubble2X, bubble2Y, phase2, unit);
            drawBubble(canvas, fillPaint, bubble3X, bubble3Y, phase3, unit);
            drawBubble(canvas, fillPaint, bubble4X, bubble4Y, phase4, unit);
            drawBubble(canvas, fillPaint, bubble5X, bubble5Y, phase5, unit);
        }

    }

    /**
     * The centerY parameter hides the field of the same name. This method also overwrites the
     * shared dotSize field as a side effect.
     */
    public final void drawBubble(Canvas canvas, Paint fillPaint, float centerX, float centerY, float phase, float unit) {
        float radius = phase;
        dotSize = 2 + radius;
        // The core circle is drawn unblurred with the opaque shade. Clearing the mask here undoes
        // the blurWide left set by the previous bubble.
        fillPaint.setMaskFilter(null);
        fillPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
        // Draws a blurred cross whose arms reach dotSize either side of the centre, with stroke
        // width eight times dotSize. For phase 10, dotSize is 12 and the stroke is 96 pixels wide,
        // so the blur turns the cross into a soft halo.
        fillPaint.setStrokeWidth(dotSize*8);
        fillPaint.setMaskFilter(blurWide);
        float strokeSize = dotSize;
        canvas.drawLine(centerX - strokeSize, centerY, centerX + strokeSize, centerY, fillPaint);
        strokeSize=dotSize;
        canvas.drawLine(centerX, centerY - strokeSize, centerX, centerY + strokeSize, fillPaint);
        // The Paint keeps this stroke width and blurWide after the method returns. drawPattern
        // sets the stroke width again at its start, but not the mask filter.
        fillPaint.setStrokeWidth(unit/3);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#26" + "87CEFA",
                "#" + "87CEFA",
                "#73" + "87CEFA"
        });
        list.add(new String[]{
                "#26" + "FFCD02",
                "#" + "FFCD02",
                "#73" + "FFCD02"
        });
        list.add(new String[]{
                "#26" + "0BD318",
                "#" + "0BD318",
                "#73" + "0BD318"
        });
        list.add(new String[]{
                "#26" + "FF0000",
                "#" + "FF0000",
                "#73" + "FF0000"
        });
        list.add(new String[]{
                "#26" + "01FDD7",
                "#" + "01FDD7",
                "#73" + "01FDD7"
        });
        list.add(new String[]{
                "#26" + "FF2D55",
                "#" + "FF2D55",
                "#73" + "FF2D55"
        });
        list.add(new String[]{
                "#26" + "C86EDF",
                "#" + "C86EDF",
                "#73" + "C86EDF"
        });
        list.add(new String[]{
                "#26" + "808000",
                "#" + "808000",
                "#73" + "808000"
        });
        list.add(new String[]{
                "#26" + "F0A30A",
                "#" + "F0A30A",
                "#73" + "F0A30A"
        });
        list.add(new String[]{
                "#26" + "A04000",
                "#" + "A04000",
                "#73" + "A04000"
        });
        list.add(new String[]{
                "#26" + "CCCCCC",
                "#" + "CCCCCC",
                "#73" + "CCCCCC"
        });
        list.add(new String[]{
                "#26" + "76608A",
                "#" + "76608A",
                "#73" + "76608A"
        });
        list.add(new String[]{
                "#26" + "87794E",
                "#" + "87794E",
                "#73" + "87794E"
        });
        list.add(new String[]{
                "#26" + "D80073",
                "#" + "D80073",
                "#73" + "D80073"
        });
        list.add(new String[]{
                "#26" + "6D8764",
                "#" + "6D8764",
                "#73" + "6D8764"
        });
        list.add(new String[]{
                "#26" + "825A2C",
                "#" + "825A2C",
                "#73" + "825A2C"
        });
        list.add(new String[]{
                "#26" + "4d79ff",
                "#" + "4d79ff",
                "#73" + "4d79ff"
        });
        list.add(new String[]{
                "#26" + "ff6600",
                "#" + "ff6600",
                "#73" + "ff6600"
        });
        list.add(new String[]{
                "#26" + "6A00FF",
                "#" + "6A00FF",
                "#73" + "6A00FF"
        });
        list.add(new String[]{
                "#26" + "1BA1E2",
                "#" + "1BA1E2",
                "#73" + "1BA1E2"
        });

        return list;
    }
    @Override
    public final void update() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting the whole canvas black first stops earlier frames' random dots and bubbles from
        // showing through.
        canvas.drawColor(Color.BLACK);
        drawPattern(canvas);

        // These settings are applied again on every frame. Setting the path effect to null removes
        // the corner rounding added in the constructor, so the polylines have sharp corners, and
        // blurSmall adds an 8-pixel solid glow. For width 1080 the stroke is 7.2 pixels wide.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width / 150);
        strokePaint.setPathEffect(null);
        strokePaint.setMaskFilter(blurSmall);

        //cotraStar
        path.reset();
        path.moveTo(x48, y48);
        path.lineTo(x51, y46);
        path.lineTo(x51, y54);
        path.lineTo(x45, centerY);
        path.lineTo(x47, y49);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Here width and height are the float fields, so these inline fractions also keep their
        // decimals.
        path.moveTo(width * 49 / 100, height * 47 / 100);
        path.lineTo(x47, y46);
        path.lineTo(x47, y54);
        path.lineTo(width * 57 / 100, centerY);
        path.lineTo(width * 53 / 100, y48);
        canvas.drawPath(path, strokePaint);

        //speca
        path.reset();
        //左
        path.moveTo(width * 50 / 100, height * 45 / 100);
        path.lineTo(x55, height * 43 / 100);
        path.lineTo(x55, height * 57 / 100);
        //右
        path.lineTo(width * 40 / 100, centerY);
        path.lineTo(width * 42 / 100, height * 49 / 100);
        canvas.drawPath(path, strokePaint);

        //iris
        path.reset();
        //上
        path.moveTo(x45, height * 42 / 100);
        path.lineTo(x45, height * 40 / 100);
        path.lineTo(width * 65 / 100, centerY);
        //下
        path.lineTo(x45, height * 60 / 100);
        path.lineTo(x45, y51);
        canvas.drawPath(path, strokePaint);

        //irisCore
        path.reset();
        //上
        path.moveTo(x45, height * 56 / 100);
        path.lineTo(x60, height * 63 / 100);
        path.lineTo(x60, height * 37 / 100);
        //下
        path.lineTo(width * 30 / 100, centerY);
        path.lineTo(width * 32 / 100, y51);
        canvas.drawPath(path, strokePaint);

        //upSpr
        path.reset();
        path.moveTo(width * 38 / 100, height * 69 / 100);
        path.lineTo(x35, height * 70 / 100);
        path.lineTo(x35, height * 30 / 100);
        path.lineTo(width * 93 / 100, centerY);
        path.lineTo(x48, height * 65 / 100);
        canvas.drawPath(path, strokePaint);

        //lowSpr
        path.reset();
        path.moveTo(x90, height * 90 / 100);
        path.lineTo(x90, height * 95 / 100);
        // This vertex lies at minus 10 % of the width, off the left edge, so that part of the
        // stroke is clipped by the canvas.
        path.lineTo(-width * 10 / 100, centerY);
        path.lineTo(x90, height * 5 / 100);
        path.lineTo(x90, height * 55 / 100);
        canvas.drawPath(path, strokePaint);

    }

}
