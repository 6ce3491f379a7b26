/*
 * Creates waypoint list rows for a given view through Dagger assisted injection.
 */
package com.dalsatix.activities.savedLists

import android.view.View
import dagger.assisted.AssistedFactory

@AssistedFactory
interface WaypointSavedListRowFactory {
    fun create(view: View): WaypointSavedListRow
}
