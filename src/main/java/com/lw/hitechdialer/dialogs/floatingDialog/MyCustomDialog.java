/*
 * Shows a full-width card pinned to the bottom of the screen. The card holds a caller's name, a
 * one-letter avatar, the SIM operator and a time, three action buttons, and a banner ad beneath
 * it. onCreate requests consent and sets the ad request configuration, then builds every view in
 * code from fractions of the screen size and fills the texts from four PreferenceStore strings.
 * createActionButton makes each button and hands its action string to CallOptionListener. onResume
 * re-reads the same four strings and refreshes the texts, and onDestroy clears
 * AppState.dialogShown and destroys the ad.
 */
package com.lw.hitechdialer.dialogs.floatingDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.lw.hitechdialer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import consent.ConsentManager;
import app.dialer.ui.CallOptionListener;
import state.AppState;
import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.gauge.RoundedBadgeView;
import app.gauge.RoundedTextBadgeView;

public class MyCustomDialog extends Activity {

    /**
     * Both point at this activity once onCreate runs. They serve as the Context for
     * PreferenceStore, the button row, the ad view and the button resources.
     */
    public MyCustomDialog activity, dialog;

    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout baseLayout, adContainer;
    /**
     * Filled from PreferenceStore in onCreate and again in every onResume; any of them may be null
     * or empty.
     */
    public String callerNumber, callerName, simOperator, dateTime;
    /**
     * Created in onCreate and refreshed by onResume, which checks each one for null first.
     */
    public TextView callerNameView, avatarLetterView, simOperatorView, dateTimeView;

    /**
     * Display width and height in pixels, and one sixtieth of the width used as a small spacing
     * step.
     */
    public int spacingUnit, screenWidth, screenHeight;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Touches outside the window leave the activity open.
        setFinishOnTouchOutside(false);

        super.onCreate(savedInstanceState);
        // Both self-references are set before any view or preference code uses them as a Context.
        dialog = activity = this;

        // This callback's onUpdate is empty, so the end of the consent request has no effect here.
        UpdateCallback updateCallback = new UpdateCallback();

        ConsentManager consentManager = ConsentManager.getInstance();
        consentManager.requestConsent(this, updateCallback);

        // These strings are copied into the device id list of the request configuration built
        // below.
        String[] nameElements = new String[]{
                "4C9B2656E516E4D788D1BA4186FC1C8F",
                "727EDDB0F9B3757AC81481321A32F97F",
        };
        List<String> testDevices = Arrays.asList(nameElements);
        List<String> deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (testDevices != null) {
            deviceIds.addAll(testDevices);
        }
        RequestConfiguration requestConfiguration = new RequestConfiguration(deviceIds, 1);

        // swap in the new request configuration under the manager's lock
        ConsentManager consentManager_ = ConsentManager.getInstance();
        Objects.requireNonNull(consentManager_);
        // The new configuration replaces the manager's field inside its lock, so threads holding
        // the same lock see either the old value or the new one. If a service is already set and
        // no previous configuration existed, NullPointerException is thrown.
        synchronized (consentManager_.lock) {
            RequestConfiguration previousConfiguration = consentManager_.requestConfiguration;
            consentManager_.requestConfiguration = requestConfiguration;
            if (consentManager_.service != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }


        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_update);
        // A transparent window background lets only the rounded card and the ad show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        // The window's width is set to the screen width and its gravity to BOTTOM. These changes
        // apply only once written back with setAttributes.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = screenWidth;
        layoutParams.gravity = Gravity.BOTTOM;


        getWindow().setAttributes(layoutParams);

        // Initializes the store with this activity before the requireInstance reads that follow.
        PreferenceStore.getInstance(dialog);
        callerNumber = PreferenceStore.requireInstance().getString(R.string.pref_dialog_caller_number);
        callerName = PreferenceStore.requireInstance().getString(R.string.pref_dialog_caller_name);
        simOperator = PreferenceStore.requireInstance().getString(R.string.pref_dialog_sim_operator);
        dateTime = PreferenceStore.requireInstance().getString(R.string.pref_dialog_date_time);


        // Example: a 1080-pixel-wide screen gives a spacingUnit of 18; with a 1920-pixel height,
        // dialogMargin below is 32.
        spacingUnit = (screenWidth / 60);

        String themeColor = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
        String fontColor = PreferenceStore.requireInstance().getString(R.string.pref_font_color);

        int dialogMargin = (screenHeight / 60);
        // This equals screenWidth. The later 98 and 90 percent widths are fractions of it: 1058
        // and 972 on a 1080-pixel screen.
        int adContainerWidth = screenWidth * 100 / 100;

