/*
 * Saved-routes screen: track-list behaviour, with rows narrowed to ttype 'route'.
 */
package com.dalsatix.activities.savedLists

import com.dalsatix.R

class RouteSavedList() : TrackSavedList() {
    override fun getScreenName(): String {
        return "Saved Routes Fragment"
    }

    override fun getTypeSelection(): String {
        return "ttype = 'route' "
    }

    override fun getListTypeName(): String {
        return app.getString(R.string.routes)
    }
}
