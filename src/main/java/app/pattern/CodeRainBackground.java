/*
 * Paints a black backdrop covered by fifteen vertical columns of random single digits in one
 * translucent color. The constructor chooses the color, derives every spacing from the view width
 * and height, and builds the paints. onDraw then uses those cached sizes to give each column its x
 * position and its length. update does nothing, so the digits change only when the view is
 * redrawn, since each onDraw pass takes new values from the shared Random.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class CodeRainBackground extends BaseDoodleView {
  public Paint fillPaint;
  public Paint textPaint;
  public int width, height;
  /**
   * unit is a thirty-fifth of the width, and the other unit, width and height fields are all
   * derived from it or from the view size in the constructor, so they stay fixed for the view's
   * lifetime.
   */
  public int unit;
  public int textSize;
  public int tripleUnit;
  public int halfUnit;
  public int quarterUnit;
  public int halfWidth;
  public int widthThird;
  public int widthQuarter;
  public int widthFifth;
  public int widthSeventh;
  public int widthFifteenth;
  public int halfHeight;
  public int heightThird;
  public int heightQuarter;
  public int heightFifth;
  public int heightSixth;
  public int heightSeventh;
  public Random random;
  /**
   * Holds a single color string; only colors[0] is read, as the digit color.
   */
  public String[] colors;

  public CodeRainBackground(Context context, int width, int height, int colorNumberInList,
      String specialColor, boolean puttingOnPhoto) {
    super(context);
    final long seed = System.currentTimeMillis();
    // A value of -1 with a non-null specialColor selects a custom color. specialColor is expected
    // as six hex digits and gets an alpha prefix of 4D, or 80 over a photo, so the digits are more
    // opaque there. A string Color.parseColor cannot read throws IllegalArgumentException when the
    // text paint is set up below.
    if (colorNumberInList == -1 && specialColor != null) {
      colors = new String[] {"#4D" + specialColor};
      if(puttingOnPhoto) colors = new String[] {"#80" + specialColor};
    } else {
      final List<String[]> possibleColorList = getPossibleColorList();
      // An index outside the list falls back to the first entry, e.g. 25 with twenty entries gives
      // entry 0; -1 with a null specialColor also lands here and gets entry 0.
      if (possibleColorList != null &&
          colorNumberInList >= 0 && colorNumberInList < possibleColorList.size()) {
        colors = possibleColorList.get(colorNumberInList);
      } else {
        colors = possibleColorList.get(0);
      }
    }

    this.width = width;
    this.height = height;
    // Integer division: a width of 1080 gives unit 30, textSize 60, tripleUnit 90, halfUnit 15 and
    // quarterUnit 7. onDraw advances every column by textSize, so width needs to be at least 35
    // for that step to be positive.
    unit = width / 35;
    textSize = 2 * unit;
    tripleUnit = 3 * unit;
    halfUnit = unit / 2;
    quarterUnit = unit / 4;
    halfWidth = width / 2;
    widthThird = width / 3;
    widthQuarter = width / 4;
    widthFifth = width / 5;
    widthSeventh = width / 7;
    widthFifteenth = width / 15;
    halfHeight = height / 2;
    heightThird = height / 3;
    heightQuarter = height / 4;
    heightFifth = height / 5;
    heightSixth = height / 6;
    heightSeventh = height / 7;

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setStyle(Paint.Style.FILL);
    // Only the text paint takes the chosen color; fillPaint is never given one here.
    textPaint.setColor(Color.parseColor(colors[0]));
    textPaint.setTextSize(textSize);

    // Created once and reused by every onDraw pass, so each redraw shows a new set of digits.
    random = new Random();
  }

  /**
   * Builds a new list on each call. Every entry is a one-element array holding an #AARRGGBB string
   * with the same alpha byte, 33, and the constructor picks one by index.
   */
  @Override
  public List<String[]> getPossibleColorList() {
    final List<String[]> list = new LinkedList<>();
    list.add(new String[] { "#3301FDD7" });
    list.add(new String[] { "#33FFCD02" });
    list.add(new String[] { "#330BD318" });
    list.add(new String[] { "#3387CEFA" });
    list.add(new String[] { "#33FF0000" });
    list.add(new String[] { "#33FF2D55" });
    list.add(new String[] { "#33C86EDF" });
    list.add(new String[] { "#33808000" });
    list.add(new String[] { "#33F0A30A" });
    list.add(new String[] { "#33A04000" });
    list.add(new String[] { "#33CCCCCC" });
    list.add(new String[] { "#3376608A" });
    list.add(new String[] { "#3387794E" });
    list.add(new String[] { "#33D80073" });
    list.add(new String[] { "#336D8764" });
    list.add(new String[] { "#33825A2C" });
    list.add(new String[] { "#334d79ff" });
    list.add(new String[] { "#33ff6600" });
    list.add(new String[] { "#336A00FF" });
    list.add(new String[] { "#331BA1E2" });
    return list;
  }

  @Override
  public final void update() {
    // Nothing to update
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Black goes down first so the translucent digits blend over black and not over the previous
    // frame.
    final int background = Color.BLACK;
    canvas.drawColor(background);
    canvas.drawPaint(fillPaint);
    // Each loop draws one column at a fixed x, one digit from 0 to 8 per row, stepping down by
    // textSize until its own limit, so the columns end at different heights. drawText takes y as
    // the baseline, so the digit at y = 0 sits above the top edge. For height 1920 and textSize 60
    // this column runs to y = 900, sixteen digits.
    for (int y = 0; y < halfHeight; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), 0, y, textPaint);
    }

    for (int y = 0; y < height - heightThird; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), widthFifteenth, y, textPaint);
    }

    for (int y = 0; y < height; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), widthSeventh - halfUnit, y, textPaint);
    }

    // Adding textSize to the limit adds a row: with halfHeight 960 and textSize 60 this column
    // reaches y = 960, one digit more than the first column.
    for (int y = 0; y < halfHeight + textSize; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), widthFifth - quarterUnit, y, textPaint);
    }

    for (int y = 0; y < halfHeight + tripleUnit; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), widthQuarter + halfUnit, y, textPaint);
    }

    for (int y = 0; y < height - heightQuarter; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), widthThird, y, textPaint);
    }

    // A short column stopping above heightThird, offset by textSize plus halfUnit from the
    // widthThird column beside it.
    for (int y = 0; y < heightThird; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), widthThird + textSize + halfUnit, y, textPaint);
    }

    for (int y = 0; y < height - heightThird; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), halfWidth - unit, y, textPaint);
    }

    for (int y = 0; y < height - heightSeventh; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), halfWidth + textSize - halfUnit, y, textPaint);
    }

    // From here the x positions are measured back from the right edge, e.g. width 1080, widthThird
    // 360 and textSize 60 give x = 660.
    for (int y = 0; y < height - heightQuarter; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), width - widthThird - textSize, y, textPaint);
    }

    for (int y = 0; y < halfHeight - textSize; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), width - widthThird + halfUnit, y, textPaint);
    }

    for (int y = 0; y < height - heightQuarter; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), width - widthQuarter, y, textPaint);
    }

    for (int y = 0; y < height - heightSixth; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), width - widthSeventh - unit - halfUnit, y, textPaint);
    }

    for (int y = 0; y < height - heightThird; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), width - widthSeventh + halfUnit, y, textPaint);
    }

    // The rightmost column sits at 1080 - 72 = 1008 for width 1080, mirroring the widthFifteenth
    // column near the left edge.
    for (int y = 0; y < height - heightFifth; y += textSize) {
      StringBuilder text = new StringBuilder();
      text.append(random.nextInt(9));
      canvas.drawText(text.toString(), width - widthFifteenth, y, textPaint);
    }
  }
}
