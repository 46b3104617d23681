/*
 * Tapping a contact tile places a call to its number through DialerUtils, using the host
 * FavoriteFragment's context and activity. A null number does nothing.
 */
package app.ui.settings;

import android.view.View;

import app.dialer.ui2.DialerUtils;

import contacts.ui.FavoriteFragment;

public final class DialClickListener implements View.OnClickListener {
    public final ContactListAdapter owner;
    public final String contactNumber;

    /**
     * Only the adapter and number are kept; the holder and name are ignored.
     */
    public DialClickListener(ContactListAdapter adapter, ContactListAdapter.ContactViewHolder viewHolder, String contactName, String contactNumber) {
        this.owner = adapter;
        this.contactNumber = contactNumber;
    }

    public final void onClick(View view) {
        ContactListAdapter adapter = this.owner;
        String number = this.contactNumber;
        final FavoriteFragment host = (FavoriteFragment) adapter.host;
        if (number != null) {
            DialerUtils.placeCall(host.context, host.activity, DialerUtils.encodeDialString(number), "MainActivity");
        }
    }
}
