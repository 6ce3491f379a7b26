/*
 * Models one track, route or area row of the tracks content provider and converts it between
 * database rows, Location segments and the JSON used for cloud sync. Points load lazily into
 * cached plain and simplified segment lists, from which stats, bounds, GeoJSON features and map
 * annotations are derived. Stats carry a version number, so stats stored under an older version
 * are recomputed and written back when first read. Remote data enters through applyRemoteChanges
 * and setFromGeoJson, and local edits leave through saveRow and getMetadata. Dependencies are
 * pulled from MapApplication.instance in the no-argument constructor, so the application must be
 * set up before any Track is built.
 */
package app.data

import android.content.ContextWrapper

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import com.amplitude.ampli.DeleteObject
import com.amplitude.ampli.ampli
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.BooleanNode
import com.google.common.collect.ImmutableList
import com.google.gson.JsonObject
import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.union
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.TrackPointsColumns
import com.dalsatix.locations.TracksColumns
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointsColumns
import com.dalsatix.maps.SaveItemCoroutine
import com.dalsatix.maps.SuspendTask
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.mapviews.behaviors.RoutingMode
import com.dalsatix.di.ApplicationModule_ProvideObjectMapperFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.util.AppUtils
import app.util3.DateFormats
import com.dalsatix.util.Simplify
import app.util3.toPoint
import app.util3.GeometryUtils.toPoints
import app.util3.GeometryUtils.toPolygon
import app.sync3.CloudFolderSync
import com.dalsatix.gaiaCloud.GaiaCloudController
import app.support2.SettingsStore
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.uiUtil.MapStyleUtils
import routing.JacksonConfig
import com.dalsatix.activities.activitiesmenu.ActivitiesController
import activity.ActivityType
import com.dalsatix.stats.TripStatistics
import com.dalsatix.stats.TripStatisticsBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util3.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.math.max
import kotlin.math.min

open class Track : CloudFolderSync {
    val ctx: Context
    val mapper: ObjectMapper
    val locationProviderUtils: LocationsProviderUtils
    val settingsController: SettingsStore
    private val database: DataProvidersObjectCache
    internal val mapHostGroup: MainMapProvider
    private val trackRecordingController: TrackRecordingController
    private val mapStyleUtils: MapStyleUtils
    internal val trackRepository: GaiaCloudController
    val ioCoroutineScope: CoroutineScope
    val mainDispatcher = JacksonConfig.mainDispatcher()
    /**
     * uploadChanges and syncFolder run their work on this dispatcher.
     */
    private val ioDispatcher = JacksonConfig.ioDispatcher()
    val logger: Logger by lazy {
        LoggerFactory.getLogger(Track::class.java)
    }

    /**
     * -1 means the track has no row yet. saveRow inserts in that case and stores the id parsed
     * from the returned Uri.
     */
    var trackId: Long = -1
    /**
     * Read through remoteId, which fills it with a random UUID the first time it is null.
     */
    var guid: String? = null
    var name: String? = ""
    var description: String? = ""
    var category: String? = ""
    var trackType: String? = ""
    var routingMode: String? = ""
    /**
     * Default line color. Drawing code also falls back to #FF0000 when this is null or empty, and
     * getMetadata sends only its first seven characters.
     */
    var color: String? = "#FF0000"
    var source: String? = null
    var sourceId: String? = null
    var active: Boolean = false
    var dirty: Boolean = true
    var owner: Boolean = true
    var writable: Boolean = true
    var imported: Boolean = false
    /**
     * Flat point cache. getPoints fills it from the unsimplified segments, and for routes and
     * polygons loadPointSegments takes a non-empty list here as the only segment.
     */
    internal var points = mutableListOf<Location>()

    /**
     * Cache of unsimplified segments, each a run of points between gaps. getSegments(false)
     * reloads it when null or empty, and setSyncAllPoints and setFromGeoJson replace it.
     */
    private var segments: MutableList<MutableList<Location>>? = null


    /**
     * Cache of simplified segments. getSegments(true) builds it while it is null, and computeStats
     * and setSyncAllPoints clear it.
     */
    var simplifiedSegments: MutableList<MutableList<Location>>? = null

    var isPublic: Boolean = false

    /**
     * Guid of the parent folder as sent by the server. fetchRemoteTree uses it to choose which
     * folder to sync.
     */
    internal var folderGuid: String? = null

    /**
     * Writers in this class clear the list before adding. The exception is resolveActivityName,
     * which inserts only when the list is empty, so the list holds one id at most here. Only
     * element 0 is stored or sent.
     */
    val activities: MutableList<String> = ArrayList()

    var privacyAccessLevel: PrivacyAccessLevel? = null

    /**
     * Statistics either loaded from the row or rebuilt by computeStats. Read them through getStats
     * to get the version check.
     */
    internal var stats: TripStatistics = TripStatistics()
    /**
     * Version of the stats held in stats. computeStats sets 1.3 * 10, which is 13.0, and 0.0 means
     * none are loaded, which makes getBounds(false) return null and getStats recompute.
     */
    private var statsVersion: Double = 0.0
    /**
     * Point count as last known from the numpoints column or the latest point load. getStartPoint,
     * getBounds, getMetadata and centerPoint treat zero or less as no points.
     */
    private var pointCount: Int = 0
    /**
     * Start time in milliseconds. A value below 1 counts as unset, so setFromGeoJson may fill it,
     * and toContentValues and getMetadata leave it out.
     */
    var startTime: Long = -1

    /**
     * applyRemoteChanges sets this to the newest stored location id of this track.
     */
    var lastPointSynced: Long = -1

    // The stored GeoJSON of the remote track
    var geometry: JsonNode? = null

    /**
     * Fetches every dependency from the application's component. The Cursor constructor calls this
     * first, so both constructors need the component ready.
     */
    constructor() {
        val appComponent = MapApplication.instance.dependencies
        this.locationProviderUtils = appComponent.locationsProviderUtilsProvider.get() as LocationsProviderUtils
        this.ctx = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)

        this.mapper = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(appComponent.applicationModule)

