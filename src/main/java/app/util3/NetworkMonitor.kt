/*
 * Keeps the device's current connection kind in a StateFlow that starts at NOT_CONNECTED.
 * Construction registers a ConnectivityManager callback for internet-capable networks, delivered
 * on backgroundHandler. Capability changes and losses feed onCapabilitiesChanged, which picks a
 * NetworkType from the network's transports, and setConnectionType, the only place the flow is
 * written. The query methods read just the latest flow value. isCellular and the cellular branch
 * also consult two boolean settings that default to false.
 */
package app.util3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.ext.SdkExtensions
import androidx.work.Constraints
import com.dalsatix.settings.SettingsKeys
import app.support2.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NetworkMonitor(
    internal val connectivityManager: ConnectivityManager,
    private val settingsController: SettingsStore,
    private val settingsKeys: SettingsKeys,
    private val backgroundHandler: Handler
) {
    val logger: Logger by lazy { LoggerFactory.getLogger(NetworkMonitor::class.java) }

    /**
     * Written only by setConnectionType; outside code reads it through connectionType.
     */
    private val _connectionTypeFlow = MutableStateFlow(NetworkType.NOT_CONNECTED)

    val connectionType: StateFlow<NetworkType> = _connectionTypeFlow

    init {
        // Every change of the best network's capabilities is classified again; a lost network
        // counts as NOT_CONNECTED unless, before API 31, another matching network remains.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Insertion order is kept, so values.last() is the network first reported most
            // recently; updating a known network's capabilities does not move its entry.
            private val knownNetworks = LinkedHashMap<Network, NetworkCapabilities>()

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                knownNetworks[network] = networkCapabilities
                this@NetworkMonitor.onCapabilitiesChanged(networkCapabilities)
            }

            override fun onLost(network: Network) {
                knownNetworks.remove(network)
                // From S on, the best-matching callback follows a single network, so a loss means
                // no connection; before S, other matching networks may still be up, and the
                // latest-added one is classified instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && knownNetworks.isNotEmpty()) {
                    this@NetworkMonitor.onCapabilitiesChanged(knownNetworks.values.last())
                    return
                }
                setConnectionType(NetworkType.NOT_CONNECTED)
            }
        }

        val requestBuilder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        if (SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) >= 16) {
            logger.info("Device supports Satellite Data capabilities")
            // Drop the default capability so that satellite networks can match the request
            requestBuilder.removeCapability(37)
        }
        val networkRequest = requestBuilder.build()

        // Register the network callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Callbacks run on backgroundHandler, so every flow write caused by a network change
            // happens on that handler's thread.
            connectivityManager.registerBestMatchingNetworkCallback(networkRequest, networkCallback, backgroundHandler)
            logger.info("Registered best matching network callback")
        } else {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback, backgroundHandler)
            logger.info("Registered network callback")
        }
    }

    /**
     * A cellular connection stops counting as cellular while IGNORE_CELLULAR_CONNECTION is on;
     * cellular that the debug setting reports as satellite is never cellular here.
     */
    fun isCellular(): Boolean {
        return connectionType.value == NetworkType.CONNECTED_CELLULAR &&
            !settingsController.getBoolean(settingsKeys.IGNORE_CELLULAR_CONNECTION, false)
    }

    /**
     * Relies on NetworkType's ordering: any value ordered after NOT_CONNECTED counts as connected.
     */
    fun isConnected(): Boolean = connectionType.value > NetworkType.NOT_CONNECTED

    fun isSatellite(): Boolean = connectionType.value == NetworkType.CONNECTED_SATELLITE

    /**
     * True for the required type and for every type ordered after it.
     */
    fun isAtLeast(requiredNetworkType: NetworkType): Boolean {
        return connectionType.value >= requiredNetworkType
    }

    fun onCapabilitiesChanged(networkCapabilities: NetworkCapabilities?) {
        if (networkCapabilities == null) {
            logger.warn("New network available but lacks capabilities, treating as NOT_CONNECTED")
            setConnectionType(NetworkType.NOT_CONNECTED)
            return
        }

        // For example, capabilities with both Wi-Fi and cellular give CONNECTED_WIFI, while a
        // network with none of the three transports, such as ethernet only, gives NOT_CONNECTED
        // even though it matched the internet request.
        val newConnectionType = when {
            // When multiple transports are available, prioritize WiFi over satellite and cellular.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                -> NetworkType.CONNECTED_WIFI
            // Satellite transport
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)
                -> NetworkType.CONNECTED_SATELLITE
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                // The setting is read on every classification, so toggling it takes effect at the
                // next capability change, not immediately.
                val debugCellularAsSatellite =
                    settingsController.getBoolean(settingsKeys.DEBUG_CELLULAR_AS_SATELLITE, false)

                if (debugCellularAsSatellite) {
                    logger.warn("DEBUG MODE ACTIVE: Treating cellular as satellite")
                    NetworkType.CONNECTED_SATELLITE
                } else {
                    NetworkType.CONNECTED_CELLULAR
                }
            }
            else -> NetworkType.NOT_CONNECTED
        }

        setConnectionType(newConnectionType)
    }

    fun setConnectionType(newConnectionType: NetworkType) {
        // Equal values are skipped so that only real changes are logged; a StateFlow would not
        // re-emit an equal value anyway.
        if (_connectionTypeFlow.value != newConnectionType) {
            logger.info("Connection type changed: $newConnectionType")
            _connectionTypeFlow.value = newConnectionType
        }
    }

    companion object {
        val lazyLogger = lazy { LoggerFactory.getLogger(NetworkMonitor::class.java) }

        /** Work that needs the network waits for a connection. */
        val networkConstraints = lazy { Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build() }
    }
}
