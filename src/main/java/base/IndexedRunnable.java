package base;

import contacts.ui.CallLogFragment;

/**
 * A delayed step picked by index; index 2 redraws the call-log list after a call-log row was
 * deleted from the recent-call details screen.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 2) {
            CallLogFragment.listAdapter.notifyDataSetChanged();
        }
    }
}
