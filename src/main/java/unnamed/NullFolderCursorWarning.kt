/*
 * A callback that logs a warning naming the folder id whose related folder cursor was null.
 */
package unnamed

import com.dalsatix.locations.LocationsProviderUtils
import kotlin.Unit
import kotlin.jvm.functions.Function0

class NullFolderCursorWarning(@JvmField val folderId: Long): Function0<Unit> {

    override fun invoke() {
        LocationsProviderUtils.logger.warn("null related folder cursor for $folderId")
    }

}
