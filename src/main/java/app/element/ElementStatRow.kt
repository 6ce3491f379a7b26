/*
 * Displays one labeled stat of an ElementViewModel, chosen by the statType passed at construction:
 * 0 area, 1 ascent, 2 distance, 3 perimeter and 4 total time. canHandle leaves the row out when
 * the chosen text is null or empty. bind sets the label and value and then forces the binding to
 * update immediately.
 */
package app.element

import androidx.databinding.ViewDataBinding
import bindings.KeyValueStatElementRowBinding
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import elementpage.ElementViewModel

/**
 * Binder for a single stat row (area, ascent, distance, perimeter or total time).
 * The [statType] parameter determines which stat this row displays.
 */
class ElementStatRow(
    private val statType: Int
) : BaseElementBinder() {

    /**
     * Resolved once at construction; statType 0 falls to the else branch and gets the area label.
     */
    private val label: String = when (statType) {
        1 -> MapApplication.getInstance().getString(R.string.element_stats_ascent)
        2 -> MapApplication.getInstance().getString(R.string.element_stats_distance)
        3 -> MapApplication.getInstance().getString(R.string.element_stats_perimeter)
        4 -> MapApplication.getInstance().getString(R.string.element_stats_total_time)
        else -> MapApplication.getInstance().getString(R.string.element_stats_area)
    }

    override fun canHandle(data: Any?): Boolean {
        if (data is ElementViewModel) {
            val value = getStatValue(data)
            return !value.isNullOrEmpty()
        }
        return false
    }

    override fun getLayoutId(): Int = R.layout.key_value_stat_element_row

    /**
     * Each statType from 0 to 4 maps to a distinct view type; for example, 2 (distance) yields
     * 1006, and 4 falls to else and yields 1009.
     */
    override fun getViewType(): Int = when (statType) {
        0 -> 1019
        1 -> 1013
        2 -> 1006
        3 -> 1020
        else -> 1009
    }

    override fun bind(binding: ViewDataBinding, data: Any?) {
        val b = binding as? KeyValueStatElementRowBinding
        requireNotNull(b) { "binding should be of type KeyValueStatElementRowBinding" }

        require(data is ElementViewModel) { "data should be of type ElementViewModel" }

        b.label = label
        b.value = getStatValue(data)
        b.executePendingBindings()
    }

    /**
     * Reads the current LiveData value without observing it, so the row shows the text present at
     * bind time.
     */
    private fun getStatValue(data: ElementViewModel?): String? {
        return when (statType) {
            0 -> data?.areaText?.value
            1 -> data?.ascentText?.value
            2 -> data?.distanceText?.value
            3 -> data?.perimeterText?.value
            else -> data?.totalTimeText?.value
        }
    }
}
