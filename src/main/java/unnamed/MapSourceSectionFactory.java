/*
 * Builds map source recycler sections. It passes the caller's fragment, title, sources, toggle
 * flag and listener through unchanged and adds two collaborators taken from dependencies: an
 * AnalyticsController from the app component and a MapSourceManagerRowFactory from the fragment
 * component.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapSourceManager.MapSourceManagerRowFactory;

import java.util.List;

public final class MapSourceSectionFactory implements MapSourceRecyclerSection.Factory {
    public final MapSourceDependencies dependencies;

    public MapSourceSectionFactory(MapSourceDependencies mapSourceDependencies) {
        this.dependencies = mapSourceDependencies;
    }

    @Override
    public final MapSourceRecyclerSection create(Fragment fragment, String title, List mapSources, boolean enableToggling, MapSourceRecyclerSection.MapSourceSelectedListener mapSourceSelectedListener) {
        // Both providers are queried on every create call, not once at construction.
        AnalyticsController analyticsController = (AnalyticsController) this.dependencies.appComponent.analyticsControllerProvider.get();
        return new MapSourceRecyclerSection(fragment, title, mapSources, enableToggling, mapSourceSelectedListener, analyticsController,
                (MapSourceManagerRowFactory) this.dependencies.fragmentComponent.mapSourceManagerRowFactory.get());
    }
}
