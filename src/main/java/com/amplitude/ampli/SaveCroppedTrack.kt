/*
 * Builds an Amplitude analytics event for saving a trimmed track, setting the event type and a
 * property map from three optional values in the init block.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Save a cropped track after the user trimmed it
 */
@Suppress("ClassName", "UnnecessaryVariable") 
class SaveCroppedTrack(
    /**
     * The actual crop point.
     */
    actualCropPoint: Double? = null,
    /**
     * If drive off was detected.
     */
    driveOffDetected: Boolean? = null,
    /**
     * The suggested crop point.
     */
    suggestedCropPoint: Int? = null,
) : BaseEvent() {
    init {
        eventType = "Save Cropped Track"
        // Every argument is optional, so each one uses let with an Elvis fallback to an empty
        // array. SaveCroppedTrack() therefore produces an event with an empty property map.
        // actualCropPoint keeps its Double type and suggestedCropPoint its Int type in the map.
        eventProperties = mutableMapOf(
            *(
                    actualCropPoint?.let {
                        arrayOf(
                            "actualCropPoint" to actualCropPoint,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    driveOffDetected?.let {
                        arrayOf(
                            "driveOffDetected" to driveOffDetected,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    suggestedCropPoint?.let {
                        arrayOf(
                            "suggestedCropPoint" to suggestedCropPoint,
                        )
                    } ?: emptyArray()
                    ),
        )
    }
}
