/*
 * Clicking the support website entry hands the work to the injected SupportHelper and always
 * reports the click as handled.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Website support entry: opens the app's website.
 */
public final class WebsiteSupportHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public final SupportHelper supportHelper;

    public WebsiteSupportHandler(PreferenceListFragment fragment, SupportHelper supportHelper) {
        // The fragment becomes the enclosing instance of the inner handler before the helper is
        // stored.
        fragment.super();
        this.supportHelper = supportHelper;
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        supportHelper.openWebsite();
        return Boolean.TRUE;
    }
}
