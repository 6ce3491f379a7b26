/*
 * Models a recorded track, a planned route (type "route" or "KnownRoute") or an area (type
 * "polygon"), and converts it between a database cursor, ContentValues, cloud JSON and map
 * features. Geometry lives in three places: the flat locations list, the cached segments and
 * simplifiedSegments, and the track points table. getSegments fills the caches through
 * loadSegments, which reads those sources in that order, and setLocations, setSegments and
 * cropTrack clear the caches. Statistics are cached in staleStatistics and are recomputed by
 * updateTrackStats whenever statsVersion falls behind TripStatistics.getVersion(). updateFromJson
 * only stores incoming geometry, so save must run afterwards to insert the row, write the points,
 * recompute statistics and start a sync.
 */
package com.dalsatix.locations

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.BooleanNode
import com.google.common.collect.ImmutableList
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.union
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.activitiesmenu.ActivitiesController
import com.dalsatix.activities.activitiesmenu.ActivityType
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.activities.details.AreaDetails
import com.dalsatix.activities.details.RouteDetails
import com.dalsatix.activities.details.TrackDetails
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.mapviews.behaviors.RoutingMode
import com.dalsatix.settings.SettingsController
import com.dalsatix.stats.TripStatistics
import com.dalsatix.stats.TripStatisticsBuilder
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.DateUtils
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.Simplify
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import javax.inject.Inject
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Dependencies are field-injected from the application component in the init block. Every
 * constructor, including the cursor constructor that delegates to this(), therefore has them ready
 * before its own body runs.
 */
open class Track() : Syncable {
    @Inject
    lateinit var analyticsController: AnalyticsController

    @ApplicationContext
    @Inject
    lateinit var ctx: Context

    @Inject
    lateinit var dataProvidersObjectCache: DataProvidersObjectCache

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    @AppIoCoroutineScope
    @Inject
    lateinit var ioCoroutineScope: CoroutineScope

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    @MainDispatcher
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    lateinit var mapStyleUtils: MapStyleUtils

    @Inject
    lateinit var mapper: ObjectMapper

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    val logger: Logger by lazy { LoggerFactory.getLogger(Track::class.java) }

    /**
     * A value of -1 means the start time is unknown. asJson and getContentValues leave the value
     * out unless it is positive, and setGeometryFromGeojson fills it from the first segment's
     * timestamp while it is below 1.
     */
    private var createTime: Long = DEFAULT_CREATE_TIME
    /**
     * Holds the statistics last computed or loaded from the row. The statistics getter refreshes
     * them when their version is old, while getStaleStatistics and getCenter read them as they
     * are.
     */
    private var staleStatistics: TripStatistics = TripStatistics()
    /**
     * Records the TripStatistics version these statistics were built with. The value 0.0 means
     * they were never computed or the stored row was not valid, and getTrackBounds only trusts the
     * bounds once this is nonzero.
     */
    private var statsVersion: Double = 0.0

    /**
     * This is calculated from the latitude / longitude in the db, so it does not need a column
     */
    private var numberOfPoints = 0

    private var category = ""
    private var color: String? = DEFAULT_COLOR

    private var notes: String? = ""

    /**
     * save can set this flag to true but never clears it. It is written to the dirty column and
     * read back by the cursor constructor.
     */
    private var dirty: Boolean = true //insert is dirty

    /**
     * Stored as 1 or 0 in the enabled column and sent to the cloud as is_active.
     */
    internal var enabled: Boolean = DEFAULT_ENABLED

    /**
     * Holds cloud geometry received by updateFromJson until save runs. The points can only be
     * written once the row exists, because flushTrackPoints inserts them under getId().
     */
    private var geometryToSave: JsonNode? = null

    private var guidValue: String? = null

    /**
     * A value of -1 means the row is not inserted yet. save inserts the row in that case and
     * updates it otherwise, and countWaypoints skips the query while the value is negative.
     */
    private var trackId: Long = -1L

    /**
     * Reset by updateFromJson to the provider's last location id for this track, and stored in the
     * lastpointsynced column.
     */
    private var lastPointSynced: Long = -1L

    /**
     * Flat point list. loadSegments uses it directly for routes and polygons. For plain tracks,
     * getLocations(true) fills it from the segments and drops points outside -90 to 90 latitude.
     */
    private var locations: MutableList<Location> = ArrayList<Location>()

    private var name: String? = ""

    private var owner = true

    private var relatedId: String? = null

    private var relatedType: String? = null

    internal var routingMode: String? = ""

    private var type: String? = ""

    private var writeAllowed: Boolean = true

    private var imported: Boolean = DEFAULT_IMPORTED
    /**
     * Cache of the unsimplified segments. getSegments(false) reloads it whenever it is null or
     * empty.
     */
    private var segments: List<List<Location>>? = null

    // Cached simplified segments; cleared whenever the locations change.
    private var simplifiedSegments: List<List<Location>>? = null

    /**
     * Only the first entry is persisted or sent. getContentValues, asJson and the cursor
     * constructor all treat this as a single activity.
     */
    var activity: MutableList<String> = ArrayList<String>()

    /**
     * Folder guid received from the cloud. connectRelationships resolves it later into real folder
     * membership.
     */
    private var parentFolderGuid: String? = null

    private var privacyLevel: PrivacyAccessLevel? = null

    /**
     * setPrivacyAccessLevel overwrites this too, so the legacy flag follows the privacy level
     * whenever one is set.
     */
    internal var itemIsPublic: Boolean = DEFAULT_ITEM_IS_PUBLIC

    var source: String? = null

    private var sourceId: String? = null

    /**
     * Called on the main dispatcher once a delete finishes, with true, or with false when the
     * dialog is cancelled.
     */
    interface InteractiveDeleteListener {
        // was the track deleted?
        fun onComplete(deleted: Boolean)
    }

    init {
        MapApplication.getInstance().getApplicationComponent().inject(this)
    }

