package contacts.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dialer.ui2.SwipeActionCallback;

/**
 * Carries the swipe callback, view holder and container to the swipe action listener. All three
 * are fixed at construction.
 */
public final class ItemBinding implements SwipeActionCallback.ButtonListener {
    public final CallLogFragment.DeleteSwipeCallback callback;
    public final RecyclerView.ViewHolder viewHolder;
    public final RelativeLayout container;

    public ItemBinding(CallLogFragment.DeleteSwipeCallback callback, RecyclerView.ViewHolder viewHolder, RelativeLayout container) {
        this.callback = callback;
        this.viewHolder = viewHolder;
        this.container = container;
    }
}
