/*
 * Paints a static backdrop of "0"/"1" glyph columns and eleven hexagons on black, all in one fixed
 * color scheme. The constructor picks a three-entry color array, either built from a
 * caller-supplied hex override or taken from getPossibleColorList by index. It also precomputes
 * lengths from two scales: unitSize (screenSize/60) for x positions and text sizes, and unitHeight
 * (ringRadius/60) for y positions. onDraw then draws the glyphs and calls drawHexagon repeatedly.
 * drawHexagon reuses the shared paint, hexPath and vertex fields on each call.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class HexDigitFaceView extends BaseDoodleView
{
    /**
     * Single paint shared by the glyphs and every hexagon; each draw call overwrites its color,
     * style or text size before use, so settings leak from one draw into the next unless reset.
     */
    public final Paint paint;
    /**
     * Horizontal base length: screenSize split into 60 steps, e.g. screenSize 480 gives 8 px, so
     * fiveUnit is 40 px and halfWidth is 240 px.
     */
    public final float unitSize;
    /**
     * Vertical base length, taken from ringRadius rather than screenSize, so y positions stretch
     * independently of x; ringRadius 600 gives 10 px per step.
     */
    public final float unitHeight;
    public final float twoHeight;
    public final float halfWidth;
    public final float nineUnit;
    public final float quadUnit;
    public final float doubleUnit;
    public final float tripleUnit;
    public final float fiveUnit;
    public final float twelveHeight;
    public final float fortyFiveHeight;
    public final float fiftyOneHeight;
    public final float fortyOneHeight;
    public final float fiftyThreeHeight;
    public final float tenHeight;
    public final float fourteenHeight;
    public final float sixteenHeight;
    public final float twentyEightHeight;
    public final float fifteenHeight;
    public final float twentyNineHeight;
    public final float thirtyThreeHeight;
    public final float fortySevenHeight;
    public final float thirtySixHeight;
    /**
     * Exactly three color strings in #AARRGGBB or #RRGGBB form; index 0, 1 and 2 are read in
     * onDraw, so any palette entry must have at least three.
     */
    public final String[] colors;
    /**
     * Scratch state for drawHexagon: each call overwrites these, so they only hold the last vertex
     * computed.
     */
    public float vertexX;
    public float vertexY;
    public float vertexAngle;
    /**
     * Reused for every hexagon; drawHexagon resets it before adding new points, so only one
     * hexagon's outline is ever held at a time.
     */
    public final Path hexPath;
    public final float sevenUnit;
    public final float twentyThreeUnit;
    public final float twentyFourHalfUnit;
    public final float fifteenUnit;
    public final float sixteenUnit;
    public final float twentyUnit;
    public final float twelveUnit;
    
    public HexDigitFaceView(final Context context, final int screenSize, final int ringRadius,
                            final int textColorIndex, final String textColorOverride, final boolean textColorFlag)
    {
        super(context);
        // Index -1 plus a non-null override means "build colors from the caller's hex"; the
        // two-digit prefix becomes the alpha byte, so the override should be six hex digits for
        // Color.parseColor to accept it.
        if (textColorIndex == -1 && textColorOverride != null)
        {
            // The flag chooses the larger alpha prefixes (0x73/0x66/0x8C instead of
            // 0x40/0x33/0x59), making every layer more opaque.
            if (textColorFlag)
                this.colors = new String[] {
                        "#73" + textColorOverride,
                        "#66" + textColorOverride,
                        "#8C" + textColorOverride
                };
            else
                this.colors = new String[] {
                        "#40" + textColorOverride,
                        "#33" + textColorOverride,
                        "#59" + textColorOverride
                };
        }
        else
        {
            // Any index outside 0..size-1, including -1 without an override, falls back to entry 0
            // (green).
            final List<String[]> colorList = this.getPossibleColorList();
            if (colorList != null && textColorIndex >= 0 && textColorIndex < colorList.size())
                this.colors = colorList.get(textColorIndex);
            else
                this.colors = colorList.get(0);
        }
        // Floating division keeps fractional units; with screenSize 500 the unit is about 8.33 px
        // rather than a truncated 8.
        this.unitSize = screenSize / 60.0f;
        this.unitHeight = ringRadius / 60.0f;
        this.twoHeight = 2.0f * this.unitHeight;
        this.halfWidth = screenSize / 2.0f;
        this.nineUnit = 9.0f * this.unitSize;
        this.quadUnit = 4.0f * this.unitSize;
        this.doubleUnit = 2.0f * this.unitSize;
        this.tripleUnit = 3.0f * this.unitSize;
        this.fiveUnit = 5.0f * this.unitSize;
        this.twelveHeight = 12.0f * this.unitHeight;
        this.fortyFiveHeight = 45.0f * this.unitHeight;
        this.fiftyOneHeight = 51.0f * this.unitHeight;
        this.fortyOneHeight = 41.0f * this.unitHeight;
        this.fiftyThreeHeight = 53.0f * this.unitHeight;
        this.tenHeight = 10.0f * this.unitHeight;
        this.fourteenHeight = 14.0f * this.unitHeight;
        this.sixteenHeight = 16.0f * this.unitHeight;
        this.twentyEightHeight = 28.0f * this.unitHeight;
        this.twentyNineHeight = 29.0f * this.unitHeight;
        this.thirtyThreeHeight = 33.0f * this.unitHeight;
        this.fortySevenHeight = 47.0f * this.unitHeight;
        this.thirtySixHeight = 36.0f * this.unitHeight;
        this.sevenUnit = 7.0f * this.unitSize;
        this.sixteenUnit = 16.0f * this.unitSize;
        this.fifteenHeight = 15.0f * this.unitHeight;
        this.twentyThreeUnit = 23.0f * this.unitSize;
        this.twentyFourHalfUnit = 24.5f * this.unitSize;
        this.fifteenUnit = 15.0f * this.unitSize;
        this.twentyUnit = 20.0f * this.unitSize;
        this.twelveUnit = 12.0f * this.unitSize;
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, smoothing glyph and hexagon edges.
        this.paint = new Paint(1);
        this.hexPath = new Path();
    }
    
    // hexagon with vertices at 30, 90, ..., 330 degrees around (centerX, centerY)
    public final void drawHexagon(final float centerX, final float centerY, final float r, final Canvas canvas,
                             final String color, final Paint.Style style, final float strokeWidth)
    {
        // Color, style and stroke width are written to the shared paint and stay set after return.
        this.paint.setColor(Color.parseColor(color));
        this.paint.setStyle(style);
        this.paint.setStrokeWidth(strokeWidth);
        // Vertices sit every 60 degrees from 30 to 330, giving a hexagon with points straight up
        // and down. Because canvas y grows downward, 90 degrees lands below the center. Example: r
        // 10 at (0,0) gives (8.66, 5) at 30 degrees and (0, 10) at 90 degrees.
        this.vertexAngle = 30.0f;
        // The constant is pi/180, converting degrees to the radians Math.cos and Math.sin expect.
        this.vertexX = (float)(r * Math.cos(0.01745329251994329 * this.vertexAngle) + centerX);
        this.vertexY = (float)(r * Math.sin(0.01745329251994329 * this.vertexAngle) + centerY);
        this.hexPath.reset();
        this.hexPath.moveTo(this.vertexX, this.vertexY);
        this.vertexAngle = 90.0f;
        this.vertexX = (float)(r * Math.cos(0.01745329251994329 * this.vertexAngle) + centerX);
        this.vertexY = (float)(r * Math.sin(0.01745329251994329 * this.vertexAngle) + centerY);
        this.hexPath.lineTo(this.vertexX, this.vertexY);
        this.vertexAngle = 150.0f;
        this.vertexX = (float)(r * Math.cos(0.01745329251994329 * this.vertexAngle) + centerX);
        this.vertexY = (float)(r * Math.sin(0.01745329251994329 * this.vertexAngle) + centerY);
        this.hexPath.lineTo(this.vertexX, this.vertexY);
        this.vertexAngle = 210.0f;
        this.vertexX = (float)(r * Math.cos(0.01745329251994329 * this.vertexAngle) + centerX);
        this.vertexY = (float)(r * Math.sin(0.01745329251994329 * this.vertexAngle) + centerY);
        this.hexPath.lineTo(this.vertexX, this.vertexY);
        this.vertexAngle = 270.0f;
        this.vertexX = (float)(r * Math.cos(0.01745329251994329 * this.vertexAngle) + centerX);
        this.vertexY = (float)(r * Math.sin(0.01745329251994329 * this.vertexAngle) + centerY);
        this.hexPath.lineTo(this.vertexX, this.vertexY);
        this.vertexAngle = 330.0f;
        this.vertexX = (float)(r * Math.cos(0.01745329251994329 * this.vertexAngle) + centerX);
        this.vertexY = (float)(r * Math.sin(0.01745329251994329 * this.vertexAngle) + centerY);
        this.hexPath.lineTo(this.vertexX, this.vertexY);
        // Repeats the 30-degree starting vertex, closing the outline with an explicit sixth edge
        // instead of Path.close().
        this.vertexAngle = 30.0f;
        this.vertexX = (float)(r * Math.cos(0.01745329251994329 * this.vertexAngle) + centerX);
        this.vertexY = (float)(r * Math.sin(0.01745329251994329 * this.vertexAngle) + centerY);
        this.hexPath.lineTo(this.vertexX, this.vertexY);
        // With FILL the closed area is painted; with STROKE only the six edges, at the width
        // passed in.
        canvas.drawPath(this.hexPath, this.paint);
    }
    
    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, opaque black, clearing the whole canvas before every layer.
        canvas.drawColor(-16777216);
        // The first glyph groups use colors[0] and text size fiveUnit. Text is anchored at its
        // baseline, so each y is the bottom of the glyph; the 3-unitHeight steps match a line
        // pitch close to the text size when unitHeight is near unitSize.
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setTextSize(this.fiveUnit);
        canvas.drawText("0", this.fiveUnit, 44.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.fiveUnit, this.fortySevenHeight, this.paint);
        canvas.drawText("1", this.fiveUnit, 50.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.fiveUnit, this.fiftyThreeHeight, this.paint);
        canvas.drawText("0", this.fiveUnit, 56.0f * this.unitHeight, this.paint);
        // Text size changes without a color change, so this smaller "0" keeps colors[0]; only the
        // following glyphs switch.
        this.paint.setTextSize(this.tripleUnit);
        canvas.drawText("0", this.twelveUnit, 3.0f * this.unitHeight, this.paint);
        // From here every remaining glyph uses colors[1], since no later line resets the color
        // before drawHexagon.
        this.paint.setColor(Color.parseColor(this.colors[1]));
        canvas.drawText("0", this.twelveUnit, 8.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.twelveUnit, this.tenHeight, this.paint);
        canvas.drawText("0", this.twelveUnit, this.twelveHeight, this.paint);
        this.paint.setTextSize(this.quadUnit);
        // Columns right of center are offset from halfWidth; the mix of quadUnit, fiveUnit,
        // doubleUnit and nineUnit sizes gives each column its own scale.
        canvas.drawText("1", this.halfWidth + this.fiveUnit, this.fortyOneHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.fiveUnit, 43.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.fiveUnit, this.fortyFiveHeight, this.paint);
        this.paint.setTextSize(this.fiveUnit);
        canvas.drawText("0", this.halfWidth + this.fiveUnit, 48.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.fiveUnit, this.fiftyOneHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.fiveUnit, 54.0f * this.unitHeight, this.paint);
        this.paint.setTextSize(this.doubleUnit);
        canvas.drawText("1", this.halfWidth + this.sixteenUnit, 24.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.sixteenUnit, 25.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.sixteenUnit, 26.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.sixteenUnit, 28.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.sixteenUnit, this.twentyNineHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.sixteenUnit, this.thirtyThreeHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.sixteenUnit, 34.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.sixteenUnit, 35.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.sixteenUnit, this.thirtySixHeight, this.paint);
        this.paint.setTextSize(this.quadUnit);
        canvas.drawText("1", this.halfWidth + this.twentyUnit, this.twoHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.twentyUnit, 4.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.twentyUnit, 6.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.twentyUnit, this.tenHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.twentyUnit, this.twelveHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.twentyUnit, this.fourteenHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.twentyUnit, 16.0f * this.unitHeight, this.paint);
        // The largest glyphs, at 9 units, with 4-unitHeight steps, form the rightmost column at
        // 24.5 units past the middle.
        this.paint.setTextSize(this.nineUnit);
        canvas.drawText("0", this.halfWidth + this.twentyFourHalfUnit, this.twentyNineHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.twentyFourHalfUnit, 33.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.twentyFourHalfUnit, 37.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.twentyFourHalfUnit, 41.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.twentyFourHalfUnit, 45.0f * this.unitHeight, this.paint);
        canvas.drawText("1", this.halfWidth + this.twentyFourHalfUnit, 49.0f * this.unitHeight, this.paint);
        canvas.drawText("0", this.halfWidth + this.twentyFourHalfUnit, 53.0f * this.unitHeight, this.paint);
        // Paint style is still whatever the previous frame's last drawHexagon left, so glyphs
        // above may be drawn with STROKE style on later frames. The first two hexagons are filled
        // with colors[0]; the stroke width is then unused.
        this.drawHexagon(5.0f * this.unitSize / 2.0f, 15.0f * this.unitHeight / 2.0f, this.sixteenUnit, canvas, this.colors[0], Paint.Style.FILL, this.unitSize / 4.0f);
        // Center x of 65 units lies beyond screenSize, which is 60 units wide, so only the left
        // part of this hexagon shows.
        this.drawHexagon(65.0f * this.unitSize, 75.0f * this.unitHeight / 2.0f, this.sixteenUnit, canvas, this.colors[0], Paint.Style.FILL, this.unitSize / 6.0f);
        // Stroked outlines in colors[1] follow; each stroke width is a fraction of unitSize, so
        // lines thicken with screen size.
        this.drawHexagon(33.0f * this.unitSize, 17.0f * this.unitHeight + this.twentyThreeUnit, this.twentyThreeUnit, canvas, this.colors[1], Paint.Style.STROKE, this.unitSize / 6.0f);
        this.drawHexagon(1.0f * this.unitSize, 19.0f * this.unitHeight, 13.0f * this.unitSize, canvas, this.colors[1], Paint.Style.STROKE, this.unitSize / 4.0f);
        this.drawHexagon(12.0f * this.unitSize, 13.0f * this.unitHeight, this.sevenUnit, canvas, this.colors[1], Paint.Style.STROKE, this.unitSize / 3.0f);
        this.drawHexagon(this.sixteenUnit, this.thirtySixHeight + this.unitSize, this.fifteenUnit, canvas, this.colors[1], Paint.Style.STROKE, this.unitSize / 6.0f);
        this.drawHexagon(27.0f * this.unitSize, 42.0f * this.unitHeight, this.fiveUnit, canvas, this.colors[1], Paint.Style.STROKE, this.unitSize / 2.0f);
        this.drawHexagon(107.0f * this.unitSize / 2.0f, 51.0f * this.unitHeight / 2.0f, this.sevenUnit, canvas, this.colors[1], Paint.Style.STROKE, this.unitSize / 3.0f);
        this.drawHexagon(58.0f * this.unitSize, 83.0f * this.unitHeight / 2.0f, this.sixteenUnit, canvas, this.colors[1], Paint.Style.STROKE, this.unitSize / 6.0f);
        this.drawHexagon(34.0f * this.unitSize, 53.0f * this.unitHeight, this.fifteenUnit, canvas, this.colors[1], Paint.Style.STROKE, this.unitSize / 6.0f);
        // The last and only colors[2] hexagon is drawn on top of the rest, with the widest stroke
        // used here (half a unit).
        this.drawHexagon(30.0f * this.unitSize, this.fifteenHeight + this.twentyThreeUnit, this.twentyThreeUnit, canvas, this.colors[2], Paint.Style.STROKE, this.unitSize / 2.0f);
    }
    
    /**
     * No per-frame state to advance: everything onDraw paints is fixed by constructor values.
     */
    @Override
    public final void update()
    {
    }

    /**
     * Builds a new list on each call, with 22 three-color entries. The position in the list is the
     * textColorIndex the constructor accepts.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        LinkedList<String[]> l = new LinkedList<>();
        l.add(new String[] { "#3300FF00", "#4000FF00", "#5900FF00" }); // Green
        // The middle entry has no alpha prefix, so Color.parseColor treats it as fully opaque,
        // unlike its neighbours.
        l.add(new String[] { "#33000000", "#FFFFFF", "#33000000" }); // B and W
        l.add(new String[] { "#3300FFFF", "#3300FFFF", "#3300FFFF" }); // Cyanish
        l.add(new String[] { "#33FF0000", "#33FF0000", "#33FF0000" }); // Red
        l.add(new String[] { "#33FFCD02", "#33FFCD02", "#33FFCD02" }); // Yellow
        l.add(new String[] { "#330BD318", "#330BD318", "#330BD318" }); // Green2
        l.add(new String[] { "#3387CEFA", "#3387CEFA", "#3387CEFA" }); // LightBlu
        l.add(new String[] { "#33b3ffb3", "#33b3ffb3", "#33b3ffb3" }); // PalGreen
        l.add(new String[] { "#33C86EDF", "#33C86EDF", "#33C86EDF" }); // Purple
        l.add(new String[] { "#33808000", "#33808000", "#33808000" }); // Green3
        l.add(new String[] { "#33F0A30A", "#33F0A30A", "#33F0A30A" }); // Orange
        l.add(new String[] { "#33A04000", "#33A04000", "#33A04000" }); // Brown
        l.add(new String[] { "#33CCCCCC", "#33CCCCCC", "#33CCCCCC" }); // LigGray
        l.add(new String[] { "#3376608A", "#3376608A", "#3376608A" }); // Lilac
        l.add(new String[] { "#3387794E", "#3387794E", "#3387794E" }); // Khaki
        l.add(new String[] { "#33D80073", "#33D80073", "#33D80073" }); // Crimson
        l.add(new String[] { "#336D8764", "#336D8764", "#336D8764" }); // Gray-green
        l.add(new String[] { "#33825A2C", "#33825A2C", "#33825A2C" }); // Brown2
        l.add(new String[] { "#334d79ff", "#334d79ff", "#334d79ff" }); // Blue2
        l.add(new String[] { "#33ff6600", "#33ff6600", "#33ff6600" }); // Orange2
        l.add(new String[] { "#336A00FF", "#336A00FF", "#336A00FF" }); // Indigo
        l.add(new String[] { "#331BA1E2", "#331BA1E2", "#331BA1E2" }); // SkyBlu
        return l;
    }
}
