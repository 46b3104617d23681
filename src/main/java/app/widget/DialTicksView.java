/*
 * Draws a toothed dial whose geometry is fixed in the constructor from size and larger, not from
 * the view's own dimensions. onDraw fills a disc of innerRadius at the stored centre, then fills a
 * ring of triangles in the same colour around it. One Path is reset and reused for every triangle.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class DialTicksView extends RelativeLayout {

    public float xCenter;
    public float yCenter;
    public float innerRadius;
    public float outerRadius;
    public Paint paint;
    public Path path;

    public DialTicksView(Context context, float size, float larger, String color) {
        super(context);
        // With size 600, size60 is 10, so innerRadius is 250, outerRadius is 290 and each tooth is
        // 40 px tall.
        float size60 = size / 60;
        xCenter = size / 2;
        // The horizontal centre comes from size and the vertical centre from larger.
        yCenter = larger / 2;
        innerRadius = size / 2 - size60 * 5;
        outerRadius = size / 2 - size60;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + color));
        Paint pb = new Paint(Paint.ANTI_ALIAS_FLAG);
        pb.setStyle(Paint.Style.STROKE);
        pb.setStrokeWidth(size60 / 2);
        pb.setColor(Color.parseColor("#" + color));
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inr = innerRadius;
        canvas.drawCircle(xCenter, yCenter, inr, paint);
        // one triangular tooth every 18 degrees, tip on the outer radius
        for (int v = 0; v < 360; v += 18) {
            path.reset();
            // The base corners sit on the inner circle at v and v-18 degrees, and the tip sits at
            // v-9 on the outer one. Neighbouring teeth share corners, and 20 steps close the ring.
            path.moveTo((float) (xCenter + innerRadius * Math.cos(v * Math.PI / 180.0)), (float) (yCenter + innerRadius * Math.sin(v * Math.PI / 180.0)));
            path.lineTo((float) (xCenter + outerRadius * Math.cos((v - 9) * Math.PI / 180.0)), (float) (yCenter + outerRadius * Math.sin((v - 9) * Math.PI / 180.0)));
            path.lineTo((float) (xCenter + innerRadius * Math.cos((v - 18) * Math.PI / 180.0)), (float) (yCenter + innerRadius * Math.sin((v - 18) * Math.PI / 180.0)));
            canvas.drawPath(path, paint);
        }
    }

}
