/*
 * Fills the view with a black background and tiles it with a repeated glyph: five binary digits
 * above two open rings joined by short horizontal ticks. Each glyph is drawn twice, once with a
 * crisp paint and once with a blurred paint, so it appears to glow. Every size is a multiple of
 * `unit`, one hundredth of the width given to the constructor. The constructor settles the palette
 * and the fixed offsets once. `onDraw` then resets the three paints and walks two interleaved
 * grids of cells.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.activity.result.ArcOffsets;
import androidx.annotation.NonNull;
import androidx.fragment.app.ColorStrings;

import com.google.android.gms.internal.ads.ArcGeometry;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a glowing pattern of binary digits and arcs.
 */
public final class BinaryGlyphView extends BaseDoodleView {

  /**
   * Three paints share `glowFilter`: `textPaint` for glowing digit fill, `strokePaint` for sharp
   * outlines, and `blurPaint` for halo strokes.
   */
  public final TextPaint textPaint;
  public final Paint strokePaint;
  public final Paint blurPaint;
  public final BlurMaskFilter glowFilter;
  public final float width;
  public final float height;
  public final float unit;
  public final String[] colorPalette;
  public final RectF arcBounds;
  public final float arcSize;
  /**
   * Per-cell scratch values, overwritten for each line segment inside `onDraw` and not read
   * anywhere else.
   */
  public float curveX;
  public float curveY;
  public final float spacing;
  public final float labelOffset;
  public final float labelShift;
  public final float column1Offset;
  public final float column2Offset;
  public final float column3Offset;
  public double curveAngle;
  public float arcRadius;

