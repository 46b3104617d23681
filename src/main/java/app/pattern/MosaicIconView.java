/*
 * Draws a fixed low-poly mosaic: a black rectangle, then a mesh of outlined triangles and a few
 * larger polygons, then dots at the mesh vertices. The constructor chooses an eight-entry palette,
 * either built from a caller colour or taken from getPossibleColorList and widened by
 * toDrawPalette, and precomputes every coordinate as a percentage of the given width and height.
 * onDraw reuses one Path and one anti-aliased Paint for every shape, and picks a fresh colour from
 * palette entries 1 to 7 through nextRandomIndex before each outline, so every redraw can recolour
 * the mesh. The paint ends each onDraw in fill style, so onDraw sets stroke style, width, cap and
 * corner effect at its start; it also clears its blur filter at its end.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * All geometry and paint objects are final and set once in the constructor, so the drawing keeps
 * the size passed at construction; onDraw only reads these fields and changes the settings of
 * strokePaint.
 */
public final class MosaicIconView extends BaseDoodleView {

    /**
     * Float copies of the constructor's pixel size; bounds and the percentage fields are built
     * from the same int parameters.
     */
    public final float width;
    public final float height;

    /**
     * Solid black paint, used only to fill bounds at the start of each onDraw.
     */
    public final Paint fillPaint;
    /**
     * Rectangle from (0,0) to (width,height); for a 160 by 160 view it covers the whole 160 px
     * square.
     */
    public final RectF bounds;
    /**
     * Shared by every outline and every dot. onDraw switches its style, colour and mask filter,
     * and these settings stay on the Paint between calls, so they must be set again at the start
     * of the next draw.
     */
    public final Paint strokePaint;
    /**
     * One eightieth of the width: a 160 px wide view gives 2 px. This sets the dot radius (2), the
     * stroke width unit/8 (0.25) and the corner radius unit*2 (4).
     */
    public final float unit;

    /**
     * Each x field is the named percentage of the width; for width 200, x15 = 30, x22 = 44 and x59
     * = 118.
     */
    public final float x10;
    public final float x15;
    public final float x20;
    public final float x22;
    public final float x25;
    public final float x28;
    public final float x30;
    public final float x35;
    public final float x40;
    public final float x50;
    public final float x55;
    public final float x59;
    public final float x60;

    /**
     * x100 equals the full width, so vertices that use it sit on the right edge.
     */
    public final float x65;
    public final float x70;
    public final float x75;
    public final float x80;
    public final float x85;
    public final float x90;
    public final float x100;

    /**
     * The y fields are the named percentages of the height; for height 300, y7 = 21 and y73 = 219.
     */
    public final float y5;
    public final float y7;
    public final float y10;
    public final float y12;
    public final float y15;
    public final float y16;
    public final float y19;
    public final float y22;
    public final float y25;
    public final float y30;
    public final float y35;
    public final float y40;
    public final float y45;
    public final float y50;
    public final float y59;
    public final float y60;
    /**
     * Holds the same value as y60, so vertices placed with it share a horizontal line with those
     * placed with y60.
     */
    public final float y60Alias;
    public final float y70;
    public final float y73;
    public final float y75;
    public final float y80;
    public final float y85;
    public final float y90;
    public final float y95;
    public final float y100;

    /**
     * A single Path cleared with reset before each shape. Each shape has to be drawn right after
     * it is closed, because the next reset discards its outline.
     */
    public final Path path;
    /**
     * Blur radius of 8 px, a constant that does not scale with unit. It is set on strokePaint only
     * for the last dot pass and cleared afterwards.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Rounds the corners of each stroked outline with radius unit*2; width 160 gives a 4 px
     * radius.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Eight colour strings stored without '#'. onDraw adds '#' before each Color.parseColor call.
     */
    public final String[] palette;

    /**
     * index picks one of the arrays from getPossibleColorList; index -1 together with a non-null
     * color builds the palette from that colour instead. width and height are the pixel size that
     * every coordinate is scaled from.
     */
    public MosaicIconView(Context context, int width, int height, int index, String color) {
        super(context);

        // Both conditions must hold. With index -1 and a null color, the else branch runs, and -1
        // fails its range check. For a six-digit hex colour such as 123456, entry 0 becomes
        // 20123456, which onDraw parses as #20123456, an ARGB value whose first two digits are
        // alpha. Entries 3 and 7 share the same prefix.
        if (index == -1 && color != null) {
            // the custom colour prefixed with different alpha values
            palette = new String[]{"20" + color,
                    "30" + color,
                    "59" + color,
                    "66" + color,
                    "73" + color,
                    "19" + color,
                    "48" + color,
                    "66" + color};
        } else {
            // A new list is built on each call. A copy of the chosen String[], widened to eight
            // entries without '#', is kept as the palette for the life of the view.
            List<String[]> possibleColorList = getPossibleColorList();
            // The class is final, so the list comes from this class's getPossibleColorList and has
            // four entries. Valid indices are therefore 0 to 3; index 2, for example, picks the
            // third array.
            if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
                // The chosen three-colour array is expanded to eight entries by toDrawPalette.
                palette = toDrawPalette(possibleColorList.get(index));
            } else {
                // Negative or too-large indices fall back to entry 0. That entry repeats one
                // colour, so all eight palette slots hold the same value.
                palette = toDrawPalette(possibleColorList.get(0));
            }
        }

