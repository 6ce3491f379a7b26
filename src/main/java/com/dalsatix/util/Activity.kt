/*
 * Extension helpers for activities, fragments and contexts: reaching the MainActivity host,
 * theming custom tab toolbars, checking a tablet resource flag, opening URIs with a VIEW intent,
 * and showing toasts, snackbars and a take-or-pick-photo dialog. A Handler helper posts work to
 * the front of the queue as an asynchronous message, and postReportFullyDrawn uses it to report
 * the first frame on the main looper.
 */
@file:JvmName("Activity_Kt")

package com.dalsatix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.uiUtil.UIUtils

import me.drakeet.support.toast.ToastCompat

/**
 * requireActivity throws when the fragment is detached, and the cast throws if the host is not a
 * MainActivity.
 */
val Fragment.mainActivity: MainActivity
    get() = requireActivity() as MainActivity

val Context.tabBuilderColorParams: CustomTabColorSchemeParams
    get() = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(UIUtils.getThemedColor(this, R.attr.outsideAccent)).build()

val Context.isTablet: Boolean get() = resources.getBoolean(R.bool.is_tablet)

fun Activity.launchUriIntent(uri: Uri) {
    // startActivity throws ActivityNotFoundException when no app can handle the URI.
    this.startActivity(Intent(Intent.ACTION_VIEW, uri));
}

fun Activity.launchUriIntent(uri: String) = launchUriIntent(Uri.parse(uri))

fun Handler.postAtFrontOfQueueAsync(callback: () -> Unit) {
    val runnable = Runnable(callback)
    // At the front of the queue, the message runs before messages already waiting. Marked
    // asynchronous, it is not held back by synchronization barriers.
    sendMessageAtFrontOfQueue(Message.obtain(this, runnable).apply {
        isAsynchronous = true
    })
}

fun Activity.postReportFullyDrawn() =
    Handler(Looper.getMainLooper()).postAtFrontOfQueueAsync(this::reportFullyDrawn)

fun Context.showDefaultToast(
    @StringRes stringResId: Int,
    isLongDuration: Boolean = false
) = showDefaultToast(getString(stringResId), isLongDuration)

fun Context.showDefaultToast(
    message: String,
    isLongDuration: Boolean = false
) {
    // isLongDuration chooses between LENGTH_LONG and LENGTH_SHORT.
    if (isLongDuration) {
        ToastCompat.makeText(
            this, message, Toast.LENGTH_LONG
        ).show()
    } else {
        ToastCompat.makeText(
            this, message, Toast.LENGTH_SHORT
        ).show()
    }
}

fun MainActivity.showPhotoGallerySelectDialog(
    @StringRes title: Int,
    launchCamera: (MainActivity) -> Unit,
    launchGallery: (MainActivity) -> Unit,
) {
    // Positive runs launchCamera, negative runs launchGallery, and neutral only dismisses. Both
    // callbacks receive this activity.
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(R.string.take_or_pick_photo_dialog_message)
        .setPositiveButton(
            R.string.take_photo_button
        ) { _, _ ->
            launchCamera(this)
        }
        .setNeutralButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .setNegativeButton(
            R.string.pick_photo_button
        ) { _, _ ->
            launchGallery(this)
        }
        .show()
}

fun Context.showSnackbar(
    view: View,
    @StringRes stringResId: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
) = Snackbar.make(view, this.getString(stringResId), duration).show()
