/*
 * Holds the app's preference key strings as TypedLazy<String> fields, read through .value or
 * through the accessor functions at the end. Two fields are built from lambdas that call
 * context.getString; every other one comes from one of five factory classes, each handed this
 * instance and an index. A key is therefore fixed by the factory class and the index together, not
 * by the number alone. Kotlin runs the field initializers and init blocks in declaration order
 * during construction.
 */
package app.support2

import android.content.Context
import app.lazy.TypedLazy
import app.lazy.LazyFactory
import com.dalsatix.android.gaiagps.pro.R

/**
 * Every initializer hands this to a factory before construction finishes; the shown
 * PreferenceKeyLookup reads only context, which as a constructor property is already set by then.
 */
class PreferenceKeys(val context: Context) {

    /**
     * SettingsKeyFactory index 0 here and PreferenceKeyProvider index 0 on wifiVerifySSL are
     * different branches of different classes, even though the number matches.
     */
    val hubNameKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 0))
    /**
     * hubPathKey uses DebugPrefKeyResolver index 21, while hubUrlKey and hubTitleKey come from
     * PreferenceKeyProvider indexes 5 and 13.
     */
    val hubPathKey: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 21))
    val appColorThemeKey: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 4))
    val mapStatsWidgetKey: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 16))
    val distanceUnitKey: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 28))
    /**
     * PreferenceKeyLookup index 10 gives the key_privacy_access_level_public text; it is the one
     * index of that class used before the lastRecordingStatus run below.
     */
    val privacyAccessLevelPublic: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 10))
    val coordinateFormatKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 5))
    val elevationUnitKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 17))
    /**
     * lastMapLatitude comes from SettingsKeyFactory index 29, while lastMapLongitude below uses
     * PreferenceKeyProvider, so the pair is not drawn from one factory.
     */
    val lastMapLatitude: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 29))
    // PreferenceKeyProvider index 26 is key_last_longitude, as in SettingsKeys.KEY_LAST_LONGITUDE.
    val lastMapLongitude: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 26))
    val satelliteNoticeDismissedKey: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 11))
    /**
     * This field and privacyAccessLevelDefault both use index 22, but under SettingsKeyFactory and
     * MiscKeyFactory, so they resolve through separate branches.
     */
    val privacyAccessLevelPrivate: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 22))
    val privacyAccessLevelDefault: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 22))
    /**
     * DebugPrefKeyResolver indexes 0 to 29 each appear exactly once in this class, counting the
     * init blocks; index 4 is used here and index 21 by hubPathKey.
     */
    val privacyAccessLevelDisabled: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 4))
    /**
     * The wifi fields take DebugPrefKeyResolver indexes 14 to 20 and 23 to 29, skipping 21 and 22,
     * which belong to hubPathKey and trackColoringStrategy.
     */
    val wifiUserAgree: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 14))
    val wifiConfirmConnect: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 15))
    val wifiPreferred: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 16))
    val wifiSSID: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 17))
    val wifiAuthToken: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 18))
    val wifiUserName: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 19))
    val wifiEncryptedPhrase: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 20))
    val wifiSyncPower: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 23))
    val wifiSyncSd: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 24))
    val wifiSyncNetwork: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 25))
    val wifiRemoveTokenOnSync: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 26))
    val wifiMixpanelUuid: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 27))
    val wifiOSTheme: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 28))
    val wifiCloudSyncOverWifiOnly: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 29))
    /**
     * PreferenceKeyProvider fields start here at index 0; all of that class's indexes 0 to 29
     * appear in this class, and 26 appears twice.
     */
    val wifiVerifySSL: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 0))
    val wifiVerifyHostname: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 1))
    val cloudSyncCellular: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 2))
    val hubUrlKey: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 5))
    val mapStatsShown: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 6))

    // These lazies are built but never stored.
    init {
        LazyFactory.create(PreferenceKeyProvider(this, 7))
        LazyFactory.create(PreferenceKeyProvider(this, 8))
        LazyFactory.create(PreferenceKeyProvider(this, 9))
    }

    val mapStatsLoaded: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 10))
    val mapStatsLive: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 11))
    val mapStatsKey: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 12))
    // Android Auto keys, the same resources as SettingsKeys.KEY_ANDROID_AUTO_TERRAIN_ENABLED and
    // KEY_ANDROID_AUTO_LAST_SEARCH.
    val terrain3dKey: TypedLazy<String> = LazyFactory.create { context.getString(R.string.key_android_auto_terrain_enabled) }
    /**
     * Like terrain3dKey, this is built from a lambda that captures context, so no factory or index
     * is involved and the resource is named on this line.
     */
    val lastRouteSearchText: TypedLazy<String> = LazyFactory.create { context.getString(R.string.key_android_auto_last_search) }
    val hubTitleKey: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 13))

    init {
        LazyFactory.create(PreferenceKeyProvider(this, 15))
    }

    val customTilesLastModifiedCheckMS: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 17))
    val keyLastMissingTilesCheck: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 18))
    val snackbarToSyncForSuccessDisplay: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 19))

    init {
        LazyFactory.create(PreferenceKeyProvider(this, 20))
        LazyFactory.create(PreferenceKeyProvider(this, 21))
        LazyFactory.create(PreferenceKeyProvider(this, 22))
    }

    val twoYearAnniversarySeen: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 23))
    val hasSeenAppHint: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 24))
    /**
     * Uses PreferenceKeyProvider index 26, the same class and index as lastMapLongitude, so both
     * fields resolve through one branch and a change to that branch affects both.
     */
    val pendingAppLoginActivation: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 26))
    val pendingCloudAccountActivation: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 27))
    val defaultSource: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 29))
    /**
     * The PreferenceKeyLookup fields from here follow that class's branch order, so each resolves
     * the resource for its index: lastRecordingStatus gives key_last_recording_status, lastTilt
     * gives key_last_tilt, and metricUnits gives key_metric_units.
     */
    val lastRecordingStatus: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 0))
    val lastRecordingTrack: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 1))
    val lastTilt: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 2))
    val lastTrackColor: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 3))
    val lastZoom: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 4))
    val layeredMaps: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 5))
    /**
     * Index 7 resolves key_map_packs, and index 8, on mapPacksDefaultedOn, resolves
     * key_map_packs_defaulted_on.
     */
    val mapPacks: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 7))
    val mapPacksDefaultedOn: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 8))
    /**
     * Resolves key_location_marker_color through index 9; locationMarkerColorKey below comes from
     * SettingsKeyFactory index 24 instead, so the two fields do not share a lookup.
     */
    val locationMarkerColor: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 9))
    val mapArrowCourse: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 11))
    val mapSource: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 12))

    init {
        LazyFactory.create(PreferenceKeyLookup(this, 13))
    }

    val mapTapAction: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 14))
    val mapLongPressAction: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 15))
    val metricUnits: TypedLazy<String> = LazyFactory.create(PreferenceKeyLookup(this, 16))
    /**
     * SettingsKeyFactory indexes 0 to 29 each appear exactly once in this class when the init
     * blocks are counted.
     */
    val serialCodeKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 1))

    init {
        LazyFactory.create(SettingsKeyFactory(this, 2))
    }

    val hasSeenClearAllMapsConfirmation: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 3))
    val hasSeenMapInfoHint: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 4))

    init {
        LazyFactory.create(SettingsKeyFactory(this, 6))
        LazyFactory.create(SettingsKeyFactory(this, 7))
    }

    val settingsKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 8))
    val loginStatusKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 9))
    val demoModeKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 10))
    val lastMapSourceId: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 12))
    val hasDismissedRateDialog: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 13))
    val allowRatingDialog: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 14))
    /**
     * These are separate from lastZoom and lastTilt, which give key_last_zoom and key_last_tilt
     * through PreferenceKeyLookup indexes 4 and 2; these two go through SettingsKeyFactory indexes
     * 15 and 16.
     */
    val lastMapViewZoom: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 15))
    val lastMapViewTilt: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 16))
    val mapRotationState: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 18))
    val dbImportRequired: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 19))
    val lastUsedVersionKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 20))
    val audioGuidanceKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 21))
    val pauseRecorderJvmOnIdleKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 23))
    val locationMarkerColorKey: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 24))
    val hasSeenProductAdvisor: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 25))
    val hasSeenValuePropAdvisor: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 26))
    val hasSeenPurchaseSeparatedMapsAdvisor: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 27))
    val hasSeenClaimAccountPrompt: TypedLazy<String> = LazyFactory.create(SettingsKeyFactory(this, 28))
    /**
     * MiscKeyFactory indexes 0 to 29 also each appear exactly once in this class, spread over
     * fields and init blocks above and below.
     */
    val unitTestFlag: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 0))
    val isUserFiltered: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 1))
    val hasSeenVersionUpdate: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 2))
    val offlineMode: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 4))
    val hasSeenCollectionsIntro: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 5))

    init {
        LazyFactory.create(MiscKeyFactory(this, 6))
    }

    val hasSeenAppLoginCard: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 7))
    val pendingWifiAttachedEmail: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 8))
    val forceOfflineMode: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 9))
    val splittingStrategy: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 10))
    val tilesCached: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 19))
    val currentLocale: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 0))
    val bypassUpgradeCheck: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 11))
    val trackColoringStrategy: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 22))
    /**
     * PreferenceKeyProvider indexes 3 and 14, on this field and tileDownloadTriggerCount, fill two
     * of the gaps left in that class's earlier run.
     */
    val firstTileDownloadTime: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 3))
    val tileDownloadTriggerCount: TypedLazy<String> = LazyFactory.create(PreferenceKeyProvider(this, 14))

    init {
        LazyFactory.create(PreferenceKeyProvider(this, 25))
        LazyFactory.create(PreferenceKeyLookup(this, 6))
        LazyFactory.create(PreferenceKeyLookup(this, 17))
        LazyFactory.create(SettingsKeyFactory(this, 11))
    }

    /**
     * MiscKeyFactory index 3 sits here, out of order with indexes 0 to 10 above; the factory's
     * branch fixes the key, not the field's position in this class.
     */
    val wifiUploadOnMobileDataKey: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 3))
    val wifiCoverPageToken: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 12))
    val wifiCoverPagePrice: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 13))
    val wifiCoverPageScreensaver: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 14))
    val wifiCoverPageScreeningToken: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 15))
    val wifiCoverPageOoidOffset: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 16))
    val wifiCoverPageKeypairs: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 17))
    val hasSeenCloudAccountPrompt: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 18))
    val cloudAccountActionStatus: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 20))

    init {
        LazyFactory.create(MiscKeyFactory(this, 21))
    }

    val postSaleRegistrationFragment: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 23))
    val showCountdown: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 24))
    val isNewlyRegistered: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 25))
    val hasCommittedMapDownloads: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 26))
    val fileStorageVolume: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 27))
    val lastSyncedViewedTypesHash: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 28))
    val hasDismissedSLSAnnouncement: TypedLazy<String> = LazyFactory.create(MiscKeyFactory(this, 29))

    init {
        LazyFactory.create(DebugPrefKeyResolver(this, 1))
        LazyFactory.create(DebugPrefKeyResolver(this, 2))
    }

    /**
     * serverUrl and webId are also read through serverUrlKey and webIdKey at the end, which return
     * their .value.
     */
    val serverUrl: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 3))
    val webId: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 5))
    val webLevel: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 6))
    val dumpHprof: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 7))
    val trailConditionsWebApiSandbox: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 8))
    val placeholderPins: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 9))
    val recordingStyle: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 10))
    val allowMapManualDownloadsCellular: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 12))
    /**
     * DebugPrefKeyResolver index 13 completes that class's 0 to 29 range; syncStatusKey below
     * returns this field's value.
     */
    val syncStatus: TypedLazy<String> = LazyFactory.create(DebugPrefKeyResolver(this, 13))

    /**
     * Unlike the TypedLazy fields, these three functions call getString each time, so the text is
     * looked up anew on every call.
     */
    fun appDarkModeKey(): String = context.getString(R.string.key_app_dark_mode)

    fun appDirKey(): String = context.getString(R.string.key_app_dir)

    fun mapDarkModeKey(): String = context.getString(R.string.key_map_dark_mode)

    /**
     * Returns webId.value, so it yields what DebugPrefKeyResolver index 5 resolves for this
     * instance.
     */
    fun webIdKey(): String = webId.value

    /**
     * Returns serverUrl.value, which comes from DebugPrefKeyResolver index 3.
     */
    fun serverUrlKey(): String = serverUrl.value

    /**
     * Returns hasSeenClaimAccountPrompt.value, the text from SettingsKeyFactory index 28.
     */
    fun hasSeenClaimAccountPromptKey(): String = hasSeenClaimAccountPrompt.value

    /**
     * Returns syncStatus.value, which comes from DebugPrefKeyResolver index 13.
     */
    fun syncStatusKey(): String = syncStatus.value
}
