/*
 * Lists folders from FolderColumns.CONTENT_URI, sortable by name ignoring case or by newest
 * creation time, and shown through FolderSavedListAdapter. The add menu button opens an
 * EnterNameDialog under the "EnterNameDialog" tag. After the fragment is recreated, onViewCreated
 * finds that tag again and reattaches this fragment as the listener, so saveButtonAction still
 * receives the result. Saving builds a Folder from the dialog's title and notes, saves it, tracks
 * the event and shows a toast. Removing checked folders first asks for confirmation with three
 * buttons, and two of them pass the ids to a click listener.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.locations.Folder
import com.dalsatix.locations.FolderColumns
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.subviews.EnterNameDialog
import com.dalsatix.util.LogUtil
import com.dalsatix.util.showDefaultToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.slf4j.Logger
import unnamed.FolderSavedItemsClickListener
import unnamed.SwitchRunnable

@AndroidEntryPoint
class FolderSavedList : Hilt_FolderSavedList<Folder?>(), EnterNameDialog.NameDialogListener {
  @Inject lateinit var analyticsController: AnalyticsController

  override fun createSavedListAdapter(): BaseSavedListAdapter<Folder?> {
    // Starts with no cursor; the adapter's setColumns skips a null cursor, so its id index stays
    // at zero until a cursor is swapped in.
    return FolderSavedListAdapter(this.getActivity(), null)
  }

  override fun addSortOptions() {
    // Each entry pairs a label with an ORDER BY clause: NOCASE sorts names ignoring case, and the
    // date option lists the newest first.
    sortHeader.addItem(R.string.name, "name COLLATE NOCASE")
    sortHeader.addItem(R.string.date, "time_created DESC")
  }

  @Inject lateinit var locationProviderUtils: LocationsProviderUtils

  override fun getContentUri(): Uri {
    return FolderColumns.CONTENT_URI
  }

  override fun getFolderColumnsRelatedType(): Int {
    return 0
  }

  override fun getListTypeName(): String {
    return app.getString(R.string.folders)
  }

  override fun getProjection(): Array<String?> {
    // Includes _id, which the adapter's setColumns and getRealItem look up with
    // getColumnIndexOrThrow.
    return arrayOf("_id", "name", "time_created", "enabled")
  }

  override fun itemAtPosition(position: Int): Folder? {
    // Maps the list position to the real row id before loading the folder; the result is null when
    // no folder has that id.
    val id = separatedListAdapter.getRealItemId(position)
    return locationProviderUtils.getFolder(id)
  }

  /**
   * Menu options.
   *
   * @param item menu item selected
   */
  @Deprecated("Deprecated in Java")
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the add button opens a dialog; every path returns false.
    if (item.getItemId() == R.id.add_menu_button) {
      val dlg: EnterNameDialog = EnterNameDialog()
      val args: Bundle = Bundle()
      args.putInt("bar-title-resource-id", R.string.create_new_folder)
      args.putString("title-hint", Folder.getDefaultTitle())
      dlg.setArguments(args)
      dlg.setNameDialogListener(this)
      // Shown with state loss allowed, under the tag that onViewCreated searches for after
      // recreation.
      dlg.showAllowingStateLoss(childFragmentManager, "EnterNameDialog")
    }
    return false
  }

  override fun onResume() {
    super.onResume()
    analyticsController.trackScreen("Saved Folders Fragment")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A dialog can only survive from before when state is being restored; the restored dialog gets
    // this new fragment instance as its listener.
    if (savedInstanceState != null) {
      val frag: Fragment? = childFragmentManager.findFragmentByTag("EnterNameDialog")
      if (frag is EnterNameDialog) {
        val dlg: EnterNameDialog? = frag as EnterNameDialog?
        dlg!!.setNameDialogListener(this)
      }
    }
  }

  override fun populateMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.folder_saved_list, menu)
  }

  override fun removeSelectedItemIds(itemIds: List<TypeIdentifier>) {
    logger.debug("Removing folder ids: $itemIds")
    val activity: FragmentActivity? = this.getActivity()
    if (activity != null) {
      // If the fragment has no activity, no dialog is shown and nothing is removed.
      AlertDialog.Builder(activity)
          .setMessage(R.string.delete_folder_recursive)
          .setPositiveButton(
              R.string.delete_folder_recursive_button,
              FolderSavedItemsClickListener(this, itemIds, 0))
          .setNeutralButton(R.string.no, FolderSavedItemsClickListener(this, itemIds, 1))
          .setNegativeButton(R.string.cancel, null)
          .create()
          .show()
    }
  }

  override fun saveButtonAction(dialog: EnterNameDialog) {
    val f: Folder = Folder()
    val name: String? = dialog.getTitle()
    // A null or empty title keeps whatever name a new Folder starts with.
    if (name != null && name.length > 0) {
      f.name = name
    }
    val notes: String? = dialog.getNotes()
    if (notes != null) {
      f.description = notes
    }
    f.save(true, false)
    analyticsController.track(SwitchRunnable(this, 3))
    val context: Context? = getContext()
    // The toast is shown only while the fragment has a context.
    if (context != null) {
      context.showDefaultToast(R.string.toast_folder_created)
    }
  }

  override fun cancelButtonAction(dialog: EnterNameDialog) {
    // EMPTY
  }

  override fun setShowAllStatus() {
    // Folders always set showAll to false.
    showAll = false
  }

  companion object {
    private val logger: Logger = LogUtil.getLogger(FolderSavedList::class.java)
  }
}
