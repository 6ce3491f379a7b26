/*
 * Finishes a storage move. On failure it shows the toast named by messageResId and dismisses the
 * progress dialog. On success it changes the dialog message to a restart warning and runs
 * exitAfterSaveCoroutine on the fragment's IO dispatcher.
 */
package unnamed

import android.app.ProgressDialog
import com.dalsatix.R
import com.dalsatix.settings.PreferenceStorageFragment
import com.dalsatix.uiUtil.UIUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun storageMoveCoroutine(
    moveSucceeded: AtomicBoolean,
    progressDialog: ProgressDialog,
    preferenceStorageFragment: PreferenceStorageFragment,
    messageResId: Ref.IntRef,
    file: File
) {
    // Exceptions from either branch are logged and swallowed, so the caller never sees them.
    try {
        if (!moveSucceeded.get()) {
            UIUtils.showDefaultLongToast(messageResId.element)
            UIUtils.safeDismiss(progressDialog)
        } else {
            progressDialog.setMessage(preferenceStorageFragment.app.getString(R.string.storage_move_success_restart_warning))
            withContext(preferenceStorageFragment.ioDispatcher) {
                exitAfterSaveCoroutine(preferenceStorageFragment, file, progressDialog)
            }
        }
    } catch (e: Exception) {
        PreferenceStorageFragment.logger.error("Error dismissing progress dialog", e)
    }
}
