/*
 * Base preference screen that, once its view exists, paints the themed window background and pads
 * the list's top by the theme's action bar height so the first rows start below the bar.
 */
package com.dalsatix.settings

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import com.dalsatix.uiUtil.UIUtils

abstract class BasePreferenceFragmentCompat : PreferenceFragmentCompat() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays 0 when there is no context or the theme lacks the attribute, so the list keeps no
        // top padding.
        var actionBarSize = 0
        context
            ?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            ?.apply {
                actionBarSize = getDimensionPixelSize(
                    0,
                    0
                )
                // The styled attributes array must be recycled after reading and not touched
                // again.
                recycle()
            }

        view.setBackgroundColor(
            UIUtils.getThemedColor(
                android.R.attr.colorBackground
            )
        )

        // Add padding to the RecyclerView to avoid overlapping with action bar
        listView.setPadding(
            listView.paddingLeft,
            actionBarSize, // New padding for the top
            listView.paddingRight,
            listView.paddingBottom
        )

        // Disable overscroll effect
        listView.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