        this.settingsController = appComponent.settingsStoreProvider.get() as SettingsStore
        this.database = appComponent.dataProvidersObjectCacheProvider.get() as DataProvidersObjectCache
        this.mapHostGroup = appComponent.mainMapProvider.get() as MainMapProvider
        this.trackRecordingController = appComponent.trackRecordingControllerProvider.get() as TrackRecordingController
        this.trackRepository = appComponent.gaiaCloudControllerProvider.get() as GaiaCloudController
        this.mapStyleUtils = appComponent.mapStyleUtilsProvider.get() as MapStyleUtils
        this.ioCoroutineScope = appComponent.ioCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Builds the track from the current row of a tracks cursor without moving the cursor. Every
     * column must exist, since getColumnIndexOrThrow throws otherwise, but a null value leaves its
     * field at the default.
     */
    constructor(cursor: Cursor) : this() {
        val idIndex = cursor.getColumnIndexOrThrow("_id")
        val nameIndex = cursor.getColumnIndexOrThrow("name")
        val noteIndex = cursor.getColumnIndexOrThrow("description")
        val categoryIndex = cursor.getColumnIndexOrThrow("category")
        val trackTypeIndex = cursor.getColumnIndexOrThrow("ttype")
        val routingModeIndex = cursor.getColumnIndexOrThrow("routingmode")
        val enabledIndex = cursor.getColumnIndexOrThrow("enabled")
        val colorIndex = cursor.getColumnIndexOrThrow("color")
        val startTimeIndex = cursor.getColumnIndexOrThrow("starttime")
        val stopTimeIndex = cursor.getColumnIndexOrThrow("stoptime")
        val numPointsIndex = cursor.getColumnIndexOrThrow("numpoints")
        val northIndex = cursor.getColumnIndexOrThrow("maxlat")
        val southIndex = cursor.getColumnIndexOrThrow("minlat")
        val eastIndex = cursor.getColumnIndexOrThrow("maxlon")
        val westIndex = cursor.getColumnIndexOrThrow("minlon")
        val sourceIndex = cursor.getColumnIndexOrThrow("source")
        val guidIndex = cursor.getColumnIndexOrThrow("guid")
        val lastPointSyncedIndex = cursor.getColumnIndexOrThrow("lastpointsynced")
        val dirtyIndex = cursor.getColumnIndexOrThrow("dirty")
        val ownerIndex = cursor.getColumnIndexOrThrow("owner")
        val writeIndex = cursor.getColumnIndexOrThrow("write")
        val importedIndex = cursor.getColumnIndexOrThrow("imported")
        val itemPublicIndex = cursor.getColumnIndexOrThrow("itempublic")
        val privacyAccessLevelIndex = cursor.getColumnIndexOrThrow("privacy_access_level")
        val totalDistanceIndex = cursor.getColumnIndexOrThrow("totaldistance")
        val totalTimeIndex = cursor.getColumnIndexOrThrow("totaltime")
        val totalMovingTimeIndex = cursor.getColumnIndexOrThrow("movingtime")
        val maxSpeedIndex = cursor.getColumnIndexOrThrow("maxspeed")
        val minElevationIndex = cursor.getColumnIndexOrThrow("minelevation")
        val maxElevationIndex = cursor.getColumnIndexOrThrow("maxelevation")
        val elevationGainIndex = cursor.getColumnIndexOrThrow("elevationgain")
        val elevationLossIndex = cursor.getColumnIndexOrThrow("elevationloss")
        val minGradeIndex = cursor.getColumnIndexOrThrow("mingrade")
        val maxGradeIndex = cursor.getColumnIndexOrThrow("maxgrade")
        val statsVersionIndex = cursor.getColumnIndexOrThrow("statsversion")
        val sourceIdIndex = cursor.getColumnIndexOrThrow("sourceid")
        val activitiesIndex = cursor.getColumnIndexOrThrow("activities")

        val edStats = TripStatistics()
        if (!cursor.isNull(idIndex)) {
            trackId = cursor.getLong(idIndex)
        }
        if (!cursor.isNull(nameIndex)) {
            name = cursor.getString(nameIndex)
        }
        if (!cursor.isNull(noteIndex)) {
            description = cursor.getString(noteIndex)
        }
        if (!cursor.isNull(categoryIndex)) {
            category = cursor.getString(categoryIndex)
        }
        if (!cursor.isNull(trackTypeIndex)) {
            trackType = cursor.getString(trackTypeIndex)
        }
        if (!cursor.isNull(routingModeIndex)) {
            routingMode = cursor.getString(routingModeIndex)
        }
        if (!cursor.isNull(enabledIndex)) {
            // Flags are read as shorts and only 1 means true, so a stored 2 reads as false.
            active = 1 == cursor.getShort(enabledIndex).toInt()
        }
        if (!cursor.isNull(colorIndex)) {
            color = cursor.getString(colorIndex)
        }
        if (!cursor.isNull(sourceIndex)) {
            source = cursor.getString(sourceIndex)
        }
        if (!cursor.isNull(sourceIdIndex)) {
            sourceId = cursor.getString(sourceIdIndex)
        }
        if (!cursor.isNull(activitiesIndex)) {
            // The column holds a single activity id, which replaces whatever the list held.
            activities.clear()
            activities.add(cursor.getString(activitiesIndex))
        }
        if (!cursor.isNull(dirtyIndex)) {
            dirty = 1 == cursor.getShort(dirtyIndex).toInt()
        }
        if (!cursor.isNull(lastPointSyncedIndex)) {
            this.lastPointSynced = cursor.getInt(lastPointSyncedIndex).toLong()
        }
        if (!cursor.isNull(guidIndex)) {
            // The guid column goes through the sync token setter, which writes guid.
            setLastSyncToken(cursor.getString(guidIndex))
        }
        if (!cursor.isNull(ownerIndex)) {
            owner = 1 == cursor.getShort(ownerIndex).toInt()
        }
        if (!cursor.isNull(writeIndex)) {
            this.writable = 1 == cursor.getShort(writeIndex).toInt()
        }
        if (!cursor.isNull(importedIndex)) {
            this.imported = 1 == cursor.getShort(importedIndex).toInt()
        }
        if (!cursor.isNull(itemPublicIndex)) {
            this.isPublic = 1 == cursor.getShort(itemPublicIndex).toInt()
        }
        if (!cursor.isNull(privacyAccessLevelIndex)) {
            // A parseable privacy level overrides the itempublic flag read just above, through its
            // legacy boolean form.
            privacyAccessLevel =
                PrivacyAccessLevel.fromString(cursor.getString(privacyAccessLevelIndex))
            privacyAccessLevel?.let {
                this.isPublic = it.toLegacyBoolean()
            }
        }
        if (!cursor.isNull(startTimeIndex)) {
            this.startTime = cursor.getLong(startTimeIndex)
        }
        if (!cursor.isNull(stopTimeIndex)) {
            edStats.stopTime = cursor.getLong(stopTimeIndex)
        }
        if (!cursor.isNull(numPointsIndex)) {
            pointCount = cursor.getInt(numPointsIndex)
        }
        if (!cursor.isNull(totalDistanceIndex)) {
            edStats.setTotalDistance(cursor.getFloat(totalDistanceIndex))
        }
        if (!cursor.isNull(totalTimeIndex)) {
            edStats.totalTime = cursor.getLong(totalTimeIndex)
        }
        if (!cursor.isNull(totalMovingTimeIndex)) {
            edStats.movingTime = cursor.getLong(totalMovingTimeIndex)
        }
        // Bounds are copied only when all four edges are non-null. They are passed as west, north,
        // east, south integers.
        if (!cursor.isNull(northIndex)
            && !cursor.isNull(southIndex)
            && !cursor.isNull(eastIndex)
            && !cursor.isNull(westIndex)
        ) {
            edStats.setBounds(
                cursor.getInt(westIndex),
                cursor.getInt(northIndex),
                cursor.getInt(eastIndex),
                cursor.getInt(southIndex),
            )
        }
        if (!cursor.isNull(maxSpeedIndex)) {
            edStats.setMaxSpeed(cursor.getFloat(maxSpeedIndex))
        }
        if (!cursor.isNull(minElevationIndex)) {
            edStats.setMinElevation(cursor.getFloat(minElevationIndex))
        }
        if (!cursor.isNull(maxElevationIndex)) {
            edStats.setMaxElevation(cursor.getFloat(maxElevationIndex))
        }
        if (!cursor.isNull(elevationGainIndex)) {
            edStats.setTotalElevationGain(cursor.getFloat(elevationGainIndex))
        }
        if (!cursor.isNull(elevationLossIndex)) {
            edStats.setTotalElevationLoss(cursor.getFloat(elevationLossIndex))
        }
        if (!cursor.isNull(minGradeIndex)) {
            edStats.setMinGrade(cursor.getFloat(minGradeIndex))
        }
        if (!cursor.isNull(maxGradeIndex)) {
            edStats.setMaxGrade(cursor.getFloat(maxGradeIndex))
        }
        this.stats = edStats
        // The stored version is kept only when the loaded bounds are valid. Otherwise
        // statsVersion stays 0.0, so getStats recomputes and getBounds(false) returns null.
        statsVersion = if (edStats.isValid()
        )
            cursor.getFloat(statsVersionIndex).toDouble()
        else
            0.0
    }

