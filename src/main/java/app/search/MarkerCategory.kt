/*
 * Ties a marker category to a boolean setting, read afresh on each isEnabled call with
 * defaultValue as the fallback.
 */
package app.search

import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.MapApplication

data class MarkerCategory(val type: MarkerCategoryType, val settingsKey: String, val defaultValue: Boolean) {
    fun isEnabled(): Boolean =
        MapApplication.getInstance().settingsController.getBoolean(settingsKey, defaultValue)
}
