/*
 * Runs onboarding in a navigation host and decides how it is left. createStartIntent stores the
 * options as extras and task flags. onCreate reads those extras to pick the graph's first page,
 * either location info or the choice of authentication path. It also starts preparing AppAuth in
 * the background and may go straight to login. Onboarding is left through finishOnboarding, which
 * may also start a plan purchase, or through closeToMainMap, either directly or from the exit
 * dialog. startAuthFlow wraps the auth screen and a fresh onboarding start in pending intents and
 * passes both to the auth controller on the IO scope.
 */
package com.dalsatix.activities.onboarding

import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.dalsatix.auth.AppAuthController
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.di.ActivityIoCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.dalsatix.locations.LocationRequestManager
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class OnboardingActivity : Hilt_OnboardingActivity() {

    companion object {
        /**
         * Extra keys read back in onCreate and finishOnboarding; createStartIntent always writes
         * each of them, false by default.
         */
        const val FOLLOW_UP_LOCATION_INFO_EXTRA = "show_location_info"
        const val PURCHASE_ON_FINISH_EXTRA = "purchase_on_finished"
        const val SKIP_TO_LOGIN_EXTRA = "skip_to_login"

        /**
         * The task behind onboarding is cleared unless it purchases on finish or allows back to exit.
         */
        @JvmStatic
        @JvmOverloads
        fun createStartIntent(
            context: Context,
            forceLogin: Boolean = false,
            showLocationInfo: Boolean = false,
            postSub: Boolean = false,
            allowBackToExit: Boolean = false,
        ): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
                .putExtra(SKIP_TO_LOGIN_EXTRA, forceLogin)
                .putExtra(FOLLOW_UP_LOCATION_INFO_EXTRA, showLocationInfo)
                .putExtra(PURCHASE_ON_FINISH_EXTRA, postSub)
                .putExtra("allow_back_to_exit", allowBackToExit)
            // With the defaults (postSub false, allowBackToExit false), flags are NEW_TASK |
            // CLEAR_TASK and the existing task is wiped. With postSub true, only NEW_TASK is set
            // and the task behind is kept.
            var flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (!postSub && !allowBackToExit) flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = flags
            return intent
        }
    }

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var appAuthController: AppAuthController

    @Inject
    lateinit var subscriptionController: SubscriptionController

    @Inject
    lateinit var accountController: AccountController

    @Inject
    lateinit var locationRequestManager: LocationRequestManager

    @Inject
    @ActivityIoCoroutineScope
    lateinit var activityIoCoroutineScope: CoroutineScope

    /**
     * Set in onCreate; the cast throws if on_nav_host does not hold a NavHostFragment.
     */
    internal lateinit var navHostFragment: NavHostFragment
    private val logger: Logger by lazy { LoggerFactory.getLogger(OnboardingActivity::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reusable_nav_host)
        setFinishOnTouchOutside(false)

        // Registered before any page of the graph is shown.
        locationRequestManager.registerActivity(this)

        navHostFragment = supportFragmentManager.findFragmentById(R.id.on_nav_host) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.onboarding_nav_graph)
        // The start destination is chosen before the graph is assigned, because assigning the
        // graph to the controller navigates to its start destination.
        if (intent.getBooleanExtra(FOLLOW_UP_LOCATION_INFO_EXTRA, false)) {
            graph.setStartDestination(R.id.locationInfoFragment)
        } else {
            graph.setStartDestination(R.id.chooseAuthenticationPathFragment)
        }
        navHostFragment.navController.graph = graph

        // Prepare AppAuth in the background
        appAuthController.prepareJob = appAuthController.scope.async {
            appAuthController.prepareService(this@OnboardingActivity)
        }

        // Runs after the graph is set, so the onboarding page already exists under the auth
        // screen.
        if (intent.getBooleanExtra(SKIP_TO_LOGIN_EXTRA, false)) {
            startAuthFlow()
        }
    }

    /**
     * Starts MainActivity and finishes onboarding
     */
    fun finishOnboarding() {
        logger.debug("finishOnboarding")
        startActivity(Intent(this, MainActivity::class.java))
        // A purchase starts only when the purchase-on-finish extra is true and the account's login
        // flag is not set. It is hosted by the application's main activity, because this activity
        // finishes right after.
        if (intent.getBooleanExtra(PURCHASE_ON_FINISH_EXTRA, false)) {
            if (!accountController.isLoginFlagSet) {
                subscriptionController.purchase(
                    app.getMainActivity(),
                    subscriptionController.findPlanByIdentifier("GaiaPro1YearGoogle")
                )
            }
        }
        finish()
    }

    /**
     * Leaves onboarding for the main map without the purchase that finishOnboarding may start.
     */
    fun closeToMainMap() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Asks whether to leave onboarding; accepting goes on to the main map like [closeToMainMap],
     * declining keeps the current page. Returns true once the dialog is shown.
     */
    fun showLeaveOnboardingDialog(): Boolean {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.exit) + "?")
            .setMessage(getString(R.string.are_you_sure_you_want_to_exit) + " " + getString(R.string.app_name) + "?")
            .setPositiveButton(R.string.ok) { _, _ -> closeToMainMap() }
            .setNegativeButton(R.string.no, null)
            .show()
        // Returns true whatever the user later picks.
        return true
    }

    fun startAuthFlow() {
        // NO_HISTORY is always set, and FLAG_MUTABLE is added on API 31 (S) and above. The same
        // value is passed as the flags of both pending intents below.
        val intentFlags =
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        @Suppress("InlinedApi")
                        PendingIntent.FLAG_MUTABLE
                    } else 0
        val loginIntent =
            Intent(this, AuthActivity::class.java)
        // The auth screen opens in a new, cleared task.
        loginIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        loginIntent.putExtra("login", true)
        loginIntent.putExtra("loginContext", LogIn.Context.LOGIN.ordinal)
        loginIntent.putExtra("createAccountContext", CreateAccount.Context.LOGIN.ordinal)
        // Both pending intents use request code 0 but target different components.
        // Intent.filterEquals therefore treats them as distinct, and neither replaces the other.
        val loginPendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                loginIntent,
                intentFlags)
        // createStartIntent with all defaults, so returning clears the task and starts again at
        // the authentication choice.
        val returnIntent =
            PendingIntent.getActivity(
                this,
                0,
                createStartIntent(this),
                intentFlags
            )
        // startLogin runs in the activity's IO coroutine scope.
        activityIoCoroutineScope.launch {
            appAuthController.startLogin(this@OnboardingActivity, loginPendingIntent, returnIntent)
        }
    }
}
