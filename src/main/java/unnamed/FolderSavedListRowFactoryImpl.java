/*
 * Builds a FolderSavedListRow for a given view. It then fills the row's application and
 * location-utility fields from the application component's providers, which it reaches through the
 * activity component held by the row component.
 */
package unnamed;

import android.view.View;

import com.dalsatix.ActivityComponentImpl;
import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.savedLists.FolderSavedListRow;
import com.dalsatix.activities.savedLists.FolderSavedListRowFactory;
import com.dalsatix.activities.savedLists.FolderSavedListRow_Factory;
import com.dalsatix.activities.savedLists.FolderSavedListRow_MembersInjector;
import com.dalsatix.locations.LocationsProviderUtils;

public final class FolderSavedListRowFactoryImpl implements FolderSavedListRowFactory {
    public final FolderRowComponent component;

    public FolderSavedListRowFactoryImpl(FolderRowComponent component) {
        super();
        this.component = component;
    }

    public final FolderSavedListRow create(View view) {
        ActivityComponentImpl component = this.component.activityComponent;

        // The row is built first and injected afterwards, so its constructor cannot yet use the
        // injected fields.
        FolderSavedListRow row = FolderSavedListRow_Factory.newInstance(view);

        ApplicationComponentImpl applicationComponent = component.applicationComponent;
        // Each create call calls get() on both providers. Whether the same instance comes back
        // depends on how each provider is scoped.
        FolderSavedListRow_MembersInjector.injectApp(row, (MapApplication) applicationComponent.mapApplicationProvider.get());
        FolderSavedListRow_MembersInjector.injectLocationProviderUtils(row, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
        return row;
    }
}