    /**
     * Builds a track from a tracks-table row. getColumnIndexOrThrow throws
     * IllegalArgumentException if any listed column is missing from the projection. Columns that
     * are null leave the field defaults in place.
     */
    constructor(cursor: Cursor) : this() {
        val idxId = cursor.getColumnIndexOrThrow("_id")
        val idxName = cursor.getColumnIndexOrThrow("name")
        val idxNotes = cursor.getColumnIndexOrThrow("description")
        val idxCategory = cursor.getColumnIndexOrThrow("category")
        val idxType = cursor.getColumnIndexOrThrow("ttype")
        val idxRoutingMode = cursor.getColumnIndexOrThrow("routingmode")
        val idxEnabled = cursor.getColumnIndexOrThrow("enabled")
        val idxColor = cursor.getColumnIndexOrThrow("color")
        val idxStartTime = cursor.getColumnIndexOrThrow("starttime")
        val idxStopTime = cursor.getColumnIndexOrThrow("stoptime")
        val idxNumPoints = cursor.getColumnIndexOrThrow("numpoints")
        val idxMaxLat = cursor.getColumnIndexOrThrow("maxlat")
        val idxMinLat = cursor.getColumnIndexOrThrow("minlat")
        val idxMaxLon = cursor.getColumnIndexOrThrow("maxlon")
        val idxMinLon = cursor.getColumnIndexOrThrow("minlon")
        val idxSource = cursor.getColumnIndexOrThrow("source")
        val idxGuid = cursor.getColumnIndexOrThrow("guid")
        val idxLastPointSynced = cursor.getColumnIndexOrThrow("lastpointsynced")
        val idxDitry = cursor.getColumnIndexOrThrow("dirty")
        val idxOwner = cursor.getColumnIndexOrThrow("owner")
        val idxWriteAllowed = cursor.getColumnIndexOrThrow("write")
        val idxImported = cursor.getColumnIndexOrThrow("imported")
        val idxPublic = cursor.getColumnIndexOrThrow("itempublic")
        val idxPrivacyAccess = cursor.getColumnIndexOrThrow("privacy_access_level")
        val idxTotalDistance = cursor.getColumnIndexOrThrow("totaldistance")
        val idxTotalTime = cursor.getColumnIndexOrThrow("totaltime")
        val idxMovingTime = cursor.getColumnIndexOrThrow("movingtime")
        val idxMaxSpeed = cursor.getColumnIndexOrThrow("maxspeed")
        val idxMinElevation = cursor.getColumnIndexOrThrow("minelevation")
        val idxMaxElevation = cursor.getColumnIndexOrThrow("maxelevation")
        val idxTotalElevationGain = cursor.getColumnIndexOrThrow("elevationgain")
        val idxTotalElevationLoss = cursor.getColumnIndexOrThrow("elevationloss")
        val idxMinGrade = cursor.getColumnIndexOrThrow("mingrade")
        val idxMaxGrade = cursor.getColumnIndexOrThrow("maxgrade")
        val idxStatsVersion = cursor.getColumnIndexOrThrow("statsversion")
        val idxSourceId = cursor.getColumnIndexOrThrow("sourceid")
        val idxActivity = cursor.getColumnIndexOrThrow("activities")
        // Collects the stored statistics so they can be installed together through setStatistics
        // at the end.
        val stats: TripStatistics = TripStatistics()
        if (!cursor.isNull(idxId)) {
            this.setId(cursor.getLong(idxId))
        }
        if (!cursor.isNull(idxName)) {
            this.name = cursor.getString(idxName)
        }
        if (!cursor.isNull(idxNotes)) {
            this.notes = cursor.getString(idxNotes)
        }
        if (!cursor.isNull(idxCategory)) {
            this.category = cursor.getString(idxCategory)
        }
        if (!cursor.isNull(idxType)) {
            this.type = cursor.getString(idxType)
        }
        if (!cursor.isNull(idxRoutingMode)) {
            this.routingMode = cursor.getString(idxRoutingMode)
        }
        if (!cursor.isNull(idxEnabled)) {
            this.enabled = (cursor.getShort(idxEnabled).toInt() == 1)
        }
        if (!cursor.isNull(idxColor)) {
            this.color = cursor.getString(idxColor)
        }
        if (!cursor.isNull(idxSource)) {
            this.source = cursor.getString(idxSource)
        }
        if (!cursor.isNull(idxSourceId)) {
            this.sourceId = cursor.getString(idxSourceId)
        }
        // Replaces the default list with the single stored activity string.
        if (!cursor.isNull(idxActivity)) {
            activity.clear()
            activity.add(cursor.getString(idxActivity))
        }
        if (!cursor.isNull(idxDitry)) {
            this.dirty = (cursor.getShort(idxDitry).toInt() == 1)
        }
        if (!cursor.isNull(idxLastPointSynced)) {
            this.lastPointSynced = cursor.getInt(idxLastPointSynced).toLong()
        }
        if (!cursor.isNull(idxGuid)) {
            this.setGuid(cursor.getString(idxGuid))
        }
        if (!cursor.isNull(idxOwner)) {
            this.setOwner(cursor.getShort(idxOwner).toInt() == 1)
        }
        if (!cursor.isNull(idxWriteAllowed)) {
            this.setWriteAllowed(cursor.getShort(idxWriteAllowed).toInt() == 1)
        }
        if (!cursor.isNull(idxImported)) {
            this.imported = (cursor.getShort(idxImported).toInt() == 1)
        }
        if (!cursor.isNull(idxPublic)) {
            this.setPublic(cursor.getShort(idxPublic).toInt() == 1)
        }
        // Setting the level also updates itemIsPublic, so it overrides the itempublic column read
        // just above.
        if (!cursor.isNull(idxPrivacyAccess)) {
            this.setPrivacyAccessLevel(PrivacyAccessLevel.fromString(cursor.getString(idxPrivacyAccess)))
        }
        if (!cursor.isNull(idxStartTime)) {
            this.createTime = cursor.getLong(idxStartTime)
        }
        if (!cursor.isNull(idxStopTime)) {
            stats.setStopTime(cursor.getLong(idxStopTime))
        }
        if (!cursor.isNull(idxNumPoints)) {
            this.numberOfPoints = cursor.getInt(idxNumPoints)
        }
        if (!cursor.isNull(idxTotalDistance)) {
            stats.setTotalDistance(cursor.getFloat(idxTotalDistance))
        }
        if (!cursor.isNull(idxTotalTime)) {
            stats.setTotalTime(cursor.getLong(idxTotalTime))
        }
        if (!cursor.isNull(idxMovingTime)) {
            stats.setMovingTime(cursor.getLong(idxMovingTime))
        }
        // Bounds are set only when all four columns are present. They are passed as min longitude,
        // max latitude, max longitude, min latitude, the same order updateTrackBounds uses.
        if (!cursor.isNull(idxMaxLat) && !cursor.isNull(idxMinLat) && !cursor.isNull(idxMaxLon) && !cursor.isNull(idxMinLon)) {
            stats.setBounds(
                cursor.getInt(idxMinLon),
                cursor.getInt(idxMaxLat),
                cursor.getInt(idxMaxLon),
                cursor.getInt(idxMinLat)
            )
        }
        if (!cursor.isNull(idxMaxSpeed)) {
            stats.setMaxSpeed(cursor.getFloat(idxMaxSpeed))
        }
        if (!cursor.isNull(idxMinElevation)) {
            stats.setMinElevation(cursor.getFloat(idxMinElevation))
        }
        if (!cursor.isNull(idxMaxElevation)) {
            stats.setMaxElevation(cursor.getFloat(idxMaxElevation))
        }
        if (!cursor.isNull(idxTotalElevationGain)) {
            stats.setTotalElevationGain(cursor.getFloat(idxTotalElevationGain))
        }
        if (!cursor.isNull(idxTotalElevationLoss)) {
            stats.setTotalElevationLoss(cursor.getFloat(idxTotalElevationLoss))
        }
        if (!cursor.isNull(idxMinGrade)) {
            stats.setMinGrade(cursor.getFloat(idxMinGrade))
        }
        if (!cursor.isNull(idxMaxGrade)) {
            stats.setMaxGrade(cursor.getFloat(idxMaxGrade))
        }
        this.setStatistics(stats)
        // When the loaded statistics are not valid, statsVersion stays 0.0. The statistics getter
        // then sees a version gap and recomputes them.
        this.statsVersion = if (stats.isValid) cursor.getFloat(idxStatsVersion).toDouble() else 0.0
    }

    override fun getId(): Long {
        return this.trackId
    }

    fun setId(k: Long) {
        this.trackId = k
    }

    /**
     * The guid is generated lazily on first request and stored, so later calls and the saved row
     * all return the same value.
     */
    override fun getGuid(): String {
        var guid = this.guidValue
        if (guid == null) {
            guid = GaiaCloudUtils.generateUniqueId()
            this.guidValue = guid
        }
        return guid!!
    }

    final override fun setGuid(guid: String) {
        this.guidValue = guid
    }

    override fun isOwner(): Boolean {
        return this.owner
    }

    final override fun setOwner(owner: Boolean) {
        this.owner = owner
    }

    override fun isWriteAllowed(): Boolean {
        return this.writeAllowed
    }

    final override fun setWriteAllowed(write: Boolean) {
        this.writeAllowed = write
    }

    override fun isPublic(): Boolean {
        return this.itemIsPublic
    }

    final override fun setPublic(l: Boolean) {
        this.itemIsPublic = l
    }

    override fun getFullContentUri(): Uri? {
        return TracksColumns.CONTENT_URI
    }

    /**
     * Looks the folder up by guid. Calling this on a new track therefore assigns it a guid.
     */
    override fun getParentFolder(): Folder? {
        return locationProviderUtils.getParentFolder(1, this.getGuid())
    }

    /**
     * Updates the provider's folder membership and the remembered guid. Passing null clears both.
     */
    override fun setParentFolder(folder: Folder?) {
        locationProviderUtils.setParentFolder(1, this.getGuid(), folder)
        this.parentFolderGuid = folder?.getGuid()
    }

    // Inserts the buffered points and returns the new buffer position.
    fun flushTrackPoints(locations: Array<Location?>, count: Int): Int {
        if (count <= 0) {
            return count
        }
        // Callers here fill slots 0 to count - 1 only.
        locationProviderUtils.bulkInsertTrackPoints(locations, count, this.getId())
        return 0
    }

