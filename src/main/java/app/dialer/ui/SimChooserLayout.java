/*
 * Builds a dimmed full-screen overlay with a centred panel from which the user picks the SIM to
 * call with. The panel holds a title and two hatched frames, each wrapping a text view labelled
 * with the display name of an active subscription. Touch listeners on the two texts pass index 0
 * or 1 to the dialing helper, together with the simName given by the caller.
 */
package app.dialer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import app.gauge.HatchedFrameView;

import com.lw.hitechdialer.R;

import java.util.List;

public final class SimChooserLayout {

   /**
    * Returns a new overlay on each call; the SIM labels are read once here, so a later SIM change
    * needs a rebuilt view.
    */
   @SuppressLint("ClickableViewAccessibility")
    public static RelativeLayout createSimChooser(Context context, String simName) {

       // Called before requireInstance on the next line so that the shared store exists when it is
       // read.
       PreferenceStore.getInstance(context);
       String themecolor = PreferenceStore.requireInstance().getString(R.string.pref_theme_color);
        // The panel is 80% of the display width and each row 80% of that: 1080 px gives an 864 px
        // panel and 691 px rows, each 10% of the height (240 px at 2400 px).
        int screenwidth = (context.getResources().getDisplayMetrics().widthPixels) * 80 / 100;
        int screenheight = context.getResources().getDisplayMetrics().heightPixels;
         int baseUnit = screenheight / 60;
        int boxwidth = screenwidth*80/100;
        int boxh = screenheight*10/100;
        

        // Create the big box
        RelativeLayout bigBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams bigBoxParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        bigBox.setLayoutParams(bigBoxParams);
        // The E6 alpha byte makes the backdrop about 90% opaque black over whatever lies behind
        // it.
        bigBox.setBackgroundColor(Color.parseColor("#E6000000"));

        LinearLayout smallBox = new LinearLayout(context);
        RelativeLayout.LayoutParams smallBoxParams = new RelativeLayout.LayoutParams(screenwidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        smallBoxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        smallBox.setLayoutParams(smallBoxParams);
        // Clickable, so touches inside the panel are consumed by it.
        smallBox.setClickable(true);
        smallBox.setOrientation(LinearLayout.VERTICAL);
        smallBox.setGravity(Gravity.CENTER);
        bigBox.addView(smallBox);

        // The "26" prefix is an alpha byte, giving the theme colour at 38/255 opacity; themecolor
        // is expected as six hex digits.
        DialerUtils.setRoundedBackground(smallBox, "26"+themecolor,themecolor, baseUnit/4, 20);

        TextView maintxt = new TextView(context);
        LinearLayout.LayoutParams mainTxtParams = new LinearLayout.LayoutParams(boxwidth, boxh);
        mainTxtParams.setMargins(0, baseUnit * 2, 0, 0);
        maintxt.setLayoutParams(mainTxtParams);  // Set to a fixed size or adjust as needed
        maintxt.setGravity(Gravity.CENTER);
        

        maintxt.setText(context.getResources().getString(R.string.choose_sim_card));
        DialerUtils.styleText(maintxt, 18, 0, "FFFFFF", null,
                1);

        maintxt.setPadding(baseUnit * 2, 0, baseUnit * 2, 0);
        smallBox.addView(maintxt);
        
        HatchedFrameView subtxt1l = new HatchedFrameView(context, themecolor);
         LinearLayout.LayoutParams subTxt1lParams = new LinearLayout.LayoutParams(boxwidth, boxh);
        subTxt1lParams.setMargins(0, baseUnit * 2, 0, baseUnit);
        subtxt1l.setLayoutParams(subTxt1lParams);  // Set to a fixed size or adjust as needed
        subtxt1l.setBackgroundColor(Color.TRANSPARENT);
        smallBox.addView(subtxt1l);

        TextView subtxt1 = new TextView(context);
        subtxt1.setLayoutParams(new LinearLayout.LayoutParams(boxwidth, boxh));  // Set to a fixed size or adjust as needed
        subtxt1.setGravity(Gravity.CENTER);
        
        // The first row starts with the title text and keeps it if no SIM is active; the second
        // row starts empty.
        subtxt1.setText(context.getResources().getString(R.string.choose_sim_card));
        subtxt1.setPadding(baseUnit * 2, baseUnit, baseUnit * 2, baseUnit);
        DialerUtils.styleText(subtxt1, 18, 0, "FFFFFF", null,
                1);

        subtxt1l.addView(subtxt1);



  HatchedFrameView subtxt2l = new HatchedFrameView(context, themecolor);
         LinearLayout.LayoutParams subTxt2lParams = new LinearLayout.LayoutParams(boxwidth, boxh);
        subTxt2lParams.setMargins(0, baseUnit , 0, baseUnit*2);
        subtxt2l.setLayoutParams(subTxt2lParams);  // Set to a fixed size or adjust as needed
        subtxt2l.setBackgroundColor(Color.TRANSPARENT);
        smallBox.addView(subtxt2l);

        TextView subtxt2 = new TextView(context);
        subtxt2.setLayoutParams(new LinearLayout.LayoutParams(boxwidth, boxh));  // Set to a fixed size or adjust as needed
        subtxt2.setGravity(Gravity.CENTER);
        
        subtxt2.setPadding(baseUnit * 2, baseUnit, baseUnit * 2, baseUnit);
        DialerUtils.styleText(subtxt2, 18, 0, "FFFFFF", null,
                1);

        subtxt2l.addView(subtxt2);

       SubscriptionManager sm = SubscriptionManager.from(context);
        // Reading active subscriptions needs the READ_PHONE_STATE permission at run time.
        List<SubscriptionInfo> sl = sm.getActiveSubscriptionInfoList();
         @SuppressLint({"SetTextI18n", "NewApi"}) SubscriptionInfo si;
        // The list is null when no SIM card is active
        int j = sl == null ? 0 : sl.size();

        // Use a loop to handle each SIM card
        for (int i = 0; i < j; i++) {
            // Only the first two subscriptions get a label; with three or more, the rest are
            // skipped.
            si = sl.get(i);
            if (i == 0) {
                 subtxt1.setText(si.getDisplayName());
            } else if (i == 1) {
                 subtxt2.setText(si.getDisplayName());
            } // Add more cases as needed if more than 2 SIM cards
        }

        // Rows are bound by position, so the first row always dials with SIM index 0 and the
        // second with index 1, whatever their labels show.
        subtxt1.setOnTouchListener(new SimOneTouchListener(subtxt1, context, simName));
        subtxt2.setOnTouchListener(new SimTwoTouchListener(subtxt2, context, simName));
        return bigBox;
    }
}
