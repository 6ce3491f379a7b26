package ly.iterative.itly

/**
 * Every argument is optional, so a call with no arguments sends an empty property map.
 * actualCropPoint is a Double while suggestedCropPoint is an Int, and each is sent with its own
 * type.
 */
class SaveCroppedTrack
/**
 * Use this event to track when a crop point is used as the new command center of a
 * track after the track's data has been cropped.
 */
constructor(
    /**
     * The sample index into the track. If the user selects a point, then this will be
     * differential from the suggestedCropPoint property. Measured in meters from the
     * start of the track.
     */
    actualCropPoint: Double? = null,

    /**
     * If the track contains a drive off.
     */
    driveOffDetected: Boolean? = null,

    /**
     * The sample index into the track. If a suggested point was provided, this is the
     * point. Measured in meters from the start of the track.
     */
    suggestedCropPoint: Int? = null
) : Event(
    "Save Cropped Track",
    mapOf(
        *listOfNotNull(
            if (actualCropPoint != null) "actualCropPoint" to actualCropPoint
            else null,
            if (driveOffDetected != null) "driveOffDetected" to driveOffDetected
            else null,
            if (suggestedCropPoint != null) "suggestedCropPoint" to suggestedCropPoint
            else null
        ).toTypedArray()
    ),
    "146ffa23-96d5-4b42-a915-e80efd67d5d5",
    "1.0.1"
)
