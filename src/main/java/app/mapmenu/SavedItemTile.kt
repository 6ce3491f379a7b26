package app.mapmenu

import app.search.MarkerCategory

/**
 * A tile for a marker category, with its selected and disabled state.
 */
data class SavedItemTile(
    val markerCategory: MarkerCategory,
    val isSelected: Boolean,
    val isDisabled: Boolean
)
