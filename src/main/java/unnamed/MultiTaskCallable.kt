@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.amplitude.experiment.DefaultExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.FetchOptions
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.search.SearchProvider
import com.dalsatix.search.SearchService
import java.util.concurrent.Callable

/**
 * One Callable serves several tasks. The kind selects which one, and target and argument must be
 * the types that kind casts them to, or call throws ClassCastException.
 */
class MultiTaskCallable(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            1 -> {
                val client = target as DefaultExperimentClient
                val options = argument as FetchOptions
                val user: ExperimentUser = client.e()
                val config: ExperimentConfig = client.b
                // Timeout and retry flag come from the client's own config, so every fetch here
                // uses the client's configured settings.
                client.fetchInternal(user, config.fetchTimeoutMillis, config.retryFetchOnFailure, options)
                // Returns the client itself rather than a fetch result.
                return client
            }

            2 -> {
                val heartbeatInfo = target as DefaultHeartBeatInfo
                return DefaultHeartBeatInfo.d(heartbeatInfo, argument as String)
            }

            3 -> {
                val remoteConfig = target as FirebaseRemoteConfig
                val settings = argument as FirebaseRemoteConfigSettings
                return FirebaseRemoteConfig.b(remoteConfig, settings)
            }

            4 -> {
                val cacheClient = target as ConfigCacheClient
                val configContainer = argument as ConfigContainer
                return ConfigCacheClient.a(cacheClient, configContainer)
            }

            5 -> {
                val searchProvider = target as SearchProvider
                val searchOptions = argument as SearchOptionsModel
                // The provider name is read but its value is not used
                searchProvider.providerName
                return searchProvider.getSearchResults(searchOptions)
            }

            else -> {
                // Every kind other than 1 to 5, including 0 and negatives, falls through to a
                // discover search.
                val searchService = target as SearchService
                val discoverOptions = argument as DiscoverOptionsModel
                return searchService.discoverProvider.getSearchResults(discoverOptions)
            }
        }
    }
}
