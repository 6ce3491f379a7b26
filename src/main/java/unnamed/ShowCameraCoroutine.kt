/*
 * Suspending wrapper that asks the activity to show the camera for uri.
 */
package unnamed

import android.net.Uri

import com.dalsatix.activities.MainActivity

suspend fun showCameraCoroutine(activity: MainActivity, uri: Uri) {
    activity.showCamera(uri)
}
