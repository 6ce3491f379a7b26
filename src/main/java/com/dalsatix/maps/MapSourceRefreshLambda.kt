package com.dalsatix.maps

import kotlinx.coroutines.CoroutineScope

class MapSourceRefreshLambda(private val mapSource: MapSource, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 uploads with the flags left as they are. Any other mode clears both dirty flags
        // before uploading.
        if (mode == 0) {
            mapSource.uploadChanges(false, true)
        } else {
            mapSource.dirty = false
            mapSource.localFileDirty = false
            mapSource.uploadChanges(false, false)
        }
    }

}
