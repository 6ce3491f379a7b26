package app.privacy

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselItem
import carousel.PaywallCarouselAdapter
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel
import com.dalsatix.activities.privacy.PrivacySelectorFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallTriggerSource
import ly.iterative.itly.Itly
import app.maneuver.ManeuverViewHolder
import kotlinx.coroutines.launch

/**
 * One listener dispatches on kind. Each branch casts target and payload to its own types, so a
 * mismatched pair throws ClassCastException at click time, not at construction.
 */
class SwitchingClickListener(
    val kind: Int, // 0 -> PrivacySelector, 6 -> Folder, 7 -> Upgrade, 8 -> Close, 10 -> Turn (icon switching: IconTileClickListener)
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val f = target as PrivacySelectorFragment
                val accessLevel = payload as PrivacyAccessLevel
                f.parentFragmentManager.setFragmentResult(
                    "select_privacy_access_level_request_key",
                    Bundle().apply { putInt("selected_privacy_access_level", accessLevel.ordinal) },
                )
                f.lifecycleScope.launch { f.dismiss() }
            }
            6 -> {
                val menu = payload as PopupMenu.OnMenuItemClickListener
                // The menu opens at the clicked menu button.
                PopupMenu(v.context, v).let {
                    it.menuInflater.inflate(R.menu.folder_item_dropdown, it.menu)
                    it.setOnMenuItemClickListener(menu)
                    it.show()
                }
            }
            7 -> { // proceed to next screen button in PaywallCarouselAdapter
                val pca = target as PaywallCarouselAdapter
                val paywallModal = payload as CarouselItem
                // The adapter's listener reports the tap and moves the pager on to the pricing
                // page.
                pca.callback.onUpgradeNowButtonClicked(paywallModal)
            }
            8 -> { // press close button in PaywallCarouselFragment
                val btn = target as ImageView
                val fragment = payload as PaywallCarouselFragment
                // Clicks on a hidden close button are ignored.
                if (btn.visibility == View.VISIBLE) {
                    fragment.settingsController.putBoolean(
                        fragment.settingsKeys.KEY_VIEWED_ONBOARDINGUPSELL,
                        true,
                    )
                    (fragment.binding.carousel.adapter as? PaywallCarouselAdapter)?.let {
                        val source = fragment.viewModel.paywallTriggerSource
                        if (source == PaywallTriggerSource.Onboarding) {
                            Itly.clickOnboardingCarousel(
                                action = ClickOnboardingCarousel.Action.SELECT_CLOSE,
                                cardViewed = it.cards[fragment.binding.carousel.currentItem].onboardingCardViewed(),
                            )
                        } else {
                            Itly.clickPaywallCarousel(
                                action = ClickPaywallCarousel.Action.SELECT_CLOSE,
                                cardViewed = it.cards[fragment.binding.carousel.currentItem].paywallCardViewed(),
                                paywallTrigger = source.analyticsViewPaywallCarouselTrigger,
                            )
                        }
                    }
                    // onClose runs before the activity finishes.
                    fragment.requireActivity().let {
                        fragment.viewModel.onActivityClose(it)
                        it.finish()
                    }
                }
            }
            10 -> {
                val vh = target as ManeuverViewHolder
                val maneuver = payload as TrackDirectionManeuver
                // The behavior zooms the camera to the maneuver's shape points, draws its line and
                // slides the steps view down.
                vh.behavior.selectManeuver(maneuver)
            }
        }
    }

}
