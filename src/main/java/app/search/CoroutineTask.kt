/*
 * Runs one of many small suspend jobs through a single function object, choosing the job by
 * caseIndex in invoke. Each case casts receiver, firstArg and secondArg to the types it expects,
 * so whoever builds the task must pass values that match the index. Many cases do their work on
 * the calling or an I/O dispatcher and then use withContext to hand the result to a callback on a
 * main dispatcher. The typed secondary constructors fix the indexes 3, 4, 5 and 17, and case 3
 * builds a case-5 task through one of them. Indexes 24 to 28 go to private helpers, and any index
 * outside 0 to 28 falls to the map menu case.
 */
package app.search

import analytics.AnalyticsClient
import analytics.StorageKey
import android.app.PendingIntent
import android.app.ProgressDialog
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.PausingDispatcher
import atomics.AtomicCounter
import callbacks.SourceCallback
import carsearch.CarSearchController
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.google.android.gms.internal.measurement.y4_2
import com.mapbox.geojson.Point
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.auth.ReauthFragment
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.mapstyles.MapSourceLoader
import com.dalsatix.mapbox.mapstyles.MapStyleManager
import com.dalsatix.mapbox.mapstyles.SourceStyleRegistry
import com.dalsatix.mapbox.mapstyles.TileSizeCallback
import com.dalsatix.maps.DownloadBlock
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadManager
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.RefreshBlock
import com.dalsatix.settings.PreferenceStorageFragment
import datastore.CompletionActionFlow
import datastore.DataState
import datastore.DataStoreCore
import datastore.FinalState
import datastore.ReadErrorState
import datastore.StoreCompletionBlock
import datastore.StoreMappedFlow
import datastore.StorePredicate
import datastore.StoreReadBlock
import datastore.StoreState
import datastore.UninitializedState
import datastore.UpdateMessage
import elementdata.ElementCallback
import flowfilter.FilteredFlow
import flowops.StartActionFlow
import app.sharing.FolderCallback
import folders.FolderController
import importing.DeliverBlock
import importing.ImportController
import importing.PrepareFileBlock
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.system.exitProcess
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycletasks.LifecycleTask
import links.LinkHandler
import locationdata.AltitudeSource
import locationdata.Track
import locationdata.WaypointSummary
import menutasks.LayerLoadBlock
import menutasks.MenuRefreshBlock
import newsletter.AddressLookup
import newsletter.GeocodeBlock
import lorrirex.LorriRexViewModel
import recording.ProcessCallback
import recording.RecordingManager
import remotedata.CompletionBlock
import remotedata.RemoteListLoader
import app.jobs.RoutingTileManager
import routing.SearchLaunchBlock
import searchprovider.SearchProvider
import startup.LoadBlock
import startup.StartupBlock
import startup.StartupController
import tiles.TileDataSource
import timeline.EventMessage
import timeline.EventTimeline
import app.elements2.DialogUtils
import util.StreamUtil

