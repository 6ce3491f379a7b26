/*
 * Shows a single onboarding page about location, using the layout inflated by
 * SimpleOnboardingFragment, and gives it one slide and one top button. Back navigation leads to
 * the main map. The back callback is registered only when the host is an OnboardingActivity.
 */
package com.dalsatix.activities.onboarding.simplePages

import android.view.View
import androidx.activity.addCallback
import com.dalsatix.R
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.locations.LocationRequestManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ClickActionListener

@AndroidEntryPoint
class LocationInfoFragment : Hilt_LocationInfoFragment() {
    @Inject
    lateinit var locationRequestManager: LocationRequestManager

    override fun bindViews() {
        // This is null when the host is not an OnboardingActivity. In that case no back callback
        // is added and the click listener receives null.
        val activity = activity as? OnboardingActivity

        // With only one slide, the bottom button and page dots have nothing to offer.
        binding.onBottomButton.visibility = View.GONE
        binding.onTabDots.visibility = View.GONE
        val buttonBinding = binding.onTopButton

        buttonBinding.text = getString(R.string.sounds_good)
        buttonBinding.setOnClickListener(ClickActionListener(12, this, activity))
        if (activity != null) {
            // Passing the fragment as the lifecycle owner removes the callback when the fragment
            // is destroyed.
            activity.onBackPressedDispatcher.addCallback(
                this,
                onBackPressed = { (activity as OnboardingActivity).closeToMainMap() },
            )
        }
        val item =
            SimpleOnboardingFragment.ViewsSliderAdapter(
                listOf(
                    SimpleOnboardingFragment.SimpleSlide(
                        R.string.on_slide_location_title,
                        R.string.on_slide_location_subtitle,
                        R.drawable.illustration_find_location,
                    ),
                ),
            )

        binding.onSlider.adapter = item
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page logs the screen again.
        analyticsController.trackScreen("Location Fragment")
    }

    companion object {
        const val defaultIndex = 0
    }
}
