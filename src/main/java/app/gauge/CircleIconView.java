package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

// round icon frame: a tinted disc with a ring, holding the initials or the photo
public final class CircleIconView extends RelativeLayout {
    public Paint paint;
    public float radius;
    public float stroke;
    public String hexColor;

    /**
     * hexColor is RRGGBB without "#". Geometry is fixed here from the given width and height.
     */
    public CircleIconView(Context context, int width, int height, String hexColor) {
        super(context);
        this.hexColor = hexColor;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.stroke = width / 30.0F;
        this.radius = Math.min(width, height) / 2.0F - this.stroke;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2.0F;
        float cy = getHeight() / 2.0F;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#26" + this.hexColor));
        canvas.drawCircle(cx, cy, this.radius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.stroke);
        this.paint.setColor(Color.parseColor("#" + this.hexColor));
        canvas.drawCircle(cx, cy, this.radius, this.paint);
    }
}
