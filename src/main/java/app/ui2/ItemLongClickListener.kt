/*
 * Long-click listener chosen by `kind`. For kind 0 it flips a TrackStatsFragment into or out of
 * edit mode, based on whether drag handles are showing, and consumes the click.
 */
package app.ui2

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.dalsatix.activities.TrackStatsFragment

class ItemLongClickListener(val fragment: Fragment, val kind: Int) : AdapterView.OnItemLongClickListener {

    override fun onItemLongClick(
            arg0: AdapterView<*>?, arg1: View?, pos: Int, arg3: Long
    ): Boolean = when (kind) {
        0 -> {
            val frag = fragment as TrackStatsFragment
            val tmpAdapter = frag.statsAdapter
            // Edit mode turns on only when an adapter exists and its drag handles are hidden;
            // otherwise it turns off.
            frag.setEditMode(tmpAdapter != null && !tmpAdapter.showDragHandle)
            true
        }
        // Only TrackStatsFragment (kind 0) builds this listener; any other kind leaves the long
        // click unconsumed.
        else -> false
    }
}
