/*
 * Builds, once at construction, a single Path of branching lines that fan out from the centre of a
 * width-by-height area. On every draw it strokes that path in one translucent colour over black.
 * All coordinates are integer multiples of a step of width/35 measured from the centre, computed
 * in int arithmetic before conversion to float. Each branch begins with moveTo at the centre, so
 * the many polylines share one origin but are separate contours, and the paint's CornerPathEffect
 * rounds their bends.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

public final class StrokePatternView extends BaseDoodleView {
   public final Paint paint;
   /**
    * Built entirely in the constructor and only read by onDraw, so a later change of view size
    * does not move it.
    */
   public final Path path;
   public String[] colors;

   public StrokePatternView(Context context, int width, int height, int colorIndex, String customColor) {
      super(context);
      System.currentTimeMillis();
      // customColor counts only when colorIndex is exactly -1, and it gets a two-character alpha
      // prefix ahead of its six hex digits. Every other case indexes the palette and falls back to
      // entry 0 when the index is out of range.
      if(colorIndex == -1 && customColor != null) {
         StringBuilder builder = new StringBuilder();
         builder.append("#40");
         builder.append(customColor);
         this.colors = new String[]{builder.toString()};
      } else {
         List possibleColors = this.getPossibleColorList();
         if(possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
            this.colors = (String[])possibleColors.get(colorIndex);
         } else {
            this.colors = (String[])possibleColors.get(0);
         }
      }

      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.paint = new Paint(1);
      this.path = new Path();
      // Branches radiate from the centre in steps of 1/35 of the width
      int step = width / 35;
      // Integer division truncates: width 1080 gives step 30, so the furthest horizontal tips, 18
      // steps out, land on x = 540 ± 540, exactly the edges. Any width under 35 gives step 0 and
      // collapses every point onto the centre.
      int step2 = step * 2;
      int step3 = step * 3;
      int step4 = step * 4;
      int step5 = step * 5;
      int step6 = step * 6;
      int step7 = step * 7;
      int step8 = step * 8;
      int step9 = step * 9;
      int step10 = step * 10;
      // These are integer halves too, so an odd width of 1081 puts the centre at 540, half a pixel
      // left of the true middle.
      int centerX = width / 2;
      int centerY = height / 2;
      // Stroke width and corner radius are fixed pixel values and do not scale with step.
      this.paint.setStrokeWidth(3.0F);
      this.paint.setColor(Color.parseColor(this.colors[0]));
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setDither(true);
      this.paint.setStrokeJoin(Paint.Join.ROUND);
      this.paint.setStrokeCap(Paint.Cap.ROUND);
      // CornerPathEffect rounds each bend where segments meet with a 30-pixel radius, softening
      // the jogs between straight runs.
      this.paint.setPathEffect(new CornerPathEffect(30.0F));
      float cx = (float)centerX;
      float cy = (float)centerY;
      // Upward trunk and its right fork. With width 1080 and height 1920 (step 30, centre 540,
      // 960) the points are (540, 960), (540, 360), (660, 240), (660, 90), (750, 0) and (750,
      // −180), so the tip lies above the view.
      this.path.moveTo(cx, cy);
      // Names give the offset from the centre in steps, and compound values are built from the 10,
      // 20 and 30 step bases: yMinus24 is upper20 − 4·step, which equals centerY − 24·step.
      int step20 = step10 * 2;
      int upper20 = centerY - step20;
      float yMinus20 = (float)upper20;
      this.path.lineTo(cx, yMinus20);
      float xPlus4 = (float)(centerX + step4);
      float yMinus24 = (float)(upper20 - step4);
      this.path.lineTo(xPlus4, yMinus24);
      float yMinus29 = (float)(upper20 - step9);
      this.path.lineTo(xPlus4, yMinus29);
      float xPlus7 = (float)(centerX + step7);
      int step30 = step10 * 3;
      int upper30 = centerY - step30;
      float yMinus32 = (float)(upper30 - step2);
      this.path.lineTo(xPlus7, yMinus32);
      float yMinus38 = (float)(upper30 - step8);
      this.path.lineTo(xPlus7, yMinus38);
      // Each moveTo back to the centre starts a new contour, so the left fork retraces the shared
      // trunk rather than continuing from the previous tip.
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yMinus20);
      float xMinus4 = (float)(centerX - step4);
      this.path.lineTo(xMinus4, yMinus24);
      this.path.lineTo(xMinus4, yMinus29);
      float xMinus7 = (float)(centerX - step7);
      this.path.lineTo(xMinus7, yMinus32);
      this.path.lineTo(xMinus7, yMinus38);
      // Right-hand pair: 7 steps along the horizontal axis, then diagonal forks to 12 steps out at
      // 4 steps below and above, ending 18 steps out.
      this.path.moveTo(cx, cy);
      this.path.lineTo(xPlus7, cy);
      int right10 = centerX + step10;
      float xPlus12 = (float)(right10 + step2);
      float yPlus4 = (float)(centerY + step4);
      this.path.lineTo(xPlus12, yPlus4);
      float xPlus18 = (float)(right10 + step8);
      this.path.lineTo(xPlus18, yPlus4);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xPlus7, cy);
      float yMinus4 = (float)(centerY - step4);
      this.path.lineTo(xPlus12, yMinus4);
      this.path.lineTo(xPlus18, yMinus4);
      // Upper-left diagonal family, with three branches sharing the run to (−8, −8) steps. The
      // first turns outward to end at (−18, −10). The other two climb to (−12, −18) and split
      // toward (−18, −26) and (−18, −18).
      this.path.moveTo(cx, cy);
      float xMinus8 = (float)(centerX - step8);
      float yMinus8 = (float)(centerY - step8);
      this.path.lineTo(xMinus8, yMinus8);
      int left10 = centerX - step10;
      float xMinus12 = (float)(left10 - step2);
      this.path.lineTo(xMinus12, yMinus8);
      float xMinus14 = (float)(left10 - step4);
      int upper10 = centerY - step10;
      float yMinus10 = (float)upper10;
      this.path.lineTo(xMinus14, yMinus10);
      float xMinus18 = (float)(left10 - step8);
      this.path.lineTo(xMinus18, yMinus10);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xMinus8, yMinus8);
      float yMinus14 = (float)(upper10 - step4);
      this.path.lineTo(xMinus8, yMinus14);
      float yMinus18 = (float)(upper10 - step8);
      this.path.lineTo(xMinus12, yMinus18);
      float yMinus22 = (float)(upper20 - step2);
      this.path.lineTo(xMinus12, yMinus22);
      this.path.lineTo(xMinus14, yMinus24);
      float xMinus16 = (float)(left10 - step6);
      this.path.lineTo(xMinus16, yMinus24);
      float yMinus26 = (float)(upper20 - step6);
      this.path.lineTo(xMinus18, yMinus26);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xMinus8, yMinus8);
      this.path.lineTo(xMinus8, yMinus14);
      this.path.lineTo(xMinus12, yMinus18);
      float yMinus16 = (float)(upper10 - step6);
      this.path.lineTo(xMinus14, yMinus16);
      this.path.lineTo(xMinus16, yMinus16);
      this.path.lineTo(xMinus18, yMinus18);
      // Upward fan left of the trunk: (0, −8), (−4, −12), (−4, −16), (−8, −20), (−8, −25), (−13,
      // −30), ending at (−14, −34). The next branch repeats this run but ends at (−18, −31)
      // instead.
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yMinus8);
      float yMinus12 = (float)(upper10 - step2);
      this.path.lineTo(xMinus4, yMinus12);
      this.path.lineTo(xMinus4, yMinus16);
      this.path.lineTo(xMinus8, yMinus20);
      float yMinus25 = (float)(upper20 - step5);
      this.path.lineTo(xMinus8, yMinus25);
      float xMinus13 = (float)(left10 - step3);
      float yMinus30 = (float)upper30;
      this.path.lineTo(xMinus13, yMinus30);
      float yMinus34 = (float)(upper30 - step4);
      this.path.lineTo(xMinus14, yMinus34);
      new PathMeasure(this.path, false).getLength();
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yMinus8);
      this.path.lineTo(xMinus4, yMinus12);
      this.path.lineTo(xMinus4, yMinus16);
      this.path.lineTo(xMinus8, yMinus20);
      this.path.lineTo(xMinus8, yMinus25);
      this.path.lineTo(xMinus13, yMinus30);
      float yMinus31 = (float)(upper30 - step);
      this.path.lineTo(xMinus18, yMinus31);
      // Right-hand copy of the upward fan, with every x offset negated.
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yMinus8);
      this.path.lineTo(xPlus4, yMinus12);
      this.path.lineTo(xPlus4, yMinus16);
      float xPlus8 = (float)(centerX + step8);
      this.path.lineTo(xPlus8, yMinus20);
      this.path.lineTo(xPlus8, yMinus25);
      float xPlus13 = (float)(right10 + step3);
      this.path.lineTo(xPlus13, yMinus30);
      float xPlus14 = (float)(right10 + step4);
      this.path.lineTo(xPlus14, yMinus34);
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yMinus8);
      this.path.lineTo(xPlus4, yMinus12);
      this.path.lineTo(xPlus4, yMinus16);
      this.path.lineTo(xPlus8, yMinus20);
      this.path.lineTo(xPlus8, yMinus25);
      this.path.lineTo(xPlus13, yMinus30);
      this.path.lineTo(xPlus18, yMinus31);
      // Downward fans repeat the upward ones with every y offset negated, left pair first and then
      // right pair.
      this.path.moveTo(cx, cy);
      float yPlus8 = (float)(centerY + step8);
      this.path.lineTo(cx, yPlus8);
      int lower10 = centerY + step10;
      float yPlus12 = (float)(lower10 + step2);
      this.path.lineTo(xMinus4, yPlus12);
      float yPlus16 = (float)(lower10 + step6);
      this.path.lineTo(xMinus4, yPlus16);
      int lower20 = centerY + step20;
      float yPlus20 = (float)lower20;
      this.path.lineTo(xMinus8, yPlus20);
      float yPlus25 = (float)(lower20 + step5);
      this.path.lineTo(xMinus8, yPlus25);
      int lower30 = centerY + step30;
      float yPlus30 = (float)lower30;
      this.path.lineTo(xMinus13, yPlus30);
      float yPlus34 = (float)(lower30 + step4);
      this.path.lineTo(xMinus14, yPlus34);
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yPlus8);
      this.path.lineTo(xMinus4, yPlus12);
      this.path.lineTo(xMinus4, yPlus16);
      this.path.lineTo(xMinus8, yPlus20);
      this.path.lineTo(xMinus8, yPlus25);
      this.path.lineTo(xMinus13, yPlus30);
      float yPlus31 = (float)(lower30 + step);
      this.path.lineTo(xMinus18, yPlus31);
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yPlus8);
      this.path.lineTo(xPlus4, yPlus12);
      this.path.lineTo(xPlus4, yPlus16);
      this.path.lineTo(xPlus8, yPlus20);
      this.path.lineTo(xPlus8, yPlus25);
      this.path.lineTo(xPlus13, yPlus30);
      this.path.lineTo(xPlus14, yPlus34);
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yPlus8);
      this.path.lineTo(xPlus4, yPlus12);
      this.path.lineTo(xPlus4, yPlus16);
      this.path.lineTo(xPlus8, yPlus20);
      this.path.lineTo(xPlus8, yPlus25);
      this.path.lineTo(xPlus13, yPlus30);
      this.path.lineTo(xPlus18, yPlus31);
      // Upper-right diagonal family: the upper-left family with x negated.
      this.path.moveTo(cx, cy);
      this.path.lineTo(xPlus8, yMinus8);
      this.path.lineTo(xPlus12, yMinus8);
      this.path.lineTo(xPlus14, yMinus10);
      this.path.lineTo(xPlus18, yMinus10);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xPlus8, yMinus8);
      this.path.lineTo(xPlus8, yMinus14);
      this.path.lineTo(xPlus12, yMinus18);
      this.path.lineTo(xPlus12, yMinus22);
      this.path.lineTo(xPlus14, yMinus24);
      float xPlus16 = (float)(right10 + step6);
      this.path.lineTo(xPlus16, yMinus24);
      this.path.lineTo(xPlus18, yMinus26);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xPlus8, yMinus8);
      this.path.lineTo(xPlus8, yMinus14);
      this.path.lineTo(xPlus12, yMinus18);
      this.path.lineTo(xPlus14, yMinus16);
      this.path.lineTo(xPlus16, yMinus16);
      this.path.lineTo(xPlus18, yMinus18);
      // Lower-left diagonal family: the upper-left family with y negated.
      this.path.moveTo(cx, cy);
      this.path.lineTo(xMinus8, yPlus8);
      this.path.lineTo(xMinus12, yPlus8);
      float yPlus10 = (float)lower10;
      this.path.lineTo(xMinus14, yPlus10);
      this.path.lineTo(xMinus18, yPlus10);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xMinus8, yPlus8);
      float yPlus14 = (float)(lower10 + step4);
      this.path.lineTo(xMinus8, yPlus14);
      float yPlus18 = (float)(lower10 + step8);
      this.path.lineTo(xMinus12, yPlus18);
      float yPlus22 = (float)(lower20 + step2);
      this.path.lineTo(xMinus12, yPlus22);
      float yPlus24 = (float)(lower20 + step4);
      this.path.lineTo(xMinus14, yPlus24);
      this.path.lineTo(xMinus16, yPlus24);
      float yPlus26 = (float)(lower20 + step6);
      this.path.lineTo(xMinus18, yPlus26);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xMinus8, yPlus8);
      this.path.lineTo(xMinus8, yPlus14);
      this.path.lineTo(xMinus12, yPlus18);
      this.path.lineTo(xMinus14, yPlus16);
      this.path.lineTo(xMinus16, yPlus16);
      this.path.lineTo(xMinus18, yPlus18);
      // Lower-right diagonal family, with both offsets negated.
      this.path.moveTo(cx, cy);
      this.path.lineTo(xPlus8, yPlus8);
      this.path.lineTo(xPlus12, yPlus8);
      this.path.lineTo(xPlus14, yPlus10);
      this.path.lineTo(xPlus18, yPlus10);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xPlus8, yPlus8);
      this.path.lineTo(xPlus8, yPlus14);
      this.path.lineTo(xPlus12, yPlus18);
      this.path.lineTo(xPlus12, yPlus22);
      this.path.lineTo(xPlus14, yPlus24);
      this.path.lineTo(xPlus16, yPlus24);
      this.path.lineTo(xPlus18, yPlus26);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xPlus8, yPlus8);
      this.path.lineTo(xPlus8, yPlus14);
      this.path.lineTo(xPlus12, yPlus18);
      this.path.lineTo(xPlus14, yPlus16);
      this.path.lineTo(xPlus16, yPlus16);
      this.path.lineTo(xPlus18, yPlus18);
      // Left-hand pair mirrors the right-hand horizontal pair with x negated.
      this.path.moveTo(cx, cy);
      this.path.lineTo(xMinus7, cy);
      this.path.lineTo(xMinus12, yPlus4);
      this.path.lineTo(xMinus18, yPlus4);
      this.path.moveTo(cx, cy);
      this.path.lineTo(xMinus7, cy);
      this.path.lineTo(xMinus12, yMinus4);
      this.path.lineTo(xMinus18, yMinus4);
      // Downward trunk mirrors the upward one, so every branch now has a counterpart reflected in
      // each axis through the centre. Because both axes use the width-derived step, the vertical
      // reach of 38 steps depends on width, not height.
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yPlus20);
      this.path.lineTo(xPlus4, yPlus24);
      float yPlus29 = (float)(lower20 + step9);
      this.path.lineTo(xPlus4, yPlus29);
      float yPlus32 = (float)(lower30 + step2);
      this.path.lineTo(xPlus7, yPlus32);
      float yPlus38 = (float)(lower30 + step8);
      this.path.lineTo(xPlus7, yPlus38);
      this.path.moveTo(cx, cy);
      this.path.lineTo(cx, yPlus20);
      this.path.lineTo(xMinus4, yPlus24);
      this.path.lineTo(xMinus4, yPlus29);
      this.path.lineTo(xMinus7, yPlus32);
      this.path.lineTo(xMinus7, yPlus38);
   }

   /**
    * Every entry carries the same alpha prefix; index 0 also serves as the fallback for
    * out-of-range indices.
    */
   @Override
   public List<String[]> getPossibleColorList() {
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
      // Opaque black fill, then the prebuilt path; no geometry is computed per draw.
      canvas.drawColor(-16777216);
      canvas.drawPath(this.path, this.paint);
   }

   /**
    * Left empty: the path and paint are fixed at construction.
    */
   @Override
   public final void update() {
   }
}
