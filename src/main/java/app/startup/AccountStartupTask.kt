package app.startup

import com.dalsatix.auth.AppAuthController
import app.lazy.Lazy2
import com.dalsatix.subscription.AccountController
import com.dalsatix.gaiaCloud.GaiaCloudController

class AccountStartupTask(
    private val accountController: Lazy2<AccountController>,
    private val appAuthController: Lazy2<AppAuthController>,
    private val authSessionInitializer: Lazy2<AppLaunchHandler>,
    private val gaiaCloudController: Lazy2<GaiaCloudController>
): AreaEditor {
    override val priority = StartupPriority.MEDIUM
    override suspend fun execute() {
        // A syncable account takes the full launch path. Otherwise, stored credentials that are
        // not yet authorized only get a session refresh. With neither, nothing runs.
        if (gaiaCloudController.get().isLoggedIn()) {
            authSessionInitializer.get().launch()
        } else if (accountController.get().hasCredentials && !appAuthController.get()
                .isAuthorized) {
            accountController.get().loginWithStoredCredentials()
        }
    }
}
