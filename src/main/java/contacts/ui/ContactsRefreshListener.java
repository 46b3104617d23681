/*
 * Handles pull-to-refresh on the contacts list. With READ_CONTACTS granted it reloads loader 1 and
 * lets onLoadFinished stop the spinner. Without it, it stops the spinner at once and asks for the
 * permission.
 */
package contacts.ui;

import android.Manifest;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialer.ui2.DialerUtils;

public final class ContactsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final ContactsFragment fragment;

	public ContactsRefreshListener(ContactsFragment contactsFragment) {
		fragment = contactsFragment;
	}

	@Override
	public final void onRefresh() {
		ContactsFragment contactsFragment = fragment;
		if (ContextCompat.checkSelfPermission(contactsFragment.context, Manifest.permission.READ_CONTACTS) == 0) {
			// The null bundle means the restarted loader gets no search terms.
			LoaderManager.getInstance(contactsFragment).restartLoader(1, null, contactsFragment);
			contactsFragment.loadContacts();
		} else {
			if (contactsFragment.refreshLayout.isRefreshing()) {
				contactsFragment.refreshLayout.setRefreshing(false);
			}
			DialerUtils.requestPermission(contactsFragment.activity, Manifest.permission.READ_CONTACTS);
		}
	}
}
