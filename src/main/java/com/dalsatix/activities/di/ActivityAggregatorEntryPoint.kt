/*
 * Declares a Hilt entry point, installed in the activity component, with one member-injection
 * method for each class that is built outside the dependency graph: fragments, detail actions,
 * list adapters and a view holder, map data providers, map behaviors and planning lines,
 * preferences and stat views. The caller constructs the object itself and then passes it to the
 * matching inject overload, which fills its @Inject members from the activity's bindings. Each
 * method returns nothing and only changes its argument, so an object must be injected before any
 * code reads its injected members.
 */
package com.dalsatix.activities.di

import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.TrackStatsFragment
import com.dalsatix.activities.details.actions.CloudShareAction
import com.dalsatix.activities.details.actions.DownloadTrackMapAction
import com.dalsatix.activities.details.actions.ExportAction
import com.dalsatix.activities.details.actions.LookupElevationsAction
import com.dalsatix.activities.legends.MapInfoListAdapter
import com.dalsatix.activities.savedLists.FolderSavedListAdapter
import com.dalsatix.activities.savedLists.ParentFolderAdapter
import com.dalsatix.activities.savedLists.TrackSavedListAdapter
import com.dalsatix.activities.savedLists.WaypointSavedList
import com.dalsatix.activities.savedLists.WaypointSavedListAdapter
import com.dalsatix.elementpages.adapters.ElementModelListAdapter
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider
import com.dalsatix.mapbox.dataproviders.AreaDataProvider
import com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider
import com.dalsatix.mapbox.dataproviders.RouteDataProvider
import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider
import com.dalsatix.mapbox.dataproviders.TrackDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.mapviews.behaviors.AreaPlanningLine
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior
import com.dalsatix.mapviews.behaviors.ElevationChartBehavior
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.PlanningLineSegment
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningLine
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior
import com.dalsatix.mapviews.overlays.TrackCroppingLine
import com.dalsatix.routing.TurnByTurnRoutingBehavior
import com.dalsatix.settings.ClearCachePreference
import com.dalsatix.settings.ContactSupportPreference
import com.dalsatix.settings.PreferencePerformanceFragment
import com.dalsatix.statViews.CameraStat
import com.dalsatix.statViews.RecordingControlStat
import com.dalsatix.statViews.graphStats.ElevationChartStat
import com.dalsatix.statViews.labelStats.Area
import com.dalsatix.statViews.labelStats.SunEvents

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/** Member injection for objects that are not created by Hilt but need activity-scoped dependencies. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ActivityAggregatorEntryPoint {

    fun inject(featuresListFragment: FeaturesListFragment)
    fun inject(preferenceListFragment: com.dalsatix.settings.PreferenceListFragment)
    fun inject(accountFragment: com.dalsatix.subscription.AccountFragment)
    fun inject(trackStatsFragment: TrackStatsFragment)
    fun inject(trackStats: com.dalsatix.activities.TrackStats)

    /**
     * These actions are injected from the activity component, so they can receive activity-scoped
     * bindings such as the MainActivityModule providers, but only while that activity's component
     * exists.
     */
    fun inject(cloudShareAction: CloudShareAction)
    fun inject(downloadTrackMapAction: DownloadTrackMapAction)
    fun inject(exportAction: ExportAction)
    fun inject(lookupElevationsAction: LookupElevationsAction)

    fun inject(mapInfoListAdapter: MapInfoListAdapter)

    /**
     * Adapters and lists are separate overloads even where they sit side by side, because a
     * subclass injected through a shared parent type would miss its own fields.
     */
    fun inject(folderSavedListAdapter: FolderSavedListAdapter)
    fun inject(parentFolderAdapter: ParentFolderAdapter)
    fun inject(trackSavedListAdapter: TrackSavedListAdapter)
    fun inject(waypointSavedList: WaypointSavedList)
    fun inject(waypointSavedListAdapter: WaypointSavedListAdapter)

    /**
     * The nested view holder is injected per instance, so every holder object needs its own call
     * before it uses injected members.
     */
    fun inject(featureViewHolder: ElementModelListAdapter.ElementModelViewHolder)

    /**
     * MainActivityModule builds these providers and calls inject on each new instance through
     * MapApplication.mainActivitySubcomponent() inside also{}, so their fields are set before Hilt
     * hands them out.
     */
    fun inject(activeTrackDataProvider: ActiveTrackDataProvider)
    fun inject(areaDataProvider: AreaDataProvider)
    fun inject(mainMapWaypointDataProviderMapInteractionHandler: MainMapWaypointDataProviderMapInteractionHandler)
    fun inject(myLocationDataProvider: MyLocationDataProvider)
    fun inject(offlineRoutingZoneDataProvider: OfflineRoutingZoneDataProvider)
    fun inject(routeDataProvider: RouteDataProvider)
    fun inject(temporaryTrackDataProvider: TemporaryTrackDataProvider)
    fun inject(trackDataProvider: TrackDataProvider)
    fun inject(waypointDataProvider: WaypointDataProvider)

    fun inject(mapStyleManager: MapStyleManager)

    /**
     * Lines and segments have overloads next to the behaviors because each line or segment object
     * is created on its own and needs its own injection call.
     */
    fun inject(areaPlanningBehavior: AreaPlanningBehavior)
    fun inject(areaPlanningLine: AreaPlanningLine)
    fun inject(downloadMapBehavior: DownloadMapBehavior)
    fun inject(elevationProfileBehavior: ElevationChartBehavior)
    fun inject(mainMapBehavior: MainMapBehavior)
    fun inject(planningLineSegment: PlanningLineSegment)
    fun inject(routePlanningBehavior: RoutePlanningBehavior)
    fun inject(routePlanningLine: RoutePlanningLine)
    fun inject(routePlanningLineSegment: RoutePlanningLineSegment)
    fun inject(trackCroppingBehavior: TrackCroppingBehavior)
    fun inject(waypointMarkingBehavior: WaypointMarkingBehavior)
    fun inject(trackCroppingLine: TrackCroppingLine)

    fun inject(turnByTurnRoutingBehavior: TurnByTurnRoutingBehavior)

    /**
     * Preference classes are injected through the activity component, so they can only be injected
     * while they are attached to an activity that has one.
     */
    fun inject(clearCachePreference: ClearCachePreference)
    fun inject(contactSupportPreference: ContactSupportPreference)
    fun inject(preferencePerformanceFragment: PreferencePerformanceFragment)

    /**
     * Each stat view type needs its own overload for the same static-type reason as above.
     */
    fun inject(cameraStat: CameraStat)
    fun inject(recordingControlStat: RecordingControlStat)
    fun inject(elevationChartStat: ElevationChartStat)
    fun inject(area: Area)
    fun inject(sunEvents: SunEvents)
    fun inject(mapDownloadCreator: com.dalsatix.util.MapDownloadCreator)

}
