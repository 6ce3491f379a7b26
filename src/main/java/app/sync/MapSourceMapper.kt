/*
 * Converts each value from an upstream flow and forwards the result to the downstream collector,
 * with the conversion fixed by the mode chosen at construction. Mode 0 forwards the value held by
 * a data state, mode 1 builds configured map source objects from a list of descriptions, and any
 * other mode wraps one preferences entry in a stored setting. No state is kept between values.
 */
package app.sync

import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.internal.measurement.y4_2
import com.dalsatix.maps.AvailableMapSource
import kotlinx.coroutines.flow.FlowCollector
import mapsource.MapSourceDto
import tile.models.TileScheme
import settings.SettingsKeys
import settings.SettingsRepository
import settings.StoredSetting

/**
 * Collector that transforms each upstream value and passes it on to [downstream].
 * Mode 0 unwraps data store states, mode 1 converts map source descriptions and
 * mode 2 reads the stored setting from preferences.
 */
internal class MapSourceMapper(
  private val downstream: FlowCollector<Any?>,
  private val mode: Int,
) : FlowCollector<Any?> {

  /**
   * The repository argument is never read; this constructor only selects mode 2.
   */
  constructor(downstream: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") repository: SettingsRepository) :
    this(downstream, 2)

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        // Every state type is covered, so a state either emits its value or throws; a failed state
        // rethrows its own stored error.
        when (val state = value as StoreState) {
          is FailedState -> throw state.error
          is DataState -> downstream.emit(state.value)
          is ClosedState, is UnreadState -> throw IllegalStateException(
            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
          )
        }
      }
      1 -> {
        val sources = (value as List<MapSourceDto>).map { dto ->
          val source = AvailableMapSource()
          val tileUrls = dto.tileUrls
          val center = dto.center
          val bounds = dto.bounds
          source.setKey(dto.key)
          source.name = dto.name
          source.attribution = dto.attribution ?: ""
          source.description = dto.description
          source.category = dto.category
          // Only the text before the first dot is parsed, so "3.2" gives 3 and "beta" falls back
          // to 1.
          source.version = dto.version.substringBefore('.').toIntOrNull() ?: 1
          // One max zoom caps display, download and cache zoom alike.
          val maxZoom = dto.maxZoom
          source.maxZoom = maxZoom
          source.maxDownloadZoom = maxZoom
          source.maxCacheZoom = maxZoom
          source.tileSize = dto.tileSize ?: 256
          source.highResTileSize = dto.highResTileSize ?: 512
          source.minZoom = dto.minZoom
          source.minDownloadZoom = dto.minDownloadZoom
          source.downloadTileLimit = dto.downloadTileLimit ?: 100000
          source.opacity = dto.opacity?.toFloat() ?: 1.0f
          // Bounds apply only with exactly four entries, in the order min longitude, min latitude,
          // max longitude, max latitude.
          if (bounds.size == 4) {
            source.minLongitude = bounds[0].toDouble()
            source.minLatitude = bounds[1].toDouble()
            source.maxLongitude = bounds[2].toDouble()
            source.maxLatitude = bounds[3].toDouble()
          }
          // The third center entry is the zoom, truncated to an Int, so 12.9 gives 12.
          if (center != null && center.size >= 3) {
            source.centerLongitude = center[0].toDouble()
            source.centerLatitude = center[1].toDouble()
            source.centerZoom = center[2].toDouble().toInt()
          }
          // A list with one URL leaves the fallback null.
          source.tileUrl = tileUrls.getOrNull(0)
          source.fallbackTileUrl = tileUrls.getOrNull(1)
          source.license = dto.license
          source.licenseUrl = dto.licenseUrl
          source.headerName = dto.headerName
          source.headerValue = dto.headerValue
          source.visible = dto.visible ?: true
          source.isTms = dto.scheme == TileScheme.TMS
          source.format = dto.format.value
          source.styleUrl = y4_2.Z(dto.styleUrl)
          source.offlineEnabled = dto.offlineEnabled ?: false
          source.updatedAt = dto.updatedAt
          source
        }
        downstream.emit(sources)
      }
      else -> {
        // The entry is cast to a nullable String, so a missing key gives a setting holding null.
        val preferences = value as Preferences
        downstream.emit(StoredSetting(preferences[SettingsKeys.STORED_VALUE] as String?))
      }
    }
  }
}
