/*
 * Implements a one-argument suspend function whose action is chosen by kind. Kinds 0, 1, 2 and 4
 * cast value to the type of their branch and pass it the enabled flag. Kind 5 sets expectSuccess
 * on the HttpRequestBuilder received as the argument, and every other kind treats value as a
 * LogoutPrompt. Only kind 5 reads the argument. The secondary constructors fix kinds 5 and 6, and
 * kind 5 leaves value null because its branch never reads it.
 */
package app.auth

import app.auth.browser.LogoutPrompt
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.support2.PrivacyPreferenceCallback
import app.util3.LogSetup
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import com.dalsatix.settings.PreferenceAccountFragment
import java.util.concurrent.CancellationException
import lorrirex.LorriRexResultHandler
import ui.colorpicker.CancelClickListener

class PlanLoadingCoroutine(val value: Any?, val enabled: Boolean, val kind: Int) : suspend (Any?) -> Unit {

    constructor(enabled: Boolean) : this(null, enabled, 5)

    constructor(enabled: Boolean, prompt: LogoutPrompt) : this(prompt, enabled, 6)

    override suspend fun invoke(p1: Any?) {
        val param = enabled
        // Kind 3 and any other unlisted number fall into the else branch, which requires value to
        // be a LogoutPrompt. Any other type throws a ClassCastException.
        when (kind) {
            2 -> {
                (value as PreferenceAccountFragment).deleteAccount(param)
            }

            4 -> {
                (value as PrivacyPreferenceCallback).invoke(param)
            }

            5 -> {
                // This block runs with the request builder as its receiver.
                val builder = p1 as HttpRequestBuilder
                // When false, Ktor does not throw on non-2xx responses for this request, and the
                // caller must check the status instead.
                builder.expectSuccess = param
            }

            0 -> {
                (value as Function1<Any?, Any?>).invoke(param)
            }

            1 -> {
                (value as LorriRexResultHandler).invoke(param)
            }

            else -> {
                val prompt = value as LogoutPrompt
                // When true, the user must confirm before logging out. When false, the logout
                // happens at once with no dialog.
                if (param) {
                    // The safe call allows no dialog to be open. Dismissing any open dialog avoids
                    // stacking it under the new one.
                    prompt.logoutDialog?.dismiss()
                    val builder = MaterialAlertDialogBuilder(prompt.context, 0)
                    builder.setTitle(com.dalsatix.android.gaiagps.pro.R.string.unsaved_data_warning_title)
                    builder.setMessage(com.dalsatix.android.gaiagps.pro.R.string.unsaved_data_warning_message)
                    // The logout happens only from this positive button's click handler, after the
                    // dialog is shown.
                    builder.setPositiveButton(
                        com.dalsatix.android.gaiagps.pro.R.string.log_out_action,
                        { _, _ -> prompt.logOut() }
                    )
                    builder.setNegativeButton(com.dalsatix.android.gaiagps.pro.R.string.cancel, CancelClickListener(2))
                    builder.show()
                } else {
                    prompt.logOut()
                }
            }
        }
    }
}