        // These assignments read the int parameters, which shadow the float fields.
        this.width = width;
        // Stored as a float for the bounds rectangle and any outside reader.
        this.height = height;
        // Float division keeps fractions: width 100 gives 1.25.
        unit = width / 80f;

        // The multiplication runs in int arithmetic and the division by 100f in float, so
        // fractional results survive: width 150 gives x15 = 2250 / 100f = 22.5.
        x10 = width * 10 / 100f;
        x15 = width * 15 / 100f;
        x20 = width * 20 / 100f;
        x22 = width * 22 / 100f;
        x25 = width * 25 / 100f;
        x28 = width * 28 / 100f;
        x30 = width * 30 / 100f;
        x35 = width * 35 / 100f;
        x40 = width * 40 / 100f;
        x50 = width * 50 / 100f;
        x55 = width * 55 / 100f;
        x59 = width * 59 / 100f;
        x60 = width * 60 / 100f;

        // Same scheme continued. x100 = width * 100 / 100f, which gives back the width exactly for
        // ordinary sizes.
        x65 = width * 65 / 100f;
        x70 = width * 70 / 100f;
        x75 = width * 75 / 100f;
        x80 = width * 80 / 100f;
        x85 = width * 85 / 100f;
        x90 = width * 90 / 100f;
        x100 = width * 100 / 100f;

        // The same percentage scheme on the height; height 250 gives y5 = 12.5 and y7 = 17.5.
        y5 = height * 5 / 100f;
        y7 = height * 7 / 100f;
        y10 = height * 10 / 100f;
        y12 = height * 12 / 100f;
        y15 = height * 15 / 100f;
        y16 = height * 16 / 100f;
        y19 = height * 19 / 100f;
        y22 = height * 22 / 100f;
        y25 = height * 25 / 100f;
        y30 = height * 30 / 100f;
        y35 = height * 35 / 100f;
        y40 = height * 40 / 100f;
        y45 = height * 45 / 100f;
        y50 = height * 50 / 100f;
        y59 = height * 59 / 100f;
        y60 = height * 60 / 100f;
        // Copied from y60 rather than computed again, so the two are equal.
        y60Alias = y60;
        y70 = height * 70 / 100f;
        y73 = height * 73 / 100f;
        y75 = height * 75 / 100f;
        y80 = height * 80 / 100f;
        y85 = height * 85 / 100f;
        y90 = height * 90 / 100f;
        y95 = height * 95 / 100f;
        y100 = height * 100 / 100f;