    /**
     * The server id stored here becomes the guid that remoteId returns.
     */
    override fun setLastSyncToken(lastSyncToken: String) {
        guid = lastSyncToken
    }

    /**
     * Every track reports the same constant token.
     */
    override val syncToken: String
        get() = "track"

    /**
     * Reading the remote id assigns a fresh random UUID when the track has none yet. The first
     * toContentValues or getMetadata call therefore fixes the guid that later saves keep.
     */
    override val remoteId: String
        get() {
            if (guid == null)
                guid = AppUtils.randomUuid()
            return guid!!
        }

    override val id: Long?
        get() = trackId

    /**
     * Returns null without loading points when pointCount says there are none. Otherwise it
     * returns the first point of getPoints, which loads and caches the segments if needed.
     */
    fun getStartPoint(): Point? {
        if (pointCount <= 0) {
            return null
        }
        val points = getPointList()
        return points.firstOrNull()
    }

    /**
     * Recomputes the stats when the stored stats version is outdated and writes them back.
     */
    fun getStats(): TripStatistics {
        // Holds the same lock as computeStats, which it may call from here, and the lock is
        // reentrant. It recomputes when the stored version is below 13.0 by more than 0.001. A row
        // loaded with 0.0 gives 13 - 0 = 13 and recomputes, while one stored as 13.0 gives 0 and
        // is kept.
        synchronized(this) {
            if (1.3 * 10 - statsVersion > 0.001) {
                computeStats()
                // Only stats with some distance are written back. toContentValues calls getStats
                // again, but computeStats has already set the version to 13.0, so that inner call
                // returns without recomputing.
                if (stats.totalDistance > 0.0) {
                    ctx.contentResolver.update(
                        TracksColumns.CONTENT_URI, toContentValues(),
                        "_id=$trackId", null
                    )
                }
            }
        }
        return stats
    }

    /**
     * With ignoreEnqueueing false, returns null when stats were never computed or loaded valid
     * (version 0.0) or the track has no points. With true, missing stats are computed first. min
     * and max put the edges in order, so a stored left of -121 and right of -122 still give a
     * southwest longitude of -122 and a northeast of -121.
     */
    fun getBounds(ignoreEnqueueing: Boolean): CoordinateBounds? {
        if (!ignoreEnqueueing && (statsVersion == 0.0 || pointCount <= 0)) {
            return null
        }
        if (statsVersion == 0.0) {
            computeStats()
        }
        return CoordinateBounds(
            Point.fromLngLat(min(stats.leftDegrees, stats.rightDegrees), min(stats.bottomDegrees, stats.topDegrees)),
            Point.fromLngLat(max(stats.leftDegrees, stats.rightDegrees), max(stats.bottomDegrees, stats.topDegrees)),
            false,
        )
    }

    /**
     * Clears the dirty flag as a side effect and returns the track itself as its parent.
     */
    override fun getParent(): CloudFolderSync {
        dirty = false
        return this
    }

    /**
     * Runs the save-item coroutine for this track on the IO dispatcher and suspends until it
     * finishes.
     */
    override suspend fun uploadChanges(refresh: Boolean, uploadNow: Boolean) = withContext<Unit>(ioDispatcher) {
        SaveItemCoroutine(refresh, this@Track, uploadNow).invokeSuspend()
    }

    /**
     * Inserts the track when it has no row yet (trackId -1), else updates its row. markDirty
     * flags it for upload, drops its cached thumbnail and, unless it is a route, requests a sync;
     * notifyMainMap refreshes the map's data providers.
     */
    internal fun saveRow(markDirty: Boolean, notifyMainMap: Boolean) {
        val dao = MapApplication.instance.dependencies.locationsDaoProvider.get() as LocationsDao
        if (markDirty) {
            dirty = true
            TrackThumbnailHelper(this).thumbnailFile.delete()
        }
        if (trackId == -1L) {
            // The insert returns the new row's Uri, and its last path segment is the id, so a Uri
            // ending in /42 gives 42. A null Uri leaves trackId at -1, so the next save inserts
            // again.
            trackId = dao.beginSaveTrack(this)?.lastPathSegment?.toLong() ?: -1L
        } else {
            dao.updateTrack(this)
            // The object cache drops its copy of this track so later reads see the updated row.
            database.evictTrack(trackId)
            // The maps redraw their active track when it is the one being recorded.
            if (isBeingRecorded()) {
                for (host in mapHostGroup.maps) {
                    host.invalidateActiveTrack()
                }
            }
        }
        if (notifyMainMap) {
            mapHostGroup.invalidateDataProviders()
        }
        if (markDirty && !isRoute()) {
            trackRepository.syncIfEnabled(ctx, SyncTrigger.TRACK_SAVE, true)
        }
    }

    /**
     * Resolves folderGuid to a local folder before syncing. With no guid the track syncs with no
     * parent. If the guid maps to no local folder (-1) or the folder can't be loaded, nothing is
     * synced.
     */
    override suspend fun fetchRemoteTree() {
        val guid = folderGuid
        if (guid == null || guid.isEmpty()) {
            syncFolder(null, false)
        } else {
            val packGuid = guid
            var parentId = locationProviderUtils.folderIdForGuid(packGuid)
            if (parentId != -1L) {
                val folder = locationProviderUtils.getFolder(parentId)
                folder?.let {
                    syncFolder(folder, false)
                }
            }
        }
    }

    /**
     * Runs the folder sync task on the IO dispatcher. parent may be null for a track outside any
     * folder.
     */
    override suspend fun syncFolder(parent: Folder?, skipParenting: Boolean) = withContext<Unit>(ioDispatcher) {
        SuspendTask(this@Track, parent, skipParenting).invokeSuspend()
    }

    /**
     * These Syncable members are backed by the track's own flags. isSyncing reads isPublic,
     * isCanceled reads owner, isRunning reads dirty and hasChanges reads writable. setWifiOnly,
     * setPaused and setMeteredAllowed further down write the same fields, and isSynced is always
     * false.
     */
    override val isSyncing: Boolean
        get() = isPublic
    override fun isCanceled(): Boolean = owner
    override val isRunning: Boolean
        get() = dirty
    override val isSynced: Boolean
        get() = false
    override fun hasChanges(): Boolean = writable

    /**
     * Collects the dirty waypoints, photos included. Each contributes its related objects first
     * and then itself, and a null related list counts as empty.
     */
    override fun listFolders(skipMarked: Boolean): List<Syncable> {
        val children = getWaypoints(false)
        return children.filter {
            it.dirty
        }.map { child ->
            val folders = child.getRelatedObjects(false, true) ?: emptyList()
            (folders.toMutableList() + listOf(child))
        }.flatten().toMutableList()
    }

