/*
 * Draws a fixed pattern of crossing lines in one translucent colour. The constructor builds the
 * single paint and a spacing of width / 35. Each onDraw clears to black and draws one line from
 * each top point i to the mirrored bottom point width - i, so every line passes through the
 * centre. update() does nothing, and every frame is identical.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a fan of crossing diagonal lines on a black background.
 */
public final class LineWallpaperView extends BaseDoodleView {
	public Paint linePaint;
	public String[] colors;
	public int width;
	public int height, step;

	public LineWallpaperView(Context context, int width, int height, int colorID, String colorString) {
		super(context);
		long currentTime = System.currentTimeMillis();

		// A custom colour gets a fixed 40 alpha prefix, so it must be six hex digits without '#'.
		// List entries already contain '#' and a 26 alpha and are used as they are.
		if (colorID == -1 && colorString != null) {
			colors = new String[] {"#40"+colorString};
		} else {
			List<String[]> colorsList = getPossibleColorList();

			if (colorsList != null && colorID >= 0 && colorID < colorsList.size())
				colors = colorsList.get(colorID);
			else
				colors = colorsList.get(0); // default value
		}

		this.width = width;
		this.height = height;

		// At a width of 1080 this is 30, which gives 36 lines.
		step = width / 35;

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.parseColor(colors[0]));
		linePaint.setStrokeWidth(3);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		// CornerPathEffect rounds the corners only of paths; single lines drawn with drawLine have
		// no corners.
		linePaint.setPathEffect(new CornerPathEffect(3));
		linePaint.setAntiAlias(true);

	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Each entry is a complete "#AARRGGBB" string with alpha 26, so it can be parsed directly.
		// colorID indexes this order.
		List<String[]> list = new LinkedList<>();

		list.add(new String[]{"#2601FDD7"});
		list.add(new String[]{"#26FFCD02"});
		list.add(new String[]{"#260BD318"});
		list.add(new String[]{"#2687CEFA"});
		list.add(new String[]{"#26FF0000"});
		list.add(new String[]{"#26b3ffb3"});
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
	public final void update() {

	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawColor(Color.BLACK);
		// Each segment runs from (i, 0) to (width - i, height), and its midpoint is always (width
		// / 2, height / 2). At a width of 1080, i = 0 is the diagonal from the top-left to the
		// bottom-right, and i = 540 is the vertical centre line.
		for (int i = 0; i < this.width; i += step) {
			canvas.drawLine(i, 0, this.width - i, this.height, linePaint);
		}
	}
}
