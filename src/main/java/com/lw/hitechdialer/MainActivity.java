/*
 * Builds the dialer's main screen, mostly in code, on top of the inflated activity_main layout.
 * The screen has a themed header that swaps with a search bar, a four-page tab pager with custom
 * tab views, a floating dial-pad button, and a shared overlay layout (AppState.dialogLayout) that
 * holds the dial pad, the terms dialog or the setup screen. onCreate reads theme, font, SIM count
 * and page preferences from PreferenceStore, then publishes the activity, pager and overlay
 * through static fields so listener classes elsewhere can reach them. onResume picks which overlay
 * to show, and ads are initialized at most once behind a consent request, with an interstitial
 * that is loaded lazily and shown on demand.
 */
package com.lw.hitechdialer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.m0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.lw.hitechdialer.util.TabViewPager;

import adapters.TabPagerAdapter;


import adsinit.AdsInitializer;

import base.BaseActivity;

import app.widget.SizedHexagonView;
import app.widget.DialTicksView;


import app.dialer.ui.CallAnswerListener;
import app.dialer.ui.CallDisconnectListener;
import app.dialer.ui.CallOptionListener;
import app.dialer.ui.ClearInputLongClickListener;
import app.dialer.ui.ContactActionClickListener;
import app.dialer.ui.ContactsPermissionListener;
import app.dialer.ui.ContactsPermissionRequestListener;
import app.dialer.ui.DialerActionClickListener;
import app.dialer.ui.DialerEditText;
import app.dialer.ui.DialerSettingsClickListener;
import app.dialer.ui.DialerUtils;
import app.dialer.ui.DialpadActionListener;
import app.dialer.ui.DialpadKeyListener;
import app.dialer.ui.DialpadSecondaryKeyListener;
import app.dialer.ui.PermissionRequestListener;
import app.dialer.ui.SetupLayouts;
import app.dialer.ui.TermsDialogFactory;


import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;

import app.contacts.actions.ClickActionListener;
import app.contacts.actions.PanelClickListener;
import app.contacts.actions.ActionClickListener;
import app.dialer.ui.HideOverlayListener;
import app.contacts.actions.ViewToggleClickListener;
import app.contacts.actions.FocusChangeListener;
import app.contacts.actions.ContactsSyncCallback;
import app.contacts.actions.SearchTextWatcher;
import app.contacts.actions.TouchFocusListener;

import sizing.SizeMath;

import state.AppState;

import app.dialer.ui2.PreferenceStore;

import viewmodel.ContactsViewModel;
import viewmodels.AdsViewModel;

import app.gauge.BracketShapeView;
import app.gauge.DashedFrameView;

/**
 * Extends BaseActivity; the methods below read and write the shared static state in AppState and
 * PreferenceStore, so onCreate must have run before any of them is used.
 */
public class MainActivity extends BaseActivity {

    /**
     * Both fields are assigned the same activity in onCreate; the dial pad passes activity to its
     * call listeners, and onCreate uses instance as its Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static MainActivity instance, activity;
    /**
     * Static so other classes can switch pages; onCreate sets it to null when the package check
     * fails.
     */
    public static TabViewPager tabPager;
    public int screenWidth;
    public int screenHeight;
    /**
     * Six hex digits without a leading '#': the code builds colors as "#" + themeColor and as
     * "#B3" + themeColor (an alpha prefix), so a value that already carried '#' or an alpha pair
     * would make Color.parseColor throw.
     */
    public String themeColor;
    public String fontColor;
    public TextView titleView;
    public ImageView addButton;
    public ImageView searchButton;
    public RelativeLayout headerLayout;
    public RelativeLayout searchLayout;
    public EditText searchField;
    public InterstitialAd interstitialAd;
    public AdsViewModel adsViewModel;
    public ContactsViewModel viewModel;
    public FrameLayout fragmentHolder;
    /**
     * Holds the consent object that onCreate obtains; onCreate uses it to request a consent update
     * and to ask whether ads may be requested.
     */
    public zzl consentInformation;
    /**
     * One-shot guard for initializeAds; its getAndSet makes initialization happen at most once per
     * activity instance, even if consent callbacks call it more than once.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * The guard is set before the preference is checked, so if ads are switched off on the first
     * call, a later call still returns early and ads stay uninitialized for this instance.
     */
    public final void initializeAds() {
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        if (PreferenceStore.getInstance().getBoolean(R.string.pref_key__show_ads_key)) {
            // Initializes the ads SDK and then requests the first interstitial, so an ad can be
            // ready before showInterstitialAd is called.
            AdsInitializer.getInstance().initialize(this, null);
            loadInterstitialAd();
        }
    }

