/*
 * Preference handler that stores the given clickable flag and, in prepare, lets the fragment wire
 * the send-logs preference; it defines no click handling of its own.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Send-logs entry: installs its own click listener (SendLogsClickListener).
 */
public final class SendLogsHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public SendLogsHandler(PreferenceListFragment fragment, Boolean clickable) {
        fragment.super();
        this.clickable = clickable;
    }

    @Override
    public void prepare(Preference preference) {
        fragment.setupSendLogsPref(preference);
    }
}
