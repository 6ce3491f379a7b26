/*
 * Asks the user to confirm logging out and, on confirmation, stops Gaia Cloud sync before moving
 * to AuthActivity. showLogoutConfirmation builds the dialog and keeps it in logoutDialog. Its
 * positive button waits on mainDispatcher for the sync cancellation to finish, then calls logOut,
 * which restarts the task at AuthActivity.
 */
package app.auth.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.android.gaiagps.pro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LogoutPrompt(
    val context: Context,
    val gaiaCloudController: GaiaCloudController,
    val mainDispatcher: CoroutineDispatcher,
    val activityIoCoroutineScope: CoroutineScope,
) {

    var logoutDialog: AlertDialog? = null

    /**
     * Does nothing when context is not an Activity, since finish needs one.
     */
    fun logOut() {
        (context as? Activity)?.let { activity ->
            val authIntent = Intent(activity, AuthActivity::class.java).run {
                // NEW_TASK together with CLEAR_TASK removes every existing activity in the task,
                // so Back cannot return to screens from before logout.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("logout", true)
            }
            activity.startActivity(authIntent)
            activity.finish()
        }
    }

    fun showLogoutConfirmation() {
        // started only when logging out is confirmed; logging out waits for it to finish
        val cancelSyncJob = activityIoCoroutineScope.async(start = CoroutineStart.LAZY) {
            gaiaCloudController.cancelSync()
        }
        MaterialAlertDialogBuilder(context, 0).run {
            setTitle(R.string.data_warning_title)
            setMessage(R.string.data_warning_message)
            setPositiveButton(R.string.log_out_action) { _, _ ->
                activityIoCoroutineScope.launch(mainDispatcher) {
                    // await both starts the lazy job and suspends until cancelSync has returned,
                    // so logOut never runs while sync work is still queued.
                    cancelSyncJob.await()
                    logOut()
                }
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            // create builds the dialog without displaying it; the instance is kept in
            // logoutDialog.
            logoutDialog = create()
        }
    }
}
