/*
 * Dispatches a view click to one of many screen actions selected by integer codes. Instances from
 * the primary constructor keep action at -1, so onClick switches on actionType, casts target and
 * argument to the types that branch expects, and usually forwards the argument to a listener held
 * by target. Instances from the navId constructors set action to zero or more and are routed to
 * onNavIdClick, which navigates or reports a removal. Several branches log analytics before they
 * navigate, open a dialog or popup menu, or start an external view.
 */
package unnamed

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuRecentsAdapter
import com.dalsatix.activities.activitiesmenu.ActivityType
import com.dalsatix.activities.legends.MapInfoListAdapter
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.activities.lorrirex.LorriRexTypeAdapter
import com.dalsatix.activities.mapmenu.DisplayMapPreset
import com.dalsatix.activities.mapmenu.MapPresetLayerRecyclerSection
import com.dalsatix.activities.mapmenu.MapPresetListAdapter
import com.dalsatix.activities.mapmenu.MapPresetRecyclerSection
import com.dalsatix.activities.mapmenu.MapPresetTileAdapter
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.activities.onboarding.simplePages.LocationInfoFragment
import com.dalsatix.activities.sharing.EmailListAdapter
import com.dalsatix.community.globalProfile.GlobalProfileMenuItem
import com.dalsatix.community.globalProfile.ProfileActionBarMenu
import com.dalsatix.downloads.DownloadCenterAdapter
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.elementpages.adapters.ElementChildItemListAdapter
import com.dalsatix.elementpages.adapters.ElementModelListAdapter
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition
import com.dalsatix.elementpages.ui.ElementStatsFragment
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.ElementModelChildData
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import com.dalsatix.maps.MapSource
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.ItlyEventSource
import kotlinx.coroutines.launch
import ly.iterative.itly.Itly
import ly.iterative.itly.OpenWeatherDetails

/**
 * actionType picks the onClick branch. target and argument are untyped and are cast inside that
 * branch, so a pair that doesn't match its code throws ClassCastException when the view is
 * clicked.
 */
