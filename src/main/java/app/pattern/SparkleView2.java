/*
 * Draws a fixed backdrop of diagonal rays, black panels, gradient hatching and a central emblem,
 * then scatters random dots each time it draws. The constructor picks a three-entry color set,
 * either built from a caller's color or taken from getPossibleColorList by index. It sizes
 * everything from w and h and builds the shared gradient and corner effect once. onDraw reuses one
 * Path and three Paints, changing paint settings between stages in a fixed order. Later fills are
 * meant to cover earlier strokes. update is empty, so only the dots differ between redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class SparkleView2 extends BaseDoodleView
{
	public final Random random;
	public final float offsetSmall;
	public final float offsetMedium;
	public final float offsetLarge;
	public final float offsetXLarge;
	public final String[] colors;
	public final float edgeInset;
	public final float edgeWidth;
	public final float markerSmall;
	public final float markerMedium;
	public final float markerLarge;
	public final LinearGradient gradient;
	public final CornerPathEffect cornerEffect;
	public final float step;
	public final float unit;
	public final Path path;
	public final float height;
	public final float width;
	public final Paint dotPaint;
	public final Paint strokePaint;
	public final Paint fillPaint;
	public final float centerX;
	public final float centerY;
	public float angle;
	public float diagonal;
	public float rayX;
	/**
	 * For a custom color, setting chooses between two prefix pairs for entries 0 and 1. Entry 2 is
	 * the bare targetColor, which parseColor reads as an opaque "#RRGGBB" value.
	 */
	public SparkleView2(Context context, float w, float h, int colorIndex, String targetColor, boolean setting)
	{
		super(context);

		if (colorIndex == -1 && targetColor != null)
		{
			if (setting)
			{
				colors = new String[]{
						"#66" + targetColor,
						"#4D" + targetColor,
						"#"   + targetColor,
				};
			}
			else
			{
				colors = new String[]{
						"#33" + targetColor,
						"#1A" + targetColor,
						"#"   + targetColor,
				};
			}
		}
		else
		{
			// An index outside the list, or -1 with a null targetColor, falls back to the first
			// preset.
			List<String[]> allOptions = getPossibleColorList();
			if (allOptions != null && colorIndex >= 0 && colorIndex < allOptions.size())
				colors = allOptions.get(colorIndex);
			else
				colors = allOptions.get(0);
		}

		width = w;
		height = h;
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStrokeWidth(3.0f);
		// onDraw resets this paint's color, width and path effect at the start of each draw, so
		// these first values do not reach the screen.
		strokePaint.setColor(Color.parseColor(colors[0]));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setPathEffect(new CornerPathEffect(30));
		path = new Path();
		// step is one percent of the height, so step * k puts a point k percent of the way down: h
		// = 1000 gives step = 10, and step * 65 gives y = 650.
		unit = w / 50;
		step = h / 100;
		centerX = w / 2;
		centerY = h / 2;
		diagonal = w + h;
		angle = 0.0f;
		rayX = 0.0f;
		random = new Random();
		// The vertical gradient is pure entry 2 above 60% of the height and pure entry 1 below
		// 90%, and blends between those stops. CLAMP keeps the end colors beyond them.
		gradient = new LinearGradient(
				centerX, 0,
				centerX, height,
				new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[1])},
				new float[]{0.6f, 0.9f},
				Shader.TileMode.CLAMP
		);
		cornerEffect = new CornerPathEffect(50);
		// These proportions of unit set the emblem outline, so changing one reshapes the emblem.
		offsetSmall = unit * 1.5f;
		offsetMedium = unit * 2.5f;
		offsetLarge = unit * 3.3f;
		offsetXLarge = unit * 3.8f;
		markerSmall = unit * 3.0f;
		markerMedium = unit * 4.0f;
		markerLarge = unit * 5.0f;
		edgeInset = unit * 12;
		edgeWidth = unit * 15;
	}
	@Override
	public List<String[]> getPossibleColorList()
	{
		List<String[]> list = new LinkedList<>();
		list.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
		list.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
		list.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
		list.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
		list.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
		list.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
		list.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
		list.add(new String[]{"#33808000", "#1A808000", "#808000"});
		list.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
		list.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
		list.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
		list.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
		list.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
		list.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
		list.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
		list.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
		list.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
		list.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
		list.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
		list.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
		return list;
	}
	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int i;
		canvas.drawColor(Color.BLACK);
		strokePaint.setColor(Color.parseColor(colors[1]));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(unit / 3);
		strokePaint.setPathEffect(null);
		strokePaint.setMaskFilter(null);
		fillPaint.setColor(Color.BLACK);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(unit / 4);
		// Background rays running down-left at 135 degrees from the top edge
		for (i = 0; i <= 200; i++)
		{
			path.reset();
			path.moveTo(unit * i, 0);
			diagonal = this.height + width;
			angle = 135.0f;
			rayX = (float)(diagonal * Math.cos(Math.toRadians(angle)) + (unit * i));
			path.lineTo(rayX, (float)(diagonal * Math.sin(Math.toRadians(angle)) + 0));
			canvas.drawPath(path, strokePaint);
		}
		// These black panels are drawn after the rays to hide them in the lower left and along the
		// right strip. The order matters: drawing them earlier would leave the rays on top.
		path.reset();
		path.moveTo(0, step * 65.0f);
		path.lineTo(edgeWidth, step * 75.0f);
		path.lineTo(edgeWidth, height);
		path.lineTo(0, height);
		path.close();
		canvas.drawPath(path, fillPaint);
		path.reset();
		path.moveTo(width, 0);
		path.lineTo(width - edgeInset, 0);
		path.lineTo(width - edgeInset, height);
		path.lineTo(width, height);
		path.close();
		canvas.drawPath(path, fillPaint);
		// 100 short slanted lines hatch the right strip, each from (width - edgeInset, i%) down to
		// (width, (i + 8)%). The panel drawn next blacks out the hatching below 60-70% of the
		// height.
		for (i = 0; i < 100; i++)
		{
			path.reset();
			path.moveTo(width - edgeInset, step * i);
			path.lineTo(width, step * (i + 8));
			canvas.drawPath(path, strokePaint);
		}
		path.reset();
		path.moveTo(width, step * 60.0f);
		path.lineTo(width - edgeInset, step * 70.0f);
		path.lineTo(width - edgeInset, height);
		path.lineTo(width, height);
		path.close();
		canvas.drawPath(path, fillPaint);
		// This four-sided panel between edgeWidth and width - edgeInset hides the rays in the
		// middle. Its top edge slopes from 0% to 25% of the height, and its bottom from 90% to
		// 70%.
		path.reset();
		path.moveTo(edgeWidth, 0);
		path.lineTo(width - edgeInset, step * 25.0f);
		path.lineTo(width - edgeInset, step * 70.0f);
		path.lineTo(edgeWidth, step * 90.0f);
		path.lineTo(edgeWidth, 0);
		path.close();
		canvas.drawPath(path, fillPaint);
		// j runs from 1 below 150 in steps of 1.3, giving about 115 parallel lines that slope 25%
		// of the height across the central panel. Later lines start below the view. The shader
		// colors each line by its y position, not by its index.
		float j = 1.0f;
		strokePaint.setShader(gradient);
		while (j < 150.0f)
		{
			path.reset();
			path.moveTo(edgeWidth, step * j);
			path.lineTo(width - edgeInset, (j + 25.0f) * step);
			canvas.drawPath(path, strokePaint);
			j += 1.3f;
		}
		strokePaint.setShader(null);
		strokePaint.setPathEffect(cornerEffect);
		strokePaint.setStyle(Paint.Style.FILL);
		strokePaint.setColor(Color.parseColor(colors[0]));
		// Points in the outline are mirrored about centerX and run from centerY - 5 units to
		// centerY + 5 units. cornerEffect rounds the corners, so the repeated points add no
		// visible vertices.
		path.reset();
		path.moveTo(centerX, centerY - markerLarge);
		path.lineTo(centerX + unit, centerY - markerMedium);
		path.lineTo(centerX + markerMedium, centerY - markerSmall);
		path.lineTo(centerX + markerMedium, centerY - markerSmall);
		path.lineTo(centerX + offsetXLarge, centerY - unit * 2);
		path.lineTo(centerX + offsetLarge, centerY);
		path.lineTo(centerX + offsetMedium, centerY + markerSmall);
		path.lineTo(centerX, centerY + markerLarge);
		path.lineTo(centerX, centerY + markerLarge);
		path.lineTo(centerX - offsetMedium, centerY + markerSmall);
		path.lineTo(centerX - offsetLarge, centerY);
		path.lineTo(centerX - offsetXLarge, centerY - unit * 2);
		path.lineTo(centerX - markerMedium, centerY - markerSmall);
		path.lineTo(centerX - markerMedium, centerY - markerSmall);
		path.lineTo(centerX - unit, centerY - markerMedium);
		path.lineTo(centerX, centerY - markerLarge);
		path.close();
		// The shape is drawn twice. The black FILL_AND_STROKE pass with width unit / 2 is slightly
		// larger than the following entry-0 fill, which leaves a thin black rim around it.
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setStrokeWidth(unit / 2);
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, strokePaint);
		strokePaint.setPathEffect(null);
		strokePaint.setStyle(Paint.Style.STROKE);
		fillPaint.setStyle(Paint.Style.FILL);
		// strokePaint still holds entry 0 and STROKE at width unit / 3 here, so the rectangle and
		// the circle get black interiors with entry-0 outlines.
		path.reset();
		path.moveTo(centerX - unit, centerY + markerSmall);
		path.lineTo(centerX - unit, centerY - unit);
		path.lineTo(centerX + unit, centerY - unit);
		path.lineTo(centerX + unit, centerY + markerSmall);
		path.close();
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(centerX, centerY - offsetSmall, unit * 2, fillPaint);
		canvas.drawCircle(centerX, centerY - offsetSmall, unit * 2, strokePaint);
		// Filling the rectangle again covers the part of the circle outline that lies inside it.
		// The circle and the rectangle then read as one merged outline.
		fillPaint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(centerX - unit, centerY + markerSmall);
		path.lineTo(centerX - unit, centerY - unit);
		path.lineTo(centerX + unit, centerY - unit);
		path.lineTo(centerX + unit, centerY + markerSmall);
		path.close();
		canvas.drawPath(path, fillPaint);
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setDither(true);
		dotPaint.setStrokeJoin(Paint.Join.ROUND);
		dotPaint.setStrokeCap(Paint.Cap.ROUND);
		dotPaint.setStrokeWidth(3.0f);
		dotPaint.setColor(Color.parseColor(colors[1]));
		// Randomly scattered dots across the whole view
		i = 0;
		while (i < width / 3f) 
		{
			int x = random.nextInt((int) width);
			int y = random.nextInt((int) height);
			canvas.drawCircle(x, y, width / 200f, dotPaint);
			i++;
		}
	}
	/**
	 * Nothing is stored per frame. Only the random dot positions change between redraws.
	 */
	@Override
	public final void update()
	{
	}
}
