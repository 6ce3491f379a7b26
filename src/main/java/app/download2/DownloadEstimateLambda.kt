/*
 * Runs one step of the map download flow against a MapDownloadViewModel, chosen by the integer
 * stage fixed at construction. Stage 0 builds the download list from the enabled source rows and
 * the selected bounds, then fills in a default name. Stage 1 copies the name and notes onto those
 * downloads and ends the flow with the chosen folder. Stage 2 reloads map sources, and any other
 * stage estimates tile counts and byte sizes and posts the totals. Stages 0 and 1 share
 * viewModel.downloads, so stage 1 only has downloads to update after stage 0 has filled them.
 */
package app.download2

import androidx.lifecycle.MutableLiveData
import app.download.MapSourceRowInfo
import com.mapbox.geojson.Point
import com.dalsatix.mapviews.behaviors.TileSetSizeCalculator
import app.util3.DateFormats
import app.util3.TileMath
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Coroutine body used by the map download screen; [stage] selects the step that runs.
 */
class DownloadEstimateLambda(
    private val stage: Int,
    private val viewModel: MapDownloadViewModel
) : suspend (Any?) -> Unit {

    /**
     * The input argument is never read; every stage works only through side effects on the view
     * model.
     */
    override suspend operator fun invoke(input: Any?) {
        when (stage) {
            0 -> {
                val downloadInfos: List<MapSourceRowInfo>? = viewModel.downloadInfos.value
                val mapName: MutableLiveData<String?> = viewModel.mapName
                if (downloadInfos != null) {
                    val infos: MutableList<MapSourceRowInfo> = ArrayList<MapSourceRowInfo>()
                    for (info in downloadInfos) {
                        if (info.enabled) {
                            infos.add(info)
                        }
                    }

                    // Only entries 3 and 1 of the bounds list are read, so it must hold at least
                    // four points.
                    viewModel.boundsPoints.value?.let {

                        val point1 = it[3]
                        val point2 = it[1]

                        val downloadCreationUtils = viewModel.mapDownloadCreationUtils
                        val estimateMaxZoom = viewModel.selectedSize

                        // Taking min and max per axis orders the two points into a lower-left and
                        // upper-right corner whatever their order; for example (10, 5) and (2, 8)
                        // become (2, 5) and (10, 8).
                        val point3: Point = Point.fromLngLat(
                            Math.min(point1.longitude(), point2.longitude()),
                            Math.min(point1.latitude(), point2.latitude())
                        )
                        val point4: Point = Point.fromLngLat(
                            Math.max(point2.longitude(), point1.longitude()),
                            Math.max(point2.latitude(), point1.latitude())
                        )

                        // The downloads are rebuilt only when both the source rows and the bounds
                        // exist; otherwise the earlier list stays and the naming step below works
                        // on it. The remote id, sync token and map name are passed only when a
                        // track is selected, and are null otherwise.
                        viewModel.downloads = downloadCreationUtils.createDownloads(
                            infos,
                            estimateMaxZoom,
                            point3,
                            point4,
                            viewModel.includeBounds,
                            viewModel.includeTerrain,
                            viewModel.selectedTrack.value?.getRemoteId(),
                            viewModel.selectedTrack.value?.syncToken,
                            if (viewModel.selectedTrack.value != null) mapName.value else null
                        )
                    }
                }

                viewModel.downloads?.let {
                    // A default name is chosen only when the user has not typed one, and it is
                    // read from the first download, so the list must not be empty.
                    if (mapName.value == null || mapName.value!!.isEmpty()) {
                        val tempName = it[0].name
                        // Only the exact placeholder "Map for " is replaced: it becomes the source
                        // title plus the formatted creation time, or the time alone when there is
                        // no title.
                        if ("Map for " == tempName) {
                            if (!it[0].mapSource?.title.isNullOrEmpty()) {
                                it[0].name = (it[0].mapSource?.title + " " + DateFormats.formatDateTime(
                                    it[0].timeCreated
                                ))
                            } else {
                                it[0].name = DateFormats.formatDateTime(it[0].timeCreated)
                            }
                        }
                        // The first download's name is posted even when it was not replaced, so
                        // the name field always shows what will be saved.
                        mapName.postValue(it[0].name)
                    }
                }
                Unit
            }

            1 -> {
                viewModel.downloads?.let {
                    for (download in it) {
                        // A null name or description is saved as an empty string.
                        download.name = viewModel.mapName.value ?: ""
                        download.notes = viewModel.description.value ?: ""
                    }
                }

                // -1 means no folder was chosen, and in that case the end event gets a null
                // folder.
                val folder = viewModel.selectedFolderId.value?.takeIf { it != -1L }?.let {
                    viewModel.locationsProviderUtils.getFolderById(it)
                }

                viewModel.sendEndDownloadEvent(null, folder)
            }

            2 -> {
                viewModel.loadMapSources()
            }

            else -> {
                val terrainSize = viewModel.terrainSize
                val boundsSize = viewModel.boundsSize
                val downloadCreationUtils = viewModel.mapDownloadCreationUtils
                val estimateMaxZoom = viewModel.selectedSize
                val infos = viewModel.selectedInfos
                val estimateTileIds = viewModel.estimateTileIds

                // Without estimate tile ids, no counts, sizes or totals are posted at all.
                estimateTileIds?.let {
                    for (info in infos) {
                        // The totals below read tileCount and size from these same info objects
                        // after this loop.
                        downloadCreationUtils.computeTileCounts(
                            info,
                            estimateMaxZoom,
                            estimateTileIds
                        )
                    }

                    viewModel.downloadInfos.postValue(MapDownloadViewModel.Companion.copyDownloadInfos(infos))
                    // Fresh sizes are kept in locals because postValue applies later, so the
                    // LiveData values could still be stale when the totals are summed.
                    var newBoundsSize: Long? = null
                    var newTerrainSize: Long? = null


                    viewModel.boundsPoints.value?.let {
                        val point1 = it[3]
                        val point2 = it[1]
                        val size = if (point1 != null && point2 != null) {
                            // runBlocking holds the current thread until the size calculator
                            // returns, passing the latitudes and longitudes of the two points as
                            // floats.
                            runBlocking(
                                EmptyCoroutineContext,
                                TileSetSizeCalculator(
                                    downloadCreationUtils.valhallaMapTileDownloader,
                                    point1.latitude().toFloat(),
                                    point2.latitude().toFloat(),
                                    point1.longitude().toFloat(),
                                    point2.longitude().toFloat(),
                                    null
                                )
                            )
                        } else {
                            downloadCreationUtils.logger.warn("Attempt to calculateDownloadSize on null bounds")
                            null
                        }
                        // A missing size counts as 0, both in the local value and in the posted
                        // one.
                        newBoundsSize = size ?: 0L
                        boundsSize.postValue(size ?: 0L)
                    }

                    viewModel.boundsPoints.value?.let {
                        val point1 = it[3]
                        val point2 = it[1]
                        val estimateSize = viewModel.selectedSize
                        val size =
                            if (point1 != null && point2 != null) {
                                // The terrain estimate is the tile count of the "terrain3d" source
                                // times its average tile size, over zooms from max(2, minZoom) to
                                // min(selected zoom, maxZoom). For example, minZoom 0, maxZoom 12
                                // and a selected zoom of 14 give zooms 2 to 12. With no such
                                // source the size is null and becomes 0.
                                downloadCreationUtils.mapSourceController.mapSources?.get("terrain3d")
                                    ?.let {
                                        val zoomLevelMin: Int = Math.max(2, it.minZoom)
                                        val zoomLevelMax: Int = Math.min(estimateSize.zoom, it.maxZoom)
                                        val tileCount = TileMath.countTilesInRange(
                                            point1,
                                            point2,
                                            zoomLevelMin,
                                            zoomLevelMax
                                        )
                                        tileCount * it.averageTileSize
                                    }
                            } else {
                                downloadCreationUtils.logger.warn("Attempt to calculateDownloadSize on null bounds")
                                null
                            }

                        newTerrainSize = size ?: 0L
                        terrainSize.postValue(size ?: 0L)
                    }

                    var mapTileCount: Long = 0
                    var totalSize: Long = 0
                    for (info in infos) {
                        mapTileCount += info.tileCount
                        totalSize += info.size
                    }
                    // Bounds and terrain sizes count only when included, preferring the value just
                    // computed over the earlier LiveData value.
                    if (viewModel.includeBounds) {
                        totalSize += newBoundsSize ?: boundsSize.value ?: 0L
                    }
                    if (viewModel.includeTerrain) {
                        totalSize += newTerrainSize ?: terrainSize.value ?: 0L
                    }
                    viewModel.totalTileCount.postValue(mapTileCount)
                    viewModel.totalSize.postValue(totalSize)
                }

                Unit
            }
        }
    }
}
