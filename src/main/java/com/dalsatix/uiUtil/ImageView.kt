package com.dalsatix.uiUtil

import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.dalsatix.maps.MapSource

/**
 * Set the icon of the [MapSource] source to [this][ImageView].
 *
 * If the [MapSource] has no icon URL, uses the source's server icon.
 *
 * @param source The source to set the icon from.
 */
fun ImageView.setImageMapSourceIcon(source: MapSource) {
    // A blank iconUrl counts as missing and falls back to the server icon requested at 80 by 80.
    val iconUrl = source.iconUrl?.takeIf {
        it.isNotBlank()
    } ?: source.getServerIconURL(80, 80)

    val imageLoader = SingletonImageLoader.get(context)
    val iconRequest = ImageRequest.Builder(context).data(iconUrl).target(this)

    // -1 means no local resource, so no placeholder or error drawable is set.
    source.iconResId.takeIf {
        it != -1
    }?.also {
        iconRequest.placeholder(it).error(it)
    }

    imageLoader.enqueue(iconRequest.build())
}
