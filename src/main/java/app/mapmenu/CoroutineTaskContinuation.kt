/*
 * Runs one of many suspend jobs. An integer kind chooses the job, and up to three captured values
 * sit in untyped slots that are cast back when used. The constructors fill different slots, so
 * each kind reads its inputs from arg1, arg2 or arg3 according to how it was built. invoke
 * dispatches on kind and keeps the smaller jobs inline; the larger ones live in private helpers.
 * Many branches pass follow-up work to other task objects through withContext or launch, moving
 * between IO, main and caller-supplied dispatchers. Some kinds build a new instance of this class
 * for a nested step, such as kind 6 from kind 5 and kind 21 from kind 22, and only kinds 11, 20,
 * 23, 26 and 27 use the receiver passed to invoke.
 */
package app.mapmenu

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Messenger
import android.os.Process
import android.util.Log
import android.view.InputEvent
import androidx.appcompat.app.CallbackHandler
import androidx.lifecycle.AuthIntentTask
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.work.CoroutineWorker
import app.account.RequestError
import app.adservices.MeasurementFutures
import app.api.SearchApi
import app.bitmaps.BitmapResultTask
import app.car.CarElementScreen
import app.common.BackgroundTask
import app.common.ResultCallback
import app.datastore.ValueSource
import app.db.ClearTablesTask
import app.db.DatabaseConnection
import app.db.DatabaseHandle
import app.db.SqlStatements
import app.db.TransactionMode
import element.repository.ElementRepository
import app.elementstate.SaveState
import app.elementstate.SaveStateListener
import app.elementviews.ElementHeaderController
import app.flows.CallbackCollector
import app.http.TimeoutLog
import app.icons.IconBitmaps
import app.listeners.AppLifecycleListener
import app.data.SavedItem
import app.data.Track
import app.locationdata.TrackPreview
import app.locationdata.TrackThumbnail
import app.mapclicks.ClickResult
import app.mapclicks.FeatureClickDispatcher
import app.mapitems.FolderMenuController
import app.mapitems.SavedItemMenuController
import app.mapitems.TrackMenuController
import app.mappacks.MapPack
import app.privacy.PrivacyResultTask
import app.privacy.PrivacyViewModel
import app.search.ElementFetcher
import app.sessions.LifecycleServiceBinder
import app.sessions.SessionActivityCallbacks
import app.sessions.SessionSubscribers
import app.sessions.SessionsStarter
import app.startup.StartupTasks
import app.startup.StartupUiTask
import app.tasks.ContextTask
import app.transfer.FileImporter
import app.transfer.HttpRequests
import app.transfer.ImportStatus
import app.transfer.ItemTask
import app.waypoint.util.IconUtils
import app.ui.MapItemController
import app.urls.ApiUrls
import app.work.JobFuture
import com.amplitude.ampli.ampli
import com.android.billingclient.api.ServiceConnectionHandler
import com.google.firebase.messaging.LifecycleClient
import com.google.firebase.sessions.SessionLifecycleService
import com.mapbox.geojson.Feature
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elementpages.sponsor.SponsoredRouteElementModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.FeatureDetailsElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.LocationElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.io.TileJSON
import com.dalsatix.maps.MapStyleReloadTask
import com.dalsatix.search.OsmObjectLookupResult
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend task whose [kind] selects the work to run; the captured values are kept in [arg1],
 * [arg2] and [arg3].
 */
class CoroutineTaskContinuation : suspend (Any?) -> Any? {
    /**
     * Chosen at construction and never changed. Values 0 to 28 have their own branches in invoke,
     * and any other value falls through to lifecycle-bound flow collection.
     */
    private val kind: Int
    /**
     * The slots are shared by every kind and have no type, so a value stored in the wrong slot
     * only shows up as a failed cast inside invoke.
     */
    private var arg1: Any? = null
    private var arg2: Any? = null
    private var arg3: Any? = null

    /**
     * Kind 1 duplicates the pack, and the detail view model goes in arg2, where that branch reads
     * it.
     */
    constructor(pack: MapPack, viewModel: MapPackDetailViewModel) {
        kind = 1
        arg1 = pack
        arg2 = viewModel
    }

    /**
     * Kind 2 applies the pack, and the list view model goes in arg3, which matches the cast in
     * that branch.
     */
    constructor(pack: MapPack, viewModel: MapPacksViewModel) {
        kind = 2
        arg1 = pack
        arg3 = viewModel
    }

    /**
     * Use this form when all three slots are needed. The caller must place each value where its
     * kind reads it: kind 21, for example, expects the importer, an IntRef and an ImportStatus in
     * that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        arg1 = first
        arg2 = second
        arg3 = third
    }

    /**
     * Leaves arg1 null, so it only suits kinds that read just arg2 and arg3, such as 0, 5, 6, 7
     * and 23.
     */
    constructor(second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        arg2 = second
        arg3 = third
    }

