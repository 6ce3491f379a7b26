/*
 * Fetches the sign-in server's configuration from its OpenID discovery document. It wraps
 * AppAuth's callback in a suspending call that runs on the injected IO dispatcher, so the caller
 * either gets the configuration or has the exception thrown.
 */
package com.dalsatix.auth

import android.net.Uri
import com.dalsatix.di.IoDispatcher
import com.dalsatix.subscription.EndPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Reads the sign-in service's endpoints from its OpenID discovery document.
 */
class AppAuthServiceConfigurationLoader @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun fetchServiceConfiguration(): AuthorizationServiceConfiguration = withContext(ioDispatcher) {
        val discoveryUri = Uri.parse(EndPoint.outsideLoginUrl(EndPoint.OUTSIDE_OIDC_DISCOVERY_DOCUMENT))
        suspendCancellableCoroutine { continuation ->
            AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri) { configuration, exception ->
                if (configuration != null) {
                    continuation.resume(configuration)
                } else {
                    // If the callback gives no configuration and no exception, the call still
                    // fails with an IllegalStateException, so the caller is always resumed.
                    continuation.resumeWithException(exception ?: IllegalStateException("No service configuration"))
                }
            }
        }
    }
}
