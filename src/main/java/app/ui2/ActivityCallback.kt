/*
 * Acts as a window-insets listener, a toggle listener and an activity-result callback for
 * MainActivity, with the `kind` given at construction choosing what each method does. Insets are
 * stored on the activity and applied as padding. Toggle calls react to a permission grant by
 * opening the photo picker or camera, showing a message, or navigating to the activities menu.
 * Results are either a camera capture flag (kind 3), a picked image Uri (kind 4) or a permission
 * map. The map goes to the camera handler when it holds the camera permission, and otherwise to
 * the navigation state's one-shot `secondary` listener.
 */
package app.ui2

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import insets.InsetsUtils
import kotlinx.coroutines.launch
import app.elements2.ToastUtils
import app.util3.ToggleListener

class ActivityCallback(val activity: MainActivity, val kind: Int)
    : OnApplyWindowInsetsListener, ToggleListener, ActivityResultCallback<Any?> {

    /**
     * Pads the view by the system bar insets and records the top inset on the activity. It returns
     * the insets unconsumed, so later listeners still receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = InsetsUtils.getSystemBarInsets(insets)
        activity.launchCount = bars.top
        // The bottom padding is copied from the activity's toolbar rather than from `v` or the
        // insets.
        v.setPadding(bars.left, bars.top, bars.right, activity.toolbar.paddingBottom)
        return insets
    }

    override fun onToggled(b: Boolean) {
        // `b` is the grant result; kinds without their own branch fall through to the camera path.
        when (kind) {
            2 -> if (b) {
                activity.photoPickerLauncher.launch(activity.cameraPhotoHandler.pickVisualMediaRequest)
            } else {
                ToastUtils.showToast(R.string.gallery_permission_needed, activity, 0)
            }
            // Kind 6 navigates whether or not the permission was granted; only the log line
            // differs.
            6 -> {
                if (b) {
                    MainActivity.LOGGER.info("Notification permission was granted!")
                } else {
                    MainActivity.LOGGER.info("Permission was denied!")
                }
                val bundle = Bundle()
                bundle.putString("set_track_activity_location_key", "record button")
                bundle.putString("set_track_activity_state_key", "new")
                activity.navigate(bundle, R.id.navigate_to_activities_menu, false)
            }
            // Kind 8 behaves exactly like the `else` branch.
            8 -> if (b) activity.startCameraTakePhoto() else d4_2.S(R.string.gallery_permission_needed, activity, false)
            else -> if (b) activity.startCameraTakePhoto() else d4_2.S(R.string.gallery_permission_needed, activity, false)
        }
    }

    /**
     * The result type depends on `kind`: Boolean for 3, Uri? for 4, and Map<String, Boolean> for
     * all others. Any other type fails the cast with ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                val b = result as Boolean
                if (b) {
                    val handler = activity.cameraPhotoHandler
                    // The save runs in the handler's coroutine scope, so this callback returns at
                    // once.
                    handler.coroutineScope.launch { handler.saveCameraPhoto(activity) }
                }
                else {
                    MainActivity.LOGGER.info("no image to save from the camera, did you cancel?")
                    activity.cameraPhotoHandler.showMessage(R.string.photo_save_generic_error, false)
                }
            }
            4 -> {
                // A null Uri or Uri.EMPTY means no image was chosen.
                val imageUri = result as Uri?
                if (imageUri != null && imageUri != Uri.EMPTY) {
                    val handler = activity.cameraPhotoHandler
                    // The flag is set before the save is launched, so the save coroutine sees it.
                    handler.fromPhotoPicker = true
                    handler.coroutineScope.launch { handler.saveChosenPhoto(activity, imageUri) }
                }
                else {
                    MainActivity.LOGGER.info("no image to save from photo picker, did you cancel?")
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = result as Map<String, Boolean>
                // The presence of the CAMERA key alone picks the camera branch; every other map
                // goes to the navigation state.
                if (map.containsKey(Manifest.permission.CAMERA)) {
                    val handler = activity.cameraPhotoHandler
                    // All requested permissions must be true; one false sends the user to the
                    // denied message.
                    if (!map.containsValue(false)) {
                        val photoFileUri = handler.photoFileUri
                        if (photoFileUri != null) {
                            val hostActivity = d4_2.r(handler.context)
                            if (hostActivity != null) {
                                // Posting to the decor view defers takePhoto to a later UI-thread
                                // pass, and `return` skips the error path below.
                                hostActivity.window.decorView.post { handler.takePhoto(hostActivity, photoFileUri) }
                                return
                            }
                        }
                        // Reached when permissions were granted but the photo Uri or host activity
                        // is null.
                        handler.logger.error("cameraPermissionCallback granted, but photoFileUri was null.")
                        handler.showMessage(R.string.error_saving_image, false)
                    } else {
                        handler.logger.warn("Not all required camera permissions were granted by the user.")
                        handler.showMessage(R.string.profile_photo_without_permission, false)
                    }
                }
                else {
                    val toggleListener = activity.navigationState
                    toggleListener.logger.value.info("permission result, $map")
                    // An empty map has no false value, so it counts as a full grant.
                    if (!map.values.contains(false)) {
                        toggleListener.secondary?.onToggled(true)
                    } else {
                        // A single denial still counts as granted when it leaves a location permission in place
                        if (map.keys.contains(Manifest.permission.ACCESS_FINE_LOCATION) && map.values.count { p: Boolean -> !p } == 1 &&
                                (map[Manifest.permission.ACCESS_FINE_LOCATION] == true
                                        || map[Manifest.permission.ACCESS_COARSE_LOCATION] == true)) {
                            // For example, {FINE=false, COARSE=true} has one denial with coarse
                            // granted, so it counts as granted; {FINE=false, COARSE=false} has two
                            // denials and falls to onToggled(false).
                            toggleListener.secondary?.onToggled(true)
                            toggleListener.secondary = null
                            return
                        }
                        toggleListener.secondary?.onToggled(false)
                    }
                    toggleListener.secondary = null
                }
            }
        }
    }
}
