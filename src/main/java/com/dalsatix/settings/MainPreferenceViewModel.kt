/*
 * Hilt view model for the main settings screen, built on WebViewViewModel. It passes that base
 * class a fixed URL along with the injected auth controller, destination repository and IO
 * dispatcher. Its own additions are the public httpUtils and showDeviceHub.
 */
package com.dalsatix.settings

import com.dalsatix.auth.AppAuthController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.webTools.DestinationNetworkRepository
import com.dalsatix.util.webTools.DeviceHubFeature
import com.dalsatix.util.webTools.WebViewViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class MainPreferenceViewModel @Inject constructor(
    private val deviceHubFeature: DeviceHubFeature,
    val httpUtils: HttpUtils,
    appAuthController: AppAuthController,
    destinationNetworkRepository: DestinationNetworkRepository,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : WebViewViewModel(
    "https://devices.example",
    appAuthController,
    destinationNetworkRepository,
    ioDispatcher
) {
    /**
     * Reads the flag on every call and does not cache it, so callers always get the current
     * DeviceHubFeature state.
     */
    fun showDeviceHub(): Boolean = deviceHubFeature.isEnabled
}