        baseLayout = (RelativeLayout) findViewById(R.id.float_dialog_base);
        RelativeLayout.LayoutParams layoutParams_ = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        baseLayout.setLayoutParams(layoutParams_);
        baseLayout.setBackgroundColor(Color.TRANSPARENT);
        // Being clickable, the base layout consumes taps on its empty area.
        baseLayout.setClickable(true);

        // float view ______________________________________________________________________________________
        LinearLayout floatDialog = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams floatDialogParams = new RelativeLayout.LayoutParams(adContainerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        floatDialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        floatDialog.setLayoutParams(floatDialogParams);
        floatDialog.setOrientation(LinearLayout.VERTICAL);
        floatDialog.setGravity(Gravity.CENTER);
        baseLayout.addView(floatDialog);

        TextView appName = new TextView(getApplicationContext());
        LinearLayout.LayoutParams appNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appName.setLayoutParams(appNameParams);
        DialerUtils.styleText(appName, 15, 0, themeColor, null, 1);
        // Left padding is dialogMargin and right padding is one twentieth of the width, 32 and 54
        // on a 1080 by 1920 screen.
        appName.setPadding(dialogMargin, 0, screenWidth / 20, 0);
        appName.setText(getResources().getString(R.string.app_name));
        floatDialog.addView(appName);

        // The outer card holds the header row and the buttons, and the inner RoundedBadgeView
        // holds only the header. Both take themeColor and dialogMargin / 4, which is 8 when
        // dialogMargin is 32.
        RoundedTextBadgeView dialogContainer_ = new RoundedTextBadgeView(getApplicationContext(), themeColor, dialogMargin / 4);
        RelativeLayout.LayoutParams dialogParams_ = new RelativeLayout.LayoutParams(adContainerWidth * 98 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams_.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogParams_.setMargins(0, 0, 0, dialogMargin);
        dialogContainer_.setLayoutParams(dialogParams_);
        dialogContainer_.setOrientation(LinearLayout.VERTICAL);
        dialogContainer_.setGravity(Gravity.CENTER);

        floatDialog.addView(dialogContainer_);
        dialogContainer_.setBackgroundColor(Color.TRANSPARENT);

        RoundedBadgeView dialogContainer = new RoundedBadgeView(getApplicationContext(), themeColor, dialogMargin / 4);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(adContainerWidth * 98 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogContainer.setLayoutParams(dialogParams);
        dialogContainer.setClickable(true);
        dialogContainer.setOrientation(LinearLayout.VERTICAL);
        dialogContainer.setGravity(Gravity.CENTER);

        dialogContainer_.addView(dialogContainer);
        dialogContainer.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout decorTop = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams decorTopParams = new LinearLayout.LayoutParams(adContainerWidth * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        decorTop.setLayoutParams(decorTopParams);
        // The margins are set on a params object that is already attached, so they still apply at
        // layout and put dialogMargin above and below the header row.
        decorTopParams.setMargins(0, dialogMargin, 0, dialogMargin);
        decorTop.setClickable(true);
        decorTop.setOrientation(LinearLayout.HORIZONTAL);
        decorTop.setGravity(Gravity.CENTER);
        dialogContainer.addView(decorTop);

        // title profile icon
        int roundLayoutSize = adContainerWidth * 15 / 100;


        // The avatar is a square of 15 percent of the card width, 162 pixels on a 1080-pixel
        // screen. The letter view and the image view are stacked inside it.
        Context context = getApplicationContext();
        RelativeLayout roundLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(roundLayoutSize, roundLayoutSize);
        rlParams.setMargins(spacingUnit / 2, 0, 0, 0);
        roundLayout.setLayoutParams(rlParams);
        roundLayout.setGravity(Gravity.CENTER_VERTICAL);
        roundLayout.setBackgroundColor(Color.TRANSPARENT);
        DialerUtils.setCircleBackground(roundLayout, "99888888", "000000", spacingUnit / 6);

        avatarLetterView = new TextView(context);
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(roundLayoutSize, roundLayoutSize);
        avatarLetterView.setLayoutParams(avatarParams);
        DialerUtils.styleText(avatarLetterView, 30, 0, fontColor, null, 1);
        avatarLetterView.setGravity(Gravity.CENTER);
        roundLayout.addView(avatarLetterView, 0);

        CircleImageView avatarImageView = new CircleImageView(context);
        avatarImageView.setLayoutParams(new RelativeLayout.LayoutParams(roundLayoutSize, roundLayoutSize));
        avatarImageView.setBackgroundColor(Color.TRANSPARENT);
        roundLayout.addView(avatarImageView);

        avatarLetterView.setVisibility(View.VISIBLE);
        // Only the letter shows; the image view stays gone, and nothing in this class gives it an
        // image.
        avatarImageView.setVisibility(View.GONE);


        // Takes the first character, upper-cased with Locale.ROOT so the result does not depend on
        // the device language. "alice" gives "A", and a null or empty name gives "U".
        if (callerName != null && !callerName.isEmpty()) {
            avatarLetterView.setText(callerName.substring(0, 1).toUpperCase(Locale.ROOT));
        } else {
            avatarLetterView.setText("U");
        }

        decorTop.addView(roundLayout);

        // Zero width with weight 1 makes the text column take all the header width left after the
        // avatar.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        LinearLayout content = new LinearLayout(getApplicationContext());
        contentParams.setMargins(dialogMargin, 0, dialogMargin, 0);
        content.setLayoutParams(contentParams);
        content.setClickable(true);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        decorTop.addView(content);

        dateTimeView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams dtParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateTimeView.setLayoutParams(dtParams);
        dateTimeView.setGravity(Gravity.CENTER_VERTICAL);
        DialerUtils.styleText(dateTimeView, 14, 0, "888888", null, 0);
        content.addView(dateTimeView);


        callerNameView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams cnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        callerNameView.setLayoutParams(cnParams);
        callerNameView.setGravity(Gravity.CENTER_VERTICAL);
        callerNameView.setPadding(0, 0, dialogMargin, 0);
        // Long names wrap to at most two lines and end with an ellipsis.
        callerNameView.setMaxLines(2);
        callerNameView.setEllipsize(TextUtils.TruncateAt.END);
        DialerUtils.styleText(callerNameView, 20, 0, "000000", null, 1);
        content.addView(callerNameView);


        simOperatorView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams soParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        simOperatorView.setLayoutParams(soParams);
        simOperatorView.setGravity(Gravity.CENTER_VERTICAL);
        DialerUtils.styleText(simOperatorView, 14, 0, "888888", null, 0);
        content.addView(simOperatorView);

        // The button row uses the activity as its context, unlike most views here, and sits below
        // the header inside the outer card.
        LinearLayout buttonContainer = new LinearLayout(dialog);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(adContainerWidth * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonContainer.setLayoutParams(containerParams);
        containerParams.setMargins(0, 0, 0, dialogMargin);
        dialogContainer_.addView(buttonContainer);


        // Three buttons share 90 percent of the card width after four one-percent gaps. For 1080
        // pixels, 972 minus 4 times 9 is 936, so each button is 312 wide. Height is 10 percent of
        // the screen, 192 for 1920.
        int buttonWidth = (adContainerWidth * 90 / 100 - (adContainerWidth * 90 / 100 / 100) * 4) / 3;
        int buttonHeight = (screenHeight * 10 / 100);

        LinearLayout callButton = createActionButton(getApplicationContext(), buttonWidth, buttonHeight, "CALL", 0, fontColor);
        LinearLayout answerButton = createActionButton(getApplicationContext(), buttonWidth, buttonHeight, "MESSAGE", 0, fontColor);
        // Only CANCEL gets dialogMargin padding, which shrinks its icon inside the same square.
        LinearLayout cancelButton = createActionButton(getApplicationContext(), buttonWidth, buttonHeight, "CANCEL", dialogMargin, fontColor);

        buttonContainer.addView(callButton);
        buttonContainer.addView(answerButton);
        buttonContainer.addView(cancelButton);

        // The ad slot sits under the card at 98 percent of its width, on a rounded background.
        adContainer = new RelativeLayout(getApplicationContext());
        RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(adContainerWidth * 98 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        adContainer.setLayoutParams(adContainerParams);
        adContainer.setGravity(Gravity.CENTER);
        adContainer.setBackgroundColor(Color.BLACK);
        floatDialog.addView(adContainer);
        DialerUtils.setRoundedBackground(adContainer, "000000", "FFFFFF", dialogMargin / 6, 20);

        // The AdView takes the activity as its context; onDestroy finds it again as the
        // container's first child.
        BaseAdView nativeAdView = new AdView(dialog);
        // A boolean preference chooses between the test ad unit id and the live one.
        if (PreferenceStore.requireInstance().getBoolean(R.string.pref_key__show_test_ads)) {
            nativeAdView.setAdUnitId(dialog.getResources().getString(R.string.all_apps_banner_ads_test));
        } else {
            nativeAdView.setAdUnitId(dialog.getResources().getString(R.string.all_apps_banner_ads));
        }

        adContainer.addView(nativeAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Both the unit id and the size are set before loadAd, as the ads SDK requires.
        nativeAdView.setAdSize(AdSize.BANNER);
        nativeAdView.loadAd(adRequest);


        callerNameView.setText(callerName);
        // The operator line reads "By " plus the operator, or stays empty when none is stored.
        if (simOperator != null && !simOperator.isEmpty()) {
            String simOperator_ = new StringBuilder("By ")
                    .append(simOperator)
                    .toString();
            simOperatorView.setText(simOperator_);
        } else {
            simOperatorView.setText("");
        }

        dateTimeView.setText(dateTime);
    }


    /**
     * Builds one vertical button with the icon at index 0 and the label at index 1, and the click
     * listener receives the same action string. Only CALL, CANCEL and MESSAGE get an icon and a
     * label; any other string leaves both empty.
     */
    public final LinearLayout createActionButton(Context context, int width, int height, String action, int layoutPadding, String fontColor) {

        LinearLayout button = new LinearLayout(context);
        button.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(new CallOptionListener(this, action, 1));

        // The icon is a square of 70 percent of the button height, 134 pixels for a 192-pixel
        // button, less layoutPadding on each side.
        int imageViewWidth = (height * 70 / 100);
        int imageViewHeight = (height * 70 / 100);
        ImageView iconImageView = new ImageView(context);

        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(imageViewWidth, imageViewHeight);
        iconImageView.setLayoutParams(imageViewParams);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconImageView.setPadding(layoutPadding, layoutPadding, layoutPadding, layoutPadding);
        iconImageView.setBackgroundColor(Color.TRANSPARENT);
        button.addView(iconImageView, 0);


        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewParams);
        DialerUtils.styleText(textView, 15, 0, fontColor, null, 1);
        textView.setGravity(Gravity.CENTER);
        // Side padding is one twentieth of the button width, 15 pixels for a 312-pixel button.
        textView.setPadding(width / 20, 0, width / 20, 0);
        textView.setBackgroundColor(Color.TRANSPARENT);
        button.addView(textView, 1);

        int resId;
        // A switch on a String compares with equals, so the match is case-sensitive.
        switch (action) {
            case "CALL":
                resId = R.drawable.fab_ic_call;
                textView.setText(dialog.getResources().getString(R.string.call));
                iconImageView.setImageDrawable(dialog.getResources().getDrawable(resId));
                break;
            case "CANCEL":
                resId = R.drawable.ic_cancel;
                textView.setText(dialog.getResources().getString(R.string.cancel));
                iconImageView.setImageDrawable(dialog.getResources().getDrawable(resId));
                break;
            case "MESSAGE":
                resId = R.drawable.fab_ic_message;
                textView.setText(dialog.getResources().getString(R.string.message));
                iconImageView.setImageDrawable(dialog.getResources().getDrawable(resId));
                break;
        }

        return button;
    }
    @Override
    public final void onDestroy() {
        // Clears the shared flag in AppState so the rest of the app sees no dialog on screen.
        AppState.dialogShown = false;
        // The ad is destroyed only when the container's first child is a BaseAdView, which is
        // where onCreate placed it.
        if (adContainer != null && adContainer.getChildCount() > 0 && adContainer.getChildAt(0) instanceof BaseAdView) {
            ((BaseAdView) adContainer.getChildAt(0)).destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads the four strings on every resume, including the one right after onCreate, so a
        // dialog already on screen shows newer caller data.
        PreferenceStore.getInstance(dialog);
        callerNumber = PreferenceStore.requireInstance().getString(R.string.pref_dialog_caller_number);
        callerName = PreferenceStore.requireInstance().getString(R.string.pref_dialog_caller_name);
        simOperator = PreferenceStore.requireInstance().getString(R.string.pref_dialog_sim_operator);
        dateTime = PreferenceStore.requireInstance().getString(R.string.pref_dialog_date_time);

        // Each view is null-checked before its text is set.
        if(callerNameView != null) {
            callerNameView.setText(callerName);
        }

        if (avatarLetterView != null) {
            // Same avatar rule as in onCreate: the first letter upper-cased, or "U" for a null or
            // empty name.
            if (callerName != null && !callerName.isEmpty()) {
                avatarLetterView.setText(callerName.substring(0, 1).toUpperCase(Locale.ROOT));
            } else {
                avatarLetterView.setText("U");
            }
        }

        if (simOperator != null && !simOperator.isEmpty()) {
            String simOperator_ = new StringBuilder("By ")
                    .append(simOperator)
                    .toString();
            if(simOperatorView != null) {
                simOperatorView.setText(simOperator_);
            }
        } else {
            if(simOperatorView != null) {
                simOperatorView.setText("");
            }
        }

        if(dateTimeView != null) {
            dateTimeView.setText(dateTime);
        }
    }
}
