/*
 * Shows the privacy policy screen and records the user's acknowledgement. Tapping the bound button
 * starts PrivacyPolicyAcknowledgeTask on the injected activity IO scope, passing it this fragment
 * and the click time. Links in the policy text are made tappable.
 */
package com.dalsatix.activities.auth

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ButtonTextBindingBase
import unnamed.PrivacyPolicyAcknowledgeTask
import kotlinx.coroutines.launch
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.ActivityMainCoroutineScope
import com.dalsatix.repositories.UserNetworkRepository
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class PrivacyPolicyFragment() : Hilt_PrivacyPolicyFragment() {
    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var userNetworkRepository: UserNetworkRepository

    @Inject
    @ActivityIoCoroutineScope
    lateinit var activityIoCoroutineScope: CoroutineScope

    @Inject
    @ActivityMainCoroutineScope
    lateinit var activityMainCoroutineScope: CoroutineScope

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated with no parent and attachToRoot false, because the fragment
        // manager attaches binding.root itself after onCreateView returns.
        val binding = DataBindingUtil.inflate<ButtonTextBindingBase>(inflater, R.layout.privacy_policy_fragment, null, false)

        binding.button.setOnClickListener {
            // The button is disabled before the coroutine starts, so repeated taps cannot launch
            // it twice. The click time is captured here and passed into the block.
            binding.button.isEnabled = false
            val inputTime = System.currentTimeMillis()
            activityIoCoroutineScope.launch { PrivacyPolicyAcknowledgeTask(this@PrivacyPolicyFragment, inputTime).run() }
        }

        // LinkMovementMethod lets link spans in the text view respond to taps. Without it, links
        // in the policy text are drawn but do not open.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }
}
