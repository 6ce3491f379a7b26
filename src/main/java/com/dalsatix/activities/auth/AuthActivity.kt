/*
 * Hosts the sign-in, sign-out, re-authentication and privacy-policy screens in one navigation
 * host. It picks the graph's start screen from boolean intent extras. The extras are checked in a
 * fixed order: login or reauthFinish first, then logout, reauthStart and privacyPolicy. With none
 * of them set, it logs the extra keys and falls back to the logging-in screen. The intent's extras
 * become the start screen's arguments, and Back is swallowed. The companion builds the logout and
 * privacy-policy intents.
 */
package com.dalsatix.activities.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
  internal val logger: Logger by lazy { LoggerFactory.getLogger(AuthActivity::class.java) }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    setContentView(R.layout.reusable_nav_host)
    // Touches outside the window do not finish the activity, even when it is shown with a
    // dialog-like theme.
    setFinishOnTouchOutside(false)

    val navController: NavController =
      (supportFragmentManager.findFragmentById(R.id.on_nav_host) as NavHostFragment)
        .navController
    val navInflater = navController.navInflater
    val navGraph = navInflater.inflate(R.navigation.auth_nav_graph)

    // Order matters: an intent with both "logout" and "privacyPolicy" true starts at the
    // logging-out screen, and one with "login" true beats all others.
    val startDestination =
      when {
        intent.getBooleanExtra("login", false) ||
          intent.getBooleanExtra("reauthFinish", false) ->
          R.id.loggingInFragment
        intent.getBooleanExtra("logout", false) -> R.id.loggingOutFragment
        intent.getBooleanExtra("reauthStart", false) -> R.id.reauthFragment
        intent.getBooleanExtra("privacyPolicy", false) -> R.id.privacyPolicyFragment
        else -> {
          val extrasString = intent.extras?.keySet()?.toString()
          logger.error("Must provide an auth path, any extras? $extrasString")
          R.id.loggingInFragment
        }
      }

    navGraph.setStartDestination(startDestination)
    // Passing intent.extras hands keys such as reauthFinish and reauthBypassOption to the start
    // fragment as its arguments.
    navController.setGraph(navGraph, intent.extras)
    // An always-enabled empty callback consumes every Back press, so this activity cannot be left
    // with Back.
    onBackPressedDispatcher.addCallback {}
  }

  companion object {
    /**
     * Opens the logging-out screen as the only activity of a fresh task, so Back cannot return to
     * signed-in screens (the intent LogoutPrompt.logOut builds).
     */
    @JvmStatic
    fun createLogoutIntent(context: Context): Intent =
      Intent(context, AuthActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtra("logout", true)
      }

    /**
     * Opens the updated privacy policy in a fresh task, as MainActivity's privacy check asks; the
     * task behind it is finished.
     */
    @JvmStatic
    fun createPrivacyPolicyIntent(context: Context): Intent =
      Intent(context, AuthActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtra("privacyPolicy", true)
      }
  }
}