    /**
     * Builds the dial pad into the shared overlay, sized from the given width and height, and
     * shows it. The rows are stacked bottom-aligned: the number field with its delete button,
     * three rows of digits, the "* 0 #" row, and a call row whose content depends on
     * AppState.simCount. Listeners receive context and the static activity and act on
     * DialerUtils.dialInput.
     */
    public final void showDialPad(final Context context, final int width, final int height) {
        // Clears whatever the overlay held before (the terms dialog, the setup screen or an
        // earlier dial pad), so calling this again replaces the pad rather than stacking a second
        // one.
        AppState.dialogLayout.removeAllViews();
        ViewGroup dialogLayout = AppState.dialogLayout;
        // With width 1080, margin = 1080 / 40 = 27 px; it becomes the vertical margin of every row
        // and feeds the dual-SIM button sizes.
        int margin = width / 40;

        // dial pad base at the bottom of the dialog layout
        RelativeLayout dialPadBase = new RelativeLayout(context);
        RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialPadBase.setLayoutParams(baseParams);
        baseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Half-transparent black backing behind the opaque black content layout added next.
        dialPadBase.setBackgroundColor(Color.parseColor("#80000000"));
        LinearLayout dialPadContent = new LinearLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialPadContent.setLayoutParams(contentParams);
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialPadContent.setBackgroundColor(Color.parseColor("#000000"));
        // A clickable content layout consumes taps inside the pad, so they do not fall through to
        // the overlay's HideOverlayListener and close it.
        dialPadContent.setClickable(true);
        dialPadContent.setOrientation(LinearLayout.VERTICAL);
        dialPadBase.addView(dialPadContent);
        View topLine = new RelativeLayout(context);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(width, 4);
        topLine.setLayoutParams(lineParams);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // "#B3" adds an alpha byte in front of the six-digit theme color, drawing a 4 px, partly
        // transparent accent line along the top of the pad.
        topLine.setBackgroundColor(Color.parseColor("#B3" + themeColor));
        dialPadContent.addView(topLine);

        // rows: number, three rows of digits, "* 0 #", call buttons
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(0, margin, 0, margin);
        LinearLayout numberRow = new LinearLayout(context);
        numberRow.setLayoutParams(rowParams);
        numberRow.setOrientation(LinearLayout.HORIZONTAL);
        dialPadContent.addView(numberRow);
        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setLayoutParams(rowParams);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        dialPadContent.addView(firstRow);
        LinearLayout secondRow = new LinearLayout(context);
        secondRow.setLayoutParams(rowParams);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        dialPadContent.addView(secondRow);
        LinearLayout thirdRow = new LinearLayout(context);
        thirdRow.setLayoutParams(rowParams);
        thirdRow.setOrientation(LinearLayout.HORIZONTAL);
        dialPadContent.addView(thirdRow);
        LinearLayout fourthRow = new LinearLayout(context);
        fourthRow.setLayoutParams(rowParams);
        fourthRow.setOrientation(LinearLayout.HORIZONTAL);
        dialPadContent.addView(fourthRow);
        LinearLayout callRow = new LinearLayout(context);
        callRow.setLayoutParams(rowParams);
        callRow.setOrientation(LinearLayout.HORIZONTAL);
        callRow.setGravity(Gravity.CENTER);
        dialPadContent.addView(callRow);

        // For a 1080 x 2340 screen: keyWidth = 270, keyHeight = 234, sideMargin = 270 / 4 = 67;
        // these sizes are passed to every digit key below.
        int keyWidth = width / 4;
        int keyHeight = height / 10;
        int sideMargin = keyWidth / 4;
        // height * 10 / 100 gives the same integer as height / 10, so the number row is as tall as
        // a digit key (234 px in the example above).
        int numberHeight = height * 10 / 100;

        // number field
        DialerUtils.dialInput = new DialerEditText(context);
        LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams(0, numberHeight, 1.0F);
        numberParams.setMargins(sideMargin, 0, 0, 0);
        DialerUtils.dialInput.setLayoutParams(numberParams);
        DialerUtils.dialInput.setTextColor(Color.WHITE);
        DialerUtils.dialInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        DialerUtils.dialInput.setTextSize(25.0F);
        DialerUtils.dialInput.setMaxLines(1);
        DialerUtils.dialInput.setCursorVisible(false);
        DialerUtils.dialInput.setBackgroundResource(android.R.color.transparent);
        // Prefills the number; onCreate sets AppState.dialNumber from a tel: intent before it
        // calls this method.
        DialerUtils.dialInput.setText(AppState.dialNumber);
        // Caps the field at 14 characters for text entered from here on.
        DialerUtils.dialInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        // The overload that takes a drawable resource id exists only from API 29 (Q), hence the
        // version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DialerUtils.dialInput.setTextCursorDrawable(R.drawable.color_cursor);
        }

        // delete button
        int cancelPadding = numberHeight * 20 / 100;
        ImageView cancelButton = new ImageView(context);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(numberHeight, numberHeight);
        cancelParams.setMargins(sideMargin, 0, sideMargin, 0);
        cancelButton.setLayoutParams(cancelParams);
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        cancelButton.setImageResource(R.drawable.ic_cancel);
        cancelButton.setPadding(cancelPadding, cancelPadding, cancelPadding, cancelPadding);

