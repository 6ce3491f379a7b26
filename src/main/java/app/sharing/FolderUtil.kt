/*
 * Drives the UI for moving a map item to another folder. chooseFolder decides between viewing the
 * item's current parent folder and opening the folder chooser. showFolderChooser runs a
 * FolderItemsQuery on appIoCoroutineScope, which delivers its cursor on mainDispatcher. The
 * companion helpers navigate to an item, open the new-folder name dialog and show the
 * invalid-relationship message. The create-folder listener is kept in this instance's field, and
 * tag serves as the fragment result key.
 */
package app.sharing

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import platform.AnalyticsController
import app.data.LocationsDao
import app.dialogs.FolderNameDialog
import app.mapitems.GeometrySegment
import app.util3.DateFormats
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FolderUtil(
    private val analyticsController: AnalyticsController,
    val locationsProviderUtils: LocationsDao,
    val mainDispatcher: CoroutineDispatcher,
    val appIoCoroutineScope: CoroutineScope,
) {
    private val log: Logger by lazy { LoggerFactory.getLogger(FolderUtil::class.java) }
    /**
     * Set by createFolderDialog and registered with the main activity's FragmentManager under tag.
     */
    private var createFolderListener: FragmentResultListener? = null
    private val tag = "FolderUtil"

    /**
     * Five outcomes. With a parent folder and an editable item, a dialog offers a choice whose
     * options depend on the selected tab. With a parent folder but a read-only item, it navigates
     * straight to the parent. With no parent, an editable item goes straight to the chooser and a
     * read-only item gets nothing.
     */
    fun chooseFolder(
        context: Context,
        item: GeometrySegment,
        folderViewedCallback: FolderViewedCallback,
        folderChosenCallback: FolderCallback,
    ) {
        val n = item.parentFolder
        if (n != null) {
            if (item.isEditable) {
                // On the map tab the dialog offers cancel or change; on other tabs it offers
                // view-folder or change.
                if (MapApplication.instance.mainActivity.bottomNavigationView.selectedItemId == R.id.map_nav_graph) {
                    MaterialAlertDialogBuilder(context, 0).apply {
                        setMessage(R.string.change_parent_folder_message)
                        setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        setPositiveButton(R.string.browse_to_folder_change_folder) { _, _ ->
                            showFolderChooser(context, item, false, folderChosenCallback)
                        }
                        create().show()
                    }
                } else {
                    MaterialAlertDialogBuilder(context, 0).apply {
                        setMessage(R.string.browse_to_folder_message)
                        setNegativeButton(R.string.browse_to_folder_view_folder) { _, _ ->
                            folderViewedCallback.onFolderViewed()
                            // Reads parentFolder again when the button is clicked, so navigation
                            // is skipped if it is null by then.
                            item.parentFolder?.let { navigateToItem(it, true) }
                        }
                        setPositiveButton(R.string.browse_to_folder_change_folder) { _, _ ->
                            showFolderChooser(context, item, false, folderChosenCallback)
                        }
                        create().show()
                    }
                }
            } else {
                folderViewedCallback.onFolderViewed()
                navigateToItem(n, true)
            }
        } else if (item.isEditable) {
            showFolderChooser(context, item, false, folderChosenCallback)
        }
    }

    fun showFolderChooser(context: Context, item: GeometrySegment, includeShared: Boolean, callback: FolderCallback) {
        // Items that are not folders give a null folder, so the query excludes no guids for them.
        val folder = item as? Folder
        val chooserCallback = SharedFolderCallback(this, includeShared, item, context, callback)
        appIoCoroutineScope.launch {
            FolderItemsQuery(this@FolderUtil, folder, includeShared, chooserCallback, context).run(mainDispatcher)
        }
    }

    companion object {
        /**
         * Does nothing when there is no main activity. Otherwise it passes the item id as a Long
         * under "map_item_id". It navigates directly when openInMap is false or the map is already
         * showing, and routes through the map otherwise.
         */
        fun navigateToItem(item: GeometrySegment, openInMap: Boolean) {
            val c = item.navigationDestination
            val mainActivity = MapApplication.instance.mainActivity
            if (mainActivity != null) {
                val bundle = Bundle()
                bundle.putLong("map_item_id", item.id.toLong())
                if (!openInMap || mainActivity.isShowingMap) {
                    mainActivity.navigate(c, bundle)
                } else {
                    mainActivity.navigateInMap(bundle, c, true)
                }
            }
        }

        fun createFolderDialog(folderUtil: FolderUtil, callback: SharedFolderCallback) {
            val tag = folderUtil.tag
            val mainActivity = MapApplication.instance.mainActivity
            // The suggested name is "Folder " followed by today's short date.
            val dialog = FolderNameDialog.newInstance(
                54,
                mainActivity.getString(R.string.create_new_folder),
                null,
                null,
                "Folder " + DateFormats.formatShortDate(System.currentTimeMillis()),
                folderUtil.tag
            )
            folderUtil.createFolderListener = FragmentResultListener { _, result ->
                callback.onFolderNameEntered(result)
            }
            val createFolderListener = folderUtil.createFolderListener
            createFolderListener?.let {
                // Registering under tag with the activity as lifecycle owner replaces any earlier
                // listener for that key, so only the latest callback receives the entered name.
                mainActivity.supportFragmentManager.setFragmentResultListener(tag, mainActivity, it)
            }
            dialog.show(mainActivity.supportFragmentManager, tag)
            folderUtil.analyticsController.track("Create Folder Dialog")
        }

        /**
         * Shows a titled alert with the given message and a single OK button that dismisses it.
         */
        fun showInvalidFolderRelationshipDialog(context: Context, messageRes: Int) {
            MaterialAlertDialogBuilder(context, 0).apply {
                setTitle(R.string.invalid_folder_relationship_title)
                setMessage(messageRes)
                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                show()
            }
        }
    }
}
