/*
 * Community web view model that adds a saved vertical scroll offset and keeps the menu URL it was
 * built with. The client applies scrollY on page finish only when it is above zero.
 */
package app.webview

import app.auth.browser.AppAuthController
import app.util3.NetworkMonitor
import app.webauth.BaseDeviceFeature
import app.webauth.WebAuthRepository
import kotlinx.coroutines.CoroutineDispatcher

class CommunityWebViewModel(
    menuUrlString: String,
    appAuthController: AppAuthController,
    destinationNetworkRepository: WebAuthRepository,
    networkMonitor: NetworkMonitor,
    ioDispatcher: CoroutineDispatcher,
) :
    BaseDeviceFeature(menuUrlString, appAuthController, destinationNetworkRepository, networkMonitor, ioDispatcher) {
    var scrollY = 0
    val menuUrl: String = menuUrlString
}
