/*
 * Handles one answer from the account controller's login LiveData. It first unregisters itself,
 * then either starts a sync with the account-settings trigger or hides the progress indicator and
 * opens the login screen.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.SyncTrigger;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.settings.ProgressPreference;
import com.dalsatix.subscription.LoginStatus;

/**
 * Sync with stored credentials: once the login answers, syncs, or shows the login screen when it failed.
 */
public final class SyncLoginObserver implements Observer<LoginStatus> {
    public final PreferenceListFragment fragment;
    public final GaiaCloudController gaiaCloudController;
    public final ProgressPreference progressPreference;

    public SyncLoginObserver(PreferenceListFragment fragment, GaiaCloudController gaiaCloudController,
            ProgressPreference progressPreference) {
        this.fragment = fragment;
        this.gaiaCloudController = gaiaCloudController;
        this.progressPreference = progressPreference;
    }

    @Override
    public void onChanged(LoginStatus status) {
        // Removing the observer before anything else makes it fire only once; otherwise every
        // later change to the login state would run onChanged again.
        fragment.accountController.getLoginLiveData().removeObserver(this);
        // The status argument is ignored, and the controller's current login state decides the
        // branch.
        if (fragment.accountController.isLoggedIn()) {
            gaiaCloudController.sync(fragment.mapApplication, SyncTrigger.ACCOUNT_SETTINGS);
        } else {
            // Progress is hidden only on the failure path; on the sync path this observer leaves
            // it shown.
            progressPreference.hideProgress();
            fragment.showLoginScreen();
        }
    }
}
