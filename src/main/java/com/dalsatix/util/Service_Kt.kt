package com.dalsatix.util

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.ServiceCompat

/**
 * Starts the service as a foreground service of location type.
 *
 * On Android Q (API 29) and above the foreground service type is passed
 * explicitly; on older versions the plain `startForeground` is used.
 * It's an extension function on the `Service` class to be easily called from within a service.
 *
 * @param service The service used to start the foreground service.
 * @param id The ID for the ongoing notification.
 * @param notification The notification to display to the user.
 */
fun Service.startForegroundForLocation(service: Service, id: Int, notification: Notification) {
    // On Q and above the service argument is started with the location type. Below Q the receiver
    // is started instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ServiceCompat.startForeground(
            service,
            id,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        )
    } else {
        // Versions before Q take no foreground service type.
        startForeground(id, notification)
    }
}
