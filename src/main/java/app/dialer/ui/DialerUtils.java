package app.dialer.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.telecom.Call;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.widget.SizedHexagonView;
import com.lw.hitechdialer.R;

import java.util.Objects;

/**
 * Dial pad helpers; placeCall and sendDtmfKey read the static dialInput.
 */
public final class DialerUtils {

    public static void placeCall(Context context, Activity activity, int slot) {
        boolean isDefaultDialer = app.dialer.ui2.DialerUtils.isDefaultDialer(activity);
        if (isDefaultDialer) {
            Editable editable = dialInput.getText();
            Objects.requireNonNull(editable);
            // Refuses input that is empty or that encodes to an empty string.
            if (!editable.toString().isEmpty() && !app.dialer.ui2.DialerUtils.encodeDialString(dialInput.getText().toString()).equals("")) {
                String encodedPhoneNumber = app.dialer.ui2.DialerUtils.encodeDialString(dialInput.getText().toString());
                if (app.dialer.ui2.DialerUtils.isDefaultDialer(activity)) {
                    boolean callPhone = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == 0;
                    // Without CALL_PHONE nothing is dialled and no message is shown.
                    if (callPhone) {
                        app.dialer.ui2.DialerUtils.placeCallWithSim(context, encodedPhoneNumber, slot);
                    }
                } else {
                    app.dialer.ui2.DialerUtils.requestDefaultDialer(context, activity);
                    Toast.makeText(context, context.getResources().getString(R.string.make_default_dialer), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.please_enter_a_number), Toast.LENGTH_SHORT).show();
            }
        } else {
            app.dialer.ui2.DialerUtils.requestDefaultDialer(context, activity);
            Toast.makeText(context, "Your app is not the default dialer app", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * textColor is hex without the '#', e.g. "FFFFFF".
     */
    public static RelativeLayout createLabeledButton(Context context, int width, int height, String id, String text, int startMargin, int endMargin, String textColor) {
        SizedHexagonView container = new SizedHexagonView(context, width, height, id);
        ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.setMargins(startMargin, 0, endMargin, 0);
        container.setLayoutParams(lp);
        container.setBackgroundColor(0);
        // 17 is Gravity.CENTER.
        container.setGravity(17);
        TextView textView = new TextView(context);
        // -1 is MATCH_PARENT in both directions.
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        textView.setBackgroundColor(0);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(("#") + textColor));
        textView.setTextSize(30);
        textView.setGravity(17);
        textView.setPadding(0, 0, 0, 0);
        container.addView(textView);
        return container;
    }

    public static RelativeLayout createCallButtonWithLabel(Context context, int width, int height,
                                                           String id, int startMargin, int endMargin,
                                                           String text, int bottomValue) {
        SizedHexagonView container = new SizedHexagonView(context, width, height, id);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.setMargins(startMargin, 0, endMargin, 0);
        container.setLayoutParams(lp);
        container.setBackgroundColor(0);
        // Icon padding is a quarter of the height on each side, e.g. height 200 gives 50.
        int p = height * 25 / 100;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        imageView.setBackgroundColor(0);
        imageView.setImageResource(R.drawable.ic_call_black);
        imageView.setColorFilter(Color.parseColor("#FF66bb6a"));
        imageView.setPadding(p, p, p, p);

        container.addView(imageView);
        TextView text_phone = new TextView(context);
        text_phone.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        text_phone.setBackgroundColor(0);
        text_phone.setText(text);
        // -1 is opaque white.
        text_phone.setTextColor(-1);
        text_phone.setTextSize(17);
        text_phone.setGravity(17);
        // e.g. width 200 and bottomValue 120 give left padding 50 and bottom padding 20 + 50 = 70.
        int i = width / 4;
        text_phone.setPadding(i, 0, 0, bottomValue / 6 + i);
        container.addView(text_phone);
        return container;
    }

    public static RelativeLayout createCallButton(Context context, int width, int height, String id, int startMargin, int endMargin, String text) {
        SizedHexagonView container = new SizedHexagonView(context, width, height, id);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.setMargins(startMargin, 0, endMargin, 0);
        container.setLayoutParams(lp);
        container.setBackgroundColor(0);
        int p = height * 25 / 100;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        imageView.setBackgroundColor(0);
        imageView.setImageResource(R.drawable.ic_call_black);
        imageView.setColorFilter(Color.parseColor("#FF66bb6a"));
        imageView.setPadding(p, p, p, p);
        container.addView(imageView);
        TextView text_phone = new TextView(context);
        text_phone.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        text_phone.setBackgroundColor(0);
        text_phone.setText(text);
        text_phone.setTextColor(-1);
        text_phone.setTextSize(25);
        text_phone.setGravity(17);
        // e.g. width 200 gives left and bottom padding of 50.
        int i = width / 4;
        text_phone.setPadding(i, 0, 0, 0 + i);
        container.addView(text_phone);
        return container;
    }

    /**
     * Plays the key as a tone on an active call, then types it at the end of dialInput.
     */
    public static void sendDtmfKey(int keyCode, Context context) {
        app.dialer.ui2.DialerUtils.vibrate(context);
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        // The character comes from the key code, e.g. KEYCODE_POUND gives '#'.
        char unicodeChar = (char) event.getUnicodeChar();
        Call call = data.CurrentCall.call;
        if (call != null) {
            call.playDtmfTone(unicodeChar);
            // Stopping right after starting makes each press a short tone.
            data.CurrentCall.call.stopDtmfTone();
        }
        CharSequence charSequence = dialInput.getText();
        Objects.requireNonNull(charSequence);
        // Moving the cursor to the end first makes the key append instead of inserting at the old
        // cursor.
        dialInput.setSelection(charSequence.length());
        dialInput.onKeyDown(keyCode, event);
        if (dialInput.length() == dialInput.getSelectionStart()) {
            dialInput.getSelectionEnd();
        }
    }

    /**
     * Shared by all helpers here; while it is null, placeCall and sendDtmfKey throw
     * NullPointerException.
     */
    public static DialerEditText dialInput;
}
