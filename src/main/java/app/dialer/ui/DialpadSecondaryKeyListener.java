package app.dialer.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

public final class DialpadSecondaryKeyListener implements View.OnClickListener {

    public final Context context;
    public final int mode;

    public DialpadSecondaryKeyListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 types the pound key; any other mode types 1, so an unrecognised mode still sends
        // a key.
        switch (mode) {
            default:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_1, context);
                break;
            case 0:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_POUND, context);
                break;
        }
    }
}
