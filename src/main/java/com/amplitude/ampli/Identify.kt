/*
 * Holds user properties rather than a named action. The event type comes from EventType.Identify
 * instead of a string literal, and all thirteen properties are optional.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * The user properties that Ampli.identify() sends. A null argument leaves its key out.
 */
class Identify private constructor() : BaseEvent() {

    /**
     * No parameter is required, so Identify() with no arguments is valid and yields an empty map.
     */
    constructor(
        activities: Array<String>? = null,
        createdAt: String? = null,
        darkModeApp: String? = null,
        darkModeMaps: String? = null,
        defaultActivityVisibility: String? = null,
        email: String? = null,
        gaiaId: String? = null,
        mapFontSizeMultiplier: Double? = null,
        mapTrackActiveWidth: Double? = null,
        mapTrackWidth: Double? = null,
        profilePrivacyPrivate: String? = null,
        rivtId: String? = null,
        versionNumber: Double? = null,
    ) : this() {
        this.eventType = EventType.Identify.value
        // Two keys differ from their parameter names: darkModeApp is stored as DARK_MODE_APP and
        // darkModeMaps as DARK_MODE_MAPS, so renaming a parameter does not change its key.
        // activities is stored as the Array object itself, not converted to a list. The numeric
        // properties are Doubles, so versionNumber 2 is stored as 2.0.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (activities != null) arrayOf("activities" to activities) else arrayOf()),
            *(if (createdAt != null) arrayOf("createdAt" to createdAt) else arrayOf()),
            *(if (darkModeApp != null) arrayOf("DARK_MODE_APP" to darkModeApp) else arrayOf()),
            *(if (darkModeMaps != null) arrayOf("DARK_MODE_MAPS" to darkModeMaps) else arrayOf()),
            *(if (defaultActivityVisibility != null) arrayOf("defaultActivityVisibility" to defaultActivityVisibility) else arrayOf()),
            *(if (email != null) arrayOf("email" to email) else arrayOf()),
            *(if (gaiaId != null) arrayOf("gaiaId" to gaiaId) else arrayOf()),
            *(if (mapFontSizeMultiplier != null) arrayOf("mapFontSizeMultiplier" to mapFontSizeMultiplier) else arrayOf()),
            *(if (mapTrackActiveWidth != null) arrayOf("mapTrackActiveWidth" to mapTrackActiveWidth) else arrayOf()),
            *(if (mapTrackWidth != null) arrayOf("mapTrackWidth" to mapTrackWidth) else arrayOf()),
            *(if (profilePrivacyPrivate != null) arrayOf("profilePrivacyPrivate" to profilePrivacyPrivate) else arrayOf()),
            *(if (rivtId != null) arrayOf("rivtId" to rivtId) else arrayOf()),
            *(if (versionNumber != null) arrayOf("versionNumber" to versionNumber) else arrayOf()),
        )
    }
}
