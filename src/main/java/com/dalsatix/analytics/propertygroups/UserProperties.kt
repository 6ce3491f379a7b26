package com.dalsatix.analytics.propertygroups

import android.content.Context
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.DeviceUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.UserPropertiesMapBuilder
import unnamed.UserPropertiesProvider

/**
 * The user properties sent with analytics and experiments: device, accessibility and map
 * preferences, each read on its first use.
 */
@Singleton
class UserProperties @Inject constructor(
    @ApplicationContext val context: Context,
    val deviceUtils: DeviceUtils,
    val locationPermissionManager: LocationPermissionManager,
    val mapStyleUtils: MapStyleUtils,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
) {
    val deviceProperties: Map<String, String> by lazy(UserPropertiesMapBuilder(this))
    val accessibilityProperties: Map<String, String> by lazy(UserPropertiesProvider(this, 0))
    val preferencesProperties: Map<String, String> by lazy(UserPropertiesProvider(this, 1))
    val propertiesMap: Map<String, String> by lazy(UserPropertiesProvider(this, 2))

    /** The stored dark-mode choice under [key], or [default] when none is stored. */
    fun getDarkModeSetting(key: String, default: String): String =
        settingsController.getString(key, default) ?: default
}
