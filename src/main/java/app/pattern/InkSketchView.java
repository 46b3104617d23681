/*
 * Draws an ink-style sketch on black, made of three groups of slanted straight strokes, two long
 * quadratic curves and 300 random dots, all tinted with one color. The constructor stores a
 * six-digit RGB string, precomputes offsets based on unit and radius from w, and sets up two
 * paints, a blur and a corner effect. onDraw renders each stroke group twice: first with the
 * blurred shadowPaint, then with linePaint on top. It reuses one Path, reset between groups, and
 * rewrites paint state as it goes.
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

public final class InkSketchView extends BaseDoodleView {
    /**
     * unit is w / 35. The other float fields are fixed multiples and fractions of unit or radius,
     * used as offsets in onDraw.
     */
    public final float unit;
    public final float width;
    public final float height;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final float twoUnits;
    public final float threeUnits;
    public final float fourUnits;
    public final float fiveUnits;
    public final float sevenUnits;
    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float diameter;
    public final float halfRadius;
    public final float radiusThird;
    public final float radiusQuarter;
    public final float radiusSixth;
    public final float radiusEighth;
    public final float threeQuarterRadius;
    public final float fiveQuartersRadius;
    public final Paint shadowPaint;
    public final Paint linePaint;
    public final String[] colors;
    public final Path path;
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;
    public final Random random;

    public InkSketchView(Context c, float w, float h, int id, String customColor) {
        super(c);
        this.width = w;
        this.height = h;
        this.unit = w / 35f;
        this.centerX = w * 0.5f;
        this.centerY = h * 0.5f;
        // radius is a third of the width, so with w = 350 it is about 116.7 and unit is 10.
        this.radius = w / 3.0f;
        this.twoUnits = unit * 2.0f;
        this.threeUnits = unit * 3.0f;
        this.fourUnits = unit * 4.0f;
        this.fiveUnits = unit * 5.0f;
        this.sevenUnits = unit * 7.0f;
        this.halfUnit = unit / 2.0f;
        this.thirdUnit = unit / 3.0f;
        this.quarterUnit = unit / 4.0f;
        this.diameter = radius * 2.0f;
        this.halfRadius = radius / 2.0f;
        this.radiusThird = radius / 3.0f;
        this.radiusQuarter = radius / 4.0f;
        this.radiusSixth = radius / 6.0f;
        this.radiusEighth = radius / 8.0f;
        this.threeQuarterRadius = (3.0f * radius) / 4.0f;
        this.fiveQuartersRadius = (5.0f * radius) / 4.0f;

        // customColor is stored as given and later receives two-digit alpha prefixes, so it must
        // be six hex digits for Color.parseColor.
        if (id == -1 && customColor != null) {
            this.colors = new String[]{customColor};
        } else {
            // Palette entries carry '#' and an alpha byte; only their six RGB digits are kept.
            List<String[]> list = getPossibleColorList();
            if (list != null && id >= 0 && id < list.size()) {
                this.colors = new String[]{list.get(id)[0].substring(3)};
            } else {
                // An out-of-range id, including -1 without a custom color, falls back to the first
                // palette entry.
                this.colors = new String[]{list.get(0)[0].substring(3)};
            }
        }

        this.path = new Path();

        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This black is replaced in onDraw before shadowPaint is ever drawn with.
        this.shadowPaint.setColor(0xFF000000);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(2.2f);
        // Parsing here makes an invalid color fail at construction rather than at the first draw.
        linePaint.setColor(Color.parseColor("#4D" + this.colors[0]));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setDither(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Both effects scale with unit, so the blur spread and corner rounding grow with the view
        // width.
        this.cornerEffect = new CornerPathEffect(unit);
        this.blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        this.random = new Random();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // The twenty entries share one alpha prefix; only their RGB part survives the substring in
        // the constructor.
        LinkedList list = new LinkedList();

        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});

        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});

        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int i;
        canvas.drawColor(Color.BLACK);

        // Paint state is reset at the top because the dot pass at the end leaves linePaint set to
        // FILL with another color. Without this reset, a second draw would fill the strokes.
        linePaint.setPathEffect(null);
        linePaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setMaskFilter(blurFilter);
        shadowPaint.setPathEffect(cornerEffect);
        shadowPaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#33" + colors[0]));
        linePaint.setStrokeWidth(unit / 6.0f);
        // The first three stroke groups use a white blurred halo under a dim tinted line.
        shadowPaint.setColor(Color.parseColor("#80ffffff"));
        shadowPaint.setStrokeWidth(unit / 5.0f);

        // Upper group: five segments, each starting left of centerX and ending right of it. Each
        // rises slightly to the right, and together they span about 3 to 33 percent of the height.
        path.reset();
        path.moveTo(centerX - radius, height / 18.0f);
        path.lineTo((centerX + radius) - sevenUnits, height / 30.0f);
        path.moveTo((centerX - radius) - twoUnits, height / 8.0f);
        path.lineTo(((centerX + radius) - fourUnits) - unit, height / 10.0f);
        path.moveTo((centerX - fiveQuartersRadius) + unit, height / 5.0f);
        path.lineTo(((centerX + fiveQuartersRadius) - sevenUnits) - quarterUnit, height / 6.0f);
        path.moveTo((centerX - radius) + halfUnit, (height * 27.0f) / 100.0f);
        path.lineTo(((centerX + radius) - fiveUnits) - (unit / 5.0f), (height * 23.0f) / 100.0f);
        path.moveTo((centerX - halfRadius) - unit, (height * 33.0f) / 100.0f);
        path.lineTo(((centerX + radius) - sevenUnits) - thirdUnit, (height * 30.0f) / 100.0f);
        // The shadow is drawn first and the line second, so the sharp stroke sits on top of its
        // blur.
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, linePaint);

        path.reset();
        // Middle group: five rising segments spanning roughly 46 to 87 percent of the height; with
        // h = 800 and unit 10, the third one ends at y = 440.
        path.moveTo((centerX - halfRadius) - unit, (height * 52.0f) / 100.0f);
        path.lineTo((centerX + radius) - fiveUnits, (height * 46.0f) / 100.0f);
        path.moveTo(centerX - radius, (height * 65.0f) / 100.0f);
        path.lineTo((centerX + radius) - threeUnits, (height * 50.0f) / 100.0f);
        path.moveTo((centerX - radius) + twoUnits, (height * 3.0f) / 4.0f);
        path.lineTo((centerX + radius) - (threeUnits / 2.0f), centerY + fourUnits);
        path.moveTo((centerX - radius) + fiveUnits, (height * 82.0f) / 100.0f);
        path.lineTo((centerX + radius) - (fiveUnits / 4.0f), (height * 62.0f) / 100.0f);
        path.moveTo(centerX - radiusQuarter, (height * 87.0f) / 100.0f);
        path.lineTo((centerX + halfRadius) + threeUnits, (height * 69.0f) / 100.0f);
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo((centerX - radiusThird) - halfUnit, (height * 95.0f) / 100.0f);
        path.lineTo(centerX + radiusEighth + quarterUnit, (height * 92.0f) / 100.0f);
        // This segment starts exactly on the bottom edge, at y = height.
        path.moveTo((centerX - radiusQuarter) - unit, height);
        path.lineTo((centerX + radiusSixth) + (fiveUnits / 4.0f), (height * 94.0f) / 100.0f);
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, linePaint);

        // The curves use a thicker line and a tinted halo instead of a white one.
        linePaint.setStrokeWidth(quarterUnit);
        linePaint.setColor(Color.parseColor("#4D" + colors[0]));
        shadowPaint.setColor(Color.parseColor("#80" + colors[0]));
        shadowPaint.setStrokeWidth(thirdUnit);

        path.reset();
        // First curve: three chained quadTo segments from the top edge. It bends left, then far
        // right through a control point at centerX + diameter, and ends at 110 percent of the
        // height, so it runs off the bottom.
        path.moveTo(centerX - threeQuarterRadius, 0.0f);
        path.quadTo(centerX - fiveQuartersRadius - sevenUnits, height / 5.0f, centerX - radiusThird, (height / 3.0f) + twoUnits);
        path.quadTo(diameter + centerX, centerY + twoUnits, centerX, (height * 85.0f) / 100.0f);
        path.quadTo(centerX - threeQuarterRadius, (95.0f * height) / 100.0f, centerX, (110.0f * height) / 100.0f);
        // The second curve starts a new subpath on the top edge, swings right and then left, and
        // ends on the bottom edge right of center.
        path.moveTo(centerX + radiusQuarter, 0.0f);
        path.quadTo((centerX + fiveQuartersRadius) + unit, height / 6.0f, centerX - halfRadius, centerY);
        path.quadTo(centerX - diameter, (height * 3.0f) / 4.0f, centerX + radius, height);
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, linePaint);

        // scatter small dots over the whole view
        linePaint.setPathEffect(null);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#33" + colors[0]));
        for (i = 0; i < 300; i++) {
            // Coordinates are truncated to int, and Random.nextInt needs at least 1 after the
            // cast; for example, width 350.6 gives x from 0 to 349.
            canvas.drawCircle((int) (0.0f + random.nextInt((int) (width - 0.0f))), (int) (0.0f + random.nextInt((int) (height - 0.0f))), quarterUnit, linePaint);
        }
    }

    /**
     * Between frames only the dot positions change, because onDraw picks them from random each
     * time.
     */
    @Override
    public final void update() {
    }
}
