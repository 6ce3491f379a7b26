package app.support2

import android.content.Context
import app.lazy.Lazy2
import app.lazy.LazyFactory
import com.dalsatix.android.gaiagps.pro.R

/**
 * Holds the preference-key names as lazily read string resources. Each key pairs a factory with an
 * index, and the index picks the resource inside that factory's `when`. The same index under a
 * different factory is a different key. For example, 22 appears under both SettingsKeyFactory and
 * MiscKeyFactory below.
 */
class PreferenceKeys(val context: Context) {

    /**
     * Keys are not grouped by factory or index, so to find where a resource is used, search for
     * the factory and index pair rather than reading in order.
     */
    val hubNameKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 0))
    val hubPathKey: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 21))
    val appColorThemeKey: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 4))
    val mapStatsWidgetKey: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 16))
    val distanceUnitKey: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 28))
    /**
     * PreferenceKeyLookup index 10 resolves to key_privacy_access_level_public. Changing the
     * number here changes which stored preference this property names.
     */
    val privacyAccessLevelPublic: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 10))
    val coordinateFormatKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 5))
    val elevationUnitKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 17))
    val lastMapLatitude: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 29))
    val lastMapLongitude: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 11))
    val satelliteNoticeDismissedKey: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 11))
    /**
     * Index 22 is also used by privacyAccessLevelDefault on the next line, but with
     * MiscKeyFactory, so the two keys do not collide.
     */
    val privacyAccessLevelPrivate: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 22))
    val privacyAccessLevelDefault: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 22))
    val privacyAccessLevelDisabled: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 4))
    val wifiUserAgree: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 14))
    val wifiConfirmConnect: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 15))
    val wifiPreferred: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 16))
    val wifiSSID: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 17))
    val wifiAuthToken: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 18))
    val wifiUserName: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 19))
    val wifiEncryptedPhrase: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 20))
    val wifiSyncPower: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 23))
    val wifiSyncSd: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 24))
    val wifiSyncNetwork: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 25))
    val wifiRemoveTokenOnSync: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 26))
    val wifiMixpanelUuid: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 27))
    val wifiOSTheme: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 28))
    val wifiCloudSyncOverWifiOnly: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 29))
    val wifiVerifySSL: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 0))
    val wifiVerifyHostname: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 1))
    val cloudSyncCellular: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 2))
    val hubUrlKey: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 5))
    val mapStatsShown: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 6))

    // These lazies are built but never stored.
    init {
        // Kotlin runs property initializers and init blocks in textual order, so these calls run
        // between the surrounding property initializers while the instance is being built.
        LazyFactory.create(PreferenceKeyProvider(this, 7))
        LazyFactory.create(PreferenceKeyProvider(this, 8))
        LazyFactory.create(PreferenceKeyProvider(this, 9))
    }

    val mapStatsLoaded: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 10))
    val mapStatsLive: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 11))
    val mapStatsKey: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 12))
    // Android Auto keys, the same resources as SettingsKeys.KEY_ANDROID_AUTO_TERRAIN_ENABLED and
    // KEY_ANDROID_AUTO_LAST_SEARCH.
    val terrain3dKey: Lazy2<String> = LazyFactory.create { context.getString(R.string.key_android_auto_terrain_enabled) }
    val lastRouteSearchText: Lazy2<String> = LazyFactory.create { context.getString(R.string.key_android_auto_last_search) }
    val hubTitleKey: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 13))

    init {
        // Index 15 is skipped by the stored properties around it and only built here.
        LazyFactory.create(PreferenceKeyProvider(this, 15))
    }

    val customTilesLastModifiedCheckMS: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 17))
    val keyLastMissingTilesCheck: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 18))
    val snackbarToSyncForSuccessDisplay: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 19))

    init {
        // Indices 20 to 22 of PreferenceKeyProvider are only built here, never stored.
        LazyFactory.create(PreferenceKeyProvider(this, 20))
        LazyFactory.create(PreferenceKeyProvider(this, 21))
        LazyFactory.create(PreferenceKeyProvider(this, 22))
    }

    val twoYearAnniversarySeen: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 23))
    val hasSeenAppHint: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 24))
    val pendingAppLoginActivation: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 26))
    val pendingCloudAccountActivation: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 27))
    val defaultSource: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 29))
    val lastRecordingStatus: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 0))
    val lastRecordingTrack: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 1))
    val lastTilt: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 2))
    val lastTrackColor: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 3))
    val lastZoom: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 4))
    val layeredMaps: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 5))
    /**
     * Index 6 is skipped here. In PreferenceKeyLookup it names key_zoom_visible, which is only
     * built in an init block below.
     */
    val mapPacks: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 7))
    val mapPacksDefaultedOn: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 8))
    val locationMarkerColor: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 9))
    val mapArrowCourse: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 11))
    val mapSource: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 12))

    init {
        // PreferenceKeyLookup index 13 is key_map_stats_expanded, which no stored property
        // exposes.
        LazyFactory.create(PreferenceKeyLookup(this, 13))
    }

    val mapTapAction: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 14))
    val mapLongPressAction: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 15))
    val metricUnits: Lazy2<String> = LazyFactory.create(PreferenceKeyLookup(this, 16))
    val serialCodeKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 1))

    init {
        LazyFactory.create(SettingsKeyFactory(this, 2))
    }

    val hasSeenClearAllMapsConfirmation: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 3))
    val hasSeenMapInfoHint: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 4))

    init {
        LazyFactory.create(SettingsKeyFactory(this, 6))
        LazyFactory.create(SettingsKeyFactory(this, 7))
    }

    val settingsKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 8))
    val loginStatusKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 9))
    val demoModeKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 10))
    val lastMapSourceId: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 12))
    val hasDismissedRateDialog: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 13))
    val allowRatingDialog: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 14))
    val lastMapViewZoom: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 15))
    val lastMapViewTilt: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 16))
    val mapRotationState: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 18))
    val dbImportRequired: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 19))
    val lastUsedVersionKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 20))
    val audioGuidanceKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 21))
    val pauseRecorderJvmOnIdleKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 23))
    val locationMarkerColorKey: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 24))
    val hasSeenProductAdvisor: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 25))
    val hasSeenValuePropAdvisor: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 26))
    val hasSeenPurchaseSeparatedMapsAdvisor: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 27))
    val hasSeenClaimAccountPrompt: Lazy2<String> = LazyFactory.create(SettingsKeyFactory(this, 28))
    val unitTestFlag: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 0))
    val isUserFiltered: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 1))
    val hasSeenVersionUpdate: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 2))
    val offlineMode: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 4))
    val hasSeenCollectionsIntro: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 5))

    init {
        LazyFactory.create(MiscKeyFactory(this, 6))
    }

    val hasSeenAppLoginCard: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 7))
    val pendingWifiAttachedEmail: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 8))
    val forceOfflineMode: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 9))
    val splittingStrategy: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 10))
    val tilesCached: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 19))
    val currentLocale: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 0))
    val bypassUpgradeCheck: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 11))
    val trackColoringStrategy: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 22))
    val firstTileDownloadTime: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 3))
    val tileDownloadTriggerCount: Lazy2<String> = LazyFactory.create(PreferenceKeyProvider(this, 14))

    init {
        LazyFactory.create(PreferenceKeyProvider(this, 25))
        // PreferenceKeyLookup index 6 resolves to key_zoom_visible.
        LazyFactory.create(PreferenceKeyLookup(this, 6))
        // PreferenceKeyLookup has no case 17, so this falls to its else branch and resolves to
        // key_add_button_left.
        LazyFactory.create(PreferenceKeyLookup(this, 17))
        LazyFactory.create(SettingsKeyFactory(this, 11))
    }

    val wifiUploadOnMobileDataKey: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 3))
    val wifiCoverPageToken: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 12))
    val wifiCoverPagePrice: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 13))
    val wifiCoverPageScreensaver: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 14))
    val wifiCoverPageScreeningToken: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 15))
    val wifiCoverPageOoidOffset: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 16))
    val wifiCoverPageKeypairs: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 17))
    val hasSeenCloudAccountPrompt: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 18))
    val cloudAccountActionStatus: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 20))

    init {
        LazyFactory.create(MiscKeyFactory(this, 21))
    }

    val postSaleRegistrationFragment: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 23))
    val showCountdown: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 24))
    val isNewlyRegistered: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 25))
    val hasCommittedMapDownloads: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 26))
    val fileStorageVolume: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 27))
    val lastSyncedViewedTypesHash: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 28))
    val hasDismissedSLSAnnouncement: Lazy2<String> = LazyFactory.create(MiscKeyFactory(this, 29))

    init {
        LazyFactory.create(DebugPrefKeyResolver(this, 1))
        LazyFactory.create(DebugPrefKeyResolver(this, 2))
    }

    val serverUrl: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 3))
    val webId: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 5))
    val webLevel: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 6))
    val dumpHprof: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 7))
    val trailConditionsWebApiSandbox: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 8))
    val placeholderPins: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 9))
    val recordingStyle: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 10))
    val allowMapManualDownloadsCellular: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 12))
    val syncStatus: Lazy2<String> = LazyFactory.create(DebugPrefKeyResolver(this, 13))

    /**
     * Unlike the lazy keys, these three call getString on every use, so each call reads the
     * resource again.
     */
    fun appDarkModeKey(): String = context.getString(R.string.key_app_dark_mode)

    fun appDirKey(): String = context.getString(R.string.key_app_dir)

    fun mapDarkModeKey(): String = context.getString(R.string.key_map_dark_mode)

    /**
     * Reading value resolves the lazy key, so the first call goes through the factory and the
     * context's resources.
     */
    fun webIdKey(): String = webId.value

    fun serverUrlKey(): String = serverUrl.value

    fun hasSeenClaimAccountPromptKey(): String = hasSeenClaimAccountPrompt.value

    fun syncStatusKey(): String = syncStatus.value
}
