/*
 * Touch handler for the first SIM row: when the finger lifts, it clears the row's background
 * colour and places a call through DialerUtils with the stored simName and SIM index 0.
 */
package app.dialer.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.dialer.ui2.DialerUtils;

public final class SimOneTouchListener implements View.OnTouchListener {
    public final TextView label;
    public final Context context;
    public final String simName;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextView simOneView = this.label;
        Context context = this.context;
        String simName = this.simName;

        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            simOneView.setBackgroundColor(0);
            DialerUtils.placeCallWithSim(context, simName, 0);
        }
        // Returning true for every event, including the initial down, keeps the rest of the
        // gesture coming to this listener.
        return true;
    }

    public SimOneTouchListener(TextView simOneView, Context context, String simName) {
        this.label = simOneView;
        this.context = context;
        this.simName = simName;
    }
}
