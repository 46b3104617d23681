/*
 * Drives the favourites page of the main screen against TestContactsProvider, which holds three
 * contacts of which two are starred. Each test opens the page through openPage, which waits until
 * the adapter holds the two starred rows. Each test then builds cells with cell and acts on them.
 * A tap must start a call to the contact's number, and a long press opens the shared
 * AppState.dialogLayout panel, whose remove button clears the star in the provider's table.
 * starred reads the star straight from that table, so a check on it does not depend on what the
 * page shows.
 */
package contacts.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialer.ui2.PreferenceStore;
import app.ui.settings.ContactListAdapter;
import state.AppState;

/** The Favourites page (first tab of MainActivity) over three contacts, two of them starred. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {
    /**
     * Set by openPage, so it stays null until a test calls it.
     */
    private MainActivity activity;
    private TestContactsProvider provider;

    @Before
    public void setUp() {
        // The preference singleton is static and survives between tests in one JVM, so it is
        // cleared to keep earlier tests' writes out.
        PreferenceStore.instance = null;
        // Registering under ContactsContract.AUTHORITY sends the app's contacts queries to this
        // in-memory table. The rows must be added before openPage launches the activity.
        provider = Robolectric.setupContentProvider(TestContactsProvider.class, ContactsContract.AUTHORITY);
        // Alice and Bob are starred (1) and Carol is not (0), so the page should list exactly two
        // contacts.
        provider.add(1, "Alice", "111", 1);
        provider.add(2, "Bob", "222", 1);
        provider.add(3, "Carol", "333", 0);
        // These permissions are granted on the application before the activity starts.
        // WRITE_CONTACTS is left for each test to grant or deny.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    private FavoriteFragment openPage() throws Exception {
        // setup() takes the activity through create, start and resume, so its pager and fragments
        // exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.tab_Pager)).setCurrentItem(0);
        // Draining the main looper lets the pager commit the page fragment before the fragment
        // list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FavoriteFragment) {
                FavoriteFragment page = (FavoriteFragment) f;
                // The contacts load finishes asynchronously, so this polls until the adapter
                // reports the two starred contacts.
                ContactsTabTest.waitFor(() -> page.adapter.getItemCount() == 2);
                return page;
            }
        }
        // Reached only when no FavoriteFragment is attached after switching to tab 0.
        throw new AssertionError("favourites page not shown");
    }

    private ContactListAdapter.ContactViewHolder cell(FavoriteFragment page, int position) {
        // A fresh holder is created and bound instead of being read from the laid-out list, so any
        // position can be checked whether or not it is on screen.
        RecyclerView.ViewHolder holder = page.adapter.createViewHolder(page.recyclerView, 0);
        page.adapter.bindViewHolder(holder, position);
        return (ContactListAdapter.ContactViewHolder) holder;
    }

    private int starred(String name) {
        // Reads the provider's own table, so the result reflects what the remove action wrote, not
        // what the adapter shows.
        Cursor c = provider.db.rawQuery("SELECT starred FROM data WHERE display_name = ?", new String[]{name});
        c.moveToFirst();
        int starred = c.getInt(0);
        c.close();
        return starred;
    }

    private TextView panelButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Matches on exact text; contentEquals lets a styled CharSequence compare equal to the
            // plain String.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return (TextView) child;
            if (child instanceof ViewGroup) {
                // The search is depth-first, so the first match in child order wins; null means
                // nothing in this subtree carries the text.
                TextView found = panelButton((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void gridShowsTheStarredContactsAndATapCallsThem() throws Exception {
        FavoriteFragment page = openPage();

        // The favourites grid must lay out three columns.
        assertEquals(3, ((GridLayoutManager) page.recyclerView.getLayoutManager()).getSpanCount());
        // Positions follow the provider's row order, so Alice is at 0 and Bob at 1.
        assertArrayEquals(new String[]{"Alice", "Bob"}, new String[]{
                cell(page, 0).nameView.getText().toString(), cell(page, 1).nameView.getText().toString()});

        // Making this app the default dialer and reporting one SIM lets the tap start ACTION_CALL
        // directly. Clearing the started activities first makes the next one read the call.
        shadowOf(activity.getSystemService(TelecomManager.class)).setDefaultDialerPackage(activity.getPackageName());
        AppState.simCount = 1;
        shadowOf(activity).clearNextStartedActivities();
        // Position 1 is Bob, so the call must carry his number, 222.
        cell(page, 1).itemView.performClick();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:222", call.getDataString());
    }

    @Test
    public void removeFromFavouriteUnstarsAndDropsTheContact() throws Exception {
        // With WRITE_CONTACTS granted, the remove action updates the provider instead of asking
        // for the permission, as the last test does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        FavoriteFragment page = openPage();

        // A long press on a cell shows the shared dialogLayout panel with the contact actions.
        cell(page, 1).itemView.performLongClick();
        assertEquals(View.VISIBLE, AppState.dialogLayout.getVisibility());
        String remove = activity.getString(R.string.remove_from_favorite);
        // The button is found by its label, and the same string is then expected as the toast
        // text.
        panelButton(AppState.dialogLayout, remove).performClick();

        assertEquals(0, starred("Bob"));
        assertEquals(remove, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, AppState.dialogLayout.getVisibility());
        // The provider's update notifies the contacts URI that its cursors watch, so the page
        // reloads and the count drops from 2 to 1.
        ContactsTabTest.waitFor(() -> page.adapter.getItemCount() == 1);
        assertEquals("Alice", cell(page, 0).nameView.getText().toString());
    }

    @Test
    public void removeWithoutWritePermissionAsksForItAndKeepsTheStar() throws Exception {
        // Denying WRITE_CONTACTS sends the remove action down the permission-request path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CONTACTS);
        FavoriteFragment page = openPage();

        cell(page, 1).itemView.performLongClick();
        panelButton(AppState.dialogLayout, activity.getString(R.string.remove_from_favorite)).performClick();

        // The page must ask for WRITE_CONTACTS alone.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_CONTACTS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Nothing was written: Bob keeps his star and the adapter still holds both rows.
        assertEquals(1, starred("Bob"));
        assertEquals(2, page.adapter.getItemCount());
    }
}
