package app.contacts.actions;

import android.view.View;

import com.lw.hitechdialer.RecentContactDetailsActivity;

import app.dialer.ui2.DialerUtils;

public final class DialNumberClickListener implements View.OnClickListener {
    /**
     * Primary activity reference.
     */
    public final RecentContactDetailsActivity activity;

    /**
     * Number passed on when clicked.
     */
    public final String number;


    /**
     * Creates a listener that passes the number on to contact insertion.
     *
     * @param activity Primary activity instance.
     * @param number Number passed on when clicked.
     */
    public DialNumberClickListener(RecentContactDetailsActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }


    /**
     * Passes the number fixed at construction to DialerUtils.insertContact, using the activity's
     * host as the context.
     */
    @Override
    public final void onClick(View view) {
        RecentContactDetailsActivity activity = this.activity;
        String number = this.number;
        DialerUtils.insertContact(activity.host, number);
    }
}
