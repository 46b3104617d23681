/*
 * Builds the call-log screen in code: a RelativeLayout that holds a SwipeRefreshLayout wrapped
 * around a RecyclerView, with a centred empty view on top. onResume runs loadCallLogs, which
 * decides whether the empty view shows and starts the cursor loader. onLoadFinished passes each
 * new cursor to the shared CallLogAdapter, stops the refresh spinner and shows the empty view
 * again when there are no rows. DeleteSwipeCallback attaches itself to the list, and
 * DeleteCallLogTask removes one entry in the background and then shows a snackbar on the
 * container.
 */
package contacts.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import app.contacts.actions.ContactsSyncCallback;
import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.dialer.ui2.SwipeActionCallback;
import app.incall.ui.ClickActionListener;
import app.ui.settings.CallLogAdapter;

import com.lw.hitechdialer.R;

import java.util.List;

/**
 * The call-log tab: calls from loader 32, newest first, pull to refresh, a left swipe that shows
 * a Delete button, and a view asking for READ_CALL_LOG when it is missing.
 */
public class CallLogFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Set on every onCreateView to the hosting activity, so it holds whichever activity created
     * the view last.
     */
    public static FragmentActivity DEFAULT_ACTIVITY;
    /**
     * Static, and replaced with a new adapter each time the view is created. onLoadFinished fills
     * whichever adapter is current.
     */
    public static CallLogAdapter listAdapter;
    public Context context;
    public RelativeLayout container;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public DeleteSwipeCallback swipeCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        context = requireContext();
        DEFAULT_ACTIVITY = requireActivity();
        String themeColor = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
        String fontColor = PreferenceStore.requireInstance().getString(R.string.pref_font_color);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Rows are a sixth of the screen width tall. For example, a 1080-pixel-wide screen gives
        // 180-pixel rows, which also sets the Delete button width.
        int itemHeight = screenWidth / 6;

        container = new RelativeLayout(context);
        // Here -1 is MATCH_PARENT, so the container fills the fragment.
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        container.setBackgroundColor(Color.TRANSPARENT);

        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        container.addView(refreshLayout);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerView must be the SwipeRefreshLayout's only child for the pull gesture to
        // work on it.
        refreshLayout.addView(recyclerView);

        // Shown without READ_CALL_LOG or with an empty log; a tap asks for the permission.
        emptyView = new LinearLayout(context);
        // Full width with wrap-content height (-2), centred by the rule on the next line.
        RelativeLayout.LayoutParams emptyViewLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        emptyViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView.setLayoutParams(emptyViewLayoutParams);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Added after the refresh layout, so it draws on top of the list.
        container.addView(emptyView);
        ImageView enableButton = new ImageView(context);
        // A square icon a fifth of the screen width on each side, for example 216 pixels on a
        // 1080-pixel screen.
        enableButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 5, screenWidth / 5));
        enableButton.setImageResource(R.drawable.ic_sentiment_very_dissatisfied);
        enableButton.setOnClickListener(new ClickActionListener(this, 2));
        emptyView.addView(enableButton);
        TextView t1 = new TextView(context);
        t1.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        t1.setText(context.getResources().getString(R.string.no_data_found));
        DialerUtils.styleText(t1, 20, 0, fontColor, null, 0);
        t1.setOnClickListener(new PermissionClickListener(this, 1));
        emptyView.addView(t1);

        // Rows are sized from screenWidth and itemHeight and coloured from the two preference
        // colours read above.
        listAdapter = new CallLogAdapter(context, this, themeColor, fontColor, screenWidth, itemHeight);
        recyclerView.setAdapter(listAdapter);
        // The refresh callback gets this fragment. onLoadFinished turns the spinner off again.
        refreshLayout.setOnRefreshListener(new ContactsSyncCallback(this));
        // Swiping a row open reveals a quarter of the screen width, with a button one row height
        // wide. The callback's constructor attaches it to the list, so only this field refers to
        // it.
        swipeCallback = new DeleteSwipeCallback(this, context, recyclerView, screenWidth / 4, itemHeight, container);
        return container;
    }

    /**
     * Starts loader 32 once READ_CALL_LOG is granted; an existing loader is kept. Runs on every
     * resume, so the list appears as soon as the permission is given.
     */
    public final void loadCallLogs() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == 0;
        // Hidden once the permission is granted. onLoadFinished shows it again when the log turns
        // out empty.
        emptyView.setVisibility(granted ? View.GONE : View.VISIBLE);
        // The null check makes repeated resumes keep the single existing loader instead of
        // starting it again.
        if (granted && LoaderManager.getInstance(this).getLoader(32) == null) {
            LoaderManager.getInstance(this).initLoader(32, null, this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadCallLogs();
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection and selection return every column of every call. The sort clause puts
        // the newest calls first.
        return new CursorLoader(context, CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC");
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        listAdapter.changeCursor(data);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Shows the empty view when the log has no rows, even though the permission is granted.
        emptyView.setVisibility(data.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor, because the loader is about to close the one it handed over.
        listAdapter.swapCursor(null);
    }

    /**
     * Left swipe only; the swiped row stays open on its Delete button until a touch elsewhere.
     */
    public static final class DeleteSwipeCallback extends SwipeActionCallback {
        /**
         * Kept for access to the fragment that owns the list.
         */
        public final CallLogFragment outer;
        /**
         * Kept so that other code can anchor messages, such as the delete snackbar, to the
         * fragment's root layout.
         */
        public final RelativeLayout container;

        public DeleteSwipeCallback(CallLogFragment outer, Context context, RecyclerView recyclerView, int swipeWidth, int buttonWidth, RelativeLayout container) {
            super(context, recyclerView, swipeWidth, buttonWidth);
            this.outer = outer;
            this.container = container;
            new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
        }

        @Override
        public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // No drag directions and only left as a swipe direction, so rows cannot be reordered
            // or swiped right.
            return makeMovementFlags(0, ItemTouchHelper.LEFT);
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Reordering is not supported, so every move is refused.
            return false;
        }

        /**
         * The swiped row's buttons, drawn into pendingButtons by onChildDraw, become the ones
         * SwipeTapListener hit-tests; a row opened before is closed.
         */
        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // Swiping a different row queues the previously open row to be closed. Swiping the
            // same row again queues nothing.
            if (swipedPosition != position) {
                recoverQueue.add(swipedPosition);
            }
            swipedPosition = position;
            // When nothing was drawn for this position, the list is empty and taps on the row hit
            // no button.
            buttons = pendingButtons.containsKey(position) ? (List) pendingButtons.get(position) : new java.util.ArrayList<>();
            // Cleared so that buttons drawn for other rows are not reused on the next swipe.
            pendingButtons.clear();
            // Closes the rows queued above, leaving only the newly swiped row open.
            recoverPendingItems();
        }
    }

    /**
     * Deletes one call-log row by id off the UI thread, then confirms with a snackbar.
     */
    public static final class DeleteCallLogTask extends AsyncTask<Void, Void, Void> {
        /**
         * The activity is passed twice to removeCallLogEntry and is not used for anything else.
         */
        public final Activity activity;
        public final String number, id;
        public final RelativeLayout container;

        public DeleteCallLogTask(Activity activity, String number, String id, RelativeLayout container) {
            this.activity = activity;
            this.number = number;
            this.id = id;
            this.container = container;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // Runs on the background thread. The row is chosen by id alone.
            DialerUtils.removeCallLogEntry(activity, activity, id);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // Runs on the main thread after the delete returns, anchored to the fragment's
            // container.
            Snackbar.make(container, R.string.call_log_deleted, Snackbar.LENGTH_SHORT).show();
        }
    }
}
