package com.dalsatix.activities.savedLists

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import com.dalsatix.uiUtil.NonCrashingBaseAdapter

/**
 * Adapter that holds nothing and simply returns the sort header view when getView() is called.
 */
class SortHeaderAdapter(private val savedList: AbstractBaseSavedList<*>) : NonCrashingBaseAdapter() {

    /**
     * There is always exactly one item: the sort header.
     */
    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val listView = savedList.listView
        // Disable the choice mode when not in an action mode.
        if (savedList.actionMode == null && listView.choiceMode != AbsListView.CHOICE_MODE_NONE) {
            listView.choiceMode = AbsListView.CHOICE_MODE_NONE
        }
        // convertView is ignored.
        return savedList.sortHeader.view
    }
}
