package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import com.dalsatix.R
import com.dalsatix.activities.details.FolderDetails
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.activities.savedLists.BaseSavedListAdapter
import com.dalsatix.activities.savedLists.FolderSavedListAdapter
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint

/**
 * Clicks in the folder dialogs; [kind] picks the job and the types of the other fields.
 * 0: a waypoint picked in the folder details' add dialog (FolderDetails, adapter, cursor).
 * 1: a track, route or area picked there (FolderTracksDialog, adapter, cursor).
 * 2: "choose an existing folder" (context, folders cursor, FolderChosenCallback): lists the folders.
 * 3: a folder picked from that list (folders adapter, cursor, FolderChosenCallback).
 * Kinds 4 (RelatedHikeClickListener) and 7 (RouteTutorialController) are not handled here yet.
 */
class DeleteMapSourceListener(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : DialogInterface.OnClickListener {

    constructor(context: Context, folders: Cursor, callback: FolderUtil.FolderChosenCallback) :
        this(context, 2, folders, callback)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0, 1 -> {
                val details = if (kind == 0) first as FolderDetails else (first as FolderTracksDialog).folderDetails
                val item = (second as BaseSavedListAdapter<*>).getRealItem(which)
                val guid = (item as? Waypoint)?.guid ?: (item as? Track)?.getGuid()
                // The item is filed under the folder shown; requery lists it there.
                details.app().locationProviderUtils.setParentFolder(if (kind == 0) 2 else 1, guid, details.mapItem as Folder?)
                (third as Cursor).close()
                details.requery()
            }
            2 -> {
                val context = first as Context
                val folders = second as Cursor
                val adapter = FolderSavedListAdapter(context, folders)
                adapter.rightControlState = 2
                AlertDialog.Builder(context)
                    .setTitle(R.string.create_new_folder_existing)
                    .setAdapter(adapter, DeleteMapSourceListener(adapter, 3, folders, third))
                    .setOnCancelListener(CancelClickListener(folders, 0))
                    .show()
            }
            3 -> {
                val folder = (first as FolderSavedListAdapter).getRealItem(which)
                (second as Cursor).close()
                (third as FolderUtil.FolderChosenCallback).onFolderSaved(folder)
            }
        }
    }
}
