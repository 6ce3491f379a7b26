/*
 * Runs a two-step logout confirmation for an activity. The first dialog opens while a background
 * check for unsaved cloud data is already running. Confirming it waits for that check on the main
 * dispatcher, then either shows a second unsaved-data warning or logs out directly. The
 * logoutDialog field carries the first dialog into the second step, so showWarning must run before
 * showDataWarning. Logout opens the auth screen with a logout intent and finishes the current
 * activity.
 */
package com.dalsatix.auth

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

import com.dalsatix.R
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.gaiaCloud.GaiaCloudController

import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@ActivityScoped
class LogoutAlertDialog @Inject constructor(
    @ActivityContext internal val context: Context,
    internal val gaiaCloudController: GaiaCloudController,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @ActivityIoCoroutineScope internal val activityIoCoroutineScope: CoroutineScope,
) {
    /**
     * Assigned only by showWarning, so calling showDataWarning first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logoutDialog: AlertDialog

    fun showWarning() {
        // unsaved data is looked up in the background while the first warning is showing
        val hasUnsavedData = activityIoCoroutineScope.async {
            gaiaCloudController.hasDirtyData()
        }
        val warningDialog = AlertDialog.Builder(context)
            .setTitle(R.string.data_warning_title)
            .setMessage(R.string.data_warning_message)
            .setPositiveButton(R.string.log_out_action) { _, _ ->
                activityIoCoroutineScope.launch(mainDispatcher) {
                    if (hasUnsavedData.await()) {
                        showDataWarning()
                    } else {
                        doLogout()
                    }
                }
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
        this.logoutDialog = warningDialog
    }

    internal fun showDataWarning() {
        logoutDialog.dismiss()
        AlertDialog.Builder(context)
            .setTitle(R.string.unsaved_data_warning_title)
            .setMessage(R.string.unsaved_data_warning_message)
            .setPositiveButton(R.string.log_out_action) { _, _ -> doLogout() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Only an Activity context can start and finish screens, so with any other context this does
     * nothing.
     */
    internal fun doLogout() {
        (context as? Activity)?.let { activity ->
            activity.startActivity(AuthActivity.createLogoutIntent(activity))
            // Finishing removes this screen so back navigation from the auth screen does not
            // return to it.
            activity.finish()
        }
    }

}