        // Built once here; drawing a frame does not create a new filter.
        blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL);
        // Depends on unit, so it must be created after unit is assigned.
        cornerEffect = new CornerPathEffect(unit * 2);

        //draw background
        fillPaint = new Paint();
        // Fill style makes drawRect paint the whole rectangle rather than its border.
        fillPaint.setStyle(Paint.Style.FILL);
        // Opaque black background behind the mesh.
        fillPaint.setColor(Color.BLACK);
        // Uses the int parameters, so the rectangle matches the percentage grid: x100 and y100
        // fall on its right and bottom edges.
        bounds = new RectF(0, 0, width, height);
        // Created empty; each shape in onDraw starts by resetting it.
        path = new Path();

        // Only anti-aliasing is set here. Stroke width, style, cap, path effect, colour and mask
        // filter are all set inside onDraw.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // repeats the given colours to eight entries and drops any leading '#'
    private static String[] toDrawPalette(String[] colors) {
        // Always eight slots, matching the index range 0 to 7 used by onDraw.
        String[] result = new String[8];
        // Fills every slot even when fewer than eight colours are given.
        for (int i = 0; i < result.length; i++) {
            // The modulo cycles through the input. Three colours fill slots 0 to 7 with input
            // indices 0,1,2,0,1,2,0,1. An empty array makes the modulo divide by zero and throw
            // ArithmeticException.
            String c = colors[i % colors.length];
            // Only one leading '#' is removed. A string without it is kept as is, and onDraw later
            // adds exactly one '#'.
            result[i] = c.startsWith("#") ? c.substring(1) : c;
        }
        // A new array, so the caller's array is not modified.
        return result;
    }

    // random palette index between 1 and 7
    public final int nextRandomIndex() {
        // A new Random is created on every call. nextInt(7) returns 0 to 6, and adding 1 gives 1
        // to 7, so palette[0] is never chosen here. Colours therefore differ between redraws.
        return new Random().nextInt(7) + 1;
    }

    /**
     * Returns a new list on every call, holding four three-colour arrays. The constructor's index
     * selects one of them, and toDrawPalette spreads its colours over the eight palette slots.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list each time, so callers can change it without affecting later calls.
        List<String[]> colors = new LinkedList<>();

        // Entry 0 is the fallback for out-of-range indices. Its three values are equal.
        colors.add(new String[]{"#000000", "#000000", "#000000"});

        //orange
        colors.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});

        //cyan full
        colors.add(new String[]{"#276652", "#83ccb4", "#276652"});

        //magenta
        colors.add(new String[]{"#85527a", "#ebabdd", "#85527a"});

        // Four arrays in total, so indices 0 to 3 are valid.
        return colors;
    }

    /**
     * Paints background, outlines, then three dot passes. Every outline colour is drawn at random,
     * so two draws of the same view usually differ. The method leaves strokePaint in fill style
     * with no mask filter.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The superclass draws first. The black rectangle below then covers anything it drew
        // inside bounds.
        super.onDraw(canvas);

        // Clears the area to black before any outline, so outlines from the previous draw with
        // other random colours do not show through.
        canvas.drawRect(bounds, fillPaint);
        // Very thin lines: width 160 gives unit 2 and a stroke of 0.25 px.
        strokePaint.setStrokeWidth(unit / 8);
        // Required on each draw because the previous onDraw ended with fill style for the dots.
        // Without this line, every polygon would be filled.
        strokePaint.setStyle(Paint.Style.STROKE);
        // Round caps soften the ends where stroke segments meet.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Corner rounding applies to every outline and to nothing else; the dots are circles,
        // which have no corners to round.
        strokePaint.setPathEffect(cornerEffect);

        //1
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Each numbered block follows one pattern: pick a random palette colour, reset the shared
        // path, trace the vertices, close back to the start and stroke. Shape 1 on a 200 by 200
        // view traces (0,0), (30,20), (0,30).
        path.reset();
        // moveTo starts a new contour at the first vertex; close then adds the last edge back to
        // it.
        path.moveTo(0, 0);
        path.lineTo(x15, y10);
        path.lineTo(0, y15);
        path.close();
        // Stroked at once; the next block's reset would otherwise discard this outline.
        canvas.drawPath(path, strokePaint);

        //2
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Shapes 1 to 19 tile the top strip, from the top edge down to about 16% of the height,
        // sharing vertices such as (x15,y10) and (x22,y12).
        path.reset();
        path.moveTo(x15, y10);
        path.lineTo(x22, 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        //3
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x15, y10);
        path.lineTo(x22, y12);
        path.lineTo(0, y15);
        path.close();
        canvas.drawPath(path, strokePaint);

        //4
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x22, y12);
        path.lineTo(x15, y10);
        path.lineTo(x22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        //5
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x22, y12);
        path.lineTo(x30, y5);
        path.lineTo(x22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        //6
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x30, y5);
        path.lineTo(x40, 0);
        path.lineTo(x22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        //7
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, 0);
        path.lineTo(x40, y10);
        // 24.5% of the width, a vertex not stored as a field, lying between x22 and x25; width 200
        // gives 49.
        path.lineTo(24.5f * width / 100, y10);
        path.close();
        canvas.drawPath(path, strokePaint);

        //8
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y10);
        path.lineTo(x22, y12);
        path.lineTo(24.5f * width / 100, y10);
        path.close();
        canvas.drawPath(path, strokePaint);


        //9
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y10);
        path.lineTo(x50, y7);
        path.lineTo(x40, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        //10
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y7);
        path.lineTo(x60, 0);
        path.lineTo(x40, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        //11
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y7);
        path.lineTo(x55, y12);
        path.lineTo(x40, y10);
        path.close();
        canvas.drawPath(path, strokePaint);

        //12
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x70, y7);
        path.lineTo(x60, 0);
        path.lineTo(x50, y7);
        path.close();
        canvas.drawPath(path, strokePaint);

        //13
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x70, y7);
        path.lineTo(x50, y7);
        path.lineTo(x55, y12);
        path.close();
        canvas.drawPath(path, strokePaint);

        //14
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x70, y7);
        path.lineTo(x90, 0);
        path.lineTo(x60, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        //15
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Shape 15 fills the top-right corner between (x90,y7) and the right edge at y0 and y12.
        path.reset();
        path.moveTo(x90, y7);
        path.lineTo(x100, y12);
        path.lineTo(x100, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        //16
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x70, y7);
        path.lineTo(x80, y10);
        path.lineTo(x55, y12);
        path.close();
        canvas.drawPath(path, strokePaint);

        //17
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Five vertices: this outline closes a gap between shapes 12, 14, 15 and 18 with one
        // polygon instead of several triangles.
        path.reset();
        path.moveTo(x80, y10);
        path.lineTo(x90, y7);
        path.lineTo(x100, 0);
        path.lineTo(x90, 0);
        path.lineTo(x70, y7);
        path.close();
        canvas.drawPath(path, strokePaint);

        //18
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Four vertices joining the right edge at y12 to the inner points at y16, y10 and y7.
        path.reset();
        path.moveTo(x100, y12);
        path.lineTo(x90, y16);
        path.lineTo(x80, y10);
        path.lineTo(x90, y7);
        path.close();
        canvas.drawPath(path, strokePaint);

        //19
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x90, y16);
        path.lineTo(x55, y12);
        path.lineTo(x80, y10);
        path.close();
        canvas.drawPath(path, strokePaint);

        //20
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        // From here the shapes move down into the band between about 12% and 30% of the height,
        // reusing the top strip's lower vertices.
        path.moveTo(0, y15);
        path.lineTo(x20, y19);
        path.lineTo(x22, y12);
        path.close();
        canvas.drawPath(path, strokePaint);


        //21
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Same vertices as shape 20. It is stroked on top of it with its own random colour, so the
        // visible edges take this later colour.
        path.reset();
        path.moveTo(0, y15);
        path.lineTo(x20, y19);
        path.lineTo(x22, y12);
        path.close();
        canvas.drawPath(path, strokePaint);

        //22
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x20, y19);
        path.lineTo(x40, y10);
        path.lineTo(x22, y12);
        path.close();
        canvas.drawPath(path, strokePaint);

        //23
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x20, y19);
        path.lineTo(x55, y12);
        path.lineTo(x40, y10);
        path.close();
        canvas.drawPath(path, strokePaint);

        //24
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x55, y12);
        path.lineTo(x60, y22);
        path.lineTo(x90, y16);
        path.close();
        canvas.drawPath(path, strokePaint);

        //25
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x60, y22);
        path.lineTo(x35, y16);
        path.lineTo(x55, y12);
        path.close();
        canvas.drawPath(path, strokePaint);

        //26
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x20, y19);
        path.lineTo(x35, y16);
        path.lineTo(x60, y22);
        path.close();
        canvas.drawPath(path, strokePaint);

        //27
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x90, y16);
        path.lineTo(x100, y25);
        path.lineTo(x100, y12);
        path.close();
        canvas.drawPath(path, strokePaint);

        //28
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        // Connects the left edge from y15 to y30 to the inner vertex (x20,y19).
        path.moveTo(x20, y19);
        path.lineTo(0, y30);
        path.lineTo(0, y15);
        path.close();
        canvas.drawPath(path, strokePaint);

        //30
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Starts the left-side column between y30 and y50, which shapes 30 to 35 fill.
        path.reset();
        path.moveTo(0, y30);
        path.lineTo(x10, y40);
        path.lineTo(0, y45);
        path.close();
        canvas.drawPath(path, strokePaint);

        //31
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(0, y30);
        path.lineTo(x10, y40);
        // 24.5% of the height, a vertex with no field; height 200 gives 49.
        path.lineTo(x10, 24.5f * height / 100);
        path.close();
        canvas.drawPath(path, strokePaint);

        //32
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x20, y19);
        path.lineTo(x60, y22);
        path.lineTo(x30, y30);
        path.close();
        canvas.drawPath(path, strokePaint);

        //33
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x20, y19);
        path.lineTo(x30, y30);
        path.lineTo(x10, 24.5f * height / 100);
        path.close();
        canvas.drawPath(path, strokePaint);

        //34
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x30, y30);
        path.lineTo(x10, 24.5f * height / 100);
        path.lineTo(x10, y40);
        path.close();
        canvas.drawPath(path, strokePaint);

        //35
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        // Four vertices, closing the left-edge gap from y45 to y50 against x10.
        path.moveTo(0, y45);
        path.lineTo(0, y50);
        path.lineTo(x10, y50);
        path.lineTo(x10, y40);
        path.close();
        canvas.drawPath(path, strokePaint);

        //36
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        // Right side: this and shapes 37 to 45 fill the area from y22 down to y50 against x100.
        path.moveTo(x100, y25);
        path.lineTo(x60, y22);
        path.lineTo(x90, y16);
        path.close();
        canvas.drawPath(path, strokePaint);

        //37
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x100, y25);
        path.lineTo(x80, y35);
        path.lineTo(x100, y40);
        path.close();
        canvas.drawPath(path, strokePaint);

        //38
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x80, y35);
        path.lineTo(x70, y25);
        path.lineTo(x30, y30);
        path.close();
        canvas.drawPath(path, strokePaint);

        //39
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x30, y30);
        path.lineTo(x40, y35);
        path.lineTo(x10, y40);
        path.close();
        canvas.drawPath(path, strokePaint);

        //40
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y35);
        path.lineTo(x10, y50);
        path.lineTo(x10, y45);
        path.close();
        canvas.drawPath(path, strokePaint);

        //41
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y35);
        path.lineTo(x80, y35);
        path.lineTo(x30, y30);
        path.close();
        canvas.drawPath(path, strokePaint);

        //42
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x100, y40);
        path.lineTo(x70, y45);
        path.lineTo(x80, y35);
        path.close();
        canvas.drawPath(path, strokePaint);

        //43
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x70, y45);
        path.lineTo(x70, y50);
        path.lineTo(x100, y50);
        path.close();
        canvas.drawPath(path, strokePaint);

        //44
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Five vertices spanning from (x60,y22) to the right edge and back to (x30,y30), covering
        // the middle of this band.
        path.reset();
        path.moveTo(x60, y22);
        path.lineTo(x100, y25);
        path.lineTo(x80, y35);
        path.lineTo(x70, y25);
        path.lineTo(x30, y30);
        path.close();
        canvas.drawPath(path, strokePaint);

        //45
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x100, y50);
        path.lineTo(x70, y45);
        path.lineTo(x100, y40);
        path.close();
        canvas.drawPath(path, strokePaint);

        //46
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x10, y45);
        path.lineTo(x10, y40);
        path.lineTo(x40, y35);
        path.close();
        canvas.drawPath(path, strokePaint);

        //47
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x70, y45);
        path.lineTo(x60, y35);
        path.lineTo(x80, y35);
        path.close();
        canvas.drawPath(path, strokePaint);

        //48
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x70, y45);
        path.lineTo(x40, y35);
        path.lineTo(x60, y35);
        path.close();
        canvas.drawPath(path, strokePaint);

        //49
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Shapes 49 to 54 cover the band just below y45, joined at the vertex (x25,y60).
        path.reset();
        path.moveTo(x10, y50);
        path.lineTo(x25, y60);
        path.lineTo(x20, y45);
        path.close();
        canvas.drawPath(path, strokePaint);

        //50
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x25, y60);
        path.lineTo(0, y50);
        path.lineTo(x10, y50);
        path.close();
        canvas.drawPath(path, strokePaint);

        //51
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Four vertices around the point (x30,y40).
        path.reset();
        path.moveTo(x25, y60);
        path.lineTo(x40, y45);
        path.lineTo(x30, y40);
        path.lineTo(x20, y45);
        path.close();
        canvas.drawPath(path, strokePaint);

        //52
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y45);
        path.lineTo(x40, y35);
        path.lineTo(x30, y40);
        path.close();
        canvas.drawPath(path, strokePaint);

        //53
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y45);
        path.lineTo(x40, y35);
        path.lineTo(x70, y45);
        path.close();
        canvas.drawPath(path, strokePaint);

        //54
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x25, y60);
        path.lineTo(x70, y50);
        path.lineTo(x70, y45);
        path.lineTo(x40, y45);
        path.close();
        canvas.drawPath(path, strokePaint);

        //55
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Right edge from y50 to y75; shapes 55 to 61 work down the right side to the bottom-right
        // corner.
        path.reset();
        path.moveTo(x100, y50);
        path.lineTo(x85, y70);
        path.lineTo(x100, y75);
        path.close();
        canvas.drawPath(path, strokePaint);

        //56
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x70, y50);
        path.lineTo(x75, y60);
        path.lineTo(x100, y50);
        path.close();
        canvas.drawPath(path, strokePaint);

        //57
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x85, y70);
        path.lineTo(x75, y60);
        path.lineTo(x100, y50);
        path.close();
        canvas.drawPath(path, strokePaint);

        //58
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x100, y75);
        path.lineTo(x80, y80);
        path.lineTo(x85, y70);
        path.close();
        canvas.drawPath(path, strokePaint);

        //59
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x80, y80);
        path.lineTo(x100, y90);
        path.lineTo(x100, y75);
        path.close();
        canvas.drawPath(path, strokePaint);

        //60
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x100, y90);
        path.lineTo(x90, y100);
        path.lineTo(x100, y100);
        path.close();
        canvas.drawPath(path, strokePaint);

        //61
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x90, y100);
        path.lineTo(x100, y90);
        path.lineTo(x80, y80);
        path.close();
        canvas.drawPath(path, strokePaint);

        //62
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Left edge between y50 and y60, meeting (x25,y60).
        path.reset();
        path.moveTo(x25, y60);
        path.lineTo(0, y60);
        path.lineTo(0, y50);
        path.close();
        canvas.drawPath(path, strokePaint);


        //63
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x25, y60);
        path.lineTo(x50, y59);
        path.lineTo(x70, y50);
        path.close();
        canvas.drawPath(path, strokePaint);

        //64
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y59);
        path.lineTo(x70, y50);
        path.lineTo(x75, y60);
        path.close();
        canvas.drawPath(path, strokePaint);

        //65
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x75, y60);
        path.lineTo(x85, y70);
        path.lineTo(x80, y80);
        path.close();
        canvas.drawPath(path, strokePaint);


        //66
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y59);
        path.lineTo(x75, y60);
        path.lineTo(x80, y80);
        path.close();
        canvas.drawPath(path, strokePaint);

        //67
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        // Both y60Alias and y60 give the same y at x 0, so the last two vertices coincide and the
        // outline shows as the triangle (x25,y60), (x10,y70), (0,y60).
        path.moveTo(x25, y60);
        path.lineTo(x10, y70);
        // y60Alias is equal to y60, so this lineTo lands on the point just reached and adds a
        // zero-length edge.
        path.lineTo(0, y60Alias);
        path.lineTo(0, y60);
        path.close();
        canvas.drawPath(path, strokePaint);


        //68
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x10, y70);
        path.lineTo(x50, y59);
        path.lineTo(x25, y60);
        path.close();
        canvas.drawPath(path, strokePaint);

        //69
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y59);
        // Vertices on the y60Alias line, at x28 and x59, form the base of a flat triangle under
        // (x50,y59).
        path.lineTo(x28, y60Alias);
        path.lineTo(x59, y60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);


        //70
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x10, y70);
        path.lineTo(x40, y80);
        path.lineTo(x28, y60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        //71
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y80);
        path.lineTo(x40, y60Alias);
        path.lineTo(x28, y60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        //72
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Same vertices as shape 71, stroked again with a later random colour, so that colour is
        // the one seen.
        path.reset();
        path.moveTo(x40, y80);
        path.lineTo(x40, y60Alias);
        path.lineTo(x28, y60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        //73
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y80);
        path.lineTo(x50, y73);
        path.lineTo(x40, y60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);


        //74
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y73);
        path.lineTo(x40, y60Alias);
        path.lineTo(x59, y60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);


        //75
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y73);
        path.lineTo(x59, y60Alias);
        path.lineTo(x80, y80);
        path.close();
        canvas.drawPath(path, strokePaint);


        //76
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y73);
        path.lineTo(x80, y80);
        path.lineTo(x40, y80);
        path.close();
        canvas.drawPath(path, strokePaint);


        //77
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x10, y70);
        // Shapes 77 to 81 fill the lower-left region down to the bottom edge.
        path.lineTo(0, y85);
        path.lineTo(0, y60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);


        //78
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x10, y70);
        path.lineTo(x15, y80);
        path.lineTo(0, y85);
        path.close();
        canvas.drawPath(path, strokePaint);


        //79
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x15, y80);
        path.lineTo(x10, y70);
        path.lineTo(x40, y80);
        path.close();
        canvas.drawPath(path, strokePaint);

        //80
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(0, y85);
        path.lineTo(x15, y80);
        path.lineTo(x40, y80);
        path.close();
        canvas.drawPath(path, strokePaint);


        //81
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        // Bottom-left corner triangle ending on the bottom edge at y100.
        path.reset();
        path.moveTo(0, y85);
        path.lineTo(x15, y100);
        path.lineTo(0, y100);
        path.close();
        canvas.drawPath(path, strokePaint);

        //82
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x15, y100);
        path.lineTo(x25, y85);
        path.lineTo(x35, y100);
        path.close();
        canvas.drawPath(path, strokePaint);


        //83
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x35, y100);
        path.lineTo(x50, y90);
        path.lineTo(x65, y100);
        path.close();
        canvas.drawPath(path, strokePaint);

        //84
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x65, y100);
        path.lineTo(x85, y90);
        path.lineTo(x90, y100);
        path.close();
        canvas.drawPath(path, strokePaint);


        //85
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(0, y85);
        path.lineTo(x15, y100);
        path.lineTo(x25, y85);
        // 82.5% of the height, a vertex with no field; height 200 gives 165.
        path.lineTo(x20, 82.5f * height / 100);
        path.close();
        canvas.drawPath(path, strokePaint);


        //86
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x25, y85);
        path.lineTo(x35, y100);
        path.lineTo(x50, y90);
        path.close();
        canvas.drawPath(path, strokePaint);

        //87
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x40, y80);
        path.lineTo(x50, y90);
        path.lineTo(x80, y80);
        path.close();
        canvas.drawPath(path, strokePaint);


        //88
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y90);
        path.lineTo(x70, y95);
        path.lineTo(x80, y80);
        path.close();
        canvas.drawPath(path, strokePaint);

        //89 (built but reset by the next shape without being drawn)
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x25, y85);
        path.lineTo(x20, 82.5f * height / 100);
        path.lineTo(x40, y80);
        path.lineTo(x50, y90);

        //90
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x50, y90);
        // 95.5% of the height; height 200 gives 191. The dot passes below also place a dot at
        // (x75, 95.5%).
        path.lineTo(x75, 95.5f * height / 100);
        path.lineTo(x65, y100);
        path.close();
        canvas.drawPath(path, strokePaint);

        //91
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x80, y80);
        path.lineTo(x85, y90);
        path.lineTo(x65, y100);
        path.close();
        canvas.drawPath(path, strokePaint);

        //92
        strokePaint.setColor(Color.parseColor("#" + palette[nextRandomIndex()]));
        path.reset();
        path.moveTo(x25, y85);
        path.lineTo(x20, 82.5f * height / 100);
        path.lineTo(x40, y80);
        path.lineTo(x50, y90);
        path.close();
        canvas.drawPath(path, strokePaint);


        strokePaint.setStyle(Paint.Style.FILL);
        // Partly transparent black, with alpha 0x50 = 80 of 255, drawn under the coloured dots.
        // Points listed twice in this pass are darkened twice.
        strokePaint.setColor(Color.parseColor("#50000000"));
        // Each dot has radius unit (2 px for width 160) and is centred on a vertex. The three
        // passes below use the same centres in the same order.
        canvas.drawCircle(x10, y70, unit, strokePaint);
        canvas.drawCircle(x75, 95.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(x70, y95, unit, strokePaint);
        // 80.5% of the height; height 200 gives 161. This dot is placed apart from the 82.5%
        // vertex that the polygons use.
        canvas.drawCircle(x20, 80.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(x85, y90, unit, strokePaint);
        canvas.drawCircle(x90, y100, unit, strokePaint);
        canvas.drawCircle(x50, y90, unit, strokePaint);
        canvas.drawCircle(x65, y100, unit, strokePaint);
        canvas.drawCircle(x25, y85, unit, strokePaint);
        canvas.drawCircle(x35, y100, unit, strokePaint);
        canvas.drawCircle(x15, y100, unit, strokePaint);
        canvas.drawCircle(x15, y80, unit, strokePaint);
        canvas.drawCircle(0, y85, unit, strokePaint);
        canvas.drawCircle(x50, y73, unit, strokePaint);
        canvas.drawCircle(x40, y60Alias, unit, strokePaint);
        canvas.drawCircle(x40, y80, unit, strokePaint);
        canvas.drawCircle(x28, y60Alias, unit, strokePaint);
        canvas.drawCircle(0, y60Alias, unit, strokePaint);
        // Repeated centres draw twice. For the translucent grey pass this deepens the shade at
        // those points.
        canvas.drawCircle(0, y60, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x75, y60, unit, strokePaint);
        canvas.drawCircle(x50, y59, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(0, y60, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(x90, y100, unit, strokePaint);
        canvas.drawCircle(x100, y90, unit, strokePaint);
        canvas.drawCircle(x80, y80, unit, strokePaint);
        canvas.drawCircle(x100, y75, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x100, y75, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x30, y40, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(x20, y45, unit, strokePaint);
        canvas.drawCircle(x40, y45, unit, strokePaint);
        canvas.drawCircle(x60, y35, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x60, y22, unit, strokePaint);
        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(x75, y25, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(x100, y50, unit, strokePaint);
        canvas.drawCircle(x80, y35, unit, strokePaint);
        canvas.drawCircle(x80, y35, unit, strokePaint);
        canvas.drawCircle(x10, y45, unit, strokePaint);
        canvas.drawCircle(x40, y35, unit, strokePaint);
        canvas.drawCircle(x75, y25, unit, strokePaint);
        canvas.drawCircle(x30, y30, unit, strokePaint);
        canvas.drawCircle(x85, y35, unit, strokePaint);
        canvas.drawCircle(x100, y40, unit, strokePaint);
        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(0, y45, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x10, y40, unit, strokePaint);
        canvas.drawCircle(x30, y30, unit, strokePaint);
        canvas.drawCircle(x10, 24.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(0, y30, unit, strokePaint);
        canvas.drawCircle(x10, y40, unit, strokePaint);
        canvas.drawCircle(0, y45, unit, strokePaint);
        canvas.drawCircle(0, y30, unit, strokePaint);
        canvas.drawCircle(0, y12, unit, strokePaint);

        // The second part of the list covers the vertices of the top strip, from (x100,y25) across
        // to (x15,y10).
        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(x100, y12, unit, strokePaint);
        canvas.drawCircle(x35, y16, unit, strokePaint);
        canvas.drawCircle(x60, y22, unit, strokePaint);
        canvas.drawCircle(x55, y12, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(x20, y19, unit, strokePaint);
        canvas.drawCircle(x22, y12, unit, strokePaint);
        canvas.drawCircle(x90, y16, unit, strokePaint);
        canvas.drawCircle(x80, y10, unit, strokePaint);
        canvas.drawCircle(x90, y7, unit, strokePaint);
        canvas.drawCircle(x100, y12, unit, strokePaint);
        canvas.drawCircle(x70, y7, unit, strokePaint);
        canvas.drawCircle(x55, y12, unit, strokePaint);
        canvas.drawCircle(x50, y7, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(24.5f * width / 100, y10, unit, strokePaint);
        canvas.drawCircle(x30, y5, unit, strokePaint);
        canvas.drawCircle(x22, y12, unit, strokePaint);
        canvas.drawCircle(x15, y10, unit, strokePaint);

        // A fixed slot rather than a random one, so every dot has the same colour. Colours from
        // getPossibleColorList have six hex digits, which parse as opaque. For a custom colour,
        // slot 4 carries the prefix 73 as its alpha.
        strokePaint.setColor(Color.parseColor("#" + palette[4]));
        // The same centres and radius as the grey pass, drawn on top of it.
        canvas.drawCircle(x10, y70, unit, strokePaint);
        canvas.drawCircle(x75, 95.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(x70, y95, unit, strokePaint);
        canvas.drawCircle(x20, 80.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(x85, y90, unit, strokePaint);
        canvas.drawCircle(x90, y100, unit, strokePaint);
        canvas.drawCircle(x50, y90, unit, strokePaint);
        canvas.drawCircle(x65, y100, unit, strokePaint);
        canvas.drawCircle(x25, y85, unit, strokePaint);
        canvas.drawCircle(x35, y100, unit, strokePaint);
        canvas.drawCircle(x15, y100, unit, strokePaint);
        canvas.drawCircle(x15, y80, unit, strokePaint);
        canvas.drawCircle(0, y85, unit, strokePaint);
        canvas.drawCircle(x50, y73, unit, strokePaint);
        canvas.drawCircle(x40, y60Alias, unit, strokePaint);
        canvas.drawCircle(x40, y80, unit, strokePaint);
        canvas.drawCircle(x28, y60Alias, unit, strokePaint);
        canvas.drawCircle(0, y60Alias, unit, strokePaint);
        canvas.drawCircle(0, y60, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x75, y60, unit, strokePaint);
        canvas.drawCircle(x50, y59, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(0, y60, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(x90, y100, unit, strokePaint);
        canvas.drawCircle(x100, y90, unit, strokePaint);
        canvas.drawCircle(x80, y80, unit, strokePaint);
        canvas.drawCircle(x100, y75, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x100, y75, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x30, y40, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(x20, y45, unit, strokePaint);
        canvas.drawCircle(x40, y45, unit, strokePaint);
        canvas.drawCircle(x60, y35, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x60, y22, unit, strokePaint);
        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(x75, y25, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(x100, y50, unit, strokePaint);
        canvas.drawCircle(x80, y35, unit, strokePaint);
        canvas.drawCircle(x80, y35, unit, strokePaint);
        canvas.drawCircle(x10, y45, unit, strokePaint);
        canvas.drawCircle(x40, y35, unit, strokePaint);
        canvas.drawCircle(x75, y25, unit, strokePaint);
        canvas.drawCircle(x30, y30, unit, strokePaint);
        canvas.drawCircle(x85, y35, unit, strokePaint);
        canvas.drawCircle(x100, y40, unit, strokePaint);
        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(0, y45, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x10, y40, unit, strokePaint);
        canvas.drawCircle(x30, y30, unit, strokePaint);
        canvas.drawCircle(x10, 24.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(0, y30, unit, strokePaint);
        canvas.drawCircle(x10, y40, unit, strokePaint);
        canvas.drawCircle(0, y45, unit, strokePaint);
        canvas.drawCircle(0, y30, unit, strokePaint);
        canvas.drawCircle(0, y12, unit, strokePaint);

        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(x100, y12, unit, strokePaint);
        canvas.drawCircle(x35, y16, unit, strokePaint);
        canvas.drawCircle(x60, y22, unit, strokePaint);
        canvas.drawCircle(x55, y12, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(x20, y19, unit, strokePaint);
        canvas.drawCircle(x22, y12, unit, strokePaint);
        canvas.drawCircle(x90, y16, unit, strokePaint);
        canvas.drawCircle(x80, y10, unit, strokePaint);
        canvas.drawCircle(x90, y7, unit, strokePaint);
        canvas.drawCircle(x100, y12, unit, strokePaint);
        canvas.drawCircle(x70, y7, unit, strokePaint);
        canvas.drawCircle(x55, y12, unit, strokePaint);
        canvas.drawCircle(x50, y7, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(24.5f * width / 100, y10, unit, strokePaint);
        canvas.drawCircle(x30, y5, unit, strokePaint);
        canvas.drawCircle(x22, y12, unit, strokePaint);
        canvas.drawCircle(x15, y10, unit, strokePaint);


        // The blur applies to this third pass only and spreads each disc by about 8 px beyond its
        // radius, giving a soft halo in the palette[4] colour.
        strokePaint.setMaskFilter(blurFilter);
        // Same list of centres again; the blurred discs are drawn over the sharp coloured ones.
        canvas.drawCircle(x10, y70, unit, strokePaint);
        canvas.drawCircle(x75, 95.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(x70, y95, unit, strokePaint);
        canvas.drawCircle(x20, 80.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(x85, y90, unit, strokePaint);
        canvas.drawCircle(x90, y100, unit, strokePaint);
        canvas.drawCircle(x50, y90, unit, strokePaint);
        canvas.drawCircle(x65, y100, unit, strokePaint);
        canvas.drawCircle(x25, y85, unit, strokePaint);
        canvas.drawCircle(x35, y100, unit, strokePaint);
        canvas.drawCircle(x15, y100, unit, strokePaint);
        canvas.drawCircle(x15, y80, unit, strokePaint);
        canvas.drawCircle(0, y85, unit, strokePaint);
        canvas.drawCircle(x50, y73, unit, strokePaint);
        canvas.drawCircle(x40, y60Alias, unit, strokePaint);
        canvas.drawCircle(x40, y80, unit, strokePaint);
        canvas.drawCircle(x28, y60Alias, unit, strokePaint);
        canvas.drawCircle(0, y60Alias, unit, strokePaint);
        canvas.drawCircle(0, y60, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x75, y60, unit, strokePaint);
        canvas.drawCircle(x50, y59, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(0, y60, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(x90, y100, unit, strokePaint);
        canvas.drawCircle(x100, y90, unit, strokePaint);
        canvas.drawCircle(x80, y80, unit, strokePaint);
        canvas.drawCircle(x100, y75, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(x85, y70, unit, strokePaint);
        canvas.drawCircle(x100, y75, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x30, y40, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x25, y60, unit, strokePaint);
        canvas.drawCircle(x20, y45, unit, strokePaint);
        canvas.drawCircle(x40, y45, unit, strokePaint);
        canvas.drawCircle(x60, y35, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x60, y22, unit, strokePaint);
        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(x75, y25, unit, strokePaint);
        canvas.drawCircle(x70, y45, unit, strokePaint);
        canvas.drawCircle(x70, y50, unit, strokePaint);
        canvas.drawCircle(x100, y50, unit, strokePaint);
        canvas.drawCircle(x80, y35, unit, strokePaint);
        canvas.drawCircle(x80, y35, unit, strokePaint);
        canvas.drawCircle(x10, y45, unit, strokePaint);
        canvas.drawCircle(x40, y35, unit, strokePaint);
        canvas.drawCircle(x75, y25, unit, strokePaint);
        canvas.drawCircle(x30, y30, unit, strokePaint);
        canvas.drawCircle(x85, y35, unit, strokePaint);
        canvas.drawCircle(x100, y40, unit, strokePaint);
        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(0, y45, unit, strokePaint);
        canvas.drawCircle(0, y50, unit, strokePaint);
        canvas.drawCircle(x10, y50, unit, strokePaint);
        canvas.drawCircle(x10, y40, unit, strokePaint);
        canvas.drawCircle(x30, y30, unit, strokePaint);
        canvas.drawCircle(x10, 24.5f * height / 100, unit, strokePaint);
        canvas.drawCircle(0, y30, unit, strokePaint);
        canvas.drawCircle(x10, y40, unit, strokePaint);
        canvas.drawCircle(0, y45, unit, strokePaint);
        canvas.drawCircle(0, y30, unit, strokePaint);
        canvas.drawCircle(0, y12, unit, strokePaint);

        canvas.drawCircle(x100, y25, unit, strokePaint);
        canvas.drawCircle(x100, y12, unit, strokePaint);
        canvas.drawCircle(x35, y16, unit, strokePaint);
        canvas.drawCircle(x60, y22, unit, strokePaint);
        canvas.drawCircle(x55, y12, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(x20, y19, unit, strokePaint);
        canvas.drawCircle(x22, y12, unit, strokePaint);
        canvas.drawCircle(x90, y16, unit, strokePaint);
        canvas.drawCircle(x80, y10, unit, strokePaint);
        canvas.drawCircle(x90, y7, unit, strokePaint);
        canvas.drawCircle(x100, y12, unit, strokePaint);
        canvas.drawCircle(x70, y7, unit, strokePaint);
        canvas.drawCircle(x55, y12, unit, strokePaint);
        canvas.drawCircle(x50, y7, unit, strokePaint);
        canvas.drawCircle(x40, y10, unit, strokePaint);
        canvas.drawCircle(24.5f * width / 100, y10, unit, strokePaint);
        canvas.drawCircle(x30, y5, unit, strokePaint);
        canvas.drawCircle(x22, y12, unit, strokePaint);
        canvas.drawCircle(x15, y10, unit, strokePaint);
        // The mask filter stays on the Paint, so it must be cleared here; otherwise the next
        // draw's outlines would also be blurred.
        strokePaint.setMaskFilter(null);
    }

    /**
     * Has no effect: nothing is advanced here, and the picture changes only when onDraw runs again
     * and draws new random colours.
     */
    @Override
    public final void update() {
    }
}
