/*
 * Builds a HikeSavedListRow for a given row view. The analytics controller, application and
 * location utilities come from the app-level providers of the component, the IO lifecycle scope
 * comes from its activity-level provider, and the main coroutine dispatcher is added.
 */
package unnamed;

import android.view.View;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.savedLists.HikeSavedListRow;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.locations.LocationsProviderUtils;

import kotlinx.coroutines.CoroutineScope;

public final class HikeSavedListRowFactory implements
    HikeSavedListRow.Factory {
  public final MapSourceDependencies component;

  public HikeSavedListRowFactory(MapSourceDependencies component) {
    this.component = component;
  }

  @Override
  public HikeSavedListRow create(View view) {
    var component = this.component;
    // Providers are queried again on each create call. Any sharing of instances depends on how
    // those providers are scoped.
    return new HikeSavedListRow((AnalyticsController) component.appComponent.analyticsControllerProvider.get(),
        (MapApplication) component.appComponent.mapApplicationProvider.get(),
        (LocationsProviderUtils) component.appComponent.locationsProviderUtilsProvider.get(),
        (CoroutineScope) component.activityComponent.ioLifecycleScopeProvider.get(),
        CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), view);
  }
}
