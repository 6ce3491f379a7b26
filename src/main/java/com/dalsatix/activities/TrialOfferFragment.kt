/*
 * Shows a trial offer screen whose layout is bound to TrialOfferViewModel. The close button goes
 * through the activity's back dispatcher, the claim button navigates to a purchase route, and the
 * activity finishes when the view model's closeOfferScreen emits true.
 */
package com.dalsatix.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.TrialOfferFragmentBinding
import com.dalsatix.di.DefaultDispatcher
import com.dalsatix.di.MainDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ScreenViewEvent

@AndroidEntryPoint
class TrialOfferFragment : Hilt_TrialOfferFragment() {
    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    @DefaultDispatcher
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    private val viewModel: TrialOfferViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TrialOfferFragmentBinding.inflate(inflater, container, false).apply {
            vm = viewModel
            // Using the view lifecycle stops layout LiveData updates once the view is destroyed,
            // even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs on every view creation, so a recreated view logs another screen view.
        analyticsController.track(ScreenViewEvent(13))

        // Lets registered back callbacks run; does nothing when detached from an activity.
        binding.closeButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.claimTrialButton.setOnClickListener {
            findNavController().navigate("purchase/ONE_TIME")
        }

        // Close the hosting activity once the view model asks for the offer screen to go away
        viewModel.closeOfferScreen.observe(viewLifecycleOwner, ::closeOfferHandler)

        return binding.root
    }

    /**
     * Only true finishes; false or null leave the screen open.
     */
    private fun closeOfferHandler(closeOffer: Boolean?) = if (closeOffer == true) {
        activity?.finish()
    } else {
        // No Op
    }
}