    /**
     * Builds the cloud JSON for this track. Fields that are null are left out, except is_active,
     * public and imported, which are always written.
     */
    override fun asJson(): JsonNode {
        val node = mapper.createObjectNode()
        node.put("id", this.getGuid())
        if (this.name != null) node.put("title", this.name)
        if (this.color != null) {
            var colorString = this.color!!
            // The colour is cut to seven characters, so an eight-digit value such as "#FF0000AA"
            // is sent as "#FF0000".
            if (colorString.length > 7) {
                colorString = colorString.substring(0, 7)
            }
            node.put("hexcolor", colorString)
        }
        if (this.type != null) node.put("track_type", this.type)
        if (this.routingMode != null) node.put("routing_mode", this.routingMode)
        if (createTime > 0) {
            node.put("time_created", DateUtils.millisecondsToTimestamp(createTime))
        }
        node.put("is_active", this.enabled)
        if (this.notes != null) node.put("notes", this.notes)
        // The geometry node is built only when numberOfPoints is positive, so a stale zero count
        // sends no geometry even if points are stored. Polygons get the type "Polygon", but both
        // types use the same segment-array coordinates.
        if (this.numberOfPoints > 0) {
            val geometry = mapper.createObjectNode()
            if ("polygon" == this.type) {
                geometry.put("type", "Polygon")
            } else {
                geometry.put("type", "MultiLineString")
            }
            // If the cursor cannot be opened, the error is logged and the geometry node is still
            // attached, holding only its type.
            var cursor: Cursor? = null
            try {
                cursor = locationProviderUtils.getLocationsCursor(this.trackId, -1L, -1, false)
            } catch (e: Exception) {
                logger.error("error serializing track geometry", e)
            }
            if (cursor != null) {
                try {
                    val latColumnIdx = cursor.getColumnIndexOrThrow("latitude")
                    val lonColumnIdx = cursor.getColumnIndexOrThrow("longitude")
                    val timeColumnIdx = cursor.getColumnIndexOrThrow("time")
                    val elevationColumnIdx = cursor.getColumnIndexOrThrow("elevation")
                    val segmentArray = mapper.createArrayNode()
                    var currentArray = mapper.createArrayNode()
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(latColumnIdx) && !cursor.isNull(lonColumnIdx)) {
                            // Coordinates are stored as integers scaled by 1E6, so 45123456
                            // becomes 45.123456 degrees.
                            val lat = cursor.getInt(latColumnIdx) * 1.0 / 1E6
                            val lon = cursor.getInt(lonColumnIdx) * 1.0 / 1E6
                            val time = cursor.getLong(timeColumnIdx)
                            val elevation = cursor.getDouble(elevationColumnIdx)
                            //if it's a delimiter
                            if (LocationsProviderUtils.isSeparator(lat, lon)) {
                                if (currentArray.size() > 0) {
                                    segmentArray.add(currentArray)
                                    currentArray = mapper.createArrayNode()
                                }
                            } else {
                                val point = mapper.createArrayNode()
                                point.add(lon)
                                point.add(lat)
                                point.add(elevation)
                                // Each point is written as [lon, lat, elevation, seconds]. A
                                // stored time of 1700000000123 ms is sent as 1700000000.
                                point.add(time / 1000)
                                currentArray.add(point)
                            }
                        }
                    }
                    // Adds the last run of points, which has no separator after it.
                    if (currentArray.size() > 0) {
                        segmentArray.add(currentArray)
                    }
                    geometry.replace("coordinates", segmentArray)
                } catch (e: Exception) {
                    logger.error("error serializing track geometry", e)
                } finally {
                    cursor.close()
                }
            }
            node.replace("geometry", geometry)
        }
        node.put("public", this.itemIsPublic)
        val privacyLevel = this.privacyLevel
        if (privacyLevel != null) {
            node.put("privacy_level", privacyLevel.jsonString)
        }
        if (this.source != null) node.put("source", this.source)
        if (this.sourceId != null) node.put("source_id", this.sourceId)
        node.put("imported", this.imported)
        if (activity.isNotEmpty()) {
            val actNode = node.putArray("activities")
            actNode.add(activity[0])
        }
        // Folder membership is read from the provider rather than from parentFolderGuid, so the
        // JSON reflects the current database state.
        val parentFolder = this.getParentFolder()
        val parentFolderGuid = parentFolder?.getGuid()
        if (parentFolderGuid != null) {
            node.put("folder", parentFolderGuid)
        }
        return node
    }

    /**
     * Concatenates the unsimplified segments into one point list, so the breaks between segments
     * are lost. Returns an empty list when the segments cannot be read.
     */
    val flattenedPoints: List<Point>
        get() = this.getSegments(false)?.map { GeometryUtil.pointsFromLocations(it) }?.flatten() ?: emptyList()

    /**
     * Builds a single map feature whose id is trackId as a string. An empty or null colour falls
     * back to red.
     */
    fun toFeature(): Feature {
        val color = if (!TextUtils.isEmpty(this.color)) {
            this.color
        } else {
            "#FF0000"
        }

        // Polygons get a fixed width of 0.05, which becomes 2.0 after the multiplier of 40. Other
        // tracks use the style width times 40.
        val width = if (this.isPolygon) 0.05 else mapStyleUtils.getTrackWidth()

        val properties = JsonObject().apply {
            addProperty(PROPERTY_COLOR, color)
            addProperty(PROPERTY_LINE_WIDTH, width * LINE_WIDTH_MULTIPLIER)
            addProperty(PROPERTY_NAME, this@Track.name)
            addProperty(PROPERTY_OBJECT_TYPE, this@Track.getObjectType())
            addProperty(PROPERTY_TRACK_TYPE, this@Track.type)
        }

        // A polygon is drawn as its outline, a single line through all points. getFeatures adds
        // the fill separately.
        return if (this.isPolygon) {
            // Use the flattened coordinates to create a LineString
            val lineString = LineString.fromLngLats(this.flattenedPoints)
            Feature.fromGeometry(lineString, properties, this.trackId.toString())
        } else {
            // Each segment becomes its own line, so gaps between segments are not drawn.
            val lineStrings = this.getSegments(false)?.map { segment ->
                GeometryUtil.pointsFromLocations(segment)
            } ?: emptyList()
            val multiLineString = MultiLineString.fromLngLats(lineStrings)
            Feature.fromGeometry(multiLineString, properties, this.trackId.toString())
        }
    }

    /**
     * Applies the folder guid received from the cloud. An empty or null guid removes the track
     * from its folder. A guid with no known folder id, or an id whose folder cannot be loaded,
     * leaves the current membership unchanged.
     */
    override fun connectRelationships() {
        val parentFolderGuid = this.parentFolderGuid?.takeIf { it.isNotEmpty() }
        if (parentFolderGuid == null) {
            setParentFolder(null)
        } else {
            val parentFolderId = locationProviderUtils.folderIdForGuid(parentFolderGuid)
            if (parentFolderId != -1L) {
                val folder = locationProviderUtils.getFolder(parentFolderId)
                if (folder != null) {
                    setParentFolder(folder)
                }
            }
        }
    }

    /**
     * The default polygon is a single ring made from flattenedPoints. Color.parseColor throws
     * IllegalArgumentException for a colour string it cannot parse, and an empty or null colour
     * falls back to DEFAULT_COLOR.
     */
    @JvmOverloads
    open fun createPolygonAnnotationOptions(
        polygon: Polygon = Polygon.fromLngLats(listOf(this.flattenedPoints)),
        fillOpacity: Double = FILL_OPACITY
    ): PolygonAnnotationOptions {
        return PolygonAnnotationOptions()
            .withGeometry(polygon)
            .withFillColor(Color.parseColor(this.color?.takeIf { it.isNotEmpty() } ?: DEFAULT_COLOR))
            .withFillOpacity(fillOpacity)
    }

    @JvmOverloads
    open fun createPolylineAnnotationOptions(
        lineString: LineString = LineString.fromLngLats(this.flattenedPoints),
    ): PolylineAnnotationOptions {

        // Uses the same width rule as toFeature, so annotations and features match.
        val width = if (this.isPolygon) 0.05 else mapStyleUtils.getTrackWidth()

        return PolylineAnnotationOptions()
            .withGeometry(lineString)
            .withLineColor(Color.parseColor(this.color?.takeIf { it.isNotEmpty() } ?: DEFAULT_COLOR))
            .withLineJoin(LineJoin.ROUND)
            .withLineWidth(width * LINE_WIDTH_MULTIPLIER)
    }

    /**
     * Deletes the stored points of this track whose _id lies outside the range. With a minimum of
     * 10 and a maximum of 20, ids 10 through 20 are kept. Returns the number of deleted rows.
     */
    fun cropTrack(minPointId: Long, maxPointId: Long): Int {
        val where = String.format(
            "%s=%d AND (%s < %d OR %s > %d)",
            "trackid",
            this.trackId,
            "_id",
            minPointId,
            "_id",
            maxPointId
        )
        //force points to be reloaded
        this.segments = null
        this.simplifiedSegments = null
        return ctx.contentResolver.delete(TrackPointsColumns.CONTENT_URI, where, null)
    }

    /**
     * If this track is recording, recording is stopped first. The track is then optionally marked
     * deleted for the cloud, removed from all folders, its non-route waypoints are detached, and
     * the row is deleted. Any exception is logged and not rethrown, so callers cannot tell whether
     * the delete succeeded.
     */
    override fun delete(createDelete: Boolean) {
        try {
            if (trackRecordingController.getRecordingTrackId() == this.trackId) {
                trackRecordingController.stopRecording("trackDelete")
            }

            if (createDelete) {
                gaiaCloudController.markObjectDeleted(this.getObjectType(), this.getGuid())
            }
            locationProviderUtils.removeObjectFromAllFolders(1, this.getGuid())
            // Route points (waypoint type 1) are excluded, so only ordinary waypoints are
            // detached.
            val waypoints: List<Waypoint> = this.getWaypoints(true)
            for (waypoint in waypoints) {
                waypoint.disconnectRelationships()
            }

            locationProviderUtils.deleteTrack(this.trackId)

            // Refreshes map data so the deleted track disappears from the map.
            mainMapProvider.invalidateDataProviders()
        } catch (e: Exception) {
            logger.error("Error deleting track", e)
        }
    }

    /**
     * When deleteWaypoints is set, the non-route waypoints are deleted before the track, each with
     * the same createDelete flag. Otherwise they are only detached inside delete(createDelete).
     */
    fun delete(createDelete: Boolean, deleteWaypoints: Boolean, location: String? = null) {
        if (deleteWaypoints) {
            val waypoints: List<Waypoint> = this.getWaypoints(true)
            for (waypoint in waypoints) {
                waypoint.delete(createDelete)
            }
        }

        delete(createDelete)
        // The analytics event is sent after the delete is attempted, even if that attempt logged a
        // failure.
        analyticsController.track { analyticsController.trackTrackDeleted(this, location) }
    }

    /**
     * @return the number of waypoints stored for this track.
     */
    fun countWaypoints(): Int {
        var count = 0
        if (this.trackId >= 0) {
            locationProviderUtils.getWaypointsCursor(this.trackId, 0L, 0L).use { c ->
                if (c != null) {
                    count = c.getCount()
                }
            }
        }
        return count
    }

    /**
     * Builds the segments from the locations, the cached segments or the stored track points.
     * @param simplify simplifies segments that have more points than the threshold.
     * @return the segments, or null if the track points could not be read.
     */
    fun loadSegments(simplify: Boolean): ArrayList<MutableList<Location>>? {
        // Routes are simplified only above 10000 points. With a threshold of 0, any non-empty
        // segment of another track type is simplified when simplify is true.
        val simplifyThreshold = if (isRoute) 10000 else 0
        val trackSegments = ArrayList<MutableList<Location>>()
        var segmentPoints: MutableList<Location> = ArrayList<Location>()
        val locations = this.locations
        val segments = this.segments
        // A route or polygon becomes one segment. numberOfPoints counts the points after any
        // simplification.
        if ((isRoute || isPolygon) && locations.isNotEmpty()) {
            val routeLocations: List<Location> = if (simplify && locations.size > simplifyThreshold) {
                Simplify.simplifyTrackLocations(3E-5, locations)
            } else {
                locations
            }
            segmentPoints.addAll(routeLocations)
            trackSegments.add(segmentPoints)
            this.numberOfPoints = segmentPoints.size
        } else if (!segments.isNullOrEmpty()) {
            // Each cached segment is copied, so simplifying never changes the cache. The count
            // uses the sizes before simplification.
            var pointsCount = 0
            for (segment in segments) {
                var points: MutableList<Location> = segment.toMutableList()
                pointsCount += points.size
                if (simplify && points.size > simplifyThreshold) {
                    points = Simplify.simplifyTrackLocations(3E-5, points)
                }
                trackSegments.add(points)
            }
            this.numberOfPoints = pointsCount
        } else {
            // Passing -1 as the start id and as the maximum requests every point of the track.
            val startId = -1L
            val maxPoints = -1
            try {
                val c = locationProviderUtils.getLocationsCursor(this.trackId, startId, maxPoints, false)
                    ?: return null
                c.use {
                    var pointsCount = 0
                    val latColumnIdx = c.getColumnIndexOrThrow("latitude")
                    val lonColumnIdx = c.getColumnIndexOrThrow("longitude")
                    val timeColumnIdx = c.getColumnIndexOrThrow("time")
                    val elevationColumnIdx = c.getColumnIndexOrThrow("elevation")
                    val accuracyColumnIdx = c.getColumnIndexOrThrow("accuracy")
                    while (c.moveToNext()) {
                        if (!c.isNull(latColumnIdx) && !c.isNull(lonColumnIdx)) {
                            // Coordinates are stored as integers scaled by 1E6, so -122419416
                            // becomes -122.419416 degrees.
                            val lat = c.getInt(latColumnIdx) * 1.0 / 1E6
                            val lon = c.getInt(lonColumnIdx) * 1.0 / 1E6
                            // Only rows strictly between -90 and 90 latitude become points and
                            // count toward numberOfPoints.
                            if (lat < 90.0 && lat > -90.0) {
                                val location = Location("saved")
                                location.setLatitude(lat)
                                location.setLongitude(lon)
                                location.setAltitude(c.getDouble(elevationColumnIdx))
                                location.setAccuracy(c.getFloat(accuracyColumnIdx))
                                location.setTime(c.getLong(timeColumnIdx))
                                pointsCount += 1
                                segmentPoints.add(location)
                            }

                            // A separator row (stored at latitude 90, see SEPARATOR), a row beyond
                            // -90, or the last row closes the segment. Such rows are not kept as
                            // points.
                            if ((lat >= 90.0 || lat < -90.0 || c.isLast()) && segmentPoints.size > 0) {
                                if (simplify && segmentPoints.size > simplifyThreshold) {
                                    segmentPoints = Simplify.simplifyTrackLocations(3E-5, segmentPoints)
                                }
                                // A new list is started after each closed segment, so the segments
                                // never share a list.
                                trackSegments.add(segmentPoints)
                                segmentPoints = ArrayList<Location>()
                            }
                        }
                    }
                    this.numberOfPoints = pointsCount
                }
            } catch (e: Throwable) {
                // Any failure, including a missing column, returns null, and getSegments then
                // leaves its cache null.
                logger.error("Exception while fetching track points", e)
                return null
            }
        }
        return trackSegments
    }

    fun getCategory(): String {
        return category
    }

    /**
     * Center of the track bounds, or null if the track has no points.
     */
    fun getCenter(): Point? {
        // Returns the midpoint of the stored bounds, for example left 10 and right 12 give a
        // longitude of 11. This happens only when points exist and both longitude bounds are
        // finite. The bounds are not refreshed here.
        if (this.numberOfPoints > 0 && !staleStatistics.getLeftDegrees().isInfinite() && !staleStatistics.getRightDegrees().isInfinite()) {
            return Point.fromLngLat(
                (staleStatistics.getLeftDegrees() + staleStatistics.getRightDegrees()) / 2,
                (staleStatistics.getTopDegrees() + staleStatistics.getBottomDegrees()) / 2,
                -20000.0
            )
        } else {
            return null
        }
    }

    /**
     * Returns the index in getCoordinates() of the point nearest to the location, using the Turf
     * distance in metres. Ties go to the first point. A null location returns 0, and an empty
     * track returns -1.
     */
    fun getClosestPointIndex(location: Location?): Int {
        if (location == null) {
            return 0
        }

        // getLocations(true) may load the points from the segments and cache them on first use.
        val coordinates = this.getCoordinates()
        val distances = coordinates.map { point ->
            val distance = TurfMeasurement.distance(
                point,
                GeometryUtil.pointFromLocation(location),
                TurfConstants.UNIT_METERS
            )
            Pair(point, distance)
        }

        val minIndex = distances.indices.minByOrNull { distances[it].second }
        return if (minIndex != null) {
            distances.indexOf(distances[minIndex])
        } else {
            -1 // Return an invalid index if no minimum is found
        }
    }

    fun getColor(): String? {
        return this.color
    }

    /**
     * Combines the track bounds with the bounds of this track's waypoints. Either side may be
     * missing, and the result is null when both are.
     */
    fun getCombinedBounds(): CoordinateBounds? {
        val trackBounds = this.getTrackBounds()
        var waypointBounds: CoordinateBounds? = null
        // The aggregate query runs only when countWaypoints finds at least one waypoint, so a
        // track without waypoints never queries with null aggregates.
        if (this.countWaypoints() > 0) {
            try {
                val wc = ctx.getContentResolver().query(
                    WaypointsColumns.CONTENT_URI,
                    arrayOf("min(longitude)", "max(latitude)", "max(longitude)", "min(latitude)"),
                    "trackid=" + this.trackId,
                    null,
                    null
                )
                if (wc != null) {
                    wc.use {
                        if (it.getCount() > 0 && it.moveToNext()) {
                            // The corners are built as south-west (min lon, min lat) and
                            // north-east (max lon, max lat) from the scaled integer columns.
                            waypointBounds = CoordinateBounds(
                                Point.fromLngLat(it.getInt(0) * 1.0 / 1E6, it.getInt(3) * 1.0 / 1E6),
                                Point.fromLngLat(it.getInt(2) * 1.0 / 1E6, it.getInt(1) * 1.0 / 1E6),
                                false
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                logger.error("Error fetching waypoint bounds for track", e)
            }
        }

        // When both bounds exist, the result is their union. Otherwise whichever side exists is
        // returned.
        if (trackBounds != null) {
            return waypointBounds?.let { trackBounds.union(it) } ?: trackBounds
        }
        return waypointBounds
    }

    /**
     * Builds the column values for the tracks table, including the statistics columns and the
     * current statistics version.
     */
    fun getContentValues(): ContentValues {
        // Reading statistics can recompute them and write them back. This does not re-enter
        // itself, because updateTrackStats sets statsVersion to the current version before the
        // getter calls this method again.
        val stats: TripStatistics = this.statistics
        val values = ContentValues()
        // _id is included only for an inserted track, so an insert leaves the id to the database.
        if (this.getId() >= 0) {
            values.put("_id", this.getId())
        }
        values.put("name", this.name)
        values.put("description", this.notes)
        values.put("category", this.category)
        values.put("ttype", this.type)
        values.put("routingmode", this.routingMode)
        values.put("enabled", if (this.enabled) 1 else 0)
        values.put("color", this.color)
        values.put("source", this.source)
        values.put("sourceid", this.sourceId)
        // Only the first activity is stored, and an empty list is written as "".
        values.put("activities", if (activity.isNotEmpty()) activity[0] else "")
        values.put("guid", this.getGuid())
        values.put("lastpointsynced", this.lastPointSynced)
        values.put("dirty", this.isDirty())
        values.put("owner", this.isOwner())
        values.put("write", this.isWriteAllowed())
        values.put("imported", imported)
        values.put("itempublic", itemIsPublic)
        values.put("privacy_access_level", this.privacyLevel?.jsonString)
        values.put("numpoints", numberOfPoints)
        if (createTime > 0) {
            values.put("starttime", createTime)
        }
        values.put("stoptime", stats.getStopTime())
        values.put("totaldistance", stats.getTotalDistance().toDouble())
        values.put("totaltime", stats.getTotalTime())
        values.put("movingtime", stats.getMovingTime())
        values.put("maxlat", stats.getTop())
        values.put("minlat", stats.getBottom())
        values.put("maxlon", stats.getRight())
        values.put("minlon", stats.getLeft())
        values.put("avgspeed", stats.getAverageSpeed().toDouble())
        values.put("avgmovingspeed", stats.getAverageMovingSpeed().toDouble())
        values.put("maxspeed", stats.getMaxSpeed().toDouble())
        values.put("minelevation", stats.getMinElevation().toDouble())
        values.put("maxelevation", stats.getMaxElevation().toDouble())
        values.put("elevationgain", stats.getTotalElevationGain().toDouble())
        values.put("elevationloss", stats.getTotalElevationLoss().toDouble())
        values.put("mingrade", stats.getMinGrade().toDouble())
        values.put("maxgrade", stats.getMaxGrade().toDouble())
        // The current version is always written. This is correct only because the statistics
        // getter above has already brought the statistics up to date.
        values.put("statsversion", TripStatistics.getVersion().toFloat())
        return values
    }

    fun getCoordinates(): List<Point> {
        val locationList = this.getLocations(true)
        return locationList.map { GeometryUtil.pointFromLocation(it) }
    }

    fun getCreateTime(): Long {
        return this.createTime
    }

    /**
     * A null activity name, or the two "other" resources, fall back to the generic activity
     * string. Either way the result is prefixed with the weekday and time of day by
     * postFixActivity.
     */
    fun getDefaultName(ctx: Context, activityTypeDisplayNameID: Int? = null): String {
        if (activityTypeDisplayNameID == null
            || activityTypeDisplayNameID == R.string.activity_type_other
            || activityTypeDisplayNameID == R.string.other
        ) {
            val name = ctx.getString(R.string.name_and_save_dialog_activity)
            return postFixActivity(ctx, name)
        } else {
            val name = ctx.getString(activityTypeDisplayNameID)
            return postFixActivity(ctx, name)
        }
    }

    /**
     * A new details object is created on every read, chosen by type: polygons first, then routes,
     * then plain tracks.
     */
    val details: AbstractBaseDetails<Track>
        get() {
            val details: AbstractBaseDetails<Track> = if (this.isPolygon) {
                AreaDetails()
            } else if (this.isRoute) {
                RouteDetails()
            } else {
                TrackDetails()
            }
            details.setDetailsObject(this)
            return details
        }

    fun getEnabled(): Boolean {
        return this.enabled
    }

    /**
     * A polygon returns two features, the fill polygon followed by the outline from toFeature, and
     * both share the same id string. Other tracks return only the line feature.
     */
    open fun getFeatures(): List<Feature> {
        return if (isPolygon) {
            val color = if (!TextUtils.isEmpty(this.color)) {
                this.color
            } else {
                "#FF0000"
            }

            val properties = JsonObject().apply {
                addProperty(PROPERTY_COLOR, color)
                addProperty(PROPERTY_NAME, this@Track.name)
                addProperty(PROPERTY_OBJECT_TYPE, OBJECT_TYPE)
                addProperty(PROPERTY_TRACK_TYPE, this@Track.type)
                addProperty(PROPERTY_FILL_OPACITY, FILL_OPACITY)
            }

            // Use the flattened coordinates to create a Polygon
            val polygon = Polygon.fromLngLats(listOf(this.flattenedPoints))
            val polygonFeature = Feature.fromGeometry(
                polygon, properties, this.getId().toString()
            )

            ImmutableList.of(
                polygonFeature,
                this.toFeature()
            )
        } else {
            ImmutableList.of(this.toFeature())
        }
    }

    override fun getFolderNavigationTarget(): Int {
        // The navigation target is chosen from the raw type, so "KnownRoute" goes to track details
        // even though isRoute counts it as a route.
        return if ("route" == type) {
            R.id.navigate_to_route_details
        } else if ("polygon" == type) {
            R.id.navigate_to_area_details
        } else {
            R.id.navigate_to_track_details
        }
    }

    /**
     * Polygons are built from the flat list of locations.
     */
    val geometry: Geometry?
        get() = when {
            // Polygons are built from the cached flat locations, with points outside -90 to 90
            // latitude already left out.
            this.isPolygon -> GeometryUtil.polygonFromLocations(this.getLocations(true))
            else -> {
                // Several segments give a MultiLineString, a single segment gives a LineString,
                // and no readable or non-empty segments give null.
                val trackSegments = this.getSegments(false)
                if (trackSegments != null) {
                    if ((trackSegments.size > 1)) {
                        MultiLineString.fromLngLats(trackSegments.map { segment ->
                            GeometryUtil.pointsFromLocations(segment)
                        })
                    } else if (trackSegments.any()) {
                        LineString.fromLngLats(GeometryUtil.pointsFromLocations(trackSegments.first()))
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }

    internal fun getGeometryToSave(): JsonNode? {
        return this.geometryToSave
    }

    /**
     * Route points are excluded, so a route whose only waypoints are route points reports false.
     */
    val hasSavedWaypoints: Boolean
        get() = this.getWaypoints(true).isNotEmpty()

    fun getImported(): Boolean {
        return this.imported
    }

    /**
     * Looks a track up by the given id through the provider. It does not read or change this
     * track.
     */
    fun getItem(l: Long): Track? {
        return locationProviderUtils.getTrack(l)
    }

    fun getLastPointSynced(): Long {
        return this.lastPointSynced
    }

    fun getLocations(): MutableList<Location> {
        return this.getLocations(false)
    }

    /**
     * @param loadIfMissing If set to true, and the locations list is empty, will load points from the segments. These will be cached for the track.
     * @return List of locations.
     */
    fun getLocations(loadIfMissing: Boolean): MutableList<Location> {
        // The list is filled only while it is empty, from the unsimplified segments. Later changes
        // to the segments are not reflected until setLocations replaces the list.
        if (loadIfMissing && this.locations.size == 0) {
            val segments = this.getSegments(false)
            if (segments != null) {
                for (segment in segments) {
                    for (loc in segment) {
                        if (loc.getLatitude() < 90 && loc.getLatitude() > -90) {
                            this.locations.add(loc)
                        }
                    }
                }
            }
        }
        return this.locations
    }

    fun getName(): String? {
        return this.name
    }

    fun getNotes(): String? {
        return this.notes
    }

    fun getNumberOfPoints(): Int {
        return this.numberOfPoints
    }

    override fun getObjectType(): String {
        return OBJECT_TYPE
    }

    fun getPrivacyAccessLevel(): PrivacyAccessLevel? {
        return this.privacyLevel
    }

    /**
     * Keeps the track name in line with the chosen activity. A name still equal to the generic
     * default, or to the default for the saved activity, is replaced by the default for the new
     * activity. A name the user has changed is kept.
     */
    fun getRecordedTrackNameWithActivityId(
        ctx: Context, activitiesController: ActivitiesController, newActivityType: ActivityType?
    ): String? {
        // Default start name, user passed in new activity
        if (this.getDefaultName(ctx) == this.name && newActivityType != null) {
            // Default names depend on the current weekday and hour, so a name made in an earlier
            // time band no longer matches. The new activity replaces the list.
            activity.clear()
            activity.add(newActivityType.id)
            return this.getDefaultName(ctx, newActivityType.displayNameResId)
        }

        // Build existing track activity name
        val existingActId = activity.firstOrNull()
        // The saved activity's display name is rebuilt with the current weekday and hour, so a
        // default made at another time no longer matches and the name is left alone.
        if (existingActId != null) {
            val savedAct = activitiesController.findActivityById(existingActId)
            val existingTrackName = this.getDefaultName(ctx, savedAct?.displayNameResId)

            // Existing name differs from default, doesn't need updating
            if (this.name != existingTrackName) return this.name

            // Existing name matches default, and we have a new activity
            if (newActivityType != null) {
                activity.clear()
                activity.add(newActivityType.id)
                return this.getDefaultName(ctx, newActivityType.displayNameResId)
            }
        }

        // No existing activity, add the new one first
        if (newActivityType != null) {
            // Reached when there is no saved activity, or when there is one but no new type. The
            // new id goes to the front, where it becomes the stored activity, and the name is left
            // as it is.
            activity.add(0, newActivityType.id)
            logger.info("Track added new activity " + ctx.getString(newActivityType.displayNameResId))
        }

        return this.name
    }

    fun getRelatedId(): String? {
        return this.relatedId
    }

    /**
     * When sending an update, use this method to gather any related objects that also need to be synced.
     * @param dirtyOnly filters related objects by isDirty
     * @param recursive should the related objects of each waypoint be included too
     */
    override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): MutableList<Syncable> {
        // All waypoints are considered here, route points included.
        val waypoints = this.getWaypoints()
        val relatedObjects = ArrayList<Syncable>()
        for (w in waypoints) {
            if (!dirtyOnly || w.isDirty()) {
                if (recursive) {
                    // Recursion goes only one level deep: each waypoint's own related objects are
                    // collected without recursing further.
                    relatedObjects.addAll(w.getRelatedObjects(dirtyOnly, false))
                }
                relatedObjects.add(w)
            }
        }
        return relatedObjects
    }

    fun getRelatedType(): String? {
        return this.relatedType
    }

    fun getRoutingMode(): RoutingMode {
        // A null routingMode gives POINT_TO_POINT. Other strings are passed to
        // RoutingMode.fromString.
        return this.routingMode?.let { RoutingMode.fromString(it) } ?: RoutingMode.POINT_TO_POINT
    }

    /**
     * @return the segments, simplified unless the track is a route or polygon.
     */
    fun getSegments(): List<List<Location>>? {
        // Plain tracks are simplified by default. Routes and polygons keep every point because
        // their shape is drawn and edited as given.
        return getSegments(!isRoute && !isPolygon)
    }

    /**
     * Simplified segments are cached separately. A null result from loadSegments is not cached, so
     * the next call tries again.
     */
    fun getSegments(simplify: Boolean): List<List<Location>>? {
        if (simplify) {
            if (this.simplifiedSegments == null) {
                this.simplifiedSegments = loadSegments(true)
            }
            return this.simplifiedSegments
        }

        // An empty cached list also triggers a reload, so a track with no points queries the
        // database on each call.
        if (this.segments.isNullOrEmpty()) {
            this.segments = loadSegments(false)
        }

        return this.segments
    }

    fun getSourceId(): String? {
        return this.sourceId
    }

    fun getStaleStatistics(): TripStatistics {
        return this.staleStatistics
    }

    fun getStart(): Point? {
        return if (this.numberOfPoints <= 0) null else this.getCoordinates().firstOrNull()
    }

    /**
     * Recomputes the statistics under the object lock when their version lags the current
     * TripStatistics version by more than 0.001.
     */
    val statistics: TripStatistics
        get() {
            synchronized(this) {
                if ((TripStatistics.getVersion() - this.statsVersion) > 0.001) {
                    this.updateTrackStats()

                    // persist the newly generated stats
                    if (this.staleStatistics.getTotalDistance() > 0) {
                        // The new statistics are written to the row only when they hold a positive
                        // distance, which avoids storing an empty result over saved values.
                        ctx.contentResolver.update(TracksColumns.CONTENT_URI, this.getContentValues(), "_id=" + this.getId(), null)
                    }
                }
            }
            return this.staleStatistics
        }

    fun getTrackBounds(): CoordinateBounds? {
        return getTrackBounds(false)
    }

    /**
     * Without calculateStatsIfNecessary, bounds are returned only when the statistics were
     * computed and points exist. With it, missing statistics are computed first.
     */
    fun getTrackBounds(calculateStatsIfNecessary: Boolean): CoordinateBounds? {
        if (calculateStatsIfNecessary || (this.statsVersion != 0.0 && this.numberOfPoints > 0)) {
            if (this.statsVersion == 0.0) {
                this.updateTrackStats()
            }
            // Taking the minimum and maximum makes the corners correct even when top and bottom,
            // or left and right, are stored swapped.
            val south = Math.min(staleStatistics.getBottomDegrees(), staleStatistics.getTopDegrees())
            val north = Math.max(staleStatistics.getBottomDegrees(), staleStatistics.getTopDegrees())
            val west = Math.min(staleStatistics.getLeftDegrees(), staleStatistics.getRightDegrees())
            val east = Math.max(staleStatistics.getLeftDegrees(), staleStatistics.getRightDegrees())
            return CoordinateBounds(Point.fromLngLat(west, south), Point.fromLngLat(east, north), false)
        } else {
            return null
        }
    }

    fun getType(): String? {
        return this.type
    }

    fun getWaypoints(): MutableList<Waypoint> {
        return this.getWaypoints(false)
    }

    /**
     * Read errors are logged and the waypoints collected so far are returned, so the result may be
     * partial but is never null.
     */
    fun getWaypoints(excludeRoutePoints: Boolean): MutableList<Waypoint> {
        val wpList = ArrayList<Waypoint>()
        try {
            locationProviderUtils.getWaypointsCursor(this.trackId, 0L, 0L).use { list ->
                if (list == null) {
                    return wpList
                }
                val idxType = list.getColumnIndexOrThrow("type")
                while (list.moveToNext()) {
                    // type 1 marks route points
                    if (excludeRoutePoints && (!list.isNull(idxType)) && list.getInt(idxType) == 1) {
                        continue
                    }
                    // Each waypoint is built from the current cursor row.
                    wpList.add(Waypoint(list))
                }
            }
        } catch (e: Exception) {
            logger.error("error getting track waypoints", e)
        }
        return wpList
    }

    /**
     * Deletes the track, asking first whether its waypoints should be deleted too.
     * @param createDelete passed on to the delete
     * @param allowCancel adds a cancel button to the dialog
     * @param completionListener (optional) called when the dialog is answered or the delete completes
     */
    fun interactiveDelete(
        createDelete: Boolean,
        allowCancel: Boolean,
        completionListener: InteractiveDeleteListener?,
        location: String? = null
    ) {
        // The question is about non-route waypoints only, so a route with just route points is
        // deleted without a dialog.
        val waypoints: List<Waypoint> = this.getWaypoints(true)
        val itemCtx = this.ctx
        // A dialog needs an activity. When the application context is not a MapApplication or has
        // no main activity, the track is deleted without asking and its waypoints are kept.
        val mainActivity = if (itemCtx is MapApplication) itemCtx.getMainActivity() else null

        if (waypoints.isNotEmpty() && mainActivity != null) {
            val name =
                if (this.isRoute) this.ctx.getString(R.string.route) else this.ctx.getString(R.string.track)
            val message = this.ctx.getResources().getQuantityString(
                R.plurals.delete_waypoints_with_item,
                waypoints.size,
                waypoints.size,
                name
            )
            // OK deletes the waypoints along with the track, and "no" keeps them. Both run the
            // delete on the IO scope and then notify the listener on the main dispatcher with
            // true.
            val builder: AlertDialog.Builder = AlertDialog.Builder(mainActivity)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    ioCoroutineScope.launch {
                        delete(createDelete, true, location)
                        withContext(mainDispatcher) {
                            completionListener?.onComplete(true)
                        }
                    }
                }
                .setNeutralButton(R.string.no) { _, _ ->
                    ioCoroutineScope.launch {
                        delete(createDelete, false, location)
                        withContext(mainDispatcher) {
                            completionListener?.onComplete(true)
                        }
                    }
                }
            // Without allowCancel the dialog offers only the two delete choices. With it, cancel
            // reports false and deletes nothing.
            if (allowCancel) {
                builder.setNegativeButton(R.string.cancel) { _, _ ->
                    completionListener?.onComplete(false)
                }
            }
            builder.create().show()
        } else {
            // The delete runs on the IO scope because it performs provider calls, and the listener
            // is then called on the main dispatcher.
            ioCoroutineScope.launch {
                delete(createDelete, false, location)
                withContext(mainDispatcher) {
                    completionListener?.onComplete(true)
                }
            }
        }
    }

    override fun isDao(): Boolean {
        return false
    }

    override fun isDirty(): Boolean {
        return this.dirty
    }

    /**
     * Counts waypoints through a query, but uses the in-memory numberOfPoints, which may be stale
     * until updateTrackPointCount runs.
     */
    val isEmpty: Boolean
        get() = this.countWaypoints() == 0 && this.numberOfPoints == 0

    /**
     * open, so subclasses can change how the type is recognised.
     */
    open val isPolygon: Boolean
        get() = "polygon" == this.type

    /**
     * True only while recording is active and its id equals trackId. Controller errors are logged
     * and treated as not recording.
     */
    val isRecording: Boolean
        get() {
            try {
                return trackRecordingController.isRecording()
                    && trackRecordingController.getRecordingTrackId() == this.trackId
            } catch (e: Exception) {
                logger.error("", e)
            }
            return false
        }

    /**
     * Both "route" and "KnownRoute" count as routes for simplification, statistics and details.
     */
    open val isRoute: Boolean
        get() = "route" == this.type || "KnownRoute" == this.type

    /**
     * Inserts the row or updates it, then writes any pending cloud geometry, clears the thumbnail
     * and optionally refreshes the map. A sync is requested only for dirty saves made while this
     * track is not recording.
     */
    override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        if (dirty) {
            this.setDirty(true)
        }
        // After an insert, the new id is parsed from the last path segment of the returned URI. It
        // stays -1 if the URI or the segment is missing.
        if (this.trackId == -1L) {
            val uri = locationProviderUtils.insertTrack(this)
            var trackId: Long = -1
            if (uri != null && uri.getLastPathSegment() != null) {
                trackId = uri.getLastPathSegment()!!.toLong()
            }
            this.trackId = trackId
        } else {
            locationProviderUtils.updateTrack(this)
            // The cached map object is evicted so the map rebuilds it from the updated row. The
            // active track layer is also refreshed when this track is recording.
            dataProvidersObjectCache.evictTrack(this.trackId)
            if (trackRecordingController.getRecordingTrackId() == this.trackId) {
                mainMapProvider.invalidateActiveTrack()
            }
        }
        //save geometry
        val geometryToSave = this.geometryToSave
        // Geometry is written after the insert, so the points are stored under the new id.
        // Statistics are then recomputed from the new points, and the row is updated a second time
        // to store them along with numpoints.
        if (geometryToSave != null) {
            this.setGeometryFromGeojson(geometryToSave)
            this.geometryToSave = null
            this.updateTrackStats()
            locationProviderUtils.updateTrack(this)
        }

        //delete the thumbnail file
        TrackThumbnailer(this).deleteThumbnail()

        if (invalidateDataProviders) mainMapProvider.invalidateDataProviders()
        // Recording saves skip the sync request, so saving during a recording does not trigger
        // repeated uploads.
        if (dirty && !this.isRecording) {
            gaiaCloudController.syncIfEnabled(ctx, SyncTrigger.TRACK_SAVE, true)
        }
    }

    fun setCategory(c: String) {
        this.category = c
    }

    fun setColor(d: String?) {
        this.color = d
    }

    fun setCreateTime(e: Long) {
        this.createTime = e
    }

    /**
     * Marking the track dirty removes the thumbnail so it is redrawn. Clearing the flag leaves the
     * thumbnail in place. Returns this so calls can be chained.
     */
    override fun setDirty(dirty: Boolean): Track {
        this.dirty = dirty
        if (dirty) TrackThumbnailer(this).deleteThumbnail()
        return this
    }

    fun setEnabled(h: Boolean) {
        this.enabled = h
    }

    /**
     * Replaces the stored points with those in a MultiLineString or Polygon GeoJSON node. Points
     * are buffered and written in batches of up to 2048. numberOfPoints and the segment cache are
     * updated, but statistics are not.
     */
    fun setGeometryFromGeojson(geojson: JsonNode) {
        val typeNode = geojson.get("type")
        if (typeNode == null) {
            logger.error("Error, could not find type node")
            return
        }
        val type = typeNode.textValue()
        // The type is compared without regard to case. Any other type is logged and ignored before
        // any stored points are deleted.
        if (!"MultiLineString".equals(type, ignoreCase = true) && !"Polygon".equals(
                type,
                ignoreCase = true
            )
        ) {
            logger.error("Error, geojson track geometry is not a multiLineString")
            return
        }
        // The old points are removed first, so an empty coordinates array leaves the track with no
        // points.
        locationProviderUtils.deleteTrackPoints(this.trackId)

        val minCreateTime: Long = -1
        val arr = arrayOfNulls<Location>(2048)
        val segments = ArrayList<MutableList<Location>>()

        var points = 0
        var index = 0
        val coordinatesNode = geojson.get("coordinates")

        (coordinatesNode as? ArrayNode)?.let { arrayNode ->
            val pathSegments = ArrayList<ArrayNode>()
            for (segmentNode in arrayNode) {
                if (segmentNode is ArrayNode) {
                    pathSegments.add(segmentNode)
                }
            }
            var timestamp = minCreateTime
            for (segmentNode in pathSegments) {
                // A separator goes before every segment except the first one that follows no
                // points, so stored segments stay split the way loadSegments and asJson expect.
                if (points > 0) {
                    arr[index++] = LocationsProviderUtils.SEPARATOR
                    if (index >= 2048) {
                        index = this.flushTrackPoints(arr, index)
                    }
                }
                var segmentStartTimestamp = minCreateTime
                val segment = ArrayList<Location>()
                for (pathElementNode in segmentNode) {

                    // A position needs at least lon, lat and elevation. Shorter entries are
                    // skipped.
                    if (pathElementNode is ArrayNode && pathElementNode.size() >= 3) {
                        val lon = pathElementNode.get(0).asDouble()
                        val lat = pathElementNode.get(1).asDouble()
                        val elev = pathElementNode.get(2).asDouble()
                        // The fourth value is seconds and becomes milliseconds, so 1700 becomes
                        // 1700000. A position without it reuses the previous timestamp, or -1
                        // before any timestamp has been seen.
                        if (pathElementNode.size() > 3) {
                            timestamp = pathElementNode.get(3).asLong() * 1000
                        }
                        // The first timestamp seen in the segment is recorded as its start.
                        if (segmentStartTimestamp == minCreateTime) {
                            segmentStartTimestamp = timestamp
                        }

                        val loc = Location("gaiacloud")
                        loc.setLongitude(lon)
                        loc.setLatitude(lat)
                        loc.setTime(timestamp)
                        loc.setAltitude(elev)
                        segment.add(loc)
                        arr[index++] = loc
                        points++
                        if (index >= 2048) {
                            index = this.flushTrackPoints(arr, index)
                        }
                    }
                }

                // Only an unknown create time, below 1, is filled in. Every segment repeats the
                // check, so a later segment fills it only if the earlier ones had no timestamps.
                if (this.createTime < 1) {
                    this.createTime = segmentStartTimestamp
                }
                if (segment.size > 0) {
                    segments.add(segment)
                }
            }
        }
        // The segment cache is replaced only when points were parsed. Otherwise the previous cache
        // is kept.
        if (segments.size > 0) {
            this.segments = segments
        }
        this.numberOfPoints = points
        // Writes whatever remains in the buffer. A final index of 0 makes no database call.
        this.flushTrackPoints(arr, index)
    }

    internal fun setGeometryToSave(i: JsonNode?) {
        this.geometryToSave = i
    }

    fun setImported(z: Boolean) {
        this.imported = z
    }

    fun setLastPointSynced(n: Long) {
        this.lastPointSynced = n
    }

    /**
     * Replaces the points, sets the count to their number and clears both segment caches.
     * getSegments(false) then rebuilds the unsimplified cache, from these locations for routes and
     * polygons or from the database for other tracks.
     */
    fun setLocations(locations: MutableList<Location>) {
        this.locations = locations
        this.numberOfPoints = locations.size
        this.segments = null
        this.simplifiedSegments = null
        this.getSegments(false)
    }

    fun setName(q: String?) {
        this.name = q
    }

    fun setNotes(f: String?) {
        this.notes = f
    }

    fun setNumberOfPoints(r: Int) {
        this.numberOfPoints = r
    }

    /**
     * A null level leaves itemIsPublic unchanged. A non-null level sets it from the level's legacy
     * boolean.
     */
    fun setPrivacyAccessLevel(value: PrivacyAccessLevel?) {
        this.privacyLevel = value
        if (value != null) this.itemIsPublic = value.toLegacyBoolean()
    }

    fun setRelatedId(t: String?) {
        this.relatedId = t
    }

    fun setRelatedType(u: String?) {
        this.relatedType = u
    }

    fun setRoutingMode(mode: RoutingMode?): Track {
        this.routingMode = mode.toString()
        return this
    }

    /**
     * Joins the segments into one location list with a SEPARATOR between each pair, then stores
     * the given segments as the cache. This overrides whatever setLocations loaded.
     */
    fun setSegments(segments: List<List<Location>>) {
        val allLocations = mutableListOf<Location>()
        var isFirstSegment = true

        for (segment in segments) {
            // Separate segments with a separator location
            if (!isFirstSegment) {
                allLocations.add(LocationsProviderUtils.SEPARATOR)
            }

            allLocations.addAll(segment)
            isFirstSegment = false
        }

        this.setLocations(allLocations)
        this.segments = segments
    }

    fun setSourceId(o: String?) {
        this.sourceId = o
    }

    fun setStatistics(stats: TripStatistics) {
        this.staleStatistics = stats
    }

    fun setType(s: String?) {
        this.type = s
    }

    /**
     * Applies the cloud fields that are present and leaves absent ones untouched. Geometry is only
     * stored for save to apply, and the folder guid only for connectRelationships to apply.
     */
    override fun updateFromJson(jsonNode: JsonNode) {
        jsonNode.get("title")?.let {
            this.name = it.textValue()
        }
        jsonNode.get("hexcolor")?.let {
            this.color = it.textValue()
        }
        jsonNode.get("track_type")?.let {
            this.type = it.textValue()
        }
        jsonNode.get("routing_mode")?.let {
            this.routingMode = it.textValue()
        }
        jsonNode.get("is_active")?.let {
            // Anything other than a JSON boolean, such as the string "true", becomes false. The
            // same rule applies to public and imported below.
            this.enabled = it is BooleanNode && it.booleanValue()
        }
        jsonNode.get("time_created")?.let {
            val timestamp: String? = it.textValue()
            // A missing text value or an unparseable timestamp sets createTime to -1.
            // setGeometryFromGeojson may later fill it from the first point.
            this.createTime = if (timestamp != null) {
                try {
                    DateUtils.parseTimestampToMilliseconds(timestamp)
                } catch (e: IllegalArgumentException) {
                    logger.error("Error parsing date string: $timestamp", e)
                    null
                } ?: -1L
            } else {
                -1L
            }
        }
        jsonNode.get("notes")?.let {
            this.notes = it.textValue()
        }
        // Geometry is not applied here, because the points must be written under an existing id.
        // It is applied during save.
        jsonNode.get("geometry")?.let {
            this.geometryToSave = it
        }
        jsonNode.get("public")?.let {
            this.itemIsPublic = it is BooleanNode && it.booleanValue()
        }
        jsonNode.get("privacy_level")?.let {
            // The privacy level is applied after public, so when both are present the level
            // decides itemIsPublic.
            this.setPrivacyAccessLevel(PrivacyAccessLevel.fromString(it.textValue()))
        }
        jsonNode.get("source")?.let {
            this.source = it.textValue()
        }
        jsonNode.get("source_id")?.let {
            this.sourceId = it.textValue()
        }
        jsonNode.get("imported")?.let {
            this.imported = it is BooleanNode && it.booleanValue()
        }
        jsonNode.get("activities")?.let { activitiesNode ->
            (activitiesNode as? ArrayNode)?.let { arrayNode ->
                arrayNode.get(0)?.let {
                    this.activity.clear()
                    this.activity.add(it.textValue())
                }
            }
        }
        jsonNode.get("id")?.let {
            this.guidValue = it.textValue()
        }
        // Uses the current trackId, so for a track that is not inserted yet the provider is asked
        // about id -1.
        this.lastPointSynced = locationProviderUtils.getLastLocationId(this.trackId)
        jsonNode.get("folder")?.let {
            this.parentFolderGuid = it.textValue()
        }
    }

    /**
     * Updates the min / max fields of the track.
     */
    fun updateTrackBounds() {
        // Stores the min and max of the point coordinates into the statistics. Nothing happens
        // when numberOfPoints is zero, when the query fails or when it returns no row.
        if (this.numberOfPoints > 0) {
            var cursor: Cursor? = null
            try {
                cursor = ctx.contentResolver.query(
                    TrackPointsColumns.CONTENT_URI,
                    arrayOf("min(longitude)", "max(latitude)", "max(longitude)", "min(latitude)"),
                    "trackid=" + this.trackId,
                    null,
                    null
                )
                if (cursor == null) {
                    return
                }
                cursor.use {
                    if (it.getCount() > 0 && it.moveToNext()) {
                        // Reading the statistics property can first recompute them, so these
                        // bounds are written into the current statistics object.
                        this.statistics.setBounds(
                            it.getInt(0),
                            it.getInt(1),
                            it.getInt(2),
                            it.getInt(3)
                        )
                    }
                }
            } catch (e: Exception) {
                logger.error("Error fetching bounds for track", e)
            }
        }
    }

    /**
     * Updates the value of numPoints in this track by querying the points table for a count.
     * @return The number of points associated with this track, or -1 if it could not be read.
     */
    fun updateTrackPointCount(): Int {
        // On success, numberOfPoints is set from a count(*) over this track's points and the count
        // is returned. On failure, the count stays unchanged and -1 is returned.
        var count = -1
        try {
            val cursor = ctx.contentResolver.query(
                TrackPointsColumns.CONTENT_URI,
                arrayOf("count(*) as count"),
                "trackid=" + this.trackId,
                null,
                null
            )
            if (cursor != null) {
                cursor.use {
                    if (it.getCount() > 0 && it.moveToNext()) {
                        count = it.getInt(0)
                        this.numberOfPoints = count
                    }
                }
            }
        } catch (e: Exception) {
            logger.error("Exception when updating track point count", e)
        }
        return count
    }

    /**
     * Rebuilds the statistics from the segments under the object lock and stamps them with the
     * current version. Clearing simplifiedSegments forces a fresh load so new points are included.
     */
    fun updateTrackStats() {
        synchronized(this) {
            this.simplifiedSegments = null
            // Plain tracks use simplified segments here. Routes and polygons use every point.
            val segments = getSegments()

            // No readable or non-empty segments gives empty statistics. They are still stamped
            // current, so the statistics getter does not retry on every read.
            if (segments.isNullOrEmpty()) {
                this.setStatistics(TripStatistics())
                this.statsVersion = TripStatistics.getVersion().toDouble()
                return
            }

            val trackStatistics: TripStatistics

            if (segments.flatten().isEmpty()) {
                trackStatistics = TripStatistics()
            } else {
                // Duration runs from the first point of the first segment to the last point of the
                // last segment, so pauses between segments count. Points at 1000 and 61000 ms give
                // 60000.
                val trackDuration = segments.last().last().time - segments.first().first().time
                val build = TripStatisticsBuilder(
                    this.isRoute,
                    trackDuration.toDouble(),
                    segments.sumOf { it.size }
                )

                for (segment in segments) {
                    // Segments split where the recording paused: nothing is counted across the gap.
                    build.addLocation(LocationsProviderUtils.SEPARATOR)
                    for (tp in segment) {
                        build.addLocation(tp)
                    }
                }

                trackStatistics = build.statistics
            }

            this.setStatistics(trackStatistics)
            this.statsVersion = TripStatistics.getVersion().toDouble()
        }
    }

    /**
     * SQL WHERE fragments for the ttype column.
     */
    object Selection {
        /**
         * Get all the tracks that aren't routes or polygons
         */
        const val EXCLUDE_NON_TRACKS: String = "coalesce(ttype, '') NOT IN ('route', 'polygon')"
        const val ONLY_ROUTES: String = "ttype = 'route'"
        const val ONLY_POLYGONS: String = "ttype = 'polygon'"
    }

    companion object {
        const val DEFAULT_COLOR: String = "#FF0000"

        const val DEFAULT_CREATE_TIME: Long = -1
        const val DEFAULT_ENABLED: Boolean = false
        const val DEFAULT_IMPORTED: Boolean = false
        const val DEFAULT_ITEM_IS_PUBLIC: Boolean = false

        // Default values
        const val FILL_OPACITY = 0.15
        /**
         * Multiplier for all line widths, so a polygon outline of 0.05 becomes 2.0.
         */
        const val LINE_WIDTH_MULTIPLIER = 40.0

        const val OBJECT_TYPE: String = "track"

        // Property names
        const val PROPERTY_COLOR: String = "color"
        const val PROPERTY_FILL_OPACITY: String = "fill-opacity"
        const val PROPERTY_HIGHLIGHT_COLOR: String = "highlight-color"
        const val PROPERTY_LINE_OPACITY: String = "line-opacity"
        const val PROPERTY_LINE_WIDTH: String = "line-width"
        const val PROPERTY_NAME: String = "name"
        const val PROPERTY_OBJECT_TYPE: String = "object-type"
        const val PROPERTY_TRACK_TYPE: String = "track-type"

        const val TRACK_TYPE_KNOWN_ROUTE: String = "KnownRoute"
        const val TRACK_TYPE_POLYGON: String = "polygon"
        const val TRACK_TYPE_ROUTE: String = "route"

        /**
         * Creates an unsaved, enabled area with the next track colour and a title ending in the
         * current date and time. It stays unsaved, with trackId -1, until save is called.
         */
        fun createPolygon(locations: MutableList<Location>): Track {
            val track = Track()
            track.setType(TRACK_TYPE_POLYGON)
            track.setLocations(locations)
            track.setCreateTime(System.currentTimeMillis())
            track.setEnabled(true)
            track.setColor(MapApplication.getInstance().settingsController.getNextTrackColor())
            track.setName(
                MapApplication.getInstance().getString(R.string.new_area_title) + " " + DateUtils.dateTimeDisplayString(
                    System.currentTimeMillis()
                )
            )

            return track
        }

        /**
         * Creates an unsaved, enabled route in the same way as createPolygon, using the route
         * title.
         */
        fun createRoute(locations: MutableList<Location>): Track {
            val track = Track()
            track.setType(TRACK_TYPE_ROUTE)
            track.setLocations(locations)
            track.setCreateTime(System.currentTimeMillis())
            track.setEnabled(true)
            track.setColor(MapApplication.getInstance().settingsController.getNextTrackColor())
            track.setName(
                MapApplication.getInstance().getString(R.string.new_route_title) + " "
                    + DateUtils.dateTimeDisplayString(
                    System.currentTimeMillis()
                )
            )
            return track
        }

        @JvmStatic
        fun createRouteFromLineString(geometry: LineString): Track {
            // The line's coordinates become locations in the same order before being passed to
            // createRoute.
            val coordinates: List<Point> = geometry.coordinates()
            return createRoute(GeometryUtil.locationsFromPoints(coordinates).toMutableList())
        }

        /**
         * Same result as getDefaultName with no activity, but it uses the application instance as
         * the context.
         */
        @JvmStatic
        val defaultName: String
            get() {
                val instance: Context = MapApplication.getInstance()
                val name = instance.getString(R.string.name_and_save_dialog_activity)
                return postFixActivity(instance, name)
            }

        /**
         * Prefixes the text with the localized weekday and a time-of-day word for the current
         * hour. At 12:30 on a Monday, for example, the result is "Monday " + the lunch string + "
         * " + s.
         */
        private fun postFixActivity(context: Context, s: String): String {
            val calendar = Calendar.getInstance()
            val day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
            // A second Calendar is read for the hour, so near midnight the weekday and the hour
            // may come from different instants.
            val mydate = Calendar.getInstance()
            val timeOfDay = mydate.get(Calendar.HOUR_OF_DAY)
            if (timeOfDay in 5..10) { //from 5:00am to 10:59am
                return day + " " + context.getString(R.string.morning) + " " + s
            } else if (timeOfDay in 11..13) { //from 11:00am to 1:59pm
                return day + " " + context.getString(R.string.lunch) + " " + s
            } else if (timeOfDay in 14..17) { //from 2:00pm to 5:59pm
                return day + " " + context.getString(R.string.afternoon) + " " + s
            } else if (timeOfDay in 18..20) { //from 6:00pm to 8:59pm
                return day + " " + context.getString(R.string.evening) + " " + s
            } else { //between 9:00pm-4:59am
                return day + " " + context.getString(R.string.night) + " " + s
            }
        }
    }
}
