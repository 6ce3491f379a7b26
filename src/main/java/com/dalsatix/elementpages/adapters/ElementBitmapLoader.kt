/*
 * Chooses a bitmap for a list row's icon and then hands it to ElementIconLoader on the main
 * dispatcher. Models that are not tracks use a named marker icon first, then their own drawable
 * resource, then a generic location drawable. Track models use a thumbnail of their source track,
 * or null when there is none. The bitmap is built in the caller's coroutine context, and only the
 * view update switches to Main.
 */
package com.dalsatix.elementpages.adapters

import android.graphics.Bitmap
import app.waypoint.util.IconUtils
import com.dalsatix.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.locations.TrackThumbnailer
import com.dalsatix.uiUtil.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ElementBitmapLoader(
    private val model: ElementModel,
    private val fallbackIconResId: Int?,
    private val holder: ElementModelListAdapter.ElementModelViewHolder
) {
    suspend fun load() {
        val bitmap: Bitmap? = if (model !is TrackElementModel) {
            val iconName=model.iconName

             when {
                iconName!= null -> IconUtils.createMarkerBitmap(iconName)
                model.iconResourceId != null -> {
                    UIUtils.getBitmapForDrawable(model.iconResourceId!!, fallbackIconResId)
                }

                else -> UIUtils.getBitmapForDrawable(R.drawable.ic_location_misc, fallbackIconResId)
            }
        } else model.sourceTrack?.let {
            TrackThumbnailer(it).getThumbnail()
        }
        // Views may only be touched on the main thread, so the icon is applied there even when the
        // bitmap was built elsewhere.
        withContext(Dispatchers.Main) {
            ElementIconLoader(model, holder, bitmap).apply { load() }
        }
    }
}
