/*
 * Adapter for folder rows. Each constructor injects its dependencies from the main activity
 * subcomponent. Rows use the folder layout and are built by FolderSavedListRowFactory, and checked
 * state is keyed under "folder" by the cursor's _id column. Row menu choices load the row's folder
 * by id and pass it to handleOnRowOptionSelected with related type 0.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.view.MenuItem
import android.view.View
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.locations.Folder
import com.dalsatix.uiUtil.SavedListRow
import javax.inject.Inject

class FolderSavedListAdapter : BaseSavedListAdapter<Folder?> {
  private var idColumnIndex: Int = 0

  @Inject lateinit var folderSavedListRowFactory: FolderSavedListRowFactory

  constructor(context: Context?, cursor: Cursor?) : super(context, cursor) {
    MapApplication.mainActivitySubcomponent().inject(this)
  }

  constructor(
      context: Context?,
      cursor: Cursor?,
      reloader: FolderUtil.ListViewReload
  ) : super(context, cursor, reloader) {
    MapApplication.mainActivitySubcomponent().inject(this)
  }

  override fun onRowOptionSelected(menuItem: MenuItem, row: SavedListRow) {
    // The cast holds because savedListRow here returns a FolderSavedListRow.
    val folderSavedListRow: FolderSavedListRow = row as FolderSavedListRow
    handleOnRowOptionSelected(
        menuItem,
        0,
        locationProviderUtils.getFolder(folderSavedListRow.folderId))
  }

  override fun getObjectIdFromCursor(cursor: Cursor): Long {
    // Uses the index that setColumns cached for the current cursor.
    return cursor.getLong(idColumnIndex)
  }

  override fun getObjectType(): String {
    return "folder"
  }

  override fun getRealItem(position: Int): Folder? {
    val cursor = getItem(position) as Cursor
    // Looks up _id by name on each call instead of using the cached index.
    val id: Long = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
    return locationProviderUtils.getFolder(id)
  }

  override fun rowLayout(): Int {
    return R.layout.list_item_folder
  }

  override fun savedListRow(view: View): FolderSavedListRow {
    return folderSavedListRowFactory.create(view)
  }

  override fun setColumns(cursor: Cursor?) {
    super.setColumns(cursor)
    if (cursor != null) {
      // Throws if the cursor's projection lacks _id.
      idColumnIndex = cursor.getColumnIndexOrThrow("_id")
    }
  }
}
