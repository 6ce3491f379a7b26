/*
 * Collects the string keys of the app's settings: two top-level constants, and a SettingsKeys
 * instance with one String property per setting. Most properties are Kotlin lazy delegates, so
 * each value is computed on its first read and then cached for the life of the instance. That
 * value comes either from a key_* string resource through the held context or from a provider
 * object that is handed the instance itself. A few keys are plain literals set at construction,
 * and two properties are aliases that return another property's value.
 */
package com.dalsatix.settings

import android.content.Context
import com.dalsatix.R
import unnamed.AndroidAutoDriveKeyGetter
import unnamed.AndroidAutoLastSearchProvider
import unnamed.AndroidAutoRoutesPromptKey
import unnamed.AndroidAutoTerrainKeyProvider
import unnamed.AnonymousSubscriptionKeyLambda
import unnamed.AppDirKeyProvider
import unnamed.AreaPlanningTipKeyProvider
import unnamed.AutoResumeKeyProvider
import unnamed.CheckDownloadsKeyProvider
import unnamed.ClearCacheLabelProvider
import unnamed.CloudCellularKeyProvider
import unnamed.CloudEnabledKeyProvider
import unnamed.ClusterWaypointsKeyProvider
import unnamed.CompassTrueNorthKeyProvider
import unnamed.CompassVisibleKey
import unnamed.ContactSupportKey
import unnamed.CoordinateTypeKeyProvider
import unnamed.DatumKeyProvider
import unnamed.DebugMapboxFpsKeyProvider
import unnamed.DebugRoutePlanningDelayKey
import unnamed.LastLaunchVersionKeyProvider
import unnamed.DefaultMapPresetsKeyProvider
import unnamed.ElevationChartSlopeKey
import unnamed.ElevationGainMinKeyProvider
import unnamed.FontSizeKeyProvider
import unnamed.FullscreenButtonKeyLambda
import unnamed.HikeDifficultyMinKeyGetter
import unnamed.KeepScreenOnKeyProvider
import unnamed.LastBearingKeyProvider
import unnamed.LastLongitudeKeyProvider
import unnamed.LastMapSourcesUpdateKeyProvider
import unnamed.LastRecordingStatusKey
import unnamed.LastRecordingTrackKey
import unnamed.LastTrackColorKeyProvider
import unnamed.LastZoomKey
import unnamed.LayeredMapsKeyGetter
import unnamed.LocationMarkerColorKeySupplier
import unnamed.MapDarkModeKeyGetter
import unnamed.MapPacksKeyProvider
import unnamed.MapPacksDefaultedKeyProvider
import unnamed.MapSourceKeyLambda
import unnamed.MapStatsExpandedKey
import unnamed.MapTapActionKey
import unnamed.MetricUnitsKeyProvider
import unnamed.NauticalUnitsKeyLambda
import unnamed.NonPublicSourcesKeyProvider
import unnamed.NotificationPromptKeyProvider
import unnamed.PrivacyAccessLevelKeyProvider
import unnamed.PrivacyPolicyTimestampKey
import unnamed.RecentsKeyProvider
import unnamed.RoutePlanningLongPressTipKey
import unnamed.RouteTutorialKeyProvider
import unnamed.ScaleVisibleKeyProvider
import unnamed.SearchHikeDifficultyMaxKey
import unnamed.SearchHikeLengthMaxKeySupplier
import unnamed.SearchMinimumRatingKeyGetter
import unnamed.SearchResultTypesKeyProvider
import unnamed.SelectedMapOverlaysKeyProvider
import unnamed.SelectedMapPresetKeyLambda
import unnamed.SendLogsKey
import unnamed.ShouldShowWhatsNewKey
import unnamed.StyleMergingVersionKeyProvider
import unnamed.SubscriptionLoginKeyLookup
import unnamed.SubscriptionRivtidKeyProvider
import unnamed.TerrainButtonVisibleKeyProvider
import unnamed.TrackActiveWidthKey
import unnamed.TrackStatsKeyGetter
import unnamed.TrackTutorialShownKeySupplier
import unnamed.VerboseLoggingKey
import unnamed.ZoomButtonsKeyLookup
import unnamed.ZoomVisibleKeyProvider
import unnamed.provideElevationLookupDisabledKey

