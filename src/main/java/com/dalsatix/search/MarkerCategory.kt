package com.dalsatix.search

import com.dalsatix.MapApplication

/**
 * One kind of saved item the map can show, switched on or off through a boolean setting.
 */
class MarkerCategory(
    val type: MarkerCategoryType,
    val settingsKey: String,
    val defaultValue: Boolean = true,
) {
    /** The category's display name. */
    val name: String
        get() = MapApplication.getInstance().getString(type.nameResId)

    /** The setting is read on every call, so a change takes effect without rebuilding the category. */
    fun enabled(): Boolean =
        MapApplication.getInstance().settingsController.getBoolean(settingsKey, defaultValue)

    fun setEnabled(enabled: Boolean) {
        MapApplication.getInstance().settingsController.putBoolean(settingsKey, enabled)
    }
}
