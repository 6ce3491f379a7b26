/*
 * Waits a fixed number of milliseconds in a coroutine, then passes one tile request to the stored
 * download work and returns its result.
 */
package unnamed

import com.dalsatix.maps.MapDownloadWork
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.maptile.MapTile
import kotlinx.coroutines.delay

public class DelayedTileDownload(
  private val delayMillis: Long,
  private val work: MapDownloadWork,
  private val tile: MapTile,
  private val tileKey: String,
  private val source: MapSource?,
  private val options: MutableMap<String, Any>,
) {
  public suspend fun download(): Any? {
    // Suspends without blocking the thread, so cancelling during the wait skips the download.
    delay(delayMillis)
    return work.downloadTile(tile,
        tileKey, source, options)
  }
}
