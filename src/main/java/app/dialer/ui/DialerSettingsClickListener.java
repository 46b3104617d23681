/*
 * Click handler that sends one DTMF key through the ui DialerUtils.sendDtmfKey. It passes code 14
 * for action 0 and code 10 for any other action value.
 */
package app.dialer.ui;

import android.content.Context;
import android.view.View;

public final class DialerSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;

    public DialerSettingsClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DialerUtils.sendDtmfKey(14, context);
                return;
            default:
                DialerUtils.sendDtmfKey(10, context);
                return;
        }
    }
}
