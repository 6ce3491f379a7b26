/*
 * Holds a lambda that fetches the logger for MapPresetSyncable each time it is invoked.
 */
package unnamed

import com.dalsatix.data.MapPresetSyncable
import com.dalsatix.util.LogUtil

object MapPresetSyncableLoggerProvider {
    val loggerProvider = { LogUtil.getLogger(MapPresetSyncable::class.java) }
}
