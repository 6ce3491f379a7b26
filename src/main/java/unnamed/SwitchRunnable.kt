/*
 * Runs one small action against target, chosen by id: scrolling a list back to its top, showing
 * the keyboard, refreshing some piece of screen state, or sending an analytics event through Itly.
 * Most branches build the event's arguments from the target's own properties. No branch keeps
 * state between runs, so each run depends only on target and id at that moment.
 */
package unnamed

import carousel.PaywallCarouselAdapter
import com.dalsatix.activities.savedLists.FolderSavedList
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.databinding.FragmentMapPresetSelectionBinding
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.SavedItem
import com.dalsatix.mapviews.behaviors.ElevationChartBehavior
import com.dalsatix.notifications.LocalNotificationProvider
import com.dalsatix.notifications.NotificationsResponseHandler
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.routing.TurnByTurnRoutingController
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.settings.ChangeEmailFragment
import com.dalsatix.statViews.RecordButtonOnClickListener
import com.dalsatix.tutorials.RouteTutorialController
import com.dalsatix.uiUtil.UIUtils
import kotlin.math.roundToInt
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel
import ly.iterative.itly.EditOrAddDownloadOptions
import ly.iterative.itly.EndDownloadMapFlow
import ly.iterative.itly.Itly
import ly.iterative.itly.ShowRouteTutorialTapMapStartStep
import ly.iterative.itly.SubmitPreferredActivities
import ly.iterative.itly.ViewedElevationChartBehavior

/**
 * Runs one of several fixed actions chosen by id, each casting target to its own type. A target of
 * the wrong type for its id throws ClassCastException. Any id without a branch does nothing.
 */
