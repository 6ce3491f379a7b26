/*
 * Runs a fixed sequence of launch work: a launch-triggered sync, the cloud notification, a
 * subscription refresh, a reporting-metadata refresh on the reporter's own coroutine scope, and a
 * reload request to the main activity when one exists.
 */
package app.startup

import app.lazy.TypedLazy
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSourceReporter
import com.dalsatix.notifications.GaiaCloudNotificationProvider
import app.subscription.SubscriptionManager
import app.sync3.GaiaCloudController
import app.sync3.SegmentedLineGroup
import kotlinx.coroutines.launch

/**
 * Startup work run when the account is syncable. Each dependency is resolved from its TypedLazy only
 * when launch() is called.
 */
class AppLaunchHandler(
    private val app: MapApplication,
    private val gaiaCloudController: TypedLazy<GaiaCloudController>,
    private val gaiaCloudNotificationProvider: TypedLazy<GaiaCloudNotificationProvider>,
    private val subscriptionController: TypedLazy<SubscriptionManager>,
    private val mapUsageReporter: TypedLazy<MapSourceReporter>
) {
    fun launch(){
        gaiaCloudController.get().syncWhenAuthorized(SegmentedLineGroup.LAUNCH, true)

        gaiaCloudNotificationProvider.get().showNotification()

        subscriptionController.get().refreshSubscriptions()

        val reporter = mapUsageReporter.get()
        // launch returns without waiting for the metadata refresh, which runs in the reporter's
        // scope.
        reporter.coroutineScope.launch {
            reporter.refreshReportingMetadata()
        }

        // Skipped when mainActivity is null.
        app.mainActivity?.scheduleReload()
    }

}
