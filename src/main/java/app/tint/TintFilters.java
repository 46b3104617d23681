/*
 * Turns a tint color list and a blend mode into a color filter for a drawable's current state.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintFilters {
    public static PorterDuffColorFilter createFilter(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        // Returns null when either tint input is null. Otherwise it uses the color for the
        // drawable's state, or 0, fully transparent, if no state matches.
        if (colorStateList == null || mode == null) {
            return null;
        }
        return new PorterDuffColorFilter(colorStateList.getColorForState(drawable.getState(), 0), mode);
    }
}
