package com.dalsatix.activities.details

import app.details.DetailsMenuItem
import com.dalsatix.MapApplication

/**
 * The same menu entry that the older details pages hold as DetailsMenuItem: a click there runs
 * actionSelected, and its title is this item's title.
 */
abstract class DetailsActionItem : DetailsMenuItem() {
    abstract fun actionSelected(detailItem: Any): Boolean
    abstract fun itemTitleResId(): Int

    final override fun handleClick(obj: Any): Boolean = actionSelected(obj)

    final override fun getTitleRes(): Int = itemTitleResId()

    override fun getSubtitle(): String? = itemTitle()

    open fun itemTitle(): String? = null

    open fun itemTitleString(): String? {
        val resId = itemTitleResId()
        // A resource id of 0 means there is no string resource, so the title comes from
        // itemTitle() instead.
        return if (itemTitleResId() == NON_RESOURCE_TITLE) {
            itemTitle()
        } else {
            MapApplication.getInstance().getString(resId)
        }
    }

    companion object {
        const val NON_RESOURCE_TITLE = 0
    }
}
