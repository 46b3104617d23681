/*
 * Reacts to a button becoming checked by unchecking the two radio buttons given to its constructor
 * and storing 0 under the selected-SIM preference.
 */
package app.dialer.ui;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.dialer.ui2.PreferenceStore;

import com.lw.hitechdialer.R;

public final class RadioExclusiveListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatRadioButton firsrtRadio, secondRadio;

    public RadioExclusiveListener(AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio){
        this.firsrtRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
       CompoundButton firsRadio = this.firsrtRadio;
       CompoundButton secondRadio = this.secondRadio;

       // The view's own state is read instead of the isChecked argument; unchecking events change
       // nothing and store nothing.
       if (buttonView.isChecked()) {
           firsRadio.setChecked(false);
           secondRadio.setChecked(false);
           PreferenceStore.requireInstance().putInt(R.string.pref_sim_selected, 0);
            
        }
    }
    
}
