package unnamed;

import android.view.View;
import com.dalsatix.activities.savedLists.WaypointSavedListRow;
import com.dalsatix.activities.savedLists.WaypointSavedListRowFactory;
import com.dalsatix.activities.savedLists.WaypointSavedListRow_Factory;
import com.dalsatix.activities.savedLists.WaypointSavedListRow_MembersInjector;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.FileUtil;

/**
 * Builds saved-list waypoint rows. Each dependency comes from the application component behind the
 * folder-row component.
 */
public final class WaypointSavedListRowFactoryImpl implements WaypointSavedListRowFactory {
  public final FolderRowComponent component;

  public WaypointSavedListRowFactoryImpl(FolderRowComponent componentImpl) {
    this.component = componentImpl;
  }

  @Override
  public WaypointSavedListRow create(View itemView) {
    // The row is constructed with its view only. The remaining dependencies are set afterwards
    // through the members injector, in the order WaypointSavedListRow_MembersInjector uses.
    WaypointSavedListRow instance = WaypointSavedListRow_Factory.newInstance(itemView);
    WaypointSavedListRow_MembersInjector.injectGpsProvider(instance, (CustomGpsProvider) component.applicationComponent.customGpsProvider.get());
    WaypointSavedListRow_MembersInjector.injectFileUtil(instance, (FileUtil) component.applicationComponent.fileUtilProvider.get());
    WaypointSavedListRow_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) component.applicationComponent.locationsProviderUtilsProvider.get());
    return instance;
  }
}
