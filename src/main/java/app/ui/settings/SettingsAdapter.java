/*
 * Shows the settings menu as a RecyclerView list and acts on the taps. onCreateViewHolder builds
 * one fixed view tree per row, ItemHolder caches that tree's icon and label, and onBindViewHolder
 * fills them and stores the item's tag on the row view. onClick later reads the tag back and
 * switches on it. Some tags start system screens or external intents, while SIM, FONT and THEME
 * build a full overlay in code and place it in the shared AppState.dialogLayout. Every size is a
 * fraction of the pixel width and height passed to the constructor, so the same layout scales with
 * the screen.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.lw.hitechdialer.MainActivity;
import com.lw.hitechdialer.R;

import java.util.ArrayList;
import java.util.List;

import state.AppState;
import app.contacts.actions.ActivityActionClickListener;
import app.contacts.actions.ContactActionClickListener;
import app.contacts.actions.PanelClickListener;
import app.dialer.ui.FontColorListener;
import app.dialer.ui.HideOverlayListener;
import app.dialer.ui.RadioExclusiveListener;
import app.dialer.ui.SimOneCheckListener;
import app.dialer.ui.SimTwoCheckListener;
import app.dialer.ui.ThemeColorClickListener;
import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.gauge.ArcPairView;
import app.gauge.DashedLineView;
import app.gauge.HatchedFrameView;
import app.gauge.HexagonView;
import app.gauge.OutlinedFrameView;
import wallpaper.WallpaperFragment2;
import app.model.MenuItem;

/**
 * Adapter for the settings list. Every row is built the same way in onCreateViewHolder, and a tap is routed by the
 * string tag stored on the row view. All sizes are derived from the width and height given at
 * construction, in pixels.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Host activity. The FONT and THEME overlays cast it to MainActivity to call
     * showInterstitialAd, so it must be a MainActivity or those two taps throw ClassCastException.
     */
    public final Activity activity;
    public final Context context;
    /**
     * Accent color as hex digits without a leading '#'. The SIM dialog prepends '#' itself before
     * Color.parseColor, so a value that already starts with '#' fails to parse there.
     */
    public final String colorHex;
    /**
     * Full available height in pixels. Only the overlays built in onClick read it; the list rows
     * size themselves from width and rowHeight instead.
     */
    public final int height;
    /**
     * Row height, derived from the width rather than the height (width / 6). For example, a 1080
     * px width gives 180 px rows.
     */
    public final int rowHeight;
    /**
     * Backing list. It is not final and is read on every bind and count, so replacing or changing
     * it needs the usual RecyclerView notify call before the list redraws.
     */
    public List<MenuItem> items;
    public final String fontName;
    /**
     * Available width in pixels. The rows, their icons and all three overlays size themselves from
     * it.
     */
    public final int width;
    /**
     * Holds one row's icon and label and handles its taps. As an inner class it reaches the
     * adapter's context, sizes, colors and font through SettingsAdapter.this.
     */
    public  final class ItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ImageView icon;
        public TextView label;

        @Override
        public final void onClick(View v) {
            // The tag comes from the setTag call in onBindViewHolder under the same key. It
            // therefore belongs to the item currently bound to this row, even after the row has
            // been recycled.
            final String tag = (String) v.getTag(R.string.TAG_CLICK);

            SettingsAdapter settingsAdapter = SettingsAdapter.this;
            final Context context = settingsAdapter.context;

            // A switch on a String throws NullPointerException when the value is null, so every
            // MenuItem must carry a non-null tag. A tag that matches no case does nothing.
            switch (tag) {
                case "BLOCKED_NUMBERS":
                    // Opens the system blocked-numbers screen through the intent that
                    // TelecomManager creates for it.
                    final TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                    context.startActivity(
                            telecomManager.createManageBlockedNumbersIntent(), null);
                    break;


                case "WALLPAPER": {

                    // Wallpaper settings are a separate fragment handed to
                    // DialerUtils.addFragment, not an overlay in dialogLayout.
                    DialerUtils.addFragment(settingsAdapter.context, new WallpaperFragment2());
                    break;
                }


                case "SIM": {
                // Clearing the shared dialog layout first means only the overlay built here is
                // shown, whatever was open before.
                AppState.dialogLayout.removeAllViews();
                ViewGroup container = AppState.dialogLayout;


                final int widthPx = settingsAdapter.width;
                final int heightPx = settingsAdapter.height;
                // getInstance(context) runs here before requireInstance is used further down. Its
                // return value is not kept.
                PreferenceStore.getInstance(context);

                // Worked example for a 1080 x 2160 screen: smallPadding = 36, the dialog is 864 x
                // 864, mediumPaddingDp = 21, and smallPaddingDp = 172, which becomes each radio
                // button's height.
                final int smallPadding = (heightPx / 60);

                final int dialogWidth = (widthPx * 80 / 100);
                final int dialogHeight = (heightPx * 40 / 100);


                final int mediumPaddingDp = (widthPx / 50);
                final int smallPaddingDp = (heightPx * 8 / 100);


                // Full-screen dark translucent backdrop. The dialog box is centered inside it by
                // the CENTER_IN_PARENT rule below.
                final RelativeLayout root = new RelativeLayout(context);
                root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                root.setBackgroundColor(Color.parseColor("#E6000000"));


                final LinearLayout dialogContainer = new LinearLayout(context);
                final RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogContainer.setLayoutParams(dialogParams);
                // A clickable box consumes the touches that land on it, so taps inside the dialog
                // do not reach the backdrop or the views behind it.
                dialogContainer.setClickable(true);
                dialogContainer.setOrientation(LinearLayout.VERTICAL);
                dialogContainer.setGravity(Gravity.CENTER);
                root.addView(dialogContainer);


                // Fill and border are both built from the accent color. The border width is
                // smallPadding / 4, which is 9 px in the 1080 x 2160 example.
                DialerUtils.setRoundedBackground(dialogContainer, "26" + settingsAdapter.colorHex,
                        settingsAdapter.colorHex, smallPadding / 4, 20);


                final RadioGroup radioGroup = new RadioGroup(context);
                // The group is six medium paddings narrower than the box (864 - 126 = 738 px) and
                // is shifted right by 4.5 of them (94.5 px), so the buttons sit inside the box.
                final RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(dialogWidth - mediumPaddingDp * 6, -2);
                radioGroup.setLayoutParams(radioParams);
                radioGroup.setX(mediumPaddingDp * 9 / 2.0f);
                dialogContainer.addView(radioGroup);


                // The first button gets its text only from the subscription loop below. With no
                // active subscription it stays without a label.
                final AppCompatRadioButton simOneRadio = new AppCompatRadioButton(context);
                final RadioGroup.LayoutParams radioOneParams = new RadioGroup.LayoutParams(-1, smallPaddingDp);
                simOneRadio.setLayoutParams(radioOneParams);
                simOneRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                simOneRadio.setPadding(0, 0, smallPadding, 0);
                DialerUtils.styleText(simOneRadio, 16, 0, settingsAdapter.fontName, null, 0);
                radioGroup.addView(simOneRadio);


                final AppCompatRadioButton simTwoRadio = new AppCompatRadioButton(context);
                final RadioGroup.LayoutParams radioTwoParams = new RadioGroup.LayoutParams(-1, smallPaddingDp);
                // The second and third buttons use a fixed 50 px top margin, unlike the
                // screen-relative sizes around them.
                radioTwoParams.setMargins(0, 50, 0, 0);
                simTwoRadio.setLayoutParams(radioTwoParams);
                simTwoRadio.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                simTwoRadio.setPadding(0, 0, 40, 0);
                DialerUtils.styleText(simTwoRadio, 16, 0, settingsAdapter.fontName, null, 0);
                radioGroup.addView(simTwoRadio);


                final AppCompatRadioButton askRadio = new AppCompatRadioButton(context);
                final RadioGroup.LayoutParams radioThreeParams = new RadioGroup.LayoutParams(-1, smallPaddingDp);
                radioThreeParams.setMargins(0, 50, 0, 0);
                askRadio.setLayoutParams(radioThreeParams);
                askRadio.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                askRadio.setPadding(0, 0, 40, 0);
                // Only this button takes its label from a string resource. The other two are
                // labelled with SIM display names.
                askRadio.setText(context.getResources().getString(R.string.ask_every_time));
                DialerUtils.styleText(askRadio, 16, 0, settingsAdapter.fontName, null, 0);
                radioGroup.addView(askRadio);


                // Only the first two active subscriptions are used; any further ones are ignored.
                // Their display names are also stored in AppState for use elsewhere.
                final List<SubscriptionInfo> subscriptions = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
                // The list is null when no SIM is active
                if (subscriptions != null) {
                    for (int i = 0; i < subscriptions.size(); i++) {
                        if (i == 0) {
                            final String displayName = (String) subscriptions.get(i).getDisplayName();
                            simOneRadio.setText(displayName);
                            AppState.firstSimName = displayName;
                            continue;
                        }
                        if (i == 1) {
                            final String displayName2 = (String) subscriptions.get(i).getDisplayName();
                            simTwoRadio.setText(displayName2);
                            AppState.secondSimName = displayName2;
                        }
                    }
                }


                // The stored value selects a button: 0 checks the first SIM, 1 the second, and -1
                // the ask-every-time option. Any other value leaves all three unchecked.
                final int selectedSim = PreferenceStore.requireInstance()
                        .getInt(R.string.pref_sim_selected);
                if (selectedSim == 0) simOneRadio.setChecked(true);
                if (selectedSim == 1) simTwoRadio.setChecked(true);
                if (selectedSim == -1) askRadio.setChecked(true);


                // Each listener is built with the other two buttons. The listeners are attached
                // after the setChecked calls above, so restoring the saved choice does not fire
                // them.
                simOneRadio.setOnCheckedChangeListener(new RadioExclusiveListener(simTwoRadio, askRadio));
                simTwoRadio.setOnCheckedChangeListener(new SimOneCheckListener(simOneRadio, askRadio));
                askRadio.setOnCheckedChangeListener(new SimTwoCheckListener(simOneRadio, simTwoRadio));


                // The first state set matches a disabled button and maps to the accent color. The
                // second matches an enabled button and maps to -1, which as an ARGB int is opaque
                // white.
                final ColorStateList buttonTintList = new ColorStateList(
                        new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}},
                        new int[]{Color.parseColor("#" + settingsAdapter.colorHex), -1});

                askRadio.setSupportButtonTintList(buttonTintList);
                simTwoRadio.setSupportButtonTintList(buttonTintList);
                simOneRadio.setSupportButtonTintList(buttonTintList);


                // The overlay is attached, and the shared layout made visible, only after the
                // whole tree is built.
                container.addView(root);
                AppState.dialogLayout.setVisibility(View.VISIBLE);
                break;
            }

                case "FONT": {
                    // Like the SIM case, this clears any previous overlay first. It then builds a
                    // full-height sheet with a header, a scrolling grid of color circles and a
                    // button below the grid.
                    AppState.dialogLayout.removeAllViews();
                    final ViewGroup container = AppState.dialogLayout;
                    final Context ctx = context;
                    final Activity hostActivity = settingsAdapter.activity;
                    final PreferenceStore prefs = PreferenceStore.requireInstance();
                    final int w = settingsAdapter.width;
                    final int h = settingsAdapter.height;
                    final String accentColor = settingsAdapter.colorHex;
                    final String font = settingsAdapter.fontName;

                    // With w = 1080 and h = 2160: smallPad = 27 px, headerH below is 8% of h (172
                    // px), and the back button pads itself by 32% of that (55 px).
                    final int smallPad = (w / 40);


                    final RelativeLayout rootOverlay = new RelativeLayout(ctx);
                    final RelativeLayout.LayoutParams rootLp = new RelativeLayout.LayoutParams(w, -1);
                    rootOverlay.setLayoutParams(rootLp);
                    // The rule is added to the params object that is already set on the view. It
                    // still applies, because the overlay is laid out only after it is added to the
                    // container.
                    rootLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rootOverlay.setBackgroundColor(Color.parseColor("#000000"));

                    final LinearLayout sheet = new LinearLayout(ctx);
                    final RelativeLayout.LayoutParams sheetLp = new RelativeLayout.LayoutParams(-1, -1);
                    sheet.setLayoutParams(sheetLp);
                    sheet.setBackgroundColor(Color.parseColor("#D9000000"));
                    // A clickable sheet consumes taps on its empty areas, so they do not fall
                    // through to the screen under the overlay.
                    sheet.setClickable(true);
                    sheet.setOrientation(LinearLayout.VERTICAL);
                    rootOverlay.addView(sheet);

                    final int headerH = (h * 8 / 100);
                    final HatchedFrameView headerFrame = new HatchedFrameView(ctx, accentColor);
                    final RelativeLayout.LayoutParams headerFrameLp = new RelativeLayout.LayoutParams(w, headerH);
                    headerFrame.setLayoutParams(headerFrameLp);
                    headerFrame.setBackgroundColor(0);

                    final LinearLayout headerRow = new LinearLayout(ctx);
                    final LinearLayout.LayoutParams headerRowLp = new LinearLayout.LayoutParams(w, headerH);
                    headerRow.setLayoutParams(headerRowLp);
                    headerRow.setOrientation(LinearLayout.HORIZONTAL);
                    headerFrame.addView(headerRow);

                    final int backPad = (headerH * 32 / 100);
                    final ImageView backBtn = new ImageView(ctx);
                    final LinearLayout.LayoutParams backLp = new LinearLayout.LayoutParams(headerH, headerH);
                    backBtn.setLayoutParams(backLp);
                    backBtn.setPadding(backPad, backPad, backPad, backPad);
                    backBtn.setImageResource(R.drawable.ic_back);
                    backBtn.setColorFilter(Color.parseColor("#FFFFFF"));
                    headerRow.addView(backBtn);
                    // The back arrow uses the shared HideOverlayListener.INSTANCE. The THEME
                    // branch wires PanelClickListener.HIDE_FAVORITE_PANEL here instead.
                    backBtn.setOnClickListener(HideOverlayListener.INSTANCE);


                    final TextView headerTitle = new TextView(ctx);
                    // The title is w minus one twelfth wide (990 px for 1080) with weight 1. Its
                    // right margin equals headerH, matching the back button's width on the left,
                    // so the centered text lines up with the middle of the row.
                    final LinearLayout.LayoutParams headerTitleLp = new LinearLayout.LayoutParams(w - (w / 12), headerH, 1.0f);
                    headerTitleLp.setMargins(0, 0, headerH, 0);
                    headerTitle.setLayoutParams(headerTitleLp);
                    headerTitle.setText(ctx.getResources().getString(R.string.fontColor));
                    DialerUtils.styleText(headerTitle, 18, 0, font, null, 1);
                    headerTitle.setGravity(Gravity.CENTER);
                    headerRow.addView(headerTitle);
                    sheet.addView(headerFrame);


                    // 35 hex colors without '#', in the order the grid reads them. The 7 x 5 loop
                    // below consumes exactly 35 entries, so removing one throws
                    // IndexOutOfBoundsException and an added one is never shown unless the loop
                    // bounds change. THEME builds an identical list.
                    final ArrayList paletteColors = new ArrayList();
                    paletteColors.add("FF0000");
                    paletteColors.add("FFCD02");
                    paletteColors.add("0BD318");
                    paletteColors.add("87CEFA");
                    paletteColors.add("01FDD7");
                    paletteColors.add("FF2D55");
                    paletteColors.add("C86EDF");
                    paletteColors.add("808000");
                    paletteColors.add("E91E63");
                    paletteColors.add("F0A30A");
                    paletteColors.add("A04000");
                    paletteColors.add("647687");
                    paletteColors.add("EF4DB6");
                    paletteColors.add("b3ffb3");
                    paletteColors.add("6A00FF");
                    paletteColors.add("A20025");
                    paletteColors.add("FFFFFF");
                    paletteColors.add("CCCCCC");
                    paletteColors.add("76608A");
                    paletteColors.add("87794E");
                    paletteColors.add("D80073");
                    paletteColors.add("6D8764");
                    paletteColors.add("825A2C");
                    paletteColors.add("4d79ff");
                    paletteColors.add("ff6600");
                    paletteColors.add("AA00FF");
                    paletteColors.add("1BA1E2");
                    paletteColors.add("026911");
                    paletteColors.add("82305f");
                    paletteColors.add("9e8c00");
                    paletteColors.add("f5b66e");
                    paletteColors.add("d3fc19");
                    paletteColors.add("b0e69a");
                    paletteColors.add("217f8a");
                    paletteColors.add("abe7eb");


                    final ScrollView scroll = new ScrollView(ctx);
                    // Weight 1 lets the scroll view take whatever height the sheet has left below
                    // the header.
                    final LinearLayout.LayoutParams scrollLp = new LinearLayout.LayoutParams(-1, -2, 1.0f);
                    scroll.setLayoutParams(scrollLp);

                    // The grid leaves two smallPads on each side (1080 - 108 = 972 px) and is
                    // moved right by 2 * smallPad. Each cell is a fifth of that width (194 px),
                    // and each circle is 3 * smallPad smaller (113 px), centered in its cell.
                    final int gridContainerW = w - (smallPad * 4);
                    final LinearLayout gridContainer = new LinearLayout(ctx);
                    final RelativeLayout.LayoutParams gridContainerLp = new RelativeLayout.LayoutParams(gridContainerW, -2);
                    gridContainer.setLayoutParams(gridContainerLp);
                    gridContainer.setX(smallPad * 2);
                    gridContainer.setY(smallPad);
                    gridContainerLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    gridContainer.setOrientation(LinearLayout.VERTICAL);
                    gridContainer.setBackgroundColor(0);
                    scroll.addView(gridContainer);

                    final int cellSize = (gridContainerW / 5);
                    final int innerCircle = (cellSize - (smallPad * 3));
                    int colorIndex = 0;
                    // Rows run top to bottom and columns left to right, so colorIndex = row * 5 +
                    // col. For example, row 2, column 3 shows entry 13.
                    for (int row = 0; row < 7; row++) {
                        final LinearLayout rowLayout = new LinearLayout(ctx);
                        final LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(gridContainerW, cellSize);
                        rowLayout.setLayoutParams(rowLp);
                        gridContainer.addView(rowLayout);
                        rowLayout.setBackgroundColor(0);
                        for (int col = 0; col < 5; col++) {
                            final RelativeLayout cellContainer = new RelativeLayout(ctx);
                            final RelativeLayout.LayoutParams cellLp = new RelativeLayout.LayoutParams(cellSize, cellSize);
                            cellContainer.setLayoutParams(cellLp);
                            cellContainer.setBackgroundColor(0);

                            final RelativeLayout colorButton = new RelativeLayout(ctx);
                            final RelativeLayout.LayoutParams colorButtonLp = new RelativeLayout.LayoutParams(innerCircle, innerCircle);
                            colorButtonLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            colorButton.setLayoutParams(colorButtonLp);
                            colorButton.setBackgroundColor(0);
                            cellContainer.addView(colorButton);

                            // Each circle is filled from the palette entry at colorIndex. The
                            // border argument is smallPad / 4, which is 6 px in the example.
                            DialerUtils.setCircleBackground(colorButton, (String) paletteColors.get(colorIndex), "000000", smallPad / 4);
                            rowLayout.addView(cellContainer);
                            // Each listener receives the whole palette and this cell's own index,
                            // together with the preference store, the activity and the context.
                            colorButton.setOnClickListener(new FontColorListener(prefs, paletteColors, colorIndex, hostActivity, ctx));
                            colorIndex++;
                        }
                    }

                    // The button is 60% of w wide (648 px). Its x is 20% of w minus the grid's own
                    // 2 * smallPad offset (216 - 54 = 162 px). Because it sits inside the already
                    // shifted grid, it lands at 216 px on screen and is centered.
                    final int moreButtonH = (w / 7);
                    final OutlinedFrameView moreButton = new OutlinedFrameView(ctx, accentColor);
                    final LinearLayout.LayoutParams moreBtnLp = new LinearLayout.LayoutParams((w * 60 / 100), -2);
                    moreBtnLp.setMargins(smallPad / 2, smallPad * 2, smallPad / 2, smallPad);
                    moreButton.setLayoutParams(moreBtnLp);
                    moreButton.setX(w * 20 / 100.0f - smallPad * 2);
                    moreButton.setBackgroundColor(0);

                    final TextView moreText = new TextView(ctx);
                    final RelativeLayout.LayoutParams moreTextLp = new RelativeLayout.LayoutParams(-1, moreButtonH);
                    moreTextLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    moreText.setLayoutParams(moreTextLp);
                    moreText.setText(ctx.getResources().getString(R.string.more) + " " + ctx.getResources().getString(R.string.fontColor));
                    moreText.setGravity(Gravity.CENTER);
                    moreText.setPadding(10, 10, 10, 10);
                    DialerUtils.styleText(moreText, 16, 0, font, null, 0);
                    moreButton.addView(moreText);
                    // The click is set on the text, not on the frame, and goes to
                    // ContactActionClickListener. The THEME branch uses
                    // ActivityActionClickListener here.
                    moreText.setOnClickListener(new ContactActionClickListener(ctx, prefs, hostActivity));
                    gridContainer.addView(moreButton);
                    sheet.addView(scroll);
                    container.addView(rootOverlay);
                    AppState.dialogLayout.setVisibility(View.VISIBLE);
                    ((MainActivity) settingsAdapter.activity).showInterstitialAd();
                    break;
                }



            case "PRIVACY_SETTINGS": {
                Activity acc = settingsAdapter.activity;
                // Passes the activity and the shared PrivacyOptionsDismissListener.INSTANCE into
                // the consent_sdk call chain. This branch does nothing else.
                zzc.zza(acc).zzc().zze(acc, PrivacyOptionsDismissListener.INSTANCE);
                break;
            }


                // Builds the same sheet as FONT, with four differences: the title and button text
                // use themeColor, the back arrow uses PanelClickListener.HIDE_FAVORITE_PANEL, each
                // circle uses ThemeColorClickListener, and the extra button uses
                // ActivityActionClickListener. The sizes match the FONT example.
                case "THEME": {
                    AppState.dialogLayout.removeAllViews();
                    final ViewGroup container = AppState.dialogLayout;
                    final Context ctx = context;
                    Activity acc = settingsAdapter.activity;
                    final PreferenceStore prefs = PreferenceStore.requireInstance();
                    final int w = settingsAdapter.width;
                    final int h = settingsAdapter.height;
                    final String accentColor = settingsAdapter.colorHex;
                    final String font = settingsAdapter.fontName;

                    final int smallPad = (w / 40);


                    final RelativeLayout rootOverlay = new RelativeLayout(ctx);
                    final RelativeLayout.LayoutParams rootLp = new RelativeLayout.LayoutParams(w, -1);
                    rootOverlay.setLayoutParams(rootLp);
                    rootLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rootOverlay.setBackgroundColor(Color.parseColor("#000000"));

                    final LinearLayout sheet = new LinearLayout(ctx);
                    final RelativeLayout.LayoutParams sheetLp = new RelativeLayout.LayoutParams(-1, -1);
                    sheet.setLayoutParams(sheetLp);
                    sheet.setBackgroundColor(Color.parseColor("#D9000000"));
                    sheet.setClickable(true);
                    sheet.setOrientation(LinearLayout.VERTICAL);
                    rootOverlay.addView(sheet);

                    final int headerH = (h * 8 / 100);
                    final HatchedFrameView headerFrame = new HatchedFrameView(ctx, accentColor);
                    final RelativeLayout.LayoutParams headerFrameLp = new RelativeLayout.LayoutParams(w, headerH);
                    headerFrame.setLayoutParams(headerFrameLp);
                    headerFrame.setBackgroundColor(0);

                    final LinearLayout headerRow = new LinearLayout(ctx);
                    final LinearLayout.LayoutParams headerRowLp = new LinearLayout.LayoutParams(w, headerH);
                    headerRow.setLayoutParams(headerRowLp);
                    headerRow.setOrientation(LinearLayout.HORIZONTAL);
                    headerFrame.addView(headerRow);

                    final int backPad = (headerH * 32 / 100);
                    final ImageView backBtn = new ImageView(ctx);
                    final LinearLayout.LayoutParams backLp = new LinearLayout.LayoutParams(headerH, headerH);
                    backBtn.setLayoutParams(backLp);
                    backBtn.setPadding(backPad, backPad, backPad, backPad);
                    backBtn.setImageResource(R.drawable.ic_back);
                    backBtn.setColorFilter(Color.parseColor("#FFFFFF"));
                    headerRow.addView(backBtn);
                    backBtn.setOnClickListener(PanelClickListener.HIDE_FAVORITE_PANEL);


                    final TextView headerTitle = new TextView(ctx);
                    final LinearLayout.LayoutParams headerTitleLp = new LinearLayout.LayoutParams(w - (w / 12), headerH, 1.0f);
                    headerTitleLp.setMargins(0, 0, headerH, 0);
                    headerTitle.setLayoutParams(headerTitleLp);
                    headerTitle.setText(ctx.getResources().getString(R.string.themeColor));
                    DialerUtils.styleText(headerTitle, 18, 0, font, null, 1);
                    headerTitle.setGravity(Gravity.CENTER);
                    headerRow.addView(headerTitle);
                    sheet.addView(headerFrame);


                    // Same 35 entries as the FONT palette. The 7 x 5 grid below reads exactly this
                    // many, so the list length and the loop bounds must change together.
                    final ArrayList paletteColors = new ArrayList();
                    paletteColors.add("FF0000");        // Red
                    paletteColors.add("FFCD02");        // Gold
                    paletteColors.add("0BD318");       // green
                    paletteColors.add("87CEFA");       // LightSkyBlue
                    paletteColors.add("01FDD7");
                    paletteColors.add("FF2D55");     // Pink (rose)
                    paletteColors.add("C86EDF");        // Plum
                    paletteColors.add("808000");
                    paletteColors.add("E91E63");    // Pink
                    paletteColors.add("F0A30A");    // yellow
                    paletteColors.add("A04000");
                    paletteColors.add("647687");    // Gray
                    paletteColors.add("EF4DB6");      // Magenta
                    paletteColors.add("b3ffb3");       // LightGreen
                    paletteColors.add("6A00FF");
                    paletteColors.add("A20025");    // Maroon
                    paletteColors.add("FFFFFF");        // White
                    paletteColors.add("CCCCCC");    // LightGray
                    paletteColors.add("76608A");  // MediumPurple
                    paletteColors.add("87794E");    // BrownyGrey
                    paletteColors.add("D80073");    // DeepPink
                    paletteColors.add("6D8764");
                    paletteColors.add("825A2C");  // Tan
                    paletteColors.add("4d79ff");
                    paletteColors.add("ff6600");   // orange
                    paletteColors.add("AA00FF");
                    paletteColors.add("1BA1E2");    //skyblue
                    paletteColors.add("026911");
                    paletteColors.add("82305f");    // mauve
                    paletteColors.add("9e8c00");
                    paletteColors.add("f5b66e");        // caramel
                    paletteColors.add("d3fc19");        // green_yellow
                    paletteColors.add("b0e69a");  //green_blue
                    paletteColors.add("217f8a");
                    paletteColors.add("abe7eb");
                    final ScrollView scroll = new ScrollView(ctx);
                    final LinearLayout.LayoutParams scrollLp = new LinearLayout.LayoutParams(-1, -2, 1.0f);
                    scroll.setLayoutParams(scrollLp);

                    final int gridContainerW = w - (smallPad * 4);
                    final LinearLayout gridContainer = new LinearLayout(ctx);
                    final RelativeLayout.LayoutParams gridContainerLp = new RelativeLayout.LayoutParams(gridContainerW, -2);
                    gridContainer.setLayoutParams(gridContainerLp);
                    gridContainer.setX(smallPad * 2);
                    gridContainer.setY(smallPad);
                    gridContainerLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    gridContainer.setOrientation(LinearLayout.VERTICAL);
                    gridContainer.setBackgroundColor(0);
                    scroll.addView(gridContainer);

                    final int cellSize = (gridContainerW / 5);
                    final int innerCircle = (cellSize - (smallPad * 3));
                    int colorIndex = 0;
                    for (int row = 0; row < 7; row++) {
                        final LinearLayout rowLayout = new LinearLayout(ctx);
                        final LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(gridContainerW, cellSize);
                        rowLayout.setLayoutParams(rowLp);
                        gridContainer.addView(rowLayout);
                        rowLayout.setBackgroundColor(0);
                        for (int col = 0; col < 5; col++) {
                            final RelativeLayout cellContainer = new RelativeLayout(ctx);
                            final RelativeLayout.LayoutParams cellLp = new RelativeLayout.LayoutParams(cellSize, cellSize);
                            cellContainer.setLayoutParams(cellLp);
                            cellContainer.setBackgroundColor(0);

                            final RelativeLayout colorButton = new RelativeLayout(ctx);
                            final RelativeLayout.LayoutParams colorButtonLp = new RelativeLayout.LayoutParams(innerCircle, innerCircle);
                            colorButtonLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            colorButton.setLayoutParams(colorButtonLp);
                            colorButton.setBackgroundColor(0);
                            cellContainer.addView(colorButton);

                            DialerUtils.setCircleBackground(colorButton, (String) paletteColors.get(colorIndex), "000000", smallPad / 4);
                            rowLayout.addView(cellContainer);
                            // The index passed here matches the circle's fill, since both come
                            // from the same colorIndex before it is incremented.
                            colorButton.setOnClickListener(new ThemeColorClickListener(prefs, paletteColors, colorIndex, acc,ctx));
                            colorIndex++;
                        }
                    }

                    final int moreButtonH = (w / 7);
                    final OutlinedFrameView moreButton = new OutlinedFrameView(ctx, accentColor);
                    final LinearLayout.LayoutParams moreBtnLp = new LinearLayout.LayoutParams((w * 60 / 100), -2);
                    moreBtnLp.setMargins(smallPad / 2, smallPad * 2, smallPad / 2, smallPad);
                    moreButton.setLayoutParams(moreBtnLp);
                    moreButton.setX(w * 20 / 100.0f - smallPad * 2);
                    moreButton.setBackgroundColor(0);

                    final TextView moreText = new TextView(ctx);
                    final RelativeLayout.LayoutParams moreTextLp = new RelativeLayout.LayoutParams(-1, moreButtonH);
                    moreTextLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    moreText.setLayoutParams(moreTextLp);
                    moreText.setText(ctx.getResources().getString(R.string.more) + " " + ctx.getResources().getString(R.string.themeColor));
                    moreText.setGravity(Gravity.CENTER);
                    moreText.setPadding(10, 10, 10, 10);
                    DialerUtils.styleText(moreText, 16, 0, font, null, 0);
                    moreButton.addView(moreText);
                    moreText.setOnClickListener(new ActivityActionClickListener(ctx, prefs, acc));
                    gridContainer.addView(moreButton);
                    sheet.addView(scroll);
                    container.addView(rootOverlay);
                    AppState.dialogLayout.setVisibility(View.VISIBLE);
                    ((MainActivity) settingsAdapter.activity).showInterstitialAd();
                    break;
                }



                case "RATE_US":
                    try {
                        // markRatingDone runs only if startActivity returns. If no app handles the
                        // market URI, the thrown exception skips it and is only printed.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.hitechdialer")));
                        DialerUtils.markRatingDone(settingsAdapter.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "PRIVACY":
                    try {
                        // Opens the privacy page in whatever app handles ACTION_VIEW for the URI.
                        // A failure is caught and printed, and nothing else happens.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy-policy")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "FEEDBACK":
                    try {
                        StringBuffer stringBuffer;
                        // From Android P onward the diagnostic footer uses HTML line breaks inside
                        // html tags; older versions use plain newlines. Both report the same
                        // fields: version code text, package name, manufacturer and model, and SDK
                        // level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            stringBuffer = new StringBuffer();
                            stringBuffer.append("<html></br></br></br></br>---------------------------------------</br>");
                            stringBuffer.append("Do not delete the following information. It will help us locate the problem.</br>");
                            stringBuffer.append("---------------------------------------</br>");
                            stringBuffer.append("Version Code: ").append("17.0").append("</br>");
                            stringBuffer.append("Package Name: ").append("com.lw.hitechdialer").append("</br>");
                            stringBuffer.append("Phone: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL).append("</br>");
                            stringBuffer.append("System Version : ").append(Build.VERSION.SDK_INT).append("</br>").append(" </html>");
                        } else {
                            stringBuffer = new StringBuffer();
                            stringBuffer.append("\n\n\n---------------------------------------\n");
                            stringBuffer.append("Do not delete the following information. It will help us locate the problem.\n");
                            stringBuffer.append("---------------------------------------\n");
                            stringBuffer.append("Version Code: ").append("17.0").append("\n");
                            stringBuffer.append("Package Name: ").append("com.lw.hitechdialer").append("\n");
                            stringBuffer.append("Phone: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL).append("\n");
                            stringBuffer.append("System Version : ").append(Build.VERSION.SDK_INT).append("\n");
                        }
                        // SENDTO with a mailto URI offers the message to email handlers. The
                        // subject, body and recipient are joined into the URI as query parameters.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:?subject=" + context.getResources().getString(R.string.feedback) + ": " + context.getResources().getString(R.string.app_name) + "&body=" + stringBuffer.toString() + "&to=" + "support@apps.example"));
                        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.feedback)));
                        } else {
                            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.feedback)));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;

                case "TERMS":
                    try {
                        // Opens the terms page the same way as PRIVACY. As the last case it ends
                        // the switch without a break.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/terms-conditions")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


            }}

        /**
         * The casts assume the tree built in onCreateViewHolder. Child 0 must be a RelativeLayout whose first child
         * is the ImageView. Child 1 must be a LinearLayout whose first child is the TextView.
         * Changing the addView order in onCreateViewHolder breaks this with a ClassCastException.
         */
        public ItemHolder(LinearLayout itemView) {
            // itemView must be the LinearLayout built by onCreateViewHolder. Registering this
            // holder as its click listener sends every tap on the row to onClick.
            super(itemView);

            this.icon = (ImageView) ((RelativeLayout) itemView.getChildAt(0)).getChildAt(0);
            this.label = (TextView) ((LinearLayout) itemView.getChildAt(1)).getChildAt(0);
            itemView.setOnClickListener(this);
        }

    }




    /**
     * Stores the values as given. rowHeight is computed once here from width, so the row size is
     * fixed for the adapter's lifetime.
     */
    public SettingsAdapter(List<MenuItem> list, Context context, Activity activity, int width, int height, String colorHex, String fontName) {
        super();
        this.items = list;
        this.context = context;
        this.activity=activity;
        this.colorHex = colorHex;
        this.fontName = fontName;
        this.width = width;
        this.height = height;
        this.rowHeight = width / 6;

    }



    @Override
    public final int getItemViewType(int position) {
        if (items.get(position).isHeader) {
            return 0;
        }
        return items.get(position).isDivider ? -1 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an ItemHolder, whatever the item type.
        ItemHolder itemHolder = (ItemHolder) holder;
        // The holder's label and icon are the two views that the ItemHolder constructor pulled out
        // of the row tree.
        itemHolder.label.setText(items.get(position).title);
        itemHolder.icon.setImageResource(items.get(position).iconRes);
        // -1 is opaque white as an ARGB int, so every icon is tinted white whatever colors its
        // drawable has.
        itemHolder.icon.setColorFilter(-1);
        // Rewritten on every bind so that a recycled row carries the tag of its new item and not
        // the previous one.
        itemHolder.itemView.setTag(R.string.TAG_CLICK, items.get(position).tag);
    }

    // Builds one settings row: a circled icon followed by the title and a dashed underline
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Worked example for width 1080: rowHeight = 180, the row is 94% of the width (1015 px),
        // and it is moved right by 3% (32.4 px), which leaves about 3% on each side.
        Context context = this.context;
        int width = this.width;
        int height = this.rowHeight;
        String colorHex = this.colorHex;
        String font = this.fontName;
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 94 / 100, height);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setX((float) (width * 3) / 100.0f);
        // The icon circle is 70% of the row height (126 px). The image inside it is padded by 25%
        // of that (31 px) on every side.
        int iconSize = (height * 70) / 100;
        ArcPairView circleIconView = new ArcPairView(context, iconSize, iconSize, colorHex);
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        circleIconView.setLayoutParams(circleParams);
        circleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        circleIconView.setBackgroundColor(0);
        // The explicit indexes 0 and 1 fix the child order that ItemHolder's casts depend on. The
        // image is child 0 of the ArcPairView, and the text is child 0 of the HexagonView.
        linearLayout.addView(circleIconView, 0);
        int iconPadding = (iconSize * 25) / 100;
        ImageView iconImageView = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconImageView.setLayoutParams(iconParams);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconImageView.setPadding(iconPadding,iconPadding, iconPadding,iconPadding);
        circleIconView.addView(iconImageView, 0);
        HexagonView hexagonView = new HexagonView(context, colorHex);
        // Zero width with weight 1 gives the text area all the row width left after the icon: 1015
        // - 126 = 889 px in the example.
        LinearLayout.LayoutParams hexParams = new LinearLayout.LayoutParams(0, height, 1.0f);
        hexagonView.setLayoutParams(hexParams);
        hexagonView.setGravity(Gravity.CENTER_VERTICAL);
        hexagonView.setOrientation(LinearLayout.VERTICAL);
        hexagonView.setBackgroundColor(0);
        linearLayout.addView(hexagonView, 1);
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
        textView.setLayoutParams(textParams);
        DialerUtils.styleText(textView,15,0,font,null,1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Side padding is a twentieth of the full width (54 px for 1080), not of the row.
        int textSidePadding = width / 20;
        textView.setPadding(textSidePadding, 0, textSidePadding, 0);
        hexagonView.addView(textView, 0);
        DashedLineView dashedLineView = new DashedLineView(context, colorHex);
        // The dashed underline is a tenth of the row height, 18 px for 180 px rows.
        LinearLayout.LayoutParams dashParams = new LinearLayout.LayoutParams(-1, height / 10);
        dashedLineView.setLayoutParams(dashParams);
        dashedLineView.setGravity(Gravity.CENTER_VERTICAL);
        dashedLineView.setBackgroundColor(0);
        hexagonView.addView(dashedLineView, 1);
        return new ItemHolder(linearLayout);
    }

    @Override
    public final int getItemCount() {
        // Headers and dividers are counted like any other item, because each list entry gets
        // exactly one row.
        return this.items.size();
    }
}
