package app.startup

import app.lazy.Lazy2
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSourceReporter
import com.dalsatix.notifications.GaiaCloudNotificationProvider
import app.subscription.SubscriptionManager
import app.sync3.GaiaCloudController
import app.sync3.SegmentedLineGroup
import kotlinx.coroutines.launch

/**
 * Startup work run when the account is syncable. Each dependency is resolved from its Lazy2 only
 * when launch() is called.
 */
class AppLaunchHandler(
    private val app: MapApplication,
    private val gaiaCloudController: Lazy2<GaiaCloudController>,
    private val gaiaCloudNotificationProvider: Lazy2<GaiaCloudNotificationProvider>,
    private val subscriptionController: Lazy2<SubscriptionManager>,
    private val mapUsageReporter: Lazy2<MapSourceReporter>
) {
    fun launch(){
        gaiaCloudController.get().syncWhenAuthorized(SegmentedLineGroup.LAUNCH, true)

        gaiaCloudNotificationProvider.get().showNotification()

        subscriptionController.get().refreshSubscriptions()

        val reporter = mapUsageReporter.get()
        // refreshReportingMetadata runs in the reporter's own scope, so launch() returns without
        // waiting for it.
        reporter.coroutineScope.launch {
            reporter.refreshReportingMetadata()
        }

        // Skipped when there is no main activity.
        app.mainActivity?.scheduleReload()
    }

}
