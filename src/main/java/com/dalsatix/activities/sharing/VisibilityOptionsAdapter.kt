/*
 * Shows two sharing choices, public and with-link, and marks with a checkbox image whichever one
 * matches the fragment view model's item. The adapter keeps no selection of its own: each getView
 * reads the item again.
 */
package com.dalsatix.activities.sharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalsatix.R
import com.dalsatix.uiUtil.KotlinBaseAdapter

class VisibilityOptionsAdapter(
    private val inflater: LayoutInflater,
    private val fragment: SharingOptionsFragment
) : KotlinBaseAdapter() {
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        // A recycled row is reused as is. Only a null convertView is inflated, and it is not
        // attached to parent.
        if (view == null) {
            view = inflater.inflate(R.layout.text_list_item, parent, false)
        }

        val text = view!!.findViewById<TextView>(R.id.text)
        val checkbox = view.findViewById<ImageView>(R.id.checkbox)

        val item = fragment.viewModel.item
        // Position 0 is public and any other position is with-link. A null item makes the test
        // false, so the with-link mark shows and the public mark hides.
        if (position == 0) {
            text.setText(R.string.sharing_option_public)
            checkbox.visibility = if (item?.isPublic() == true) View.VISIBLE else View.GONE
        } else {
            text.setText(R.string.sharing_option_with_link)
            checkbox.visibility = if (item?.isPublic() == true) View.GONE else View.VISIBLE
        }

        return view
    }
}
