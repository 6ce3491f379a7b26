/*
 * Feedback dialog that asks the user for a store review. bindContent fills the shared layout's
 * three texts. performAction records an analytics event, builds a view intent for this app's Play
 * Store listing, and hands it to d4_2.G along with the no_market_handler_error string id.
 */
package app.feedback

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.databinding.ActionTextBinding
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AppReviewDialog: FeedbackDialogBase() {

    override fun bindContent(binding: ActionTextBinding) {
        binding.actionText = getString(R.string.enjoying_gaia_gps)
        binding.secondaryText = getString(R.string.review_subtitle)
        binding.primaryText = getString(R.string.leave_a_review)
    }

    override fun performAction() {
        analyticsController.trackEvent("Leave App Review")
        try {
            val pInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            val goToMarket = Intent(Intent.ACTION_VIEW).setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", pInfo.packageName)))
            // Restricting the intent to the Play Store app package keeps other handlers of the
            // https link from resolving it.
            goToMarket.setPackage("com.android.vending")
            // Skipped when the fragment currently has no context.
            context?.let {
                d4_2.G(it, goToMarket, R.string.no_market_handler_error)
            }
        }
        catch (e: PackageManager.NameNotFoundException) {
            // On lookup failure the error is only logged and no store page is opened.
            logger.error("couldn't find package name", e)
        }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(FeedbackDialogBase::class.java)
    }
}
