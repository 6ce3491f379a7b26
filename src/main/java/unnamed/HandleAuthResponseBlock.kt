/*
 * Hands the auth intent to the fragment's controller, passing the fragment along.
 */
package unnamed

import android.content.Intent

import com.dalsatix.activities.auth.LoggingInFragment

internal suspend fun HandleAuthResponseBlock(fragment: LoggingInFragment, intent: Intent) {
    fragment.appAuthController.handleAuthorizationResponse(fragment, intent)
}
