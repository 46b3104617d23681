/*
 * Shows a delete confirmation as a full-screen overlay built entirely in code, or only asks for
 * WRITE_CONTACTS when it is missing. The overlay is a dimmed RelativeLayout holding a centered
 * vertical card with a message and a Yes/No button row. Every size is a fraction of the activity's
 * screenWidth and screenHeight.
 */
package app.contacts.actions;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import base.BaseActivity;
import app.dialer.ui.ContactDeleteListener;
import app.dialer.ui2.DialerUtils;
import app.gauge.HatchedFrameView;
import state.AppState;

import com.lw.hitechdialer.ContactDetailsActivity;
import com.lw.hitechdialer.R;

import java.util.Objects;

/**
 * Builds a delete confirmation dialog inside AppState.panelView; WRITE_CONTACTS is
 * required first.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
  public final ContactDetailsActivity activity;
  public final Context context;
  public final String displayName;
  public final String label;
  public final String contactName;
  public final String phoneNumber;

  public DeleteConfirmListener(
      ContactDetailsActivity activity,
      Context context,
      String displayName,
      String label,
      String contactName,
      String phoneNumber) {
    this.activity = activity;
    this.context = context;
    this.displayName = displayName;
    this.label = label;
    this.contactName = contactName;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public final void onClick(View view) {
    // Fields are copied to locals. label and contactName go only to ContactDeleteListener, while
    // displayName and phoneNumber feed the styling and button constructors.
    ContactDetailsActivity contactDetailsActivity = this.activity;
    Context context1 = this.context;
    String displayName = this.displayName;
    String label = this.label;
    String contactName = this.contactName;
    String phoneNumber = this.phoneNumber;

    int defaultValue = ContactDetailsActivity.DEFAULT_VALUE;

    // Throws before any view work if the listener was built without an activity.
    Objects.requireNonNull(contactDetailsActivity);
    boolean hasContactWritePermission =
        ContextCompat.checkSelfPermission(
            context1,
            "android.permission.WRITE_CONTACTS") == 0;

    if (!hasContactWritePermission) {
      DialerUtils.requestPermission(contactDetailsActivity.self, "android.permission.WRITE_CONTACTS");
    } else {
      // Cleared first so a repeated click replaces the previous overlay instead of stacking
      // another on top.
      AppState.panelView.removeAllViews();

      ViewGroup layout = AppState.panelView;

      BaseActivity activity = contactDetailsActivity.hostActivity;

      ContactDetailsActivity selfActivity = contactDetailsActivity.self;
      int width = contactDetailsActivity.screenWidth;

      int height = contactDetailsActivity.screenHeight;

      // Sizes relative to the screen
      int cornerUnit = height / 60;
      int dialogWidth = width * 80 / 100;
      int dialogHeight = height * 30 / 100;
      int buttonHeight = height * 8 / 100;

      RelativeLayout relativeLayout = new RelativeLayout(activity);
      relativeLayout.setLayoutParams(
          new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      // Full-screen dimming backdrop behind the card.
      relativeLayout.setBackgroundColor(Color.parseColor("#E6000000"));

      // Main popup dialogue
      LinearLayout linearLayout = new LinearLayout(activity);
      RelativeLayout.LayoutParams relativeParams =
          new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
      // Rule 13 is RelativeLayout.CENTER_IN_PARENT and gravity 17 is Gravity.CENTER, so the card
      // sits centered on the backdrop and centers its children.
      relativeParams.addRule(13);
      linearLayout.setLayoutParams(relativeParams);
      // Being clickable, the card consumes taps that land on it.
      linearLayout.setClickable(true);
      linearLayout.setOrientation(LinearLayout.VERTICAL);
      linearLayout.setGravity(17);

      relativeLayout.addView(linearLayout);
      // The corner value passed is cornerUnit / 4, which is 10 in the 2400-pixel example.
      DialerUtils.setRoundedBackground(
          linearLayout,
          com.google.android.gms.internal.ads.a.appendBoth(new StringBuilder(), "26", displayName),
          displayName, cornerUnit / 4, 20);

      TextView messageView = new TextView(activity);
      LinearLayout.LayoutParams layoutParams =
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      messageView.setLayoutParams(layoutParams);
      messageView.setGravity(17);
      messageView.setText(
          activity.getResources().getString(R.string.are_you_sure));

      DialerUtils.styleText(messageView, 20, 0, phoneNumber, null, 1);
      linearLayout.addView(messageView);

      LinearLayout buttonRow = new LinearLayout(activity);
      layoutParams =
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight);
      buttonRow.setLayoutParams(layoutParams);
      buttonRow.setBackgroundColor(0);
      // The top margin equals buttonHeight, leaving a gap one button tall above the buttons. The
      // margins are set after setLayoutParams, but on the same params object, so they still take
      // effect at layout.
      layoutParams.setMargins(0, buttonHeight, 0, 0);
      buttonRow.setGravity(17);
      linearLayout.addView(buttonRow);

      // Each button is 40% of the card width, 345 pixels for an 864-pixel card, with buttonWidth /
      // 8 (43 pixels) of margin toward the middle on each side.
      int buttonWidth = dialogWidth * 40 / 100;

      HatchedFrameView yesButton = new HatchedFrameView(activity, displayName);
      layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
      layoutParams.setMargins(0, 0, buttonWidth / 8, 0);
      yesButton.setLayoutParams(layoutParams);
      yesButton.setBackgroundColor(0);
      buttonRow.addView(yesButton);

      TextView confirmLabel = new TextView(activity);
      layoutParams =
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      confirmLabel.setLayoutParams(layoutParams);
      confirmLabel.setGravity(17);
      confirmLabel.setText(
          activity.getResources().getString(R.string.yes));
      DialerUtils.styleText(confirmLabel, 15, 0, phoneNumber, null, 1);
      yesButton.addView(confirmLabel);

      // Yes deletes through ContactDeleteListener; No uses the shared
      // PanelClickListener.HIDE_CALL_PANEL.
      confirmLabel.setOnClickListener(
          new ContactDeleteListener(activity, contactName, label, selfActivity));

      HatchedFrameView noButton = new HatchedFrameView(activity, displayName);
      layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
      layoutParams.setMargins(buttonWidth / 8, 0, 0, 0);
      noButton.setLayoutParams(layoutParams);
      noButton.setBackgroundColor(0);
      buttonRow.addView(noButton);

      TextView noLabel = new TextView(activity);
      layoutParams =
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      noLabel.setLayoutParams(layoutParams);
      noLabel.setText(activity.getResources().getString(R.string.no));
      noLabel.setGravity(17);
      DialerUtils.styleText(noLabel, 15, 0, phoneNumber, null, 1);
      noButton.addView(noLabel);
      noLabel.setOnClickListener(PanelClickListener.HIDE_CALL_PANEL);

      // The overlay is attached only after it is fully built, and then the panel is made visible.
      layout.addView(relativeLayout);
      AppState.panelView.setVisibility(View.VISIBLE);
    }
  }
}
