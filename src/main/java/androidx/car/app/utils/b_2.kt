/*
 * Implements many unrelated callback interfaces in one class, where the integer a picks the branch
 * a method runs and b, d and c carry the values each branch casts back to concrete types. The
 * recording branches check the recording state and GPS before starting, pausing or resuming a
 * track recording. The event store branches write events into SQLite tables, read them back, and
 * build a summary of dropped-event counts and storage use. Other methods handle photo naming
 * results, track colour picks, Firebase Messaging token storage, Firebase Remote Config tasks, and
 * Mapbox and location client callbacks. Each cast must match the argument order used when the
 * instance was built for that mode, or a ClassCastException follows. execute builds a second
 * instance in mode 9 and passes it to the store's e method, so the insert branch of apply runs
 * with the SQLiteDatabase it receives as its argument.
 */
package androidx.car.app.utils

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.view.View

import androidx.car.app.IOnDoneCallback
import androidx.fragment.app.r1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.l_2

import app.ui2.ConsumerCallbackDispatcher

import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.q_2
import com.google.firebase.messaging.r_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.BaseTrackElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.locations.Waypoint
import com.dalsatix.services.TrackRecordingService
import com.dalsatix.statViews.RecordingStatusClickListener
import com.dalsatix.statViews.TrackMenuItemListener

import e7.i_2

import app.compass.CustomGpsProvider

import ia.j_2

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import jobs.SuspendJob

import kotlin.jvm.internal.d0_2

import listeners.ColorPickerListener

import n8.g_2
import n8.k

import app.photo.PhotoController

import app.mapmenu.TaskRunnable

import app.search.CoroutineTask

import app.data.ActionCallback
import app.data.LocationsDao
import app.data.Photo
import tracks.Track
import app.data.TrackRecordingController

import app.sections.ViewUtils

import viewmodels.TrackViewModel

import vq.f0_2

import x6.h_2

