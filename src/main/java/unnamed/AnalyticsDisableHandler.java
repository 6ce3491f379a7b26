package unnamed;

import android.app.AlertDialog;
import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Disable-analytics switch, as on the privacy screen: switching it on is confirmed in a dialog.
 */
public final class AnalyticsDisableHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public AnalyticsDisableHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    /** Switching analytics off asks for confirmation; cancelling switches it back on. */
    @Override
    public Boolean isChangeBlocked(Preference preference, Object newValue) {
        if (Boolean.TRUE.equals(newValue)) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(fragment.getString(R.string.disable_analytics))
                    .setMessage(fragment.getString(R.string.disable_analytics_warning))
                    .setPositiveButton(R.string.ok, new ButtonClickAction(29))
                    .setNegativeButton(R.string.cancel, new DialogPositiveListener(preference, 15))
                    .setOnCancelListener(new CancelClickListener(preference, 3))
                    .create()
                    .show();
        }
        return !changeable;
    }
}
