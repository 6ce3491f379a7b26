package app.startup

/**
 * How early a startup task is wanted; the runner itself keeps list order.
 */
enum class StartupPriority {
    HIGH,
    MEDIUM,
    LOW
}
