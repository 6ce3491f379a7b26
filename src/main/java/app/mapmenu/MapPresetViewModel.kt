/*
 * Keeps presetsLiveData filled with display presets that follow the saved presets in the database.
 * Every emission of the DAO's live list starts loadAll on the IO dispatcher. The observer is
 * registered with observeForever in init and removed in onCleared, because no lifecycle owner
 * would otherwise detach it.
 */
package app.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.presets.MapPresetData
import app.database.factories.PrebuiltPresets
import com.dalsatix.data.AppDatabase
import com.dalsatix.maps.MapSourceController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapPresetViewModel(
    val mapPresetDefaults: PrebuiltPresets,
    val appDatabase: AppDatabase,
    val mapSourceController: MapSourceController
) : ViewModel() {

        val presetsLiveData = MutableLiveData<List<DisplayMapPreset>>()
        val presetsObserver: Observer<List<MapPresetData>> = Observer {
            viewModelScope.launch(Dispatchers.IO) { loadAll() }
        }

        init {
            appDatabase.mapPresetsDao().getAllLive().observeForever(presetsObserver)
        }

        override fun onCleared() {
            appDatabase.mapPresetsDao().getAllLive().removeObserver(presetsObserver)
        }
}
