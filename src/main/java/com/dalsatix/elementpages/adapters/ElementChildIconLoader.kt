/*
 * Builds a child item's icon bitmap on the calling dispatcher, then switches to the main
 * dispatcher to set it on the holder.
 */
package com.dalsatix.elementpages.adapters

import android.graphics.Bitmap
import app.waypoint.util.IconUtils
import com.dalsatix.elements.models.ElementModelChildData
import com.dalsatix.uiUtil.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ElementChildIconLoader(
    elementData: ElementModelChildData,
    iconColorRes: Int,
    holder: ElementChildItemListAdapter.ElementModelChildViewHolder
) {
    var bitmap: Bitmap? = null;
    // The run branch is taken only when iconName is null; otherwise the type's default icon is
    // drawn in iconColorRes.
    elementData.iconName?.let {
        bitmap = IconUtils.createMarkerBitmap(it)
    } ?: kotlin.run {
        bitmap = UIUtils.getBitmapForDrawable(elementData.type.defaultIconResId, iconColorRes);
    }

    withContext(Dispatchers.Main) {
        ElementChildBitmapApplier(bitmap, holder);
    }
}
