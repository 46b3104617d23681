/*
 * Shows the rows from FavoritesLoader in a three-column grid through ContactListAdapter, loading
 * them with loader id 1 once contacts permission is held. onCreateView builds the empty prompt and
 * the list from screen metrics and loads if WRITE_CONTACTS is granted. onResume and a granted
 * READ_CONTACTS result also trigger loading. onLoadFinished passes the cursor to the adapter,
 * stops any refresh spinner and shows either the list or the empty prompt, depending on the row
 * count.
 */
package contacts.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialer.ui.ContactsPermissionListener;
import app.dialer.ui.ContactsPermissionRequestListener;
import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.ui.settings.ContactListAdapter;
import app.contacts.hosts.ContactsLongPressHost;
import app.contacts.hosts.FavoritesHost;
import com.lw.hitechdialer.R;
import com.lw.hitechdialer.util.WrapContentGridLayoutManager;
import loaders.FavoritesLoader;
import refresh.FavoriteRefreshListener;

import java.util.Objects;

public class FavoriteFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, FavoritesHost, ContactsLongPressHost  {
    public static final int DEFAULT_MODE = 0;
    public int screenHeight;
    public int screenWidth;
    public ContactListAdapter adapter;
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public SwipeRefreshLayout refreshLayout;
    public Context context;
    public String themeColor, fontColor;

    /**
     * Uses getContext() rather than the context field, and shows the prompt only while
     * READ_CONTACTS is missing, whether or not rows were loaded.
     */
    public final void updateEmptyView() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == 0) {
            emptyView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, containerView, false);
        context = containerView != null ? containerView.getContext() : null;
        activity = requireActivity();
        themeColor = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
        fontColor = PreferenceStore.requireInstance().getString(R.string.pref_font_color);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Item height is 20% of the screen height, e.g. 1920px gives 384px.
        int viewHeight = screenHeight * 20 / 100;
        int layoutPadding = screenWidth / 60;
        recyclerView = view.findViewById(R.id.favorite_recycler_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.favorite_refresh_layout);

        emptyView = (LinearLayout) view.findViewById(R.id.enable_Favorite_btn);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 1 below is CENTER_HORIZONTAL.
        RelativeLayout.LayoutParams emptyViewLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        emptyView.setLayoutParams(emptyViewLayoutParams);
        emptyView.setBackgroundColor(0);
        emptyView.setGravity(1);

        ImageView enableButton = new ImageView(context);
        enableButton.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth / 5, screenWidth / 5));
        enableButton.setImageResource(R.drawable.ic_sentiment_very_dissatisfied);
        emptyView.addView(enableButton);

        TextView t1 = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        t1.setLayoutParams(layoutParams);
        t1.setGravity(Gravity.CENTER);
        t1.setText(this.context.getResources().getString(R.string.no_data_found));
        DialerUtils.styleText(t1, 20, 0, fontColor, null, 0);
        emptyView.addView(t1);

        enableButton.setOnClickListener(new ContactsPermissionListener(this, 1));
        t1.setOnClickListener(new ContactsPermissionRequestListener(this, 1));
        // Shows the prompt only while READ_CONTACTS is missing.
        updateEmptyView();
        // A three-column grid laid out vertically (orientation 1).
        LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(context, 3);
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The fragment is passed twice because it implements both host interfaces the adapter
        // takes.
        adapter = new ContactListAdapter(context, themeColor, screenWidth, viewHeight, this, this, fontColor);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new FavoriteRefreshListener(this));
        // The first load here needs WRITE_CONTACTS. Loads from onResume and the permission result need
        // only READ_CONTACTS.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == 0) {
            loadContacts();
        }
        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 23 is handled, and each granted READ_CONTACTS entry triggers a load;
        // the length check covers a shorter grantResults array.
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                Objects.requireNonNull(permission);
                if (permission.equals(Manifest.permission.READ_CONTACTS)) {
                    if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        loadContacts();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == 0) {
            // Replaces loader 1 with a null bundle so favorites are queried again; loadContacts
            // then only updates the empty view.
            LoaderManager.getInstance(this).restartLoader(1, null, this);
            loadContacts();
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        String contactName = null;
        // loadContacts and restartLoader both pass a null bundle, so both terms are null on those
        // paths.
        String phoneNumber = bundle != null && bundle.containsKey("phone_number") ? bundle.getString("phone_number") : null;
        if (bundle != null && bundle.containsKey("contact_name")) {
            contactName = bundle.getString("contact_name");
        }
        // Unlike ContactsFragment, no filter setting on the loader is changed here.
        return new FavoritesLoader(getContext(), phoneNumber, contactName);
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor result) {
        Cursor data = result;
        adapter.changeCursor(data);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null cursor is treated the same as an empty one.
        if (data != null && data.getCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // Clears the adapter's cursor when the loader's data goes away.
        adapter.changeCursor(null);
    }

    /**
     * Creates loader 1 only if none exists; the prompt is hidden first and then set from the
     * permission state.
     */
    public final void loadContacts() {
        emptyView.setVisibility(View.GONE);
        if (LoaderManager.getInstance(this).getLoader(1) == null) {
            LoaderManager.getInstance(this).initLoader(1, null,
                    this);
        }
        updateEmptyView();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
