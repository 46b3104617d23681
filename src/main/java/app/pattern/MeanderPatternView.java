/*
 * Draws a static tiled pattern on a black background: pairs of hooked curves plus small stepped
 * blocks, with every outline stroked twice, first in thin black and then in a blurred translucent
 * colour. The constructor fixes one colour and derives every distance from unit, a hundredth of
 * the view width, so the pattern scales with the width only. onDraw reuses one Path and one RectF
 * for every shape and resets the path before each one. It runs two grid passes, and the second is
 * shifted half a column right and eleven units down so its curve pairs fall between those of the
 * first. update does nothing, so the image changes only when the view is redrawn.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class MeanderPatternView extends BaseDoodleView {
	/**
	 * Despite its name, onDraw gives this paint STROKE style in black, so it lays a thin sharp
	 * line under the blurred coloured stroke.
	 */
	public final Paint fillPaint;
	public final Paint strokePaint;
	public final RectF bounds;
	public final Path path;
	/**
	 * A fixed 5-pixel blur that is not scaled by unit, so on narrow views the glow is wide
	 * relative to the strokes.
	 */
	public final BlurMaskFilter blurFilter;

	public final float width;
	public final float height;

	/**
	 * Holds a single entry, which onDraw reads as a complete '#AARRGGBB' string.
	 */
	public final String[] colors;
	/**
	 * A hundredth of the width; for example, width 1080 gives unit 10.8, so the 36-unit column
	 * stride is 388.8 px.
	 */
	public final float unit;
	public final float halfUnit;
	public final float twoUnit;
	public final float threeUnit;
	public final float fourUnit;
	public final float fiveUnit;
	public final float sevenUnit;
	public final float eightUnit;
	public final float nineUnit;
	public final float elevenUnit;
	public final float tenUnit;
	public final float twelveUnit;
	public final float oneAndHalfUnit;

	public MeanderPatternView(Context context, int width, int height, int randomIndex, String hexPrimaryColor, boolean shadow) {
		super(context);
		// On this path hexPrimaryColor must be six hex digits without '#', because '#' and an
		// alpha byte are prepended to form the 8-digit ARGB form that Color.parseColor accepts;
		// shadow picks alpha 0x73 instead of 0x4D.
		if (randomIndex == -1 && hexPrimaryColor != null) {
			if (shadow) {
				colors = new String[]{"#73" + hexPrimaryColor};
			} else {
				colors = new String[]{"#4D" + hexPrimaryColor};
			}
		} else {
			final List<String[]> colorList = getPossibleColorList();
			// Any index outside the list, including -1 with no primary colour, falls back to the
			// first entry.
			if (colorList != null && randomIndex >= 0 && randomIndex < colorList.size()) {
				colors = colorList.get(randomIndex);
			} else {
				colors = colorList.get(0);
			}
		}
		this.width = width;
		this.height = height;

		unit = this.width / 100f;
		blurFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bounds = new RectF();
		path = new Path();
		halfUnit = unit / 2;
		eightUnit = 8 * unit;
		elevenUnit = 11 * unit;
		threeUnit = 3 * unit;
		oneAndHalfUnit = 3 * unit / 2;
		fiveUnit = 5 * unit;
		fourUnit = 4 * unit;
		sevenUnit = 7 * unit;
		twoUnit = 2 * unit;
		nineUnit = 9 * unit;
		tenUnit = 10 * unit;
		twelveUnit = 12 * unit;
	}

	@Override
	public List<String[]> getPossibleColorList() {

		// Each entry is a one-element array holding a full '#AARRGGBB' string, all with the same
		// alpha byte, and the constructor picks one by index.
		final List<String[]> list = new LinkedList<>();
		list.add(new String[]{"#4D6e52ec"});
		list.add(new String[]{"#4DFF0000"});
		list.add(new String[]{"#4DFFCD02"});
		list.add(new String[]{"#4D0BD318"});
		list.add(new String[]{"#4D87CEFA"});
		list.add(new String[]{"#4Db3ffb3"});
		list.add(new String[]{"#4DC86EDF"});
		list.add(new String[]{"#4D808000"});
		list.add(new String[]{"#4DF0A30A"});
		list.add(new String[]{"#4DA04000"});
		list.add(new String[]{"#4DCCCCCC"});
		list.add(new String[]{"#4D76608A"});
		list.add(new String[]{"#4D87794E"});
		list.add(new String[]{"#4DD80073"});
		list.add(new String[]{"#4D6D8764"});
		list.add(new String[]{"#4D825A2C"});
		list.add(new String[]{"#4D4d79ff"});
		list.add(new String[]{"#4Dff6600"});
		list.add(new String[]{"#4D6A00FF"});
		list.add(new String[]{"#4D1BA1E2"});
		return list;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.parseColor("#000000"));

		// Paints are configured on every draw; fillPaint gets no mask filter, so its black line
		// stays sharp beneath the blurred coloured line drawn after it.
		fillPaint.setStyle(Paint.Style.STROKE);
		fillPaint.setColor(Color.parseColor("#000000"));
		fillPaint.setStrokeWidth(unit / 2);

		strokePaint.setMaskFilter(blurFilter);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.parseColor(colors[0]));
		strokePaint.setStrokeWidth(halfUnit);

		// Starting at -8 units puts the first row's centre line above the top edge, so that row is
		// partly clipped; rows repeat every 23 units until y passes height.
		final float bottomLowerBound = -eightUnit; // to be off-screen
		final float topLowerBound = threeUnit;
		for (float y = bottomLowerBound; y <= height; y += 23 * unit) {
			// Columns start at 11 units, matching the staircase's leftmost edge at x - 11 units,
			// so the first blocks touch x = 0; with unit 10 and width 1000, x takes 110, 470, 830,
			// 1190, 1550 and 1910, and the canvas clips everything past the right edge.
			for (float x = elevenUnit; x <= width * 2; x += 36 * unit) {

				// First banana curve
				path.reset();
				// Three segments draw a step left of x; arcTo with forceMoveTo true then starts a
				// new contour on the small oval, sweeping 290 degrees clockwise from 25 degrees,
				// so the arc is not joined to the step.
				path.moveTo(x + unit, y);
				path.lineTo(x - threeUnit, y);
				path.lineTo(x - threeUnit, y + oneAndHalfUnit);
				path.lineTo(x - unit, y + oneAndHalfUnit);
				bounds.set(x - fiveUnit, y - threeUnit, x - unit, y + threeUnit);
				path.arcTo(bounds, 25, 290, true);


				// The line runs from the small arc's end to (x, y - 4 units); the large oval then
				// sweeps 315 degrees counter-clockwise (negative sweep) from 315 degrees as
				// another separate contour.
				path.lineTo(x, y - fourUnit);
				bounds.set(x - sevenUnit, y - fiveUnit, x + unit, y + fiveUnit);
				path.arcTo(bounds, 315, -315, true);

				// Black first and coloured second; the reverse order would cover the colour with
				// black.
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);

				// Second banana curve
				path.reset();
				// Point-symmetric copy of the first hook about (x + halfUnit, y): the step and
				// ovals are rotated 180 degrees, so the start angles 25 and 315 become 205 and
				// 135.
				path.moveTo(x, y);
				path.lineTo(x + fourUnit, y);
				path.lineTo(x + fourUnit, y - oneAndHalfUnit);
				path.lineTo(x + twoUnit, y - oneAndHalfUnit);
				bounds.set(x + twoUnit, y - threeUnit, x + 6 * unit, y + threeUnit);
				path.arcTo(bounds, 205, 290, true);
				path.lineTo(x + unit, y + fourUnit);
				bounds.set(x, y - fiveUnit, x + eightUnit, y + fiveUnit);
				path.arcTo(bounds, 135, -315, true);

				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);

				// staircase
				path.reset();
				// Each block is two 2-unit squares that meet at one corner, traced as a single
				// closed outline; this one spans x-9u..x-7u by y+3u..y+5u and x-11u..x-9u by
				// y+5u..y+7u, meeting at (x-9u, y+5u).
				path.moveTo(x - sevenUnit, y + threeUnit);
				path.lineTo(x - nineUnit, y + threeUnit);
				path.lineTo(x - nineUnit, y + fiveUnit);
				path.lineTo(x - elevenUnit, y + fiveUnit);
				path.lineTo(x - elevenUnit, y + sevenUnit);
				path.lineTo(x - nineUnit, y + sevenUnit);
				path.lineTo(x - nineUnit, y + fiveUnit);
				path.lineTo(x - sevenUnit, y + fiveUnit);
				path.lineTo(x - sevenUnit, y + threeUnit);
				path.close();
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);

				path.reset();
				// The next three blocks repeat that shape mirrored: above the centre line on the
				// left, then above and below it on the right, between x + 8 and x + 12 units.
				path.moveTo(x - sevenUnit, y - threeUnit);
				path.lineTo(x - nineUnit, y - threeUnit);
				path.lineTo(x - nineUnit, y - fiveUnit);
				path.lineTo(x - elevenUnit, y - fiveUnit);
				path.lineTo(x - elevenUnit, y - sevenUnit);
				path.lineTo(x - nineUnit, y - sevenUnit);
				path.lineTo(x - nineUnit, y - fiveUnit);
				path.lineTo(x - sevenUnit, y - fiveUnit);
				path.lineTo(x - sevenUnit, y - threeUnit);
				path.close();
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);

				path.reset();
				path.moveTo(x + eightUnit, y - threeUnit);
				path.lineTo(x + tenUnit, y - threeUnit);
				path.lineTo(x + tenUnit, y - fiveUnit);
				path.lineTo(x + twelveUnit, y - fiveUnit);
				path.lineTo(x + twelveUnit, y - sevenUnit);
				path.lineTo(x + tenUnit, y - sevenUnit);
				path.lineTo(x + tenUnit, y - fiveUnit);
				path.lineTo(x + eightUnit, y - fiveUnit);
				path.lineTo(x + eightUnit, y - threeUnit);
				path.close();
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);

				path.reset();
				path.moveTo(x + eightUnit, y + threeUnit);
				path.lineTo(x + tenUnit, y + threeUnit);
				path.lineTo(x + tenUnit, y + fiveUnit);
				path.lineTo(x + twelveUnit, y + fiveUnit);
				path.lineTo(x + twelveUnit, y + sevenUnit);
				path.lineTo(x + tenUnit, y + sevenUnit);
				path.lineTo(x + tenUnit, y + fiveUnit);
				path.lineTo(x + eightUnit, y + fiveUnit);
				path.lineTo(x + eightUnit, y + threeUnit);
				path.close();
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);

			}
		}

		// Second pass starts 11 units lower and 18 units (half the 36-unit stride) further right
		// than the first, and draws only the hook pairs, with no staircases.
		for (float y = topLowerBound; y <= height; y += 23 * unit) {
			for (float x = 29 * unit; x <= width * 2; x += 36 * unit) {
				// Banana curve
				path.reset();
				path.moveTo(x + unit, y);
				path.lineTo(x - threeUnit, y);
				path.lineTo(x - threeUnit, y + oneAndHalfUnit);
				path.lineTo(x - unit, y + oneAndHalfUnit);
				bounds.set(x - fiveUnit, y - threeUnit, x - unit, y + threeUnit);
				path.arcTo(bounds, 25, 290, true);


				path.lineTo(x, y - fourUnit);
				bounds.set(x - sevenUnit, y - fiveUnit, x + unit, y + fiveUnit);
				path.arcTo(bounds, 315, -315, true);

				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);

				// Second banana curve
				path.reset();
				path.moveTo(x, y);
				path.lineTo(x + fourUnit, y);
				path.lineTo(x + fourUnit, y - oneAndHalfUnit);
				path.lineTo(x + twoUnit, y - oneAndHalfUnit);
				bounds.set(x + twoUnit, y - threeUnit, x + 6 * unit, y + threeUnit);
				path.arcTo(bounds, 205, 290, true);
				path.lineTo(x + unit, y + fourUnit);
				bounds.set(x, y - fiveUnit, x + eightUnit, y + fiveUnit);
				path.arcTo(bounds, 135, -315, true);

				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);
			}
		}
	}

	@Override
	public final void update() {

	}
}
