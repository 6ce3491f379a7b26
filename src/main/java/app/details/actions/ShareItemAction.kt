/*
 * Share action for a cloud-syncable item. Services are fetched in init from the application entry
 * point, so they are set before handleClick can run. With no connection, the click ends after one
 * d4_2.S call. With a syncable account, a task is launched on the cloud controller's scope: a sync
 * task while the syncable is running, otherwise the s0_2 task. Without one, the user is sent to
 * onboarding, the item is kept, and login status is observed for the activity's lifetime.
 */
package app.details.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.c1_2
import androidx.lifecycle.s0_2
import app.auth.FunctionObserver
import app.di.ActivityComponent
import app.details.DetailsMenuItem
import app.background.tasks.SuspendTaskContinuation
import app.ui2.ActionCallback
import app.wrapper.TaggedWrapper
import app.sync3.CloudFolderSync
import app.sync3.GaiaCloudController
import app.util2.AppUtils
import app.util3.NetworkMonitor
import app.subscription.AuthManager
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.MapApplication
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.android.gaiagps.pro.R
import coroutines.CoroutineLauncher
import coroutines.TaskScope

class ShareItemAction(private val syncable: CloudFolderSync, private val activity: FragmentActivity?) : DetailsMenuItem() {
    private lateinit var accountController: AuthManager
    private lateinit var coroutineScope: TaskScope
    private lateinit var gaiaCloudController: GaiaCloudController
    private lateinit var networkMonitor: NetworkMonitor
    /**
     * Holds the item that was clicked while the account could not sync.
     */
    private var pendingDetailItem: Any? = null

    override fun getTitleRes(): Int {
        return R.string.share_item
    }

    override fun handleClick(detailItem: Any): Boolean {
        // Connectivity is checked first, so no share work starts offline, and the click is still
        // reported as handled.
        if (!networkMonitor.isConnected) {
            if (activity != null) {
                d4_2.S(
                    R.string.internet_not_available,
                    activity,
                    false,
                )
            }
            return true
        } else {
            if (gaiaCloudController.isAccountSyncable) {
                if (activity != null) {
                    d4_2.S(
                        R.string.generating_sharing_link,
                        activity,
                        false,
                    )
                }
                // Both launch paths get the same wrapper of this action with tag 21.
                val caller = TaggedWrapper(this, 21)
                // A running syncable gets the task logged as syncObject, and any other gets the
                // one logged as generatePublicLink, both launched with the same arguments
                // otherwise.
                if (syncable.isRunning) {
                    GaiaCloudController.logger.info("syncObject")
                    CoroutineLauncher.launch(
                        gaiaCloudController.scope,
                        null,
                        null,
                        SuspendTaskContinuation(gaiaCloudController, syncable, caller, null, 6),
                        3,
                    )
                } else {
                    GaiaCloudController.logger.info("generatePublicLink")
                    CoroutineLauncher.launch(
                        gaiaCloudController.scope,
                        null,
                        null,
                        s0_2(gaiaCloudController, syncable, caller, null, 21),
                        3,
                    )
                }
            } else {
                // With a null activity, only pendingDetailItem is set: no onboarding screen opens
                // and nothing observes login status.
                if (activity != null) {
                    val t = OnboardingActivity.DEFAULT_INDEX
                    activity.startActivity(
                        AppUtils.createOnboardingIntent(
                            14,
                            activity,
                            false,
                        ),
                    )
                }
                pendingDetailItem = detailItem
                val loginStatusLiveData = accountController.loginStatusLiveData
                // The login status LiveData is passed through c1_2.c, and the result is what gets
                // observed.
                val baseLiveData = c1_2.c(loginStatusLiveData)
                if (activity != null) {
                    val z_ = ActionCallback(this, baseLiveData, activity, 2)
                    // Bound to the activity as lifecycle owner, so the observer goes away when the
                    // activity is destroyed.
                    baseLiveData.observe(activity, FunctionObserver(z_))
                }
            }
            // Every connected path returns true, whichever branch ran.
            return true
        }
    }


    /**
     * lateinit fields are filled here at construction, and a cast failure on the entry point would
     * stop the action from being created.
     */
    init {
        val component = MapApplication.entryPoint as ActivityComponent
        val appComponent = component.appComponent
        accountController = appComponent.GetAccountController.get()
        gaiaCloudController = appComponent.getGaiaCloudController.get()
        networkMonitor = appComponent.getNetworkMonitor.get()
        coroutineScope = component.importerCoroutineScope.get()
    }
}
