package app.support2;

import android.content.Context;

import androidx.preference.TwoStatePreference;

import com.google.android.gms.internal.measurement.d4_2;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.settings.PreferencePrivacyFragment;
import com.dalsatix.widget.ProgressCheckBoxPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion callback for a privacy change. The result must be a non-null Boolean, or unboxing
 * throws.
 */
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
    boolean success = ((Boolean) result).booleanValue();
    // Progress is hidden and controls re-enabled on both success and failure.
    preference.showProgress(false);
    this.fragment.setAllEnabled(true);
    if (success) {
      this.fragment.log.getValue();
      // On success, the activity preference gets the opposite of checked and the location
      // preference gets checked. A null preference is skipped.
      TwoStatePreference checkBox = (TwoStatePreference) this.fragment.activityPreference.getValue();
      if (checkBox != null) {
        checkBox.D(!this.checked);
      }

      checkBox = (TwoStatePreference) this.fragment.locationPreference.getValue();
      if (checkBox != null) {
        checkBox.D(this.checked);
      }
    } else {
      // The error is shown only while the fragment still has a context.
      Context context = this.fragment.getContext();
      if (context != null) {
        d4_2.S(R.string.privacy_error_updating, context, true);
      }
    }

    return Unit.INSTANCE;
  }
}
