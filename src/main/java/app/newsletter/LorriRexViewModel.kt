/*
 * Opens LorriRexActivity only when the paywall trigger source is onboarding, the network monitor
 * reports a connection, and the repository's typesList holds at least one entry. In every other
 * case the call does nothing.
 */
package app.newsletter

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.dalsatix.activities.lorrirex.LorriRexActivity
import kotlinx.coroutines.CoroutineDispatcher
import lorrirex.NewsletterRepository
import app.util3.NetworkMonitor
import com.dalsatix.paywall.PaywallTriggerSource

class LorriRexViewModel constructor(
    private val lorriRexNetworkRepository: NewsletterRepository,
    private val networkMonitor: NetworkMonitor,
    internal val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Must be assigned before launchLorriRex runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paywallTriggerSource: PaywallTriggerSource

    fun launchLorriRex(context: Context) {
        if (paywallTriggerSource == PaywallTriggerSource.Onboarding && networkMonitor.isConnected()) {
            val newsletterTypes = lorriRexNetworkRepository.typesList
            if (!newsletterTypes.isNullOrEmpty()) {
                context.startActivity(
                    Intent(context, LorriRexActivity::class.java)
                )
            }
        }
    }
}
