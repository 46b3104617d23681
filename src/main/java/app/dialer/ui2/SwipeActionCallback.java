/*
 * Draws a red "Delete" box behind list rows swiped to the left and turns taps on that box into
 * call-log deletions. onChildDraw builds a SwipeAction per adapter position, keeps them in
 * pendingButtons, paints the box and moves the row. SwipeTouchListener, installed on the
 * RecyclerView, sends touches on the tracked row (swipedPosition) to a GestureDetector running
 * SwipeTapListener. A touch elsewhere queues the row in recoverQueue, and recoverPendingItems then
 * has the adapter rebind it. The drawing code casts itself to CallLogFragment.DeleteSwipeCallback,
 * so only that subclass can draw swipes.
 */
package app.dialer.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechdialer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contacts.ui.CallLogFragment;
import contacts.ui.ItemBinding;

public abstract class SwipeActionCallback extends ItemTouchHelper.Callback
{
    /**
     * Passed to each SwipeAction as its text size and also used to inset the box vertically by a
     * quarter of itself.
     */
    public int buttonWidth;
    public RecyclerView recyclerView;
    public List<SwipeAction> buttons;
    public GestureDetector gestureDetector;
    /**
     * Adapter position of the row whose box accepts taps. Any negative value means none, and
     * SwipeTouchListener then ignores touches.
     */
    public int swipedPosition = -1;
    /**
     * Despite the name, onChildDraw uses this as a pixel scale: a full-width drag maps to this
     * many pixels of travel.
     */
    public int swipeFlags = 0;
    /**
     * Buttons per adapter position. They are rebuilt while a swipe of a position is active and
     * reused after that.
     */
    public HashMap pendingButtons;
    /**
     * UniqueIntQueue skips positions already queued, so each row is rebound once per drain.
     */
    public UniqueIntQueue recoverQueue;
    public float threshold = 0.5f;

    /**
     * Replaces any OnTouchListener the RecyclerView already had.
     */
    @SuppressLint("ClickableViewAccessibility")
    public SwipeActionCallback(Context context, RecyclerView recyclerView, int swipeFlags, int buttonWidth)
    {
        this.recyclerView = recyclerView;
        this.swipeFlags = swipeFlags;
        this.buttonWidth = buttonWidth;
        this.buttons = new ArrayList<>();
        SwipeTapListener gestureListener = new SwipeTapListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
        SwipeTouchListener touchListener = new SwipeTouchListener(this, recyclerView);
        this.recyclerView.setOnTouchListener(touchListener);
        pendingButtons = new HashMap();
        recoverQueue = new UniqueIntQueue();
    }

    /**
     * Paints the delete box for a leftward swipe, then translates the row by the rescaled dX and
     * raises its elevation while the user drags.
     */
    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A negative adapter position means the holder is being removed or is not bound, so
        // nothing is drawn or moved.
        if (position < 0)
        {
            swipedPosition = position;
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0)
        {
            List<SwipeAction> buffer;

            if (isCurrentlyActive || !pendingButtons.containsKey(position))
            {
                buffer = new ArrayList<>();
                // Throws ClassCastException for any other subclass, since the container and item
                // binding come from CallLogFragment.DeleteSwipeCallback.
                CallLogFragment.DeleteSwipeCallback callback = (CallLogFragment.DeleteSwipeCallback) this;
                buffer.add(new SwipeAction(callback.buttonWidth, new ItemBinding(callback, viewHolder, callback.container)));
                pendingButtons.put(position, buffer);
            } else
            {
                buffer = (List) pendingButtons.get(position);
            }

            // Rescales the drag from a share of the row width to swipeFlags pixels. For example,
            // dX of -540 on a 1080-pixel row with one button and swipeFlags of 300 gives -540 * 1
            // * 300 / 1080 = -150.
            dX = dX * buffer.size() * swipeFlags / itemView.getWidth();
            // The box runs from the row's right edge back by the rescaled distance per button.
            // With the example above it is 150 pixels wide.
            float right = itemView.getRight() + dX / buffer.size();
            float left = itemView.getRight();
            RectF rect = new RectF();
            rect.set(right, itemView.getTop() + (float) buttonWidth / 4.0F,
                    left, itemView.getBottom() - (float) buttonWidth / 4.0F);

            for (SwipeAction button : buffer)
            {
                Paint paint = new Paint();

                paint.setTextAlign(Paint.Align.LEFT);
                paint.setTextSize(button.textSize / 6.0F);

                Rect bounds = new Rect();

                paint.setColor(Color.RED);
                c.drawRect(rect, paint);

                paint.setPathEffect(null);

                float cHeight = rect.height();
                float cWidth = rect.width();
                paint.getTextBounds(button.text, 0, button.text.length(), bounds);
                // Centres the text in the box. The bounds offsets cancel the glyph's own left and
                // bottom bearing.
                float x = cWidth / 2f - bounds.width() / 2f - bounds.left;
                float y = cHeight / 2f + bounds.height() / 2f - bounds.bottom;

                // The label is only drawn once the item is swiped past half the button width
                if (dX < -button.textSize / 2.0F)
                {
                    paint.setColor(Color.WHITE);
                    c.drawText(button.text, rect.left + x, rect.top + y, paint);
                } else
                {
                    c.drawText("", rect.left + x, rect.top + y, paint);
                }
                // The last drawn rectangle is stored on the button so a tap can be hit-tested
                // against it.
                button.rect = rect;
                button.position = position;
            }
        }

        View target = viewHolder.itemView;
        if (isCurrentlyActive)
        {
            // The tag is set only on the first drag frame, so the original elevation is saved
            // once. Later frames leave the raised elevation alone.
            if (target.getTag(R.id.item_touch_helper_previous_elevation) == null)
            {
                Float originalElevation = ViewCompat.getElevation(target);
                float maxElevation = 0.0F;
                for (int i = 0, n = recyclerView.getChildCount(); i < n; ++i)
                {
                    View child = recyclerView.getChildAt(i);
                    if (child != target)
                    {
                        float elevation = ViewCompat.getElevation(child);
                        if (elevation > maxElevation) maxElevation = elevation;
                    }
                }
                // One above the highest sibling, so the dragged row draws over its neighbours.
                ViewCompat.setElevation(target, maxElevation + 1.0F);
                target.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        // The rescaled dX is applied even without a swipe; a non-swipe state or a rightward drag
        // keeps the raw dX.
        target.setTranslationX(dX);
        target.setTranslationY(dY);
    }

    /**
     * Empties recoverQueue and calls notifyItemChanged for each non-negative position, so those
     * rows are rebound and drawn in their resting state. It is synchronized so two drains do not
     * take turns polling the same queue.
     */
    public final synchronized void recoverPendingItems()
    {
        while (!recoverQueue.isEmpty())
        {
            int position = (int) recoverQueue.poll();
            if (position > -1)
            {
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    /**
     * One tappable box: its label, the adapter position it was drawn for, its last drawn
     * rectangle, and the listener that carries the row binding.
     */
    public static final class SwipeAction
    {
        public ButtonListener listener;
        public int position;
        public String text = "Delete";
        public RectF rect;
        public int textSize = 0;

        /**
         * textSize serves as the label size (divided by 6 when painted) and as the label threshold
         * in onChildDraw.
         */
        public SwipeAction(int textSize, ButtonListener listener)
        {
            this.textSize = textSize;
            this.listener = listener;
        }
    }

    /**
     * Has no methods; SwipeTapListener casts its instances to ItemBinding to reach the row and
     * fragment.
     */
    public interface ButtonListener
    {
    }

}
