/*
 * Draws a static, dark, dial-like ornament on an Android canvas. At the center sits a tinted disc,
 * ringed by outlined circles, spiral dot chains, bent strokes and small dots, with wavy bands
 * along the top and bottom edges. The constructor picks a three-entry hex palette and derives
 * every size from strokeUnit, one sixtieth of the given width, so the figure scales with that
 * width. onDraw paints back to front with one shared Paint and Path, so later groups cover earlier
 * ones. update does nothing, so the figure changes only if the public fields are altered.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

/**
 * Width and height come from the constructor rather than from the view's laid-out size, and onDraw
 * places everything by those numbers.
 */
public final class DialView extends BaseDoodleView {
  public int height;
  public int width;

  /**
   * One Paint serves every group; its color, style and stroke width carry over from one group to
   * the next unless that group sets them again.
   */
  public Paint paint;
  /**
   * Float copy of strokeUnit, so the ring spacing unitSize / 2 keeps fractions: a unit of 17 gives
   * 8.5 rather than 8.
   */
  public float unitSize;
  /**
   * Base length, width / 60 in integer division: 1080 gives 18, while widths under 60 give 0 and
   * collapse every derived size and stroke.
   */
  public int strokeUnit;
  /**
   * Hex colors without '#': entry 0 is drawn at alpha 0x4D for outlines, waves and the disc
   * overlay, and entry 2 is drawn opaque as the fill under circles and the disc.
   */
  public String[] palette;


  /**
   * Recomputed at the start of every onDraw, so values set here from outside are overwritten.
   */
  public float centerX, centerY, innerRadius;
  public int dialOffset;
  /**
   * How far the three chevron rows sit inside the disc edge: 2, 5 and 7 units.
   */
  public int tickShort, tickMedium, tickLong;
  /**
   * Horizontal anchors for the edge waves: width/5, width/3, width/2, then anchorX at three
   * quarters across, and span (3 units) for the short straight run after it.
   */
  public int leftX, midLeftX, midX, anchorX, span;

  /**
   * Shared by every polyline and wave; each use begins with reset so earlier segments are not
   * drawn again.
   */
  public Path path;

  /**
   * squareIndex picks a preset from getPossibleColorList; -1 with a non-null squareColorHex uses
   * that color instead, and any other out-of-range index, including -1 with a null hex, falls back
   * to preset 0.
   */
  public DialView(Context context, int width, int height, int squareIndex,
                  String squareColorHex) {
    super(context);


    // The selection at the end of the constructor replaces this one, and for a custom color it
    // also adds the third entry that onDraw reads.
    if (squareIndex == -1 && squareColorHex != null) {
      palette = new String[]{squareColorHex, squareColorHex};
    } else {
      List<String[]> colors = this.getPossibleColorList();
      if (colors != null && squareIndex >= 0 && squareIndex < colors.size()) {
        palette = colors.get(squareIndex);
      } else {
        palette = colors.get(0);
      }
    }

    this.width = width;
    this.height = height;

    // Worked numbers for width 1080: strokeUnit 18, span 54, anchorX 810, dialOffset 234, ticks
    // 36, 90 and 126, leftX 216, midLeftX 360, midX 540.
    strokeUnit = width / 60;
    unitSize = strokeUnit;

    span = strokeUnit * 3;
    anchorX = width * 3 / 4;

    dialOffset = strokeUnit * 13;
    tickShort = strokeUnit * 2;
    tickMedium = strokeUnit * 5;
    tickLong = strokeUnit * 7;

    leftX = width / 5;
    midLeftX = width / 3;
    midX = width / 2;

    new RectF();

    path = new Path();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    // Integer arithmetic: 18 * 3 / 4 gives 13. onDraw sets color and stroke width before its first
    // draw, so these starting values never reach the canvas.
    paint.setStrokeWidth(strokeUnit * 3 / 4);
    paint.setColor(Color.WHITE);

    // A custom color fills entries 0 and 1 and gets opaque black as entry 2, matching the presets.
    // It must be exactly six hex digits, since onDraw prefixes "#4D" or "#" and Color.parseColor
    // throws IllegalArgumentException on any other form.
    if (squareIndex == -1 && squareColorHex != null) {
      palette = new String[]{squareColorHex, squareColorHex, "000000"};
    } else {
      List<String[]> colors = this.getPossibleColorList();
      if (colors != null && squareIndex >= 0 && squareIndex < colors.size()) {
        palette = colors.get(squareIndex);
      } else {
        palette = colors.get(0);
      }
    }

  }

  /**
   * Empty: the figure holds no animation state.
   */
  @Override
  public final void update() {
  }

