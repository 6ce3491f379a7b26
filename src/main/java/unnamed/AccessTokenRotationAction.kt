/*
 * Acts as a fresh-token callback: on error it logs and leaves the request without an Authorization
 * header; otherwise it sets the bearer header, and a token different from previousToken triggers a
 * save of the auth state.
 */
package unnamed

import com.dalsatix.auth.AppAuthController
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import okhttp3.Request

/** Adds the bearer header to a request and persists the auth state when the access token has changed. */
class AccessTokenRotationAction(
    val previousToken: String?,
    val controller: AppAuthController,
    val requestBuilder: Request.Builder,
) : AuthState.AuthStateAction {
    override fun execute(accessToken: String?, idToken: String?, ex: net.openid.appauth.AuthorizationException?) {
        if (ex != null) {
            controller.logger.error("Unable to add authentication header, exception=$ex", ex)
            return
        }

        if (accessToken != previousToken) {
            controller.logger.info("accessToken rotated and saved to disk")
            // The save is launched and not awaited, so the header is set whatever the save's
            // outcome.
            controller.appIoCoroutineScope.launch { controller.persistAuthState(appAuthState = controller.appAuthState) }
        }

        requestBuilder.header("Authorization", "Bearer $accessToken")
    }
}
