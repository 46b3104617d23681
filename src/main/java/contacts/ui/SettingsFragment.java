/*
 * Inflates the settings layout, reads the theme and font colours and the screen size, and builds
 * an ordered list of menu rows, each with a label, an icon and a tag. It adds the privacy-options
 * row only when a stored preference flag is set. It then gives the rows to a SettingsAdapter on a
 * vertical RecyclerView. Everything is rebuilt on each onCreateView, so a changed colour or flag
 * shows up the next time the view is created.
 */
package contacts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialer.ui2.PreferenceStore;
import app.model.MenuItem;
import app.ui.settings.SettingsAdapter;
import com.lw.hitechdialer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings page, the fourth tab. Builds the rows and hands them to SettingsAdapter, which runs
 * each row's action by its tag.
 */
public class SettingsFragment extends Fragment {
    /**
     * Screen size in pixels from the display metrics, passed to the adapter for sizing.
     */
    public int screenHeight;
    public int screenWidth;
    public SettingsAdapter adapter;
    public RecyclerView recyclerView;
    public Context context;
    /**
     * Colour strings read from preferences on each onCreateView and passed to the adapter.
     */
    public String themeColor, fontColor;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settings, containerView, false);
        // The adapter's rows open overlays and fragments on MainActivity, so the activity is the
        // context.
        context = requireActivity();
        themeColor = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
        fontColor = PreferenceStore.requireInstance().getString(R.string.pref_font_color);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // The order of the list is the order of the rows on screen.
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(getString(R.string.blocked_numbers), R.drawable.ic_block, "BLOCKED_NUMBERS", false, false));
        items.add(new MenuItem(getString(R.string.wallpaper), android.R.drawable.ic_menu_gallery, "WALLPAPER", false, false));
        items.add(new MenuItem(getString(R.string.choose_sim_card), R.drawable.ic_call_black, "SIM", false, false));
        items.add(new MenuItem(getString(R.string.fontColor), R.drawable.ic_edit, "FONT", false, false));
        items.add(new MenuItem(getString(R.string.themeColor), R.drawable.ic_settings, "THEME", false, false));
        // Set by ConsentListener when the consent SDK requires a privacy options entry.
        if (PreferenceStore.requireInstance().getBoolean(R.string.pref_key__can_show_privacy_setting)) {
            // The row goes between THEME and RATE_US, so later rows move down by one when the flag
            // is set. For example, RATE_US is the sixth row without the flag and the seventh with
            // it.
            items.add(new MenuItem(getString(R.string.privacy_settings), android.R.drawable.ic_lock_lock, "PRIVACY_SETTINGS", false, false));
        }
        items.add(new MenuItem(getString(R.string.rate_us), R.drawable.ic_favorite, "RATE_US", false, false));
        items.add(new MenuItem(getString(R.string.privacy_policy), android.R.drawable.ic_menu_info_details, "PRIVACY", false, false));
        items.add(new MenuItem(getString(R.string.terms_and_conditions), android.R.drawable.ic_menu_agenda, "TERMS", false, false));
        items.add(new MenuItem(getString(R.string.feedback), android.R.drawable.ic_dialog_email, "FEEDBACK", false, false));

        recyclerView = view.findViewById(R.id.settings_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The context and requireActivity() are the same activity here, passed once as a context
        // and once as the activity.
        adapter = new SettingsAdapter(items, context, requireActivity(), screenWidth, screenHeight, themeColor, fontColor);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
