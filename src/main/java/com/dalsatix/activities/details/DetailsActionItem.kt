package com.dalsatix.activities.details

import com.dalsatix.MapApplication

abstract class DetailsActionItem {
    abstract fun actionSelected(detailItem: Any): Boolean
    abstract fun itemTitleResId(): Int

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
