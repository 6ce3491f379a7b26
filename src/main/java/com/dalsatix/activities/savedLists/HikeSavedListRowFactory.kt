/*
 * Hilt assisted factory that builds a HikeSavedListRow for a given row view.
 */
package com.dalsatix.activities.savedLists

import android.view.View
import dagger.assisted.AssistedFactory

@AssistedFactory
interface HikeSavedListRowFactory {
    fun create(view: View): HikeSavedListRow
}
