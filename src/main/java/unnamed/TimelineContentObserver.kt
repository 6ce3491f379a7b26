package unnamed

import android.database.ContentObserver
import android.os.Handler
import com.dalsatix.activities.savedLists.AbstractBaseSavedList

/**
 * Reloads [savedList] whenever the locations content changes. The kind tells apart which list
 * registered it; every kind reloads the same way.
 */
class TimelineContentObserver(
    private val savedList: AbstractBaseSavedList<*>,
    handler: Handler,
    private val kind: Int,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        savedList.refreshList()
    }
}