  /**
   * Builds a new list on each call. All five presets share entries 1 and 2 and differ only in
   * entry 0, the tint; presets 0 and 1 are identical.
   */
  @Override
  public List<String[]> getPossibleColorList() {
    List<String[]> list = new LinkedList<>();
    list.add(new String[]{"3CA55C", "3CA55C", "000000"});
    list.add(new String[]{"3CA55C", "3CA55C", "000000"});
    list.add(new String[]{"81CDC2", "3CA55C", "000000"});
    list.add(new String[]{"FFFFFF", "3CA55C", "000000"});
    list.add(new String[]{"ad1a53", "3CA55C", "000000"});
    return list;
  }

  /**
   * DrawAllocation is lint's warning for allocation inside onDraw; every color here is
   * concatenated and parsed on each call.
   */
  @SuppressLint("DrawAllocation")
  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Opaque black first, so the 30% alpha colors below blend with black and not with the previous
    // frame.
    canvas.drawColor(Color.parseColor("#000000"));

    // 以屏幕中心为圆心
    centerY = height / 2;
    // Integer division happens before widening, so a height of 1921 centers at 960, not 960.5;
    // innerRadius is width / 8, e.g. 135 for width 1080.
    centerX = width / 2;
    // 内侧圆半径
    innerRadius = width / 8;

