/*
 * Assisted factory: callers pass only the view, and Dagger supplies the IO scope.
 */
package com.dalsatix.activities.savedLists

import android.view.View

import dagger.assisted.AssistedFactory

@AssistedFactory
interface TrackSavedListRowFactory {
    fun create(view: View): TrackSavedListRow
}
