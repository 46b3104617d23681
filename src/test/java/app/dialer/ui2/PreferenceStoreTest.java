package app.dialer.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.lw.hitechdialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void defaultsApplyUntilAValueIsSavedAndEveryCallFormIsOneStore() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.instance = null;
        PreferenceStore store = PreferenceStore.init(context);
        assertEquals(116, store.getInt(R.string.pref_wallpaper_number));
        assertEquals(-1, store.getInt(R.string.pref_sim_selected));
        assertTrue(store.getBoolean(R.string.pref_is_term_condition_dialog_open));
        assertEquals(6, store.getString(R.string.pref_theme_color).length());

        PreferenceStore.getInstance2(context).putInt(R.string.pref_wallpaper_number, 7);
        assertEquals(7, PreferenceStore.getInstance().getInt(R.string.pref_wallpaper_number));
        assertEquals(store, PreferenceStore.requireInstance());
    }
}
