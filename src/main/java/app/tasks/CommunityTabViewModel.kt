/*
 * Holds the community tab's state and decides whether the home feed opens at launch.
 * shouldShowHome combines the feature flag, track recording and the LastHomeLaunch timestamp that
 * HomeLaunchCoroutine writes. bindCustomTabsService and buildCustomTabsIntent prepare
 * customTabsClient and customTabsIntent, which CommunityWebViewClient fills in on demand before
 * opening links outside the web view.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.auth.browser.AppAuthController
import app.data.TrackRecordingController
import app.support2.SettingsStore
import app.util3.NetworkMonitor
import app.webauth.BaseDeviceFeature
import app.webauth.WebAuthRepository
import com.google.android.gms.internal.measurement.d4_2
import kotlinx.coroutines.CoroutineDispatcher
import t.d_2
import t.h_2
import t.l_2

class CommunityTabViewModel(
    appAuthController: AppAuthController,
    destinationNetworkRepository: WebAuthRepository,
    networkMonitor: NetworkMonitor,
    val feedAsHomeFeature: FeatureAsHomeConfig,
    val settingsController: SettingsStore,
    private val trackRecordingController: TrackRecordingController,
    private val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher
) : BaseDeviceFeature(
    "https://www.portal.example/home",
    appAuthController,
    destinationNetworkRepository,
    networkMonitor,
    ioDispatcher
) {
    private val serviceConnection = HomeCustomTabsConnection(this, 0)
    /**
     * Read by CommunityWebViewClient to restore the home page's scroll position after it finishes
     * loading, and only when positive.
     */
    var scrollY: Int = 0

    var customTabsClient: l_2? = null
    var customTabsIntent: h_2? = null

    fun bindCustomTabsService(context: Context) {
        // Returns at once when a client is already set, so repeated calls from the web view client
        // do nothing.
        if (customTabsClient != null) return
        // Only the activity that handles a plain http VIEW intent is considered, so the list holds
        // zero or one package.
        val packageName = context.getPackageManager().resolveActivity(
            Intent("android.intent.action.VIEW", Uri.parse("http://")),
            0
        )?.let { listOf(it.activityInfo.packageName) } ?: emptyList<String>()
        val intent = Intent("android.support.customtabs.action.CustomTabsService")
        var avaiablePackage: String? = null
        for (packages in packageName) {
            intent.setPackage(packages)
            // The first candidate that also resolves the Custom Tabs service action is used; with
            // none, a warning is logged and d_2.a is never called.
            if (context.getPackageManager().resolveService(intent, 0) != null) {
                avaiablePackage = packages
                break
            }
        }
        if (avaiablePackage == null) {
            Log.w(
                "CustomTabsClient",
                "Unable to find any Custom Tabs packages, you may need to add a <queries> " +
                        "element to your manifest. See the docs for CustomTabsClient#getPackageName."
            )
            return
        }
        d_2.a(context, avaiablePackage, serviceConnection)
    }

    fun shouldShowHome(): Boolean {
        if (!feedAsHomeFeature.enabledFlag) return false
        if (trackRecordingController.isRecording()) {
            logger.info("track is recording, go to the map")
            return false
        }
        val launchDelay = feedAsHomeFeature.launchDelay
        logger.debug("launch delay $launchDelay")
        var sharedPrefs = settingsController.sharedPreferences
        val lastCall = sharedPrefs.getLong("LastHomeLaunch", -1)
        // A stored -1 means no launch was recorded, so home is shown. Otherwise, with lastCall
        // 1,000,000 and launchDelay 8,640,000 ms, home is shown again only from 9,640,000 ms on.
        return lastCall < 0 || (System.currentTimeMillis() >= lastCall + launchDelay)
    }

    fun buildCustomTabsIntent(context: Context) {
        val builder = h_2()
        builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        // let the url bar hide while scrolling
        builder.a.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
        builder.d = d4_2.z(context).y()
        builder.b(1)
        // The builder itself is stored; CommunityWebViewClient calls a() on it for each link to
        // get the intent and bundle it starts.
        customTabsIntent = builder
    }
}
