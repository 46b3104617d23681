package common;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide cache of rendered wallpaper thumbnails, keyed "N_wallpaper".
 */
public final class WallpaperCache {
    public static WallpaperCache instance;

    public LruCache<String, Bitmap> bitmaps;

    public static synchronized WallpaperCache getInstance() {
        if (instance == null) {
            instance = new WallpaperCache();
        }
        return instance;
    }

    // Makes the cache on first use, sized to an eighth of the memory the app may use.
    public synchronized void preload() {
        if (bitmaps == null) {
            int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
            bitmaps = new LruCache<String, Bitmap>(maxKb / 8) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
    }
}
