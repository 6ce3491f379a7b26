/*
 * Represents a web map tile source and converts it between a content provider row (Cursor in,
 * ContentValues out), an Android Parcel, the sync JSON read by updateFromJson and written by
 * asJson, and TileJSON documents. Each constructor first runs the no-arg constructor, which
 * injects the lateinit collaborators and sets the defaults, so getters that touch the file system,
 * the tile store or the device can be used right away. mapId is -1 until the first save inserts a
 * row, and the guid is assigned lazily the first time anything reads it. The dirty flag goes into
 * the row and, when save is called with dirty set, triggers a cloud sync. Derived values such as
 * the versioned cache key, the local file path, the icon and the average tile size are computed on
 * each read and are not cached.
 */
package com.dalsatix.maps

import com.dalsatix.migrations.movemap.MapSourceColumns
import android.content.ContentUris
import android.content.Context
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.locations.io.TileJSON
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.NumericNode
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.util.KParcelable
import com.dalsatix.util.parcelableCreator
import routing.JacksonConfig
import app.util.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dalsatix.mapviews.MainMapProvider
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.ResourceResolver
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.gaiaCloud.GaiaCloudController
import app.util3.DateFormats
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.subscription.EndPoint
import com.dalsatix.subscription.SubscriptionController
import java.io.File
import java.util.Locale

/** Web map tile source. */
open class MapSource : Syncable, KParcelable {

  /**
   * Only flips the flag and returns this so calls can be chained; nothing is written until save
   * runs.
   */
  final override fun setDirty(dirty: Boolean): Syncable? { this.dirty = dirty;
      return this; }
  final override fun getParentFolder(): Folder? { throw RuntimeException("Not implemented") }

  final override fun getFolderNavigationTarget(): Int =
    throw UnsupportedOperationException("MapSource navigation not supported.")
  /**
   * These lateinit collaborators are filled by the inject call in the no-arg constructor. Every
   * constructor chains to that one, so they are set before any member reads them; reading one
   * before injection would throw UninitializedPropertyAccessException.
   */
  lateinit var deviceUtils: DeviceUtils
  lateinit var mapsProviderUtils: MapsProviderUtils
  lateinit var objectMapper: ObjectMapper
  lateinit var gaiaCloudController: GaiaCloudController
  lateinit var mainMapProvider: MainMapProvider
  lateinit var subscriptionController: SubscriptionController
  lateinit var fileUtil: FileUtil
  lateinit var ctx: Context
  /**
   * Read only by runOnIoScope, which launches the save coroutine in it.
   */
  lateinit var appIoCoroutineScope: CoroutineScope
  /**
   * Both dispatchers are assigned right after injection in the no-arg constructor; runOnIoScope
   * switches to mainDispatcher to run its callback.
   */
  lateinit var mainDispatcher: CoroutineDispatcher
  lateinit var ioDispatcher: CoroutineDispatcher

  /**
   * Lazy, so the logger is created on the first log call rather than for every MapSource that is
   * built.
   */
  private val logger: Lazy<Logger> = lazy { LoggerFactory.getLogger(MapSource::class.java) }

  var attribution: String? = null
  var autoResumeDownloads: Boolean = false
  var averageTileSize: Int = 0
  var averageTileSizeHd: Int = 0
  var averageTileSizeVector: Int = 0
  var dataFile: String? = null
  var dataFileType: DataFileType? = null
  /**
   * Copied by the copy constructor, the Parcel and updateFrom, but toContentValues, the cursor
   * constructor and asJson never touch it, so it does not survive a round trip through the
   * database or sync.
   */
  var sourceFlag: Int = 0
  /**
   * The demo point and the bounds below are held in degrees here; the database columns hold
   * microdegrees (see toContentValues and the cursor constructor).
   */
  var demoLat: Double = 0.toDouble()
  var demoLon: Double = 0.toDouble()
  var demoZoom: Int = 0
  /**
   * Read through getGuid, which assigns a random UUID on first read when this is null.
   */
  internal var guid: String? = null
  var hidden: Boolean = false
  var icon: String? = null
  var iconUrl: String? = null
  /**
   * -1 until save inserts the row (set in the no-arg constructor); afterwards it is the row id
   * used in every "_id=" selection.
   */
  var mapId: Long = 0
  var isBasemap: Boolean = false
  var itemPublic: Boolean = false
    /**
     * Can only change through setPublic, the cursor and Parcel constructors, the copy constructor
     * or updateFromJson.
     */
    private set
  /**
   * Together with version it forms versionedName, the key under which tiles are stored and looked
   * up; equals and hashCode are also based on it.
   */
  open var uniqueTileCacheKey: String = ""
  var legend: String? = null
  var localFileName: String? = null
  var longDescription: String? = null
  var maxDownload: Int = 0
  var maxZoom: Int = 0
  var minZoom: Int = 0
  var neLat: Double = 0.toDouble()
  var neLon: Double = 0.toDouble()
  var notes: String = ""
  /**
   * Not part of the sync JSON or updateFrom, so opacity stays a local setting kept in the row and
   * the Parcel.
   */
  var opacity: Float = 0.toFloat()
  internal var owner: Boolean = false
  var referer: String? = null
  var reversedYAxis: Boolean = false
  /**
   * Stored in the row and the Parcel but never compared in updateFrom, so refreshing a definition
   * does not change the selection.
   */
  var selected: Boolean = false
  var searchKeywords: String? = null
  var sortOrder: Int = 0
  var styleEtag: String? = null
  var styleEtagDark: String? = null
  var styleUrl: String? = null
  var styleUrlDark: String? = null
  var styleUpdatedTime: Long = 0
  var subscriptionDataset: String? = null
  var swLat: Double = 0.toDouble()
  var swLon: Double = 0.toDouble()
  var tileSize: Int = 0
  var tileSizeHd: Int = 0
  open var tileUrl: String? = null
  open var tileUrlHd: String? = null
  var tileUrlPreview: String? = null
  var timeCreated: Long = 0
  var title: String? = null
  var userAdded: Boolean = false
  /**
   * Values above 1 prefix the cache key (see versionedName); the default is 1.
   */
  var version: Int = 0
  var writable: Boolean = false
  /**
   * Written to the "dirty" column by toContentValues; save sets it when it is called with
   * dirty=true and never clears it.
   */
  internal var dirty: Boolean = false
  var imported: Boolean = false
  /**
   * Travels only through the database column "localfiledirty" and the Parcel; the JSON methods,
   * updateFrom and the copy constructor skip it.
   */
  internal var dataFileDirty: Boolean = false

  // The names the map source controller and its callers read these values under.
  /** The source key: the unique tile cache key. */
  var sourceKey: String
    get() = uniqueTileCacheKey
    set(value) { uniqueTileCacheKey = value }
  /** The tile cache key: the versioned name, e.g. "3-topo" (see MapsProviderUtils.getMapSourceByCacheKey). */
  val cacheKey: String get() = versionedName
  /**
   * The JvmName annotations are needed because the setters of isSelected and selected would
   * otherwise both compile to setSelected and clash on the JVM; the same applies to isHidden and
   * hidden.
   */
  var isSelected: Boolean
    get() = selected
    @JvmName("setIsSelected") set(value) { selected = value }
  var isHidden: Boolean
    get() = hidden
    @JvmName("setIsHidden") set(value) { hidden = value }
  var styleETag: String?
    get() = styleEtag
    set(value) { styleEtag = value }
  /**
   * Read-only alias of tileUrlHd.
   */
  val tileUrlHD: String? get() = tileUrlHd
  /**
   * Same value as effectiveMaxDownload, so it is 0 for tile URLs on the OpenStreetMap tile host.
   */
  val computedMaxDownloads: Int get() = effectiveMaxDownload
  /** The deepest zoom a download of this source reaches: the source's own max zoom. */
  val maxZoomForDownload: Int get() = maxZoom
  /**
   * Returns localFile, so calling it may assign a guid as a side effect.
   */
  fun getDataFilePath(): File? = localFile

