package app.search

import com.dalsatix.settings.ContactSupportPreferenceDialog
import android.content.DialogInterface
import android.net.Uri
import app.auth.browser.LogoutPrompt
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import kotlinx.coroutines.launch

/**
 * Dialog click handler shared by several screens; [kind] selects the action, [target] and [extra] carry its receivers.
 */
class DialogClickListener: DialogInterface.OnClickListener {
    /**
     * kind must match the runtime types of target and extra. A mismatch throws ClassCastException
     * only when the dialog is clicked.
     */
    val kind: Int
    val target: Any?
    val extra: Any?
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val viewHolder = target as SearchResultViewHolder
                val item = extra as ElementModel?
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    viewHolder.adapter.getListener().onItemClick(item, "search fragment", viewHolder)
                }
            }
            6 -> {
                val contactSupportDialog = target as ContactSupportPreferenceDialog
                val uri = extra as Uri
                // The view model removes the screenshot in place, shows the toast and assigns the
                // list back so that its observers are notified of the removal.
                contactSupportDialog.viewModel.removeScreenshot(uri)
                // The dialog is dismissed even when there was no list to change.
                dialogInterface!!.dismiss()
            }
            else -> {
                // Every kind not listed above, including negative values, lands here.
                val logoutPrompt = target as LogoutPrompt
                val handle = extra as kotlinx.coroutines.Deferred<*>?
                // As LogoutPrompt's confirm button: log out once the sync cancellation is done.
                logoutPrompt.activityIoCoroutineScope.launch(logoutPrompt.mainDispatcher) {
                    handle?.await()
                    logoutPrompt.logOut()
                }
            }
        }
    }
}
