/*
 * Adapts the platform media browser's onLoadChildren call that carries an options Bundle to the
 * compat service proxy. The platform Result is wrapped in a LoadChildrenResult so the proxy can
 * answer through it.
 */
package unnamed;

import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaBrowserServiceCompatApi21$ServiceCompatProxy;
import androidx.media.MediaBrowserServiceCompatApi26$ServiceCompatProxy;

public final class ServiceResultAdapter extends MediaBrowserServiceBase {
    public ServiceResultAdapter(MediaBrowserServiceCompat mediaBrowserServiceCompat, MediaBrowserServiceCompatApi21$ServiceCompatProxy service) {
        super(mediaBrowserServiceCompat, service);
    }

    @Override
    public final void onLoadChildren(String str, MediaBrowserService.Result result, Bundle bundle) {
        // The class loader is set on the bundle before it is passed on, so Parcelable options
        // inside it can be unmarshalled.
        MediaSessionCompat.ensureClassLoader(bundle);
        // The stored proxy must be the API 26 type. Any other type makes this cast throw
        // ClassCastException.
        MediaBrowserServiceCompatApi26$ServiceCompatProxy serviceProxy = (MediaBrowserServiceCompatApi26$ServiceCompatProxy) this.serviceProxy;
        LoadChildrenResult loadChildrenResult = new LoadChildrenResult();
        loadChildrenResult.result = result;
        serviceProxy.onLoadChildren(str, loadChildrenResult, bundle);
    }
}
