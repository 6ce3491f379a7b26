/*
 * Dagger assisted factory that builds a MapDownloadSavedListRow around a given View.
 */
package com.dalsatix.activities.savedLists

import android.view.View

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapDownloadSavedListRowFactory {
  fun create(view: View): MapDownloadSavedListRow
}
