/*
 * Shows a map source's icon in a Fresco view: iconResource as placeholder and failure image, a
 * nonblank iconUrl, else getServerIconURL(80, 80).
 */
@file:JvmName("SimpleDraweeView_Kt")

package com.dalsatix.uiUtil

import com.facebook.drawee.view.SimpleDraweeView
import com.dalsatix.maps.MapSource

fun SimpleDraweeView.setImageMapSourceIcon(source: MapSource) {
    hierarchy?.setPlaceholderImage(source.iconResource)
    hierarchy?.setFailureImage(source.iconResource)
    setImageURI(source.iconUrl?.takeIf { it.isNotBlank() } ?: source.getServerIconURL(80, 80))
}
