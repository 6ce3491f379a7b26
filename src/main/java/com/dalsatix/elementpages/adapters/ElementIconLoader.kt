/*
 * Puts an icon into a list row's image view. Feature-details models that have an icon URL load it
 * asynchronously into the view through Coil's singleton loader. Every other case sets the
 * precomputed bitmap, and a null bitmap clears the image. load is a CoroutineScope extension so it
 * can be called from inside withContext blocks.
 */
package com.dalsatix.elementpages.adapters

import android.graphics.Bitmap
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.FeatureDetailsElementModel
import kotlinx.coroutines.CoroutineScope

class ElementIconLoader(
    private val model: ElementModel,
    private val holder: ElementModelListAdapter.ElementModelViewHolder,
    private val bitmap: Bitmap?
) {
    suspend fun CoroutineScope.load() {
        val iconUrl = (model as? FeatureDetailsElementModel)?.iconUrl
        val imageView = holder.iconView
        if (iconUrl != null && imageView != null) {
            imageView.setPadding(0, 0, 0, 0)
            val loader = SingletonImageLoader.get(imageView.context)
            val requestBuilder = ImageRequest.Builder(imageView.context)
                .data(iconUrl)
                .target(imageView)

            val iconResourceId = model.iconResourceId
            // A resource id of -1 counts as "no icon", so in that case no placeholder is set and
            // the view stays blank until the URL loads.
            if (iconResourceId != null && iconResourceId != -1) {
                requestBuilder.placeholder(iconResourceId)
            }
            loader.enqueue(requestBuilder.build())
        } else {
            holder.iconView?.setImageBitmap(bitmap)
        }
    }
}
