/*
 * Dialog click listener that, for any button index, launches DeleteFoldersCoroutine on the
 * folder's IO coroutine scope with the ids of the given items.
 */
package unnamed

import android.content.DialogInterface
import com.dalsatix.activities.savedLists.FolderSavedList
import com.dalsatix.activities.savedLists.TypeIdentifier
import kotlinx.coroutines.launch

class FolderSavedItemsClickListener(
    private val folder: FolderSavedList,
    private val itemIds: List<TypeIdentifier>,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface?,
        i: Int,
    ) {
        // Only mode 0 passes true as the coroutine's flag; any other mode passes false.
        folder.ioCoroutineScope.launch(block = DeleteFoldersCoroutine(itemIds.map { it.id }, folder, mode == 0))
    }
}
