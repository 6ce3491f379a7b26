/*
 * Declares read access to a map tile store addressed by zoom and x/y, gated by an
 * initialize/deinitialize lifecycle and readiness check.
 */
package com.dalsatix.maps

import java.util.HashMap

/**
 * Read-only tile source.
 */
interface ReadableTileSource {
    val metadata: HashMap<String, String>
    val tileCount: Int

    fun initialize()
    fun deinitialize()
    val isReady: Boolean

    fun contains(zoom: Int, x: Int, y: Int): Boolean

    fun containsOrNull(zoom: Int, x: Int, y: Int): Boolean

    fun getTileImg(z: Int, x: Int, y: Int): ByteArray?
}