    /**
     * Kind 3 puts the view model in arg2, the pack in arg1 and an optional source list in arg3. A
     * null list is applied as an empty one.
     */
    constructor(viewModel: MapPacksViewModel, pack: MapPack, sources: List<*>?) {
        kind = 3
        arg2 = viewModel
        arg1 = pack
        arg3 = sources
    }

    /**
     * Sets only arg3, which fits kinds 15, 16 and 18, since each reads nothing but the controller.
     */
    constructor(controller: MapItemController, kind: Int) {
        this.kind = kind
        arg3 = controller
    }

    /**
     * Kind 22 puts the name in arg3 and the stream in arg2, the two slots importTileJson reads.
     */
    constructor(importer: FileImporter, name: String, stream: InputStream) {
        kind = 22
        arg1 = importer
        arg3 = name
        arg2 = stream
    }

    /**
     * Kind 26 settles the deferred with the outcome of block once runAndResume has run it.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) {
        kind = 26
        arg2 = deferred
        arg3 = block
    }

    /**
     * Kind 29, like any kind without its own branch, collects the flow while the owner is at least
     * started.
     */
    constructor(flow: Flow<*>, owner: LifecycleOwner, action: Function1<*, *>) {
        kind = 29
        arg1 = flow
        arg2 = owner
        arg3 = action
    }