  /**
   * An id of -1 means the row was never stored, so it is inserted; the new id is parsed from the
   * returned URI's last segment and stays -1 when the insert returns null. Storage is written
   * before the map is refreshed or a sync is requested.
   */
  override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
    // The flag is set before toContentValues runs, so the written row carries dirty=1. Passing
    // false leaves an existing dirty flag in place.
    if (dirty) {
      this.dirty = true
    }
    if (mapId == -1L) {
      // toContentValues calls getGuid, so a source without a guid gets one here, and that guid is
      // stored with the new row.
      val uri = mapsProviderUtils.contentResolver.insert(MapSourceColumns.CONTENT_URI, toContentValues())
      // For example, a returned URI whose last segment is "42" sets mapId to 42. A last segment
      // that is not a number makes toLong throw NumberFormatException, and this branch does not
      // catch it.
      mapId = uri?.lastPathSegment?.toLong() ?: -1L
    } else {
      // A RuntimeException from the update is logged and swallowed, so the provider refresh and
      // the sync below still run.
      try {
        // The selection matches the single row with this id; if no row matches, nothing is written
        // and the returned row count is ignored.
        mapsProviderUtils.contentResolver.update(MapSourceColumns.CONTENT_URI, toContentValues(), "_id=$mapId", null)
      } catch (e: RuntimeException) {
        logger.value.error("Caught unexpected exception.", e)
      }
    }
    // Only runs after the row has been written, so the data providers reload the stored values.
    if (invalidateDataProviders) {
      mainMapProvider.invalidateDataProviders()
    }
    if (dirty) {
      // A sync is requested only when the caller passed dirty=true, and only after the write.
      gaiaCloudController.syncIfEnabled(MapApplication.instance, SyncTrigger.MAP_SOURCE_SAVE, true)
    }
  }

  /**
   * Takes the fields of a TileJSON document (TileJSON.toMapSource): description, attribution,
   * title, scheme, first tile URL, zooms, maxDownload, bounds, style URL and icon. Missing zooms,
   * maxDownload and bounds (or bounds that are not four numbers) get TileJSON's defaults.
   */
  fun setValuesFromTileJson(json: JsonNode) {
    // A missing description leaves notes unchanged; a description that is not text gives a null
    // textValue, which becomes "".
    json.get(TileJSON.Field.DESCRIPTION)?.let { notes = it.textValue() ?: "" }
    json.get(TileJSON.Field.ATTRIBUTION)?.let { attribution = it.textValue() }
    json.get(TileJSON.Field.TITLE)?.let { title = it.textValue() }
    // Any scheme value other than TMS, including a non-text value, sets reversedYAxis to false; a
    // missing scheme leaves it as it was.
    json.get(TileJSON.Field.SCHEME)?.let { reversedYAxis = it.textValue() == TileJSON.Scheme.TMS }
    // Only the first tile template is kept. An empty tiles array gives a null first element, which
    // sets tileUrl to null.
    json.get(TileJSON.Field.TILES)?.let { tileUrl = it.get(0)?.textValue() }
    // Jackson's intValue returns 0 for a node that is not numeric, so a text min zoom gives 0
    // instead of the default.
    minZoom = json.get(TileJSON.Field.MIN_ZOOM)?.intValue() ?: TileJSON.Default.MIN_ZOOM
    maxZoom = json.get(TileJSON.Field.MAX_ZOOM)?.intValue() ?: TileJSON.Default.MAX_ZOOM
    maxDownload = json.get(TileJSON.Field.MAX_DOWNLOAD)?.intValue() ?: TileJSON.Default.MAX_DOWNLOAD
    // west, south, east, north
    val bounds = json.get(TileJSON.Field.BOUNDS)
      ?.takeIf { it.isArray && it.size() == 4 }
      ?.let { node -> (0..3).map { node.get(it).doubleValue() } }
      ?: TileJSON.Default.BOUNDS.map { it }
    swLon = bounds[0]
    swLat = bounds[1]
    neLon = bounds[2]
    neLat = bounds[3]
    // A style URL makes the source a vector map (see isVectorMap).
    json.get(TileJSON.Field.STYLE_URL)?.let { styleUrl = it.textValue() }
    json.get(TileJSON.Field.ICON)?.let { icon = it.textValue() }
  }

  /**
   * Takes the definition fields of a source description (see updateFrom); true if any changed.
   * The description's subscription dataset and legend are not in a synced object's JSON, so they
   * are read here.
   */
  fun setValuesFromSourceDescriptionJson(json: JsonNode): Boolean {
    // The fresh MapSource carries the no-arg defaults, and updateFrom copies every differing
    // field. A key missing from the description therefore resets that field to its default here;
    // for example, a missing max_zoom sets this source's maxZoom to 16. updateFromJson on this
    // object would keep the old value instead.
    val definition = MapSource()
    definition.updateFromJson(json)
    definition.subscriptionDataset = json["subscription_dataset"]?.textValue()
    definition.legend = json["legend"]?.textValue()
    // Only the fields that updateFrom compares are copied, so mapId, guid, selection and other
    // local state stay as they are. Nothing is saved here.
    return updateFrom(definition)
  }

  /** Kind of a source's local data file; its text is the file extension and the stored value. */
  enum class DataFileType(val value: String) {
    MBTILES("mbtiles"),
    PMTILES("pmtiles"),
    TIF("tif");

    /**
     * Returns the lowercase value, so toContentValues, the Parcel and the file name in localFile
     * all use strings such as "mbtiles".
     */
    override fun toString() = value

    /**
     * fromString matches the exact lowercase value, so "MBTILES" or "null" gives null.
     */
    companion object {
      /** Null for an unknown type. */
      @JvmStatic
      fun fromString(value: String): DataFileType? = values().find { it.value == value }
    }
  }
  /**
   * Read-only alias of isBasemap.
   */
  val baseMap: Boolean get() = isBasemap
  /** A source with a style URL is drawn from its vector style; the others get a generated raster style. */
  val isVectorMap: Boolean get() = !styleUrl.isNullOrEmpty()

  /**
   * These defaults also serve as the fallback for the cursor constructor and for
   * updateFromJson. Keep them in step with the fallback values used there.
   */
  constructor() {
    // Injection has to come first, because the lateinit collaborators are read by later code and
    // by every constructor that chains here.
    MapApplication.getInstance().applicationComponent.inject(this)
    mainDispatcher = JacksonConfig.mainDispatcher()
    ioDispatcher = JacksonConfig.ioDispatcher()
    // A new source starts dirty, so its first save writes dirty=1 to the row.
    dirty = true
    autoResumeDownloads = true
    averageTileSize = 10
    averageTileSizeHd = 10
    demoZoom = 15
    // -1 marks a source with no database row yet. save inserts instead of updating while
    // it holds.
    mapId = -1
    isBasemap = true
    uniqueTileCacheKey = ""
    // The same fallbacks appear in updateFromJson: 100000 for max_download and 16/3 for the zooms.
    maxDownload = 100000
    maxZoom = 16
    minZoom = 3
    notes = ""
    opacity = 1f
    // A locally built source is owned and writable until a cursor, Parcel or JSON value says
    // otherwise.
    owner = true
    tileSize = 256
    tileSizeHd = 512
    version = 1
    writable = true
  }

  /**
   * This runs the no-arg constructor first, so dependencies are resolved again instead of shared.
   * imported and dataFileDirty are not copied and keep their defaults.
   */
  constructor(otherMapSource: MapSource) : this() {
    // Every field except imported and dataFileDirty is copied, including mapId and guid. A saved
    // copy therefore updates the same row, and it compares equal to the original.
    attribution = otherMapSource.attribution
    autoResumeDownloads = otherMapSource.autoResumeDownloads
    averageTileSize = otherMapSource.averageTileSize
    averageTileSizeHd = otherMapSource.averageTileSizeHd
    averageTileSizeVector = otherMapSource.averageTileSizeVector
    dataFile = otherMapSource.dataFile
    dataFileType = otherMapSource.dataFileType
    sourceFlag = otherMapSource.sourceFlag
    demoLat = otherMapSource.demoLat
    demoLon = otherMapSource.demoLon
    demoZoom = otherMapSource.demoZoom
    // The dirty flag is copied as well, overwriting the true that the no-arg constructor set.
    dirty = otherMapSource.dirty
    guid = otherMapSource.guid
    hidden = otherMapSource.hidden
    icon = otherMapSource.icon
    iconUrl = otherMapSource.iconUrl
    // Because mapId is copied, save on the copy takes the update branch unless the original was
    // never stored.
    mapId = otherMapSource.mapId
    isBasemap = otherMapSource.isBasemap
    itemPublic = otherMapSource.itemPublic
    uniqueTileCacheKey = otherMapSource.uniqueTileCacheKey
    legend = otherMapSource.legend
    localFileName = otherMapSource.localFileName
    longDescription = otherMapSource.longDescription
    maxDownload = otherMapSource.maxDownload
    maxZoom = otherMapSource.maxZoom
    minZoom = otherMapSource.minZoom
    neLat = otherMapSource.neLat
    neLon = otherMapSource.neLon
    notes = otherMapSource.notes
    opacity = otherMapSource.opacity
    owner = otherMapSource.owner
    referer = otherMapSource.referer
    reversedYAxis = otherMapSource.reversedYAxis
    selected = otherMapSource.selected
    searchKeywords = otherMapSource.searchKeywords
    sortOrder = otherMapSource.sortOrder
    styleEtag = otherMapSource.styleEtag
    styleEtagDark = otherMapSource.styleEtagDark
    styleUpdatedTime = otherMapSource.styleUpdatedTime
    styleUrl = otherMapSource.styleUrl
    styleUrlDark = otherMapSource.styleUrlDark
    subscriptionDataset = otherMapSource.subscriptionDataset
    swLat = otherMapSource.swLat
    swLon = otherMapSource.swLon
    tileSize = otherMapSource.tileSize
    tileSizeHd = otherMapSource.tileSizeHd
    tileUrl = otherMapSource.tileUrl
    tileUrlHd = otherMapSource.tileUrlHd
    tileUrlPreview = otherMapSource.tileUrlPreview
    timeCreated = otherMapSource.timeCreated
    title = otherMapSource.title
    userAdded = otherMapSource.userAdded
    version = otherMapSource.version
    writable = otherMapSource.writable
  }

  /**
   * delete passes the same "mapSource" string to markObjectDeleted.
   */
  final override fun getObjectType(): String = "mapSource"

  /**
   * Reading this assigns a random UUID when guid is null, so the first read changes the object.
   * localFile, dataFileUrl, asJson and toContentValues all read it, and the id stays stable
   * once it is saved.
   */
  final override fun getGuid(): String {
      val g = guid
      if (g == null) {
        guid = AppUtils.randomUuid()
        return guid!!
      }
      return g
    }

  /**
   * Backed by itemPublic, which can only change through setPublic, the constructors or
   * updateFromJson.
   */
  final override fun isPublic(): Boolean = itemPublic

  /**
   * A vector-style-only source with a positive vector average uses that value: for example, 40
   * gives 40. Otherwise a high-density device with a non-empty HD URL gets averageTileSizeHd, and
   * every other case gets averageTileSize. Because isVectorStyleOnly is checked first, each read
   * may query the tile store.
   */
  val currentAverageTileSize: Int
    get() {
      if (isVectorStyleOnly && averageTileSizeVector > 0) {
        return averageTileSizeVector
      }
      if (!deviceUtils.isHighDensity || TextUtils.isEmpty(tileUrlHd)) {
        return averageTileSize
      } else {
        return averageTileSizeHd
      }
    }

  /**
   * Any version of 1 or less leaves the key bare. For example, key "relief" with version 2 gives
   * "2-relief", and with version 1 it gives "relief".
   */
  val versionedName: String
    get() {
      var versionedName = uniqueTileCacheKey
      if (version > 1) {
        versionedName = "$version-$uniqueTileCacheKey"
      }
      return versionedName
    }

  /**
   * Tile URLs containing the OpenStreetMap tile host get 0. toContentValues stores this value in
   * the maxdownload column, so for such a source a later cursor read loads 0 no matter what
   * maxDownload was before the save.
   */
  val effectiveMaxDownload: Int
    get() {
      val tileUrl = tileUrl
      return if (tileUrl != null && tileUrl.contains("tile.openstreetmap.org")) {
        0
      } else maxDownload
    }

  /**
   * Returns false, marking this object as not a DAO.
   */
  final override fun isDao(): Boolean = false

  /**
   * Every map source shares the provider's base URI; rows are picked out by the "_id=" selection.
   */
  final override fun getFullContentUri(): Uri = MapSourceColumns.CONTENT_URI

  /**
   * A non-empty localFileName wins. Otherwise the name is "<guid>.<dataFileType>" inside
   * SavedMaps, which may assign a guid as a side effect. With neither set, there is no file.
   */
  val localFile: File?
    get() {
      // The SavedMaps directory is looked up even when neither branch below produces a file.
      val mapsDir = fileUtil.getSubDirInAppDir("SavedMaps")
      if (localFileName != null && !localFileName!!.isEmpty()) {
        return File(mapsDir, localFileName)
      }
      if (null != dataFileType) {
        // For example, guid "a1b2" with type PMTILES gives SavedMaps/a1b2.pmtiles, since the
        // enum's toString is its lowercase value.
        return File(mapsDir, getGuid() + "." + dataFileType!!)
      }
      return null
    }

  val dataFileUrl: String?
    get() {
      // Without a data file type there is no URL, even when dataFile is set. With a type but an
      // empty dataFile, the server path is built from the guid, which may assign one.
      val type = dataFileType
      if (null == type || type.toString().length <= 0) {
        return null
      }
      if (null == dataFile || dataFile!!.isEmpty()) {
        return EndPoint.gaiaGpsUrl("api/objects/mapsource/" + getGuid() + "/datafile/")
      }
      return dataFile
    }

  /**
   * Tiles are looked up by versionedName, so after a version bump from 1 to 2, tiles stored under
   * "relief" no longer count for "2-relief".
   */
  val hasDownloadedTiles: Boolean
    get() {
      val tiles = mapsProviderUtils.loadTileSource(versionedName)
      return tiles != null && tiles.tileCount > 0
    }

  /**
   * Checked in order: an icon name that resolves to a drawable, then MBTILES sources, then the
   * road and satellite names, and otherwise topo. For example, an unresolved "satellite.png" on a
   * non-MBTILES source gives the satellite drawable, and an empty icon gives topo.
   */
  val iconResId: Int
    get() {
      val icon = this.icon
      if (icon != null && icon.isNotEmpty()) {
        val resId = ResourceResolver.resolveDrawableId(icon)
        if (resId != -1) {
          return resId
        }
      }
      if (dataFileType == DataFileType.MBTILES) {
        return R.drawable.database_icon
      }
      if (!TextUtils.isEmpty(icon) && icon != "topo.png") {
        if (icon == "road.png") {
          return R.drawable.road
        }
        if (icon == "satellite.png") {
          return R.drawable.satellite
        }
      }
      return R.drawable.topo
    }

  /**
   * This calls hasDownloadedTiles, which goes through loadTileSource each time it is read.
   */
  open val isVectorStyleOnly: Boolean
    get() = styleUrl.isNullOrEmpty().not() && !hasDownloadedTiles

  /**
   * Chains to the no-arg constructor, so columns skipped below when they are null keep the
   * defaults. getColumnIndexOrThrow throws IllegalArgumentException if any column is missing, and
   * that happens before any field is assigned.
   */
  constructor(cursor: Cursor) : this() {
    val colId = cursor.getColumnIndexOrThrow("_id")
    val colAttribution = cursor.getColumnIndexOrThrow("attribution")
    val colAutoResumeDownloads = cursor.getColumnIndexOrThrow("autoresumedownloads")
    val colAverageTileSize = cursor.getColumnIndexOrThrow("averagetilesize")
    val colAverageTileSizeHd = cursor.getColumnIndexOrThrow("averagetilesizehd")
    val colAverageTileSizeVector = cursor.getColumnIndexOrThrow("averagetilesizevector")
    val colDataFile = cursor.getColumnIndexOrThrow("datafile")
    val colDataFileDirty = cursor.getColumnIndexOrThrow("localfiledirty")
    val colDataFileType = cursor.getColumnIndexOrThrow("datafiletype")
    val colDemoLat = cursor.getColumnIndexOrThrow("demolat")
    val colDemoLon = cursor.getColumnIndexOrThrow("demolon")
    val colDemoZoom = cursor.getColumnIndexOrThrow("demozoom")
    val colHidden = cursor.getColumnIndexOrThrow("hidden")
    val colIcon = cursor.getColumnIndexOrThrow("icon")
    val colIconUrl = cursor.getColumnIndexOrThrow("iconurl")
    val colIsBasemap = cursor.getColumnIndexOrThrow("isbasemap")
    val colLegend = cursor.getColumnIndexOrThrow("legend")
    val colLocalFileName = cursor.getColumnIndexOrThrow("localfilename")
    val colLongDescription = cursor.getColumnIndexOrThrow("longdescription")
    val colMaxDownload = cursor.getColumnIndexOrThrow("maxdownload")
    val colMaxZoom = cursor.getColumnIndexOrThrow("maxzoom")
    val colMinZoom = cursor.getColumnIndexOrThrow("minzoom")
    val colNeLat = cursor.getColumnIndexOrThrow("nelat")
    val colNeLon = cursor.getColumnIndexOrThrow("nelon")
    val colNotes = cursor.getColumnIndexOrThrow("notes")
    val colOpacity = cursor.getColumnIndexOrThrow("opacity")
    val colReferer = cursor.getColumnIndexOrThrow("referer")
    val colReversedYAxis = cursor.getColumnIndexOrThrow("reversedyaxis")
    val colSelected = cursor.getColumnIndexOrThrow("selected")
    val colSearchKeywords = cursor.getColumnIndexOrThrow("searchkeywords")
    val colSortOrder = cursor.getColumnIndexOrThrow("sortorder")
    val colUniqueTileCacheKey = cursor.getColumnIndexOrThrow("uniquetilecachekey")
    val colStyleEtag = cursor.getColumnIndexOrThrow("styleetag")
    val colStyleEtagDark = cursor.getColumnIndexOrThrow("styleetagdark")
    val colStyleUpdatedTime = cursor.getColumnIndexOrThrow("styleupdatedtime")
    val colStyleUrl = cursor.getColumnIndexOrThrow("styleurl")
    val colStyleUrlDark = cursor.getColumnIndexOrThrow("styleurldark")
    val colSubscriptionDataset = cursor.getColumnIndexOrThrow("subscriptiondataset")
    val colSwLat = cursor.getColumnIndexOrThrow("swlat")
    val colSwLon = cursor.getColumnIndexOrThrow("swlon")
    val colTileUrl = cursor.getColumnIndexOrThrow("tileurl")
    val colTileUrlHd = cursor.getColumnIndexOrThrow("tileurlhd")
    val colTileUrlPreview = cursor.getColumnIndexOrThrow("tileurlpreview")
    val colTileSize = cursor.getColumnIndexOrThrow("tilesize")
    val colTileSizeHd = cursor.getColumnIndexOrThrow("tilesizehd")
    val colTitle = cursor.getColumnIndexOrThrow("title")
    val colTimeCreated = cursor.getColumnIndexOrThrow("timecreated")
    val colUserAdded = cursor.getColumnIndexOrThrow("useradded")
    val colVersion = cursor.getColumnIndexOrThrow("version")
    val colGuid = cursor.getColumnIndexOrThrow("guid")
    val colDirty = cursor.getColumnIndexOrThrow("dirty")
    val colOwner = cursor.getColumnIndexOrThrow("owner")
    val colWrite = cursor.getColumnIndexOrThrow("write")
    val colImported = cursor.getColumnIndexOrThrow("imported")
    val colPublic = cursor.getColumnIndexOrThrow("itempublic")

    // Reads the row id, so a source loaded from the database takes the update branch in save.
    mapId = cursor.getLong(colId)
    attribution = cursor.getString(colAttribution)
    // Booleans are stored as small integers, and only 1 reads as true.
    autoResumeDownloads = cursor.getShort(colAutoResumeDownloads).toInt() == 1
    averageTileSize = cursor.getInt(colAverageTileSize)
    averageTileSizeHd = cursor.getInt(colAverageTileSizeHd)
    averageTileSizeVector = cursor.getInt(colAverageTileSizeVector)
    dataFile = cursor.getString(colDataFile)
    dataFileDirty = cursor.getShort(colDataFileDirty).toInt() == 1
    val contentType = cursor.getString(colDataFileType)
    // A stored "null", written for a null type by toContentValues, or any unknown value reads back
    // as null.
    dataFileType = if (null != contentType) DataFileType.fromString(contentType) else null
    // Coordinates are stored as integer microdegrees: 45500000 reads as 45.5.
    demoLat = cursor.getInt(colDemoLat) * 1.0 / 1e6
    demoLon = cursor.getInt(colDemoLon) * 1.0 / 1e6
    demoZoom = cursor.getInt(colDemoZoom)
    icon = cursor.getString(colIcon)
    iconUrl = cursor.getString(colIconUrl)
    isBasemap = cursor.getShort(colIsBasemap).toInt() == 1
    legend = cursor.getString(colLegend)
    localFileName = cursor.getString(colLocalFileName)
    longDescription = cursor.getString(colLongDescription)
    maxDownload = cursor.getInt(colMaxDownload)
    maxZoom = cursor.getInt(colMaxZoom)
    minZoom = cursor.getInt(colMinZoom)
    neLat = cursor.getInt(colNeLat) * 1.0 / 1e6
    neLon = cursor.getInt(colNeLon) * 1.0 / 1e6
    // A NULL notes column keeps the "" default, so notes is never null.
    if (!cursor.isNull(colNotes)) notes = cursor.getString(colNotes)
    opacity = cursor.getFloat(colOpacity)
    referer = cursor.getString(colReferer)
    reversedYAxis = cursor.getShort(colReversedYAxis).toInt() == 1
    selected = cursor.getShort(colSelected).toInt() == 1
    searchKeywords = cursor.getString(colSearchKeywords)
    sortOrder = cursor.getShort(colSortOrder).toInt()
    // A NULL key keeps the "" default.
    if (!cursor.isNull(colUniqueTileCacheKey)) uniqueTileCacheKey = cursor.getString(colUniqueTileCacheKey)
    swLat = cursor.getInt(colSwLat) * 1.0 / 1e6
    swLon = cursor.getInt(colSwLon) * 1.0 / 1e6
    tileSize = cursor.getInt(colTileSize)
    tileSizeHd = cursor.getInt(colTileSizeHd)
    tileUrl = cursor.getString(colTileUrl)
    tileUrlHd = cursor.getString(colTileUrlHd)
    tileUrlPreview = cursor.getString(colTileUrlPreview)
    timeCreated = cursor.getLong(colTimeCreated)
    title = cursor.getString(colTitle)
    userAdded = cursor.getShort(colUserAdded).toInt() == 1
    hidden = cursor.getShort(colHidden).toInt() == 1
    subscriptionDataset = cursor.getString(colSubscriptionDataset)
    // A NULL guid stays null, so the next getGuid call assigns a fresh one.
    if (!cursor.isNull(colGuid)) guid = cursor.getString(colGuid)
    dirty = cursor.getShort(colDirty).toInt() == 1
    // A NULL in these optional columns keeps the no-arg default: for example, a NULL version stays
    // 1, and NULL owner and write stay true.
    if (!cursor.isNull(colOwner)) owner = cursor.getShort(colOwner).toInt() == 1
    if (!cursor.isNull(colWrite)) writable = cursor.getShort(colWrite).toInt() == 1
    if (!cursor.isNull(colImported)) imported = cursor.getShort(colImported).toInt() == 1
    if (!cursor.isNull(colPublic)) itemPublic = cursor.getShort(colPublic).toInt() == 1
    if (!cursor.isNull(colStyleEtagDark)) styleEtagDark = cursor.getString(colStyleEtagDark)
    if (!cursor.isNull(colStyleEtag)) styleEtag = cursor.getString(colStyleEtag)
    if (!cursor.isNull(colStyleUpdatedTime)) styleUpdatedTime = cursor.getLong(colStyleUpdatedTime)
    if (!cursor.isNull(colStyleUrl)) styleUrl = cursor.getString(colStyleUrl)
    if (!cursor.isNull(colStyleUrlDark)) styleUrlDark = cursor.getString(colStyleUrlDark)
    if (!cursor.isNull(colVersion)) version = cursor.getInt(colVersion)
  }

  /**
   * Only keys present in the node change fields. A present but wrongly typed number or boolean
   * falls back to the same default as the no-arg constructor, so "max_zoom": "12" as text gives
   * 16. Fields such as hidden, selected, opacity, icon, legend and searchKeywords are never read
   * here and keep their values.
   */
  override fun updateFromJson(node: JsonNode) {
    logger.value.javaClass

    if (node["id"] != null) {
      // A non-text id, such as a number, gives a null textValue and clears guid, so the next
      // getGuid call assigns a new UUID.
      val remoteId = node["id"].textValue()
      guid = remoteId
    }

    if (node["attribution"] != null) {
      attribution = node["attribution"].textValue()
    }

    if (node["auto_resume_downloads"] != null) {
      autoResumeDownloads = node["auto_resume_downloads"].booleanValue()
    }

    if (node["avg_tile_size"] != null) {
      // The value passes through a 16-bit short, so 40000 would read as -25536.
      averageTileSize = if (node["avg_tile_size"] is NumericNode) {
        (node["avg_tile_size"] as NumericNode).shortValue().toInt()
      } else {
        10
      }
    }

    if (node["avg_tile_size_hd"] != null) {
      averageTileSizeHd = if (node["avg_tile_size_hd"] is NumericNode) {
        (node["avg_tile_size_hd"] as NumericNode).shortValue().toInt()
      } else {
        10
      }
    }

    if (node["avg_tile_size_vector"] != null) {
      averageTileSizeVector = if (node["avg_tile_size_vector"] is NumericNode) {
        (node["avg_tile_size_vector"] as NumericNode).shortValue().toInt()
      } else {
        0
      }
    }

    if (node["basemap"] != null) {
      isBasemap = if (node["basemap"] is BooleanNode) {
        (node["basemap"] as BooleanNode).booleanValue()
      } else {
        true
      }
    }

    if (node["data_file"] != null) {
      dataFile = node["data_file"].textValue()
    }

    if (node["data_file_type"] != null) {
      // A non-text or unknown type becomes "" or an unmatched value, and in both cases fromString
      // returns null.
      dataFileType = DataFileType.fromString(node["data_file_type"].textValue().orEmpty())
    }

    if (node["long_description"] != null) {
      longDescription = node["long_description"].textValue()
    }

    if (node["max_download"] != null) {
      maxDownload = if (node["max_download"] is NumericNode) {
        (node["max_download"] as NumericNode).intValue()
      } else {
        100000
      }
    }

    if (node["max_zoom"] != null) {
      maxZoom = if (node["max_zoom"] is NumericNode) {
        (node["max_zoom"] as NumericNode).shortValue().toInt()
      } else {
        16
      }
    }

    if (node["min_zoom"] != null) {
      minZoom = if (node["min_zoom"] is NumericNode) {
        (node["min_zoom"] as NumericNode).shortValue().toInt()
      } else {
        3
      }
    }

    if (node["ne_lat"] != null) {
      neLat = if (node["ne_lat"] is NumericNode) {
        (node["ne_lat"] as NumericNode).doubleValue()
      } else {
        0.0
      }
    }

    if (node["ne_lon"] != null) {
      neLon = if (node["ne_lon"] is NumericNode) {
        (node["ne_lon"] as NumericNode).doubleValue()
      } else {
        0.0
      }
    }

    if (node["notes"] != null) {
      // A null or non-text notes value becomes "".
      notes = node["notes"].textValue().orEmpty()
    }

    if (node["referer"] != null) {
      referer = node["referer"].textValue()
    }

    if (node["reversed_y_axis"] != null) {
      reversedYAxis = if (node["reversed_y_axis"] is BooleanNode) {
        (node["reversed_y_axis"] as BooleanNode).booleanValue()
      } else {
        false
      }
    }

    if (node["sort_order"] != null) {
      sortOrder = if (node["sort_order"] is NumericNode) {
        (node["sort_order"] as NumericNode).intValue()
      } else {
        0
      }
    }

    // Setting a style URL turns the source into a vector map; a JSON null clears it.
    if (node["gl_style_url"] != null) {
      styleUrl = node["gl_style_url"].textValue()
    }

    if (node["gl_style_url_dark"] != null) {
      styleUrlDark = node["gl_style_url_dark"].textValue()
    }

    if (node["sw_lat"] != null) {
      swLat = if (node["sw_lat"] is NumericNode) {
        (node["sw_lat"] as NumericNode).doubleValue()
      } else {
        0.0
      }
    }

    if (node["sw_lon"] != null) {
      swLon = if (node["sw_lon"] is NumericNode) {
        (node["sw_lon"] as NumericNode).doubleValue()
      } else {
        0.0
      }
    }

    if (node["tile_url"] != null) {
      tileUrl = node["tile_url"].textValue()
    }

    if (node["tile_url_hd"] != null) {
      tileUrlHd = node["tile_url_hd"].textValue()
    }

    if (node["tile_size"] != null) {
      tileSize = if (node["tile_size"] is NumericNode) {
        (node["tile_size"] as NumericNode).intValue()
      } else {
        256
      }
    }

    if (node["tile_size_hd"] != null) {
      tileSizeHd = if (node["tile_size_hd"] is NumericNode) {
        (node["tile_size_hd"] as NumericNode).intValue()
      } else {
        512
      }
    }

    // A null or non-text time gives 0. A text that fails to parse is logged and also gives 0.
    if (node["time_created"] != null) {
      val timeCreatedVal = node["time_created"].textValue()
      timeCreated = if (timeCreatedVal != null) {
        try {
          DateFormats.parseXmlTime(timeCreatedVal)
        } catch (e: IllegalArgumentException) {
          logger.value.error("Error parsing date string: $timeCreatedVal", e)
          0L
        }
      } else 0L
    }

    if (node["title"] != null) {
      title = node["title"].textValue()
    }

    if (node["unique_cache_key"] != null) {
      // A null or non-text key becomes "", which changes both versionedName and equality.
      uniqueTileCacheKey = node["unique_cache_key"].textValue().orEmpty()
    }

    if (node["user_created"] != null) {
      userAdded = if (node["user_created"] is BooleanNode) {
        (node["user_created"] as BooleanNode).booleanValue()
      } else {
        false
      }
    }

    // A changed version changes versionedName and so the tile cache entry the source points to.
    if (node["version"] != null) {
      version = if (node["version"] is NumericNode) {
        (node["version"] as NumericNode).intValue()
      } else {
        1
      }
    }

    if (node["public"] != null) {
      itemPublic = if (node["public"] is BooleanNode) {
        (node["public"] as BooleanNode).booleanValue()
      } else {
        false
      }
    }

    if (node["imported"] != null) {
      imported = if (node["imported"] is BooleanNode) {
        (node["imported"] as BooleanNode).booleanValue()
      } else {
        false
      }
    }
  }

  /**
   * Never null: it is -1 for a source that was never stored.
   */
  final override fun getId(): Long? {
    return mapId
  }

  final override fun isOwner(): Boolean {
    return owner
  }

  final override fun isDirty(): Boolean = dirty

  /**
   * Always an empty list, so syncing a map source never pulls in other objects.
   */
  final override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable> {
    return listOf()
  }

  final override fun connectRelationships() {
    // Map sources have no relationships to connect.
  }

  final override fun setParentFolder(folder: Folder?) {
    throw RuntimeException("Not implemented")
  }

  /**
   * When createDelete is true and a guid exists, a sync coroutine is started first. In every case the
   * local data file is then deleted (a failed delete is only logged) and the row with this mapId
   * is removed.
   */
  final override fun delete(createDelete: Boolean) {
    if (createDelete) {
      val currentGuid = guid
      if (currentGuid != null) {
        // The deletion is marked only when a guid already exists; a never-read guid is not created
        // just to be deleted.
        gaiaCloudController.markObjectDeleted("mapSource", currentGuid, false)
      }
    }
    // Reading localFile may assign a guid when only a data file type is set.
    val localFile = localFile
    if (null != localFile && localFile.exists() && !localFile.delete()) {
      logger.value.error("Deleting Map source data file failed")
    }
    val contentResolver = mapsProviderUtils.contentResolver
    // The row is removed even if the file delete failed, and the returned row count is ignored.
    contentResolver.delete(
      MapSourceColumns.CONTENT_URI,
      "_id=$mapId",
      null
    )
  }

  /**
   * A zero-length file counts as missing.
   */
  fun hasLocalFile(): Boolean {
    val file = localFile
    return file != null && file.exists() && file.length() > 0
  }

  /** Whether the data file of this source is on the device (see [hasLocalFile]). */
  val isDataFileDownloaded: Boolean get() = hasLocalFile()

  /**
   * For example, key "relief", zoom 10 and size 256 give the path
   * "mapsources/thumbnail/relief/10/256/", which is then appended to the static tile host with a
   * single slash between them.
   */
  fun getThumbnailUrl(zoom: Int, size: Int): String {
    val path = "mapsources/thumbnail/" + uniqueTileCacheKey + "/" + zoom + "/" + size + "/"
    var url = String.format(Locale.US, path)
    url = if (url.startsWith("/")) "https://static.tiles.example$url" else "https://static.tiles.example/$url"
    return url
  }

  /**
   * The icon the source itself names. No server path for sized icons is known, so width and height
   * pick nothing: a source without an icon URL gets null and its callers show the placeholder.
   */
  fun getServerIconURL(width: Int, height: Int): String? {
    return iconUrl?.takeIf { it.isNotBlank() }
  }

  /**
   * Copies each differing definition field from the source and reports whether any of them
   * changed. mapId, guid, selected, hidden, opacity, owner, writable, itemPublic, timeCreated,
   * sortOrder, longDescription, styleEtag, styleEtagDark, styleUpdatedTime, userAdded, imported
   * and dataFileDirty are never compared, so local state survives a definition refresh. Nothing is
   * saved here.
   */
  open fun updateFrom(source: MapSource): Boolean {
    var hasChanged = false
    if (attribution != source.attribution) {
      hasChanged = true
      attribution = source.attribution
    }
    if (autoResumeDownloads != source.autoResumeDownloads) {
      hasChanged = true
      autoResumeDownloads = source.autoResumeDownloads
    }
    if (averageTileSize != source.averageTileSize) {
      hasChanged = true
      averageTileSize = source.averageTileSize
    }
    if (averageTileSizeHd != source.averageTileSizeHd) {
      hasChanged = true
      averageTileSizeHd = source.averageTileSizeHd
    }
    if (averageTileSizeVector != source.averageTileSizeVector) {
      hasChanged = true
      averageTileSizeVector = source.averageTileSizeVector
    }
    if (isBasemap != source.isBasemap) {
      hasChanged = true
      isBasemap = source.isBasemap
    }
    if (dataFile != source.dataFile) {
      hasChanged = true
      dataFile = source.dataFile
    }
    if (dataFileType != source.dataFileType) {
      hasChanged = true
      dataFileType = source.dataFileType
    }
    if (sourceFlag != source.sourceFlag) {
      hasChanged = true
      sourceFlag = source.sourceFlag
    }
    // Coordinates use a 0.001-degree tolerance. For example, a demo latitude of 45.0000 against
    // 45.0005 counts as no change, and the old value is kept.
    if (Math.abs(demoLat - source.demoLat) > 0.001) {
      hasChanged = true
      demoLat = source.demoLat
    }
    if (Math.abs(demoLon - source.demoLon) > 0.001) {
      hasChanged = true
      demoLon = source.demoLon
    }
    if (demoZoom != source.demoZoom) {
      hasChanged = true
      demoZoom = source.demoZoom
    }
    if (icon != source.icon) {
      hasChanged = true
      icon = source.icon
    }
    if (iconUrl != source.iconUrl) {
      hasChanged = true
      iconUrl = source.iconUrl
    }
    if (uniqueTileCacheKey != source.uniqueTileCacheKey) {
      hasChanged = true
      uniqueTileCacheKey = source.uniqueTileCacheKey
    }
    if (legend != source.legend) {
      hasChanged = true
      legend = source.legend
    }
    if (maxDownload != source.maxDownload) {
      hasChanged = true
      maxDownload = source.maxDownload
    }
    if (maxZoom != source.maxZoom) {
      hasChanged = true
      maxZoom = source.maxZoom
    }
    if (minZoom != source.minZoom) {
      hasChanged = true
      minZoom = source.minZoom
    }
    if (Math.abs(neLat - source.neLat) > 0.001) {
      hasChanged = true
      neLat = source.neLat
    }
    if (Math.abs(neLon - source.neLon) > 0.001) {
      hasChanged = true
      neLon = source.neLon
    }
    if (notes != source.notes) {
      hasChanged = true
      notes = source.notes
    }
    if (referer != source.referer) {
      hasChanged = true
      referer = source.referer
    }
    if (reversedYAxis != source.reversedYAxis) {
      hasChanged = true
      reversedYAxis = source.reversedYAxis
    }
    if (searchKeywords != source.searchKeywords) {
      hasChanged = true
      searchKeywords = source.searchKeywords
    }
    if (styleUrl != source.styleUrl) {
      hasChanged = true
      styleUrl = source.styleUrl
    }
    if (styleUrlDark != source.styleUrlDark) {
      hasChanged = true
      styleUrlDark = source.styleUrlDark
    }
    if (subscriptionDataset != source.subscriptionDataset) {
      hasChanged = true
      subscriptionDataset = source.subscriptionDataset
    }
    if (Math.abs(swLat - source.swLat) > 0.001) {
      hasChanged = true
      swLat = source.swLat
    }
    if (Math.abs(swLon - source.swLon) > 0.001) {
      hasChanged = true
      swLon = source.swLon
    }
    if (tileSize != source.tileSize) {
      hasChanged = true
      tileSize = source.tileSize
    }
    if (tileSizeHd != source.tileSizeHd) {
      hasChanged = true
      tileSizeHd = source.tileSizeHd
    }
    // The order of the two statements in these blocks does not matter; each block both copies the
    // value and sets the flag.
    if (tileUrl != source.tileUrl) {
      tileUrl = source.tileUrl
      hasChanged = true
    }
    if (tileUrlHd != source.tileUrlHd) {
      tileUrlHd = source.tileUrlHd
      hasChanged = true
    }
    if (tileUrlPreview != source.tileUrlPreview) {
      hasChanged = true
      tileUrlPreview = source.tileUrlPreview
    }
    if (title != source.title) {
      hasChanged = true
      title = source.title
    }
    // A new version changes versionedName, so tiles cached under the old key no longer belong to
    // this source.
    if (version != source.version) {
      version = source.version
      hasChanged = true
    }
    return hasChanged
  }

  /**
   * Reads the fields back in exactly the order writeToParcel writes them. The text "null" of a
   * null data file type reads back as null.
   */
  constructor(parcel: Parcel) : this() {
    // Chains to the no-arg constructor, so the collaborators are injected afresh on the receiving
    // side.
    attribution = parcel.readString()
    autoResumeDownloads = parcel.readByte().toInt() != 0
    averageTileSize = parcel.readInt()
    averageTileSizeHd = parcel.readInt()
    averageTileSizeVector = parcel.readInt()
    dataFile = parcel.readString()
    dataFileDirty = parcel.readByte().toInt() != 0
    // writeToParcel writes a null type as "null", which fromString maps back to null.
    dataFileType = parcel.readString()?.let { DataFileType.fromString(it) }
    sourceFlag = parcel.readInt()
    demoLat = parcel.readDouble()
    demoLon = parcel.readDouble()
    demoZoom = parcel.readInt()
    guid = parcel.readString()
    hidden = parcel.readByte().toInt() != 0
    icon = parcel.readString()
    iconUrl = parcel.readString()
    mapId = parcel.readLong()
    isBasemap = parcel.readByte().toInt() != 0
    itemPublic = parcel.readByte().toInt() != 0
    uniqueTileCacheKey = parcel.readString() ?: ""
    legend = parcel.readString()
    localFileName = parcel.readString()
    longDescription = parcel.readString()
    maxDownload = parcel.readInt()
    maxZoom = parcel.readInt()
    minZoom = parcel.readInt()
    neLat = parcel.readDouble()
    neLon = parcel.readDouble()
    notes = parcel.readString() ?: ""
    opacity = parcel.readFloat()
    owner = parcel.readByte().toInt() != 0
    referer = parcel.readString()
    reversedYAxis = parcel.readByte().toInt() != 0
    selected = parcel.readByte().toInt() != 0
    searchKeywords = parcel.readString()
    sortOrder = parcel.readInt()
    styleEtag = parcel.readString()
    styleEtagDark = parcel.readString()
    styleUpdatedTime = parcel.readLong()
    styleUrl = parcel.readString()
    styleUrlDark = parcel.readString()
    subscriptionDataset = parcel.readString()
    swLat = parcel.readDouble()
    swLon = parcel.readDouble()
    tileSize = parcel.readInt()
    tileSizeHd = parcel.readInt()
    tileUrl = parcel.readString()
    tileUrlHd = parcel.readString()
    tileUrlPreview = parcel.readString()
    timeCreated = parcel.readLong()
    title = parcel.readString()
    userAdded = parcel.readByte().toInt() != 0
    version = parcel.readInt()
    writable = parcel.readByte().toInt() != 0
    imported = parcel.readByte().toInt() != 0
  }

  /**
   * Any new field must be written and read at the same position in both this method and the Parcel
   * constructor; otherwise every later field is read from the wrong bytes.
   */
  final override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(attribution)
    dest.writeByte((if (autoResumeDownloads) 1 else 0).toByte())
    dest.writeInt(averageTileSize)
    dest.writeInt(averageTileSizeHd)
    dest.writeInt(averageTileSizeVector)
    dest.writeString(dataFile)
    dest.writeByte((if (dataFileDirty) 1 else 0).toByte())
    // A null type is written as the text "null".
    dest.writeString(dataFileType.toString())
    dest.writeInt(sourceFlag)
    dest.writeDouble(demoLat)
    dest.writeDouble(demoLon)
    dest.writeInt(demoZoom)
    dest.writeString(guid)
    dest.writeByte((if (hidden) 1 else 0).toByte())
    dest.writeString(icon)
    dest.writeString(iconUrl)
    dest.writeLong(mapId)
    dest.writeByte((if (isBasemap) 1 else 0).toByte())
    dest.writeByte((if (itemPublic) 1 else 0).toByte())
    dest.writeString(uniqueTileCacheKey)
    dest.writeString(legend)
    dest.writeString(localFileName)
    dest.writeString(longDescription)
    dest.writeInt(maxDownload)
    dest.writeInt(maxZoom)
    dest.writeInt(minZoom)
    dest.writeDouble(neLat)
    dest.writeDouble(neLon)
    dest.writeString(notes)
    dest.writeFloat(opacity)
    dest.writeByte((if (owner) 1 else 0).toByte())
    dest.writeString(referer)
    dest.writeByte((if (reversedYAxis) 1 else 0).toByte())
    dest.writeByte((if (selected) 1 else 0).toByte())
    dest.writeString(searchKeywords)
    dest.writeInt(sortOrder)
    dest.writeString(styleEtag)
    dest.writeString(styleEtagDark)
    dest.writeLong(styleUpdatedTime)
    dest.writeString(styleUrl)
    dest.writeString(styleUrlDark)
    dest.writeString(subscriptionDataset)
    dest.writeDouble(swLat)
    dest.writeDouble(swLon)
    dest.writeInt(tileSize)
    dest.writeInt(tileSizeHd)
    dest.writeString(tileUrl)
    dest.writeString(tileUrlHd)
    dest.writeString(tileUrlPreview)
    dest.writeLong(timeCreated)
    dest.writeString(title)
    dest.writeByte((if (userAdded) 1 else 0).toByte())
    dest.writeInt(version)
    dest.writeByte((if (writable) 1 else 0).toByte())
    dest.writeByte((if (imported) 1 else 0).toByte())
  }

  /**
   * These keys mirror the ones updateFromJson reads back. Coordinates are sent in degrees, not
   * microdegrees. Putting "id" reads getGuid() and may assign a guid.
   */
  final override fun asJson(): JsonNode {
    val json = objectMapper.createObjectNode()
    // The id is the guid; updateFromJson reads it back into guid.
    json.put("id", getGuid())
    json.put("attribution", attribution)
    json.put("auto_resume_downloads", autoResumeDownloads)
    json.put("avg_tile_size", averageTileSize)
    json.put("avg_tile_size_hd", averageTileSizeHd)
    json.put("avg_tile_size_vector", averageTileSizeVector)
    json.put("basemap", isBasemap)
    json.put("data_file", dataFile)
    // A null type is written as the enum's lowercase value or a JSON null, unlike the "null" text
    // used in the row and the Parcel.
    json.put("data_file_type", dataFileType?.value)
    json.put("gl_style_url", styleUrl)
    json.put("gl_style_url_dark", styleUrlDark)
    json.put("long_description", longDescription)
    json.put("max_download", maxDownload)
    json.put("min_zoom", minZoom)
    json.put("max_zoom", maxZoom)
    // The bounds are sent in degrees as held in memory; only the database scales them to
    // microdegrees.
    json.put("ne_lat", neLat)
    json.put("ne_lon", neLon)
    json.put("notes", notes)
    json.put("reversed_y_axis", reversedYAxis)
    json.put("referer", referer)
    json.put("sort_order", sortOrder)
    json.put("sw_lat", swLat)
    json.put("sw_lon", swLon)
    json.put("tile_size", tileSize)
    json.put("tile_size_hd", tileSizeHd)
    json.put("tile_url", tileUrl)
    json.put("tile_url_hd", tileUrlHd)
    json.put("title", title)
    // timeCreated is sent in the same XML time format that updateFromJson parses.
    json.put("time_created", DateFormats.formatXmlTime(timeCreated))
    json.put("unique_cache_key", uniqueTileCacheKey)
    json.put("user_created", userAdded)
    json.put("version", version)
    json.put("public", itemPublic)
    json.put("imported", imported)
    return json
  }

  /**
   * Column names match the ones the cursor constructor reads. Most booleans are written as 0/1
   * integers, and the last few are written as Boolean values.
   */
  fun toContentValues(): ContentValues {
    val cv = ContentValues()
    cv.put("attribution", attribution)
    cv.put("autoresumedownloads", autoResumeDownloads)
    cv.put("averagetilesize", averageTileSize)
    cv.put("averagetilesizehd", averageTileSizeHd)
    cv.put("averagetilesizevector", averageTileSizeVector)
    cv.put("datafile", dataFile)
    cv.put("localfiledirty", if (dataFileDirty) 1 else 0)
    // A null type is stored as the text "null", which the cursor constructor maps back to null.
    cv.put("datafiletype", dataFileType.toString())
    // Degrees are scaled to microdegrees: 45.5 becomes 45500000.0, which the cursor constructor
    // reads back with getInt.
    cv.put("demolat", demoLat * 1e6)
    cv.put("demolon", demoLon * 1e6)
    cv.put("demozoom", demoZoom)
    cv.put("hidden", if (hidden) 1 else 0)
    cv.put("icon", icon)
    cv.put("iconurl", iconUrl)
    cv.put("isbasemap", if (isBasemap) 1 else 0)
    cv.put("uniquetilecachekey", uniqueTileCacheKey)
    cv.put("legend", legend)
    cv.put("localfilename", localFileName)
    cv.put("longdescription", longDescription)
    // The effective value is stored, not maxDownload, so OpenStreetMap-hosted sources persist 0.
    cv.put("maxdownload", effectiveMaxDownload)
    cv.put("minzoom", minZoom)
    cv.put("maxzoom", maxZoom)
    cv.put("nelat", neLat * 1e6)
    cv.put("nelon", neLon * 1e6)
    cv.put("notes", notes)
    cv.put("referer", referer)
    cv.put("reversedyaxis", if (reversedYAxis) 1 else 0)
    cv.put("sortorder", sortOrder)
    cv.put("styleetag", styleEtag)
    cv.put("styleetagdark", styleEtagDark)
    cv.put("styleupdatedtime", styleUpdatedTime)
    cv.put("styleurl", styleUrl)
    cv.put("styleurldark", styleUrlDark)
    cv.put("subscriptiondataset", subscriptionDataset)
    cv.put("swlat", swLat * 1e6)
    cv.put("swlon", swLon * 1e6)
    cv.put("title", title)
    cv.put("tilesize", tileSize)
    // When the HD URL equals the standard one (both null counts too), the plain tile size is
    // stored for HD. For example, with the same URL, tileSize 256 and tileSizeHd 512, 256 is
    // stored.
    cv.put("tilesizehd", if (tileUrl == tileUrlHd) tileSize else tileSizeHd)
    cv.put("tileurl", tileUrl)
    cv.put("tileurlhd", tileUrlHd)
    cv.put("tileurlpreview", tileUrlPreview)
    cv.put("timecreated", timeCreated)
    cv.put("version", version)
    // On the first write this assigns the guid, which is then stored with the row.
    cv.put("guid", getGuid())
    cv.put("dirty", if (dirty) 1 else 0)
    cv.put("useradded", if (userAdded) 1 else 0)
    cv.put("selected", if (selected) 1 else 0)
    cv.put("searchkeywords", searchKeywords)
    cv.put("opacity", opacity)
    cv.put("owner", owner)
    cv.put("write", writable)
    cv.put("imported", imported)
    cv.put("itempublic", itemPublic)
    return cv
  }

  final override fun isWriteAllowed(): Boolean {
    return writable
  }

  final override fun setWriteAllowed(write: Boolean) {
    this.writable = write
  }

  final override fun setOwner(owner: Boolean) {
    this.owner = owner
  }

  final override fun setPublic(isPublic: Boolean) {
    this.itemPublic = isPublic
  }

  final override fun setGuid(guid: String) {
    this.guid = guid
  }

  /**
   * Equality uses the key and the version only, so a copy with the same key and version is equal
   * whatever its mapId. Sources with key "relief" at versions 1 and 2 are unequal but share a hash
   * code, which the hashCode contract allows.
   */
  final override fun equals(other: Any?): Boolean {
    return other is MapSource
        && uniqueTileCacheKey == other.uniqueTileCacheKey && version == other.version
  }

  /**
   * Hashes only the key, which stays consistent with equals because equal sources always have
   * equal keys.
   */
  final override fun hashCode(): Int {
    return uniqueTileCacheKey.hashCode()
  }

  /**
   * For example, "2-relief 3-16" for version 2 with zooms 3 to 16.
   */
  final override fun toString(): String {
    return "$versionedName $minZoom-$maxZoom"
  }

  /**
   * cancelFirst and syncComplete are passed to save as its dirty and invalidateDataProviders
   * flags. The runnable, when given, runs on mainDispatcher only after the save has finished.
   */
  open fun runOnIoScope(runnable: Runnable?, cancelFirst: Boolean, syncComplete: Boolean) {
    // save runs inside the launched coroutine. If it throws, the coroutine ends before the
    // main-thread block, and the runnable does not run.
    appIoCoroutineScope.launch {
      save(cancelFirst, syncComplete)
      withContext(mainDispatcher) {
        runnable?.run()
      }
    }
  }

  /**
   * Returns 0 because the Parcel carries no file descriptors.
   */
  final override fun describeContents() = 0

  companion object {

    /**
     * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
     * expects it; each instance is built through the Parcel constructor.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MapSource> = parcelableCreator { MapSource(it) }
  }
}
