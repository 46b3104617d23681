/*
 * Long-pressing a contact tile opens an options dialog in the shared overlay
 * AppState.dialogLayout, showing the contact's name and number, a call button and a
 * remove-from-favorites button. The dialog is built in code on every press. It is sized from the
 * host fragment's screen dimensions and coloured from its theme and font colours. The call button
 * delegates to VcardShareClickListener with the number, and the remove button to
 * FavoriteClickListener with the name.
 */
package app.ui.settings;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.contacts.actions.FavoriteClickListener;
import app.contacts.actions.VcardShareClickListener;
import app.dialer.ui2.DialerUtils;
import app.gauge.HatchedFrameView;
import state.AppState;

import com.lw.hitechdialer.R;

import contacts.ui.FavoriteFragment;

public final class ContactLongClickListener implements View.OnLongClickListener {
    public final ContactListAdapter owner;
    public final String contactName;
    public final String contactNumber;

    /**
     * The view holder argument is not kept; only the adapter, name and number are.
     */
    public ContactLongClickListener(ContactListAdapter adapter, ContactListAdapter.ContactViewHolder viewHolder, String contactName, String contactNumber) {
        this.owner = adapter;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
    }

    public final boolean onLongClick(View view) {
        ContactListAdapter adapter = this.owner;
        String contactName = this.contactName;
        String contactNumber = this.contactNumber;
        // longClickHost must be a FavoriteFragment, or this cast throws. Its context, activity,
        // screen size and colours drive the whole dialog.
        final FavoriteFragment host = (FavoriteFragment) adapter.longClickHost;

        // Show the contact options dialog in the overlay
        AppState.dialogLayout.removeAllViews();

        ViewGroup parent = AppState.dialogLayout;

        // The full-screen root goes into the overlay, which was emptied just before, so an earlier
        // dialog does not stay stacked under this one.
        final RelativeLayout dialogRootView = new RelativeLayout(host.context);
        dialogRootView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The nearly opaque black root dims everything behind the dialog.
        dialogRootView.setBackgroundColor(Color.parseColor("#E6000000"));

        final LinearLayout dialogView = new LinearLayout(host.context);
        // Every size is a fraction of the screen. On a 1080 by 1920 screen the dialog is 864 by
        // 768 and buttonPadding, 80% of the dialog width, is 691 and serves as the button width.
        // Buttons are 153 tall, and the base margin is 32.
        int dialogWidth = host.screenWidth * 80 / 100;
        int dialogHeight = host.screenHeight * 40 / 100;

        int buttonMarginTop = host.screenHeight / 60;
        int buttonPadding = dialogWidth * 80 / 100;
        int buttonHeight = host.screenHeight * 8 / 100;

        RelativeLayout.LayoutParams dialogRootViewLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogRootViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogView.setLayoutParams(dialogRootViewLayoutParams);
        // Because the dialog is clickable, it consumes taps on itself so they do not pass through
        // to the root behind it.
        dialogView.setClickable(true);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        dialogView.setGravity(Gravity.CENTER);

        dialogRootView.addView(dialogView);

        DialerUtils.setRoundedBackground(dialogView, "26" + host.themeColor, host.themeColor, buttonMarginTop / 4, 20);

        TextView dialogContactNameView = new TextView(host.context);
        // The name and number rows each take half a button height and 90% of the dialog width.
        LinearLayout.LayoutParams titleViewParam = new LinearLayout.LayoutParams(dialogWidth * 90 / 100, buttonHeight / 2);
        dialogContactNameView.setLayoutParams(titleViewParam);
        dialogContactNameView.setGravity(Gravity.CENTER);
        dialogContactNameView.setText(contactName);
        DialerUtils.styleText(dialogContactNameView, 20, 0, host.fontColor, null, 1);

        dialogView.addView(dialogContactNameView);

        TextView dialogContactNumberView = new TextView(host.context);
        LinearLayout.LayoutParams subTitleViewParam = new LinearLayout.LayoutParams(dialogWidth * 90 / 100, buttonHeight / 2);
        dialogContactNumberView.setLayoutParams(subTitleViewParam);
        dialogContactNumberView.setGravity(Gravity.CENTER);
        dialogContactNumberView.setText(contactNumber);
        DialerUtils.styleText(dialogContactNumberView, 15, 0, "888888", null, 0);

        dialogView.addView(dialogContactNumberView);

        HatchedFrameView callFrameView = new HatchedFrameView(host.context, host.themeColor);
        LinearLayout.LayoutParams callLLP = new LinearLayout.LayoutParams(buttonPadding, buttonHeight);
        // The call button sits two base margins below the number; the remove button below it gets
        // one base margin.
        callLLP.setMargins(0, buttonMarginTop * 2, 0, 0);

        callFrameView.setLayoutParams(callLLP);
        callFrameView.setBackgroundColor(Color.TRANSPARENT);

        dialogView.addView(callFrameView);

        TextView callTextView = new TextView(host.context);
        callTextView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        callTextView.setGravity(Gravity.CENTER);
        callTextView.setText(host.context.getResources().getString(R.string.make_a_call));
        DialerUtils.styleText(callTextView, 15, 0, host.fontColor, null, 1);

        callFrameView.addView(callTextView);

        final String contactNumber2 = contactNumber;
        // The call button's handler is built from the number, the context and the activity.
        callTextView.setOnClickListener(new VcardShareClickListener(contactNumber2, host.context, host.activity));

        HatchedFrameView contactFrameView = new HatchedFrameView(host.context, host.themeColor);
        LinearLayout.LayoutParams contactLLP = new LinearLayout.LayoutParams(buttonPadding, buttonHeight);
        contactLLP.setMargins(0, buttonMarginTop, 0, 0);

        contactFrameView.setLayoutParams(contactLLP);
        contactFrameView.setBackgroundColor(Color.TRANSPARENT);

        dialogView.addView(contactFrameView);

        TextView contactTextView = new TextView(host.context);
        contactTextView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        contactTextView.setGravity(Gravity.CENTER);
        contactTextView.setText(host.context.getResources().getString(R.string.remove_from_favorite));
        DialerUtils.styleText(contactTextView, 15, 0, host.fontColor, null, 1);

        contactFrameView.addView(contactTextView);

        final String nameFrom = contactName;
        // The remove button passes only the contact's name, not the number, to its handler.
        contactTextView.setOnClickListener(new FavoriteClickListener(host.context, host.activity, nameFrom));

        parent.addView(dialogRootView);
        AppState.dialogLayout.setVisibility(View.VISIBLE);

        // Returning true consumes the long press, so the tile's DialClickListener does not also
        // place a call.
        return true;
    }
}
