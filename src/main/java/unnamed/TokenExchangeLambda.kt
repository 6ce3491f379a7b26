/*
 * Exchanges an authorization response for tokens by sending its token request through the
 * controller's authorization service. An IndexedClickAction built with index 13 receives the
 * reply.
 */
package unnamed

import com.dalsatix.auth.AppAuthController
import com.dalsatix.auth.AppAuthListener

import net.openid.appauth.AuthorizationResponse

internal fun tokenExchange(
    controller: AppAuthController,
    listener: AppAuthListener,
    authResponse: AuthorizationResponse
) {
    controller.authorizationService.performTokenRequest(
        authResponse.createTokenExchangeRequest(),
        IndexedClickAction(13, controller, listener)
    )
}
