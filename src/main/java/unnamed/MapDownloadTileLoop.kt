/*
 * Walks every tile in a range against each style source and queues download jobs for tiles that
 * are in zoom range and not yet stored. Results go back through the shared Ref holders, so the
 * caller reads them after this block finishes. The loop stops early when the worker is cancelled
 * and sets status to 2.
 */
package unnamed

import com.dalsatix.maps.MapDownloadWork
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.TileSource
import com.dalsatix.maps.maptile.MapTile
import com.dalsatix.maps.maptile.MapTileRange
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import java.util.concurrent.ConcurrentLinkedDeque

class MapDownloadTileLoop(
   val work: MapDownloadWork,
   val range: MapTileRange,
   val tileMap: Map<String, TileSource>,
   val status: Ref.IntRef,
   val existingCount: Ref.LongRef,
   val source: MapSource,
   val queue: ConcurrentLinkedDeque<TileDownloadJob>,
   val averageTiles: Ref.LongRef,
   val outOfZoomCount: Ref.LongRef,
   val timestamp: Long
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      var added: Long = 0
      var outOfZoom: Long = 0
      // Maps a style source key to optional min and max zooms; a source with no entry uses the
      // download's own range.
      val buildMapStyleSourcesZoomMap = work.buildMapStyleSourcesZoomMap(work.mapDownload)
      val tilesToDownload = this.range.iterator()
      tiles@ while (tilesToDownload.hasNext()) {
         val tile = tilesToDownload.next()
         for (mapSourceTilesById in tileMap.entries) {
            if (work.workerIsCancelled()) {
               status.element = 2
               MapDownloadWork.LOG.warn("breaking out of map tiles download, worker is cancelled")
               break@tiles
            }
            var min = work.mapDownload.minZoom
            var max = work.mapDownload.maxZoom
            // Narrow the download's zoom range to the style source's own limits, if it has any.
            val pair = buildMapStyleSourcesZoomMap[mapSourceTilesById.key]
            if (pair != null) {
               val currentMin = min
               val value = pair.first
               // Each bound can only tighten: a download of 5..15 with a source pair of (8, null)
               // becomes 8..15.
               min = currentMin.coerceAtLeast(value ?: min)
               max = max.coerceAtMost(pair.second ?: max)
            }
            if (tile.zoom in min..max) {
               val currentMapSourceTiles = mapSourceTilesById.value
               val mz = tile.zoom
               // A tile already stored for this source counts as existing and is not downloaded
               // again.
               if (currentMapSourceTiles.contains(mz, tile.x, tile.y)) {
                  existingCount.element++
               } else {
                  val newTile = MapTile(mapSourceTilesById.key, tile.x, tile.y, tile.zoom)
                  val jobHandle = work.startTileDownload(newTile, source, tileMap, 0L)
                  // A null handle means no job started, so the tile is neither counted nor queued.
                  if (jobHandle != null) {
                     added++
                     queue.add(jobHandle)
                  }
               }
            } else {
               outOfZoom++
            }
         }
      }
      if (added > 0) {
         // Gives the average tiles per source, for example 30 added plus 10 out of zoom over 2
         // sources gives 20; integer division drops any remainder.
         averageTiles.element = (added + outOfZoom) / tileMap.size
         outOfZoomCount.element += outOfZoom
      } else {
         averageTiles.element = 0
         // When nothing was queued, out-of-zoom tiles are added to the existing count instead of
         // the out-of-zoom count.
         this.existingCount.element += outOfZoom
      }
   }
}
