/*
 * Bridges a compound button's checked changes to a two-state preference, with preferenceType
 * choosing the subclass to cast to: 0 for a checkbox, 1 for a switch, anything else for a compat
 * switch. All three branches apply the same accept-or-revert logic through the preference's change
 * listener.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final int preferenceType;
  public final TwoStatePreference preference;

  /**
   * The type must match the preference's runtime class, or the cast in onCheckedChanged throws
   * ClassCastException.
   */
  public PreferenceCheckedListener(TwoStatePreference preference, int preferenceType) {
    this.preferenceType = preferenceType;
    this.preference = preference;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (this.preferenceType) {
      case 0:
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) this.preference;
        // A rejected change flips the widget back to !isChecked so it keeps showing the stored value; only
        // accepted changes reach setChecked.
        if (!checkBoxPreference.callChangeListener(Boolean.valueOf(isChecked))) {
          compoundButton.setChecked(!isChecked);
          return;
        } else {
          checkBoxPreference.setChecked(isChecked);
          return;
        }
      case 1:
        SwitchPreference switchPreference = (SwitchPreference) this.preference;
        // Same rule as the checkbox branch, applied to a SwitchPreference.
        if (!switchPreference.callChangeListener(Boolean.valueOf(isChecked))) {
          compoundButton.setChecked(!isChecked);
          return;
        } else {
          switchPreference.setChecked(isChecked);
          return;
        }
      // Any type other than 0 or 1 lands here, so an unexpected type is treated as a compat
      // switch.
      default:
        SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) this.preference;
        if (!switchPreferenceCompat.callChangeListener(Boolean.valueOf(isChecked))) {
          compoundButton.setChecked(!isChecked);
          return;
        } else {
          switchPreferenceCompat.setChecked(isChecked);
          return;
        }
    }
  }
}