    // "#4d" prepends alpha 0x4D (77 of 255, about 30% opacity) to the six-digit color, forming
    // #AARRGGBB; strokeUnit / 6 is integer, so 18 gives 3.
    paint.setColor(Color.parseColor("#4d" + palette[0]));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeUnit / 6);

    // Eight rings of twelve outlined circles: ring i lies i half-units outside innerRadius and
    // turns 10 degrees further per ring, so with unit 18 and radius 135, ring 2 has radius 153 and
    // is rotated 20 degrees.
    for (int i = 0; i < 8; i++) {
      float r = innerRadius + unitSize / 2 * i;

      for (int j = 0; j < 360; j += 30) {
        // 0.017453292519943295 is pi/180, converting degrees to radians; the added 10.0 is already
        // in radians and turns every ring by the same amount.
        float startX = (float) (centerX + r * Math.cos(i * 10 * 0.017453292519943295 + (j * 0.017453292519943295 + 10.0)));
        float startY = (float) (centerY + r * Math.sin(i * 10 * 0.017453292519943295 + (j * 0.017453292519943295 + 10.0)));

        canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
      }
    }

    // Twelve circles centered on the disc edge every 30 degrees, starting at 10 degrees. Each is
    // filled opaque with palette[2], hiding the ring outlines beneath it, then outlined in the
    // tint; swapping the two draws would hide the outline.
    for (int i = 0; i < 360; i += 30) {
      float startX, startY;
      startX = (float) (centerX + innerRadius * Math.cos(i * 0.017453292519943295 + 0.17453292519943295));
      startY = (float) (centerY + innerRadius * Math.sin(i * 0.017453292519943295 + 0.17453292519943295));
      paint.setColor(Color.parseColor("#" + palette[2]));
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
      paint.setColor(Color.parseColor("#4D" + palette[0]));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
    }

    // A step of 52 gives seven points, 0 to 312, so the last gap back to 0 is 48 degrees. This and
    // the next three loops each move one unit outward and 15 degrees further round (5 to 8 units
    // at 10, 25, 40 and 55 degrees), forming seven short spiral chains.
    for (int i = 0; i < 360; i += 52) {
      float startX, startY;
      startX = (float) (centerX + (innerRadius + strokeUnit * 5) * Math.cos(i * 0.017453292519943295 + 0.17453292519943295));
      startY = (float) (centerY + (innerRadius + strokeUnit * 5) * Math.sin(i * 0.017453292519943295 + 0.17453292519943295));
      paint.setColor(Color.parseColor("#" + palette[2]));
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
      paint.setColor(Color.parseColor("#4D" + palette[0]));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
    }

    for (int i = 0; i < 360; i += 52) {
      float startX, startY;
      startX = (float) (centerX + (innerRadius + strokeUnit * 6) * Math.cos(i * 0.017453292519943295 + 0.4363323129985824));
      startY = (float) (centerY + (innerRadius + strokeUnit * 6) * Math.sin(i * 0.017453292519943295 + 0.4363323129985824));
      paint.setColor(Color.parseColor("#" + palette[2]));
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
      paint.setColor(Color.parseColor("#4D" + palette[0]));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
    }

    for (int i = 0; i < 360; i += 52) {
      float startX, startY;
      startX = (float) (centerX + (innerRadius + strokeUnit * 7) * Math.cos(i * 0.017453292519943295 + 0.6981317007977318));
      startY = (float) (centerY + (innerRadius + strokeUnit * 7) * Math.sin(i * 0.017453292519943295 + 0.6981317007977318));
      paint.setColor(Color.parseColor("#" + palette[2]));
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
      paint.setColor(Color.parseColor("#4D" + palette[0]));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
    }

    for (int i = 0; i < 360; i += 52) {
      float startX, startY;
      startX = (float) (centerX + (innerRadius + strokeUnit * 8) * Math.cos(i * 0.017453292519943295 + 0.9599310885968813));
      startY = (float) (centerY + (innerRadius + strokeUnit * 8) * Math.sin(i * 0.017453292519943295 + 0.9599310885968813));
      paint.setColor(Color.parseColor("#" + palette[2]));
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
      paint.setColor(Color.parseColor("#4D" + palette[0]));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
    }

    // Twelve more filled and outlined circles at 8 units out, every 30 degrees from 65 degrees.
    for (int i = 0; i < 360; i += 30) {
      float startX, startY;
      startX = (float) (centerX + (innerRadius + strokeUnit * 8) * Math.cos(i * 0.017453292519943295 + 1.1344640137963142));
      startY = (float) (centerY + (innerRadius + strokeUnit * 8) * Math.sin(i * 0.017453292519943295 + 1.1344640137963142));
      paint.setColor(Color.parseColor("#" + palette[2]));
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
      paint.setColor(Color.parseColor("#4D" + palette[0]));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);
      canvas.drawCircle(startX, startY, strokeUnit * 2, paint);
    }

    // Six repeats every 60 degrees, still in the tint set by the previous loop. Each draws a bent
    // stroke from 13 units at 10 degrees, to 10 units at 15 degrees, to 13 units at 40 degrees,
    // then a line from 12 units at 50 degrees to 9 units at 60 degrees.
    for (int i = 0; i < 360; i += 60) {
      float startX, startY;
      float endX, endY;
      float endX1, endY1;
      startX = (float) (centerX + (innerRadius + dialOffset) * Math.cos(0.17453292519943295 + i * 0.017453292519943295));
      startY = (float) (centerY + (innerRadius + dialOffset) * Math.sin(0.17453292519943295 + i * 0.017453292519943295));
      endX = (float) (centerX + (innerRadius + strokeUnit * 10) * Math.cos(0.2617993877991494 + i * 0.017453292519943295));
      endY = (float) (centerY + (innerRadius + strokeUnit * 10) * Math.sin(0.2617993877991494 + i * 0.017453292519943295));
      endX1 = (float) (centerX + (innerRadius + dialOffset) * Math.cos(i * 0.017453292519943295 + 0.6981317007977318));
      endY1 = (float) (centerY + (innerRadius + dialOffset) * Math.sin(i * 0.017453292519943295 + 0.6981317007977318));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);

      path.reset();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      path.lineTo(endX1, endY1);
      canvas.drawPath(path, paint);

      // The reset keeps the bent stroke out of this second path, so it is not drawn twice.
      startX = (float) (centerX + (innerRadius + strokeUnit * 12) * Math.cos(0.8726646259971648 + i * 0.017453292519943295));
      startY = (float) (centerY + (innerRadius + strokeUnit * 12) * Math.sin(0.8726646259971648 + i * 0.017453292519943295));
      endX = (float) (centerX + (innerRadius + strokeUnit * 9) * Math.cos(i * 0.017453292519943295 + 1.0471975511965976));
      endY = (float) (centerY + (innerRadius + strokeUnit * 9) * Math.sin(i * 0.017453292519943295 + 1.0471975511965976));
      path.reset();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      canvas.drawPath(path, paint);
    }

    // Only the style changes, so the dots below are filled with the tint left from the loop above.
    paint.setStyle(Paint.Style.FILL);


    // Twelve dots of radius strokeUnit / 4 (4 pixels for a unit of 18) on a ring 18 units out, at
    // the same 65-degree offset as the last circle ring.
    for (int i = 0; i < 360; i += 30) {
      float startX, startY;
      startX = (float) (centerX + (innerRadius + strokeUnit * 18) * Math.cos(i * 0.017453292519943295 + 1.1344640137963142));
      startY = (float) (centerY + (innerRadius + strokeUnit * 18) * Math.sin(i * 0.017453292519943295 + 1.1344640137963142));
      canvas.drawCircle(startX, startY, strokeUnit / 4, paint);
    }

    // The disc is drawn after the rings and covers their inner halves. The opaque palette[2] base
    // keeps the tinted layer on top from showing the circles through it.
    paint.setColor(Color.parseColor("#" + palette[2]));
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(centerX, centerY, innerRadius, paint);
    paint.setColor(Color.parseColor("#4D" + palette[0]));
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(centerX, centerY, innerRadius, paint);

    // Black chevrons go on top of the tinted disc.
    paint.setColor(Color.BLACK);

    // Twenty-four chevrons every 15 degrees, each spanning 10 degrees: 2 units inside the edge at
    // +5 degrees, out to 1 unit inside at +10, back to 2 units at +15.
    for (int i = 0; i < 360; i += 15) {
      float startX, startY;
      float endX, endY;
      float endX1, endY1;

      startX = (float) (centerX + (innerRadius - tickShort) * Math.cos(i * 0.017453292519943295 + 0.08726646259971647));
      startY = (float) (centerY + (innerRadius - tickShort) * Math.sin(i * 0.017453292519943295 + 0.08726646259971647));
      endX = (float) (centerX + (innerRadius - strokeUnit) * Math.cos(i * 0.017453292519943295 + 0.17453292519943295));
      endY = (float) (centerY + (innerRadius - strokeUnit) * Math.sin(i * 0.017453292519943295 + 0.17453292519943295));
      endX1 = (float) (centerX + (innerRadius - tickShort) * Math.cos(i * 0.017453292519943295 + 0.2617993877991494));
      endY1 = (float) (centerY + (innerRadius - tickShort) * Math.sin(i * 0.017453292519943295 + 0.2617993877991494));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);

      path.reset();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      path.lineTo(endX1, endY1);
      canvas.drawPath(path, paint);
    }

    // Middle row, 5 degrees later: 5 units in at +10 degrees, 4 units at +15, 5 units at +20.
    for (int i = 0; i < 360; i += 15) {
      float startX, startY;
      float endX, endY;
      float endX1, endY1;

      startX = (float) (centerX + (innerRadius - tickMedium) * Math.cos(i * 0.017453292519943295 + 0.17453292519943295));
      startY = (float) (centerY + (innerRadius - tickMedium) * Math.sin(i * 0.017453292519943295 + 0.17453292519943295));
      endX = (float) (centerX + (innerRadius - strokeUnit * 4) * Math.cos(i * 0.017453292519943295 + 0.2617993877991494));
      endY = (float) (centerY + (innerRadius - strokeUnit * 4) * Math.sin(i * 0.017453292519943295 + 0.2617993877991494));
      endX1 = (float) (centerX + (innerRadius - tickMedium) * Math.cos(i * 0.017453292519943295 + 0.3490658503988659));
      endY1 = (float) (centerY + (innerRadius - tickMedium) * Math.sin(i * 0.017453292519943295 + 0.3490658503988659));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);
      path.reset();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      path.lineTo(endX1, endY1);
      canvas.drawPath(path, paint);
    }

    // Innermost row at the middle row's angles, 7 and 6.5 units in; with width 1080 that leaves
    // radius 135 - 126 = 9 at its ends.
    for (int i = 0; i < 360; i += 15) {
      float startX, startY;
      float endX, endY;
      float endX1, endY1;

      startX = (float) (centerX + (innerRadius - tickLong) * Math.cos(i * 0.017453292519943295 + 0.17453292519943295));
      startY = (float) (centerY + (innerRadius - tickLong) * Math.sin(i * 0.017453292519943295 + 0.17453292519943295));
      // strokeUnit * 13 / 2 is integer: 18 gives exactly 117, but 17 gives 110 instead of 110.5.
      endX = (float) (centerX + (innerRadius - strokeUnit * 13 / 2) * Math.cos(i * 0.017453292519943295 + 0.2617993877991494));
      endY = (float) (centerY + (innerRadius - strokeUnit * 13 / 2) * Math.sin(i * 0.017453292519943295 + 0.2617993877991494));
      endX1 = (float) (centerX + (innerRadius - tickLong) * Math.cos(i * 0.017453292519943295 + 0.3490658503988659));
      endY1 = (float) (centerY + (innerRadius - tickLong) * Math.sin(i * 0.017453292519943295 + 0.3490658503988659));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeUnit / 6);
      path.reset();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      path.lineTo(endX1, endY1);
      canvas.drawPath(path, paint);
    }

    // The thick edge waves use a full-unit stroke in the tint; the thin ones switch to unit / 6.
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#4D" + palette[0]));
    paint.setStrokeWidth((float) strokeUnit);

    // Top thick wave of depth t = height / 7 (274 for height 1920). It starts at 0.9t, touches the
    // top edge a quarter across (t - t is 0), dips to t/6 and t/10, runs span rightward, folds
    // back to 3t/4, and ends at depth t on the right edge.
    float tStartYWav1 = height / 7;
    path.reset();
    path.moveTo(0, tStartYWav1 - tStartYWav1 / 10);
    // width * 2 / 8 is integer, a quarter of the width rounded down.
    path.quadTo(leftX, tStartYWav1 / 2, width * 2 / 8, tStartYWav1 - tStartYWav1);
    path.quadTo(midLeftX - tickShort, tStartYWav1 / 8, midLeftX, tStartYWav1 / 6);
    path.quadTo(midX + tickShort, tStartYWav1 * 3 / 4, anchorX, tStartYWav1 / 10);
    path.lineTo(anchorX + span, tStartYWav1 / 10);
    path.quadTo(anchorX - span, tStartYWav1 / 4, anchorX + span, tStartYWav1 / 2 + tStartYWav1 / 4);
    path.quadTo(anchorX + strokeUnit * 8, tStartYWav1, width, tStartYWav1);
    canvas.drawPath(path, paint);

    paint.setStrokeWidth(strokeUnit / 6);
    // Thin wave of the same shape at depth height / 12 (160 for height 1920); its first curve ends
    // at -t/10, above the top edge.
    float tStartYWav2 = height / 12;
    path.reset();
    path.moveTo(0, tStartYWav2 - tStartYWav2 / 10);
    path.quadTo(leftX, tStartYWav2 / 2, width * 2 / 8, -tStartYWav2 / 10);
    path.quadTo(midLeftX - tickShort, tStartYWav2 / 8, midLeftX, tStartYWav2 / 6);
    path.quadTo(midX + tickShort, tStartYWav2 * 3 / 4, anchorX, tStartYWav2 / 10);
    path.lineTo(anchorX + span, tStartYWav2 / 10);
    path.quadTo(anchorX - span, tStartYWav2 / 4, anchorX + span, tStartYWav2 / 2 + tStartYWav2 / 4);
    path.quadTo(anchorX + strokeUnit * 8, tStartYWav2, width, tStartYWav2);
    canvas.drawPath(path, paint);

    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#4D" + palette[0]));
    paint.setStrokeWidth((float) strokeUnit);

    // The bottom waves mirror the top ones: each y becomes height minus the top y, so this one
    // starts at height - 0.9t and touches the bottom edge a quarter across.
    float bStartYWav1 = height / 7;
    path.reset();
    path.moveTo(0, height - bStartYWav1 + bStartYWav1 / 10);
    path.quadTo(leftX, height - bStartYWav1 / 2, width * 2 / 8, height - bStartYWav1 + bStartYWav1);
    path.quadTo(midLeftX - tickShort, height - bStartYWav1 / 8, midLeftX, height - bStartYWav1 / 6);
    path.quadTo(midX + tickShort, (float) height - bStartYWav1 * 3 / 4, anchorX, height - bStartYWav1 / 10);
    path.lineTo(anchorX + span, height - bStartYWav1 / 10);
    path.quadTo(anchorX - span, (float) height - bStartYWav1 / 4, anchorX + span, (float) height - bStartYWav1 / 2 - bStartYWav1 / 4);
    path.quadTo(anchorX + strokeUnit * 8, (float) height - bStartYWav1, width, (float) height - bStartYWav1);
    canvas.drawPath(path, paint);

    paint.setStrokeWidth(strokeUnit / 6);
    float bStartYWav2 = height / 12;
    path.reset();
    path.moveTo(0, (float) height - bStartYWav2 + bStartYWav2 / 10);
    // height + t/10 lies below the bottom edge, mirroring -t/10 at the top.
    path.quadTo(leftX, (float) height - bStartYWav2 / 2, width * 2 / 8, height + bStartYWav2 / 10);
    path.quadTo(midLeftX - tickShort, height - bStartYWav2 / 8, midLeftX, (float) height - bStartYWav2 / 6);
    path.quadTo(midX + tickShort, (float) height - bStartYWav2 * 3 / 4, anchorX, (float) height - bStartYWav2 / 10);
    path.lineTo(anchorX + span, (float) height - bStartYWav2 / 10);
    path.quadTo(anchorX - span, (float) height - bStartYWav2 / 4, anchorX + span, (float) height - bStartYWav2 / 2 - bStartYWav2 / 4);
    path.quadTo(anchorX + strokeUnit * 8, (float) height - bStartYWav2, width, (float) height - bStartYWav2);
    canvas.drawPath(path, paint);


  }

}
