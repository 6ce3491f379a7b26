package app.support2

import com.dalsatix.auth.AppAuthController
import com.dalsatix.util.DeviceUtils
import app.util3.NetworkMonitor
import app.webauth.BaseDeviceFeature
import app.webauth.ExperimentHolder
import app.webauth.WebAuthRepository
import javax.inject.Inject

/**
 * Device feature bound to a fixed base address. deviceHubFeature and deviceUtils are kept as
 * properties, and the rest are passed straight to the base class.
 */
internal class DeviceHubRepository @Inject constructor(
        val deviceHubFeature: ExperimentHolder,
        val deviceUtils: DeviceUtils,
        appAuthController: AppAuthController,
        destinationNetworkRepository: WebAuthRepository,
        networkMonitor: NetworkMonitor,
        ioDispatcher: kotlinx.coroutines.CoroutineDispatcher)
    : BaseDeviceFeature(
        "https://devices.example",
        appAuthController,
        destinationNetworkRepository,
        networkMonitor,
        ioDispatcher,
)
