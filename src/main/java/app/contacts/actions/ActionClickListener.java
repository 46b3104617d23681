package app.contacts.actions;

import android.content.Context;
import android.view.View;

import com.lw.hitechdialer.MainActivity;

/**
 * Click listener that forwards its context and index to the main activity.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Primary activity reference.
     */
    public final MainActivity activity;

    /**
     * Context passed on to the activity.
     */
    public final Context context;

    /**
     * Index passed on to the activity.
     */
    public final int position;


    /**
     * Constructs a new listener.
     *
     * @param activity Primary activity instance.
     * @param context Context instance for this operation.
     * @param position Index passed on to the activity.
     */
    public ActionClickListener(MainActivity activity, Context context, int position) {
        this.activity = activity;
        this.context = context;
        this.position = position;
    }


    /**
     * Reads screenHeight when clicked, not when constructed, so the activity's current value is
     * passed along with the fixed context and position.
     */
    @Override
    public final void onClick(View view) {
        activity.showDialPad(context, position, activity.screenHeight);
    }
}
