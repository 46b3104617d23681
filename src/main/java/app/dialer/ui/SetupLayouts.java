/*
 * Builds, in code, the full-screen setup view for the dialer: a header with logo and app name, a
 * divider, a warning text, a centred column of up to three cards and a Next button. Each card
 * shows a green check or a Set button, chosen from the system state at build time: default-dialer
 * status, four runtime permissions, and the draw-over-apps permission. The permission card is
 * added only while any of the four permissions is missing. The permission and overlay cards are
 * drawn in greys while the app is not the default dialer.
 */
package app.dialer.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;

import com.lw.hitechdialer.R;

/**
 * Holds only static builders and keeps no state between calls.
 */
public final class SetupLayouts {
    // Small secondary label placed under a card title
    public static TextView createLabel(Context context, int height, String text, String color) {
        TextView label = new TextView(context);
        // The label takes a third of the height passed in; with a card height of 192 px it is 64
        // px tall and sits under the card title in its column.
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 3));
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setText(text);
        // Colours are passed as six-digit hex strings without a leading '#', as every caller here
        // does.
        DialerUtils.styleText(label, 12, 0, color, null, 0);
        return label;
    }

	  /**
	   * Returns a new root view on each call. All check and Set states are read from the system
	   * while it runs, so a caller must rebuild the view to show a permission or default-dialer
	   * change.
	   */
	  public static RelativeLayout createSetupScreen(Context context, Activity activity, int screenWidth, int screenHeight, String theme_color, PreferenceStore tinyDB) {

        // Shared spacing unit, one sixtieth of the screen height: a 2400 px tall screen gives 40
        // px, used for paddings and margins and, divided by 4 or 6, for outline widths. Integer
        // division makes it 0 on screens under 60 px tall.
        int baseUnit = screenHeight / 60;

        // Define the width and height of each card
        int boxWidth = (screenWidth * 100 / 100) * 80 / 100; // 80% of the width
        // On a 1080 x 2400 px screen each card is 864 px wide and 192 px tall; multiplying before
        // dividing keeps the integer percentages exact to the pixel.
        int boxHeight = screenHeight * 8 / 100; // 8% of the height

        // Create the big box
        RelativeLayout bigBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams bigBoxParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        bigBox.setLayoutParams(bigBoxParams);
        // A clickable root takes all touches, so taps on empty space do not reach whatever lies
        // behind the setup screen.
        bigBox.setClickable(true);
        DialerUtils.setRoundedBackground(bigBox, "000000", theme_color, baseUnit/4, 20);

        LinearLayout toplayout = new LinearLayout(context);
        // The header band is 12% of the height (288 px at 2400 px), and the logo is a square 80%
        // of that (230 px) with baseUnit padding on each side.
        int toplayouth = screenHeight*12/100;
        RelativeLayout.LayoutParams toplayoutparam = new RelativeLayout.LayoutParams(screenWidth, toplayouth);

        toplayout.setLayoutParams(toplayoutparam);
        toplayout.setPadding(baseUnit, 0, 0, 0);
        toplayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams imglayoutparam = new LinearLayout.LayoutParams(toplayouth*80/100, toplayouth*80/100);
        ImageView imglogo = new ImageView(context);
        imglogo.setLayoutParams(imglayoutparam);
        imglogo.setImageResource(R.drawable.ic_launcher);
        imglogo.setPadding(baseUnit, baseUnit, baseUnit, baseUnit);
        // Explicit indexes keep the logo before the title in the row.
        toplayout.addView(imglogo, 0);

        TextView tvapphead = new TextView(context);
        // Zero width with weight 1 lets the title take all the row width left after the logo.
        tvapphead.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tvapphead.setGravity(Gravity.CENTER_VERTICAL);

        tvapphead.setText(context.getResources().getString(R.string.app_name));
        DialerUtils.styleText(tvapphead, 22, 0, theme_color, null,
                1);

        tvapphead.setPadding(baseUnit, baseUnit, baseUnit, baseUnit);
        toplayout.addView(tvapphead, 1);
        bigBox.addView(toplayout);


        LinearLayout ll = new LinearLayout(context);
        // A 1 px tall grey line just short of full width, used as the divider under the header.
        RelativeLayout.LayoutParams llparams = new RelativeLayout.LayoutParams(screenWidth-baseUnit, 1); // Adjust
        // the height
        // as
        // needed
        ll.setLayoutParams(llparams);
        // The rule is added after setLayoutParams and still applies, because the view keeps this
        // same params object.
        llparams.addRule(RelativeLayout.CENTER_HORIZONTAL);


        // RelativeLayout puts the divider at the top by default, so setY moves it down to the
        // header's bottom edge.
        ll.setY(toplayouth);
        ll.setBackgroundColor(Color.GRAY);

        // Optionally, add padding to the LinearLayout
        int padding = baseUnit * 2; // Example padding
        ll.setPadding(padding, padding, padding, padding);

        // Center content within the LinearLayout
        ll.setGravity(Gravity.CENTER_VERTICAL);
        bigBox.addView(ll);


        TextView tvpermwarn = new TextView(context);
        RelativeLayout.LayoutParams tvpermwarnlayoutparam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, // Width
                RelativeLayout.LayoutParams.WRAP_CONTENT  // Height
        );



        tvpermwarn.setLayoutParams(tvpermwarnlayoutparam);
        tvpermwarn.setGravity(Gravity.CENTER);

        tvpermwarn.setText(context.getResources().getString(R.string.gave_per));
        DialerUtils.styleText(tvpermwarn, 18, 0, "FFFFFF", null,
                1);
        // No line limit, so the warning can wrap over as many lines as its text needs.
        tvpermwarn.setMaxLines(Integer.MAX_VALUE);
        tvpermwarn.setPadding(padding,padding,padding,baseUnit);
        // Two pixels below the header, just clearing the 1 px divider.
        tvpermwarn.setY(toplayouth+2);
        bigBox.addView(tvpermwarn);

