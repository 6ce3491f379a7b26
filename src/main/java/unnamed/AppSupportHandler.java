/*
 * Reacts to a click on its settings entry by having the supplied SupportHelper start a support
 * e-mail, then returns TRUE to report the click as handled.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * App support and support e-mail entries: write to support.
 */
public final class AppSupportHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    /**
     * Supplied by the caller rather than built here.
     */
    public final SupportHelper supportHelper;

    public AppSupportHandler(PreferenceListFragment fragment, SupportHelper supportHelper) {
        fragment.super();
        this.supportHelper = supportHelper;
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        supportHelper.emailSupport();
        return Boolean.TRUE;
    }
}
