// Stand-in for Mapbox Common's location compat layer (not served here): the location accuracies an app may be granted.
package com.mapbox.common.location.compat.permissions

object PermissionsManager {
    enum class AccuracyAuthorization { NONE, PRECISE, APPROXIMATE }
}
