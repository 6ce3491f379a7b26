package unnamed

import com.dalsatix.auth.AppAuthController
import com.dalsatix.auth.AppAuthListener
import net.openid.appauth.AuthorizationException

/**
 * Logs the result of a token request and reports it to the listener.
 */
fun tokenRequestResult(
    controller: AppAuthController,
    listener: AppAuthListener,
    exception: AuthorizationException?
){
    // Success is decided by the auth state alone, so the exception may be null even on the failure
    // path.
    if (controller.authState.isAuthorized) {
        controller.logger.info("Token request succeeded")
        listener.onAuthSuccess()
    }else{
        controller.logger.error("Failed to performTokenRequest", exception)
        listener.onAuthFailure(exception)
    }
}
