/*
 * Dialog button handler that opens the create-folder dialog for the new item's GUID. It passes a
 * CreateFolderDialogCallback carrying the same context, chosen-folder callback and item. The kind
 * fixed at construction picks the callback's kind: 0 maps to 2, and any other value maps to 1. The
 * clicked button index plays no part.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.gaiaCloud.Syncable

class CreateFolderClickListener(
    val kind: Int,
    val context: Context,
    val folderChosenCallback: FolderUtil.FolderChosenCallback,
    val newItem: Syncable,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // Example: a listener built with kind 0 hands the dialog a callback of kind 2, while
            // kind 5 would give kind 1.
            0 ->
                FolderUtil.showCreateFolderDialog(
                    context,
                    newItem.getGuid(),
                    CreateFolderDialogCallback(
                        2,
                        context,
                        folderChosenCallback,
                        newItem,
                    ),
                )

            else ->
                FolderUtil.showCreateFolderDialog(
                    context,
                    newItem.getGuid(),
                    CreateFolderDialogCallback(
                        1,
                        context,
                        folderChosenCallback,
                        newItem,
                    ),
                )
        }
    }
}
