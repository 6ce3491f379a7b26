/*
 * Cursor-backed adapter for saved-list rows that keeps checked state per object type and object
 * id. newView inflates the row layout, wraps it with savedListRow and sets up the dropdown from
 * rightControlState. bindView then reads the row back from the view's tag, binds the cursor data
 * and applies the checked state from checkedItems. setColumns runs at construction and before
 * every swapCursor, so subclasses can cache column indexes for the current cursor. Row menu
 * actions go through handleOnRowOptionSelected, which removes or deletes the item and then asks
 * the optional reloader to requery.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.MapItem
import com.dalsatix.uiUtil.KotlinCursorAdapter
import com.dalsatix.uiUtil.SavedListRow
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import org.slf4j.Logger
import unnamed.SwitchCallback

abstract class BaseSavedListAdapter<T : MapItem?>
@JvmOverloads
constructor(context: Context?, cursor: Cursor?, private val reloader: FolderUtil.ListViewReload? = null) :
    KotlinCursorAdapter(context, cursor, true) {
  @Inject lateinit var app: MapApplication
  @Inject lateinit var locationProviderUtils: LocationsProviderUtils
  var context: Context? = context
  /**
   * The outer key is the object type from getObjectType and the inner map goes from object id to
   * checked flag; unchecking sets entries to false rather than removing them.
   */
  val checkedItems = HashMap<String, MutableMap<Long, Boolean>>()

  // type of the listed objects, used as the key for checked items
  abstract fun getObjectType(): String
  // id of the object in the current cursor row
  abstract fun getObjectIdFromCursor(cursor: Cursor): Long
  /**
   * One of the STATE_SHOW_* constants, read only in newView, so rows already inflated keep the
   * setup they were given.
   */
  var rightControlState: Int = STATE_SHOW_TOGGLE

  init {
    // Lets subclasses cache column indexes for the first cursor; swapCursor repeats this for later
    // cursors.
    setColumns(cursor)
  }

  /**
   * Flattens the nested map into TypeIdentifier pairs, keeping only true flags; for example,
   * {"folder": {4: true, 7: false}} yields only ("folder", 4).
   */
  fun getCheckedItemIdsAndTypes(): List<TypeIdentifier> {
    return checkedItems.entries
        .map {
          val type = it.key
          it.value
              .filter { it2 -> it2.value }
              .map { it2 -> TypeIdentifier(type, it2.key) }
              .toList()
        }
        .flatten()
        .filterNotNull()
  }

  override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View? {
    // Prefers the application's themed context, then the argument, then the stored field, which
    // destroy clears.
    val themedContext = app.themedContext ?: context ?: this.context
    if (themedContext == null) {
      logger.error("Unable to retrieve context to show view")
      return null
    }
    val view = LayoutInflater.from(themedContext).inflate(this.rowLayout(), null)
    val savedListRow = this.savedListRow(view)
    savedListRow.setupDropdown(rightControlState, SwitchCallback(11, this, savedListRow))
    return view
  }

  open fun onRowOptionSelected(menuItem: MenuItem, row: SavedListRow) {}

  fun clearCheckedItems() {
    // Unchecks every recorded id without removing it, so a later toggle flips that id from false
    // to true.
    checkedItems.values.forEach { it.entries.forEach { it2 -> it2.setValue(false) } }
  }

  fun handleOnRowOptionSelected(
      menuItem: MenuItem,
      relatedType: Int,
      mapItem: Syncable?
  ) {
    if (mapItem == null) {
      return
    }
    // Remove detaches the item from its parent folder by guid and saves the folder, while delete
    // removes the item itself; any other menu id changes nothing but still reaches the requery.
    when (menuItem.itemId) {
      R.id.remove -> {
        val guid = mapItem.getGuid()
        if (guid != null) {
          val parentFolderId = locationProviderUtils.getParentFolderId(relatedType, guid)
          val folder = locationProviderUtils.getFolder(parentFolderId)
          // If no folder is found for the parent id, nothing is removed or saved.
          folder?.removeRelatedType(relatedType, guid)?.save(true, true)
        }
      }
      R.id.delete -> mapItem.delete(true)
    }
    reloader?.requery()
  }

  override fun bindView(view: View?, context: Context?, cursor: Cursor?) {
    if (view != null && cursor != null) {
      // The view's tag must hold a SavedListRow, or the following !! throws.
      val savedListRow = view.tag as SavedListRow?

      savedListRow!!.bindView(view, context, cursor)
      // Looked up by this adapter's type and the row's id, so a missing type or id shows as
      // unchecked.
      savedListRow.setChecked(
          checkedItems[getObjectType()]?.get(getObjectIdFromCursor(cursor)) ?: false)
    }
  }

  open fun rowLayout(): Int {
    return R.layout.common_list_item_saved
  }

  open fun savedListRow(view: View): SavedListRow {
    return SavedListRow(view)
  }

  open fun setColumns(cursor: Cursor?) {}

  override fun swapCursor(newCursor: Cursor?): Cursor? {
    // Column indexes are refreshed before the base class switches cursors, so bindView reads the
    // new cursor's columns.
    setColumns(newCursor)
    return super.swapCursor(newCursor)
  }

  fun toggleItemChecked(l: Long, type: String) {
    val map = checkedItems[type] ?: hashMapOf()
    // A missing id counts as unchecked, so the first toggle sets it to true; the map is stored
    // back because a new one may have been created for an unseen type.
    map[l] = !(map[l] ?: false)
    checkedItems[type] = map
    // Redraws the rows so that bindView reapplies the checked state.
    this.notifyDataSetChanged()
  }

  fun destroy() {
    // After this, newView can only use the themed context or the context passed to it.
    context = null
  }

  abstract fun getRealItem(position: Int): T?

  companion object {
    @JvmField val logger: Logger = LogUtil.getLogger(BaseSavedListAdapter::class.java)
    const val STATE_SHOW_TOGGLE: Int = 0
    const val STATE_SHOW_DROPDOWN: Int = 1
    const val STATE_SHOW_NONE: Int = 2
  }
}
