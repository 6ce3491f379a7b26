/*
 * Creates slf4j loggers through LogUtil, for DestinationNetworkRepository when type is 0 and for
 * WebViewViewModel otherwise.
 */
package unnamed

import com.dalsatix.util.LogUtil
import com.dalsatix.util.webTools.DestinationNetworkRepository
import com.dalsatix.util.webTools.WebViewViewModel
import org.slf4j.Logger

class WebToolsLoggerFactory(val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        val logger: Logger = when (type) {
            0 -> LogUtil.getLogger(DestinationNetworkRepository::class.java)
            else -> LogUtil.getLogger(WebViewViewModel::class.java)
        }
        return logger
    }

    /**
     * Two shared instances cover both types, and each invoke still asks LogUtil for the logger
     * again.
     */
    companion object {
        @JvmField
        val repositoryLoggerInstance = WebToolsLoggerFactory(0)

        @JvmField
        val viewModelLoggerInstance = WebToolsLoggerFactory(1)
    }
}
