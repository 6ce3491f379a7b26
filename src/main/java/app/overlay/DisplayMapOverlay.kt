/*
 * Overlay entity with its map source and whether it's selected.
 */
package app.overlay

import app.database.factories.MapOverlayEntity
import com.dalsatix.maps.MapSource

data class DisplayMapOverlay(val mapOverlay: MapOverlayEntity, val mapSource: MapSource, val isSelected: Boolean)
