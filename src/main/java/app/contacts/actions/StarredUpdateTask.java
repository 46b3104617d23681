package app.contacts.actions;

import android.content.ContentValues;
import android.provider.ContactsContract;

import com.lw.hitechdialer.ContactDetailsActivity;

// Starred state updater in background thread.
public final class StarredUpdateTask implements Runnable {
  public final ContactDetailsActivity activity;
  public final String displayName;

  public StarredUpdateTask(ContactDetailsActivity activity, String displayName) {
    this.activity = activity;
    this.displayName = displayName;
  }

  @Override
  public final void run() {
    ContactDetailsActivity contactDetailsActivity = this.activity;

    // The contact is loaded on this thread when no lookup key is cached yet.
    if (contactDetailsActivity.contactLookupKey == null) {
      contactDetailsActivity.loadContact(contactDetailsActivity.contactId);
    }

    ContentValues values = new ContentValues();
    // The flag is read when the thread runs, after the click handler has flipped it: true writes
    // STARRED 1, false writes 0.
    if (contactDetailsActivity.isFavorite) {
      values.put(ContactsContract.Contacts.STARRED, 1);

      // Matches by lookup key, so only the selected contact is updated.
      contactDetailsActivity.hostActivity
          .getContentResolver()
          .update(
              ContactsContract.Contacts.CONTENT_URI,
              values,
              ContactsContract.Contacts.LOOKUP_KEY + "= ?",
              new String[]{String.valueOf(contactDetailsActivity.contactLookupKey)});
    } else {
      values.put(
          ContactsContract.Contacts.STARRED, 0);

      contactDetailsActivity.hostActivity
          .getContentResolver()
          .update(
              ContactsContract.Contacts.CONTENT_URI,
              values,
              ContactsContract.Contacts.LOOKUP_KEY + "= ?",
              new String[]{String.valueOf(contactDetailsActivity.contactLookupKey)});
    }
  }
}