/**
 * Arguments are stored untyped, so a wrong argument type for the chosen caseIndex fails with a
 * ClassCastException only when invoke runs, not when the task is built.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask(
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Overload resolution on the second parameter picks the index here, and case 3 relies on this
     * constructor to wrap its collect block as a case-5 task.
     */
    constructor(lifecycle: Lifecycle, block: androidx.lifecycle.l_2) : this(null, lifecycle, block, 5)

    /**
     * Selects case 4, which runs the LifecycleTask on a PausingDispatcher tied to this lifecycle.
     */
    constructor(lifecycle: Lifecycle, block: LifecycleTask) : this(null, lifecycle, block, 4)

    /**
     * Selects case 3, which forwards the flow into a producer scope unless the lifecycle is
     * already destroyed.
     */
    constructor(lifecycle: Lifecycle, flow: Flow<*>) : this(null, lifecycle, flow, 3)

    /**
     * Selects case 17, which queues the transform as an update on the store's write actor and
     * waits for the result.
     */
    constructor(store: DataStoreCore, transform: Function2<*, *, *>) : this(null, store, transform, 17)

    /**
     * Leaves receiver null, so it only suits cases that never cast receiver.
     */
    constructor(firstArg: Any?, secondArg: Any?, caseIndex: Int) : this(null, firstArg, secondArg, caseIndex)

    /**
     * Leaves both receiver and firstArg null, so the chosen case may read only secondArg.
     */
    constructor(secondArg: Any?, caseIndex: Int) : this(null, null, secondArg, caseIndex)

    /**
     * Runs GeocodeBlock on the view model's I/O dispatcher with viewModel.maxResults as the limit.
     * It drops addresses that lack both locality and subAdminArea, maps the rest through y4_2.Y
     * and keeps the non-null results. It returns Unit after posting the list, or null when the
     * geocode step returned null.
     */
    private suspend fun reverseGeocodeAddresses(): Any? {
        val viewModel = receiver as LorriRexViewModel
        val geocoder = firstArg as Geocoder
        val query = secondArg as String
        val maxResults = viewModel.maxResults
        val addresses = withContext(viewModel.ioDispatcher, GeocodeBlock(viewModel, geocoder, query, maxResults, null)) as List<Address>?
        if (addresses != null) {
            val filtered = ArrayList<Address>()
            for (next in addresses) {
                // An address is skipped only when both fields are null. For example, one with no
                // locality but with a subAdminArea is kept.
                if (next.locality == null && next.subAdminArea == null) {
                    continue
                }
                filtered.add(next)
            }
            val mapped = ArrayList<LorriRexAddress>()
            for (next2 in filtered) {
                val address = y4_2.Y(next2, true)
                if (address != null) {
                    mapped.add(address)
                }
            }
            // postValue may be called from any thread, so no switch back to the main dispatcher is
            // needed. An empty list is still posted when every address was filtered out.
            viewModel.addressResults.postValue(mapped)
            return Unit
        }
        // Nothing is posted in this case, so observers keep whatever list they had before.
        return null
    }

    /**
     * Builds a text query from the coordinates and asks for one result. For example, latitude 48.1
     * and longitude 11.5 give the query "48.1, 11.5". It returns Unit only when a first address
     * exists and maps to a non-null value. Otherwise it returns null and posts nothing.
     */
    private suspend fun reverseGeocodeLocation(): Any? {
        val location = secondArg as Location
        val viewModel = receiver as LorriRexViewModel
        val geocoder = firstArg as Geocoder
        val query = location.latitude.toString() + ", " + location.longitude
        val addresses = withContext(viewModel.ioDispatcher, GeocodeBlock(viewModel, geocoder, query, 1, null)) as List<Address>?
        if (addresses != null) {
            val firstOrNull = addresses.firstOrNull()
            if (firstOrNull != null) {
                val addressInfo = y4_2.Y(firstOrNull, false)
                if (addressInfo != null) {
                    viewModel.selectedAddress.postValue(addressInfo)
                    return Unit
                }
            }
        }
        return null
    }

    /**
     * queryTile runs on the caller's dispatcher. The result is delivered on the main dispatcher
     * only while tileSource.resumed is true. Unit is returned either way, so the caller cannot
     * tell a skipped delivery from a made one.
     */
    private suspend fun publishTileMetadata(): Any? {
        val tileSource = receiver as TileDataSource
        val queryTile = tileSource.queryTile(firstArg as CanonicalTileID)
        if (tileSource.resumed) {
            withContext(tileSource.mainDispatcher, DeliverBlock(secondArg as Function0<*>, firstArg as CanonicalTileID, queryTile, null, 13))
        }
        return Unit
    }

    /**
     * Stores the new storage path, waits 5000 ms, dismisses the progress dialog and ends the
     * process with status 0, so this function never returns normally.
     */
    private suspend fun restartAfterStorageMove(): Any? {
        val fragment = receiver as PreferenceStorageFragment
        val sharedPreferences = fragment.sharedPreferences
        val preferenceKeys = fragment.settingsKeys
        // commit() writes synchronously, so the path is on disk before exitProcess runs. An
        // asynchronous apply() could still be pending when the process ends.
        sharedPreferences.edit().putString(preferenceKeys.storageLocationKey.value as String, (firstArg as File).absolutePath).commit()
        delay(5000L)
        DialogUtils.dismiss(secondArg as ProgressDialog)
        exitProcess(0)
    }

    /**
     * Runs LayerLoadBlock on the fragment's default dispatcher first. It then replaces the
     * fragment's running search with a new one launched in the scope passed to invoke, so the
     * search lives only as long as that scope.
     */
    private suspend fun refreshLayerSearch(scope: Any?): Any? {
        val fragment = firstArg as LayerSearchResultsFragment
        withContext(fragment.defaultDispatcher, LayerLoadBlock(fragment, null, 0))
        val searchResultsJob = fragment.resultsJob
        // Cancelling before reassigning keeps a single search per fragment. Without it the older
        // job would keep running after its reference was overwritten.
        searchResultsJob?.cancel(null)
        fragment.resultsJob = (scope as CoroutineScope).launch(block = SearchLaunchBlock(secondArg as String, fragment, null, 9))
        return Unit
    }

    /**
     * The scope argument is the receiver handed in by the coroutine builder. Cases 3, 4, 5, 12,
     * 16, 17 and 28 cast it to ProducerScope, CoroutineScope or FlowCollector, and the other cases
     * ignore it. Most cases return Unit. Case 4 returns the task's result, case 17 returns the
     * acknowledged value, and cases 23 to 25 can return null.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (caseIndex) {
            // Looks up the stored element on the calling dispatcher and passes the record,
            // possibly null, to the callback on the main dispatcher.
            0 -> {
                val element = firstArg as ElementModel
                val lookup = receiver as ElementLookup
                // The id is matched as text, and a null source key is passed through when the
                // element has no source.
                val record = lookup.locationStore.findElement(element.id.toString(), element.source?.key)
                withContext(lookup.mainDispatcher, SuspendBlock(secondArg as ElementCallback, record, null, 0))
                Unit
            }
            // Case 1 searches and case 2 discovers with the same pattern. Provider results are
            // copied into a new list before being handed to the main dispatcher.
            1 -> {
                val controller = receiver as CarSearchController
                val results = ArrayList<Any?>()
                val options = firstArg as SearchOptionsModel
                results.addAll((controller.searchProvider as SearchProvider).search(options))
                withContext(
                    controller.mainDispatcher as CoroutineDispatcher,
                    SuspendBlock(secondArg as androidx.car.app.navigation.model.a_2, results, null, 1)
                )
                Unit
            }
            2 -> {
                val controller = receiver as CarSearchController
                val results = ArrayList<Any?>()
                val options = firstArg as DiscoverOptionsModel
                results.addAll((controller.searchProvider as SearchProvider).discover(options))
                withContext(
                    controller.mainDispatcher as CoroutineDispatcher,
                    SuspendBlock(secondArg as androidx.car.app.notification.a_2, results, null, 2)
                )
                Unit
            }
            // coroutineScope suspends until the wrapped case-5 collection finishes. The producer
            // is then closed whether or not collection ran, so the consumer of the produced flow
            // sees it end. If the lifecycle is already DESTROYED, no item is forwarded.
            3 -> {
                val producer = scope as ProducerScope<Any?>
                val lifecycle = firstArg as Lifecycle
                val collectBlock = androidx.lifecycle.l_2(secondArg as Flow<*>, producer, null, 0)
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    coroutineScope(CoroutineTask(lifecycle, collectBlock))
                }
                producer.close()
                Unit
            }
            // A LifecycleController needs the caller's Job as its parent and the dispatcher's
            // queue. finally calls finish() even when the task throws or is cancelled. The task's
            // own result becomes this case's return value.
            4 -> {
                val parentJob = (scope as CoroutineScope).coroutineContext[Job]
                    ?: throw IllegalStateException("when[State] methods should have a parent job")
                val dispatcher = PausingDispatcher()
                val controller = LifecycleController(firstArg as Lifecycle, dispatcher.dispatchQueue, parentJob)
                try {
                    withContext(dispatcher, secondArg as LifecycleTask)
                } finally {
                    controller.finish()
                }
            }
            // Dispatchers.Main.immediate skips a redispatch when already on the main thread, so
            // the block starts without waiting for the next main loop turn.
            5 -> {
                withContext(
                    Dispatchers.Main.immediate,
                    androidx.lifecycle.u0(firstArg as Lifecycle, scope as CoroutineScope, secondArg as androidx.lifecycle.l_2, null)
                )
                Unit
            }
            // save(true, false) runs before the id is read, so the summary gets the id the
            // waypoint has once saved. The follow-up block then runs on the controller's I/O
            // dispatcher.
            6 -> {
                val summary = firstArg as WaypointSummary
                val waypoint = receiver as Waypoint
                waypoint.save(true, false)
                summary.waypointId = waypoint.id
                val controller = secondArg as ImportController
                withContext(controller.getIoDispatcher(), androidx.lifecycle.l_2(controller, summary, null, 2))
                Unit
            }
            // Only PrepareFileBlock runs on the I/O dispatcher. The stream copy and importFile run
            // on the caller's dispatcher. If openInputStream returns null, the copy is skipped and
            // importFile still gets the prepared file.
            7 -> {
                val activity = firstArg as MainActivity
                val controller = receiver as ImportController
                val file = withContext(controller.getIoDispatcher(), PrepareFileBlock(activity, null, 1)) as File
                // use closes both streams even when the copy throws.
                activity.contentResolver.openInputStream(secondArg as Uri)?.use { input ->
                    FileOutputStream(file).use { output ->
                        StreamUtil.copy(input, output)
                    }
                }
                controller.importFile(file)
                controller.getImportTracker()
                withContext(controller.getIoDispatcher(), androidx.lifecycle.u0(controller, activity, null, 1))
                Unit
            }
            // Waits for the client to be built before reading storage. The session id defaults to
            // -1 when absent, and the last event id and time default to 0.
            8 -> {
                val client = firstArg as AnalyticsClient
                val eventTimeline = secondArg as EventTimeline
                client.isBuilt.await()
                eventTimeline.sessionId.set(EventTimeline.readLong(eventTimeline, client.getStorage(), StorageKey.PREVIOUS_SESSION_ID, -1L))
                eventTimeline.lastEventId = EventTimeline.readLong(eventTimeline, client.getStorage(), StorageKey.LAST_EVENT_ID, 0L)
                eventTimeline.lastEventTime = EventTimeline.readLong(eventTimeline, client.getStorage(), StorageKey.LAST_EVENT_TIME, 0L)
                // Iterating the channel suspends while it is empty and ends only when the channel
                // is closed. Messages are processed one at a time, in the order they were sent, so
                // this coroutine stays alive for the whole life of the channel.
                for (message in eventTimeline.messageChannel) {
                    EventTimeline.processMessage(eventTimeline, message as EventMessage)
                }
                Unit
            }
            9 -> {
                // The Uri and activity reach the main dispatcher no sooner than 100 ms after this
                // case starts.
                delay(100L)
                val dispatcher = (receiver as LinkHandler).mainDispatcher
                withContext(dispatcher, SuspendBlock(firstArg as Uri, secondArg as MainActivity, null, 7))
                Unit
            }
            10 -> {
                // All startup work runs inside StartupBlock on the controller's I/O dispatcher.
                val controller = receiver as StartupController
                val activity = firstArg as MainActivity
                withContext(controller.ioDispatcher, StartupBlock(controller, secondArg as androidx.lifecycle.d1_2, activity, null))
                Unit
            }
            // Style-based sources are registered under their style key with a freshly built style.
            // Other sources are added to the style manager directly. The callback gets the source
            // on the main dispatcher afterwards.
            11 -> {
                val loader = receiver as MapSourceLoader
                val styleManager = loader.styleManager as MapStyleManager
                val source = firstArg as MapSource
                (loader.logger as Lazy<*>).value
                if (source.isStyleBased()) {
                    (loader.styleRegistry as SourceStyleRegistry).register(source.getStyleKey(), styleManager.buildStyle(source, false))
                } else {
                    styleManager.addSource(source, true)
                }
                withContext(loader.mainDispatcher as CoroutineDispatcher, SuspendBlock(secondArg as SourceCallback, source, null, 16))
                Unit
            }
            // Launches one child per download in the caller's scope so that all downloads run at
            // once. joinAll waits for every one of them before the refresh on the main dispatcher.
            // An empty list refreshes right away.
            12 -> {
                val coroutineScope = scope as CoroutineScope
                val downloads = firstArg as ArrayList<MapDownload>
                val jobs = downloads.map { download ->
                    coroutineScope.launch(block = DownloadBlock(download, null, 1))
                }
                jobs.joinAll()
                val manager = secondArg as MapDownloadManager
                withContext(manager.mainDispatcher, RefreshBlock(manager, null, 0))
                Unit
            }
            // Builds the list of default source keys from remote config and creates any missing
            // ones. If no config is cached, it returns with nothing changed. The region list, when
            // present, comes first. The "default" list is appended unless the region sets
            // override_defaults. Both lists use pro_sources for pro users and sources otherwise.
            13 -> {
                val controller = secondArg as MapSourceController
                val config = controller.remoteConfig.defaultSourceConfig.store.current() as JsonNode? ?: return Unit
                val sourceKeys = ArrayList<String>()
                var useDefaults = true
                // A null region code skips region handling, leaving only the default list.
                val regionCode = controller.regionResolver.regionCodeFor(controller.currentLocation)
                if (regionCode != null) {
                    // Config keys are matched in upper case. Locale.ROOT keeps the conversion
                    // independent of the device language, so "de" always becomes "DE".
                    val upperRegionCode = regionCode.uppercase(Locale.ROOT)
                    if (config.has(upperRegionCode)) {
                        val regionNode = config.get(upperRegionCode)
                        val sources = if (controller.subscriptionController.hasProAccess()) {
                            regionNode.get("pro_sources") as ArrayNode
                        } else {
                            regionNode.get("sources") as ArrayNode
                        }
                        for (sourceNode in sources) {
                            sourceKeys.add(sourceNode.asText())
                        }
                        useDefaults = !regionNode.get("override_defaults").asBoolean()
                    }
                }
                // For example, with region DE having override_defaults false, the DE keys are
                // followed by the default keys. A key present in both lists appears twice.
                if (useDefaults) {
                    val defaultNode = config.get("default")
                    val sources = if (controller.subscriptionController.hasProAccess()) {
                        defaultNode.get("pro_sources") as ArrayNode
                    } else {
                        defaultNode.get("sources") as ArrayNode
                    }
                    for (sourceNode in sources) {
                        sourceKeys.add(sourceNode.asText())
                    }
                }
                // A key resolves first to a stored row by cache key and otherwise to a bundled
                // definition. Keys found in neither place are left out of defaultSourceKeys.
                controller.defaultSourceKeys.clear()
                for (key in sourceKeys) {
                    // Quotes are doubled so the key stays a single SQL string literal
                    val escapedKey = key.replace("'", "''")
                    val source = controller.mapSourceDao.findFirst("uniquetilecachekey  = '" + escapedKey + "'")
                        ?: controller.sourceDefinitions?.get(key)
                    if (source != null) {
                        controller.defaultSourceKeys.add(source.getCacheKey())
                    }
                }
                // The enabled set is seeded from the defaults only while it is empty, so an
                // existing selection is kept as it is.
                if (controller.enabledSourceKeys.isEmpty()) {
                    synchronized(controller.enabledSourceKeys) {
                        controller.enabledSourceKeys.addAll(controller.defaultSourceKeys)
                    }
                }
                // Deleted keys are removed only after defaultSourceKeys is built, so they still
                // count as defaults but are not recreated by the loop below.
                val deletedSources = controller.preferences.getStringSet("deleted.sources", null)
                if (deletedSources != null && deletedSources.isNotEmpty()) {
                    sourceKeys.removeAll(deletedSources)
                }
                controller.getLog().info("loading " + sourceKeys.size + " default sources")
                // Only keys with no stored row are loaded and saved, with isSelected and isHidden
                // both set to false. Rows that already exist keep their current flags.
                for (key in sourceKeys) {
                    // This uses the same quote doubling as the earlier lookup, so both queries
                    // match the same rows.
                    val escapedKey = key.replace("'", "''")
                    if (controller.mapSourceDao.findFirst("uniquetilecachekey  = '" + escapedKey + "'") == null) {
                        val source = controller.loadSourceDefinitions()?.get(key)
                        if (source != null) {
                            source.isSelected = false
                            source.isHidden = false
                            source.save(false, false)
                        }
                    }
                }
                val styleController = controller.styleController
                val defaultSource = controller.getDefaultSource()
                styleController.defaultSource = defaultSource
                // A null default source clears the style controller's default but leaves the
                // registry's previous default key in place.
                if (defaultSource != null) {
                    val registry = styleController.sourceRegistry
                    val defaultKey = defaultSource.tileCacheKey
                    SourceStyleRegistry.LOG.info("Setting default source key to " + defaultKey)
                    registry.defaultSourceKey = defaultKey
                }
                Unit
            }
            // The list loads on the I/O dispatcher and is processed there as well. The optional
            // completion then runs on the main dispatcher, and a null completion is skipped.
            14 -> {
                val loader = firstArg as RemoteListLoader
                val nodes = withContext(loader.ioDispatcher, LoadBlock(loader, null, 5)) as ArrayNode
                withContext(loader.ioDispatcher, SuspendBlock(nodes, loader, null, 22))
                val onComplete = secondArg as Function0<*>?
                if (onComplete != null) {
                    withContext(loader.mainDispatcher, CompletionBlock(onComplete, null, 0))
                }
                Unit
            }
            15 -> {
                val authController = (receiver as ReauthFragment).appAuthController
                // Both intents are required, and a null in either one throws NullPointerException
                // before any work starts.
                val completionIntent = (firstArg as PendingIntent?)!!
                val cancelIntent = (secondArg as PendingIntent?)!!
                withContext(authController.ioDispatcher, androidx.lifecycle.s0_2(authController, completionIntent, cancelIntent, null, 20))
                Unit
            }
            // Reads the starting state on the store's executor. A DataState emits its value first.
            // UninitializedState and ReadErrorState throw, and FinalState ends the flow without
            // emitting. Afterwards, updates from the state cache are filtered twice, with the
            // start state passed into the second filter, then mapped to values and emitted with a
            // completion action attached.
            16 -> {
                val store = secondArg as DataStoreCore
                val collector = scope as FlowCollector<Any?>
                val startState = withContext(store.executor.context(), StoreReadBlock(store, null, 2)) as StoreState
                if (startState is DataState) {
                    collector.emit(startState.value)
                } else {
                    if (startState is UninitializedState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (startState is ReadErrorState) {
                        throw startState.error
                    }
                    if (startState is FinalState) {
                        return Unit
                    }
                }
                val startFlow = StartActionFlow(StoreReadBlock(store, null, 0), store.stateCache.updates)
                val activeFlow = FilteredFlow(startFlow, StorePredicate(2, 0, null), 2)
                val newerFlow = FilteredFlow(activeFlow, SuspendBlock(startState, null, 25), 1)
                val valueFlow = StoreMappedFlow(newerFlow, 0)
                val updates = CompletionActionFlow(valueFlow, StoreCompletionBlock(store, null))
                collector.emitAll(updates)
                Unit
            }
            // Queues the transform together with an ack, the current state and the caller's
            // context, then suspends until the ack completes and returns its value.
            17 -> {
                val store = firstArg as DataStoreCore
                val ack = CompletableDeferred<Any?>()
                val currentState = store.stateCache.currentState()
                val message = UpdateMessage(secondArg as Function2<*, *, *>, ack, currentState, (scope as CoroutineScope).coroutineContext)
                val actor = store.writeActor
                val sendResult = (actor.queue as Channel<Any?>).trySend(message)
                // A closed queue rethrows its close cause, or ClosedSendChannelException when it
                // was closed without one. check then fails for any other unsuccessful send.
                sendResult.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
                check(sendResult.isSuccess)
                // Only the sender that moves the pending count up from 0 launches a consumer. For
                // example, the first update sees 0 and launches it, raising the count to 1, while
                // a second concurrent update sees 1 and relies on the consumer already running.
                if (((actor.pending as AtomicCounter).value as AtomicInteger).getAndIncrement() == 0) {
                    (actor.scope as CoroutineScope).launch(block = androidx.lifecycle.l_2(actor, null, 25))
                }
                ack.await()
            }
            18 -> {
                val processor = (receiver as RecordingManager).locationProcessor
                processor.process(firstArg as Location, secondArg as ProcessCallback)
                Unit
            }
            // Deleting and then inserting replaces every stored point of the track. updateStats
            // runs after the points are replaced, and the track is saved last.
            19 -> {
                val track = secondArg as Track
                val store = (receiver as RecordingManager).locationStore
                val locations = firstArg as ArrayList<*>
                val trackId = track.id
                store.deleteTrackPoints(trackId)
                store.insertTrackPoints(trackId, locations)
                track.updateStats()
                track.save(true, false)
                Unit
            }
            20 -> {
                val waypoint = receiver as Waypoint
                // Only the first point's altitude is used, and an empty list throws
                // IndexOutOfBoundsException.
                waypoint.location.setAltitude((firstArg as List<Point>)[0].altitude())
                waypoint.altitudeSource = secondArg as AltitudeSource
                waypoint.save(true, false)
                Unit
            }
            21 -> {
                // The folder is saved on the calling dispatcher before the callback receives it on
                // the main dispatcher.
                val folder = receiver as Folder
                folder.save(true, false)
                val dispatcher = (firstArg as FolderController).mainDispatcher
                withContext(dispatcher, SuspendBlock(secondArg as FolderCallback, folder, null, 26))
                Unit
            }
            22 -> {
                val tileManager = receiver as RoutingTileManager
                val bounds = firstArg as CoordinateBounds
                val valhalla = tileManager.valhallaJni.value
                // The box is passed as south latitude, north latitude, west longitude and east
                // longitude, each narrowed to Float.
                val tileSet = valhalla.downloadedTileSetWithBoundingBox(
                    bounds.southwest.latitude().toFloat(),
                    bounds.northeast.latitude().toFloat(),
                    bounds.southwest.longitude().toFloat(),
                    bounds.northeast.longitude().toFloat()
                )
                val tileSizes = tileSet.tiles.map { tile ->
                    y4_2.j(tile, tileManager.fileUtil).length()
                }
                // The total is accumulated as a Long. For example, tile sizes 1000 and 2500 give
                // 3500, and an empty tile set reports 0. The callback runs on the current
                // dispatcher.
                var totalSize = 0L
                for (size in tileSizes) {
                    totalSize += size
                }
                (secondArg as TileSizeCallback).accept(totalSize)
                Unit
            }
            // Waits for the job before reading the addresses. It returns null when no callback was
            // supplied, and a null address list is passed as an empty list.
            23 -> {
                (receiver as Job).join()
                val callback = firstArg as Function1<Any?, *>?
                if (callback != null) {
                    val addresses = (secondArg as AddressLookup).addresses
                    callback.invoke(addresses ?: emptyList<Any?>())
                    Unit
                } else {
                    null
                }
            }
            // Cases 24 to 28 delegate to the private helpers above.
            24 -> reverseGeocodeAddresses()
            25 -> reverseGeocodeLocation()
            26 -> publishTileMetadata()
            27 -> restartAfterStorageMove()
            28 -> refreshLayerSearch(scope)
            else -> {
                // Reached by every index outside 0 to 28.
                val fragment = receiver as MapMenuFragment
                fragment.getLayerManager().showLayer(firstArg as String, true)
                // The layer is always shown. The menu is refreshed on the main dispatcher only
                // while the menu is displayed and the source is not hidden.
                if (fragment.menuShown && !(secondArg as MapSource).isHidden) {
                    withContext(fragment.mainDispatcher, MenuRefreshBlock(fragment, null, 1))
                }
                Unit
            }
        }
    }
}
