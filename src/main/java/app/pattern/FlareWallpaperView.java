/*
 * Draws a glowing wallpaper on a black background in one accent colour. Each onDraw scatters fresh
 * random dots, advances five pulsing flares by one step, draws them as blurred crosses, and then
 * draws fixed right-angled traces that rise from the bottom edge and end in dots. The flare size,
 * phase and position fields hold animation state between redraws, so the animation moves only when
 * the view is redrawn; update() does nothing. The constructor picks one bare hex colour, and each
 * paint prepends its own alpha prefix, which is stronger when dark is set.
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
import java.util.Random;

public final class FlareWallpaperView extends BaseDoodleView {
	public int width, height;
	/**
	 * These are int fields, so they start at 0 and each flare first appears at the top-left
	 * corner. It moves to a random spot only after it finishes its first shrink.
	 */
	public int flare1X, flare1Y, flare2X, flare2Y, flare3X, flare3Y, flare4X,
			flare4Y, flare5X, flare5Y;
	/**
	 * The different starting sizes offset the flare cycles so the five flares do not pulse
	 * together.
	 */
	public int flare1Size = 0, flare2Size = -4, flare3Size = -2,
			flare4Size = -6, flare5Size = -8;
	/**
	 * The name reads against the code: false means the size is currently increasing, and true
	 * means it is shrinking.
	 */
	public Boolean flare1Growing = false, flare2Growing = false,
			flare3Growing = false, flare4Growing = false,
			flare5Growing = false;
	public Paint strokePaint, fillPaint;
	public Path path;
	public Random random;
	public String[] colors;
	/**
	 * Selects the higher alpha prefixes, for example 59 instead of 33 for the trace paints and 99
	 * instead of 73 for the dots.
	 */
	public final boolean dark;

	@Override
	public final void update() {
	}

	/**
	 * A colorID of -1 with a non-null colorString uses that string directly. Otherwise colorID
	 * indexes getPossibleColorList(), and an out-of-range index falls back to entry 0. The colour
	 * must be six hex digits without '#', because paints build strings such as "#59" + "87CEFA".
	 */
	public FlareWallpaperView(Context context, int width, int height,
			int colorID, String colorString, boolean isDarkTheme) {
		super(context);
		dark = isDarkTheme;

		if (colorID == -1 && colorString != null) {
			colors = new String[] { colorString };
		} else {
			List<String[]> colorsList = getPossibleColorList();

			if (colorsList != null && colorID >= 0
					&& colorID < colorsList.size())
				colors = colorsList.get(colorID);
			else
				colors = colorsList.get(0); // default value
		}

		this.width = width;
		this.height = height;
		path = new Path();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Integer division: a width of 1080 gives a 7 px stroke. Widths below 150 give 0, which
		// Paint draws as a hairline.
		strokePaint.setStrokeWidth(width / 150);
		if (dark) {
			strokePaint.setColor(Color.parseColor("#59" + colors[0]));
		} else {
			strokePaint.setColor(Color.parseColor("#33" + colors[0]));
		}
		strokePaint.setStyle(Paint.Style.STROKE);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStrokeWidth(width / 100);
		if (dark) {
			fillPaint.setColor(Color.parseColor("#59" + colors[0]));
		} else {
			fillPaint.setColor(Color.parseColor("#33" + colors[0]));
		}
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setDither(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);
		// The SOLID blur keeps the shape opaque and adds a blurred halo outside it, which softens
		// the trace end dots.
		fillPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));

		random = new Random();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long currentTime = System.currentTimeMillis();
		// The canvas is filled black on every frame, so nothing from the previous frame remains.
		canvas.drawColor(Color.BLACK);
		drawPattern(canvas);
	}

	private void drawPattern(Canvas canvas) {
		// minSize is the unit for flare peaks, dot radii and trace spacing. For a width of 1080 it
		// is 27, so flares peak at radius 13.
		int minSize = width / 40;
		Paint greyBrush = new Paint(Paint.ANTI_ALIAS_FLAG);
		greyBrush.setStyle(Paint.Style.FILL);
		greyBrush.setDither(true);
		greyBrush.setStrokeJoin(Paint.Join.ROUND);
		greyBrush.setStrokeCap(Paint.Cap.ROUND);
		greyBrush.setStrokeWidth(3);
		if (dark) {
			greyBrush.setColor(Color.parseColor("#99" + colors[0]));
		} else {
			greyBrush.setColor(Color.parseColor("#73" + colors[0]));
		}

		// Despite its name, this value is the dot radius: 1080 / 200 = 5. The loop then draws
		// width / 3 dots (360 at a width of 1080) at new random positions each frame, so the dot
		// field changes on every redraw.
		int pointCount = this.width / 200;
		for (int i = 0; i < width / 3; i++) {
			int x = random.nextInt(width);
			int y = random.nextInt(height);
			canvas.drawCircle(x, y, pointCount, greyBrush);
		}
		// The flares use the colour at full opacity. drawFlare later changes the colour and mask
		// filter on this same paint.
		greyBrush.setColor(Color.parseColor("#" + colors[0]));
		greyBrush.setStrokeWidth(minSize / 2.0F);
		// Each flare changes by one per frame up to minSize / 2, then down to its own floor, then
		// jumps to a random position and grows again. With minSize 27, flare 1 goes 0→13→0, a
		// cycle of about 26 frames. A lower floor makes the cycle longer.
		if (!flare1Growing) {
			flare1Size += 1;
			if (flare1Size >= minSize / 2)
				flare1Growing = true;
		} else {
			flare1Size -= 1;
			if (flare1Size <= 0) {
				flare1Growing = false;
				flare1X = random.nextInt(width);
				flare1Y = random.nextInt(height);
			}
		}
		if (!flare2Growing) {
			flare2Size += 1;
			if (flare2Size >= minSize / 2)
				flare2Growing = true;
		} else {
			flare2Size -= 1;
			// Floor -2. Flares 3, 4 and 5 below use -5, -6 and -8.
			if (flare2Size <= -2) {
				flare2Growing = false;
				flare2X = random.nextInt(width);
				flare2Y = random.nextInt(height);
			}
		}
		if (!flare3Growing) {
			flare3Size += 1;
			if (flare3Size >= minSize / 2)
				flare3Growing = true;
		} else {
			flare3Size -= 1;
			if (flare3Size <= -5) {
				flare3Growing = false;
				flare3X = random.nextInt(width);
				flare3Y = random.nextInt(height);
			}
		}
		if (!flare4Growing) {
			flare4Size += 1;
			if (flare4Size >= minSize / 2)
				flare4Growing = true;
		} else {
			flare4Size -= 1;
			if (flare4Size <= -6) {
				flare4Growing = false;
				flare4X = random.nextInt(width);
				flare4Y = random.nextInt(height);
			}
		}
		if (!flare5Growing) {
			flare5Size += 1;
			if (flare5Size >= minSize / 2)
				flare5Growing = true;
		} else {
			flare5Size -= 1;
			if (flare5Size <= -8) {
				flare5Growing = false;
				flare5X = random.nextInt(width);
				flare5Y = random.nextInt(height);
			}
		}
		// The sizes are updated before drawing, so each frame shows the new step.
		drawFlare(canvas, greyBrush, flare1X, flare1Y, flare1Size, minSize);
		drawFlare(canvas, greyBrush, flare2X, flare2Y, flare2Size, minSize);
		drawFlare(canvas, greyBrush, flare3X, flare3Y, flare3Size, minSize);
		drawFlare(canvas, greyBrush, flare4X, flare4Y, flare4Size, minSize);
		drawFlare(canvas, greyBrush, flare5X, flare5Y, flare5Size, minSize);
		// The path is reset before each trace because it is reused. Every trace starts at the
		// bottom edge, steps up through horizontal and vertical segments, and ends where a
		// fillPaint dot is drawn. Coordinates are fractions of the view size, so the layout
		// scales; for example 3 * width / 4 at a width of 1080 is 810.
		path.reset();
		path.moveTo(3 * width / 4, height);
		path.lineTo(3 * width / 4, height - height / 6);
		path.lineTo(width * 65 / 100, height - height / 6);
		path.lineTo(width * 65 / 100, height - height / 3);
		path.lineTo(3 * width / 4, height - height / 3);
		path.lineTo(3 * width / 4, height / 2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(3 * width / 4, height / 2, minSize / 2, fillPaint);
		path.reset();
		// Adding multiples of minSize spaces neighbouring traces apart. At a width of 1080, 810 +
		// 4 * 27 = 918.
		path.moveTo((3 * width / 4) + (4 * minSize), height);
		path.lineTo(((3 * width / 4) + (4 * minSize)), height - height / 7);
		path.lineTo(width / 2 + (4 * minSize), height - height / 7);
		path.lineTo(width / 2 + (4 * minSize), 3 * height / 5);
		path.lineTo(width / 2 + (4 * minSize), 3 * height / 5);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 + (4 * minSize), 3 * height / 5, minSize / 2,
				fillPaint);
		path.reset();
		path.moveTo((3 * width / 4) + (2 * minSize), height);
		path.lineTo(((3 * width / 4) + (2 * minSize)), height - height / 9);
		path.lineTo(width / 2 + (2 * minSize), height - height / 9);
		path.lineTo(width / 2 + (2 * minSize), height * 57 / 100);
		path.lineTo(width / 2 + (2 * minSize), height * 57 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 + (2 * minSize), height * 57 / 100,
				minSize / 2, fillPaint);
		path.reset();
		path.moveTo(3 * width / 4 - 4 * minSize, height);
		path.lineTo(3 * width / 4 - 4 * minSize, height - height / 8);
		path.lineTo(3 * width / 4 + (3 * minSize), height - height / 8);
		path.lineTo((3 * width / 4 + (3 * minSize)), height * 55 / 100);
		path.lineTo((3 * width / 4 + (3 * minSize)), height * 55 / 100);
		canvas.drawPath(path, strokePaint);
		// This end dot uses radius minSize / 3 (9 at a width of 1080) instead of minSize / 2.
		canvas.drawCircle((3 * width / 4 + (3 * minSize)),
				height * 55 / 100, minSize / 3, fillPaint);
		path.reset();
		path.moveTo(width / 2 - minSize, height);
		path.lineTo(width / 2 - minSize, height - height / 4);
		path.lineTo(3 * width / 4 + (3 * minSize / 2), height - height / 4);
		path.lineTo(3 * width / 4 + (3 * minSize / 2), height * 52 / 100);
		path.lineTo(3 * width / 4 + (3 * minSize / 2), height * 52 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(3 * width / 4 + (3 * minSize / 2), height * 52 / 100,
				minSize / 3, fillPaint);
		path.reset();
		path.moveTo(width / 2 - 2 * minSize, height);
		path.lineTo(width / 2 - 2 * minSize, height - height / 5);
		path.lineTo(width / 2 - 5 * minSize, height - height / 5);
		path.lineTo(width / 2 - 5 * minSize, height - height / 3);
		path.lineTo(width / 2 - 3 * minSize, height - height / 3);
		path.lineTo(width / 2 - 3 * minSize, height * 48 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 - 3 * minSize, height * 48 / 100, minSize / 2,
				fillPaint);
		path.reset();
		path.moveTo(width / 2 - 2 * minSize, height);
		path.lineTo(width / 2 - 2 * minSize, height - height / 5);
		path.lineTo(width / 2 - 5 * minSize, height - height / 5);
		path.lineTo(width / 2 - 5 * minSize, height - height / 3);
		path.lineTo(width / 2 - 3 * minSize, height - height / 3);
		path.lineTo(width / 2 - 3 * minSize, height * 48 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 - 3 * minSize, height * 48 / 100, minSize / 2,
				fillPaint);
		path.reset();
		path.moveTo(width / 2 + (2 * minSize), height);
		path.lineTo(width / 2 + (2 * minSize), height - height / 10);
		// At a width of 1080 this column is 360 - 5 * 27 = 225.
		path.lineTo(width / 3 - 5 * minSize, height - height / 10);
		path.lineTo(width / 3 - 5 * minSize, height - height / 3);
		path.lineTo(width / 3 - 3 * minSize, height - height / 3);
		path.lineTo(width / 3 - 3 * minSize, height * 58 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 3 - 3 * minSize, height * 58 / 100, minSize / 2,
				fillPaint);
		path.reset();
		path.moveTo(width - minSize, height);
		path.lineTo(width - minSize, height - height / 10);
		path.lineTo(width - 5 * minSize, height - height / 10);
		path.lineTo(width - 5 * minSize, height - height / 3);
		path.lineTo(width - 3 * minSize, height - height / 3);
		path.lineTo(width - 3 * minSize, height * 58 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width - 3 * minSize, height * 58 / 100, minSize / 2,
				fillPaint);
		path.reset();
		path.moveTo(width - 3 * minSize, height);
		path.lineTo(width - 3 * minSize, height - height / 4);
		path.lineTo(width - minSize, height - height / 4);
		path.lineTo(width - minSize, height * 54 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width - minSize, height * 54 / 100, minSize / 2,
				fillPaint);
		path.reset();
		path.moveTo(width / 2 - minSize, height);
		path.lineTo(width / 2 - minSize, height - height / 6);
		// At a width of 1080 this is 360 - 270 = 90, the left-most column.
		path.lineTo(width / 3 - 10 * minSize, height - height / 6);
		path.lineTo(width / 3 - 10 * minSize, height - height / 3);
		path.lineTo(width / 3 - 7 * minSize, height - height / 3);
		path.lineTo(width / 3 - 7 * minSize, height * 50 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 3 - 7 * minSize, height * 50 / 100, minSize / 2,
				fillPaint);
		path.reset();
		path.moveTo(width / 3 - minSize, height);
		path.lineTo(width / 3 - minSize, height * 65 / 100);
		path.lineTo(width / 3 + minSize, height * 65 / 100);
		path.lineTo(width / 3 + minSize, height * 52 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 3 + minSize, height * 52 / 100, minSize / 2,
				fillPaint);
		path.reset();
		// The last trace starts at one fifth of the width and ends near the trace drawn just
		// before it.
		path.moveTo(width / 5, height);
		path.lineTo(width / 5, height * 65 / 100);
		path.lineTo(width / 3 - minSize, height * 65 / 100);
		path.lineTo(width / 3 - minSize, height * 55 / 100);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 3 - minSize, height * 55 / 100, minSize / 2,
				fillPaint);
	}

	/**
	 * Changes the paint passed in. It first clears the mask filter and draws an opaque core of
	 * radius flareSize. It then draws a translucent blurred cross with arm half-length flareSize +
	 * 2 and stroke width eight times that. For size 10, the arms run from x - 12 to x + 12 and are
	 * 96 px thick.
	 */
	public final void drawFlare(Canvas canvas, Paint flarePaint, int x, int y,
			int flareSize, int minSize) {
		int size2 = flareSize + 2;
		flarePaint.setMaskFilter(null);
		flarePaint.setColor(Color.parseColor("#" + colors[0]));
		canvas.drawCircle(x, y, flareSize, flarePaint);
		if (dark) {
			flarePaint.setColor(Color.parseColor("#4D" + colors[0]));
		} else {
			flarePaint.setColor(Color.parseColor("#26" + colors[0]));
		}
		flarePaint.setStrokeWidth(size2 * 8);
		// A NORMAL blur with radius 30 spreads the thick strokes into a soft glow instead of a
		// hard cross.
		flarePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
		canvas.drawLine(x - size2, y, x + size2, y, flarePaint);
		canvas.drawLine(x, y - size2, x, y + size2, flarePaint);
		// The stroke width stays at this value for the next use of the paint. The mask filter and
		// colour are set again at the start of each call.
		flarePaint.setStrokeWidth(minSize / 3.0F);
	}

	/**
	 * Each entry is bare six-digit hex with no '#' or alpha, because the callers add both. colorID
	 * is an index into this order, so reordering changes which colour an ID selects.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> list = new LinkedList<String[]>();

		list.add(new String[] { "87CEFA" }); // Sky blue
		list.add(new String[] { "FFCD02" }); // Modern yellow
		list.add(new String[] { "0BD318" }); // Green
		list.add(new String[] { "FF0000" }); // Red
		list.add(new String[] { "01FDD7" }); // Aqua
		list.add(new String[] { "FF2D55" }); // Pink
		list.add(new String[] { "C86EDF" }); // Purple
		list.add(new String[] { "808000" }); // Olive
		list.add(new String[] { "F0A30A" }); // Rich yellow
		list.add(new String[] { "A04000" }); // Orange-Brown
		list.add(new String[] { "CCCCCC" }); // Aluminium
		list.add(new String[] { "76608A" });
		list.add(new String[] { "87794E" });
		list.add(new String[] { "D80073" });
		list.add(new String[] { "6D8764" });
		list.add(new String[] { "825A2C" });
		list.add(new String[] { "4d79ff" });
		list.add(new String[] { "ff6600" });
		list.add(new String[] { "6A00FF" });
		list.add(new String[] { "1BA1E2" });

		return list;
	}
}
