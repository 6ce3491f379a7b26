/*
 * Narrows the track saved list to rows whose ttype is 'polygon', labelled with the areas string
 * and its own screen name.
 */
package com.dalsatix.activities.savedLists

import com.dalsatix.R

class AreaSavedList : TrackSavedList() {

  override fun getScreenName(): String {
    return "Saved Areas Fragment"
  }

  override fun getTypeSelection(): String {
    return "ttype = 'polygon' "
  }

  override fun getListTypeName(): String {
    return app.getString(R.string.areas)
  }
}
