/*
 * Describes one offline routing download, made of an area and a title, and holds its tile set once
 * loaded along with a content URI that identifies it. Loading the tiles runs on the IO dispatcher.
 */
package com.dalsatix.services.routingTileDownload

import unnamed.RoutingTileSetLoader
import com.mapbox.maps.CoordinateBounds
import com.weldatia.ValhallaGraphTile
import com.weldatia.ValhallaGraphTileSet
import com.weldatia.ValhallaJni

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoutingTileDownload @AssistedInject constructor(
    @Assisted val bounds: CoordinateBounds,
    @Assisted var title: String
) {
    companion object {
        var INCR_ID = AtomicInteger(0)
        const val CONTENT_URI_BASE = "content://offlineroutingtiles"
    }

    @AssistedFactory
    interface Factory {
        fun create(bounds: CoordinateBounds, title: String): RoutingTileDownload
    }

    @Inject
    lateinit var valhallaJniProvider: Lazy<ValhallaJni>
    var numTiles: Int = 0
    internal var tileSet: ValhallaGraphTileSet? = null
    internal var tilesLoaded = false
    val contentUri = "${CONTENT_URI_BASE}/${INCR_ID.getAndIncrement()}"

    suspend fun loadTiles() {
        withContext(Dispatchers.IO) {
            RoutingTileSetLoader(this@RoutingTileDownload).load()
        }
    }

    /**
     * Empty until a tile set has been loaded.
     */
    fun tiles(): List<ValhallaGraphTile> = tileSet?.tiles?.toList() ?: emptyList()
}