/**
 * A const val is a compile-time constant, so Kotlin callers get the literal inlined into their own
 * code; changing it only takes effect in callers that are recompiled. It needs no Context, unlike
 * most keys in SettingsKeys.
 */
const val SYNC_CHANGES_KEY = "save_changes_to_server"

/**
 * Also a const: a fixed literal rather than a resource lookup, so it is the same in every locale
 * and resource configuration.
 */
const val PROFILE_HAS_PHOTO = "profile.hasPhoto"

/**
 * The names under which settings are stored in the shared preferences, read from the `key_*`
 * strings. Each name is read once, on first use.
 */
class SettingsKeys(val context: Context) {

    /** The track stats key, read on first use (TrackStatsSupplier kind 0). */
    @JvmField
    val lazyKey: Lazy<String> = lazy(TrackStatsKeyGetter(this))

    @get:JvmName("KEY_PHONE_ROUTE_TOOLTIP_SHOWN")
    val KEY_PHONE_ROUTE_TOOLTIP_SHOWN: String = "phone_route_tooltip_shown"

    /**
     * A literal like the one above, so its value is known without touching the Context and does
     * not vary with resource configuration.
     */
    @get:JvmName("IGNORE_CELLULAR_CONNECTION")
    val IGNORE_CELLULAR_CONNECTION: String = "ignore_cellular_connection"

    /**
     * First resource-backed key: by lazy runs context.getString only on the first read. The
     * default synchronized mode makes concurrent first readers share one value. The result stays
     * cached even if the resource configuration changes later. If getString throws, nothing is
     * cached and the next read tries again.
     */
    @get:JvmName("DEBUG_CELLULAR_AS_SATELLITE")
    val DEBUG_CELLULAR_AS_SATELLITE: String by lazy { context.getString(R.string.key_debug_satellite_mode) }

    /**
     * Here the provider is built and invoked inside the lazy block, so it only exists from the
     * first read on. Its invoke result is cast to String, and a non-String result would throw
     * ClassCastException on that read rather than at construction.
     */
    @get:JvmName("KEY_ACTIVITIES_RECENTS")
    val KEY_ACTIVITIES_RECENTS: String by lazy { RecentsKeyProvider(this).invoke() as String }

    @get:JvmName("KEY_ADD_BUTTON_LEFT")
    val KEY_ADD_BUTTON_LEFT: String by lazy { context.getString(R.string.key_add_button_left) }

    @get:JvmName("KEY_ALLOW_DOWNLOADS_ON_METERED")
    val KEY_ALLOW_DOWNLOADS_ON_METERED: String by lazy { context.getString(R.string.key_allow_downloads_on_metered) }

    /**
     * Passing a provider object straight to lazy makes it the initializer. The object is created
     * now, during construction, while this is not yet fully initialized; only its invoke waits for
     * the first read. Delegates of properties declared further down are still unassigned at that
     * moment, so the object would find them unset if it read them before invoke.
     */
    @get:JvmName("KEY_ANDROID_AUTO_LAST_SEARCH")
    val KEY_ANDROID_AUTO_LAST_SEARCH: String by lazy(AndroidAutoLastSearchProvider(this))

    @get:JvmName("KEY_ANDROID_AUTO_NEEDS_ROUTES_PROMPT")
    val KEY_ANDROID_AUTO_NEEDS_ROUTES_PROMPT: String by lazy(AndroidAutoRoutesPromptKey(this))

    @get:JvmName("KEY_ANDROID_AUTO_SHOULD_AUTO_DRIVE")
    val KEY_ANDROID_AUTO_SHOULD_AUTO_DRIVE: String by lazy(AndroidAutoDriveKeyGetter(this))

