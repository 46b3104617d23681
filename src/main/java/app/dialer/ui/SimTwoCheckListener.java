/*
 * Radio-button listener that acts only when the changed button ends up checked. It then unchecks
 * both stored SIM buttons and saves -1 as the selected-SIM preference.
 */
package app.dialer.ui;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.dialer.ui2.PreferenceStore;
import com.lw.hitechdialer.R;

public final class SimTwoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatRadioButton simOneButton;
    public final AppCompatRadioButton simTwoButton;

    public SimTwoCheckListener(AppCompatRadioButton simOneButton, AppCompatRadioButton simTwoButton) {
        this.simOneButton = simOneButton;
        this.simTwoButton = simTwoButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton radioStateButton, boolean isChecked) {
        CompoundButton simOneButton = this.simOneButton;
        CompoundButton simTwoButton = this.simTwoButton;
        // The state is read from the button itself. A button that becomes unchecked saves nothing,
        // so the setChecked(false) calls below cannot overwrite the stored value through this
        // listener.
        if (radioStateButton.isChecked()) {
            simOneButton.setChecked(false);
            simTwoButton.setChecked(false);
            // The store comes from PreferenceStore.requireInstance. This listener saves -1, where
            // SimOneCheckListener saves 1.
            PreferenceStore.requireInstance().putInt(R.string.pref_sim_selected, -1);
        }
    }
}
