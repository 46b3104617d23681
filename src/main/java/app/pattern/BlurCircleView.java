/*
 * Paints a static, width-scaled pattern on a black background in rows that start at 15% of the
 * height and repeat every 52 units. Each row has circles with slices, two small tick marks, a nest
 * of shrinking rectangles cut by a black curved shape, and three lower columns built the same way.
 * The constructor picks a single palette color and precomputes every length from one unit of width
 * / 100. onDraw then reuses one Path and mainly fillPaint, switching that paint's color and style
 * as it goes, so the order of the drawing steps matters.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class BlurCircleView extends BaseDoodleView {

    public final float      circleRadius;
    /**
     * Every length field below is a multiple of this unit, so the pattern scales with the width;
     * the height only decides how many rows fit.
     */
    public final float      unit; //base unit
    public final float      slant; //initial slant line length
    /**
     * In the rectangle loops of onDraw these three are reused with other meanings: lineBottom
     * holds the right edge, lineTop the top and lineSlant the bottom.
     */
    public float            lineBottom, lineSlant, lineTop; //working values reused while drawing
    public final float      sliceLimit; //the max x offset of a slice from the circle center
    public final float      slantStep; //amount the slant shrinks and the top moves per slice
    public final float      leftX, rowStep, gap, tickEnd; // tick x, row step, tick gap, tick end x
    public final float      startX, endX, height, strokeWidth; // min rect x, max rect x, view height, paint stroke width
    public final float      controlX, controlOffset; // control point x, control point y offset
    public final float      curveTop, curveBottom, curveDepth; //curve y offsets
    public final String[]   colors; // stroke color
    public final BlurMaskFilter    blurFilter; // blur mask
    public final Paint      fillPaint, strokePaint; // fill paint, blurred stroke paint
    public final Path       path; //reused for every shape

    public BlurCircleView(Context context, int W, int height, int options, String accentColor, boolean accentUsed) {
        super(context);
        // With options -1 and an accent color, the palette is a single entry made by putting an
        // alpha prefix before the accent; accentUsed selects "#73" instead of "#33".
        if (options == -1 && accentColor != null) {

            if (accentUsed) {
                colors    = new String[]
                                { "#73"+accentColor};
            } else {
                colors    = new String[]
                                { "#33"+accentColor};
            }

        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any other option indexes the built-in palette, and an out-of-range value falls back
            // to entry 0, so options 25 against the 20 entries gives entry 0.
            if (colorList != null && options >= 0 && options < colorList.size()) {
                colors = colorList.get(options);
            } else {
                colors = colorList.get(0);
            }
        }
        this.height   = height;
        // Example: W = 1080 gives unit 10.8, circleRadius 129.6, strokeWidth 5.4 and rowStep
        // 561.6.
        this.unit     = W / 100f;
        this.blurFilter  = new BlurMaskFilter(10,
                BlurMaskFilter.Blur.NORMAL);
        this.fillPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path        = new Path();

        this.strokeWidth  = unit / 2;
        this.circleRadius = 12 * unit;
        this.slant        = 11 * unit;
        this.sliceLimit   = 7 * unit;
        this.slantStep    = unit / 4;
        this.leftX        = 16 * unit;
        this.rowStep      = 52 * unit;
        this.gap          = 10 * unit;
        this.tickEnd      = 13 * unit;
        this.startX       = 38 * unit;
        this.endX         = 50 * unit;
        this.controlX     = 48 * unit;
        this.controlOffset = 6 * unit;
        this.curveTop      = 20 * unit;
        this.curveBottom   = 26 * unit;
        this.curveDepth    = 32 * unit;
    }

    /**
     * add color to list, each entry is an array of color strings
     * 8 digit hex is used: first two is alpha, the rest is rgb
     * @return all color in list
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#336e52ec"});
        colorList.add(new String[]{"#33FF0000"});
        colorList.add(new String[]{"#33FFCD02"});
        colorList.add(new String[]{"#330BD318"});
        colorList.add(new String[]{"#3387CEFA"});
        colorList.add(new String[]{"#33b3ffb3"});
        colorList.add(new String[]{"#33C86EDF"});
        colorList.add(new String[]{"#33808000"});
        colorList.add(new String[]{"#33F0A30A"});
        colorList.add(new String[]{"#33A04000"});
        colorList.add(new String[]{"#33CCCCCC"});
        colorList.add(new String[]{"#3376608A"});
        colorList.add(new String[]{"#3387794E"});
        colorList.add(new String[]{"#33D80073"});
        colorList.add(new String[]{"#336D8764"});
        colorList.add(new String[]{"#33825A2C"});
        colorList.add(new String[]{"#334d79ff"});
        colorList.add(new String[]{"#33ff6600"});
        colorList.add(new String[]{"#336A00FF"});
        colorList.add(new String[]{"#331BA1E2"});

        return colorList;
    }

    @Override
    public final void update() { }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y;

        canvas.drawColor(Color.BLACK);

        // fillPaint's stroke width is set once here and also applies later, whenever the same
        // paint is switched to STROKE style.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(strokeWidth);

        // main drawing
        for (y = height * 15 / 100f; y <= height; y += rowStep) {
            // Circle centers start at 23 units and step 54 units while they stay at or below 77
            // units.
            for (float x = 23f * unit; x <= 77f * unit; x += 2 * 27f * unit) {
                // draw circle
                fillPaint.setStyle(Paint.Style.FILL);
                // The disc is filled black first; the same paint is then switched to an outline in
                // the palette color for all slices of this circle.
                fillPaint.setColor(Color.BLACK);
                canvas.drawCircle(x, y, circleRadius, fillPaint);
                fillPaint.setColor(Color.parseColor(colors[0]));
                fillPaint.setStyle(Paint.Style.STROKE);
                // left and right slices above the center
                lineSlant = slant;
                lineBottom = y-unit;
                lineTop = y - circleRadius;
                // Each slice is an L shape: a vertical line from lineTop down to lineBottom, then
                // a horizontal run of lineSlant away from the center, with slices one unit apart
                // out to sliceLimit.
                for (float i = x - unit; i >= x - sliceLimit; i -= unit) {
                    path.reset();
                    path.moveTo(i, lineTop);
                    path.lineTo(i, lineBottom);
                    path.lineTo(i - lineSlant, lineBottom);
                    canvas.drawPath(path, fillPaint);
                    // The run shrinks by 1.25 units per slice (11, 9.75, 8.5 ... units), the foot
                    // rises one unit and the top drops a quarter unit, so the slices shorten
                    // toward the circle edge.
                    lineSlant = lineSlant - unit - slantStep;
                    lineBottom -= unit;
                    lineTop += slantStep;
                }
                // The working values are reset before each quarter because the previous loop left
                // them at their final slice.
                lineSlant = slant;
                lineBottom = y-unit;
                lineTop = y-circleRadius;
                for (float i = x + unit; i <= x + sliceLimit ; i += unit) {
                    path.reset();
                    path.moveTo(i, lineTop);
                    path.lineTo(i, lineBottom);
                    path.lineTo(i + lineSlant, lineBottom);
                    canvas.drawPath(path, fillPaint);
                    lineSlant = lineSlant - unit - slantStep;
                    lineBottom -= unit;
                    lineTop += slantStep;
                }
                // upside down, right side
                lineSlant = slant;
                // This quarter mirrors the upper ones below the center: the foot starts one unit
                // below y and moves down, and the top starts at the bottom of the circle and moves
                // up.
                lineBottom = y+unit;
                lineTop = y+circleRadius;
                for (float i = x + unit; i <= x + sliceLimit ; i += unit) {
                    path.reset();
                    path.moveTo(i, lineTop);
                    path.lineTo(i, lineBottom);
                    path.lineTo(i + lineSlant, lineBottom);
                    canvas.drawPath(path, fillPaint);
                    lineSlant = lineSlant - unit - slantStep;
                    lineBottom += unit;
                    lineTop -= slantStep;
                }
                // upside down, left side
                lineSlant = slant;
                lineBottom = y+unit;
                lineTop = y+circleRadius;
                for (float i = x - unit; i >= x - sliceLimit; i -= unit) {
                    path.reset();
                    path.moveTo(i, lineTop);
                    path.lineTo(i, lineBottom);
                    path.lineTo(i - lineSlant, lineBottom);
                    canvas.drawPath(path, fillPaint);
                    lineSlant = lineSlant - unit - slantStep;
                    lineBottom += unit;
                    lineTop -= slantStep;
                }
            }


            // upper tick
            path.reset();
            // The ticks draw with fillPaint as the circle loop left it, an outline in the palette
            // color; the upper one runs from y - 10.25 units up to y - 7 units and then left to 13
            // units.
            path.moveTo(leftX, y-gap-slantStep);
            path.lineTo(leftX, y-sliceLimit);
            path.lineTo(tickEnd,y-sliceLimit);
            canvas.drawPath(path, fillPaint);
            // lower tick
            path.reset();
            path.moveTo(leftX, y+gap-slantStep);
            path.lineTo(leftX, y+sliceLimit);
            path.lineTo(tickEnd,y+sliceLimit);
            canvas.drawPath(path, fillPaint);
            // shrinking rects
            lineBottom = 62f*unit;
            lineTop = y - circleRadius;
            lineSlant = y + circleRadius;
            for(float i = startX; i <= endX; i += unit){
                canvas.drawRect(i,lineTop,lineBottom,lineSlant,fillPaint);
                lineBottom -= unit;
                lineTop += unit;
                lineSlant -= unit;
            }
            // filled curve over the rects
            fillPaint.setColor(Color.BLACK);
            fillPaint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(endX, y-tickEnd);// M1
            path.quadTo(controlX, y-controlOffset, 37f*unit, y-unit);// C1
            path.quadTo(controlX, y+controlOffset, endX, y+tickEnd);//C2
            path.quadTo(rowStep, y+controlOffset, 63f*unit, y);//C3
            path.quadTo(rowStep, y-controlOffset, endX, y-tickEnd);
            canvas.drawPath(path , fillPaint);
            // lower rects and curves
            fillPaint.setStyle(Paint.Style.STROKE);
            // Lower columns start at 11, 38 and 65 units; 92 units would exceed 77 units.
            for( float i = slant; i <= 77f*unit; i += 27f*unit){
                fillPaint.setColor(Color.parseColor(colors[0]));
                lineBottom = i+24f*unit;
                lineTop = y+14f*unit;
                // startX is used here as a length: the rectangles span y + 14 to y + 38 units and
                // run from x = i to i + 24 units before shrinking.
                lineSlant = y + startX;

                // As above, each step pulls every edge in by one unit, so at j = i + 12 units the
                // rectangle has zero width.
                for( float j = i; j <= i+circleRadius; j += unit){
                    canvas.drawRect(j,lineTop,lineBottom,lineSlant,fillPaint);
                    lineBottom -= unit;
                    lineTop += unit;
                    lineSlant -= unit;
                }
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStyle(Paint.Style.FILL);
                path.reset();

                // A black filled lens through (i+12, y+13), (i-1, y+26), (i+12, y+39) and (i+25,
                // y+26) in units covers the middle of this column's rectangles.
                path.moveTo(i+circleRadius, y+tickEnd);// M1
                path.quadTo(i+gap, y+curveTop, i-unit, y+curveBottom);// C1
                path.quadTo(i+gap, y+curveDepth, i+circleRadius, y+39f*unit);//C2
                path.quadTo(i+14f*unit, y+curveDepth, i+25f*unit, y+curveBottom);//C3
                path.quadTo(i+14f*unit, y+curveTop, i+circleRadius, y+tickEnd);
                canvas.drawPath(path , fillPaint);


                // Back to outline style, so the next column's rectangles are drawn as strokes; the
                // loop sets the color again at its start.
                fillPaint.setStyle(Paint.Style.STROKE);
            }
            fillPaint.setColor(Color.parseColor(colors[0]));
        }

    }

}
