/*
 * Drives the account-onboarding step where a password is set for the email held by the account
 * controller. It fills in the base class's hooks: screen text with an underlined skip label,
 * hidden email and Facebook views, and onward navigation to the location info screen. The keyboard
 * action and the action button both end in one view-model call that saves the password. The skip
 * button and back press go through location-permission checks that either close onboarding to the
 * main map or continue.
 */
package com.dalsatix.activities.onboarding.account

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.util.safeNavigate

class CreatePasswordFragment : AccountOnboardingFragment() {

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records a new view.
        viewModel.analyticsController.trackScreen("Create Password Fragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editText = binding.accountPassword.editText
        // Any editor action, not only Done, goes through the action button, so both paths save the
        // same way.
        editText?.setOnEditorActionListener { _, _, _ ->
            executeAction()
        }

        binding.accountActionButton.setOnClickListener {
            viewModel.saveAccountPassword(
                accountEmail,
                binding.accountPassword.editText?.text.toString(),
                requireActivity().application.applicationContext
            )
        }

        binding.accountSecondaryButtton.setOnClickListener {
            // With permission granted, onboarding ends at the main map; with it denied, the
            // location info screen follows.
            viewModel.checkForLocationPermission(
                permissionGranted = {
                    closeActivity()
                },
                permissionDenied = {
                    moveToNextScreen()
                }
            )
        }

        // The fragment is the lifecycle owner, so this callback catches back presses only while
        // the fragment is started, and it is dropped when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            closeIfLocationPermissionAllowed()
        }
    }

    override fun moveToNextScreen() {
        findNavController().safeNavigate(
            CreatePasswordFragmentDirections
                .actionCreatePasswordFragmentToLocationInfoFragment()
        )
    }

    override fun setProgressBarText() {
        binding.pbTitle.text = getString(R.string.create_password_progress_text)
    }

    override fun setupViewText() {
        binding.accountTitle.text = getString(R.string.create_password_title)
        binding.accountSubtitle.text = getString(R.string.create_password_text)
        binding.accountActionButton.text = getString(R.string.create_password_button)
        val skipText = SpannableString(getString(R.string.create_password_skip))
        // The span covers the whole label, from 0 to its length, with no flags.
        skipText.setSpan(UnderlineSpan(), 0, skipText.length, 0)
        binding.accountSecondaryButtton.text = skipText
        binding.outsideMessage.text = getString(R.string.outside_merge_message_create_password)
    }

    override fun setupViewVisibility() {
        binding.accountEmailAddress.isGone = true

        binding.customFacebookButton.isGone = true
    }

    /** The signed-in account whose password this screen sets. */
    private val accountEmail: String?
        get() = viewModel.accountController.email

    /** Saves the typed password, as the action button does; true consumes the editor action. */
    private fun executeAction(): Boolean {
        binding.accountActionButton.performClick()
        return true
    }

    private fun closeActivity() {
        (activity as? OnboardingActivity)?.closeToMainMap()
    }

    companion object {
        const val initialValue = 0
    }
}
