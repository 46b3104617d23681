/*
 * Asks the activity for a runtime permission when a view is clicked. Type 0 requests READ_CONTACTS
 * for a ContactsFragment, and any other type requests READ_CALL_LOG for a CallLogFragment. The
 * fragment must be of the class that matches the type, or the cast throws ClassCastException.
 */
package contacts.ui;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialer.ui2.DialerUtils;

public final class PermissionClickListener implements View.OnClickListener {
   public final int type;
   public final Fragment fragment;

   public PermissionClickListener(Fragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            ContactsFragment contactsFragment = (ContactsFragment) this.fragment;
            DialerUtils.requestPermission(contactsFragment.requireActivity(), Manifest.permission.READ_CONTACTS);
            break;
         default:
            CallLogFragment callLogFragment = (CallLogFragment) this.fragment;
            DialerUtils.requestPermission(callLogFragment.requireActivity(), Manifest.permission.READ_CALL_LOG);
            break;
      }
   }
}
