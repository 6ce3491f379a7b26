/*
 * Keeps the app's map source records in step with a JSON description of available sources, and
 * tracks which sources are selected, default and recommended. The JSON is read once into
 * sourcesJson, from a downloaded copy in the app directory or else from the bundled asset.
 * buildJsonMapSources turns it into AvailableMapSource lookups by source key and by cache key, and
 * registers their tile URLs in TileUrlCache. loadSources reconciles those definitions with the
 * database records reached through mapsProviderUtils, installs the per-country defaults and
 * applies the selected map preset on the IO scope; finishMapStyleLoading repeats the defaults,
 * server update and data file downloads once styles are updated. Selection lives both in the
 * database (selected, sortorder, opacity) and in settings (selected source key, preset, overlays),
 * and the preset methods rewrite the database fields from the settings. Two volatile flags keep
 * the server update and the missing tiles check from running twice at once.
 */
package com.dalsatix.maps

import android.content.Context
import android.content.SharedPreferences
import android.database.ContentObserver
import android.database.DatabaseUtils
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.annotations.CacheKey
import com.dalsatix.annotations.SourceKey
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapOverlay
import com.dalsatix.data.MapPreset
import com.dalsatix.data.MapPresetDefaults
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.locations.io.TileJSON
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.mapSourceManager.MapSourceCategory
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.migrations.movemap.MapSourceColumns
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.Connectivity
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.MapDownloadUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import unnamed.MissingTilesChecker
import kotlinx.coroutines.withContext
import org.slf4j.Logger