    /**
     * Returns the chosen branch's value. That is Unit for most kinds, but kind 5 returns a Pair of
     * model and SaveState, kinds 6 and 7 return an ElementModel or null, and kind 23 returns the
     * list of awaited results.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val presetId = arg3 as String
                val viewModel = arg2 as MapPackDetailViewModel
                val database = viewModel.appDatabase
                // The preset is looked up in three places in turn: by id in the local database,
                // then by key, then in the pack catalog.
                var pack = database.mapPackDao().getPack(presetId)
                if (pack == null) {
                    pack = database.mapPackDao().getPacksByKey(presetId).firstOrNull()
                }
                // Worked before the catalog fallback, so a pack found only in the catalog is
                // reported as not saved.
                val saved = pack != null
                if (pack == null) {
                    pack = viewModel.packCatalog.getPack(presetId)
                }
                if (pack == null) {
                    // On a miss nothing is posted, so observers keep the state they already had.
                    viewModel.log.error("Map preset with id " + viewModel.presetId + " not found")
                    return Unit
                }
                // The state carries the saved flag from the database lookup. currentPack is set
                // before postValue, and refreshPacks runs after both.
                val state = viewModel.buildPackState(pack, saved, false)
                viewModel.currentPack = pack
                viewModel.packState.postValue(state)
                viewModel.refreshPacks()
                return Unit
            }
            1 -> {
                val original = arg1 as MapPack
                val viewModel = arg2 as MapPackDetailViewModel
                val database = viewModel.appDatabase
                // The analytics event is sent before the copy is made, using the original's id and
                // name.
                ampli.duplicateMapPack(original.id, original.name)
                val copy = original.duplicate()
                // Example: for an original named Trail, the first try has an empty suffix, then "
                // 2", " 3" and so on, until countByName finds no pack with that name. The final
                // wording comes from the string resource.
                var attempt = 1
                // Number the copy until its name is not taken yet
                do {
                    val suffix = if (attempt > 1) " $attempt" else ""
                    copy.name = viewModel.app.getString(R.string.map_packs_copy_name_format, original.name, suffix)
                    attempt++
                } while (database.mapPackDao().countByName(copy.name) > 0)
                // Both timestamps share one reading of the clock, so a fresh copy shows equal
                // created and updated times.
                val now = System.currentTimeMillis()
                copy.createdAt = now
                copy.updatedAt = now
                database.mapPackDao().insert(copy)
                // The row is read back instead of using copy, so the posted state reflects what
                // the database holds. If the row is not found, nothing is posted.
                val saved = database.mapPackDao().getPack(copy.id)
                if (saved != null) {
                    viewModel.currentPack = saved
                    val packState = viewModel.packState
                    packState.postValue(viewModel.buildPackState(saved, true, false))
                }
                return Unit
            }
            2 -> {
                val viewModel = arg3 as MapPacksViewModel
                val pack = arg1 as MapPack
                // Any layer whose source is unavailable stops the apply before the analytics
                // event, the timestamp or the database update, and only sets missingSources to
                // true.
                for (layer in pack.layers) {
                    if (viewModel.sourceController.isSourceUnavailable(layer.sourceId)) {
                        viewModel.missingSources.postValue(true)
                        return Unit
                    }
                }
                ampli.applyMapPack(pack.id, pack.name)
                // lastAppliedAt is saved before the switch to the main dispatcher. withContext
                // suspends until the main-thread step has finished.
                pack.lastAppliedAt = System.currentTimeMillis()
                viewModel.appDatabase.mapPackDao().update(pack)
                withContext(viewModel.mainDispatcher, ContextTask(viewModel, pack, 3))
                return Unit
            }
            3 -> {
                val pack = arg1 as MapPack
                val viewModel = arg2 as MapPacksViewModel
                // The applied pack id is stored against the current account id before the source
                // controller applies the layers.
                viewModel.packPreferences.setAppliedPack(viewModel.accountProvider.accountId(), pack.id)
                val sources = arg3 as List<*>?
                viewModel.sourceController.applyPack(pack, sources ?: emptyList<Any?>(), false)
                val styleManager = viewModel.mapStyleManager
                // The style reload is launched in the style manager's own scope and is not
                // awaited, so the listeners below may run before it finishes.
                styleManager.scope.launch(block = MapStyleReloadTask(styleManager, 1))
                // Each listener is notified in its own try, so one that throws does not stop
                // the remaining listeners from being notified.
                for (listener in viewModel.packListeners.listeners) {
                    try {
                        listener.onPackApplied()
                    } catch (e: Exception) {
                        viewModel.log.error("Pack applied listener failed", e)
                    }
                }
                return Unit
            }
            4 -> {
                val repository = arg2 as ElementRepository
                // A null model skips the lookup and the delete, but the listener is still told
                // DELETED.
                val model = arg1 as ElementModel?
                if (model != null) {
                    val savedItem = repository.locationProviderUtils.findSavedItem(
                        model.elementId.toString(),
                        model.reference?.type
                    )
                    // delete runs only when a matching saved item exists.
                    savedItem?.delete(true)
                }
                repository.notifySaveState(SaveState.DELETED, arg3 as SaveStateListener)
                return Unit
            }
            5 -> {
                val original = arg2 as ElementModel
                val repository = arg3 as ElementRepository
                val elementId = original.elementId
                val iconResource = original.iconResource
                // A local saved copy wins. When the element is stored and converts back to a
                // model, that model is returned as SAVED and no fetch happens.
                val savedItem = if (elementId != null) {
                    repository.locationProviderUtils.findSavedItem(elementId.toString(), original.reference?.type)
                } else {
                    null
                }
                // If a saved item exists but cannot be converted, saveState stays SAVED unless a
                // type branch below overwrites it.
                var saveState = SaveState.NOT_SAVED
                if (savedItem != null) {
                    saveState = SaveState.SAVED
                    val savedModel = savedItem.toElementModel()
                    if (savedModel != null) {
                        return Pair(savedModel, saveState)
                    }
                }
                // Each subtype branch replaces model with a fresh version, and null means the
                // refresh failed. Sponsored-route and feature-details models pass through
                // unchanged, and any other subtype throws.
                var model: ElementModel? = original
                when (original) {
                    is HikeElementModel -> {
                        val fetcher = repository.elementFetcher
                        // A hike model must carry an id; a null id fails here with a
                        // NullPointerException.
                        val id = elementId!!
                        val started = System.currentTimeMillis()
                        val log = ElementFetcher.log
                        log.info("Fetch HikeElementModel started")
                        val cache = fetcher.hikeCache
                        // A cache hit skips the network. Results are cached by id only after a
                        // successful remote lookup, so a failed lookup is tried again on the next
                        // call.
                        val cached = cache.get(id) as ElementModel?
                        if (cached != null) {
                            log.info(
                                "Fetch HikeElementModel finished in " +
                                    (System.currentTimeMillis() - started) + " ms with a cached result"
                            )
                            model = cached
                        } else {
                            val result = fetcher.api.lookupKnownRoute(id)
                            // The remote result counts only when both the lookup and its
                            // knownRoute are non-null. Otherwise model becomes null.
                            if (result != null && result.knownRoute != null) {
                                log.info(
                                    "Fetch HikeElementModel finished in " +
                                        (System.currentTimeMillis() - started) + " ms with a remote result"
                                )
                                val created = ElementFetcher.createHikeModel(result.knownRoute, result)
                                model = created
                                cache.put(id, created)
                            } else {
                                log.error(
                                    "Fetch HikeElementModel finished in " +
                                        (System.currentTimeMillis() - started) + " ms with an invalid result"
                                )
                                model = null
                            }
                        }
                    }
                    is OsmElementModel -> {
                        // OSM models try two lookups, first by permalink and then by OSM id, and
                        // each lookup has its own cache. An empty or null permalink skips straight
                        // to the id lookup.
                        val permalink = original.permalink
                        if (!permalink.isNullOrEmpty()) {
                            val fetcher = repository.elementFetcher
                            val started = System.currentTimeMillis()
                            val log = ElementFetcher.log
                            log.info("Fetch OsmElementModel by permalink started")
                            val cache = fetcher.permalinkCache
                            model = cache.get(permalink) as ElementModel?
                            if (model != null) {
                                log.info(
                                    "Fetch OsmElementModel by permalink finished in " +
                                        (System.currentTimeMillis() - started) + " ms with a cached result"
                                )
                            } else {
                                val api = fetcher.api
                                // Example: the permalink "/foo/bar" becomes "foo/bar". Since it
                                // does not start with "api/", it is placed under "api/osm/v2". A
                                // permalink that already starts with "api/" is appended unchanged.
                                val path = if (permalink.startsWith("/")) permalink.substring(1) else permalink
                                val builder = Uri.parse("https://maps.example").buildUpon()
                                if (!path.startsWith("api/")) {
                                    builder.appendEncodedPath("api/osm/v2")
                                }
                                builder.appendEncodedPath(path)
                                val url = builder.build().toString()
                                // A non-200 response or any exception from the network or JSON
                                // parsing gives null, which is logged as an invalid result. On
                                // success the raw JSON text is kept on the parsed lookup.
                                val result: OsmObjectLookupResult? = try {
                                    val request = HttpRequests.builder(url).get().build()
                                    // use closes the response whether or not parsing succeeds.
                                    api.httpClients.client().newCall(request).execute().use { response ->
                                        if (response.code == 200) {
                                            val json = response.body?.string()
                                            val lookup = api.objectMapper.readValue(json, OsmObjectLookupResult::class.java)
                                            lookup.json = json
                                            lookup
                                        } else {
                                            null
                                        }
                                    }
                                } catch (e: Exception) {
                                    SearchApi.log.error("Error loading OSM object", e)
                                    null
                                }
                                if (result != null && result.osmRegionObject != null) {
                                    log.info(
                                        "Fetch OsmElementModel by permalink finished in " +
                                            (System.currentTimeMillis() - started) + " ms with a remote result"
                                    )
                                    val created = ElementFetcher.createOsmModel(result.osmRegionObject, iconResource, result)
                                    model = created
                                    cache.put(permalink, created)
                                } else {
                                    log.error(
                                        "Fetch OsmElementModel by permalink finished in " +
                                            (System.currentTimeMillis() - started) + " ms with an invalid result"
                                    )
                                    model = null
                                }
                            }
                        } else {
                            model = null
                        }
                        // Fall back to the OSM id when the permalink gave nothing
                        if (model == null) {
                            val fetcher = repository.elementFetcher
                            val id = elementId!!
                            val started = System.currentTimeMillis()
                            val log = ElementFetcher.log
                            log.info("Fetch OsmElementModel by osm id started")
                            val cache = fetcher.osmIdCache
                            model = cache.get(id) as ElementModel?
                            if (model != null) {
                                log.info(
                                    "Fetch OsmElementModel by osm id finished in " +
                                        (System.currentTimeMillis() - started) + " ms with a cached result"
                                )
                            } else {
                                val api = fetcher.api
                                // The id lookup resolves a fixed path through ApiUrls instead of
                                // the Uri builder used for permalinks.
                                val url = ApiUrls.resolve("api/osm/v2/id/$id")
                                val result: OsmObjectLookupResult? = try {
                                    val request = HttpRequests.builder(url).get().build()
                                    api.httpClients.client().newCall(request).execute().use { response ->
                                        if (response.code == 200) {
                                            val json = response.body?.string()
                                            val lookup = api.objectMapper.readValue(json, OsmObjectLookupResult::class.java)
                                            lookup.json = json
                                            lookup
                                        } else {
                                            null
                                        }
                                    }
                                } catch (e: Exception) {
                                    SearchApi.log.error("Error loading OSM object", e)
                                    null
                                }
                                if (result != null && result.osmRegionObject != null) {
                                    log.info(
                                        "Fetch OsmElementModel by osm id finished in " +
                                            (System.currentTimeMillis() - started) + " ms with a remote result"
                                    )
                                    val created = ElementFetcher.createOsmModel(result.osmRegionObject, iconResource, result)
                                    model = created
                                    cache.put(id, created)
                                } else {
                                    log.error(
                                        "Fetch OsmElementModel by osm id finished in " +
                                            (System.currentTimeMillis() - started) + " ms with an invalid result"
                                    )
                                    model = null
                                }
                            }
                        }
                    }
                    is LocationElementModel -> {
                        // For a location, nearby-hike discovery runs as kind 6 on the repository's
                        // IO dispatcher, and its result replaces model.
                        model = withContext(
                            repository.ioDispatcher,
                            CoroutineTaskContinuation(original, repository, 6)
                        ) as ElementModel?
                    }
                    is PublicTrackElementModel -> {
                        val publicId = original.publicId
                        // For public tracks, saved state is judged only by publicId, so an empty
                        // or null id always counts as NOT_SAVED.
                        saveState = if (!publicId.isNullOrEmpty() &&
                            repository.locationProviderUtils.isPublicItemSaved(publicId)
                        ) {
                            SaveState.SAVED
                        } else {
                            SaveState.NOT_SAVED
                        }
                        val shareLink = original.shareLink
                        // A share link takes priority over publicId. Without one, the route flag
                        // is checked before the area flag, so a model marked as both is fetched as
                        // a route.
                        model = if (shareLink != null) {
                            repository.publicItems.fetchByLink(shareLink)
                        } else {
                            val type = if (original.isRoute) "route" else if (original.isArea) "area" else "track"
                            repository.publicItems.fetch(publicId, type, null)
                        }
                    }
                    is WaypointElementModel -> {
                        // Waypoints and tracks are local items, so they are reported as SAVED and
                        // reloaded from local storage. A missing id or row gives a null model.
                        saveState = SaveState.SAVED
                        val waypoint = if (elementId != null) repository.locationProviderUtils.getWaypoint(elementId) else null
                        model = if (waypoint != null) WaypointElementModel(waypoint) else null
                    }
                    is TrackElementModel -> {
                        saveState = SaveState.SAVED
                        val track = if (elementId != null) repository.locationProviderUtils.getTrack(elementId) else null
                        model = if (track != null) TrackElementModel(track) else null
                    }
                    is SponsoredRouteElementModel -> {
                    }
                    is PublicWaypointElementModel -> {
                        val shareLink = original.shareLink
                        model = if (shareLink != null) {
                            repository.publicItems.fetchByLink(shareLink)
                        } else {
                            repository.publicItems.fetch(original.publicId, "waypoint", null)
                        }
                    }
                    is PublicFolderElementModel -> {
                        val shareLink = original.shareLink
                        model = if (shareLink != null) {
                            repository.publicItems.fetchByLink(shareLink)
                        } else {
                            repository.publicItems.fetch(original.publicId, "folder", null)
                        }
                    }
                    is FeatureDetailsElementModel -> {
                    }
                    else -> throw IllegalArgumentException("Invalid ElementModel type.")
                }
                // The Pair may hold a null model, which marks a failed refresh, alongside the
                // chosen saveState.
                return Pair(model, saveState)
            }
            6 -> {
                val repository = arg3 as ElementRepository
                val model = arg2 as LocationElementModel
                // Only the location varies in this search. Every other filter is a
                // DiscoverOptionsModel default, and 0.0f is passed in the sixth position.
                val options = DiscoverOptionsModel(
                    DiscoverOptionsModel.DEFAULT_DISTANCE_RANGE,
                    DiscoverOptionsModel.DEFAULT_ELEVATION_RANGE,
                    DiscoverOptionsModel.DEFAULT_DURATION_RANGE,
                    model.location,
                    DiscoverOptionsModel.DEFAULT_SORT,
                    0.0f,
                    DiscoverOptionsModel.DEFAULT_ROUTE_TYPE,
                    DiscoverOptionsModel.DEFAULT_ACTIVITIES
                )
                // Only hike results are kept; all other discovered elements are dropped.
                val nearbyHikes = ArrayList<ElementModel>()
                for (element in repository.elementFetcher.discover(options)) {
                    if (element is HikeElementModel) {
                        nearbyHikes.add(element)
                    }
                }
                // The follow-up task runs on the IO dispatcher and must finish before the result
                // is built. Its return value is ignored.
                withContext(repository.ioDispatcher, ContextTask(model, repository, 7))
                // Builds a new LocationElementModel from the input's fields plus nearbyHikes,
                // leaving the input unchanged.
                return LocationElementModel(
                    model.boundingBox,
                    model.breadcrumbs,
                    model.title,
                    model.attributes,
                    model.geometry,
                    model.subtitle,
                    model.iconName,
                    model.iconResource,
                    model.elementId,
                    model.description,
                    model.location,
                    model.colors,
                    nearbyHikes,
                    model.markerColor,
                    model.sections,
                    model.distance,
                    model.url,
                    model.reference,
                    model.shareUrl
                )
            }
            7 -> {
                val feature = arg3 as Feature
                // Handlers are tried in list order, and the first one that claims the feature and
                // returns an ElementModel, Waypoint or Track wins. A handler that claims the
                // feature but returns anything else does not stop the loop.
                for (handler in (arg2 as FeatureClickDispatcher).handlers) {
                    if (handler.canHandle(feature) != ClickResult.NOT_HANDLED) {
                        val result = handler.handle(feature)
                        if (result is ElementModel) {
                            return result
                        }
                        if (result is Waypoint) {
                            return WaypointElementModel(result)
                        }
                        if (result is Track) {
                            return TrackElementModel(result)
                        }
                    }
                }
                // Returned when no handler produced a usable result, including when the handler
                // list is empty.
                return null
            }
            8 -> {
                // size may be null and is passed to IconUtils unchanged.
                val size = arg2 as Int?
                val model = arg1 as ElementModel
                // For non-track models the icon is chosen in this order: the named icon, then the
                // icon resource, then the generic location drawable.
                val bitmap: Bitmap? = if (model !is TrackElementModel) {
                    val iconName = model.iconName
                    if (iconName != null) {
                        IconBitmaps.forName(iconName)
                    } else {
                        val iconResource = model.iconResource
                        if (iconResource != null) {
                            IconUtils.bitmapFor(iconResource, size)
                        } else {
                            IconUtils.bitmapFor(R.drawable.ic_location_misc, size)
                        }
                    }
                } else {
                    // Track models render their thumbnail on the IO dispatcher. A track model
                    // without a track gives a null bitmap.
                    val track = model.track
                    if (track == null) {
                        null
                    } else {
                        withContext(Dispatchers.IO, BackgroundTask(TrackThumbnail(track), 5)) as Bitmap?
                    }
                }
                val header = arg3 as ElementHeaderController
                // The bitmap, which may be null, is delivered on the header's main dispatcher, and
                // this branch waits for that delivery.
                withContext(header.mainDispatcher, BitmapResultTask(model, header, bitmap, 17))
                return Unit
            }
            9 -> {
                val controller = (arg1 as OnboardingActivity).appAuthController
                // Both intents are required, so a null one fails here before the dispatcher
                // switch.
                val completionIntent = (arg2 as PendingIntent?)!!
                val cancelIntent = (arg3 as PendingIntent?)!!
                withContext(controller.dispatcher, AuthIntentTask(controller, completionIntent, cancelIntent, 20))
                return Unit
            }
            10 -> {
                val screen = arg1 as CarElementScreen
                val model = arg2 as ElementModel
                // The saved-item lookup runs on the calling dispatcher. Its result, which may be
                // null, then goes with arg3 to the main dispatcher.
                val savedItem = screen.locationProviderUtils.findSavedItem(
                    model.elementId.toString(),
                    model.reference?.type
                )
                withContext(screen.mainDispatcher, ContextTask(arg3, savedItem, 11))
                return Unit
            }
            11 -> {
                val startup = arg2 as StartupTasks
                // The arg3 task is launched in the receiving scope and runs while awaitReady
                // waits. Only after startup is ready and the job has joined does the UI step run
                // on the main dispatcher.
                val scope = receiver as CoroutineScope
                val job = scope.launch(block = BackgroundTask(arg3, 17))
                startup.awaitReady()
                job.join()
                withContext(Dispatchers.Main, StartupUiTask(startup, 1))
                return Unit
            }
            // Registers the URI together with the optional input event, both taken straight from
            // the slots.
            12 -> {
                (arg1 as MeasurementFutures).manager.registerSource(arg2 as Uri, arg3 as InputEvent?)
                return Unit
            }
            13 -> {
                val sessions = arg1 as SessionsStarter
                val settings = sessions.settings
                // Nothing happens unless at least one registered subscriber has data collection
                // enabled. With no subscribers at all, none returns true and the branch exits.
                val subscribers = SessionSubscribers.registeredSubscribers()
                if (subscribers.values.none { it.subscriber.isDataCollectionEnabled() }) {
                    return Unit
                }
                // Settings are refreshed before the flag is read. Local overrides beat remote
                // settings, and sessions default to enabled when neither sets a value.
                settings.updateSettings()
                val enabled = settings.localOverrides.sessionsEnabled()
                    ?: settings.remoteSettings.sessionsEnabled()
                    ?: true
                if (enabled) {
                    val backgroundDispatcher = arg2 as CoroutineContext
                    val client = LifecycleClient()
                    client.backgroundDispatcher = backgroundDispatcher
                    client.queuedMessages = LinkedBlockingDeque(20)
                    // serviceConnection is read back below for bindService, so it has to be
                    // assigned first.
                    client.serviceConnection = ServiceConnectionHandler(client, 3)
                    val binder = arg3 as LifecycleServiceBinder
                    val handler = CallbackHandler(backgroundDispatcher)
                    val messenger = Messenger(handler)
                    val connection = client.serviceConnection
                    val context = binder.context
                    val intent = Intent(context, SessionLifecycleService::class.java)
                    // The action carries this process's id. The messenger extra lets the service
                    // send messages to the handler running on backgroundDispatcher.
                    intent.action = Process.myPid().toString()
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(context.packageName)
                    // A SecurityException is logged and treated the same as a failed bind.
                    val bound = try {
                        context.bindService(intent, connection, 65)
                    } catch (e: SecurityException) {
                        Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                        false
                    }
                    // After a failed bind the connection is still unbound. An
                    // IllegalArgumentException from that call is logged and ignored, and the
                    // client is installed below either way.
                    if (!bound) {
                        try {
                            context.unbindService(connection)
                        } catch (e: IllegalArgumentException) {
                            Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    SessionActivityCallbacks.lifecycleClient = client
                    // A foreground event recorded before the client existed is sent once and the
                    // flag is cleared, so it is not sent a second time.
                    if (SessionActivityCallbacks.hasPendingForeground) {
                        SessionActivityCallbacks.hasPendingForeground = false
                        client.sendLifecycleEvent(1)
                    }
                    val firebaseApp = sessions.firebaseApp
                    val listener = AppLifecycleListener(16)
                    // checkNotDeleted runs before the listener is added, so a deleted app fails
                    // before any registration.
                    firebaseApp.checkNotDeleted()
                    firebaseApp.lifecycleListeners.add(listener)
                }
                return Unit
            }
            14 -> {
                val level = arg2 as PrivacyAccessLevel
                val viewModel = arg1 as PrivacyViewModel
                // A RequestError result counts as failure and any other result as success. The
                // outcome is launched in viewModelScope on the view model's dispatcher and is not
                // awaited.
                val result = viewModel.accountRepository.updatePrivacy(accessLevel = level)
                val failed = result is RequestError
                viewModel.viewModelScope.launch(
                    viewModel.dispatcher,
                    block = PrivacyResultTask(viewModel, failed, level, arg3 as ResultCallback)
                )
                return Unit
            }
            15 -> return updateFolderLocation()
            16 -> return toggleMapVisibility()
            17 -> return loadThumbnail()
            18 -> return toggleSavedVisibility()
            19 -> return loadIconBitmap()
            20 -> return runDatabaseMaintenance(receiver as DatabaseConnection)
            // Reports the outcome code held in the IntRef and the status created when the import
            // started; importTileJson builds this kind.
            21 -> {
                (arg1 as FileImporter).finishImport((arg2 as Ref.IntRef).element, arg3 as ImportStatus)
                return Unit
            }
            22 -> return importTileJson()
            23 -> return awaitAllTasks(receiver as CoroutineScope)
            24 -> return setForegroundInfo()
            25 -> return fetchValue()
            26 -> return runAndResume(receiver as CoroutineScope)
            27 -> return receiveBytes(receiver as WriterScope)
            28 -> return handleRequestTimeout()
            else -> {
                // Collects only while the lifecycle is at least STARTED, and collectLatest cancels
                // the running callback when a new value arrives. This suspends until the flow
                // completes or the coroutine is cancelled.
                val flow = arg1 as Flow<*>
                val lifecycle = (arg2 as LifecycleOwner).lifecycle
                flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest(CallbackCollector(arg3))
                return Unit
            }
        }
    }

    /**
     * Flips the folder's visibility and saves it. A missing folder is skipped without a log.
     */
    private suspend fun updateFolderLocation(): Any? {
        val controller = arg3 as FolderMenuController
        val folder = controller.locationProviderUtils.getFolder(controller.folderId) ?: return Unit
        folder.updateVisibility(!folder.visible)
        folder.save(false, true)
        return Unit
    }

