/*
 * Binds a donate button whose state follows the view model's extra info text, and offers the row
 * whenever the sponsored routes feature is active. A non-empty string enables the button with the
 * donate label and is parsed into the URI handed to ElementClickListener; null or empty disables
 * it, shows the error label and hands over a null URI.
 */
package app.gallery

import android.net.Uri
import androidx.databinding.l_2
import app.databinding.ButtonLayoutBinding
import app.element.BaseElementBinder
import app.element.ElementClickListener
import app.elementpage2.ElementPageViewModel
import app.lazy.LazyFactory
import app.subscription.AuthManager
import app.support2.SponsoredRoutesConfig
import com.google.android.material.button.MaterialButton
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.LoggerFactory
import platform.AnalyticsController

// Binds the Trail Karma card and its donate button
class TrailKarmaCardModel(
    private val accountController: AuthManager,
    private val analyticsController: AnalyticsController,
    private val sponsoredRoutesFeature: SponsoredRoutesConfig
) : BaseElementBinder() {


    private val logger = LazyFactory.create { LoggerFactory.getLogger(TrailKarmaCardModel::class.java) }

    override fun canHandle(data: Any?): Boolean {
        // Ignores the data; only the feature flag decides, so bind still has to check the data
        // type itself.
        return sponsoredRoutesFeature.isActiveLazy.value
    }

    override fun getLayoutId(): Int {
        return ITEM_ID
    }

    override fun getLayout(): Int {
        return R.layout.trail_karma_card
    }

    override fun bind(binding: l_2, data: Any?) {
        super.bind(binding, data)
        if (binding !is ButtonLayoutBinding) {
            logger.value.error("got the wrong layout, returning early")
            return
        }
        if (data !is ElementPageViewModel) {
            logger.value.error("got the wrong data, returning early")
            return
        }

        val button: MaterialButton = binding.actionButton

        // Null and empty both map to null here, so a blank string never reaches Uri.parse.
        val donateUrl: Uri? = (data.extraInfoLiveData.value ?: "")
            .run {
                if(this.isNotEmpty()) { this } else {  null }
            }?.let { donateUrlStr ->
                button.isEnabled = true
                button.setText(R.string.donate_button)
                Uri.parse(donateUrlStr)
            } ?: kotlin.run {
                // no usable donate url, disable the button
                button.isEnabled = false
                button.setText(R.string.donate_button_error)
                null
        }

        // Set in both cases, with donateUrl possibly null.
        button.setOnClickListener(ElementClickListener(donateUrl, this, data))
    }

    companion object {
        private const val ITEM_ID: Int = 1033

    }
}
