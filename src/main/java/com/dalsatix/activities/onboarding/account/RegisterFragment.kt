/*
 * Registration page built on the shared onboarding fragment. It hides the subtitle, secondary and
 * Facebook buttons, and sends Done or an action-button press to the view model's register, which
 * validates both fields before calling the account controller. Moving on leads to the location
 * info page.
 */
package com.dalsatix.activities.onboarding.account

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.util.safeNavigate

open class RegisterFragment : com.dalsatix.activities.onboarding.account.AccountOnboardingFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.accountPassword.editText?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // An action id equal to the register button's id, or Done, starts registration and
                // consumes the event; anything else falls through to default handling.
                R.id.register_account_button, EditorInfo.IME_ACTION_DONE -> {
                    viewModel.register()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        binding.accountActionButton.setOnClickListener {
            viewModel.register()
        }
    }

    override fun setupViewText() {
        binding.accountTitle.text = getString(R.string.register_create_account)
        binding.accountActionButton.text = getString(R.string.register_button)
        binding.outsideMessage.text = getString(R.string.outside_merge_message_register)
    }

    override fun setupViewVisibility() {
        binding.accountSubtitle.visibility = View.GONE
        binding.accountSecondaryButtton.visibility = View.GONE
        binding.customFacebookButton.visibility = View.GONE
    }

    override fun setProgressBarText() {
        binding.pbTitle.text = getString(R.string.register_progress_text)
    }

    override fun moveToNextScreen() {
        findNavController().safeNavigate(
            RegisterFragmentDirections.actionRegisterFragmentToLocationInfoFragment()
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.analyticsController.trackScreen("Register Fragment")
    }
}
