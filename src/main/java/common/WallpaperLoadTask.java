/*
 * Builds the numbered wallpaper view, measures it and lays it out at the thumbnail size, and draws
 * it into a new bitmap on the background thread. It puts that bitmap into the adapter's cache,
 * whose bitmaps map is null until WallpaperCache.preload has run. Back on the main thread it asks
 * the adapter to rebind the cell for that number, which can then find the bitmap in the cache.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;

import app.pattern.BaseDoodleView;
import wallpaper.WallpaperAdapter;
import wallpapers.WallpaperFactory;

/**
 * Renders one wallpaper thumbnail off the main thread, stores it in the WallpaperCache under its
 * key ("N_wallpaper") and refreshes that cell of the adapter.
 */
public final class WallpaperLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final WallpaperAdapter adapter;
    public final int width;
    public final int height;
    public final Context context;
    public final Activity activity;
    public final String themeColor;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask makes that write visible on
     * the main thread.
     */
    public int number;

    public WallpaperLoadTask(WallpaperAdapter adapter, int width, int height, Context context, Activity activity, String themeColor) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.context = context;
        this.activity = activity;
        this.themeColor = themeColor;
    }

    @Override
    protected Bitmap doInBackground(String... keys) {
        String key = keys[0];
        // The text before the first underscore is the wallpaper number. For example,
        // "12_wallpaper" gives 12.
        number = Integer.parseInt(key.substring(0, key.indexOf('_')));
        BaseDoodleView view = WallpaperFactory.createWallpaper(number, context, width, height, themeColor, -1, true);
        // The view is never attached to a window, so it must be measured and laid out by hand at
        // exactly width by height before it can draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // ARGB_8888 uses 4 bytes per pixel. For example, a 300 by 500 thumbnail takes 600000
        // bytes, which the cache counts as 585 KB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        adapter.cache.bitmaps.put(key, bitmap);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The cell is found by wallpaper number in the adapter's list, because adapter positions
        // and wallpaper numbers may differ.
        adapter.notifyItemChanged(adapter.wallpapers.indexOf(number));
    }
}
