/*
 * Passes the context up to CursorRecyclerAdapter and adds nothing else. Both contact adapters here
 * extend it.
 */
package app.ui.settings;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends CursorRecyclerAdapter<VH> {

    public BaseCursorRecyclerAdapter(Context context) {
        super(context);
    }

}
