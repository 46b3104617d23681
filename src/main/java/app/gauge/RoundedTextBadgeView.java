/*
 * Draws a rounded, inset rectangle in three passes over one path: an opaque black fill, a faint
 * tint of the given colour on top, then an outline in that colour whose width equals the inset.
 * The path is rebuilt from the current size on each draw, and the corner effect stays on the paint
 * for all three passes.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

public final class RoundedTextBadgeView extends LinearLayout {
    public String fillColorKey;
    public int inset;
    public String strokeColorKey;
    public CornerPathEffect cornerEffect;
    public Paint paint;
    public Path path;

    public RoundedTextBadgeView(Context context, String fillColorKey, int inset) {
        super(context);
        this.inset = inset;
        this.fillColorKey = fillColorKey;
        // Fixed black, used as the opaque base under the translucent tint.
        this.strokeColorKey = "000000";
        this.paint = new Paint(1);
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
        this.path.reset();
        this.path.moveTo(this.inset, this.inset);
        this.path.lineTo(width - this.inset, this.inset);
        this.path.lineTo(width - this.inset, height - this.inset);
        this.path.lineTo(this.inset, height - this.inset);
        this.path.close();
        Paint paint1 = this.paint;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(this.strokeColorKey);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        canvas.drawPath(this.path, this.paint);
        paint1 = this.paint;
        stringBuilder = new StringBuilder();
        // Alpha 0x26, about 15 percent opacity, lets the black base show through; fillColorKey
        // must be six hex digits for this to parse.
        stringBuilder.append("#26");
        stringBuilder.append(this.fillColorKey);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        canvas.drawPath(this.path, this.paint);
        // The stroke is centred on the path, so with inset 8 it covers 4 to 12 pixels in from each
        // edge, reaching halfway into the margin.
        this.paint.setStrokeWidth(this.inset);
        this.paint.setStyle(Paint.Style.STROKE);
        paint1 = this.paint;
        stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(this.fillColorKey);
        paint1.setColor(Color.parseColor(stringBuilder.toString()));
        canvas.drawPath(this.path, this.paint);
    }
}
