/*
 * Implements UpdateListener with an empty onUpdate, so update notifications do nothing.
 */
package com.lw.hitechdialer.dialogs.floatingDialog;

import callbacks.UpdateListener;

public final class UpdateCallback implements UpdateListener {

    @Override
    public final void onUpdate() {
    }

}
