package com.dalsatix.notifications

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.g_2
import androidx.car.app.navigation.model.a_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.gms.internal.measurement.y4_2
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import dialog.AlertDialogBuilder
import app.hilt.fragment.FeatureQueryCallback
import guard.SyncQueue
import scheduling.IncludedLayouts
import store.SyncCallbacks
import store.SyncExecutor
import sync.SyncRetryTask
import sync.SyncTaskContext
import transport.SyncRequest

/**
 * Show a confirmation dialog to the user that the map download is about to take some
 * considerable device memory. The user can then download the un-updated map downloads now, or
 * defer until later.
 */
class MapSourceUpdateConfirmTask : Runnable {
    /**
     * Typed as Any because the two modes share these fields. Each branch of run() casts them back
     * according to mode.
     */
    val callback: Any
    val source: Any
    val pendingSize: Int
    val owner: Any
    val mode: Int

    /**
     * Mode 0: confirm a map source update of pendingSize KB on the main thread.
     */
    constructor(
        owner: MapSourceUpdateNotification,
        pendingSize: Int,
        source: MapSource,
        callback: FeatureQueryCallback
    ) {
        this.owner = owner
        this.pendingSize = pendingSize
        this.source = source
        this.callback = callback
        mode = 0
    }

    /**
     * Mode 1: run or retry a sync request under the owner's queue.
     */
    constructor(owner: SyncTaskContext, source: SyncRequest, pendingSize: Int, callback: Runnable) {
        this.owner = owner
        this.source = source
        this.pendingSize = pendingSize
        this.callback = callback
        mode = 1
    }

    override fun run() {
        when (mode) {
            0 -> {
                val owner = this.owner as MapSourceUpdateNotification
                val mapSource = this.source as MapSource
                val callback = this.callback as FeatureQueryCallback
                // Throws if the notification no longer has a map source.
                val currentSource = owner.mapSource!!
                val builder = AlertDialogBuilder(owner.app.mainActivity, 0)
                val messageText = owner.app.getString(
                    R.string.mapsource_update_accept_confirmation,
                    y4_2.n(pendingSize)
                )
                val params = builder.alertParams as g_2
                params.g = messageText
                builder.setPositiveButton(
                    R.string.mapsource_update_accept_update_now,
                    MapSourceUpdateDialogListener(
                        owner,
                        currentSource,
                        mapSource,
                        callback,
                        0
                    )
                )
                // "Later" has no click listener. The dismiss listener below still reports back to
                // callback.
                builder.setNegativeButton(R.string.mapsource_update_accept_update_later, null)
                params.p = CallbackDismissListener(callback, 1)
                builder.show()
            }

            else -> {
                val owner = this.owner as SyncTaskContext
                val source = this.source as SyncRequest
                var pending = pendingSize
                val callback = this.callback as Runnable
                val queue = owner.guard as SyncQueue
                // On SynchronizationException the request is rescheduled with pendingSize plus
                // one, so 2 becomes 3.
                try {
                    val callbacks = owner.callbacks as SyncCallbacks
                    val navigationTask = a_2(callbacks, 17)
                    (queue as SyncExecutor).runExclusive(navigationTask)

                    // Is stuff connected?
                    val connectivityManager = (owner.context as Context)
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null activeNetworkInfo means there is no default network, which is treated
                    // as disconnected.
                    val ni = connectivityManager.activeNetworkInfo
                    var connected = false
                    if (ni != null) {
                        @Suppress("deprecation")
                        connected = ni.isConnected
                    }
                    if (connected) {
                        owner.runSync(source, pending)
                    } else {
                        val st = SyncRetryTask(owner, source, pending)
                        (queue as SyncExecutor).runExclusive(st)
                    }
                } catch (e: SynchronizationException) {
                    (owner.scheduler as IncludedLayouts).schedule(source, ++pending, false)
                } finally {
                    // Runs on every path, including the rescheduling after
                    // SynchronizationException.
                    callback.run()
                }
            }
        }
    }
}
