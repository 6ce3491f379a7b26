/*
 * Immutable snapshot of area planning: a validity flag, optional area and perimeter, and the
 * selected point feature.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature

data class AreaPlanningViewState(
    val isValid: Boolean,
    val area: Double?,
    val perimeter: Double?,
    val selectedFeature: SegmentedLinePointFeature?,
)
