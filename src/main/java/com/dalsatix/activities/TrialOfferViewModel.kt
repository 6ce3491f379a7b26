/*
 * Backs the trial offer screen. One call records that the onboarding upsell was seen, sets a
 * loading flag, then runs the trial request off the main thread. The request object receives this
 * whole view model rather than separate values. The view model exposes a loading flag and a
 * one-shot close event as live data.
 */
package com.dalsatix.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import unnamed.RequestPremiumTrialCoroutine

@HiltViewModel
class TrialOfferViewModel @Inject constructor(
    private val settingsController: SettingsController,
    internal val subscriptionController: SubscriptionController,
    private val settingsKeys: SettingsKeys,
    @MainDispatcher internal val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts false. It is set to true through value, which LiveData requires on the main thread,
     * so callers must be on that thread.
     */
    val loadingServerResponse = MutableLiveData<Boolean>(false)

    var closeOfferScreen: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    // marks the onboarding upsell as viewed and requests the trial on the IO dispatcher
    fun requestTrialFromController() {
        settingsController.putBoolean(settingsKeys.KEY_VIEWED_ONBOARDINGUPSELL, true)
        loadingServerResponse.value = true

        // viewModelScope cancels this work once the view model is cleared.
        viewModelScope.launch(ioDispatcher) {
            RequestPremiumTrialCoroutine(this@TrialOfferViewModel).run()
        }
    }
}
