/*
 * Builds the "Start Download Map Flow" event. objectType is required and always stored as its
 * string value, while fromView is added only when it is not null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class StartDownloadMapFlow private constructor() : BaseEvent() {

    constructor(
        objectType: ObjectType,
        fromView: FromView? = null,
    ) : this() {
        this.eventType = "Start Download Map Flow"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (fromView != null) arrayOf("fromView" to fromView.value) else arrayOf()),
            "objectType" to objectType.value,
        )
    }

    enum class ObjectType(val value: String) {
        WAYPOINT("waypoint"),
        TRACK("track"),
        ROUTE("route"),
        AREA("area"),
        MAP_DOWNLOAD("map_download"),
        FOLDER("folder"),
        MAPSOURCE("mapsource"),
    }

    /**
     * These values are camel case strings, unlike the snake case ObjectType values, and they are
     * sent exactly as written.
     */
    enum class FromView(val value: String) {
        MAIN_MAP_DOWNLOAD_TIP("mainMapDownloadTip"),
        LAYERS_MENU("layersMenu"),
        NAME_AND_SAVE("nameAndSave"),
    }
}
