/*
 * Suspending wrapper that has the activity's permission helper verify storage permissions, passing
 * the callback and the activity along.
 */
package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.util.PermissionCheck

class PermissionRequest(private val activity: MainActivity, private val callback: PermissionCheck.PermissionCallback) {

    suspend fun run() {
        activity.permission.verifyStoragePermissions(callback, activity)
    }
}
