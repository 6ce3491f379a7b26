/*
 * Holds map style state: the controllers and dispatchers passed in, behavior and init-option slots
 * set after construction, and three lazily built values. styleState starts at InitialStyleState,
 * and styleStateView is that same object.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bottomsheet.InitialStyleState
import app.support2.SettingsStore
import com.mapbox.maps.MapInitOptions
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapBehavior
import ai.LazyValueFactory
import kotlinx.coroutines.CoroutineDispatcher

class MapStyleViewModel(
    val settingsController: SettingsStore,
    val mapStyleController: MapStyleController,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    var behavior: MainMapBehavior? = null
    var behaviorFactory: MapBehavior? = null
    var mapInitOptions: MapInitOptions? = null

    /**
     * Each lazy is built on first access from LazyValueFactory with its own number; Kotlin's
     * default lazy mode synchronizes that first build.
     */
    val lazyInitialStyle: Lazy<Any?> = lazy(LazyValueFactory(10))

    val styleState = MutableLiveData<Any>(InitialStyleState)
    val styleStateView: MutableLiveData<Any> = styleState

    val lazyLayers: Lazy<Any?> = lazy(LazyValueFactory(11))
    val lazyOptions: Lazy<Any?> = lazy(LazyValueFactory(12))
}
