package com.dalsatix.mapbox.mapstyles

import com.dalsatix.maps.MapSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MapStyleController.mergeStyles(
    mapSources: List<MapSource>,
    addVectorSources: Boolean,
    addRasterSources: Boolean,
    disableLabels: Boolean,
    mapStyleCreatedCallback: MapStyleMerger.MapStyleCreatedCallback,
) {
    mapStyleMergerProvider.get().mergeStyles(mapSources, addVectorSources, addRasterSources, disableLabels).also {
        withContext(Dispatchers.Main) {
            val localFile = it?.localFile
            // Failure covers both a null merge result and a result with no local file.
            if (it != null && localFile != null) {
                mapStyleCreatedCallback.onCreationSuccess("file://${localFile.absolutePath}", it)
            } else {
                mapStyleCreatedCallback.onCreationFailed()
            }
        }
    }
}
