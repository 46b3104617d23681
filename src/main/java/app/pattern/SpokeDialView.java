/*
 * Draws a radial dial of straight spoke segments on black. The constructor does all geometry once:
 * it picks a single-color scheme and sizes everything from screenSize/35. It then fills three
 * paths with 24 segments per band, one every 15 degrees: short spokes from the hub, then five
 * concentric bands five units deep. onDraw only strokes the prebuilt paths. The many angle and
 * span fields are scratch values overwritten on every loop pass.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class SpokeDialView extends BaseDoodleView
{
    /**
     * Holds one color string; configurePaint reads only colors[0].
     */
    public String[] colors;
    /**
     * Integer division: screenSize 700 gives 20, and band depths are multiples of this.
     */
    public int unit;
    public Path pathMajor;
    public Path pathMid;
    public Path pathMinor;
    public Paint linePaint;
    public Paint accentPaint;
    public int innerRadius;
    public float radius;
    /**
     * Hub x is half of screenSize, while the hub y is radius (half of ringRadius), so the dial is
     * centered at (center, radius).
     */
    public int center;
    public double angleRadians;
    public int deltaX;
    public double angleDegrees;
    public double angleRad;
    /**
     * Scratch outer radius of the current band; a float field, unrelated to the constructor
     * parameter of the same name.
     */
    public float ringRadius;
    public int spanX;
    public int spanY;
    public int offsetX;
    
    public SpokeDialView(final Context context, final int screenSize, final int ringRadius,
                         final int textColorIndex, final String textColorOverride, final boolean textColorFlag)
    {
        super(context);
        if (textColorIndex == -1 && textColorOverride != null)
        {
            // The "#33" alpha prefix is the default; the flag swaps in the more opaque "#73".
            this.colors = new String[] { "#33" + textColorOverride };
            if (textColorFlag)
                this.colors = new String[] { "#73" + textColorOverride };
        }
        else
        {
            // Out-of-range indexes, including -1 without an override, fall back to the first
            // entry.
            final List<String[]> colorList = this.getPossibleColorList();
            if (colorList != null && textColorIndex >= 0 && textColorIndex < colorList.size())
                this.colors = colorList.get(textColorIndex);
            else
                this.colors = colorList.get(0);
        }
        this.unit = screenSize / 35;
        this.center = screenSize / 2;
        // ringRadius / 2 is integer division before widening to float, so an odd ringRadius loses
        // the half.
        this.radius = ringRadius / 2;
        // Hub spokes reach 10 units short of center; with screenSize 700 that is 350 - 200 = 150
        // px.
        this.innerRadius = this.center - 10 * this.unit;
        this.linePaint = new Paint(1);
        this.accentPaint = new Paint(1);
        this.pathMajor = new Path();
        this.pathMid = new Path();
        this.pathMinor = new Path();
        // Both paints get identical settings, so the choice of paint in onDraw does not change
        // appearance.
        this.configurePaint(this.unit, this.linePaint);
        this.configurePaint(this.unit, this.accentPaint);
        // spokes every 15 degrees; each following loop adds one ring band
        for (int i = 15; i <= 360; i += 15)
        {
            // Each spoke runs from the hub (center, radius) to innerRadius at angle i. The (int)
            // casts truncate toward zero: at 15 degrees with innerRadius 150, cos gives 144.89 and
            // is stored as 144.
            this.drawSpoke(this.center, this.deltaX = (int)(this.innerRadius * Math.cos(this.angleRadians = i * 0.017453292519943295)), this.pathMajor, this.center, this.radius, (int)(this.innerRadius * Math.sin(this.angleRadians)) + this.radius);
        }
        for (int j = 15; j <= 360; j += 15)
        {
            // Each band loop sets its own inner and outer radius, then draws from the inner point
            // to the outer point along the same angle. Bands alternate between pathMinor and
            // pathMid.
            this.innerRadius = this.center - this.unit * 10;
            this.ringRadius = this.center - this.unit * 5;
            this.angleDegrees = j;
            this.spanX = (int)(this.innerRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.spanY = (int)(this.innerRadius * Math.sin(this.angleRad));
            // Recomputes the same radians as above; only the x offset at the outer radius is new
            // here.
            this.offsetX = (int)(this.ringRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.drawSpoke(this.center, this.offsetX, this.pathMinor, this.center + this.spanX, this.radius + this.spanY, (int)(this.ringRadius * Math.sin(this.angleRad)) + this.radius);
        }
        for (int k = 15; k <= 360; k += 15)
        {
            this.innerRadius = this.center - this.unit * 5;
            this.ringRadius = this.center;
            this.angleDegrees = k;
            this.spanX = (int)(this.innerRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.spanY = (int)(this.innerRadius * Math.sin(this.angleRad));
            this.offsetX = (int)(this.ringRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.drawSpoke(this.center, this.offsetX, this.pathMid, this.center + this.spanX, this.radius + this.spanY, this.radius + (int)(this.ringRadius * Math.sin(this.angleRad)));
        }
        for (int l = 15; l <= 360; l += 15)
        {
            // Radii may exceed center, so outer bands can extend past the view edges, e.g. center
            // + 15 units.
            this.innerRadius = this.center;
            this.ringRadius = this.center + this.unit * 5;
            this.angleDegrees = l;
            this.spanX = (int)(this.innerRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.spanY = (int)(this.innerRadius * Math.sin(this.angleRad));
            this.offsetX = (int)(this.ringRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.drawSpoke(this.center, this.offsetX, this.pathMinor, this.center + this.spanX, this.radius + this.spanY, this.radius + (int)(this.ringRadius * Math.sin(this.angleRad)));
        }
        for (int m = 15; m <= 360; m += 15)
        {
            this.innerRadius = this.center + this.unit * 5;
            this.ringRadius = this.center + this.unit * 10;
            this.angleDegrees = m;
            this.spanX = (int)(this.innerRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.spanY = (int)(this.innerRadius * Math.sin(this.angleRad));
            this.offsetX = (int)(this.ringRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.drawSpoke(this.center, this.offsetX, this.pathMid, this.center + this.spanX, this.radius + this.spanY, this.radius + (int)(this.ringRadius * Math.sin(this.angleRad)));
        }
        for (int n = 15; n <= 360; n += 15)
        {
            this.innerRadius = this.center + this.unit * 10;
            this.ringRadius = this.center + this.unit * 15;
            this.angleDegrees = n;
            this.spanX = (int)(this.innerRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.spanY = (int)(this.innerRadius * Math.sin(this.angleRad));
            this.offsetX = (int)(this.ringRadius * Math.cos(this.angleRad = this.angleDegrees * 0.017453292519943295));
            this.drawSpoke(this.center, this.offsetX, this.pathMinor, this.center + this.spanX, this.radius + this.spanY, this.radius + (int)(this.ringRadius * Math.sin(this.angleRad)));
        }
    }
    
    /**
     * Appends one detached segment: moveTo (n3, n4), then lineTo (n + n2, n5). Each call starts a
     * new subpath, so segments never join to one another.
     */
    public final void drawSpoke(final int n, final int n2, final Path path, final int n3, final float n4, final float n5)
    {
        path.moveTo((float)n3, n4);
        path.lineTo((float)(n + n2), n5);
    }
    
    public final void configurePaint(final int n, final Paint paint)
    {
        // n / 5 is integer division, so unit 13 gives a stroke width of 2 and any unit under 5
        // gives 0, which Paint treats as a hairline.
        paint.setStrokeWidth((float)(n / 5));
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Round joins and caps soften the segment ends where bands meet at the same radius.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
    
    /**
     * Nothing changes between frames; the paths are fixed once the constructor returns.
     */
    @Override
    public final void update()
    {
    }

    /**
     * Returns a new 20-entry list of single colors with a "#26" alpha prefix. textColorIndex
     * selects an entry by position.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        LinkedList<String[]> l = new LinkedList<>();
        l.add(new String[] { "#26FFCD02" }); // Yellow
        l.add(new String[] { "#26FF0000" }); // Red
        l.add(new String[] { "#260BD318" }); // Green
        l.add(new String[] { "#2687CEFA" }); // Light blue
        l.add(new String[] { "#2601FDD7" }); // Turquoise
        l.add(new String[] { "#26FF2D55" }); // Pink
        l.add(new String[] { "#26C86EDF" }); // Purple
        l.add(new String[] { "#26808000" }); // Green2
        l.add(new String[] { "#26F0A30A" }); // Orange
        l.add(new String[] { "#26A04000" }); // Brown
        l.add(new String[] { "#26CCCCCC" }); // Gray
        l.add(new String[] { "#2676608A" }); // Blue-gray
        l.add(new String[] { "#2687794E" }); // Green-gray
        l.add(new String[] { "#26D80073" }); // Crimson
        l.add(new String[] { "#266D8764" }); // Green-gray2
        l.add(new String[] { "#26825A2C" }); // Brown2
        l.add(new String[] { "#264d79ff" }); // Light blue2
        l.add(new String[] { "#26ff6600" }); // Orange3
        l.add(new String[] { "#266A00FF" }); // Blue purple
        l.add(new String[] { "#261BA1E2" }); // Blue3
        return l;
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // Opaque black (0xFF000000) clears the frame before the translucent strokes.
        canvas.drawColor(-16777216);
        // pathMid is drawn last; where its segments overlap the others, the translucent colors
        // blend and look denser.
        canvas.drawPath(this.pathMajor, this.linePaint);
        canvas.drawPath(this.pathMinor, this.accentPaint);
        canvas.drawPath(this.pathMid, this.linePaint);
    }
}
