/*
 * Shows the notification-permission step as the last onboarding slide. On API 33 and later the
 * button launches the system POST_NOTIFICATIONS request, and onboarding finishes once a result
 * arrives; on older versions the button finishes onboarding directly. A back press only shows the
 * activity's leave dialog.
 */
package com.dalsatix.activities.onboarding.simplePages

import android.Manifest
import android.os.Build
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.onboarding.NotificationPermissionFragmentBase
import app.onboarding.OnboardingSlideAdapter
import app.onboarding.SimpleSlide
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class NotificationPermissionFragment : NotificationPermissionFragmentBase() {
    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires; the granted flag is ignored, so a denial also ends
     * onboarding.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        (activity as? OnboardingActivity)?.finishOnboarding()
    }

    internal val logger by lazy { LoggerFactory.getLogger(NotificationPermissionFragment::class.java) }
    override fun bindViews() {
        logger.info("Binding views for Notification Fragment")

        // Null when the host is not an OnboardingActivity. Then the button does nothing below API
        // 33, and no back callback is added.
        val onboardingActivity = activity as? OnboardingActivity

        val adapter = OnboardingSlideAdapter(
            slides = listOf(
                SimpleSlide(
                    R.string.notification_permission_title,
                    R.string.notification_permission_rationale,
                    R.drawable.notification_permission
                )
            )
        )

        binding.onTopButton.let {
            it.visibility = View.VISIBLE
        }
        binding.onTabDots.visibility = View.GONE

        binding.onSlider.adapter = adapter

        binding.onTopButton.let {
            it.text = getString(R.string.sounds_good)
            it.setOnClickListener { _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    onboardingActivity?.finishOnboarding()
                }
            }
        }

        if (onboardingActivity != null) {
            // Unlike the location step, this does not move the pager back; the dialog call's
            // result is discarded.
            onboardingActivity.onBackPressedDispatcher?.addCallback(this) {
                onboardingActivity.showLeaveOnboardingDialog()
            }
        }
    }
}
