/*
 * Switching provider: a single class stands in for many bindings, and get() builds the object for
 * the id it was given at construction. Most cases wrap a generated factory in a Factory_Impl,
 * wired with providers from the application, activity and fragment components. Ids 3, 7 and 11
 * instead pass this provider itself to a factory class. Ids 10 and 12 return a finished adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import com.dalsatix.ActivityComponentImpl;
import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.FragmentComponentImpl;
import com.dalsatix.activities.WeatherIncrementAdapter_Factory;
import com.dalsatix.activities.WeatherIncrementAdapter_Factory_Impl;
import com.dalsatix.activities.mapmenu.BaseMapSection_Factory;
import com.dalsatix.activities.mapmenu.BaseMapSection_Factory_Impl;
import com.dalsatix.activities.mapmenu.MapOverlayTileAdapter_Factory;
import com.dalsatix.activities.mapmenu.MapOverlayTileAdapter_Factory_Impl;
import com.dalsatix.activities.mapmenu.MapPresetTileAdapter_Factory;
import com.dalsatix.activities.mapmenu.MapPresetTileAdapter_Factory_Impl;
import com.dalsatix.activities.savedLists.HikeSavedListAdapter_Factory;
import com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter_Factory;
import com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter_Factory_Impl;
import com.dalsatix.activities.savedLists.TimelineSavedListAdapter_Factory;
import com.dalsatix.listviewRows.MapSourceRow_Factory;
import com.dalsatix.listviewRows.MapSourceRow_Factory_Impl;
import com.dalsatix.mapSourceManager.MapSourceManagerRowFactory_Impl;
import com.dalsatix.mapSourceManager.MapSourceManagerRow_Factory;
import javax.inject.Provider;

/**
 * Provider for the fragment component's bindings, chosen by id. Nothing is kept here: the
 * fragment component wraps the ids it caches in SingleCheck, and ids 10 and 12 hand out a new
 * adapter on every get(). The numbering is the one FragmentComponentImpl's constructor uses.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MapSourceDependencies implements Provider {
  // Source of the application-scoped providers, such as the map application, the map source
  // controller and the maps utilities.
  public final ApplicationComponentImpl appComponent;

  // Gives the hosting activity to the two lambdas in get(), and gives the saved-list row factories
  // to id 12.
  public final ActivityComponentImpl activityComponent;

  // Supplies the recents and map-download adapter factories that ids 1, 10 and 12 need.
  public final FragmentComponentImpl fragmentComponent;

  // Picks the case in get(). Any value from 0 to 12 builds something, and any other value throws.
  public final int id;

  public MapSourceDependencies(ApplicationComponentImpl appComponent,
      ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, int id) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.fragmentComponent = fragmentComponent;
    this.id = id;
  }

  // Builds a new object on every call. The two lambdas below read activityComponent.activity each
  // time they are invoked, not when get() runs.
  @Override
  public final Object get() {
    // The activity is read on each call, so the adapters and rows get the hosting activity.
    Provider<Context> activityContext = () -> activityComponent.activity;
    // Same lookup as activityContext, typed as Activity for factories whose parameter needs an
    // Activity and not just a Context.
    Provider<Activity> activity = () -> activityComponent.activity;
    switch (id) {
      case 0: // com.dalsatix.activities.WeatherIncrementAdapter.Factory
      return new WeatherIncrementAdapter_Factory_Impl(WeatherIncrementAdapter_Factory.create(appComponent.mapApplicationProvider, appComponent.binding110));

      case 1: // com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter.Factory
      // activityContext goes in here, so this adapter's context is the activity, not the
      // application.
      return new MapDownloadSavedListAdapter_Factory_Impl(MapDownloadSavedListAdapter_Factory.create(activityContext, appComponent.mapApplicationProvider, appComponent.locationsProviderUtilsProvider, fragmentComponent.mapDownloadAdapterFactory, appComponent.mapsProviderUtilsProvider));

      case 2: // com.dalsatix.activities.savedLists.MapDownloadSavedListRowFactory
      // Built with no arguments, so the row creator takes nothing from any component.
      return new MapDownloadSavedListRowCreator();

      case 3: // com.dalsatix.activities.mapmenu.MapSourceRecyclerSection.Factory
      // Receives this provider, which gives the section factory all three components.
      return new MapSourceSectionFactory(this);

      case 4: // com.dalsatix.mapSourceManager.MapSourceManagerRowFactory
      return new MapSourceManagerRowFactory_Impl(MapSourceManagerRow_Factory.create(appComponent.mapDownloadControllerProvider, appComponent.mapSourceControllerProvider, appComponent.mapsProviderUtilsProvider, appComponent.subscriptionControllerProvider, appComponent.mapApplicationProvider));

      case 5: // com.dalsatix.activities.mapmenu.BaseMapSection.Factory
      return new BaseMapSection_Factory_Impl(BaseMapSection_Factory.create(appComponent.mapSourceControllerProvider));

      case 6: // com.dalsatix.listviewRows.MapSourceRow.Factory
      // The only case that uses the Activity-typed provider; it also takes the analytics, main map
      // and map usage providers.
      return new MapSourceRow_Factory_Impl(MapSourceRow_Factory.create(activity, appComponent.analyticsControllerProvider, appComponent.mapsProviderUtilsProvider, appComponent.mainMapProvider, appComponent.mapSourceControllerProvider, appComponent.mapUsageReporterProvider));

      case 7: // com.dalsatix.activities.mapmenu.MapPresetLayerRecyclerSection.Factory
      return new MapPresetLayerSectionFactory(this);

      case 8: // com.dalsatix.activities.mapmenu.MapOverlayTileAdapter.Factory
      return new MapOverlayTileAdapter_Factory_Impl(MapOverlayTileAdapter_Factory.create(appComponent.mapSourceControllerProvider));

      case 9: // com.dalsatix.activities.mapmenu.MapPresetTileAdapter.Factory
      return new MapPresetTileAdapter_Factory_Impl(MapPresetTileAdapter_Factory.create(appComponent.mapSourceControllerProvider));

      case 10: // com.dalsatix.activities.savedLists.HikeSavedListAdapter
      // get() is called right away, so every request for id 10 builds a new adapter from
      // dependencies resolved at that moment.
      return HikeSavedListAdapter_Factory.create(activityContext, fragmentComponent.recentsAdapterFactory, appComponent.locationsProviderUtilsProvider, appComponent.mapApplicationProvider, appComponent.locationsProviderUtilsProvider).get();

      case 11: // com.dalsatix.activities.savedLists.HikeSavedListRow.Factory
      // Like ids 3 and 7, the row factory is built around this provider.
      return new HikeSavedListRowFactory(this);

      case 12: // com.dalsatix.activities.savedLists.TimelineSavedListAdapter
      // The widest wiring: it takes the application's providers, both fragment adapter factories
      // and the activity's track and waypoint row factories.
      return TimelineSavedListAdapter_Factory.create(activityContext, appComponent.mapApplicationProvider, appComponent.locationsProviderUtilsProvider, appComponent.mapsProviderUtilsProvider, fragmentComponent.recentsAdapterFactory, fragmentComponent.mapDownloadAdapterFactory, activityComponent.trackSavedListRowFactory, activityComponent.waypointSavedListRowFactory).get();

      // An id with no case throws AssertionError carrying that id, so the failure names the
      // binding that was asked for.
      default:
      // An id with no case is a wiring error in FragmentComponentImpl.
      throw new AssertionError(id);
    }
  }
}
