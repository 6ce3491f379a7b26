/*
 * Supplies bitmaps when the map style requests an image it does not have, and handles two kinds of
 * id. Ids starting with "wp-icon-" get a bitmap built from the rest of the id, first through
 * MapStyleUtils and then through a drawable resource lookup. The "open-trails" id gets a bundled
 * drawable. The style is fetched from the map controller only inside the waypoint branch and is
 * then cached. Failures are logged at info level and swallowed, so the image simply stays missing.
 */
package com.dalsatix.mapviews.behaviors

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.mapbox.maps.MapControllable
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.StyleImageMissingEventData
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageMissingListener
import com.dalsatix.R
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.uiUtil.ResourceLookup
import com.dalsatix.util.toBitmap
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StyleImageMissingListener(private val mapControllable: MapControllable,
                                private val mapStyleUtils: MapStyleUtils,
                                var context: Context):
    OnStyleImageMissingListener {

    private val logger: Logger by lazy { LoggerFactory.getLogger(StyleImageMissingListener::class.java) }

    /**
     * Public and cached. It stays null until set from outside or until the first waypoint icon
     * request fetches it.
     */
    var style: Style? = null

    override fun onStyleImageMissing(eventData: StyleImageMissingEventData) {
        val imageName: String = eventData.id
        var pointAnnotationBitmap: Bitmap?
        if (imageName.startsWith("wp-icon-")) {
            // Drops the 8-character prefix, so "wp-icon-camp" yields "camp".
            val iconName = imageName.substring(8)
            if (style == null) {
                style = mapControllable.mapboxMap.getStyle()
            }
            // An id that is exactly the prefix leaves an empty name and adds nothing.
            if (iconName.isNotEmpty()) {
                try {
                    pointAnnotationBitmap = mapStyleUtils.createPointAnnotationBitmap(iconName, false, context)
                    // Falls back to a drawable resource found by the same icon name when
                    // MapStyleUtils produces no bitmap.
                    if (pointAnnotationBitmap == null) {
                        val drawable = ResourcesCompat.getDrawable(context.resources,
                            ResourceLookup.getResourceByImageFileName(iconName),
                            context.theme)
                        if (drawable != null) {
                            pointAnnotationBitmap = drawable.toBitmap()
                        }
                    }
                    if (pointAnnotationBitmap != null) {
                        // The inner try keeps a failure to add the image separate from a failure
                        // to create the bitmap, so each gets its own log message.
                        try {
                            if (style != null) {
                                style?.addImage(imageName, pointAnnotationBitmap)
                            }
                        } catch (e: Exception) {
                            logger.info("Waypoint icon is missing and unhandled: ${imageName}")
                        }
                    }
                } catch (e: Exception) {
                    logger.info("Failed to create point bitmap: ${imageName}")
                }
            }
        } else if (imageName == "open-trails") {
            logger.info("Adding Toyota icon from assets due to sprite issue")
            val drawable = AppCompatResources.getDrawable(context, R.drawable.trailhunter_logo)
            if (drawable != null) {
                pointAnnotationBitmap = drawable.toBitmap()
                if (pointAnnotationBitmap != null) {
                    // Uses only the cached style. If no waypoint request has filled it and nothing
                    // set it from outside, no image is added.
                    style?.addImage(imageName, pointAnnotationBitmap)
                }
            }
        }
    }
}
