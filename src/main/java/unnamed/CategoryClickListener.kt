package unnamed

import android.view.View
import com.dalsatix.uiUtil.RecyclerViewItem

/**
 * Click listener for map source category items: index 0 fires the button item's callback,
 * 1 to 4 report the chosen category to the entry item.
 */
class CategoryClickListener(
    private val item: RecyclerViewItem,
    private val index: Int,
): View.OnClickListener
{
    override fun onClick(v: View?) {
        // The index must match the item type: 0 casts to the button item, anything else to the
        // entry item, so a mismatch throws ClassCastException.
        when (index) {
            0 -> (item as MapSourceCategoryButtonItem).onButtonSelected.invoke()
            1 -> (item as MapSourceCategoryEntryItem).onEntrySelected.invoke("Hiking")
            2 -> (item as MapSourceCategoryEntryItem).onEntrySelected.invoke("Overlanding")
            3 -> (item as MapSourceCategoryEntryItem).onEntrySelected.invoke("Biking")
            else -> (item as MapSourceCategoryEntryItem).onEntrySelected.invoke("Weather")
        }
    }
}
