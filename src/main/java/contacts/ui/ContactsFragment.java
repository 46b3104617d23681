/*
 * Shows the device contacts in a list with a letter side index, loading them through loader id 1
 * once READ_CONTACTS is granted. onCreateView sizes the views from screen metrics, wires the
 * adapter, refresh listener and view-model observer, and starts loading if the permission is
 * already held; onResume and a granted permission result also start it. onLoadFinished turns the
 * cursor into ContactEntry objects and derives the section letters and first positions that
 * ContactsIndexTouchListener reads. It then rebuilds the side index views and hands the cursor to
 * the adapter. Without the permission, an empty view with a request prompt is shown.
 */
package contacts.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contacts.actions.ContactsSyncCallback;
import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.incall.ui.ClickActionListener;
import app.ui.settings.FavoritesAdapter;
import app.contacts.hosts.ContactsHost;
import com.lw.hitechdialer.R;
import com.lw.hitechdialer.util.WrapContentGridLayoutManager;
import loaders.ContactsLoader;
import model.ContactEntry;
import viewmodel.ContactsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Acts as the callbacks for loader 1, as the ContactsHost handed to FavoritesAdapter, and as a
 * scroll listener.
 */
public class ContactsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, ContactsHost, View.OnScrollChangeListener  {

	public static final int DEFAULT_MODE = 0;
	public FavoritesAdapter contactsAdapter;
	public FragmentActivity activity;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;
	public WrapContentGridLayoutManager layoutManager;
	public LinearLayout emptyView, sideIndexBase, sideIndex;
	public TextView indexTextView;
	/**
	 * Maps each section letter to the position of its first contact in cursor order, and is
	 * rebuilt on every load.
	 */
	public HashMap<String, Integer> sectionPositions;
	/**
	 * Holds section letters in first-seen order, which is the cursor order; sectionTitles and the
	 * side index views use the same order.
	 */
	public LinkedHashSet sectionLetters;
	public Context context;
	public String themeColor, fontColor;
	/**
	 * Holds the last touch y on the side index, written by ContactsIndexTouchListener.
	 */
	public float touchY;
	public int screenWidth, screenHeight;
	/**
	 * Array copy of sectionLetters, so the touch listener can pick a letter by index.
	 */
	public String[] sectionTitles;
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contacts, containerView, false);
		context = containerView != null ? containerView.getContext() : null;
		activity = requireActivity();
		themeColor = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
		fontColor = PreferenceStore.requireInstance().getString(R.string.pref_font_color);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		// The index bubble is a square 10% of the screen height, e.g. a 1920px-high screen gives
		// 192px.
		int megaSimTextSize = screenHeight * 10 / 100;
		// The side index takes 8% of the width with integer division, e.g. 1080px wide gives 86px,
		// leaving 994px for the list.
		int sideIndexBaseWidth = screenWidth * 8 / 100;
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.contacts_refresh_layout);
		recyclerView = (RecyclerView) view.findViewById(R.id.contact_recycler_view);

		LinearLayout.LayoutParams recyclerViewLayoutParams = new LinearLayout.LayoutParams(screenWidth - sideIndexBaseWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		recyclerView.setLayoutParams(recyclerViewLayoutParams);

		sideIndexBase = (LinearLayout) view.findViewById(R.id.sideIndexBase);
		RelativeLayout.LayoutParams sideIndexBaseLayoutParams = new RelativeLayout.LayoutParams(sideIndexBaseWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		// Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, which pins the index strip to the right
		// edge.
		sideIndexBaseLayoutParams.addRule(11);
		sideIndexBase.setLayoutParams(sideIndexBaseLayoutParams);

		sideIndex = view.findViewById(R.id.sideIndex);

		indexTextView = view.findViewById(R.id.indexTV);
		RelativeLayout.LayoutParams indexTextLayoutParams = new RelativeLayout.LayoutParams(megaSimTextSize, megaSimTextSize);
		// Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centers the bubble over the list.
		indexTextLayoutParams.addRule(13);
		indexTextView.setLayoutParams(indexTextLayoutParams);
		DialerUtils.styleText(indexTextView, 30, 0, fontColor, null, 1);
		// themeColor is stored without a leading '#', so one is prefixed before Color.parseColor.
		indexTextView.setBackgroundColor(Color.parseColor(androidx.activity.result.a.builderOf("#").append(themeColor).toString()));
		// This oval drawable replaces the solid background set just above, giving a round bubble
		// in the theme color.
		Drawable backgroundCircular = new GradientDrawable();
		((GradientDrawable) backgroundCircular).setShape(GradientDrawable.OVAL);
		((GradientDrawable) backgroundCircular).setColor(Color.parseColor(androidx.activity.result.a.builderOf("#").append(themeColor).toString()));
		((GradientDrawable) backgroundCircular).setStroke(0, Color.parseColor("#FFFFFF"));
		indexTextView.setBackground(backgroundCircular);

		emptyView = (LinearLayout) view.findViewById(R.id.enable_contacts_btn);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		RelativeLayout.LayoutParams emptyViewLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
		emptyView.setLayoutParams(emptyViewLayoutParams);
		emptyView.setBackgroundColor(0);
		// Gravity 1 is CENTER_HORIZONTAL.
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

		enableButton.setOnClickListener(new ClickActionListener(this, 1));
		// Tapping the text asks for READ_CONTACTS through PermissionClickListener type 0.
		t1.setOnClickListener(new PermissionClickListener(this, 0));
		// Shows the prompt only while READ_CONTACTS is missing.
		updateEmptyView();

		// A one-column grid in vertical orientation (1) behaves as a plain list.
		layoutManager = new WrapContentGridLayoutManager(context, 1);
		layoutManager.setOrientation(1);
		recyclerView.setLayoutManager(layoutManager);

		contactsAdapter = new FavoritesAdapter(context, this.activity, themeColor, screenWidth, megaSimTextSize, this, fontColor);
		recyclerView.setAdapter(contactsAdapter);
		refreshLayout.setOnRefreshListener(new ContactsRefreshListener(this));

		// The ViewModel is scoped to the activity, so this search query LiveData is shared with
		// other fragments of the same activity.
		LiveData contactsData = new ViewModelProvider(activity).get(ContactsViewModel.class).searchQuery;
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		if (viewLifecycleOwner == null) {
			throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
		}
		// Observing with the view lifecycle stops updates once the fragment's view is destroyed.
		contactsData.observe(viewLifecycleOwner, new ContactsSyncCallback(this));
		// 0 is PERMISSION_GRANTED, so a first load only starts when READ_CONTACTS is already held.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == 0) {
			loadContacts();
		}

		return view;
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 23 is handled. Each granted READ_CONTACTS entry triggers a load, and
		// the length check covers a grantResults array shorter than permissions.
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
			// restartLoader replaces loader 1 with a null bundle so contacts are queried again.
			// loadContacts then finds the loader present and only updates the empty view.
			LoaderManager.getInstance(this).restartLoader(1, null, this);
			loadContacts();
		}
	}

	/**
	 * Decides only from the permission, not from whether any contacts were loaded; onLoadFinished
	 * handles an empty result.
	 */
	public final void updateEmptyView() {
		if (ContextCompat.checkSelfPermission(ContactsFragment.this.context, Manifest.permission.READ_CONTACTS) == 0) {
			emptyView.setVisibility(View.GONE);
			return;
		}
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		String phoneNumber = null, contactName = null;
		// The bundle from loadContacts holds both keys with null values, so containsKey is true
		// but both values stay null.
		if (bundle != null && bundle.containsKey("phone_number")) {
			phoneNumber = bundle.getString("phone_number");
		}
		if (bundle != null && bundle.containsKey("contact_name")) {
			contactName = bundle.getString("contact_name");
		}
		// A non-empty phone number or name turns filterEnabled off, so search results come without
		// the starred section. A restart with a null bundle leaves the value ContactsLoader sets.
		boolean noPhoneNumber = phoneNumber == null || phoneNumber.isEmpty();
		boolean noContactName = contactName == null || contactName.isEmpty();
		ContactsLoader contactsLoader = new ContactsLoader(this.getContext(), phoneNumber, contactName);
		if (!noPhoneNumber || !noContactName) {
			contactsLoader.filterEnabled = false;
		}
		return contactsLoader;
	}

	@Override
	public final void onLoadFinished(Loader<Cursor> loader, Cursor result) {
		Cursor data = result;
		// Walks the cursor once to build entries, leaving the cursor positioned after the last
		// row.
		ArrayList contactEntries = new ArrayList();
		for (data.moveToFirst(); !data.isAfterLast(); data.moveToNext()) {
			ContactEntry contactEntry = new ContactEntry(data);
			contactEntries.add(contactEntry);
		}
		sectionPositions = new HashMap();
		sectionLetters = new LinkedHashSet();
		// Names starting with a digit are grouped under "#".
		Pattern digitPattern = Pattern.compile("[0-9]");
		int i;
		for (i = 0; i < contactEntries.size(); i++) {
			ContactEntry contactEntry = (ContactEntry) contactEntries.get(i);
			// A null entry or empty name falls under ".", and otherwise the uppercased first
			// character is used, e.g. "anna" gives "A" and "7 Days" gives "7", which then becomes
			// "#".
			String upperCase = (contactEntry == null || contactEntry.displayName.isEmpty()) ? "." : contactEntry.displayName.substring(0, 1).toUpperCase();
			if (digitPattern.matcher(upperCase).matches()) {
				upperCase = "#";
			}
			sectionLetters.add(upperCase);
			// Only the first index per letter is kept, so an index jump lands on that letter's
			// first contact.
			if (!sectionPositions.containsKey(upperCase)) {
				sectionPositions.put(upperCase, i);
			}
		}
		// toArray fills the presized array in set order, so sectionTitles[i] matches the i-th side
		// index view.
		sectionTitles = new String[sectionLetters.size()];
		sectionTitles = (String[]) sectionLetters.toArray(sectionTitles);
		// Clears the letters from the previous load so reloads don't stack views.
		sideIndex.removeAllViews();
		for (String title : (LinkedHashSet<String>) sectionLetters) {
			TextView t = new TextView(context);
			// Weight 1 gives every letter an equal share of the strip height, which the touch
			// listener's division relies on.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					(float) 1.0);
			t.setLayoutParams(lp);
			t.setText(title);
			t.setGravity(Gravity.CENTER);
			DialerUtils.styleText(t, 11, 0, "FFFFFF", null, 0);
			t.setClickable(false);
			sideIndex.addView(t);
		}
		// A new touch listener is bound on each load so it holds this load's entries.
		sideIndex.setOnTouchListener(new ContactsIndexTouchListener(this, contactEntries));
		contactsAdapter.changeCursor(data);
		// Stops a pull-to-refresh spinner started by ContactsRefreshListener.
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
		// An empty result shows the prompt even when the permission is granted.
		if (data.getCount() > 0) {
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
		contactsAdapter.swapCursor(null);
	}

	/**
	 * Creates loader 1 only if it doesn't exist yet; an existing loader keeps delivering its
	 * results. Both bundle keys hold null, so onCreateLoader leaves filterEnabled as
	 * ContactsLoader sets it.
	 */
	public final void loadContacts() {
		// Hidden first; updateEmptyView shows it again if the permission is still missing.
		emptyView.setVisibility(View.GONE);

		if (LoaderManager.getInstance(this).getLoader(1) == null) {

			Bundle bundle = new Bundle();

			bundle.putString("phone_number", null);
			bundle.putString("contact_name", null);
			LoaderManager.getInstance(this).initLoader(1, bundle, this);
		}

		updateEmptyView();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

	}

	@Override
	public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
		WrapContentGridLayoutManager gridLayoutManager = layoutManager;
		int firstCompletelyVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
		// -1 means no item is fully visible, e.g. when the list is empty.
		if (firstCompletelyVisiblePosition == -1) {
			return;
		}
		String sectionTitle = contactsAdapter.getSectionTitle(firstCompletelyVisiblePosition);
		if (firstItemPosition == firstCompletelyVisiblePosition && firstItemPosition == 0) {
			FavoritesAdapter favoritesAdapter = contactsAdapter;
			for (FavoritesAdapter.FavoritesViewHolder holder : favoritesAdapter.viewHolderMap.keySet()) {
				int intValue = favoritesAdapter.viewHolderMap.get(holder).intValue();
				if (intValue != 0) {
					favoritesAdapter.getSectionTitle(intValue).equals(favoritesAdapter.getSectionTitle(intValue - 1));
				}
			}
			return;
		}
		if (contactsAdapter.getSectionTitle(firstItemPosition).equals(sectionTitle)) {
			return;
		}
	}

}
