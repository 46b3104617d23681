/*
 * Draws a fixed composition of translucent, round-cornered triangles on a black background, each
 * placed and rotated by hand. The constructor derives all distances from the view size, with unit
 * a sixtieth of the width, and builds two paints in one colour: a thin outline and a fill. onDraw
 * attaches a corner-rounding effect to both paints and an outer-only blur to the fill. It then
 * calls drawShape 34 times, writing centerX, centerY and size before each call. drawShape builds
 * one triangle in the shared Path and draws it under a canvas rotation about its anchor point.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class RotatedShapeView extends BaseDoodleView {
	public final Path path;
	public final Paint strokePaint;
	public final CornerPathEffect cornerEffect;
	public final Paint fillPaint;
	public final String[] colors;

	public final float width;
	public final float height;
	public final float widthThird;
	public final float heightThird;
	public final float widthSixth;
	public final float heightTwelfth;
	public final float unit;
	public final float step;
	public final float offsetLarge;

	public final float halfWidth;
	public final float halfHeight;
	public final float heightTwentieth;
	public final float heightThirtieth;
	public BlurMaskFilter blurFilter;

	/**
	 * Scratch values that onDraw overwrites before every drawShape call; they carry nothing
	 * between draws.
	 */
	public float centerX;
	public float centerY;
	public float size;

	public RotatedShapeView(Context context, int width, int height, int randomIndex, String hexPrimaryColor, boolean shadow) {
		super(context);

		this.width = width;
		this.height = height;
		// The width field is a float, so this is float division; for example, width 1200 gives
		// unit 20, step 40 and offsetLarge 440.
		unit = this.width / 60;
		step = unit * 2;
		widthSixth = this.width / 6;
		halfWidth = this.width / 2F;
		widthThird = this.width / 3F;
		offsetLarge = 22 * unit;
		heightTwelfth = this.height / 12F;
		halfHeight = this.height / 2f;
		heightThird = this.height / 3F;
		heightTwentieth = this.height / 20F;
		heightThirtieth = this.height / 30F;
		// On this path both entries are hexPrimaryColor, and only colors[0] is read later; it must
		// be six hex digits without '#', because the paints prepend '#' and an alpha byte before
		// Color.parseColor, which throws IllegalArgumentException on bad input.
		if (randomIndex == -1 && hexPrimaryColor != null) {
			colors = new String[]{hexPrimaryColor, hexPrimaryColor};
		} else {
			final List<String[]> colorList = getPossibleColorList();
			if (colorList != null && randomIndex >= 0 && randomIndex < colorList.size()) {
				// An out-of-range index, including -1 without a primary colour, falls back to the
				// first entry.
				colors = colorList.get(randomIndex);
			} else {
				colors = colorList.get(0);
			}
		}

		path = new Path();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(unit / 2f);
		// shadow selects alpha 0x4D over 0x0D for both paints, making the shapes more opaque.
		if (shadow) {
			strokePaint.setColor(Color.parseColor("#4D" + colors[0]));
		} else {
			strokePaint.setColor(Color.parseColor("#0D" + colors[0]));
		}

		blurFilter = new BlurMaskFilter(3 * unit, BlurMaskFilter.Blur.OUTER);

		// Rounds each triangle's corners with a radius of ten units, which is 200 px at unit 20.
		cornerEffect = new CornerPathEffect(unit * 10);

		// Radius of step (two units); OUTER blur draws only a soft halo outside the shape's edge
		// and leaves the inside empty, so once onDraw attaches it, fillPaint adds a glow rather
		// than a solid fill.
		blurFilter = new BlurMaskFilter(step, BlurMaskFilter.Blur.OUTER);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (shadow) {
			fillPaint.setColor(Color.parseColor("#4D" + colors[0]));
		} else {
			fillPaint.setColor(Color.parseColor("#0D" + colors[0]));
		}

		fillPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Vertices relative to (x, y) are (x + half/10, y - third/2), (x + half/2, y + third/2) and (x
	 * - half/2, y + 9·third/10); with half = third = 600 they are (x+60, y-300), (x+300, y+300)
	 * and (x-300, y+240). Every caller passes size for both arguments, so the triangles differ
	 * only in scale, position and angle. The path is built unrotated and the canvas turns about
	 * (x, y), with positive degrees clockwise on screen. The outline is drawn before the blurred
	 * fill.
	 */
	public final void drawShape(float half, float third, float x, float y, Canvas canvas, float rotate) {
		path.reset();
		path.moveTo(x + (half / 10), (y - (third / 2)));
		path.lineTo(x + (half / 2), (y + (third / 2)));
		path.lineTo(x - (half / 2), (y + (third / 2)) - (third / 10));
		path.lineTo(x + (half / 10), (y - (third / 2)));
		path.close();
		// The save/restore pair keeps each rotation local; without it, every later triangle would
		// be turned by the sum of all earlier angles.
		canvas.save(); // Сохраняем текущее состояние холста
		canvas.rotate(rotate, x, y); // Трансформируем путь

		canvas.drawPath(path, strokePaint);
		canvas.drawPath(path, fillPaint);

		canvas.restore(); // Восстанавливаем состояние холста

	}

	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> list = new LinkedList<>();
		list.add(new String[]{"3CA55C", "4D3CA55C", "000000"});
		list.add(new String[]{"3CA55C", "4D3CA55C", "000000"});

		list.add(new String[]{"81CDC2", "4D3CA55C", "000000"});
		list.add(new String[]{"FFFFFF", "4D3CA55C", "000000"});
		list.add(new String[]{"ad1a53", "4D3CA55C", "000000"});
		return list;
	}

	@SuppressLint("DrawAllocation")
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.parseColor("#" + "000000"));


		centerX = widthSixth;
		centerY = heightTwelfth;
		size = halfWidth;
		// fillPaint has no mask filter until this point, so the blur and corner effects apply from
		// the first draw onward.
		strokePaint.setPathEffect(cornerEffect);
		fillPaint.setMaskFilter(blurFilter);
		fillPaint.setPathEffect(cornerEffect);
		// Worked example: with width 1200 and height 2400, this triangle is anchored at (200,
		// 200), has size 600 and is turned 20 degrees counter-clockwise.
		drawShape(size, size, centerX, centerY, canvas, -20f);
		centerX = width * 3f / 4f;
		centerY = heightTwelfth;
		size = halfWidth;
		drawShape(size, size, centerX, centerY, canvas, -20f);
		centerX = halfWidth;
		centerY = halfHeight;
		size = halfWidth;
		drawShape(size, size, centerX, centerY, canvas, 20f);
		centerX = widthSixth;
		centerY = heightThird;
		size = halfWidth;
		drawShape(size, size, centerX, centerY, canvas, 20f);
		centerX = width - widthSixth;
		centerY = heightThird;
		size = halfWidth;
		drawShape(size, size, centerX, centerY, canvas, 20f);
		centerX = widthSixth;
		centerY = height - heightThird;
		size = halfWidth;
		drawShape(size, size, centerX, centerY, canvas, 45f);
		centerX = width - widthSixth;
		centerY = height - heightThird;
		size = halfWidth;
		drawShape(size, size, centerX, centerY, canvas, 45f);
		centerX = halfWidth;
		centerY = height - (height / 6f);
		size = halfWidth;
		drawShape(size, size, centerX, centerY, canvas, 45f);
		centerX = halfWidth + (3 * unit / 2f);
		centerY = height / 6f;
		size = width / 4f;
		drawShape(size, size, centerX, centerY, canvas, 180f);
		centerX = halfWidth + (5 * unit);
		// An anchor on the bottom edge with no rotation leaves the lower half of this triangle
		// outside the view, where it is clipped.
		centerY = height;
		size = width / 4f;
		drawShape(size, size, centerX, centerY, canvas, 0f);
		centerX = halfWidth;
		centerY = heightTwentieth;
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, 120f);
		centerX = halfWidth + (7 * unit);
		centerY = heightThirtieth;
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, 180f);
		centerX = halfWidth + (9 * unit);
		centerY = height / 4f;
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, 60f);
		centerX = halfWidth + offsetLarge;
		centerY = height / 5f + heightThirtieth;
		size = width / 4f + step;
		drawShape(size, size, centerX, centerY, canvas, -110f);
		centerX = halfWidth - (unit * 3);
		centerY = height / 3f;
		size = width / 4f + step;
		drawShape(size, size, centerX, centerY, canvas, 0f);
		centerX = halfWidth - (unit * 8);
		centerY = height / 4f;
		size = width / 4f + step;
		drawShape(size, size, centerX, centerY, canvas, 180f);

		centerX = halfWidth - (unit * 7);
		centerY = halfHeight - (height / 14f);
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, 200f);
		// These six triangles are anchored two units from the left or right edge and turned by
		// -150 or 150 degrees, so part of each falls off the side.
		centerX = step;
		centerY = height / 4f + (height / 40f);
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, -150f);
		centerX = step;
		centerY = halfHeight + (height / 40f);
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, -150f);
		centerX = width - step;
		centerY = (height - halfHeight) + (height / 30f);
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, 150f);
		centerX = step;
		centerY = height - (height / 8f);
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, -150f);
		centerX = width - step;
		centerY = (height - height / 8f) + (height / 30f);
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, 150f);


		// The last group fills the lower half with sizes widthSixth, width/4 and widthThird; some
		// anchors lie on the right or bottom edge, so those triangles are clipped.
		centerX = unit * 12;
		centerY = height - heightTwelfth;
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, 0f);
		centerX = width - (unit * 15);
		centerY = (height - heightTwelfth) + (height / 30f);
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, -40f);
		centerX = halfWidth - (unit * 5);
		centerY = height - heightThird;
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, 0f);
		centerX = width / 8f;
		centerY = halfHeight + (height / 13f) + (height / 150f);
		size = width / 4f;
		drawShape(size, size, centerX, centerY, canvas, -110f);
		centerX = width / 4f;
		centerY = halfHeight - (height / 60f);
		size = widthSixth;
		// Rotating by -290 degrees gives the same result as rotating 70 degrees clockwise.
		drawShape(size, size, centerX, centerY, canvas, -290f);
		centerX = width - (width / 4f);
		centerY = halfHeight + (height / 13f) + (height / 150f);
		size = width / 4f;
		drawShape(size, size, centerX, centerY, canvas, -150f);
		centerX = width - (width / 4f) - step;
		centerY = halfHeight;
		size = width / 4f;
		drawShape(size, size, centerX, centerY, canvas, -150f);
		centerX = halfWidth - (unit * 8);
		centerY = halfHeight + heightThird - (height / 14f);
		size = widthSixth;

		drawShape(size, size, centerX, centerY, canvas, -290f);
		centerX = halfWidth + (unit * 3);
		centerY = (halfHeight + heightThird) - (height / 14f) - (height / 100f);
		size = widthSixth;

		drawShape(size, size, centerX, centerY, canvas, -110f);
		centerX = halfWidth + (width / 4f);
		centerY = halfHeight + heightThird;
		size = widthSixth;

		drawShape(size, size, centerX, centerY, canvas, -290f);
		centerX = width;
		centerY = (halfHeight + heightThird) - (height / 25f);
		size = widthThird;
		drawShape(size, size, centerX, centerY, canvas, -290f);
		centerX = widthThird + (step);
		centerY = height;
		size = widthSixth;

		drawShape(size, size, centerX, centerY, canvas, -110f);
	}

	@Override
	public final void update() {

	}
}
