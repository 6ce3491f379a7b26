/*
 * Shows one parent-folder row whose title comes from the cursor's "name" column. getView positions
 * the cursor, reuses convertView or inflates folder_parent_row through newView, and fills the
 * title in bindView. getRealItem turns the cursor's "_id" into a folder through
 * locationProviderUtils, which the init block injects before any call can happen.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.MapItem
import com.dalsatix.uiUtil.KotlinCursorAdapter
import com.dalsatix.uiUtil.UIUtils
import javax.inject.Inject

class ParentFolderAdapter(val context: Context, cursor: Cursor?) :
    KotlinCursorAdapter(context, cursor, CursorAdapter.FLAG_AUTO_REQUERY) {
    init {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    override fun bindView(
        view: View?,
        context: Context?,
        cursor: Cursor?,
    ) {
        cursor?.let { c ->
            var title: String? = ""
            if (c.count > 0) {
                val titleIndex: Int = c.getColumnIndexOrThrow("name")
                if (titleIndex >= 0) {
                    title = c.getString(titleIndex)
                }
            }
            view?.findViewById<TextView>(R.id.title)?.let {
                it.text = title
            }
        }
    }

    // Only the single parent folder row is shown.
    override fun getCount(): Int {
        return 1
    }

    fun getRealItem(position: Int): MapItem? {
        val cursor: Cursor = getItem(position) as Cursor
        // getCount is fixed at 1, so position 0 can land on an empty cursor; null is returned
        // instead of reading "_id".
        if (cursor.count == 0) {
            return null
        }
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        return locationProviderUtils.getFolder(id)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val cursor = cursor
        // The move is skipped on an empty cursor so the one fixed row still renders, with a blank
        // title, instead of throwing.
        if ((cursor.count > 0) && !cursor.moveToPosition(position)) {
            throw IllegalStateException("couldn't move cursor to position $position")
        }
        var view: View? = convertView
        if (null == view) {
            view = newView(context, cursor, parent)
        }
        bindView(view, context, cursor)
        return view
    }

    override fun newView(
        context: Context?,
        cursor: Cursor?,
        parent: ViewGroup?,
    ): View {
        return UIUtils.inflate(R.layout.folder_parent_row)
    }
}
