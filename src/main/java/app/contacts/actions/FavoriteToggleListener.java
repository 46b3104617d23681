/*
 * Toggles a contact's favorite state from ContactDetailsActivity. Once WRITE_CONTACTS is
 * confirmed, it flips isFavorite and the button text on the calling thread. It then starts a
 * StarredUpdateTask thread that writes the matching STARRED value to the contacts provider.
 */
package app.contacts.actions;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dialer.ui2.DialerUtils;

import com.lw.hitechdialer.ContactDetailsActivity;
import com.lw.hitechdialer.R;

import java.util.Objects;

public final class FavoriteToggleListener implements View.OnClickListener {
  public final ContactDetailsActivity activity;
  public final Context context;
  public final TextView label;
  public final String displayName;

  public FavoriteToggleListener(
      ContactDetailsActivity activity, Context context, TextView labelView, String displayName) {
    this.activity = activity;
    this.context = context;
    this.label = labelView;
    this.displayName = displayName;
  }

  @Override
  public final void onClick(View view) {
    ContactDetailsActivity contactDetailsActivity = this.activity;
    Context context1 = this.context;
    TextView contactNameLabel = this.label;
    String displayName = this.displayName;

    int defaultValue = ContactDetailsActivity.DEFAULT_VALUE;

    Objects.requireNonNull(contactDetailsActivity);

    boolean hasContactWritePermission =
        ContextCompat.checkSelfPermission(
            context1,
            "android.permission.WRITE_CONTACTS") == 0;

    // Without the permission nothing is toggled; only the request is made.
    if (!hasContactWritePermission) {
      DialerUtils.requestPermission(contactDetailsActivity.self, "android.permission.WRITE_CONTACTS");

    } else {
      // The label always names the next action: set_as_favorite after unfavoriting,
      // remove_from_favorite after favoriting.
      if (contactDetailsActivity.isFavorite) {
        contactNameLabel.setText(
            contactDetailsActivity
                .hostActivity
                .getResources()
                .getString(R.string.set_as_favorite));

        contactDetailsActivity.isFavorite = false;
      } else {
        contactDetailsActivity.isFavorite = true;
        contactNameLabel.setText(
            contactDetailsActivity
                .hostActivity
                .getResources()
                .getString(R.string.remove_from_favorite));
      }
      // isFavorite must already be flipped here, because the task reads it to pick the value. Each
      // click starts its own thread.
      new Thread(new StarredUpdateTask(contactDetailsActivity, displayName)).start();
    }
  }
}