    /**
     * Same deferred build-and-invoke as KEY_ACTIVITIES_RECENTS, but with no cast: the code assigns
     * invoke's result to a String as it is.
     */
    @get:JvmName("KEY_ANDROID_AUTO_TERRAIN_ENABLED")
    val KEY_ANDROID_AUTO_TERRAIN_ENABLED: String by lazy { AndroidAutoTerrainKeyProvider(this).invoke() }

    @get:JvmName("KEY_APP_DIR")
    val KEY_APP_DIR: String by lazy(AppDirKeyProvider(this))

    @get:JvmName("KEY_AREA_PLANNING_LINE_LONG_PRESS_TIP_SHOWN")
    val KEY_AREA_PLANNING_LINE_LONG_PRESS_TIP_SHOWN: String by lazy(AreaPlanningTipKeyProvider(this))

    @get:JvmName("KEY_ROUTE_PLANNING_LINE_LONG_PRESS_TIP_SHOWN")
    val KEY_ROUTE_PLANNING_LINE_LONG_PRESS_TIP_SHOWN: String by lazy(RoutePlanningLongPressTipKey(this))

    @get:JvmName("KEY_AUTO_RESUME")
    val KEY_AUTO_RESUME: String by lazy(AutoResumeKeyProvider(this))

    @get:JvmName("KEY_CHECK_DOWNLOADS")
    val KEY_CHECK_DOWNLOADS: String by lazy(CheckDownloadsKeyProvider(this))

    @get:JvmName("KEY_CLEAR_CACHE")
    val KEY_CLEAR_CACHE: String by lazy(ClearCacheLabelProvider(this))

    @get:JvmName("KEY_CLOUD_CELLULAR")
    val KEY_CLOUD_CELLULAR: String by lazy(CloudCellularKeyProvider(this))

    @get:JvmName("KEY_CLOUD_ENABLED")
    val KEY_CLOUD_ENABLED: String by lazy(CloudEnabledKeyProvider(this))

    @get:JvmName("KEY_CLOUD_SYNC_DATE")
    val KEY_CLOUD_SYNC_DATE: String by lazy { context.getString(R.string.key_cloud_sync_date) }

    @get:JvmName("KEY_CLUSTER_WAYPOINTS")
    val KEY_CLUSTER_WAYPOINTS: String by lazy(ClusterWaypointsKeyProvider(this))

    @get:JvmName("KEY_COMPASS_TRUE_NORTH")
    val KEY_COMPASS_TRUE_NORTH: String by lazy(CompassTrueNorthKeyProvider(this))

    @get:JvmName("KEY_COMPASS_VISIBLE")
    val KEY_COMPASS_VISIBLE: String by lazy(CompassVisibleKey(this))

    @get:JvmName("KEY_CONTACT_SUPPORT")
    val KEY_CONTACT_SUPPORT: String by lazy(ContactSupportKey(this))

    @get:JvmName("KEY_COORDINATE_TYPE")
    val KEY_COORDINATE_TYPE: String by lazy(CoordinateTypeKeyProvider(this))

    /**
     * Cast on first read like KEY_ACTIVITIES_RECENTS; the provider is not created until then.
     */
    @get:JvmName("KEY_DATUM")
    val KEY_DATUM: String by lazy { DatumKeyProvider(this).invoke() as String }

    @get:JvmName("KEY_DEBUG_ADD_GAIATOPO_BASE_LAYER")
    val KEY_DEBUG_ADD_GAIATOPO_BASE_LAYER: String by lazy { context.getString(R.string.key_debug_add_gaiatopo_base_layer) }

    @get:JvmName("KEY_DEBUG_GRADIENT_ELEVATION_CHART_COLORS")
    val KEY_DEBUG_GRADIENT_ELEVATION_CHART_COLORS: String by lazy { context.getString(R.string.key_debug_gradient_elevation_chart_colors) }

    @get:JvmName("KEY_DEBUG_MAPBOX_FPS_DISPLAY")
    val KEY_DEBUG_MAPBOX_FPS_DISPLAY: String by lazy(DebugMapboxFpsKeyProvider(this))

