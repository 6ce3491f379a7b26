/*
 * Supplies the logger named for StrictModeManager, fetched from LogUtil on each call.
 */
package unnamed

import com.dalsatix.tools.StrictModeManager
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

object StrictModeLoggerProvider : Function0<Logger> {
    override fun invoke(): Logger {
        return LogUtil.getLogger(StrictModeManager::class.java)
    }
}
