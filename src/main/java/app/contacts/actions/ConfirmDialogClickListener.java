/*
 * Builds and shows a full-screen YES/NO confirmation overlay for a recent-contact entry, but only
 * once WRITE_CONTACTS is granted. onClick reads the screen size, call log id and host from the
 * RecentContactDetailsActivity, sizes a centered box from percentages of the screen, and places it
 * in the shared AppState.overlayView, which it clears first. The YES label hands the name and call
 * log id to a RecentContactClickListener. The NO label uses ClickActionListener.HIDE_ACTION to
 * hide the same shared overlay. Without the permission, a click only requests it, so the user must
 * click again after granting.
 */
package app.contacts.actions;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lw.hitechdialer.R;
import com.lw.hitechdialer.RecentContactDetailsActivity;

import app.dialer.ui.RecentContactClickListener;
import app.dialer.ui2.DialerUtils;
import app.gauge.HatchedFrameView;
import state.AppState;

/**
 * Each instance serves one entry: all five fields are fixed at construction and only read in
 * onClick, so different values need a new listener.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    /**
     * Primary activity reference.
     */
    public final RecentContactDetailsActivity activity;

    /**
     * Context used for the permission check.
     */
    public final Context context;

    /**
     * Hexadecimal color specification to be used with this panel.
     */
    public final String phoneNumber;

    /**
     * Value passed on to the confirm action.
     */
    public final String name;

    /**
     * Typeface to be used for dialog rendering.
     */
    public final String typeface;


    /**
     * Shows an <i>Are you sure?</i> confirmation overlay.
     *
     * @param activity Primary activity instance.
     * @param context Context instance for this operation.
     * @param phoneNumber Contact details-specific hexadecimal color.
     * @param name Value passed on to the confirm action.
     * @param typeface Typeface to be used for dialog rendering.
     */
    public ConfirmDialogClickListener(RecentContactDetailsActivity activity, Context context, String phoneNumber, String name, String typeface) {
        this.activity = activity;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.typeface = typeface;
    }


    @Override
    public final void onClick(View view) {
        RecentContactDetailsActivity activity = this.activity;
        Context context = this.context;
        String phoneNumber = this.phoneNumber;
        String name = this.name;
        String typeface = this.typeface;
        // rootLayout comes from a static on RecentContactDetailsActivity, not from the activity
        // field, and is only passed on to the YES listener.
        RelativeLayout rootLayout = RecentContactDetailsActivity.rootLayout;

        // A result of 0 is PackageManager.PERMISSION_GRANTED; any other result takes the request
        // branch and builds nothing.
        boolean permissionGranted = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") == 0;
        if (!permissionGranted) {
            DialerUtils.requestPermission(activity.host, "android.permission.WRITE_CONTACTS");
        } else {
            /// Remove all previous overlays first.
            AppState.overlayView.removeAllViews();
            // AppState.overlayView must be non-null here. Clearing it first means repeated clicks
            // keep a single overlay instead of stacking new ones on old ones.
            ViewGroup overlayLayout = AppState.overlayView;

            /// Adjust UI.
            AppCompatActivity baseActivity = activity.activity;
            RecentContactDetailsActivity host = activity.host;
            int screenWidth = activity.screenWidth;
            int screenHeight = activity.screenHeight;
            String callLogId = activity.callLogId;

            // For a 1080x1920 screen this gives padding 32, boxWidth 864, boxHeight 576 and
            // rowHeight 153, since integer division truncates each value.
            int padding = screenHeight / 60;
            int boxSize = 80;
            int boxWidth = (screenWidth * boxSize) / 100;
            int boxHeight = (screenHeight * 30) / 100;
            int rowHeight = (screenHeight * 8) / 100;

            /// Overlay.
            RelativeLayout overlay = new RelativeLayout(baseActivity);
            // The backdrop fills the parent and is tinted a dark translucent color, so the screen
            // behind stays faintly visible.
            RelativeLayout.LayoutParams mainLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            overlay.setLayoutParams(mainLParams);
            overlay.setBackgroundColor(Color.parseColor("#E6000000"));

            /// Add overlay container.
            LinearLayout container = new LinearLayout(baseActivity);
            RelativeLayout.LayoutParams containerLParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
            containerLParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            container.setLayoutParams(containerLParams);
            // A clickable container consumes taps inside the box, so they are not delivered to
            // views beneath it.
            container.setClickable(true);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER);
            overlay.addView(container);

            /// Container background.
            String upHex = "26";
            // The phoneNumber value goes where a color string is taken: once with "26" prepended
            // and once as is. The corner size padding / 4 is 8 for a 1920-high screen.
            DialerUtils.setRoundedBackground(container, upHex + phoneNumber, phoneNumber, padding / 4, 0b10100);

            /// Add message view.
            TextView messageView = new TextView(baseActivity);
            LinearLayout.LayoutParams messageViewLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            messageView.setLayoutParams(messageViewLParams);
            messageView.setGravity(Gravity.CENTER);
            String contactExistsMessage = baseActivity.getResources().getString(R.string.are_you_sure);
            messageView.setText(contactExistsMessage);
            DialerUtils.styleText(messageView, 0b10100, 0, typeface, null, 1);
            container.addView(messageView);

            /// Add row to contain OK and CANCEL buttons.
            LinearLayout buttons = new LinearLayout(baseActivity);
            LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
            buttons.setLayoutParams(buttonsParams);
            int transparent = Color.TRANSPARENT;
            buttons.setBackgroundColor(transparent);
            // A top margin equal to rowHeight (153 in the example) spaces the button row below the
            // message. Setting it after setLayoutParams still applies, because the view holds this
            // same params object until layout.
            buttonsParams.setMargins(0, rowHeight, 0, 0);
            buttons.setGravity(Gravity.CENTER);
            container.addView(buttons);

            /// Create OK button.
            int neatDivision = 40;
            // Each button is 40% of the box, which is 345 px for an 864 box, with a margin of 43.
            // The two buttons plus their inner margins take 776 px, so they fit inside the box.
            int buttonWidth = (boxWidth * neatDivision) / 100;
            HatchedFrameView okButton = new HatchedFrameView(baseActivity, phoneNumber);
            LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(buttonWidth, rowHeight);
            int margin = buttonWidth / 8;
            okButtonParams.setMargins(0, 0, margin, 0);
            okButton.setLayoutParams(okButtonParams);
            okButton.setBackgroundColor(transparent);
            buttons.addView(okButton);

            /// Add OK label.
            TextView okLabel = new TextView(baseActivity);
            LinearLayout.LayoutParams okLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            okLabel.setLayoutParams(okLabelParams);
            okLabel.setGravity(Gravity.CENTER);
            String okText = baseActivity.getResources().getString(R.string.yes);
            okLabel.setText(okText);
            DialerUtils.styleText(okLabel, 0b01111, 0, typeface, null, 1);
            okButton.addView(okLabel);
            // The listener is set on the label, which fills its frame, rather than on the frame
            // itself.
            okLabel.setOnClickListener(new RecentContactClickListener(baseActivity, host, name, callLogId, rootLayout));

            /// Create CANCEL button.
            HatchedFrameView cancelButton = new HatchedFrameView(baseActivity, phoneNumber);
            LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(buttonWidth, rowHeight);
            cancelButtonParams.setMargins(margin, 0, 0, 0);
            cancelButton.setLayoutParams(cancelButtonParams);
            cancelButton.setBackgroundColor(transparent);
            buttons.addView(cancelButton);

            /// Add CANCEL label.
            TextView cancelLabel = new TextView(baseActivity);
            LinearLayout.LayoutParams cancelLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            cancelLabel.setLayoutParams(cancelLabelParams);
            String cancelText = baseActivity.getResources().getString(R.string.no);
            cancelLabel.setText(cancelText);
            cancelLabel.setGravity(Gravity.CENTER);
            DialerUtils.styleText(cancelLabel, 0b01111, 0, typeface, null, 1);
            cancelButton.addView(cancelLabel);
            // The shared HIDE_ACTION only sets the overlay to GONE and does not remove the built
            // views; the next click clears them with removeAllViews.
            cancelLabel.setOnClickListener(ClickActionListener.HIDE_ACTION);

            // overlayLayout is the same AppState.overlayView that was cleared above, and it is
            // made visible only after the whole tree is attached.
            overlayLayout.addView(overlay);
            AppState.overlayView.setVisibility(View.VISIBLE);
        }
    }
}
