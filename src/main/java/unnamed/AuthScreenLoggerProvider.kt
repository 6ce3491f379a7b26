/*
 * Supplies SLF4J loggers for four auth screens through zero-argument function objects: each shared
 * companion instance carries a fixed kind, and invoke maps that kind to a class and asks LogUtil
 * for its logger.
 */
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
internal class AuthScreenLoggerProvider(private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
  companion object {
    @JvmField val authLogger = AuthScreenLoggerProvider(0)
    @JvmField val loggingOutLogger = AuthScreenLoggerProvider(1)
    @JvmField val reauthLogger = AuthScreenLoggerProvider(2)
    @JvmField val reauthViewModelLogger = AuthScreenLoggerProvider(3)
  }

  override fun invoke(): Any? = createLogger()

  /**
   * Kinds 0, 1 and 2 match explicitly; 3 and any other value fall to the ReauthViewModel logger,
   * and each invoke calls getLogger again.
   */
  private fun createLogger(): Logger =
      when (kind) {
        0 -> LogUtil.getLogger(AuthActivity::class.java)
        1 -> LogUtil.getLogger(LoggingOutFragment::class.java)
        2 -> LogUtil.getLogger(ReauthFragment::class.java)
        else -> LogUtil.getLogger(ReauthViewModel::class.java)
      }
}
