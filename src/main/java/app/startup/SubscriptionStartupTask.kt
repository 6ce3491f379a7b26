package app.startup

import app.lazy.TypedLazy
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController

class SubscriptionStartupTask(
    private val subscriptionController: TypedLazy<SubscriptionController>,
    private val accountController: TypedLazy<AccountController>,
) : AreaEditor {

    override val priority = StartupPriority.HIGH
    override suspend fun execute() {
        // Billing setup and the subscription status request are asynchronous, so the
        // identification below may run before they finish.
        subscriptionController.get().doStartupCheck()
        // Identification needs a non-empty stored id and email; it then refreshes the profile.
        accountController.get().updateUserAtLaunch()
    }
}
