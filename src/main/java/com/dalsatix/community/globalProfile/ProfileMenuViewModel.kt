/*
 * Provides the view model for the profile menu web page, passing all constructor arguments to
 * WebViewViewModel and adding scroll state plus a kept copy of the menu URL.
 */
package com.dalsatix.community.globalProfile

import com.dalsatix.auth.AppAuthController
import com.dalsatix.util.webTools.DestinationNetworkRepository
import com.dalsatix.util.webTools.WebViewViewModel

import kotlinx.coroutines.CoroutineDispatcher

class ProfileMenuViewModel constructor(
    menuUrlString: String,
    appAuthController: AppAuthController,
    destinationNetworkRepository: DestinationNetworkRepository,
    ioDispatcher: CoroutineDispatcher,
) : WebViewViewModel(menuUrlString, appAuthController, destinationNetworkRepository, ioDispatcher) {
    /**
     * Read by ProfileMenuWebClient on the first finished page load, where only values above zero
     * are applied.
     */
    var saveYScroll: Int = 0
    /**
     * The web client compares requested URLs against this value to keep them inside the WebView.
     */
    val URL_STRING: String = menuUrlString
}
