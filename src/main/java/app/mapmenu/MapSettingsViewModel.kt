/*
 * Holds the dependencies the map settings screens use: database, map source controller, map
 * provider, settings store, preset defaults, keys and an IO dispatcher. It also holds the overlay
 * being edited, which MapOverlayOpacityUpdate reads and saves through appDatabase.
 */
package app.mapmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.database.factories.MapOverlayEntity
import app.database.factories.PrebuiltPresets
import com.dalsatix.mapviews.MainMapProvider
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import com.dalsatix.data.AppDatabase
import com.dalsatix.maps.MapSourceController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import org.slf4j.LoggerFactory

internal class MapSettingsViewModel(
    val appDatabase: AppDatabase,
    val mapSourceController: MapSourceController,
    val mainMapProvider: MainMapProvider,
    val settingsController: SettingsStore,
    val mapPresetDefaults: PrebuiltPresets,
    val settingsKeys: PreferenceKeys,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    var loadJob: Job? = null
    /**
     * The logger is built on the first read of its value, not when the view model is created.
     */
    val lazyDefaults = lazy { LoggerFactory.getLogger(MapSettingsViewModel::class.java) }
    /**
     * Null means no overlay is loaded, and MapOverlayOpacityUpdate then skips its write.
     */
    val overlayLiveData = MutableLiveData<MapOverlayEntity?>()
}
