/*
 * Static helpers for color state lists. One picks a state's color with its alpha doubled. One
 * replaces a null list and, on older platforms, warns when the default color is transparent. One
 * tests whether a state set is enabled and also interacted with. The int arrays are ready-made
 * state sets for callers, and ensureOpaqueDefault uses enabledPressedState for its own check.
 */
package galvolor;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public final class GalvoLor {
    // android.R.attr.state_pressed
    public static final int[] pressedState = {16842919};
    // android.R.attr.state_selected, android.R.attr.state_pressed
    public static final int[] selectedPressedState = {16842913, 16842919};
    // android.R.attr.state_selected
    public static final int[] selectedState = {16842913};
    // android.R.attr.state_enabled, android.R.attr.state_pressed
    public static final int[] enabledPressedState = {16842910, 16842919};
    public static final String tag = GalvoLor.class.getSimpleName();

    public static int getStateColor(ColorStateList colorStateList, int[] states) {
        int color;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
        } else {
            color = 0;
        }
        // Alpha is doubled and capped at 255: alpha 100 becomes 200, and alpha 200 becomes 255. A
        // null list gives color 0, which stays 0.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList ensureOpaqueDefault(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        }
        // The warning is logged only on SDK 27 or lower, and only when the default is fully
        // transparent while the enabled+pressed color is not. The list is returned unchanged
        // either way.
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(enabledPressedState, 0)) != 0) {
            Log.w(tag, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    // True when the states contain state_enabled and one of state_focused, state_pressed or state_hovered.
    public static boolean isInteractiveState(int[] states) {
        // Order does not matter and both markers only ever flip to 1, so duplicates change nothing
        // and an empty array yields false.
        int length = states.length;
        boolean result = false;
        int index = 0;
        int hasInteraction = 0;
        int hasEnabled = 0;
        while (index < length) {
            int state = states[index];
            if (state == 16842910) {
                hasEnabled = 1;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                hasInteraction = 1;
            }
            index++;
        }
        if (hasEnabled != 0 && hasInteraction != 0) {
            result = true;
        }
        return result;
    }
}
