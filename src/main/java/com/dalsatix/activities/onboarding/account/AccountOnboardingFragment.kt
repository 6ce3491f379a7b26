/*
 * Builds the shared screen for an account step of onboarding and leaves the per-screen choices to
 * subclasses through abstract and open hooks. It inflates one layout, lets a subclass set
 * visibility and text, then wires only the visible email and password fields to the view model in
 * both directions. View-model LiveData drives the field errors, forced email value, walkthrough
 * skip, logout dialog and dimming overlay. Navigation goes through moveToNextScreen, which is
 * reached from the walkthrough observer and from closeIfLocationPermissionAllowed.
 */
package com.dalsatix.activities.onboarding.account

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dalsatix.R
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.databinding.OnboardingAccountFragmentBinding
import com.dalsatix.di.MainDispatcher
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.settings.LoginWithFacebookFeature
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import unnamed.MainLifecycleScopeInitializer

@AndroidEntryPoint
abstract class AccountOnboardingFragment : Hilt_AccountOnboardingFragment() {
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher
    @Inject
    lateinit var loginWithFacebookFeature: LoginWithFacebookFeature
    @Inject
    lateinit var locationPermissionManager: LocationPermissionManager
    lateinit var binding: OnboardingAccountFragmentBinding
    private val mainLifecycleScope: CoroutineScope by lazy(MainLifecycleScopeInitializer(this))
    /**
     * Scoped to this fragment, so field values held here survive view recreation and are written
     * back into the fields in onCreateView.
     */
    val viewModel: AccountOnboardingViewModel by viewModels()

    /**
     * Called each time showProgressDialog emits true, just before the dimming view is shown.
     */
    abstract fun setProgressBarText()

    /**
     * Runs in onCreateView before any field wiring, so a field this sets to GONE gets no text
     * watcher, error observer or restored text.
     */
    abstract fun setupViewVisibility()

    abstract fun setupViewText()

    /**
     * Default does nothing; it is the click action of the custom Facebook button when that button
     * is shown.
     */
    open fun createPassword() { }

    /**
     * Default does nothing; it is reached when showWalkthroughScreen emits false or when location
     * permission is missing.
     */
    open fun moveToNextScreen() { }

    /**
     * With permission, the host closes to the main map, and nothing happens if the host is not an
     * OnboardingActivity; without it, the flow advances one screen.
     */
    fun closeIfLocationPermissionAllowed() {
        if (locationPermissionManager.hasLocationPermissions()) {
            (activity as? OnboardingActivity)?.closeToMainMap()
        } else {
            moveToNextScreen()
        }
    }

    protected fun hideSoftKeyboard(view: View) {
        // Returns quietly when the fragment is detached and has no activity.
        val context: Context = activity ?: return
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigned on every view creation, so observers below always write to the current view's
        // binding.
        binding = OnboardingAccountFragmentBinding.inflate(inflater)

        // The button stays visible only while the feature is deprecated, which matches the
        // condition for attaching its click listener below.
        if (!loginWithFacebookFeature.isDeprecated) {
            binding.customFacebookButton.visibility = View.GONE
        }

        setupViewVisibility()
        setupViewText()

        viewModel.serverFieldErrorRes.observe(viewLifecycleOwner) { serverFieldError ->
            binding.accountServerField.run {
                // A resource id of null or 0 means no error and clears the field's error state.
                if (serverFieldError == null || serverFieldError == 0) {
                    isErrorEnabled = false
                } else {
                    error = getString(serverFieldError)
                }
            }
        }

        if (binding.accountEmailAddress.visibility != View.GONE) {
            binding.accountEmailAddress.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke pushes the whole current text into the view model.
                    viewModel.email.value = s.toString()
                }

                override fun afterTextChanged(s: Editable) {}
            })

            viewModel.emailFieldErrorRes.observe(viewLifecycleOwner) { emailFieldError ->
                binding.accountEmailAddress.run {
                    if (emailFieldError == null || emailFieldError == 0) {
                        isErrorEnabled = false
                    } else {
                        error = getString(emailFieldError)
                    }
                }
            }

            binding.accountEmailAddress.run {
                // Restoring the text after the watcher is attached makes onTextChanged write the
                // same value back into viewModel.email.
                editText?.setText(viewModel.email.value)
            }
        }

        if (binding.accountPassword.visibility != View.GONE) {
            binding.accountPassword.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.password.value = s.toString()
                }

                override fun afterTextChanged(s: Editable) {}
            })

            viewModel.passwordFieldErrorRes.observe(viewLifecycleOwner) { passwordFieldError ->
                binding.accountPassword.run {
                    if (passwordFieldError == null || passwordFieldError == 0) {
                        isErrorEnabled = false
                    } else {
                        error = getString(passwordFieldError)
                    }
                }
            }

            binding.accountPassword.run {
                // As with email, this restore runs through the watcher and rewrites
                // viewModel.password with its own value.
                editText?.setText(viewModel.password.value)
            }
        }

        if (binding.customFacebookButton.visibility != View.GONE && loginWithFacebookFeature.isDeprecated) {
            binding.customFacebookButton.setOnClickListener {
                createPassword()
            }
        }

        viewModel.emailFieldForcedValue.observe(viewLifecycleOwner) { value ->
            if (value != "") {
                binding.accountEmailAddress.editText?.setText(value)
            }
        }

        viewModel.showWalkthroughScreen.observe(viewLifecycleOwner) { shouldShow ->
            if (!shouldShow) {
                moveToNextScreen()
            }
        }

        // One dialog per view; it exists whether or not logout ever runs.
        val alertProgress = ProgressDialog(activity)
        alertProgress.run {
            setMessage(getString(R.string.too_many_attempts))
            setCancelable(false)
        }

        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && alertProgress.isShowing) {
                alertProgress.dismiss()
            }
        })

        viewModel.logoutInProgress.observe(viewLifecycleOwner) { showDialog ->
            if (showDialog == true) {
                alertProgress.show()
            } else if (alertProgress.isShowing) {
                alertProgress.dismiss()
            }
        }

        viewModel.showProgressDialog.observe(viewLifecycleOwner) {
            if (it) {
                setProgressBarText()
                binding.dimmingView.visibility = View.VISIBLE
            } else {
                // Sets the overlay to GONE.
                binding.dimmingView.isGone = true
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Passes every pause on to the view model after the framework's own handling.
        viewModel.onPause()
    }

    companion object
}
