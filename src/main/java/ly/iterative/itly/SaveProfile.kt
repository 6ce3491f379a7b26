package ly.iterative.itly

/**
 * All five fields are optional and dropped when null, so the map may be empty. profileActivities
 * goes in as the array reference itself, so later edits to that array show through the map.
 */
class SaveProfile
constructor(
    /**
     * The activities the user has marked on their profile.
     */
    profileActivities: Array<String>? = null,

    /**
     * The user's profile bio text.
     */
    profileBio: String? = null,

    /**
     * The display name of the user.
     */
    profileDisplayName: String? = null,

    /**
     * If the user has a profile photo.
     */
    profileHasPhoto: Boolean? = null,

    /**
     * The user's profile location.
     */
    profileLocation: String? = null
) : Event(
    "Save Profile",
    mapOf(
        *listOfNotNull(
            if (profileActivities != null) "profileActivities" to profileActivities
            else null,
            if (profileBio != null) "profileBio" to profileBio
            else null,
            if (profileDisplayName != null) "profileDisplayName" to profileDisplayName
            else null,
            if (profileHasPhoto != null) "profileHasPhoto" to profileHasPhoto
            else null,
            if (profileLocation != null) "profileLocation" to profileLocation
            else null
        ).toTypedArray()
    ),
    "82b8eab7-78af-40c6-bcd7-9efb6a92d140",
    "1.0.2"
)
