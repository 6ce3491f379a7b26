package app.jobs

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Hands the bound routing tile service to the manager and starts its queued downloads; a
 * disconnect clears it, so the next download binds again.
 */
class RoutingTileManagerServiceConnection(private val manager: RoutingTileManager) : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
        // The binder is the service's RoutingServiceBinder; any other binder makes this cast throw.
        manager.tileService = (binder as RoutingServiceBinder).service
        manager.tileService?.startTileDownloads()
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        manager.tileService = null
    }
}
