/*
 * Draws a fixed lattice of glowing diamond columns on black, scaled to the view width. The
 * constructor picks one colour string, either a custom hex value with an alpha prefix or an entry
 * of getPossibleColorList. It also turns every shape dimension into a multiple of a unit equal to
 * one hundredth of the width. onDraw strokes each shape twice, first with a black anti-aliased
 * paint and then with a blurred paint in the chosen colour, across two interleaved grids. One Path
 * and two mask filters are shared by every shape in a frame, so each shape resets the path before
 * it is built.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class BlurPatternView extends BaseDoodleView {
   /**
    * Holds one colour string; onDraw reads only index 0 and passes it to Color.parseColor.
    */
   public String[] colors;

   public final Paint outlinePaint;
   public final Paint glowPaint;
   public final float viewWidth;
   public final float viewHeight;
   /**
    * One hundredth of the view width, so all geometry scales with width alone: width 1000 gives
    * unit 10, outerHalf 190 and a row pitch of 480.
    */
   public final float unit;
   /**
    * Offsets, in units, of the three nested diamonds from a column's top y: outer runs 0 to 38
    * with corners ±19 across at 19 down; middle runs 16 to 42 with corners ±13 at 29; inner runs
    * 26 to 46 with corners ±10 at 36.
    */
   public final float outerHalf;
   public final float middleTop;
   public final float middleHalf;
   public final float middleSideY;
   public final float innerTop;
   public final float innerHalf;
   public final float innerSideY;
   public final float innerBottom;
   /**
    * Blur radii are fixed pixel values, unlike the shape sizes, so the glow spreads relatively
    * further on narrow views.
    */
   public final BlurMaskFilter wideBlur;
   public final BlurMaskFilter narrowBlur;
   public final Path shapePath;

   /**
    * Only width sets the geometry; height only bounds the row loops in onDraw.
    */
   public BlurPatternView(Context context, int width, int height, int colorIndex, String customColor, boolean highAlpha) {
      super(context);
      // customColor is used only when colorIndex is exactly -1. It must be six hex digits, because
      // the two-character prefix supplies the alpha byte of the #AARRGGBB form.
      if(colorIndex == -1 && customColor != null) {
         this.colors = new String[]{"#66" + customColor};
         // highAlpha replaces the array just built with one carrying a larger alpha byte, so the
         // glow is more opaque.
         if(highAlpha) {
            this.colors = new String[]{"#A6" + customColor};
         }
      } else {
         // Every other case, including -1 with a null customColor, indexes the palette and falls
         // back to entry 0 when the index is out of range.
         List possibleColors = this.getPossibleColorList();
         if(possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
            this.colors = (String[])possibleColors.get(colorIndex);
         } else {
            this.colors = (String[])possibleColors.get(0);
         }
      }

      this.viewWidth = (float)width;
      this.viewHeight = (float)height;
      this.unit = this.viewWidth / 100.0F;
      this.wideBlur = new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL);
      this.narrowBlur = new BlurMaskFilter(8.0F, BlurMaskFilter.Blur.NORMAL);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.outlinePaint = new Paint(1);
      this.glowPaint = new Paint(1);
      this.shapePath = new Path();
      this.outerHalf = 19.0F * this.unit;
      this.middleTop = 16.0F * this.unit;
      this.middleHalf = 13.0F * this.unit;
      this.middleSideY = 29.0F * this.unit;
      this.innerTop = 26.0F * this.unit;
      this.innerHalf = 10.0F * this.unit;
      this.innerSideY = 36.0F * this.unit;
      this.innerBottom = this.unit * 46.0F;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList list = new LinkedList();
      list.add(new String[]{"#666e52ec"});
      list.add(new String[]{"#66FF0000"});
      list.add(new String[]{"#66FFCD02"});
      list.add(new String[]{"#660BD318"});
      list.add(new String[]{"#6687CEFA"});
      list.add(new String[]{"#1Ab3ffb3"});
      list.add(new String[]{"#1AC86EDF"});
      list.add(new String[]{"#66808000"});
      list.add(new String[]{"#66F0A30A"});
      list.add(new String[]{"#66A04000"});
      list.add(new String[]{"#66CCCCCC"});
      list.add(new String[]{"#6676608A"});
      list.add(new String[]{"#6687794E"});
      list.add(new String[]{"#66D80073"});
      list.add(new String[]{"#666D8764"});
      list.add(new String[]{"#66825A2C"});
      list.add(new String[]{"#664d79ff"});
      list.add(new String[]{"#66ff6600"});
      list.add(new String[]{"#666A00FF"});
      list.add(new String[]{"#661BA1E2"});
      return list;
   }

   // Columns of three stacked diamonds threaded on a vertical line; the second pass is offset to interleave
   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // -16777216 is opaque black (0xFF000000); filling the whole canvas first means the
      // translucent glow is composited over black.
      canvas.drawColor(-16777216);
      this.outlinePaint.setStyle(Paint.Style.STROKE);
      this.outlinePaint.setColor(-16777216);
      this.outlinePaint.setStrokeWidth(this.unit / 2.0F);
      // The mask filter is set here because each column swaps it to narrowBlur and back; setting
      // it at the start makes the first diamond use the wide blur.
      this.glowPaint.setMaskFilter(this.wideBlur);
      this.glowPaint.setStyle(Paint.Style.STROKE);
      this.glowPaint.setColor(Color.parseColor(this.colors[0]));
      this.glowPaint.setStrokeWidth(this.unit / 2.0F);

      float x;
      float y;
      // First grid: with width 1000, rows start at y = −190, 290, 770 and so on, so the top row
      // lies partly above the view.
      for(y = -this.outerHalf; y <= this.viewHeight; y += 48.0F * this.unit) {
         // Columns fall at x = 0, W/2 and W. The inclusive test keeps the right-edge column, so
         // the two edge columns show only half of each diamond.
         for(x = 0.0F; x <= this.viewWidth; x += this.viewWidth / 2.0F) {
            // Reset is needed because the path is shared; without it each stroke would redraw
            // every earlier shape as well.
            this.shapePath.reset();
            this.shapePath.moveTo(x, y);
            Path path = this.shapePath;
            float half = this.outerHalf;
            path.lineTo(x + half, y + half);
            this.shapePath.lineTo(x, y + this.unit * 38.0F);
            path = this.shapePath;
            half = this.outerHalf;
            path.lineTo(x - half, y + half);
            this.shapePath.lineTo(x, y);
            // The black stroke goes down first so the blurred coloured stroke sits on top of it.
            canvas.drawPath(this.shapePath, this.outlinePaint);
            canvas.drawPath(this.shapePath, this.glowPaint);
            this.shapePath.reset();
            this.shapePath.moveTo(x, y + this.middleTop);
            this.shapePath.lineTo(this.middleHalf + x, y + this.middleSideY);
            this.shapePath.lineTo(x, y + this.unit * 42.0F);
            this.shapePath.lineTo(x - this.middleHalf, y + this.middleSideY);
            this.shapePath.lineTo(x, y + this.middleTop);
            canvas.drawPath(this.shapePath, this.outlinePaint);
            canvas.drawPath(this.shapePath, this.glowPaint);
            this.shapePath.reset();
            this.shapePath.moveTo(x, y + this.innerTop);
            this.shapePath.lineTo(x + this.innerHalf, y + this.innerSideY);
            this.shapePath.lineTo(x, y + this.innerBottom);
            this.shapePath.lineTo(x - this.innerHalf, y + this.innerSideY);
            this.shapePath.lineTo(x, y + this.innerTop);
            canvas.drawPath(this.shapePath, this.outlinePaint);
            canvas.drawPath(this.shapePath, this.glowPaint);
            // The spine uses the tighter blur, and the wide blur is restored afterwards so the
            // next column's diamonds match.
            this.glowPaint.setMaskFilter(this.narrowBlur);
            // The spine runs from the inner diamond's bottom, 46 units down, back up to the outer
            // diamond's top, threading all three.
            canvas.drawLine(x, y + this.innerBottom, x, y, this.outlinePaint);
            canvas.drawLine(x, y + this.innerBottom, x, y, this.glowPaint);
            this.glowPaint.setMaskFilter(this.wideBlur);
         }
      }

      // Second grid starts at −43 units, 24 units (half the 48-unit pitch) above the first, so its
      // rows sit halfway between the first grid's rows; width 1000 gives y = −430, 50, 530.
      for(y = -43.0F * this.unit; y <= this.viewHeight; y += 48.0F * this.unit) {
         // Columns at 25 and 75 units fall midway between the first grid's columns; the next
         // value, 125 units, exceeds the width and ends the loop.
         for(x = 25.0F * this.unit; x <= this.viewWidth; x += this.viewWidth / 2.0F) {
            this.shapePath.reset();
            this.shapePath.moveTo(x, y);
            Path path = this.shapePath;
            float half = this.outerHalf;
            path.lineTo(x + half, y + half);
            this.shapePath.lineTo(x, y + this.unit * 38.0F);
            path = this.shapePath;
            half = this.outerHalf;
            path.lineTo(x - half, y + half);
            this.shapePath.lineTo(x, y);
            canvas.drawPath(this.shapePath, this.outlinePaint);
            canvas.drawPath(this.shapePath, this.glowPaint);
            this.shapePath.reset();
            this.shapePath.moveTo(x, y + this.middleTop);
            this.shapePath.lineTo(this.middleHalf + x, y + this.middleSideY);
            this.shapePath.lineTo(x, y + this.unit * 42.0F);
            this.shapePath.lineTo(x - this.middleHalf, y + this.middleSideY);
            this.shapePath.lineTo(x, y + this.middleTop);
            canvas.drawPath(this.shapePath, this.outlinePaint);
            canvas.drawPath(this.shapePath, this.glowPaint);
            this.shapePath.reset();
            this.shapePath.moveTo(x, y + this.innerTop);
            this.shapePath.lineTo(x + this.innerHalf, y + this.innerSideY);
            this.shapePath.lineTo(x, y + this.innerBottom);
            this.shapePath.lineTo(x - this.innerHalf, y + this.innerSideY);
            this.shapePath.lineTo(x, y + this.innerTop);
            canvas.drawPath(this.shapePath, this.outlinePaint);
            canvas.drawPath(this.shapePath, this.glowPaint);
            this.glowPaint.setMaskFilter(this.narrowBlur);
            canvas.drawLine(x, y + this.innerBottom, x, y, this.outlinePaint);
            canvas.drawLine(x, y + this.innerBottom, x, y, this.glowPaint);
            this.glowPaint.setMaskFilter(this.wideBlur);
         }
      }

   }

   /**
    * Left empty: onDraw depends only on values fixed at construction, so nothing advances between
    * frames.
    */
   @Override
   public final void update() {
   }
}
