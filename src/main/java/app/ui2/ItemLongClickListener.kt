package app.ui2

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TrackStatsFragment
import app.hilt.fragment.BaseSavedListFragment
import saved.SaveItemAdapter
import selection.SelectionActionModeCallback

class ItemLongClickListener(val fragment: Fragment, val kind: Int) : AdapterView.OnItemLongClickListener {

    override fun onItemLongClick(
            arg0: AdapterView<*>?, arg1: View?, pos: Int, arg3: Long
    ): Boolean = when (kind) {
        0 -> {
            val frag = fragment as TrackStatsFragment
            val tmpAdapter = frag.statsAdapter
            // Edit mode turns on when drag handles are hidden and off when they are shown; a null
            // adapter always turns it off.
            frag.setEditMode(tmpAdapter != null && !tmpAdapter.showDragHandle)
            true
        }
        else -> {
            val intf = fragment as BaseSavedListFragment
            // Only the first long click starts an action mode; later ones reuse it.
            if (intf.pendingCancel == null) {
                val activity = intf.activity as MainActivity
                intf.pendingCancel = activity.startSupportActionMode(SelectionActionModeCallback(intf))
            }

            val item = intf.getItem(pos)
            if (item == null) {
                BaseSavedListFragment.LOGGER.error("Unable to find item at position $pos")
                // Returning false leaves the long click unconsumed.
                false
            }
            else {
                val adapter = intf.adapter
                // The key combines id and object type, so items are told apart by both.
                val uniqueId = SaveItemAdapter.itemKey(item.id.toLong(), item.objectType)
                val currentChecked = adapter.selectedItems
                // A long click toggles the item in or out of the selection.
                if (currentChecked.contains(uniqueId)) {
                    currentChecked.remove(uniqueId)
                }
                else {
                    currentChecked.add(uniqueId)
                }
                adapter.notifyDataSetChanged()
                intf.destroyLoaderIfIdle()
                true
            }
        }
    }
}
