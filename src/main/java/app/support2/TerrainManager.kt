/*
 * Keeps the terrain pitch in shared preferences and makes sure that one hidden, world-wide terrain
 * map download exists. setTerrainPitch writes only when the stored float differs from the new one.
 * ensureGlobalTerrainDownload first queries the existing downloads by name and hidden flag, and
 * only when none is found does it build a new download and save it on the IO coroutine scope.
 */
package app.support2

import app.util3.TileMath
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSourceCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Manages the hidden global terrain download and the stored terrain pitch.
 */
class TerrainManager(
    private val app: MapApplication,
    private val mapsProviderUtils: MapSourceCacheManager,
    private val settingsController: SettingsStore,
    tileUtil: TileMath,
    private val appIoCoroutineScope: CoroutineScope
) {
    fun setTerrainPitch(pitch: Double) {
        // The comparison is done as float, so doubles that round to the same float, such as 10.0
        // and 10.0000000001, cause no write.
        val pitchGl = pitch.toFloat()
        val sp = settingsController.sharedPreferences
        // A missing key yields null, so the first call always writes, even for a pitch of 0.
        val currentTerrainPitch = if (sp.contains("terrain.pitch")) sp.getFloat("terrain.pitch", 0f) else null
        if (currentTerrainPitch != pitchGl) {
            with(sp.edit()) {
                putFloat("terrain.pitch", pitchGl)
                apply()
            }
        }
    }

    fun ensureGlobalTerrainDownload() {
        val hasTerrainDl = mapsProviderUtils.queryDownloads(
            0,
            "name = 'globalterraindownload' AND hidden = 1",
            null,
        ).isNotEmpty()

        if (hasTerrainDl) {
            logger.info("Global terrain download is already present")
            return
        }

        // Latitudes stop at 85 degrees, inside the Web Mercator limit, while longitudes span the
        // whole globe.
        val southwest = Point.fromLngLat(-180.0, -85.0)
        val northeast = Point.fromLngLat(180.0, 85.0)

        val terrainDl = MapDownload().apply {
            this.timeCreated = System.currentTimeMillis()
            this.setMinZoom(0)
            this.setMaxZoom(4)
            this.tileCount = TileMath.countTilesInRange(southwest, northeast, 0, 4)
            this.name = "globalterraindownload"
            this.hidden = true
            this.opacity = 0f
            this.sourceKey = "terrain3d"
            this.setBounds(southwest, northeast)
            this.dirty = false
        }
        logger.info("Adding global terrain download")
        // The method returns before the save finishes, because the save runs on
        // appIoCoroutineScope.
        appIoCoroutineScope.launch { terrainDl.save(false, false) }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(TerrainManager::class.java)
    }
}
