/*
 * Declares the activity-scoped Dagger graph for MainActivity and the other classes listed below.
 * It combines the view model bindings from MainActivityBindingsModule with MainActivityModule.
 * Each inject method fills the @Inject fields of one type from this graph, and
 * searchFragmentSubcomponent opens a child graph for search. Callers need an instance of this
 * subcomponent and must call inject before the injected fields are read.
 */
package com.dalsatix.activities.di

import com.dalsatix.activities.GpsStatusFragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.activities.TripComputer
import com.dalsatix.activities.details.RouteDetails
import com.dalsatix.activities.legends.MapInfoFragment
import com.dalsatix.activities.legends.MapInfoListAdapter
import com.dalsatix.di.ActivityScope
import com.dalsatix.dialogs.FeedbackDialog
import com.dalsatix.dialogs.WhatsNewDialog
import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.elementpages.ui.ElementStatsFragment
import com.dalsatix.mapviews.MapFragment
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.mapviews.behaviors.AreaPlanningLine
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.PlanningLineSegment
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningLine
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior
import com.dalsatix.mapviews.overlays.TrackCroppingLine
import com.dalsatix.routing.TurnByTurnRoutingBehavior
import com.dalsatix.search.di.SearchFragmentModule
import com.dalsatix.search.di.SearchFragmentSubcomponent
import com.dalsatix.settings.PreferenceListFragment
import com.dalsatix.subscription.AccountFragment

import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [
        MainActivityBindingsModule::class,
        MainActivityModule::class
    ]
)
interface MainActivitySubcomponent {
    fun inject(mainActivity: MainActivity)
    fun inject(gpsStatusFragment: GpsStatusFragment)
    fun inject(mapMenuFragment: MapMenuFragment)
    fun inject(tripComputer: TripComputer)
    fun inject(routeDetails: RouteDetails)
    fun inject(mapInfoFragment: MapInfoFragment)
    /**
     * Members injection works on objects that already exist, so types such as adapters, row
     * definitions and lines can have their fields filled after they are constructed.
     */
    fun inject(mapInfoListAdapter: MapInfoListAdapter)
    fun inject(feedbackDialog: FeedbackDialog)
    fun inject(whatsNewDialog: WhatsNewDialog)
    fun inject(downloadCenterFragment: DownloadCenterFragment)
    fun inject(relatedHikeElementRowDefinition: RelatedHikeElementRowDefinition)
    fun inject(elementPageFragment: ElementPageFragment)
    fun inject(elementStatsFragment: ElementStatsFragment)
    fun inject(mapFragment: MapFragment)
    fun inject(areaPlanningBehavior: AreaPlanningBehavior)
    fun inject(areaPlanningLine: AreaPlanningLine)
    fun inject(downloadMapBehavior: DownloadMapBehavior)
    fun inject(mainMapBehavior: MainMapBehavior)
    fun inject(planningLineSegment: PlanningLineSegment)
    fun inject(routePlanningBehavior: RoutePlanningBehavior)
    fun inject(routePlanningLine: RoutePlanningLine)
    fun inject(routePlanningLineSegment: RoutePlanningLineSegment)
    fun inject(trackCroppingBehavior: TrackCroppingBehavior)
    fun inject(waypointMarkingBehavior: WaypointMarkingBehavior)
    fun inject(trackCroppingLine: TrackCroppingLine)
    fun inject(turnByTurnRoutingBehavior: TurnByTurnRoutingBehavior)
    fun inject(preferenceListFragment: PreferenceListFragment)

    // AccountFragment
    fun inject(accountFragment: AccountFragment)

    /**
     * Each call builds a new child graph from the given module. That graph can use this
     * subcomponent's bindings, including the activity-scoped ones, as well as those of its
     * parents.
     */
    fun searchFragmentSubcomponent(searchFragmentModule: SearchFragmentModule): SearchFragmentSubcomponent
}
