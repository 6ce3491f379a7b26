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
import com.dalsatix.activities.sharing.SharingInvitationFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallTriggerSource
import ly.iterative.itly.Itly
import data.SharedImage
import app.data.WaypointIcons
import app.maneuver.ManeuverViewHolder
import icons.IconAdapter
import app.support2.IconViewHolder
import kotlinx.coroutines.launch
import app.ui.pickers.FolderViewHolder

/**
 * One listener dispatches on kind. Each branch casts target and payload to its own types, so a
 * mismatched pair throws ClassCastException at click time, not at construction.
 */
class SwitchingClickListener(
    val kind: Int, // 0 -> PrivacySelector, 6 -> Folder, 7 -> Upgrade, 8 -> Close, 9 -> Invite, 10 -> Turn, else -> Icon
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
                val vh = target as FolderViewHolder
                val menu = payload as PopupMenu.OnMenuItemClickListener
                val context = vh.itemView.context
                PopupMenu(context, vh.menuButton).let {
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
            9 -> {
                val f = target as SharingInvitationFragment
                val image = payload as SharedImage
                f.viewModel.image = image
            }
            10 -> {
                val vh = target as ManeuverViewHolder
                val maneuver = payload as TrackDirectionManeuver
                // The behavior zooms the camera to the maneuver's shape points, draws its line and
                // slides the steps view down.
                vh.behavior.selectManeuver(maneuver)
            }
            else -> { // icon switching
                val holder = target as IconViewHolder
                val adapter = payload as IconAdapter
                // If there is no bound position, or the icon is already selected, the method
                // returns before any rebinding.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION || pos == adapter.selectedPosition) {
                    return
                }
                val prevSelected = adapter.selectedPosition
                adapter.selectedPosition = pos
                // The previous item is rebound only if something was selected before.
                if (prevSelected != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(prevSelected)
                }
                adapter.notifyItemChanged(adapter.selectedPosition)

                // Position 0 is the default icon. Other positions are matched by code against
                // WaypointIcons.all(), and with no match icon is null and nothing is applied.
                val icon = if (adapter.selectedPosition != 0) { // icon from list index
                    val listIcon = adapter.items[adapter.selectedPosition].code
                    WaypointIcons.all().find { it.code == listIcon }
                } else { // default icon with the current background color
                    // apply changes adapter.defaultIcon itself, so its background follows the
                    // editor's current color.
                    adapter.defaultIcon.apply {
                        iconBackgroundColor = adapter.editorViewModel.icon.iconBackgroundColor
                    }
                }
                icon?.let {
                    val wptEditor = adapter.editor
                    wptEditor.logger.info("icon selected for waypoint ${icon.name()}")
                    wptEditor.viewModel.let { wptElementEditor ->
                        if (icon.type == WaypointIcon.DEFAULT_TYPE) {
                            // The default type is rebuilt with a null code, keeping only the
                            // background color.
                            val newIcon = WaypointIcon(
                                WaypointIcon.DEFAULT_TYPE,
                                icon.iconBackgroundColor,
                                null,
                            )
                            wptElementEditor.icon = newIcon
                            wptElementEditor.applyIcon(newIcon)
                        } else {
                            val iconCode = icon.code
                            // A non-default icon without a code is not applied; it only logs a
                            // warning.
                            if (iconCode != null) {
                                wptElementEditor.applyIconCode(iconCode)
                            } else {
                                wptElementEditor.log().warn("no icon code")
                            }
                        }
                    }
                }
            }
        }
    }

}
