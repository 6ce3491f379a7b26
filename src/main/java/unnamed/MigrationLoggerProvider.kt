/*
 * Returns the logger for the shared preferences migration class, typed as Any.
 */
package unnamed

import com.dalsatix.migrations.RivtIdSharedPreferencesMigration
import com.dalsatix.util.LogUtil

private object MigrationLoggerProvider : () -> Any {
    override fun invoke(): Any {
        return LogUtil.getLogger(RivtIdSharedPreferencesMigration::class.java)
    }
}
