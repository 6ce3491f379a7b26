package app.startup

import app.lazy.Lazy2
import app.subscription.AuthManager
import app.subscription.SubscriptionManager
import kotlinx.coroutines.launch

class SubscriptionStartupTask(
    private val subscriptionController: Lazy2<SubscriptionManager>,
    private val accountController: Lazy2<AuthManager>,
) : AreaEditor {

    override val priority = StartupPriority.HIGH
    override suspend fun execute() {
        val subscriptions = subscriptionController.get()
        // initialize is launched without being awaited, so the identification below may run before
        // it finishes.
        subscriptions.coroutineScope.launch {
            subscriptions.initialize()
        }
        val account = accountController.get()
        // Empty strings count as missing. Identification needs a non-empty id and email, while the
        // name may be null.
        val userId = account.getUserId()?.takeIf { it.isNotEmpty() }
        if (userId != null) {
            val userEmail = account.getUserEmail()?.takeIf { it.isNotEmpty() }
            if (userEmail != null) {
                val userName = account.getUserName()?.takeIf { it.isNotEmpty() }
                AuthManager.logger.info("User identified from settings")
                account.identifyUser(userId, userEmail, userName)
                // The completion callback does nothing.
                account.updateAccount(onComplete = { })
            }
        }
    }
}
