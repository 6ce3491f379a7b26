/*
 * Reports a SQL upgrade exception to the crash library, then logs it as an error through the
 * locations provider's logger.
 */
package unnamed

import com.dalsatix.locations.LocationsProvider
import com.dalsatix.util.LogUtil

object SqlUpgradeErrorReporter {
    @JvmStatic
    operator fun invoke(exception: Exception) {
        LogUtil.crashLibrary(exception)
        LocationsProvider.logger.error("error in sql upgrade", exception)
    }
}
