/*
 * Drives the community web tab: at startup it decides whether the feed is shown as the home screen
 * or the map is shown instead, and it opens links tapped in the feed in a Custom Tab.
 * shouldShowFeedAsHome combines the feature flag, the track recording state and a last launch time
 * kept in shared preferences. runPost uses that result; while the splash overlay is visible, it
 * runs the parent post step off the main thread and arms a timeout that falls back to the map. A
 * Custom Tabs service connection is bound once to the application context, kept in
 * customTabsClient and customTabsSession, and unbound in onCleared.
 */
package com.dalsatix.community

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.auth.AppAuthController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.tabBuilderColorParams
import com.dalsatix.util.showDefaultToast
import com.dalsatix.util.webTools.DestinationNetworkRepository
import com.dalsatix.util.webTools.WebClientViewState
import com.dalsatix.util.webTools.WebViewViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CommunityViewModel @Inject constructor(
    appAuthController: AppAuthController,
    destinationNetworkRepository: DestinationNetworkRepository,
    private val feedAsHomeFeature: FeedAsHomeFeature,
    private val settingsController: SettingsController,
    private val trackRecordingController: TrackRecordingController,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : WebViewViewModel(
    CommunityWebClient.HOME_URL_STRING,
    appAuthController,
    destinationNetworkRepository,
    ioDispatcher
) {

    /**
     * Returns false when the feature is off or a track is recording, and true when no launch time
     * is stored (the -1 default). Otherwise it returns true once displayFrequencyMs has passed
     * since that time; e.g. a last launch at 1000 with a frequency of 500 shows the feed from 1500
     * ms on.
     */
    fun shouldShowFeedAsHome(): Boolean {
        if (!feedAsHomeFeature.isEnabled) {
            return false
        }
        if (trackRecordingController.isRecording()) {
            log.info("track is recording, go to the map")
            return false
        }

        val whenCanLaunch = feedAsHomeFeature.displayFrequencyMs
        val lastShow = settingsController.sharedPreferences.getLong("LastHomeLaunch", -1)
        if (lastShow < 0) {
            return true
        }

        return System.currentTimeMillis() >= (lastShow + whenCanLaunch)
    }

    /**
     * Vertical scroll offset read by CommunityWebClient when the home page finishes loading; it is
     * restored only when it is positive.
     */
    var saveYScroll = 0

    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    private var boundContext: Context? = null
    /**
     * Stores the client and a new session when the service connects and clears both on disconnect,
     * so a null client means the service has to be bound again.
     */
    private val tabsServiceConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabsClient = client
            customTabsSession = client.newSession(CustomTabsCallback())
        }

        override fun onServiceDisconnected(name: ComponentName) {
            customTabsClient = null
            customTabsSession = null
        }
    }

    var builder: CustomTabsIntent.Builder? = null

    /**
     * Stored in builder so that openLinkTapped creates the configuration only once and reuses it
     * for later links.
     */
    internal fun initBuilder(context: Context) {
        val newBuilder = CustomTabsIntent.Builder()
        newBuilder.setShowTitle(true)
        newBuilder.setUrlBarHidingEnabled(true)
        newBuilder.setDefaultColorSchemeParams(context.tabBuilderColorParams)
        newBuilder.setShareState(CustomTabsIntent.SHARE_STATE_ON)

        this.builder = newBuilder
    }

    /**
     * Does nothing if a client is already connected or no Custom Tabs provider package is found.
     * It binds with the application context so the binding does not depend on the calling
     * activity, and it records that context only on success so onCleared unbinds only what was
     * bound.
     */
    fun bindCustomTabService(context: Context) {
        if (customTabsClient != null) return

        val packageName = CustomTabsClient.getPackageName(context, null) ?: return
        val appContext = context.applicationContext
        if (CustomTabsClient.bindCustomTabsService(appContext, packageName, tabsServiceConnection)) {
            boundContext = appContext
        }
    }

    /**
     * Unbinds before calling super so the service connection is released together with the view
     * model.
     */
    override fun onCleared() {
        boundContext?.unbindService(tabsServiceConnection)
        boundContext = null
        customTabsClient = null
        customTabsSession = null
        super.onCleared()
    }

    fun callParentPost(ctx: Context) {
        super.runPost(ctx)
    }

    /**
     * Ignores the two home URLs and checks the URL by constructing a java.net.URL, then launches
     * it in a Custom Tab; an invalid URL only shows an error toast.
     */
    fun openLinkTapped(ctx: Context, urlToOpen: String) {
        if (urlToOpen == CommunityWebClient.HOME_URL_STRING ||
            urlToOpen == CommunityWebClient.ALT_HOME_STRING) return
        try {
            URL(urlToOpen) // throws MalformedURLException for an invalid URL

            // A missing client only triggers a bind request here; the launch below goes ahead
            // without waiting for the connection.
            if (customTabsClient == null) {
                log.warn("custom tab service connection missed")
                bindCustomTabService(ctx)
            }

            if (builder == null) {
                initBuilder(ctx)
            }

            builder?.build()?.launchUrl(ctx, Uri.parse(urlToOpen))
        } catch (_: MalformedURLException) {
            ctx.showDefaultToast(R.string.error_unknown)
        } catch (e: ActivityNotFoundException) {
            log.warn("BrowserMatcher failed to find a browser in the community tab, asking the system to try", e)
            ctx.run {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen))
                if (intent.resolveActivity(packageManager) != null) {
                    log.debug("continuing with implicit intent via the system: ${intent.data}")
                    startActivity(intent)
                } else {
                    ctx.showDefaultToast(R.string.error_unknown)
                }
            }
        }
    }

    /**
     * If the feed should be home and the splash is visible, the parent runPost and the
     * slow-network check run in a coroutine on the IO dispatcher, and the method returns early. If
     * the feed should not be home, the overlay is dismissed and the map tab is shown first. Every
     * path that does not return early then calls the parent runPost on the calling thread.
     */
    fun runPost(mainActivity: MainActivity, dismissOverlayShowHomeOrMap: () -> Unit) {
        if (shouldShowFeedAsHome()) {
            val splashIsShowing = mainActivity.findViewById<FrameLayout>(R.id.splash_overlay)?.isVisible ?: false
            if (splashIsShowing) {
                viewModelScope.launch(ioDispatcher) {
                    super.runPost(mainActivity)
                    handleSlowNetwork(mainActivity, dismissOverlayShowHomeOrMap)
                }
                return
            }
        } else {
            dismissOverlayShowHomeOrMap()
            mainActivity.showMapTab()
        }

        super.runPost(mainActivity)
    }

    // Falls back to the map when the feed has not loaded within the feature's timeout.
    private suspend fun handleSlowNetwork(mainActivity: MainActivity, dismissOverlayShowHomeOrMap: () -> Unit) {
        // Waits timeoutMillis and then switches to the main dispatcher for the UI calls, but only
        // if the view state has not reached Content; e.g. with a 3000 ms timeout and the feed
        // still loading, the map appears after 3 s.
        withContext(ioDispatcher) {
            delay(feedAsHomeFeature.timeoutMillis)
            if (viewStateData.value !is WebClientViewState.Content) {
                withContext(mainDispatcher) {
                    dismissOverlayShowHomeOrMap()
                    mainActivity.showMapTab()
                }
            }
        }
    }
}
