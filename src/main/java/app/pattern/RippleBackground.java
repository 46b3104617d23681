/*
 * Draws concentric octagon outlines on black, centered in the view, with one thin translucent
 * stroke. The constructor picks the color and caches the center. onDraw rebuilds a single reusable
 * Path for each ring while growing the radius geometrically, and update leaves nothing to animate.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class RippleBackground extends BaseDoodleView {
  public Paint strokePaint;
  /**
   * Despite its name this holds the view height, set in the constructor, and is used for both the
   * vertical center and the ring limit.
   */
  public float width;
  public float centerX;
  public float centerY;
  public Path ringPath;
  public String[] colors;
  public RippleBackground(Context context, int width, int height, int colorNumberInList,
      String specialColor) {
    super(context);
    // -1 with a non-null specialColor puts six hex digits under a 4D alpha prefix; any other index
    // outside the list falls back to entry 0.
    if (colorNumberInList == -1 && specialColor != null) {
      colors = new String[] {"#4D" + specialColor};
    } else {
      final List<String[]> possibleColorList = getPossibleColorList();
      if (possibleColorList != null &&
          colorNumberInList >= 0 && colorNumberInList < possibleColorList.size()) {
        colors = possibleColorList.get(colorNumberInList);
      } else {
        colors = possibleColorList.get(0);
      }
    }

    this.width = height;
    // centerX halves the width parameter, while centerY halves the height stored in the field.
    centerX = width / 2.0F;
    centerY = this.width / 2;

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setDither(true);
    strokePaint.setColor(Color.parseColor(colors[0]));
    strokePaint.setStrokeWidth(2.0F);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    // One Path is allocated here and reset for every ring, so onDraw allocates no paths.
    ringPath = new Path();
  }

  @Override
  public List<String[]> getPossibleColorList() {
    final List<String[]> list = new LinkedList<>();
    list.add(new String[] { "#2687CEFA" });
    list.add(new String[] { "#26FFCD02" });
    list.add(new String[] { "#260BD318" });
    list.add(new String[] { "#26FF0000" });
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

    final int background = Color.BLACK;
    canvas.drawColor(background);

    // Concentric octagons, each ring 9% larger than the previous one
    for (float radius = 1.0F; radius < width * 1.2; radius += 0.09F * radius) {
      final float centerX = this.centerX;
      final float centerY = this.centerY;
      final double increment = 2 * Math.PI / 8;
      // Without the reset, each drawPath would also redraw every earlier ring.
      ringPath.reset();
      // The first vertex is at angle 0, right of the center; the loop adds seven more at 45-degree
      // steps and close() draws the eighth edge back to the start.
      ringPath.moveTo((float) (Math.cos(0.0) * radius + centerX),
          (float) (Math.sin(0.0) * radius + centerY));
      for (int i = 1; i < 8; i++) {
        final double angle = i * increment;
        ringPath.lineTo((float) (Math.cos(angle) * radius + centerX),
            (float) (Math.sin(angle) * radius + centerY));
      }
      ringPath.close();
      canvas.drawPath(ringPath, strokePaint);
    }
  }
}
