/*
 * Hosts the purchase screen. onCreate turns on edge-to-edge, sets up a navigation host and loads
 * the purchase graph into it, then reads the trigger source from the intent into this activity's
 * view model and tells it the screen opened. showCloseButton is a flag written by the hosted
 * paywall fragment. The back callback finishes the activity only for sources that allow backing
 * out.
 */
package com.dalsatix.paywall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.RemoteConfigValues
import com.dalsatix.activities.OnboardingActivity

@AndroidEntryPoint
class PurchaseSubscriptionActivity : Hilt_PurchaseSubscriptionActivity() {
    companion object {
        const val requestCode = 0

        /** Opens the purchase screen; the source that opened it goes in "source_extra", read in onCreate. */
        fun createStartIntent(context: Context, triggerSource: PaywallTriggerSource): Intent =
            Intent(context, PurchaseSubscriptionActivity::class.java).putExtra("source_extra", triggerSource.name)
    }

    @Inject
    lateinit var remoteConfigValues: RemoteConfigValues

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var accountController: AccountController

    private val viewModel: PurchaseSubscriptionViewModel by viewModels()

    var showCloseButton: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the window draws behind the system bars from the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reusable_nav_host)
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it on
        // destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.on_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.purchase_nav_graph)
        navController.graph = graph
        OnboardingActivity.lockToPortraitIfNeeded(this)
        // Uses the same fallback as the fragment: a missing or unknown name becomes Other.
        viewModel.paywallTriggerSource = intent?.getStringExtra("source_extra")?.let {
            try {
                PaywallTriggerSource.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: PaywallTriggerSource.Other
        // Only the onboarding source has work on open; the view model runs it on its I/O
        // dispatcher, off the main thread.
        viewModel.onActivityOpen()
    }

    /**
     * When invoked, a source with disallowBackOut ignores the press, keeping the user on the
     * screen; any other source finishes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (!viewModel.paywallTriggerSource.disallowBackOut) finish()
        }
    }
}
