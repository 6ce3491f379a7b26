/*
 * Refreshes local map-source data from the network. V2 and V3 catalogs are fetched in parallel,
 * and only for versions whose local copy is not fresh, unless forceRefresh skips the freshness
 * check. Successful results are saved together in one call. A NotModified result only refreshes
 * the stored timestamp, so later freshness checks keep throttling fetches. Any failure ends the
 * run before anything is saved.
 */
package app.sync2

import app.maps.cache.FetchResult
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

class RemoteRefreshTask(
    private val forceRefresh: Boolean,
    private val repository: DataRepository,
) {

    suspend fun run(scope: CoroutineScope) {
        val localSource = repository.localDataSource
        val logger = repository.logger

        // When forceRefresh is true, && short-circuits, so checkFresh is never called and both
        // versions count as stale.
        val v2Fresh = !forceRefresh && withContext(localSource.dispatcher) { localSource.checkFresh(2) }
        val v3Fresh = !forceRefresh && withContext(localSource.dispatcher) { localSource.checkFresh(3) }

        if (v2Fresh && v3Fresh) {
            logger.info("Skipping network fetch, local data is fresh")
            return
        }

        if (v2Fresh) logger.info("Skipping V2 fetch, local data is fresh")
        if (v3Fresh) logger.info("Skipping V3 fetch, local data is fresh")

        // Both fetches start before either is awaited, so they run at the same time in the
        // caller's scope. A skipped version leaves both its deferred and its result null.
        val v2Deferred = if (!v2Fresh) scope.async {
            val source = repository.v2NetworkDataSource
            withContext(source.dispatcher) { source.fetchCatalog() }
        } else null
        val v3Deferred = if (!v3Fresh) scope.async {
            val source = repository.v3NetworkDataSource
            withContext(source.dispatcher) { source.fetchCatalog() }
        } else null

        val v2Result = v2Deferred?.await()
        val v3Result = v3Deferred?.await()

        // A failure in either version ends the whole run, so a successful catalog for the other
        // version is discarded rather than saved on its own.
        if (v2Result is FetchResult.Failure || v3Result is FetchResult.Failure) {
            if (v2Result is FetchResult.Failure) logger.error("Error fetching v2 from network with code: ${v2Result.code} message: ${v2Result.message}")
            if (v3Result is FetchResult.Failure) logger.error("Error fetching v3 from network with code: ${v3Result.code} message: ${v3Result.message}")
            return
        }

        val v3Sources = (v3Result as? FetchResult.Success)?.tileJsonSources
        val v2Categories = (v2Result as? FetchResult.Success)?.categories
        val v2Defaults = (v2Result as? FetchResult.Success)?.defaults

        // Null arguments mark versions that were skipped or not modified. For example, if V2 is
        // fresh and V3 returns Success, only v3Sources is saved, with null categories and
        // defaults.
        if (v3Sources != null || v2Categories != null) {
            // Storage and serialization errors are logged rather than rethrown, so the timestamp
            // updates below still run.
            try {
                withContext(localSource.dispatcher) {
                    localSource.saveNetworkData(v3Sources, v2Categories, v2Defaults)
                }
            } catch (e: IOException) {
                logger.error("Failed to save network data to local storage", e)
            } catch (e: SerializationException) {
                logger.error("Failed to serialize network data for local storage", e)
            }
        }

        if (v3Result is FetchResult.NotModified) {
            logger.info("V3 not modified, updating file timestamp for throttle.")
            withContext(localSource.dispatcher) { localSource.updateTimestamp(3) }
        }
        if (v2Result is FetchResult.NotModified) {
            logger.info("V2 not modified, updating file timestamps for throttle.")
            withContext(localSource.dispatcher) { localSource.updateTimestamp(2) }
        }
    }
}
