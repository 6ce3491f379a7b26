/*
 * Login page built on the shared onboarding fragment. It sets the title, underlines the
 * forgot-password link, and routes Done and the action button to the view model's login and the
 * link to the forgot-password page, passing the current email along. Moving on leads to the
 * location info page.
 */
package com.dalsatix.activities.onboarding.account

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.util.postReportFullyDrawn

open class LoginFragment : com.dalsatix.activities.onboarding.account.AccountOnboardingFragment() {

    override fun setupViewText() {
        binding.accountTitle.text = getString(R.string.login_title)
        binding.accountActionButton.text = getString(R.string.login_title)

        val forgotPassword = SpannableString(getString(R.string.login_forgot_password))
        // The underline span covers the whole string, from 0 to its length, with no flags.
        forgotPassword.setSpan(UnderlineSpan(), 0, forgotPassword.length, 0)
        binding.accountSecondaryButtton.text = forgotPassword
        binding.outsideMessage.text = getString(R.string.outside_merge_message_login)
    }

    override fun setupViewVisibility() {
        binding.accountSubtitle.visibility = View.GONE
    }

    override fun setProgressBarText() {
        binding.pbTitle.text = getString(R.string.login_progress_text)
    }

    fun navigateToForgotPassword() {
        // The navigation argument is a non-null String, so a missing email is passed as an empty
        // string.
        val email: String = viewModel.email.value ?: ""
        val fragmentNavigationDirectionsFactory =
            LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment(email)
        findNavController().navigate(fragmentNavigationDirectionsFactory)
    }

    override fun moveToNextScreen() {
        findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToLocationInfoFragment()
        )
    }

    // Attach listeners for this fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.accountPassword.editText?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // An action id equal to the login button's id, or Done, triggers login. The
                // Boolean result is ignored here because errors reach the view through the view
                // model's LiveData.
                R.id.login_account_button, EditorInfo.IME_ACTION_DONE -> {
                    viewModel.login()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        binding.accountActionButton.setOnClickListener {
            viewModel.login()
        }

        binding.accountSecondaryButtton.setOnClickListener {
            navigateToForgotPassword()
        }

        // Reports the page as fully drawn only while the fragment is attached to an activity.
        activity?.let { activity ->
            activity.postReportFullyDrawn()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.analyticsController.trackScreen("Login Fragment")
    }
}
