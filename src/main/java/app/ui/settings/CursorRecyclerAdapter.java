/*
 * Feeds a RecyclerView from a Cursor: the item count, stable ids and binding all read the current
 * cursor, and a DataSetObserver on it refreshes the list when its data changes or is invalidated.
 * It starts with no cursor, so the list stays empty until swapCursor or changeCursor supplies one.
 * Subclasses implement onCreateViewHolder and bindView, and bindView is called with the cursor
 * already moved to the row.
 */
package app.ui.settings;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.Adapter} for use with an underlying {@link Cursor}.
 *
 * For CursorAdapter-like behaviour, subclasses should override bindView.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public boolean dataValid;
    public Cursor cursor;
    public int idColumnIndex;
    public ContentChangeObserver changeObserver;

    public CursorRecyclerAdapter(Context context) {
        this.context = context;
        // With cursor just set to null, dataValid starts false and no observer is registered here.
        cursor = null;
        dataValid = (cursor != null);
        idColumnIndex = -1;
        changeObserver = new ContentChangeObserver();
        if (cursor != null) {
            cursor.registerDataSetObserver(changeObserver);
        }
    }

    @Override
    public int getItemCount() {
        if (cursor != null && !cursor.isClosed()) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    public final Cursor swapCursor(final Cursor cursor) {
        // Passing the current cursor again does nothing and returns null, so changeCursor will not
        // close the cursor in use.
        if (cursor == this.cursor) {
            return null;
        }
        final Cursor oldCursor = this.cursor;
        if (oldCursor != null && changeObserver != null) oldCursor.unregisterDataSetObserver(changeObserver);
        this.cursor = cursor;
        if (this.cursor != null) {
            if (changeObserver != null) cursor.registerDataSetObserver(changeObserver);
            // Throws if the new cursor has no _id column; getItemId reads this index.
            idColumnIndex = cursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            idColumnIndex = -1;
            dataValid = false;
            notifyDataSetChanged();
        }

        // The old cursor is returned unclosed and the caller owns it; changeCursor closes it.
        return oldCursor;
    }

    public void changeCursor(final Cursor cursor) {
        final Cursor oldCursor = swapCursor(cursor);
        if (oldCursor != null) oldCursor.close();
    }

    @Override
    public final long getItemId(int position) {
        // Returns 0 when there is no valid cursor or the position is out of range.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(idColumnIndex);
        } else {
            return 0;
        }
    }

    public abstract void bindView(VH holder, Cursor cursor);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Binding without a valid cursor, or at a position the cursor cannot reach, throws instead
        // of producing an empty row.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        bindView(holder, cursor);
    }

    public final class ContentChangeObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            dataValid = false;
            notifyDataSetChanged();
        }
    }
}
