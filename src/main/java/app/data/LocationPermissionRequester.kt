/*
 * Runs the location permission flow. Callers register a PermissionLevelCallback, and the current
 * grants are read from LocationPermissionChecker. The result is then reported at once, or it waits
 * behind a rationale dialog or the system request started through permissionLauncher. Only
 * notifyPermissionResult calls the callbacks; it hands one LocateState to all pending callbacks,
 * forgets them and restarts GPS updates. The activity and permissionLauncher must be set from
 * outside before any prompt can appear.
 */
package app.data

import android.Manifest
import android.content.Context
import android.location.Criteria
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.compass.CustomGpsProvider
import app.photo.DialogClickListener as PhotoDialogClickListener
import app.util3.DeviceInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

class LocationPermissionRequester(
    val app: MapApplication,
    private val customGpsProvider: CustomGpsProvider,
    private val deviceUtils: DeviceInfo,
    private val locationPermissionManager: LocationPermissionChecker,
    ) {
    /**
     * Callbacks waiting for the next result. Each is added at most once, judged by equality, and
     * the list is emptied after every notification, so a callback fires once per registration.
     */
    private var callbacks: MutableList<PermissionLevelCallback> = ArrayList()
    /**
     * While this is null, no dialog or system request can be shown, so both request methods report
     * the current grant state at once.
     */
    var activity: AppCompatActivity? = null
    /**
     * While this is null, launchPermissionRequest does nothing and the registered callbacks stay
     * pending.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set the first time requestLocationPermission finds coarse but not fine permission granted,
     * so the fine upgrade prompt is offered once per instance; later calls report COARSE directly.
     */
    var coarseRequested = false

    /**
     * Notify all registered callbacks of the permission result
     */
    fun notifyPermissionResult(permission: LocateState) {
        callbacks.forEach { it.onResult(permission) }
        callbacks.clear()

        // pick the best available location provider and restart GPS updates
        val criteria = Criteria()
        // Empty Criteria sets no constraints, and enabledOnly = false lets a disabled provider be
        // chosen. This runs after every result, including NONE.
        customGpsProvider.bestProvider = customGpsProvider.locationManager.getBestProvider(criteria, false)
        customGpsProvider.startGpsUpdates()
    }

    fun requestLocationPermission(callback: PermissionLevelCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        // check current permission state
        if (locationPermissionManager.hasFineLocationPermission()) {
            // Fine permission already granted.
            notifyPermissionResult(LocateState.FINE)
            return
        } else {
            val hasCoarseLocationPermission = locationPermissionManager.hasCoarseLocationPermission()
            // With no activity, the result is COARSE if coarse is granted and NONE if nothing is
            // granted.
            if (activity == null) {
                notifyPermissionResult(if (hasCoarseLocationPermission) LocateState.COARSE else LocateState.NONE)
                return
            }
            // If neither permission is granted, show a default rationale message
            if (!hasCoarseLocationPermission && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // Reached when coarse permission is missing and the system says no rationale is
                // due for it, as before the first ask. The custom dialog is shown and the
                // callbacks keep waiting.
                showPermissionRationale(activity!!)
                return
            }
            if (hasCoarseLocationPermission) {
                // Only coarse permission is granted; ask for fine location only once.
                if (coarseRequested) {
                    // Already asked before, just notify caller we have coarse permission.
                    notifyPermissionResult(LocateState.COARSE)
                    return
                }
                coarseRequested = true
            }
            // Two cases arrive here: coarse is held, or coarse is missing but a coarse rationale
            // is due. If no fine rationale is due, the fine-location dialog (listener kinds 3 and
            // 4, dismiss kind 1) is shown first; otherwise the system request starts straight
            // away.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!, Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                MaterialAlertDialogBuilder(activity!!, 0).setTitle(R.string.fine_location_permission_title)
                    .setMessage(R.string.fine_location_permission_rationale)
                    .setPositiveButton(
                        R.string.ok, DialogClickListener(this, 3)
                    )
                    .setNegativeButton(
                        R.string.location_permission_dialog_positive,
                        DialogClickListener(this, 4)
                    )
                    .setOnDismissListener(DialogDismissListener(this, 1))
                    .show()
            } else {
                launchPermissionRequest()
            }
        }
    }

    fun launchPermissionRequest() {
        permissionLauncher?.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    fun requestFineLocation(onFineSelectedCallback: ActionCallback) {
        // Kind 0 makes the wrapper run the ActionCallback only when the result is FINE.
        requestLocationPermission(PermissionResultCallback(0, onFineSelectedCallback, this))
    }

    fun showPermissionDialog(context: Context) {
        MaterialAlertDialogBuilder(context, 0).setTitle(R.string.location_permission_dialog_title)
            .setMessage(R.string.location_permission_dialog_message)
            .setNeutralButton(R.string.cancel, PhotoDialogClickListener(11))
            .setPositiveButton(
                R.string.location_permission_dialog_positive,
                DialogClickListener(this, 2)
            )
            .show()
    }

    fun showPermissionRationale(activity: AppCompatActivity) {
        MaterialAlertDialogBuilder(activity, 0).setTitle(R.string.location_permission_title)
            .setMessage(R.string.location_permission_rationale)
            .setPositiveButton(
                R.string.ok, DialogClickListener(this, 0)
            )
            .setNegativeButton(
                R.string.location_permission_dialog_positive,
                DialogClickListener(this, 1)
            )
            .setOnDismissListener(DialogDismissListener(this, 0))
            .show()
    }

    /**
     * Check if we have location permission and request if not.
     * @param skipRationale If true, request the permission without showing the custom rationale dialog
     */
    fun checkLocationPermission(skipRationale: Boolean, callback: PermissionLevelCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }

        // If either fine or coarse location permission is granted, notify the callbacks
        val (finePermission, coarsePermission) = Pair(
            locationPermissionManager.hasFineLocationPermission(),
            locationPermissionManager.hasCoarseLocationPermission()
        )
        // FINE needs both grants here. If only fine is granted, neither branch matches and the
        // flow goes on to request. Unlike requestLocationPermission, a coarse-only grant is
        // reported as COARSE without offering the fine upgrade.
        if (finePermission && coarsePermission) {
            notifyPermissionResult(LocateState.FINE)
        } else if (coarsePermission) {
            notifyPermissionResult(LocateState.COARSE)
        } else {
            // Request permission if the activity is not null. This will show the rationale dialog if needed.
            if (activity == null) {
                notifyPermissionResult(LocateState.NONE)
            } else if (!skipRationale && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) { // If the user has denied both permissions, show a custom rationale dialog
                // This runs only when skipRationale is false and no system rationale is due;
                // skipRationale = true always goes straight to launchPermissionRequest.
                showPermissionRationale(activity!!)
            } else {
                launchPermissionRequest()
            }
        }
    }
}