    @get:JvmName("KEY_LAST_APP_LAUNCH_VERSION")
    val KEY_LAST_APP_LAUNCH_VERSION: String by lazy(LastLaunchVersionKeyProvider(this))

    @get:JvmName("KEY_DEBUG_ROUTE_PLANNING_RANDOM_DELAY")
    val KEY_DEBUG_ROUTE_PLANNING_RANDOM_DELAY: String by lazy(DebugRoutePlanningDelayKey(this))

    @get:JvmName("KEY_DEFAULT_MAP_PRESETS_APPLIED")
    val KEY_DEFAULT_MAP_PRESETS_APPLIED: String by lazy { DefaultMapPresetsKeyProvider(this).invoke() }

    @get:JvmName("KEY_DELETE_RECENT_WPT_ICONS")
    val KEY_DELETE_RECENT_WPT_ICONS: String by lazy { context.getString(R.string.key_delete_recent_wpt_icons) }

    @get:JvmName("KEY_DEVICE_HUB")
    val KEY_DEVICE_HUB: String by lazy { context.getString(R.string.key_device_hub) }

    /**
     * Unlike the provider objects, provideElevationLookupDisabledKey is called during
     * construction, and lazy runs the function it returns on the first read. Any work it does in
     * its own body happens while this is only partly built.
     */
    @get:JvmName("KEY_ELEVATION_LOOKUP_DISABLED")
    val KEY_ELEVATION_LOOKUP_DISABLED: String by lazy(provideElevationLookupDisabledKey(this))

    @get:JvmName("KEY_ENABLE_SAVE_PHOTOS")
    val KEY_ENABLE_SAVE_PHOTOS: String by lazy { context.getString(R.string.key_enable_save_photos) }

    /**
     * mapLabelSizeKey near the end returns this property, so both names resolve to the same cached
     * string.
     */
    @get:JvmName("KEY_FONT_SIZE")
    val KEY_FONT_SIZE: String by lazy(FontSizeKeyProvider(this))

    @get:JvmName("KEY_FULLSCREEN_BUTTON_VISIBLE")
    val KEY_FULLSCREEN_BUTTON_VISIBLE: String by lazy(FullscreenButtonKeyLambda(this))

    @get:JvmName("KEY_HAS_SEEN_NOTIFICATION_PERM_PROMPT")
    val KEY_HAS_SEEN_NOTIFICATION_PERM_PROMPT: String by lazy(NotificationPromptKeyProvider(this))

    @get:JvmName("KEY_KEEP_SCREEN_ON")
    val KEY_KEEP_SCREEN_ON: String by lazy(KeepScreenOnKeyProvider(this))

    @get:JvmName("KEY_LABS_ELEVATION_CHART_SLOPE")
    val KEY_LABS_ELEVATION_CHART_SLOPE: String by lazy(ElevationChartSlopeKey(this))

    @get:JvmName("KEY_LAST_BEARING")
    val KEY_LAST_BEARING: String by lazy(LastBearingKeyProvider(this))

    /**
     * Latitude is read straight from its resource while longitude goes through a provider. Each is
     * resolved on its own first read; reading one does not resolve the other.
     */
    @get:JvmName("KEY_LAST_LATITUDE")
    val KEY_LAST_LATITUDE: String by lazy { context.getString(R.string.key_last_latitude) }

    @get:JvmName("KEY_LAST_LONGITUDE")
    val KEY_LAST_LONGITUDE: String by lazy(LastLongitudeKeyProvider(this))

    @get:JvmName("KEY_LAST_MAPSOURCES_UPDATE")
    val KEY_LAST_MAPSOURCES_UPDATE: String by lazy(LastMapSourcesUpdateKeyProvider(this))

    @get:JvmName("KEY_CAN_ACCESS_NON_PUBLIC_SOURCES")
    val KEY_CAN_ACCESS_NON_PUBLIC_SOURCES: String by lazy(NonPublicSourcesKeyProvider(this))

