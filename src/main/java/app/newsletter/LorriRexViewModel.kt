package app.newsletter

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.dalsatix.activities.lorrirex.LorriRexActivity
import kotlinx.coroutines.CoroutineDispatcher
import lorrirex.NewsletterRepository
import util.NetworkMonitor

class LorriRexViewModel constructor(
    private val lorriRexNetworkRepository: NewsletterRepository,
    private val networkMonitor: NetworkMonitor,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    lateinit var paywallTriggerSource: AnalyticsButton

    fun launchLorriRex(context: Context) {
        if (paywallTriggerSource == AnalyticsButton.Onboarding && networkMonitor.isConnected()) {
            val newsletterTypes = lorriRexNetworkRepository.newsletterTypes
            if (!newsletterTypes.isNullOrEmpty()) {
                context.startActivity(
                    Intent(context, LorriRexActivity::class.java)
                )
            }
        }
    }
}
