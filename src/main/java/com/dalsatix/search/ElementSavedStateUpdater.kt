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

/**
 * Encapsulates the logic that should be applied to update the persisted state of an ElementModel.
 */
@Singleton
class ElementSavedStateUpdater @Inject constructor(
    private val locationsProviderUtils: LocationsProviderUtils,
    @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) {
    /**
     * Returns at once. The update runs in the application-wide IO scope, not the caller's scope.
     * SavedItemCoroutine is given the main dispatcher alongside the listener.
     */
    fun updateSavedState(elementModel: ElementModel, listener: ElementSavedStateChangeListener) {
        appIoCoroutineScope.launch(block = SavedItemCoroutine(elementModel, locationsProviderUtils, mainDispatcher, listener))
    }
}
