/*
 * On each click, hands the account section XML and the clicked preference's title to
 * PreferenceListFragment.showPreferenceScreen, then returns TRUE whatever the preference.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Opens the "section.account" entry as its own screen (preference_section_account).
 */
public final class AccountSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public AccountSectionHandler(PreferenceListFragment fragment) {
        // This qualified super call binds the inner handler class to this fragment instance.
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        PreferenceListFragment.showPreferenceScreen(fragment, R.xml.preference_section_account, preference.getTitle());
        return Boolean.TRUE;
    }
}
