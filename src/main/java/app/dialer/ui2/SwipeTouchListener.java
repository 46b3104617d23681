/*
 * Sends touches on the RecyclerView to the swipe callback while one row is marked as swiped.
 * Touches inside that row's vertical band go to the callback's GestureDetector, which passes a tap
 * on the delete box to SwipeTapListener. A touch outside the band clears the mark and has the row
 * rebound to its resting state.
 */
package app.dialer.ui2;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeTouchListener implements View.OnTouchListener
{
    public final SwipeActionCallback owner;
    public final RecyclerView recyclerView;

    public SwipeTouchListener(SwipeActionCallback owner, RecyclerView recyclerView)
    {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // No swiped row: leave the event to the RecyclerView.
        if (owner.swipedPosition < 0) return false;
        Point point = new Point((int) event.getRawX(), (int) event.getRawY());

        // Returns null when the swiped row is not laid out, and the touch is then ignored.
        RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(owner.swipedPosition);
        if (swipedViewHolder != null)
        {
            View swipedItem = swipedViewHolder.itemView;
            Rect rect = new Rect();
            // Global screen coordinates, matching getRawX and getRawY on the event.
            swipedItem.getGlobalVisibleRect(rect);

            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
            {
                // Only the vertical band is tested, so a touch anywhere across the row's height
                // counts as inside.
                if (rect.top < point.y && rect.bottom > point.y)
                {
                    owner.gestureDetector.onTouchEvent(event);
                } else
                {
                    // Queue, clear and drain in that order. The row is rebound and no row stays
                    // tappable after a touch outside it.
                    owner.recoverQueue.add(owner.swipedPosition);
                    owner.swipedPosition = -1;
                    owner.recoverPendingItems();
                }
            }
        }
        // Returns false so the RecyclerView still scrolls and handles the event itself.
        return false;
    }
}
