/*
 * Drives location permission requests for one activity. Callers queue callbacks, and the manager
 * answers at once when permission is already held; otherwise it shows an in-app rationale dialog
 * or launches the system request. Every outcome ends in notifyCallbacks, which answers each queued
 * callback once and then drops it. registerActivity creates the result launcher, so until it runs
 * launchPermissionRequest does nothing and requests made without an activity resolve from the
 * current grants.
 */
package com.dalsatix.locations

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AlertDialog
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationPermissionManager.LocationPermissions
import com.dalsatix.util.DeviceUtils
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import unnamed.ButtonClickAction
import unnamed.LocationDialogClickListener
import unnamed.LocationPermissionCallback

@ActivityScoped
class LocationRequestManager @Inject constructor(
    val app: MapApplication,
    val customGpsProvider: CustomGpsProvider,
    val deviceUtils: DeviceUtils,
    val locationPermissionManager: LocationPermissionManager,
) {
    /**
     * Null until registerActivity runs; request methods then answer from the current grants
     * without showing any dialog.
     */
    internal var activity: AppCompatActivity? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set once a coarse-only user has been taken to the fine prompt; later fine requests then
     * simply answer COARSE.
     */
    private var fineRationaleShown = false
    /**
     * Callbacks waiting for an answer; the same instance is queued only once.
     */
    private val pendingCallbacks = mutableListOf<RequestLocationPermissionCallback>()

    private fun notifyCallbacks(permissions: LocationPermissions) {
        pendingCallbacks.forEach { it.exec(permissions) }
        pendingCallbacks.clear()
        // Runs even when the list is empty, so the provider hears of every permission answer.
        customGpsProvider.permissionsChanged()
    }

    /**
     * Asks for both permissions together; the result lands in the lambda set up by
     * registerActivity.
     */
    internal fun launchPermissionRequest() {
        permissionLauncher?.launch(
            arrayOf(
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION,
            )
        )
    }

    /**
     * Dismissing this dialog answers every queued callback with NONE.
     */
    private fun showRationaleDialog(activity: AppCompatActivity) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.location_permission_title)
            .setMessage(R.string.location_permission_rationale)
            .setPositiveButton(
                R.string.ok,
                LocationDialogClickListener(this, 3)
            )
            .setNeutralButton(
                R.string.location_permission_dialog_positive,
                LocationDialogClickListener(
                    this,
                    4
                )
            )
            .setOnDismissListener { notifyCallbacks(LocationPermissions.NONE) }
            .show()
    }

    /**
     * Must be called before the activity reaches STARTED, as AndroidX requires for
     * registerForActivityResult.
     */
    fun registerActivity(activity: AppCompatActivity) {
        this.activity = activity
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) label@{ grantState: Map<String, @JvmSuppressWildcards Boolean> ->
            val fineGranted = grantState[ACCESS_FINE_LOCATION] ?: false
            // Fine takes priority over coarse, so a result granting both answers FINE.
            if (fineGranted) {
                notifyCallbacks(LocationPermissions.FINE)
                return@label
            }
            val coarseGranted = grantState[ACCESS_COARSE_LOCATION] ?: false
            if (coarseGranted) {
                notifyCallbacks(LocationPermissions.COARSE)
                return@label
            }
            val mapActivity = activity
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    mapActivity, ACCESS_COARSE_LOCATION
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    mapActivity, ACCESS_FINE_LOCATION
                )
            ) {
                // User didn't check "never ask again". Explain why we need location permissions again.
                showRationaleDialog(mapActivity)
            }
            // Callbacks get NONE right away even when the rationale dialog opens, so the dialog's
            // later dismissal finds the list already emptied.
            notifyCallbacks(LocationPermissions.NONE)
        }
    }

    fun requestFineLocationPermission(callback: RequestLocationPermissionCallback) {
        if (!pendingCallbacks.contains(callback)) {
            pendingCallbacks.add(callback)
        }

        // Fine is already held, so the request is answered at once and every dialog is skipped.
        if (locationPermissionManager.hasFinePermissions()) {
            notifyCallbacks(LocationPermissions.FINE)
            return
        }

        val hasCoarse = locationPermissionManager.hasCoarsePermissions()
        val mapActivity = activity
        if (mapActivity == null) {
            notifyCallbacks(if (hasCoarse) LocationPermissions.COARSE else LocationPermissions.NONE)
            return
        }

        // With no coarse grant and no rationale flag, as on a first ask or after never ask again,
        // the in-app rationale dialog is shown and callbacks stay queued.
        if (!hasCoarse && !ActivityCompat.shouldShowRequestPermissionRationale(mapActivity, ACCESS_COARSE_LOCATION)) {
            showRationaleDialog(mapActivity)
            return
        }

        // Example: with coarse held and fineRationaleShown false, the flag is set and the flow
        // continues to the fine prompt; the next call with coarse still held answers COARSE.
        if (hasCoarse) {
            if (fineRationaleShown) {
                notifyCallbacks(LocationPermissions.COARSE)
                return
            }

            fineRationaleShown = true
        }

        // When the system would not show a fine rationale, the in-app fine dialog is shown;
        // otherwise the system request is launched directly.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mapActivity, ACCESS_FINE_LOCATION)) {
            MaterialAlertDialogBuilder(mapActivity)
                .setTitle(R.string.fine_location_permission_title)
                .setMessage(R.string.fine_location_permission_rationale)
                .setPositiveButton(R.string.ok, LocationDialogClickListener(this, 1))
                .setNeutralButton(
                    R.string.location_permission_dialog_positive,
                    LocationDialogClickListener(
                        this,
                        2
                    )
                )
                .setOnDismissListener {
                    // Grants are read again when the dialog is dismissed, not taken from before it
                    // opened.
                    notifyCallbacks(
                        if (locationPermissionManager.hasCoarsePermissions()) LocationPermissions.COARSE
                        else LocationPermissions.NONE
                    )
                }
                .show()
            return
        }

        launchPermissionRequest()
    }

    /**
     * bypassRationale skips the in-app rationale and goes straight to the system request when
     * nothing is granted.
     */
    fun requestLocationPermission(bypassRationale: Boolean = false, callback: RequestLocationPermissionCallback) {
        if (!pendingCallbacks.contains(callback)) {
            pendingCallbacks.add(callback)
        }

        val hasFine = locationPermissionManager.hasFinePermissions()
        val hasCoarse = locationPermissionManager.hasCoarsePermissions()

        // Fine without coarse does not count here; that case falls through and may prompt again.
        if (hasFine && hasCoarse) {
            notifyCallbacks(LocationPermissions.FINE)
            return
        }

        if (hasCoarse) {
            notifyCallbacks(LocationPermissions.COARSE)
            return
        }

        val mapActivity = activity
        if (mapActivity == null) {
            notifyCallbacks(LocationPermissions.NONE)
            return
        }

        if (!bypassRationale && !ActivityCompat.shouldShowRequestPermissionRationale(mapActivity, ACCESS_COARSE_LOCATION)) {
            showRationaleDialog(mapActivity)
            return
        }

        launchPermissionRequest()
    }

    /**
     * Wraps the no-argument callback so it can join the fine request flow.
     */
    fun requireFineLocationPermission(onFineSelectedCallback: RequireLocationPermissionCallback) {
        requestFineLocationPermission(LocationPermissionCallback(onFineSelectedCallback, this))
    }

    fun showAndroidSettingsPrompt(context: Context) {
        android.app.AlertDialog.Builder(context)
            .setTitle(R.string.location_permission_dialog_title)
            .setMessage(R.string.location_permission_dialog_message)
            .setNegativeButton(R.string.cancel, ButtonClickAction(17))
            .setPositiveButton(
                R.string.location_permission_dialog_positive,
                LocationDialogClickListener(
                    this,
                    0
                )
            )
            .show()

    }

    /**
     * Receives the permission level a request ended with.
     */
    interface RequestLocationPermissionCallback {
        fun exec(locationPermissions: LocationPermissions)
    }

    interface RequireLocationPermissionCallback {
        fun exec()
    }
}
