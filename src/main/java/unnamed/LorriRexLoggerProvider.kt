/*
 * Supplies a logger for one of three classes chosen by kind: 0 gives the fragment's, 1 the network
 * repository's, and any other value the view model's.
 */
package unnamed

import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.activities.lorrirex.LorriRexNetworkRepository
import com.dalsatix.activities.lorrirex.LorriRexViewModel
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

public class LorriRexLoggerProvider(private val kind: Int) : Function0<Logger> {
    override fun invoke(): Logger =
        when (kind) {
            0 -> LogUtil.getLogger(LorriRexFragment::class.java)
            1 -> LogUtil.getLogger(LorriRexNetworkRepository::class.java)
            else -> LogUtil.getLogger(LorriRexViewModel::class.java)
        }

    companion object {
        /**
         * These instances hold no logger; each invoke calls LogUtil.getLogger again.
         */
        val viewModelInstance: LorriRexLoggerProvider = LorriRexLoggerProvider(2)
        val repositoryInstance: LorriRexLoggerProvider = LorriRexLoggerProvider(1)
        val fragmentInstance: LorriRexLoggerProvider = LorriRexLoggerProvider(0)
    }
}
