package contacts.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dialer.ui2.SwipeActionCallback;

/**
 * Carries the holder, view holder and container to the swipe action listener. All three are fixed
 * at construction.
 */
public final class ItemBinding implements SwipeActionCallback.ActionListener {
    public final CallLogFragment.CallLogHolder holder;
    public final RecyclerView.a0_2 viewHolder;
    public final RelativeLayout container;

    public ItemBinding(CallLogFragment.CallLogHolder holder, RecyclerView.a0_2 viewHolder, RelativeLayout container) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.container = container;
    }
}