class ClickActionListener(
    val actionType: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {

    // Set only by the constructors below; action >= 0 selects one of their three clicks.
    private var navId = 0
    private var action = -1

    /**
     * Navigation form: actionType becomes -1 and argument becomes Unit, so only navId, action and
     * target matter. navId and action are assigned after the primary properties are set.
     */
    constructor(navId: Int, action: Int, target: Any?) : this(-1, target, Unit) {
        this.navId = navId
        this.action = action
    }

    /**
     * Resolves to the three-argument constructor above, whose (Int, Int, Any?) signature is more
     * specific than the primary one, so action is 0 and args becomes the navigation bundle.
     */
    constructor(navId: Int, args: Bundle?) : this(navId, 0, args)

    override fun onClick(v: View) {
        // Navigation instances are handled first and never reach the actionType switch.
        if (action >= 0) {
            onNavIdClick(v)
            return
        }
        // Codes are not contiguous; an actionType without a branch, such as 2 or 5, makes the
        // click do nothing.
        when (actionType) {
            0 -> {
                with(target as WeatherDetailsFragment) fragment@{
                    with(argument as String) {
                        // The click is tracked first, with the URI string and the fragment, and
                        // only then is the URI opened with an ACTION_VIEW intent.
                        analyticsController.track(SwitchedTaskRunnable(28, this, this@fragment))
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(this)))
                    }
                }
            }
            1 -> {
                with(target as ActivitiesMenuRecentsAdapter) {
                    // postValue hands the ActivityType to the main thread, so observers see it
                    // after this click has returned.
                    selectedActivityLiveData.postValue(argument as ActivityType)
                }
            }
            3 -> {
                with(target as MapInfoListAdapter) {
                    showLegend(argument as String)
                }
            }
            4 -> {
                with(target as LorriRexType) newsletterType@{
                    with(argument as LorriRexTypeAdapter) {
                        // Works as a toggle: a selected type reports onDeselect and an unselected
                        // one reports onSelect, each with its newsletterTypeId. isSelected itself
                        // is not changed here.
                        if (this@newsletterType.isSelected) {
                            selectionChangedListener.onDeselect(this@newsletterType.newsletterTypeId)
                        } else {
                            selectionChangedListener.onSelect(this@newsletterType.newsletterTypeId)
                        }
                    }
                }
            }
            7 -> {
                with(target as MapPresetLayerRecyclerSection.ViewHolder) {
                    with(argument as MapSource) {
                        // this is the MapSource whose remove control was clicked.
                        layerChangedListener.onRemoveClicked(this)
                    }
                }
            }
            8 -> {
                with(target as MapPresetListAdapter) {
                    with(argument as DisplayMapPreset) {
                        // Branches 8, 9 and 10 each unwrap the preset from the DisplayMapPreset
                        // and pass it to a different listener.
                        mapPresetClickedListener.onMapPresetClicked(this.preset)
                    }
                }
            }
            9 -> {
                with(target as MapPresetRecyclerSection.ViewHolder) {
                    with(argument as DisplayMapPreset) {
                        itemSelectedListener.onMapPresetSelected(this.preset)
                    }
                }
            }
            10 -> {
                with(target as MapPresetTileAdapter) {
                    with(argument as DisplayMapPreset) {
                        onMapPresetTileClickedListener.onMapPresetTileClicked(this.preset)
                    }
                }
            }
            12 -> {
                with(target as LocationInfoFragment) {
                    with(argument as OnboardingActivity) {
                        // The result of the permission request arrives through the callback built
                        // around the onboarding activity, not in this method.
                        locationRequestManager.requestLocationPermission(
                            true,
                            FinishOnboardingPermissionCallback(this, 1))
                    }
                }
            }
            15 -> {
                with(target as ProfileActionBarMenu) {
                    with(argument as GlobalProfileMenuItem) {
                        val userProfileBundle = Bundle()
                            .apply {
                                // Both resource ids are resolved to strings here, so the
                                // destination receives text under profileLabelKey and
                                // profileMenuUrlKey.
                                putString("profileLabelKey", getString(labelId))
                                putString("profileMenuUrlKey", getString(urlResource))
                            }
                        findNavController()
                            .navigate(
                                R.id.actionProfileMenuToWebviewFragment,
                                userProfileBundle
                            )
                    }
                }
            }
            16 -> {
                with(target as DownloadCenterAdapter) {
                    with(argument as DownloadStatus) {
                        onItemClickListener.onClick(this)
                    }
                }
            }
            17 -> {
                with(target as ElementChildItemListAdapter.ElementModelChildViewHolder) {
                    with(argument as ElementModelChildData) {
                        // selectedCallback may be null here, in which case the click is ignored.
                        selectedCallback?.onElementModelChildSelected(this)
                    }
                }
            }
            18 -> {
                with(target as ElementModelListAdapter.ElementModelViewHolder) {
                    with(argument as ElementModel) {
                        // Unlike branch 17, this callback is invoked without a null check.
                        selectedCallback.onElementModelSelected(this)
                    }
                }
            }
            19 -> {
                with(target as ActionButtonsElementRowDefinition.ElementActionListener){
                    with(argument as ActionButtonsElementRowDefinition.ElementActionType){
                        // Forwards the clicked ElementActionType to the listener held as target.
                        onElementActionClicked(this)
                    }
                }
            }
            20 -> {
                with(target as ActionButtonsElementRowDefinition) {
                    with(argument as ActionButtonsElementRowDefinition.ElementActionListener) {
                        // The popup is rebuilt on every click, anchored to the clicked view, with
                        // one item per entry of overflowActions.
                        val overFlowPopupMenu = PopupMenu(v.context, v)
                        overflowActions.forEachIndexed { order, action ->
                            val actionTitle =
                                customActionText.value?.let {
                                    // A custom text for this action wins; a null customActionText
                                    // value or a missing entry both fall back to the action's
                                    // default title resource.
                                    it[action] ?: v.context.getString(action.defaultTitleResId)
                                } ?: v.context.getString(action.defaultTitleResId)
                            // Destructive actions get their whole title, from 0 to its length,
                            // tinted with the theme's colorError; other actions keep the plain
                            // string.
                            val menuTitle = if (action.isDestructive) {
                                SpannableString(actionTitle).apply {
                                    setSpan(
                                        ForegroundColorSpan(
                                            UIUtils.getThemedColor(R.attr.colorError)
                                        ),
                                        0,
                                        actionTitle.length,
                                        0
                                    )
                                }
                            } else {
                                actionTitle
                            }

                            // the action's ordinal is the menu item's id, the list position its order
                            overFlowPopupMenu.menu.add(
                                0,
                                action.ordinal,
                                order,
                                menuTitle
                            )
                        }
                        // Menu item clicks are handled by an ElementActionMenuItemClickListener
                        // built around the argument's ElementActionListener.
                        overFlowPopupMenu.setOnMenuItemClickListener(
                            ElementActionMenuItemClickListener(this)
                        )
                        overFlowPopupMenu.show()

                    }
                }
           }
            22 -> {
                with(target as ElementViewModel) {
                    with(argument as ElementModel) {
                        // If getMainMapBehavior() returns null, nothing happens. Otherwise
                        // scrubbing starts for this element, with the element page as its event
                        // source.
                        app.mainActivity.getMainMapBehavior()?.startElevationChartScrubbing(
                            this,
                            ItlyEventSource.ELEMENT_PAGE_FRAGMENT
                        )
                    }
                }
            }
            23 -> {
                with(target as ElementViewModel) {
                    with(argument as PublicTrackElementModel) {
                        // Branches 23 and 24 differ only in the element type: log Select Element
                        // Stats with the element's properties, then launch the stats screen in the
                        // view model's drawer.
                        analyticsController.track(
                            "Select Element Stats",
                            analyticsController.createElementModelProperties(this).toMutableMap())
                        ElementStatsFragment.launchElementModel(this, drawerId)
                    }
                }
            }
            24 -> {
                with(target as ElementViewModel) {
                    with(argument as OsmElementModel) {
                        analyticsController.track(
                            "Select Element Stats",
                            analyticsController.createElementModelProperties(this).toMutableMap())
                         ElementStatsFragment.launchElementModel(this, drawerId)
                    }
                }
            }
            25 -> {
                with(target as ElementViewModel) {
                    with(argument as TrackElementModel) {
                        analyticsController.track(
                            "Select Element Stats",
                            analyticsController.createElementModelProperties(this).toMutableMap())
                        // The event is logged before these checks. drawerId, its bottom drawer and
                        // the track id must all be non-null, otherwise nothing opens.
                        drawerId
                            ?.let { action_configuration_id ->
                                app.mainActivity.getBottomDrawerForId(action_configuration_id)?.let { navigator ->
                                    id?.toLong()?.let { id ->
                                        val args =
                                            Bundle().apply { putLong("track_id", id) }
                                        when {
                                            // Route is tested before polygon, so a track flagged
                                            // as both opens route stats. A null sourceTrack, or
                                            // one with neither flag, opens track stats.
                                            sourceTrack?.isRoute == true -> navigator.navigate(
                                                R.id.action_element_route_stats,
                                                args
                                            )
                                            sourceTrack?.isPolygon == true ->
                                                navigator.navigate(
                                                    R.id.action_element_area_stats,
                                                    args
                                                )
                                            else -> navigator.navigate(
                                                R.id.action_element_track_stats,
                                                args
                                            )
                                        }
                                    }
                                }
                            }
                    }
                }
            }
            26 -> {
                with(target as ElementViewModel) {
                    with(argument as Location) {
                        drawerId?.let {
                            app.mainActivity.getBottomDrawerForId(it)?.let { navigator ->
                                if (weatherLiveData.value != null) {
                                    // The event's distance runs from the last GPS location to the
                                    // tapped Location, or is -1.0 when there is no GPS location.
                                    Itly.openWeatherDetails(
                                        distanceToTap = (gpsProvider.location?.distanceTo(this))?.toDouble()
                                            ?: -1.0,
                                        mapViewEventType = when (type.value?.ordinal) {
                                            // Maps the element type's ordinal to an event type:
                                            // for example, ordinal 4 gives PUBLIC_TRACK, while
                                            // ordinal 0 or a null type gives UNKNOWN.
                                            1, 2 -> OpenWeatherDetails.MapViewEventType.USER_OBJECT
                                            3, 4 -> OpenWeatherDetails.MapViewEventType.PUBLIC_TRACK
                                            5 -> OpenWeatherDetails.MapViewEventType.OSM_POI
                                            else -> OpenWeatherDetails.MapViewEventType.UNKNOWN
                                        },
                                        carrier = globalMobilePropertyGroup.carrier,
                                        cellular = globalMobilePropertyGroup.isCellular,
                                        inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
                                        online = globalMobilePropertyGroup.isOnline,
                                    )
                                    // The weather screen receives the tapped location as a
                                    // parcelable under marked_location and the subtitle under
                                    // distance_elevation.
                                    navigator.navigate(R.id.action_element_to_weather,
                                        Bundle().apply {
                                            // this@with is the tapped Location from the inner
                                            // with, not the Bundle being built.
                                            putParcelable("marked_location", this@with)
                                            putString(
                                                "distance_elevation",
                                                elevationAndDistanceSubtitle)
                                        })
                                }
                            }
                        }
                    }
                }
            }
            27 -> {
                with(target as AreaPlanningBehavior) behavior@{
                    with(argument as SegmentedLinePointFeature) {
                        val builder: AlertDialog.Builder = AlertDialog.Builder(app.mainActivity)

                        // The point-editing layout is inflated through MapBehavior and set as the
                        // view of a dialog built on the main activity.
                        val layout = MapBehavior.inflateView(this@behavior, R.layout.area_point_edit)
                        val button = layout.findViewById<Button>(
                            R.id.delete_button
                        )

                        // The dialog is created before the buttons are wired because both
                        // listeners take it as an argument.
                        val dialog = builder.setView(layout).create()

                        layout.findViewById<Button>(R.id.cancel_button)?.setOnClickListener(
                            PointOptionDialogClickListener(dialog, 0)
                        )

                        // The delete button is shown and given a listener that carries the dialog,
                        // this behavior and the tapped point.
                        button.visibility = View.VISIBLE
                        button.setOnClickListener(ThreeArgClickListener(dialog, 2, this@behavior, this))

                        // The map selection is cleared before the dialog appears.
                        viewModel.clearSelection()
                        dialog.show()
                    }
                }
            }
            28 -> {
                with(target as MainMapBehavior) behavior@{
                    with(argument as MainActivity) {
                        // The map-packs event is logged only when map packs are active; the map
                        // menu opens either way.
                        if (this@behavior.settingsController.mapPacksIsActive()) this@behavior.analyticsController.track(
                            MapPacksOpenedEvent(Itly, 3)
                        )
                        showMapMenu()
                    }
                }
            }
        }
    }

    private fun onNavIdClick(view: View) {
        when (action) {
            // action 0: navigates to navId with target as the argument bundle, which may be null.
            0 -> Navigation.findNavController(view).navigate(navId, target as Bundle?)
            // action 1: passes navId to onEmailRemoved on the adapter's listener. Any other action
            // does nothing.
            1 -> (target as EmailListAdapter).listener.onEmailRemoved(navId)
        }
    }
}
