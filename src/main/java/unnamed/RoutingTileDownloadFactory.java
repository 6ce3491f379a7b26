/*
 * Builds a RoutingTileDownload for given bounds and a cache directory, then injects the Valhalla
 * JNI provider taken from the application component held by the map source component.
 */
package unnamed;

import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload_Factory;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload_MembersInjector;

import kotlin.Lazy;

public final class RoutingTileDownloadFactory implements RoutingTileDownload.Factory {
    public final MapSourceComponent mapSourceComponent;

    public RoutingTileDownloadFactory(MapSourceComponent mapSourceComponent) {
        this.mapSourceComponent = mapSourceComponent;
    }

    @Override // com.dalsatix.services.routingTileDownload.RoutingTileDownload.Factory
    public final RoutingTileDownload create(CoordinateBounds bounds, String cacheDir) {
        ApplicationComponentImpl applicationComponentImpl = this.mapSourceComponent.component;
        RoutingTileDownload routingTileDownload = RoutingTileDownload_Factory.newInstance(bounds, cacheDir);
        // The provider's get result is cast to a kotlin Lazy and set through the members injector,
        // so the download receives it after construction, not through its constructor.
        RoutingTileDownload_MembersInjector.injectValhallaJniProvider(routingTileDownload, (Lazy) applicationComponentImpl.valhallaJniProvider.get());
        return routingTileDownload;
    }
}
