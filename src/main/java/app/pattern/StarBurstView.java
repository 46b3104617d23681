/*
 * Draws a static radial ornament over black in three layers. The first is eight outward-pointing
 * kites with dots and small hexagons. The second is eight larger six-sided points, each with a
 * thick enlarged outline and a far kite, and the third is two small circles at the centre. All
 * geometry is computed in onDraw: the angle, radius and point fields are scratch values that each
 * pass overwrites, and one Path and one Paint are reset and reconfigured before every shape. Radii
 * are fractions of the width, not the height, and each loop steps its angles by 45 degrees over
 * eight passes to go once round the circle.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class StarBurstView
        extends BaseDoodleView {

    public final Path path;
    public final Paint paint;
    public final int width;
    public final int height;
    public double angleA;
    public double angleB;
    public double angleC;
    public double angleD;
    public double angleE;
    public final int smallRadius;
    public final int unit;
    public float p1x, p1y, p2x, p2y, p3x, p3y, p4x, p4y, p5x, p5y;
    public float vertexX, vertexY;
    public int centerX, centerY, innerRadius, midRadius, outerRadius, tipRadius;
    public final String[] colors;

    @SuppressWarnings("SuspiciousNameCombination")
    public StarBurstView(Context context, int width, int height, int colorIndex, String selectedColor) {
        super(context);

        // A custom colour gets alpha 0x33 prepended, and the second entry is opaque black.
        if (colorIndex == -1 && selectedColor != null) {
            colors = new String[] {
                    "#33" + selectedColor,
                    "#000000"
            };
        } else {
            List<String[]> possibleColorList = getPossibleColorList();

            // The palette holds one entry, so index 0 and every out-of-range index resolve to the
            // same colours.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Integer sizes are derived from width: width 700 gives smallRadius 168 (24%) and unit 20.
        // unit is the base for the stroke widths and the centre circles.
        smallRadius = (width * 24) / 100;
        unit = width / 35;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();

        colors.add(new String[] {
                "#3300ff00",
                "#000000"
        });

        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

         // Style and colour are set at the start of every draw because the shared paint keeps
         // whatever the previous shape left on it.
         paint.setStyle(Paint.Style.STROKE);
         paint.setColor(Color.parseColor(colors[0]));

        centerX = width / 2;
        centerY = height / 2;

        // First Star Burst pattern ------------------------

        angleA = 0f; // Large triangle (sharp corners) angles, advanced by 45 degrees each pass
        // Each kite is centred on angleA, with its side points 15 degrees either side. Angles are
        // in degrees and, with the y axis pointing down, increase clockwise on screen.
        angleB = 15f;
        angleC = -15f;


        for (int x=0; x <= 7; x++){
             // unit/4 is integer division, 5 pixels for unit 20.
             paint.setStrokeWidth(unit/4);
             innerRadius = width*30/100;
             midRadius = width*35/100;
             outerRadius = width*52/100;

            // Kite corners: the inner tip p1 is at 30% of width along angleA, p2 and p3 are at 35%
            // along angleA ± 15, and the outer tip p4 is at 52%. With width 700 the outer tip is
            // 364 pixels out, past the 350-pixel half-width, so the tips at 0 and 180 degrees
            // reach beyond the side edges.
            p1x = (float) (centerX + (Math.cos(Math.toRadians(angleA))*innerRadius));
            p1y = (float) (centerY + (Math.sin(Math.toRadians(angleA))*innerRadius));

            p2x = (float) (centerX + (Math.cos(Math.toRadians(angleB))*midRadius));
            p2y = (float) (centerY + (Math.sin(Math.toRadians(angleB))*midRadius));

            p3x = (float) (centerX + (Math.cos(Math.toRadians(angleC))*midRadius));
            p3y = (float) (centerY + (Math.sin(Math.toRadians(angleC))*midRadius));

            p4x = (float) (centerX + (Math.cos(Math.toRadians(angleA))*outerRadius));
            p4y = (float) (centerY + (Math.sin(Math.toRadians(angleA))*outerRadius));

            // reset clears the previous shape, so each drawPath renders only this kite.
            path.reset();
            path.moveTo(p1x,p1y);
            path.lineTo(p2x,p2y);
            path.lineTo(p4x,p4y);
            path.lineTo(p3x,p3y);

            path.close();

            canvas.drawPath(path, paint);

             paint.setStyle(Paint.Style.FILL);
             // A filled dot of radius unit/4 sits on the kite's axis at 35%, the same distance out
             // as p2 and p3.
             innerRadius = width*35/100;
            p1x = (float) (centerX + (Math.cos(Math.toRadians(angleA))*innerRadius));
            p1y = (float) (centerY + (Math.sin(Math.toRadians(angleA))*innerRadius));

            canvas.drawCircle(p1x,p1y, (unit/4),paint);

             paint.setStyle(Paint.Style.STROKE);
             paint.setStrokeWidth(unit/6);
            innerRadius = width*14/100;
            p1x = (float) (centerX + (Math.cos(Math.toRadians(angleA))*innerRadius));
            p1y = (float) (centerY + (Math.sin(Math.toRadians(angleA))*innerRadius));

            // The hexagon radius is 5% of width by integer division (35 for width 700), centred on
            // the point 14% out along angleA. Its vertices run at 0, 60, ..., 300 degrees without
            // rotation, so every hexagon has the same orientation.
            float dotRadius = (width*5/100);
            float rotationx = p1x;
            float rotationy = p1y;

             paint.setStyle(Paint.Style.STROKE);
             // unit/6f is float division and replaces the integer unit/6 set just above: 3.33
             // rather than 3 for unit 20.
             paint.setStrokeWidth(unit/6f);
            path.reset();
            path.moveTo((float) ((Math.cos(Math.toRadians(0))*dotRadius)+rotationx), (float) ((Math.sin(Math.toRadians(0))*dotRadius)+rotationy) );
            for (int i=1; i < 6; i++) {
                path.lineTo((float) ((Math.cos(Math.toRadians(i*60))*dotRadius)+rotationx), (float) ((Math.sin(Math.toRadians(i*60))*dotRadius)+rotationy));
            }
            path.close();

            paint.setColor(Color.parseColor(colors[0]));
            canvas.drawPath(path, paint);

            // Eight passes of 45 degrees cover the full circle, so angleA takes 0, 45, ..., 315.
            angleA += 45;
            angleB += 45;
            angleC += 45;
        }


        // Second Star Burst pattern ------------------------

	  	angleA = 22.5f; // Large triangles (rounded corners) angles, advanced by 45 degrees each pass
		   	// The second ring is offset by 22.5 degrees, so its points fall between the first
		   	// ring's kites. Relative to angleA, B and D lie 8 and 7 degrees ahead, and C and E lie
		   	// 6.5 degrees behind.
		   	angleB = 8f+22.5f;
		   	angleC = 16f;

	     	angleD = 7f+22.5f;
	    	angleE = 16f;
	        for (int x=0; x <= 7; x++){
	     	   paint.setStrokeWidth(unit /4);
		   	   paint.setStyle(Paint.Style.FILL);

                   // The filled six-sided point has p1 at 38% on angleA, p2 and p3 at 45%, p4 and
                   // p5 at 53%, and its tip at 60% on angleA. The path traces p1, p2, p4, tip, p5,
                   // p3.
                   innerRadius = (width*38/100);
                   midRadius = (width*45/100);
                   outerRadius = (width*53/100);
                   tipRadius = (width*60/100);

	     	   p1x = (float) (centerX + (Math.cos(Math.toRadians(angleA))*innerRadius));
            p1y = (float) (centerY + (Math.sin(Math.toRadians(angleA))*innerRadius));

            p2x = (float) (centerX + (Math.cos(Math.toRadians(angleB))*midRadius));
            p2y = (float) (centerY + (Math.sin(Math.toRadians(angleB))*midRadius));

            p4x = (float) (centerX + (Math.cos(Math.toRadians(angleD))*outerRadius));
            p4y = (float) (centerY + (Math.sin(Math.toRadians(angleD))*outerRadius));

            vertexX = (float) (centerX + (Math.cos(Math.toRadians(angleA))*tipRadius));     // Top corner point
            vertexY = (float) (centerY + (Math.sin(Math.toRadians(angleA))*tipRadius));

            p5x = (float) (centerX + (Math.cos(Math.toRadians(angleE))*outerRadius));
            p5y = (float) (centerY + (Math.sin(Math.toRadians(angleE))*outerRadius));


            p3x = (float) (centerX + (Math.cos(Math.toRadians(angleC))*midRadius));
            p3y = (float) (centerY + (Math.sin(Math.toRadians(angleC))*midRadius));


            path.reset();
            path.moveTo(p1x,p1y);
            path.lineTo(p2x,p2y);
            path.lineTo(p4x,p4y);
            path.lineTo(vertexX,vertexY);
            path.lineTo(p5x, p5y);
            path.lineTo(p3x, p3y);
            path.close();

            canvas.drawPath(path, paint);

	     	   // The stroke width jumps to the full unit for the outline that follows.
	     	   paint.setStrokeWidth(unit);
               paint.setStyle(Paint.Style.STROKE);

		   	   // The outline repeats the same angles with every radius pushed out by smallRadius
		   	   // (24% of width). It therefore draws a thick, unfilled copy of the point further
		   	   // out rather than a border on the filled one. With width 700 its tip lies 588
		   	   // pixels from the centre.
		   	   innerRadius = (width*38/100) + (smallRadius);
		   	   midRadius = (width*45/100) + smallRadius;
		   	   outerRadius = (width*53/100) + smallRadius;
		   	   tipRadius = (width*60/100) + smallRadius;

        // triangle outline -------------------
               p1x = (float) (centerX + (Math.cos(Math.toRadians(angleA))*innerRadius));
               p1y = (float) (centerY + (Math.sin(Math.toRadians(angleA))*innerRadius));

               p2x = (float) (centerX + (Math.cos(Math.toRadians(angleB))*midRadius));
               p2y = (float) (centerY + (Math.sin(Math.toRadians(angleB))*midRadius));

               p4x = (float) (centerX + (Math.cos(Math.toRadians(angleD))*(outerRadius)));
               p4y = (float) (centerY + (Math.sin(Math.toRadians(angleD))*(outerRadius)));

               vertexX = (float) (centerX + (Math.cos(Math.toRadians(angleA))*tipRadius));     // Top corner point
               vertexY = (float) (centerY + (Math.sin(Math.toRadians(angleA))*tipRadius));

               p5x = (float) (centerX + (Math.cos(Math.toRadians(angleE))*outerRadius));
               p5y = (float) (centerY + (Math.sin(Math.toRadians(angleE))*outerRadius));

               p3x = (float) (centerX + (Math.cos(Math.toRadians(angleC))*midRadius));
               p3y = (float) (centerY + (Math.sin(Math.toRadians(angleC))*midRadius));

               path.reset();
               path.moveTo(p1x,p1y);
               path.lineTo(p2x,p2y);
               path.lineTo(p4x,p4y);
               path.lineTo(vertexX,vertexY);
               path.lineTo(p5x, p5y);
               path.lineTo(p3x, p3y);
               path.close();

               canvas.drawPath(path, paint);

	     	   paint.setStrokeWidth(unit/4);

			   // The far kite sits at 75, 85 and 95% of width along angleA. Its sides use angleB -
			   // 1 (7 degrees ahead) and angleC (6.5 degrees behind).
			   innerRadius = (width*75/100);
			   midRadius = (width*85/100);
			   outerRadius = (width*95/100);

	     	   p1x = (float) (centerX + (Math.cos(Math.toRadians(angleA))*innerRadius));
               p1y = (float) (centerY + (Math.sin(Math.toRadians(angleA))*innerRadius));

               p2x = (float) (centerX + (Math.cos(Math.toRadians((angleB-1)))*midRadius));
               p2y = (float) (centerY + (Math.sin(Math.toRadians((angleB-1)))*midRadius));
               p3x = (float) (centerX + (Math.cos(Math.toRadians(angleC))*midRadius));
               p3y = (float) (centerY + (Math.sin(Math.toRadians(angleC))*midRadius));
               p4x = (float) (centerX + (Math.cos(Math.toRadians(angleA))*outerRadius));
               p4y = (float) (centerY + (Math.sin(Math.toRadians(angleA))*outerRadius));


               path.reset();
               path.moveTo(p1x,p1y);
               path.lineTo(p2x,p2y);
               path.lineTo(p4x,p4y);
               path.lineTo(p3x,p3y);
               path.close();
               // The same path is stroked twice. Opaque black goes first and hides whatever
               // earlier shapes lie beneath the line. The translucent palette colour then goes on
               // top, so the line shows as that colour over black rather than mixing with what it
               // crosses.
               paint.setColor(0xFF000000);

               canvas.drawPath(path, paint);
               // Restoring colors[0] is also what the next pass's filled point relies on; without
               // it the next fill would be black.
               paint.setColor(Color.parseColor(colors[0]));

               canvas.drawPath(path, paint);

               // All five angles advance together, so each pass draws the same shapes rotated by
               // 45 degrees.
               angleA += 45;
               angleB += 45;
               angleC += 45;
               angleD += 45;
               angleE += 45;
	        }


        // Two concentric centre rings of radius unit/2 and unit/4 (10 and 5 for unit 20) are
        // stroked at unit/4.
        paint.setStrokeWidth(unit/4);
       paint.setStyle(Paint.Style.STROKE);
       canvas.drawCircle(centerX, centerY, (unit/2), paint);
       canvas.drawCircle(centerX, centerY, (unit/4), paint);
    }

    @Override
    public final void update() {
        /* Nothing to do here - star burst image is static. */
    }
}
