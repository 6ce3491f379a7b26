package com.dalsatix.notifications

import android.content.DialogInterface
import com.dalsatix.maps.MapSource
import unnamed.FourValueDispatchRunnable

/**
 * The untyped fields take their meaning from kind. 0 is the "update now" button (the one kind
 * left: the folder-picker and delete-before-update kinds served older FolderUtil/MapMenuFragment
 * generations that nothing builds them for any more).
 */
class MapSourceUpdateDialogListener(
    val target: Any,
    val source: Any,
    val secondary: Any,
    val extra: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val notification = target as MapSourceUpdateNotification
                val currentSource = source as MapSource
                val updatedSource = secondary as MapSource
                val callback = extra as NotificationCallback
                // The click arrives on the main thread, so the update work is handed to a
                // background thread.
                notification.app.runInBackground(
                    FourValueDispatchRunnable(13, notification, currentSource, updatedSource, callback)
                )
            }
        }
    }
}
