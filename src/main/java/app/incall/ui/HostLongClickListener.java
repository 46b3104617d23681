/*
 * Long-press handler for the call screen that checks the fragment's presenter is set and then
 * returns false, leaving the event unconsumed.
 */
package app.incall.ui;

import android.view.View;

import com.lw.hitechdialer.fixed.CallInfo;
import com.lw.hitechdialer.fixed.CallScreenFragment;

import java.util.Objects;

/**
 * Listener for long click action.
 */
public final class HostLongClickListener implements View.OnLongClickListener {
    public final CallScreenFragment host;

    public HostLongClickListener(CallScreenFragment host) {
        this.host = host;
    }

    @Override
    public boolean onLongClick(View view) {
        CallInfo info = host.presenter;
        // Throws NullPointerException when the presenter is null instead of returning.
        Objects.requireNonNull(info);
        return false;
    }
}
