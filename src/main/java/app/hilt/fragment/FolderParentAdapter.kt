/*
 * Shows a single row holding the "name" column of whatever cursor the adapter holds. getView
 * positions the cursor, reuses convertView or inflates folder_parent_row, and bindView writes the
 * name into the row's title. The DAO is resolved from the application entry point when the adapter
 * is constructed.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.data.LocationsDao
import app.di.ActivityComponent
import app.sections.SafeCursorAdapter
import app.sections.ViewUtils
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

class FolderParentAdapter(context: FragmentActivity) :
    SafeCursorAdapter(context, null, 1) {
    val context: Context
    val folderListController: LocationsDao

    init {
        this.context = context
        folderListController =
            (MapApplication.getEntryPoint() as ActivityComponent).appComponent.locationsDaoProvider.get() as LocationsDao
    }

    /**
     * A null cursor binds nothing; an empty cursor sets the title to "", and a cursor without a
     * "name" column makes getColumnIndexOrThrow throw.
     */
    override fun bindView(view: View?, context: Context?, cursor: Cursor?) {
        if (cursor != null) {
            var nameString: String? = ""
            if (cursor.count > 0) {
                val nameIndex = cursor.getColumnIndexOrThrow("name")
                if (nameIndex >= 0) {
                    nameString = cursor.getString(nameIndex)
                }
            }
            if (view != null) {
                val text = view.findViewById<TextView>(R.id.title)
                text?.text = nameString
            }
        }
    }

    /**
     * Always one row, even for an empty cursor, in which case the row shows an empty title.
     */
    override fun getCount(): Int {
        return 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Throws IllegalStateException only when the cursor has rows but cannot move to the
        // position; an empty cursor skips the move.
        check(!(cursor.count > 0 && !cursor.moveToPosition(position))) {
            "couldn't move cursor to position " + position
        }

        val context: Context = this.context
        val view =
            convertView ?: newView(context, cursor, parent)

        bindView(view, context, cursor)
        return view
    }

    /**
     * Ignores all three arguments and inflates the row layout through ViewUtils.
     */
    override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View {
        val parent = ViewUtils.inflateLayout(R.layout.folder_parent_row)
        return parent
    }
}
