package app.util3

/**
 * Connection types in ascending order: NetworkMonitor.isConnected and isAtLeast compare by this
 * declaration order, so a satellite link ranks below cellular and Wi-Fi above both.
 */
enum class NetworkType {
    NOT_CONNECTED,
    CONNECTED_SATELLITE,
    CONNECTED_CELLULAR,
    CONNECTED_WIFI,
}