    @get:JvmName("KEY_LAST_RECORDING_STATUS")
    val KEY_LAST_RECORDING_STATUS: String by lazy(LastRecordingStatusKey(this))

    @get:JvmName("KEY_LAST_RECORDING_TRACK")
    val KEY_LAST_RECORDING_TRACK: String by lazy(LastRecordingTrackKey(this))

    /**
     * Resolved on the first read only. For example, reading KEY_LAST_TILT twice calls getString
     * once and returns the same String object both times.
     */
    @get:JvmName("KEY_LAST_TILT")
    val KEY_LAST_TILT: String by lazy { context.getString(R.string.key_last_tilt) }

    @get:JvmName("KEY_LAST_TRACK_COLOR")
    val KEY_LAST_TRACK_COLOR: String by lazy(LastTrackColorKeyProvider(this))

    @get:JvmName("KEY_LAST_ZOOM")
    val KEY_LAST_ZOOM: String by lazy(LastZoomKey(this))

    @get:JvmName("KEY_LAYERED_MAPS")
    val KEY_LAYERED_MAPS: String by lazy(LayeredMapsKeyGetter(this))

    @get:JvmName("KEY_LOCATION_MARKER_COLOR")
    val KEY_LOCATION_MARKER_COLOR: String by lazy(LocationMarkerColorKeySupplier(this))

    @get:JvmName("KEY_MAP_ARROW_COURSE")
    val KEY_MAP_ARROW_COURSE: String by lazy { context.getString(R.string.key_map_arrow_course) }

    @get:JvmName("KEY_APP_DARK_MODE")
    val KEY_APP_DARK_MODE: String by lazy { context.getString(R.string.key_app_dark_mode) }

    @get:JvmName("KEY_MAP_DARK_MODE")
    val KEY_MAP_DARK_MODE: String by lazy(MapDarkModeKeyGetter(this))

    @get:JvmName("KEY_MAP_LONG_PRESS_ACTION")
    val KEY_MAP_LONG_PRESS_ACTION: String by lazy { context.getString(R.string.key_map_long_press_action) }

    @get:JvmName("KEY_MAP_PACKS")
    val KEY_MAP_PACKS: String by lazy(MapPacksKeyProvider(this))

    @get:JvmName("KEY_MAP_PACKS_DEFAULTED_ON")
    val KEY_MAP_PACKS_DEFAULTED_ON: String by lazy(MapPacksDefaultedKeyProvider(this))

    @get:JvmName("KEY_MAP_SOURCE")
    val KEY_MAP_SOURCE: String by lazy(MapSourceKeyLambda(this))

    @get:JvmName("KEY_MAP_STATS_EXPANDED")
    val KEY_MAP_STATS_EXPANDED: String by lazy(MapStatsExpandedKey(this))

    @get:JvmName("KEY_MAP_TAP_ACTION")
    val KEY_MAP_TAP_ACTION: String by lazy(MapTapActionKey(this))

    @get:JvmName("KEY_METRIC_UNITS")
    val KEY_METRIC_UNITS: String by lazy(MetricUnitsKeyProvider(this))

    @get:JvmName("KEY_NAUTICAL_UNITS")
    val KEY_NAUTICAL_UNITS: String by lazy(NauticalUnitsKeyLambda(this))

    /**
     * The four access-level keys have their own delegates: reading the default one leaves the
     * followers, private and public keys unresolved until each is read.
     */
    @get:JvmName("KEY_PRIVACY_ACCESS_LEVEL_DEFAULT")
    val KEY_PRIVACY_ACCESS_LEVEL_DEFAULT: String by lazy { PrivacyAccessLevelKeyProvider(this).invoke() as String }

    @get:JvmName("KEY_PRIVACY_ACCESS_LEVEL_FOLLOWERS")
    val KEY_PRIVACY_ACCESS_LEVEL_FOLLOWERS: String by lazy { context.getString(R.string.key_privacy_access_level_followers) }

