package app.startup

import app.lazy.Lazy2
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import kotlinx.coroutines.launch

class SubscriptionStartupTask(
    private val subscriptionController: Lazy2<SubscriptionController>,
    private val accountController: Lazy2<AccountController>,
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
                AccountController.logger.info("User identified from settings")
                account.identifyUser(userId, userEmail, userName)
                // The completion callback does nothing.
                account.updateAccount(onComplete = { })
            }
        }
    }
}
