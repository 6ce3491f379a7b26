/*
 * Handles a settings-list click by navigating from the preference list to the acknowledgements
 * screen through the fragment's NavController, returning TRUE for any preference.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.settings.PreferenceListFragmentDirections;

/**
 * Acknowledgements entry: opens the libraries list.
 */
public final class AcknowledgementsHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public AcknowledgementsHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        // The Safe Args action must exist from the current destination in the nav graph, or
        // navigate throws IllegalArgumentException.
        NavHostFragment.findNavController(fragment).navigate(
                PreferenceListFragmentDirections.actionPreferenceListFragmentToAcknowledgementsFragment());
        return Boolean.TRUE;
    }
}
