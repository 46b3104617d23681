/*
 * Handles swipe-to-refresh on the favourites fragment. With contacts permission it restarts loader
 * 1 and reloads the contacts; without it, it stops the spinner and asks for the permission.
 */
package refresh;

import android.Manifest;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialer.ui2.DialerUtils;

import contacts.ui.FavoriteFragment;

public final class FavoriteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final FavoriteFragment fragment;

	public FavoriteRefreshListener(FavoriteFragment favoriteFragment) {
		fragment = favoriteFragment;
	}

	@Override
	public final void onRefresh() {
		FavoriteFragment favoriteFragment = fragment;
		// 0 is PackageManager.PERMISSION_GRANTED.
		if (ContextCompat.checkSelfPermission(favoriteFragment.context, Manifest.permission.READ_CONTACTS) == 0) {
			LoaderManager.getInstance(favoriteFragment).restartLoader(1, null, favoriteFragment);
			favoriteFragment.loadContacts();
		} else {
			// Stops the spinner first, since no reload will run to end it.
			if (favoriteFragment.refreshLayout.isRefreshing()) {
				favoriteFragment.refreshLayout.setRefreshing(false);
			}
			DialerUtils.requestPermission(favoriteFragment.activity, Manifest.permission.READ_CONTACTS);
		}
	}
}
