/*
 * Long-press handler that empties the shared DialerUtils.dialInput field, used through a single
 * static instance.
 */
package app.dialer.ui;

import android.view.View;

public final class ClearInputLongClickListener implements View.OnLongClickListener {
    public static final ClearInputLongClickListener instance = new ClearInputLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        DialerUtils.dialInput.setText("");
        // Returning false reports the long click as not consumed.
        return false;
    }
}