//______________________setupscreen


        LinearLayout contentLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The card column is centred in the whole screen, independent of the header and warning,
        // which are placed above it with setY.
        contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setLayoutParams(contentLayoutParams);
        // Clickable, so taps in the gaps between cards are consumed by the column and do not reach
        // the root.
        contentLayout.setClickable(true);

        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);


        // Every card shares this size and a top margin of twice baseUnit (80 px at 2400 px tall).
        LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(boxWidth, boxHeight);
        cardLayoutParams.setMargins(0,padding,0,0);
        LinearLayout cardLayout  = new LinearLayout(context);
        cardLayout.setLayoutParams(cardLayoutParams);
        cardLayout.setBackgroundColor(Color.TRANSPARENT); // Default state
        cardLayout.setOrientation(LinearLayout.HORIZONTAL);
        cardLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Taps anywhere on the card, including on its Set text, go to ContactActionClickListener.
        cardLayout.setOnClickListener(new ContactActionClickListener(activity, context));

        // The text column takes the card width minus one card height (864 - 192 = 672 px), leaving
        // a square slot at the right for the check icon or the Set text.
        int col1Width = boxWidth-boxHeight;
        LinearLayout.LayoutParams col1LayoutParams = new LinearLayout.LayoutParams(col1Width, boxHeight);
        LinearLayout col1 = new LinearLayout(context);
        col1.setLayoutParams(col1LayoutParams);
        col1.setBackgroundColor(Color.TRANSPARENT);
        col1.setOrientation(LinearLayout.VERTICAL);
        col1.setGravity(Gravity.CENTER_VERTICAL);
        cardLayout.addView(col1);

        TextView col1tv1 = new TextView(context);
        col1tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // adjust the height as needed
        col1tv1.setGravity(Gravity.CENTER_VERTICAL);
        col1tv1.setText(context.getResources().getString(R.string.default_phone_app));
        DialerUtils.styleText(col1tv1, 18, 0, "FFFFFF", null,
                1);
        col1.addView(col1tv1);

        // Add the check icon to the right
        int imagePadding = boxHeight * 28 / 100;
        // Padding of 28% per side shrinks the check drawing: in a 192 px slot, 53 px on each side
        // leaves an 86 px image.
        ImageView arrowIcon = new ImageView(context);
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(boxHeight, boxHeight);
        arrowIcon.setLayoutParams(imageViewParams);
        cardLayout.addView(arrowIcon);
        arrowIcon.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        arrowIcon.setImageResource(R.drawable.ic_check_green);


        TextView tv2 = new TextView(context);
        tv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // adjust parameters as needed
        tv2.setText(context.getResources().getString(R.string.set)); // set the text
        cardLayout.addView(tv2);
        tv2.setPadding(baseUnit,baseUnit/2,baseUnit,baseUnit/2);
        // Exactly one of the check icon and the Set text is visible; the one set to GONE also
        // gives up its space in the row.
        if (DialerUtils.isDefaultDialer(activity)) {
            arrowIcon.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
        } else {
            arrowIcon.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
        }


        // Both outcomes here add the grey subtitle and a white rounded outline around the Set
        // text, so this card looks the same either way; only the check or Set choice above
        // differs.
        if (!DialerUtils.isDefaultDialer(activity)) {

            DialerUtils.styleText(col1tv1, 18, 0, "FFFFFF", null,
                    1);

            TextView col1tv2=createLabel(context,boxHeight,context.getResources().getString(R.string.to_manage),"888888");
            col1.addView(col1tv2);

            DialerUtils.styleText(tv2, 16, 0, "FFFFFF",
                    null, 0);

            GradientDrawable border2 = new GradientDrawable();
            border2.setShape(GradientDrawable.RECTANGLE);
            border2.setColor(Color.TRANSPARENT); // Optionally, set a background color
            // Outline width is baseUnit / 6 in whole pixels, 6 px at baseUnit 40; it falls to 0
            // when baseUnit is below 6.
            border2.setStroke(baseUnit / 6, Color.parseColor("#FFFFFF"));
            border2.setCornerRadius(40f); // Adjust the corner radius as needed
            tv2.setBackground(border2);
        } else {

            DialerUtils.styleText(col1tv1, 18, 0, "FFFFFF", null,
                    1);

            TextView col1tv2=createLabel(context,boxHeight,context.getResources().getString(R.string.to_manage),"888888");
            col1.addView(col1tv2);

            // Create and customize tv2
            DialerUtils.styleText(tv2, 16, 0, "FFFFFF",
                    null, 0);

            GradientDrawable border2 = new GradientDrawable();
            border2.setShape(GradientDrawable.RECTANGLE);
            border2.setColor(Color.TRANSPARENT); // Optionally, set a background color
            border2.setStroke(baseUnit / 6, Color.parseColor("#FFFFFF"));
            border2.setCornerRadius(40f); // Adjust the corner radius as needed
            tv2.setBackground(border2);

        }

        // Index 0 keeps the default-app card first in the column.
        contentLayout.addView(cardLayout,0);


        // True only when all four runtime permissions are granted; if any one is missing, the
        // permission card below is built and added.
        boolean permissionsGranted =  ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!permissionsGranted) {

            LinearLayout.LayoutParams cardLayoutParams2 = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            cardLayoutParams2.setMargins(0,padding,0,0);
            LinearLayout cardLayout2 = new LinearLayout(context);
            cardLayout2.setLayoutParams(cardLayoutParams2);
            cardLayout2.setBackgroundColor(Color.TRANSPARENT); // Default state
            cardLayout2.setOrientation(LinearLayout.HORIZONTAL);
            cardLayout2.setGravity(Gravity.CENTER_VERTICAL);
            // Taps anywhere on this card go to PermissionRequestListener with the value 1.
            cardLayout2.setOnClickListener(new PermissionRequestListener(context,activity,1));
            int col1Width2 = boxWidth-boxHeight;
            LinearLayout.LayoutParams col1LayoutParams2 = new LinearLayout.LayoutParams(col1Width2, boxHeight);
            LinearLayout col3 = new LinearLayout(context);
            col3.setLayoutParams(col1LayoutParams2);
            col3.setBackgroundColor(Color.TRANSPARENT);
            col3.setOrientation(LinearLayout.VERTICAL);
            col3.setGravity(Gravity.CENTER_VERTICAL);
            cardLayout2.addView(col3);

            TextView col3tv1 = new TextView(context);
            col3tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // adjust the height as needed
            col3tv1.setGravity(Gravity.CENTER_VERTICAL);
            col3tv1.setText(context.getResources().getString(R.string.permission));
            DialerUtils.styleText(col3tv1, 18, 0, "FFFFFF", null,
                    1);
            col3.addView(col3tv1);

            // Add the check icon to the right
            ImageView arrowIcon3 = new ImageView(context);
            LinearLayout.LayoutParams imageViewParams3 = new LinearLayout.LayoutParams(boxHeight, boxHeight);
            arrowIcon3.setLayoutParams(imageViewParams3);
            cardLayout2.addView(arrowIcon3);
            arrowIcon3.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
            // The permission card reuses the default card's sizes and imagePadding.
            arrowIcon3.setImageResource(R.drawable.ic_check_green);


            TextView tv4 = new TextView(context);
            tv4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // adjust parameters as needed
            tv4.setText(context.getResources().getString(R.string.set)); // set the text
            cardLayout2.addView(tv4);
            tv4.setPadding(baseUnit,baseUnit/2,baseUnit,baseUnit/2);

            if ((DialerUtils.isDefaultDialer(activity)
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                arrowIcon3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.GONE);
            } else {
                arrowIcon3.setVisibility(View.GONE);
                tv4.setVisibility(View.VISIBLE);
            }



            // While the app is not the default dialer the card is drawn in greys: tinted icon,
            // grey title and outline, and a darker subtitle. Its click listener stays attached in
            // both cases.
            if (!DialerUtils.isDefaultDialer(activity)) {
                arrowIcon3.setColorFilter(Color.parseColor("#888888"));
                DialerUtils.styleText(col3tv1, 18, 0, "888888", null,
                        1);

                TextView col3tv2=createLabel(context,boxHeight,context.getResources().getString(R.string.permission_sub),"444444");
                col3.addView(col3tv2);

                DialerUtils.styleText(tv4, 16, 0, "888888",
                        null, 0);

                GradientDrawable border2 = new GradientDrawable();
                border2.setShape(GradientDrawable.RECTANGLE);
                border2.setColor(Color.TRANSPARENT); // Optionally, set a background color
                border2.setStroke(baseUnit / 6, Color.parseColor("#888888"));
                border2.setCornerRadius(40f); // Adjust the corner radius as needed
                tv4.setBackground(border2);
            } else {


                DialerUtils.styleText(col3tv1, 18, 0, "FFFFFF", null,
                        1);

                TextView col3tv2=createLabel(context,boxHeight,context.getResources().getString(R.string.permission_sub),"888888");
                col3.addView(col3tv2);


                DialerUtils.styleText(tv4, 16, 0, "FFFFFF",
                        null, 0);

                GradientDrawable border2 = new GradientDrawable();
                border2.setShape(GradientDrawable.RECTANGLE);
                border2.setColor(Color.TRANSPARENT); // Optionally, set a background color
                border2.setStroke(baseUnit / 6, Color.parseColor("#FFFFFF"));
                border2.setCornerRadius(40f); // Adjust the corner radius as needed
                tv4.setBackground(border2);


            }

            // Appended after the default-app card, so the column order is default app,
            // permissions, overlay.
            contentLayout.addView(cardLayout2);
        }

        // Unlike the other cards, this one wraps its content in height, though its text column is
        // still fixed at boxHeight.
        LinearLayout.LayoutParams cardLayoutParams4 = new LinearLayout.LayoutParams(boxWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardLayoutParams4.setMargins(0,padding,0,0);
        LinearLayout cardLayout4 = new LinearLayout(context);
        cardLayout4.setLayoutParams(cardLayoutParams4);
        cardLayout4.setBackgroundColor(Color.TRANSPARENT); // Default state
        cardLayout4.setOrientation(LinearLayout.HORIZONTAL);
        cardLayout4.setGravity(Gravity.CENTER_VERTICAL);
        // Taps on the overlay card go to DialerActionClickListener.
        cardLayout4.setOnClickListener(new DialerActionClickListener(activity,context));
        int col1Width4 = boxWidth-boxHeight;
        LinearLayout.LayoutParams col1LayoutParams4 = new LinearLayout.LayoutParams(col1Width4, boxHeight);
        LinearLayout col5 = new LinearLayout(context);
        col5.setLayoutParams(col1LayoutParams4);
        col5.setBackgroundColor(Color.TRANSPARENT);
        col5.setOrientation(LinearLayout.VERTICAL);
        col5.setGravity(Gravity.CENTER_VERTICAL);
        cardLayout4.addView(col5);

        TextView col5tv1 = new TextView(context);
        col5tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // adjust the height as needed
        col5tv1.setGravity(Gravity.CENTER_VERTICAL);
        // The title colour is applied below, once the default-dialer state picks white or grey.
        col5tv1.setText(context.getResources().getString(R.string.draw_overlay));

        col5.addView(col5tv1);

        // Add the check icon to the right
        ImageView arrowIcon5 = new ImageView(context);
        LinearLayout.LayoutParams imageViewParams5 = new LinearLayout.LayoutParams(boxHeight, boxHeight);
        arrowIcon5.setLayoutParams(imageViewParams5);
        cardLayout4.addView(arrowIcon5);
        arrowIcon5.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        arrowIcon5.setImageResource(R.drawable.ic_check_green);


        TextView tv6 = new TextView(context);
        tv6.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // adjust parameters as needed
        tv6.setText(context.getResources().getString(R.string.set)); // set the text
        cardLayout4.addView(tv6);
        tv6.setPadding(baseUnit,baseUnit/2,baseUnit,baseUnit/2);
        // Shows the check only when the system already allows this app to draw over other apps.
        if (Settings.canDrawOverlays(context)) {
            arrowIcon5.setVisibility(View.VISIBLE);
            tv6.setVisibility(View.GONE);
        } else {
            arrowIcon5.setVisibility(View.GONE);
            tv6.setVisibility(View.VISIBLE);
        }


        // Same grey treatment as the permission card while the app is not the default dialer; the
        // icon is tinted, not removed.
        if (!DialerUtils.isDefaultDialer(activity)) {
            arrowIcon5.setColorFilter(Color.parseColor("#888888"));
            DialerUtils.styleText(col5tv1, 18, 0, "888888", null,
                    1);

            TextView col5tv2=createLabel(context,boxHeight,context.getResources().getString(R.string.draw_over_apps_sub),"444444");
            col5.addView(col5tv2);

            DialerUtils.styleText(tv6, 16, 0, "888888",
                    null, 0);

            GradientDrawable border2 = new GradientDrawable();
            border2.setShape(GradientDrawable.RECTANGLE);
            border2.setColor(Color.TRANSPARENT); // Optionally, set a background color
            border2.setStroke(baseUnit / 6, Color.parseColor("#888888"));
            border2.setCornerRadius(40f); // Adjust the corner radius as needed
            tv6.setBackground(border2);
        } else {

            DialerUtils.styleText(col5tv1, 18, 0, "FFFFFF", null,
                    1);

            TextView col5tv2=createLabel(context,boxHeight,context.getResources().getString(R.string.draw_over_apps_sub),"888888");
            col5.addView(col5tv2);

            DialerUtils.styleText(tv6, 16, 0, "FFFFFF",
                    null, 0);

            GradientDrawable border2 = new GradientDrawable();
            border2.setShape(GradientDrawable.RECTANGLE);
            border2.setColor(Color.TRANSPARENT); // Optionally, set a background color
            border2.setStroke(baseUnit / 6, Color.parseColor("#FFFFFF"));
            border2.setCornerRadius(40f); // Adjust the corner radius as needed
            tv6.setBackground(border2);

        }
        contentLayout.addView(cardLayout4);

        // Inserted at index 1, before the divider and the warning text. RelativeLayout draws
        // children in index order, so those two are drawn on top of the card column wherever they
        // overlap.
        bigBox.addView(contentLayout, 1);


        TextView okbtn = new TextView(context);
        RelativeLayout.LayoutParams okbtnParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        okbtn.setLayoutParams(okbtnParam);
        okbtnParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        okbtnParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Lifts the button four baseUnits (160 px at 2400 px tall) above its laid-out position.
        okbtn.setY(-baseUnit*4);
        okbtn.setGravity(Gravity.CENTER);


        okbtn.setText(context.getResources().getString(R.string.next));
        // The "99" prefix is an alpha byte, so the text shows the theme colour at 153/255 opacity.
        DialerUtils.styleText(okbtn, 16, 0, "99" + theme_color, null,
                0);

        okbtn.setMaxLines(Integer.MAX_VALUE);
        okbtn.setPadding(baseUnit*3,baseUnit,baseUnit*3,baseUnit);
        bigBox.addView(okbtn,2);


        GradientDrawable border2 = new GradientDrawable();
        border2.setShape(GradientDrawable.RECTANGLE);
        border2.setColor(Color.TRANSPARENT); // Optionally, set a background color
        // Same alpha prefix for the outline. If theme_color is not six hex digits,
        // Color.parseColor gets a string of the wrong length and throws IllegalArgumentException.
        border2.setStroke(baseUnit / 4, Color.parseColor("#99"+theme_color));
        border2.setCornerRadius(50f); // Adjust the corner radius as needed
        okbtn.setBackground(border2);


        // The Next button is the only user of tinyDB in this method; it is handed to
        // PermissionCheckListener along with the activity.
        okbtn.setOnClickListener(new PermissionCheckListener(activity, context, tinyDB));

        return bigBox;
    }
	
}
