/*
 * Suspends until the loader returns the fetched auth service configuration.
 */
package unnamed

import com.dalsatix.auth.AppAuthController

private suspend fun AppAuthController.fetchAuthConfig() =
    appAuthServiceConfigurationLoader.fetchServiceConfiguration()
