/*
 * Runs the folder dialogs for an item: choosing or creating a folder, and opening an item's parent
 * folder. showCreateFolderDialog lists writable folders newest first. When there are any, it asks
 * whether to use an existing one or make a new one; otherwise it goes straight to
 * showCreateFolderDialogNew, which saves a new Folder built from an EnterNameDialog and passes it
 * to a FolderChosenCallback. onParentListItemClickHandler picks one of these paths based on
 * whether the item has a parent folder and may be written, and browseToFolderItem moves the main
 * activity to a folder. Alert dialogs are shown through the application's runOnMainThread.
 */
package com.dalsatix.activities.folders

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.Folder
import com.dalsatix.locations.MapItem
import com.dalsatix.subviews.EnterNameDialog
import com.dalsatix.util.LogUtil

import kotlin.jvm.JvmStatic

import unnamed.CancelButtonListener
import unnamed.CancelClickListener
import unnamed.CreateFolderClickListener
import unnamed.CreateFolderDialogCallback
import unnamed.DeleteMapSourceListener
import unnamed.DialogClickListener
import unnamed.DialogShowRunnable

object FolderUtil {
    private val logger = LogUtil.getLogger(FolderUtil::class.java)

    @JvmStatic
    fun showCreateFolderDialog(
        context: Context, excludeFolderGuid: String?, callback: FolderChosenCallback
    ) {
        val locationProviderUtils = MapApplication.getInstance().locationProviderUtils
        // Only rows with write = 1 are listed, newest first; when a guid is given, the row with
        // that guid is also left out, so the folder list never offers it.
        val exceptFolders =
            if (excludeFolderGuid != null) {
                locationProviderUtils.getFoldersCursor(
                    "guid != ? and write = 1",
                    arrayOf(excludeFolderGuid),
                    0,
                    "time_created DESC"
                )
            } else {
                locationProviderUtils.getFoldersCursor(
                    "write = 1",
                    null,
                    0,
                    "time_created DESC"
                )
            }
        // A null or empty cursor leaves nothing to pick from, so the user goes straight to naming
        // a new folder. The cursor is closed here because no listener receives it on this path,
        // and the safe call covers the null case.
        if ((exceptFolders == null) || (exceptFolders.count == 0)) {
            showCreateFolderDialogNew(callback)
            exceptFolders?.close()
            return
        } else {
            // Here the cursor stays open and goes to the cancel listener and both button listeners
            // instead of being closed.
            val dlg: AlertDialog.Builder =
                AlertDialog.Builder(context)
                    .setMessage(R.string.create_new_folder_message)
                    .setOnCancelListener(CancelClickListener(exceptFolders, 0))
                    .setNegativeButton(
                        R.string.create_new_folder_new,
                        DialogClickListener(
                            2,
                            callback,
                            exceptFolders
                        )
                    )
                    .setPositiveButton(
                        R.string.create_new_folder_existing,
                        DeleteMapSourceListener(context, exceptFolders, callback)
                    )
            dlg.create()
            (context.applicationContext as MapApplication).runOnMainThread(
                DialogShowRunnable(dlg, 1)
            )
        }
    }

    /**
     * Show Folder Create dialog.
     *
     * @param callback Callback after folder has been created.
     */
    fun showCreateFolderDialogNew(
        callback: FolderChosenCallback
    ) {
        val enterNameDialog: EnterNameDialog = EnterNameDialog()

        // The bundle gives the dialog its bar title and uses Folder.getDefaultTitle() as the hint
        // for the name field.
        enterNameDialog.setArguments(
            bundleOf(
                "bar-title-resource-id" to R.string.create_new_folder,
                "title-hint" to Folder.getDefaultTitle()
            )
        )

        enterNameDialog.setNameDialogListener(object : EnterNameDialog.NameDialogListener {
            // The folder is built from the dialog fields, saved, and only then passed to the
            // callback, so callers receive a folder that has already been saved. Cancelling does
            // nothing, so the callback never fires in that case.
            override fun saveButtonAction(dialog: EnterNameDialog) {
                val folder: Folder = Folder()
                val title: String? = dialog.getTitle()
                // A null or empty title leaves whatever name a new Folder starts with, rather than
                // storing a blank name; notes are copied whenever they are non-null, even when
                // empty.
                if ((title != null) && (title.length > 0)) {
                    folder.name = title
                }
                val notes: String? = dialog.getNotes()
                if (notes != null) {
                    folder.description = notes
                }
                folder.save(true, false)
                callback.onFolderSaved(folder)
            }

            override fun cancelButtonAction(dialog: EnterNameDialog) {}
        })
        // The dialog is attached to the main activity's fragment manager, and state loss is
        // allowed, so showing it does not fail after that activity's state has been saved.
        enterNameDialog.showAllowingStateLoss(
            MapApplication.getInstance().getMainActivity().getSupportFragmentManager(),
            "EnterNameDialog"
        )

        MapApplication.getInstance().getAnalyticsController().trackScreen("Create Folder Dialog")
    }

