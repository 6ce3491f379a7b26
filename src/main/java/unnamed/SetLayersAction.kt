/*
 * Lambda that calls setLayers on the given main map behavior.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.MainMapBehavior

private val SET_LAYERS_ACTION: (MainMapBehavior) -> Unit = { it.setLayers() }
