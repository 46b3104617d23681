/*
 * Keeps app settings in the default SharedPreferences behind a process-wide singleton, addressed
 * by string resource ids that resolve to the stored keys. Settings that have never been written
 * fall back to values in a shared defaults table, which the constructor fills.
 * getInstance(Context) must run once before requireInstance or getInstance() is used, or those
 * throw. Every put opens an editor, writes and commits synchronously, so each write is on disk
 * before the put returns.
 */
package app.dialer.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import com.lw.hitechdialer.R;

public final class PreferenceStore
{
    /**
     * Built from the application context in getInstance, so the static reference does not keep an
     * Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static PreferenceStore instance;

    /**
     * Maps a key's resource id to its default value. Its type must match the getter used: Integer
     * for getInt, Boolean for getBoolean, String for getString.
     */
    public static final SparseArray<Object> defaults;

    static
    {
        defaults = new SparseArray<>();
    }

    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Each construction refills the static defaults table. The theme and font colour defaults come
     * from string resources, so they follow the current resources.
     */
    public PreferenceStore(Context context)
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        defaults.put(R.string.pref_default_page_key, 3);
        defaults.put(R.string.pref_last_version_key, -1);
        defaults.put(R.string.pref_theme_color, context.getString(R.string.pref_default_theme_color));
        defaults.put(R.string.pref_font_color, context.getString(R.string.pref_default_font_color));
        defaults.put(R.string.pref_sim_selected, -1);
        defaults.put(R.string.pref_is_term_condition_dialog_open, true);
        defaults.put(R.string.pref_is_ask_permission_dialog_open, true);
        defaults.put(R.string.pref_is_config_done, false);
        defaults.put(R.string.pref_is_rating_done, false);
        defaults.put(R.string.pref_app_rater_running_index, 1);
        defaults.put(R.string.pref_app_rater_target_index, 8);
        defaults.put(R.string.pref_wallpaper_number, 116);

        // ads show preference
        defaults.put(R.string.pref_key__show_ads_key, false);
        defaults.put(R.string.pref_key__show_test_ads, true);
        defaults.put(R.string.pref_key__ads_count_value_key, -5);
        defaults.put(R.string.pref_key__can_show_privacy_setting, false);
    }


    /**
     * Throws IllegalArgumentException when getInstance(Context) has not yet created the instance.
     */
    public static PreferenceStore requireInstance()
    {
        if (null == instance)
        {
            throw new IllegalArgumentException("Should use getInstance(Context) at least once before using this method.");
        }
        return instance;
    }

    /**
     * Creates the instance lazily on first use. Later calls ignore their context and return the
     * same object.
     */
    public static PreferenceStore getInstance(Context context)
    {
        if (null == instance)
        {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public static PreferenceStore getInstance()
    {
        return requireInstance();
    }

    public static PreferenceStore init(Context context)
    {
        return getInstance(context);
    }

    /**
     * commit writes synchronously. The editor is then dropped so the next put starts a new one.
     */
    public final void commitEdits()
    {
        if (null != editor)
        {
            editor.commit();
            editor = null;
        }
    }

    /**
     * Reuses an open editor, so edits stay pending until commitEdits runs.
     */
    @SuppressLint("CommitPrefEdits")
    public final void openEditor()
    {
        if (null == editor)
        {
            editor = prefs.edit();
        }
    }

    public final void putBoolean(int key, boolean value)
    {
        openEditor();
        editor.putBoolean(context.getString(key), value);
        commitEdits();
    }

    public final void putInt(int key, int value)
    {
        openEditor();
        editor.putInt(context.getString(key), value);
        commitEdits();
    }

    public final void putString(int key, String value)
    {
        openEditor();
        editor.putString(context.getString(key), value);
        commitEdits();
    }

    public final boolean getBoolean(int key)
    {
        // A key with no entry in defaults gets a null default, and unboxing it throws
        // NullPointerException; getInt behaves the same way.
        return prefs.getBoolean(context.getString(key), (Boolean) getDefault(key));
    }

    public final Object getDefault(int key)
    {
        return defaults.get(key);
    }

    public final int getInt(int key)
    {
        return prefs.getInt(context.getString(key), (Integer) getDefault(key));
    }

    public final String getString(int key)
    {
        // With no registered default, an unset key returns null.
        return prefs.getString(context.getString(key), (String) getDefault(key));
    }
}
