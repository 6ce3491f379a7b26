/*
 * Holds the trigger source for the subscription purchase screen and acts on it only for
 * Onboarding. At open it fetches newsletter types on the IO dispatcher. At close it starts
 * LorriRexActivity when the device is connected and the repository has newsletter types.
 */
package com.dalsatix.paywall

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalsatix.activities.lorrirex.LorriRexActivity
import com.dalsatix.activities.lorrirex.LorriRexNetworkRepository
import com.dalsatix.di.IoDispatcher
import com.dalsatix.util.Connectivity

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseSubscriptionViewModel @Inject constructor(
    internal val lorriRexNetworkRepository: LorriRexNetworkRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Must be set before onActivityOpen or onActivityClose, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paywallTriggerSource: PaywallTriggerSource

    fun onActivityOpen() {
        if (paywallTriggerSource == PaywallTriggerSource.Onboarding) {
            viewModelScope.launch(ioDispatcher) {
                lorriRexNetworkRepository.fetchNewsletterTypes()
            }
        }
    }

    fun onActivityClose(context: Context) {
        if (paywallTriggerSource == PaywallTriggerSource.Onboarding) {
            // The fetch started at open runs asynchronously, so a quick close can reach this check
            // before it finishes.
            if (Connectivity.isConnected(context) && lorriRexNetworkRepository.hasNewsletterTypes()) {
                context.startActivity(Intent(context, LorriRexActivity::class.java))
            }
        }
    }
}
