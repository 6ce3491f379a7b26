/*
 * Waits 500 milliseconds, then switches to the main dispatcher and calls the categories fragment's
 * search submit.
 */
package unnamed

import com.dalsatix.activities.search.SearchCategoriesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedSearchCategoriesUpdate(
    private val fragment: SearchCategoriesFragment
) {
    suspend fun run() {
        delay(500)
        withContext(Dispatchers.Main) {
            fragment.onSearchSubmit()
        }
    }
}
