/*
 * Reports the mobile network operator and the cellular connection state using the shared network
 * monitor.
 */
package diagnostics

import android.content.Context
import android.telephony.TelephonyManager
import app.util3.NetworkMonitor
import app.util3.NetworkType
import com.dalsatix.locations.TrackRecordingController

@Suppress("DEPRECATION")
class NetworkOperatorProvider(
    val context: Context,
    val networkMonitor: NetworkMonitor,
    val trackRecordingController: TrackRecordingController,
) {

    /**
     * Queries the telephony service only when the monitor reports a connection of at least the
     * cellular level; otherwise returns null.
     */
    fun getNetworkOperatorName2(): String? {
        return if (networkMonitor.isAtLeast(NetworkType.CONNECTED_CELLULAR)) {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.networkOperatorName
        } else {
            null
        }
    }

    /**
     * Unlike the operator lookup, this needs the cellular state exactly, so any other reported
     * state gives false.
     */
    fun isConnectedCellular(): Boolean {
        return networkMonitor.connectionType.value == NetworkType.CONNECTED_CELLULAR
    }

}
