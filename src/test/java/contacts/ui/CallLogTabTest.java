/*
 * Tests the Call log page of MainActivity and the recent-call details screen it opens, over a
 * Calls test provider that holds three calls. setUp grants call-log and contact permissions, makes
 * the app the default dialer, runs AsyncTask work inline and seeds the provider. It then opens
 * page 1 and waits until the adapter shows all three rows. The helpers reach rows through the
 * fragment's RecyclerView. Deletes are checked in the provider itself with count, and the list's
 * reaction is checked by waiting again for the new row count.
 */
package contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechdialer.DetailsTestProviders;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.RecentContactDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialer.ui2.PreferenceStore;
import app.ui.settings.CallLogAdapter;
import state.AppState;

/** The Call log tab (second page of MainActivity) and the recent-call details screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class CallLogTabTest {
    /**
     * One hour in milliseconds, used to date calls 2 and 72 hours back.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Kept so tests can count provider rows after a delete.
     */
    private DetailsTestProviders.Calls calls;
    private MainActivity main;
    /**
     * The CallLogFragment found among the activity's fragments once page 1 is shown.
     */
    private CallLogFragment page;

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // Running AsyncTask work on the calling thread makes background loads finish while the
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        calls = Robolectric.setupContentProvider(DetailsTestProviders.Calls.class, CallLog.AUTHORITY);
        long now = System.currentTimeMillis();
        // Dates are relative to now: Ann 1 minute ago, 5550002 2 hours ago and Cid 72 hours ago,
        // so newest first is Ann, 5550002, Cid. Durations are in seconds, so Ann's 65 is shown as
        // 1m 5s on the details screen.
        calls.add(1, "Cid", "5550003", CallLog.Calls.OUTGOING_TYPE, now - 72 * HOUR, 3700);
        calls.add(2, "Ann", "5550001", CallLog.Calls.INCOMING_TYPE, now - 60_000L, 65);
        // The missed call has no name, so the list shows its number and the details screen offers
        // Add to contact.
        calls.add(3, null, "5550002", CallLog.Calls.MISSED_TYPE, now - 2 * HOUR, 0);
        // The preference singleton is cleared before the activity is built, so the activity starts
        // from default preferences.
        PreferenceStore.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to page 1 without animation and then idling 100 ms lets the pager create the
        // Call log fragment before it is looked up.
        MainActivity.tabPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallLogFragment) page = (CallLogFragment) f;
        }
        waitForRows(3);
    }

    /**
     * Polls up to 1000 times. Each pass sleeps 10 ms of real time and advances the main looper 20
     * ms, so a load on another thread can post its result. If the count never reaches n, the
     * assertion fails with the last count. The final idle lets the RecyclerView lay out the new
     * rows so that holder() can find them.
     */
    private void waitForRows(int n) throws InterruptedException {
        for (int i = 0; i < 1000 && CallLogFragment.listAdapter.getItemCount() != n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(n, CallLogFragment.listAdapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this works
     * only for positions currently on screen.
     */
    private CallLogAdapter.CallLogViewHolder holder(int position) {
        return (CallLogAdapter.CallLogViewHolder) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Depth-first search for the first TextView whose text starts with the prefix, so a label that
     * only begins with the text also matches. Returns null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap at (x, y) in the list's own coordinates; the raw coordinates are the window's. */
    private void tap(View list, float x, float y) {
        // The list's position in the window turns list-local (x, y) into the raw window
        // coordinates of the event.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one down time, and the up follows 50 ms later, so the gesture is a
            // short tap.
            MotionEvent event = MotionEvent.obtain(t, t + (action == MotionEvent.ACTION_UP ? 50 : 0), action, at[0] + x, at[1] + y, 0);
            // setLocation puts the event's local coordinates back to (x, y), which is what the
            // list's touch handling reads.
            event.setLocation(x, y);
            list.dispatchTouchEvent(event);
        }
        // Half a second of looper time lets the click handling and any delete work posted by the
        // tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void listsCallsNewestFirstWithNameOrNumberTypeAndTime() {
        // Positions follow newest first, and the nameless call shows its number in the name view.
        assertEquals("Ann", holder(0).nameView.getText().toString());
        assertEquals("5550002", holder(1).nameView.getText().toString());
        assertEquals("Cid", holder(2).nameView.getText().toString());
        assertTrue(holder(0).detailView.getText().toString().startsWith("Incoming Call"));
        assertTrue(holder(1).detailView.getText().toString().startsWith("Missed Call"));
    }

    @Test
    public void withoutCallLogPermissionTheViewAsksForIt() {
        // Denying the permission after setup and reloading leaves the empty view showing; its
        // second child requests the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALL_LOG);
        page.loadCallLogs();
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        page.emptyView.getChildAt(1).performClick();
        assertEquals(Manifest.permission.READ_CALL_LOG, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void leftSwipeShowsDeleteAndTappingItRemovesTheCall() throws InterruptedException {
        RecyclerView.ViewHolder row = holder(1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.recyclerView.getWidth(), page.recyclerView.getHeight(), Bitmap.Config.ARGB_8888));
        // What ItemTouchHelper does on a left swipe: draw the row moving left, then report it swiped.
        page.swipeCallback.onChildDraw(canvas, page.recyclerView, row, -row.itemView.getWidth(), 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        page.swipeCallback.onSwiped(row, ItemTouchHelper.LEFT);
        // After the swipe the callback holds the buttons it drew with their rectangles, which the
        // tap below treats as list coordinates.
        assertEquals("Delete", page.swipeCallback.buttons.get(0).text);
        RectF button = page.swipeCallback.buttons.get(0).rect;
        // Tapping the button's centre deletes the swiped row at position 1, call id 3. The
        // provider then holds 2 rows, and after the reload Cid moves up to position 1.
        tap(page.recyclerView, button.centerX(), button.centerY());
        assertEquals(0, calls.count("_id = 3"));
        assertEquals(2, calls.count(null));
        waitForRows(2);
        assertEquals("Cid", holder(1).nameView.getText().toString());
    }

    @Test
    public void rowOpensDetailsWithDateTypeAndDuration_deleteAndCallWork() {
        // Row 0 is Ann's call, id 2, and the intent carries its id and duration as strings.
        holder(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("_id"));
        assertEquals("65", intent.getStringExtra("callDuration"));
        RecentContactDetailsActivity details = Robolectric.buildActivity(RecentContactDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        // Ann's call was one minute ago, so its date reads Today, and 65 seconds is shown as 1m
        // 5s. A caller with a name gets no Add to contact entry.
        assertNotNull(find(root, "Today"));
        assertNotNull(find(root, "Incoming Call"));
        assertNotNull(find(root, "1m 5s"));
        assertEquals(null, find(root, "Add to contact"));

        // A single SIM lets the tap start ACTION_CALL at once, as the next assertions expect.
        AppState.simCount = 1;
        ((View) find(root, "Make a call").getParent().getParent()).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550001", call.getDataString());

        // The clickable entry is the label's grandparent, which is why getParent is taken twice.
        View delete = (View) find(root, "Delete").getParent().getParent();
        delete.performClick();
        // Answering No hides the confirm overlay and leaves all three calls in the provider.
        find(AppState.overlayView, "No").performClick();
        assertEquals(View.GONE, AppState.overlayView.getVisibility());
        assertEquals(3, calls.count(null));
        delete.performClick();
        // Yes deletes call 2 from the provider, shows the toast and finishes the details screen;
        // 300 ms of looper time lets that work run.
        find(AppState.overlayView, "Yes").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, calls.count("_id = 2"));
        assertTrue(details.isFinishing());
        assertEquals("Contact deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unsavedNumberOffersAddContact() {
        // Row 1 is the nameless 5550002 call.
        holder(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecentContactDetailsActivity details = Robolectric.buildActivity(RecentContactDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        assertNotNull(find(root, "Missed Call"));
        ((View) find(root, "Add to contact").getParent().getParent()).performClick();
        // Add to contact starts the system insert-contact action.
        assertEquals(android.provider.ContactsContract.Intents.Insert.ACTION, shadowOf(details).getNextStartedActivity().getAction());
    }
}
