package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Save Profile" event, in which all five profile properties are optional and each null
 * one is left out of the map.
 */
class SaveProfile private constructor() : BaseEvent() {

    constructor(
        profileActivities: Array<String>? = null,
        profileBio: String? = null,
        profileDisplayName: String? = null,
        profileHasPhoto: Boolean? = null,
        profileLocation: String? = null,
    ) : this() {
        this.eventType = "Save Profile"
        // profileActivities goes in as the caller's array object, not a list or a copy.
        // profileHasPhoto = false is kept, because only null is filtered out. When every argument
        // is null, the event carries an empty map.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (profileActivities != null) arrayOf("profileActivities" to profileActivities) else arrayOf()),
            *(if (profileBio != null) arrayOf("profileBio" to profileBio) else arrayOf()),
            *(if (profileDisplayName != null) arrayOf("profileDisplayName" to profileDisplayName) else arrayOf()),
            *(if (profileHasPhoto != null) arrayOf("profileHasPhoto" to profileHasPhoto) else arrayOf()),
            *(if (profileLocation != null) arrayOf("profileLocation" to profileLocation) else arrayOf()),
        )
    }
}
