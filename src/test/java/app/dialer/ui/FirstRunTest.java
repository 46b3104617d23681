/*
 * Robolectric tests of the first-run flow. setUp drops the cached preference store and starts
 * MainActivity without the returning-user preparation, so the terms dialog is showing. The helpers
 * find views in AppState.dialogLayout by their string resource text, and started() reads the next
 * started intent as its action plus its data. The first test walks the screens with nothing
 * granted. The second test grants the role, the permissions and the overlay right before tapping
 * Next.
 */
package app.dialer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;
import com.lw.hitechdialer.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.dialer.ui2.PreferenceStore;
import state.AppState;

/**
 * Issue 5: on a fresh install the terms screen, then the setup screen (dialer role, permissions,
 * overlay) and its Next button. The role, permissions and overlay are Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Drops the static PreferenceStore instance that an earlier test may have left, so saved
        // choices from that test do not carry over.
        PreferenceStore.instance = null;
        AppState.dialNumber = "";
        StartApp.installHostProviders();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Depth-first search for the first TextView whose trimmed text equals the string resource;
     * returns null when none matches.
     */
    private TextView find(View view, int text) {
        String wanted = app.getString(text);
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(wanted)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View card(int title) {
        // A card's title sits two levels below the card view that takes the click.
        return (View) find(AppState.dialogLayout, title).getParent().getParent();
    }

    private String started() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A null data string prints as "null", which is why the role request is matched with a
        // trailing " null".
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void termsThenSetupWhoseCardsAskAndWhoseNextWantsEverything() {
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        // the link row's terms text, not the title
        TextView link = (TextView) ((ViewGroup) find(AppState.dialogLayout, R.string.by_continuing_you_agree).getParent()).getChildAt(1);
        link.performClick();
        // The terms text and the privacy policy each open an ACTION_VIEW on their own page.
        assertEquals(Intent.ACTION_VIEW + " https://legal.example/terms-conditions", started());
        find(AppState.dialogLayout, R.string.privacy_policy).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://legal.example/privacy-policy", started());

        find(AppState.dialogLayout, R.string.continuee).performClick();
        // Continue moves the pager to page 3, where the setup screen and its Next button are.
        assertEquals(3, MainActivity.tabPager.getCurrentItem());
        assertTrue(find(AppState.dialogLayout, R.string.next) != null);

        card(R.string.default_phone_app).performClick();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE + " null", started());
        card(R.string.permission).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:com.lw.hitechdialer", started());

        find(AppState.dialogLayout, R.string.next).performClick();
        // With nothing granted, Next only shows the please_give toast and leaves the dialog up.
        assertEquals(app.getString(R.string.please_give), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
    }

    @Test
    public void nextWithEverythingGrantedLandsOnPageOneForGood() {
        find(AppState.dialogLayout, R.string.continuee).performClick();
        // Grants the four runtime permissions, the overlay right, the held dialer role and the
        // default dialer package, which covers everything the setup screen asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());

        find(AppState.dialogLayout, R.string.next).performClick();
        assertEquals(1, MainActivity.tabPager.getCurrentItem());
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        // Next also saves pref_is_config_done.
        assertTrue(PreferenceStore.getInstance().getBoolean(R.string.pref_is_config_done));

        // A pause and resume shows that the dialog stays hidden once setup is saved.
        controller.pause().resume();
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
    }
}
