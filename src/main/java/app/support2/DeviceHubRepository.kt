/*
 * Ties BaseDeviceFeature to a fixed base URL string and passes through the injected auth
 * controller, WebAuthRepository, network monitor and dispatcher. It also keeps an ExperimentHolder
 * and a DeviceInfo as private properties.
 */
package app.support2

import app.auth.browser.AppAuthController
import app.util3.DeviceInfo
import app.util3.NetworkMonitor
import app.webauth.BaseDeviceFeature
import app.webauth.ExperimentHolder
import app.webauth.WebAuthRepository
import javax.inject.Inject

internal class DeviceHubRepository @Inject constructor(
        private val deviceHubFeature: ExperimentHolder,
        private val deviceUtils: DeviceInfo,
        appAuthController: AppAuthController,
        destinationNetworkRepository: WebAuthRepository,
        networkMonitor: NetworkMonitor,
        ioDispatcher: vq.y_2)
    : BaseDeviceFeature(
        "https://devices.example",
        appAuthController,
        destinationNetworkRepository,
        networkMonitor,
        ioDispatcher,
)