    /**
     * Flips the item's visibility, saves it, sends the new value to analytics and then hands item
     * and controller to the main dispatcher. A missing item skips all of these steps.
     */
    private suspend fun toggleMapVisibility(): Any? {
        val controller = arg3 as SavedItemMenuController
        val item = controller.locationProviderUtils.getSavedItem(controller.savedItemId) ?: return Unit
        item.visible = !item.visible
        item.save(false, true)
        ampli.setSavedObjectVisibility(item.visible, "main map")
        withContext(controller.mainDispatcher, ContextTask(controller, item, 21))
        return Unit
    }

    /**
     * Only track items get a thumbnail. The item must convert to both an ElementModel and a Track,
     * and each failure is logged and ends the work.
     */
    private suspend fun loadThumbnail(): Any? {
        val item = arg2 as SavedItem
        val controller = arg3 as SavedItemMenuController
        val dispatcher = controller.mainDispatcher
        if (item.itemType != SavedItemMenuController.TRACK_TYPE) {
            return Unit
        }
        if (item.toElementModel() == null) {
            controller.log.error("Unable to load ElementModel for thumbnail")
            return Unit
        }
        val track = item.toTrack()
        if (track == null) {
            controller.log.error("Unable to create track from SavedItem")
            return Unit
        }
        // The main-thread step finishes before rendering starts on IO. A null preview is dropped
        // and nothing is notified.
        withContext(dispatcher, ContextTask(controller, track, 22))
        val bitmap = withContext(Dispatchers.IO, BackgroundTask(TrackPreview(track), 5)) as Bitmap?
        if (bitmap != null) {
            withContext(dispatcher, BitmapResultTask(controller, track, bitmap, 18))
        }
        return Unit
    }