    /**
     * Builds the JSON body sent to the cloud for this track. Null text fields are left out rather
     * than sent as null. The color keeps only its first seven characters, so #FF0000FF is sent as
     * #FF0000.
     */
    override fun getMetadata(): JsonNode {
            val rootNode = mapper.createObjectNode()
            rootNode.put("id", remoteId)
            name?.let {
                rootNode.put("title", it)
            }
            color?.let {
                val hexcolor: String = if (it.length > 7) it.substring(0, 7) else it
                rootNode.put("hexcolor", hexcolor)
            }
            trackType?.let {
                rootNode.put("track_type", it)
            }
            routingMode?.let {
                rootNode.put("routing_mode", it)
            }
            if (startTime > 0) {
                val formattedTime = DateFormats.formatXmlTime(startTime)
                rootNode.put("time_created", formattedTime)
            }
            rootNode.put("is_active", active)
            description?.let {
                rootNode.put("notes", it)
            }
            // Geometry is added only when pointCount is positive. Polygon and MultiLineString both
            // use an array of segments, each an array of points.
            if (pointCount > 0) {
                val geoNode = mapper.createObjectNode()
                geoNode.put("type", if ("polygon" == trackType) "Polygon" else "MultiLineString")
                try {
                    val trackLocationsCursor = locationProviderUtils.getLocationsCursor(
                        trackId, -1, -1, false
                    )

                    trackLocationsCursor?.use {
                        val latIndex = it.getColumnIndexOrThrow("latitude")
                        val lonIndex = it.getColumnIndexOrThrow("longitude")
                        val timeIndex = it.getColumnIndexOrThrow("time")
                        val elevIndex = it.getColumnIndexOrThrow("elevation")
                        val segmentArr = mapper.createArrayNode()
                        var pointsArr = mapper.createArrayNode()
                        while (it.moveToNext()) {
                            if (it.isNull(latIndex) || it.isNull(lonIndex)) {
                                continue
                            }
                            // Coordinates are stored as integer millionths of a degree, so
                            // 37774900 becomes 37.7749.
                            val lat = it.getInt(latIndex) * 1.0 / 1E06
                            val lon = it.getInt(lonIndex) * 1.0 / 1E06
                            val time = it.getLong(timeIndex)
                            val elev = it.getDouble(elevIndex)
                            // A point for which LocationsProviderUtils.isSeparator is true is not written.
                            // It ends the current segment, so later points start a new one.
                            if (LocationsProviderUtils.isSeparator(lat, lon)) {
                                // A separator at the start or right after another adds no empty
                                // segment, since only a non-empty array is closed.
                                if (pointsArr.size() > 0) {
                                    segmentArr.add(pointsArr)
                                    pointsArr = mapper.createArrayNode()
                                }
                            } else {
                                val pointArr = mapper.createArrayNode()
                                pointArr.add(lon)
                                pointArr.add(lat)
                                pointArr.add(elev)
                                // Each point is written as [lon, lat, elevation, seconds]. Time is
                                // stored in milliseconds, so 1500000 ms is written as 1500.
                                pointArr.add(time / 1000)
                                pointsArr.add(pointArr)
                            }
                        }
                        // Closes the trailing segment, which has no separator after it.
                        if (pointsArr.size() > 0) {
                            segmentArr.add(pointsArr)
                        }
                        geoNode.replace("coordinates", segmentArr)
                    }
                } catch (e: Exception) {
                    // The failure is logged and the geometry node is still attached below,
                    // possibly without coordinates.
                    logger.error("error serializing track geometry", e)
                }
                rootNode.replace("geometry", geoNode)
            }
            rootNode.put("public", isPublic)
            privacyAccessLevel?.let {
                rootNode.put("privacy_level", it.jsonString)
            }
            source?.let {
                rootNode.put("source", it)
            }
            sourceId?.let {
                rootNode.put("source_id", it)
            }
            rootNode.put("imported", imported)
            // Only the first activity is sent.
            if (activities.isNotEmpty()) {
                rootNode.putArray("activities").add(activities[0])
            }

            // Reading folder runs a provider query for the parent folder by remoteId.
            folder?.getGuid()?.let {
                rootNode.put("folder", it)
            }

            return rootNode
        }

    override val folder: Folder?
        get() {
            // Looked up on each read and not cached.
            return locationProviderUtils.getParentFolder(1, remoteId)
        }

    override fun getUri(): Uri = TracksColumns.CONTENT_URI

    /**
     * Chooses the details screen by track type. Any other type, null included, opens track
     * details.
     */
    override val navigationType: Int
        get() = when (trackType) {
            "route" -> R.id.navigate_to_route_details
            "polygon" -> R.id.navigate_to_area_details
            else -> R.id.navigate_to_track_details
        }

    /**
     * Both the plain and the saved route type count as routes.
     */
    open fun isRoute(): Boolean {
        return Track.TrackTypeNameProvider.TRACK_TYPE_ROUTE == trackType
                || Track.TrackTypeNameProvider.TRACK_TYPE_SAVED_ROUTE == trackType
    }

    open fun isPolygon(): Boolean {
        return Track.TrackTypeNameProvider.TRACK_TYPE_POLYGON == trackType
    }

    override fun setWifiOnly(status: Boolean) {
        this.isPublic = status
    }

    override fun setMeteredAllowed(status: Boolean) {
        this.writable = status
    }

    override fun setPaused(paused: Boolean) {
        this.owner = paused
    }

    /**
     * Any exception from the recording controller is logged and treated as not recording.
     */
    fun isBeingRecorded(): Boolean {
        return try {
            trackRecordingController.isRecording && trackRecordingController.recordingTrackId == trackId
        } catch (e: Exception) {
            logger.error("", e)
            false
        }
    }

    /**
     * Stops recording first if this track is the one being recorded, then launches the delete task
     * on the IO scope without waiting for it. Only errors thrown before the launch are caught
     * here.
     */
    override fun setSyncAll(syncAll: Boolean) {
        try {
            if (trackRecordingController.recordingTrackId == trackId) {
                trackRecordingController.stopRecording("trackDelete")
            }
            ioCoroutineScope.launch {
                SuspendTask(syncAll, this@Track).invokeSuspend()
            }
        } catch (e: Exception) {
            logger.error("Error deleting track", e)
        }
    }

    /**
     * Launches the save task on the IO scope and returns at once. runnable and refresh are handed
     * to the task.
     */
    fun saveAsync(runnable: Runnable?, saveParent: Boolean, refresh: Boolean) {
        ioCoroutineScope.launch {
            SuspendTask(this@Track, refresh, runnable).invokeSuspend()
        }
    }

    fun confirmDelete(
        showCancelOnConfirm: Boolean,
        completer: CompletionCallback?,
        remoteId: String?,
    ) {
        // Counts non-photo waypoints only. The dialog needs the main activity from the application
        // context. Without it, or with no such waypoints, the delete coroutine starts straight
        // away with the same code 0 as the OK button.
        val waypoints = getWaypoints(true)
        val ownerMainActivity = ctx.let {
            (it as? MapApplication)?.mainActivity
        }
        if (waypoints.isNotEmpty() && ownerMainActivity != null) {
            val typeName = if (!isRoute()) ctx.getString(R.string.track)
                else ctx.getString(R.string.route)
            // The plural form follows the waypoint count, which is also the first format argument,
            // and the item type word follows it.
            val message = ctx.resources.getQuantityString(
                R.plurals.delete_waypoints_with_item,
                waypoints.size,
                waypoints.size,
                typeName
            )
            MaterialAlertDialogBuilder(ownerMainActivity, 0).apply {
                setMessage(message)
                setPositiveButton(
                    R.string.ok,
                    DialogClickHandler(this@Track, remoteId, completer, 0)
                )
                setNeutralButton(
                    R.string.no,
                    DialogClickHandler(this@Track, remoteId, completer, 1)
                )
                // Cancel exists only when asked for, and it reports false to the completer without
                // deleting.
                if (showCancelOnConfirm) {
                    setNegativeButton(R.string.cancel) { _, _ ->
                        completer?.onComplete(false)
                    }
                }
            }.create().show()
        } else {
            ioCoroutineScope.launch {
                ShowLocationRationaleCoroutine(this@Track, remoteId, completer, 0).run()
            }
        }
    }

