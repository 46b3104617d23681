package buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * Round floating button face sized width x height: a theme-coloured disc inside a darker ring.
 * themeColor is RRGGBB without "#".
 */
public final class FloatingButtonLayout extends RelativeLayout {
    public float centerX;
    public float centerY;
    public float radius;
    public String themeColor;
    public Paint paint;

    public FloatingButtonLayout(Context context, int width, int height, String themeColor) {
        super(context);
        this.themeColor = themeColor;
        this.centerX = width / 2.0F;
        this.centerY = height / 2.0F;
        this.radius = Math.min(width, height) / 2.0F;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ring = radius / 12;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80000000"));
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor("#" + themeColor));
        canvas.drawCircle(centerX, centerY, radius - ring, paint);
    }
}
