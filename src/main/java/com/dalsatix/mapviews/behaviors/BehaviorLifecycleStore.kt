package com.dalsatix.mapviews.behaviors

import androidx.lifecycle.ViewModelStore
import javax.inject.Inject
import javax.inject.Singleton

/** Holds a map of ViewModelStores that can be used to support behavior-scoped ViewModels. */
@Singleton
class BehaviorLifecycleStore @Inject constructor() {
    val viewModelStores: MutableMap<String, ViewModelStore> = mutableMapOf()

    /**
     * Clears the ViewModels before dropping the store, so the next viewModelStore call for this
     * key builds a fresh, empty one.
     */
    fun clearStore(behaviorClass: String) {
        viewModelStores[behaviorClass]?.clear()
        viewModelStores.remove(behaviorClass)
    }

    fun viewModelStore(behaviorClass: String): ViewModelStore {
        return viewModelStores[behaviorClass] ?: ViewModelStore().also { viewModelStores[behaviorClass] = it }
    }
}
