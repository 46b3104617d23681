/*
 * A radio button that reads an optional button tint and a useMaterialThemeColors flag from the
 * MaterialRadioButton styleable and can tint itself from theme colors. The theme-based tint list
 * is built on first use and cached in tintList. onAttachedToWindow applies it when the flag is set
 * and no tint was given, and setUseMaterialThemeColors switches it on or off at any time.
 */
package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.lw.hitechdialer.R;

public final class TintedRadioButton extends AppCompatRadioButton {

	/**
	 * The rows match the colors array by index: enabled checked, enabled unchecked, disabled
	 * checked, disabled unchecked. A negated attribute means that state must be absent.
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

	public TintedRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.radioButtonStyle);
	}

	public TintedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		// The context is wrapped with the Material theme overlay before the super call, so
		// getContext() below returns the wrapped context.
		super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, defStyleAttr);
		context = getContext();
		TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialRadioButton, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
		// An explicit tint from attribute index 0 is applied here, and it then stops
		// onAttachedToWindow from overriding it with theme colors.
		if (typedArray.hasValue(0)) {
			CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, typedArray, 0));
		}

		useMaterialThemeColors = typedArray.getBoolean(1, false);
		// A TypedArray must be recycled once its values have been read.
		typedArray.recycle();
	}

	private ColorStateList getMaterialThemeColorsTintList() {
		// Built only once, so later theme changes don't rebuild the cached list.
		if (tintList == null) {
			int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
			int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
			int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
			int[][] states = STATE_COLORS;

			int[] colors = new int[states.length];

			// A checked, enabled button uses the full activated color. Unchecked enabled uses
			// onSurface at 54% over surface, and both disabled states use 38%.
			colors[0] = MaterialColors.layer(surfaceColor, activatedColor, 1.0f);
			colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
			colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
			colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);

			tintList = new ColorStateList(states, colors);
		}
		return tintList;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Theme colors are applied only when no tint list is already set, so a tint from XML or
		// code wins.
		if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
			setUseMaterialThemeColors(true);
		}
	}

	public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
		this.useMaterialThemeColors = useMaterialThemeColors;
		if (useMaterialThemeColors) {
			CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
		} else {
			// Passing false clears any button tint, including one set from XML.
			CompoundButtonCompat.setButtonTintList(this, null);
		}
	}
}
