/*
 * Handles clicks for several screens, with the kind code chosen at construction deciding how
 * target and payload are cast and used. Kinds cover posting a privacy access level as a fragment
 * result, opening a folder item menu, the paywall upgrade and close buttons, selecting a route
 * maneuver, and changing the selected tile in an icon picker. Target and payload must match the
 * kind, because each branch casts them without checks and a mismatch throws ClassCastException.
 */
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
import app.ui.pickers.IconPickerAdapter
import app.ui.pickers.IconTileViewHolder
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.locations.WaypointMarkerType
import com.dalsatix.widget.waypointiconpicker.WaypointIconEmoji
import kotlinx.coroutines.launch
import org.slf4j.Logger

class SwitchingClickListener(
    val kind: Int, // 0 -> PrivacySelector, 6 -> Folder, 7 -> Upgrade, 8 -> Close, 10 -> Turn, else -> Icon
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The level is sent by ordinal, so the receiver must map it back with the same
                // enum order; reordering PrivacyAccessLevel changes which level a sent number
                // means.
                val f = target as PrivacySelectorFragment
                val accessLevel = payload as PrivacyAccessLevel
                f.parentFragmentManager.setFragmentResult(
                    "select_privacy_access_level_request_key",
                    Bundle().apply { putInt("selected_privacy_access_level", accessLevel.ordinal) },
                )
                // The result is posted first, and dismissal is then scheduled on the fragment's
                // lifecycle scope, which runs only while that lifecycle is alive.
                f.lifecycleScope.launch { f.dismiss() }
            }
            6 -> {
                // Each tap builds a new popup, and the payload handles clicks on the inflated
                // folder menu items.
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
                // Taps while the close button is hidden or gone do nothing: no setting, no
                // analytics and no finish.
                if (btn.visibility == View.VISIBLE) {
                    // Closing counts as having seen the onboarding upsell, and this is recorded
                    // before the activity ends.
                    fragment.settingsController.putBoolean(
                        fragment.settingsKeys.KEY_VIEWED_ONBOARDINGUPSELL,
                        true,
                    )
                    (fragment.binding.carousel.adapter as? PaywallCarouselAdapter)?.let {
                        // Analytics run only when the carousel adapter is a
                        // PaywallCarouselAdapter. An Onboarding source logs the onboarding close
                        // event, any other source logs the paywall close event with its trigger,
                        // and both report the card at the pager's current item.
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
                    // The view model is told about the close, with the activity, before finish is
                    // called.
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
            else -> { // icon switching
                val holder = target as IconTileViewHolder
                val adapter = payload as IconPickerAdapter
                // A holder without an adapter position, or a tap on the tile that is already
                // selected, changes nothing.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION || pos == adapter.selectedPosition) {
                    return
                }
                val prevSelected = adapter.selectedPosition
                adapter.selectedPosition = pos
                // Both the old and the new tile are redrawn. For example, with tile 3 selected,
                // tapping tile 5 sets selectedPosition to 5 and refreshes 3 and 5. With no
                // previous selection only the new tile is refreshed.
                if (prevSelected != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(prevSelected)
                }
                adapter.notifyItemChanged(adapter.selectedPosition)

                // Position 0 is the default icon. Other positions carry their decoration, and
                // with none icon is null and nothing is applied.
                val icon = if (adapter.selectedPosition != 0) { // icon from list index
                    // The icon list must already hold a value here because it is read with !!, and
                    // a null entry at the position yields no icon.
                    val listIcon = adapter.icons.value!![adapter.selectedPosition]?.decoration
                    listIcon?.let { WaypointIcon(WaypointMarkerType.ICON_CONTAINER.typeName, null, it) }
                } else { // default icon with the current marker color
                    // apply changes adapter.defaultIcon itself, so its color follows the
                    // editor's current color.
                    adapter.defaultIcon.value.apply {
                        markerColor = adapter.viewModel.iconLiveData.value?.markerColor
                    }
                }
                icon?.let {
                    // The picker's click listener is the waypoint editor, and its lazy decoration
                    // value is used as the logger.
                    val wptEditor = adapter.clickListener
                    (wptEditor.decorationLazy.value as Logger).info("icon selected for waypoint ${icon.iconName}")
                    // For the default marker type, the editor's icon LiveData is set before
                    // onIconSelected is called with the pin name.
                    wptEditor.viewModel.let { wptElementEditor ->
                        if (icon.markerType == WaypointIcon.defaultMarkerType) {
                            // The default type is rebuilt with no decoration, keeping only the
                            // marker color.
                            val newIcon = WaypointIcon(
                                WaypointIcon.defaultMarkerType,
                                icon.markerColor,
                                null,
                            )
                            wptElementEditor.iconLiveData.value = newIcon
                            wptElementEditor.onIconSelected(WaypointIconEmoji.PIN_ICON_NAME)
                        } else {
                            val iconCode = icon.markerDecoration
                            // A non-default icon without a decoration is not applied; it only
                            // logs a warning.
                            if (iconCode != null) {
                                wptElementEditor.onIconSelected(iconCode)
                            } else {
                                (wptEditor.decorationLazy.value as Logger).warn("no icon code")
                            }
                        }
                    }
                }
            }
        }
    }

}
