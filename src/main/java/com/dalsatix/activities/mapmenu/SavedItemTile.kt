/*
 * A marker category tile with mutable selected and disabled flags.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.search.MarkerCategory

data class SavedItemTile(val markerCategory: MarkerCategory, var isSelected: Boolean = false, var isDisabled: Boolean = false)