    interface FolderChosenCallback {
        fun onFolderSaved(folder: Folder?)
    }

    interface FolderViewedCallback {
        fun onFolderViewed()
    }

    interface ListViewReload {
        fun requery()
    }

    @JvmStatic
    fun onParentListItemClickHandler(
        context: Context,
        item: Syncable,
        folderViewedCallback: FolderViewedCallback,
        folderChosenCallback: FolderChosenCallback
    ) {
        // There are three outcomes. An item with a parent gets either a choice dialog or direct
        // navigation. An item with no parent that is writable gets the folder picker. An item with
        // no parent that is read-only gets no response at all.
        val parent = item.getParentFolder()
        if (parent != null) {
            val app = context.applicationContext as MapApplication
            val mainActivity = app.getMainActivity()
            // Only writable items are offered a change of folder; read-only items skip the dialog
            // and open the parent folder at once.
            if (item.isWriteAllowed()) {
                var dlg: AlertDialog.Builder

                // when the map tab is selected, changing the folder is the only option offered
                val onMapAndTablet =
                    mainActivity.getBottomNavigationView().getSelectedItemId() == R.id.map_nav_graph
                if (onMapAndTablet) {
                    dlg =
                        AlertDialog.Builder(context)
                            .setMessage(R.string.change_parent_folder_message)
                            .setNegativeButton(
                                R.string.cancel,
                                CancelButtonListener(4)
                            )
                            .setPositiveButton(
                                R.string.browse_to_folder_change_folder,
                                CreateFolderClickListener(
                                    0,
                                    context,
                                    folderChosenCallback,
                                    item
                                )
                            )
                } else {
                    dlg =
                        AlertDialog.Builder(context)
                            .setMessage(R.string.browse_to_folder_message)
                            .setNegativeButton(
                                R.string.browse_to_folder_view_folder,
                                DialogClickListener(
                                    3,
                                    folderViewedCallback,
                                    item
                                )
                            )
                            .setPositiveButton(
                                R.string.browse_to_folder_change_folder,
                                CreateFolderClickListener(
                                    1,
                                    context,
                                    folderChosenCallback,
                                    item
                                )
                            )
                }
                dlg.create()
                app.runOnMainThread(DialogShowRunnable(dlg, 0))
            } else {
                // The viewed callback runs before navigation starts, and fromMap is always true on
                // this path.
                folderViewedCallback.onFolderViewed()
                this.browseToFolderItem(parent, true)
            }
        } else if (item.isWriteAllowed()) {
            // The item's own guid is passed as the excluded folder, so its row is not offered as a
            // choice.
            showCreateFolderDialog(
                context,
                item.getGuid(),
                CreateFolderDialogCallback(0, context, folderChosenCallback, item)
            )
        }
    }

    @JvmStatic
    fun browseToFolderItem(item: MapItem, fromMap: Boolean) {
        // The item id goes along in the arguments under "map_item_id" so the destination can
        // identify the item. Nothing happens when there is no main activity.
        val dest = item.getFolderNavigationTarget()
        val mainActivity = MapApplication.getInstance().mainActivity
        if (mainActivity != null) {
            val args = Bundle()
            args.putLong("map_item_id", item.getId())
            // Direct navigation is used unless the request comes from the map on a non-tablet
            // device. For example, fromMap = true on a phone calls navigateFromMap, while the same
            // call on a tablet, or any call with fromMap = false, calls navigate.
            if (!fromMap || mainActivity.isTablet()) {
                mainActivity.navigate(dest, args)
            } else {
                mainActivity.navigateFromMap(dest, args)
            }
        }
    }
}
