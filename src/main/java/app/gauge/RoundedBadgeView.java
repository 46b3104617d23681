/*
 * Fills a rectangle inset from the view's edges by a fixed margin, its corners rounded by a
 * 20-pixel corner effect, in one colour given as hex digits without '#'. The rectangle is rebuilt
 * from the current size on every draw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

// rounded badge
public final class RoundedBadgeView extends LinearLayout {
    public String colorKey;
    /**
     * Margin in pixels left clear on every side; for a 200 by 80 view with inset 10 the filled
     * shape spans 10 to 190 by 10 to 70.
     */
    public int inset;
    public CornerPathEffect cornerEffect;
    public Paint paint;
    public Path path;

    public RoundedBadgeView(Context context, String colorKey, int inset) {
        super(context);
        this.inset = inset;
        this.colorKey = colorKey;
        this.paint = new Paint(1);
        // Rounds every joint of the path with a 20-pixel radius, turning the rectangle's corners
        // into curves.
        this.cornerEffect = new CornerPathEffect(20.0F);
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setPathEffect(this.cornerEffect);
        // Reset clears the previous draw's contour; without it the path would gain another
        // rectangle each frame.
        this.path.reset();
        this.path.moveTo(this.inset, this.inset);
        this.path.lineTo(width - this.inset, this.inset);
        this.path.lineTo(width - this.inset, height - this.inset);
        this.path.lineTo(width - this.inset, height - this.inset);
        this.path.lineTo(this.inset, height - this.inset);
        this.path.lineTo(this.inset, height - this.inset);
        this.path.close();
        Paint paint1 = this.paint;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(this.colorKey);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        canvas.drawPath(this.path, this.paint);
    }
}
