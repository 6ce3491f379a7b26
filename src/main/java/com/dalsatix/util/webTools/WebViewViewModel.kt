package com.dalsatix.util.webTools

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.R
import com.dalsatix.auth.AppAuthController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.util.Connectivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * 20 * 60,000 = 1,200,000 ms, so an auth URL stays usable for 20 minutes after the POST succeeds.
 */
private const val MAX_AUTH_TIME_IN_MS = 20 * 60_000

open class WebViewViewModel(
    private val urlForScreen: String,
    private val appAuthController: AppAuthController,
    private val destinationNetworkRepository: DestinationNetworkRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val log: Logger by lazy { LoggerFactory.getLogger(WebViewViewModel::class.java) }

    var authTimestamp: Long? = null

    private val mutableViewState: MutableLiveData<WebClientViewState> = MutableLiveData()
    val viewStateData: LiveData<WebClientViewState> = mutableViewState
    private val mutableUrl: MutableLiveData<String?> = MutableLiveData()
    val urlData: LiveData<String?> = mutableUrl

    init {
        log.javaClass
        // Starts in Loading so viewStateData has a value from construction on.
        setViewState()
    }

    fun getUrlWithAuth(): String? {
        // if the webviewcookies or tokens are loaded or the ui is in the content state return the normal webview url
        if (hasTokens() || viewStateData.value is WebClientViewState.Content )
            return urlForScreen

        // if there is an auth timestamp and less than 20 minutes has passed return the url with auth tokens in the query
        if (authTimestamp == null) // if there is no timestamp return null
            return null
        else if (System.currentTimeMillis() > (authTimestamp!! + MAX_AUTH_TIME_IN_MS ))
            return null // if the timestamp is expired return null

        log.info("returning authenticated urlData after timestamp check")
        if (hasTokens()) return urlForScreen
        return urlData.value // if the timestamp is valid return the last set urlData
    }

    fun hasTokens(): Boolean {
        return destinationNetworkRepository.isWebviewLoaded()
    }

    // returns true if device is connected and credentials exist
    fun isDeviceConnected(ctx: Context): Boolean {
        if (!Connectivity.isConnected(ctx)) {
            // postValue rather than setValue, because runPost calls this on the IO dispatcher.
            mutableViewState.postValue(
                WebClientViewState.Error(R.string.internet_not_available)
            )
            return false

        // check for credentials
        } else if (!appAuthController.hasOasCredentials) {
            // Clearing the flag makes hasTokens false, so getUrlWithAuth falls back to the
            // timestamp check.
            destinationNetworkRepository.setWebviewCookiesLoaded(false)

            mutableViewState.postValue(
                WebClientViewState.Error(R.string.login_required)
            )
            return false
        }
        return true
    }


    // If there are no cookies and token is not available, perform credential POST request
    fun runPost(ctx: Context) {
        viewModelScope.launch(ioDispatcher) {
            if  (!isDeviceConnected(ctx)) {
                log.warn("resources needed for webview are not available")
                return@launch
            }
            // Posts only when there is no usable URL. This avoids a new auth request while the
            // previous one is still within its 20 minutes.
            if (getUrlWithAuth() == null) {
                val result = destinationNetworkRepository.postWebviewUrlForAuth(urlForScreen)
                if (result != null) {
                    log.javaClass
                    // Set before the URL is posted, which opens the window in which getUrlWithAuth
                    // returns urlData.
                    authTimestamp = System.currentTimeMillis()

                    mutableUrl.postValue(result)
                } else {
                    log.warn("POST request ran with errors")
                    // don't post an error while the view is still loading
                    if (viewStateData.value != WebClientViewState.Loading)
                        mutableViewState.postValue(WebClientViewState.Error(R.string.error_unknown))
                }
            } else {
                log.javaClass
            }
        }
    }

    /**
     * setValue must run on the main thread, unlike the postValue calls elsewhere.
     */
    fun setViewState(
        state: WebClientViewState = WebClientViewState.Loading,
    ) {
        if (state is WebClientViewState.Loading) {
            log.javaClass
        } else if (state is WebClientViewState.Content) {
            // Cookies count as loaded only once the page that finished is the authenticated URL
            // itself. After that, the plain URL is used.
            if (urlData.value == state.urlLoaded) {
                log.javaClass
                destinationNetworkRepository.setWebviewCookiesLoaded(true)
            }
        } else if (state is WebClientViewState.Error) {
            // Repeating the same error is dropped so observers are not notified twice.
            if (viewStateData.value is WebClientViewState.Error &&
                (viewStateData.value as WebClientViewState.Error).resourceId == state.resourceId) {
                log.javaClass
                    return
            }
        }
        mutableViewState.setValue(state)
    }

}