class SwitchRunnable(val target: Any, val id: Int) :
    java.lang.Runnable {
    override fun run() {
        // The when is a statement, so whatever apply, let or run return in a branch is discarded;
        // only the side effects inside each branch matter.
        when(id) {
            1 -> (target as FragmentMapPresetSelectionBinding).mapPresetsList.smoothScrollToPosition(0)
            // The set is turned into an array in its iteration order and sent with the fixed
            // Android onboarding label.
            2 -> (target as Set<String>).toTypedArray().let { categories ->
                Itly.submitPreferredActivities(
                    categories,
                    SubmitPreferredActivities.Label.ANDROID_ON_BOARDING
                )
            }
            3 -> (target as FolderSavedList).apply {
                // Inside apply, javaClass is the runtime class of the FolderSavedList instance, so
                // the event carries that class's canonical name rather than any folder title.
                Itly.createFolder(javaClass.canonicalName)
            }
            4 -> (target as SavedItem).apply {
                    // The item's enabled flag is reported as its visibility, tagged with the "main
                    // map" source string.
                    Itly.setSavedObjectVisibility(enabled, "main map")
            }
            5 -> (target as SearchCategoriesFragment).run {
                // The search query view is reached through the fragment's binding, so the binding
                // must exist when this runs.
                binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery.apply {
                    UIUtils.showKeyboard(this)
                }
            }
            6 -> (target as Syncable).apply { Itly.shareObject(objectType) }
            7 -> (target as HikeElementModel).apply {
                // Because apply makes the model the receiver, this.id is the model's id, not this
                // runnable's id field. A null model id sends no event; an id of 42 is sent as
                // 42.0.
                this.id?.let {
                    Itly.saveKnownRoute(
                        it.toDouble(),
                        "main map",
                        title
                    )
                }
            }
            9 -> (target as ElevationChartBehavior).apply {
                // Milliseconds since shoveStartTime, or 0 when no start time was recorded; a start
                // 1500 ms ago gives 1500.
                var totalDuration = shoveStartTime?.let { System.currentTimeMillis() - it } ?: 0L
                // valueOf matches constants by name, so an object type whose name has no matching
                // event constant throws IllegalArgumentException.
                val elementType = ViewedElevationChartBehavior.ObjectType.valueOf(elementModel.objectType.name)
                val elementId = elementModel.id?.toString() ?: ""
                // When there is no elevation chart, both chart durations are passed as null.
                val chartScaleDurationMs = elevationChart?.scaleDurationMs?.toInt()
                val chartScrubDurationMs = elevationChart?.scrubDurationMs?.toInt()

                // Arguments are positional, so their order must match the event's parameters. A
                // null bearing or zoom is sent as 0.0, pitch is sent unchanged, and null map
                // sources are dropped.
                Itly.viewedElevationChartBehavior(
                    elementId,
                    elementType,
                    this.getBearing() ?: 0.0,
                    totalDuration.toInt(),
                    this.mapContextPropertyGroup.sources.filterNotNull().toTypedArray(),
                    this.getZoom() ?: 0.0,
                    this.globalMobilePropertyGroup.carrier,
                    this.globalMobilePropertyGroup.isCellular,
                    this.itlyEventSource.forViewedElevationChartBehavior(),
                    this.globalMobilePropertyGroup.isRecording,
                    null,
                    this.globalMobilePropertyGroup.isOnline,
                    this.mapContextPropertyGroup.overlays,
                    chartScaleDurationMs,
                    chartScrubDurationMs,
                    this.mapContextPropertyGroup.terrain,
                    this.getPitch()
                )
            }
            12 -> (target as NotificationsResponseHandler).provider.apply {
                // Refreshes the saved-items badge on the main activity, which is reached through
                // the handler's provider.
                app.get().mainActivity.updateSavedBadge()
            }
            13 -> (target as LocalNotificationProvider).apply {
                // Sends one event per notification that has a message; a null list sends nothing.
                notifications?.forEach { notification ->
                    notification.message?.let { message ->
                        Itly.showInAppNotification(message, "local provider")
                    }
                }
            }
            14 -> (target as PaywallCarouselFragment).apply {
                // The safe cast means that a missing adapter, or one of another type, sends no
                // event at all.
                val adapter = (binding.carousel.adapter as? PaywallCarouselAdapter)
                adapter?.let {
                    // Both events report the close action for the card at the carousel's current
                    // position. The onboarding trigger uses the onboarding event, and every other
                    // trigger uses the paywall event, which also carries the trigger's analytics
                    // value.
                    if (viewModel.paywallTriggerSource == PaywallTriggerSource.Onboarding) {
                        Itly.clickOnboardingCarousel(
                            ClickOnboardingCarousel.Action.SELECT_CLOSE,
                            it.cards[binding.carousel.currentItem].onboardingCardViewed()
                        )
                    } else {
                        Itly.clickPaywallCarousel(
                            ClickPaywallCarousel.Action.SELECT_CLOSE,
                            it.cards[binding.carousel.currentItem].paywallCardViewed(),
                            viewModel.paywallTriggerSource.analyticsViewPaywallCarouselTrigger
                        )
                    }
                }
            }
            16 -> (target as TurnByTurnRoutingController).apply {
                // Whole seconds since routing started; integer division truncates, so 90900 ms
                // gives 90.
                val routeDuration = (System.currentTimeMillis() - routingStartTime)/1000
                // Both distances are rounded to the nearest whole number, and all three values are
                // sent as strings.
                Itly.turnByTurnEndRouting(totalRemainingDistance.value?.roundToInt().toString(),
                    distanceTraveled.roundToInt().toString(),
                    routeDuration.toString()
                )

            }
            17 -> (target as MapDownloadOptionsFragment).apply {
                // This when is used as an expression and has no else branch, so it covers every
                // UserSaveableObjectType. Each type maps to the event constant of the same name,
                // except MAPDOWNLOAD, which becomes MAP_DOWNLOAD.
                val objectEnum = when (viewModel.itemType) {
                    UserSaveableObjectType.TRACK -> EndDownloadMapFlow.ObjectType.TRACK
                    UserSaveableObjectType.ROUTE -> EndDownloadMapFlow.ObjectType.ROUTE
                    UserSaveableObjectType.AREA -> EndDownloadMapFlow.ObjectType.AREA
                    UserSaveableObjectType.WAYPOINT -> EndDownloadMapFlow.ObjectType.WAYPOINT
                    UserSaveableObjectType.MAPDOWNLOAD -> EndDownloadMapFlow.ObjectType.MAP_DOWNLOAD
                }
                Itly.endDownloadMapFlow(objectEnum)
            }
            18 -> (target as SaveObjectFragment).apply {
                // Reported when the save screen opens the map download options.
                val objectEnum = when (viewModel.itemType) {
                    // Uses the same mapping as branch 17, but onto the constants of the
                    // download-options event.
                    UserSaveableObjectType.TRACK -> EditOrAddDownloadOptions.ObjectType.TRACK
                    UserSaveableObjectType.ROUTE -> EditOrAddDownloadOptions.ObjectType.ROUTE
                    UserSaveableObjectType.AREA -> EditOrAddDownloadOptions.ObjectType.AREA
                    UserSaveableObjectType.WAYPOINT -> EditOrAddDownloadOptions.ObjectType.WAYPOINT
                    UserSaveableObjectType.MAPDOWNLOAD -> EditOrAddDownloadOptions.ObjectType.MAP_DOWNLOAD
                }
                Itly.editOrAddDownloadOptions(objectEnum)
            }
            19 -> (target as EditWaypointViewModel).apply {
                // The event is sent only when a new waypoint is being marked, not when an existing
                // one is being edited.
                if (!isEditingWaypoint()) {
                    Itly.markWaypoint(
                        "main map",
                        eventSource
                    )
                }
            }
            20 -> (target as ChangeEmailFragment).apply {
                // Re-evaluates whether the submit button should be enabled.
                updateSubmitEnabled()
            }
            // Re-applies the listener's recording status.
            21 -> (target as RecordButtonOnClickListener).apply { updateRecordingStatus() }
            22 -> (target as RouteTutorialController).apply {
                // Reports the tap-map start step of the fixed ROUTE_1_0 tutorial, using the device
                // and recording flags from the global property group and passing null in the
                // fourth position.
                Itly.showRouteTutorialTapMapStartStep(
                    globalMobilePropertyGroup.carrier,
                    globalMobilePropertyGroup.isCellular,
                    null,
                    globalMobilePropertyGroup.isRecording,
                    globalMobilePropertyGroup.isOnline,
                    ShowRouteTutorialTapMapStartStep.Tutorial.ROUTE_1_0
                )
            }
        }

    }
}