    /**
     * Deletes the non-photo waypoints when includeChildren is set, then the track itself through
     * setSyncAll. It then logs an analytics event typed as route, area or track. The event is sent
     * while the track delete still runs in the background.
     */
    fun deleteAll(syncAll: Boolean, includeChildren: Boolean, remoteId: String?) {
        if (includeChildren) {
            for (waypoint in getWaypoints(true)) {
                waypoint.delete(syncAll)
            }
        }
        setSyncAll(syncAll)

        ampli.deleteObject(
            when {
                isRoute() -> DeleteObject.Type.ROUTE
                isPolygon() -> DeleteObject.Type.AREA
                else -> DeleteObject.Type.TRACK
            },
            remoteId
        )
    }

    /**
     * Replaces the point cache, resets both segment caches and reloads the plain segments. For
     * routes and polygons that reload wraps the new list as one segment. For other types it reads
     * stored points from the provider, since segments is now null.
     */
    fun setSyncAllPoints(newPoints: MutableList<Location>) {
        points = newPoints
        pointCount = points.size
        segments = null
        simplifiedSegments = null
        getSegments(false)
    }

    /**
     * Polygons become one polygon from all points. Otherwise two or more segments give a
     * MultiLineString, one gives a LineString, and none or a failed load gives null.
     */
    fun getCoordinateContainer(): CoordinateContainer<*>? {
        return if (isPolygon()) {
            toPolygon(getPoints())
        } else {
            val segments = getSegments(false)

            segments?.run {
                if (this.size > 1) {
                    MultiLineString.fromLngLats(this.map { toPoints(it) })
                } else if (this.isNotEmpty()){
                    LineString.fromLngLats(toPoints(segments.first()))
                } else {
                    null
                }
            }
        }
    }

    /**
     * Polygon outlines use a fixed scale of 0.05, giving width 2.0, while other types multiply the
     * track width setting by 40. Color.parseColor throws IllegalArgumentException on a color
     * string it can't parse.
     */
    fun createLineAnnotationOptions(lineString: LineString): PolylineAnnotationOptions {
        val strokeScale = if (isPolygon()) 0.05 else mapStyleUtils.getTrackWidth()
        return PolylineAnnotationOptions()
            .withGeometry(lineString)
            .withLineColor(Color.parseColor(color?.takeIf { it.isNotEmpty() } ?: "#FF0000"))
            .withLineJoin(LineJoin.ROUND)
            .withLineWidth(strokeScale * 40)
    }

    /**
     * fillAlpha is used as given for the opacity, and the color fallback matches the line options.
     */
    fun createPolygonAnnotationOptions(polygon: Polygon, fillAlpha: Double): PolygonAnnotationOptions {
        return PolygonAnnotationOptions()
            .withGeometry(polygon)
            .withFillColor(Color.parseColor(color?.takeIf { it.isNotEmpty() } ?: "#FF0000"))
            .withFillOpacity(fillAlpha)
    }

    /**
     * Replaces this track's stored points with the coordinates of a MultiLineString or Polygon
     * geometry. Existing points are deleted first. Points are then buffered in a 2048-slot array
     * that is bulk-inserted and restarted whenever it fills, with one last insert at the end. A
     * missing or other type is logged and leaves the stored points untouched.
     */
    fun setFromGeoJson(geojson: JsonNode) {
        val type = geojson["type"]
        if (type == null) {
            logger.error("Error, could not find type node")
            return
        }
        if (!type.textValue().equals("MultiLineString", ignoreCase = true)
            && !type.textValue().equals("Polygon", ignoreCase = true)
        ) {
            logger.error("Error, geojson track geometry is not a multiLineString")
            return
        }
        locationProviderUtils.deleteTrackPoints(trackId)
        val trackPoints = arrayOfNulls<Location>(2048)
        var pointIndex = 0
        val segments: MutableList<MutableList<Location>> = mutableListOf()
        var segmentIndex = 0
        val allCoords = geojson["coordinates"]
        var recordingTime: Long = -1
        if (allCoords is ArrayNode) {
            val segmentsNode = mutableListOf<ArrayNode>()
            for (node in allCoords) {
                if (node is ArrayNode)
                    segmentsNode.add(node)
            }
            for (seg in segmentsNode) {
                // segmentIndex counts points written so far, so a separator row goes in before
                // every segment that follows at least one stored point.
                if (segmentIndex > 0) {
                    trackPoints[pointIndex] = LocationsProviderUtils.SEPARATOR
                    pointIndex++
                    if (pointIndex >= 2048) {
                        // bulkInsertPoints returns 0, so filling restarts at slot 0. Slots past
                        // the index keep old objects but are not inserted again.
                        pointIndex = bulkInsertPoints(trackPoints, pointIndex)
                    }
                }
                val currentSegment = mutableListOf<Location>()
                var segmentTime: Long = -1
                for (point in seg) {
                    if (point !is ArrayNode || point.size() < 3) {
                        // too few elements for a point. skip
                        continue
                    }
                    val lng = point[0].asDouble()
                    val lat = point[1].asDouble()
                    val elev = point[2].asDouble()
                    // The optional fourth element is in seconds and becomes milliseconds (1500
                    // gives 1500000). A point without it reuses the previous point's time, or -1
                    // before any time is seen.
                    if (point.size() > 3) {
                        recordingTime = point[3].asLong() * 1000
                    }
                    // segmentTime keeps the first time seen in this segment, for startTime below.
                    if (segmentTime == -1L) {
                        segmentTime = recordingTime
                    }
                    val location = Location("syncservice").apply {
                        this.longitude = lng
                        this.latitude = lat
                        time = recordingTime
                        altitude = elev
                    }
                    currentSegment.add(location)
                    trackPoints[pointIndex] = location
                    pointIndex++
                    segmentIndex++
                    if (pointIndex >= 2048) {
                        pointIndex = bulkInsertPoints(trackPoints, pointIndex)
                    }
                }
                // startTime is filled only while below 1, so the first segment with a known time
                // sets it.
                if (this.startTime < 1) {
                    this.startTime = segmentTime
                }
                if (currentSegment.size > 0) {
                    segments.add(currentSegment)
                }
            }
        }

        // Segments without valid points are dropped. If none remain, the previous segments cache
        // stays.
        if (segments.size > 0) {
            this.segments = segments
        }
        // pointCount is the number of real points, separators excluded.
        this.pointCount = segmentIndex
        bulkInsertPoints(trackPoints, pointIndex)
    }