// Shared callback whose behaviour is selected by [a]; [b], [c] and [d] hold the captured values.
class b_2(val b: Any?, val d: Any?, val c: Any?, val a: Int) : RemoteUtils.RemoteCall, r1_2, f7.a_2, g_2, n8.d_2,
    QueryFeaturesCallback, ActionCallback, e7.g_2, n8.b_2, n8.e_2, ColorPickerListener {
    /**
     * Orders the arguments so the cached token lands in d and the entity string in c, matching the
     * casts in w, and fixes the mode at 4; w is the only method that reads these three values as
     * messaging data.
     */
    constructor(firebaseMessaging: FirebaseMessaging, entity: String, cachedToken: r_2?) : this(firebaseMessaging, cachedToken, entity, 4)

    /**
     * Mode 7 reacts to a tap on the recording status: paused shows the unpause menu, recording
     * shows the pause menu, and otherwise it tries to start a new recording. Any other mode
     * resumes a paused recording from the track menu.
     */
    override fun onAction() {
        when (a) {
            7 -> {
                val listener = b as RecordingStatusClickListener
                val app: MapApplication = d as MapApplication
                val view = c as View
                val controller = app.sessionStore
                // Paused is tested before recording, so a session that reports both states gets
                // the unpause menu.
                if (controller.isPaused()) {
                    listener.showRecordingMenu(view, R.menu.recording_unpause_menu)
                } else if (controller.isRecording()) {
                    listener.showRecordingMenu(view, R.menu.recording_pause_menu)
                } else {
                    // A start is attempted only when the location manager knows a provider named
                    // gps. Any exception from that lookup is logged and counted as unavailable, so
                    // no recording starts.
                    val gpsProvider: CustomGpsProvider = app.database
                    val gpsAvailable = try {
                        gpsProvider.locationManager.getProvider("gps") != null
                    } catch (e: Exception) {
                        CustomGpsProvider.Companion.LOGGER.error(
                            "Unable to check if gps is available", e
                        )
                        false
                    }
                    // The start work is handed to f0_2.x on the DAO's appIoScope, with a
                    // dispatcher that routes results back to the listener. The status callback and
                    // the toast run right after, without waiting for that work.
                    if (gpsAvailable) {
                        val instance = MapApplication.Companion.instance
                        val locationsDao: LocationsDao = instance.dataAccess
                        val callback = ConsumerCallbackDispatcher(listener, instance)
                        f0_2.x(
                            locationsDao.appIoScope,
                            null,
                            null,
                            l_2(locationsDao, callback, null, 15),
                            3
                        )
                        val statusCallback = listener.statusCallback
                        statusCallback?.onPause()
                        ViewUtils.showToast(
                            R.string.recording_started,
                            app,
                            0
                        )
                        // Returning here keeps the GPS warning and its toast below from also
                        // showing.
                        return
                    }
                    RecordingStatusClickListener.Companion.LOG.warn("Cant start recording, gps not available")
                    ViewUtils.showToast(
                        R.string.cant_record_gps_not_available,
                        app,
                        0
                    )
                }
            }
            else -> {
                val listener = b as TrackMenuItemListener
                val trackRecordingController: TrackRecordingController =
                    d as TrackRecordingController
                val app = c as MapApplication
                val statusListener = listener.controller
                trackRecordingController.logger.javaClass
                val trackRecordingService: TrackRecordingService? =
                    trackRecordingController.trackRecordingService
                // With a service present, the recording resumes at the location source's last
                // known location. Without one, stopRequested is set and bindService is called
                // instead, and no location is passed.
                if (trackRecordingService != null) {
                    try {
                        trackRecordingService.resumeRecording(trackRecordingController.locationSource.lastKnownLocation)
                    } catch (e: RemoteException) {
                        trackRecordingController.logger.error("Unable to resume paused recording.", e)
                    }
                } else {
                    trackRecordingController.stopRequested = true
                    trackRecordingController.bindService()
                }
                // The resumed toast and the status refresh run on both paths, including after a
                // logged RemoteException.
                ViewUtils.showToast(
                    R.string.recording_resumed,
                    app,
                    0
                )
                statusListener.updateRecordingStatus()
            }
        }

    }

    /**
     * Mode 9 inserts one event and returns its row id, or -1 when the store is full. Mode 10 turns
     * cursor rows into events appended to the shared list and returns null. Any other mode groups
     * dropped-event counts from a cursor and returns a summary with a time window and storage
     * size.
     */
    override fun apply(o: Any?): Any? {
        when (a) {
            9 -> {
                val store = b as i_2
                val event = d as h_2
                val payload = event.c
                val transportName = event.a
                val transportContext = c as x6.i_2
                val database = o as SQLiteDatabase
                // Database size is page_size times page_count; for example, 4096-byte pages times
                // 250 pages gives 1,024,000 bytes. The event is refused once this reaches
                // config.a: store.k gets count 1, CACHE_FULL and the transport name, and -1 is
                // returned.
                val pageCount = store.b().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val dbSize = store.b().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.d
                if (dbSize >= config.a) {
                    // The store is full, so the event is dropped
                    store.k(
                        1L,
                        a7.c_2.CACHE_FULL,
                        transportName
                    )
                    return -1L
                } else {
                    // An existing transport context row is reused. Otherwise a new row is inserted
                    // with next_request_ms 0 and, when present, the extras bytes stored as a
                    // Base64 string; its row id becomes the event's context_id.
                    val existingContextId = i_2.d(database, transportContext)
                    val contextId: Long
                    if (existingContextId != null) {
                        contextId = existingContextId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", transportContext.a)
                        values.put("priority", Integer.valueOf(h7.a_2.a(transportContext.c)))
                        values.put("next_request_ms", 0)
                        val extras = transportContext.b
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    // Payloads no larger than config.e are stored inline in the payload column.
                    // Larger ones get an empty payload there and inline false.
                    val maxBlobSize = config.e
                    val bytes = payload.b
                    val isInline = bytes.size <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", java.lang.Long.valueOf(contextId))
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", java.lang.Long.valueOf(event.d))
                    values.put("uptime_ms", java.lang.Long.valueOf(event.e))
                    values.put("payload_encoding", payload.a.a)
                    values.put("code", event.b)
                    values.put("num_attempts", 0)
                    values.put("inline", java.lang.Boolean.valueOf(isInline))
                    values.put("payload", if (isInline) bytes else ByteArray(0))
                    values.put("product_id", event.g)
                    values.put("pseudonymous_id", event.h)
                    values.put("experiment_ids_clear_blob", event.i)
                    values.put("experiment_ids_encrypted_blob", event.j)
                    val insert = database.insert("events", null, values)
                    if (!isInline) {
                        // Payloads over the inline limit are stored in numbered chunks
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                bytes,
                                (sequence - 1) * maxBlobSize,
                                Math.min(sequence * maxBlobSize, bytes.size)
                            )
                            val values1 = ContentValues()
                            values1.put("event_id", java.lang.Long.valueOf(insert))
                            values1.put("sequence_num", Integer.valueOf(sequence))
                            values1.put("bytes", chunk)
                            database.insert("event_payloads", null as String?, values1)
                        }
                    }
                    // Each metadata entry becomes one event_metadata row keyed by the new event
                    // id. Keys and values are cast to String, so a non-String entry throws after
                    // the event row is already inserted.
                    for ((key, value) in Collections.unmodifiableMap(event.f)
                        .entries) {
                        val values1 = ContentValues()
                        values1.put("event_id", java.lang.Long.valueOf(insert))
                        values1.put("name", key as String)
                        values1.put("value", value as String)
                        database.insert("event_metadata", null as String?, values1)
                    }
                    return insert
                }

            }
            10 -> {
                val store = b as i_2
                val events = d as ArrayList<e7.b_2>
                val transportContext = c as x6.i_2
                // Columns are read by fixed position: 0 id, 1 transport name, 2 and 3 the two
                // times, 4 encoding, 5 inline payload, 6 code, 7 inline flag, and 8 to 11 product
                // id, pseudonymous id and the two experiment id blobs. The query that built the
                // cursor must keep this order.
                val rawQuery = o as Cursor
                while (rawQuery.moveToNext()) {
                    val eventId = rawQuery.getLong(0)
                    val inlineFlag = if (rawQuery.getInt(7) != 0) 1 else 0
                    val builder = u4.f_2()
                    builder.f = HashMap()
                    // A null transport name throws NullPointerException, ending the loop with the
                    // events read so far already in the list.
                    val transportName = rawQuery.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    builder.a = transportName
                    builder.d = rawQuery.getLong(2)
                    builder.e = rawQuery.getLong(3)
                    if (inlineFlag != 0) {
                        val encodingName = rawQuery.getString(4)
                        // A null encoding name falls back to i_2.f, the same as in the chunked
                        // branch below.
                        val encoding =
                            if (encodingName == null) i_2.f else u6.c_2(
                                encodingName
                            )
                        val blob = rawQuery.getBlob(5)
                        builder.c = x6.l_2(
                            encoding,
                            blob
                        )
                    } else {
                        val encodingName = rawQuery.getString(4)
                        val encoding =
                            if (encodingName == null) i_2.f else u6.c_2(
                                encodingName
                            )
                        // Non-inline payloads are rebuilt from event_payloads ordered by
                        // sequence_num, so chunks join in the order they were written. The cursor
                        // is closed even if reading fails.
                        val cursor = store.b().query(
                            "event_payloads", arrayOf("bytes"), "event_id = ?", arrayOf(
                                eventId.toString()
                            ), null, null as String?, "sequence_num"
                        )
                        // Joins the stored chunks back into one payload
                        val payloadBytes: ByteArray = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (cursor.moveToNext()) {
                                val blob = cursor.getBlob(0)
                                chunks.add(blob)
                                totalSize += blob.size
                            }
                            // Chunks of 1000, 1000 and 500 bytes give a 2500-byte array, filled at
                            // offsets 0, 1000 and 2000.
                            val joined = ByteArray(totalSize)
                            var offset = 0
                            for (index in chunks.indices) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            cursor.close()
                        }
                        builder.c = x6.l_2(
                            encoding,
                            payloadBytes
                        )
                    }
                    // Optional columns are copied only when not NULL; otherwise the builder keeps
                    // whatever value it already had.
                    if (!rawQuery.isNull(6)) {
                        builder.b = rawQuery.getInt(6)
                    }
                    if (!rawQuery.isNull(8)) {
                        builder.g = rawQuery.getInt(8)
                    }
                    if (!rawQuery.isNull(9)) {
                        builder.h = rawQuery.getString(9)
                    }
                    if (!rawQuery.isNull(10)) {
                        builder.i = rawQuery.getBlob(10)
                    }
                    if (!rawQuery.isNull(11)) {
                        builder.j = rawQuery.getBlob(11)
                    }
                    val event = builder.c()
                    events.add(e7.b_2(eventId, transportContext, event))
                }

            }
            else -> {
                val store = b as i_2
                // map may already hold entries. New rows are appended to an existing list with the
                // same name, and every entry, old or new, is added to logSources.
                val map = d as HashMap<String, ArrayList<a7.d_2>>
                val builder = c as q_2
                val logSources = builder.c as ArrayList<a7.e_2>
                val rawQuery = o as Cursor

                while (rawQuery.moveToNext()) {
                    val string = rawQuery.getString(0)
                    val i = rawQuery.getInt(1)
                    var reason =
                        a7.c_2.REASON_UNKNOWN
                    // Stored codes 1 to 6 map to named reasons, and 0 gives REASON_UNKNOWN. Any
                    // other code also gives REASON_UNKNOWN and is logged; for example, 9 is logged
                    // and counted as unknown.
                    if (i != 0) {
                        if (i == 1) {
                            reason =
                                a7.c_2.MESSAGE_TOO_OLD
                        } else if (i == 2) {
                            reason =
                                a7.c_2.CACHE_FULL
                        } else if (i == 3) {
                            reason =
                                a7.c_2.PAYLOAD_TOO_BIG
                        } else if (i == 4) {
                            reason =
                                a7.c_2.MAX_RETRIES_REACHED
                        } else if (i == 5) {
                            reason =
                                a7.c_2.INVALID_PAYLOD
                        } else if (i == 6) {
                            reason =
                                a7.c_2.SERVER_ERROR
                        } else {
                            y4_2.h(
                                "SQLiteEventStore",
                                "%n is not valid. No matched " +
                                        "LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                i
                            )
                        }
                    }
                    val count = rawQuery.getLong(2)
                    if (!map.containsKey(string)) {
                        map.put(string, ArrayList())
                    }
                    map[string]!!.add(
                        a7.d_2(
                            count,
                            reason
                        )
                    )
                }
                for ((key, value) in map.entries) {
                    a7.e_2.c
                    ArrayList<a7.d_2>()
                    val str = key
                    val unmodifiableList = Collections.unmodifiableList(value)
                    logSources.add(
                        a7.e_2(
                            str, unmodifiableList
                        )
                    )
                }

                // The last upload time is read inside a transaction and paired with the current
                // time from store.b.b() to form the window. The transaction is marked successful
                // only after the read and is ended on every path.
                val now = store.b.b()
                val sQLiteDatabase = store.b()
                sQLiteDatabase.beginTransaction()
                val timeWindow: a7.g_2 = try {
                    val cursor = sQLiteDatabase.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val window = try {
                        cursor.moveToNext()
                        val lastUpload = cursor.getLong(0)
                        a7.g_2(
                            lastUpload,
                            now
                        )
                    } finally {
                        cursor.close()
                    }
                    sQLiteDatabase.setTransactionSuccessful()
                    window
                } finally {
                    sQLiteDatabase.endTransaction()
                }
                builder.b = timeWindow
                // Storage metrics use the same page_size times page_count size as the insert
                // branch, paired with the limit e7.a_2.f.a.
                val pageCount = store.b().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val dbSize = store.b().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxSize = e7.a_2.f.a
                val storageMetrics = a7.f_2(
                    dbSize,
                    maxSize
                )
                builder.d = a7.b_2(storageMetrics)
                // store.e.get() must return a String, or the cast throws before the summary is
                // built.
                builder.a = store.e.get() as String
                return a7.a_2(
                    builder.b as a7.g_2,
                    Collections.unmodifiableList(logSources),
                    builder.d as a7.b_2,
                    builder.a as String
                )

            }

        }
        return null
    }



    /**
     * Handles the photo naming dialog result. If d4_2.r finds no activity, nothing is done, not
     * even clearing pendingPhoto.
     */
    override fun b(str: String, bundle: Bundle) {
        val photoController = b as PhotoController
        val photo = d as Photo
        val location = c as Location
        val activity = d4_2.r(
            photoController.app
        )
        if (activity != null) {
            activity.supportFragmentManager.e("photoNameDialog")
            photoController.pendingPhoto = null
            // A cancelled dialog deletes the photo's _large.jpg file and clears the persisted
            // fields, and no waypoint is made.
            if (bundle.getBoolean("cancel_naming", false)) {
                photoController.logger.info("Dialog was cancelled, cleaning up photo.")
                photo.getPhotoFile("_large.jpg").delete()
                photoController.clearPersistedFields()
            } else {
                val string = bundle.getString("title")
                val string1 = bundle.getString("result_notes")
                // The waypoint starts with type 2 and the photo's current title. A non-empty title
                // from the bundle then replaces the name on both the waypoint and the photo.
                val waypoint = Waypoint()
                waypoint.type = 2
                waypoint.name = (photo.title)
                // pendingTimestamp links the waypoint to a track only when it is above zero. A
                // value of 0 or below leaves trackId unset, while 42 sets trackId to 42.
                var pendingTimestamp: Number? = photoController.pendingTimestamp
                if (pendingTimestamp != null) {
                    if (pendingTimestamp.toLong() <= 0L) {
                        pendingTimestamp = null
                    }

                    if (pendingTimestamp != null) {
                        waypoint.trackId = (pendingTimestamp.toLong())
                    }
                }


                waypoint.setLocation(location)
                photo.location = location
                if (string != null && string.isNotEmpty()) {
                    waypoint.name = string
                    photo.title = string
                }
                // Notes are copied even when empty, but a missing result_notes key leaves both
                // objects unchanged.
                if (string1 != null) {
                    waypoint.notes = string1
                    photo.description = string1
                }

                photoController.logger.javaClass
                // Saving the waypoint and photo is handed to f0_2.x on the controller's IO scope,
                // after the location has been set on both objects.
                f0_2.x(photoController.appIoCoroutineScope, null, null, CoroutineTask(waypoint, photo, photoController, null, 6), 3)
            }
        }


    }

    /**
     * Mode 0 passes the result value in d to RemoteUtils.e. Any other mode treats d as the
     * Throwable and passes it to RemoteUtils.b; both calls also receive the callback and the call
     * name.
     */
    override fun call(): Any? {

        when (a) {
            0 -> {
                val callback = b as IOnDoneCallback
                val callName = c as String
                return RemoteUtils.e(callback, d, callName)
            }
            else -> {
                val callback = b as IOnDoneCallback
                val error = d as Throwable
                val callName = c as String
                return RemoteUtils.b(callback, error, callName)
            }
        }

    }

    /**
     * Persists the event by passing a mode 9 instance to the store's e method, then calls
     * scheduler.a.w for the same transport context with 1 and false. The Long cast fails if e
     * returns anything else, and w is then never reached.
     */
    override fun execute(): Any? {
        val scheduler = b as c7.a_2
        val transportContext = d as x6.i_2
        val event = c as h_2
        val eventStore = scheduler.d as i_2
        val priority = transportContext.c
        if (Log.isLoggable("TRuntime.".plus("SQLiteEventStore"), 3)) {
            StringBuilder("Storing event with priority=").append(priority)

        }
        eventStore.e(
            b_2(
                eventStore,
                event,
                transportContext,
                9
            )
        ) as Long
        scheduler.a.w(transportContext, 1, false)
        return null
    }


    /**
     * Forwards the failure, together with the captured start/stop callback, client and lifecycle
     * mode, to GoogleLiveTrackingClient.h.
     */
    override fun onFailure(exception: Exception) {
        GoogleLiveTrackingClient.h(this.b as LocationClientStartStopCallback, this.d as GoogleLiveTrackingClient, this.c as BaseLiveTrackingClient.LifecycleMode, exception)
    }

    /**
     * When the activated task succeeds with a non-null result, handler.b turns it into a rollouts
     * state. That state goes to the subscriber through a TaskRunnable on handler.c's executor; a
     * null result sends nothing.
     */
    override fun onSuccess(value: Any?) {
        val handler = b as c4.n_2
        val activatedTask = d as Task<*>
        val subscriber = c as d3.c_2
        try {
            val result = activatedTask.result as mb.e_2?
            if (result != null) {
                val rolloutsState = (handler.b as c4.e_2).w(result)
                (handler.c as Executor).execute(
                    TaskRunnable(
                        4,
                        subscriber,
                        rolloutsState
                    )
                )
            }
        } catch (e: FirebaseRemoteConfigException) {
            // A FirebaseRemoteConfigException is only logged, so one failed publish does not stop
            // later ones.
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
        }
    }

    /**
     * A null colour changes nothing. A non-null one is formatted and stored on both the track and
     * its model, then saved through a SuspendJob on the view model's scope with its IO dispatcher.
     */
    override fun onColorSelected(integer: Int?) {
        val track = b as Track
        val model: BaseTrackElementModel = d as TrackElementModel
        val viewModel = c as TrackViewModel
        integer?.let {
            track.color = ViewUtils.formatColor(it)
            model.color = track.color
            f0_2.x(
                c1_2.g(viewModel),
                viewModel.ioDispatcher,
                null,
                SuspendJob(
                    track,
                    viewModel,
                    null, 24
                ),
                2
            )
        }
        if (integer == null) {
            viewModel.logger.javaClass
        }


    }

    /**
     * Passes the query result, along with the captured manager, latch and holder, to
     * AnnotationManagerImpl.b.
     */
    override fun run(expected: Expected<String, List<QueriedFeature>>) {
        AnnotationManagerImpl.b(b as AnnotationManagerImpl, d as CountDownLatch, c as d0_2, expected)
    }

    /**
     * Mode 13 mirrors a finished task into completionSource and returns a completed null task. Any
     * other mode opens the config update stream connection, but only after both Firebase
     * Installations tasks have succeeded.
     */
    override fun then(task: Task<*>?): Any? {
        when (a) {
            13 -> {

                val completionSource = this.b as n8.h_2
                val finished = this.d as AtomicBoolean
                val holder = this.c as j_2
                // On success the result is passed on, and on failure the exception. A task with
                // neither calls the completion on holder.b with null only if the flag was already
                // set, so the first such call just sets the flag.
                if (task!!.isSuccessful) {
                    completionSource.d(task.result)
                } else if (task.exception != null) {
                    completionSource.c(task.exception!!)
                } else if (finished.getAndSet(true)) {
                    (holder.b as k).a.d(null)
                }
                return Tasks.d(null)

            }
            else -> {

                val client = this.b as mb.k
                val authTokenTask = this.d as Task<*>
                val installationIdTask = this.c as Task<*>
                val result: n8.q_2
                // The auth token task is checked first, so when both tasks fail the error names
                // the token.
                if (!authTokenTask.isSuccessful) {
                    result = Tasks.c(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            authTokenTask.exception
                        )
                    )
                } else if (!installationIdTask.isSuccessful) {
                    result = Tasks.c(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            installationIdTask.exception
                        )
                    )
                } else {
                    val connection: HttpURLConnection = try {
                        var url: URL?
                        try {
                            url = URL(client.c(client.m))
                        } catch (e: MalformedURLException) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed")
                            url = null
                        }
                        // The connection is configured by client.i with the installation ID and
                        // the token's a field before it is returned. An IOException while opening
                        // becomes a failed-task result instead.
                        val openConnection = url!!.openConnection() as HttpURLConnection
                        val token = (authTokenTask.result as db.a_2).a
                        client.i(openConnection, installationIdTask.result as String, token)
                        openConnection
                    } catch (e2: IOException) {
                        return Tasks.c(
                            FirebaseRemoteConfigClientException(
                                "Failed to open HTTP stream connection",
                                e2
                            )
                        )
                    }
                    result = Tasks.d(connection)
                }
                return result
            }


        }

    }

    /**
     * Saves the new token under the messaging store and, when it differs from the cached one,
     * announces it.
     */
    override fun w(o: Any?): Task<*> {
        val messaging = this.b as FirebaseMessaging
        val cachedToken = this.d as r_2?
        val entity = this.c as String
        val token = o as String
        val store = FirebaseMessaging.c(messaging.b)

        messaging.a.a()
        // The preference key starts with an empty app key for the app named [DEFAULT] and with
        // messaging.a.d() otherwise; for example, entity X on the default app gives the key
        // |T|X|*.
        val appKey: String? =
            if ("[DEFAULT]" == messaging.a.b) "" else messaging.a.d()
        val version: String? = messaging.h.a()
        // Writing under the store's lock keeps concurrent token saves from interleaving. Nothing
        // is written when r_2.a returns null, and commit writes synchronously before the lock is
        // released.
        synchronized(store) {
            val serialized: String? = r_2.a(
                token,
                System.currentTimeMillis(),
                version
            )
            if (serialized != null) {
                val editor = store.a.edit()
                editor.putString("$appKey|T|$entity|*", serialized)
                editor.commit()
            }
        }
        // A broadcast is sent only when there is no cached token or the token differs from it, and
        // only for the default app. The intent carries the NEW_TOKEN action with the token as an
        // extra.
        if (cachedToken == null || token != cachedToken.a) {
            messaging.a.a()
            if ("[DEFAULT]" == messaging.a.b) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    messaging.a.a()
                }
                val intent: Intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                com.google.firebase.messaging.h_2(
                    messaging.b
                ).b(intent)
            }
        }
        return Tasks.d(token)
    }

}
