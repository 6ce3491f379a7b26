/*
 * Starts an authorization request in a custom tab. If no activity can handle it, a warning is
 * logged and the controller's manual request path runs with the same request, completion intent
 * and cancel intent. The custom tab intent is not passed to that path.
 */
package unnamed

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import androidx.browser.customtabs.CustomTabsIntent
import com.dalsatix.auth.AppAuthController
import net.openid.appauth.AuthorizationRequest

internal fun performAuthorizationCoroutine(controller: AppAuthController, request: AuthorizationRequest, completionIntent: PendingIntent, cancelIntent: PendingIntent, customTabsIntent: CustomTabsIntent) {
    try {
        controller.authorizationService.performAuthorizationRequest(request, completionIntent, cancelIntent, customTabsIntent);
    } catch (e: ActivityNotFoundException) {
        controller.logger.warn("BrowserMatcher failed to find a browser, asking the system to try", e as Throwable);
        // Only ActivityNotFoundException leads here; other exceptions propagate.
        controller.performAuthorizationRequestManually(request, completionIntent, cancelIntent);
    }
}
