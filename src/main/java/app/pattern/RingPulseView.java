/*
 * Draws a fixed, non-animated picture on a black background: twelve stacked oval outlines that
 * shrink inward, with curved lines converging below the center. The constructor picks a six-entry
 * color set, either built from a caller's color or taken from getPossibleColorList by index. It
 * then derives every size from the view width and height once and stores the sizes in fields.
 * onDraw reads those fields and reuses a single Path and RectF, so nothing is allocated per frame.
 * update is empty, so each redraw gives the same image.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class RingPulseView extends BaseDoodleView
{
	public String[] colors;
	public Paint ringPaint;
	public Path path;
	public RectF arcBounds;
	public Paint linePaint;
	public float width;
	public float centerX;
	public float centerY;
	public float radius;
	public float ringHeight;
	public float unit;
	public float unitTwo;
	public float unitThree;
	public float unitFour;
	public float unitFive;
	public float unitSix;
	public float unitNine;
	public float unitTen;
	public float unitEleven;
	public float unitTwelve;
	public float halfUnit;
	public float quarterUnit;
	/**
	 * All geometry is computed here from w and h and never recomputed, so the view must be built
	 * with its final pixel size.
	 */
	public RingPulseView(Context context, int w, int h, int colorIndex, String targetColor)
	{
		super(context);

		// Color.parseColor reads "#AARRGGBB", so each two-digit prefix becomes the alpha of
		// targetColor, and targetColor must be six hex digits or parsing throws later in onDraw.
		// Entries 1 and 4 share the same prefix.
		if (colorIndex == -1 && targetColor != null)
		{
			colors = new String[]{
					"#33" + targetColor,
					"#4D" + targetColor,
					"#59" + targetColor,
					"#73" + targetColor,
					"#4D" + targetColor,
					"#8C" + targetColor,
			};
		}
		else
		{
			// Any index outside the list, including -1 when targetColor is null, falls back to the
			// first preset.
			List<String[]> allOptions = getPossibleColorList();
			if (allOptions != null && colorIndex >= 0 && colorIndex < allOptions.size())
				colors = allOptions.get(colorIndex);
			else
				colors = allOptions.get(0);
		}

		// The int w is stored in the float field width, so the division is floating point: w = 301
		// gives centerX = 150.5. radius equals centerX, so the outermost oval spans the full
		// width.
		centerX = ((this.width = w) / 2);
		centerY = (h / 2f);
		radius = centerX;
		// The vertical half-height of the outer oval comes from the width, not h: with w = 300 it
		// reaches 100 px above and below centerY whatever the height is.
		ringHeight = w / 3f;
		// Every offset in onDraw is a multiple or fraction of unit (w / 30), so the drawing scales
		// with the width: w = 300 gives unit = 10 and unitTwelve = 120.
		unit = (w / 30f);
		unitTwo = (unit * 2);
		unitThree = (unit * 3);
		unitFour = (unit * 4);
		unitFive = (unit * 5);
		unitSix = (unit * 6);
		unitNine = (unit * 9);
		unitTen = (unit * 10);
		unitEleven = (unit * 11);
		unitTwelve = (unit * 12);
		halfUnit = (unit / 2);
		quarterUnit = (unit / 4);
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setDither(true);
		ringPaint.setStrokeWidth(2.0f);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeJoin(Paint.Join.ROUND);
		ringPaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setDither(true);
		linePaint.setColor(Color.parseColor(colors[0]));
		linePaint.setStrokeWidth(2.0f);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		// The corner radius of 100 px rounds each bend of the polylines, so they render as smooth
		// curves instead of straight segments.
		linePaint.setPathEffect(new CornerPathEffect(100));
		path = new Path();
		arcBounds = new RectF();
	}
	@Override
	public List<String[]> getPossibleColorList()
	{
		// Each of the twenty sets repeats one base color with the same six prefixes in the same
		// order. onDraw picks ring colors by position, so a new set must keep six entries in this
		// layout. A new list is built on each call.
		List<String[]> list = new LinkedList<>();
		list.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
		list.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
		list.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
		list.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
		list.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
		list.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
		list.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
		list.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
		list.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
		list.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
		list.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
		list.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
		list.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
		list.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
		list.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
		list.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
		list.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
		list.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
		list.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
		list.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});
		return list;
	}
	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		System.currentTimeMillis();
		canvas.drawColor(Color.BLACK);
		// i steps by unit and j by 0.05, so the loop draws one ring per step for i = 0 to 11
		// units, twelve rings in all, and j reaches at most 0.55.
		float i = 0.0f;
		float j = 0.0f;
		// Nested ovals shrinking inward, each band of rings in its own shade
		while (i < unitTwelve)
		{
			if (j >= 100) break;
			// Because radius equals centerX, left and right work out to i and width - i. The top
			// moves down by (0.4 + j) * i and the bottom moves up by (1 - j) * i. With w = 300 and
			// the second ring (i = 10, j = 0.05), the box runs x 10..290 and y from centerY - 95.5
			// to centerY + 90.5.
			arcBounds.set(centerX - (radius - i), centerY - (ringHeight - ((0.4f + j) * i)), centerX + radius - i, centerY + (ringHeight - ((1.0f - j) * i)));
			// Rings map to colors by step: steps 0-1 use entry 0, steps 2-3 entry 1, steps 4-5
			// entry 2, steps 6-8 entry 3, step 9 entry 5, step 10 entry 4, and step 11 entry 0
			// again.
			if (i < unitTwo)
			{
				ringPaint.setColor(Color.parseColor(colors[0]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, ringPaint);
			}
			else if (i < unitFour)
			{
				ringPaint.setColor(Color.parseColor(colors[1]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, ringPaint);
			}
			else if (i < unitSix)
			{
				ringPaint.setColor(Color.parseColor(colors[2]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, ringPaint);
			}
			else if (i < unitNine)
			{
				ringPaint.setColor(Color.parseColor(colors[3]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, ringPaint);
			}
			else if (i < unitTen)
			{
				ringPaint.setColor(Color.parseColor(colors[5]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, ringPaint);
			}
			else if (i < unitEleven)
			{
				ringPaint.setColor(Color.parseColor(colors[4]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, ringPaint);
			}
			else if (i < unitTwelve)
			{
				ringPaint.setColor(Color.parseColor(colors[0]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, ringPaint);
			}
			i += unit;
			j += 0.05f;
		}
		// Ten polylines in left/right pairs mirror each other about centerX. Each one ends near
		// centerY + ringHeight - unitTwo, just beside the center, so all of them meet under the
		// rings. The shared path is reset before each pair member so shapes do not pile up.
		path.reset();
		path.moveTo(unit, centerY - unit);
		path.lineTo(centerX - unitNine, centerY);
		path.lineTo(centerX - unitSix, centerY + unit);
		path.lineTo(centerX - unitThree, centerY + unitThree);
		path.lineTo(centerX - unit - halfUnit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(width - unit, centerY - unit);
		path.lineTo(centerX + unitNine, centerY);
		path.lineTo(centerX + unitSix, centerY + unit);
		path.lineTo(centerX + unitThree, centerY + unitThree);
		path.lineTo(centerX + unit + halfUnit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(unitFour, centerY - unitSix);
		path.lineTo(centerX - unitSix, centerY - unitTwo);
		path.lineTo(centerX - unitTwo - halfUnit, centerY + unitTwo);
		path.lineTo(centerX - unit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(width - unitFour, centerY - unitSix);
		path.lineTo(centerX + unitSix, centerY - unitTwo);
		path.lineTo(centerX + unitTwo + halfUnit, centerY + unitTwo);
		path.lineTo(centerX + unit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(centerX - unitFive, centerY - ringHeight + unit);
		path.lineTo(centerX - unitTwo, centerY - ringHeight / 2 + unitThree);
		path.lineTo(centerX - halfUnit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(centerX + unitFive, centerY - ringHeight + unit);
		path.lineTo(centerX + unitTwo, centerY - ringHeight / 2 + unitThree);
		path.lineTo(centerX + halfUnit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(unitThree, centerY + unitFive);
		path.lineTo(centerX - unitThree, centerY + unitThree);
		path.lineTo(centerX - unit - quarterUnit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(width - unitThree, centerY + unitFive);
		path.lineTo(centerX + unitThree, centerY + unitThree);
		path.lineTo(centerX + unit + quarterUnit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(centerX - unitFive, centerY + ringHeight - unit);
		path.lineTo(centerX - unitTwo, centerY + unitThree + halfUnit);
		path.lineTo(centerX - halfUnit - quarterUnit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
		path.reset();
		path.moveTo(centerX + unitFive, centerY + ringHeight - unit);
		path.lineTo(centerX + unitTwo, centerY + unitThree + halfUnit);
		path.lineTo(centerX + halfUnit + quarterUnit, centerY + ringHeight - unitTwo);
		canvas.drawPath(path, linePaint);
	}
	/**
	 * Nothing advances between frames, because the image depends only on the fields set in the
	 * constructor.
	 */
	@Override
	public final void update()
	{
	}
}
