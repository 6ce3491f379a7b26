package com.dalsatix.activities.sharing

import android.view.View
import android.view.ViewGroup
import com.dalsatix.uiUtil.KotlinBaseAdapter

/**
 * A section of one row whose view is the one [row] returns, whatever view is passed in for reuse.
 */
class SingleRowAdapter(private val row: () -> View) : KotlinBaseAdapter() {
    override fun getCount(): Int {
        return 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return row()
    }
}
