/*
 * Presents the re-authentication screen inside navigation. onCreateView opens the login prompt and
 * decodes two optional enum arguments from their ordinals. It then inflates the binding and wires
 * six buttons to ReauthClickHandler instances that differ only by an index. It also watches the
 * view model's expansion state and asks checkCanSnooze, popping the back stack when the answer is
 * false. onViewCreated reports the screen view to Amplitude with the decoded trigger.
 */
package com.dalsatix.activities.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dalsatix.auth.AppAuthController
import app.auth.ReauthBypassOption
import app.auth.ReauthClickHandler
import com.dalsatix.auth.LogoutAlertDialog
import com.dalsatix.subscription.AccountController
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import app.databinding.LoginViewBindingBase
import androidx.lifecycle.Observer
import com.dalsatix.util.ItlyReauthTrigger
import com.amplitude.ampli.ViewReauth
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.slf4j.Logger
import unnamed.AuthScreenLoggerProvider

@AndroidEntryPoint
class ReauthFragment() : Hilt_ReauthFragment() {
    @Inject
    lateinit var appAuthController: AppAuthController

    @Inject
    lateinit var accountController: AccountController

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var logoutAlertDialog: LogoutAlertDialog

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @ActivityIoCoroutineScope
    lateinit var activityIoCoroutineScope: CoroutineScope

    /**
     * Both are set in onCreateView. Each is null when arguments are absent or when the stored
     * ordinal is outside the enum's range.
     */
    internal var bypassOption: ReauthBypassOption? = null
    internal var reauthTrigger: ItlyReauthTrigger? = null
    internal val logger: Logger by lazy(AuthScreenLoggerProvider.reauthLogger as () -> Logger)
    internal val viewModel: ReauthViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        appAuthController.openLoginPrompt(context)

        // getInt falls back to -1 for a missing key, and getOrNull(-1) yields null, so a missing
        // key gives null instead of throwing. An ordinal past the last constant, such as 7 on a
        // four-value enum, also gives null.
        bypassOption = arguments?.getInt("reauthBypassOption", -1)
            ?.let { idx -> ReauthBypassOption.values().getOrNull(idx) }

        reauthTrigger = arguments?.getInt("reauthTrigger", -1)
            ?.let { idx -> ItlyReauthTrigger.values().getOrNull(idx) }

        val binding = DataBindingUtil.inflate<LoginViewBindingBase>(inflater, R.layout.reauth_fragment, null, false)
        // The first button is enabled only when the passed bypass option is CANCEL, so a missing
        // or invalid option leaves it disabled.
        binding.setFirstButtonEnabled(bypassOption == ReauthBypassOption.CANCEL)

        val moreOptionsBinding = binding.moreOptionsBinding!!
        // Each handler gets this fragment and a distinct index, 0 through 5, which is all that
        // tells the six buttons apart.
        binding.secondaryButton.setOnClickListener(ReauthClickHandler(this, 0))

        binding.primaryButton.setOnClickListener(ReauthClickHandler(this, 1))

        binding.tertiaryButton.setOnClickListener(ReauthClickHandler(this, 2))

        moreOptionsBinding.supportButton.setOnClickListener(ReauthClickHandler(this, 3))

        moreOptionsBinding.contactButton.setOnClickListener(ReauthClickHandler(this, 4))

        moreOptionsBinding.logoutButton.setOnClickListener(ReauthClickHandler(this, 5))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        // executePendingBindings applies the new third-button state at once instead of on the next
        // frame.
        viewModel.moreOptionsExpanded.observe(viewLifecycleOwner, Observer { expanded: Boolean? ->
            binding.setThirdButtonEnabled(expanded)
            binding.executePendingBindings()
        })

        // When checkCanSnooze reports false, the screen removes itself from the navigation back
        // stack.
        viewModel.checkCanSnooze {
            if (!it) {
                findNavController().popBackStack()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trigger = reauthTrigger
        ampli
            .viewReauth(
                if (trigger != null) {
                    // The analytics constant is looked up by the trigger's toString() text, so
                    // both enums must share constant names. Enum.valueOf throws
                    // IllegalArgumentException for a name that ViewReauth.ReauthTrigger lacks.
                    ViewReauth.ReauthTrigger.valueOf(trigger.toString())
                } else {
                    null
                },
            )
    }
}
