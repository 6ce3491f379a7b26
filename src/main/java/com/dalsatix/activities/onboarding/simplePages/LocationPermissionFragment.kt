/*
 * Shows the location-permission step of onboarding as a single slide with one button that asks the
 * hosting OnboardingActivity for location access. When fine or coarse location comes back granted,
 * the fragment records in settings that the prompt happened and then moves on through
 * advanceOnboarding. That method either finishes onboarding or, on Android 13 and later, opens the
 * notification-permission screen. A back press asks the activity to show its leave dialog and
 * turns the pager back one page when that returns true.
 */
package com.dalsatix.activities.onboarding.simplePages

import android.Manifest
import android.app.NotificationManager
import android.os.Build
import android.view.View
import androidx.activity.addCallback
import app.onboarding.LocationPermissionFragmentBase
import app.onboarding.OnboardingSlideAdapter
import app.onboarding.SimpleSlide
import app.settings.SettingsController
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.slf4j.LoggerFactory
import platform.AnalyticsController

@AndroidEntryPoint
class LocationPermissionFragment : LocationPermissionFragmentBase() {
    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var settings: SettingsController

    private val logger by lazy { LoggerFactory.getLogger(LocationPermissionFragment::class.java) }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Location Fragment")
    }

    override fun bindViews() {
        val onboardingActivity = requireActivity() as OnboardingActivity

        logger.info("Binding views for Location Fragment")
        binding.tabLayout.visibility = View.GONE
        binding.onTopButton.let {
            it.text = getString(R.string.sounds_good)
            it.setOnClickListener {
                // The result map is checked by permission name, so either grant is enough; if both
                // are denied, nothing is saved and the user stays on this screen.
                onboardingActivity.requestLocationPermissions(
                    onpElevatedLocationPermissionsResult = { permissions ->
                        val fineLocationGranted =
                            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
                        val coarseLocationGranted =
                            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true

                        val arePermissionsGranted = fineLocationGranted || coarseLocationGranted

                        if (arePermissionsGranted) {
                            // The flag is set only after at least one location grant, never on
                            // denial.
                            settings.locationPermissionPrompted = true
                            advanceOnboarding(onboardingActivity)
                        }
                    }
                )
            }
            it.visibility = View.VISIBLE
        }

        // The callback is registered against this fragment's lifecycle, so it applies only while
        // this screen is active.
        onboardingActivity.onBackPressedDispatcher.addCallback(this) {
            if (onboardingActivity.showLeaveOnboardingDialog()) {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
        }

        val adapter = OnboardingSlideAdapter(
            slides = listOf(
                SimpleSlide(
                    R.string.on_slide_location_title,
                    R.string.on_slide_location_subtitle,
                    R.drawable.illustration_find_location
                )
            )
        )
        binding.viewPager.adapter = adapter
    }


    /**
     * Notifications already on means there is nothing more to ask, so that check comes first and
     * applies on every Android version.
     */
    fun advanceOnboarding(onboardingActivity: OnboardingActivity) {
        if (onboardingActivity.getSystemService(NotificationManager::class.java)!!
                .areNotificationsEnabled()
        ) {
            logger.info("Notifications are already enabled, finishing onboarding")
            onboardingActivity.finishOnboarding()
            return
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions there is no notification screen, so onboarding ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onboardingActivity.navHostFragment.navController.navigate(
                R.id.notificationPermissionFragment,
                null
            )
            return
        }
        onboardingActivity.finishOnboarding()
    }
}
