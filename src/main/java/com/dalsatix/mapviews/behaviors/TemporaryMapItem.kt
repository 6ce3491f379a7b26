/*
 * Immutable value grouping an element model with the GeoJSON features drawn for it, its type,
 * source and a highlight flag defaulting to true.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Feature
import com.dalsatix.elements.models.ElementModel
import java.util.ArrayList

data class TemporaryMapItem(
    val elementModel: ElementModel,
    val features: ArrayList<Feature>,
    val isHighlighted: Boolean = true,
    val type: TemporaryMapItemRepository.TemporaryMapItemType,
    val source: TemporaryMapItemRepository.TemporaryMapItemSource,
)
