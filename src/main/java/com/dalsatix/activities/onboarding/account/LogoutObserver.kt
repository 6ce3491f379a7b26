/*
 * One-shot observer that marks the view model's logout as finished on the first event, then
 * unregisters itself from logoutEvent.
 */
package com.dalsatix.activities.onboarding.account

import androidx.lifecycle.Observer
import com.dalsatix.util.SingleLiveEvent

class LogoutObserver(
    private val viewModel: AccountOnboardingViewModel,
    private val logoutEvent: SingleLiveEvent<Void?>
) : Observer<Void?> {
    override fun onChanged(t: Void?) {
        viewModel.logoutInProgress.value = false
        logoutEvent.removeObserver(this)
    }
}
