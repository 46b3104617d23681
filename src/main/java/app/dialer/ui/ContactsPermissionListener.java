package app.dialer.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import contacts.ui.FavoriteFragment;

public final class ContactsPermissionListener implements View.OnClickListener {

    public final Object holder;
    public final int mode;

    public ContactsPermissionListener(Object holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 needs holder to be a Context and types the star key; any other mode needs a
        // FavoriteFragment and requests READ_CONTACTS.
        switch (mode) {
            default:
                androidx.fragment.app.Fragment fragment = ((FavoriteFragment) holder);
                app.dialer.ui2.DialerUtils.requestPermission(fragment.requireActivity(), "android.permission.READ_CONTACTS");
                break;
            case 0:
                DialerUtils.sendDtmfKey(KeyEvent.KEYCODE_STAR, (Context) holder);
                break;
        }
    }
}