    /**
     * Flips the track's visibility, saves it and refreshes the track layer. A missing track does
     * nothing and is not logged.
     */
    private suspend fun toggleSavedVisibility(): Any? {
        val controller = arg3 as TrackMenuController
        val track = controller.locationProviderUtils.getTrack(controller.trackId)
        if (track != null) {
            track.visible = !track.visible
            track.save(false, true)
            controller.mapController().trackLayer.refresh()
            ampli.setSavedObjectVisibility(track.visible, "main map")
        }
        return Unit
    }

    /**
     * Builds the bitmap from arg1 on IO and posts it with arg2 and arg3 on the main dispatcher. A
     * null bitmap is not posted.
     */
    private suspend fun loadIconBitmap(): Any? {
        val bitmap = withContext(Dispatchers.IO, BackgroundTask(arg1, 5)) as Bitmap?
        if (bitmap != null) {
            withContext(Dispatchers.Main, BitmapResultTask(arg2, arg3, bitmap, 20))
        }
        return Unit
    }

    /**
     * The receiver must be the connection. The invalidation tracker syncs only outside a
     * transaction, and the tables named in arg3 are cleared inside an immediate transaction.
     */
    private suspend fun runDatabaseMaintenance(connection: DatabaseConnection): Any? {
        val database = arg2 as DatabaseHandle
        if (!connection.inTransaction()) {
            database.invalidationTracker().sync()
        }
        connection.withTransaction(TransactionMode.IMMEDIATE, ClearTablesTask(arg3 as Array<String>))
        // Checkpoint and vacuum run only outside a transaction
        if (connection.inTransaction()) {
            return Unit
        }
        // SQLite does not allow VACUUM inside a transaction, which is why this tail is skipped
        // while an enclosing transaction is open.
        SqlStatements.execute(connection, "PRAGMA wal_checkpoint(FULL)")
        SqlStatements.execute(connection, "VACUUM")
        val tracker = database.invalidationTracker()
        // Observers are notified last, after the checkpoint and the vacuum.
        tracker.notifier.notifyTables(tracker.pendingTables, tracker.tableNames)
        return Unit
    }

