package unnamed

import android.content.DialogInterface
import com.dalsatix.activities.savedLists.TrackSavedList
import com.dalsatix.activities.savedLists.TypeIdentifier
import kotlinx.coroutines.launch

/**
 * A button of the delete prompt for several tracks: [TrackSavedList.DEFAULT_INDEX] deletes them
 * with their waypoints, 1 keeps the waypoints.
 */
class DeleteDialogClickListener(
    val list: TrackSavedList,
    val itemIds: List<TypeIdentifier>,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        list.ioCoroutineScope.launch(
            block = DeleteItemsContinuation(list, itemIds, kind == TrackSavedList.DEFAULT_INDEX)
        )
    }
}
