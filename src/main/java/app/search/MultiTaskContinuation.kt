/*
 * Runs one of 29 numbered tasks, or a fallback for any other number, as a single coroutine body,
 * with the task chosen by taskIndex and its inputs held in receiver and argument. invoke calls
 * create to get a fresh instance for the new continuation and then runs invokeSuspend on it with a
 * successful Unit result. Every branch calls result.getOrThrow(), so a failed result is rethrown
 * before the task acts. Each branch then casts receiver and argument to the types that task
 * expects and does its work without suspending. Most tasks return Unit, but tasks 11, 17 and 25
 * return a byte count, a map source and a Boolean. Tasks 3, 24 and 25 take their receiver from the
 * value passed to create rather than from the one captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.search

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import callbacks.CallbackHolder
import catalog.Catalog
import catalog.CatalogEntry
import checker.NetworkChecker
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapControllable
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.style
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TrackStatsFragment
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Folder
import com.dalsatix.mapbox.mapstyles.MapStyle
import com.dalsatix.mapbox.mapstyles.MapStyleLoader
import com.dalsatix.mapbox.mapstyles.MergedStyleLoadedListener
import com.dalsatix.mapbox.mapstyles.StyleBuilderBlock
import com.dalsatix.mapbox.mapstyles.StyleMergeRequest
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MergeCompletion
import com.dalsatix.mapviews.behaviors.BehaviorStateHolder
import com.dalsatix.mapviews.behaviors.MapBehavior
import com.dalsatix.statViews.StatsAdapter
import connection.ConnectionAwareView
import connectivity.ConnectivityObserver
import discoverstate.DiscoverViewModel
import discoverstate.LoadState
import events.CompletedEvent
import events.SequencedEvent
import folders.FolderOpener
import geometry.TrackGeometry
import gps.GpsConnectionController
import gps.GpsDevice
import gps.LocationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import links.LinkHandler
import logging.SdkLogger
import mapui.ElementListController
import mapui.ElementSelector
import mapui.FileSaveViewModel
import mapui.ItemConsumer
import mapui.SplashController
import mapui.StatusFragment
import mapui.ViewEvent
import org.slf4j.Logger
import manager.DispatchRunnable
import saving.SaveState
import saving.SaveStateHolder
import settings.SdkSettings
import tracks.GeoItem
import tracks.LocationItem
import tracks.SavedObject
import tracks.ThumbnailTask
import util.ConnectionType
import util.MapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class MultiTaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invokeSuspend, and with it the types that receiver and argument are
     * cast to, so it must be set together with inputs of the matching types or the casts throw
     * ClassCastException.
     */
    val taskIndex: Int
    /**
     * Kept mutable because create builds tasks 3, 24 and 25 with the second constructor and only
     * afterwards assigns the value it was given.
     */
    var receiver: Any?
    val argument: Any?

    constructor(receiver: Any?, argument: Any?, completion: Continuation<*>?, taskIndex: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.taskIndex = taskIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null so that create can fill it in from the launching value.
     */
    constructor(argument: Any?, completion: Continuation<*>?, taskIndex: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.taskIndex = taskIndex
        this.receiver = null
        this.argument = argument
    }

    /**
     * Produces the instance that actually runs. For example, task 24 created with value X gets
     * receiver X and keeps this instance's argument, while task 4 ignores X and carries over both
     * captured inputs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (taskIndex) {
            // these tasks take the launching value as their receiver
            3, 24, 25 -> {
                val task = MultiTaskContinuation(argument, completion, taskIndex)
                task.receiver = value
                task
            }
            else -> MultiTaskContinuation(receiver, argument, completion, taskIndex)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation or the cast throws. Because no branch suspends, the value
        // returned here is already the task's final result.
        return (create(p1, p2 as Continuation<*>) as MultiTaskContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val taskIndex = taskIndex
        val argument = argument
        val receiver = receiver
        // Shared by tasks 1 and 2, which report EMPTY for an empty list and LOADED otherwise.
        val loaded: LoadState = LoadState.LOADED
        val empty: LoadState = LoadState.EMPTY
        when (taskIndex) {
            0 -> {
                result.getOrThrow()
                (receiver as SaveStateHolder).setSaveState(if ((argument as SavedObject?) != null) SaveState.SAVED else SaveState.NOT_SAVED)
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val source = receiver as androidx.car.app.navigation.model.a_2
                val list = argument as ArrayList<ElementModel>
                val viewModel = source.b as DiscoverViewModel
                viewModel.categoryState.setValue(if (list.isEmpty()) empty else loaded)
                // ALL gets its own copy of the full list, so it holds every model, including those
                // whose type matches no tab.
                val byCategory = HashMap<DiscoverCategory, MutableList<ElementModel>>()
                byCategory[DiscoverCategory.ALL] = ArrayList(list)
                for (model in list) {
                    // element types that have their own tab
                    val category = when (model.type.ordinal) {
                        1, 8 -> DiscoverCategory.PLACES
                        10 -> DiscoverCategory.TRAILS
                        5 -> DiscoverCategory.HIKES
                        6 -> DiscoverCategory.PARKS
                        else -> null
                    } ?: continue
                    // Each category list is created when its first model arrives, so a category
                    // with no matches has no map entry at all.
                    var categoryItems = byCategory[category]
                    if (categoryItems == null) {
                        categoryItems = ArrayList()
                        byCategory[category] = categoryItems
                    }
                    categoryItems.add(model)
                }
                // Publishes the first five entries of DiscoverTabs.categories. A category with no
                // entry in byCategory still gets a results object, but its items are cleared and
                // left empty rather than keeping earlier items.
                for (i in 0 until 5) {
                    val category = DiscoverTabs.categories[i]
                    // Each pass takes a results object from the provider and refills it before
                    // posting it to that category's LiveData.
                    val results = viewModel.categoryResultsProvider.get() as CategoryResults
                    val items = byCategory[category]
                    results.category = category
                    val resultItems = results.items
                    resultItems.clear()
                    if (items != null) {
                        resultItems.addAll(items)
                    }
                    results.viewModel = viewModel
                    (viewModel.categoryResults[category] as MutableLiveData<CategoryResults>).setValue(results)
                    viewModel.categoryJob = null
                }
                return Unit
            }
            // Replaces the search results wholesale with the new list and takes the sort order
            // from the options model captured with the source. The job reference is cleared once
            // the results are posted.
            2 -> {
                result.getOrThrow()
                val source = receiver as androidx.car.app.notification.a_2
                val list = argument as ArrayList<ElementModel>
                val viewModel = source.b as DiscoverViewModel
                val options = source.c as DiscoverOptionsModel
                viewModel.searchState.setValue(if (list.isEmpty()) empty else loaded)
                val results = viewModel.searchResultsProvider.get() as SearchResults
                val items = results.items
                items.clear()
                items.addAll(list)
                results.sort = DiscoverSort.from(options.sort)
                viewModel.searchResults.setValue(results)
                viewModel.searchJob = null
                return Unit
            }
            3 -> {
                result.getOrThrow()
                val scope = receiver as CoroutineScope
                val registration = argument as androidx.lifecycle.w
                val lifecycle: Lifecycle = registration.a
                // Lifecycle states are ordered, and DESTROYED is the only one below INITIALIZED. A
                // registration that arrives after its lifecycle is destroyed is never observed,
                // and the scope's Job is cancelled instead.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(registration)
                } else {
                    // If the scope's context has no Job, nothing is cancelled.
                    scope.coroutineContext[Job]?.cancel(null)
                }
                return Unit
            }
            4 -> {
                result.getOrThrow()
                (receiver as LocationController).select(argument as LocationItem)
                return Unit
            }
            5 -> {
                result.getOrThrow()
                val controller = receiver as GpsConnectionController
                // The waiting message is shown before connecting, so it is already visible while
                // the device connection starts.
                controller.showMessage(R.string.toast_waiting_for_gps, false)
                controller.customGpsProvider.connect(argument as GpsDevice)
                return Unit
            }
            6 -> {
                result.getOrThrow()
                val controller = receiver as ElementListController
                // The old elements are dropped and the list refreshed before any new load starts.
                // An empty argument list therefore leaves the controller empty.
                controller.loadedElements.clear()
                ElementListController.refresh(controller)
                for (model in argument as List<ElementModel>) {
                    // Each model is loaded separately, with a callback bound to this controller.
                    controller.elementLoader.load(model, CallbackHolder(controller))
                }
                return Unit
            }
            7 -> {
                val mainActivity = argument as MainActivity
                result.getOrThrow()
                val uri = receiver as Uri
                // Only the presence of the query key is checked, so a link with an empty query
                // value still navigates to search with an empty term. Without the key, the plain
                // search screen opens.
                if (uri.queryParameterNames.contains("query")) {
                    val args = Bundle()
                    args.putString("ARG_SEARCH_TERM", uri.getQueryParameter("query"))
                    mainActivity.navigate(args, R.id.action_global_search_for_term, true)
                } else {
                    mainActivity.openSearch()
                }
                return Unit
            }
            8 -> {
                result.getOrThrow()
                val fragment = receiver as StatusFragment
                val view: TextView = fragment.binding.statusText
                // A fragment with no context gets blank status text instead of a label.
                val context: Context? = fragment.context
                view.text = context?.getString((argument as ConnectionType).labelRes) ?: ""
                return Unit
            }
            9 -> {
                result.getOrThrow()
                val frameLayout: View = receiver as FrameLayout
                // The splash is hidden only when it is both visible and focused; otherwise this
                // timer leaves it alone.
                if (frameLayout.visibility == View.VISIBLE && frameLayout.hasFocus()) {
                    frameLayout.visibility = View.GONE
                    ((argument as SplashController).logger.value as Logger).info("10s timer clearing splash screen")
                }
                return Unit
            }
            10 -> {
                result.getOrThrow()
                (receiver as ElementSelector).select((argument as ArrayList<*>).firstOrNull() as ElementModel?)
                return Unit
            }
            11 -> {
                result.getOrThrow()
                // Returns the number of bytes read into the buffer, or -1 at end of stream, as a
                // boxed Int.
                return (receiver as InputStream).read(argument as ByteArray)
            }
            12 -> {
                val viewModel = argument as FileSaveViewModel
                result.getOrThrow()
                try {
                    // An empty list makes first() throw NoSuchElementException, and a non-Uri
                    // element throws ClassCastException. Both are caught below and logged, so no
                    // event is posted.
                    val uri = (receiver as ArrayList<*>).first() as Uri
                    val type: String? = viewModel.context.contentResolver.getType(uri)
                    val intent = Intent("android.intent.action.CREATE_DOCUMENT")
                    // The suggested title is set only when the Uri has a last path segment. The
                    // MIME type from the resolver may be null.
                    if (uri.lastPathSegment != null) {
                        intent.putExtra("android.intent.extra.TITLE", uri.lastPathSegment)
                    }
                    intent.type = type
                    intent.addCategory("android.intent.category.OPENABLE")
                    // The create-document intent goes to observers through LiveData.postValue, so
                    // this can run off the main thread.
                    viewModel.events.postValue(ViewEvent(1, intent))
                } catch (exception: Exception) {
                    viewModel.getLog().error("Error retrieving file info for single file save", exception)
                }
                return Unit
            }
            13 -> {
                result.getOrThrow()
                val fragment = receiver as TrackStatsFragment
                val statsAdapter: StatsAdapter? = fragment.statsAdapter
                // The new stats list reaches the adapter through a DispatchRunnable with code 18
                // that is handed to runOnMainThread. The notify and updateStats calls below run
                // even when no adapter is attached.
                if (statsAdapter != null) {
                    val list = argument as ArrayList<*>
                    MapApplication.instance.runOnMainThread(DispatchRunnable(statsAdapter, list, 18))
                }
                val adapter: BaseAdapter? = fragment.statsAdapter
                adapter?.notifyDataSetChanged()
                fragment.updateStats()
                return Unit
            }
            14 -> {
                result.getOrThrow()
                (receiver as MainActivity).prepareNavigation()
                (argument as androidx.lifecycle.d1_2).invoke()
                return Unit
            }
            15 -> {
                // The request's loader, map and callback are read before getOrThrow, so they are
                // also available on the fallback path.
                val request = argument as StyleMergeRequest
                val loader: MapStyleLoader = request.loader
                val map: MapControllable = request.map
                val callback = request.callback
                result.getOrThrow()
                val mapStyle = receiver as MapStyle?
                if (mapStyle != null) {
                    val localFile: File? = mapStyle.localFile
                    if (localFile != null) {
                        val path = "file://" + localFile.absolutePath
                        val metadata = mapStyle.getMetadata("gaiagps:bottom_overlay_layer")
                        // The metadata value is kept only if it is a String; otherwise the
                        // loader's bottom overlay layer becomes null.
                        loader.bottomOverlayLayer = metadata as? String
                        // Loaded style URLs are keyed by the map's hashCode. If this map already
                        // shows the same file URL, reloading is skipped and the callback is not
                        // called.
                        if (path == loader.loadedStyleUrls.get(map.hashCode()) as String?) {
                            loader.getLog().info("Skipping result of style merge, no net change.")
                        } else {
                            loader.getLog().info("Applying merged style to map.")
                            // The callback sees the merged style before the map starts loading it,
                            // and the listener is given the same path, loader and map.
                            callback?.onMapStyle(mapStyle)
                            val mapboxMap: MapboxMap = map.getMapboxMap()
                            val styleOption = request.styleOption
                            mapboxMap.loadStyle(
                                style(path, StyleBuilderBlock(styleOption)),
                                MergedStyleLoadedListener(loader, map, path, callback)
                            )
                        }
                        return Unit
                    }
                }
                // Reached when there is no merged style or it has no local file. The map then
                // loads the loader's default style URI instead.
                loader.getLog().error("Failed to merge styles, falling back to default.")
                if (callback == null) {
                    map.getMapboxMap().loadStyleUri(loader.getDefaultStyleUri())
                } else {
                    // With a callback, it is first told there is no merged style and is then
                    // passed along to the default style load.
                    callback.onMapStyle(null)
                    map.getMapboxMap().loadStyleUri(loader.getDefaultStyleUri(), callback)
                }
                return Unit
            }
            16 -> {
                result.getOrThrow()
                val holder = receiver as CallbackHolder
                val cacheKey = (argument as MapSource).getCacheKey()
                val loader = holder.target as MapStyleLoader
                val pendingMerges = loader.pendingMerges
                // Removes this source's cache key from the merges still pending.
                pendingMerges.remove(cacheKey)
                // The completion runs whenever the pending set is empty after the removal,
                // including when the key was absent and the set was already empty, so repeated
                // calls can fire it more than once.
                if (pendingMerges.isEmpty()) {
                    val onMergesComplete: MergeCompletion? = loader.onMergesComplete
                    onMergesComplete?.invoke()
                }
                return Unit
            }
            17 -> {
                result.getOrThrow()
                val controller = receiver as MapSourceController
                val sourceId = argument as String?
                val found: MapSource? = if (sourceId != null) controller.sourceStore.getSource(sourceId) else null
                var source: MapSource? = null
                if (found == null) {
                    val defaultSources = controller.getDefaultSources()
                    if (defaultSources != null) {
                        val defaultSource = defaultSources[sourceId] as MapSource?
                        if (defaultSource != null) {
                            // A default source is returned as a new MapSource built from it, not
                            // as the entry in the defaults map.
                            source = MapSource(defaultSource)
                        }
                    }
                } else {
                    source = found
                }
                // Null when the id is found in neither the store nor the defaults, or when there
                // are no default sources.
                return source
            }
            18 -> {
                result.getOrThrow()
                (receiver as MapSourceController).sourceWriter.write(argument as MapSource)
                return Unit
            }
            19 -> {
                result.getOrThrow()
                val holder = receiver as BehaviorStateHolder
                val stateFlow = holder.state
                val bundle = argument as Bundle
                // Compare-and-set retry loop: if another writer changes the state between the read
                // and the write, the copy is rebuilt from the newer value, so only arguments is
                // replaced and concurrent changes to other fields are kept.
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(arguments = bundle)))
                // Runs only after the new arguments are in the state.
                holder.refresh()
                return Unit
            }
            20 -> {
                result.getOrThrow()
                (receiver as MapBehavior).getMapController().mainActivity
                    .navigate(argument as Bundle, R.id.action_global_save_object, false)
                return Unit
            }
            21 -> {
                result.getOrThrow()
                (receiver as LinkHandler).handle(argument as String, false)
                return Unit
            }
            22 -> {
                result.getOrThrow()
                val entries = ArrayList<CatalogEntry>()
                val idsByGroup = LinkedHashMap<String, MutableList<String>>()
                val catalog = argument as Catalog
                // Parses a JSON array of catalog nodes. A node missing old_ids, id or display_name
                // makes a cast or text call throw, which abandons the whole parse before catalog
                // is changed.
                for (node: JsonNode in receiver as ArrayNode) {
                    val oldIds = node.get("old_ids") as ArrayNode
                    // Ids are compared in lower case using Locale.ROOT, so results do not depend
                    // on the device language.
                    val id = node.get("id").textValue().lowercase(Locale.ROOT)
                    // the group is the part of the id before the first dot
                    var group = id
                    // Example: id trail.map.topo gives group trail, and an id with no dot becomes
                    // its own group.
                    for (i in id.indices) {
                        if (id[i] == '.') {
                            group = id.substring(0, i)
                            break
                        }
                    }
                    group = group.lowercase(Locale.ROOT)
                    val displayName = node.get("display_name").textValue()
                    val oldIdList = ArrayList<String>(oldIds.size())
                    for (oldId: JsonNode in oldIds) {
                        oldIdList.add(oldId.textValue().lowercase(Locale.ROOT))
                    }
                    // The set drops duplicate old ids.
                    val oldIdSet = oldIdList.toSet()
                    // Nodes whose category flag is false are tagged with their group, and nodes
                    // whose flag is true get a null category.
                    val category = if (!node.get("category").booleanValue()) group else null
                    entries.add(CatalogEntry(id, displayName, oldIdSet, category))
                    // LinkedHashMap keeps groups in the order they first appear, and ids within a
                    // group stay in array order.
                    var groupIds = idsByGroup[group]
                    if (groupIds == null) {
                        groupIds = ArrayList()
                        idsByGroup[group] = groupIds
                    }
                    groupIds.add(id)
                }
                // Both catalog fields are assigned only after every node has parsed, and each as
                // its own copy of the working collections.
                catalog.entries = entries.toList()
                catalog.idsByGroup = idsByGroup.toMap()
                return Unit
            }
            23 -> {
                result.getOrThrow()
                (receiver as ItemConsumer).accept(argument as GeoItem)
                return Unit
            }
            24 -> {
                result.getOrThrow()
                // The thumbnail is a square bitmap whose side comes from a dimension resource.
                val size: Int = MapApplication.instance.resources.getDimensionPixelSize(R.dimen.track_thumbnail_size)
                val bitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val task = argument as ThumbnailTask
                val item: GeoItem = task.item
                // Items without a color are drawn with a fixed fallback color.
                val trackColor: Int = Color.parseColor(if (!TextUtils.isEmpty(item.color)) item.color else "#FF0000")
                val paint = Paint()
                paint.isAntiAlias = true
                paint.color = trackColor
                paint.strokeWidth = 4.0f
                paint.style = Paint.Style.STROKE
                val fillPaint = Paint()
                fillPaint.isAntiAlias = true
                // The fill uses the track color at alpha 128 out of 255, which is about half
                // opacity.
                fillPaint.color = Color.argb(128, Color.red(trackColor), Color.green(trackColor), Color.blue(trackColor))
                fillPaint.style = Paint.Style.FILL
                // Null bounds leave the path empty, which leads to the circle drawn below.
                val bounds: CoordinateBounds? = item.getBounds(false)
                val path = Path()
                var hasPath = false
                if (bounds != null) {
                    // The zoom that fits the bounds in the bitmap is capped at 20 and used to
                    // simplify the geometry before drawing.
                    val zoom = Math.min(MapUtils.zoomForBounds(bounds, size, size), 20.0)
                    val geometry: TrackGeometry = task.getGeometry(item)
                    geometry.simplify(zoom)
                    // coordinates in microdegrees, drawn in a square 20% larger than the bounds and centred
                    val west = bounds.southwest.longitude() * 1E06
                    val east = bounds.northeast.longitude() * 1E06
                    val south = bounds.southwest.latitude() * 1E06
                    val north = bounds.northeast.latitude() * 1E06
                    val width = east - west
                    val height = north - south
                    // Example: bounds 1000 units wide and 500 high give extent 1200, horizontal
                    // padding 100 and vertical padding 350. At size 100, the south-west corner
                    // maps to x ≈ 8.3 and y ≈ 70.8.
                    val extent = Math.max(width * 1.2, height * 1.2)
                    val verticalPadding = Math.max((extent - height) / 2.0, 0.0)
                    val horizontalPadding = Math.max((extent - width) / 2.0, 0.0)
                    for (line: LineString in geometry.lines) {
                        // The -1 values mark that no point of this line has been seen yet. They
                        // are reset for each line, so separate lines never join.
                        var previousY = -1.0f
                        var previousX = -1.0f
                        var count = 0
                        for (point: Point in line.coordinates()) {
                            val longitude = point.longitude() * 1E06
                            val latitude = point.latitude() * 1E06
                            val scale = size.toDouble()
                            val x = ((longitude - west + horizontalPadding) * scale / extent).toFloat()
                            // Latitude is subtracted from the bitmap size because canvas y grows
                            // downward while latitude grows northward.
                            val y = (scale - (latitude - south + verticalPadding) * scale / extent).toFloat()
                            if (previousX != -1.0f) {
                                // The moveTo happens at the second point of each line, so every
                                // line starts its own subpath at its first point.
                                if (count == 1) {
                                    path.moveTo(previousX, previousY)
                                }
                                path.lineTo(x, y)
                                hasPath = true
                            }
                            // The break comes after the current segment is added, so each line is
                            // drawn with at most 502 points.
                            if (count > 500) break
                            previousX = x
                            previousY = y
                            count++
                        }
                    }
                }
                if (hasPath) {
                    // A closed item is closed and filled first, so its stroke is drawn on top of
                    // the fill.
                    if (item.isClosed()) {
                        path.close()
                        canvas.drawPath(path, fillPaint)
                    }
                    canvas.drawPath(path, paint)
                } else {
                    // The fallback is a circle centred in the bitmap with a radius of a quarter of
                    // its size.
                    val center = (size / 2).toFloat()
                    canvas.drawCircle(center, center, (size / 4).toFloat(), paint)
                }
                // A failure to open or write the thumbnail file is logged and not rethrown, so the
                // task still returns Unit.
                runCatching {
                    FileOutputStream(task.getThumbnailFile()).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                }.onFailure { error ->
                    ThumbnailTask.log.error("Error creating thumbnail", error)
                }
                return Unit
            }
            25 -> {
                result.getOrThrow()
                val event = receiver as SequencedEvent
                // Example: a CompletedEvent with sequence 4 against an argument with sequence 5
                // gives true, sequence 6 gives false, and any event that is not completed gives
                // false.
                return event is CompletedEvent && event.sequence <= (argument as SequencedEvent).sequence
            }
            26 -> {
                result.getOrThrow()
                (receiver as FolderOpener).open(argument as Folder)
                return Unit
            }
            27 -> {
                result.getOrThrow()
                val settings: SdkSettings = (receiver as ConnectivityObserver).settings
                val checker = argument as NetworkChecker
                val logger = checker.logger as SdkLogger
                val context = checker.context as Context
                // Offline is reported only when the check succeeds and finds no suitable network.
                // Being unable to check counts as connected.
                var isConnected = false
                // Zero is PackageManager.PERMISSION_GRANTED. Without the network-state permission,
                // the device is treated as connected.
                if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    try {
                        val systemService = context.getSystemService("connectivity")
                        if (systemService is ConnectivityManager) {
                            val activeNetwork: Network? = systemService.activeNetwork
                            // No active network, missing capabilities, or neither transport leaves
                            // isConnected false.
                            if (activeNetwork != null) {
                                val networkCapabilities: NetworkCapabilities? =
                                    systemService.getNetworkCapabilities(activeNetwork)
                                // wifi or cellular transport
                                if (networkCapabilities != null &&
                                    (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0))
                                ) {
                                    isConnected = true
                                }
                            }
                        } else {
                            logger.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported")
                            // A connectivity service of any other type, or none, cannot be
                            // queried, so offline mode is never turned on.
                            isConnected = true
                        }
                    } catch (throwable: Throwable) {
                        logger.warn("Error checking network connectivity: " + throwable.message)
                        logger.warn(throwable.stackTraceToString())
                        // Any exception during the check is logged with its stack trace and
                        // treated as connected.
                        isConnected = true
                    }
                } else {
                    isConnected = true
                }
                // The settings flag is the inverse of the result, so true means offline.
                settings.offline = !isConnected
                return Unit
            }
            28 -> {
                result.getOrThrow()
                val view: View? = (receiver as DownloadCenterFragment).view
                if (view != null) {
                    val label: TextView? = view.findViewById(R.id.connect_type_label)
                    if (label != null) {
                        label.setText(
                            when ((argument as ConnectionType).ordinal) {
                                1 -> R.string.satellite
                                2 -> R.string.cellular
                                3 -> R.string.wifi
                                else -> R.string.no_connection
                            }
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Every taskIndex not matched above, including negative numbers and those above
                // 28, runs this connection update. The view counts as connected for any type
                // except NOT_CONNECTED and is then redrawn.
                result.getOrThrow()
                val connectionView = receiver as ConnectionAwareView
                connectionView.isConnected = (argument as ConnectionType) != ConnectionType.NOT_CONNECTED
                connectionView.update()
                return Unit
            }
        }
    }
}
