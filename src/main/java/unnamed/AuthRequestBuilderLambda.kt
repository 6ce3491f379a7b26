/*
 * Builds an AppAuth authorization-code request once the controller's saved service configuration
 * is restored. When preferences hold a signed-in user id, that id is added as an extra Base64
 * parameter.
 */
package unnamed

import android.net.Uri
import android.util.Base64
import com.dalsatix.R
import com.dalsatix.auth.AppAuthController
import com.dalsatix.auth.OUTSIDE_OIDC_CLIENT_ID
import net.openid.appauth.AuthorizationRequest

class AuthRequestBuilderLambda(private val controller: AppAuthController) {
    suspend operator fun invoke(): AuthorizationRequest {
        val authedUser: String? =
            controller.sharedPreferences.getString(controller.settingsKeys.KEY_SUBSCRIPTION_USERID, null)
        val deferred = controller.stateRestoreJob
        // Suspends until the state-restore job yields the service configuration, which the builder
        // needs.
        val serviceConfiguration = deferred.await()
        val clientId = OUTSIDE_OIDC_CLIENT_ID
        val redirectUri = Uri.parse(controller.context.getString(R.string.oauth_redirect_uri))

        val builder =
            AuthorizationRequest.Builder(serviceConfiguration, clientId, "code", redirectUri)

        // With no stored user id, the request carries no additional parameters.
        if (authedUser != null) {
            // NO_WRAP keeps the encoded id on one line with no trailing newline.
            val encodedUserIdString =
                Base64.encode(authedUser.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            builder.setAdditionalParameters(
                mapOf("require_legacy_id" to String(encodedUserIdString, Charsets.UTF_8))
            )
        }
        builder.setScope("openid email read:data write:data read:profile write:profile read:shared_folders write:shared_folders read:subscriptions write:subscriptions read:sync write:sync")
        return builder.build()
    }
}
