/*
 * Builds the first onboarding screen. A pager shows four illustrated slides with a dot indicator
 * kept in step by TabLayoutMediator. The top button moves forward in the navigation graph, and the
 * bottom button hands off to the hosting activity's auth flow. Back presses are intercepted so the
 * app asks before closing. All wiring happens in bindViews through the base class's binding.
 */
package com.dalsatix.activities.onboarding.simplePages

import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatix.R
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.Dialogs

class WelcomeFragment : SimpleOnboardingFragment() {

    companion object {
        const val INDEX = 0
    }

    override fun bindViews() {
        with(binding) {
            onTopButton.text = getString(R.string.get_started)
            onTopButton.setOnClickListener { nextPage() }

            onBottomButton.text = getString(R.string.login_alt_title)
            onBottomButton.setOnClickListener { handleSelectLoginRedirect() }

            // List order is page order, and the mediator makes one dot per adapter item, so adding
            // a SimpleSlide here also adds its dot.
            val slideAdapter = ViewsSliderAdapter(
                listOf(
                    SimpleSlide(
                        R.string.on_slide_1_title,
                        R.string.on_slide_1_subtitle,
                        R.drawable.illustration_backcountry,
                    ),
                    SimpleSlide(
                        R.string.on_slide_2_title,
                        R.string.on_slide_2_subtitle,
                        R.drawable.illustration_hiking,
                    ),
                    SimpleSlide(
                        R.string.on_slide_3_title,
                        R.string.on_slide_3_subtitle,
                        R.drawable.illustration_overlanding,
                    ),
                    SimpleSlide(
                        R.string.on_slide_4_title,
                        R.string.on_slide_4_subtitle,
                        R.drawable.illustration_hunting,
                    )
                )
            )
            onSlider.adapter = slideAdapter

            // attach() needs onSlider to already have an adapter, so this must stay after the
            // adapter assignment above.
            TabLayoutMediator(
                onTabDots,
                onSlider
            ) { tab, position ->
                tab.icon = AppCompatResources.getDrawable(onSlider.context, R.drawable.selector_tab_dot)
                // The dots only show position; with clicks disabled, pages change by swiping
                // alone.
                tab.view.isClickable = false
            }.attach()


            // The dialog answers asynchronously; the app quits only when the callback reports
            // acceptance, and declining leaves the screen as it was.
            val onBackPressed: () -> Unit = {
                Dialogs.confirmDialog(
                    context,
                    SettingsController.EXIT_APP_ON_START_PREF,
                    getString(R.string.exit) + "?",
                    getString(R.string.are_you_sure_you_want_to_exit) + " " + requireContext().getString(R.string.app_name) + "?",
                    getString(R.string.ok),
                    getString(R.string.no)
                ) { accepted: Boolean ->
                    if (accepted) {
                        onQuit()
                    }
                }
            }

            // Ask for confirmation before leaving the app on back press
            requireActivity().onBackPressedDispatcher.addCallback(this@WelcomeFragment) {
                // With the fragment as lifecycle owner, this callback is active only while the
                // fragment is started and is removed when it is destroyed.
                onBackPressed()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the next page or from the auth flow
        // records the screen again.
        analyticsController.trackScreen("Landing Fragment")
    }

    private fun nextPage() = findNavController().navigate(WelcomeFragmentDirections.actionWelcomeFragmentToEndeavorsOnboardingFragment())

    /**
     * The safe cast makes the tap do nothing when the host is not an OnboardingActivity.
     */
    private fun handleSelectLoginRedirect() = (activity as? OnboardingActivity)?.startAuthFlow()

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity,
     * not just this one.
     */
    private fun onQuit() = requireActivity().finishAffinity()

}
