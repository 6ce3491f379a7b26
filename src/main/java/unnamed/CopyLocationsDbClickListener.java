/*
 * Each click asks the fragment's locations provider utilities to copy the database, using the
 * fragment's context.
 */
package unnamed;

import android.content.Context;
import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Debug: copies the locations database to the app's external files directory.
 */
public final class CopyLocationsDbClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public CopyLocationsDbClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // getContext is null while the fragment is detached; then nothing is copied, yet the click
        // still counts as handled.
        Context context = fragment.getContext();
        if (context != null) {
            fragment.locationsProviderUtils.copyDbToExternalStorage(context);
        }
        return true;
    }
}
