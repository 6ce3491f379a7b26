/*
 * Returns LogUtil's logger for PaywallCarouselFragment each time it is invoked; the companion
 * holds one reusable instance.
 */
package unnamed

import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

class PaywallCarouselLoggerProvider : () -> Logger {
    override fun invoke(): Logger = LogUtil.getLogger(PaywallCarouselFragment::class.java)

    companion object {
        val instance = PaywallCarouselLoggerProvider()
    }
}