    @get:JvmName("KEY_PRIVACY_ACCESS_LEVEL_PRIVATE")
    val KEY_PRIVACY_ACCESS_LEVEL_PRIVATE: String by lazy { context.getString(R.string.key_privacy_access_level_private) }

    @get:JvmName("KEY_PRIVACY_ACCESS_LEVEL_PUBLIC")
    val KEY_PRIVACY_ACCESS_LEVEL_PUBLIC: String by lazy { context.getString(R.string.key_privacy_access_level_public) }

    @get:JvmName("KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_TIMESTAMP")
    val KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_TIMESTAMP: String by lazy(PrivacyPolicyTimestampKey(this))

    @get:JvmName("KEY_PRIVACY_PRIVATE_PROFILE")
    val KEY_PRIVACY_PRIVATE_PROFILE: String by lazy { context.getString(R.string.key_privacy_private_profile) }

    @get:JvmName("KEY_PRIVACY_PRIVATE_PROFILE_PRIVATE")
    val KEY_PRIVACY_PRIVATE_PROFILE_PRIVATE: String by lazy { context.getString(R.string.key_privacy_private_profile_private) }

    @get:JvmName("KEY_PRIVACY_PRIVATE_PROFILE_PUBLIC")
    val KEY_PRIVACY_PRIVATE_PROFILE_PUBLIC: String by lazy { context.getString(R.string.key_privacy_private_profile_public) }

    /**
     * A separate property from KEY_LAST_RECORDING_TRACK above: this one comes from
     * R.string.key_recording_track, the other from its provider object.
     */
    @get:JvmName("KEY_RECORDING_TRACK")
    val KEY_RECORDING_TRACK: String by lazy { context.getString(R.string.key_recording_track) }

    @get:JvmName("KEY_REFRESH_TOKEN")
    val KEY_REFRESH_TOKEN: String by lazy { context.getString(R.string.key_refresh_token) }

    @get:JvmName("KEY_RESTORE_PURCHASES")
    val KEY_RESTORE_PURCHASES: String by lazy { context.getString(R.string.key_restore_purchases) }

    /**
     * Cast to String on the first read, as with the other invoke()-as-String keys.
     */
    @get:JvmName("KEY_ROUTE_TUTORIAL_SHOWN")
    val KEY_ROUTE_TUTORIAL_SHOWN: String by lazy { RouteTutorialKeyProvider(this).invoke() as String }

    @get:JvmName("KEY_SCALE_VISIBLE")
    val KEY_SCALE_VISIBLE: String by lazy(ScaleVisibleKeyProvider(this))

    @get:JvmName("KEY_SEARCH_ELEVATION_GAIN_MAX")
    val KEY_SEARCH_ELEVATION_GAIN_MAX: String by lazy { context.getString(R.string.key_search_elevation_gain_max) }

    @get:JvmName("KEY_SEARCH_ELEVATION_GAIN_MIN")
    val KEY_SEARCH_ELEVATION_GAIN_MIN: String by lazy(ElevationGainMinKeyProvider(this))

    @get:JvmName("KEY_SEARCH_HIKE_DIFFICULTY_MAX")
    val KEY_SEARCH_HIKE_DIFFICULTY_MAX: String by lazy(SearchHikeDifficultyMaxKey(this))

    @get:JvmName("KEY_SEARCH_HIKE_DIFFICULTY_MIN")
    val KEY_SEARCH_HIKE_DIFFICULTY_MIN: String by lazy(HikeDifficultyMinKeyGetter(this))

    @get:JvmName("KEY_SEARCH_HIKE_LENGTH_MAX")
    val KEY_SEARCH_HIKE_LENGTH_MAX: String by lazy(SearchHikeLengthMaxKeySupplier(this))

    @get:JvmName("KEY_SEARCH_HIKE_LENGTH_MIN")
    val KEY_SEARCH_HIKE_LENGTH_MIN: String by lazy { context.getString(R.string.key_search_hike_length_min) }

