/*
 * Checks the settings page of the main screen one row at a time. Each row is found by its tag in
 * SettingsAdapter.items, then built, bound and tapped through tapRow. Rows that link out are
 * checked by the intent the activity starts next. The SIM, theme and font rows open panels inside
 * the static AppState.dialogLayout, and the tests walk these panels by fixed child indexes, so a
 * change to those layouts moves the indexes. A colour pick must save its preference, finish the
 * activity and start MainActivity again, and the SIM pick is read back both from the default
 * shared preferences and from a placed call.
 */
package contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.model.MenuItem;
import app.ui.settings.SettingsAdapter;
import state.AppState;
import app.gauge.DashedFrameView;

/**
 * The Settings page (fourth tab of MainActivity): each row's job, started from the app's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * Reassigned by privacySettingsRowOnlyWhenConsentAllowsIt, so that tapRow and nextStarted act
     * on the rebuilt activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // The preference singleton and the two settings flags are static and outlive a test, so
        // they are reset before the activity is built.
        PreferenceStore.instance = null;
        AppState.settingsRequested = false;
        AppState.settingsReopened = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SettingsFragment settingsPage(MainActivity main) {
        // Returns the first SettingsFragment attached to the given activity, which need not be the
        // one in the field.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) return (SettingsFragment) f;
        }
        throw new AssertionError("settings page not shown");
    }

    /**
     * A linear scan by tag; -1 means the row is absent, which the privacy test uses to show that a
     * row is hidden.
     */
    private int indexOf(SettingsAdapter adapter, String tag) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (tag.equals(adapter.items.get(i).tag)) return i;
        }
        return -1;
    }

    /** Builds and binds the row as the list does, then taps it. */
    private void tapRow(String tag) {
        SettingsFragment page = settingsPage(activity);
        SettingsAdapter adapter = page.adapter;
        int position = indexOf(adapter, tag);
        // The adapter is asked for the view type at that position, because rows of different kinds
        // are built with different holders.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(page.recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    private Intent nextStarted() {
        // Each call consumes one started intent, so the reads must follow the taps in the same
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    // dialogLayout > overlay root > sheet > [header, scroll > grid]
    private ViewGroup colourGrid() {
        // Index 0 at each of the first two levels reaches the sheet. Child 1 of the sheet is the
        // scroll view, and its child 0 is the grid of colour rows.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) AppState.dialogLayout.getChildAt(0)).getChildAt(0);
        return (ViewGroup) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void privacySettingsRowOnlyWhenConsentAllowsIt() {
        // With the default preferences, the privacy row is not in the list.
        assertEquals(-1, indexOf(settingsPage(activity).adapter, "PRIVACY_SETTINGS"));
        // The flag is read when the page builds its rows, so a second activity is built to pick it
        // up.
        PreferenceStore.requireInstance().putBoolean(R.string.pref_key__can_show_privacy_setting, true);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsAdapter adapter = settingsPage(again).adapter;
        assertTrue(indexOf(adapter, "PRIVACY_SETTINGS") >= 0);
        // Every row must carry a tag, since indexOf and tapRow look rows up by tag.
        for (MenuItem item : adapter.items) assertNotNull(item.tag);
        activity = again;
        tapRow("PRIVACY_SETTINGS");
        // No assertion follows: the tap and the looper drain must simply complete without an
        // exception.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void linkRowsOpenTheirScreens() {
        // The system hands out the blocked-numbers screen's intent; the row starts it.
        Intent blocked = new Intent("android.telecom.action.MANAGE_BLOCKED_NUMBERS");
        // The shadow TelecomManager hands out this intent as the blocked-numbers screen, so the
        // started action can be compared with it.
        shadowOf(activity.getSystemService(TelecomManager.class)).setManageBlockNumbersIntent(blocked);
        tapRow("BLOCKED_NUMBERS");
        assertEquals(blocked.getAction(), nextStarted().getAction());

        tapRow("RATE_US");
        assertEquals("market://details?id=com.lw.hitechdialer", nextStarted().getDataString());
        // Tapping the rating row starts a store link and also records in preferences that rating
        // is done.
        assertTrue(PreferenceStore.requireInstance().getBoolean(R.string.pref_is_rating_done));

        // The privacy and terms rows start view intents whose data strings are compared literally.
        tapRow("PRIVACY");
        assertEquals("https://apps.example/privacy-policy", nextStarted().getDataString());
        tapRow("TERMS");
        assertEquals("https://apps.example/terms-conditions", nextStarted().getDataString());

        tapRow("FEEDBACK");
        // The feedback row wraps its mail intent in a chooser, so the SENDTO intent is read back
        // from EXTRA_INTENT. Its mailto data must include the package name.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertTrue(mail.getDataString().contains("Package Name: com.lw.hitechdialer"));
    }

    @Test
    public void wallpaperRowOpensThePicker() {
        tapRow("WALLPAPER");
        // The fragment transaction is committed only once the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The picker must be the fragment now held in fragment_holder.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(shown instanceof wallpaper.WallpaperFragment2);
    }

    @Test
    public void simChoicePersists() {
        tapRow("SIM");
        // The SIM panel's radio group sits under dialogLayout at index 0 on each level. Its
        // children are, in order, SIM one, SIM two and ask-every-time.
        ViewGroup group = (ViewGroup) ((ViewGroup) ((ViewGroup) AppState.dialogLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
        CompoundButton simOne = (CompoundButton) group.getChildAt(0);
        CompoundButton simTwo = (CompoundButton) group.getChildAt(1);
        CompoundButton ask = (CompoundButton) group.getChildAt(2);
        // With nothing stored, ask-every-time starts checked.
        assertTrue(ask.isChecked());

        // Checking one button unchecks the others and stores its index at once: SIM two stores 1,
        // SIM one stores 0 and ask stores -1. The fallback 99 matches none of these, so a missing
        // key would show.
        simTwo.setChecked(true);
        assertFalse(ask.isChecked());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(1, prefs.getInt("pref_sim_selected", 99));
        simOne.setChecked(true);
        assertEquals(0, prefs.getInt("pref_sim_selected", 99));
        assertFalse(simTwo.isChecked());

        // Reopened, the dialog shows the stored choice.
        tapRow("SIM");
        // The dialog is rebuilt on each tap, so the group is looked up again.
        group = (ViewGroup) ((ViewGroup) ((ViewGroup) AppState.dialogLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertTrue(((CompoundButton) group.getChildAt(0)).isChecked());
        ((CompoundButton) group.getChildAt(2)).setChecked(true);
        assertEquals(-1, prefs.getInt("pref_sim_selected", 99));

        // The next call on a dual-SIM phone goes out on the chosen SIM.
        ((CompoundButton) group.getChildAt(1)).setChecked(true);
        // With SIM two (index 1) chosen and two SIMs reported, the call from placeCall must carry
        // SELECTED_SIM 1.
        AppState.simCount = 2;
        // The permissions and the default-dialer role are set so that placeCall starts ACTION_CALL
        // directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelecomManager.class)).setDefaultDialerPackage(activity.getPackageName());
        DialerUtils.placeCall(activity, activity, "5551234", "MainActivity");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(1, call.getIntExtra("SELECTED_SIM", -1));
    }

    @Test
    public void themeColourPickRestartsOnSettingsWithNewColour() {
        tapRow("THEME");
        // Each child of the grid is a row of colour cells, and each cell holds its clickable view
        // at index 0.
        ViewGroup firstRow = (ViewGroup) colourGrid().getChildAt(0);
        // Second cell: "FFCD02".
        ((ViewGroup) firstRow.getChildAt(1)).getChildAt(0).performClick();

        assertEquals("FFCD02", PreferenceStore.requireInstance().getString(R.string.pref_theme_color));
        // Applying a colour finishes the current activity and starts MainActivity again.
        assertTrue(activity.isFinishing());
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The activity is built from the restart intent, so it sees whatever the settings page put
        // in that intent.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("FFCD02", restarted.themeColor);
        // The header frame is drawn in the theme colour.
        assertEquals("FFCD02", ((DashedFrameView) restarted.headerLayout.getChildAt(0)).hexColor);
        // The rebuilt screen must reopen on tab 3, the settings page, with the matching title.
        assertEquals(3, MainActivity.tabPager.getCurrentItem());
        assertEquals(restarted.getString(R.string.settings), restarted.titleView.getText().toString());
    }

    @Test
    public void fontColourPickSavesAndRestarts() {
        tapRow("FONT");
        // "More" opens the picker; cancelling it keeps the colour and the screen.
        ((ViewGroup) colourGrid().getChildAt(7)).getChildAt(0).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancelling leaves the font colour at FFFFFF and keeps the activity running.
        assertFalse(picker.isShowing());
        assertEquals("FFFFFF", PreferenceStore.requireInstance().getString(R.string.pref_font_color));
        assertFalse(activity.isFinishing());

        ((ViewGroup) ((ViewGroup) colourGrid().getChildAt(6)).getChildAt(4)).getChildAt(0).performClick();
        // Last of the 35 colours.
        assertEquals("abe7eb", PreferenceStore.requireInstance().getString(R.string.pref_font_color));
        assertTrue(activity.isFinishing());
        // A pick from the grid restarts the screen straight away, unlike the cancelled picker.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void moreOpensColourPickerAndItsPickIsSaved() {
        tapRow("THEME");
        ViewGroup more = (ViewGroup) colourGrid().getChildAt(7);
        more.getChildAt(0).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker opens on pure red.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is drained after the click so that anything the dialog posts has run before
        // the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The positive button saves the picker's colour as the theme colour and restarts the
        // screen, just as a grid pick does.
        assertEquals("FF0000", PreferenceStore.requireInstance().getString(R.string.pref_theme_color));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
