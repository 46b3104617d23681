/*
 * Handles a confirmed single tap for a SwipeActionCallback. It finds the first button in
 * owner.buttons whose last drawn rectangle contains the tap and starts a
 * CallLogFragment.DeleteCallLogTask for that row. The phone number and its id come from tags on
 * the row view, and the list adapter is then told to redraw.
 */
package app.dialer.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lw.hitechdialer.R;

import contacts.ui.CallLogFragment;
import contacts.ui.ItemBinding;

public final class SwipeTapListener extends GestureDetector.SimpleOnGestureListener
{
    public final SwipeActionCallback owner;

    public SwipeTapListener(SwipeActionCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event)
    {
        for (SwipeActionCallback.SwipeAction button : owner.buttons)
        {
            // Buttons that were never drawn have a null rectangle and are skipped. The tap uses
            // the coordinates of the event as received.
            if (button.rect != null && button.rect.contains(event.getX(), event.getY()))
            {
                new CallLogFragment.DeleteCallLogTask(((ItemBinding) button.listener).callback.outer.requireActivity(),
                        (String) ((ItemBinding) button.listener).viewHolder.itemView.getTag(R.string.phone_no),
                        (String) ((ItemBinding) button.listener).viewHolder.itemView.getTag(R.string.phone_no_id),
                        ((ItemBinding) button.listener).container).execute();
                CallLogFragment.listAdapter.notifyDataSetChanged();
                // Only the first matching button acts on one tap.
                break;
            }
        }
        // Always reports the tap as consumed, even when no button matched.
        return true;
    }
}