    @get:JvmName("KEY_SEARCH_MINIMUM_RATING")
    val KEY_SEARCH_MINIMUM_RATING: String by lazy(SearchMinimumRatingKeyGetter(this))

    @get:JvmName("KEY_SEARCH_RECENT_SEARCHES")
    val KEY_SEARCH_RECENT_SEARCHES: String by lazy { context.getString(R.string.key_search_recent_searches) }

    @get:JvmName("KEY_SEARCH_RESULT_TYPES")
    val KEY_SEARCH_RESULT_TYPES: String by lazy(SearchResultTypesKeyProvider(this))

    @get:JvmName("KEY_SELECTED_MAP_OVERLAYS")
    val KEY_SELECTED_MAP_OVERLAYS: String by lazy(SelectedMapOverlaysKeyProvider(this))

    @get:JvmName("KEY_SELECTED_MAP_PRESET")
    val KEY_SELECTED_MAP_PRESET: String by lazy(SelectedMapPresetKeyLambda(this))

    @get:JvmName("KEY_SEND_LOGS")
    val KEY_SEND_LOGS: String by lazy(SendLogsKey(this))

    @get:JvmName("KEY_SHOULD_SHOW_WHATS_NEW")
    val KEY_SHOULD_SHOW_WHATS_NEW: String by lazy(ShouldShowWhatsNewKey(this))

    @get:JvmName("KEY_STYLE_MERGING_LOGIC_VERSION")
    val KEY_STYLE_MERGING_LOGIC_VERSION: String by lazy(StyleMergingVersionKeyProvider(this))

    @get:JvmName("KEY_SUBSCRIPTION_ANONYMOUS")
    val KEY_SUBSCRIPTION_ANONYMOUS: String by lazy(AnonymousSubscriptionKeyLambda(this))

    @get:JvmName("KEY_SUBSCRIPTION_CHANGE_EMAIL")
    val KEY_SUBSCRIPTION_CHANGE_EMAIL: String by lazy { context.getString(R.string.key_subscription_change_email) }

    @get:JvmName("KEY_SUBSCRIPTION_DELETE")
    val KEY_SUBSCRIPTION_DELETE: String by lazy { context.getString(R.string.key_subscription_delete) }

    @get:JvmName("KEY_SUBSCRIPTION_INFO")
    val KEY_SUBSCRIPTION_INFO: String by lazy { context.getString(R.string.key_subscription_info) }

    @get:JvmName("KEY_SUBSCRIPTION_LOGIN")
    val KEY_SUBSCRIPTION_LOGIN: String by lazy(SubscriptionLoginKeyLookup(this))

    @get:JvmName("KEY_SUBSCRIPTION_LOGOUT")
    val KEY_SUBSCRIPTION_LOGOUT: String by lazy { context.getString(R.string.key_subscription_logout) }

    @get:JvmName("KEY_SUBSCRIPTION_MANAGE")
    val KEY_SUBSCRIPTION_MANAGE: String by lazy { context.getString(R.string.key_subscription_manage) }

    @get:JvmName("KEY_SUBSCRIPTION_PURCHASE")
    val KEY_SUBSCRIPTION_PURCHASE: String by lazy { context.getString(R.string.key_subscription_purchase) }

    @get:JvmName("KEY_SUBSCRIPTION_RESET_PASSWORD")
    val KEY_SUBSCRIPTION_RESET_PASSWORD: String by lazy { context.getString(R.string.key_subscription_reset_password) }

    @get:JvmName("KEY_SUBSCRIPTION_RIVTID")
    val KEY_SUBSCRIPTION_RIVTID: String by lazy { SubscriptionRivtidKeyProvider(this).invoke() as String }

    @get:JvmName("KEY_SUBSCRIPTION_USERID")
    val KEY_SUBSCRIPTION_USERID: String by lazy { context.getString(R.string.key_subscription_userid) }

