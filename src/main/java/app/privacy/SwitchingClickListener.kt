package app.privacy

import androidx.lifecycle.lifecycleScope
import com.dalsatix.analytics.AnalyticsController
import android.animation.ValueAnimator
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselCard
import carousel.CarouselMode
import carousel.PaywallCarouselAdapter
import carousel.PaywallCarouselCallback
import com.amplitude.ampli.ClickOnboardingCarousel
import com.amplitude.ampli.ClickPaywallCarousel
import com.amplitude.ampli.OpenWeatherDetails
import com.amplitude.ampli.ampli
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.CoordinateBounds_Kt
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
import data.SharedImage
import app.data.WaypointIcons
import app.maneuver.ManeuverViewHolder
import directions.QuickTabAnimationListener
import app.elementpage2.ElementPageViewModel
import elements.ElementPageType
import elementstats.ElementStatsNavigator
import icons.IconAdapter
import app.support2.IconViewHolder
import kotlinx.coroutines.launch
import com.dalsatix.util.MapUtils
import app.ui.pickers.FolderViewHolder
import com.dalsatix.uiUtil.UIUtils
import kotlin.math.max
import kotlin.math.min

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
                val context = vh.view.context
                PopupMenu(context, vh.menuButton).let {
                    it.menuInflater.inflate(R.menu.folder_item_dropdown, it.menu)
                    it.setOnMenuItemClickListener(menu)
                    it.show()
                }
            }
            7 -> { // proceed to next screen button in PaywallCarouselAdapter
                val pca = target as PaywallCarouselAdapter
                val paywallModal = payload as CarouselCard
                val paywallCallback = pca.callback as PaywallCarouselCallback
                val fragment = paywallCallback.fragment
                if (fragment.viewModel.mode() == CarouselMode.Onboarding) {
                    ampli.clickOnboardingCarousel(
                        action = ClickOnboardingCarousel.Action.SELECT_UPGRADE_NOW,
                        onboardingInfo = paywallModal.onboardingCardViewed,
                    )
                } else {
                    ampli.clickPaywallCarousel(
                        action = ClickPaywallCarousel.Action.SELECT_UPGRADE_NOW,
                        currentPaywallScreen = paywallModal.paywallCardViewed,
                        paywallType = fragment.viewModel.mode().paywallType,
                    )
                }
                (fragment.binding.viewPager.adapter as? PaywallCarouselAdapter)?.nextPage?.let {
                    // The pager only advances when its adapter is a PaywallCarouselAdapter with a
                    // non-null nextPage.
                    fragment.binding.viewPager.currentItem = it.toInt()
                }
            }
            8 -> { // press close button in PaywallCarouselFragment
                val btn = target as ImageView
                val fragment = payload as PaywallCarouselFragment
                // Clicks on a hidden close button are ignored.
                if (btn.visibility == View.VISIBLE) {
                    fragment.settingsController.putBoolean(
                        fragment.settingsKeys.carouselDismissedKey,
                        true,
                    )
                    (fragment.binding.viewPager.adapter as? PaywallCarouselAdapter)?.let {
                        if (fragment.viewModel.mode() == CarouselMode.Onboarding) {
                            ampli.clickOnboardingCarousel(
                                action = ClickOnboardingCarousel.Action.SELECT_CLOSE,
                                onboardingInfo = it.cards[fragment.binding.viewPager.currentItem].onboardingCardViewed(),
                            )
                        } else {
                            ampli.clickPaywallCarousel(
                                action = ClickPaywallCarousel.Action.SELECT_CLOSE,
                                currentPaywallScreen = it.cards[fragment.binding.viewPager.currentItem].paywallCardViewed(),
                                paywallType = fragment.viewModel.mode().paywallType,
                            )
                        }
                    }
                    // onClose runs before the activity finishes.
                    fragment.requireActivity().let {
                        fragment.viewModel.onClose(it)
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
                val cmf = vh.fragment
                val tripData = cmf.turnByTurnViewModel.tripData
                // Only the first leg's shape points are used. With no legs, points stays empty and
                // the bounds keep their inverted seeds.
                val shapePoints = tripData.trip.legs.getOrNull(0)?.shapePoints

                val points = mutableListOf<Point>()
                // The minimums start at the largest possible value and the maximums at the
                // smallest, so the first point replaces all four.
                var minLat = 90.0
                var minLon = 180.0
                var maxLat = -90.0
                var maxLon = -180.0
                shapePoints?.let {
                    val beginIndex = maneuver.begin_shape_index
                    val endIndex = maneuver.end_shape_index
                    // The range includes both ends, so end_shape_index must be below
                    // shapePoints.size or the lookup throws.
                    for (i in beginIndex..endIndex) {
                        val point = it[i]
                        points.add(point)
                        minLat = min(point.latitude(), minLat)
                        minLon = min(point.longitude(), minLon)
                        maxLat = max(point.latitude(), maxLat)
                        maxLon = max(point.longitude(), maxLon)
                    }
                }

                val bounds = CoordinateBounds(
                    Point.fromLngLat(minLon, minLat),
                    Point.fromLngLat(maxLon, maxLat),
                    false,
                )
                // The smaller view side is used for both dimensions, so the bounds fit a square;
                // for example, a 1080x1920 view gives 1080.
                val size = min(
                    cmf.mapView.width,
                    cmf.mapView.height,
                )
                val result = MapUtils.zoomForBounds(bounds, size, size)
                // Map zoom levels double the scale per step, so subtracting 2.7 shows about 2^2.7
                // ≈ 6.5 times more area around the maneuver.
                val newZoom = result - 2.7
                // Following is turned off before the camera moves, so the camera stays on the
                // maneuver.
                cmf.followUser = false
                val cameraOptions = cmf.cameraOptionsBuilder()
                    .center(CoordinateBounds_Kt.getCenter(bounds))
                    .pitch(0.0)
                    .zoom(newZoom)
                    .bearing(0.0)
                    .build()
                cmf.moveCamera(cameraOptions, false)
                cmf.showingOverview = false
                // The old line is captured before clearing because drawManeuverLine receives it.
                val previousLine = cmf.maneuverLine
                cmf.clearManeuverLine()
                val colorInt =
                    UIUtils.getColor(R.color.turn_by_turn_selected_maneuver_line_color)
                cmf.maneuverLine =
                    cmf.drawManeuverLine(previousLine, colorInt, points)

                // animate showing the bottom info card
                val quickTabDrawerTotalHeight =
                    cmf.bindings.quickTabDrawer.height - cmf.quickTabHeight.toFloat()
                // The animation runs from the current offset to the drawer height minus the
                // quick-tab height. For example, 600 - 120 slides the drawer down 480 and leaves
                // the tab visible.
                val quickTabAnimation =
                    ValueAnimator.ofFloat(
                        cmf.bindings.quickTabDrawer.translationY,
                        quickTabDrawerTotalHeight,
                    )
                quickTabAnimation.duration = 150
                quickTabAnimation.addUpdateListener(
                    QuickTabAnimationListener(cmf, 0),
                )
                quickTabAnimation.start()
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
