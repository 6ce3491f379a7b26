/*
 * Lists only saved tracks whose ttype is 'polygon', under the areas title.
 */
package app.hilt.fragment

import com.dalsatix.android.gaiagps.pro.R

class SavedAreasFragment : TrackListFragment() {
    override fun getTitleText(): String = app.getString(R.string.areas)
    override fun getAnalyticsScreenName() = "Saved Areas Fragment"
    override fun getBaseSelection() = "ttype = 'polygon' "
}
