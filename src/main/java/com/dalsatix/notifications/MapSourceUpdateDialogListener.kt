package com.dalsatix.notifications

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import app.details.CursorCloseListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.activities.savedLists.BaseSavedListAdapter
import com.dalsatix.activities.savedLists.FolderSavedListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sharing.FolderUtil
import app.sharing.SharedFolderCallback
import java.util.ArrayList
import unnamed.DeferredMapTask

/**
 * The untyped fields take their meaning from kind. 0 is the "update now" button, 1 opens the
 * folder picker, and any other value deletes files for a map source.
 */
class MapSourceUpdateDialogListener(
    val target: Any,
    val source: Any,
    val secondary: Any,
    val extra: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    /**
     * Note the argument order: source goes into the second slot and list into the third, and kind
     * is fixed to 2.
     */
    constructor(
        fragment: MapMenuFragment,
        list: ArrayList<*>,
        s: String,
        source: MapSource
    ) : this(fragment, source, list, s, 2)

    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val notification = target as MapSourceUpdateNotification
                val currentSource = source as MapSource
                val updatedSource = secondary as MapSource
                val callback = extra as NotificationCallback
                // The click arrives on the main thread, so the update work is handed to a
                // background thread.
                notification.app.runInBackground(
                    DeferredMapTask(13, notification, currentSource, updatedSource, callback)
                )
            }

            1 -> {
                val folderUtil = target as FolderUtil
                val context = source as Context
                val cursor = secondary as Cursor
                val folderCallback = extra as SharedFolderCallback
                folderUtil.logger.debug("onAddSharedFolderToMaps.showSelectFolderDialog")
                val builder = MaterialAlertDialogBuilder(context, 0)
                builder.setTitle(R.string.select_folder)
                val adapter = FolderSavedListAdapter(context, cursor)
                adapter.rightControlState = BaseSavedListAdapter.STATE_SHOW_NONE
                builder.setNeutralButton(
                    R.string.cancel,
                    CursorCloseListener(2, cursor)
                )
                // Every way out of the picker closes the cursor: choosing an item closes it here,
                // and Cancel closes it through CursorCloseListener.
                builder.setAdapter(adapter) { dialog, which ->
                    val folder = adapter.getItem(which)
                    folderCallback.onFolderSelected(folder)
                    cursor.close()
                    dialog.dismiss()
                }
                builder.show()
                adapter.notifyDataSetChanged()
                folderUtil.analytics.trackScreen("Select Folder Dialog")
            }

            else -> {
                val fragment = target as MapMenuFragment
                val list = secondary as ArrayList<*>
                val s = extra as String
                val mapSource = source as MapSource
                val progressDialog = ProgressDialog(fragment.activity)
                progressDialog.setTitle(fragment.getString(R.string.deleting_map_download_title))
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog.setCancelable(false)
                progressDialog.setIndeterminate(true)
                progressDialog.show()
                // Deletion runs in ioLifecycleScope, off the main thread. Until it finishes, the
                // non-cancelable spinner keeps the user waiting.
                fragment.ioLifecycleScope.launch {
                    val numDeleted: Int = fragment.deleteFiles(list, s)
                    val deleteFromSystemDirOnly = false
                    fragment.app.offlineMapManager.deleteSource(mapSource, deleteFromSystemDirOnly)
                    MapMenuFragment.logger.info(
                        "Deleted {} files trying to update mapSource {}.",
                        numDeleted,
                        mapSource
                    )
                    // The dialog is dismissed on the main thread. Any RuntimeException from
                    // dismiss is logged and not thrown out of the coroutine.
                    withContext(Dispatchers.Main) {
                        try {
                            progressDialog.dismiss()
                        } catch (e: RuntimeException) {
                            MapMenuFragment.logger.error("Caught unexpected exception.", e)
                        }
                    }
                }
            }
        }
    }
}
