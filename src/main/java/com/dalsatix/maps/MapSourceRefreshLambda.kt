package com.dalsatix.maps

import kotlinx.coroutines.CoroutineScope

class MapSourceRefreshLambda(private val mapSource: MapSource, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 saves with the flags left as they are. Any other mode clears both dirty flags
        // before saving.
        if (mode == 0) {
            mapSource.save(false, true)
        } else {
            mapSource.dirty = false
            mapSource.dataFileDirty = false
            mapSource.save(false, false)
        }
    }

}
