/*
 * Runs the wallpaper feature with Robolectric's native graphics, so views really paint into
 * bitmaps. The first test launches the main screen and adds the wallpaper picker. It checks that
 * every one of the 116 grid cells has a label and a painted thumbnail, then opens wallpaper 7,
 * applies it and confirms that the recreated main screen draws that wallpaper's view class. The
 * second test builds single wallpapers from WallpaperFactory and checks fields derived from their
 * sizes and the effect of the glow flag. The helpers shown and text throw an AssertionError
 * instead of returning null.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;
import com.lw.hitechdialer.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.dialer.ui2.WallpaperPreviewView;
import app.pattern.BaseDoodleView;
import app.pattern.BinaryArtView;
import app.pattern.PatternIconView2;
import wallpapers.WallpaperFactory;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    // true when something was painted (the bitmap starts fully transparent)
    static boolean drawn(Bitmap bitmap) {
        // Stepping by 2 in both directions samples a quarter of the pixels, which still catches
        // any painted patch at least two pixels across.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                // 0 is a fully transparent pixel, so any other value means something was painted.
                if (bitmap.getPixel(x, y) != 0) return true;
            }
        }
        return false;
    }

    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of that type in the activity's fragment manager.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static TextView text(View root, String text) {
        // StartApp.find returns every TextView under root, and the first one with exactly this
        // text wins.
        for (TextView view : StartApp.find(root, TextView.class)) {
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError(text + " not shown");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pickerShows116ThumbnailsAndAppliedNumberBecomesTheMainBackground() throws Exception {
        // the thumbnail and apply tasks run as soon as they are started
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The static preference singleton is reset so that this test starts from a fresh store.
        PreferenceStore.instance = null;
        StartApp.installHostProviders();
        StartApp.prepareReturningUser();
        MainActivity main = (MainActivity) StartApp.launch(null);

        // Settings > Wallpaper
        DialerUtils.addFragment(main, new WallpaperFragment2());
        // Draining the looper commits the fragment transaction before the grid is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = StartApp.find(shown(main, WallpaperFragment2.class).view, RecyclerView.class).get(0);
        assertEquals(116, grid.getAdapter().getItemCount());
        for (int position = 0; position < 116; position++) {
            // Cells exist only once they are in view, so each position is scrolled to and the
            // looper drained before its holder is fetched; without that the lookup returns null.
            grid.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            WallpaperAdapter.WallpaperViewHolder cell = (WallpaperAdapter.WallpaperViewHolder) grid.findViewHolderForAdapterPosition(position);
            // Labels are 1-based: position 0 reads Wallpaper 1 and position 115 reads Wallpaper
            // 116.
            assertEquals("Wallpaper " + (position + 1), cell.label.getText().toString());
            assertTrue(drawn(((BitmapDrawable) cell.thumbnail.getDrawable()).getBitmap()));
        }

        // tap wallpaper 7, apply it, then OK
        grid.scrollToPosition(6);
        ShadowLooper.idleMainLooper();
        // Position 6 is wallpaper 7.
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        ShadowLooper.idleMainLooper();
        WallpaperFragment preview = shown(main, WallpaperFragment.class);
        assertEquals(1, StartApp.find(preview.getView(), WallpaperPreviewView.class).size());
        preview.applyContainer.performClick();
        ShadowLooper.idleMainLooper();
        // The stored number is 1-based like the label, so it is 7, not 6.
        assertEquals(7, PreferenceStore.getInstance().getInt(R.string.pref_wallpaper_number));
        text(preview.overlay, main.getString(R.string.wallpaper_applied));
        text(preview.overlay, main.getString(R.string.ok)).performClick();
        ShadowLooper.idleMainLooper();

        // the recreated main screen shows wallpaper 7's view behind it
        MainActivity recreated = MainActivity.instance;
        // Confirming recreates the main screen, so MainActivity.instance now points at a new
        // activity.
        assertTrue(recreated != main);
        List<BaseDoodleView> background = StartApp.find(recreated.findViewById(R.id.background), BaseDoodleView.class);
        // Only the class is compared. A factory call for wallpaper 7 at 10 by 10 gives the
        // expected view type without comparing any drawing.
        assertEquals(WallpaperFactory.createWallpaper(7, recreated, 10, 10, "1565C0", -1, false).getClass(), background.get(0).getClass());
    }

    static Bitmap render(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view is laid out at the bitmap's size first, so it has a width and height when it
        // draws.
        view.layout(0, 0, width, height);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void patternViewsUseTheirSizesAndGlow() {
        Context context = RuntimeEnvironment.getApplication();
        // wallpaper 3's inner spotlight strokes start half a side span (1.5 units) out
        BinaryArtView binary = (BinaryArtView) WallpaperFactory.createWallpaper(3, context, 700, 1000, null, 0, false);
        assertEquals(30, binary.smallOffset);
        // wallpaper 54's bottom line sits half a scale (24 / 2) above height - row2
        PatternIconView2 icon = (PatternIconView2) WallpaperFactory.createWallpaper(54, context, 1080, 1920, null, 0, false);
        // The 0 delta demands an exact float match with height minus row2 minus 12.
        assertEquals(icon.height - icon.row2 - 12, icon.bottomLineY, 0);
        // wallpaper 90 with the glow on draws differently from without it
        Bitmap plain = render(WallpaperFactory.createWallpaper(90, context, 300, 500, null, 0, false), 300, 500);
        Bitmap glow = render(WallpaperFactory.createWallpaper(90, context, 300, 500, null, 0, true), 300, 500);
        // sameAs compares pixels, and the glow flag is the only argument that differs between the
        // two builds.
        assertFalse(plain.sameAs(glow));
    }
}