  /**
   * `width` and `height` are used as given rather than read from the measured view size, so the
   * pattern scales to those numbers even if the view is laid out at a different size.
   */
  public BinaryGlyphView(@NonNull Context context, int width, int height, int colorPaletteRow, String eventColor, boolean applyAlpha) {
    super(context);

    // A row of -1 together with a non-null `eventColor` builds a three-entry palette from that
    // color. `applyAlpha` picks which set of three prefixes is passed to `ColorStrings.withAlpha`.
    if (colorPaletteRow == -1 && eventColor != null) {
      if (applyAlpha) {
        colorPalette = new String[] {
                ColorStrings.withAlpha("#73", eventColor),
                ColorStrings.withAlpha("#4D", eventColor),
                ColorStrings.withAlpha("#66", eventColor)};
      }
      else {
        colorPalette = new String[] {
                ColorStrings.withAlpha("#4D", eventColor),
                ColorStrings.withAlpha("#1A", eventColor),
                ColorStrings.withAlpha("#33", eventColor)};
      }
    }
    else {
      // Any other row falls back to the built-in list. An out-of-range row such as 25, or -1 with
      // a null `eventColor`, selects row 0.
      List<String[]> list = getPossibleColorList();
      if (list != null && colorPaletteRow >= 0 && colorPaletteRow < list.size()) {
        colorPalette = list.get(colorPaletteRow);
      }
      else {
        colorPalette = list.get(0);
      }
    }

    this.width = width;
    this.height = height;
    // For example, width 1000 gives unit 10. That makes arcSize 60, spacing 30, labelOffset 5,
    // labelShift 15 and column offsets 35, 55 and 75.
    this.unit = this.width / 100;
    glowFilter = new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL);
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    arcBounds = new RectF();
    arcSize = 6 * unit;
    spacing = 3 * unit;
    labelOffset = unit / 2f;
    labelShift = (3 * unit) / 2f;
    column1Offset = (7 * unit) / 2f;
    column2Offset = (11 * unit) / 2f;
    column3Offset = (15 * unit) / 2f;
  }

  @Override
  public final void update() {

  }

  @Override
  public List<String[]> getPossibleColorList() {
    // Builds a fresh list of 20 rows on each call. Only the first row has three entries. In the
    // rows at 104 and 105 the `#1A` entry comes first, so their glow and stroke colors swap
    // compared with the other rows.
    List<String[]> colorList = new LinkedList<>();
    colorList.add(new String[] {"#4D6e52ec", "#1A6e52ec", "#336e52ec"});
    colorList.add(new String[] {"#4DFF0000", "#1AFF0000"});
    colorList.add(new String[] {"#4DFFCD02", "#1AFFCD02"});
    colorList.add(new String[] {"#4D0BD318", "#1A0BD318"});
    colorList.add(new String[] {"#4D87CEFA", "#1A87CEFA"});
    colorList.add(new String[] {"#1Ab3ffb3", "#4Db3ffb3"});
    colorList.add(new String[] {"#1AC86EDF", "#4DC86EDF"});
    colorList.add(new String[] {"#4D808000", "#1A808000"});
    colorList.add(new String[] {"#4DF0A30A", "#1AF0A30A"});
    colorList.add(new String[] {"#4DA04000", "#1AA04000"});
    colorList.add(new String[] {"#4DCCCCCC", "#1ACCCCCC"});
    colorList.add(new String[] {"#4D76608A", "#1A76608A"});
    colorList.add(new String[] {"#4D87794E", "#1A87794E"});
    colorList.add(new String[] {"#4DD80073", "#1AD80073"});
    colorList.add(new String[] {"#4D6D8764", "#1A6D8764"});
    colorList.add(new String[] {"#4D825A2C", "#1A825A2C"});
    colorList.add(new String[] {"#4D4d79ff", "#1A4d79ff"});
    colorList.add(new String[] {"#4Dff6600", "#1Aff6600"});
    colorList.add(new String[] {"#4D6A00FF", "#1A6A00FF"});
    colorList.add(new String[] {"#4D1BA1E2", "#1A1BA1E2"});
    return colorList;
  }

  @Override
  public final void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);

    // Paints are reconfigured on every draw. Slot 0 colors the blurred arc glow, slot 1 the crisp
    // strokes and outlines, and slot 2 (the last slot for two-entry palettes) the glowing text fill.
    canvas.drawColor(Color.BLACK);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.parseColor(colorPalette[1]));
    strokePaint.setStrokeWidth(unit / 3);
    strokePaint.setTextSize(3 * unit);
    blurPaint.setMaskFilter(glowFilter);
    blurPaint.setStyle(Paint.Style.STROKE);
    blurPaint.setColor(Color.parseColor(colorPalette[0]));
    blurPaint.setStrokeWidth(unit / 3);
    textPaint.setStyle(Paint.Style.FILL);
    // With a two-entry palette this resolves to index 1, so the digit fill uses the same color as
    // the outline strokes.
    textPaint.setColor(Color.parseColor(colorPalette[Math.min(2, colorPalette.length - 1)]));
    textPaint.setTextSize(3 * unit);
    textPaint.setMaskFilter(glowFilter);

    // Both steps are in width-derived units, so the number of rows depends on the height-to-width
    // ratio. With width 1000 and height 2000, rows sit at y = 200, 450, … 1950 and columns at x =
    // 100, 260, … 900.
    for (float y = (10 * height) / 100; y <= height; y += 25f * unit) {
      for (float x = 10 * unit; x <= width; x += 16 * unit) {

        // label
        canvas.drawText("0", x - labelOffset, y - labelShift, strokePaint);
        // Each digit is drawn first as a stroked outline and then as a blurred fill at the same
        // baseline, which sits `labelShift` above the top of the rings.
        canvas.drawText("0", x - labelOffset, y - labelShift, textPaint);
        canvas.drawText("1", x + labelShift, y - labelShift, strokePaint);
        canvas.drawText("1", x + labelShift, y - labelShift, textPaint);
        canvas.drawText("0", x + column1Offset, y - labelShift, strokePaint);
        canvas.drawText("0", x + column1Offset, y - labelShift, textPaint);
        canvas.drawText("0", x + column2Offset, y - labelShift, strokePaint);
        canvas.drawText("0", x + column2Offset, y - labelShift, textPaint);
        canvas.drawText("1", x + column3Offset, y - labelShift, strokePaint);
        canvas.drawText("1", x + column3Offset, y - labelShift, textPaint);

        // first left arc
        arcBounds.set(x, y, x + arcSize, y + arcSize);
        // Canvas angles run clockwise from three o'clock, so a 340° sweep starting at 10° leaves a
        // 20° gap centered on the ring's right edge.
        canvas.drawArc(arcBounds, 10, 340, false, strokePaint);
        canvas.drawArc(arcBounds, 10, 340, false, blurPaint);

        // first right arc
        arcBounds.set(x + spacing, y, x + 9 * unit, y + arcSize);
        // This ring starts `spacing` to the right, so it overlaps the left ring by half its width.
        // Starting at 190° puts its 20° gap on its left edge.
        canvas.drawArc(arcBounds, 190, 340, false, strokePaint);
        canvas.drawArc(arcBounds, 190, 340, false, blurPaint);

        // left straight line
        curveAngle = 10;
        arcRadius = spacing;
        curveX = (float) ArcGeometry.pointX(10.0, arcRadius, x + spacing);
        curveY = (float) ArcOffsets.pointY(curveAngle, arcRadius, y + spacing);
        // The tick runs one unit leftward from the point computed for angle 10 around the left
        // ring's center.
        canvas.drawLine(curveX, curveY, curveX - unit, curveY, strokePaint);
        canvas.drawLine(curveX, curveY, curveX - unit, curveY, blurPaint);

        // right straight line
        curveAngle = 170;
        arcRadius = spacing;
        curveX = (float) ArcGeometry.pointX(170.0, arcRadius, x + arcSize);
        curveY = (float) ArcOffsets.pointY(curveAngle, arcRadius, y + spacing);
        // The tick runs one unit rightward from the point computed for angle 170 around the right
        // ring's center at x + arcSize.
        canvas.drawLine(curveX, curveY, curveX + unit, curveY, strokePaint);
        canvas.drawLine(curveX, curveY, curveX + unit, curveY, blurPaint);
      }
    }

    // This second grid repeats the same glyph 13 units lower and starting at x = 0. With unit 10
    // its rows fall at 330, 580, … and its columns at 0, 160, …, so its glyphs sit between and
    // offset from the first grid's.
    for (float y = ((10 * height) / 100) + (13 * unit); y <= height; y += 25f * unit) {
      for (float x = 0 * unit; x <= width; x += 16 * unit) {

        // label
        canvas.drawText("0", x - labelOffset, y - labelShift, strokePaint);
        canvas.drawText("0", x - labelOffset, y - labelShift, textPaint);
        canvas.drawText("1", x + labelShift, y - labelShift, strokePaint);
        canvas.drawText("1", x + labelShift, y - labelShift, textPaint);
        canvas.drawText("0", x + column1Offset, y - labelShift, strokePaint);
        canvas.drawText("0", x + column1Offset, y - labelShift, textPaint);
        canvas.drawText("0", x + column2Offset, y - labelShift, strokePaint);
        canvas.drawText("0", x + column2Offset, y - labelShift, textPaint);
        canvas.drawText("1", x + column3Offset, y - labelShift, strokePaint);
        canvas.drawText("1", x + column3Offset, y - labelShift, textPaint);

        // first left arc
        arcBounds.set(x, y, x + arcSize, y + arcSize);
        canvas.drawArc(arcBounds, 10, 340, false, strokePaint);
        canvas.drawArc(arcBounds, 10, 340, false, blurPaint);

        // first right arc
        arcBounds.set(x + spacing, y, x + 9 * unit, y + arcSize);
        canvas.drawArc(arcBounds, 190, 340, false, strokePaint);
        canvas.drawArc(arcBounds, 190, 340, false, blurPaint);

        // left straight line
        curveAngle = 10;
        arcRadius = spacing;
        curveX = (float) ArcGeometry.pointX(10.0, arcRadius, x + spacing);
        curveY = (float) ArcOffsets.pointY(curveAngle, arcRadius, y + spacing);
        canvas.drawLine(curveX, curveY, curveX - unit, curveY, strokePaint);
        canvas.drawLine(curveX, curveY, curveX - unit, curveY, blurPaint);

        // right straight line
        curveAngle = 170;
        arcRadius = spacing;
        curveX = (float) ArcGeometry.pointX(170.0, arcRadius, arcSize + x);
        curveY = (float) ArcOffsets.pointY(curveAngle, arcRadius, y + spacing);
        canvas.drawLine(curveX, curveY, curveX + unit, curveY, strokePaint);
        canvas.drawLine(curveX, curveY, curveX + unit, curveY, blurPaint);
      }
    }
  }
}
