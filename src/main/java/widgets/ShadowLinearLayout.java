package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

/**
 * Tab button frame: a faint theme-coloured rounded panel. themeColor is RRGGBB without "#".
 */
public final class ShadowLinearLayout extends LinearLayout {
    public String themeColor;
    public Paint paint;

    public ShadowLinearLayout(Context context, String themeColor) {
        super(context);
        this.themeColor = themeColor;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float corner = height / 8.0F;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + themeColor));
        canvas.drawRoundRect(0, 0, width, height, corner, corner, paint);
        super.onDraw(canvas);
    }
}