    /**
     * Polygons are drawn as one LineString through all points, as an outline. Other types become a
     * MultiLineString of the plain segments, which is empty when none load. trackId is the feature
     * id.
     */
    fun toFeature(): Feature {
        val lineWidth: Double = (if (isPolygon()) 0.05 else mapStyleUtils.getTrackWidth()) * 40
        val props = JsonObject().apply {
            addProperty("color", if (!TextUtils.isEmpty(color)) color else "#FF0000")
            addProperty("line-width", lineWidth)
            addProperty("name", name)
            addProperty("object-type", "track")
            addProperty("track-type", trackType)
        }
        return if (isPolygon()) {
            Feature.fromGeometry(
                LineString.fromLngLats(getLngLats()),
                props, trackId.toString(),
            )
        } else {
            Feature.fromGeometry(
                MultiLineString.fromLngLats(getSegments(false)?.map {
                    toPoints(it)
                } ?: emptyList<List<Point>>()),
                props,
                trackId.toString(),
            )
        }
    }

    /**
     * Tracks default to simplified segments, and routes and areas to the full point list.
     */
    fun getSegments(): MutableList<MutableList<Location>>? = getSegments(!isRoute() && !isPolygon())

    /**
     * simplify selects between the two caches. The simplified cache is rebuilt only while it is
     * null. The plain one is also rebuilt when empty, so a track with no points queries again on
     * each call.
     */
    fun getSegments(simplify: Boolean): MutableList<MutableList<Location>>? {
        if (simplify) {
            if (simplifiedSegments == null) {
                simplifiedSegments = loadPointSegments(true)
            }
            return simplifiedSegments
        } else {
            if (segments == null || segments!!.isEmpty()) {
                segments = loadPointSegments(false)
            }
            return segments
        }
    }

    /**
     * Compute the stats of the track from its segments.
     */
    fun computeStats() {
        // Clearing the simplified cache first makes getSegments reload it, so the stats see the
        // current points. Tracks use simplified segments, and routes and polygons the full ones.
        synchronized(this) {
            simplifiedSegments = null

            val segs = getSegments()
            if (segs != null && segs.isNotEmpty()) {
                // Segments that hold no points give empty stats.
                val edStats = if (segs.flatten().isEmpty()) {
                    TripStatistics()
                } else {
                    // duration runs from the first point of the first segment to the last point of
                    // the last, so times of 1000 and 601000 ms give 600000.
                    val duration = segs.last().last().time - segs.first().first().time
                    val totalLocations = segs.fold(0) { acc: Int, e -> acc + e.size }
                    val eds = TripStatisticsBuilder(isRoute(), duration.toDouble(), totalLocations)

                    segs.forEach { seg ->
                        // Segments split where the recording paused: nothing is counted across the gap.
                        eds.addLocation(LocationsProviderUtils.SEPARATOR)
                        seg.forEach {
                            eds.addLocation(it)
                        }
                    }

                    eds.statistics
                }
                stats = edStats
                // 13.0 marks the stats current, so getStats stops recomputing. It is also set for
                // an empty or unloaded track, whose stats are then empty.
                statsVersion = 1.3 * 10
            } else {
                stats = TripStatistics()
                statsVersion = 1.3 * 10
            }
        }
    }

