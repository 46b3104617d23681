/*
 * Tests the Contacts page of MainActivity against a contacts test provider seeded with Alice
 * (starred), Bob and Carol. Each test calls openPage, which sets READ_CONTACTS, builds the
 * activity, moves the pager to index 2 and returns the ContactsFragment. Tests poll with waitFor
 * until the adapter reaches the count they expect. Rows are read by binding fresh view holders
 * rather than through the list's layout, so any position can be read. The tests cover the starred
 * section and letter headers, the side index, search filtering, the permission request and the
 * details intent.
 */
package contacts.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lw.hitechdialer.ContactDetailsActivity;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dialer.ui2.PreferenceStore;
import app.ui.settings.FavoritesAdapter;

/** The Contacts page (third tab of MainActivity) over a contacts provider holding three contacts, one starred. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    /**
     * Set by openPage and used for the search field and for started-activity checks.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // The preference singleton is cleared before openPage builds an activity, so each test
        // starts from default preferences.
        PreferenceStore.instance = null;
        TestContactsProvider provider = Robolectric.setupContentProvider(TestContactsProvider.class, ContactsContract.AUTHORITY);
        // The arguments are id, name, number and starred flag. Only Alice is starred, which is why
        // she appears twice in the full list.
        provider.add(1, "Alice", "111", 1);
        provider.add(2, "Bob", "222", 0);
        provider.add(3, "Carol", "333", 0);
    }

    private ContactsFragment openPage(boolean granted) {
        // The permission is set before the activity is built, so the page already sees it on its
        // first load.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.tab_Pager)).setCurrentItem(2);
        // Idling the looper lets the pager attach the page's fragment before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) return (ContactsFragment) f;
        }
        // Fails the test instead of returning null when the pager has not created the fragment.
        throw new AssertionError("contacts page not shown");
    }

    /**
     * Polls at most 1000 times, with 10 ms of real sleep and 10 ms of looper time per pass, about
     * 10 s in all. On timeout it returns without failing, so callers must assert the result
     * themselves.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Creates and binds a fresh holder of view type 0 for the position, so any position can be
     * read whatever the list has laid out. The cast assumes this adapter builds
     * FavoritesViewHolder.
     */
    private FavoritesAdapter.FavoritesViewHolder row(ContactsFragment page, int position) {
        RecyclerView.ViewHolder holder = page.contactsAdapter.createViewHolder(page.recyclerView, 0);
        page.contactsAdapter.bindViewHolder(holder, position);
        return (FavoritesAdapter.FavoritesViewHolder) holder;
    }

    private String[] names(ContactsFragment page) {
        // Collects each row's displayed name in adapter order.
        String[] names = new String[page.contactsAdapter.getItemCount()];
        for (int i = 0; i < names.length; i++) names[i] = row(page, i).nameView.getText().toString();
        return names;
    }

    @Test
    public void listShowsStarredSectionThenLetters() throws Exception {
        ContactsFragment page = openPage(true);
        // There are four rows for three contacts: the starred Alice is listed once under the star
        // section and once under A.
        waitFor(() -> page.contactsAdapter.getItemCount() == 4);

        assertArrayEquals(new String[]{"Alice", "Alice", "Bob", "Carol"}, names(page));
        String[] sections = new String[4];
        for (int i = 0; i < 4; i++) sections[i] = page.contactsAdapter.getSectionTitle(i);
        assertArrayEquals(new String[]{"\u2605", "A", "B", "C"}, sections);
        assertEquals(3, page.sideIndex.getChildCount());
        assertEquals("C", ((TextView) page.sideIndex.getChildAt(2)).getText().toString());
        assertEquals(View.GONE, page.emptyView.getVisibility());
    }

    @Test
    public void touchingTheSideIndexShowsThatLetter() throws Exception {
        ContactsFragment page = openPage(true);
        waitFor(() -> page.contactsAdapter.getItemCount() == 4);
        // Gives the side index a fixed 40x300 px size, so the touch below is measured against a
        // known height.
        page.sideIndex.layout(0, 0, 40, 300);

        // Three letters share 300 px, so y 250 falls on the third one.
        page.sideIndex.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 250, 0));
        assertEquals("C", page.indexTextView.getText().toString());
        assertEquals(View.VISIBLE, page.indexTextView.getVisibility());
        // Releasing the touch hides the letter popup again.
        page.sideIndex.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 250, 0));
        assertEquals(View.GONE, page.indexTextView.getVisibility());
    }

    @Test
    public void typingTheStartOfANameFiltersTheList() throws Exception {
        ContactsFragment page = openPage(true);
        waitFor(() -> page.contactsAdapter.getItemCount() == 4);

        // Typing into MainActivity's search field filters this page. "Al" leaves a single row, so
        // the starred duplicate of Alice is not kept.
        activity.searchField.setText("Al");
        waitFor(() -> page.contactsAdapter.getItemCount() == 1);
        assertArrayEquals(new String[]{"Alice"}, names(page));

        // Clearing the text brings back all four rows, including the starred section.
        activity.searchField.setText("");
        waitFor(() -> page.contactsAdapter.getItemCount() == 4);
        assertEquals(4, page.contactsAdapter.getItemCount());
    }

    @Test
    public void withoutPermissionTheRequestViewAsksForIt() {
        ContactsFragment page = openPage(false);

        // With READ_CONTACTS denied, nothing loads and the empty view shows. Its second child
        // requests the permission with request code 23.
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(0, page.contactsAdapter.getItemCount());
        page.emptyView.getChildAt(1).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
    }

    @Test
    public void tappingARowOpensTheDetailsWithItsExtras() throws Exception {
        ContactsFragment page = openPage(true);
        waitFor(() -> page.contactsAdapter.getItemCount() == 4);
        // Clears activities started during setup, so the next started activity is the one the
        // click starts.
        shadowOf(activity).clearNextStartedActivities();

        // Position 2 is Bob, after the starred Alice and Alice under A.
        row(page, 2).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The extras are strings, and Bob has no photo, so photoURI is absent.
        assertEquals("2", intent.getStringExtra("contactId"));
        assertEquals("Bob", intent.getStringExtra("contactName"));
        assertEquals("222", intent.getStringExtra("contactNumber"));
        assertNull(intent.getStringExtra("photoURI"));
    }
}
