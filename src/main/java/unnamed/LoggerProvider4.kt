package unnamed

import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.activities.auth.LoggingOutFragment
import com.dalsatix.activities.auth.ReauthFragment
import com.dalsatix.activities.auth.ReauthViewModel
import com.dalsatix.util.LogUtil
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.slf4j.Logger

/**
 *
 * Merged provider for logger-creation lambdas; variant selected by `kind`.
 */
internal class LoggerProvider4(private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * Shared instances, one per logger target, for kinds 0 to 3.
   */
  companion object {
    @JvmField val authLogger = LoggerProvider4(0)
    @JvmField val loggingOutLogger = LoggerProvider4(1)
    @JvmField val reauthLogger = LoggerProvider4(2)
    @JvmField val reauthViewModelLogger = LoggerProvider4(3)
  }

  override fun invoke(): Any? = createLogger()

  /**
   * Any kind outside 0 to 2 falls back to the ReauthViewModel logger.
   */
  private fun createLogger(): Logger =
      when (kind) {
        0 -> LogUtil.getLogger(AuthActivity::class.java)
        1 -> LogUtil.getLogger(LoggingOutFragment::class.java)
        2 -> LogUtil.getLogger(ReauthFragment::class.java)
        else -> LogUtil.getLogger(ReauthViewModel::class.java)
      }
}
