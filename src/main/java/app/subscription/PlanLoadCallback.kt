/*
 * Handles results for two kinds of subscription requests, chosen by mode: mode 0 expects an array
 * of plans, and any other mode expects one server response. validate checks the type and returns a
 * status code. onResult stores the data on the manager, and onEmpty logs a failure. In plan mode,
 * both then launch PlanLoadingCoroutine with true or false.
 */
package app.subscription

import app.auth.PlanLoadingCoroutine
import app.util3.ResultHandler
import com.dalsatix.subscription.SubscriptionPlan
import com.dalsatix.subscription.SubscriptionServerResponse
import kotlinx.coroutines.launch

internal class PlanLoadCallback(private val manager: SubscriptionManager, private val mode: Int) :
    ResultHandler {

    override fun validate(obj: Any): Int {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                obj as Array<SubscriptionPlan>
                return 0
            }

            else -> {
                val data = obj as SubscriptionServerResponse
                // A failed response passes on its own code, so isSuccess false with code 5 returns
                // 5.
                return if (data.isSuccess) 0 else data.code
            }
        }
    }

    override fun onResult(code: Int, responseBody: String, obj: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = (obj as Array<SubscriptionPlan>?)?.asList()
                // The plans are stored before the coroutine is launched so it can read them. A
                // null result stores null.
                manager.subscriptionPlans = data
                manager.mainCoroutineScope.launch(block = PlanLoadingCoroutine(manager, true))
            }

            else -> {
                manager.subscriptionResponseData.postValue(obj as SubscriptionServerResponse?)
                // This runs after the post, and only in response mode.
                updateSubscriptionState(manager, responseBody)
            }
        }
    }

    override fun onEmpty(httpCode: Int?, errorCode: Int?) {
        when (mode) {
            0 -> {
                SubscriptionManager.logger.error("Subscription plan loading failed: httpCode=$httpCode errorCode=$errorCode")
                manager.mainCoroutineScope.launch(block = PlanLoadingCoroutine(manager, false))
            }

            else -> {
            }
        }
    }

}
