/*
 * Shows a progress screen while a sign-in or re-authentication is completed, then moves on to the
 * next activity. onCreate decodes re-auth options and analytics contexts from enum ordinals in the
 * arguments. onViewCreated hands the host activity's intent to AppAuthController on an IO scope,
 * passing this fragment as its AuthCallback. The controller reports back through finishAndNavigate
 * or showLoginError. finishAndNavigate starts the next screen and finishes the host.
 * showLoginError either does the same or shows an error dialog first.
 */
package com.dalsatix.activities.auth

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.auth.AuthIntents
import app.auth.ReauthBypassOption
import com.dalsatix.auth.AppAuthController
import app.auth.browser.AuthCallback
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.settings.SettingsController
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import app.databinding.TitleSubtitleBinding
import com.dalsatix.subscription.AccountController
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.util.ItlyReauthTrigger
import app.util3.LogSetup
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException

@AndroidEntryPoint
class LoggingInFragment : Hilt_LoggingInFragment(), AuthCallback {
  @Inject lateinit var accountController: AccountController

  @Inject lateinit var appAuthController: AppAuthController

  @Inject lateinit var locationPermissionManager: LocationPermissionManager

  @Inject lateinit var settingsController: SettingsController

  @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher

  @Inject @ActivityIoCoroutineScope lateinit var activityIoCoroutineScope: CoroutineScope

  /**
   * Chooses between finishReauth and finishAuth, and changes where finishAndNavigate sends the
   * user.
   */
  private var isReauthFinish = false
  private var reauthBypassOption: ReauthBypassOption? = null
  private var reauthTrigger: ItlyReauthTrigger? = null
  private var loginContext: LogIn.Context? = null
  private var createAccountContext: CreateAccount.Context? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    isReauthFinish = arguments?.getBoolean("reauthFinish", false) ?: false
    // Each value is stored as an ordinal. A missing key gives -1 and getOrNull turns it, or any
    // out-of-range index, into null. For example, 0 maps to the first entry, so the sender and
    // these enums must agree on declaration order.
    reauthBypassOption = arguments?.getInt("reauthBypassOption", -1)?.let {
      ReauthBypassOption.entries.getOrNull(it)
    }
    reauthTrigger = arguments?.getInt("reauthTrigger", -1)?.let {
      ItlyReauthTrigger.entries.getOrNull(it)
    }
    loginContext = arguments?.getInt("loginContext", -1)?.let {
      LogIn.Context.entries.getOrNull(it)
    }
    createAccountContext = arguments?.getInt("createAccountContext", -1)?.let {
      CreateAccount.Context.entries.getOrNull(it)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding =
      DataBindingUtil.inflate<TitleSubtitleBinding>(
        inflater,
        R.layout.logging_in_out_fragment,
        null,
        false,
      )

    binding.setTitle(getString(R.string.on_slide_authentication_title))
    binding.setSubtitle(getString(R.string.on_slide_authentication_subtitle))

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Nothing is launched when the fragment has no activity or the activity has no intent.
    activity?.intent?.let { intent ->
      activityIoCoroutineScope.launch {
        when {
          isReauthFinish -> {
            appAuthController.finishReauth(
              bypassOption = reauthBypassOption,
              reauthTrigger = reauthTrigger,
              loginContext = loginContext,
              createAccountContext = createAccountContext,
              activity = activity,
              intent = intent,
              authCallback = this@LoggingInFragment,
            )
          }
          else -> {
            // The activity's intent is handed over unchanged; for a plain sign-in the re-auth
            // fields read in onCreate are not passed.
            appAuthController.finishAuth(activity, intent, this@LoggingInFragment)
          }
        }
      }
    }
  }

  /**
   * isAdded guards against a callback arriving after the fragment has left its activity; in that
   * case nothing is started or finished.
   */
  override fun finishAndNavigate(loggedIn: Boolean) {
    val activity = if (isAdded) activity else null

    if (activity != null) {
      // On a failed re-auth a fresh re-auth intent is started with the same bypass option, trigger
      // and contexts, so the retry keeps the original analytics context.
      if (isReauthFinish) {
        if (loggedIn) {
          startActivity(Intent(activity, MainActivity::class.java))
        } else {
          startActivity(
            AuthIntents.createReauthIntent(
              activity,
              reauthBypassOption = reauthBypassOption,
              reauthTrigger = reauthTrigger,
              loginContext = loginContext,
              createAccountContext = createAccountContext
            )
          )
        }
      } else {
        // Normal sign-in routing: failure goes to onboarding, success with location permission
        // goes straight to MainActivity, and success without it goes to onboarding with
        // showLocationInfo = false.
        val intent: Intent = when {
          !loggedIn -> {
            activityIoCoroutineScope.launch {
            }

            OnboardingActivity.createStartIntent(requireActivity())
          }
          locationPermissionManager.hasLocationPermissions() -> {
            Intent(activity, MainActivity::class.java)
          }
          else -> {
            OnboardingActivity.createStartIntent(requireActivity(), showLocationInfo = false)
          }
        }
        startActivity(intent)
      }
      // The host is finished after the next activity starts, so Back does not return to this
      // progress screen.
      activity.finish()
    }
  }

  override fun showLoginError(e: AuthorizationException?) {
    val context = this.context

    // A missing context or a null exception is treated as a failed sign-in and navigates at once
    // without a dialog.
    if (context == null || e == null) {
      finishAndNavigate(false)
    } else {
      LogSetup.logThrowable(e)
      // Message choice: an ID-token validation error whose cause message starts with "Issued at
      // time" (any case) gets its own string; otherwise the exception's non-empty message is
      // shown; otherwise a generic unknown-error string.
      val sb: String? =
        when {
          (e.type == AuthorizationException.TYPE_GENERAL_ERROR
            && e.code == AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR.code
            && e.cause?.message?.startsWith("Issued at time", ignoreCase = true) == true) ->
            getString(R.string.login_error_issued_at_time)
          (e.message != null && e.message!!.isNotEmpty()) -> e.message
          else -> getString(R.string.error_unknown)
        }
      // The OK button has no listener, so it only closes the dialog and leaves this screen up.
      // Only Back while the dialog is showing routes onward as a failed sign-in.
      AlertDialog.Builder(context, 0)
        .setTitle(R.string.login_error)
        .setMessage(sb)
        .setPositiveButton(R.string.ok, null)
        .setOnKeyListener { dialog, keyCode, event ->
          if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finishAndNavigate(false)
            dialog.dismiss()
            true
          } else {
            false
          }
        }
        .show()
    }
  }
}
