package app.dialer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone-number field that hides the soft keyboard, so input comes from the dial pad.
 */
public final class DialerEditText extends AppCompatEditText {

    public DialerEditText(Context context) {
        super(context);
        setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setShowSoftInputOnFocus(true);
        setTextIsSelectable(true);
        // This replaces the earlier input type, so the no-suggestions flag is not kept.
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm != null && imm.isActive(this);
        // Closes the keyboard on each focus change if it is bound to this view.
        if (isOpen)
            imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // The super call runs first so touch still moves the cursor and selection before the
        // keyboard closes.
        boolean response = super.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm != null && imm.isActive(this);
        if (isOpen)
            imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        return response;
    }

    @Override
    public final boolean performLongClick() {
        // Makes the cursor visible on long press.
        setCursorVisible(true);
        return super.performLongClick();
    }
}
