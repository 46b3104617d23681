/*
 * Draws a fixed scatter of diagonal strokes on black, each running from lower left to upper right,
 * in one translucent color with varying thickness and length. The constructor caches every size as
 * a fraction of the view width and prepares a single Paint and Path. onDraw places each stroke
 * through drawSlash by giving it a center, a half-extent and a stroke width. Nothing is random and
 * update does nothing, so every redraw of the same size gives the same picture.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class SlashBackground extends BaseDoodleView {
  public final float width;
  public final float height;
  /**
   * unit is one fortieth of the width, and every stroke width below is a multiple or fraction of
   * it.
   */
  public final float unit;
  public final float halfWidth;
  public final float midX;
  /**
   * quarterWidth and widthDiv3 through widthDiv12 divide half the width, so widthDiv3 is a sixth
   * of the width and quarterWidth a quarter.
   */
  public final float quarterWidth;
  public final float widthDiv3;
  public final float widthDiv4;
  public final float widthDiv5;
  public final float widthDiv6;
  public final float widthDiv8;
  public final float widthDiv12;
  /**
   * For width 1080, unit is 27, so strokeTwo is 54, strokeQuarter 6.75 and strokeSixth 4.5.
   */
  public final float strokeTwo;
  public final float strokeThree;
  public final float strokeHalf;
  public final float strokeThird;
  public final float strokeQuarter;
  public final float strokeSixth;
  public final float strokeOneAndHalf;
  public final float strokeThreeQuarters;
  public final float strokeTwoAndHalf;
  public final String[] colors;
  public final Path slashPath;
  public final Paint slashPaint;

  public SlashBackground(Context context, float width, float height,
      int colorNumberInList,
      String specialColor, boolean puttingOnPhoto) {
    super(context);
    this.width = width;
    this.height = height;
    unit = width / 40.0F;
    halfWidth = width / 2.0F;
    midX = halfWidth;
    quarterWidth = midX / 2.0F;
    widthDiv3 = midX / 3.0F;
    widthDiv4 = midX / 4.0F;
    widthDiv5 = midX / 5.0F;
    widthDiv6 = midX / 6.0F;
    widthDiv8 = midX / 8.0F;
    widthDiv12 = midX / 12.0F;
    strokeTwo = unit * 2.0F;
    strokeThree = unit * 3.0F;
    strokeHalf = unit / 2.0F;
    strokeThird = unit / 3.0F;
    strokeQuarter = unit / 4.0F;
    strokeSixth = unit / 6.0F;
    strokeOneAndHalf = ((3.0F * unit) / 2.0F);
    strokeThreeQuarters = (3.0F * unit / 4.0F);
    strokeTwoAndHalf = ((5.0F * unit) / 2.0F);

    // With -1 and a non-null specialColor the raw string is kept and the alpha is added when the
    // paint is set up; otherwise an index outside the list falls back to the first entry.
    if (colorNumberInList == -1 && specialColor != null) {
      colors = new String[] { specialColor };
    } else {
      final List<String[]> possibleColorList = getPossibleColorList();
      if (possibleColorList != null &&
          colorNumberInList >= 0 && colorNumberInList < possibleColorList.size()) {
        colors = possibleColorList.get(colorNumberInList);
      } else {
        colors = possibleColorList.get(0);
      }
    }
    slashPath = new Path();

    slashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    slashPaint.setStrokeWidth(2.2F);
    // The prefix supplies the alpha byte, so specialColor must be six hex digits without '#'. Over
    // a photo the alpha is 0x4D (about 30% opaque); otherwise it is 0x26 (about 15%).
    // List entries already carry '#' and an alpha byte, so only their last six digits are used.
    final String rgb = colors[0].startsWith("#")
        ? colors[0].substring(colors[0].length() - 6) : colors[0];
    if (puttingOnPhoto) {
      slashPaint.setColor(Color.parseColor("#4D" + rgb));
    } else {
      slashPaint.setColor(Color.parseColor("#26" + rgb));
    }
    slashPaint.setStyle(Paint.Style.STROKE);
    slashPaint.setDither(true);
    slashPaint.setStrokeJoin(Paint.Join.ROUND);
    slashPaint.setStrokeCap(Paint.Cap.ROUND);
    // This width stays in force only until the first drawSlash call replaces it.
    slashPaint.setStrokeWidth(strokeQuarter);
  }

  public final void drawSlash(Path path, Canvas canvas, float centerX, float centerY,
      float slashWidth, float strokeWidth) {
    slashPaint.setStrokeWidth(strokeWidth);
    path.reset();
    path.moveTo(centerX - slashWidth, centerY + slashWidth);
    path.lineTo(centerX + slashWidth, centerY - slashWidth);
    canvas.drawPath(path, slashPaint);
  }

  @Override
  public List<String[]> getPossibleColorList() {
    final List<String[]> list = new LinkedList<>();
    list.add(new String[] { "#26FF0000" });
    list.add(new String[] { "#26FFCD02" });
    list.add(new String[] { "#260BD318" });
    list.add(new String[] { "#2687CEFA" });
    list.add(new String[] { "#2601FDD7" });
    list.add(new String[] { "#26FF2D55" });
    list.add(new String[] { "#26C86EDF" });
    list.add(new String[] { "#26808000" });
    list.add(new String[] { "#26F0A30A" });
    list.add(new String[] { "#26A04000" });
    list.add(new String[] { "#26CCCCCC" });
    list.add(new String[] { "#2676608A" });
    list.add(new String[] { "#2687794E" });
    list.add(new String[] { "#26D80073" });
    list.add(new String[] { "#266D8764" });
    list.add(new String[] { "#26825A2C" });
    list.add(new String[] { "#264d79ff" });
    list.add(new String[] { "#26ff6600" });
    list.add(new String[] { "#266A00FF" });
    list.add(new String[] { "#261BA1E2" });
    return list;
  }

  @Override
  public final void update() {
    // Nothing to update
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Black goes down first so the translucent strokes blend over black.
    final int background = Color.BLACK;
    canvas.drawColor(background);

    slashPaint.setStrokeWidth(strokeSixth);
    slashPaint.setStyle(Paint.Style.STROKE);
    // Positions are fractions of width and height computed in float, so width * 85 / 100 keeps its
    // fraction. Centers on 0, width or height, or at -unit here, push part of a stroke past the
    // edge, where the canvas clips it.
    drawSlash(slashPath, canvas, -unit, height / 20, midX / 10, unit);
    drawSlash(slashPath, canvas, width / 10, height / 15, widthDiv4, strokeThird);
    drawSlash(slashPath, canvas, width / 4 + unit, height / 22, widthDiv5, unit / 5);
    drawSlash(slashPath, canvas, width / 3, height / 12, widthDiv3, strokeHalf);
    // Strokes are drawn in this order and share one translucent color, so wherever two cross, the
    // overlap appears more opaque than either stroke alone.
    drawSlash(slashPath, canvas, 0, height / 4 + unit, widthDiv6, strokeTwo);
    drawSlash(slashPath, canvas, width * 2 / 3, 0, quarterWidth, strokeQuarter);
    drawSlash(slashPath, canvas, width / 4, height / 5, widthDiv8, strokeThree);
    drawSlash(slashPath, canvas, 0, height * 40 / 100, widthDiv3, strokeQuarter);
    drawSlash(slashPath, canvas, width * 2 / 3 + unit, height / 15, widthDiv4, strokeSixth);
    drawSlash(slashPath, canvas, halfWidth, height / 4, quarterWidth, strokeThird);
    drawSlash(slashPath, canvas, width / 3 + strokeTwo, height / 4, widthDiv8, strokeQuarter);
    drawSlash(slashPath, canvas, width / 3 + unit * 5, height / 3 - strokeTwo, widthDiv5,
        strokeQuarter);
    drawSlash(slashPath, canvas, width * 85 / 100, height * 6 / 100, widthDiv12, strokeTwo);
    drawSlash(slashPath, canvas, strokeTwo, height * 53 / 100, widthDiv3, strokeThree);
    drawSlash(slashPath, canvas, halfWidth - strokeTwo, height * 37 / 100, midX / 15,
        strokeThree / 2);
    drawSlash(slashPath, canvas, width * 3 / 4, height * 23 / 100, widthDiv12, strokeThree);
    // A center at x = width leaves only the left half on screen: for width 1080, widthDiv3 is 90,
    // so the visible part runs from x 990 to 1080.
    drawSlash(slashPath, canvas, width, height * 5 / 100, widthDiv3, strokeHalf);
    drawSlash(slashPath, canvas, strokeTwo, height * 60 / 100, widthDiv3, strokeHalf);
    drawSlash(slashPath, canvas, quarterWidth + unit * 4, height * 48 / 100, quarterWidth,
        strokeQuarter);
    drawSlash(slashPath, canvas, width * 2 / 3, height * 37 / 100, quarterWidth, strokeHalf);
    drawSlash(slashPath, canvas, 0, height * 78 / 100, widthDiv3, strokeThird);
    // A wide stroke on a short half-extent: for width 1080 it is 67.5 thick and about 191 long, a
    // short bar more than a line.
    drawSlash(slashPath, canvas, width * 60 / 100, height * 50 / 100, widthDiv8, strokeTwoAndHalf);
    drawSlash(slashPath, canvas, width * 30 / 100, height * 62 / 100, widthDiv12, strokeOneAndHalf);
    drawSlash(slashPath, canvas, width * 85 / 100, height * 35 / 100, midX / 16,
        5 * unit / 4);
    drawSlash(slashPath, canvas, width, height * 32 / 100, widthDiv4, strokeQuarter);
    drawSlash(slashPath, canvas, 0, height * 85 / 100, quarterWidth, strokeSixth);
    drawSlash(slashPath, canvas, width * 35 / 100, height * 75 / 100, widthDiv3, strokeHalf);
    drawSlash(slashPath, canvas, width * 68 / 100, height * 60 / 100, widthDiv8, strokeSixth);
    drawSlash(slashPath, canvas, width * 58 / 100, height * 70 / 100, widthDiv8, strokeSixth);
    drawSlash(slashPath, canvas, width * 90 / 100, height * 50 / 100, widthDiv8, strokeQuarter);
    drawSlash(slashPath, canvas, width * 90 / 100, height * 42 / 100, quarterWidth, strokeQuarter);
    drawSlash(slashPath, canvas, width * 22 / 100, height * 88 / 100, midX / 10, unit);
    drawSlash(slashPath, canvas, width * 60 / 100, height * 77 / 100, widthDiv3, strokeTwo);
    drawSlash(slashPath, canvas, width * 95 / 100, height * 56 / 100, widthDiv8, strokeThreeQuarters);
    drawSlash(slashPath, canvas, width * 55 / 100, height * 85 / 100, quarterWidth, strokeQuarter);
    drawSlash(slashPath, canvas, width * 60 / 100, height * 90 / 100, widthDiv12,
        5 * unit / 4);
    drawSlash(slashPath, canvas, width, height * 70 / 100, widthDiv4, strokeQuarter);
    drawSlash(slashPath, canvas, width, height * 80 / 100, widthDiv6, strokeThree);
    // Centered on the bottom edge, only the upper-right half of this stroke is visible.
    drawSlash(slashPath, canvas, width * 62 / 100, height, widthDiv3, strokeSixth);
    drawSlash(slashPath, canvas, width * 90 / 100, height * 93 / 100, widthDiv4, strokeQuarter);
  }
}
