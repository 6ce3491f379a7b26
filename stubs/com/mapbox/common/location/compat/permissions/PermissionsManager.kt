// Stand-in for Mapbox Common's location compat layer (not served here): which location accuracy the app was granted.
package com.mapbox.common.location.compat.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsManager {
    enum class AccuracyAuthorization { NONE, PRECISE, APPROXIMATE }
    @JvmStatic fun accuracyAuthorization(context: Context): AccuracyAuthorization = when {
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) -> AccuracyAuthorization.PRECISE
        granted(context, Manifest.permission.ACCESS_COARSE_LOCATION) -> AccuracyAuthorization.APPROXIMATE
        else -> AccuracyAuthorization.NONE
    }
    private fun granted(context: Context, p: String) = ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED
}
