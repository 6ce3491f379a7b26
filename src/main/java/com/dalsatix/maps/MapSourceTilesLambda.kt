/*
 * Runs one MapSourceManager action on a source, chosen by mode. Mode 0 installs it. Mode 1
 * releases its tile source, deselects it and uploads changes. Any other mode, including the
 * secondary constructor's 2, uploads changes and then runs a MultiTaskContinuation on
 * mainDispatcher.
 */
package com.dalsatix.maps

import app.search.MultiTaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class MapSourceTilesLambda(private val updater: MapSourceManager, private val mapSource: MapSource, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    constructor(mapSource: MapSource, updater: MapSourceManager) : this(updater, mapSource, 2)

    override suspend fun invoke(scope: CoroutineScope) {
        when(mode) {
            0 -> {
                updater.installSource(mapSource)
            }
            1 -> {
                updater.mapsProviderUtils.releaseTileSource(mapSource.versionedName)
                mapSource.selected = false
                mapSource.uploadChanges(false, false)
            }
            else -> {
                mapSource.uploadChanges(true, false)
                withContext(updater.mainDispatcher, MultiTaskContinuation(updater, mapSource, 18))
            }
        }
    }

}
