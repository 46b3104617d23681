package app.dialer.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

public final class DialpadActionListener implements View.OnClickListener {

    public final Context context;
    public final int mode;

    public DialpadActionListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 types 9; any other mode types 5, so an unrecognised mode still sends a digit.
        switch (mode) {
            default:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_5, context);
                break;
            case 0:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_9, context);
                break;
        }
    }
}
