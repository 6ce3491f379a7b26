/*
 * Turns a spinner selection into a value for a DropDownPreference. The selected position indexes
 * the entry values, and the value is stored only when it differs from the current value and the
 * preference's change listener accepts it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.preference.DropDownPreference;

public final class DropDownPreferenceListener implements AdapterView.OnItemSelectedListener {
    public final DropDownPreference dropDownPreference;

    public DropDownPreferenceListener(DropDownPreference dropDownPreference) {
        this.dropDownPreference = dropDownPreference;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Convert selected position to string value
        if (position < 0) {
            return;
        }
        var value = this.dropDownPreference.getEntryValues()[position].toString();
        if (!value.equals(this.dropDownPreference.getValue())) {
            if (this.dropDownPreference.callChangeListener(value)) {
                this.dropDownPreference.setValue(value);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
