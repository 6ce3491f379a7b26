/*
 * Shares a syncable item through a public link. When the device is online and the user is logged
 * in, a dirty item is synced first, the cloud controller is asked for a public link, and that link
 * is handed to the system share chooser. A single SyncDelegate object receives both the sync
 * result and the link result, so it drives the whole chain. When the user is logged out,
 * onboarding is opened and the selection is replayed once a login with an email is observed.
 */
package com.dalsatix.activities.details.actions

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.details.DetailsActionItem
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.di.ActivityMainCoroutineScope
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.Connectivity
import com.dalsatix.util.showDefaultToast
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloudShareAction(private val syncable: Syncable, private val activity: FragmentActivity?) :
    DetailsActionItem() {
    @Inject
    lateinit var accountController: AccountController

    @Inject
    @ActivityMainCoroutineScope
    lateinit var mainCoroutineScope: CoroutineScope

    @Inject
    lateinit var gaiaCloudController: GaiaCloudController

    init {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    override fun itemTitleResId(): Int {
        return R.string.share_item
    }

    /**
     * Holds the item whose share waits for login; the login observer reads it back to retry
     * actionSelected.
     */
    internal var pendingItem: Any? = null

    override fun actionSelected(detailItem: Any): Boolean {
        // When offline the action only shows a toast, yet it still reports the selection as
        // handled.
        if (!Connectivity.internetAvailable(activity?.baseContext)) {
            activity?.showDefaultToast(R.string.internet_not_available)
            return true
        }
        if (gaiaCloudController.isLoggedIn()) {
            activity?.showDefaultToast(R.string.generating_sharing_link)
            val savedDelegate2 = object : GaiaCloudController.SyncDelegate {
                override fun objectSynced(syncable: Syncable?, success: Boolean) {
                    when (success) {
                        // A successful sync goes on to link generation, passing this same delegate
                        // so that publicLinkGenerated receives the result.
                        true -> syncable?.let {
                            gaiaCloudController.generatePublicLink(syncable, this)
                        }
                        // The failure toast is posted through the main coroutine scope instead of
                        // being shown directly.
                        false -> mainCoroutineScope.launch {
                            activity?.showDefaultToast(R.string.could_not_generate_link)
                        }
                    }
                }

                override fun publicLinkGenerated(linkString: String?, syncable: Syncable?) {
                    when (linkString == null) {
                        true -> activity?.showDefaultToast(R.string.could_not_generate_link)
                        false -> {
                            val shareIntent = Intent()
                            shareIntent.type = "text/plain"
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(Intent.EXTRA_TEXT, linkString)
                            // The title uses the objectType of the action's own syncable, not the
                            // syncable passed to this callback, followed by the service name
                            // string.
                            shareIntent.putExtra(
                                Intent.EXTRA_TITLE,
                                "${this@CloudShareAction.syncable.objectType} " +
                                    "on ${activity?.getString(R.string.sync_service_name)}"
                            )
                            if (activity != null) {
                                activity.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        activity.resources.getText(R.string.send_to)
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Dirty items go through syncObject first, and its success callback then requests the
            // link; clean items go straight to link generation.
            when (syncable.isDirty()) {
                true -> gaiaCloudController.syncObject(syncable, savedDelegate2)
                false -> gaiaCloudController.generatePublicLink(syncable, savedDelegate2)
            }
        } else {
            activity?.startActivity(OnboardingActivity.createStartIntent(activity, false, false, false, true))
            pendingItem = detailItem
            // distinctUntilChanged stops repeated identical login values from triggering the
            // observer again.
            val loginLiveData = accountController.loginLiveData.distinctUntilChanged()
            activity?.let { owner ->
                loginLiveData.observe(
                    owner,
                    Observer {
                        // Only a login with an email counts. The observer is removed before the
                        // retry, so the retried call, now logged in, takes the share branch and
                        // registers nothing new.
                        if (it?.email != null) {
                            loginLiveData.removeObservers(owner)
                            pendingItem?.let { item -> actionSelected(item) }
                        }
                    }
                )
            }
        }
        return true
    }
}
