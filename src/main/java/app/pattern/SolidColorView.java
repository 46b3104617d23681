/*
 * Fills the view with one colour laid over opaque black, so translucent palette entries show as
 * dark tints. The constructor chooses the colour string once, either a custom hex value with an
 * alpha prefix or a palette entry. onDraw then paints that colour over the whole canvas on each
 * draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.List;

public final class SolidColorView extends BaseDoodleView {
   public String[] colors;

   public SolidColorView(Context context, int colorIndex, String customColor) {
      super(context);
      System.currentTimeMillis();
      // customColor counts only when colorIndex is exactly -1. Every other case indexes the
      // palette and falls back to entry 0 when the index is out of range.
      if(colorIndex == -1 && customColor != null) {
         this.colors = new String[]{"#33" + customColor};
      } else {
         List possibleColors = this.getPossibleColorList();
         if(possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
            this.colors = (String[])possibleColors.get(colorIndex);
         } else {
            this.colors = (String[])possibleColors.get(0);
         }
      }

   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList list = new LinkedList();
      // The first and last entries have no alpha byte, so parseColor treats them as opaque and
      // they cover the black base entirely.
      list.add(new String[]{"#000000"});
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
      list.add(new String[]{"#F2F2F2"});
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Black goes down first so a translucent colour blends against black.
      canvas.drawColor(-16777216);
      canvas.drawColor(Color.parseColor(this.colors[0]));
   }

   @Override
   public final void update() {
   }
}
