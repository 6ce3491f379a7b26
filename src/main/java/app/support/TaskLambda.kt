package app.support

import android.os.Bundle
import com.amplitude.ampli.SignUpLorriRex
import com.amplitude.ampli.ampli
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexType
import app.auth.PlanLoadingCoroutine
import navigation.BackStackEntry
import navigation.NavDestinationEntry
import lorrirex.LorriRexResultHandler
import lorrirex.LorriRexViewModel
import okio.BufferedSource
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import io.ktor.client.request.HttpRequestData
import coroutines.CoroutineLauncher
import timeout.TimeoutErrors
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
        0 -> {
            val entry = p1 as BackStackEntry
            // The flag is set before adding, so it stays true even when adding throws.
            val navigated = first as Ref.BooleanRef
            navigated.element = true
            (second as NavigationCallback).addToBackStack(
                third as NavDestinationEntry,
                fourth as Bundle?,
                entry,
                emptyList(),
            )
            Unit
        }
        1 -> {
            val vm = first as LorriRexViewModel
            val data = second as LorriRexAddress
            val subscriptions = third as ArrayList<LorriRexType>
            val onShowMessage = fourth as LorriRexResultHandler
            val success = p1 as Boolean
            if (success) {
                // The sign-up event is sent only on success; the coroutine below runs in both
                // cases and receives the result.
                ampli.signUpLorriRex(
                    round(data.latitude * 100.0) / 100.0,
                    round(data.longitude * 100.0) / 100.0,
                    subscriptions.map { it.title }.toTypedArray(),
                    SignUpLorriRex.NewsletterSource.ONBOARDING,
                )
            }
            // The result is handed to onShowMessage on the main dispatcher.
            vm.viewModelScope.launch(vm.mainDispatcher, block = PlanLoadingCoroutine(onShowMessage, success, 1))
            Unit
        }
        else -> {
            val buffer = p1 as ByteBuffer
            val bytesRead = first as Ref.IntRef
            val channel = second as BufferedSource
            val request = third as HttpRequestData
            val context = fourth as CoroutineContext
            // bytesRead is updated only when the read returns; any failure is rethrown.
            bytesRead.element = try {
                channel.read(buffer)
            } catch (cause: Throwable) {
                // A cancelled job reports its cancellation instead of the read failure
                val cancellation = runCatching { CoroutineLauncher.job(context).getCancellationException() }.getOrNull()
                // If the job lookup itself fails, the original read failure is kept.
                val error = cancellation ?: cause
                // Timeouts are wrapped together with the request; other errors propagate
                // unchanged.
                throw if (error is SocketTimeoutException) TimeoutErrors.socketTimeout(request, error) else error
            }
            Unit
        }
    }
}
