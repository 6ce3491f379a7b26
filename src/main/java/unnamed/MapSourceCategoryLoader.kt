/*
 * Fetches the fragment's map source categories, refreshed if asked, removes those with no sources,
 * then switches to the fragment's main dispatcher to hand the remaining list to
 * UpdateCategoriesOnMain. A null result from the controller updates nothing.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchFragment
import com.dalsatix.mapSourceManager.MapSourceCategory
import kotlinx.coroutines.withContext

class MapSourceCategoryLoader(private val fragment: LayerSearchFragment, private val refresh: Boolean) {

    suspend fun load() {
        val mutableList: MutableList<MapSourceCategory>? = fragment.mapSourceController.getMapSourceCategories(refresh)?.toMutableList()
        if (mutableList != null) {
            // drop categories that contain no sources
            val arrayList = ArrayList<MapSourceCategory>()
            for (category in mutableList) {
                if (category.getSourceCount() == 0) {
                    arrayList.add(category)
                }
            }

            // Removal waits until after the loop, since removing from mutableList while iterating
            // it would throw ConcurrentModificationException.
            mutableList.removeAll(arrayList)

            val coroutineContext = fragment.mainDispatcher
            withContext(
                    context = coroutineContext,
                    block = UpdateCategoriesOnMain(fragment, mutableList))
        }
    }
}