@Singleton
class MapSourceController
@Inject
constructor(
    internal val app: Provider<MapApplication>,
    private val deviceUtils: DeviceUtils,
    private val fileUtil: FileUtil,
    internal val gpsProvider: CustomGpsProvider,
    internal val httpUtils: HttpUtils,
    private val mainMapProvider: MainMapProvider,
    private val mapDownloadController: MapDownloadController,
    internal val mapsProviderUtils: MapsProviderUtils,
    private val mapStyleController: MapStyleController,
    private val objectMapper: ObjectMapper,
    internal val preferences: SharedPreferences,
    private val routingTileDownloadController: RoutingTileDownloadController,
    internal val settingsController: SettingsController,
    internal val subscriptionController: SubscriptionController,
    private val tileUrlCache: TileUrlCache,
    private val workManager: WorkManager,
    internal val appDatabase: AppDatabase,
    internal val mapPresetDefaults: MapPresetDefaults,
    internal val mapDownloadUtils: MapDownloadUtils,
    internal val settingsKeys: SettingsKeys,
    @param:AppIoCoroutineScope internal val appIoCoroutineScope: CoroutineScope,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @param:MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @param:ApplicationContext private val ctx: Context
) {
    // Source keys of the default sources, rebuilt by loadDefaultSources from the country and
    // general defaults before keys the user deleted are filtered out.
    internal val defaultSourceKeys = ArrayList<String>()
    // Source keys offered as recommended, replaced as a whole by recommendedResultHandler and
    // seeded from defaultSourceKeys while empty; every shown read and write holds a lock on the
    // list itself.
    internal val recommendedSourceKeys = ArrayList<String>()

    // Built on first use: the work it constrains only runs while some network is connected.
    private val workConstraints: Constraints by lazy {
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    // In-memory copy of the selected source key; filled lazily from settings by
    // getSelectedMapSourceKey and updated by setSelectedMapSource and getSelectedMapSource.
    var selectedSourceKey: String? = null
        private set

    /**
     * Emits once each time a row of the map sources table changes, for as long as it is collected.
     */
    val sourcesFlow: Flow<Unit>
        get() = callbackFlow {
            // The observer has no handler, so onChange is not posted to a particular Looper;
            // trySend only offers the signal and does not suspend.
            val observer = object : ContentObserver(null) {
                override fun onChange(selfChange: Boolean) {
                    trySend(Unit)
                }
            }
            // Passing true for notifyForDescendants also reports changes to URIs below
            // CONTENT_URI, such as a single row's URI.
            ctx.contentResolver.registerContentObserver(MapSourceColumns.CONTENT_URI, true, observer)
            // Unregistering on close ties the observer's lifetime to the collector, so a cancelled
            // collection leaves no observer behind.
            awaitClose { ctx.contentResolver.unregisterContentObserver(observer) }
        }

    // Volatile so that the clear done on the IO coroutine in updateMapSourceDataFromServer is seen
    // by later callers on other threads.
    @Volatile internal var updatingMapSourceDataFromServer: Boolean = false

    // Set and cleared by checkAllDownloadsForMissingTiles around its background work.
    @Volatile internal var checkingMissingTiles: Boolean = false
    /** True while checkAllDownloadsForMissingTiles runs. */
    val isCheckingDownloads: Boolean get() = checkingMissingTiles

    // Built by buildJsonMapSources from the JSON definitions; each source also has a "__preview"
    // alias when it has a preview tile URL.
    internal var jsonMapSourcesBySourceKey: Map<String, MapSource>? = null
    // Same AvailableMapSource objects as jsonMapSourcesBySourceKey, keyed by cache key;
    // getRefererForCacheKey and deleteMapSource read it directly without building it first.
    var jsonMapSourcesByCacheKey: Map<String, MapSource>? = null

    // Parsed sources file cached by readSourcesJson; loadSources sets it to null to force a fresh
    // read.
    private var sourcesJson: JsonNode? = null
    // Response handler for the recommended sources request, created on first use so one instance
    // is shared by every request.
    internal val recommendedResultHandler by lazy {
        object : HttpUtils.ResponseHandler<JsonNode> {
            /**
             * A failed request only logs, so the previous recommended keys stay in place.
             */
            override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                logger.error(
                    "error getting recommended sources: httpCode=" +
                        httpCode +
                        " errorCode=" +
                        errorCode
                )
            }

            override fun status(obj: JsonNode): Int {
                return 0
            }

            /**
             * An empty or null response also leaves recommendedSourceKeys unchanged.
             */
            override fun success(httpCode: Int, responseBody: String, obj: JsonNode?) {
                if (obj == null) {
                    return
                }

                // Example: sources [A, B, C] and pro_sources [P, A] for a premium user give [P, A,
                // A, B, C], then distinct gives [P, A, B, C], and take(RECOMMENDED_SOURCES_LIMIT)
                // keeps all four; a non-premium user gets [A, B, C].
                var allSources =
                    (obj.get("sources") as ArrayNode?)?.map { src -> src.asText() } ?: listOf()
                // Pro sources go first so that they survive the size limit applied below.
                if (subscriptionController.hasPremiumPrivileges) {
                    val proSources =
                        obj.get("pro_sources")?.map { src -> src.asText() } ?: listOf()
                    allSources = proSources + allSources
                }

                // get unique source keys and size limit them
                allSources = allSources.distinct().filterNotNull().take(RECOMMENDED_SOURCES_LIMIT)
                if (allSources.isNotEmpty()) {
                    // Clear and add happen under one lock, so getAllRecommendedSources never sees
                    // a half-filled list.
                    synchronized(recommendedSourceKeys) {
                        recommendedSourceKeys.clear()
                        recommendedSourceKeys.addAll(allSources)
                    }
                }
            }
        }
    }

    // Resolves the default source from the database, and when that record is missing tries the
    // other of the two topo raster keys.
    val defaultMapSource: MapSource?
        get() {
            // Example: a default key of GAIA_TOPO_RASTER_FEET_SOURCE_KEY with no record falls back
            // to the meters key; any other missing key, the meters key included, falls back to the
            // feet key.
            val key = getDefaultSourceKey()
            var source = mapsProviderUtils.getMapSourceBySourceKey(key)
            if (source != null) {
                return source
            }

            // not found, try the other of the defaults
            if (GAIA_TOPO_RASTER_FEET_SOURCE_KEY == key) {
                source =
                    mapsProviderUtils.getMapSourceBySourceKey(GAIA_TOPO_RASTER_METERS_SOURCE_KEY)
            } else {
                source =
                    mapsProviderUtils.getMapSourceBySourceKey(GAIA_TOPO_RASTER_FEET_SOURCE_KEY)
            }
            return source
        }

    // Called by the styles-updated listener set in loadSources: removes merged style files,
    // reinstalls the defaults, starts a server update, queues the data file downloads and
    // reapplies the selected preset on the IO scope.
    internal fun finishMapStyleLoading() {
        mapStyleController.cleanupMergedStyleFiles()
        loadDefaultSources()
        updateMapSourceDataFromServer()
        resumeMapSourceDataFileDownloads()
        appIoCoroutineScope.launch { applySourcesFromSelectedMapPreset() }
    }

    // The downloaded sources file in the app directory; readSourcesJson prefers this file over the
    // bundled asset of the same name.
    internal fun getDownloadedSourcesFile(): File {
        return File(fileUtil.getAppDir(), "mapsourcesV2.json")
    }

    // A null key gives null without a lookup.
    internal fun getSourceBySourceKey(@SourceKey sourceKey: String?): MapSource? {
        return if (sourceKey != null) {
            mapsProviderUtils.getMapSourceBySourceKey(sourceKey)
        } else {
            null
        }
    }

    // Rebuilds everything from the sources file: drops the parsed cache, rebuilds the JSON lookups
    // and defaults, then reconciles each definition in "mapSources" with the installed records,
    // registers tile URLs for the visible sources and applies the selected preset. Entries without
    // "id" and entries with no installed record are skipped.
    internal fun loadSources() {
        sourcesJson = null
        buildJsonMapSources()
        loadDefaultSources()

        val mapSourcesJson = this.readSourcesJson()
        if (mapSourcesJson != null) {
            if (!mapSourcesJson.has("mapSources")) {
                logger.error("Defaults section missing from file")
            } else {
                try {
                    val jsonMapSources = mapSourcesJson.get("mapSources") as ArrayNode
                    var updatedCount = 0
                    for (sourceJson in jsonMapSources) {
                        if (!sourceJson.has("id")) {
                            continue
                        }
                        val sourceKey = sourceJson.get("id").textValue()
                        val version = sourceJson.get("version").intValue()
                        // Only sources the user already has a record for are updated here; new
                        // defaults are installed by loadDefaultSources.
                        val installedSource =
                            mapsProviderUtils.getMapSourceBySourceKey(sourceKey) ?: continue
                        // Example: installed version 3 and JSON version 3 updates the record in
                        // place when the values changed; JSON version 4 updates an existing
                        // version 4 record or saves a new hidden one; JSON version 2 is only
                        // logged.
                        if (installedSource.version == version) {
                            if (installedSource.setValuesFromSourceDescriptionJson(sourceJson)) {
                                updatedCount++
                                installedSource.save(true, false)
                            }
                        } else if (version > installedSource.version) {
                            val newerSource =
                                mapsProviderUtils.getMapSourceBySourceKeyAndVersion(sourceKey, version)
                            if (newerSource != null) {
                                if (newerSource.setValuesFromSourceDescriptionJson(sourceJson)) {
                                    updatedCount++
                                    newerSource.save(true, false)
                                }
                            } else {
                                // keep the newer version hidden until the user switches to it
                                val source = MapSource()
                                // The new record keeps the installed version in use, since it is
                                // saved with isHidden set and getUserVisibleSources only reads
                                // rows with hidden = 0.
                                source.setValuesFromSourceDescriptionJson(sourceJson)
                                source.isHidden = true
                                source.save(true, false)
                            }
                        } else {
                            logger.warn("Source definition version is less than current installed version")
                        }
                    }
                    // Layers are reloaded on every main map only when at least one record was
                    // saved.
                    if (updatedCount > 0) {
                        for (map in mainMapProvider.maps) {
                            map.reloadLayers()
                        }
                    }
                    logger.info("Updated $updatedCount map sources")

                    // The listener finishes loading through finishMapStyleLoading, loads the
                    // activity's notifications and then clears itself, so it fires for one styles
                    // update only.
                    val mainActivity = app.get().mainActivity
                    if (mainActivity != null) {
                        // The style-updated callback is only registered while a main activity
                        // exists, but styles are updated either way. The activity's inbox loads
                        // once then, and the callback is cleared.
                        mapStyleController.onMapStylesUpdatedListener = {
                            finishMapStyleLoading()
                            mainActivity.loadNotifications()
                            mapStyleController.onMapStylesUpdatedListener = null
                        }
                    }
                    // Runs whether or not a listener was set above.
                    mapStyleController.updateMapStylesForAddedMapSources()
                    // Automatic resume defaults to on and also needs internet over Wi-Fi; the
                    // routing tile download gets an empty completion callback.
                    if (settingsController.getBoolean(settingsKeys.KEY_AUTO_RESUME, true) &&
                        Connectivity.internetAvailable(ctx) &&
                        Connectivity.isConnectedWifi(ctx)
                    ) {
                        mapDownloadController.resumeIncompleteDownloads()
                        routingTileDownloadController.startAllMissing { }
                    }
                } catch (ex: Throwable) {
                    logger.error("Error updating map sources", ex)
                }
            }
        }

        // Tile URLs of the visible database records, user-added ones included, are registered
        // after the JSON definitions, so for a shared cache key the record's URLs are added last.
        for (source in getUserVisibleSources()) {
            registerTileUrls(source)
        }
        appIoCoroutineScope.launch { applySourcesFromSelectedMapPreset() }
    }

    // Picks the default source key from the "defaults" object: the entry for the user's country
    // when the country is known, or the "default" entry when it is not. A known country without an
    // entry, a missing file, or an entry without "default_source" all end in getFallbackSourceKey.
    fun getDefaultSourceKey(): String {
        val mapSourcesJson = this.readSourcesJson()
        if (mapSourcesJson != null) {
            val defaults = mapSourcesJson.get("defaults")
            if (defaults != null) {
                if (defaults.isNull) {
                    return getFallbackSourceKey()
                }
                val userCountry = deviceUtils.getUserCountry(ctx)
                if (userCountry != null) {
                    val country = userCountry.uppercase(Locale.ROOT)
                    // Example: user country "ca" becomes "CA", and defaults {"CA":
                    // {"default_source": "X"}} returns "X".
                    if (!defaults.isNull && defaults.has(country)) {
                        val source = defaults.get(country)
                        if (source.has("default_source")) {
                            return source.get("default_source").textValue()
                        }
                    }
                } else if (defaults.has("default")) {
                    // the general default only applies when the user's country is unknown
                    val source = defaults.get("default")
                    if (source.has("default_source")) {
                        return source.get("default_source").textValue()
                    }
                }
            }
        }

        return getFallbackSourceKey()
    }

    // Example: a user country of "us" gives the feet key; null or any other country gives the
    // meters key.
    fun getFallbackSourceKey(): String {
        val userCountry = deviceUtils.getUserCountry(ctx)
        return when (userCountry?.uppercase()) {
            "US" -> GAIA_TOPO_RASTER_FEET_SOURCE_KEY
            else -> GAIA_TOPO_RASTER_METERS_SOURCE_KEY
        }
    }

    // Returns the cached tree when present; otherwise parses the downloaded file if it exists,
    // else the bundled asset, and caches the result. A read or parse failure is logged and gives
    // null, leaving the cache empty so the next call tries again.
    fun readSourcesJson(): JsonNode? {
        if (this.sourcesJson != null) return sourcesJson

        try {
            val hasCachedFile = File(fileUtil.getAppDir(), "mapsourcesV2.json").exists()
            if (hasCachedFile) {
                FileInputStream(File(fileUtil.getAppDir(), "mapsourcesV2.json")).use { inputStream ->
                    this.sourcesJson = objectMapper.readTree(inputStream)
                }
            } else {
                ctx.assets.open("mapsourcesV2.json").use { inputStream ->
                    this.sourcesJson = objectMapper.readTree(inputStream)
                }
            }

            return sourcesJson
        } catch (ex: Throwable) {
            logger.error("", ex)
            return null
        }
    }

    // Works out the default keys for the user's country and premium state, stores the resolved
    // source keys in defaultSourceKeys, installs each default the user has no record for and has
    // not deleted, and hands defaultMapSource to the style controller. Needs the JSON lookups
    // built first, as loadSources does.
    private fun loadDefaultSources() {
        val mapSourcesJson = this.readSourcesJson() ?: return

        // A missing or empty "defaults" object ends here, leaving defaultSourceKeys as it was.
        if (!mapSourcesJson.has("defaults") || mapSourcesJson.get("defaults").size() == 0) {
            logger.error("Defaults section missing from file")
            return
        }

        val defaults = mapSourcesJson.get("defaults")
        val defaultKeys: MutableList<String> = ArrayList()
        var overrideDefaults = false
        val userCountry = deviceUtils.getUserCountry(ctx)
        if (userCountry != null) {
            val iso = userCountry.uppercase(Locale.ROOT)
            if (defaults.has(iso)) {
                val country = defaults.get(iso)
                // Premium users get the country's "pro_sources", others its "sources".
                for (key in if (subscriptionController.hasPremiumPrivileges) country.get("pro_sources") as ArrayNode else country.get("sources") as ArrayNode) {
                    defaultKeys.add(key.asText())
                }
                // When the country sets "override_defaults", the general "default" lists are not
                // added.
                if (country.get("override_defaults").asBoolean()) {
                    overrideDefaults = true
                }
            }
        }

        // get the default setting, either set alone or in conjunction with country defaults if
        // override_defaults is not set to true
        if (!overrideDefaults) {
            // Example: country sources [A] without override and default sources [B] give [A, B];
            // with override they give [A].
            for (`val` in if (subscriptionController.hasPremiumPrivileges) defaults.get("default").get("pro_sources") as ArrayNode else defaults.get("default").get("sources") as ArrayNode) {
                defaultKeys.add(`val`.asText())
            }
        }

        // commit the default and recommended source keys
        defaultSourceKeys.clear()
        // Each key is resolved by the uniquetilecachekey column, then by the JSON cache key
        // lookup, and the resolved source's sourceKey is stored; keys that resolve nowhere are
        // dropped.
        for (sourceKey in defaultKeys) {
            var source: MapSource? =
                mapsProviderUtils.findSourceBy(
                    "uniquetilecachekey  = " + DatabaseUtils.sqlEscapeString(sourceKey)
                )
            if (source == null) {
                source = jsonMapSourcesByCacheKey?.get(sourceKey)
            }
            if (source != null) {
                defaultSourceKeys.add(source.sourceKey)
            }
        }
        // Recommended keys fall back to the defaults only until recommendedResultHandler or
        // something else fills them.
        if (recommendedSourceKeys.isEmpty()) {
            synchronized(recommendedSourceKeys) { recommendedSourceKeys.addAll(defaultSourceKeys) }
        }

        // filter out any that have been previously deleted by the user
        val deletedSources = preferences.getStringSet("deleted.sources", null)
        // Keys saved by deleteMapSource are removed so a default the user deleted is not installed
        // again; defaultSourceKeys above still holds them.
        if (deletedSources != null && !deletedSources.isEmpty()) {
            defaultKeys.removeAll(deletedSources)
        }

        logger.info("loading " + defaultKeys.size + " default sources")
        // Only keys with no database record are installed, as visible, not user-added records from
        // the JSON definitions.
        for (key in defaultKeys) {
            if (mapsProviderUtils.findSourceBy(
                    "uniquetilecachekey  = " + DatabaseUtils.sqlEscapeString(key)
                ) == null
            ) {
                val source = getJsonMapSourcesBySourceKey()?.get(key)
                if (source != null) {
                    source.userAdded = false
                    source.isHidden = false
                    source.save(false, false)
                }
            }
        }

        mapStyleController.setDefaultMapSource(defaultMapSource)
    }

    // Resolves each recommended key by the uniquetilecachekey column, then by the JSON
    // definitions, skipping keys found in neither; the list is read under its lock.
    fun getAllRecommendedSources(): List<MapSource> {
        val recommendedSources: MutableList<MapSource> = ArrayList()
        synchronized(recommendedSourceKeys) {
            for (sourceKey in recommendedSourceKeys) {
                var source: MapSource? =
                    mapsProviderUtils.findSourceBy(
                        "uniquetilecachekey  = " + DatabaseUtils.sqlEscapeString(sourceKey)
                    )
                if (source == null) {
                    source = getJsonMapSourcesBySourceKey()?.get(sourceKey)
                }
                if (source != null) {
                    recommendedSources.add(source)
                }
            }
        }

        return recommendedSources
    }

    // Runs the lookups on the IO dispatcher, so callers may be on the main thread.
    suspend fun getCurrentUserSourceVersion(@SourceKey sourceKey: String): MapSource? {
        return withContext(ioDispatcher) {
            // prefer the user's installed copy, falling back to the bundled definition
            getSourceBySourceKey(sourceKey) ?: getJsonMapSourcesBySourceKey()?.get(sourceKey)
        }
    }

    // Builds the JSON lookups on first use; the lock on this controller keeps two callers from
    // building them at once.
    fun getJsonMapSourcesBySourceKey(): Map<String, MapSource>? {
        synchronized(this) {
            if (jsonMapSourcesBySourceKey == null) {
                buildJsonMapSources()
            }
            return jsonMapSourcesBySourceKey
        }
    }

    // Replaces the source key lookup as given; a null map makes the next
    // getJsonMapSourcesBySourceKey call rebuild it.
    fun setJsonMapSourcesBySourceKey(map: Map<String, MapSource>?) {
        jsonMapSourcesBySourceKey = map
    }

    /**
     * Adds the map source that an app-scheme link of the map source listing names: the same
     * address over https, read as TileJSON.
     */
    fun addMapSourceFromUrl(sourceUri: Uri) {
        // Only the scheme changes: host, path and query stay as in the link.
        val url = sourceUri.buildUpon().scheme("https").build().toString()
        httpUtils.get(url, object : HttpUtils.TextResponse {
            // The link's last path segment is passed as the file name, and a null result from
            // fromFile adds nothing.
            override fun success(httpCode: Int, responseBody: String) {
                // toMapSource saves the source it builds or updates.
                TileJSON.fromFile(sourceUri.lastPathSegment, responseBody.byteInputStream())?.toMapSource()
            }

            // A failed request only logs; no source is added.
            override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                logger.error("error adding map source $url: httpCode=$httpCode errorCode=$errorCode")
            }
        })
    }

    // Records the key in the "deleted.sources" preference, deletes every record with that key with
    // its style files, and clears style state and map id on those records and on the matching JSON
    // definitions, so the source shows as not installed.
    @WorkerThread
    fun deleteMapSource(@SourceKey sourceKey: String, createDelete: Boolean) {
        var deletedSources: MutableSet<String>? = preferences.getStringSet("deleted.sources", null)

        if (deletedSources != null) {
            // A new set is written because the set from getStringSet should not be modified in
            // place.
            deletedSources = HashSet<String>(deletedSources)
        } else {
            deletedSources = HashSet<String>(1)
        }
        deletedSources.add(sourceKey)
        val editor = preferences.edit()
        editor.putStringSet("deleted.sources", deletedSources)
        // apply writes the preference asynchronously; the in-memory value is updated at once.
        editor.apply()

        for (source in mapsProviderUtils.getMapSourcesBySourceKey(sourceKey)) {
            source.delete(createDelete)
            mapStyleController.deleteStyleFiles(source)
            // reset the style state and id of the deleted source
            source.styleETag = null
            source.styleUpdatedTime = 0L
            // A map id of -1 is what getMapSourceCategories reads as not installed.
            source.mapId = -1L

            // also reset the cached json map source for this cache key
            val jsonMapSource = jsonMapSourcesByCacheKey?.get(source.cacheKey)
            if (jsonMapSource != null) {
                jsonMapSource.styleETag = null
                jsonMapSource.styleUpdatedTime = 0L
                jsonMapSource.mapId = -1L
            }
        }
        // The source key lookup is also cleared, in case the cache key lookup held no entry for
        // the record's cache key.
        val jsonMapSource = getJsonMapSourcesBySourceKey()?.get(sourceKey)
        if (jsonMapSource != null) {
            jsonMapSource.styleETag = null
            jsonMapSource.styleUpdatedTime = 0L
            jsonMapSource.mapId = -1L
        }
    }

    // Turns each "mapSources" entry into an AvailableMapSource, copies the map id of a visible
    // installed record with the same source key (else -1), registers its tile URLs and indexes it
    // by source key and by cache key. Both lookups are replaced only after the loop, so readers
    // see either the old or the finished maps.
    private fun buildJsonMapSources() {
        val mapSourcesJson = this.readSourcesJson() ?: return

        if (!mapSourcesJson.has("mapSources")) {
            logger.error("Defaults section missing from file")
            return
        }

        val builderBySourceKey: MutableMap<String, AvailableMapSource> = LinkedHashMap()
        val builderByCacheKey: MutableMap<String, AvailableMapSource> = LinkedHashMap()
        val installedSources = mapsProviderUtils.getMapSources()
        val jsonMapSources = mapSourcesJson.get("mapSources") as ArrayNode

        for (sourceJson in jsonMapSources) {
            val source = AvailableMapSource()
            source.setValuesFromSourceDescriptionJson(sourceJson)
            // A missing "deprecated" field means not deprecated.
            source.deprecated = sourceJson["deprecated"]?.asBoolean() ?: false

            val dbRecord =
                installedSources.firstOrNull { s ->
                    source.sourceKey == s.sourceKey && !s.isHidden
                }

            source.mapId = if (dbRecord != null) dbRecord.mapId else -1L

            // Duplicate keys in the file keep the last entry, while the insertion order of the
            // first one.
            builderByCacheKey[source.cacheKey] = source
            builderBySourceKey[source.sourceKey] = source

            val previewUrl = source.tileUrlPreview
            if (previewUrl != null && previewUrl.length > 0) {
                // Preview aliases point at the same object, so a preview cache key such as
                // "X__preview" finds its source.
                builderByCacheKey[source.cacheKey + "__preview"] = source
                builderBySourceKey[source.sourceKey + "__preview"] = source
            }

            registerTileUrls(source)
        }

        this.jsonMapSourcesBySourceKey = builderBySourceKey.toMap()
        this.jsonMapSourcesByCacheKey = builderByCacheKey.toMap()
    }

    // Registers a source's tile settings in TileUrlCache under its cache key: the reversed Y axis
    // flag always, and each of the standard, HD and preview URLs only when non-empty; a style URL
    // only fills the style caches.
    fun registerTileUrls(source: MapSource) {
        val cacheKey = source.cacheKey
        tileUrlCache.addTileReversedYAxis(cacheKey, source.reversedYAxis)

        if (!TextUtils.isEmpty(source.tileUrl)) {
            tileUrlCache.addTileUrl(source.cacheKey, source.tileUrl)
        }

        if (!TextUtils.isEmpty(source.tileUrlHD)) {
            tileUrlCache.addTileHdUrl(source.cacheKey, source.tileUrlHD)
        }

        if (!TextUtils.isEmpty(source.tileUrlPreview)) {
            tileUrlCache.addTilePreviewUrl(source.cacheKey, source.tileUrlPreview)
        }

        if (!TextUtils.isEmpty(source.styleUrl)) {
            mapStyleController.populateMapStyleCaches(source.cacheKey, null)
        }
    }

    fun getBottomOverlayLayer(): String? {
        return mapStyleController.bottomOverlayLayer
    }

    // Example: a non-premium user with layered maps on and map packs off gets false; map packs on
    // gives true whatever the subscription.
    fun getLayerMapsEnabled(): Boolean {
        return (subscriptionController.hasPremiumPrivileges && settingsController.getBoolean(settingsKeys.KEY_LAYERED_MAPS, false))||
            (settingsController.getBoolean(settingsKeys.KEY_MAP_PACKS, false))
    }

    /** Stores the layered maps switch; getLayerMapsEnabled still requires premium privileges for it. */
    fun setLayerMapsEnabled(enabled: Boolean) {
        settingsController.putBoolean(settingsKeys.KEY_LAYERED_MAPS, enabled)
    }

    /** All categories with the custom maps, as the source lists read them. */
    val mapSourceCategories: MutableList<MapSourceCategory>?
        get() = getMapSourceCategories(true)

    // Builds the categories from the "categories" array, keeping the listed sources found in the
    // JSON lookup, and optionally adds a custom category of user-added visible sources, then sorts
    // by MapSourceCategory's own ordering. A missing file or any parse error gives null.
    fun getMapSourceCategories(
        includeCustomMaps: Boolean
    ): MutableList<MapSourceCategory>? {
        try {
            val mapSourcesJson = this.readSourcesJson()
            if (mapSourcesJson == null) {
                logger.warn("mapSourcesJson is null in getMapSourceCategories")
                return null
            }

            val jsonMapSourcesBySourceKey = this.getJsonMapSourcesBySourceKey()

            val usableMapSources: MutableList<MapSourceCategory> = ArrayList()
            for (categoryJson in mapSourcesJson.get("categories") as ArrayNode) {
                val mapSources: MutableList<MapSource> = ArrayList()

                val srcKeys = categoryJson.get("sources")
                if (srcKeys is ArrayNode) {
                    for (sourceKeyJson in srcKeys) {
                        val sourceKey = sourceKeyJson.textValue()
                        // the JSON may not have every key listed in a category
                        if (jsonMapSourcesBySourceKey != null) {
                            val source = jsonMapSourcesBySourceKey.get(sourceKey)
                            if (source != null) {
                                // A source with map id -1 has no installed record; it is kept only
                                // as a non-deprecated AvailableMapSource, so deprecated sources
                                // still show for users who have them.
                                if (source.mapId == -1L) {
                                    if (!(source is AvailableMapSource) || source.isDeprecated()) {
                                        logger.warn(
                                            "no source, ignoring for " + sourceKeyJson.textValue()
                                        )
                                        continue
                                    }
                                }
                                mapSources.add(source)
                            }
                        }
                    }
                }
                // Categories are added even when none of their sources survived.
                usableMapSources.add(MapSourceCategory(categoryJson, mapSources))
            }

            if (includeCustomMaps) {
                val customSources = getUserVisibleSources()

                // The custom category is only added when at least one visible source is
                // user-added.
                if (customSources.any { source -> source.userAdded }) {
                    usableMapSources.add(
                        MapSourceCategory(
                            getUserVisibleSources()
                                .filter { obj -> obj.userAdded }
                                .toMutableList(),
                            ctx.getString(R.string.map_menu_custom_layers)
                        )
                    )
                }
            }

            if (usableMapSources.isNotEmpty()) {
                usableMapSources.sort()
            }
            return usableMapSources
        } catch (ex: Throwable) {
            logger.error("", ex)
            return null
        }
    }

    // Reads only the JSON definitions by cache key, so a source without a definition gives null.
    fun getRefererForCacheKey(cacheKey: String?): String? {
        if (cacheKey == null) {
            return null
        }
        val ams = jsonMapSourcesByCacheKey?.get(cacheKey)
        return ams?.referer
    }

    // When the stored key has no record, the in-memory key is reset to the default key but the
    // setting is left as it was.
    fun getSelectedMapSource(): MapSource? {
        var s = getSelectedMapSourceKey()?.let { mapsProviderUtils.getMapSourceBySourceKey(it) }
        if (s == null) {
            val defaultSourceKey = getDefaultSourceKey()
            selectedSourceKey = defaultSourceKey
            s = mapsProviderUtils.getMapSourceBySourceKey(defaultSourceKey)
        }
        return s
    }

    // Reads the setting once, defaulting to getDefaultSourceKey; later calls return the in-memory
    // key.
    @SourceKey
    fun getSelectedMapSourceKey(): String? {
        if (selectedSourceKey == null) {
            selectedSourceKey = settingsController.getString(settingsKeys.KEY_MAP_SOURCE, getDefaultSourceKey())
        }
        return selectedSourceKey
    }

    // Uses only the part before the first "__": "X__preview" looks up "X".
    fun getSourceByCacheKey(@CacheKey cacheKey: String?): MapSource? {
        if (cacheKey == null) return null

        val sourceKeys = TextUtils.split(cacheKey, "__")
        val sourceKey = sourceKeys[0]
        return mapsProviderUtils.getMapSourceByCacheKey(sourceKey)
    }

    // retrieves a MapSource definition from the sources json, regardless of whether or not the user
    // has a copy in the db or not.
    fun getSourceFromDefinitions(@SourceKey sourceKey: String): MapSource? {
        val mapSourcesJson = this.readSourcesJson()
        val sourceDef =
            if (mapSourcesJson != null)
                (mapSourcesJson.get("mapSources") as ArrayNode).firstOrNull { j ->
                    j.has("uniqueTilecacheKey") &&
                        j.get("uniqueTilecacheKey").textValue() == sourceKey
                }
            else null

        if (sourceDef != null) {
            val source = MapSource()
            // Marked clean before the values are set from the JSON.
            source.setDirty(false)
            source.setValuesFromSourceDescriptionJson(sourceDef)
            return source
        }

        return null
    }

    // A null key gives an empty list without a lookup.
    fun getSourcesBySourceKey(@SourceKey sourceKey: String?): List<MapSource> {
        return if (sourceKey != null) {
            mapsProviderUtils.getMapSourcesBySourceKey(sourceKey)
        } else {
            emptyList()
        }
    }

    // Non-hidden records in ascending sort order; a record whose data file path is set but missing
    // on disk is dropped, while one with no data file path is kept.
    fun getUserVisibleSources(): List<MapSource> {
        // skip sources whose data file is missing
        val allSources =
            mapsProviderUtils.findMapSourcesBy("hidden = 0", "sortorder ASC", 0).filter { source
                ->
                val f = source.getDataFilePath()
                if (f != null && !f.exists()) {
                    false
                } else {
                    true
                }
            }

        return allSources
    }

    // The user-added sources among the visible ones, as in the custom category of
    // getMapSourceCategories.
    fun getCustomSources(): List<MapSource> = getUserVisibleSources().filter { it.userAdded }

    // Records with selected=1, that is the layers currently shown, in ascending sort order; hidden
    // records are not excluded here.
    fun getVisibleSources(): List<MapSource> {
        return mapsProviderUtils.findMapSourcesBy("selected=1", "sortorder ASC", 0)
    }

    // loadSources runs on the IO scope while the recommended loader is started right away on the
    // calling thread, without waiting for it.
    fun initializeSources() {
        appIoCoroutineScope.launch { loadSources() }
        unnamed.RecommendedMapSourcesLoader(this).load()
    }

    fun isFree(mapSource: MapSource): Boolean {
        // The dataset name is compared ignoring case; a null dataset gives false.
        return "gaiafree".equals(mapSource.subscriptionDataset, ignoreCase = true)
    }

    fun isLocked(mapSource: MapSource): Boolean {
        return !subscriptionController.hasDatasetPrivileges(mapSource.subscriptionDataset)
    }

    // A key with neither a record nor a definition counts as not paywalled.
    suspend fun isMapSourcePaywalled(sourceKey: String): Boolean {
        // check against the current version we have locally
        val source = getCurrentUserSourceVersion(sourceKey)

        return (source != null && !subscriptionController.hasDatasetPrivileges(
            source.subscriptionDataset
        ))
    }

    // Every call inserts one new overlay row per default key, each with a new id, opacity 1.0 and
    // one shared creation time.
    fun loadDefaultMapOverlays() {
        val createdTime = System.currentTimeMillis()
        for (sourceKey in mapPresetDefaults.defaultOverlayKeys) {
            appDatabase
                .mapOverlayDao()
                .insert(
                    MapOverlay(
                        GaiaCloudUtils.generateUniqueId(),
                        sourceKey,
                        1.0,
                        createdTime
                    )
                )
        }
    }

    // Each default preset is copied with its layers and linked back through sourceId, which
    // applySourcesFromSelectedMapPreset uses to find the copy of a prebuilt preset.
    fun loadDefaultMapPresets() {
        val currentTime = System.currentTimeMillis()
        for (defaultPreset in mapPresetDefaults.defaultMapPresets) {
            defaultPreset.copyWithLayers().apply {
                this.sourceId = defaultPreset.id
                this.description = null
                this.createdTime = currentTime
                this.updatedTime = currentTime
                appDatabase.mapPresetDao().insertWithLayers(this)
            }
        }
    }

    // KEEP means a request made while the unique work is pending or running is dropped, so
    // repeated calls queue at most one run; the work waits for a connected network.
    fun resumeMapSourceDataFileDownloads() {
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<MapSourceDownloadWork>()
                .setConstraints(workConstraints)
                .build()
        workManager.enqueueUniqueWork(
            "mapsourcedatafiledownloadwork",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    // Deselects and saves every other shown source and frees its cache, then selects and saves the
    // given one and stores its key both in memory and in settings.
    fun setSelectedMapSource(selectedMapSource: MapSource) {
        // if any of the selected sources do not match the new selected source, make them
        // unselected
        val selectedSources = this.getVisibleSources()
        for (source in selectedSources) {
            if (source.sourceKey != selectedMapSource.sourceKey) {
                source.isSelected = false
                source.save(false, false)
                mapsProviderUtils.deallocateCacheForKey(source.cacheKey)
            }
        }
        selectedMapSource.isSelected = true
        selectedMapSource.save(false, false)
        val sourceKey = selectedMapSource.sourceKey
        selectedSourceKey = sourceKey
        settingsController.putString(settingsKeys.KEY_MAP_SOURCE, sourceKey)
    }

    /**
     * The highest sort order among the shown (selected) or the hidden sources, 0 when there is
     * none; a toggled source goes one past it, last in its new group.
     */
    fun getMaxSortOrder(selected: Boolean): Int =
        mapsProviderUtils.findMapSourcesBy(if (selected) "selected=1" else "selected=0", "sortorder DESC", 1)
            .firstOrNull()?.sortOrder ?: 0

    /**
     * Shows or hides [mapSource] as a map layer, as the layer list's toggle does: a layer turned on
     * below 0.01 opacity is reset to 0.5, the source is saved and every main map reloads its
     * layers.
     */
    fun toggleMapSource(mapSource: MapSource) {
        // Switching a source off keeps its opacity; only switching on checks it.
        mapSource.isSelected = !mapSource.isSelected
        if (mapSource.isSelected && mapSource.opacity < 0.01f) {
            mapSource.opacity = 0.5f
        }
        mapSource.save(false, false)
        for (map in mainMapProvider.maps) {
            map.reloadLayers()
        }
    }

    // Saves first, so the style update works from the saved record.
    fun updateMapSource(mapSource: MapSource) {
        mapSource.save(true, false)
        mapStyleController.updateStyleForMapSource(mapSource)
    }

    fun updateMapSourceDataFromServer() {
        // Calls made while an update is running return at once. The sources are loaded, the
        // sources file is downloaded from the server, and the sources are loaded again.
        if (this.updatingMapSourceDataFromServer) {
            logger.warn("Skipping updateMapSourceDataFromServer, already in progress.")
            return
        }
        // The flag is set before launching and cleared in finally, so a failed update does not
        // block later calls.
        this.updatingMapSourceDataFromServer = true
        appIoCoroutineScope.launch {
            try {
                unnamed.MapSourcesUpdater(this@MapSourceController).update()
            } finally {
                updatingMapSourceDataFromServer = false
            }
        }
    }

    // Only one check runs at a time; a call made while checkingMissingTiles is set logs and
    // returns.
    fun checkAllDownloadsForMissingTiles() {
        if (checkingMissingTiles) {
            logger.warn("Skipping missing tiles check, already in progress.")
            return
        }

        logger.info("checking all downloads for missing tiles")
        // Cleared in finally when the coroutine ends, also on failure.
        checkingMissingTiles = true
        appIoCoroutineScope.launch {
            try {
                MissingTilesChecker(this@MapSourceController)
            } finally {
                checkingMissingTiles = false
            }
        }
    }

    // Saves the currently shown sources as a new preset with all three times set to now, and
    // stores its id as the selected preset.
    @WorkerThread
    fun createMapPresetFromCurrentSourcesAsync() {
        appIoCoroutineScope.launch {
            val currentTime = System.currentTimeMillis()
            val mapPreset = MapPreset.fromMapSources(getVisibleSources())
            mapPreset.createdTime = currentTime
            mapPreset.updatedTime = currentTime
            mapPreset.lastUsedTime = currentTime
            appDatabase.mapPresetDao().insertWithLayers(mapPreset)
            settingsController.putString(settingsKeys.KEY_SELECTED_MAP_PRESET, mapPreset.id)
        }
    }

    // Rewrites selection, opacity and order of the shown sources from a preset plus overlays:
    // every shown source is deselected, preset layers not also in mapOverlays get sort orders from
    // 1 with the preset's opacity, overlays follow, and every touched source is saved with its
    // cache freed when it ended up unselected.
    suspend fun applySourcesFromMapPreset(
        preset: MapPreset,
        mapOverlays: List<MapSource>,
        temporary: Boolean
    ) {
        val allPotentiallySelectedSources: MutableList<MapSource> = getVisibleSources().toMutableList()

        // clear the selected property on each db MapSource
        for (source in allPotentiallySelectedSources) {
            source.isSelected = false
        }

        val overlayKeys: List<String?> = mapOverlays.map { overlay -> overlay.sourceKey }
        // Example: preset layers [A, B] and overlay [O] give A sort order 1, B 2 and O 3; a preset
        // layer that is also an overlay is skipped, so it keeps the overlay's order and opacity.
        var lastIndex = 1
        for (layerPreset in preset.layers) {
            // Layers whose key has neither a record nor a definition are skipped.
            val source = this.getCurrentUserSourceVersion(layerPreset.key)
            if (source != null && !overlayKeys.contains(source.sourceKey)) {
                source.isSelected = true
                source.opacity = layerPreset.opacity.toFloat()
                source.sortOrder = lastIndex++
                allPotentiallySelectedSources.add(source)
            }
        }
        for (overlay in mapOverlays) {
            val overlaySource = this.getCurrentUserSourceVersion(overlay.sourceKey)
            if (overlaySource != null) {
                overlaySource.isSelected = true
                overlaySource.sortOrder = lastIndex++
                overlaySource.opacity = overlay.opacity
                allPotentiallySelectedSources.add(overlaySource)
            }
        }

        // clear the cache for ones that are now hidden
        for (source in allPotentiallySelectedSources) {
            // The list is saved in order, so the deselected sources are written before the newly
            // selected ones; temporary passes false as save's first argument.
            source.save(!temporary, false)
            if (!source.isSelected) {
                mapsProviderUtils.deallocateCacheForKey(source.cacheKey)
            }
        }
    }

    // Applies the selected preset with the selected overlays. Without a stored preset id it uses
    // the stored copy of the fixed prebuilt preset, or inserts a new copy of it and stores its id;
    // it returns when no id can be found or the id has no preset.
    @WorkerThread
    suspend fun applySourcesFromSelectedMapPreset() {
        var selectedMapPresetId =
            settingsController.getString(settingsKeys.KEY_SELECTED_MAP_PRESET, null)
        if (selectedMapPresetId == null) {
            selectedMapPresetId =
                appDatabase
                    .mapPresetDao()
                    .getMapPresetsBySourceId("AB55B56F-B596-4526-9BC5-0EC075C102E0")
                    .firstOrNull()
                    ?.id
            if (selectedMapPresetId == null) {
                val presetCopy = mapPresetDefaults.getPrebuiltPresetCopy("AB55B56F-B596-4526-9BC5-0EC075C102E0")
                if (presetCopy != null) {
                    val currentTime = System.currentTimeMillis()
                    presetCopy.sourceId = "AB55B56F-B596-4526-9BC5-0EC075C102E0"
                    presetCopy.description = null
                    presetCopy.createdTime = currentTime
                    presetCopy.updatedTime = currentTime
                    presetCopy.lastUsedTime = currentTime
                    appDatabase.mapPresetDao().insertWithLayers(presetCopy)
                    settingsController.putString(settingsKeys.KEY_SELECTED_MAP_PRESET, presetCopy.id)
                    selectedMapPresetId = presetCopy.id
                }
            }
        }

        if (selectedMapPresetId == null) {
            return
        }

        val selectedMapPreset: MapPreset? =
            appDatabase.mapPresetDao().getMapPreset(selectedMapPresetId)
        if (selectedMapPreset == null) {
            return
        }

        // A missing overlay setting means no overlays.
        val activeOverlay =
            settingsController.getStringSet(settingsKeys.KEY_SELECTED_MAP_OVERLAYS, null)
                ?: emptySet()

        val selectedMapOverlays = mutableListOf<MapSource>()
        // An overlay key counts only when it has a MapOverlay row and a source; the copy built
        // from the source takes the row's opacity.
        for (activeOverlayKey in activeOverlay) {
            var overlay: MapSource? = null
            val mapOverlay = appDatabase.mapOverlayDao().getBySourceKey(activeOverlayKey).firstOrNull()
            if (mapOverlay != null) {
                val overlaySource = this.getCurrentUserSourceVersion(activeOverlayKey)
                if (overlaySource != null) {
                    overlay = MapSource(overlaySource)
                    overlay.opacity = mapOverlay.opacity.toFloat()
                }
            }
            if (overlay != null) {
                selectedMapOverlays.add(overlay)
            }
        }

        // false makes the changes permanent, as for any preset applied at start-up.
        applySourcesFromMapPreset(selectedMapPreset, selectedMapOverlays, false)
    }

    companion object {
        internal val logger: Logger = LogUtil.getLogger(MapSourceController::class.java)

        /**
         * Upper bound on recommended keys kept by recommendedResultHandler.
         */
        const val RECOMMENDED_SOURCES_LIMIT: Int = 4

        @SourceKey const val GAIA_TOPO_RASTER_FEET_SOURCE_KEY: String = "GaiaTopoRasterFeet"
        @SourceKey const val GAIA_TOPO_RASTER_METERS_SOURCE_KEY: String = "GaiaTopoRasterMeters"
        /**
         * Example: "GaiaTopoRasterMeters" and "x-GaiaTopoRasterFeet" give true;
         * "GaiaTopoRasterFeetX" gives false.
         */
        @JvmStatic
        fun isGaiaTopoCacheKey(@CacheKey cacheKey: String): Boolean {
            return ((cacheKey == GAIA_TOPO_RASTER_FEET_SOURCE_KEY) ||
                (cacheKey == GAIA_TOPO_RASTER_METERS_SOURCE_KEY) ||
                (cacheKey.endsWith("-" + GAIA_TOPO_RASTER_FEET_SOURCE_KEY)) ||
                (cacheKey.endsWith("-" + GAIA_TOPO_RASTER_METERS_SOURCE_KEY)))
        }

        /**
         * Keeps only sources whose computedMaxDownloads is above 0, as a new mutable list.
         */
        fun filterDownloadableMapSources(sources: List<MapSource>): MutableList<MapSource> {
            return sources
                .filter { source -> source.computedMaxDownloads > 0 }
                .toMutableList()
        }
    }
}