    /**
     * reads all points from this track
     *
     * @param simplify if this is true, points will be thinned out
     */
    fun loadPointSegments(
        simplify: Boolean,
    ): MutableList<MutableList<Location>>? {
        // routes are only simplified above 10000 points
        var maxPointsStore = (if (isRoute()) 10000 else 0)

        // Points come from the first source that has any. That is the points list as one segment
        // for routes and polygons, then the cached segments, then the provider. The limit for
        // non-routes is 0, so with simplify set every non-empty segment is simplified with
        // tolerance 0.00003.
        val toReturn: MutableList<MutableList<Location>> = ArrayList()
        var filteredSegment = mutableListOf<Location>()
        var pointCount = 0
        if (isRoute() || isPolygon()) {
            // if the points list is pre-populated, assume
            // all points are in a single segment
            if (points.isNotEmpty()) {
                filteredSegment.addAll(
                    if (simplify && points.size > maxPointsStore) {
                        Simplify.simplifyTrackLocations(0.00003, points)
                    } else {
                        points
                    }
                )
                // For this source pointCount is the size after simplification.
                pointCount = filteredSegment.size
                toReturn.add(filteredSegment)
                this.pointCount = pointCount
                return toReturn
            }
        }
        if (segments != null && segments!!.size > 0) {
            // Here pointCount counts the cached points before simplification. Each segment is
            // copied, so the returned lists are separate from the cache.
            pointCount = segments!!.fold(0) { acc: Int, e -> acc + e.size }
            toReturn.addAll(
                segments!!.map { seg: List<Location> ->
                    val segCopy = seg.toMutableList()
                    if (simplify && segCopy.size > maxPointsStore) {
                        Simplify.simplifyTrackLocations(0.00003, segCopy)
                    } else {
                        segCopy
                    }

                }
            )
            this.pointCount = pointCount
            return toReturn
        }
        try {
            locationProviderUtils.getLocationsCursor(
                trackId, -1, -1, false,
            ).use { allPointsCursor ->

                if (allPointsCursor == null) {
                    // A missing cursor makes the whole method return null.
                    return null
                }
                val latIndex =
                    allPointsCursor.getColumnIndexOrThrow("latitude")
                val lonIndex =
                    allPointsCursor.getColumnIndexOrThrow("longitude")
                val timeIndex =
                    allPointsCursor.getColumnIndexOrThrow("time")
                val altIndex =
                    allPointsCursor.getColumnIndexOrThrow("elevation")
                val accuracyIndex =
                    allPointsCursor.getColumnIndexOrThrow("accuracy")
                while (allPointsCursor.moveToNext()) {
                    if (allPointsCursor.isNull(latIndex)
                        || allPointsCursor.isNull(lonIndex)
                    ) {
                        continue
                    }
                    val lat = allPointsCursor.getInt(latIndex) / 1e6
                    val lon = allPointsCursor.getInt(lonIndex) / 1e6
                    // A point at exactly 0,0, or at or beyond the poles or the ±180 meridian, is
                    // not kept. It closes the current segment instead, so such rows split the
                    // track into segments.
                    val lastPointInvalid = lon == 0.0 && lat == 0.0 ||
                        (lat <= -90 || lat >= 90) ||
                        (lon <= -180 || lon >= 180)

                    if (!lastPointInvalid) {
                        val alt = allPointsCursor.getDouble(altIndex)
                        val accuracy = allPointsCursor.getFloat(accuracyIndex)
                        val time = allPointsCursor.getLong(timeIndex)

                        val pt = Location("saved").apply {
                            latitude = lat
                            longitude = lon
                            altitude = alt
                            this.accuracy = accuracy
                            this.time = time
                        }
                        pointCount++

                        filteredSegment.add(pt)
                    }
                    // The last row also closes the segment, so the final run is kept. An invalid
                    // row right after another adds no empty segment.
                    if ((lastPointInvalid || allPointsCursor.isLast)
                        && filteredSegment.isNotEmpty()) {
                        if (simplify && filteredSegment.size > maxPointsStore) {
                            filteredSegment =
                                Simplify.simplifyTrackLocations(0.00003, filteredSegment)
                        }
                        toReturn.add(filteredSegment)
                        filteredSegment = mutableListOf()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure, including a missing column, is logged and returns null, leaving
            // pointCount as it was.
            logger.error("Exception while fetching track points", e)
            return null
        }

        // Here pointCount counts valid rows before simplification.
        this.pointCount = pointCount
        return toReturn
    }

    /**
     * Reads this track's waypoints into new objects. A null cursor or an error returns the list
     * built so far, which may be empty.
     */
    fun getWaypoints(excludePhotos: Boolean): MutableList<Waypoint> {
        val res = mutableListOf<Waypoint>()
        val allPointsCursor = try {
            locationProviderUtils.getWaypointsCursor(trackId, 0, 0) ?: return res
        } catch (e: Exception) {
            logger.error("error getting track waypoints", e)
            return res
        }
        try {
            allPointsCursor.use { cursor ->
                val typeIndex = cursor.getColumnIndexOrThrow("type")

                while (cursor.moveToNext()) {
                    // photo waypoints have type 1
                    if (excludePhotos && !cursor.isNull(typeIndex)
                        && cursor.getInt(typeIndex) == 1
                    ) {
                        continue
                    }
                    res.add(Waypoint(cursor))
                }
            }
        } catch (e: Exception) {
            logger.error("error getting track waypoints", e)
        }

        return res
    }

    /**
     * Bounds of the track combined with the bounds of its waypoints.
     */
    fun getWaypointBounds(): CoordinateBounds? {
        // Null when stats aren't loaded or the track has no points. getBounds(false) computes
        // nothing.
        val tb = getBounds(false)

        var parentLineBounds: CoordinateBounds? = null
        // getPointCount counts the rows of the waypoints cursor for this track, so the aggregate
        // query runs only when there are waypoints.
        val pointCount = getPointCount()
        if (pointCount > 0) {
            // The aggregates come back as west, north, east, south in integer microdegrees.
            // Columns 0 and 3 form the southwest corner and columns 2 and 1 the northeast, and
            // -122500000 becomes -122.5.
            val projection = arrayOf(
                "min(longitude)",
                "max(latitude)",
                "max(longitude)",
                "min(latitude)",
            )
            try {
                ctx.contentResolver.query(
                    WaypointsColumns.CONTENT_URI,
                    projection,
                    "trackid=$trackId",
                    null,
                    null
                )?.use {
                    if (it.count > 0 && it.moveToNext()) {
                        parentLineBounds = CoordinateBounds(
                            Point.fromLngLat(
                                it.getInt(0) * 1.0 / 1E06,
                                it.getInt(3) * 1.0 / 1E06,
                            ),
                            Point.fromLngLat(
                                it.getInt(2) * 1.0 / 1E06,
                                it.getInt(1) * 1.0 / 1E06,
                            ),
                            false,
                        )
                    }
                }
            } catch (ex: Exception) {
                logger.error("Error fetching waypoint bounds for track", ex)
            }
        }

        // Either bounds alone is returned when the other is missing, and both missing give null.
        return if (tb == null) {
            parentLineBounds
        } else {
            parentLineBounds?.let { tb.union(it) } ?: tb
        }
    }

    /**
     * Areas give two features: a filled polygon at 0.15 opacity whose single ring is every point
     * in order, and the outline from toFeature. Other types give only toFeature's line.
     */
    open fun toGeoJson(): List<Feature> {
        return if (isPolygon()) {
            val areaProperties = JsonObject().apply {
                addProperty("color", if (!TextUtils.isEmpty(color)) color else "#FF0000")
                addProperty("name", name)
                addProperty("object-type", "track")
                addProperty("track-type", trackType)
                addProperty("fill-opacity", 0.15)
            }
            ImmutableList.of(
                Feature.fromGeometry(
                    Polygon.fromLngLats(listOf((getLngLats()))),
                    areaProperties,
                    trackId.toString()
                ),
                toFeature()
            )
        } else {
            ImmutableList.of(toFeature())
        }

    }

    /**
     * Returns the internal cache itself, not a copy. It is filled once from the plain segments,
     * skipping points with latitude at or beyond ±90. Later calls return the cached list until
     * setSyncAllPoints replaces it.
     */
    fun getPoints(): List<Location> {
        if (points.isNotEmpty()) {
            return points
        }

        getSegments(false)?.forEach { seg ->
            seg.forEach {
                val coord = it
                if (coord.latitude >= 90 || coord.latitude <= -90) {
                    return@forEach
                }

                points.add(coord)
            }
        }

        return points
    }

    fun getPointList(): MutableList<Point> {
        return getPoints().map {
            it.toPoint()
        }.toMutableList()
    }

    /**
     * Joins every plain segment into one list, so the breaks between segments are lost. The list
     * is empty when none load.
     */
    fun getLngLats(): List<Point> =
        getSegments(false)?.map { toPoints(it) }?.flatten() ?: emptyList()


    fun getPointCount(): Int {
        if (trackId >= 0) {
            locationProviderUtils.getWaypointsCursor(trackId, 0, 0)?.let {
                it.use { cursor ->
                    return cursor.count
                }
            }
        }
        return 0
    }

    /**
     * Counts stored point rows for this track with count(*), stores the result in pointCount and
     * returns it. No row or a failed query returns -1 and leaves pointCount unchanged.
     */
    fun updatePointCount(): Int {
        var count: Int? = null
        try {
            ctx.contentResolver.query(
                TrackPointsColumns.CONTENT_URI,
                arrayOf("count(*) as count"),
                "trackid=$trackId",
                null,
                null
            )?.use {
                count = if (it.count > 0 && it.moveToNext()) {
                    pointCount = it.getInt(0)
                    pointCount
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            logger.error("Exception when updating track point count", e)
        }
        return count ?: -1
    }

    /**
     * Builds the full tracks row. getStats runs first, so outdated stats are rebuilt before they
     * are copied. _id is included only for a saved track, and activities stores the first id or an
     * empty string. Reading remoteId here may create a guid.
     */
    fun toContentValues(): ContentValues {
        val edStats = getStats()
        val cv = ContentValues()
        if (trackId >= 0) {
            cv.put("_id", trackId)
        }
        cv.put("name", name)
        cv.put("description", description)
        cv.put("category", category)
        cv.put("ttype", trackType)
        cv.put("routingmode", routingMode)
        cv.put("enabled", if (active) 1 else 0)
        cv.put("color", color)
        cv.put("source", source)
        cv.put("sourceid", sourceId)
        cv.put("activities", if (activities.isNotEmpty()) activities[0] else "")
        cv.put("guid", remoteId)
        cv.put("lastpointsynced", lastPointSynced)
        cv.put("dirty", dirty)
        cv.put("owner", owner)
        cv.put("write", writable)
        cv.put("imported", imported)
        cv.put("itempublic", isPublic)
        cv.put("privacy_access_level", privacyAccessLevel?.jsonString)
        cv.put("numpoints", pointCount)
        if (startTime > 0) {
            cv.put("starttime", startTime)
        }

        val stopTime = edStats.stopTime

        cv.put("stoptime", stopTime)
        cv.put("totaldistance", edStats.totalDistance)
        cv.put("totaltime", edStats.totalTime)
        cv.put("movingtime", edStats.movingTime)

        cv.put("maxlat", edStats.top)
        cv.put("minlat", edStats.bottom)
        cv.put("maxlon", edStats.right)
        cv.put("minlon", edStats.left)
        cv.put("avgspeed", edStats.averageSpeed)
        cv.put("avgmovingspeed", edStats.averageMovingSpeed)
        cv.put("maxspeed", edStats.maxSpeed)
        cv.put("minelevation", edStats.minElevation)
        cv.put("maxelevation", edStats.maxElevation)
        cv.put("elevationgain", edStats.totalElevationGain)
        cv.put("elevationloss", edStats.totalElevationLoss)
        cv.put("mingrade", edStats.minGrade)
        cv.put("maxgrade", edStats.maxGrade)

        // Stored as a float. 13.0 is exact in float, so a reloaded row compares equal and getStats
        // keeps its stats.
        cv.put("statsversion", (1.3 * 10).toFloat())
        return cv
    }

    /**
     * Pairs each point from getPointList with its distance from location in meters, in track
     * order.
     */
    fun pointDistancesFrom(location: Location): MutableList<Pair<Point, Double>> {
        val points = getPointList()
        return points.map {
            Pair(
                it,
                GeoUtils.distance(it, location.toPoint(), "meters")
            )
        }.toMutableList()
    }



    /**
     * Applies a server JSON object. Absent keys leave fields as they are, and boolean keys that
     * are not JSON booleans set false. An unparseable or non-text time_created sets startTime to
     * -1. geometry is only stored here, not turned into points.
     */
    override suspend fun applyRemoteChanges(node: JsonNode) {
        node["title"]?.let {
            name = it.textValue()
        }
        node["hexcolor"]?.let {
            color = it.textValue()
        }
        node["track_type"]?.let {
            trackType = it.textValue()
        }
        node["routing_mode"]?.let {
            routingMode = it.textValue()
        }
        node["is_active"]?.let {
            active = if (it is BooleanNode) it.booleanValue() else false
        }
        node["time_created"]?.let {time ->
            startTime = time.textValue()?.let {
                try {
                    DateFormats.parseXmlTime(it)
                } catch (e: IllegalArgumentException) {
                    logger.error("Error parsing date string: $it", e)
                    null
                }
            } ?: -1
        }
        node["notes"]?.let {
            description = it.textValue()
        }
        node["geometry"]?.let {
            geometry = it
        }
        node["public"]?.let {
            isPublic = if (it is BooleanNode) it.booleanValue() else false
        }
        // A parseable privacy level overrides public, even when both arrive in the same object,
        // since it is applied afterwards.
        node["privacy_level"]?.let {
            privacyAccessLevel = PrivacyAccessLevel.fromString(it.textValue())
            privacyAccessLevel?.let {
                this.isPublic = it.toLegacyBoolean()
            }
        }
        node["source"]?.let {
            source = it.textValue()
        }
        node["source_id"]?.let {
            sourceId = it.textValue()
        }
        node["imported"]?.let {
            imported = if (it is BooleanNode) it.booleanValue() else false
        }
        node["activities"]?.let { act ->
            if (act is ArrayNode) {
                // Only the first element is kept, and an empty array changes nothing.
                act[0]?.let {
                    activities.clear()
                    activities.add(it.textValue())
                }
            }
        }
        node["id"]?.let {
            guid = it.textValue()
        }
        // Refreshed on every remote apply from the newest stored location id of this track.
        lastPointSynced = locationProviderUtils.getLastLocationId(trackId)
        node["folder"]?.let {
            this.folderGuid = it.textValue()
        }
    }

    /**
     * Inserts the first numToInsert slots as point rows of this track in one bulkInsert, skipping
     * nulls. It returns 0, which callers use as the next fill index. A count of zero or less
     * inserts nothing and is returned unchanged.
     */
    fun bulkInsertPoints(points: Array<Location?>, numToInsert: Int): Int {
        var iNumToInsert = numToInsert
        if (iNumToInsert <= 0) {
            return iNumToInsert
        }
        val cpu = locationProviderUtils
        val trackId: Long = trackId
        if (iNumToInsert == -1) {
            // insert whole array if num is unspecified
            iNumToInsert = points.size
        }
        if (iNumToInsert == 0) {
            return 0
        }
        val cvs: MutableList<ContentValues> = ArrayList<ContentValues>()
        for (i in 0..<iNumToInsert) {
            if (points[i] != null) {
                val point = points[i]!!
                cvs.add(LocationsProviderUtils.createContentValues(point, trackId))
            }
        }
        val resolver: ContentResolver = cpu.resolver
        resolver.bulkInsert(TrackPointsColumns.CONTENT_URI, cvs.toTypedArray())
        return 0
    }

    companion object {

        /**
         * Resolves an activity name resource and formats it with AppUtils.formatWithDayAndPart.
         * Null and the two other resources use the generic name-and-save resource. That resource
         * is also the default title that resolveActivityName compares against.
         */
        @JvmStatic
        fun getActivityTypeName(ctx: Context, activityType: Int?): String? {
            return ctx.getString(
                if (activityType == null || activityType == R.string.activity_type_other || activityType == R.string.other) {
                    R.string.name_and_save_dialog_activity
                } else {
                    activityType
                }
            ).let {
                AppUtils.formatWithDayAndPart(ctx, it)
            }
        }
    }

    /**
     * Picks the title after an activity choice. If the name is still the generic default and an
     * activity is chosen, that activity replaces the list and its title is returned. If an
     * activity is set and the name differs from that activity's title, the current name is kept.
     * If it matches, a chosen activity replaces it and gives the new title. With no activity set,
     * a chosen one is added and the name kept.
     */
    fun resolveActivityName(ctx: ContextWrapper, activitiesController: ActivitiesController, selectedActivity: ActivityType?): String? {
        val defaultTitle = getActivityTypeName(ctx, null)

        if (defaultTitle == name && selectedActivity != null) {
            activities.clear() //Currently, there can be only one
            activities.add(selectedActivity.id)
            return getActivityTypeName(ctx, selectedActivity.nameRes)
        } else {
            activities.firstOrNull()?.let {
                val activity = activitiesController.findActivityById(it)
                val intialTitle = getActivityTypeName(ctx, activity?.displayNameResId)
                if (name != intialTitle) {
                    return name
                }
                selectedActivity?.let { activity ->
                    activities.clear() //Currently, there can be only one
                    activities.add(activity.id)
                    return getActivityTypeName(ctx, activity.nameRes)
                }
            }
            selectedActivity?.let { activity ->
                activities.add(0, activity.id)
                logger.info("Track added new activity ${ctx.getString(activity.nameRes)}")
            }
            return name
        }
    }

    /**
     * A null mode gives POINT_TO_POINT, and other strings go through RoutingMode.fromString.
     */
    fun getRoutingModeValue(): RoutingMode {
        val mode = routingMode
        if (mode != null) {
            return RoutingMode.fromString(mode)
        }
        return RoutingMode.POINT_TO_POINT
    }

    val centerPoint: Point?
        get() {
            // Bounds that enclose no point mean no coordinates were seen. The center is the
            // midpoint; for example, longitudes -122 and -121 give -121.5.
            if (pointCount <= 0 || !stats.isValid()) {
                return null
            }
            return Point.fromLngLat(
                (stats.leftDegrees + stats.rightDegrees) / 2.0,
                (stats.topDegrees + stats.bottomDegrees) / 2.0,
                -20000.0
            )
        }

    /**
     * Track type strings stored in the ttype column and compared by isRoute and isPolygon.
     */
    object TrackTypeNameProvider {
        const val TRACK_TYPE_ROUTE = "route"
        const val TRACK_TYPE_SAVED_ROUTE = "KnownRoute"
        const val TRACK_TYPE_POLYGON = "polygon"
    }
}
