/*
 * Completion callback for a sign-up that takes the success flag as its argument. On success it
 * logs an analytics event with the address coordinates rounded to two decimals and the titles of
 * the chosen types. Then, whether or not the sign-up succeeded, it launches a coroutine in the
 * view model's scope that reports the outcome to the handler.
 */
package app.support

import com.amplitude.ampli.SignUpLorriRex
import com.amplitude.ampli.ampli
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexType
import app.auth.PlanLoadingCoroutine
import lorrirex.LorriRexResultHandler
import com.dalsatix.activities.lorrirex.LorriRexViewModel
import kotlin.math.round
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TaskLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // All four fields must hold these exact types, or the casts throw ClassCastException.
            val vm = first as LorriRexViewModel
            val data = second as LorriRexAddress
            val subscriptions = third as ArrayList<LorriRexType>
            val onShowMessage = fourth as LorriRexResultHandler
            val success = p1 as Boolean
            if (success) {
                // Latitude 48.13714 becomes round(4813.714) = 4814.0, then 48.14. Kotlin's round
                // picks the even neighbour on exact halves.
                ampli.signUpLorriRex(
                    round(data.latitude * 100.0) / 100.0,
                    round(data.longitude * 100.0) / 100.0,
                    subscriptions.map { it.title }.toTypedArray(),
                    SignUpLorriRex.NewsletterSource.ONBOARDING,
                )
            }
            // The result is handed to onShowMessage on the main dispatcher (viewModelScope's own).
            vm.viewModelScope.launch(block = PlanLoadingCoroutine(onShowMessage, success, 1))
            Unit
        }
    }
}
