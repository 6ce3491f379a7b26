// Stand-in for the Mapbox Maps SDK v10 (not served here): plugin ids and the plugins a map view creates on request.
package com.mapbox.maps.plugin

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationPluginImpl
import com.mapbox.maps.plugin.animation.CameraAnimationsPluginImpl
import com.mapbox.maps.plugin.compass.CompassViewPlugin
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl

interface MapPlugin { fun cleanup() {} }

sealed class Plugin(val id: String) {
    class Mapbox(id: String) : Plugin(id)
    class Custom(id: String, val instance: MapPlugin) : Plugin(id)
    companion object {
        const val MAPBOX_ANNOTATION_PLUGIN_ID = "MAPBOX_ANNOTATION_PLUGIN_ID"
        const val MAPBOX_CAMERA_PLUGIN_ID = "MAPBOX_CAMERA_PLUGIN_ID"
        const val MAPBOX_COMPASS_PLUGIN_ID = "MAPBOX_COMPASS_PLUGIN_ID"
        const val MAPBOX_GESTURES_PLUGIN_ID = "MAPBOX_GESTURES_PLUGIN_ID"
        const val MAPBOX_LIFECYCLE_PLUGIN_ID = "MAPBOX_LIFECYCLE_PLUGIN_ID"
        /** The plugins a map view loads when its init options name none. */
        @JvmStatic fun defaults(): List<Plugin> = listOf(MAPBOX_ANNOTATION_PLUGIN_ID, MAPBOX_CAMERA_PLUGIN_ID, MAPBOX_COMPASS_PLUGIN_ID,
            MAPBOX_GESTURES_PLUGIN_ID, MAPBOX_LIFECYCLE_PLUGIN_ID).map { Mapbox(it) }
    }
}

internal fun createPlugin(id: String, view: MapView): Any? = when (id) {
    Plugin.MAPBOX_GESTURES_PLUGIN_ID -> GesturesPluginImpl(view)
    Plugin.MAPBOX_ANNOTATION_PLUGIN_ID -> AnnotationPluginImpl(view)
    Plugin.MAPBOX_CAMERA_PLUGIN_ID -> CameraAnimationsPluginImpl(view.getMapboxMap())
    Plugin.MAPBOX_COMPASS_PLUGIN_ID -> CompassViewPlugin(view)
    else -> null
}
