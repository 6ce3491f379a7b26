package app.privacy

import androidx.lifecycle.lifecycleScope
import com.dalsatix.analytics.AnalyticsController
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselItem
import carousel.PaywallCarouselAdapter
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel
import com.amplitude.ampli.OpenWeatherDetails
import com.amplitude.ampli.ampli
import com.dalsatix.activities.privacy.PrivacySelectorFragment
import com.dalsatix.activities.sharing.SharingInvitationFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.mapviews.behaviors.SelectElementRunnable
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallTriggerSource
import ly.iterative.itly.Itly
import data.SharedImage
import app.data.WaypointIcons
import app.maneuver.ManeuverViewHolder
import app.elementpage2.ElementPageViewModel
import elements.ElementPageType
import elementstats.ElementStatsNavigator
import icons.IconAdapter
import app.support2.IconViewHolder
import kotlinx.coroutines.launch
import app.ui.pickers.FolderViewHolder

/**
 * One listener dispatches on kind. Each branch casts target and payload to its own types, so a
 * mismatched pair throws ClassCastException at click time, not at construction.
 */
class SwitchingClickListener(
    val kind: Int, // 0 -> PrivacySelector, 1 -> OsmPoi, 2 -> Track, 3 -> Public, 4 -> Weather, 5 -> Generic, 6 -> Folder, 7 -> Upgrade, 8 -> Close, 9 -> Invite, 10 -> Turn, else -> Icon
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
            1 -> {
                val vm = target as ElementPageViewModel
                val model = payload as OsmElementModel
                vm.analyticsController.trackEvent("Select Element Stats", AnalyticsController.getElementProperties(model))
                ElementStatsNavigator.showStats(model, vm.currentSheetTag)
            }
            2 -> {
                val vm = target as ElementPageViewModel
                val model = payload as TrackElementModel
                vm.analyticsController.trackEvent("Select Element Stats", AnalyticsController.getElementProperties(model))
                // Nothing happens without a sheet tag or a trackId. A missing drawer fragment also
                // skips navigation silently.
                vm.currentSheetTag?.let { tag ->
                    val vFrag = vm.app.mainActivity.findDrawerByTag(tag)
                    model.trackId?.let { trackId ->
                        val args = Bundle().apply { putLong("track_id", trackId.toLong()) }
                        when {
                            // Route is checked before area. Anything else, including a null track,
                            // opens track stats.
                            model.track?.isRoute() == true -> vFrag?.navigate(R.id.action_element_route_stats, args)
                            model.track?.isArea() == true -> vFrag?.navigate(R.id.action_element_area_stats, args)
                            else -> vFrag?.navigate(R.id.action_element_track_stats, args)
                        }
                    }
                }
            }
            3 -> {
                val vm = target as ElementPageViewModel
                val model = payload as PublicTrackElementModel
                vm.analyticsController.trackEvent("Select Element Stats", AnalyticsController.getElementProperties(model))
                ElementStatsNavigator.showStats(model, vm.currentSheetTag)
            }
            4 -> {
                val vm = target as ElementPageViewModel
                val l = payload as Location
                val tag = vm.currentSheetTag
                if (tag != null) {
                    val f = vm.app.mainActivity.findDrawerByTag(tag)
                    if (f != null) {
                        val args = Bundle().apply {
                            putParcelable("marked_location", l)
                            putString("distance_elevation", vm.distanceElevation)
                        }
                        // Both the analytics event and the navigation happen only once weather has
                        // loaded. Before that, the click does nothing.
                        if (vm.weather.value != null) {
                            // The distance is -1.0 when there is no last known location.
                            val distance = vm.locationController.lastLocation?.distanceTo(l)?.toDouble() ?: -1.0
                            val elementType = when (vm.elementType.value) {
                                ElementPageType.WAYPOINT, ElementPageType.TRACK ->
                                    OpenWeatherDetails.MapViewEventType.USER_OBJECT
                                ElementPageType.PUBLIC_TRACK -> OpenWeatherDetails.MapViewEventType.PUBLIC_TRACK
                                // Public routes are reported under the same event type as public
                                // tracks.
                                ElementPageType.PUBLIC_ROUTE -> OpenWeatherDetails.MapViewEventType.PUBLIC_TRACK
                                ElementPageType.OSM -> OpenWeatherDetails.MapViewEventType.OSM_POI
                                else -> OpenWeatherDetails.MapViewEventType.UNKNOWN
                            }
                            ampli.openWeatherDetails(
                                distance = distance,
                                elementType = elementType,
                                forecastDays = vm.weatherSettings.forecastDays(),
                                unitsImperial = vm.weatherSettings.unitsImperial(),
                                weatherProvider = vm.weatherSettings.providerSettings.isEnabled(),
                                weatherSkinVersion = vm.weatherSettings.skinSettings.isNewSkin(),
                            )
                            f.navigate(R.id.action_element_to_weather, args)
                        }
                    }
                }
            }
            5 -> {
                val vm = target as ElementPageViewModel
                val model = payload as ElementModel
                val bottomSheetFragment = vm.app.mainActivity.currentMapBehavior()
                // If there is no current map behavior, the selection is dropped.
                bottomSheetFragment?.enqueue(SelectElementRunnable(bottomSheetFragment, model))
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
