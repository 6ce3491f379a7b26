/*
 * Routes the outcome of an authorization request to the listener: a user cancellation becomes
 * onAuthCanceled, while any other exception, including null, is logged and passed to
 * onAuthFailure.
 */
package unnamed

import com.dalsatix.auth.AppAuthController
import com.dalsatix.auth.AppAuthListener
import kotlinx.coroutines.CoroutineScope
import net.openid.appauth.AuthorizationException

suspend fun CoroutineScope.authCancelCoroutine(receiver : AppAuthController, listener: AppAuthListener, exception: AuthorizationException?) {
    if (exception == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW) {
        receiver.getLogger()
        listener.onAuthCanceled()
    } else {
        receiver.getLogger().error("Failed to performAuthorizationRequest", exception)
        listener.onAuthFailure(exception)
    }
}
