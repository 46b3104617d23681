/*
 * Opens ContactDetailsActivity with the extras a contact row sends, over test providers for
 * contacts and blocked numbers. The tests then click action rows by their labels and check
 * provider rows, the screen's flags, started intents and the confirmation panel held in
 * AppState.panelView. setUp grants contact, call and phone-state permissions, makes the app the
 * default dialer, adds contact 7 and resets PreferenceStore before building the screen. find
 * searches the view tree for an exact label, row climbs from that label to its clickable row, and
 * waitFor polls for writes that finish later.
 */
package com.lw.hitechdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.dialer.ui2.PreferenceStore;
import state.AppState;

/** The contact details screen, opened as a contact row opens it, on a contact in a test provider. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailsTest {
    private DetailsTestProviders.Contacts contacts;
    private DetailsTestProviders.Blocked blocked;
    private ActivityController<ContactDetailsActivity> controller;
    private ContactDetailsActivity screen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // The providers are registered under the real contacts and blocked-number authorities, so
        // the screen's queries and writes land in them.
        contacts = Robolectric.setupContentProvider(DetailsTestProviders.Contacts.class, ContactsContract.AUTHORITY);
        blocked = Robolectric.setupContentProvider(DetailsTestProviders.Blocked.class, BlockedNumberContract.AUTHORITY);
        contacts.add(7, "anna Berg", "5551234", 0);
        // Clearing the static instance makes the screen load preferences afresh.
        PreferenceStore.instance = null;
        Intent intent = new Intent(app, ContactDetailsActivity.class).putExtra("contactId", "7")
                .putExtra("contactName", "anna Berg").putExtra("contactNumber", "5551234");
        // setup() runs create, start and resume; the controller is kept so a test can pause and
        // resume later.
        controller = Robolectric.buildActivity(ContactDetailsActivity.class, intent).setup();
        screen = controller.get();
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text equals the
     * given string exactly, or null.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The action row whose label reads text: label > hexagon column > row. */
    private View row(String text) {
        // A label that is not on screen gives null here and the call throws.
        return (View) find(screen.getWindow().getDecorView(), text).getParent().getParent();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times at 10 ms (about 10 s) without idling the looper, so the condition
        // has to become true on its own; if it never does, the final assert fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsInitialsNameAndNumberOverTheWallpaper() {
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the content root is expected to hold exactly one view.
        assertEquals(1, ((ViewGroup) root.getChildAt(0)).getChildCount());
        // "AN" is the first two letters of "anna Berg" in upper case, not "AB" taken from the two
        // words.
        assertEquals("AN", screen.initialsText.getText().toString());
        assertEquals("anna Berg", screen.nameText.getText().toString());
        assertEquals("5551234", screen.numberText.getText().toString());
    }

    @Test
    public void deleteAsksFirst_backAndNoKeepTheContact_yesDeletesIt() {
        row("Delete").performClick();
        assertEquals(View.VISIBLE, AppState.panelView.getVisibility());
        // Back closes the open panel without finishing the screen.
        screen.onBackPressed();
        assertEquals(View.GONE, AppState.panelView.getVisibility());
        assertFalse(screen.isFinishing());

        row("Delete").performClick();
        find(AppState.panelView, "No").performClick();
        assertEquals(View.GONE, AppState.panelView.getVisibility());
        // "No" only hides the panel; the contact row is still there.
        assertEquals(1, contacts.count(null));

        row("Delete").performClick();
        find(AppState.panelView, "Yes").performClick();
        // "Yes" deletes the row, finishes the screen and shows a toast.
        assertEquals(0, contacts.count(null));
        assertTrue(screen.isFinishing());
        assertEquals("Contact deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteAndBlockEachChangeTheirOwnState() throws InterruptedException {
        // another contact of the same name keeps its own favourite state
        contacts.add(8, "anna Berg", "5559876", 0);
        row("Set as favourite").performClick();
        // The favourite write finishes later, so the test waits for it.
        waitFor(() -> contacts.count("starred = 1") == 1);
        assertEquals(1, contacts.count("lookup = ? AND starred = 1", "key7"));
        assertTrue(screen.isFavorite);
        assertFalse(screen.isBlocked);

        row("Block").performClick();
        // Blocking writes the contact's number straight away, with no wait needed.
        assertEquals(1, blocked.count("original_number = ?", "5551234"));
        assertTrue(screen.isBlocked);
        // Blocking leaves the favourite flag as it was, and the favourite row now offers removal.
        assertTrue(screen.isFavorite);
        assertTrue(find(screen.getWindow().getDecorView(), "Remove from favourite") != null);

        row("Remove from favourite").performClick();
        // Unstarring leaves both contacts with starred = 0.
        waitFor(() -> contacts.count("starred = 0") == 2);
        row("Unblock").performClick();
        assertEquals(0, blocked.count(null));
        // After both are undone, the rows show their original labels again.
        assertTrue(find(screen.getWindow().getDecorView(), "Set as favourite") != null);
        assertTrue(find(screen.getWindow().getDecorView(), "Block") != null);
    }

    @Test
    public void callShareAndEditStartTheirScreens() {
        // A single SIM means the call starts directly; with two SIMs the last test expects a
        // chooser.
        AppState.simCount = 1;
        row("Make a call").performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());

        row("Share").performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("text/x-vcard", share.getType());
        // The shared vCard URI is built from the contact's lookup key, key7, not from its id.
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, "key7"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        row("Edit").performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("content://com.android.contacts/contacts/7", edit.getDataString());
        // Starting the editor sets needsRefresh so that, on resume, the screen reloads the
        // contact.
        assertTrue(AppState.needsRefresh);
        // The name is changed inside the provider's table t, as an outside edit would change it.
        contacts.db.execSQL("UPDATE t SET display_name = 'Anna Lind'");
        controller.pause().resume();
        // Pausing and resuming reloads the name without rebuilding the activity.
        assertEquals("Anna Lind", screen.nameText.getText().toString());
    }

    @Test
    public void callWithoutChosenSimShowsTheChooserOnThisScreen() {
        AppState.simCount = 2;
        row("Make a call").performClick();
        // With two SIMs and none chosen, the panel opens on this screen instead of a call intent
        // being started.
        assertEquals(View.VISIBLE, AppState.panelView.getVisibility());
    }
}
