/*
 * Handles a tap on a favorites row. When the row has a phone number, it opens
 * ContactDetailsActivity with the contact's id, name, number and photo URI as extras, then shows
 * an interstitial ad. In every case it hides the soft keyboard. FavoritesAdapter.bindView creates
 * one listener per bound row, and a tap reads the host, activity and context back from that
 * adapter.
 */
package app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.hitechdialer.ContactDetailsActivity;
import com.lw.hitechdialer.MainActivity;

import contacts.ui.ContactsFragment;

public final class ContactClickListener implements View.OnClickListener {
    public final FavoritesAdapter owner;
    public final String contactId;
    public final String contactName;
    public final String contactNumber;
    public final String photoUri;

    /**
     * The view holder argument is not stored; only the adapter and the four row values are kept.
     */
    public ContactClickListener(FavoritesAdapter owner, FavoritesAdapter.FavoritesViewHolder contactViewHolder, String contactId, String contactName, String contactNumber, String photoUri) {
        this.owner = owner;
        this.contactId = contactId;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.photoUri = photoUri;
    }

    public final void onClick(View v) {
        final FavoritesAdapter adapter = this.owner;
        final String contactId = this.contactId;
        final String contactName = this.contactName;
        final String contactNumber = this.contactNumber;
        final String photoURI = this.photoUri;

        // The adapter's host must be a ContactsFragment, or this cast throws.
        final ContactsFragment host = (ContactsFragment) adapter.host;

        // A row with a null number opens nothing but still reaches the keyboard hiding below.
        if (contactNumber != null) {
            Intent intent = new Intent(host.context, ContactDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("contactId", contactId);
            intent.putExtra("contactName", contactName);
            intent.putExtra("contactNumber", contactNumber);
            intent.putExtra("photoURI", photoURI);
            // host.activity starts the activity and must also be a MainActivity for the
            // cast that follows.
            host.activity.startActivity(intent);
            ((MainActivity) host.activity).showInterstitialAd();
        }
        View view = adapter.activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) adapter.context2.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
