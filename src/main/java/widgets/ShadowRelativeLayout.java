package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * Header and tab bar frame: a dark translucent panel with a theme-coloured edge line at the bottom
 * and a faint one at the top. themeColor is RRGGBB without "#".
 */
public final class ShadowRelativeLayout extends RelativeLayout {
    public String themeColor;
    public Paint paint;

    public ShadowRelativeLayout(Context context, String themeColor) {
        super(context);
        this.themeColor = themeColor;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float line = height / 40.0F;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#B3000000"));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(Color.parseColor("#33" + themeColor));
        canvas.drawRect(0, 0, width, line, paint);
        paint.setColor(Color.parseColor("#" + themeColor));
        canvas.drawRect(0, height - line, width, height, paint);
    }
}
