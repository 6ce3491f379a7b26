/*
 * Shows a logging-out progress screen and asks AppAuthController to log out on an IO scope. It
 * then sends the user to onboarding in both outcomes. On creation it finishes the main activity
 * the application holds, if there is one. On success it passes nulls to
 * AccountController.updateUserIdentity before starting onboarding. On failure it shows an error
 * dialog whose OK button or Back key also leads to onboarding. Both callbacks check isAdded first,
 * so a result that arrives after the fragment has gone does nothing.
 */
package com.dalsatix.activities.auth

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dalsatix.auth.AppAuthController
import app.databinding.TitleSubtitleBinding
import com.dalsatix.subscription.AccountController
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.util.HttpUtils
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class LoggingOutFragment : Hilt_LoggingOutFragment() {
  @Inject @ApplicationContext lateinit var app: Context
  @Inject lateinit var accountController: AccountController
  @Inject lateinit var appAuthController: AppAuthController
  @Inject lateinit var httpUtils: HttpUtils
  @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher
  @Inject @AppIoCoroutineScope lateinit var appIoCoroutineScope: CoroutineScope

  internal val logger: Logger by lazy { LoggerFactory.getLogger(LoggingOutFragment::class.java) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Both branches return; the only effect is finishing the application's main activity when it
    // is set. The cast throws if the injected context is not a MapApplication.
    when (val mainActivity = (app as MapApplication).mainActivity) {
      null -> return
      else -> {
        mainActivity.finish()
        return
      }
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

    binding.setTitle(getString(R.string.on_slide_logout_in_progress_title))
    binding.setSubtitle(getString(R.string.on_slide_logout_in_progress_subtitle))

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Nothing here cancels this job, so the logout keeps running if the fragment is destroyed; the
    // isAdded checks in both callbacks cover that case.
    appIoCoroutineScope.launch {
      appAuthController.logout(
        activity = activity,
        onSuccess = {
          if (isAdded) {
            // The identity is reset before onboarding starts, so the next screen sees no user.
            accountController.updateUserIdentity(null, null, null)

            startActivity(OnboardingActivity.createStartIntent(requireActivity()))
            activity?.finish()
          }
        },
        onError = {
          if (isAdded) {
            // The dialog is built from the view's context captured in onViewCreated, not from a
            // fresh lookup.
            AlertDialog.Builder(view.context)
              .setTitle(R.string.logout_error_title)
              .setMessage(R.string.logout_error_message)
              .setPositiveButton(R.string.ok) { _, _ ->
                startActivity(OnboardingActivity.createStartIntent(requireActivity()))
                activity?.finish()
              }
              .setOnKeyListener { dialog, keyCode, event ->
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                  // Back does the same as OK and consumes the key, so the user always ends up on
                  // onboarding.
                  startActivity(OnboardingActivity.createStartIntent(requireActivity()))
                  activity?.finish()
                  dialog.dismiss()
                  true
                } else {
                  false
                }
              }
              .show()
          }
        }
      )
    }
  }
}
