/*
 * Password-reset page built on the shared onboarding fragment. It seeds the email from its
 * navigation argument, hides the password and extra buttons, and sends the reset request when the
 * user presses Done or the action button. The view model's showCheckYourEmailMessage flag then
 * shows the confirmation, hides the keyboard and scrolls down to it.
 */
package com.dalsatix.activities.onboarding.account

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalsatix.R
import com.dalsatix.util.safeNavigate

open class ForgotPasswordFragment :
    com.dalsatix.activities.onboarding.account.AccountOnboardingFragment() {
    val args: ForgotPasswordFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the view model's email already holds the argument when the view is
        // built.
        viewModel.email.value = args.emailArg
    }

    override fun setupViewText() {
        binding.accountTitle.text = getText(R.string.forgot_password_title)
        binding.accountSubtitle.text = getText(R.string.forgot_password_text)
        binding.accountActionButton.text = getText(R.string.forgot_password_button)
        binding.outsideMessage.text = getString(R.string.outside_merge_messsage_forgot_password)
    }

    override fun setupViewVisibility() {
        binding.accountPassword.visibility = View.GONE
        binding.accountSecondaryButtton.visibility = View.GONE
        binding.customFacebookButton.visibility = View.GONE
    }

    override fun setProgressBarText() {
        binding.pbTitle.text = getString(R.string.forgot_password_progress_text)
    }

    /**
     * Returns to the login page.
     */
    override fun moveToNextScreen() {
        findNavController().safeNavigate(
            ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToLoginFragment()
        )
    }

    // Attach listeners for this fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the Done action sends the request and consumes the event; other actions return
        // false so default handling runs.
        binding.accountEmailAddress.editText?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.resetPassword()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        binding.accountActionButton.setOnClickListener {
            viewModel.resetPassword()
        }

        // Null and false both hide the message; scrolling to the bottom after hiding the keyboard
        // brings the message into view.
        viewModel.showCheckYourEmailMessage.observe(viewLifecycleOwner) { isVisible ->
            binding.checkYourEmailMessageView.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            if (isVisible == true) {
                hideSoftKeyboard(view)
                binding.rootScroll.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.analyticsController.trackScreen("Forgot Password Fragment")
    }
}
