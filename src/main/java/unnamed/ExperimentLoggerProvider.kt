/*
 * Each call asks LogUtil for the logger keyed by the ExperimentController class; nothing is cached
 * here.
 */
package unnamed

import com.dalsatix.experimentation.ExperimentController
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

// Supplies the ExperimentController logger.
object ExperimentLoggerProvider : () -> Logger {
        override fun invoke(): Logger = LogUtil.getLogger(ExperimentController::class.java)
    }
