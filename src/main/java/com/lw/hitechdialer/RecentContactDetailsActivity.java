/*
 * Builds a call-log detail screen entirely in code from the intent extras: name, number, duration,
 * photo URI, date string and call type. onCreate stacks a black root holding a wallpaper layer, a
 * scrolling content column and a hidden full-screen overlay kept in AppState. The column holds a
 * title, a photo or initials, the name and number, a framed panel with day, time, call type and
 * duration, and action rows made by createActionButton plus an inline block/unblock row.
 * onBackPressed and DeleteContactTask both hide the shared overlay. onResume redraws name, number
 * and photo from the fields when AppState.refreshOnResume is set.
 */
package com.lw.hitechdialer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import base.BaseActivity;
import base.IndexedRunnable;

import app.contacts.actions.ActivityActionClickListener;
import app.contacts.actions.BlockToggleClickListener;
import app.contacts.actions.ConfirmDialogClickListener;
import app.contacts.actions.DialNumberClickListener;
import app.contacts.actions.HideLayoutClickListener;
import app.dialer.ui.ContactActionClickListener;
import de.hdodenhof.circleimageview.CircleImageView;
import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.gauge.ArcPairView;
import app.gauge.DashedLineView;
import app.gauge.HatchedFrameView;
import app.gauge.HexagonView;
import app.gauge.OutlinedFrameView;
import state.AppState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the parsed intent extras and the views that onResume refreshes, so these must be assigned
 * in onCreate before onResume can touch them.
 */
public class RecentContactDetailsActivity extends BaseActivity {
    /**
     * Both are set to this in onCreate; DialerUtils helpers and listeners below receive the
     * activity through one or both of them.
     */
    public RecentContactDetailsActivity activity, host;
    /**
     * Read once from display metrics in onCreate; nearly every size and padding below is a
     * percentage of these pixel values.
     */
    public int screenWidth, screenHeight;
    /**
     * Starts false and is set in onCreate from BlockedNumberContract, only when this app is the
     * default dialer; it decides the Block or Unblock label.
     */
    public boolean isBlocked = false;
    public TextView nameOfContact, phoneNumber, textImage;
    public CircleImageView contactPhoto;
    /**
     * Static so the static nested DeleteContactTask can reach it; each onCreate replaces it, so it
     * refers to the root of the most recently created screen.
     */
    public static RelativeLayout rootLayout;
    /**
     * Filled from intent extras in onCreate. dateString is parsed with the pattern "MMM dd,yyyy
     * hh:mm:ss aa", and callDuration must be a whole number of seconds, because Integer.parseInt
     * below throws on null or non-numeric text and onCreate would crash.
     */
    public String contactName, contactNumber, callDuration, photoUri, dateString, callLogId;
    /**
     * Parsed from the string extra "callType" and compared with the CallLog.Calls type constants;
     * a missing extra makes Integer.parseInt(null) throw NumberFormatException.
     */
    public int callType;

