/*
 * Draws a fixed glowing outline figure next to a rayed circle on a black background scattered with
 * random white dots. The constructor picks a stroke colour and derives a blur radius from the
 * width. It then builds one Path once, in coordinates scaled from the view size. onDraw only reads
 * that path and the colour. Each redraw paints the dots, then draws the path three times (black
 * fill, coloured stroke, blurred white stroke), then eighteen rays and the circle in the same
 * colours. All steps share one Paint, so each step relies on the style, effect and mask left by
 * the steps before it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class StarShapeView extends BaseDoodleView {
	
	/**
	 * Built once from blurRadius and switched on only for the white passes, which gives the soft
	 * glow around the figure and the circle.
	 */
	public final BlurMaskFilter blurMask;
	public final CornerPathEffect cornerEffect;
	
	/**
	 * Ray angle in degrees, the circle radius and centre, and the current ray end point. Each
	 * onDraw resets or recomputes all of them, so values from an earlier draw do not carry over.
	 */
	public double angle = 0.0;
	public int radiusInside, cx, cy;
	public float fx, fy;
	
    public final Path path;
    public final Paint paint;
	
    public final int width, height;
    
    /**
     * Uses integer division. A width of 1080 gives 30, which in turn sets the star dots to 30/15 =
     * 2 and the stroke width to 30/6 = 5.
     */
    public final int blurRadius;

	/**
	 * colors[0] is the stroke colour for the figure, the rays and the circle, parsed by
	 * Color.parseColor on every draw.
	 */
	public String[] colors;
	
	public StarShapeView(final Context context, final int width, final int height, final int colorIndex, final String colorHex, final boolean touch) {
		super(context);
		// An explicit hex (colorIndex -1) gets an alpha byte in front. With a six-digit hex such
		// as 00ff00 the result is #3300ff00, about 20% opaque, or #7300ff00, about 45%, when touch
		// is set.
		if (colorIndex == -1 && colorHex != null) {
			colors = new String[]{"#33" + colorHex, "#000000"};
			if (touch) {
				colors = new String[] {"#73" + colorHex, "#000000"};
			}
		} else {
			// Any index outside the list, including -1 with no hex, falls back to entry 0. With
			// the single entry returned below, every index ends up as #3300ff00.
			final List<String[]> colorList = getPossibleColorList();
			if (colorList != null && (colorIndex >= 0 && colorIndex < colorList.size())) {
				colors = colorList.get(colorIndex);
			} else {
				colors = colorList.get(0);
			}
		}
		
		this.width = width;
		this.height = height;
		
		this.blurRadius = width / 35;
		
		this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.blurMask = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        this.cornerEffect = new CornerPathEffect(12.0F);
        
		// Horizontal grid in thirtieths of the width
		final int unitX = width / 30;
		// Integer division drops the remainder. A width of 1080 gives unitX 36, so x13 = 468,
		// halfX = 18 and quarterX = 9. Below 30 pixels unitX is 0 and every column collapses to x
		// = 0.
		final int x7 = unitX * 7;
		final int x8 = unitX * 8;
		final int x9 = unitX * 9;
		final int x10 = unitX * 10;
		final int x11 = unitX * 11;
		final int x12 = unitX * 12;
		final int x13 = unitX * 13;
		final int x14 = unitX * 14;
		final int x15 = unitX * 15;
		final int x16 = unitX * 16;
		final int x17 = unitX * 17;
		final int x18 = unitX * 18;
		final int x19 = unitX * 19;
		final int x21 = unitX * 21;
		final int x22 = unitX * 22;
		final int x23 = unitX * 23;
		final int x24 = unitX * 24;
		final int x25 = unitX * 25;
		final int x26 = unitX * 26;
		final int x27 = unitX * 27;
		final int x28 = unitX * 28;
		final int x29 = unitX * 29;
		final int halfX = unitX / 2;
		final int thirdX = unitX / 3;
		final int quarterX = unitX / 4;
		final int sixthX = unitX / 6;
		final int eighthX = unitX / 8;
		
		// Vertical grid in hundredths of the height
		final int unitY = height * 1 / 100;
		// A height of 1920 gives unitY 19, so y3 = 57, halfY = 9 and quarterY = 4.
		final int y2 = unitY * 2;
		final int y3 = unitY * 3;
		final int y4 = unitY * 4;
		final int y6 = unitY * 6;
		final int y7 = unitY * 7;
		final int y8 = unitY * 8;
		final int y9 = unitY * 9;
		final int y10 = unitY * 10;
		final int y12 = unitY * 12;
		final int y16 = unitY * 16;
		final int y17 = unitY * 17;
		final int y18 = unitY * 18;
		
		// Levels come straight from the height rather than from multiples of unitY. With height
		// 1920, level90 is 1728 while unitY * 90 would be 1710. Offsets such as y3 are then added
		// to these levels, which mixes both roundings.
		final int level90 = height * 90 / 100;
		final int level70 = height * 70 / 100;
		final int level50 = height * 50 / 100;
		final int level30 = height * 30 / 100;
		final int level45 = height * 45 / 100;
		final int halfY = unitY / 2;
		final int quarterY = unitY / 4;
		final int sixthY = unitY / 6;
		final int eighthY = unitY / 8;
		
		// Outline of the figure
		path.reset();
		// Adding to 0 turns the int grid value into a float coordinate. The same form recurs
		// throughout the path code.
		final float col13 = 0 + x13;
		final int base90 = 0 + level90;
		final float row90Down = base90 + halfY;
		// Start of the closed outer contour, at column 13 just below the 90% level.
		path.moveTo(col13, row90Down);
		final float col11 = x11 + 0;
		// The helper calls receive the path together with grid values. Their float result is used
		// as a coordinate for a later lineTo, quadTo or helper call, so the points depend on the
		// order of the calls.
		final float col10Half = androidx.fragment.app.m0_2.lineToAndDifference(path, col11, row90Down, x10, halfX, 0);
		path.lineTo(col10Half, base90 - quarterY);
		final float col9 = x9 + 0;
		final float col9Half = androidx.fragment.app.m0_2.lineToAndDifference(path, col9, base90 - halfY, x9, halfX, 0);
		final float col8Half = androidx.fragment.app.m0_2.lineToAndDifference(path, col9Half, base90 - y3 / 4, x8, halfX, 0);
		final float row90Up1 = base90 - unitY;
		path.lineTo(col8Half, row90Up1);
		path.lineTo(col8Half, row90Up1);
		final float col7 = x7 + 0;
		final int y3Half = y3 / 2;
		path.lineTo(col7, base90 - y3Half);
		path.lineTo(col7, base90 - y2);
		final float row90Up3 = base90 - y3;
		path.lineTo(col8Half, row90Up3);
		path.lineTo(col9, row90Up3);
		path.lineTo(col11, base90 - y4);
		final float col12 = x12 + 0;
		// Java evaluates nested arguments before the enclosing call. These chained helpers
		// therefore run innermost first, and any change they make to the path happens in that
		// order.
		final float col12Quarter = androidx.fragment.app.m0_2.lineToAndDifference(path, col12,
				androidx.fragment.app.m0_2.lineToAndDifference(path, androidx.activity.p_2.lineToAndSum(path, col12, base90 - y7, x12, halfX, 0), level90 - y8 + 0,
				level90, y9, 0), x12, quarterX, 0);
		final float col12Next = androidx.activity.p_2.lineToAndSum(path, col12Quarter, level90 - y10 + 0, x12, quarterX, 0);
		final float col13Quarter = androidx.activity.p_2.lineToAndSum(path, col12Next,
				androidx.fragment.app.m0_2.lineToAndDifference(path, col12Next, level90 - y12 + 0, level90, y16, 0), x13, quarterX, 0);
		final float row70 = level70 + 0;
		final float col13Next = androidx.fragment.app.m0_2.lineToAndDifference(path, col13Quarter, row70, x13, quarterX, 0);
		final float row70Half = androidx.activity.p_2.lineToAndSum(path, col13Next, level70 - unitY + 0, level70, halfY, 0);
		path.lineTo(col11, androidx.activity.p_2.lineToAndSum(path, col12, row70Half, level70, unitY, 0));
		path.lineTo(col9, row70Half);
		path.lineTo(col9Half, level70 - y3Half + 0);
		final int y5 = unitY * 5;
		final float col13Half = androidx.activity.p_2.lineToAndSum(path, col13, androidx.fragment.app.m0_2.lineToAndDifference(path, col11, level70 - y5 + 0, level70, y6, 0),
				x13, halfX, 0);
		final float col13HalfNext = androidx.fragment.app.m0_2.lineToAndDifference(path, col13Half, level70 - y7 + 0, x13, halfX, 0);
		path.lineTo(col13Next,
				androidx.fragment.app.m0_2.lineToAndDifference(path, col13HalfNext,
				androidx.fragment.app.m0_2.lineToAndDifference(path, col13HalfNext, level70 - y9 + 0, level70, y10, 0), level70, y12, 0));
		final int y14 = unitY * 14;
		path.lineTo(col13Half, level70 - y14 + 0);
		final int y15 = unitY * 15;
		path.lineTo(col13, level70 - y15 + 0);
		path.lineTo(col13Half, level50 + 0);
		final float col14 = x14 + 0;
		path.lineTo(col12, androidx.fragment.app.m0_2.lineToAndDifference(path, col14, level50 - unitY + 0, level50, y2, 0));
		final float col10 = x10 + 0;
		final float row50Up5 = androidx.fragment.app.m0_2.lineToAndDifference(path, col10, level50 - y4 + 0, level50, y5, 0);
		path.lineTo(androidx.activity.p_2.lineToAndSum(path, col8Half,
				androidx.fragment.app.m0_2.lineToAndDifference(path, col8Half, androidx.fragment.app.m0_2.lineToAndDifference(path, col9, row50Up5, level50, y7, 0), level50, y10,
				0), x8, thirdX, 0), level30 + y6 + 0);
		final float row30 = level30 + 0;
		final float col11Quarter = androidx.fragment.app.m0_2.lineToAndDifference(path, col11, row30, x11, quarterX, 0);
		final float row30UpQuarter = level30 - quarterY + 0;
		path.lineTo(col11Quarter, row30UpQuarter);
		path.lineTo(col10, row30UpQuarter);
		final int level30Up1 = level30 - unitY;
		final float row30Up1 = level30Up1 + 0;
		final float col9Quarter = androidx.activity.p_2.lineToAndSum(path, col10Half, row30Up1, x9, quarterX, 0);
		final int level30Up4 = level30 - y4;
		final float row30Up4 = level30Up4 + 0;
		final float row30Up6 = androidx.fragment.app.m0_2.lineToAndDifference(path, androidx.activity.p_2.lineToAndSum(path, col9Quarter, row30Up4, x9, halfX, 0),
				level30Up4 - halfY + 0, level30, y6, 0);
		path.lineTo(col10, row30Up6);
		path.lineTo(col11, row30Up6);
		final float col12Half = androidx.fragment.app.m0_2.lineToAndDifference(path, col12, level30 - y5 + 0, x12, halfX, 0);
		path.lineTo(androidx.activity.p_2.lineToAndSum(path, col12Half, row30Up6, x11, halfX, 0), level30 - y7 + 0);
		final int level30Up8 = level30 - y8;
		final float row30Up8 = level30Up8 + 0;
		path.lineTo(col11Quarter,
				androidx.fragment.app.m0_2.lineToAndDifference(path,
				androidx.activity.p_2.lineToAndSum(path,
				androidx.fragment.app.m0_2.lineToAndDifference(path, androidx.activity.p_2.lineToAndSum(path, col11, row30Up8, x11, sixthX, 0),
				level30 - y9 + quarterY + 0, x11, sixthX, 0), level30 - y10 + halfY + 0, x11, quarterX, 0), level30 - unitY * 11 + 0, level30, y12, 0));
		final float col10HalfTop = androidx.activity.p_2.lineToAndSum(path,
				androidx.fragment.app.m0_2.lineToAndDifference(path, col10,
				androidx.fragment.app.m0_2.lineToAndDifference(path, col10,
				androidx.fragment.app.m0_2.lineToAndDifference(path, col11Quarter, level30 - unitY * 13 + 0, level30, y14, 0), level30, y15, 0), x10, quarterX, 0),
				level30 - y16 + 0, x10, halfX, 0);
		final int level30Up17 = level30 - y17;
		final float row30Up17 = androidx.fragment.app.m0_2.lineToAndDifference(path, col10HalfTop, level30Up17 + 0, level30Up17, halfY, 0);
		path.lineTo(col12Half, row30Up17);
		final int level30Up18 = level30 - y18;
		final float row30Up18 = level30Up18 + 0;
		path.lineTo(col12Quarter, row30Up18);
		path.lineTo(col12, row30Up17);
		final float rowTop = level30Up18 - halfY + 0;
		path.lineTo(col13, rowTop);
		path.lineTo(col13, row30Up18);
		path.lineTo(col14, rowTop);
		final float col17Half = androidx.activity.p_2.lineToAndSum(path, x14 + halfX + 0, level30Up18 - quarterY + 0, x17, halfX, 0);
		final float col17 = x17 + 0;
		// quadTo takes a control point and then an end point. Here the control x comes from a
		// helper result, which bends the top edge toward column 17.
		path.quadTo(col17Half, level30Up18 - sixthY + 0, col17, row30Up8);
		final float col19Half = androidx.activity.p_2.lineToAndSum(path, x18 + 0, level30Up8 - quarterY + 0, x19, halfX, 0);
		final int level30Up8Eighth = level30Up8 - eighthY;
		path.lineTo(col19Half, level30Up8Eighth + 0);
		path.lineTo(x21 + 0, level30Up8Eighth - quarterY + 0);
		final float col23 = x23 + 0;
		path.lineTo(androidx.fragment.app.m0_2.lineToAndDifference(path, col23, row30Up4, x24, halfX, 0), row30Up1);
		final float col26 = x26 + 0;
		path.lineTo(col26, row30);
		final float col25 = x25 + 0;
		path.quadTo(androidx.activity.p_2.lineToAndSum(path, col25, level30 + y8 + 0, x22, halfX, 0), level30 + y10 + 0, col23, level45 + 0);
		final float col24 = x24 + 0;
		final float row45Down6 = level45 + y6 + 0;
		path.quadTo(col24, level45 + y4 + 0, col24, row45Down6);
		final float col23Half = androidx.activity.p_2.lineToAndSum(path, col23, row45Down6, x23, halfX, 0);
		path.lineTo(col23, androidx.activity.p_2.lineToAndSum(path, col23Half, level45 + y8 + 0, level45, y12, 0));
		final float col23HalfNext = androidx.fragment.app.m0_2.lineToAndDifference(path, col23Half, height * 60 / 100 + 0, x23, halfX, 0);
		path.lineTo(col23HalfNext, androidx.activity.p_2.scaleAndAdd(height, 65, 100, 0));
		final float row68 = height * 68 / 100 + 0;
		path.lineTo(androidx.activity.p_2.lineToAndSum(path, col17,
				androidx.activity.p_2.lineToAndSum(path,
				androidx.activity.p_2.lineToAndSum(path,
				androidx.activity.p_2.lineToAndSum(path, androidx.fragment.app.m0_2.lineToAndDifference(path, col23HalfNext, row68, x22, halfX, 0), row70, x17, eighthX, 0),
				row70, x17, sixthX, 0), level70 + y4 + 0, level70, y8, 0), x16, halfX, 0), level70 + y9 + 0);
		path.lineTo(androidx.activity.p_2.lineToAndSum(path, x16 + 0, level70 + y10 + 0, x15, halfX, 0), level70 + y14 + 0);
		final float row70Down16 = level70 + y16 + 0;
		path.lineTo(x15 + 0, row70Down16);
		path.lineTo(col14, row70Down16);
		// close draws the last edge back to (col13, row90Down), so the outline forms one closed
		// loop for the black fill pass.
		path.close();
		
		// Inner details
		path.moveTo(col23, row30Up4);
		final float row30Up2 = androidx.fragment.app.m0_2.lineToAndDifference(path, col25, level30 - y3 + 0, level30, y2, 0);
		final float col26Half = androidx.activity.p_2.lineToAndSum(path, col25, row30Up2, x26, halfX, 0);
		path.lineTo(col26Half, row30Up1);
		final float col27 = x27 + 0;
		path.moveTo(col27, row30Up2);
		final int level30Down1 = level30 + unitY;
		final float row30Down1 = level30Down1 + 0;
		final float col25Sixth = androidx.activity.p_2.lineToAndSum(path, col25, row30Down1, x25, sixthX, 0);
		final int level30Down2 = level30 + y2;
		final float row30Down2 = level30Down2 + 0;
		final float row30Half = androidx.activity.p_2.lineToAndSum(path, col26Half, androidx.activity.p_2.lineToAndSum(path, col25Sixth, row30Down2, level30Up1, halfY, 0), level30, halfY, 0);
		final float col26Sixth = androidx.activity.p_2.lineToAndSum(path, col26, row30Half, x26, sixthX, 0);
		final float row30Down3 = androidx.activity.p_2.lineToAndSum(path, col26Half,
				androidx.activity.p_2.lineToAndSum(path,
				androidx.activity.p_2.lineToAndSum(path,
				androidx.activity.p_2.lineToAndSum(path, col26Sixth,
				androidx.activity.p_2.lineToAndSum(path, androidx.fragment.app.m0_2.lineToAndDifference(path, col26Sixth, row30Down1, x27, sixthX, 0), level30 + sixthY + 0, level30Down1,
				halfY, 0), x26, thirdX, 0), row30Down2, x27, thirdX, 0), row30Down1, level30Down2, halfY, 0), level30, y3, 0);
		path.lineTo(col27, row30Down3);
		path.lineTo(x29 + 0, row30Half);
		path.lineTo(x28 + 0, row30Up2);
		// Closes back to (col27, row30Up2), the most recent moveTo, not to the first point of this
		// section.
		path.close();
		// A single open segment encloses no area, so it shows only in the two stroke passes.
		path.moveTo(col25Sixth, level30 + y7 + 0);
		path.lineTo(col27, row30Down3);
    }
    
	/**
	 * Runs on every redraw and uses only the fields set in the constructor, plus the ray fields it
	 * recomputes itself.
	 */
	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		
		// Painting the whole canvas black first covers the previous frame, because the dots get
		// new random positions on every call.
		canvas.drawColor(Color.BLACK);
		
		// Random star field
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		// Random.nextInt(bound) requires a bound greater than 0 and returns 0 to bound - 1, so
		// every dot lands inside the view.
		for (int i = 0; i < 100; i++) {
			final float starX = new Random().nextInt(width - 0) + 0;
			final float starY = new Random().nextInt(height - 0) + 0;
			canvas.drawCircle(starX, starY, blurRadius/15, paint);
		}
		
		// The stroke width and corner effect set here stay on the shared Paint for the rest of the
		// draw, including the rays and circles.
		paint.setStrokeWidth(blurRadius/6);
		paint.setStyle(Paint.Style.FILL);
		paint.setPathEffect(cornerEffect);
		paint.setColor(Color.BLACK);
		
		// The black fill goes first so the dots under the figure are hidden before its outline is
		// stroked.
		canvas.drawPath(path, paint);
		
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
		
		paint.setColor(Color.WHITE);
		// With the blur mask, the white pass spreads a soft halo of radius blurRadius around the
		// coloured line.
		paint.setMaskFilter(blurMask);
		canvas.drawPath(path, paint);
		
		paint.setPathEffect(cornerEffect);
		
		// Clearing the mask keeps the coloured rays sharp.
		paint.setMaskFilter(null);
		
		// Rays around the circle
		angle = 0;
		// For width 1080 and height 1920 this gives radius 162 and centre (594, 729).
		radiusInside = width * 15 / 100;
		
		cx = width * 55 / 100;
		cy = height * 38 / 100;
		
		paint.setColor(Color.parseColor(colors[0]));
		for (int i = 1; i <= 18; i++) {
			// Degrees are converted to radians. The point lies on the circle's rim, so each ray
			// runs from the rim to the centre.
			fx = (float) (cx + radiusInside * Math.cos(angle * Math.PI / 180F));
			fy = (float) (cy + radiusInside * Math.sin(angle * Math.PI / 180F));
			
			// Each ray is drawn as a line, which keeps the outline geometry built in the
			// constructor.
			canvas.drawLine(fx, fy, cx, cy, paint);
			angle += 20;
		}
		
		// The style is still STROKE from the outline passes, so these circles are rings, not
		// discs, and the rays stay visible inside them.
		paint.setColor(Color.BLACK);
		canvas.drawCircle(cx, cy, radiusInside, paint);
		
		paint.setColor(Color.parseColor(colors[0]));
		canvas.drawCircle(cx, cy, radiusInside, paint);
		
		// Same glow pass as for the outline, applied to the ring.
		paint.setMaskFilter(blurMask);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, cy, radiusInside, paint);
		
		paint.setMaskFilter(null);
	}
	/**
	 * Nothing advances between frames here. The only change from one draw to the next is the new
	 * random dot positions.
	 */
	@Override
	public final void update() {
	}
	
	/**
	 * Supplies the list the constructor indexes into. It holds a single colour pair.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> list = new LinkedList<String[]>();
		list.add(new String[] {"#3300ff00", "#000000"});
		return list;
	}
}
