package app.sharing2

import android.view.View
import android.view.ViewGroup
import com.dalsatix.activities.sharing.SharingOptionsFragment
import com.dalsatix.uiUtil.KotlinBaseAdapter

/**
 * A single-row section of the sharing options list: kind 0 shows the fragment's item header row,
 * any other kind its share-link row.
 */
class SharingOptionsAdapter(
    private val fragment: SharingOptionsFragment,
    private val kind: Int
) : KotlinBaseAdapter() {
    override fun getCount(): Int {
        return 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (kind == 0) fragment.headerRow else fragment.shareRow
    }
}
