package com.dalsatix.activities.auth

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ButtonTextBindingBase
import auth.AuthCoroutineBlock
import kotlinx.coroutines.launch
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.user3.UserFetcher
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class PrivacyPolicyFragment() : Fragment() {
    @Inject
    lateinit var repository: SettingsStore

    @Inject
    lateinit var viewModelFactory: PreferenceKeys

    @Inject
    lateinit var settingsStore: UserFetcher

    @Inject
    @Named("primary")
    lateinit var primaryDispatcher: CoroutineScope

    @Inject
    @Named("secondary")
    lateinit var secondaryDispatcher: CoroutineScope

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned root to the container itself.
        val binding = DataBindingUtil.inflate<ButtonTextBindingBase>(inflater, R.layout.privacy_policy_fragment, null, false)

        binding.button.setOnClickListener {
            // The button is disabled before the coroutine starts, so repeated taps cannot launch
            // it twice. The click time is captured here and passed into the block.
            binding.button.isEnabled = false
            val inputTime = System.currentTimeMillis()
            activityIoCoroutineScope.launch(block = AuthCoroutineBlock(this, inputTime, null, 0))
        }

        // Without LinkMovementMethod, links in the text are drawn but do not respond to taps.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }
}
