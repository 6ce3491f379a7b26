package unnamed

import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.search.SearchProvider
import com.dalsatix.search.SearchService
import java.util.concurrent.Callable

/**
 * One Callable serves several tasks. The kind selects which one, and target and argument must be
 * the types that kind casts them to, or call throws ClassCastException. Java callers use it raw,
 * so the future they get back carries the result type they expect.
 */
@Suppress("UNCHECKED_CAST")
class MultiTaskCallable<T>(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Callable<T> {
    override fun call(): T {
        when (kind) {
            // Kinds 1 to 4 were SDK lambdas (the Amplitude experiment client's background fetch,
            // Firebase's heartbeat and Remote Config settings and cache writes) on obfuscated or
            // removed members (DefaultHeartBeatInfo is gone from firebase-common 21), which no
            // app code makes; they are cut, as the other merged library lambdas were.
            5 -> {
                val searchProvider = target as SearchProvider
                val searchOptions = argument as SearchOptionsModel
                // The provider name is read but its value is not used
                searchProvider.providerName
                return searchProvider.getSearchResults(searchOptions) as T
            }

            else -> {
                // Every kind other than 1 to 5, including 0 and negatives, falls through to a
                // discover search.
                val searchService = target as SearchService
                val discoverOptions = argument as DiscoverOptionsModel
                return searchService.discoverProvider.getSearchResults(discoverOptions) as T
            }
        }
    }
}
