/*
 * Handles the Boolean result of a privacy setting update. It stops the preference's progress
 * display and re-enables the fragment's preferences. On success it sets the activity and location
 * checkboxes from the requested state; on failure it shows an error toast.
 */
package app.support2;

import android.content.Context;

import androidx.preference.TwoStatePreference;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.settings.PreferencePrivacyFragment;
import com.dalsatix.util.Activity_Kt;
import com.dalsatix.widget.ProgressCheckBoxPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyUpdateCallback implements Function1 {
  public final PreferencePrivacyFragment fragment;

  public final boolean checked;

  public final ProgressCheckBoxPreference preference;

  public PrivacyUpdateCallback(ProgressCheckBoxPreference preference, PreferencePrivacyFragment fragment, boolean checked) {
    this.preference = preference;
    this.fragment = fragment;
    this.checked = checked;
  }

  @Override
  public final Object invoke(final Object result) {
    // A null result throws NullPointerException on unboxing, and a non-Boolean throws
    // ClassCastException.
    boolean success = ((Boolean) result).booleanValue();
    preference.showProgress(false);
    this.fragment.setAllEnabled(true);
    if (success) {
      this.fragment.getLogger();
      // The activity checkbox gets the opposite of checked and the location checkbox gets checked
      // itself. For example, checked true leaves activity off and location on; missing checkboxes
      // are skipped.
      TwoStatePreference checkBox = this.fragment.getActivityPreference();
      if (checkBox != null) {
        checkBox.setChecked(!this.checked);
      }

      checkBox = this.fragment.getLocationPreference();
      if (checkBox != null) {
        checkBox.setChecked(this.checked);
      }
    } else {
      // No toast is shown when the fragment returns no context.
      Context context = this.fragment.getContext();
      if (context != null) {
        Activity_Kt.showDefaultToast(context, R.string.privacy_error_updating, true);
      }
    }

    return Unit.INSTANCE;
  }
}
