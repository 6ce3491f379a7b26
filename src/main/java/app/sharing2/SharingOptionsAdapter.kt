package app.sharing2

import android.view.View
import android.view.ViewGroup
import com.dalsatix.activities.sharing.SharingOptionsFragment
import com.dalsatix.locations.Folder
import com.dalsatix.uiUtil.KotlinBaseAdapter

/**
 * A section of the sharing options list: kind 0 shows the fragment's item header row and, for a
 * folder the user administers, the authorized users row below it (row 1, whose tap opens the
 * invitation screen); any other kind shows its share-link row.
 */
class SharingOptionsAdapter(
    private val fragment: SharingOptionsFragment,
    private val kind: Int
) : KotlinBaseAdapter() {
    override fun getCount(): Int {
        val invites = fragment.viewModel.item is Folder && fragment.viewModel.isItemAdmin()
        return if (kind == 0 && invites) 2 else 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (kind != 0) fragment.shareRow else if (position == 0) fragment.headerRow else fragment.accessSectionHeader
    }
}
