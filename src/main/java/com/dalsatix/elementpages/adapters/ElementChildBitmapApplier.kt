/*
 * Sets a non-null bitmap on the holder's icon view; a null bitmap leaves the current image in
 * place.
 */
package com.dalsatix.elementpages.adapters

import android.graphics.Bitmap

suspend fun ElementChildBitmapApplier(
    bitmap: Bitmap?,
    holder: ElementChildItemListAdapter.ElementModelChildViewHolder
) {
    bitmap?.let {
        holder.iconView?.setImageBitmap(it)
    }
}
