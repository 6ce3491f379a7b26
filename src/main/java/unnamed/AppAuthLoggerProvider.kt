/*
 * Supplies slf4j loggers on demand: kind 0 gives the logger for AppAuthController and any other
 * kind gives the one for AppAuthServiceConfigurationLoader, and the companion keeps one shared
 * provider per kind.
 */
package unnamed

import com.dalsatix.auth.AppAuthController
import com.dalsatix.auth.AppAuthServiceConfigurationLoader
import com.dalsatix.util.LogUtil

import org.slf4j.Logger

class AppAuthLoggerProvider(private val kind: Int) : () -> Logger {
    override fun invoke(): Logger {
        return when (kind) {
            0 -> LogUtil.getLogger(AppAuthController::class.java)
            else -> LogUtil.getLogger(AppAuthServiceConfigurationLoader::class.java)
        }
    }

    companion object {
        val authControllerLogger = AppAuthLoggerProvider(0)

        val authConfigLoaderLogger = AppAuthLoggerProvider(1)
    }
}