    @get:JvmName("KEY_TERRAIN_BUTTON_VISIBLE")
    val KEY_TERRAIN_BUTTON_VISIBLE: String by lazy(TerrainButtonVisibleKeyProvider(this))

    /**
     * Comes from a provider and is a separate property from KEY_TRACK_WIDTH below.
     */
    @get:JvmName("KEY_TRACK_ACTIVE_WIDTH")
    val KEY_TRACK_ACTIVE_WIDTH: String by lazy(TrackActiveWidthKey(this))

    @get:JvmName("KEY_TRACK_TUTORIAL_SHOWN")
    val KEY_TRACK_TUTORIAL_SHOWN: String by lazy(TrackTutorialShownKeySupplier(this))

    /**
     * routeWidthKey returns this property, so both names read and write through the same string;
     * changing its resource changes both.
     */
    @get:JvmName("KEY_TRACK_WIDTH")
    val KEY_TRACK_WIDTH: String by lazy { context.getString(R.string.key_track_width) }

    @get:JvmName("KEY_VERBOSE_LOGGING")
    val KEY_VERBOSE_LOGGING: String by lazy(VerboseLoggingKey(this))

    @get:JvmName("KEY_VIEWED_ONBOARDINGUPSELL")
    val KEY_VIEWED_ONBOARDINGUPSELL: String by lazy { context.getString(R.string.key_viewed_onboardingupsell) }

    @get:JvmName("KEY_ZOOM_BUTTONS")
    val KEY_ZOOM_BUTTONS: String by lazy(ZoomButtonsKeyLookup(this))

    /**
     * The last KEY_ property with a renamed Java getter.
     */
    @get:JvmName("KEY_ZOOM_VISIBLE")
    val KEY_ZOOM_VISIBLE: String by lazy(ZoomVisibleKeyProvider(this))

    // Keys of the help, account and main screens that have no string resource; the values are the
    // keys their preference XML files use.
    val generateLemonadeKey: String = "generate_lemonade"
    /**
     * Plain vals with no JvmName, assigned in declaration order during construction, so Java reads
     * them through standard getters such as getVersionKey().
     */
    val versionKey: String = "version"
    val readAwesomeManualKey: String = "read_awesome_manual"
    val demoAuthKey: String = "demo_auth"
    val accountSwitchKey: String = "account_switch"
    val appAuthKey: String = "app_auth"
    val deviceConnectionKey: String = "device_connection"
    val debugCacheKey: String = "debug_cache"
    val debugStorageKey: String = "debug_storage"
    val debugMapKey: String = "debug_map"
    val mapControlsKey: String = "map_controls"

    // The map controls' route width and label size seek bars store the fractions that the map
    // style reads as the track width and the font size.
    val routeWidthKey: String get() = KEY_TRACK_WIDTH
    /**
     * A custom getter with no backing field: each read forwards to KEY_FONT_SIZE, whose delegate
     * resolves the string once. As with routeWidthKey, the alias and the original always return
     * the same value.
     */
    val mapLabelSizeKey: String get() = KEY_FONT_SIZE

    // Keys of the route, area and measure tools, read from their key_* strings.
    val startPointHintShownKey: String by lazy { context.getString(R.string.key_route_planning_line_start_point_tip_shown) }
    val areaStartPointHintShownKey: String by lazy { context.getString(R.string.key_area_planning_line_start_point_tip_shown) }
    val routingActivityKey: String by lazy { context.getString(R.string.key_last_route_activity_setting) }
    /**
     * Activity and snap are separate entries, each read from its own resource on its own first
     * access.
     */
    val routingSnapKey: String by lazy { context.getString(R.string.key_last_route_snap_setting) }
    val measureUnitKey: String by lazy { context.getString(R.string.key_measure_behavior_unit_type) }
    /**
     * context is a constructor val kept by the instance, because any of these lazy keys may be
     * resolved long after construction. An instance therefore holds that Context for as long as it
     * lives.
     */
    val measureNuxKey: String by lazy { context.getString(R.string.key_measure_behavior_nux_shown) }
}
