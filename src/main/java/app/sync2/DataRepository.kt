/*
 * Exposes three flows of locally stored map-source data, each built from a state flow on the local
 * store. Collecting a flow first runs the matching load call, so the store is read when a
 * collector starts rather than when the repository is built. The asset and network sources are not
 * used within this class; they are held so that other code, such as the refresh task, can reach
 * them.
 */
package app.sync2

import app.maps.cache.LocalMapSourceStore
import cache.MapSourceFileList
import app.maps.cache.V2CatalogFetcher
import app.maps.cache.V2SourceLoader
import app.maps.cache.V3NetworkSource
import app.maps.cache.V3SourceLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import yq.m

class DataRepository(
    val localDataSource: LocalMapSourceStore,
    val v2AssetDataSource: V2SourceLoader,
    val v3AssetDataSource: V3SourceLoader,
    val v2NetworkDataSource: V2CatalogFetcher,
    val v3NetworkDataSource: V3NetworkSource,
    appIoCoroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) {
    val logger: Logger by lazy { LoggerFactory.getLogger(DataRepository::class.java) }

    /**
     * Each emission of the merged category state is converted through fromMergedCategories before
     * it reaches collectors.
     */
    val combinedData =
        localDataSource.categories.asStateFlow()
            .onStart { localDataSource.loadCategories() }
            .map(MapSourceFileList.Companion::fromMergedCategories)
            .m(appIoCoroutineScope, emptyList())

    val v2Data =
        localDataSource.v2Categories.asStateFlow()
            .onStart { localDataSource.loadV2Categories() }
            .m(appIoCoroutineScope, emptyList())

    // Unlike the other two, this flow starts without a value.
    val v3Data =
        localDataSource.v3Sources.asStateFlow()
            .onStart { localDataSource.loadV3Sources() }
            .m(appIoCoroutineScope, null)
}
