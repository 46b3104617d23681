/*
 * Drives MainActivity through StartApp on a phone-sized screen. The tests check the start page,
 * how tab changes update the title and the search and add buttons, the order in which back closes
 * the overlays, the first-run terms screen, and a DIAL intent that opens the pad. setUp clears the
 * preference singleton and the static dial number and installs empty contacts and call-log
 * providers. Tests that expect the main screen call prepareReturningUser before launch; the
 * first-run test leaves it out.
 */
package com.lw.hitechdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.dialer.ui.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import state.AppState;

/**
 * The qualifiers match StartApp's, so layouts get the same 411x891 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainScreenTest {

    @Before
    public void setUp() {
        // Clearing the shared PreferenceStore instance and the static dial number keeps a stored
        // page or typed number from one test out of the next.
        PreferenceStore.instance = null;
        AppState.dialNumber = "";
        // The providers are registered before any launch, so contacts and call-log queries reach
        // the empty test providers.
        StartApp.installHostProviders();
    }

    @Test
    public void startsOnTheDefaultPageAndTabChangesMoveTitleAndSearchButtons() throws Exception {
        StartApp.prepareReturningUser();
        MainActivity main = (MainActivity) StartApp.launch(null);
        List<String> texts = StartApp.shownTexts(main.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("Favourites", "Call log", "Contacts", "Settings")));
        // With no stored default page the pager opens on index 3, the Settings tab, where the
        // title follows the page and search is hidden.
        assertEquals(3, MainActivity.tabPager.getCurrentItem());
        assertEquals("Settings", main.titleView.getText().toString());
        assertEquals(View.GONE, main.searchButton.getVisibility());
        // wallpaper view inside the background, and the dial button face
        assertEquals(1, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.background)).getChildAt(0)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.floating_dialer_button)).getChildCount());

        // The tab is selected through the TabLayout rather than the pager, so the tab strip must
        // drive the page. Idling the main looper lets the page change and the title update run.
        StartApp.find(main.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals(2, MainActivity.tabPager.getCurrentItem());
        assertEquals("Contacts", main.titleView.getText().toString());
        assertEquals(View.VISIBLE, main.searchButton.getVisibility());
        assertEquals(View.VISIBLE, main.addButton.getVisibility());
        main.addButton.performClick();
        // On the Contacts page the add button starts the system insert-contact action.
        assertEquals(ContactsContract.Intents.Insert.ACTION, shadowOf(main).getNextStartedActivity().getAction());

        main.searchButton.performClick();
        // Text typed into the search field reaches the view model's searchQuery.
        main.searchField.setText("ann");
        assertEquals(View.VISIBLE, main.searchLayout.getVisibility());
        assertEquals("ann", main.viewModel.searchQuery.getValue());

        // Leaving Contacts for the Call log closes search: the search layout hides, the header
        // returns and the query resets to empty. Neither search nor add is offered on that page.
        MainActivity.tabPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("Call log", main.titleView.getText().toString());
        assertEquals(View.GONE, main.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, main.headerLayout.getVisibility());
        assertEquals("", main.viewModel.searchQuery.getValue());
        assertEquals(View.GONE, main.searchButton.getVisibility());
        assertEquals(View.GONE, main.addButton.getVisibility());
    }

    @Test
    public void contactsStartPageHasSearchAndBackClosesDialPadThenSearchThenActivity() throws Exception {
        StartApp.prepareReturningUser();
        // Storing 2 as the default page makes the activity open on Contacts. getInstance is usable
        // here because prepareReturningUser has just initialised the store.
        PreferenceStore.getInstance().putInt(R.string.pref_default_page_key, 2);
        MainActivity main = (MainActivity) StartApp.launch(null);
        assertEquals("Contacts", main.titleView.getText().toString());
        assertEquals(View.VISIBLE, main.addButton.getVisibility());
        // Search is opened before the dial pad, so back has two layers to unwind.
        main.searchButton.performClick();
        main.findViewById(R.id.floating_dialer_button).performClick();
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());

        // Each back press closes only the top layer: first the dial pad, then the search bar. Only
        // the third press finishes the activity.
        main.onBackPressed();
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        assertEquals(View.VISIBLE, main.searchLayout.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, main.searchLayout.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstStartShowsTheTermsAndBackLeaves() throws Exception {
        // Without prepareReturningUser the device looks freshly installed, and the terms dialog is
        // the only child of the dialog layout. Back then finishes the activity.
        MainActivity main = (MainActivity) StartApp.launch(null);
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        assertEquals(1, AppState.dialogLayout.getChildCount());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dialIntentOpensThePadWithTheNumber() throws Exception {
        StartApp.prepareReturningUser();
        // %2B is the URL-encoded plus sign, so the pad has to show the decoded +15550100.
        StartApp.launch(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:%2B15550100")));
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        assertEquals("+15550100", DialerUtils.dialInput.getText().toString());
    }
}
