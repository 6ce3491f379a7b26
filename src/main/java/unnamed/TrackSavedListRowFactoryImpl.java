/*
 * Builds a new TrackSavedListRow for each item view through its generated factory. The constructor
 * gets the IO coroutine scope, and the remaining dependencies are then set by member injection
 * from the surrounding components.
 */
package unnamed;

import android.view.View;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.savedLists.TrackSavedListRow;
import com.dalsatix.activities.savedLists.TrackSavedListRowFactory;
import com.dalsatix.activities.savedLists.TrackSavedListRow_Factory;
import com.dalsatix.activities.savedLists.TrackSavedListRow_MembersInjector;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;

import kotlinx.coroutines.CoroutineScope;

public final class TrackSavedListRowFactoryImpl implements TrackSavedListRowFactory {
  public final FolderRowComponent component;

  public TrackSavedListRowFactoryImpl(FolderRowComponent componentImpl) {
    this.component = componentImpl;
  }

  @Override
  public TrackSavedListRow create(View itemView) {
    // The IO coroutine scope is taken from the application component reached directly from this
    // component.
    TrackSavedListRow instance = TrackSavedListRow_Factory.newInstance(itemView, (CoroutineScope) component.applicationComponent.ioCoroutineScopeProvider.get());
    // Member injection must follow construction. These four dependencies come from the application
    // component reached through the activity component, each fetched by a fresh provider get()
    // call, so their sharing follows those providers' scopes.
    TrackSavedListRow_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) component.activityComponent.applicationComponent.analyticsControllerProvider.get());
    TrackSavedListRow_MembersInjector.injectApp(instance, (MapApplication) component.activityComponent.applicationComponent.mapApplicationProvider.get());
    TrackSavedListRow_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) component.activityComponent.applicationComponent.locationsProviderUtilsProvider.get());
    TrackSavedListRow_MembersInjector.injectTrackRecordingController(instance, (TrackRecordingController) component.activityComponent.applicationComponent.trackRecordingControllerProvider.get());
    return instance;
  }
}
