/*
 * Draws its bitmap stretched into the fixed rectangle from the constructor's width and height,
 * whatever size the view is laid out at.
 */
package app.dialer.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Shows a rendered wallpaper bitmap scaled to the given size.
 */
public class WallpaperPreviewView extends View {
    public final Bitmap bitmap;
    public final Rect bounds;

    public WallpaperPreviewView(Context context, int width, int height, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.bounds = new Rect(0, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rectangle draws the whole bitmap, and a null paint draws with default
        // settings.
        canvas.drawBitmap(bitmap, null, bounds, null);
    }
}