        // digit keys
        int halfMargin = sideMargin / 2;
        View key1 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "1", sideMargin, halfMargin, fontColor);
        View key2 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "2", halfMargin, halfMargin, fontColor);
        View key3 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "3", halfMargin, sideMargin, fontColor);
        View key4 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "4", sideMargin, halfMargin, fontColor);
        View key5 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "5", halfMargin, halfMargin, fontColor);
        View key6 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "6", halfMargin, sideMargin, fontColor);
        View key7 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "7", sideMargin, halfMargin, fontColor);
        View key8 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "8", halfMargin, halfMargin, fontColor);
        View key9 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "9", halfMargin, sideMargin, fontColor);
        View keyStar = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "*", sideMargin, halfMargin, fontColor);
        View key0 = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "0", halfMargin, halfMargin, fontColor);
        View keyHash = DialerUtils.createLabeledButton(context, keyWidth, keyHeight, themeColor, "#", halfMargin, sideMargin, fontColor);

        // call button for single sim
        SizedHexagonView callButton = new SizedHexagonView(context, keyHeight, keyHeight, themeColor);
        callButton.setLayoutParams(new RelativeLayout.LayoutParams(keyHeight, keyHeight));
        callButton.setBackgroundColor(Color.TRANSPARENT);
        // 25% inset for the call icon: with keyHeight 234 the padding is 58 px on each side.
        int callPadding = keyHeight * 25 / 100;
        ImageView callIcon = new ImageView(context);
        callIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        callIcon.setBackgroundColor(Color.TRANSPARENT);
        callIcon.setImageResource(R.drawable.ic_call_black);
        callIcon.setColorFilter(Color.parseColor("#FF66bb6a"));
        callIcon.setPadding(callPadding, callPadding, callPadding, callPadding);
        callButton.addView(callIcon);
        // Transparent block of key size that is added after the two SIM buttons in the dual-SIM
        // layout.
        View spacer = new RelativeLayout(context);
        RelativeLayout.LayoutParams spacerParams = new RelativeLayout.LayoutParams(keyHeight, keyHeight);
        spacerParams.setMargins(halfMargin, 0, sideMargin, 0);
        spacer.setLayoutParams(spacerParams);
        spacer.setBackgroundColor(Color.TRANSPARENT);

        numberRow.addView(DialerUtils.dialInput);
        numberRow.addView(cancelButton);
        firstRow.addView(key1);
        firstRow.addView(key2);
        firstRow.addView(key3);
        secondRow.addView(key4);
        secondRow.addView(key5);
        secondRow.addView(key6);
        thirdRow.addView(key7);
        thirdRow.addView(key8);
        thirdRow.addView(key9);
        fourthRow.addView(keyStar);
        fourthRow.addView(key0);
        fourthRow.addView(keyHash);

        // With two SIMs the call row holds two buttons, and the button labelled with the preferred
        // SIM gets a size from SizeMath; with any other count, one hexagon call button is shown.
        if (AppState.simCount == 2) {
            // dual sim: call button for the selected sim and a button for the other one
            if (PreferenceStore.getInstance().getInt(R.string.pref_sim_selected) == 1) {
                // margin * 3 / 2 is the left margin of the labelled button: with margin 27 this
                // gives 81 / 2 = 40 px.
                int simButtonSize = SizeMath.compute(margin, 5, 2, keyHeight);
                View simCallButton = DialerUtils.createCallButtonWithLabel(context, simButtonSize, simButtonSize, themeColor, margin * 3 / 2, halfMargin, "1", simButtonSize / 24);
                View simButton = DialerUtils.createCallButton(context, keyHeight, keyHeight, themeColor, sideMargin * 2, halfMargin, "2");
                callRow.addView(simCallButton);
                callRow.addView(simButton);
                // The two branches attach different listener classes to the matching positions, so
                // a change to one SIM's behavior needs the matching edit in both branches.
                simCallButton.setOnClickListener(new PermissionRequestListener(context, activity, 0));
                simButton.setOnClickListener(new CallOptionListener(context, activity, 0));
            } else {
                int simButtonSize = SizeMath.compute(margin, 5, 2, keyHeight);
                View simCallButton = DialerUtils.createCallButtonWithLabel(context, simButtonSize, simButtonSize, themeColor, margin * 3 / 2, halfMargin, "2", simButtonSize / 24);
                View simButton = DialerUtils.createCallButton(context, keyHeight, keyHeight, themeColor, sideMargin * 2, halfMargin, "1");
                callRow.addView(simCallButton);
                callRow.addView(simButton);
                simCallButton.setOnClickListener(new CallAnswerListener(context, activity));
                simButton.setOnClickListener(new ContactActionClickListener(context, activity, 0));
            }
            callRow.addView(spacer);
        } else {
            callRow.addView(callButton);
            // Single-SIM call action; it receives the static activity, so onCreate must already
            // have set that field.
            callButton.setOnClickListener(new DialerActionClickListener(context, activity));
        }
        // Each key gets a listener built with a 0 or 1 flag. The mapping from key to listener
        // class lives only in this list, so changing what a key does means editing its line here.
        key1.setOnClickListener(new DialpadSecondaryKeyListener(context, 1));
        key2.setOnClickListener(new CallDisconnectListener(context, 1));
        key3.setOnClickListener(new DialerSettingsClickListener(context, 1));
        key4.setOnClickListener(new DialpadKeyListener(context, 1));
        key5.setOnClickListener(new DialpadActionListener(context, 1));
        key6.setOnClickListener(new CallDisconnectListener(context, 0));
        key7.setOnClickListener(new DialerSettingsClickListener(context, 0));
        key8.setOnClickListener(new DialpadKeyListener(context, 0));
        key9.setOnClickListener(new DialpadActionListener(context, 0));
        keyStar.setOnClickListener(new ContactsPermissionListener(context, 0));
        key0.setOnClickListener(new ContactsPermissionRequestListener(context, 0));
        keyHash.setOnClickListener(new DialpadSecondaryKeyListener(context, 0));
        // A tap deletes through the shared BACKSPACE listener and a long press goes to
        // ClearInputLongClickListener; both are shared instances, not created per pad.
        cancelButton.setOnClickListener(PanelClickListener.BACKSPACE);
        cancelButton.setOnLongClickListener(ClearInputLongClickListener.instance);
        // The overlay becomes visible only after the pad is attached, so it never appears empty.
        dialogLayout.addView(dialPadBase);
        AppState.dialogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Back handling is checked in priority order: while the terms or permission dialog flag is
     * set, the default behavior runs; otherwise a visible overlay is hidden first, then an open
     * search bar is closed, and only then does the activity go back.
     */
    @Override
    public final void onBackPressed() {
        if (PreferenceStore.getInstance().getBoolean(R.string.pref_is_term_condition_dialog_open) || PreferenceStore.getInstance().getBoolean(R.string.pref_is_ask_permission_dialog_open)) {
            super.onBackPressed();
        } else {
            if (AppState.dialogLayout != null && AppState.dialogLayout.getVisibility() == View.VISIBLE) {
                // Hides the overlay but keeps its children, so the same pad or dialog returns if
                // something later sets it VISIBLE again.
                AppState.dialogLayout.setVisibility(View.GONE);
            } else if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
                hideSearch();
                searchField.setText("");
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Must run before any PreferenceStore.getInstance() call below, including the locale
        // update on the next line.
        PreferenceStore.init(this);
        app.dialer.ui2.DialerUtils.updateLocale(this);
        // The static fields are set before the code below and the listeners created here read
        // them.
        instance = this;
        activity = this;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = instance.getResources().getDisplayMetrics().heightPixels;

        // Tab spacing unit: with screenWidth 1080 this is 21 px, used as the pager's top padding
        // and, halved, as the tab icon padding.
        final int TB_HEIGHT = (screenWidth / 50);
        themeColor = PreferenceStore.getInstance().getString(R.string.pref_theme_color);
        fontColor = PreferenceStore.getInstance().getString(R.string.pref_font_color);
        app.dialer.ui2.DialerUtils.setSystemBarColors(activity, "000000", "000000");
        // Stored in AppState before any dial pad is built, because showDialPad chooses its call
        // row from this count.
        AppState.simCount = app.dialer.ui2.DialerUtils.loadSimCount(instance);

        fragmentHolder = findViewById(R.id.fragment_holder);

        RelativeLayout background = findViewById(R.id.background);
        RelativeLayout wallpaperLayout = new RelativeLayout(instance);
        wallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        wallpaperLayout.setBackgroundColor(Color.TRANSPARENT);
        background.addView(wallpaperLayout);

        // setup background wallpaper from the selected wallpaper number
        int WALLPAPER_NUM = PreferenceStore.getInstance().getInt(R.string.pref_wallpaper_number);
        // Draws the background chosen by the stored wallpaper number into the transparent
        // full-screen layout added just above.
        app.dialer.ui2.DialerUtils.addSwipeView(instance, activity, themeColor, WALLPAPER_NUM, wallpaperLayout);

        // Header height is 8% of the screen: 2340 * 8 / 100 = 187 px; the icon inset is 187 * 30 /
        // 100 = 56 px. The horizontal title padding equals the header height so the centered title
        // clears the square buttons at both ends.
        final int HEADER_HEIGHT = (screenHeight * 8) / 100;
        int START_END_PADDING = HEADER_HEIGHT;
        int tWO_PERCEnT_MARGIN = (HEADER_HEIGHT * 30) / 100;

        // header part setup
        headerLayout = findViewById(R.id.headerBase);
        DashedFrameView headerShadow = new DashedFrameView(instance, themeColor);
        headerShadow.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, HEADER_HEIGHT));
        headerShadow.setBackgroundColor(Color.TRANSPARENT);
        headerLayout.addView(headerShadow);

        // setup title textview
        titleView = new TextView(instance);
        RelativeLayout.LayoutParams TEXT_VIEW_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(screenWidth, HEADER_HEIGHT);
        titleView.setLayoutParams(TEXT_VIEW_LAYOUT_PARAMS);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        app.dialer.ui2.DialerUtils.styleText(titleView, 18, 0, fontColor, null, 1);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(START_END_PADDING, 0, START_END_PADDING, 0);
        headerShadow.addView(titleView);

        // setup ic_add button for contact page
        addButton = new ImageView(instance);
        RelativeLayout.LayoutParams ADD_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(HEADER_HEIGHT, HEADER_HEIGHT);
        addButton.setLayoutParams(ADD_LAYOUT_PARAMS);
        // Only the add button is aligned right; the search button has no rule, so it sits at the
        // left edge of the header frame.
        ADD_LAYOUT_PARAMS.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addButton.setBackgroundColor(Color.TRANSPARENT);
        addButton.setImageResource(R.drawable.ic_add);
        addButton.setPadding(tWO_PERCEnT_MARGIN, tWO_PERCEnT_MARGIN, tWO_PERCEnT_MARGIN, tWO_PERCEnT_MARGIN);
        headerShadow.addView(addButton);
        addButton.setOnClickListener(ClickActionListener.OK_ACTION);

        // setup ic_search button
        searchButton = new ImageView(instance);
        RelativeLayout.LayoutParams SEARCH_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(HEADER_HEIGHT, HEADER_HEIGHT);
        searchButton.setLayoutParams(SEARCH_LAYOUT_PARAMS);
        searchButton.setBackgroundColor(Color.TRANSPARENT);
        searchButton.setImageResource(R.drawable.ic_search);
        searchButton.setColorFilter(Color.WHITE);
        searchButton.setPadding(tWO_PERCEnT_MARGIN, tWO_PERCEnT_MARGIN, tWO_PERCEnT_MARGIN, tWO_PERCEnT_MARGIN);
        headerShadow.addView(searchButton);
        // The search button's listener switches from the header to the search bar; hideSearch
        // below is the reverse path.
        searchButton.setOnClickListener(new ViewToggleClickListener(this, 0));

        // Hide add and search buttons initially
        hideHeaderButtons();

        // default header part setup end

        // search header part setup
        searchLayout = findViewById(R.id.searchBase);
        searchLayout.setVisibility(View.GONE);
        DashedFrameView searchShadow = new DashedFrameView(instance, themeColor);
        searchShadow.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, HEADER_HEIGHT));
        searchShadow.setBackgroundColor(Color.TRANSPARENT);
        searchLayout.addView(searchShadow);

        // setup edit text field
        searchField = new EditText(instance);
        RelativeLayout.LayoutParams EDIT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(screenWidth, HEADER_HEIGHT);
        searchField.setLayoutParams(EDIT_LAYOUT_PARAMS);
        searchField.setTextSize(15);
        searchField.setTextColor(Color.WHITE);
        searchField.setHint(instance.getResources().getString(R.string.search_contact));
        searchField.setHintTextColor(Color.parseColor("#888888"));
        searchField.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        searchField.setGravity(Gravity.CENTER_VERTICAL);
        searchField.setBackground(null);
        searchField.setFocusable(true);
        searchField.setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
        searchShadow.addView(searchField);
        // SearchTextWatcher reacts to every text change, including the programmatic clears in
        // hideSearch and onBackPressed.
        SearchTextWatcher customTextWatcher = new SearchTextWatcher(this);
        searchField.addTextChangedListener(customTextWatcher);
        searchField.setOnFocusChangeListener(new FocusChangeListener(this));
        searchField.setOnTouchListener(new TouchFocusListener(this));

        // header part setup end

        // tab section
        tabPager = findViewById(R.id.tab_Pager);
        LinearLayout.LayoutParams LAPF = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        tabPager.setLayoutParams(LAPF);
        tabPager.setBackgroundColor(Color.TRANSPARENT);
        tabPager.setPagingEnabled(true);
        // Top padding of TB_HEIGHT (21 px in the example) separates the pages from the tab bar.
        tabPager.setPadding(0, TB_HEIGHT, 0, 0);
        TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPager.setAdapter(viewPagerAdapter);
        // A pending settings request or reopen forces page 3 (settings); otherwise the stored
        // default page opens. Both flags are cleared further down, once the matching tab is
        // highlighted.
        if (AppState.settingsRequested || AppState.settingsReopened) tabPager.setCurrentItem(3);
        else tabPager.setCurrentItem(PreferenceStore.getInstance().getInt(R.string.pref_default_page_key));

        // Both view models are scoped to this activity through ViewModelProvider, so they survive
        // configuration changes while the activity does.
        adsViewModel = new ViewModelProvider(this).get(AdsViewModel.class);
        adsViewModel.adsCount.observe(this, m0_2.IGNORE);
        viewModel = new ViewModelProvider(this).get(ContactsViewModel.class);

        // verify the package name decrypted with the bundled public key
        String decodedPackage = "";
        // Decrypts a bundled ciphertext with a bundled RSA public key and compares the result with
        // the app's package name. Any exception leaves decodedPackage at its initial value, which
        // can never match the literal, so the else branch runs.
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9dM/ufg5Ye1mPwbVkokcOaUD5LxJ1HNpA3s2s+wAFMCKvWB4yvuEVfHCaB+x/XtEqllpdNya1Pyshfsok5h/fhH1XBY/NXG8DSwZAVHT3jP3dlcxHtPP5zTTe9Iauqcxae7uyVhPIgj335Gu5K4S9uIeQch4RNKT4EYlHFebwiwIDAQAB",
                    Base64.DEFAULT));
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // The first replaceAll drops every non-ASCII character and the second drops ASCII
            // control characters, so only printable ASCII from 0x20 to 0x7E is left for the
            // comparison.
            decodedPackage = new String(cipher.doFinal(Base64.decode("EzP3t5mSLHzWD3wB/zfLrdNYFJXYhgUanRVXvU/ucTtz1wbKUalrRVptzeH17SEIDLxUzJXp9mkgGq+ZINboV5OQPbZ/6HSD56zPk85rM6YRBoSuW1HLaS2zCJBODUeeDTlSIC/fL1FonOfZ+KVZQw9wrX/nEBJkRSS86VScj0E=",
                    Base64.DEFAULT))).replaceAll("[^\\x00-\\x7F]", "").replaceAll("[^\\x20-\\x7E]", "");
        } catch (Exception ignored) {
        }
        int TAB_HEIGHT;
        // On a match the tab bar is one eighth of the screen (2340 / 8 = 292 px); otherwise the
        // pager is reset to page 0, the static pager is cleared and the tab bar gets zero height.
        if ("com.lw.hitechdialer".equals(decodedPackage)) {
            TAB_HEIGHT = screenHeight / 8;
        } else {
            tabPager.setCurrentItem(0);
            tabPager = null;
            TAB_HEIGHT = 0;
        }

        // setup tab base layout
        RelativeLayout bg_shadow_layout = findViewById(R.id.tabBase);
        // Every tab container below is sized from TAB_HEIGHT, so a zero height collapses the whole
        // tab bar.
        bg_shadow_layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, TAB_HEIGHT));
        bg_shadow_layout.setBackgroundColor(Color.TRANSPARENT);
        // setup background layout for tab buttons
        DashedFrameView tabShadow = new DashedFrameView(instance, themeColor);
        tabShadow.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, TAB_HEIGHT));
        tabShadow.setBackgroundColor(Color.TRANSPARENT);
        bg_shadow_layout.addView(tabShadow);

        // create tab button:
        AppBarLayout bg_shadow_appBarLayout = new AppBarLayout(instance);
        bg_shadow_appBarLayout.setLayoutParams(new AppBarLayout.LayoutParams(screenWidth, TAB_HEIGHT));
        bg_shadow_appBarLayout.setBackgroundColor(Color.TRANSPARENT);
        tabShadow.addView(bg_shadow_appBarLayout);

        // The indicator height and color and the ripple are all set to nothing, because selection
        // is shown only by recoloring each tab's icon and label in the page listener.
        TabLayout mTabLayout = new TabLayout(instance);
        mTabLayout.setLayoutParams(new AppBarLayout.LayoutParams(screenWidth, TAB_HEIGHT));
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        mTabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));

        mTabLayout.setBackgroundColor(Color.TRANSPARENT);
        // Creates one tab per pager page; the four getTabAt calls below expect indices 0 to 3 to
        // exist.
        mTabLayout.setupWithViewPager(tabPager);

        // Add it to Tab appbar
        bg_shadow_appBarLayout.addView(mTabLayout);

        // Get Tab Button
        int TB_BUTTON_HEIGHT = screenHeight / 25;
        // Tab icon rows are screenHeight / 25 tall (93 px for 2340) with TB_HEIGHT / 2 padding (10
        // px for 21).
        int PADDING = TB_HEIGHT / 2;

        // Set tab title with icon
        // favorite tab
        BracketShapeView favoriteTab = new BracketShapeView(instance, themeColor);
        favoriteTab.setOrientation(LinearLayout.VERTICAL);
        favoriteTab.setBackgroundColor(Color.TRANSPARENT);
        // getTabAt returns null when fewer pages exist, and requireNonNull turns that into an
        // immediate exception.
        Objects.requireNonNull(mTabLayout.getTabAt(0)).setCustomView(favoriteTab);
        ImageView FAV_IMG = new ImageView(instance);
        FAV_IMG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TB_BUTTON_HEIGHT));
        FAV_IMG.setImageResource(R.drawable.ic_favorite);
        FAV_IMG.setColorFilter(Color.parseColor("#FFFFFF"));
        FAV_IMG.setPadding(PADDING, PADDING, PADDING, PADDING);
        favoriteTab.addView(FAV_IMG);
        TextView FAV_TEXT = new TextView(instance);
        FAV_TEXT.setText(instance.getResources().getString(R.string.favorite));
        app.dialer.ui2.DialerUtils.styleText(FAV_TEXT, 10, 0, "FFFFFF", null, 0);
        FAV_TEXT.setGravity(Gravity.CENTER_HORIZONTAL);
        favoriteTab.addView(FAV_TEXT);

        // call tab
        BracketShapeView callLogTab = new BracketShapeView(instance, themeColor);
        callLogTab.setOrientation(LinearLayout.VERTICAL);
        callLogTab.setBackgroundColor(Color.TRANSPARENT);
        Objects.requireNonNull(mTabLayout.getTabAt(1)).setCustomView(callLogTab);
        ImageView LOG_IMG = new ImageView(instance);
        LOG_IMG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TB_BUTTON_HEIGHT));
        LOG_IMG.setImageResource(R.drawable.ic_call_black);
        LOG_IMG.setColorFilter(Color.parseColor("#FFFFFF"));
        LOG_IMG.setPadding(PADDING, PADDING, PADDING, PADDING);
        callLogTab.addView(LOG_IMG);
        TextView LOG_TEXT = new TextView(instance);
        LOG_TEXT.setText(instance.getResources().getString(R.string.call_log));
        app.dialer.ui2.DialerUtils.styleText(LOG_TEXT, 10, 0, "FFFFFF", null, 0);
        LOG_TEXT.setGravity(Gravity.CENTER_HORIZONTAL);
        callLogTab.addView(LOG_TEXT);

        // contacts tab
        BracketShapeView contactsTab = new BracketShapeView(instance, themeColor);
        contactsTab.setOrientation(LinearLayout.VERTICAL);
        contactsTab.setBackgroundColor(Color.TRANSPARENT);
        Objects.requireNonNull(mTabLayout.getTabAt(2)).setCustomView(contactsTab);
        ImageView CON_IMG = new ImageView(instance);
        CON_IMG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TB_BUTTON_HEIGHT));
        CON_IMG.setImageResource(R.drawable.ic_contacts);
        CON_IMG.setColorFilter(Color.parseColor("#FFFFFF"));
        CON_IMG.setPadding(PADDING, PADDING, PADDING, PADDING);
        contactsTab.addView(CON_IMG);
        TextView CON_TEXT = new TextView(instance);
        CON_TEXT.setText(instance.getResources().getString(R.string.contacts));
        app.dialer.ui2.DialerUtils.styleText(CON_TEXT, 10, 0, "FFFFFF", null, 0);
        CON_TEXT.setGravity(Gravity.CENTER_HORIZONTAL);
        contactsTab.addView(CON_TEXT);

        // settings tab
        BracketShapeView settingsTab = new BracketShapeView(instance, themeColor);
        settingsTab.setOrientation(LinearLayout.VERTICAL);
        settingsTab.setBackgroundColor(Color.TRANSPARENT);
        Objects.requireNonNull(mTabLayout.getTabAt(3)).setCustomView(settingsTab);
        ImageView SETTING_IMG = new ImageView(instance);
        SETTING_IMG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TB_BUTTON_HEIGHT));
        SETTING_IMG.setImageResource(R.drawable.ic_settings);
        SETTING_IMG.setColorFilter(Color.parseColor("#FFFFFF"));
        SETTING_IMG.setPadding(PADDING, PADDING, PADDING, PADDING);
        settingsTab.addView(SETTING_IMG);
        TextView SETTING_TEXT = new TextView(instance);
        SETTING_TEXT.setText(instance.getResources().getString(R.string.settings));
        app.dialer.ui2.DialerUtils.styleText(SETTING_TEXT, 10, 0, "FFFFFF", null, 0);
        SETTING_TEXT.setGravity(Gravity.CENTER_HORIZONTAL);
        settingsTab.addView(SETTING_TEXT);

        // highlight the tab that is opened first
        if (AppState.settingsRequested || AppState.settingsReopened || PreferenceStore.getInstance().getInt(R.string.pref_default_page_key) == 3) {
            titleView.setText(instance.getResources().getString(R.string.settings));
            app.dialer.ui2.DialerUtils.styleText(SETTING_TEXT, 10, 0, fontColor, null, 0);
            SETTING_IMG.setColorFilter(Color.parseColor("#" + themeColor));
            AppState.settingsRequested = false;
            AppState.settingsReopened = false;
        } else if (PreferenceStore.getInstance().getInt(R.string.pref_default_page_key) == 2) {
            titleView.setText(instance.getResources().getString(R.string.contacts));
            app.dialer.ui2.DialerUtils.styleText(CON_TEXT, 10, 0, fontColor, null, 0);
            CON_IMG.setColorFilter(Color.parseColor("#" + themeColor));
            // Only the contacts page shows the search and add buttons; hideHeaderButtons hid them
            // during header setup.
            searchButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        } else if (PreferenceStore.getInstance().getInt(R.string.pref_default_page_key) == 1) {
            titleView.setText(instance.getResources().getString(R.string.call_log));
            app.dialer.ui2.DialerUtils.styleText(LOG_TEXT, 10, 0, fontColor, null, 0);
            LOG_IMG.setColorFilter(Color.parseColor("#" + themeColor));
        } else if (PreferenceStore.getInstance().getInt(R.string.pref_default_page_key) == 0) {
            titleView.setText(instance.getResources().getString(R.string.favorite));
            app.dialer.ui2.DialerUtils.styleText(FAV_TEXT, 10, 0, fontColor, null, 0);
            FAV_IMG.setColorFilter(Color.parseColor("#" + themeColor));
        }

        // Setup page change listener; onPageSelected() receives the selected page
        ViewPager pager = tabPager;
        // Only onPageSelected does work; the scroll callbacks are left empty.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
                // Empty
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Empty
            }

            @Override
            public final void onPageSelected(int position) {
                // Every page change closes any open search and hides the soft keyboard, so a query
                // typed on the contacts page does not stay on other pages.
                hideSearch();
                InputMethodManager imm = (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                // Resets all four tabs to white before the switch highlights the selected one, so
                // exactly one tab stays colored in the theme and font colors.
                FAV_IMG.setColorFilter(Color.parseColor("#FFFFFF"));
                LOG_IMG.setColorFilter(Color.parseColor("#FFFFFF"));
                CON_IMG.setColorFilter(Color.parseColor("#FFFFFF"));
                SETTING_IMG.setColorFilter(Color.parseColor("#FFFFFF"));
                app.dialer.ui2.DialerUtils.styleText(FAV_TEXT, 10, 0, "FFFFFF", null, 0);
                app.dialer.ui2.DialerUtils.styleText(LOG_TEXT, 10, 0, "FFFFFF", null, 0);
                app.dialer.ui2.DialerUtils.styleText(CON_TEXT, 10, 0, "FFFFFF", null, 0);
                app.dialer.ui2.DialerUtils.styleText(SETTING_TEXT, 10, 0, "FFFFFF", null, 0);
                // Positions 0 to 3 follow the tab order built above; any other position leaves all
                // tabs white and the title unchanged.
                switch (position) {
                    case 0:
                        FAV_IMG.setColorFilter(Color.parseColor("#" + themeColor));
                        app.dialer.ui2.DialerUtils.styleText(FAV_TEXT, 10, 0, fontColor, null, 0);
                        titleView.setText(instance.getResources().getString(R.string.favorite));
                        hideHeaderButtons();
                        break;
                    case 1:
                        LOG_IMG.setColorFilter(Color.parseColor("#" + themeColor));
                        app.dialer.ui2.DialerUtils.styleText(LOG_TEXT, 10, 0, fontColor, null, 0);
                        titleView.setText(instance.getResources().getString(R.string.call_log));
                        hideHeaderButtons();
                        break;
                    case 2:
                        CON_IMG.setColorFilter(Color.parseColor("#" + themeColor));
                        app.dialer.ui2.DialerUtils.styleText(CON_TEXT, 10, 0, fontColor, null, 0);
                        titleView.setText(instance.getResources().getString(R.string.contacts));
                        // Show ic_search and ic_add buttons on display
                        if (searchButton != null && searchButton.getVisibility() == View.GONE) {
                            // The checks only flip GONE buttons to VISIBLE; hideHeaderButtons does
                            // the reverse for the other pages.
                            searchButton.setVisibility(View.VISIBLE);
                        }
                        if (addButton != null && addButton.getVisibility() == View.GONE) {
                            addButton.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        SETTING_IMG.setColorFilter(Color.parseColor("#" + themeColor));
                        app.dialer.ui2.DialerUtils.styleText(SETTING_TEXT, 10, 0, fontColor, null, 0);
                        titleView.setText(instance.getResources().getString(R.string.settings));
                        hideHeaderButtons();
                        break;
                }
            }
        };
        // Registered on the local pager reference taken from the static field after the package
        // check.
        pager.addOnPageChangeListener(pageChangeListener);

        // create floating button:
        final int BUTTON_HEIGHT = (screenHeight * 8) / 100;
        // create background layout:
        RelativeLayout button_layout = findViewById(R.id.floating_dialer_button);
        // The floating button is a square 8% of the screen tall: 2340 * 8 / 100 = 187 px.
        RelativeLayout.LayoutParams BUTTON_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(BUTTON_HEIGHT, BUTTON_HEIGHT);
        button_layout.setLayoutParams(BUTTON_LAYOUT_PARAMS);
        BUTTON_LAYOUT_PARAMS.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The button is centered horizontally and lifted above the bottom edge by one and a half
        // heights: x = 540 - 93.5 = 446.5, y = -561 / 2 = -280.5 for a 1080 x 2340 screen.
        button_layout.setX((float) screenWidth / 2 - (float) BUTTON_HEIGHT / 2);
        button_layout.setY(-(float) (BUTTON_HEIGHT * 3) / 2);
        button_layout.setClickable(true);
        button_layout.setBackgroundColor(Color.TRANSPARENT);
        // setup background layout for button
        DialTicksView buttonShadow = new DialTicksView(instance, BUTTON_HEIGHT, BUTTON_HEIGHT, themeColor);
        buttonShadow.setLayoutParams(new RelativeLayout.LayoutParams(BUTTON_HEIGHT, BUTTON_HEIGHT));
        buttonShadow.setBackgroundColor(Color.TRANSPARENT);
        button_layout.addView(buttonShadow);
        ImageView plusImage = new ImageView(instance);
        plusImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        plusImage.setBackgroundColor(Color.TRANSPARENT);
        plusImage.setImageResource(R.drawable.ic_dialpad_black);
        // 25% inset for the dial-pad icon: 187 * 25 / 100 = 46 px on each side.
        plusImage.setPadding((BUTTON_HEIGHT * 25) / 100, (BUTTON_HEIGHT * 25) / 100, (BUTTON_HEIGHT * 25) / 100, (BUTTON_HEIGHT * 25) / 100);
        buttonShadow.addView(plusImage);
        // ActionClickListener receives the screen width; this is the entry point the floating
        // button uses to open the dial pad.
        button_layout.setOnClickListener(new ActionClickListener(this, instance, screenWidth));

        // dialog layout used for the dial pad and the dialogs
        AppState.dialogLayout = findViewById(R.id.launcherActivityDialogLayout);
        // A tap on the overlay outside a clickable child goes to HideOverlayListener; the dial pad
        // content is clickable so its own taps do not reach this.
        AppState.dialogLayout.setOnClickListener(HideOverlayListener.INSTANCE);
        // The overlay starts hidden; the terms dialog, a tel: intent, or the checks in onResume
        // make it visible.
        AppState.dialogLayout.setVisibility(View.GONE);
        // While the terms dialog flag is set, the terms layout fills the overlay at once so it is
        // the first thing shown.
        if (AppState.dialogLayout != null && PreferenceStore.getInstance().getBoolean(R.string.pref_is_term_condition_dialog_open)) {
            AppState.dialogLayout.removeAllViews();
            AppState.dialogLayout.addView(TermsDialogFactory.createTermsLayout(instance, activity, PreferenceStore.getInstance(), screenWidth, screenHeight, themeColor, fontColor));
            AppState.dialogLayout.setVisibility(View.VISIBLE);
        }
        Intent DIALER_CHECK_INTENT = getIntent();
        boolean IS_DIALER_APP;
        String action = DIALER_CHECK_INTENT.getAction();
        Uri data = DIALER_CHECK_INTENT.getData();
        String number = DIALER_CHECK_INTENT.getDataString();
        // Handles being launched to dial: ACTION_DIAL or ACTION_VIEW with a data URI whose string
        // contains "tel:".
        if (action != null && (action.equals(Intent.ACTION_DIAL) || action.equals(Intent.ACTION_VIEW)) && data != null && number.contains("tel:")) {
            // The URI is percent-decoded and everything after the first ':' is kept:
            // "tel:555%20123" becomes "tel:555 123", then "555 123". If the colon is the first
            // character, the whole string is kept unchanged.
            String phoneNumber = Uri.decode(number);
            int indexCol = phoneNumber.indexOf(":");
            if (!TextUtils.isEmpty(phoneNumber) && indexCol != 0) {
                phoneNumber = phoneNumber.substring(indexCol + 1);
            }
            IS_DIALER_APP = true;
            AppState.dialNumber = phoneNumber;
        } else {
            IS_DIALER_APP = false;
        }
        // Builds and shows the dial pad prefilled with the number from the intent.
        if (IS_DIALER_APP) showDialPad(instance, screenWidth, screenHeight);
        // Runs after the dial pad so that, while the terms dialog is pending, it replaces the pad
        // in the overlay and the terms are seen first.
        if (PreferenceStore.getInstance().getBoolean(R.string.pref_is_term_condition_dialog_open)) {
            AppState.dialogLayout.removeAllViews();
            AppState.dialogLayout.addView(TermsDialogFactory.createTermsLayout(instance, activity, PreferenceStore.getInstance(), screenWidth, screenHeight, themeColor, fontColor));
            AppState.dialogLayout.setVisibility(View.VISIBLE);
        }

        // ads and consent
        PreferenceStore.getInstance().putBoolean(R.string.pref_key__show_ads_key, true);
        PreferenceStore.getInstance().putBoolean(R.string.pref_key__show_test_ads, false);
        // Both ad flags were just written, so this branch runs and the consent request below uses
        // the plain, non-debug parameters as long as the store returns what was written.
        if (PreferenceStore.getInstance().getBoolean(R.string.pref_key__show_ads_key)) {
            ConsentRequestParameters params;
            if (PreferenceStore.getInstance().getBoolean(R.string.pref_key__show_test_ads)) {
                // Debug consent settings are built only when the test-ads flag is on; they set a
                // debug geography and a test device id for the consent request.
                ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(this);
                builder.setDebugGeography(1);
                builder.addTestDeviceHashedId("YOUR_TEST_DEVICE_ID");
                ConsentDebugSettings consentDebugger = builder.build();
                ConsentRequestParameters.Builder debugBuilder = new ConsentRequestParameters.Builder();
                debugBuilder.setConsentDebugSettings(consentDebugger);
                params = debugBuilder.build();
            } else {
                ConsentRequestParameters.Builder debugBuilder = new ConsentRequestParameters.Builder();
                params = debugBuilder.build();
            }
            // Obtains the consent information object and keeps it in a field.
            consentInformation = zzc.zza(this).zzb();
            // Requests a consent update; ContactsSyncCallback receives this activity and handles
            // success, and the second listener handles failure.
            consentInformation.requestConsentInfoUpdate(this, params, new ContactsSyncCallback(this), androidx.activity.result.a.LOG_FAILURE);
            // Checked right after the update request is sent, so it reflects consent already
            // stored from earlier runs; with no stored consent, ads are not initialized on this
            // path.
            if (consentInformation.canRequestAds()) {
                initializeAds();
            }
        }
    }

    /**
     * Checks permissions and the dialer role on every resume and chooses which overlay, if any, to
     * show. The terms dialog takes precedence over the setup screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // b becomes true only when call-log, contacts, call-phone and phone-state permissions are
        // all granted, overlay drawing is allowed, and the app holds the default dialer role; the
        // nesting stops at the first missing one.
        boolean b = false;
        if (ContextCompat.checkSelfPermission(instance, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(instance, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(instance, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(instance, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        if (Settings.canDrawOverlays(instance)) {
                            b = app.dialer.ui2.DialerUtils.isDefaultDialer(activity);
                        }
                    }
                }
            }
        }
        // Stored in AppState so other code reads the result of the most recent check.
        AppState.permissionsGranted = b;

        if (PreferenceStore.getInstance().getBoolean(R.string.pref_is_term_condition_dialog_open)) {
            AppState.dialogLayout.removeAllViews();
            // Same terms layout as in onCreate, but with a fixed white font color instead of the
            // stored font color.
            AppState.dialogLayout.addView(TermsDialogFactory.createTermsLayout(instance, activity, PreferenceStore.getInstance(), screenWidth, screenHeight, themeColor, "FFFFFF"));
            AppState.dialogLayout.setVisibility(View.VISIBLE);
        } else if (!AppState.permissionsGranted) {
            // Missing permissions bring back the setup screen, switch to the settings page, and
            // reset the config flag, so setup must be completed again.
            AppState.dialogLayout.removeAllViews();
            AppState.dialogLayout.addView(SetupLayouts.createSetupScreen(instance, activity, screenWidth, screenHeight, themeColor, PreferenceStore.getInstance()));
            AppState.dialogLayout.setVisibility(View.VISIBLE);
            // Settings is page 3 in the tab order built in onCreate.
            tabPager.setCurrentItem(3);
            PreferenceStore.getInstance().putBoolean(R.string.pref_is_config_done, false);
            PreferenceStore.getInstance().putBoolean(R.string.pref_is_ask_permission_dialog_open, true);
        } else if (!PreferenceStore.getInstance().getBoolean(R.string.pref_is_config_done)) {
            // Permissions are all in place but setup was never marked done, so the setup screen is
            // shown with the same flags as above.
            AppState.dialogLayout.removeAllViews();
            AppState.dialogLayout.addView(SetupLayouts.createSetupScreen(instance, activity, screenWidth, screenHeight, themeColor, PreferenceStore.getInstance()));
            AppState.dialogLayout.setVisibility(View.VISIBLE);
            tabPager.setCurrentItem(3);
            PreferenceStore.getInstance().putBoolean(R.string.pref_is_config_done, false);
            PreferenceStore.getInstance().putBoolean(R.string.pref_is_ask_permission_dialog_open, true);
        }
    }

    /**
     * Closes the search bar only when it is visible: the header returns, the query is cleared, and
     * focus is dropped from the field. Calling it while the header is showing does nothing.
     */
    public final void hideSearch() {
        if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
            headerLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            // Clearing the text triggers SearchTextWatcher, so listeners see an empty query.
            searchField.setText("");
            searchField.clearFocus();
        }
    }

    /**
     * Starts a load only when no ad is held, so a loaded but unshown ad is not replaced. The
     * result arrives later through the callback, which sets or clears interstitialAd.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            String adUnitId;
            // The test-ads preference picks between two ad unit ids from string resources.
            if (PreferenceStore.getInstance().getBoolean(R.string.pref_key__show_test_ads))
                adUnitId = getResources().getString(R.string.ads_interstitial_id_test);
            else adUnitId = getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            InterstitialAd.load(this, adUnitId, requestBuilder.build(), new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    // Attaches FullScreenAdListener to the loaded ad so events after it is shown
                    // go to that listener, which receives this activity.
                    ad.setFullScreenContentCallback(new FullScreenAdListener(MainActivity.this));
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load leaves the field null, so the next showInterstitialAd call
                    // starts a new load.
                    interstitialAd = null;
                }
            });
        }
    }

    /**
     * Shows the ad held in interstitialAd if there is one; otherwise this call only starts a load,
     * and nothing is shown until a later call finds the ad ready.
     */
    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        if (interstitialAd != null) {
            interstitialAd.show(this);
            // Stores 1 in the ads count preference each time an ad is shown.
            PreferenceStore.getInstance().putInt(R.string.pref_key__ads_count_value_key, 1);
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Hides the add and search buttons; the null checks let it run before both buttons are
     * created, and visible buttons are the only ones changed.
     */
    public final void hideHeaderButtons() {
        // Hide ic_add and ic_search button on display
        if (searchButton != null && searchButton.getVisibility() == View.VISIBLE) {
            searchButton.setVisibility(View.GONE);
        }
        if (addButton != null && addButton.getVisibility() == View.VISIBLE) {
            addButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only forwards to the superclass, so fragments and any result callbacks registered through it
     * still receive activity results.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
