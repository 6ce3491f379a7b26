/*
 * Picks one account startup path: a syncable account runs the launch handler, otherwise stored
 * credentials without authorization trigger a session refresh, and with neither nothing happens.
 */
package app.startup

import app.auth.browser.AppAuthController
import app.lazy.TypedLazy
import app.subscription.AuthManager
import app.sync3.GaiaCloudController

class AccountStartupTask(
    private val accountController: TypedLazy<AuthManager>,
    private val appAuthController: TypedLazy<AppAuthController>,
    private val authSessionInitializer: TypedLazy<AppLaunchHandler>,
    private val gaiaCloudController: TypedLazy<GaiaCloudController>
): AreaEditor {
    override val priority = StartupPriority.MEDIUM
    override suspend fun execute() {
        // The syncable check comes first, so a syncable account never reaches the session refresh.
        if (gaiaCloudController.get().isAccountSyncable()) {
            authSessionInitializer.get().launch()
        } else if (accountController.get().isCredentialsPresent() && !appAuthController.get()
                .isAuthorized()) {
            accountController.get().refreshSession()
        }
    }
}
