/*
 * Draws a target-like emblem on a black background: a scatter of random dots, three concentric
 * rings (the middle one broken into short ticks, the inner one dashed) and a star built from four
 * thin diamonds crossing at the center. All sizes derive from one unit equal to a fiftieth of the
 * width, and two colors come either from a caller-supplied hex string or from a built-in palette.
 * The constructor fixes colors and dimensions. onDraw repaints everything on each call, reusing
 * the same Paint, Path and RectF objects and overwriting the radius, angle and pointX fields as
 * scratch values while it builds each shape.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class TargetPatternView extends BaseDoodleView {

    public final Paint paint;
    public final Paint fillPaint;
    public final Paint paint3;
    /**
     * Two color strings. Index 0 serves the dots, the outer and tick rings, the dashed ring and
     * both diagonal arms. Index 1 serves the solid inner ring and the upright and horizontal arms.
     * Both are parsed again on every draw.
     */
    public final String[] colors;
    public final Path path;
    public final int width;
    public final int height;
    public final RectF rect;
    /**
     * Base length unit, width / 50 with integer division, so width 1000 and width 1049 both give
     * 20. A width below 50 gives 0 and shrinks every shape derived from it to nothing.
     */
    public final int parseColor;
    /**
     * Two units: the stroke width of the tick ring and the half-width of the upright and
     * horizontal arms (40 px when the unit is 20).
     */
    public final float innerSize;
    /**
     * Eleven units: how far the tips of the two diagonal arms reach from the center (220 px for
     * unit 20).
     */
    public final float square;
    public final DashPathEffect dashPathEffect;
    /**
     * Seventeen units: the half-length of the upright and horizontal arms, so their tips reach
     * past the diagonal ones (340 px against 220 px for unit 20).
     */
    public final float diamond;
    public final Random random;
    /**
     * Scratch polar coordinates. onDraw overwrites pointX, radius and angle before each use while
     * it places rings and star points, so between calls they only hold whatever the last shape
     * left in them.
     */
    public float pointX;
    public float radius;
    /**
     * Radius of each background dot, width / 200 in float, so 5 px for width 1000.
     */
    public final float circleRadius;
    /**
     * View center; every ring and star point is placed relative to it.
     */
    public final float centerX;
    public final float centerY;
    public float angle;

    /**
     * Resolves the two colors, then precomputes sizes from width. Height is used only for the
     * vertical center and for the range of dot positions.
     */
    public TargetPatternView(Context context, int width, int height, int colorIndex, String color) {
        super(context);
        // An explicit color applies only when colorIndex is -1. The string is appended after an
        // alpha byte, so it must be six hex digits for Color.parseColor to read the result as
        // #AARRGGBB, with 26 giving a fainter tint than 33.
        if (colorIndex == -1 && color != null) {
            this.colors = new String[]{"#26" + color, "#33" + color};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Any other index outside the palette falls back to its first pair, so -1 with a null
            // color, -5 or 20 all resolve to index 0 of the twenty entries.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(colorIndex);
            }
        }
        this.width = width;
        this.height = height;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, set on all three paints.
        this.paint = new Paint(1);
        this.fillPaint = new Paint(1);
        this.paint3 = new Paint(1);
        this.paint.setStrokeWidth(3.0f);
        // Parsing here means a malformed color makes the constructor throw
        // IllegalArgumentException instead of failing on the first draw.
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(new CornerPathEffect(30.0f));
        // Five pixels on, five off; used only by the dashed ring.
        this.dashPathEffect = new DashPathEffect(new float[]{5.0f, 5.0f}, 0.0f);
        this.path = new Path();
        this.random = new Random();
        this.parseColor = width / 50;
        this.innerSize = this.parseColor * 2;
        this.square = this.parseColor * 11;
        this.diamond = this.parseColor * 17;
        this.rect = new RectF();
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        this.radius = this.parseColor * 14;
        this.circleRadius = width / 200.0f;
        this.angle = 0.0f;
        this.pointX = 0.0f;
    }

    /**
     * Builds a fresh list of twenty pairs on every call. Each pair shares one RGB value, with the
     * 26 alpha first and the 33 alpha second, matching the layout of the caller-color branch.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[] {"#2687CEFA", "#3387CEFA"});
        linkedList.add(new String[] {"#26FFCD02", "#33FFCD02"});
        linkedList.add(new String[] {"#260BD318", "#330BD318"});
        linkedList.add(new String[] {"#26FF0000", "#33FF0000"});
        linkedList.add(new String[] {"#2601FDD7", "#3301FDD7"});
        linkedList.add(new String[] {"#26FF2D55", "#33FF2D55"});
        linkedList.add(new String[] {"#26C86EDF", "#33C86EDF"});
        linkedList.add(new String[] {"#26808000", "#33808000"});
        linkedList.add(new String[] {"#26F0A30A", "#33F0A30A"});
        linkedList.add(new String[] {"#26A04000", "#33A04000"});
        linkedList.add(new String[] {"#26CCCCCC", "#33CCCCCC"});
        linkedList.add(new String[] {"#2676608A", "#3376608A"});
        linkedList.add(new String[] {"#2687794E", "#3387794E"});
        linkedList.add(new String[] {"#26D80073", "#33D80073"});
        linkedList.add(new String[] {"#266D8764", "#336D8764"});
        linkedList.add(new String[] {"#26825A2C", "#33825A2C"});
        linkedList.add(new String[] {"#264d79ff", "#334d79ff"});
        linkedList.add(new String[] {"#26ff6600", "#33ff6600"});
        linkedList.add(new String[] {"#266A00FF", "#336A00FF"});
        linkedList.add(new String[] {"#261BA1E2", "#331BA1E2"});
        return linkedList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black (0xFF000000) wipes the previous frame. The black fillPaint used for the
        // star later matches this background.
        canvas.drawColor(-16777216);
        this.paint3.setStyle(Paint.Style.FILL);
        this.paint3.setDither(true);
        this.paint3.setStrokeJoin(Paint.Join.ROUND);
        this.paint3.setStrokeCap(Paint.Cap.ROUND);
        this.paint3.setStrokeWidth(3.0f);
        this.paint3.setColor(Color.parseColor(this.colors[0]));
        // Draws width / 3 dots at fresh random positions on every call, for example 333 dots for
        // width 1000, so the speckle changes each time the view redraws.
        for (int i = 0; i < this.width / 3; i++) {
            canvas.drawCircle(this.random.nextInt(this.width), this.random.nextInt(this.height), this.circleRadius, this.paint3);
        }
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.parseColor / 2.0f);
        // Clears any path effect on paint, including the dash applied further down on the previous
        // draw, so this ring is a plain circle.
        this.paint.setPathEffect(null);
        this.paint.setMaskFilter(null);
        this.rect.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        // A 360-degree sweep with useCenter false strokes a complete circle inscribed in the rect.
        canvas.drawArc(this.rect, 0.0f, 360.0f, false, this.paint);
        this.paint.setStrokeWidth(this.innerSize);
        // Tick ring at 12.75 units with a two-unit stroke.
        float f = this.parseColor * 12.75f;
        this.radius = f;
        this.rect.set(this.centerX - f, this.centerY - f, this.centerX + f, this.centerY + f);
        // Starts at 14 degrees and steps by 30, giving twelve 2-degree ticks at 14, 44, ..., 344.
        // Android measures these angles clockwise from the positive x axis.
        for (float f2 = 14.0f; f2 < 360.0f; f2 += 30.0f) {
            canvas.drawArc(this.rect, f2, 2.0f, false, this.paint);
        }
        // Solid ring at ten units in the second color, with a one-unit stroke.
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.paint.setStrokeWidth(this.parseColor);
        float f3 = this.parseColor * 10.0f;
        this.radius = f3;
        this.rect.set(this.centerX - f3, this.centerY - f3, this.centerX + f3, this.centerY + f3);
        canvas.drawArc(this.rect, 0.0f, 360.0f, false, this.paint);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(this.parseColor / 3.0f);
        // Dashed ring at nine units, with a stroke of a third of a unit.
        this.paint.setPathEffect(this.dashPathEffect);
        float f4 = this.parseColor * 9.0f;
        this.radius = f4;
        this.rect.set(this.centerX - f4, this.centerY - f4, this.centerX + f4, this.centerY + f4);
        canvas.drawArc(this.rect, 0.0f, 360.0f, false, this.paint);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(this.parseColor / 3.0f);
        // FILL_AND_STROKE makes each star arm a translucent solid with a thin rim.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setPathEffect(null);
        // fillPaint paints each arm opaque black first, so arms drawn later hide the parts of
        // earlier arms and rings beneath them instead of blending with them. The tinted paint is
        // drawn second and lays its color over that black.
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setColor(-16777216);
        this.fillPaint.setStrokeWidth(this.parseColor / 3.0f);
        this.path.reset();
        // First diagonal arm. Its waist points sit 1.5 units out at 135 and 315 degrees, and its
        // tips sit 11 units out at 225 and 45 degrees. Because y grows downward, 225 degrees
        // points up-left and 45 points down-right. For unit 20 and center (500, 800), the up-left
        // tip is about (344.4, 644.4).
        this.angle = 135.0f;
        float f5 = this.parseColor * 1.5f;
        this.radius = f5;
        this.pointX = (float) (this.centerX + (f5 * Math.cos(Math.toRadians(this.angle))));
        float pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.moveTo(this.pointX, pointY);
        this.angle = 225.0f;
        this.radius = this.square;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.lineTo(this.pointX, pointY);
        this.angle = 315.0f;
        this.radius = this.parseColor * 1.5f;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.lineTo(this.pointX, pointY);
        this.angle = 45.0f;
        this.radius = this.square;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.lineTo(this.pointX, pointY);
        this.angle = 135.0f;
        this.radius = this.parseColor * 1.5f;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.lineTo(this.pointX, pointY);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Second diagonal arm, crossing the first. Its tips are at 315 degrees (up-right) and 135
        // degrees (down-left), with a narrower one-unit waist at 225 and 45 degrees.
        this.angle = 225.0f;
        this.radius = this.parseColor;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.moveTo(this.pointX, pointY);
        this.angle = 315.0f;
        this.radius = this.square;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.lineTo(this.pointX, pointY);
        this.angle = 45.0f;
        this.radius = this.parseColor;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.lineTo(this.pointX, pointY);
        this.angle = 135.0f;
        this.radius = this.square;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.lineTo(this.pointX, pointY);
        this.angle = 225.0f;
        this.radius = this.parseColor;
        this.pointX = (float) (this.centerX + (this.radius * Math.cos(Math.toRadians(this.angle))));
        pointY = (float) (this.centerY + (this.radius * Math.sin(Math.toRadians(this.angle))));
        this.path.lineTo(this.pointX, pointY);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.paint);
        // The upright and horizontal arms use the second color and plain coordinates: half-width
        // two units, half-length seventeen. With unit 20, the upright arm spans 340 px above and
        // below the center and 40 px to each side.
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.path.reset();
        this.path.moveTo(this.centerX - this.innerSize, this.centerY);
        this.path.lineTo(this.centerX, this.centerY - this.diamond);
        this.path.lineTo(this.centerX + this.innerSize, this.centerY);
        this.path.lineTo(this.centerX, this.centerY + this.diamond);
        this.path.lineTo(this.centerX - this.innerSize, this.centerY);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.paint);
        // The horizontal arm is drawn last, so its black fill covers the middle of the upright arm
        // where the two overlap.
        this.path.reset();
        this.path.moveTo(this.centerX, this.centerY - this.innerSize);
        this.path.lineTo(this.centerX - this.diamond, this.centerY);
        this.path.lineTo(this.centerX, this.centerY + this.innerSize);
        this.path.lineTo(this.centerX + this.diamond, this.centerY);
        this.path.lineTo(this.centerX, this.centerY - this.innerSize);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Nothing advances between frames; onDraw recomputes the picture from the fields on every
     * call.
     */
    @Override
    public void update() {
    }
}
