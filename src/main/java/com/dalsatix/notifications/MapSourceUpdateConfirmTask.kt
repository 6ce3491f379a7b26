package com.dalsatix.notifications

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.util.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.NotificationDismissListener

/**
 * Show a confirmation dialog to the user that the map download is about to take some
 * considerable device memory. The user can then download the un-updated map downloads now, or
 * defer until later.
 */
class MapSourceUpdateConfirmTask : Runnable {
    /**
     * Typed as Any; run() casts them back according to mode.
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
        callback: NotificationCallback
    ) {
        this.owner = owner
        this.pendingSize = pendingSize
        this.source = source
        this.callback = callback
        mode = 0
    }

    override fun run() {
        when (mode) {
            0 -> {
                val owner = this.owner as MapSourceUpdateNotification
                val mapSource = this.source as MapSource
                val callback = this.callback as NotificationCallback
                // Throws if the notification no longer has a map source.
                val currentSource = owner.mapSource!!
                val builder = MaterialAlertDialogBuilder(owner.app.mainActivity, 0)
                val messageText = owner.app.getString(
                    R.string.mapsource_update_accept_confirmation,
                    StringUtils.formatByteSize(pendingSize)
                )
                builder.setMessage(messageText)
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
                builder.setOnDismissListener(NotificationDismissListener(callback, 1))
                builder.show()
            }
        }
    }
}
