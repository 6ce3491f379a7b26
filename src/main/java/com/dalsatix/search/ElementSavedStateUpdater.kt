package com.dalsatix.search

import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.LocationsProviderUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SavedItemCoroutine

/**
 * Encapsulates the logic that should be applied to update the persisted state of an ElementModel.
 */
@Singleton
class ElementSavedStateUpdater @Inject constructor(
    internal val locationsProviderUtils: LocationsProviderUtils,
    @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope,
    @MainDispatcher internal val mainDispatcher: CoroutineDispatcher
) {
    /**
     * Returns at once. The update runs in the application-wide IO scope, not the caller's scope.
     * SavedItemCoroutine reads the lookup and the main dispatcher from this updater.
     */
    fun updateSavedState(elementModel: ElementModel, listener: ElementSavedStateChangeListener) {
        appIoCoroutineScope.launch(block = SavedItemCoroutine(this, elementModel, listener))
    }
}
