package com.dalsatix.activities.onboarding.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dalsatix.databinding.FragmentChooseAuthenticationPathBinding
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.activities.onboarding.OnboardingActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseAuthenticationPathFragment : Hilt_ChooseAuthenticationPathFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        val binding = DataBindingUtil.inflate<FragmentChooseAuthenticationPathBinding>(
            inflater,
            R.layout.fragment_choose_authentication_path,
            container,
            false
        )

        // This button is the only action on the screen. Sign-in runs through AppAuth: the
        // onboarding activity that shows this screen opens the sign-in page.
        binding.logInBtn.setOnClickListener {
            (requireActivity() as? OnboardingActivity)?.startAuthFlow()
        }
        return binding.root
    }
}
