/*
 * Shows the stats summary row, type 1005, when an ElementViewModel has any of ascent, length,
 * total time, area or perimeter, and makes the row tappable through the view model's stats click
 * listener.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import com.dalsatix.databinding.StatsSummaryElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class StatsSummaryElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = 1005
    override val layoutResourceId: Int = R.layout.stats_summary_element_row

    override fun isNeeded(data: Any?): Boolean {
        if (data !is ElementViewModel) return false

        val elementViewModel = data as? ElementViewModel
        return elementViewModel?.ascent?.value != null
                || elementViewModel?.length?.value != null
                || elementViewModel?.totalTime?.value != null
                || elementViewModel?.area?.value != null
                || elementViewModel?.perimeter?.value != null
    }

    override fun bind(binding: ViewDataBinding, data: Any?) {
        if (data !is ElementViewModel || binding !is StatsSummaryElementRowBinding) {
            return
        }

        // The indicator shows only when a listener exists; when there is none, null is passed to
        // setOnClickListener, which removes any listener a reused root still had.
        binding.clickableIndicator.visibility =
            if (data.onStatsClickListener != null) View.VISIBLE else View.GONE
        binding.root.setOnClickListener(data.onStatsClickListener)
    }

}