    @Override
    public final void onBackPressed() {
        // A visible overlay is closed first, so one back press hides it and a second one leaves
        // the screen.
        if (AppState.overlayView != null && AppState.overlayView.getVisibility() == View.VISIBLE) {
            AppState.overlayView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView below; calling it after content is
        // set throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // init runs before the three requireInstance reads that follow, which depend on the store
        // being set up.
        PreferenceStore.init(this);  //Initialize preferences
        DialerUtils.updateLocale(this);
        activity = this;
        host = this;
        String theme_color = PreferenceStore.requireInstance().getString(R.string.pref_theme_color); //load theme color
        String font_color = PreferenceStore.requireInstance().getString(R.string.pref_font_color); //load font color
        int wallpaper_index = PreferenceStore.requireInstance().getInt(R.string.pref_wallpaper_number); //load wallpaper number
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels; //get screen width
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels; //get screen height
        Intent intent = getIntent();
        intent.getStringExtra("contactId");
        contactName =intent.getStringExtra("contactName");
        contactNumber = intent.getStringExtra("contactNumber");
        callDuration = intent.getStringExtra("callDuration");
        photoUri = intent.getStringExtra("photoURI");
        dateString = intent.getStringExtra("dateString");
        // The call type arrives as a string, not an int extra, so it has to be parsed here.
        callType = Integer.parseInt(intent.getStringExtra("callType"));
        callLogId = intent.getStringExtra("_id");
        // Replacing the static field here also changes what DeleteContactTask sees through
        // rootLayout.
        rootLayout =new RelativeLayout(activity);
        RelativeLayout.LayoutParams root_layout_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(root_layout_params);
        rootLayout.setBackgroundColor(Color.BLACK);
        setContentView(rootLayout);
        DialerUtils.setSystemBarColors(host, "000000", "000000");
        RelativeLayout wall_paper_layout = new RelativeLayout(activity);
        wall_paper_layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wall_paper_layout.setBackgroundColor(Color.TRANSPARENT);
        // The root's children go in at fixed indexes 0, 1 and 2: wallpaper at the back, scrolling
        // content in the middle, and the overlay added last so it covers everything when visible.
        rootLayout.addView(wall_paper_layout,0);
        DialerUtils.addSwipeView(activity, host, theme_color, wallpaper_index, wall_paper_layout);
        ScrollView scrollView=new ScrollView(activity);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.addView(scrollView,1);
        LinearLayout rootLinearLayout = new LinearLayout(activity);
        rootLinearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
        rootLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(rootLinearLayout);
        // full-screen overlay, hidden until needed
        AppState.overlayView = new RelativeLayout(activity);
        // The overlay lives in AppState rather than in this activity, so a new screen replaces
        // whatever overlay an earlier screen stored there.
        AppState.overlayView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay lives in AppState, not this activity, and onBackPressed hides it
        // before allowing the screen to close.
        AppState.overlayView.setOnClickListener(HideLayoutClickListener.HIDE_OVERLAY);
        AppState.overlayView.setVisibility(View.GONE);
        rootLayout.addView(AppState.overlayView,2);
        // Eight percent of screen height, used both as the title height and as the title's side
        // padding; for a 2000 px tall screen that is 160 px.
        final int padding = screenHeight * 8 / 100; // set padding for title or content
        // Local copy of the field with the same value, used throughout the rest of onCreate.
        final int screenWidth = this.screenWidth;
        final HatchedFrameView titleFrame = new HatchedFrameView(activity, theme_color);
        titleFrame.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, padding));
        titleFrame.setBackgroundColor(Color.TRANSPARENT);
        final TextView titleView = new TextView(activity);
        titleView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, padding));
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setText(activity.getResources().getString(R.string.call_details));
        DialerUtils.styleText(titleView, 18, 0, font_color, null, 1);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, 0, padding, 0); // Add some padding around the text
        titleFrame.addView(titleView);
        rootLinearLayout.addView(titleFrame);
        // Fifteen percent of height, so 300 px on a 2000 px screen, with a top margin of
        // iconSize/6 = 50 px.
        final int iconSize = screenHeight * 15 / 100;
        final ArcPairView contactPhotoFrame =new ArcPairView(activity, iconSize, iconSize, theme_color);
        LinearLayout.LayoutParams photoFrameParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        photoFrameParams.setMargins(0, iconSize/6, 0, 0);
        contactPhotoFrame.setLayoutParams(photoFrameParams);
        contactPhotoFrame.setBackgroundColor(Color.TRANSPARENT);
        textImage = new TextView(activity);
        RelativeLayout.LayoutParams text_image_params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        textImage.setLayoutParams(text_image_params);
        DialerUtils.styleText(textImage, 30, 0, font_color, null, 1);
        textImage.setGravity(Gravity.CENTER);
        contactPhotoFrame.addView(textImage, 0);
        contactPhoto = new CircleImageView(activity);
        RelativeLayout.LayoutParams contactPhotoParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        contactPhoto.setLayoutParams(contactPhotoParams);
        contactPhoto.setBackgroundColor(Color.TRANSPARENT);
        contactPhotoFrame.addView(contactPhoto);
        // Without a photo URI the initials text shows instead, for example "alice" becomes "AL"
        // and a null name becomes "UN"; only one of the two views is visible at a time.
        if(photoUri == null ){
            textImage.setVisibility(View.VISIBLE);
            contactPhoto.setVisibility(View.GONE);
            textImage.setText(initials(contactName).toUpperCase(Locale.ROOT));
        }else{
            textImage.setVisibility(View.GONE);
            contactPhoto.setVisibility(View.VISIBLE);
            contactPhoto.setImageURI(Uri.parse(photoUri)); //set the photo
        }
        rootLinearLayout.addView(contactPhotoFrame);
        // Not used as a view height; it only scales margins. For 2000 px it is 400, giving a 50 px
        // top margin and a 66 px bottom margin.
        final int detailLayoutHeight = screenHeight * 20 / 100;
        final LinearLayout detailLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailLayout.setLayoutParams(detailParams);
        // Changing the margins after setLayoutParams still works because the same params object is
        // shared and layout happens later.
        detailParams.setMargins(0, detailLayoutHeight/8, 0, detailLayoutHeight/6);
        detailLayout.setBackgroundColor(Color.TRANSPARENT);
        detailLayout.setOrientation(LinearLayout.VERTICAL);
        nameOfContact = new TextView(activity);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameOfContact.setLayoutParams(nameParams);
        nameOfContact.setBackgroundColor(Color.TRANSPARENT);
        nameOfContact.setText(contactName);
        DialerUtils.styleText(nameOfContact, 20, 0, font_color, null, 1);
        nameOfContact.setGravity(Gravity.CENTER);
        nameOfContact.setMaxLines(Integer.MAX_VALUE);
        nameOfContact.setPadding(screenWidth/10, 0 , screenWidth/10, 0);
        detailLayout.addView(nameOfContact);
        phoneNumber = new TextView(activity);
        LinearLayout.LayoutParams phoneNumberParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneNumber.setLayoutParams(phoneNumberParams);
        phoneNumber.setBackgroundColor(Color.TRANSPARENT);
        phoneNumber.setText(contactNumber);
        DialerUtils.styleText(phoneNumber, 15, 0, theme_color, null, 1);
        phoneNumber.setGravity(Gravity.CENTER);
        phoneNumber.setPadding(screenWidth/10, 0, screenWidth/10, 0);
        detailLayout.addView(phoneNumber);
        // For number-only entries the name line is hidden and the number takes the name's 20-size
        // font-colour style instead of the smaller theme-colour style.
        if(contactName == null || contactName.isEmpty()){
            nameOfContact.setVisibility(View.GONE);
            DialerUtils.styleText(phoneNumber, 20, 0, font_color, null, 1);
        }
        rootLinearLayout.addView(detailLayout);
        final int infoLayoutWidth = screenWidth *96/100;
        // Missed and blocked calls show no duration line, so their frame is three twenty-fifths of
        // screen height instead of four; for 2000 px that is 240 px versus 320 px, since 2000/25 =
        // 80 is computed first.
        final int infoFrameHeight = callType == CallLog.Calls.MISSED_TYPE || callType == CallLog.Calls.BLOCKED_TYPE ? (screenHeight / 25) *3 : (screenHeight/25)*4 ;
        OutlinedFrameView infoLinearLayout = new OutlinedFrameView(activity, theme_color);
        LinearLayout.LayoutParams infoFrameParams = new LinearLayout.LayoutParams(infoLayoutWidth, infoFrameHeight);
        infoLinearLayout.setLayoutParams(infoFrameParams);
        infoFrameParams.setMargins(0, detailLayoutHeight/8, 0, 0);
        // The left padding is one and a half times the others; with a 1080 px width, 1080/25 = 43,
        // so left is 3*43/2 = 64 and the other sides are 43.
        infoLinearLayout.setPadding(3*(screenWidth/25)/2, screenWidth/25, screenWidth/25, screenWidth/25);
        infoLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout detailsLayout = new LinearLayout(activity);
        detailsLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        detailsLayout.setBackgroundColor(Color.TRANSPARENT);
        detailsLayout.setOrientation(LinearLayout.VERTICAL);
        detailsLayout.setGravity(Gravity.CENTER_VERTICAL);
        infoLinearLayout.addView(detailsLayout);
        final TextView day = new TextView(activity);
        day.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        day.setBackgroundColor(Color.TRANSPARENT);
        // shows "Today " or "Yesterday " where it applies, otherwise the raw date string
        String dayText = dateString;
        try {
            SimpleDateFormat format = new SimpleDateFormat("MMM dd,yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date formattedDate = format.parse(dateString);
            Calendar callCalendar = Calendar.getInstance();
            if (formattedDate != null) {
                callCalendar.setTime(formattedDate);

                Calendar currentCalendar = Calendar.getInstance();
                Calendar yesterdayCalendar = Calendar.getInstance();
                // Subtracting one day from now lets Calendar handle month and year rollover, so a
                // call on the last day of a year viewed on the first day of the next still counts
                // as yesterday.
                yesterdayCalendar.add(Calendar.DATE, -1);

                // Comparing year and DAY_OF_YEAR instead of timestamps ignores the time of day, so
                // a call at 00:05 and one at 23:55 on the same date both count as today.
                if (callCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                        callCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                    dayText = "Today ";
                } else if (callCalendar.get(Calendar.YEAR) == yesterdayCalendar.get(Calendar.YEAR) &&
                        callCalendar.get(Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(Calendar.DAY_OF_YEAR)) {
                    dayText = "Yesterday ";
                }
            } else {
                callCalendar.setTime(new Date());
                dayText = "";
            }
        }catch (ParseException e){
            e.printStackTrace();
        }
        day.setText(dayText);
        DialerUtils.styleText(day, 12, 0, font_color, null, 1);
        day.setGravity(Gravity.CENTER_VERTICAL);
        day.setPadding(screenWidth/100, screenWidth/100, screenWidth/100, screenWidth/100);
        detailsLayout.addView(day);
        LinearLayout double_layout = new LinearLayout(activity);
        double_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        double_layout.setBackgroundColor(Color.TRANSPARENT);
        double_layout.setOrientation(LinearLayout.HORIZONTAL);
        detailsLayout.addView(double_layout);
        final TextView time = new TextView(activity);
        time.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        time.setBackgroundColor(Color.TRANSPARENT);
        // Stays empty if the date cannot be parsed, so the time line is blank rather than
        // repeating the raw string.
        String timeString = "";
        try {
            // The date is parsed a second time here, so this pattern has to match the one used for
            // the day line above.
            SimpleDateFormat format = new SimpleDateFormat("MMM dd,yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date formattedDate = format.parse(dateString);
            if (formattedDate != null) {
                // Format to get only time in "hh:mm aa" format
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                timeString = timeFormat.format(formattedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        time.setText(timeString);
        DialerUtils.styleText(time, 12, 0, font_color, null, 0);
        time.setGravity(Gravity.CENTER_VERTICAL);
        time.setPadding(screenWidth/100, screenWidth/100, screenWidth/100, screenWidth/100);
        double_layout.addView(time);
        LinearLayout type_duration_layout = new LinearLayout(activity);
        type_duration_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        type_duration_layout.setBackgroundColor(Color.TRANSPARENT);
        type_duration_layout.setOrientation(LinearLayout.VERTICAL);
        double_layout.addView(type_duration_layout);
        final TextView type  =new TextView(activity);
        type.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        type.setBackgroundColor(Color.TRANSPARENT);
        type.setGravity(Gravity.CENTER_VERTICAL);
        type.setPadding(screenWidth/100, screenWidth/100, screenWidth/100, screenWidth/100);
        type_duration_layout.addView(type);
        final TextView duration = new TextView(activity);
        duration.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        duration.setBackgroundColor(Color.TRANSPARENT);
// Convert call duration to integer seconds
        int totalSeconds = Integer.parseInt(callDuration);

// Calculate hours, minutes, and seconds
        int hours = totalSeconds / 3600;
        // For 3725 seconds this gives 1, 2 and 5, shown as "1h 2m 5s"; 125 gives "2m 5s" and 45
        // gives "45s". When hours are non-zero, minutes always print, so 3605 shows "1h 0m 5s".
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

// Format the output string
        String formattedDuration;
        if (hours > 0) {
            formattedDuration = hours + "h " + minutes + "m " + seconds + "s";
        } else if (minutes > 0) {
            formattedDuration = minutes + "m " + seconds + "s";
        } else {
            formattedDuration = seconds + "s";
        }
        duration.setText(formattedDuration); // Set the formatted duration to the TextView
        DialerUtils.styleText(duration, 12, 0, font_color, null, 0);
        duration.setGravity(Gravity.CENTER_VERTICAL);
        duration.setPadding(screenWidth/100, screenWidth/100, screenWidth/100, screenWidth/100);
        type_duration_layout.addView(duration);
        duration.setVisibility(View.VISIBLE);
        // Missed and blocked calls hide the duration, matching the shorter frame chosen above.
        // Rejected calls are labelled the same as incoming ones, and any unlisted type shows its
        // raw number.
        switch (callType) {
            case CallLog.Calls.INCOMING_TYPE:
                // Incoming call
                type.setText("Incoming Call");
                DialerUtils.styleText(type, 13, 0, font_color, null, 1);
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                // Outgoing call
                type.setText("Outgoing Call");

                DialerUtils.styleText(type, 13, 0, font_color, null, 1);
                break;
            case CallLog.Calls.MISSED_TYPE:
                // Missed call
                type.setText("Missed Call");

                DialerUtils.styleText(type, 13, 0, font_color, null, 1);
                duration.setVisibility(View.GONE);
                break;
            case CallLog.Calls.REJECTED_TYPE:
                // Rejected call
                type.setText("Incoming Call");
                DialerUtils.styleText(type, 13, 0, font_color, null, 1);
                break;
            case CallLog.Calls.BLOCKED_TYPE:
                type.setText("Blocked Call");
                // The red label uses the same six-digit hex form without a leading hash as the
                // other colour strings in this file.
                DialerUtils.styleText(type, 13, 0, "FF0000", null, 1);
                duration.setVisibility(View.GONE);
                break;
            default:
                // Unknown call type
                type.setText(callType+"");
                DialerUtils.styleText(type, 13, 0, font_color, null, 1);
                break;
        }
        rootLinearLayout.addView(infoLinearLayout);
        // Rows are one sixth of the width, so 180 px on a 1080 px screen, with a 126 px icon and
        // 31 px icon padding.
        int actionItemHeight = screenWidth /6;
        rootLinearLayout.addView(createActionButton(activity, screenWidth, actionItemHeight, theme_color, contactNumber, "CALL", font_color));
        // The add-contact row only appears when there is no name, giving the order call, optional
        // add, SMS, delete, then the block row added last.
        if(contactName == null || contactName.isEmpty()){
            rootLinearLayout.addView(createActionButton(activity, screenWidth, actionItemHeight, theme_color, contactNumber, "ADD_CONTACT", font_color));
        }
        rootLinearLayout.addView(createActionButton(activity, screenWidth, actionItemHeight, theme_color, contactNumber, "SMS", font_color));
        rootLinearLayout.addView(createActionButton(activity, screenWidth, actionItemHeight, theme_color, contactNumber, "DELETE", font_color));
        // The block row repeats createActionButton's layout inline because its label depends on
        // isBlocked and its listener needs this specific label view.
        LinearLayout actionItemLayout_actionButton = new LinearLayout(activity);
        RelativeLayout.LayoutParams action_item_params = new RelativeLayout.LayoutParams(screenWidth * 94 / 100, actionItemHeight);
        actionItemLayout_actionButton.setLayoutParams(action_item_params);
        actionItemLayout_actionButton.setGravity(Gravity.CENTER_VERTICAL);
        actionItemLayout_actionButton.setOrientation(LinearLayout.HORIZONTAL);
        int iconSize_actionButton = actionItemHeight * 70/100; //  Width and height for the ArcPairView
        ArcPairView circlePhoto_actionButton = new ArcPairView(activity, iconSize_actionButton, iconSize_actionButton, theme_color);
        RelativeLayout.LayoutParams circularParams_actionButton = new RelativeLayout.LayoutParams(iconSize_actionButton, iconSize_actionButton);
        circlePhoto_actionButton.setLayoutParams(circularParams_actionButton);
        circularParams_actionButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        circlePhoto_actionButton.setBackgroundColor(Color.TRANSPARENT);
        actionItemLayout_actionButton.addView(circlePhoto_actionButton,0);
        int padding_actionButton = iconSize_actionButton * 25/100;
        ImageView imageView_actionButton = new ImageView(activity);
        RelativeLayout.LayoutParams imageViewParams_actionButton = new RelativeLayout.LayoutParams(iconSize_actionButton, iconSize_actionButton);
        imageView_actionButton.setLayoutParams(imageViewParams_actionButton);
        imageViewParams_actionButton.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView_actionButton.setPadding(padding_actionButton, padding_actionButton, padding_actionButton, padding_actionButton);
        circlePhoto_actionButton.addView(imageView_actionButton, 0);
        HexagonView actionItemBackground_actionButton = new HexagonView(activity, theme_color);
        actionItemBackground_actionButton.setLayoutParams(new LinearLayout.LayoutParams(0, actionItemHeight, 1));
        actionItemBackground_actionButton.setGravity(Gravity.CENTER_VERTICAL);
        actionItemBackground_actionButton.setOrientation(LinearLayout.VERTICAL);
        actionItemBackground_actionButton.setBackgroundColor(Color.TRANSPARENT);
        actionItemLayout_actionButton.addView(actionItemBackground_actionButton,1);
        TextView textViewOnBar_actionButton = new TextView(activity);
        RelativeLayout.LayoutParams textViewOnBarlayoutParams_actionButton = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewOnBar_actionButton.setLayoutParams(textViewOnBarlayoutParams_actionButton);
        DialerUtils.styleText(textViewOnBar_actionButton, 15, 0, font_color, null, 1);
        textViewOnBar_actionButton.setGravity(Gravity.CENTER_VERTICAL); // Vertically center the text
        textViewOnBar_actionButton.setPadding(screenWidth / 20, 0, screenWidth / 20, 0); // Padding to avoid text touching edges
        actionItemBackground_actionButton.addView(textViewOnBar_actionButton,0);
        DashedLineView dashedLineView_actionButton = new DashedLineView(activity, theme_color);
        LinearLayout.LayoutParams dashedLineViewParams_actionButton = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionItemHeight/10);
        dashedLineView_actionButton.setLayoutParams(dashedLineViewParams_actionButton);
        dashedLineView_actionButton.setGravity(Gravity.CENTER_VERTICAL);
        dashedLineView_actionButton.setBackgroundColor(Color.TRANSPARENT);
        actionItemBackground_actionButton.addView(dashedLineView_actionButton, 1);
        imageView_actionButton.setImageResource(R.drawable.ic_block);
        // The blocked-number provider is only queried when this app is the default dialer; the
        // platform refuses that access to other apps with a SecurityException, so otherwise the
        // number is treated as not blocked.
        if (DialerUtils.isDefaultDialer(host)) {
            isBlocked = BlockedNumberContract.isBlocked(activity, contactNumber);
        }else {
            isBlocked = false;
        }
        if (isBlocked) {
            textViewOnBar_actionButton.setText(activity.getResources().getString(R.string.unblock));
        } else {
            textViewOnBar_actionButton.setText(activity.getResources().getString(R.string.block));
        }
        // The listener receives this activity and the label view created above.
        actionItemLayout_actionButton.setOnClickListener(new BlockToggleClickListener(this, textViewOnBar_actionButton, activity));
        rootLinearLayout.addView(actionItemLayout_actionButton);
    }


    /**
     * Runs only when AppState.refreshOnResume is set, clearing it first so the refresh
     * happens once. Values come from the fields, not from the intent.
     */
    @Override
    public final void onResume(){
        super.onResume();
        // The flag is cleared before redrawing, so one setting of it causes exactly one refresh;
        // the views are rebuilt from the fields, not from a new intent.
        if(AppState.refreshOnResume){
            AppState.refreshOnResume = false;
            nameOfContact.setText(contactName);
            phoneNumber.setText(contactNumber);
            if(photoUri == null ){
                textImage.setVisibility(View.VISIBLE);
                contactPhoto.setVisibility(View.GONE);
                textImage.setText(initials(contactName).toUpperCase(Locale.ROOT));
            }else{
                textImage.setVisibility(View.GONE);
                contactPhoto.setVisibility(View.VISIBLE);
                contactPhoto.setImageURI(Uri.parse(photoUri)); //set the photo
            }
        }
    }
    /**
     * Static nested task, so it keeps no hidden reference to the activity; everything it uses is
     * passed into the constructor or read from static state.
     */
    public static final class DeleteContactTask extends AsyncTask{
        public Activity activity;
        public String contactNumber, contactId;
        /**
         * Annotation on the context field; the task keeps it until the task object itself is
         * released.
         */
        @SuppressLint("StaticFieldLeak")
        public Context appContext;
        public RelativeLayout anchorLayout;
        public DeleteContactTask(Context appContext,  Activity activity, String contactId,String contactNumber, RelativeLayout anchorLayout) {
            this.appContext = appContext;
            this.activity = activity;
            this.contactId = contactId;
            this.contactNumber = contactNumber;
            this.anchorLayout = anchorLayout;
        }

        @Override
        public final Object doInBackground(Object[] unusedObjects) {
            // On any exception the second removal path is tried; a second failure is logged and
            // returns null. Either way doInBackground returns normally, so onPostExecute always runs.
            try {
                // The first removal helper runs first; any exception from it falls back to the
                // second helper with the same arguments.
                DialerUtils.removeCallLogEntry(appContext, activity, contactNumber);
            } catch (Exception e) {
                e.printStackTrace();
                try{
                    DialerUtils.deleteCallLog(appContext, activity, contactNumber);
                }catch (Exception e2){
                    e2.printStackTrace();
                    // Null tells onPostExecute that both removal attempts failed.
                    return null;
                }
            }
            // Any non-null value signals success; onPostExecute only checks for null, not the
            // text.
            return "background execution completed";
        }
        @Override
        public final void onPostExecute(Object ob) {
            // On failure nothing is shown and the activity stays open.
            if (ob == null) {
                return;
            }
            // The Snackbar is anchored to the layout passed in, and the Toast below uses the
            // application context so it can still show after the activity finishes.
            Snackbar.make(anchorLayout, R.string.call_log_deleted, Snackbar.LENGTH_SHORT).show();
            // onPostExecute runs on the main thread, so this Handler posts to the main looper,
            // running the IndexedRunnable 250 ms later.
            new Handler().postDelayed(new IndexedRunnable(this, 2), 250L);
            View popup = AppState.overlayView;
            if(popup != null && popup.getVisibility() == View.VISIBLE) {
                AppState.overlayView.setVisibility(View.GONE);
            }
            // The shared overlay is hidden before finishing, so it does not stay visible if the
            // same overlay object is shown again elsewhere.
            this.activity.finish();
            Toast.makeText(this.appContext, this.appContext.getResources().getString(R.string.contact_deleted), Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onPreExecute() {
            RelativeLayout contain_root = rootLayout;
        }
    }

    /**
     * Takes the first one or two characters, not word initials, so "Ann Lee" gives "An"; null or
     * empty input gives "UN". Callers upper-case the result.
     */
    public final String initials(String string){
        String initials;
        if (string != null && string.length() >= 2) {
            initials = string.substring(0, 2);
        } else if (string != null && string.length() >= 1) {
            initials = string.substring(0, 1);
        } else {
            initials = "UN";
        }
        return initials;
    }
    /**
     * Builds one row from an icon in an ArcPairView followed by a weighted HexagonView holding the
     * label and a dashed line. actionType picks label, icon and click listener; any type not in
     * the switch gets a row with no label, icon or listener.
     */
    public final LinearLayout createActionButton(Context context, int actionItemWidth, int actionItemHeight, String theme_color, String contactNumber, String actionType, String font_color) {
        LinearLayout actionItemLayout = new LinearLayout(context);
        // Rows are 94 percent of the passed width, so 1015 px for 1080.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(actionItemWidth * 94 / 100, actionItemHeight);
        actionItemLayout.setLayoutParams(layoutParams);
        actionItemLayout.setGravity(Gravity.CENTER_VERTICAL);
        actionItemLayout.setOrientation(LinearLayout.HORIZONTAL);

        int iconSize = actionItemHeight * 70 / 100;
        ArcPairView circlePhoto = new ArcPairView(context, iconSize, iconSize, theme_color);
        RelativeLayout.LayoutParams circularParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        circlePhoto.setLayoutParams(circularParams);
        circularParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        circlePhoto.setBackgroundColor(Color.TRANSPARENT);
        actionItemLayout.addView(circlePhoto, 0);

        int imagePadding = iconSize * 25 / 100;
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        imageView.setLayoutParams(imageViewParams);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        circlePhoto.addView(imageView, 0);

        HexagonView hexagonView = new HexagonView(context, theme_color);
        // Zero width with weight 1 makes the label area fill whatever width the icon leaves.
        hexagonView.setLayoutParams(new LinearLayout.LayoutParams(0, actionItemHeight, 1));
        hexagonView.setGravity(Gravity.CENTER_VERTICAL);
        hexagonView.setOrientation(LinearLayout.VERTICAL);
        hexagonView.setBackgroundColor(Color.TRANSPARENT);
        actionItemLayout.addView(hexagonView, 1);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        DialerUtils.styleText(textView, 15, 0, font_color, null, 1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(actionItemWidth / 20, 0, actionItemWidth / 20, 0);
        hexagonView.addView(textView, 0);

        DashedLineView dashedLineView = new DashedLineView(context, theme_color);
        LinearLayout.LayoutParams dashedLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionItemHeight / 10);
        dashedLineView.setLayoutParams(dashedLineParams);
        dashedLineView.setGravity(Gravity.CENTER_VERTICAL);
        dashedLineView.setBackgroundColor(Color.TRANSPARENT);
        hexagonView.addView(dashedLineView, 1);

        // Switching on a String throws NullPointerException for null; the calls in onCreate always
        // pass a literal.
        switch (actionType) {
            case "CALL":
                // Resources come from the activity field rather than the context argument; in
                // onCreate both are the same object.
                textView.setText(activity.getResources().getString(R.string.make_a_call));
                imageView.setImageResource(R.drawable.ic_call_black);
                actionItemLayout.setOnClickListener(new ContactActionClickListener(this, contactNumber, 2) );
                break;
            case "ADD_CONTACT":
                textView.setText(activity.getResources().getString(R.string.add_to_contact));
                imageView.setImageResource(R.drawable.ic_add);
                actionItemLayout.setOnClickListener(new DialNumberClickListener(this, contactNumber));
                break;
            case "SMS":
                textView.setText(activity.getResources().getString(R.string.send_sms));
                imageView.setImageResource(R.drawable.ic_sms);
                actionItemLayout.setOnClickListener(new ActivityActionClickListener(this,context, contactNumber, 1));
                break;
            case "DELETE":
                textView.setText(activity.getResources().getString(R.string.delete));
                imageView.setImageResource(R.drawable.ic_delete);
                actionItemLayout.setOnClickListener(new ConfirmDialogClickListener(this , context, theme_color, contactNumber, font_color));
                break;
        }
        return actionItemLayout;
    }

    @Override
    public final void onStop(){
        super.onStop();
    }
}
