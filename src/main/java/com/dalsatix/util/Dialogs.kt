/*
 * Shows a two-button confirmation dialog and saves the answer to the default shared preferences
 * before the caller's callback runs.
 */
package com.dalsatix.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager

object Dialogs {
    /**
     * Asks a yes/no question; the answer is kept under [prefKey] and handed to [onAnswer].
     */
    @JvmStatic
    fun confirmDialog(context: Context?, prefKey: String, title: String, message: String, ok: String, no: String, onAnswer: (Boolean) -> Unit) {
        // A null context shows nothing and never calls onAnswer.
        val ctx = context ?: return
        // Both buttons share this lambda, so the saved value always matches what onAnswer
        // receives.
        val answer = { accepted: Boolean ->
            PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(prefKey, accepted).apply()
            onAnswer(accepted)
        }
        // Closing the dialog without a button, for example with back, stores nothing and never
        // calls onAnswer.
        AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
            .setPositiveButton(ok) { _, _ -> answer(true) }
            .setNegativeButton(no) { _, _ -> answer(false) }
            .show()
    }
}
