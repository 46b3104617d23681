/*
 * Paints a fixed scatter of translucent, round-cornered diamonds over a black background, scaled
 * to the width passed at construction. The constructor picks a three-color palette and computes
 * every size and offset as a multiple of unit, one hundredth of that width. The palette comes
 * either from a caller hex or from getPossibleColorList. onDraw then makes a long, fixed run of
 * drawDiamond calls, one group placed from the top bound and one from the bottom bound. Every call
 * reuses the single paint and path fields, so draws must run one at a time, and later diamonds
 * blend over earlier ones.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class DiamondPatternView extends BaseDoodleView {

    /**
     * Colors in #AARRGGBB form. onDraw reads indexes 0, 1 and 2, so any palette needs at least
     * three entries. In both the list and the hex branch, the entries share their color digits and
     * step down in the alpha prefix: 33, then 26, then 1A.
     */
    public final String[] palette;
    /**
     * Shared by every drawDiamond call. Each call overwrites the color, the effect and the
     * geometry, so nothing carries over between diamonds, but two calls must never overlap.
     */
    public final Paint paint;
    public final Path path;

    /**
     * One hundredth of the width, in pixels. The sizes and offsets below are whole multiples of
     * it, so the pattern keeps its shape at any width. For width 1080, unit is 10.8.
     */
    public final float unit;
    /**
     * The full width. Diamonds centered at x = size sit on the right edge, so half of each is
     * clipped off.
     */
    public final float size;
    /**
     * Anchors at 5% and 95% of the height. Distances from these anchors are still measured in
     * width units, so on a taller screen the top and bottom groups move apart. At 1080×1920, top
     * is 96 and bottom is 1824.
     */
    public final float top;
    public final float bottom;
    // Reusable corner effects
    public final CornerPathEffect cornerLarge;
    public final CornerPathEffect cornerSmall;
    // Base sizes
    public final float radiusXL;
    public final float radiusL;
    public final float radiusM;
    public final float radiusS;
    public final float radiusXS;
    public final float radiusSM;
    public final float radiusTiny;
    // Predefined offsets (units × unit)
    public final float offsetL;
    public final float offsetM;
    public final float offsetN;
    public final float offsetQ;
    public final float offsetS;
    public final float offsetT;
    public final float offsetU;
    public final float offsetV;
    public final float offsetW;
    public final float offsetX;
    public final float offsetY;
    public final float offsetZ;
    public final float offsetA;
    public final float offsetB;
    public final float offsetC;
    public final float offsetD;
    public final float offsetE;
    /**
     * Five units, used as an x position near the left edge and as a small vertical shift.
     */
    public final float step;

    public DiamondPatternView(Context context, int width, int height, int position, String hex) {
        super(context);
        // A caller color replaces the list only when position is -1 and hex is non-null. The hex
        // follows a two-digit alpha prefix, so the result must be a string Color.parseColor
        // accepts. Otherwise drawDiamond throws IllegalArgumentException on the first draw.
        if (position == -1 && hex != null) {
            palette = new String[]{"#33" + hex, "#26" + hex, "#1A" + hex};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // A position outside the list, including -1 with no hex, falls back to the first
            // palette.
            if (colorList == null || position < 0 || position >= colorList.size()) {
                palette = colorList.get(0);
            } else {
                palette = colorList.get(position);
            }
        }
        this.size = width;
        // Float division keeps the fraction: width 1080 gives 10.8, not 10.
        this.unit = width / 100f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // Preconstruct effects
        this.cornerLarge = new CornerPathEffect(7 * unit);
        this.cornerSmall = new CornerPathEffect(3 * unit);
        // Precompute top/bottom bounds
        this.top = height * 5 / 100f;
        this.bottom = height * 95 / 100f;
        // Precompute sizes
        this.radiusXL = 22 * unit;
        this.radiusL = 13 * unit;
        this.radiusM = 15 * unit;
        this.radiusS = 8 * unit;
        this.radiusXS = 9 * unit;
        this.radiusSM = 20 * unit;
        this.radiusTiny = 10 * unit;
        // Predefine offsets
        this.offsetL = 33 * unit;
        this.offsetM = 50 * unit;
        this.offsetN = 68 * unit;
        this.offsetQ = 77 * unit;
        this.offsetS = 44 * unit;
        this.offsetT = 25 * unit;
        this.offsetU = 83 * unit;
        this.offsetV = 98 * unit;
        this.offsetW = 61 * unit;
        this.offsetX = 75 * unit;
        this.offsetY = 82 * unit;
        this.offsetZ = 95 * unit;
        this.offsetA = 41 * unit;
        this.offsetB = 45 * unit;
        this.offsetC = 60 * unit;
        this.offsetD = 58 * unit;
        this.offsetE = 49 * unit;
        this.step = 5 * unit;
    }

    /**
     * Fills a diamond whose four vertices lie halfSize to the left of, above, right of and below
     * (cx, cy), so it spans 2 × halfSize each way. The corner effect then rounds the vertices. For
     * example, cx 540, cy 96 and halfSize 86.4 give vertices at x 453.6 and 626.4 and at y 9.6 and
     * 182.4. The paint keeps its default fill style.
     */
    public final void drawDiamond(Canvas canvas, float cx, float cy, float halfSize, String fillColor, CornerPathEffect effect) {
        // Parsed on every call, so a malformed palette string throws here.
        paint.setColor(Color.parseColor(fillColor));
        paint.setPathEffect(effect);
        // The reset clears the last diamond, so the shared path holds only this one.
        path.reset();
        path.moveTo(cx - halfSize, cy);
        path.lineTo(cx, cy - halfSize);
        path.lineTo(cx + halfSize, cy);
        path.lineTo(cx, cy + halfSize);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorOptionsList = new LinkedList<>();
        colorOptionsList.add(new String[]{"#330BD318", "#260BD318", "#1A0BD318"});
        colorOptionsList.add(new String[]{"#33FFCD02", "#26FFCD02", "#1AFFCD02"});
        colorOptionsList.add(new String[]{"#33FF0000", "#26FF0000", "#1AFF0000"});
        colorOptionsList.add(new String[]{"#3387CEFA", "#2687CEFA", "#1A87CEFA"});
        colorOptionsList.add(new String[]{"#3301FDD7", "#2601FDD7", "#1A01FDD7"});
        colorOptionsList.add(new String[]{"#33b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
        colorOptionsList.add(new String[]{"#33C86EDF", "#26C86EDF", "#1AC86EDF"});
        colorOptionsList.add(new String[]{"#33808000", "#26808000", "#1A808000"});
        colorOptionsList.add(new String[]{"#33F0A30A", "#26F0A30A", "#1AF0A30A"});
        colorOptionsList.add(new String[]{"#33A04000", "#26A04000", "#1AA04000"});
        colorOptionsList.add(new String[]{"#33CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
        colorOptionsList.add(new String[]{"#3376608A", "#2676608A", "#1A76608A"});
        colorOptionsList.add(new String[]{"#3387794E", "#2687794E", "#1A87794E"});
        colorOptionsList.add(new String[]{"#33D80073", "#26D80073", "#1AD80073"});
        colorOptionsList.add(new String[]{"#336D8764", "#266D8764", "#1A6D8764"});
        colorOptionsList.add(new String[]{"#33825A2C", "#26825A2C", "#1A825A2C"});
        colorOptionsList.add(new String[]{"#334d79ff", "#264d79ff", "#1A4d79ff"});
        colorOptionsList.add(new String[]{"#33ff6600", "#26ff6600", "#1Aff6600"});
        colorOptionsList.add(new String[]{"#336A00FF", "#266A00FF", "#1A6A00FF"});
        colorOptionsList.add(new String[]{"#331BA1E2", "#261BA1E2", "#1A1BA1E2"});
        return colorOptionsList;
    }

    @Override
    public void update() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Black goes down first, so the translucent diamonds show against black and nothing from
        // the last frame remains.
        canvas.drawColor(Color.BLACK);

        // Measured from the top edge
        drawDiamond(canvas, step, top, radiusXL, palette[1], cornerLarge);
        drawDiamond(canvas, 17 * unit, top + radiusL, radiusM, palette[2], cornerLarge);
        drawDiamond(canvas, 36 * unit, top, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetL, top + 6 * unit, 7 * unit, palette[2], cornerSmall);
        drawDiamond(canvas, offsetM, top + step, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetN, top + radiusXS, radiusSM, palette[0], cornerLarge);
        drawDiamond(canvas, offsetQ, top + radiusTiny, radiusSM, palette[2], cornerLarge);
        // Centered on the right edge, 10 units above top, with a 20-unit half-size. At width 1080
        // the center is at y −12, so only the lower-left part shows.
        drawDiamond(canvas, size, top - radiusTiny, radiusSM, palette[2], cornerLarge);
        drawDiamond(canvas, offsetS, top + offsetT, radiusM, palette[1], cornerLarge);
        drawDiamond(canvas, offsetT, top + 38 * unit, 16 * unit, palette[1], cornerLarge);
        drawDiamond(canvas, offsetU, top + 28 * unit, radiusL, palette[1], cornerLarge);
        drawDiamond(canvas, offsetV, top + 19 * unit + unit / 2, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetW, top + offsetL, radiusXS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetX, top + 39 * unit, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetY, top + 48 * unit, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetZ, top + offsetA, radiusTiny, palette[2], cornerSmall);
        drawDiamond(canvas, offsetN, top + offsetB, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetC, top + offsetD, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetS, top + offsetD, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetM, top + offsetE, radiusSM, palette[2], cornerLarge);
        drawDiamond(canvas, 85 * unit, top + offsetC, radiusSM, palette[2], cornerLarge);
        // Although it sits in the top group, it is placed from bottom. At 1080×1920 its center is
        // at 1824 − 702 = 1122.
        drawDiamond(canvas, 85 * unit, bottom - 65 * unit, radiusSM, palette[2], cornerLarge);
        drawDiamond(canvas, 36 * unit, top + 69 * unit, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetM, top + 74 * unit, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetN, top + 78 * unit, radiusSM, palette[1], cornerLarge);
        drawDiamond(canvas, offsetQ, top + 79 * unit, radiusSM, palette[2], cornerLarge);
        drawDiamond(canvas, size, top + 79 * unit, radiusSM, palette[2], cornerLarge);
        drawDiamond(canvas, offsetS, top + 84 * unit, radiusM, palette[1], cornerLarge);
        drawDiamond(canvas, offsetM, top + 110 * unit, 16 * unit, palette[1], cornerLarge);
        drawDiamond(canvas, offsetU, top + 97 * unit, radiusL, palette[1], cornerLarge);
        drawDiamond(canvas, offsetV, top + 88 * unit + unit / 2, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetW, top + 102 * unit, radiusXS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetX, top + 108 * unit, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetY, top + 117 * unit, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetZ, top + offsetA, radiusTiny, palette[2], cornerSmall);
        drawDiamond(canvas, offsetN, top + offsetB, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetC, top + offsetD, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetS, top + offsetD, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, 40 * unit, top + offsetE, radiusSM, palette[2], cornerLarge);

        // Measured from the bottom edge
        drawDiamond(canvas, offsetN, bottom - radiusXS, radiusSM, palette[0], cornerLarge);
        drawDiamond(canvas, offsetQ, bottom - radiusTiny, radiusSM, palette[2], cornerLarge);
        drawDiamond(canvas, size, bottom - radiusTiny, radiusSM, palette[2], cornerLarge);
        drawDiamond(canvas, offsetU, bottom - 28 * unit, radiusL, palette[1], cornerLarge);
        drawDiamond(canvas, offsetV, bottom - 19 * unit + unit / 2, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetW, bottom - offsetL, radiusXS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetX, bottom - 39 * unit, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetY, bottom - 48 * unit, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetZ, bottom - offsetA, radiusTiny, palette[2], cornerSmall);
        drawDiamond(canvas, offsetN, bottom - offsetB, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, offsetC, bottom - offsetD, radiusS, palette[2], cornerSmall);
        drawDiamond(canvas, 55 * unit, bottom - offsetE, radiusSM, palette[2], cornerLarge);
        // Centered on bottom with a 22-unit half-size, so it reaches below the canvas and is
        // clipped, like the first diamond placed from top.
        drawDiamond(canvas, step, bottom, radiusXL, palette[1], cornerLarge);
        drawDiamond(canvas, 17 * unit, bottom - radiusL, radiusM, palette[2], cornerLarge);
        drawDiamond(canvas, 30 * unit, bottom, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, offsetT, bottom - radiusSM, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, step, bottom - radiusXL, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, 23 * unit, bottom - 27 * unit, radiusS, palette[1], cornerSmall);
        // radiusS, radiusM and radiusTiny serve here as x positions, 8, 15 and 10 units from the
        // left.
        drawDiamond(canvas, radiusS, bottom - 29 * unit, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, radiusM, bottom - 35 * unit, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, step, bottom - 37 * unit, radiusS, palette[1], cornerSmall);
        drawDiamond(canvas, radiusTiny, bottom - 42 * unit, radiusS, palette[1], cornerSmall);
    }
}
