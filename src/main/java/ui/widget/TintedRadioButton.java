package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import attrs.StyledAttributes;

import com.lw.hitechdialer.R;

import res.ResourceColors;

import styling.StyleSupport;

import theming.ThemeWrapper;

import tint.ButtonTint;

public final class TintedRadioButton extends AppCompatRadioButton {

	/**
	 * Rows line up by index with the colors built in getMaterialThemeColorsTintList. A negative
	 * attribute means the state is absent. ColorStateList takes the first matching row, so the
	 * order matters.
	 */
	public static final int[][] STATE_COLORS = 
	{
			{android.R.attr.state_enabled, android.R.attr.state_checked},
			{android.R.attr.state_enabled, -android.R.attr.state_checked},
			{-android.R.attr.state_enabled, android.R.attr.state_checked},
			{-android.R.attr.state_enabled, -android.R.attr.state_checked}
	};

	public ColorStateList tintList;

	public boolean useMaterialThemeColors;

	public TintedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		// The theme is wrapped before super, so the next line has to read getContext() and not the
		// raw argument.
		super(ThemeWrapper.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
		context = getContext();
		TypedArray typedArray = StyledAttributes.obtain(context, attrs, StyleSupport.RADIO_BUTTON_ATTRS, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
		// The tint at index 0 is applied only when the attribute is set. Otherwise the default
		// button tint stays.
		if (typedArray.hasValue(0)) {
			ButtonTint.setTintList(this, ResourceColors.getColorStateList(context, typedArray, 0));
		}

		useMaterialThemeColors = typedArray.getBoolean(1, false);
		// The array must not be read after recycle.
		typedArray.recycle();
	}

	/**
	 * The list is built once and cached in tintList. Later theme changes are not picked up while
	 * it is non-null.
	 */
	private ColorStateList getMaterialThemeColorsTintList() {
		if (tintList == null) {
			int activatedColor = StyleSupport.resolveColor(this, R.attr.colorControlActivated);
			int onSurfaceColor = StyleSupport.resolveColor(this, R.attr.colorOnSurface);
			int surfaceColor = StyleSupport.resolveColor(this, R.attr.colorSurface);
			int[][] states = STATE_COLORS;

			int[] colors = new int[states.length];

			// Checked and enabled uses the full activated color. Unchecked and enabled uses weight
			// 0.54. Both disabled rows use 0.38, so a disabled button looks the same checked or
			// not.
			colors[0] = StyleSupport.blend(surfaceColor, activatedColor, 1.0f);
			colors[1] = StyleSupport.blend(surfaceColor, onSurfaceColor, 0.54f);
			colors[2] = StyleSupport.blend(surfaceColor, onSurfaceColor, 0.38f);
			colors[3] = StyleSupport.blend(surfaceColor, onSurfaceColor, 0.38f);

			tintList = new ColorStateList(states, colors);
		}
		return tintList;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A tint already set, for example from XML, wins over the theme colors.
		if (useMaterialThemeColors && ButtonTint.getTintList(this) == null) {
			setUseMaterialThemeColors(true);
		}
	}

	/**
	 * Passing false clears the tint entirely rather than restoring an earlier one.
	 */
	public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
		this.useMaterialThemeColors = useMaterialThemeColors;
		if (useMaterialThemeColors) {
			ButtonTint.setTintList(this, getMaterialThemeColorsTintList());
		} else {
			ButtonTint.setTintList(this, null);
		}
	}
}
