/*
 * Click handler that starts a new RecentContactDetailsActivity.DeleteContactTask on every click,
 * built from the stored context, activity, name, number and layout.
 */
package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechdialer.RecentContactDetailsActivity;

public final class RecentContactClickListener implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    public final String name;
    public final String number;
    public final RelativeLayout layout;

    public RecentContactClickListener(Context context, Activity activity, String name, String number, RelativeLayout layout) {
        this.context = context;
        this.activity = activity;
        this.name = name;
        this.number = number;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The task runs with an empty String array, so its data comes only from these constructor
        // arguments.
        new RecentContactDetailsActivity.DeleteContactTask(context, activity, name, number, layout).execute(new String[0]);
    }
}
