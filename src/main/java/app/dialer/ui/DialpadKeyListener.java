package app.dialer.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

public final class DialpadKeyListener implements View.OnClickListener {

    public final Context context;
    public final int mode;

    public DialpadKeyListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 types 8; any other mode types 4, so an unrecognised mode still sends a digit.
        switch (mode) {
            default:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_4, context);
                break;
            case 0:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_8, context);
                break;
        }
    }
}
