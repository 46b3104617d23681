/*
 * Touch handler for the second SIM row: on finger lift it clears the row's background colour and
 * asks DialerUtils to place a call with the stored simName and SIM index 1.
 */
package app.dialer.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.dialer.ui2.DialerUtils;

public final class SimTwoTouchListener implements View.OnTouchListener {
    public final TextView label;
    public final Context context;
    public final String simName;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextView simTwoView = this.label;
        Context context = this.context;
        String simName = this.simName;

        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            simTwoView.setBackgroundColor(0);
            DialerUtils.placeCallWithSim(context, simName, 1);
        }
        // Every event is consumed, the down included, so the lift that triggers the call is still
        // delivered here.
        return true;
    }

    public SimTwoTouchListener(TextView simTwoView, Context context, String simName) {
        this.label = simTwoView;
        this.context = context;
        this.simName = simName;
    }
}