    /**
     * Starts a status entry, then parses the stream as TileJSON and applies it. Cancellation is
     * rethrown and skips the final report, while any other exception is logged and leaves the
     * failure code.
     */
    private suspend fun importTileJson(): Any? {
        val name = arg3 as String
        val importer = arg1 as FileImporter
        importer.log.info("Importing as TileJSON")
        val status = importer.startImport(name, "tilejsonimport", R.string.importing_tilejson_status)
        // 1 reports a failed import, 0 a successful one
        val result = Ref.IntRef()
        result.element = 1
        try {
            val tileJson = TileJSON.parse(name, arg2 as InputStream?)
            if (tileJson != null) {
                tileJson.applyToMapSource()
                importer.log.info("Success importing tilejson file")
                // Reached only when parse returned non-null and applyToMapSource completed without
                // throwing.
                result.element = 0
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            importer.log.error("Error importing tilejson file", e)
        }
        // The code and status are reported as kind 21 on the importer's main dispatcher.
        withContext(importer.mainDispatcher, CoroutineTaskContinuation(importer, result, status, 21))
        return Unit
    }

    /**
     * Starts one async child per item in the receiving scope, each running the same task, and
     * returns their results in item order. awaitAll fails as soon as any child fails, and an empty
     * iterable returns an empty list at once.
     */
    private suspend fun awaitAllTasks(scope: CoroutineScope): Any? {
        val items = arg2 as Iterable<*>
        val task = arg3
        val deferreds = items.map { item -> scope.async(block = ItemTask(task, item, 0)) }
        return deferreds.awaitAll()
    }

    /**
     * Asks the worker for its foreground info and stores it in the future's result. If
     * getForegroundInfo throws, the future is left unset.
     */
    private suspend fun setForegroundInfo(): Any? {
        val future = arg2 as JobFuture
        val worker = arg3 as CoroutineWorker
        val info = worker.getForegroundInfo()
        future.result.set(info)
        return Unit
    }

    /**
     * Stores the value read from source in the shared holder, so the caller can read it after this
     * returns.
     */
    private suspend fun fetchValue(): Any? {
        @Suppress("UNCHECKED_CAST")
        val holder = arg2 as Ref.ObjectRef<Any?>
        val source = arg3 as ValueSource
        holder.element = source.read()
        return Unit
    }

    /**
     * Runs block in the receiving scope and settles the deferred with its value or its exception.
     * runCatching also catches CancellationException, so a cancelled block completes the deferred
     * exceptionally.
     */
    private suspend fun runAndResume(scope: CoroutineScope): Any? {
        @Suppress("UNCHECKED_CAST")
        val deferred = arg2 as CompletableDeferred<Any?>
        @Suppress("UNCHECKED_CAST")
        val block = arg3 as suspend CoroutineScope.() -> Any?
        val result = runCatching { block(scope) }
        val error = result.exceptionOrNull()
        if (error == null) {
            deferred.complete(result.getOrNull())
        } else {
            deferred.completeExceptionally(error)
        }
        return Unit
    }

    /**
     * Copies every byte from the arg2 channel into the writer's channel, with no length limit.
     */
    private suspend fun receiveBytes(scope: WriterScope): Any? {
        val owner = arg3 as CoroutineScope
        try {
            (arg2 as ByteReadChannel).copyTo(scope.channel, Long.MAX_VALUE)
        } catch (e: CancellationException) {
            owner.cancel(e)
            throw e
        } catch (e: Throwable) {
            owner.cancel(CancellationException("Receive failed", e))
            throw e
        }
        return Unit
    }

    /**
     * Waits arg1 milliseconds, then cancels the request job with a timeout cause that carries the
     * URL and the configured request timeout. The timeout is null when the capability is absent.
     * Cancelling this coroutine during the delay stops the rest from running.
     */
    private suspend fun handleRequestTimeout(): Any? {
        val request = arg2 as HttpRequestData
        delay(arg1 as Long)
        val url = request.url.toString()
        val timeoutMillis = request.getCapabilityOrNull(HttpTimeoutCapability)?.requestTimeoutMillis
        val cause = HttpRequestTimeoutException(url, timeoutMillis, null)
        TimeoutLog.logger.trace("Request timeout: " + request.url)
        val job = arg3 as Job
        val message = cause.message!!
        // The timeout exception's message becomes the cancellation message, and the exception
        // itself is kept as its cause.
        job.cancel(CancellationException(message, cause))
        return Unit
    }
}
