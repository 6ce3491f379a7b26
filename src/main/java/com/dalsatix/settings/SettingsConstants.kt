package com.dalsatix.settings

/**
 * Values stored, by enum name, under the dark mode and map tap settings keys.
 */
object SettingsConstants {

    enum class DarkModeSettings {
        OFF,
        ON,
        SYSTEM;

        companion object {
            @JvmStatic
            fun appDefault(): DarkModeSettings = SYSTEM

            @JvmStatic
            fun mapDefault(): DarkModeSettings = SYSTEM
        }
    }

    /**
     * Same constants, in the same order, as app.support2.TapMode.
     */
    enum class MapTapActionType {
        NONE,
        DISAMBIGUATE,
        CREATE_ROUTE,
        CREATE_WAYPOINT,
        MEASURE_DISTANCE;

        companion object {
            @JvmStatic
            fun defaultTapValue(): MapTapActionType = DISAMBIGUATE

            @JvmStatic
            fun defaultLongPressValue(): MapTapActionType = CREATE_ROUTE

            @JvmStatic
            fun fromString(value: String?): MapTapActionType? =
                values().firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
