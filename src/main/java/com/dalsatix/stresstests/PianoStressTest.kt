/*
 * Toggles randomly chosen map sources on the main thread over and over. run loads the sources
 * synchronously, reads the loop settings, then launches a GlobalScope coroutine and returns at
 * once.
 */
package com.dalsatix.stresstests

import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PianoStressTest
@Inject
constructor(
    val mapSourceController: MapSourceController,
    val mapsProviderUtils: MapsProviderUtils,
    val mainMapProvider: MainMapProvider
) : StressTest {
    companion object {
        private val logger = LogUtil.getLogger(PianoStressTest::class.java)
    }
    override fun run(arguments: Map<String, String>) {
        val mapSources = mutableListOf<MapSource>()
        // use closes the cursor even if reading a row throws, and a null cursor leaves the list
        // empty.
        mapsProviderUtils.getMapSourceCursor("hidden != 1", null, null, 0)?.use {
            while (it.moveToNext()) {
                mapSources.add(MapSource(it))
            }
        }
        // Missing or non-numeric values fall back to 500 iterations and 100 ms.
        val iterations = arguments["iterations"]?.toIntOrNull() ?: 500
        val delay = arguments["delay"]?.toLongOrNull() ?: 100L
        GlobalScope.launch {
            repeat(iterations) { iteration ->
                val mapSource = mapSources.randomOrNull() ?: return@launch
                logger.info("Piano stress test iteration {} of {}", iteration + 1, iterations)
                withContext(Dispatchers.Main) {
                    mapSourceController.toggleMapSource(mapSource)
                }
                kotlinx.coroutines.delay(delay)
            }
        }
    }
}
