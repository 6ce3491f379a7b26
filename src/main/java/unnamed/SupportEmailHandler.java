package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Support e-mail entry: writes to support.
 */
public final class SupportEmailHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public final SupportHelper supportHelper;

    public SupportEmailHandler(PreferenceListFragment fragment, SupportHelper supportHelper) {
        fragment.super();
        this.supportHelper = supportHelper;
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        supportHelper.emailSupport();
        return Boolean.TRUE;
    }
}
