/*
 * Dagger assisted factory that builds a row from a given view.
 */
package com.dalsatix.mapSourceManager

import android.view.View
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapSourceManagerRowFactory {
    fun create(view: View): MapSourceManagerRow
}
