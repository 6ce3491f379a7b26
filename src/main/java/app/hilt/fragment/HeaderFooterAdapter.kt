/*
 * Exposes one view owned by SavedListFragment as a one-row list adapter, the view being chosen by
 * kind.
 */
package app.hilt.fragment

import android.view.View
import android.view.ViewGroup
import app.sections.SafeBaseAdapter

/**
 * Kind 0 shows the sort header as its single row, any other kind the notification list.
 */
class HeaderFooterAdapter(val fragment: SavedListFragment, val kind: Int) : SafeBaseAdapter(1) {

    /**
     * Both branches yield 1, so every kind has exactly one row.
     */
    override fun getCount() = when (kind) {
        0 -> 1
        else -> 1
    }

    override fun getItem(position: Int) = null

    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View =
        when (kind) {
            0 -> {
                // Ensures the list view exists before it is read on the next line.
                fragment.ensureListView()
                val listView = fragment.listView
                // Without an active action mode, the list is reset to choice mode 0, ListView's
                // CHOICE_MODE_NONE, each time the header row is built.
                if (fragment.actionMode == null && listView.choiceMode != 0) {
                    listView.choiceMode = 0
                }
                fragment.sortHeader.view as ViewGroup
            }
            else -> fragment.notificationList.root as ViewGroup
        }
}
