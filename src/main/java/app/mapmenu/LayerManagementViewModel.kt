/*
 * Loads the user's map sources once at creation and publishes them, then reacts to add and remove
 * callbacks with source-manager or database work. All work runs in viewModelScope on the injected
 * ioDispatcher, so it is cancelled when the view model is cleared. Adding installs the source,
 * while removing touches only the owned-source table, keyed by source id.
 */
package app.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.data.AppDatabase
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LayerManagementViewModel(
    private val mapSourceController: MapSourceManager,
    private val appDatabase: AppDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), MapSourceCallbacks  {

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    override val resultsLiveData = MutableLiveData<List<MapSource>>()

    init {
        viewModelScope.launch(ioDispatcher) {
            // postValue is used rather than setValue because this coroutine runs on ioDispatcher,
            // not necessarily the main thread; observers get the values later on the main thread.
            loadingLiveData.postValue(true)
            resultsLiveData.postValue(mapSourceController.getAllUserSources())
            loadingLiveData.postValue(false)
        }
    }

    override fun onMapSourceAdded(source: MapSource) {
        viewModelScope.launch(ioDispatcher) { mapSourceController.installSource(source) }
    }

    override fun onMapSourceRemoved(source: MapSource) {
        viewModelScope.launch(ioDispatcher) { removeSourceFromCache(source) }
    }

    /**
     * Example: a source used by two packs gets a count of 2, so its owned rows stay.
     */
    private suspend fun removeSourceFromCache(source: MapSource) {
        val packSourceDao = appDatabase.packSourceDao()
        val ownedSourceDao = appDatabase.ownedSourceDao()

        // A null count is treated like zero, so the owned entries are deleted.
        val numOfPacks = packSourceDao.getPackCountWithSource(sourceId = source.id)

        // Owned entries are only removed for sources that no pack uses.
        if (numOfPacks == null || numOfPacks <= 0) {
            ownedSourceDao.deleteBySourceId(sourceId = source.id)
        }
    }
}
