/*
 * Feedback prompt for satisfied users. It fills the shared layout with review texts. When the
 * action runs, it records an analytics event and opens the app's Play Store listing. Lookup and
 * launch failures are logged instead of thrown, so the dialog still dismisses afterwards.
 */
package com.dalsatix.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.dalsatix.R
import com.dalsatix.databinding.DialogFeedbackBinding
import com.dalsatix.util.LogUtil

class PositiveFeedbackDialog: FeedbackDialog() {
    override fun bindViews(binding: DialogFeedbackBinding) {
        binding.apply {
            title = getString(R.string.enjoying_gaia_gps)
            subtitle = getString(R.string.review_subtitle)
            action = getString(R.string.leave_a_review)
        }
    }

    override fun onActionButtonClicked() {
        val logger = LogUtil.getLogger(FeedbackDialog::class.java)
        analyticsController.track("Leave App Review")
        // open play store
        try {
            // Looks up the app's own package. NameNotFoundException is caught by the outer handler
            // and only logged.
            val info = app.packageManager.getPackageInfo(
                app.packageName, 0
            )
            val appStoreUri = Intent(Intent.ACTION_VIEW)
            // For a package named a.b, this yields the Play Store details page with id=a.b.
            appStoreUri.data = Uri.parse("https://play.google.com/store/apps/details?id=" + info.packageName)
            // setPackage limits the intent to the Play Store app. Without that app, startActivity
            // throws ActivityNotFoundException, which is caught and logged, and no browser opens.
            appStoreUri.setPackage("com.android.vending")
            try {
                startActivity(appStoreUri)
            } catch (e: ActivityNotFoundException) {
                logger.warn("Play Store not installed")
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            logger.error("couldn't find package name", ex)
        }
    }
}
