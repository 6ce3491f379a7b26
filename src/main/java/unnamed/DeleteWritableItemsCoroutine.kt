/*
 * Deletes the saved items that the given identifiers resolve to and that allow writing, calling
 * delete(true) on each.
 */
package unnamed

import com.dalsatix.activities.savedLists.HikeSavedList
import com.dalsatix.activities.savedLists.TypeIdentifier
import kotlinx.coroutines.CoroutineScope

class DeleteWritableItemsCoroutine(
    val identifiers: List<TypeIdentifier>,
    val savedList: HikeSavedList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ids = identifiers.map { it.id }
        // Identifiers with no matching saved item in the list are skipped.
        val savedItems = ids.mapNotNull { savedList.getSavedItem(it) }
        // Items that do not allow writing are left in place.
        val writableItems = savedItems.filter { it.isWriteAllowed() }
        for (savedItem in writableItems) {
            savedItem.delete(true)
        }
    }
}
