package app.sharing2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalsatix.activities.sharing.UserAccessOptionsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder.FolderPermissionLevel
import com.dalsatix.uiUtil.KotlinBaseAdapter

/**
 * The sections of the user access screen: kind 0 is the user's header row, kind 1 the three
 * permission levels in the order the click handler reads them (write, read-only, admin) with the
 * current level checked, and kind 2 the remove-access row.
 */
class UserAccessOptionsAdapter(
    private val fragment: UserAccessOptionsFragment,
    private val kind: Int
) : KotlinBaseAdapter() {
    override fun getCount(): Int {
        return if (kind == 1) LEVELS.size else 1
    }

    override fun getItem(position: Int): Any? {
        return if (kind == 1) LEVELS[position] else null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (kind) {
            0 -> return fragment.headerRow
            1 -> {
                // convertView may be one of the fixed header or delete rows, which are not reused.
                val view = if (convertView != null && convertView !== fragment.headerRow && convertView !== fragment.deleteRow) {
                    convertView
                } else {
                    fragment.layoutInflater.inflate(R.layout.text_list_item, parent, false)
                }
                val level = LEVELS[position]
                view.findViewById<TextView>(R.id.text).setText(
                    when (level) {
                        FolderPermissionLevel.FolderPermissionLevelWrite -> R.string.sharing_option_edit
                        FolderPermissionLevel.FolderPermissionLevelReadonly -> R.string.sharing_option_view
                        FolderPermissionLevel.FolderPermissionLevelAdmin -> R.string.sharing_option_admin
                    }
                )
                view.findViewById<ImageView>(R.id.checkbox).visibility =
                    if (fragment.folderPermissionLevel == level) View.VISIBLE else View.GONE
                return view
            }
            else -> return fragment.deleteRow
        }
    }

    companion object {
        private val LEVELS = listOf(
            FolderPermissionLevel.FolderPermissionLevelWrite,
            FolderPermissionLevel.FolderPermissionLevelReadonly,
            FolderPermissionLevel.FolderPermissionLevelAdmin
        )
    }
}
