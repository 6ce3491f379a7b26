/*
 * Shows a toast naming the folder being deleted. It returns null and shows nothing when the list
 * has no context, and Unit otherwise.
 */
package unnamed

import com.dalsatix.activities.savedLists.FolderSavedList
import com.dalsatix.locations.Folder
import com.dalsatix.util.showDefaultToast

class FolderDeleteToast(val list: FolderSavedList, val folder: Folder) {
    fun show(): Unit? {
        return list.context?.let {
            it.showDefaultToast(
                "Deleting items in " + folder.name,
            )
            Unit
        }
    }
}
