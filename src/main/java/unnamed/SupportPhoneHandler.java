package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * "support.phone" entry: no file of the tree gives a support phone number and no preference XML holds
 * the key, so the entry keeps the default click handling.
 */
public final class SupportPhoneHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public SupportPhoneHandler(PreferenceListFragment fragment) {
        fragment.super();
    }
}
