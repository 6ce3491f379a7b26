/*
 * Gives a list a single row, which is the fragment's existing shareRow view rather than an
 * inflated one.
 */
package com.dalsatix.activities.sharing

import android.view.View
import android.view.ViewGroup
import com.dalsatix.uiUtil.KotlinBaseAdapter

class ShareRowAdapter(private val fragment: SharingOptionsFragment) : KotlinBaseAdapter() {
    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Every call returns the same view and ignores convertView and position, so nothing is
     * inflated or recycled.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return fragment.shareRow
    }
}
