package com.dalsatix;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * Host setting: network callbacks as a device gives them. A device tells a callback, as it is registered, of the current
 * network when that network meets the callback's request (onAvailable, then its capabilities); Robolectric tells a
 * callback only of capabilities set after it registered, so a monitor registered once the device is online never heard
 * of the network. Every test runs with it (robolectric.properties).
 */
@Implements(ConnectivityManager.class)
public class DeviceConnectivity extends ShadowConnectivityManager {

    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerNetworkCallback(request, callback, handler);
        tellCurrentNetwork(request, callback, handler);
    }

    @Implementation
    @Override
    protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerDefaultNetworkCallback(callback, handler);
        tellCurrentNetwork(null, callback, handler);
    }

    /** A default-network callback (no request) hears of the active network whatever its capabilities. */
    private void tellCurrentNetwork(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        Network network = getActiveNetwork();
        NetworkCapabilities current = network == null ? null : getNetworkCapabilities(network);
        if (current == null || (request != null && !request.canBeSatisfiedBy(current))) {
            return;
        }
        NetworkCapabilities capabilities = new NetworkCapabilities(current);
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> {
            if (getNetworkCallbacks().contains(callback)) {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, capabilities);
            }
        });
    }
}
