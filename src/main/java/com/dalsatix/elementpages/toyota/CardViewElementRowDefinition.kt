/*
 * Binds the donation card row. After checking the binding and data types, it configures the
 * donation button from the view model's websites value. A non-empty link gives an enabled, red
 * button holding the parsed Uri. A missing or empty link gives a disabled button with an error
 * label and the inactive tint. Whether the row appears depends only on the trail karma feature
 * flag, not on the data.
 */
package com.dalsatix.elementpages.toyota

import android.content.res.ColorStateList
import android.net.Uri

import androidx.databinding.ViewDataBinding

import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.TrailKarmaCardBinding
import com.dalsatix.elementpages.rowdefinitions.ElementRowSingleDefinition
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.settings.SponsoredRoutesFeature
import com.dalsatix.subscription.AccountController
import com.dalsatix.uiUtil.UIUtils

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import org.slf4j.Logger

import app.lazy.LazyFactory
import unnamed.cardViewElementRowDefinitionLogger
import unnamed.ThreeArgClickListener

@ViewModelScoped
class CardViewElementRowDefinition @Inject constructor(
    val accountController: AccountController,
    val analyticsController: AnalyticsController,
    val sponsoredRoutesFeature: SponsoredRoutesFeature
) : ElementRowSingleDefinition() {

    private val log: Logger by LazyFactory.lazy(cardViewElementRowDefinitionLogger)

    override val rowType = 1033

    override fun bind(binding: ViewDataBinding, viewModelData: Any?) {
        // super.bind runs before the type checks, so it receives the binding and data even when
        // this method then returns early.
        super.bind(binding, viewModelData)
        if (binding !is TrailKarmaCardBinding) {
            log.error("got the wrong layout, returning early")
            return
        }
        if (viewModelData !is ElementViewModel) {
            log.error("got the wrong data, returning early")
            return
        }

        binding.donationButton.apply {
            // An empty string is treated the same as a missing link, so only a non-empty value can
            // enable the button.
            var karmaUrl = viewModelData.websites.value as String?
            if (karmaUrl?.isEmpty() == true) {
                karmaUrl = null
            }
            var parsedUri: Uri? = null
            if (karmaUrl != null) {
                isEnabled = true
                setText(R.string.donate_button)
                backgroundTintList =
                    ColorStateList.valueOf(
                        UIUtils.getColorInt(
                            R.color.red
                        )
                    )
                // Uri.parse does not validate its input, so any non-empty string gives a non-null
                // Uri. The disabled branch therefore runs only when the link is null or empty.
                parsedUri = Uri.parse(karmaUrl)
            }
            // Without a usable donation link the button is shown disabled
            if (parsedUri == null) {
                isEnabled = false
                setText(R.string.donate_button_error)
                setBackgroundTintList(ColorStateList.valueOf(UIUtils.getThemedColor(R.attr.controlColorInactive)))
            }
            // The listener is attached in both states. It receives the Uri, which is null for the
            // disabled button, together with this definition and the view model.
            setOnClickListener(
                ThreeArgClickListener(parsedUri, 0, this@CardViewElementRowDefinition, viewModelData)
            )
        }
    }

    override val layoutResourceId: Int = R.layout.trail_karma_card

    /**
     * The data is ignored, so the row is needed exactly when the trail karma feature is enabled.
     */
    override fun isNeeded(data: Any?): Boolean {
        return sponsoredRoutesFeature.isTrailKarmaEnabled
    }
}
