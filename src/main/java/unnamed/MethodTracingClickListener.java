package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.util.TracingMonitor;

/**
 * Debug: switches method tracing on or off and shows the new state in the summary.
 */
public final class MethodTracingClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;
    public final Preference methodTracing;

    public MethodTracingClickListener(PreferenceListFragment fragment, Preference methodTracing) {
        this.fragment = fragment;
        this.methodTracing = methodTracing;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        TracingMonitor.getInstance().toggleTracing();
        fragment.updateSummary(methodTracing);
        return true;
    }
}
