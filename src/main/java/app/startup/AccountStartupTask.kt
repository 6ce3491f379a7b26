package app.startup

import app.auth.browser.AppAuthController
import app.lazy.Lazy2
import app.subscription.AuthManager
import app.sync3.GaiaCloudController

class AccountStartupTask(
    private val accountController: Lazy2<AuthManager>,
    private val appAuthController: Lazy2<AppAuthController>,
    private val authSessionInitializer: Lazy2<AppLaunchHandler>,
    private val gaiaCloudController: Lazy2<GaiaCloudController>
): AreaEditor {
    override val priority = StartupPriority.MEDIUM
    override suspend fun execute() {
        // A syncable account takes the full launch path. Otherwise, stored credentials that are
        // not yet authorized only get a session refresh. With neither, nothing runs.
        if (gaiaCloudController.get().isAccountSyncable()) {
            authSessionInitializer.get().launch()
        } else if (accountController.get().isCredentialsPresent() && !appAuthController.get()
                .isAuthorized()) {
            accountController.get().refreshSession()
        }
    }
}
