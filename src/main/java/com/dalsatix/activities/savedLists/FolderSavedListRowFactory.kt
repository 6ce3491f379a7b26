/*
 * Dagger assisted factory that builds a FolderSavedListRow around a given row view.
 */
package com.dalsatix.activities.savedLists

import android.view.View

import dagger.assisted.AssistedFactory

@AssistedFactory
interface FolderSavedListRowFactory {
    fun create(
        view: View
    ): FolderSavedListRow
}
