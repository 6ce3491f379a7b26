/*
 * Builds the "identify" event from thirteen optional user attributes, each added to the map only
 * when non-null, so unset fields are absent rather than sent as null.
 */
package ly.iterative.itly

/**
 * Keys match the parameter names except darkModeApp and darkModeMaps, which are stored as
 * DARK_MODE_APP and DARK_MODE_MAPS. The activities array goes into the map as the array itself,
 * and numeric settings such as mapTrackWidth stay Double values.
 */
class Identify(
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
    versionNumber: Double? = null
) :
    Event(
        name = "identify",
        properties = mapOf(
            *listOfNotNull(
                activities?.let { "activities" to it},
                createdAt?.let { "createdAt" to it},
                darkModeApp?.let { "DARK_MODE_APP" to it},
                darkModeMaps?.let { "DARK_MODE_MAPS" to it},
                defaultActivityVisibility?.let { "defaultActivityVisibility" to it},
                email?.let { "email" to it},
                gaiaId?.let { "gaiaId" to it},
                mapFontSizeMultiplier?.let { "mapFontSizeMultiplier" to it},
                mapTrackActiveWidth?.let { "mapTrackActiveWidth" to it},
                mapTrackWidth?.let { "mapTrackWidth" to it},
                profilePrivacyPrivate?.let { "profilePrivacyPrivate" to it},
                rivtId?.let { "rivtId" to it},
                versionNumber?.let { "versionNumber" to it },
            ).toTypedArray()
        ),
        id = "identify",
        version = "335.0.0"
    )
