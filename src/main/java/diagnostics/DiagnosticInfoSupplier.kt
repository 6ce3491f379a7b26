/*
 * Builds one section of a diagnostic report as a string map, chosen by the type code that
 * SystemInfoCollector passes when it wraps each supplier in a lazy property. Types 1 to 4 read
 * dark mode settings, location permissions, device configuration, map style settings and the
 * stored subscription response through the collector's fields. Type 0 forces the other four lazies
 * and merges their maps. Each section is therefore computed on first access and then cached by its
 * lazy.
 */
package diagnostics

/**
 * Supplies one part of the diagnostic information of a [SystemInfoCollector], chosen by [type].
 */
class DiagnosticInfoSupplier(
    val collector: SystemInfoCollector,
    val type: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any type code other than 0 to 3 falls through to the subscription section, so 4 is only
        // one of the codes that reach it.
        return when (type) {
            // Map plus keeps the right-hand value on a duplicate key, so a key found in two
            // sections takes the later section's value. Reading each value forces that section's
            // lazy if it has not run yet.
            0 -> (collector.appInfo.value as Map<String, String?>) +
                (collector.accessibilityInfo.value as Map<String, String?>) +
                (collector.mapInfo.value as Map<String, String?>) +
                (collector.subscriptionInfo.value as Map<String, String?>)

            1 -> buildMap<String, String?> {
                val permissions = collector.locationPermissionManager
                val systemDarkMode =
                    if (collector.deviceUtils.isSystemDarkMode(collector.context)) "dark mode" else "light mode"
                val appDarkMode =
                    collector.getDarkModeSetting(collector.settingsKeys.darkModeAppSetting.value, "SYSTEM")
                val mapsDarkMode =
                    collector.getDarkModeSetting(collector.settingsKeys.darkModeMapsSetting.value, "OFF")
                put("uses Android", "1")
                put("System Dark Mode Setting", systemDarkMode)
                put("DARK_MODE_APP", appDarkMode)
                put("DARK_MODE_MAPS", mapsDarkMode)
                // Accuracy is reported only when permission is granted. If neither precise nor
                // approximate location is reported, no accuracy key is written.
                if (!permissions.hasLocationPermission()) {
                    put("GPS Authorization Status", "Denied")
                } else {
                    put("GPS Authorization Status", "Authorized When In Use")
                    if (permissions.hasPreciseLocation()) {
                        put("GPS Accuracy Status", "Full Accuracy")
                    } else if (permissions.hasApproximateLocation()) {
                        put("GPS Accuracy Status", "Reduced Accuracy")
                    }
                }
            }

            2 -> collector.buildAccessibilityInfo()

            3 -> buildMap<String, String?> {
                val settingsController = collector.settingsController
                val mapStyleUtils = collector.mapStyleUtils
                val fontSizeKey = collector.settingsKeys.mapFontSizeMultiplierSetting.value
                val configuration = collector.context.resources.configuration
                // Uses the stored multiplier when one is present, otherwise the system font scale,
                // and 1.0 when no configuration is available.
                put(
                    "mapFontSizeMultiplier",
                    settingsController.getFloat(
                        fontSizeKey,
                        configuration?.fontScale ?: 1.0f
                    ).toString()
                )

                put(
                    "mapTrackWidth",
                    mapStyleUtils.strokeScale.toString()
                )

                // The stored float is widened to double before printing, so a stored 0.16f prints
                // as 0.1599999964237213, while the exception path prints 0.16.
                put(
                    "mapTrackActiveWidth",
                    try {
                        mapStyleUtils.settingsController.getFloat(
                            mapStyleUtils.settingsKeys.trackWidthSetting.value,
                            0.16f
                        ).toDouble()
                    } catch (e: Exception) {
                        0.16 // default value
                    }.toString()
                )
            }

            else -> buildMap<String, String?> {
                val timestampFormat = collector.timestampFormat
                val subscriptionManager = collector.subscriptionController.get()
                val settingsController = subscriptionManager.settingsController
                val responseKey = subscriptionManager.settingsKeys.subscriptionServerResponseSetting.value
                // A missing response gives null and skips parsing, which leads to the
                // no-subscription branch; a parsed response without a subscription leads there
                // too.
                val storedResponse = settingsController.getString(responseKey, null)
                val subscription =
                    storedResponse?.let { subscriptionManager.parseServerResponse(it) }?.subscription
                if (subscription == null) {
                    put("Subscription (Current)", "No subscription found")
                } else {
                    put("Subscription Cancelled", subscription.isCanceled.toString())
                    put("Subscription Autorenews", subscription.isAutoRenewing.toString())
                    put("Subscription is Trial", subscription.isTrial.toString())
                    put("Subscription (Current)", subscription.name)
                    put("Subscription Description", subscription.description)
                    put("Subscription Provider", subscription.provider)
                    // Dates go through the collector's UTC formatter. A null date is stored as a
                    // null value rather than left out.
                    put(
                        "Subscription Start Date",
                        subscription.startDate?.let {
                            timestampFormat.format(
                                it
                            )
                        })

                    put(
                        "Subscription End Date",
                        subscription.endDate?.let { timestampFormat.format(it) })

                    put(
                        "Subscription Identifier",
                        subscription.identifier
                    )
                }
            }
        }
    }
}
