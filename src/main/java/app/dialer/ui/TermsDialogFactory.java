/*
 * Builds the terms screen in code and returns it without attaching it. The screen is a black,
 * clickable root holding a white vertical panel with the app name, a terms heading, body text, two
 * rows of sentence text with a link in each, and a Continue button. All spacing comes from margin,
 * one fortieth of the given width. The links open web pages through TermsLinkListener and
 * PrivacyLinkListener. Continue gets a ConfigDoneClickListener that carries prefs, width, tabIndex
 * and number on to the setup screen.
 */
package app.dialer.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialer.ui2.DialerUtils;
import app.dialer.ui2.PreferenceStore;
import com.lw.hitechdialer.R;

public final class TermsDialogFactory {

    /**
     * width, in pixels, sizes the root, the panel and every full-width row. textColor reaches only
     * the Continue button's styleText call, and a later setTextColor(WHITE) overrides it.
     */
    public static RelativeLayout createTermsLayout(
            Context context, Activity activity, PreferenceStore prefs,
            int width, int tabIndex, String number, String textColor) {
        // For example, a width of 1080 gives a margin of 27. The side padding (margin * 2) is then
        // 54 and the button row is 1080 - 108 = 972 wide. Integer division drops any remainder.
        int margin = width / 40;

        RelativeLayout root = new RelativeLayout(context);
        // -1 is MATCH_PARENT for the height, so the root fills its parent vertically while its
        // width stays fixed.
        root.setLayoutParams(new RelativeLayout.LayoutParams(width, -1));
        // Bottom gravity keeps the white panel at the bottom of the black root.
        root.setGravity(Gravity.BOTTOM);
        // Because the root is clickable, it takes taps on its black area instead of passing them
        // to views behind it.
        root.setClickable(true);
        root.setBackgroundColor(Color.parseColor("#000000"));

        LinearLayout container = new LinearLayout(context);
        // -2 is WRAP_CONTENT, so the panel is only as tall as its children.
        container.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        root.addView(container);

        TextView appName = new TextView(context);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(width, -2);
        appName.setLayoutParams(nameParams);
        // The margins are set after the params are attached. They still apply because the view
        // holds this same params object.
        nameParams.setMargins(0, margin * 3, 0, 0);
        appName.setText(context.getResources().getString(R.string.app_name));
        // Text views share one styleText pattern: a size, 0, a color hex without '#', and null.
        // The last argument is 1 only for this app-name line.
        DialerUtils.styleText(appName, 18, 0, "000000", null, 1);
        appName.setPadding(margin * 2, 0, margin * 2, 0);
        container.addView(appName);

        TextView terms1 = new TextView(context);
        LinearLayout.LayoutParams termsParams = new LinearLayout.LayoutParams(width, -2);
        terms1.setLayoutParams(termsParams);
        termsParams.setMargins(0, margin / 2, 0, margin * 2);
        terms1.setText(context.getResources().getString(R.string.terms_and_conditions));
        DialerUtils.styleText(terms1, 15, 0, "000000", null, 0);
        terms1.setPadding(margin * 2, 0, margin * 2, 0);
        container.addView(terms1);

        TextView terms2 = new TextView(context);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(width, -2);
        terms2.setLayoutParams(bodyParams);
        bodyParams.setMargins(0, margin * 2, 0, 0);
        // The body begins with the app name followed by the do_not_fetch_any_contacts string.
        terms2.setText(context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.do_not_fetch_any_contacts));
        // Adds 10dp of extra line spacing, converted to pixels for the device density, with a line
        // multiplier of 0.8.
        terms2.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.getResources().getDisplayMetrics()), 0.8f);
        DialerUtils.styleText(terms2, 14, 0, "000000", null, 0);
        terms2.setPadding(margin * 2, 0, margin * 2, 0);
        // Integer.MAX_VALUE lets the body wrap over as many lines as it needs.
        terms2.setMaxLines(Integer.MAX_VALUE);
        container.addView(terms2);

        // This horizontal row puts the agree sentence and the terms link side by side. The privacy
        // row below uses the same layout with the "and" text and the privacy link.
        LinearLayout termsLinkRow = new LinearLayout(context);
        LinearLayout.LayoutParams linkRowParams = new LinearLayout.LayoutParams(width, -2);
        termsLinkRow.setLayoutParams(linkRowParams);
        linkRowParams.setMargins(0, margin * 2, 0, 0);
        termsLinkRow.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(termsLinkRow);

        TextView agreeText = new TextView(context);
        LinearLayout.LayoutParams agreeParams = new LinearLayout.LayoutParams(-2, -2);
        agreeText.setLayoutParams(agreeParams);
        agreeText.setPadding(margin * 2, 0, 0, 0);
        DialerUtils.styleText(agreeText, 14, 0, "000000", null, 0);
        agreeText.setText(context.getResources().getString(R.string.by_continuing_you_agree));
        termsLinkRow.addView(agreeText);

        TextView termsLink = new TextView(context);
        LinearLayout.LayoutParams termsLinkParams = new LinearLayout.LayoutParams(-2, -2);
        termsLink.setLayoutParams(termsLinkParams);
        // The leading space separates the link from the agree text in the same row.
        termsLink.setText(" " + context.getResources().getString(R.string.terms_and_conditions));
        DialerUtils.styleText(termsLink, 14, 0, "000000", null, 0);
        termsLink.setPadding(0, 0, margin * 2, 0);
        termsLink.setTextColor(Color.parseColor("#FE4D00"));
        termsLinkRow.addView(termsLink);
        // Only the link text opens the terms page. The sentence beside it is not clickable.
        termsLink.setOnClickListener(new TermsLinkListener(context));

        LinearLayout privacyRow = new LinearLayout(context);
        LinearLayout.LayoutParams privacyRowParams = new LinearLayout.LayoutParams(width, -2);
        privacyRow.setLayoutParams(privacyRowParams);
        privacyRow.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(privacyRow);

        TextView andText = new TextView(context);
        LinearLayout.LayoutParams andParams = new LinearLayout.LayoutParams(-2, -2);
        andText.setLayoutParams(andParams);
        andText.setPadding(margin * 2, 0, 0, 0);
        // The trailing space separates "and" from the privacy link.
        andText.setText(context.getResources().getString(R.string.and) + " ");
        DialerUtils.styleText(andText, 14, 0, "000000", null, 0);
        privacyRow.addView(andText);

        TextView privacyLink = new TextView(context);
        LinearLayout.LayoutParams privacyLinkParams = new LinearLayout.LayoutParams(-2, -2);
        privacyLink.setLayoutParams(privacyLinkParams);
        privacyLink.setText(context.getResources().getString(R.string.privacy_policy));
        DialerUtils.styleText(privacyLink, 14, 0, "000000", null, 0);
        privacyLink.setPadding(0, 0, margin * 2, 0);
        privacyLink.setTextColor(Color.parseColor("#FE4D00"));
        privacyRow.addView(privacyLink);
        privacyLink.setOnClickListener(new PrivacyLinkListener(context));

        LinearLayout buttonRow = new LinearLayout(context);
        // The row is four margins narrower than the panel and has a right margin of two, so the
        // button stays inside the panel's side padding.
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(width - margin * 4, -2);
        buttonRow.setLayoutParams(buttonRowParams);
        buttonRowParams.setMargins(0, margin * 2, margin * 2, margin * 4);
        // END gravity pushes the Continue button to the trailing edge of the row.
        buttonRow.setGravity(Gravity.END);
        // Color 0 is fully transparent, so the white panel shows through the row.
        buttonRow.setBackgroundColor(0);
        container.addView(buttonRow);

        TextView continueButton = new TextView(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        continueButton.setLayoutParams(buttonParams);
        continueButton.setText(context.getResources().getString(R.string.continuee));
        continueButton.setPadding(margin * 3, 0, margin * 3, 0);
        DialerUtils.styleText(continueButton, 14, 0, textColor, null, 0);
        continueButton.setBackgroundColor(Color.parseColor("#FE4D00"));
        continueButton.setTextColor(Color.WHITE);
        // This replaces the horizontal padding of margin * 3 set a few calls earlier, so the final
        // padding is margin on all four sides.
        continueButton.setPadding(margin, margin, margin, margin);
        continueButton.setGravity(Gravity.CENTER);
        buttonRow.addView(continueButton);
        // The listener captures these values now, so the setup screen it builds later uses the
        // width, tabIndex and number given to this call.
        continueButton.setOnClickListener(new ConfigDoneClickListener(prefs, context, activity, width, tabIndex, number));

        return root;
    }
}
