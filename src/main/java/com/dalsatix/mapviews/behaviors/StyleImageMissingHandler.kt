/*
 * Supplies images that the map style requests but lacks. Names starting with wp-icon- are built
 * from the rest of the name, first by mapStyleUtils and then from a drawable resource. The name
 * open-trails is drawn from a bundled drawable, and any other name is ignored. Both branches fetch
 * the style from the map on first use and add the bitmap under the requested name.
 */
package com.dalsatix.mapviews.behaviors

import android.content.Context
import com.mapbox.maps.MapControllable
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.StyleImageMissingEventData
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageMissingListener
import com.dalsatix.android.gaiagps.pro.R
import androidx.core.graphics.drawable.toBitmap
import org.slf4j.LoggerFactory
import com.dalsatix.uiUtil.MapStyleUtils
import app.sections.ResourceResolver
import androidx.appcompat.content.res.AppCompatResources

class StyleImageMissingHandler(
    private val mapControllable: MapControllable,
    private val mapStyleUtils: MapStyleUtils,
    private val context: Context,
) : OnStyleImageMissingListener {
    private val logger by lazy { LoggerFactory.getLogger(StyleImageMissingHandler::class.java) }
    /**
     * Set from the map by whichever branch first needs it.
     */
    internal var style: Style? = null

    override fun onStyleImageMissing(eventData: StyleImageMissingEventData) {
        val imageName = eventData.id
        when {
            imageName.startsWith("wp-icon-") -> {
                // Drops the eight-character prefix, so wp-icon-flag gives flag; an empty remainder
                // adds nothing.
                val iconName = imageName.substring(8)

                if (style == null) {
                    style = mapControllable.getMapboxMap().style
                }
                if (iconName.isNotEmpty()) {
                    try {
                        var bm = mapStyleUtils.createPointAnnotationBitmap(
                            iconName,
                            false,
                            context,
                        )
                        // If the utility returns null, the icon name is resolved to a drawable id
                        // and that drawable is converted instead.
                        if (bm == null) {
                            val resId = ResourceResolver.resolveDrawableId(iconName)
                            @Suppress("DEPRECATION")
                            context.resources.getDrawable(resId, context.theme)?.let {
                                bm = it.toBitmap()
                            }
                        }
                        bm?.let {
                            // addImage failures are logged on their own; the outer catch logs
                            // failures while building the bitmap, including the resource lookup.
                            try {
                                style?.addImage(imageName, it)
                            } catch (e: Exception) {
                                logger.info("Waypoint icon is missing and unhandled: $imageName")
                            }
                        }
                    } catch (e: Exception) {
                        logger.info("Failed to create point bitmap: $imageName")
                    }
                }
            }

            imageName == "open-trails" -> {
                logger.info("Adding Northwind icon from assets due to sprite issue")
                if (style == null) {
                    style = mapControllable.getMapboxMap().style
                }
                // A missing drawable leaves the image unadded, without logging.
                AppCompatResources.getDrawable(context, R.drawable.trailkarma_sponsor_icon)?.let { dr ->
                    dr.toBitmap().let { bm ->
                        style?.addImage(imageName, bm)
                    }
                }
            }
        }
    }
}
